// A span of time in milliseconds: timeSpan from hours, minutes and seconds; TimeSpans.of from
// days, hours, minutes, seconds and milliseconds, with its length through TimeSpanConversions.
package unnamed

fun timeSpan(hours: Long = 0, minutes: Long = 0, seconds: Long = 0): Long =
    ((hours * 60 + minutes) * 60 + seconds) * 1000

class TimeSpans private constructor(val millis: Long) {
    companion object {
        fun of(days: Long, hours: Long, minutes: Long, seconds: Long, millis: Long) =
            TimeSpans((((days * 24 + hours) * 60 + minutes) * 60 + seconds) * 1000 + millis)
    }
}

object TimeSpanConversions {
    fun toMillis(span: TimeSpans): Long = span.millis
}
