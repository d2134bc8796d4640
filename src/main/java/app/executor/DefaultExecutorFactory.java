package app.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A default implementation of the factory interface for {@link ExecutorService}
 * instances construction.
 */
final class DefaultExecutorFactory implements ExecutorFactory {
    /**
     * Constructs a new {@link ExecutorService} instance given the specified parameters.
     */
    @Override
    public final ExecutorService newExecutorService(int poolSize, ThreadFactory factory, int flags) {
        // Core and maximum sizes are equal and the queue is unbounded, so the pool never grows
        // past poolSize. Extra tasks wait in the queue.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(
                poolSize, poolSize, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), factory);
        // Even core threads end after 60 idle seconds.
        executor.allowCoreThreadTimeOut(true);
        // The wrapper hides the ThreadPoolExecutor setters, so callers cannot reconfigure the
        // pool.
        return Executors.unconfigurableExecutorService(executor);
    }
}
