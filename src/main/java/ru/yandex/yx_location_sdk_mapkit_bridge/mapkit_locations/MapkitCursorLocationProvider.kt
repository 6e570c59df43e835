/*
 * Turns the map's cursor location stream into external locations. The raw cursor feed is moved to
 * the UI scheduler and sampled at the params' throttle interval. Each sample is mapped with the
 * params' mapper config, and its coordinates may be overridden by a position looked up by id.
 * Samples that the lookup rejects become empty optionals and are removed before they reach
 * subscribers.
 */
package ru.yandex.yx_location_sdk_mapkit_bridge.mapkit_locations

import com.yandex.mapkit.location.Location
import io.reactivex.Observable
import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit
import ru.yandex.taxi.common.optional.unwrapOptionalValues
import ru.yandex.taxi.locationsdk.core.api.Location.InputLocation.ExternalLocation
import ru.yandex.yx_location_sdk_mapkit_bridge.mapkit_locations.MapkitLocationParams.MapkitCursorParams
import ru.brarinor.flutter_yandex_mapkit.external_api.YandexMapkitExternalApi
import ru.yandex.yx_location_sdk_mapkit_bridge.mapkit_locations.ParamsLocationProvider as LocationProvider
import unnamed.toExternal
import unnamed.toOptional

class MapkitCursorLocationProvider(
    private val uiScheduler: Scheduler,
) : LocationProvider<MapkitCursorParams> {
    /**
     * sample keeps only the latest cursor in each window, so with a 500 ms throttle, ten cursor
     * updates in one window yield a single location.
     */
    override fun observeLocations(params: MapkitCursorParams): Observable<ExternalLocation> =
        YandexMapkitExternalApi.observeCursorLocations()
            .observeOn(uiScheduler)
            .sample(params.throttleMillis(), TimeUnit.MILLISECONDS, uiScheduler)
            .map { cursor -> applyExternalParams(cursor, params).toOptional() }
            .unwrapOptionalValues()

    private fun applyExternalParams(
        cursor: Location,
        params: MapkitCursorParams,
    ): ExternalLocation? {
        val external = toExternal(cursor, params.mapperConfig())
        // Without extra params, the mapped cursor location is returned as is.
        val request = params.extraParams() ?: return external

        // A position known for the id replaces the cursor's coordinates; without one the location may be dropped.
        val position = YandexMapkitExternalApi.locationById(request.externalId())
        return when {
            // Only latitude, longitude and horizontal accuracy are replaced, with accuracy
            // narrowed to Float. Every other field keeps the value mapped from the cursor.
            position != null ->
                external.copy(
                    latDegrees = position.latitude(),
                    lonDegrees = position.longitude(),
                    accuracyHorizontalM = position.accuracy().toFloat(),
                )
            request.dropIfUnknown() -> null
            else -> external
        }
    }
}
