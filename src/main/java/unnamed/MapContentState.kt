/*
 * Describes what the map is showing: car parks drawn with a style string, a single car, or a
 * single fueling station. The last two also carry a route of points, an optional time, flags for
 * showing the route, duration and walking, and an animation time.
 */
package unnamed

import com.yandex.mapkit.geometry.Point
import com.yandex.mobile.drive.map.cars.Car
import com.yandex.mobile.drive.map.content.fueling.Station

sealed class MapContentState {
    class CarParks(val style: String) : MapContentState() {
        /**
         * Each toString returns only the state's name, so logs never include the car, station or
         * route data.
         */
        override fun toString(): String {
            return "CarParks"
        }
    }

    class SingleCar internal constructor(
        val car: Car,
        val route: List<Point>,
        val time: Long?,
        val walking: Boolean,
        val showRoute: Boolean,
        val showDuration: Boolean,
        val showPrecisionRadius: Boolean,
        val animationTime: Long
    ) : MapContentState() {
        override fun toString(): String {
            return "SingleCar"
        }
    }

    class FuelingStation internal constructor(
        val station: Station,
        val route: List<Point>,
        val time: Long?,
        val walking: Boolean,
        val showDuration: Boolean,
        val showRoute: Boolean,
        val animationTime: Long
    ) : MapContentState() {
        override fun toString(): String {
            return "FuelingStation"
        }
    }
}
