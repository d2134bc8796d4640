/*
 * requestToken puts the username, the controller's state and its gateway into a RequestVerifyTask
 * and hands that to runTask. The task calls requestVerifyEmail and yields true only for a non-null
 * response whose success flag is set. The task runs on the executor from BackgroundExecutors.
 */
package de.br.mediathek.auth.login;

import android.content.Context;

import executors.BackgroundExecutors;

import app.security.OperationResult;

import de.br.mediathek.auth.model.Response;

import errors.FetchException;

import java.io.IOException;

/**
 * Asks the server to mail the confirmation code of a registered address again.
 */
public class TokenRequestTask extends BaseLoginController {

    public TokenRequestTask(Context context) {
        super(BackgroundExecutors.getExecutor(), context);
    }

    @Override
    protected OperationResult createLoginState() {
        // Each controller builds its own new OperationResult here.
        return new OperationResult();
    }

    public void requestToken(String username) {
        runTask(new RequestVerifyTask(username, getLoginState(), getGateway()));
    }

    private static class RequestVerifyTask extends GatewayTask {

        private final String username;

        RequestVerifyTask(String username, OperationResult state, LoginGateway gateway) {
            super(state, gateway);
            this.username = username;
        }

        @Override
        protected Boolean run(LoginGateway gateway) throws FetchException, IOException {
            // FetchException and IOException from the gateway propagate out of run.
            Response r = gateway.requestVerifyEmail(username);
            // A null response or success == false gives false.
            return r != null && r.isSuccess();
        }
    }
}
