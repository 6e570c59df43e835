/*
 * An ElmCommand with its timing, ready to send: withTiming makes one from a command.
 */
package unnamed

/**
 * Wraps an ElmCommand with timing: the command string and parsing come from the command, the delay
 * and timeout from Timing. The response delay also fills the second field of the timeouts.
 */
class ObdCommand<out T>(private val elmCommand: ElmCommand<T>, timing: Timing) : ElmRequest<T> {
    override val command: String get() = elmCommand.command
    override val responseDelayMillis: Long = timing.responseDelayMillis
    override val timeouts = ElmRequest.Timeouts(timing.timeoutMillis, timing.responseDelayMillis)

    override fun parse(response: String): T = elmCommand.parse(response)

    class Timing(val responseDelayMillis: Long, val timeoutMillis: Long)
}

fun <T> ElmCommand<T>.withTiming(timing: ObdCommand.Timing): ObdCommand<T> = ObdCommand(this, timing)

/**
 * Only the timeout is required: withTiming(timeoutMillis = 500) gives a delay of 0 and
 * Timeouts(500, 0).
 */
fun <T> ElmCommand<T>.withTiming(responseDelayMillis: Long = 0, timeoutMillis: Long): ObdCommand<T> =
    withTiming(ObdCommand.Timing(responseDelayMillis, timeoutMillis))
