package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;

import androidx.databinding.Observable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.time.Instant;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.config.AppConfig;
import app.security.OperationResult;
import de.br.mediathek.auth.login.ConfirmTokenTask;
import de.br.mediathek.auth.login.LoginTask;
import de.br.mediathek.auth.login.PasswordController;
import de.br.mediathek.auth.login.SessionController;
import errors.AlreadyUsedException;
import errors.EmailAlreadyRegisteredException;
import errors.IncorrectLoginException;
import errors.UserNotFoundException;
import errors.WrongPasswordException;
import stubs.server.ContentServer;
import tracking.AuthUtil;
import util.HttpClientProvider;

/**
 * Sign-in through AccountManager and the controllers against the sign-in stand-in of the content
 * server replacement, started per test with the sample data.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountManagerTest {

    private ContentServer server;
    private Context context;

    @Before
    public void startServer() throws Exception {
        server = ContentServer.start(0, ContentServer.SAMPLE_DATA);
        context = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("pref_key_edittext_custom_auth_endpoint", server.baseUrl())
                .putString("pref_key_edittext_custom_endpoint", server.baseUrl() + "/graphql")
                .commit();
        // The app builds these once per process; each test starts like a fresh app.
        for (Class<?> type : new Class<?>[] {AccountManager.class, AppConfig.class}) {
            Field field = type.getDeclaredField("instance");
            field.setAccessible(true);
            field.set(null, null);
        }
        Field client = HttpClientProvider.class.getDeclaredField("client");
        client.setAccessible(true);
        client.set(null, null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void loggedInUserIsTheCallerOfLaterRequests() throws Exception {
        SessionController session = AccountManager.getSessionController(context);
        assertEquals(Boolean.TRUE, await(session.getLoginState(),
                () -> session.login("anna@example.org", "Flussboot-2024")).getSuccess());
        assertTrue(AccountManager.getInstance(context).isLoggedIn());

        // DevicesQuery, sent with the session's token, answers the user id of the login.
        assertEquals("user-1", syncedUserId());
        assertEquals("Bearer " + session.getToken(), AppConfig.getInstance(context).getSessionId());
    }

    @Test
    public void startUpSendsTheStoredLoginWithTheFirstRequests() throws Exception {
        SessionController session = AccountManager.getSessionController(context);
        await(session.getLoginState(), () -> session.login("anna@example.org", "Flussboot-2024"));

        // The app's next start, in a new process.
        ((android.app.Application) context).onCreate();
        assertTrue(AccountManager.getInstance(context).isLoggedIn());
        assertEquals("Bearer " + session.getToken(), AppConfig.getInstance(context).getSessionId());
    }

    @Test
    public void incognitoModeDropsTheLoginAndTheUserId() throws Exception {
        SessionController session = AccountManager.getSessionController(context);
        await(session.getLoginState(), () -> session.login("anna@example.org", "Flussboot-2024"));
        assertEquals("user-1", syncedUserId());

        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(context.getString(br.mediathek.R.string.pref_key_checkbox_incognito), true).commit();
        AuthUtil.refreshSession(context);
        assertFalse(AccountManager.getInstance(context).isLoggedIn());
        assertNull(AppConfig.getInstance(context).getSessionId());
        assertNull(AppConfig.getInstance(context).getUserId());
    }

    @Test
    public void signInErrorsReachTheCallerAsTheNamedExceptions() throws Exception {
        SessionController session = AccountManager.getSessionController(context);
        assertTrue(await(session.getLoginState(),
                () -> session.login("anna@example.org", "falsch")).getError() instanceof IncorrectLoginException);
        assertFalse(session.isLoggedIn());

        PasswordController password = new PasswordController(context);
        assertTrue(await(password.getLoginState(),
                () -> password.requestPasswordReset("nobody@example.org")).getError() instanceof UserNotFoundException);
        assertTrue(await(password.getLoginState(),
                () -> password.changePassword("anna@example.org", "falsch", "Neu-2025-Passwort")).getError() instanceof WrongPasswordException);

        LoginTask registration = AccountManager.getLoginTask(context);
        assertTrue(await(registration.getLoginState(),
                () -> registration.login("anna@example.org", "Noch-ein-Konto-1")).getError() instanceof EmailAlreadyRegisteredException);
    }

    @Test
    public void registeredAddressLogsInOnceItsTokenIsConfirmed() throws Exception {
        LoginTask registration = AccountManager.getLoginTask(context);
        String mails = captureOutput(() -> await(registration.getLoginState(),
                () -> registration.login("carla@example.org", "Sommer-Regen-42")));
        assertEquals(Boolean.TRUE, registration.getLoginState().getSuccess());
        // Registration keeps no login.
        assertFalse(AccountManager.getInstance(context).isLoggedIn());

        Matcher code = Pattern.compile("mail to carla@example.org: confirmation code (\\S+)").matcher(mails);
        assertTrue(code.find());
        ConfirmTokenTask confirm = new ConfirmTokenTask(context);
        assertEquals(Boolean.TRUE, await(confirm.getLoginState(), () -> confirm.confirmToken(code.group(1))).getSuccess());
        assertTrue(await(confirm.getLoginState(),
                () -> confirm.confirmToken(code.group(1))).getError() instanceof AlreadyUsedException);

        SessionController session = AccountManager.getSessionController(context);
        assertEquals(Boolean.TRUE, await(session.getLoginState(),
                () -> session.login("carla@example.org", "Sommer-Regen-42")).getSuccess());
    }

    @Test
    public void changedPasswordReplacesTheOldOne() throws Exception {
        PasswordController password = new PasswordController(context);
        assertEquals(Boolean.TRUE, await(password.getLoginState(),
                () -> password.changePassword("ben@example.org", "Kraeuter-Kaese-7", "Kraeuter-Quark-8")).getSuccess());

        SessionController session = AccountManager.getSessionController(context);
        assertTrue(await(session.getLoginState(),
                () -> session.login("ben@example.org", "Kraeuter-Kaese-7")).getError() instanceof IncorrectLoginException);
        assertEquals(Boolean.TRUE, await(session.getLoginState(),
                () -> session.login("ben@example.org", "Kraeuter-Quark-8")).getSuccess());
    }

    @Test
    public void deletedAccountGivesItsDeletionDateAndLogsOut() throws Exception {
        SessionController session = AccountManager.getSessionController(context);
        await(session.getLoginState(), () -> session.login("anna@example.org", "Flussboot-2024"));
        AuthUtil.syncLoginState(context);
        AccountManager accounts = AccountManager.getInstance(context);
        // The main menu updates the manager before the settings open.
        accounts.update();

        assertTrue(await(accounts.getAccountState(),
                () -> accounts.deleteAccount("falsch")).getError() instanceof WrongPasswordException);
        OperationResult deleted = await(accounts.getAccountState(), () -> accounts.deleteAccount("Flussboot-2024"));
        assertEquals(Boolean.TRUE, deleted.getSuccess());
        assertNotNull(Instant.parse(deleted.getMessage()));

        // What the account screen does with a successful deletion.
        AuthUtil.logout(context);
        assertFalse(accounts.isLoggedIn());
        assertNull(AppConfig.getInstance(context).getSessionId());
        assertTrue(await(session.getLoginState(),
                () -> session.login("anna@example.org", "Flussboot-2024")).getError() instanceof IncorrectLoginException);
    }

    /** Starts an operation and waits until its state holds an outcome. */
    private static OperationResult await(OperationResult state, Runnable start) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (state.getSuccess() != null) {
                    done.countDown();
                }
            }
        };
        state.addOnPropertyChangedCallback(callback);
        start.run();
        assertTrue(done.await(10, TimeUnit.SECONDS));
        state.removeOnPropertyChangedCallback(callback);
        return state;
    }

    /** Syncs the session as the app does and waits for the user id it fetches. */
    private String syncedUserId() throws InterruptedException {
        AuthUtil.syncLoginState(context);
        AppConfig config = AppConfig.getInstance(context);
        for (int i = 0; i < 200 && config.getUserId() == null; i++) {
            Thread.sleep(50);
        }
        return config.getUserId();
    }

    /** The stand-in prints the mails it sends. */
    private static String captureOutput(ThrowingRunnable action) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        System.setOut(new PrintStream(captured, true));
        try {
            action.run();
        } finally {
            System.setOut(out);
        }
        return captured.toString();
    }

    private interface ThrowingRunnable {
        void run() throws Exception;
    }
}
