/*
 * A speed in meters per second; Distance divides by it.
 */
package unnamed

@JvmInline
value class Speed(val metersPerSecond: Double) {
    fun toDouble() = metersPerSecond

    /** km/h, or null when the speed is not a finite number. */
    fun kmph(): Double? = (metersPerSecond * 3.6).takeIf { it.isFinite() }
}
