/*
 * Bridges several mapkit location sources into the location SDK as one external provider. Each
 * source type keeps its current params in a BehaviorSubject that starts empty. emitParams and
 * clearType push new params or empties into these subjects, and the merged observable turns each
 * provider on or off to match. register hands the provider to LocationSdkExternalApi and
 * unregister detaches it. Params may be emitted before or after subscription, because each subject
 * replays its latest value to new subscribers.
 */
package ru.yandex.yx_location_sdk_mapkit_bridge.mapkit_locations

import com.yandex.mapkit.location.Location
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import ru.yandex.taxi.common.optional.Optional
import ru.yandex.taxi.locationsdk.core.api.Location.InputLocation.ExternalLocation
import ru.yandex.yx_location_sdk_mapkit_bridge.mapkit_locations.MapkitLocationParams.MapkitCursorParams
import ru.yandex.yx_location_sdk_mapkit_bridge.mapkit_locations.MapkitLocationParams.MapkitLocationManagerParams
import ru.brarinor.flutter_location_sdk.LocationSdkExternalApi
import ru.yandex.yx_location_sdk_mapkit_bridge.mapkit_locations.ParamsLocationProvider as LocationProvider
import unnamed.fromOptional
import unnamed.toOptional

class MapkitExternalLocationManager {
    private val cursorProvider = MapkitCursorLocationProvider(AndroidSchedulers.mainThread())
    /**
     * This provider shares cursorParams with cursorProvider, so setting Cursor params starts both
     * the sampled map cursor stream and the pushed-location stream.
     */
    private val ffiProvider = MapkitFFICursorLocationProvider()
    /**
     * One instance serves three params streams, and each stream calls observeLocations separately
     * with its own params.
     */
    private val locationManagerProvider =
        MapkitLocationManagerLocationProvider(Schedulers.computation())

    /**
     * Optional.empty() means the source is off, so every source stays silent until emitParams
     * supplies params for it.
     */
    private val cursorParams = BehaviorSubject.createDefault<Optional<MapkitCursorParams>>(Optional.empty())
    private val fusedParams = BehaviorSubject.createDefault<Optional<MapkitLocationManagerParams>>(Optional.empty())
    private val outdoorParams = BehaviorSubject.createDefault<Optional<MapkitLocationManagerParams>>(Optional.empty())
    private val fusedSensorsParams = BehaviorSubject.createDefault<Optional<MapkitLocationManagerParams>>(Optional.empty())

    private val externalApi = object : LocationSdkExternalApi.ExternalLocationProvider {
        // All five provider streams are merged, so a location from any active source is delivered
        // to the SDK as it arrives.
        override fun observeExternalLocations(): Observable<ExternalLocation> =
            Observable.merge(
                listOf(
                    observeLocationsFromProvider(cursorParams, cursorProvider),
                    observeLocationsFromProvider(cursorParams, ffiProvider),
                    observeLocationsFromProvider(fusedParams, locationManagerProvider),
                    observeLocationsFromProvider(fusedSensorsParams, locationManagerProvider),
                    observeLocationsFromProvider(outdoorParams, locationManagerProvider),
                )
            )
    }

    /**
     * distinctUntilChanged skips an equal params value, so the provider is not resubscribed for
     * it. switchMap disposes the previous provider stream whenever params change. Empty params map
     * to never(), which keeps the stream open but silent. For example, emitParams with Fused
     * params followed by clearType(Fused) starts and then stops the fused manager stream.
     */
    private fun <Params : MapkitLocationParams> observeLocationsFromProvider(
        paramsObservable: Observable<Optional<Params>>,
        provider: LocationProvider<Params>,
    ): Observable<ExternalLocation> = paramsObservable
        .distinctUntilChanged()
        .switchMap { params ->
            params.fromOptional()
                ?.let { provider.observeLocations(it) }
                ?: Observable.never()
        }

    fun register() {
        LocationSdkExternalApi.setExternalLocationProvider(externalApi)
    }

    fun clearAllTypes() {
        // Iterates every location type, so each of the four subjects receives an empty value.
        MapkitLocationType.values().forEach { clearType(it) }
    }

    fun clearType(type: MapkitLocationType) {
        when (type) {
            MapkitLocationType.Cursor -> cursorParams.onNext(Optional.empty())
            MapkitLocationType.Fused -> fusedParams.onNext(Optional.empty())
            MapkitLocationType.Outdoor -> outdoorParams.onNext(Optional.empty())
            MapkitLocationType.FusedSensors -> fusedSensorsParams.onNext(Optional.empty())
        }
    }

    /**
     * Cursor params go to cursorParams. Location manager params are routed to one of three
     * subjects by their manager type.
     */
    fun emitParams(locationParams: MapkitLocationParams) {
        when (locationParams) {
            is MapkitCursorParams -> cursorParams.onNext(locationParams.toOptional())
            is MapkitLocationManagerParams -> when (locationParams.type()) {
                MapkitLocationManagerType.Fused -> fusedParams.onNext(locationParams.toOptional())
                MapkitLocationManagerType.Outdoor -> outdoorParams.onNext(locationParams.toOptional())
                MapkitLocationManagerType.FusedSensors -> fusedSensorsParams.onNext(locationParams.toOptional())
            }
        }
    }

    /**
     * Pushed locations reach subscribers only while Cursor params are set. A location pushed at
     * any other time is lost, because the subject does not buffer.
     */
    fun pushLocation(location: Location) {
        ffiProvider.pushLocation(location)
    }

    /**
     * Passing null detaches the provider. The subjects keep their last params, so registering
     * again resumes the same sources.
     */
    fun unregister() {
        LocationSdkExternalApi.setExternalLocationProvider(null)
    }
}
