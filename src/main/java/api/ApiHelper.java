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

    private final Context context;

    public ApiHelper() {
        this.context = null;
    }

    public ApiHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Read at each call, as AppConfig reads the GraphQL endpoint, so a changed setting applies at once. */
    public String baseUrl() {
        String customBaseUrl = context == null ? "" : PreferenceManager.getDefaultSharedPreferences(context)
                .getString("pref_key_edittext_custom_auth_endpoint", "");
        return "".equals(customBaseUrl) ? DEFAULT_BASE_URL : customBaseUrl;
    }

    public String clientId() {
        return CLIENT_ID;
    }

    public String userAgent() {
        return USER_AGENT;
    }
}
