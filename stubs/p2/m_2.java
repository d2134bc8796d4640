// Stand-in for an AT Internet SmartTag custom variable (a vendor SDK, obfuscated in the app as
// p2.*); a_2 is its type.
package p2;

public class m_2 {

    public enum a_2 {
        App
    }

    public final int index;
    public final String value;
    public final a_2 type;

    m_2(int index, String value, a_2 type) {
        this.index = index;
        this.value = value;
        this.type = type;
    }
}
