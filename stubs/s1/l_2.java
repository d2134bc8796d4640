// Stand-in for the Peach publisher configuration (a vendor SDK, obfuscated in the app as s1.*).
package s1;

public class l_2 {
    public final String siteKey;

    public l_2(String siteKey) {
        this.siteKey = siteKey;
    }
}
