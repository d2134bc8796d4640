package app.functions

/**
 * Declares no invoke operator of its own; only the result type R is fixed.
 */
interface TernaryFunction<P1, P2, P3, R> : Function<R>
