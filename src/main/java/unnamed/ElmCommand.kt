/*
 * A command text and the parser of its reply, without timing.
 */
package unnamed

class ElmCommand<out T>(val command: String, private val parser: ResponseParser<T>) {
    fun parse(response: String): T = parser.parse(response)
}
