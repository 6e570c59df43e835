/*
 * Map region bounded by four corners that also carries its active filters, car ids without bubbles
 * and a mutable set of pins. contains tests a point against each edge with cross-product signs.
 * hasSameFilters compares filter lists by order-sensitive equality.
 */
package unnamed

import com.yandex.mapkit.geometry.Point
import com.yandex.mobile.drive.map.content.pin.CarPin

class QuadrilateralRegion(
    private val topLeft: Point,
    private val topRight: Point,
    private val bottomRight: Point,
    private val bottomLeft: Point,
    private val zoom: Float,
    val activeFilters: List<FilterGroup>,
    val carsWithoutBubbles: List<String>
) {
    var pins: HashSet<CarPin> = hashSetOf()

    // Функция для вычисления вектора и проверки положения точки
    private fun Point.crossProduct(start: Point, end: Point): Double {
        // The sign shows which side of the start-to-end line the point lies on, with latitude as x
        // and longitude as y. For start (0,0), end (1,0) and point (0,1), the result is 1*1-0*0 =
        // 1, so the point is on the positive side.
        return (end.latitude - start.latitude) * (longitude - start.longitude) -
            (end.longitude - start.longitude) * (latitude - start.latitude)
    }

    private fun Point.isInsideQuadrilateral(
        topLeft: Point,
        topRight: Point,
        bottomRight: Point,
        bottomLeft: Point
    ): Boolean {
        val d1 = crossProduct(topLeft, topRight)
        val d2 = crossProduct(topRight, bottomRight)
        val d3 = crossProduct(bottomRight, bottomLeft)
        val d4 = crossProduct(bottomLeft, topLeft)

        // Either winding of the corners is accepted. A point exactly on an edge yields zero and
        // counts as outside. The test is valid for convex quadrilaterals.
        return (d1 > 0 && d2 > 0 && d3 > 0 && d4 > 0) || (d1 < 0 && d2 < 0 && d3 < 0 && d4 < 0)
    }

    fun contains(p: Point?): Boolean {
        // A null point is never contained.
        return p?.let { p.isInsideQuadrilateral(topLeft, topRight, bottomRight, bottomLeft) } ?: false
    }

    fun hasSameFilters(otherRegion: QuadrilateralRegion): Boolean {
        return this.activeFilters == otherRegion.activeFilters
    }
}
