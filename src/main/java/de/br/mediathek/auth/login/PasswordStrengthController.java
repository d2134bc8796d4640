/*
 * Checks password quality on the server and publishes the result to a PasswordQualityHolder
 * instead of an OperationResult. createLoginState returns null, so getLoginState gives null for
 * this controller. Its cancelCurrent override uses its own check fields, so cancelTask, which
 * completes the state, is never reached here. checkPassword flags the previous check as cancelled
 * and interrupts its future before submitting a new one.
 */
package de.br.mediathek.auth.login;

import android.content.Context;

import app.security.OperationResult;
import app.security.PasswordQualityHolder;

import async.ResultCallable;

import app.executor.ExecutorFactory;

import de.br.mediathek.auth.model.PasswordQuality;

import errors.FetchException;

import java.io.IOException;

import java.util.concurrent.Future;

public class PasswordStrengthController extends BaseLoginController {

    private CheckPasswordTask currentCheck;
    private Future pendingCheck;
    /**
     * Created at field initialization, which runs after the superclass constructor has already
     * called createLoginState.
     */
    private final PasswordQualityHolder qualityResult = new PasswordQualityHolder();

    public PasswordStrengthController(Context context) {
        super(ExecutorFactory.create(), context);
    }

    public PasswordQualityHolder getQualityResult() {
        return qualityResult;
    }

    @Override
    protected OperationResult createLoginState() {
        return null;
    }

    @Override
    protected void cancelCurrent() {

        if (currentCheck != null) {
            currentCheck.setCancelled(true);
        }
        if (pendingCheck != null) {
            pendingCheck.cancel(true);
        }
    }

    public void checkPassword(String password) {
        cancelCurrent();

        currentCheck = new CheckPasswordTask(password, qualityResult, getGateway());
        pendingCheck = submit(currentCheck);
    }

    /**
     * Overrides only onResult, so the holder changes only when a check returns a quality.
     */
    private static class CheckPasswordTask extends ResultCallable<PasswordQuality> {

        private final String password;
        private final LoginGateway gateway;
        private final PasswordQualityHolder result;

        CheckPasswordTask(String password, PasswordQualityHolder result, LoginGateway gateway) {
            this.password = password;
            this.gateway = gateway;
            this.result = result;
        }

        @Override
        public void onResult(PasswordQuality quality) {
            result.setQuality(quality);
        }

        @Override
        public PasswordQuality compute() throws FetchException, IOException {
            PasswordQuality quality = gateway.checkPasswordQuality(password);
            return quality;
        }
    }
}
