package util;

import java.util.ArrayList;
import java.util.List;

import app.config.AppConfig;
import factory.HttpClientFactory;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.tls.HandshakeCertificates;

/**
 * The HTTP client of the content requests, built once: it sends the config's user agent and
 * session, keeps cookies in the config's cookie store and trusts the config's certificates where
 * it has them.
 */
public final class HttpClientProvider {

    private static OkHttpClient client;

    private HttpClientProvider() {
    }

    public static synchronized OkHttpClient get(final AppConfig config) {
        if (client == null) {
            OkHttpClient.Builder builder = HttpClientFactory.create().newBuilder()
                    .addInterceptor(config.getUserAgentInterceptor())
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        // The session is "<token type> <token>" while signed in, null otherwise.
                        if (config.getSessionId() != null) {
                            request = request.newBuilder().header("Authorization", config.getSessionId()).build();
                        }
                        return chain.proceed(request);
                    })
                    .cookieJar(new CookieJar() {
                        @Override
                        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                            config.updateEntries(cookies);
                        }

                        @Override
                        public List<Cookie> loadForRequest(HttpUrl url) {
                            List<Cookie> cookies = new ArrayList<>();
                            for (Cookie cookie : config.getCachedEntries()) {
                                if (cookie.matches(url)) {
                                    cookies.add(cookie);
                                }
                            }
                            return cookies;
                        }
                    });
            HandshakeCertificates certificates = config.getCertPinner();
            if (certificates != null) {
                builder.sslSocketFactory(certificates.sslSocketFactory(), certificates.trustManager());
            }
            client = builder.build();
        }
        return client;
    }
}
