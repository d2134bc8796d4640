package api;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Base URL, client id and user agent of the sign-in requests. With a context, the base URL comes
 * from the setting pref_key_edittext_custom_auth_endpoint; a missing or empty setting gives the
 * default base URL.
 */
public class ApiHelper {

    private static final String DEFAULT_BASE_URL = "https://auth.streaming.example";
    private static final String CLIENT_ID = "mango-android";
    private static final String USER_AGENT = "mango-android";

    private final String baseUrl;

    public ApiHelper() {
        this.baseUrl = DEFAULT_BASE_URL;
    }

    public ApiHelper(Context context) {
        String customBaseUrl = PreferenceManager.getDefaultSharedPreferences(context)
                .getString("pref_key_edittext_custom_auth_endpoint", "");
        this.baseUrl = "".equals(customBaseUrl) ? DEFAULT_BASE_URL : customBaseUrl;
    }

    public String baseUrl() {
        return baseUrl;
    }

    public String clientId() {
        return CLIENT_ID;
    }

    public String userAgent() {
        return USER_AGENT;
    }
}
