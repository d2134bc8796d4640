// Stand-in for the SUI generator client (a vendor SDK, obfuscated in the app as z3.*) that
// app/tracking2/NielsenTracker asks for a page label. Records each request and answers nothing,
// so the callback is never called.
package z3;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public final class a_2 {

    /** Requested URLs, oldest first. */
    public static final List<String> requests = new ArrayList<>();

    public interface Callback {
        void onLabel(String label);
    }

    private a_2() {
    }

    public static void b(String url, boolean debug, Callback callback, Activity activity) {
        synchronized (requests) {
            requests.add(url);
        }
    }
}
