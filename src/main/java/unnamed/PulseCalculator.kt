/*
 * Turns a CPU tick delta over a wall-clock interval into CPU milliseconds per time window: one
 * minute for a foreground measurement, one hour for a background one. For example 250 ticks at
 * 100 ticks per second are 2,500 ms of CPU; over a 60,000 ms foreground interval that is 2,500 ms
 * per minute, over a background one 150,000 ms per hour.
 */
package unnamed

import kotlin.math.roundToLong

object PulseCalculator {
    private const val FOREGROUND_WINDOW_MS = 60_000L
    private const val BACKGROUND_WINDOW_MS = 3_600_000L

    /** An empty interval, or a tick count that went back, gives 0. */
    fun calculate(ticks: Long, milliseconds: Long, timeFactor: Long, ticksPerSecond: Long): Long {
        if (milliseconds <= 0 || ticks <= 0 || ticksPerSecond <= 0) {
            return 0
        }
        val cpuMillis = ticks * 1000.0 / ticksPerSecond
        return (cpuMillis * timeFactor / milliseconds).roundToLong()
    }

    fun getStateFactor(state: MeasurementState): Long =
        if (state.a) FOREGROUND_WINDOW_MS else BACKGROUND_WINDOW_MS
}
