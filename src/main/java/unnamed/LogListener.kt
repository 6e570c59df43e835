/*
 * Receives each message the locker library logs.
 */
package unnamed

fun interface LogListener {
    fun onLog(message: String)
}
