package task;

import java.util.concurrent.Callable;

/**
 * Work for a background executor: call runs doInBackground on the executor's thread and hands its
 * result to onSuccess, or its exception to onError. Once cancelled, neither callback fires.
 */
public abstract class BackgroundTask<T> implements Callable<T> {

    private volatile boolean cancelled;

    public abstract T doInBackground() throws Exception;

    public void onSuccess(T result) {}

    public void onError(Exception error) {}

    @Override
    public final T call() {
        try {
            T result = doInBackground();
            if (!cancelled) {
                onSuccess(result);
            }
            return result;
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

    public boolean isCancelled() {
        return cancelled;
    }
}
