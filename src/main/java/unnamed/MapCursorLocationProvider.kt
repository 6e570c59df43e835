/*
 * Takes the guidance location fixes that move the map cursor.
 */
package unnamed

import com.yandex.mapkit.location.Location

interface MapCursorLocationProvider {
    fun updateLocation(location: Location)
}
