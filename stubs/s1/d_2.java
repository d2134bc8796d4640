// Stand-in for the Peach media metadata (a vendor SDK, obfuscated in the app as s1.*).
package s1;

import java.util.Map;

public class d_2 {
    public final String id;

    private d_2(String id) {
        this.id = id;
    }

    public static d_2 b(String id, String title, String type, Map<String, Object> extra) {
        return new d_2(id);
    }

    @Override
    public String toString() {
        return "{id=" + id + "}";
    }
}
