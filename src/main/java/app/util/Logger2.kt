/*
 * Wraps an optional g_2 and forwards each message, throwable and format arguments to its a method
 * with a numeric level: 3 for debug, 5 for warn, 6 for error.
 */
package app.util

import t1.g_2

class Logger2(private val delegate: g_2?) {
    /**
     * With a null delegate, the ?. call skips a, so every logging method does nothing.
     */
    private fun log(level: Int, message: String, e: Throwable?, vararg args: Any?) {
        delegate?.a(level, message, e, *args)
    }

    fun debug(message: String, vararg args: Any?) {
        log(3, message, null, *args)
    }

    fun debugWithThrowable(e: Throwable, message: String, vararg args: Any?) {
        log(3, message, e, *args)
    }

    fun error(message: String, vararg args: Any?) {
        log(6, message, null, *args)
    }

    fun errorWithThrowable(e: Throwable, message: String, vararg args: Any?) {
        log(6, message, e, *args)
    }

    fun warn(message: String, vararg args: Any?) {
        log(5, message, null, *args)
    }

}
