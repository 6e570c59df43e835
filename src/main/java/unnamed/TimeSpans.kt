// A span of time in milliseconds.
package unnamed

fun timeSpan(hours: Long = 0, minutes: Long = 0, seconds: Long = 0): Long =
    ((hours * 60 + minutes) * 60 + seconds) * 1000
