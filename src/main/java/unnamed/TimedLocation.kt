/*
 * A location's time on both clocks the SDK compares by (TimestampSelector): monotonic (elapsed
 * realtime) and Unix (wall time), and a location that carries it.
 */
package unnamed

import ru.yandex.taxi.locationsdk.core.time.SourceTimestamp

data class Timestamp(val monotonic: SourceTimestamp<Timestamp>, val unix: SourceTimestamp<Timestamp>) {
    /** The monotonic time in milliseconds. */
    fun toLong() = monotonic.unwrap()

    /** The milliseconds from a time in milliseconds to this one (monotonic). */
    operator fun minus(millis: Long): Long = toLong() - millis
}

interface TimedLocation {
    val timestamp: Timestamp
}
