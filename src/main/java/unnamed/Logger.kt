/*
 * Log levels of the locker connector and scanner, and the chat status files' log; all of them end
 * in the library's Log.
 */
package unnamed

object Logger {
    fun debug(message: String) = Log.debug(message)

    /** The chat's status files' name for debug. */
    fun log(message: String) = Log.debug(message)

    fun info(message: String) = Log.debug(message)

    fun error(message: String, e: Throwable) = Log.debug("$message: $e")
}
