/*
 * Geometry and units of the drive map: geographic points apart from the SDK's, distances,
 * quadrangle tests, the visible region, route bounds and label points, and dp conversions from
 * the display's density.
 */
package unnamed

import android.content.res.Resources
import android.location.Location
import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.geometry.Polyline
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Geographic points live here apart from MapKit's Point, with conversions both ways and a {lat,
 * lon} message form. Distances are great-circle metres on a sphere of EARTH_RADIUS_M. Quadrangle
 * tests treat longitude as x and latitude as y in a flat plane. Pixel sizes scale by the system
 * display density, and bounds and label points are built from those distances and coordinates.
 */
data class GeoPoint(val latitude: Double, val longitude: Double)

fun interface LocationListener {
    fun onLocationChanged(location: Location)
}

/** The four corners of a map window, clockwise from the top left. */
class VisibleRegion(
    val topLeft: GeoPoint,
    val topRight: GeoPoint,
    val bottomRight: GeoPoint,
    val bottomLeft: GeoPoint,
)

typealias MapBounds = VisibleRegion

fun Point.toGeoPoint() = GeoPoint(latitude, longitude)

fun GeoPoint.toPoint() = Point(latitude, longitude)

fun Point.toMessage(): HashMap<String, Double> = hashMapOf("lat" to latitude, "lon" to longitude)

object GeoPointMapper {
    fun toGeoPoint(location: Location) = GeoPoint(location.latitude, location.longitude)

    fun fromLocation(location: Location) = toGeoPoint(location)

    fun toPoint(point: GeoPoint) = point.toPoint()
}

object LocationPointMapper {
    fun toPoint(location: Location) = Point(location.latitude, location.longitude)
}

private const val EARTH_RADIUS_M = 6_371_000.0

/** Great-circle distance in metres. */
object PointDistance {
    /**
     * Haversine formula: one degree of longitude along the equator gives h ≈ 7.615e-5 and a
     * distance of about 111195 m.
     */
    fun between(a: Point, b: Point): Float {
        val lat1 = Math.toRadians(a.latitude)
        val lat2 = Math.toRadians(b.latitude)
        val dLat = lat2 - lat1
        val dLon = Math.toRadians(b.longitude - a.longitude)
        val h = sin(dLat / 2) * sin(dLat / 2) + cos(lat1) * cos(lat2) * sin(dLon / 2) * sin(dLon / 2)
        return (2 * EARTH_RADIUS_M * atan2(sqrt(h), sqrt(1 - h))).toFloat()
    }
}

fun Point.straightDistanceTo(other: Point): Float = PointDistance.between(this, other)

/** The distance from the point to the location, paired with the point. */
fun distancePair(point: Point, location: GeoPoint): Pair<Float, Point> =
    PointDistance.between(point, location.toPoint()) to point

fun Point.hasFiniteCoordinates() = latitude.isFinite() && longitude.isFinite()

val Point.isFinite: Boolean get() = hasFiniteCoordinates()

/** Inside the quadrangle when on the same side of all four edges, taken in order. */
fun isInsideQuadrangle(point: Point, quad: VisibleRegion): Boolean {
    val corners = listOf(quad.topLeft, quad.topRight, quad.bottomRight, quad.bottomLeft)
    var sign = 0
    for (i in corners.indices) {
        val a = corners[i]
        // The modulo closes the ring, so the last edge runs from bottomLeft back to topLeft.
        val b = corners[(i + 1) % corners.size]
        val cross = (b.longitude - a.longitude) * (point.latitude - a.latitude) -
            (b.latitude - a.latitude) * (point.longitude - a.longitude)
        val s = if (cross > 0) 1 else if (cross < 0) -1 else 0
        // A zero cross product means the point lies on that edge's line, so it is skipped; points
        // on an edge count as inside. The first non-zero side fixes the sign that every later edge
        // must match.
        if (s == 0) continue
        if (sign == 0) sign = s else if (s != sign) return false
    }
    return true
}

@JvmName("isInsideBounds")
fun Point.isInsideQuadrangle(bounds: MapBounds) = isInsideQuadrangle(this, bounds)

/**
 * Uses the system resources, so the density is the whole display's and ignores any context's
 * configuration.
 */
fun density(): Float = Resources.getSystem().displayMetrics.density

fun Int.dp(): Float = this * density()

/**
 * Rounds to the nearest pixel, while the function dp() above returns the unrounded Float. At
 * density 2.75, 3.dp gives 8.25 + 0.5 = 8.75, which truncates to 8.
 */
val Int.dp: Int get() = (this * density() + 0.5f).toInt()

fun Int.dpToPx(): Float = this * density()

fun Double.doubleDpToPx(): Float = (this * density()).toFloat()

fun Float.floatDpToPx(): Float = this * density()

fun dpToPx(dp: Double): Float = dp.doubleDpToPx()

/**
 * Unlike the Double overload, this one returns a Double.
 */
fun dpToPx(dp: Int): Double = dp.toDouble() * density()

object FloatConverter {
    fun toPixels(dp: Int): Float = dp.dpToPx()
}

/**
 * The comparison is strict, so a difference of exactly epsilon is not counted as equal.
 */
fun Float.nearlyEquals(other: Float, epsilon: Float = 1e-4f) = abs(this - other) < epsilon

/** A route's points as one geometry. */
object PolylineGeometry {
    fun of(polyline: Polyline) = polyline
}

/** Grows one box over boxes and route lines. */
class BoundsAccumulator {
    /**
     * NaN marks an empty box; all four edges are set together, so checking south alone is enough.
     */
    private var south = Double.NaN
    private var west = Double.NaN
    private var north = Double.NaN
    private var east = Double.NaN

    private fun add(point: Point) {
        if (south.isNaN()) {
            south = point.latitude; north = point.latitude; west = point.longitude; east = point.longitude
        } else {
            south = minOf(south, point.latitude); north = maxOf(north, point.latitude)
            west = minOf(west, point.longitude); east = maxOf(east, point.longitude)
        }
    }

    fun addBounds(box: BoundingBox?) {
        // A null box adds nothing.
        box ?: return
        add(box.southWest)
        add(box.northEast)
    }

    fun addPolyline(polyline: Polyline?) {
        polyline?.points?.forEach(::add)
    }

    /**
     * Returns null until at least one point has been added.
     */
    fun build(): BoundingBox? =
        if (south.isNaN()) null else BoundingBox(Point(south, west), Point(north, east))
}

/** Where a route's label goes: the point halfway along the line. */
object LabelPoints {
    fun forPolyline(polyline: Polyline): Point? {
        val points = polyline.points
        if (points.isEmpty()) return null
        val total = points.zipWithNext { a, b -> PointDistance.between(a, b) }.sum()
        // Walks the segments and subtracts each length until the half-distance falls inside one.
        // With segments of 100 m and 300 m, the total is 400 and left is 200; after the first
        // segment left is 100, so t = 1/3 along the second.
        var left = total / 2
        for ((a, b) in points.zipWithNext()) {
            val d = PointDistance.between(a, b)
            // Zero-length segments are skipped so that t never divides by zero.
            if (d >= left && d > 0f) {
                val t = left / d
                return Point(a.latitude + (b.latitude - a.latitude) * t, a.longitude + (b.longitude - a.longitude) * t)
            }
            left -= d
        }
        // Reached for a single point, for all-zero segment lengths, or when float rounding leaves
        // left past the end.
        return points.last()
    }
}
