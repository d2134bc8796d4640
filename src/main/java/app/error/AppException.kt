/*
 * Defines an unchecked exception that carries a message and an optional cause.
 */
package app.error

class AppException : RuntimeException {
    constructor(message: String) : super(message)
    constructor(message: String, cause: Throwable) : super(message, cause)
}
