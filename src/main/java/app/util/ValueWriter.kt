/*
 * Mirrors ValueReader for output: scalars and objects are written by r_2 key, and lists go through
 * a ListWriter whose apply gets the items and a ResultCallback accepting Handler2 values.
 */
package app.util

import u1.r_2

interface ValueWriter {
    interface ResultCallback {
        fun accept(h: Handler2)
    }

    interface ListWriter<T : Any?> {
        fun apply(items: List<T>, callback: ResultCallback)
    }


    fun dispatch(h: Handler2)
    fun  writeInteger(r: r_2, value: Int?)
    fun  writeString(r: r_2, value: String?)
    fun  writeDouble(r: r_2, value: Double?)
    fun <T : Any?> writeList(r: r_2, items: List<T>, writer: ListWriter<T>)
    fun writeObject(r: r_2.d_2, value: Any?)
    fun  writeBoolean(r: r_2, value: Boolean?)

    fun writeHandler(r: r_2, h: Handler2)
}
