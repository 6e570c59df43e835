/*
 * Wraps a millisecond count as an inline value, tagged with a Source type parameter so timestamps
 * from different sources cannot be compared or subtracted by mistake. Values are built only
 * through the Factory, which converts nanoseconds down to milliseconds.
 */
package ru.yandex.taxi.locationsdk.core.time

import java.util.concurrent.TimeUnit
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * Value containing source-specific milliseconds timestamp.
 * [Source] is type of the source (i.e: type of object) which produced and owns the milliseconds.
 */
@JvmInline
value class SourceTimestamp<Source> private constructor(
    private val valueMilliseconds: Long
) : Comparable<SourceTimestamp<Source>> {

    companion object Factory {
        fun <Source> fromMillis(valueMilliseconds: Long): SourceTimestamp<Source> =
            SourceTimestamp(valueMilliseconds)

        /**
         * Truncates sub-millisecond precision: 1_999_999 ns becomes 1 ms, so toNanos then yields
         * 1_000_000.
         */
        fun <Source> fromNanos(valueNanos: Long): SourceTimestamp<Source> = SourceTimestamp(
            TimeUnit.NANOSECONDS.toMillis(valueNanos)
        )
    }

    fun unwrap(): Long = valueMilliseconds

    fun toNanos(): Long = TimeUnit.MILLISECONDS.toNanos(
        valueMilliseconds
    )

    /**
     * Positive when this is later than other: 1500 minus 1000 gives 500 ms.
     */
    fun difference(other: SourceTimestamp<Source>): Duration =
        (valueMilliseconds - other.valueMilliseconds).milliseconds

    /**
     * Adds only whole milliseconds; a 1.9 ms duration adds 1 ms.
     */
    operator fun minus(other: SourceTimestamp<Source>): Duration = difference(other)

    operator fun plus(duration: Duration): SourceTimestamp<Source> = fromMillis(
        valueMilliseconds + duration.inWholeMilliseconds
    )

    override fun compareTo(other: SourceTimestamp<Source>): Int =
        valueMilliseconds.compareTo(other.valueMilliseconds)
}
