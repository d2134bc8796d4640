package task;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * Base of loaders that run their requests on an executor; cancel stops the request submitted
 * last.
 */
public abstract class BackgroundLoader {

    private final ExecutorService executor;
    private Future<?> pending;

    protected BackgroundLoader(ExecutorService executor) {
        this.executor = executor;
    }

    protected <T> Future<T> submit(Callable<T> task) {
        Future<T> future = executor.submit(task);
        pending = future;
        return future;
    }

    public void cancel() {
        if (pending != null) {
            pending.cancel(true);
        }
    }
}
