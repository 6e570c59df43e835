/*
 * Holds one location fix, with speed, accuracy, altitude, bearing, time and coordinates, and gives
 * it value equality. equals compares every field, and hashCode mixes the same fields, so equal
 * fixes always hash alike. createEmpty provides an all-zero fix.
 */
package unnamed

class LocationInfoImpl(
    override val speed: Float,
    override val accuracy: Float,
    override val altitude: Double,
    override val bearing: Float,
    override val time: Long,
    override val latitude: Double,
    override val longitude: Double
) : LocationInfo {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationInfoImpl) return false

        // The float and double fields use compareTo rather than ==, so NaN equals NaN and 0.0
        // differs from -0.0. This matches how Float and Double hashCode treat those values.
        if (speed.compareTo(other.speed) != 0) return false
        if (accuracy.compareTo(other.accuracy) != 0) return false
        if (altitude.compareTo(other.altitude) != 0) return false
        if (bearing.compareTo(other.bearing) != 0) return false
        if (time != other.time) return false
        if (latitude.compareTo(other.latitude) != 0) return false
        if (longitude.compareTo(other.longitude) != 0) return false

        return true
    }

    /**
     * Starts from the speed hash and folds in each later field as 31 * result + field hash, in the
     * same order as equals.
     */
    override fun hashCode(): Int {
        var result = speed.hashCode()
        result = 31 * result + accuracy.hashCode()
        result = 31 * result + altitude.hashCode()
        result = 31 * result + bearing.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        return result
    }

    override fun toString(): String {
        return "LInfoImpl(speed=$speed, accuracy=$accuracy, altitude=$altitude, bearing=$bearing, time=$time, lat=$latitude, lon=$longitude)"
    }

    companion object {
        /**
         * Every numeric field is 0, including time 0L and coordinates (0.0, 0.0).
         */
        fun createEmpty(): LocationInfo = LocationInfoImpl(0.0f, 0.0f, 0.0, 0.0f, 0L, 0.0, 0.0)
    }
}
