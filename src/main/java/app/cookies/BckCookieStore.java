/*
 * Persists cookies like CookiePreferences, but in its own private preferences file unless a caller
 * supplies another preferences object.
 */
package app.cookies;

import android.content.Context;
import android.content.SharedPreferences;

public class BckCookieStore extends CookiePreferences {
    public BckCookieStore(Context context) {
        this(context.getSharedPreferences("BckCookiePers", Context.MODE_PRIVATE));
    }

    public BckCookieStore(SharedPreferences preferences) {
        super(preferences);
    }
}
