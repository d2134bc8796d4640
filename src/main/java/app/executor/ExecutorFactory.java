package app.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * A factory interface for {@link ExecutorService} construction.
 */
public interface ExecutorFactory {
    /**
     * Implementations decide how flags is used; the default one ignores it.
     */
    ExecutorService newExecutorService(int poolSize, ThreadFactory factory, int flags);

    /**
     * An executor of PoolConstants.SIZE threads from the global factory.
     */
    static ExecutorService create() {
        return ExecutorFactoryHolder.getFactory().newExecutorService(PoolConstants.SIZE, Executors.defaultThreadFactory(), 0);
    }
}
