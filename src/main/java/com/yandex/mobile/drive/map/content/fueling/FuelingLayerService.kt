/*
 * Loads fueling stations from the server, keeps the first non-empty result in memory, and pushes
 * stations onto the map view. On the first display it also draws a straight line from the last
 * known location to the nearest station. Three values make up the state: cachedStations,
 * stationsShown and map.stationsVisible. selectStation narrows the map to one station and sets
 * stationsShown, so the next refreshStations restores the full cached list instead of fetching
 * again. hideStations cancels any running load and resets all three, which makes the next
 * refreshStations fetch from the server again.
 */
package com.yandex.mobile.drive.map.content.fueling

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import com.squareup.moshi.JsonReader
import com.yandex.mapkit.geometry.Polyline
import com.yandex.mobile.drive.core.network.ApiResult
import com.yandex.mobile.drive.core.network.CoreService
import com.yandex.mobile.drive.core.network.fetchResponse
import com.yandex.mobile.drive.core.network.toRequestBuilder
import com.yandex.mobile.drive.drive_native_features.DriveNativeFeaturesPlugin
import com.yandex.mobile.drive.map.view.MapView
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okio.buffer
import unnamed.GeoPointMapper
import unnamed.LocationPointMapper
import unnamed.LocationProvider
import unnamed.RouteFactory
import unnamed.report
import unnamed.straightDistanceTo

class FuelingLayerService(
    private val locationProvider: LocationProvider,
    private val map: MapView
) {
    /**
     * MainScope runs its coroutines on the main dispatcher, so the map calls inside the launched
     * load happen on the main thread.
     */
    private val scope = MainScope()
    private val mutex = Mutex()
    private var loadJob: Job? = null

    private var cachedStations: List<Station>? = null
    /**
     * True only after selectStation has shown a single station, and cleared by the refreshStations
     * call that restores the full list.
     */
    private var stationsShown = false

    // Loads the stations at most once; only a non-empty result is cached.
    private suspend fun loadStationsOnce(): List<Station>? {
        // Fast path without the lock; the second check inside the lock lets a caller that waited
        // on the mutex reuse the first caller's result instead of fetching again.
        cachedStations?.let { return it }
        return mutex.withLock {
            cachedStations?.let { return@withLock it }
            val response = fetchStationsFromServer()
            // A failed response or an empty list both give null and leave the cache empty, so the
            // next call tries the server again.
            val data = response.asSuccess()?.value?.takeIf { it.isNotEmpty() }
            if (data != null) {
                cachedStations = data
            }
            return@withLock data
        }
    }

    // Draws a line from the current location to the nearest station.
    private fun drawRouteToNearest(stations: List<Station>) {
        val location = locationProvider.lastLocation() ?: return
        // Stations without a location score Float.MAX_VALUE so any located station wins; if none
        // has a location, one is still picked and the null check below ends the method.
        val nearest = stations.minByOrNull { station ->
            station.location?.let { it.straightDistanceTo(LocationPointMapper.toPoint(location)) } ?: Float.MAX_VALUE
        } ?: return
        val stationPoint = nearest.location ?: return
        // The origin comes from the location through GeoPointMapper, while distances above were
        // measured with LocationPointMapper.
        val from = GeoPointMapper.toPoint(GeoPointMapper.fromLocation(location))
        map.showRoute(RouteFactory.create(Polyline(listOf(from, stationPoint))))
    }

    private suspend fun fetchStationsFromServer(): ApiResult<List<Station>> {
        val params = DriveNativeFeaturesPlugin.awaitConfig()
        return CoreService.request("/user_app/fueling/map", params, emptyMap())
            .toRequestBuilder()
            .fetchResponse(params) {
                // use closes the buffered body source once the JSON has been parsed or the error
                // body read.
                val result: ApiResult<FuelingMap> = CoreService.responseSource(this).buffer().use { source ->
                    if (isSuccessful) {
                        // Malformed JSON is reported and turned into null, which becomes
                        // Failure.InvalidBody carrying the response headers.
                        val fuelingMap = try {
                            CoreService.moshi
                                .adapter(FuelingMap::class.java)
                                .fromJson(JsonReader.of(source))
                        } catch (e: JsonEncodingException) {
                            AssertionError("json cast error", e).report()
                            null
                        } catch (e: JsonDataException) {
                            AssertionError("json cast error", e).report()
                            null
                        }
                        val meta = CoreService.responseInfo(this)
                        if (fuelingMap != null) {
                            ApiResult.Success(fuelingMap, meta)
                        } else {
                            ApiResult.Failure.InvalidBody(null, meta)
                        }
                    } else {
                        // A non-successful HTTP status is handed to readError together with the
                        // body.
                        CoreService.parseError(this, source)
                    }
                }
                when (result) {
                    is ApiResult.Success -> {
                        // A missing map or stations field becomes an empty list, which
                        // loadStationsOnce treats the same as a failure.
                        val stations = result.value.map?.stations ?: emptyList()
                        ApiResult.Success(stations, result.info)
                    }
                    is ApiResult.Failure -> result
                }
            }
    }

    fun hideStations() {
        loadJob?.cancel()
        loadJob = null
        stationsShown = false
        // Clearing the cache forces a server fetch on the next refreshStations.
        cachedStations = null
        if (map.stationsVisible) {
            map.stationsVisible = false
            map.refreshStations(emptyList())
        }
    }

    fun refreshStations() {
        // While stations are visible, refresh never fetches; it only swaps a single selected
        // station back to the full cached list, once.
        if (map.stationsVisible) {
            val cached = cachedStations
            if (stationsShown && cached != null) {
                stationsShown = false
                map.refreshStations(cached)
            }
            return
        }
        // Cancelling the previous load means only the latest launch can update the map.
        loadJob?.cancel()
        loadJob = scope.launch {
            val stations = loadStationsOnce()
            if (stations != null) {
                map.refreshStations(stations)
                // The route is drawn only when the layer was hidden before this load, so the
                // visibility flag must be set after this check.
                if (!map.stationsVisible) {
                    drawRouteToNearest(stations)
                }
                map.stationsVisible = true
            }
        }
    }

    fun selectStation(station: Station) {
        stationsShown = true
        map.stationsVisible = true
        map.refreshStations(listOf(station))
    }
}
