/*
 * Runs password requests (change, reset email, set by token) as background GatewayTasks that share
 * one OperationResult, so observers follow whichever request is current. Starting any request
 * cancels the one in flight through runTask. Each task reports true only for a non-null Response
 * whose isSuccess is true. Non-2xx replies reach the state as the typed exceptions thrown by
 * LoginGateway.
 */
package de.br.mediathek.auth.login;

import android.content.Context;

import app.security.OperationResult;

import app.executor.ExecutorFactory;

import de.br.mediathek.auth.model.Response;

import errors.FetchException;

import java.io.IOException;

public class PasswordController extends BaseLoginController {

    public PasswordController(Context context) {
        super(ExecutorFactory.create(), context);
    }

    /**
     * Each controller gets its own state object, so two instances do not see each other's results.
     */
    @Override
    protected OperationResult createLoginState() {
        return new OperationResult();
    }

    public void changePassword(String username, String currentPassword, String newPassword) {
        ChangePasswordTask task;
        // Captures the shared state and gateway at creation time; the task uses them from the
        // executor thread.
        task = new ChangePasswordTask(username, currentPassword, newPassword, getLoginState(), getGateway());
        runTask(task);
    }

    public void requestPasswordReset(String username) {
        runTask(new RequestPasswordTask(username, getLoginState(), getGateway()));
    }

    public void forcePassword(String token, String password) {
        runTask(new ForcePasswordTask(token, password, getLoginState(), getGateway()));
    }

    /**
     * Sets the password using the token alone, with no current password and no username.
     */
    private static class ForcePasswordTask extends GatewayTask {

        private String newPassword;
        private String token;

        ForcePasswordTask(String token, String newPassword, OperationResult state, LoginGateway gateway) {
            super(state, gateway);
            this.newPassword = newPassword;
            this.token = token;
        }

        @Override
        protected Boolean run(LoginGateway gateway) throws FetchException, IOException {
            Response r = gateway.forcePassword(token, newPassword);
            return r != null && r.isSuccess();
        }
    }

    /**
     * A successful result means only that the server accepted the reset request.
     */
    private static class RequestPasswordTask extends GatewayTask {

        private final String username;

        RequestPasswordTask(String username, OperationResult state, LoginGateway gateway) {
            super(state, gateway);
            this.username = username;
        }

        @Override
        protected Boolean run(LoginGateway gateway) throws FetchException, IOException {
            Response r = gateway.requestPasswordReset(username);
            return r != null && r.isSuccess();
        }
    }

    /**
     * The server checks the current password; a mismatch comes back through onError as a
     * FetchException subtype.
     */
    private static class ChangePasswordTask extends GatewayTask {

        private final String newPassword;
        private final String username;
        private final String currentPassword;

        ChangePasswordTask(String username, String currentPassword, String newPassword, OperationResult state, LoginGateway gateway) {
            super(state, gateway);
            this.username = username;
            this.newPassword = newPassword;
            this.currentPassword = currentPassword;
        }

        @Override
        protected Boolean run(LoginGateway gateway) throws FetchException, IOException {
            Response r = gateway.changePassword(username, currentPassword, newPassword);
            return r != null && r.isSuccess();
        }
    }
}
