/*
 * The location SDK's engine. Each input fix is kept as the last one of its input; the strategy of
 * the current SdkConfig (without one: every fix) decides whether it becomes the realtime output.
 * Outputs run strictly forward in time (an older fix than the last output is dropped). A realtime
 * output that is not spoofed and comes from a platform or LBS input is also verified.
 */
package ru.yandex.taxi.locationsdk.core.api

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import ru.yandex.taxi.common.optional.Optional
import ru.yandex.taxi.locationsdk.core.time.TimestampSelector
import unnamed.SdkLogger
import unnamed.TimeProvider

class LocationSdk internal constructor(
    private val logger: SdkLogger,
    private val timeProvider: TimeProvider,
) {
    data class SdkConfig(val strategy: Strategy?)

    @Volatile
    var config: SdkConfig? = null

    private val lastByInput = LinkedHashMap<LocationInputs, Location>()
    private val realtime = BehaviorSubject.createDefault(Optional.empty<Location.OutputLocation>())
    private val verified = BehaviorSubject.createDefault(Optional.empty<Location.OutputLocation>())
    private val all = BehaviorSubject.createDefault(emptyMap<LocationInputs, Location>())

    fun realtimeLocations(): Observable<Optional<Location.OutputLocation>> = realtime
    fun verifiedLocations(): Observable<Optional<Location.OutputLocation>> = verified
    fun allLocations(): Observable<Map<LocationInputs, Location>> = all
    val lastRealtimeLocation get() = realtime.value?.orNull()
    val lastVerifiedLocation get() = verified.value?.orNull()
    val lastLocations: Map<LocationInputs, Location> get() = all.value ?: emptyMap()

    @Synchronized
    fun onInput(location: Location.InputLocation) {
        val input = location.type as LocationInputs
        lastByInput[input] = location
        all.onNext(LinkedHashMap(lastByInput))
        val selected = select(location) ?: return
        val last = realtime.value?.orNull()
        if (last != null && TimestampSelector.Monotonic.compare(selected.timestamp, last.timestamp) <= 0) return
        val output = selected.toOutput()
        realtime.onNext(Optional.of(output))
        if (selected.isSpoofed != true && input !is LocationInputs.Input.External && input != LocationInputs.Custom.Manual) {
            verified.onNext(Optional.of(output))
        }
        logger.info("Output location", "input" to input.toString(), "lat" to "${output.latDegrees}", "lon" to "${output.lonDegrees}")
    }

    private fun select(location: Location.InputLocation): Location.InputLocation? {
        return when (val strategy = config?.strategy) {
            null -> location
            is Strategy.EstimatedLocations -> location.takeIf {
                it.type in strategy.primaryGroup && !(strategy.checkSpoofing && it.isSpoofed == true)
            }
            is Strategy.OnJumpOrDivergence.SelectByAccuracy -> {
                val newest = lastByInput.values.maxOf { it.actualityTimestampNs }
                val fresh = lastByInput.values.filterIsInstance<Location.InputLocation>()
                    .filter { newest - it.actualityTimestampNs <= strategy.locationTimeoutMs * 1_000_000 }
                (listOf(strategy.primaryGroup) + strategy.alternativeGroups).firstNotNullOfOrNull { group ->
                    fresh.filter { it.type in group }.minByOrNull { it.accuracyHorizontalM ?: Float.MAX_VALUE }
                }
            }
        }
    }

    private fun Location.InputLocation.toOutput() = Location.OutputLocation(
        latDegrees, lonDegrees, altitudeM, accuracyHorizontalM, accuracyVerticalM,
        timeProvider.nowNs(), actualityTimestampNs, type, bearingDegrees, speedMS,
    )
}
