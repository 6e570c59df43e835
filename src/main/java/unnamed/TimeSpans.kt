/*
 * A span of time from days, hours, minutes, seconds and milliseconds, and its length in
 * milliseconds.
 */
package unnamed

class TimeSpans private constructor(val millis: Long) {
    companion object {
        fun of(days: Long, hours: Long, minutes: Long, seconds: Long, millis: Long) =
            TimeSpans((((days * 24 + hours) * 60 + minutes) * 60 + seconds) * 1000 + millis)
    }
}

object TimeSpanConversions {
    fun toMillis(span: TimeSpans): Long = span.millis
}
