package app.executor;

/**
 * Holder of the global {@link ExecutorFactory} used for construction of
 * {@link java.util.concurrent.ExecutorService} instances.
 */
public final class ExecutorFactoryHolder {
    private static final ExecutorFactory DEFAULT = new DefaultExecutorFactory();

    /**
     * Volatile so that a replaced factory is seen by every thread. Nothing in this class assigns
     * it, so getFactory returns DEFAULT.
     */
    private static volatile ExecutorFactory factory = DEFAULT;

    /**
     * Returns the factory instance to use for service construction. This is the
     * instance of {@link DefaultExecutorFactory}.
     *
     * @return instance of {@link ExecutorFactory} for executor construction.
     */
    public static ExecutorFactory getFactory() {
        return factory;
    }

}
