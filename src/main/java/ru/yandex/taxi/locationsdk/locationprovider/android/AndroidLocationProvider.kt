/*
 * Turns an AndroidLocationUpdatesRequest into a flow of Android Location fixes. The pipeline can
 * merge the request with a passive-quality copy, routes each through a selected mobile services
 * adapter or the LocationManager adapter, adds timeout restarts, filters and logs discarded fixes
 * against elapsed-realtime time, then buffers without limit on the computation dispatcher. Fused
 * requests take the first available backend in the request's preference order.
 */
package ru.yandex.taxi.locationsdk.locationprovider.android

import android.content.Context
import android.location.Location
import android.os.SystemClock
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.merge
import ru.yandex.taxi.locationsdk.locationprovider.android.impl.AndroidDiscardedLocationFiltrationAndLogging
import ru.yandex.taxi.locationsdk.locationprovider.android.impl.LocationManagerAdapter
import ru.yandex.taxi.locationsdk.locationprovider.android.util.FlowUtil
import unnamed.SdkLogger

class AndroidLocationProvider(
    private val context: Context,
    private val computationDispatcher: CoroutineDispatcher,
    private val log: SdkLogger,
    private val mobileServicesAdapters: Map<
            AndroidFusedLocationProviderType.MobileServicesClient,
            AndroidMobileServicesClientAdapter
            >
) {

    /**
     * Created on first use, so it is built only once a request or availability check reaches the
     * LocationManager path.
     */
    private val locationManagerAdapter by lazy { LocationManagerAdapter(context, log) }

    /**
     * Read fresh on each access; the filter gets it as a reference, so it sees the clock at each
     * check, not when the pipeline was built.
     */
    private val nowElapsedRealtimeNs: Long
        get() = SystemClock.elapsedRealtimeNanos()

    /**
     * Any exception from an availability check is logged and counted as unavailable, so selection
     * moves on to the next backend instead of failing. A client with no registered adapter is also
     * unavailable.
     */
    private fun isProviderAvailable(fusedProvider: AndroidFusedLocationProviderType): Boolean = runCatching {
        when (fusedProvider) {
            is AndroidFusedLocationProviderType.MobileServicesClient ->
                mobileServicesAdapters[fusedProvider]?.isAvailable() ?: false
            AndroidFusedLocationProviderType.LocationManagerType ->
                locationManagerAdapter.isProviderAvailable(AndroidLocationProviderType.FUSED)
        }
    }.onFailure { cause -> log.e(TAG, cause) }.getOrDefault(false)

    /**
     * Only FUSED requests go through backend selection; GPS, NETWORK and PASSIVE go straight to
     * the LocationManager adapter. With no fused backend available, or no adapter for the chosen
     * client, the result is an empty flow, not an error.
     */
    private fun requestFromProvider(request: AndroidLocationUpdatesRequest): Flow<Location> {
        if (request.providerType == AndroidLocationProviderType.FUSED) {
            val fusedProvider = selectFirstAvailable(request.fusedProviderPreferenceOrder)
            log.info(
                "Selecting fused provider",
                "selected" to "$fusedProvider",
                "request" to "$request"
            )
            when (fusedProvider) {
                is AndroidFusedLocationProviderType.MobileServicesClient ->
                    return mobileServicesAdapters[fusedProvider]?.requestLocation(request.toFusedClientRequest())
                        ?: emptyFlow()
                AndroidFusedLocationProviderType.LocationManagerType -> Unit // handle below
                null -> return emptyFlow()
            }
        }
        return locationManagerAdapter.requestUpdates(request.toLocationManagerRequest())
    }

    /**
     * The passive copy is added only when requested, when neither provider type nor quality is
     * already passive, and when an interval is set. Both copies go through requestFromProvider and
     * thus the same backend selection.
     */
    @Throws(SecurityException::class, IllegalStateException::class)
    private fun requestWithPassiveFallback(
        request: AndroidLocationUpdatesRequest
    ): Flow<Location> = if (
        request.includePassive && request.providerType != AndroidLocationProviderType.PASSIVE &&
        request.interval != null && request.quality != AndroidLocationUpdatesRequest.Quality.PASSIVE
    ) {
        val passiveRequest = request.copy(quality = AndroidLocationUpdatesRequest.Quality.PASSIVE)
        // Skip consecutive equivalent locations coming from both requests
        merge(requestFromProvider(request), requestFromProvider(passiveRequest))
            .distinctUntilChanged(::areSameLocation)
    } else {
        requestFromProvider(request)
    }

    /**
     * A null order means the default list; backends are checked in order until the first available
     * one, and null comes back when none is.
     */
    private fun selectFirstAvailable(
        order: List<AndroidFusedLocationProviderType>?
    ): AndroidFusedLocationProviderType? =
        (order ?: AndroidLocationUpdatesRequest.defaultFusedProviders).firstOrNull(::isProviderAvailable)

    /**
     * Restarts the flow on timeout if [restart] is set.
     */
    private fun Flow<Location>.applyRestart(
        restart: AndroidLocationUpdatesRequest.RestartOnTimeout?
    ) = if (restart != null) {
        with(FlowUtil) { retryOnTimeoutWithDelay(restart.effectiveTimeout, restart.delay.inWholeMilliseconds) }
    } else {
        this
    }

    /**
     * Declaratively requests initial device location and updates if needed, based on passed [request].
     * Returns [Flow]<[Location]> with the results
     */
    @Throws(SecurityException::class, IllegalStateException::class)
    fun requestLocationUpdates(
        request: AndroidLocationUpdatesRequest
    ): Flow<Location> = requestWithPassiveFallback(request)
        .applyRestart(request.restartOnTimeout)
        .filterAndLogDiscarded(request)
        .buffer(Channel.UNLIMITED) // Should not ever drop any native location update
        .flowOn(computationDispatcher) // Request all heavy operations on separate thread/dispatcher

    /**
     * Runs after applyRestart, so fixes from every restarted attempt are filtered and logged,
     * using the request's provider type and discard config.
     */
    private fun Flow<Location>.filterAndLogDiscarded(request: AndroidLocationUpdatesRequest) =
        with(AndroidDiscardedLocationFiltrationAndLogging) {
            filterAndLogDiscarded(
                providerType = request.providerType,
                config = request.discardConfig,
                log = log,
                getNowElapsedRealtimeNs = { nowElapsedRealtimeNs }
            )
        }

    private companion object {

        private const val TAG = "AndroidLocationProvider"
    }
}
