/*
 * Provides two null checks that either return the value with a non-null type or throw
 * NullPointerException.
 */
package app.util

import java.util.Objects

object NullChecks {
    @JvmStatic
    fun <T> checkNotNull(instance: T?): T {
        return Objects.requireNonNull(instance) as T
    }

    @JvmStatic
    fun <T> checkNotNullWithMessage(instance: T?, msg: Any?): T {
        // msg.toString() runs only on failure; a null msg gives the message "null".
        if(instance == null) {
            throw NullPointerException(msg.toString())
        }
        return instance
    }
}
