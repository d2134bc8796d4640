// Stand-in for the AT Internet SmartTag entry point (a vendor SDK, obfuscated in the app as
// p2.*): a() = the instance, b(name, configuration) = the tracker of that name.
package p2;

import java.util.HashMap;
import java.util.Map;

public final class b_2 {

    private static final b_2 INSTANCE = new b_2();
    private final Map<String, w0_2> trackers = new HashMap<>();

    private b_2() {
    }

    public static b_2 a() {
        return INSTANCE;
    }

    public synchronized w0_2 b(String name, HashMap<String, Object> configuration) {
        w0_2 tracker = trackers.get(name);
        if (tracker == null) {
            tracker = new w0_2(name, configuration);
            trackers.put(name, tracker);
        }
        return tracker;
    }
}
