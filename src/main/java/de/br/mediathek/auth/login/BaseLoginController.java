/*
 * Base for controllers that run one login-related network task at a time on an executor. The
 * constructor builds a LoginGateway on a new HTTP client and a preference store named
 * "LoginGateway". It then calls the subclass's createLoginState, which runs before the subclass's
 * own field initializers. runTask cancels any earlier task before submitting the new one, and the
 * tasks report their outcome into the shared loginState.
 */
package de.br.mediathek.auth.login;

import android.content.Context;

import api.ApiHelper;

import app.security.OperationResult;

import async.ExecutorTaskRunner;
import async.ResultCallable;

import factory.HttpClientFactory;

import storage.PreferenceStorage;
import storage.Storage;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import okhttp3.OkHttpClient;

public abstract class BaseLoginController extends ExecutorTaskRunner {

    private Future pendingTask;
    private ResultCallable currentTask;
    private LoginGateway gateway;
    private final OperationResult loginState;

    public BaseLoginController(ExecutorService executorService, Context context) {
        super(executorService);

        OkHttpClient httpClient = HttpClientFactory.create();
        Storage storage = new PreferenceStorage(context, "LoginGateway");

        gateway = new LoginGateway(httpClient, storage, new ApiHelper(context));
        loginState = createLoginState();
    }

    /**
     * Each argument may be null. The callable is flagged as cancelled, its future is interrupted,
     * and the result is completed with null value and null error, so observers leave the loading
     * state.
     */
    private void cancelTask(Future task, OperationResult result, ResultCallable delegate) {
        if (delegate != null) {
            delegate.setCancelled(true);
        }
        if (task != null) {
            task.cancel(true);
        }
        if (result != null) {
            result.complete(null, null);
        }
    }

    void cancelCurrent() {
        cancelTask(pendingTask, loginState, currentTask);
    }

    protected abstract OperationResult createLoginState();

    /**
     * currentTask and pendingTask are replaced only after the previous pair has been cancelled, so
     * at most one submitted task is tracked.
     */
    void runTask(ResultCallable task) {
        cancelCurrent();

        currentTask = task;
        pendingTask = submit(task);
    }

    public String getToken() {
        return gateway.getToken2();
    }

    public String getTokenType() {
        return gateway.getTokenType();
    }

    protected LoginGateway getGateway() {
        return gateway;
    }

    public OperationResult getLoginState() {
        return loginState;
    }
}
