// Stand-in for the session of the IVW/INFOnline measurement SDK (a vendor SDK, obfuscated in the
// app as ge.*), with the method names app/tracking2/IvwTracker calls. Records each call in calls
// and sends nothing.
package ge;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class d_2 {

    /** Every call, as "name arguments", oldest first. */
    public static final List<String> calls = new ArrayList<>();

    private d_2() {
    }

    private static void record(String call) {
        synchronized (calls) {
            calls.add(call);
        }
    }

    /** Initialises the session for an offer. */
    public static void F(Context context, String offerId, boolean debug) {
        record("init " + offerId);
    }

    /** Logs an event. */
    public static void H(b_2 type, String comment, String category) {
        record("event " + type + " " + comment + " " + category);
    }

    /** Starts the session. */
    public static void I() {
        record("start");
    }

    /** Stops the session. */
    public static void J() {
        record("stop");
    }

    /** Sends what is queued. */
    public static void Q() {
        record("send");
    }

    /** Ends measurement. */
    public static void S() {
        record("terminate");
    }
}
