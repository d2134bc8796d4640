// Stand-in for com.google.android.gms.common.GoogleApiAvailability, under the obfuscated names
// de/br/mediathek/cast/CastManager calls (q = getInstance, i = isGooglePlayServicesAvailable). The
// Cast stand-in is always there, so the answer is 0 (success).
package z6;

import android.content.Context;

public class e_2 {

    private static final e_2 INSTANCE = new e_2();

    public static e_2 q() {
        return INSTANCE;
    }

    public int i(Context context) {
        return 0;
    }
}
