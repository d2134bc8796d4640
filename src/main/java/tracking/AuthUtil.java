/*
 * Keeps the analytics user id and clip state in step with the login session. Both logout and
 * refreshSession end in updateSession, which builds a token string from the login controller and
 * asks AppConfig for a user id, passing any id it gets to AnalyticsTracker. observeLogin attaches
 * a listener to the login state and only then starts a refresh. A failed refresh logs out and
 * opens authentication, and a successful one syncs the session again as non-incognito. The last
 * username is stored on its own in a private preferences file.
 */
package tracking;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;

import account.AccountManager;
import app.config.AppConfig;
import app.security.OperationResult;
import de.br.mediathek.AppNavigator;
import de.br.mediathek.auth.login.BaseLoginController;
import de.br.mediathek.auth.login.SessionController;
import de.br.mediathek.common.IncognitoPreferences;
import app.loader.ClipStateUpdater;

public class AuthUtil {

    public interface LoginCallback {
        void onLoggedIn();
    }
    /**
     * Returns the value written by saveLastUsername, or null if none was ever saved; both use the
     * file "AuthUtil" with mode 0 (private).
     */
    public static String getLastUsername(Context ctx) {
        return ctx.getSharedPreferences("AuthUtil", 0).getString("EXTRA_KEY_LAST_USERNAME", null);
    }

    public static void syncLoginState(@NonNull final Context ctx) {
        boolean isIncognito = IncognitoPreferences.isIncognito(ctx);
        updateSession(ctx, isIncognito);
    }

    private static void updateSession(@NonNull final Context ctx, boolean isIncognito) {
        BaseLoginController sessionController = AccountManager.getLoginController(ctx);
        String type = sessionController.getTokenType();
        // Example: token type "Bearer" and token "abc" give "Bearer abc"; with no type, the raw
        // token is passed on as it is.
        String tokenValue = type != null ? type + " " + sessionController.getToken() : sessionController.getToken();
        // The empty onFailure leaves the analytics user id unchanged.
        AppConfig.initUserId(tokenValue, isIncognito, new AppConfig.UserIdCallback() {

            @Override
            public void onSuccess(String userId) {
                AnalyticsTracker.setUserId(userId);
            }

            @Override
            public void onFailure() {
            }
        }, ctx);
    }

    /**
     * The controller logout and the config clear run before syncLoginState, so the new user id is
     * requested from the cleared state.
     */
    public static void logout(@NonNull final Context ctx) {
        AccountManager.getLoginController(ctx).logout();
        AppConfig.getInstance(ctx).clear();
        syncLoginState(ctx);
        ClipStateUpdater.getInstance().onLogin();
    }

    public static void refreshSession(@NonNull final Context ctx) {
        ClipStateUpdater.getInstance().onLogout();
        boolean isIncognito = IncognitoPreferences.isIncognito(ctx);

        // In incognito mode the stored login is dropped before the session is synced.
        if (isIncognito)
            AccountManager.getLoginController(ctx).logout();

        updateSession(ctx, isIncognito);
    }

    /**
     * A null success means no result yet and is ignored. The first false logs out and opens
     * authentication. True updates the session as non-incognito and then notifies the callback.
     */
    public static void observeLogin(@NonNull final Context ctx, @Nullable final LoginCallback callback) {
        SessionController sessionController = AccountManager.getLoginController(ctx);
        // Each call registers one more listener on the login state.
        sessionController.getLoginState().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            // Once the login is open, later failures are the login form's own.
            private boolean isLoginOpened;

            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (observable instanceof OperationResult) {
                    Boolean result = ((OperationResult) observable).getSuccess();
                    if (result == null) return;
                    if(!result) {
                        if (isLoginOpened) return;
                        isLoginOpened = true;
                        AuthUtil.logout(ctx);
                        AppNavigator.openAuthentication(true, ctx, null);
                    } else {
                        // A successful login is synced as non-incognito whatever the stored
                        // incognito preference says.
                        AuthUtil.updateSession(ctx, false);
                       if (callback != null)
                            callback.onLoggedIn();
                    }
                }
            }
        });
        // The refresh starts after the listener is attached, so its result reaches the callback
        // above.
        sessionController.refreshSession();
    }

    public static void saveLastUsername(final String username, final Context ctx) {
        ctx.getSharedPreferences("AuthUtil", 0).edit().putString("EXTRA_KEY_LAST_USERNAME", username).apply();
    }
}
