/*
 * Where the driver is on a route: the point and the heading (degrees; null when not known).
 */
package unnamed

data class DrivingPosition(
    val latitude: Double,
    val longitude: Double,
    val heading: Double?,
)
