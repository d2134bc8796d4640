package de.br.mediathek.data.cookie;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Turns a cookie into a string for the cookie preferences and back: the cookie's domain as a URL,
 * a '|', then the cookie in its Set-Cookie form.
 */
public class SerializableCookie {

    public String encode(Cookie cookie) {
        return "http://" + cookie.domain() + "/|" + cookie;
    }

    /**
     * Returns null when the string is no encoded cookie.
     */
    public Cookie decode(String encodedCookie) {
        int separator = encodedCookie.indexOf('|');
        HttpUrl url = separator < 0 ? null : HttpUrl.parse(encodedCookie.substring(0, separator));
        return url == null ? null : Cookie.parse(url, encodedCookie.substring(separator + 1));
    }
}
