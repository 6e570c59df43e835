// Stand-in for the Yandex MapKit SDK's routers (a server-side service): a route runs straight
// along the requested points; its time is its length at a fixed speed.
package com.yandex.mapkit.directions

import com.yandex.mapkit.geometry.Point
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

internal object RouteMath {
    fun length(points: List<Point>): Double = points.zipWithNext { a, b ->
        val lat1 = Math.toRadians(a.latitude)
        val lat2 = Math.toRadians(b.latitude)
        val dLat = lat2 - lat1
        val dLon = Math.toRadians(b.longitude - a.longitude)
        val h = sin(dLat / 2) * sin(dLat / 2) + cos(lat1) * cos(lat2) * sin(dLon / 2) * sin(dLon / 2)
        2 * 6_371_000.0 * atan2(sqrt(h), sqrt(1 - h))
    }.sum()

    /** Seconds to go the length at the speed in km/h. */
    fun seconds(points: List<Point>, kmh: Double) = length(points) / (kmh / 3.6)
}
