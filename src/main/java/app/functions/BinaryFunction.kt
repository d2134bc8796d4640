/*
 * Two-argument function type, invoked as f(a, b) through the invoke operator.
 */
package app.functions

interface BinaryFunction<P1, P2, R> : Function<R> {
    operator fun invoke(p1: P1, p2: P2): R
}
