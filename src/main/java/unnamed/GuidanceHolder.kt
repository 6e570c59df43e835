/*
 * Shared guidance state: keeps the last guidance location fix for the map cursor.
 */
package unnamed

import com.yandex.mapkit.location.Location

class GuidanceHolder : MapCursorLocationProvider {
    @Volatile
    var location: Location? = null
        private set

    override fun updateLocation(location: Location) {
        this.location = location
    }
}
