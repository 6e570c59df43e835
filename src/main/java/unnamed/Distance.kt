/*
 * Wraps a length in meters as an inline value class, so arithmetic and ordering keep the unit in
 * the type. The constructor is private, so values come only from zero or the companion's
 * Number.meters extension.
 */
package unnamed

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@JvmInline
value class Distance private constructor(
    private val valueMeters: Double
) : Comparable<Distance> {
    val meters: Double
        get() = valueMeters

    override fun compareTo(other: Distance): Int = valueMeters.compareTo(other.valueMeters)

    operator fun plus(other: Distance): Distance = (meters + other.meters).meters()

    /**
     * Subtraction negates the second value and adds it: 5.meters() - 2.meters() gives 3 meters.
     */
    operator fun minus(other: Distance): Distance = plus(-other)

    operator fun times(scale: Double): Distance = (meters * scale).meters()

    // Time needed to cover this distance at the given speed
    operator fun div(speed: Speed): Duration =
        (meters / speed.metersPerSecond).toDuration(DurationUnit.SECONDS)

    operator fun unaryMinus(): Distance = (-meters).meters()

    companion object {
        val zero: Distance = Distance(0.0)

        fun Number.meters(): Distance = Distance(toDouble())
    }
}
