/*
 * confirmToken puts the token, the controller's state and its gateway into a ConfirmTask and hands
 * that to runTask. The task's run calls confirmEmail and returns true only when a response came
 * back with its success flag set. The task runs on the executor from BackgroundExecutors.
 */
package de.br.mediathek.auth.login;

import android.content.Context;

import executors.BackgroundExecutors;

import app.security.OperationResult;

import de.br.mediathek.auth.model.Response;

import errors.FetchException;

import java.io.IOException;

/**
 * Confirms a registered address with the code from the mail.
 */
public class ConfirmTokenTask extends BaseLoginController {

    public ConfirmTokenTask(Context context) {
        super(BackgroundExecutors.getExecutor(), context);
    }

    @Override
    protected OperationResult createLoginState() {
        // Each controller builds its own new OperationResult here.
        return new OperationResult();
    }

    public void confirmToken(String token) {
        runTask(new ConfirmTask(token, getLoginState(), getGateway()));
    }

    private static class ConfirmTask extends GatewayTask {

        private final String token;

        ConfirmTask(String token, OperationResult state, LoginGateway gateway) {
            super(state, gateway);
            this.token = token;
        }

        @Override
        protected Boolean run(LoginGateway gateway) throws FetchException, IOException {
            // FetchException and IOException from the gateway propagate out of run.
            Response r = gateway.confirmEmail(token);
            // A null response counts as failure, as does success == false.
            return r != null && r.isSuccess();
        }
    }
}
