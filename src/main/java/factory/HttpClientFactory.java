package factory;

import okhttp3.OkHttpClient;

/**
 * Builds the plain HTTP client of the sign-in requests; the content client builds on it.
 */
public final class HttpClientFactory {

    private HttpClientFactory() {
    }

    public static OkHttpClient create() {
        return new OkHttpClient();
    }
}
