package account;

import android.content.Context;

import app.security.OperationResult;

import de.br.mediathek.auth.login.LoginTask;
import de.br.mediathek.auth.login.SessionController;

import executors.BackgroundExecutors;

/**
 * Hands out the sign-in controllers of the app. The session controller logs in, refreshes and logs
 * out; the account controller deletes the account and reports to its own state, so its outcome
 * never reaches the observers of the login.
 */
public class AccountManager {

    private static AccountManager instance;

    private final Context context;
    private final SessionController sessionController;
    private final LoginTask loginTask;
    private final OperationResult accountState = new OperationResult();
    private SessionController accountController;

    private AccountManager(Context context) {
        this.context = context;
        this.sessionController = new SessionController(BackgroundExecutors.getExecutor(), context);
        this.loginTask = new LoginTask(context);
        update();
    }

    public static synchronized AccountManager getInstance(Context context) {
        if (instance == null) {
            instance = new AccountManager(context.getApplicationContext());
        }
        return instance;
    }

    public static SessionController getLoginController(Context context) {
        return getInstance(context).sessionController;
    }

    public static SessionController getSessionController(Context context) {
        return getInstance(context).sessionController;
    }

    public static LoginTask getLoginTask(Context context) {
        return getInstance(context).loginTask;
    }

    public boolean isLoggedIn() {
        return sessionController.isLoggedIn();
    }

    public OperationResult getAccountState() {
        return accountState;
    }

    /**
     * The outcome arrives in the account state: success with the deletion date as its message.
     */
    public void deleteAccount(String password) {
        accountController.loadAccount(password);
    }

    /**
     * A controller reads the stored login when it is built, so the account controller is built
     * again to work with the login stored now.
     */
    public void update() {
        accountController = new SessionController(BackgroundExecutors.getExecutor(), context) {
            @Override
            protected OperationResult createLoginState() {
                return accountState;
            }
        };
    }
}
