/*
 * Replaces each whitespace character plus any spaces right after it with one space, so "a   b"
 * becomes "a b".
 */
package app.util

object QueryFormatter {
     @JvmStatic
     fun collapseSpaces(queryDocument: String): String {
        return Regex("\\s *").replace(queryDocument, " ")
     }
}
