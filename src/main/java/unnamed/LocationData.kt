/*
 * The location SDK's builder-based location (SpeedUpdates rebuilds it with a new speed and
 * accuracy): its source, position, accuracy and movement (speed and heading), and the speed
 * estimation's result that SpeedUpdates applies.
 */
package unnamed

class LocationData(
    val source: Source,
    val latitude: Degrees,
    val longitude: Degrees,
    val accuracy: Accuracy?,
    val movement: Movement?,
) {
    /** An input by its name ("gps", "lbs", "external:<id>"). */
    data class Source(private val name: String) {
        fun sourceName() = name
    }

    fun toBuilder() = Builder(this)

    class Builder(private val base: LocationData) {
        fun build(accuracy: Accuracy? = base.accuracy, movement: Movement? = base.movement) =
            LocationData(base.source, base.latitude, base.longitude, accuracy, movement)
    }

    override fun toString() = "LocationData($source, ${latitude.value}, ${longitude.value}, acc=${accuracy?.toMeters()}, $movement)"
}

data class Movement(val speed: Speed, val headingDegrees: Double? = null) {
    override fun toString() = "Movement(speed=${speed.metersPerSecond}, heading=$headingDegrees)"
}

object SpeedEstimation {
    sealed interface Result {
        data class Updated(val speed: Speed?, val accuracy: Accuracy?) : Result
    }
}
