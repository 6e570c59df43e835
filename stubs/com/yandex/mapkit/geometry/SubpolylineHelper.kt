// Stand-in for the Yandex MapKit SDK (geometry): the length in metres of a part of a line.
package com.yandex.mapkit.geometry

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

object SubpolylineHelper {
    @JvmStatic
    fun subpolylineLength(polyline: Polyline, subpolyline: Subpolyline): Double {
        val points = polyline.points
        fun at(position: PolylinePosition): Double {
            var length = 0.0
            for (i in 0 until minOf(position.segmentIndex, points.size - 1)) length += distance(points[i], points[i + 1])
            if (position.segmentIndex < points.size - 1) {
                length += distance(points[position.segmentIndex], points[position.segmentIndex + 1]) * position.segmentPosition
            }
            return length
        }
        return at(subpolyline.end) - at(subpolyline.begin)
    }

    private fun distance(a: Point, b: Point): Double {
        val lat1 = Math.toRadians(a.latitude)
        val lat2 = Math.toRadians(b.latitude)
        val dLat = lat2 - lat1
        val dLon = Math.toRadians(b.longitude - a.longitude)
        val h = sin(dLat / 2) * sin(dLat / 2) + cos(lat1) * cos(lat2) * sin(dLon / 2) * sin(dLon / 2)
        return 2 * 6_371_000.0 * atan2(sqrt(h), sqrt(1 - h))
    }
}
