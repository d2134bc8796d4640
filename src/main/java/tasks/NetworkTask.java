package tasks;

import java.util.concurrent.Callable;

/**
 * A background step without a result: call runs doInBackground, then onSuccess, or onError with
 * its exception. Once cancelled, neither callback fires.
 */
public abstract class NetworkTask implements Callable<Void> {

    private volatile boolean cancelled;

    public abstract void doInBackground() throws Exception;

    public abstract void onSuccess();

    public abstract void onError(Exception error);

    @Override
    public final Void call() {
        try {
            doInBackground();
            if (!cancelled) {
                onSuccess();
            }
        } catch (Exception e) {
            if (!cancelled) {
                onError(e);
            }
        }
        return null;
    }

    public void cancel(boolean mayInterrupt) {
        cancelled = true;
    }
}
