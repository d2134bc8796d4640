// Stand-in for the AT Internet SmartTag lifecycle hooks (a vendor SDK, obfuscated in the app as
// p2.*): d = start tracking an activity's lifecycle with a tracker, m = stop.
package p2;

import android.app.Activity;

public final class o_2 {

    private static w0_2 tracker;

    private o_2() {
    }

    public static void d(Activity activity, w0_2 activeTracker) {
        tracker = activeTracker;
        w0_2.record("lifecycle start " + activity.getClass().getSimpleName());
    }

    public static void m() {
        if (tracker != null) {
            w0_2.record("lifecycle stop");
        }
        tracker = null;
    }
}
