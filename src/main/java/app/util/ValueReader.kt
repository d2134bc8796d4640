/*
 * Reads nullable scalars by r_2 key; nested values go through an Extractor, and lists through a
 * Collector whose Scope can evaluate a further Extractor.
 */
package app.util

import u1.r_2

interface ValueReader {
    interface Scope {
        fun <T : Any?> evaluate(nestedExtractor: Extractor<T>): T
    }
    interface Collector<T : Any?> {
        fun apply(scope: Scope?): T?
    }
    interface Extractor<T : Any?> {
        fun apply(reader: ValueReader?): T?
    }
    fun  readInteger(r: r_2): Int?
    fun  readString(r: r_2): String?
    fun  readDouble(r: r_2): Double?
    fun  readBoolean(r: r_2): Boolean?
    fun <T: Any?> readList(r: r_2, c: Collector<T>): List<T>

    fun <T : Any?> readNested(r: r_2, extractor: Extractor<T>): T
    /**
     * Only readObject takes r_2.d_2 instead of r_2, matching ValueWriter.writeObject.
     */
    fun <T : Any?> readObject(r: r_2.d_2): T
    fun <T : Any?> readScoped(r: r_2, extractor: Extractor<T>): T
}
