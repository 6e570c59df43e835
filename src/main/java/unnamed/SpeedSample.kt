// A speed measured at a time (milliseconds).
package unnamed

data class SpeedSample(val timestamp: Long, val speed: SpeedUnits)
