/*
 * Declares one callback that receives a ValueWriter to write its values into.
 */
package app.util

interface Handler2 {
    fun accept(writer: ValueWriter)
}
