package de.br.mediathek.auth.login;

import android.content.Context;

import executors.BackgroundExecutors;

import app.security.OperationResult;

import errors.FetchException;

import java.io.IOException;

/**
 * Registers a new account. The gateway does not keep the login it gets back, so the user logs in
 * once the address is confirmed.
 */
public class LoginTask extends BaseLoginController {

    public LoginTask(Context context) {
        super(BackgroundExecutors.getExecutor(), context);
    }

    @Override
    protected OperationResult createLoginState() {
        return new OperationResult();
    }

    public void login(String username, String password) {
        runTask(new CreateUserTask(username, password, getLoginState(), getGateway()));
    }

    private static class CreateUserTask extends GatewayTask {

        private final String username;
        private final String password;

        CreateUserTask(String username, String password, OperationResult state, LoginGateway gateway) {
            super(state, gateway);
            this.username = username;
            this.password = password;
        }

        @Override
        protected Boolean run(LoginGateway gateway) throws FetchException, IOException {
            return gateway.createUser(username, password) != null;
        }
    }
}
