/*
 * Function type with no parameters, invoked as f() through the invoke operator.
 */
package app.functions

interface NullaryFunction<R> : Function<R> {
    operator fun invoke(): R
}
