// Stand-in for an AT Internet SmartTag screen hit (a vendor SDK, obfuscated in the app as p2.*):
// d() = custom variables, h/i/j = chapters 1 to 3, k = level 2, g() = send.
package p2;

import java.util.Map;
import java.util.TreeMap;

public class n0_2 {

    private final String name;
    private final Map<Integer, String> variables = new TreeMap<>();
    private String chapter1;
    private String chapter2;
    private String chapter3;
    private int level2;

    n0_2(String name) {
        this.name = name;
    }

    public Variables d() {
        return new Variables();
    }

    public n0_2 h(String chapter) {
        chapter1 = chapter;
        return this;
    }

    public n0_2 i(String chapter) {
        chapter2 = chapter;
        return this;
    }

    public n0_2 j(String chapter) {
        chapter3 = chapter;
        return this;
    }

    public n0_2 k(int level) {
        level2 = level;
        return this;
    }

    public void g() {
        w0_2.record("screen " + name + " chapters=" + chapter1 + "," + chapter2 + "," + chapter3
                + " level2=" + level2 + " vars=" + variables);
    }

    public class Variables {
        public m_2 a(int index, String value, m_2.a_2 type) {
            variables.put(index, value);
            return new m_2(index, value, type);
        }
    }
}
