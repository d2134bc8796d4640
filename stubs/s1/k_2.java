// Stand-in for the EBU Peach collector (a vendor SDK, obfuscated in the app as s1.*), with the
// names app/tracking2/PeachTracker uses: v = init, n(config, name) = add publisher, m = the
// implementation version, n = the player name. Records what it is given and sends nothing.
package s1;

import android.app.Application;

import java.util.LinkedHashMap;
import java.util.Map;

public final class k_2 {

    public static String m;
    public static String n;

    /** Publishers added so far, by name. */
    public static final Map<String, l_2> publishers = new LinkedHashMap<>();
    public static Application application;

    private k_2() {
    }

    public static void v(Application app) {
        application = app;
    }

    public static void n(l_2 configuration, String name) {
        synchronized (publishers) {
            publishers.put(name, configuration);
        }
    }
}
