/*
 * Produces a result of type T by reading values from a ValueReader.
 */
package app.util

interface QueryExecutor<T> {
     fun execute(reader: ValueReader): T
}
