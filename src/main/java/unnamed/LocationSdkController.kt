/*
 * Runs the location SDK for the plugin: the input config picks the platform, fused and LBS sources
 * (InputSourceManager); their fixes, the ones Dart pushes and those of the external provider that
 * the map bridge registers go into the SDK, whose config follows the SDK config. Every output is
 * logged (ring buffer, accumulators, file) and published to LocationSdkExternalApi. Realtime
 * locations follow the provider set on LocationSdkExternalApi (a manual one, or this controller).
 * Spoofing detection runs while the controller lives. While the speed tracking config is enabled,
 * the hardware (OBD) speed samples go to the log writer, in chunks of its interval. dispose stops
 * all of this.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import ru.brarinor.flutter_location_sdk.LocationSdkExternalApi
import ru.yandex.taxi.common.optional.Optional
import ru.yandex.taxi.locationsdk.core.api.InputConfig
import ru.yandex.taxi.locationsdk.core.api.Location
import ru.yandex.taxi.locationsdk.core.api.LocationInputs
import ru.yandex.taxi.locationsdk.core.api.LocationSdk
import ru.yandex.taxi.locationsdk.spoofing_detector.SpoofingDetector

class LocationSdkController(
    private val sdk: LocationSdk,
    private val inputSourceManager: InputSourceManager,
    sdkConfigProvider: ConfigProvider<LocationSdk.SdkConfig>,
    inputConfigProvider: ConfigProvider<InputConfig>,
    speedTrackingConfigProvider: ConfigProvider<SpeedTrackingConfig>,
    externalLocationProvider: ExternalLocationProvider,
    private val locationLoggerProvider: LocationLoggerProvider,
    spoofingDetector: SpoofingDetector,
) : LocationProvider {
    private val disposables = CompositeDisposable()
    private val realtime = io.reactivex.subjects.BehaviorSubject.createDefault(Optional.empty<Location.OutputLocation>())

    init {
        disposables.add(sdkConfigProvider.observe().subscribe { sdk.config = it.orNull() })
        disposables.add(
            Observable.merge(
                inputConfigProvider.observe().switchMap { inputSourceManager.observe(it.orNull()) },
                externalLocationProvider.observe(),
                LocationSdkExternalApi.observeExternalLocations(),
            ).subscribe({ sdk.onInput(it) }, { inputSourceManager.logger.e("LocationSdkController", it) })
        )
        disposables.add(sdk.realtimeLocations().subscribe { location ->
            location.orNull()?.let { locationLoggerProvider.log(it) }
        })
        disposables.add(LocationSdkExternalApi.observeLastRealtimeLocation(this).subscribe { location ->
            realtime.onNext(location)
            location.orNull()?.let { LocationSdkExternalApi.get().publish(it) }
        })
        disposables.add(speedTrackingConfigProvider.observe().switchMap { optional ->
            val config = optional.orNull()?.takeIf { it.enabled } ?: return@switchMap Observable.empty<List<SpeedSample>>()
            val speeds = LocationSdkExternalApi.observeHardwareSpeed()
            config.intervalMs?.let { speeds.buffer(it, TimeUnit.MILLISECONDS).filter { chunk -> chunk.isNotEmpty() } } ?: speeds.map { listOf(it) }
        }.subscribe { locationLoggerProvider.logHardwareSpeed(it) })
        disposables.add(spoofingDetector.startDetection())
    }

    fun dispose() = disposables.dispose()

    override fun observeLastRealtimeLocation(): Observable<Optional<Location.OutputLocation>> = sdk.realtimeLocations()

    fun realtimeLocations(): Observable<Optional<Location.OutputLocation>> = realtime
    fun verifiedLocations(): Observable<Optional<Location.OutputLocation>> = sdk.verifiedLocations()
    fun allLocations(): Observable<List<Location>> = sdk.allLocations().map { it.values.toList() }

    val lastRealtimeLocation: Location.OutputLocation? get() = realtime.value?.orNull()
    val lastVerifiedLocation: Location.OutputLocation? get() = sdk.lastVerifiedLocation
    val lastRealtimeLocations: Map<LocationInputs, Location> get() = sdk.lastLocations
}
