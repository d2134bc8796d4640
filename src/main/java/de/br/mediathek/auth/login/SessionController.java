/*
 * Session operations (login, token refresh, logout and account fetch) all report into one
 * OperationResult. Login and refresh run GatewayTasks that return isLoggedIn after the gateway has
 * stored the new Login. FetchAccountTask reports through update with the response payload. logout
 * runs on the calling thread and cancels any task in flight before clearing the session.
 */
package de.br.mediathek.auth.login;

import android.content.Context;

import app.security.OperationResult;

import async.ResultCallable;

import de.br.mediathek.auth.model.Response;

import errors.FetchException;

import java.io.IOException;

import java.util.concurrent.ExecutorService;

public class SessionController extends BaseLoginController {

    public SessionController(ExecutorService executorService, Context context) {
        super(executorService, context);
    }

    @Override
    protected OperationResult createLoginState() {
        return new OperationResult();
    }

    public void loadAccount(String password) {
        // The password is sent again with the account request.
        FetchAccountTask task = new FetchAccountTask(password, getLoginState(), getGateway());
        runTask(task);
    }

    public boolean isLoggedIn() {
        return getGateway().isLoggedIn();
    }

    public void login(String username, String password) {
        runTask(new PasswordLoginTask(username, password, getLoginState(), getGateway()));
    }

    public void logout() {

        // Cancelling first flags any running task before the session is cleared. The state is then
        // completed with true and no error.
        cancelCurrent();
        getGateway().logout();
        getLoginState().complete(true, null);
    }

    public void refreshSession() {
        runTask(new RefreshTokenTask(getLoginState(), getGateway()));
    }

    /**
     * Extends ResultCallable directly rather than GatewayTask, so its result is a Response and it
     * reports through update instead of complete.
     */
    private static class FetchAccountTask extends ResultCallable<Response> {

        private final OperationResult state;
        private final LoginGateway gateway;
        private final String password;

        FetchAccountTask(String password, OperationResult state, LoginGateway gateway) {
            this.state = state;
            this.gateway = gateway;
            this.password = password;
        }

        @Override
        public void onError(Exception error) {
            state.complete(false, error);
        }

        @Override
        public void onResult(Response response) {
            // Passes the success flag and the response payload from getT into the state, with no
            // error.
            state.update(response.isSuccess(), response.getT(), null);
        }

        @Override
        public Response compute() throws FetchException, IOException {
            state.startLoading();
            return gateway.getAccount(password);
        }
    }

    private static class RefreshTokenTask extends GatewayTask {

        RefreshTokenTask(OperationResult state, LoginGateway gateway) {
            super(state, gateway);
        }

        @Override
        protected Boolean run(LoginGateway gateway) throws FetchException, IOException {
            // refreshToken throws on any server error, so false here only means the stored token
            // came back null or empty.
            gateway.refreshToken();
            return gateway.isLoggedIn();
        }
    }

    private static class PasswordLoginTask extends GatewayTask {

        private String username;
        private String password;

        PasswordLoginTask(String username, String password, OperationResult state, LoginGateway gateway) {
            super(state, gateway);
            this.username = username;
            this.password = password;
        }

        @Override
        protected Boolean run(LoginGateway gateway) throws FetchException, IOException {
            // login throws on bad credentials, so the result reflects the token that was stored.
            gateway.login(username, password);
            return gateway.isLoggedIn();
        }
    }
}
