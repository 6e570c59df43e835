/*
 * Where a parser logs the errors of fields it can do without.
 */
package unnamed

fun interface ParsingErrorLogger {
    fun logError(e: Exception)
}
