/*
 * One location fix: speed, accuracy, altitude, bearing, time and coordinates.
 */
package unnamed

interface LocationInfo {
    val speed: Float
    val accuracy: Float
    val altitude: Double
    val bearing: Float
    val time: Long
    val latitude: Double
    val longitude: Double
}
