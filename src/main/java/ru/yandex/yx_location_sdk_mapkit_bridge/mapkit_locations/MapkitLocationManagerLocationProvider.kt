/*
 * Opens a mapkit location manager stream for the given params. The manager factory and config are
 * chosen from the params' manager type and options. Results are moved to the computation scheduler
 * and mapped to external locations with the params' mapper config. A fresh factory and config are
 * built on every observeLocations call.
 */
package ru.yandex.yx_location_sdk_mapkit_bridge.mapkit_locations

import io.reactivex.Observable
import io.reactivex.Scheduler
import ru.yandex.taxi.locationsdk.core.api.Location.InputLocation.ExternalLocation
import ru.yandex.yx_location_sdk_mapkit_bridge.mapkit_locations.MapkitLocationParams.MapkitLocationManagerParams
import ru.brarinor.flutter_yandex_mapkit.external_api.YandexMapkitExternalApi
import ru.yandex.yx_location_sdk_mapkit_bridge.mapkit_locations.ParamsLocationProvider as LocationProvider
import unnamed.toExternal

class MapkitLocationManagerLocationProvider(
    private val computationScheduler: Scheduler,
) : LocationProvider<MapkitLocationManagerParams> {
    override fun observeLocations(params: MapkitLocationManagerParams): Observable<ExternalLocation> {
        val factory = factoryFor(params.type(), params.options())
        val config = configFor(params.options())
        return YandexMapkitExternalApi.observeLocationManagerLocations(factory, config)
            .observeOn(computationScheduler)
            .map { toExternal(it, params.mapperConfig()) }
    }
}
