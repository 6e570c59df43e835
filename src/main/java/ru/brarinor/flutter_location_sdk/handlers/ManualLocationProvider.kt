/*
 * Serves a configured manual location as the realtime location stream. A timer fires at once and
 * then every updateIntervalMs on the computation scheduler, and each tick builds a fresh location.
 */
package ru.brarinor.flutter_location_sdk.handlers

import android.os.SystemClock
import java.util.concurrent.TimeUnit
import ru.yandex.taxi.common.optional.Optional
import ru.yandex.taxi.locationsdk.core.api.Location
import ru.yandex.taxi.locationsdk.core.api.LocationInputs
import unnamed.LocationProvider
import io.reactivex.Observable
import io.reactivex.Scheduler
import unnamed.TimeProvider
import unnamed.wrap

internal class ManualLocationProvider(
    private val provider: LocationProvider,
    private val manualLocation: ManualLocationConfig,
    private val timeProvider: TimeProvider,
    private val computationScheduler: Scheduler
) : LocationProvider {

    private fun getLocation(): Location.OutputLocation {
        // Both timestamps are read on every call, so each emission is stamped with the moment it
        // was built and tagged as a manual input.
        return manualLocation.toOutputLocation(
            timeProvider.now(),
            SystemClock.elapsedRealtimeNanos(),
            LocationInputs.Custom.Manual
        )
    }

    override fun observeLastRealtimeLocation(): Observable<Optional<Location.OutputLocation>> {
        return Observable
            .interval(
                0,
                manualLocation.updateIntervalMs,
                TimeUnit.MILLISECONDS,
                computationScheduler
            )
            .map { getLocation().wrap() }
    }
}
