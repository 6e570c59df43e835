/*
 * Measures time since construction or the last reset and, on flush, reports it in microseconds to
 * RtmReporter. Flush does not restart the mark, so repeated flushes report growing spans until
 * reset is called.
 */
package unnamed

import kotlin.time.Duration.Companion.minutes
import kotlin.time.TimeSource

public class SessionTimer(
    private val rtmReporter: RtmReporter,
    private val dispatchers: DispatcherProvider
) {
    private var lastTimestamp: TimeSource.Monotonic.ValueTimeMark

    init {
        lastTimestamp = TimeSource.Monotonic.markNow()
    }

    // Only durations up to the timeout are reported.
    private fun reportElapsed() {
        val elapsed = lastTimestamp.elapsedNow()
        // With the one-minute cap, 30 s elapsed reports 30000000, while 90 s reports nothing.
        if (elapsed <= timeout) {
            rtmReporter.reportDuration(elapsed.inWholeMicroseconds)
        }
    }

    public fun reset() {
        dispatchers.checkThread()
        lastTimestamp = TimeSource.Monotonic.markNow()
    }

    public fun flush() {
        dispatchers.checkThread()
        reportElapsed()
    }

    internal companion object {
        private val timeout = 1.minutes
    }
}
