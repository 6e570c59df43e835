// Four corners on the map, clockwise from the top left (a visible region's shape).
package unnamed

import com.yandex.mapkit.geometry.Point

class Quadrangle(val topLeft: Point, val topRight: Point, val bottomRight: Point, val bottomLeft: Point)
