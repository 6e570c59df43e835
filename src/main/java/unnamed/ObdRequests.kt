/*
 * Builds a timed request from a command.
 */
package unnamed

object ObdRequests {
    fun <T> create(command: ElmCommand<T>, responseDelayMillis: Long, timeoutMillis: Long): ObdCommand<T> =
        command.withTiming(responseDelayMillis, timeoutMillis)
}
