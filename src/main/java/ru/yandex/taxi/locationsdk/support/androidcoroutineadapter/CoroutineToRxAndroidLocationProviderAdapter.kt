/*
 * Bridges the coroutine Flow of AndroidLocationProvider into RxJava Observables. Each public
 * method builds a request with LocationRequests and maps every platform Location to an
 * InputLocation.AndroidLocation. Failed mappings are logged and dropped. The Flow is collected on
 * computationDispatcher, and results are delivered on computationScheduler.
 */
package ru.yandex.taxi.locationsdk.support.androidcoroutineadapter

import io.reactivex.Observable
import io.reactivex.Scheduler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.rx2.asObservable
import ru.yandex.taxi.locationsdk.core.api.Location
import ru.yandex.taxi.locationsdk.core.api.LocationInputs
import ru.yandex.taxi.locationsdk.core.api.RequestConfig
import ru.yandex.taxi.locationsdk.locationprovider.android.AndroidLocationProvider
import unnamed.LocationMapper
import unnamed.LocationRequests
import unnamed.SdkLogger
import unnamed.SpoofingDetector
import unnamed.TimeProvider

class CoroutineToRxAndroidLocationProviderAdapter(
    private val provider: AndroidLocationProvider,
    private val spoofingDetector: SpoofingDetector?,
    private val computationDispatcher: CoroutineDispatcher,
    private val computationScheduler: Scheduler,
    private val timeProvider: TimeProvider,
    private val log: SdkLogger
) {

    /**
     * Catches any Throwable from LocationMapper and returns null, so mapNotNull skips that one bad
     * fix instead of letting the error end the whole stream.
     */
    private fun toAndroidLocation(location: android.location.Location): Location.InputLocation.AndroidLocation? {
        return try {
            LocationMapper.toInputLocation(location, timeProvider, spoofingDetector)
        } catch (t: Throwable) {
            log.e(
                TAG,
                t
            )
            null
        }
    }


    /**
     * Single-request variant: config and type together select the request through
     * LocationRequests.forSingle.
     */
    fun getAndroidLocationObservable(
        type: LocationInputs.Android.Type,
        config: RequestConfig.Single
    ): Observable<Location.InputLocation.AndroidLocation> {
        // asObservable collects the flow on computationDispatcher, then observeOn moves downstream
        // emissions onto computationScheduler.
        return provider.requestLocationUpdates(LocationRequests.forSingle(config, type))
            .mapNotNull { location -> toAndroidLocation(location) }
            .asObservable(computationDispatcher)
            .observeOn(computationScheduler)
    }

    /**
     * Runs the same pipeline as the single variant, but builds the request with
     * LocationRequests.forFused, which takes no type.
     */
    fun getFusedLocationObservable(config: RequestConfig.Fused): Observable<Location.InputLocation.AndroidLocation> {
        return provider.requestLocationUpdates(LocationRequests.forFused(config))
            .mapNotNull { location -> toAndroidLocation(location) }
            .asObservable(computationDispatcher)
            .observeOn(computationScheduler)
    }

    companion object {
        private const val TAG = "CoroutineToRxAndroidLocationProvider"
    }
}
