/*
 * Stores OkHttp cookies in a private SharedPreferences file, one string entry per cookie, encoded
 * and decoded by SerializableCookie. saveCookies writes the entries and loadCookies reads every
 * entry back, dropping any that fail to decode.
 */
package app.cookies;

import android.content.Context;
import android.content.SharedPreferences;

import de.br.mediathek.data.cookie.SerializableCookie;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;

public class CookiePreferences {
    private final SharedPreferences preferences;

    public CookiePreferences(Context context) {
        this(context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE));
    }

    public CookiePreferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    private static String keyFor(Cookie cookie) {
        String prefix = cookie.secure() ? "https" : "http";
        return prefix + "://" + cookie.domain() + cookie.path() + "|" + cookie.name();
    }

    public void clearCookies() {}

    public List<Cookie> loadCookies() {
        List<Cookie> cookies = new ArrayList<>(preferences.getAll().size());

        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            // Every stored value is cast to String, so a non-string entry in this file would throw
            // here.
            String encodedCookie = (String) entry.getValue();
            Cookie cookie = new SerializableCookie().decode(encodedCookie);
            if (cookie != null) {
                cookies.add(cookie);
            }
        }

        return cookies;
    }

    public void saveCookies(Collection<Cookie> cookies) {
        SharedPreferences.Editor preferences = this.preferences.edit();

        for (Cookie cookie : cookies) {
            preferences.putString(keyFor(cookie), new SerializableCookie().encode(cookie));
        }

        preferences.commit();
    }
}
