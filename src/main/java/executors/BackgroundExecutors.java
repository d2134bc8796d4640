package executors;

import app.executor.ExecutorFactory;

import java.util.concurrent.ExecutorService;

/**
 * The shared executor that loaders and the download service run their tasks on, built once on
 * first use.
 */
public final class BackgroundExecutors {

    private static ExecutorService executor;

    private BackgroundExecutors() {
    }

    public static synchronized ExecutorService getExecutor() {
        if (executor == null) {
            executor = ExecutorFactory.create();
        }
        return executor;
    }

    public static ExecutorService getDefault() {
        return getExecutor();
    }
}
