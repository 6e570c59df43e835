/*
 * Provides a lazily built, shared ring that covers nearly the whole globe.
 */
package com.yandex.mobile.drive.map.tools

import com.yandex.mapkit.geometry.LinearRing
import com.yandex.mapkit.geometry.Point

class PolygonModifier {

    internal companion object {
        /**
         * Latitude spans ±89 and longitude ±180. The last point repeats the first to close the
         * ring.
         */
        val worldLinearRing: LinearRing by lazy {
            LinearRing(
                listOf(
                    Point(-89.0, -180.0),
                    Point(89.0, -180.0),
                    Point(89.0, 180.0),
                    Point(-89.0, 180.0),
                    Point(-89.0, -180.0)
                )
            )
        }
    }
}
