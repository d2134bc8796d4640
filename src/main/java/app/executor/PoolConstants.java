/*
 * Holds the thread count that ExecutorFactory.create uses for its pool.
 */
package app.executor;

public final class PoolConstants {
    public static final int SIZE = 2;

    private static final int[] PAIRS = new int[]{1, 2};

}
