/*
 * Geometry helpers for map points: distance through Android Location, a point-in-quadrangle test,
 * and conversion to Location.
 */
package unnamed

import android.location.Location
import com.yandex.mapkit.geometry.Point

/**
 * The result is in meters, as returned by Location.distanceTo.
 */
fun Point.distanceBetween(p: Point): Float = toAndroidLocation().distanceTo(p.toAndroidLocation())

fun Point.isInsideQuadrangle(quadrangle: Quadrangle): Boolean {
    // Cross product of the edge vector (from -> to) and the vector from the edge start to the point to be checked
    fun Point.crossProduct(from: Point, to: Point): Double = (to.latitude - from.latitude) * (longitude - from.longitude) - (to.longitude - from.longitude) * (latitude - from.latitude)

    // Example: corners TL(1,0), TR(1,1), BR(0,1), BL(0,0) as latitude and longitude, with the
    // point at (0.5,0.5), give 0.5 for all four products, so the point is inside. A point on an
    // edge gives 0, which fails both strict tests and so counts as outside.
    val crossProduct0 = crossProduct(quadrangle.topLeft, quadrangle.topRight)
    val crossProduct1 = crossProduct(quadrangle.topRight, quadrangle.bottomRight)
    val crossProduct2 = crossProduct(quadrangle.bottomRight, quadrangle.bottomLeft)
    val crossProduct3 = crossProduct(quadrangle.bottomLeft, quadrangle.topLeft)

    // The point is inside the quadrangle if it lies on the same side of every edge.
    // Means all signs are positive or all signs are negative.
    return (crossProduct0 > .0 && crossProduct1 > .0 && crossProduct2 > .0 && crossProduct3 > .0)
        || (crossProduct0 < .0 && crossProduct1 < .0 && crossProduct2 < .0 && crossProduct3 < .0)
}

/**
 * The provider string is only a label; only latitude and longitude are set.
 */
fun Point.toAndroidLocation(): Location = Location("location").also {
    it.latitude = latitude
    it.longitude = longitude
}
