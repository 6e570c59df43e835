/*
 * Turns an adapter reply into a value, or throws ElmResponseParsingException.
 */
package unnamed

fun interface ResponseParser<out T> {
    fun parse(response: String): T
}
