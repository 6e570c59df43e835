/*
 * A speed in meters per second; Distance divides by it.
 */
package unnamed

@JvmInline
value class Speed(val metersPerSecond: Double)
