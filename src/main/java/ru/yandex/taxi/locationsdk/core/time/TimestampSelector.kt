/*
 * Chooses which clock of a Timestamp, monotonic or Unix, drives ordering, subtraction and
 * conversion to SourceTimestamp. A caller picks one selector and uses it for every step, so
 * comparisons and differences never mix the two clocks.
 */
package ru.yandex.taxi.locationsdk.core.time

import kotlin.time.Duration
import unnamed.Timestamp

/**
 * Compare helper for [TimedLocation] [Timestamp].
 */
enum class TimestampSelector : Comparator<Timestamp> {
    Monotonic {
        override fun Timestamp.minus(other: Timestamp): Duration =
            monotonic.difference(other.monotonic)

        override fun toValue(timestamp: Timestamp): SourceTimestamp<TimestampSelector> =
            SourceTimestamp.fromMillis(timestamp.monotonic.unwrap())

        override fun compare(o1: Timestamp, o2: Timestamp): Int =
            o1.monotonic.compareTo(o2.monotonic)
    },
    Unix {
        override fun Timestamp.minus(other: Timestamp): Duration =
            unix.difference(other.unix)

        override fun toValue(timestamp: Timestamp): SourceTimestamp<TimestampSelector> =
            SourceTimestamp.fromMillis(timestamp.unix.unwrap())

        override fun compare(o1: Timestamp, o2: Timestamp): Int =
            o1.unix.compareTo(o2.unix)
    };

    /**
     * Declared as a member extension, so a - b between timestamps only resolves where the selector
     * is a receiver, e.g. inside with(selector).
     */
    abstract operator fun Timestamp.minus(other: Timestamp): Duration
    abstract fun toValue(timestamp: Timestamp): SourceTimestamp<TimestampSelector>

    fun getTimestamp(timestamp: Timestamp) = toValue(timestamp)

    /** a - b on this selector's clock, for callers outside with(selector). */
    @JvmName("minusOf")
    fun minus(a: Timestamp, b: Timestamp): Duration = a.minus(b)

    fun durationBetween(a: Timestamp, b: Timestamp): Duration = minus(a, b)
}
