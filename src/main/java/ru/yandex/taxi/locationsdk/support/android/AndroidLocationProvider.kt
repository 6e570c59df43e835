/*
 * Fixes of Android's LocationManager as Rx streams: observeProvider() registers a listener for one
 * provider while subscribed; AndroidLocationProvider maps them to the SDK's fixes.
 */
package ru.yandex.taxi.locationsdk.support.android

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import io.reactivex.Observable
import io.reactivex.Scheduler
import ru.brarinor.flutter_location_sdk.AndroidLocationMapper
import ru.yandex.taxi.locationsdk.core.api.LocationInputs
import ru.yandex.taxi.locationsdk.core.api.RequestConfig
import unnamed.SdkLogger
import unnamed.TimeProvider

/**
 * requestLocationUpdates needs a location permission that is not checked here; without it the
 * platform throws, and Observable.create turns that exception into onError.
 */
@Suppress("MissingPermission")
fun LocationManager.observeProvider(provider: String, intervalMs: Long, minDistanceM: Float): Observable<Location> =
    Observable.create { emitter ->
        val listener = LocationListener { emitter.onNext(it) }
        // With the main looper, the listener, and so emitter.onNext, runs on the main thread.
        requestLocationUpdates(provider, intervalMs, minDistanceM, listener, Looper.getMainLooper())
        // Disposing the subscription removes the listener, so platform updates stop once no one is
        // subscribed.
        emitter.setCancellable { removeUpdates(listener) }
    }

class AndroidLocationProvider(
    private val mapper: AndroidLocationMapper,
    @Suppress("UNUSED_PARAMETER") timeProvider: TimeProvider,
    private val context: Context,
    private val uiScheduler: Scheduler,
    private val logger: SdkLogger,
) {
    /**
     * Registration happens on uiScheduler; each platform fix goes through the mapper, and a fix it
     * maps to an empty Maybe is dropped.
     */
    fun observeLocations(type: LocationInputs.Android.Type, config: RequestConfig.Single) =
        context.getSystemService(LocationManager::class.java)!!
            .observeProvider(type.provider, config.intervalMs, config.minDistanceM)
            .subscribeOn(uiScheduler)
            .doOnSubscribe { logger.info("Android location updates", "provider" to type.provider) }
            .flatMapMaybe { mapper.map(it) }
}
