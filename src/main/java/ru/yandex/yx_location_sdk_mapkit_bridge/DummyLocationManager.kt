/*
 * Routes locations and speed readings into MapKit's dummy location provider. Locations pushed with
 * pushLocation always pass through. After setEnabled(true), output locations from the location SDK
 * are merged in. Locations that LocationMapper.isValid rejects are published as text on
 * invalidLocations. Valid ones are paired with the latest hardware speed sample and forwarding
 * mode, then converted by LocationMapper. All state lives in Rx subjects, so setEnabled,
 * setSpeedForwardingMode and emitSpeed affect the next location that arrives rather than past
 * ones.
 */
package ru.yandex.yx_location_sdk_mapkit_bridge

import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.car_info.SpeedEvent
import com.yandex.mapkit.car_info.SpeedValue
import com.yandex.mapkit.location.Location
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import ru.yandex.taxi.common.optional.Optional
import ru.yandex.taxi.common.optional.filterPresent
import ru.yandex.taxi.locationsdk.core.api.Location.OutputLocation
import ru.brarinor.flutter_location_sdk.LocationSdkExternalApi
import ru.brarinor.flutter_yandex_mapkit.external_api.YandexMapkitExternalApi
import unnamed.HardwareSpeedProvider
import unnamed.LocationMapper
import unnamed.SpeedOptionals
import unnamed.SpeedSample
import unnamed.SpeedUnits
import unnamed.Timestamps

class DummyLocationManager {
    
    /**
     * Created on first use without synchronization. US symbols keep the decimal separator a dot,
     * and up to six fraction digits are kept with none forced, so 55.7512345678 prints as
     * "55.751235" and 37.0 as "37".
     */
    private val formatter: DecimalFormat by lazy(LazyThreadSafetyMode.NONE) {
        DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.US)).apply {
            maximumFractionDigits = 6
        }
    }
    /**
     * Starts false, so SDK output is not forwarded until setEnabled(true). Being a
     * BehaviorSubject, it hands its current value to every new subscriber of
     * observeDummyLocations.
     */
    private val dummyEnabled = BehaviorSubject.createDefault(false)
    /**
     * Needs a starting value because withLatestFrom drops locations until every other source has
     * emitted once.
     */
    private val speedForwardingMode = BehaviorSubject.createDefault(SpeedForwardingMode.defaultMode)
    private val locationSubject = PublishSubject.create<Location>()
    /**
     * Starts empty for the same withLatestFrom reason: without it, output locations would be
     * dropped until the first speed reading.
     */
    private val hardwareSpeedSubject =
        BehaviorSubject.createDefault<Optional<SpeedSample>>(Optional.empty())
    /**
     * A PublishSubject, so descriptions emitted while nobody listens are lost.
     */
    private val invalidLocationsSubject = PublishSubject.create<String>()

    /**
     * Resolved on the first emitSpeed call with a non-null speed.
     */
    private val carInfoReceiver by lazy(LazyThreadSafetyMode.NONE) {
        MapKitFactory.getInstance().carInfoReceiver()
    }

    val invalidLocations: Observable<String>
        get() = invalidLocationsSubject

    /**
     * Exposes only present samples. A null speed emits nothing here, but it still clears the speed
     * used when building MapKit locations.
     */
    val hardwareSpeedProvider: HardwareSpeedProvider = object : HardwareSpeedProvider {
        override fun observeHardwareSpeed(): Observable<SpeedSample> {
            return hardwareSpeedSubject.filterPresent()
        }
    }

    private val dummyLocationProvider = object : YandexMapkitExternalApi.DummyLocationProvider {
        override fun observeDummyLocations(): Observable<Location> {
            // switchMap drops the previous inner subscription on every toggle. When enabled, SDK
            // output is merged with pushed locations; when disabled, only pushed locations flow.
            return dummyEnabled
                .switchMap { enabled ->
                    if (enabled) {
                        Observable.merge(observeOutputLocationsForMapkit(), locationSubject)
                    } else {
                        locationSubject
                    }
                }
        }
    }

    fun setEnabled(enabled: Boolean) {
        dummyEnabled.onNext(enabled)
    }

    fun setSpeedForwardingMode(mode: SpeedForwardingMode) {
        speedForwardingMode.onNext(mode)
    }

    /**
     * With useDummy false, takeIf yields null and the provider is removed from MapKit.
     */
    fun setUseDummyProvider(useDummy: Boolean) {
        YandexMapkitExternalApi.setDummyLocationProvider(dummyLocationProvider.takeIf { useDummy })
    }

    fun pushLocation(location: Location) {
        locationSubject.onNext(location)
    }

    /**
     * A null speed publishes an empty optional, so later MapKit locations carry no hardware speed,
     * and it leaves the car info receiver untouched.
     */
    fun emitSpeed(speedMS: Double?, timestampMillis: Long = System.currentTimeMillis()) {
        val sample = speedMS?.let { SpeedSample(timestampMillis, SpeedUnits.fromMps(it)) }
        hardwareSpeedSubject.onNext(SpeedOptionals.toOptional(sample))
        
        if (speedMS != null) {
            // The same value is passed as both arguments of SpeedEvent.
            val carSpeed = SpeedValue(speedMS, null)
            val event = SpeedEvent(carSpeed, carSpeed)
            carInfoReceiver.onSpeedEvent(event)
        }
    }

    /**
     * Builds one comma-separated line, with missing optional fields rendered as "null". For
     * example, lat 55.75, lon 37.6, horizontal accuracy 5.0 and nothing else ends in
     * "55.75,37.6,accH=5,accV=null,b=null,s=null".
     */
    private fun formatLocation(location: OutputLocation): String {
        fun format(value: Float?): String? = value?.let { formatter.format(it) }

        val provider = location.inputType?.typeName()
        val timestamp = Timestamps.toMillis(location.actualityTimestampNs)
        val lat = formatter.format(location.latDegrees)
        val lon = formatter.format(location.lonDegrees)
        val accuracyH = format(location.accuracyHorizontalM)
        val accuracyV = format(location.accuracyVerticalM)
        val bearing = format(location.bearingDegrees)
        val speed = format(location.speedMS)
        return "$provider,$timestamp,$lat,$lon," +
                "accH=$accuracyH,accV=$accuracyV," +
                "b=$bearing,s=$speed"
    }

    private fun publishDescription(location: OutputLocation) {
        // Any exception from formatting becomes a fixed text. The stream still gets exactly one
        // entry per invalid location, and the Rx chain is not terminated by an error.
        val description = runCatching { formatLocation(location) }
            .getOrElse { "DESCRIPTION ERROR" }
        invalidLocationsSubject.onNext(description)
    }

    /**
     * Each location is paired with its isValid result, so the check runs once per location and
     * feeds both the report and the filter.
     */
    private fun observeOutputLocationsForMapkit(): Observable<Location> {
        // Invalid locations are reported as text and are not forwarded to MapKit.
        val basedOnLatestOutputLocation =
            LocationSdkExternalApi.observeOutputLocations()
                .map { location -> location to LocationMapper.isValid(location) }
                .doOnNext { (location, isValid) ->
                    if (!isValid) {
                        publishDescription(location)
                    }
                }
                .filter { (_, isValid) -> isValid }
                .map { (location, _) -> location }

        // Output is driven only by new locations; changes to speed or mode alone emit nothing and
        // just apply to the next location.
        return basedOnLatestOutputLocation.withLatestFrom(
            hardwareSpeedSubject,
            speedForwardingMode
        ) { location, hardSpeed, forwardingMode ->
            hardSpeed
                .let(SpeedOptionals::orNull)
                .let { speed -> LocationMapper.toMapkitLocation(location, speed, forwardingMode) }
        }
    }
}
