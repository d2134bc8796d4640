/*
 * Wraps a LoginGateway call as a ResultCallable<Boolean> that reports into a shared
 * OperationResult. compute marks the state as loading, then calls run. onResult completes the
 * state with the Boolean, and onError completes it with false and the exception.
 */
package de.br.mediathek.auth.login;

import app.security.OperationResult;

import async.ResultCallable;

import errors.FetchException;

import java.io.IOException;

abstract class GatewayTask extends ResultCallable<Boolean> {

    private final OperationResult state;
    private final LoginGateway gateway;

    GatewayTask(OperationResult state, LoginGateway gateway) {
        this.state = state;
        this.gateway = gateway;
    }

    @Override
    public void onError(Exception error) {
        state.complete(false, error);
    }

    @Override
    public void onResult(Boolean result) {
        state.complete(result, null);
    }

    @Override
    public Boolean compute() throws FetchException, IOException {
        state.startLoading();
        return run(gateway);
    }

    protected abstract Boolean run(LoginGateway gateway) throws FetchException, IOException;
}
