/*
 * What the map should forward into the location SDK: the map's cursor (throttled, optionally
 * moved to a located object's position) or one of the map SDK's location managers, and how their
 * fixes become SDK fixes (mapperConfig: the external input's type id). ParamsLocationProvider is
 * a source of those fixes for given params.
 */
package ru.yandex.yx_location_sdk_mapkit_bridge.mapkit_locations

import io.reactivex.Observable
import ru.yandex.taxi.locationsdk.core.api.Location.InputLocation.ExternalLocation
import unnamed.LocationManagerOptions
import unnamed.MapperConfig

interface ParamsLocationProvider<Params : MapkitLocationParams> {
    fun observeLocations(params: Params): Observable<ExternalLocation>
}

sealed class MapkitLocationParams {
    abstract fun mapperConfig(): MapperConfig

    data class ExtraParams(private val externalId: String, private val dropIfUnknown: Boolean) {
        fun externalId() = externalId
        fun dropIfUnknown() = dropIfUnknown
    }

    data class MapkitCursorParams(
        private val mapperConfig: MapperConfig,
        private val throttleMillis: Long,
        private val extraParams: ExtraParams?,
    ) : MapkitLocationParams() {
        override fun mapperConfig() = mapperConfig
        fun throttleMillis() = throttleMillis
        fun extraParams() = extraParams
    }

    data class MapkitLocationManagerParams(
        private val mapperConfig: MapperConfig,
        private val type: MapkitLocationManagerType,
        private val options: LocationManagerOptions,
    ) : MapkitLocationParams() {
        override fun mapperConfig() = mapperConfig
        fun type() = type
        fun options() = options
    }
}
