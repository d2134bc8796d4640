// Stand-in for the AT Internet SmartTag tracker (a vendor SDK, obfuscated in the app as p2.*):
// f() = screens, c() = internal searches, e() = media players. Every hit it would send is
// recorded in hits instead.
package p2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class w0_2 {

    /** Hits of all trackers, oldest first. */
    public static final List<String> hits = new ArrayList<>();

    public final String name;
    public final Map<String, Object> configuration;

    w0_2(String name, HashMap<String, Object> configuration) {
        this.name = name;
        this.configuration = new HashMap<>(configuration);
    }

    static void record(String hit) {
        synchronized (hits) {
            hits.add(hit);
        }
    }

    public Screens f() {
        return new Screens();
    }

    public Searches c() {
        return new Searches();
    }

    public Players e() {
        return new Players();
    }

    public static class Screens {
        public n0_2 a(String name) {
            return new n0_2(name);
        }
    }

    public static class Searches {
        public q_2 a(String label) {
            return new q_2(label);
        }
    }

    public static class Players {
        public z_2 a() {
            return new z_2();
        }
    }
}
