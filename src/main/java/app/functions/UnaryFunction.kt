/*
 * Single-parameter function type, invoked as f(a) through the invoke operator.
 */
package app.functions

interface UnaryFunction<P1, R> : Function<R> {
    operator fun invoke(p1: P1): R
}
