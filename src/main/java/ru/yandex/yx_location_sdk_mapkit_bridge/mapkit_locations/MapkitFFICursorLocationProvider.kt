/*
 * Exposes locations pushed from outside as a stream. pushLocation feeds a PublishSubject, and each
 * subscriber maps those locations with the mapper config of the params it subscribed with. A
 * subscriber gets only the locations pushed after it subscribes.
 */
package ru.yandex.yx_location_sdk_mapkit_bridge.mapkit_locations

import com.yandex.mapkit.location.Location
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import ru.yandex.taxi.locationsdk.core.api.Location.InputLocation.ExternalLocation
import ru.yandex.yx_location_sdk_mapkit_bridge.mapkit_locations.MapkitLocationParams.MapkitCursorParams
import ru.yandex.yx_location_sdk_mapkit_bridge.mapkit_locations.ParamsLocationProvider as LocationProvider
import unnamed.toExternal

class MapkitFFICursorLocationProvider : LocationProvider<MapkitCursorParams> {
    private val locationSubject = PublishSubject.create<Location>()

    override fun observeLocations(params: MapkitCursorParams): Observable<ExternalLocation> {
        return locationSubject.map { toExternal(it, params.mapperConfig()) }
    }

    fun pushLocation(location: Location) {
        locationSubject.onNext(location)
    }
}
