/*
 * Keeps one lazily created shared object holding the app's network settings: two cookie stores,
 * the default shared preferences, a User-Agent interceptor and, on API 25 and below, a trust set
 * built from two bundled certificates. initUserId records the session id and dirty flag. It then
 * either reports the stored user id or, when the id or the deviceId cookie is missing, restores
 * cookies from the secondary store and fetches the id asynchronously. Cookies are read from the
 * primary store once and kept in memory until clear or updateEntries replaces them.
 */
package app.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.preference.PreferenceManager;

import java.io.IOException;
import java.io.InputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.List;
import java.util.Locale;

import okhttp3.Cookie;
import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.tls.HandshakeCertificates;

import app.cookies.BckCookieStore;
import app.cookies.CookiePreferences;

import app.loader.StringFetcher;

import repository.ContentRepository;
import app.repository.RepositoryProvider;

/**
 * Single instance object to handle network and config access.
 */

public class AppConfig {

    /**
     * volatile so the double-checked locking in getInstance never hands another thread a partly
     * constructed object.
     */
    private static volatile AppConfig instance = null;
    private final CookiePreferences primaryStore;
    private final CookiePreferences secondaryStore;
    private final SharedPreferences prefs;
    private String sessionId;
    private HandshakeCertificates certPinner;
    private UserAgentInterceptor interceptor;
    /**
     * In-memory copy of the cookies; null means not yet loaded or cleared, and getCachedEntries
     * then reloads it from the primary store.
     */
    private List<Cookie> cachedEntries;
    /**
     * When true, initUserId skips the fetch and only reports the stored user id.
     */
    private boolean dirty;

    private AppConfig(Context context) {
        this.primaryStore = new CookiePreferences(context);
        this.secondaryStore = new BckCookieStore(context);
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
        this.interceptor = new UserAgentInterceptor(context);
        // The bundled certificates are only loaded on API 25 and below
        if (Build.VERSION.SDK_INT <= 25) {
            // Getting the certificates from within the resources
            InputStream firstInpuStream = context.getResources().openRawResource(CertificateResources.primaryCertRes);
            // Both streams are opened before the try so the finally block can close each one.
            InputStream secondInputStream = context.getResources().openRawResource(CertificateResources.secondaryCertRes);
            try {
                // create a certificate
                CertificateFactory cf = CertificateFactory.getInstance("X.509");
                // If either certificate fails to parse, the empty catch leaves certPinner null,
                // the same as on newer API levels.
                X509Certificate firstCa = (X509Certificate) cf.generateCertificate(firstInpuStream);
                X509Certificate secondCa = (X509Certificate) cf.generateCertificate(secondInputStream);

                // Trust the platform certificates plus both bundled ones.
                certPinner = new HandshakeCertificates.Builder().addPlatformTrustedCertificates()
                        .addTrustedCertificate(firstCa)
                        .addTrustedCertificate(secondCa)
                        .build();
            } catch (CertificateException e) {
            } finally {
                // Each close has its own try, so a failure on the first stream still lets the
                // second one close.
                try {
                    firstInpuStream.close();
                } catch (IOException ignored) {
                }
                try {
                    secondInputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Only the first context passed is used; once the instance exists, later contexts are ignored.
     */
    public static AppConfig getInstance(Context applicationContext) {
        if (instance == null) {
            synchronized (AppConfig.class) {
                if (instance == null) {
                    instance = new AppConfig(applicationContext);
                }
            }
        }
        return instance;
    }

    public static void initUserId(
            String sessionId, boolean dirty, UserIdCallback callback, Context context) {

        getInstance(context).sessionId = sessionId;
        getInstance(context).setDirty(dirty);
        // A fetch runs only when not dirty and either the stored user id or the deviceId cookie is
        // missing; for example, not dirty with a user id but no deviceId still fetches.
        if (!dirty && (getInstance(context).getUserId() == null || getInstance(context).getDeviceId() == null)) {
            // Without a deviceId cookie, the backup cookies from the secondary store are copied
            // into the primary store before fetching.
            if (getInstance(context).getDeviceId() == null)
                getInstance(context).loadEntries();
            StringFetcher.fetchAsync(
                    context,
                    new StringFetcher.StringCallback() {
                        @Override
                        public void onSuccess(String userId) {
                            // commit writes synchronously, so the id is already stored when the
                            // callback runs and getUserId returns it.
                            PreferenceManager.getDefaultSharedPreferences(context)
                                    .edit()
                                    .putString("DataConfig.KEY_USER_ID", userId)
                                    .commit();
                            if (callback != null) callback.onSuccess(userId);
                        }

                        @Override
                        public void onFailure(Exception e) {
                            if (callback != null) callback.onFailure();
                        }
                    }
            );
        } else if (callback != null)
            callback.onSuccess(
                    PreferenceManager.getDefaultSharedPreferences(context)
                            .getString("DataConfig.KEY_USER_ID", null));
    }

    /**
     * Replaces the in-memory cache with the secondary store's cookies and writes them into the
     * primary store.
     */
    private void loadEntries() {
        cachedEntries = secondaryStore.loadCookies();
        primaryStore.saveCookies(cachedEntries);
    }

    /**
     * Clearing happens before the flag is set, so a dirty start drops the cookies and the stored
     * user id, and initUserId then reports null to its callback.
     */
    private void setDirty(boolean dirty) {
        if (dirty)
            clear();

        this.dirty = dirty;
    }

    /**
     * Leaves the secondary store untouched, so loadEntries can still restore cookies from it
     * later.
     */
    public void clear() {
        cachedEntries = null;
        primaryStore.clearCookies();
        prefs.edit().putString("DataConfig.KEY_USER_ID", null).apply();
    }

    public String getSessionId() {
        return sessionId;
    }

    /**
     * Get current Cache expiry
     *
     * @return Stored cache expiry time, 60 if none is available
     */
    public int getCacheExpiry() {
        // Falls back to 60 when no value is stored or prefs is null.
        int expiry;
        if (prefs != null) {
            expiry = prefs.getInt("DataConfig.KEY_CACHE_EXP_TIME", 60);
            return expiry;
        }
        return 60;
    }

    /**
     * Loads on first use or after clear, then returns the same list until updateEntries or clear
     * changes it.
     */
    public List<Cookie> getCachedEntries() {
        if (cachedEntries == null)
            cachedEntries = primaryStore.loadCookies();
        return cachedEntries;
    }

    /**
     * Returns the value of the first cookie named deviceId, or null when none matches.
     */
    public String getDeviceId() {
        for (Cookie item : getCachedEntries())
            if ("deviceId".equals(item.name()))
                return item.value();
        return null;
    }

    public String getCustomEndpoint() {
        // An empty stored endpoint also falls back to the default URL, so an empty setting behaves
        // like an absent one.
        String customEndpoint = prefs.getString("pref_key_edittext_custom_endpoint", "https://api.streaming.example/graphql");
        if (!"".equals(customEndpoint))
            return customEndpoint;

        return "https://api.streaming.example/graphql";
    }

    /**
     * Null on API 26 and above, or when certificate parsing failed.
     */
    public HandshakeCertificates getCertPinner() {
        return certPinner;
    }

    public UserAgentInterceptor getUserAgentInterceptor() {
        return interceptor;
    }

    public String getUserId() {
        return prefs.getString("DataConfig.KEY_USER_ID", null);
    }

    public boolean isDirty() {
        return dirty;
    }

    /**
     * Writes the new list to both stores; the secondary store is cleared before saving so its
     * earlier entries are removed.
     */
    public void updateEntries(List<Cookie> cookies) {
        cachedEntries = cookies;
        primaryStore.saveCookies(cachedEntries);
        secondaryStore.clearCookies();
        secondaryStore.saveCookies(cachedEntries);
    }

    /**
     * commit stores the new endpoint synchronously before the two repository resets run.
     */
    public void setCustomEndpoint(String customEndpoint, Context context) {
        prefs
                .edit()
                .putString("pref_key_edittext_custom_endpoint", customEndpoint)
                .commit();
        // We have to clear the repository instance as well
        ContentRepository.clearInstance();
        RepositoryProvider.reset(context);
    }

    /**
     * Builds the User-Agent string once at construction and attaches it to every request passing
     * through the OkHttp chain.
     */
    public static class UserAgentInterceptor implements Interceptor {
        public final String userAgent;

        /**
         * For example, app string pkg/1.0 on Android 12 with model M, brand B, device D and
         * language en gives mango-android (App: pkg/1.0, Android 12; M; B D; en).
         */
        UserAgentInterceptor(String userAgent) {
            this.userAgent = String.format(
                    Locale.US,
                    "mango-android (App: %s, Android %s; %s; %s %s; %s)",
                    userAgent,
                    Build.VERSION.RELEASE,
                    Build.MODEL,
                    Build.BRAND,
                    Build.DEVICE,
                    Locale.getDefault().getLanguage());
        }

        UserAgentInterceptor(Context context) {
            this(buildUserAgent(context));
        }

        /**
         * Returns packageName/versionName; a null context yields null, which String.format renders
         * as the text null.
         */
        private static String buildUserAgent(Context context) {
            if (context != null) {
                try {
                    final PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    final String versionName = packageInfo.versionName;
                    return packageInfo.packageName + "/" + versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    return "Streaming App/Unknown";
                }
            }
            return null;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            okhttp3.Request original = chain.request();
            // header replaces any User-Agent the original request already carried instead of
            // adding a second one.
            okhttp3.Request.Builder requestBuilder = original.newBuilder()
                    .header("User-Agent", userAgent);
            okhttp3.Request request = requestBuilder.build();
            return chain.proceed(request);
        }
    }

    public interface UserIdCallback {
        void onSuccess(String userId);

        void onFailure();
    }
}
