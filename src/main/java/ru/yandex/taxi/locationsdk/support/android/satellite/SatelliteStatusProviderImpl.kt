/*
 * Exposes satellite status as an RxJava Observable created from a SatelliteStatusOnSubscribe over
 * the LocationManager, and caches each emitted ItemsSource so currentState can return it
 * synchronously.
 */
package ru.yandex.taxi.locationsdk.support.android.satellite

import android.location.LocationManager
import io.reactivex.Observable
import io.reactivex.Scheduler
import unnamed.ItemsSource
import unnamed.SatelliteStatusOnSubscribe
import unnamed.SdkLogger
import unnamed.StateSource

class SatelliteStatusProviderImpl(
        private val locationManager: LocationManager,
        private val logger: SdkLogger,
        private val uiScheduler: Scheduler
) : StateSource {

    /**
     * Null until some subscribed observeStatus stream emits; nothing resets it after
     * unsubscription, so it keeps the last value seen.
     */
    private var lastStatus: ItemsSource? = null

    override val currentState: ItemsSource?
        get() = lastStatus

    override fun observeStatus(): Observable<ItemsSource> {
        // remember the latest status so it can be read through currentState
        return createStatusObservable(locationManager, logger).doOnNext { gnssStatus -> lastStatus = gnssStatus }
    }

    private fun createStatusObservable(locationManager: LocationManager, logger: SdkLogger): Observable<ItemsSource> {
        // subscribeOn makes the SatelliteStatusOnSubscribe run on uiScheduler whenever the
        // observable is subscribed.
        return Observable.create(SatelliteStatusOnSubscribe(locationManager, logger))
                .subscribeOn(uiScheduler)
    }
}
