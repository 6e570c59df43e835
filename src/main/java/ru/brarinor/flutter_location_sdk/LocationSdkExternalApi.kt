/*
 * The location SDK's entry point for code outside the plugin. get() gives the output locations:
 * each location published there reaches every subscriber, in the order they subscribed, until its
 * subscription is cancelled. The location provider (the SDK, or a manual one) decides the realtime
 * locations; the external location provider (the map bridge's) and the hardware speed provider
 * feed the SDK.
 */
package ru.brarinor.flutter_location_sdk

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.CopyOnWriteArrayList
import ru.yandex.taxi.common.optional.Optional
import ru.yandex.taxi.locationsdk.core.api.Location
import unnamed.HardwareSpeedProvider
import unnamed.LocationProvider
import unnamed.LocationSubscription
import unnamed.SpeedSample

object LocationSdkExternalApi {
    private val outputLocations = OutputLocations()
    private val locationProvider = BehaviorSubject.createDefault(Optional.empty<LocationProvider>())
    private val externalLocationProvider = BehaviorSubject.createDefault(Optional.empty<ExternalLocationProvider>())
    private val hardwareSpeedProvider = BehaviorSubject.createDefault(Optional.empty<HardwareSpeedProvider>())

    fun get(): OutputLocations = outputLocations

    fun instance(): LocationSdkExternalApi = this

    fun setLocationProvider(provider: LocationProvider?) = locationProvider.onNext(Optional.ofNullable(provider))

    /** The set provider's realtime locations, or [default]'s while none is set. */
    fun observeLastRealtimeLocation(default: LocationProvider): Observable<Optional<Location.OutputLocation>> =
        locationProvider.switchMap { (it.orNull() ?: default).observeLastRealtimeLocation() }

    fun observeOutputLocations(): Observable<Location.OutputLocation> = outputLocations.subject

    fun setExternalLocationProvider(provider: ExternalLocationProvider?) =
        externalLocationProvider.onNext(Optional.ofNullable(provider))

    fun observeExternalLocations(): Observable<Location.InputLocation.ExternalLocation> =
        externalLocationProvider.switchMap { it.orNull()?.observeExternalLocations() ?: Observable.empty() }

    fun setHardwareSpeedProvider(provider: HardwareSpeedProvider?) = hardwareSpeedProvider.onNext(Optional.ofNullable(provider))

    fun observeHardwareSpeed(): Observable<SpeedSample> =
        hardwareSpeedProvider.switchMap { it.orNull()?.observeHardwareSpeed() ?: Observable.empty() }

    interface ExternalLocationProvider {
        fun observeExternalLocations(): Observable<Location.InputLocation.ExternalLocation>
    }

    class OutputLocations {
        private val subscribers = CopyOnWriteArrayList<(Location.OutputLocation) -> Unit>()
        internal val subject = PublishSubject.create<Location.OutputLocation>()

        fun subscribe(subscriber: (Location.OutputLocation) -> Unit): LocationSubscription {
            subscribers.add(subscriber)
            return object : LocationSubscription {
                override fun cancel() {
                    subscribers.remove(subscriber)
                }
            }
        }

        fun publish(location: Location.OutputLocation) {
            subscribers.forEach { it(location) }
            subject.onNext(location)
        }
    }
}
