/*
 * The SDK's input sources. InputSourceProvider hands out the stream of one input: a
 * LocationManager provider (Rx, or the coroutine-based provider when the config says so), the
 * fused provider, LBS lookups. InputSourceManager merges the inputs an InputConfig names.
 */
package unnamed

import io.reactivex.Observable
import ru.yandex.taxi.locationsdk.core.api.InputConfig
import ru.yandex.taxi.locationsdk.core.api.Location
import ru.yandex.taxi.locationsdk.core.api.LocationInputs
import ru.yandex.taxi.locationsdk.core.api.RequestConfig
import ru.yandex.taxi.locationsdk.support.android.AndroidLocationProvider
import ru.yandex.taxi.locationsdk.support.androidcoroutineadapter.CoroutineToRxAndroidLocationProviderAdapter
import ru.yandex.taxi.locationsdk.support.yandexlbs.impl.BatchLbsLocationProviderImpl

/**
 * Picks the provider behind each kind of input. The coroutine adapter is Lazy, so it is created
 * only when a request with useCoroutines first asks for it.
 */
class InputSourceProvider(
    private val platformLocationSource: PlatformLocationSource,
    private val androidLocationProvider: AndroidLocationProvider,
    private val batchLbsLocationProvider: BatchLbsLocationProviderImpl,
    private val coroutineAdapterProvider: Lazy<CoroutineToRxAndroidLocationProviderAdapter>,
) {
    /**
     * With useCoroutines true the stream comes from the coroutine adapter; with false it comes
     * from the Rx AndroidLocationProvider.
     */
    fun android(type: LocationInputs.Android.Type, config: RequestConfig.Single, useCoroutines: Boolean): Observable<out Location.InputLocation> =
        if (useCoroutines) coroutineAdapterProvider.value.getAndroidLocationObservable(type, config)
        else androidLocationProvider.observeLocations(type, config)

    fun fused(config: RequestConfig.Fused, useCoroutines: Boolean): Observable<out Location.InputLocation> =
        if (useCoroutines) coroutineAdapterProvider.value.getFusedLocationObservable(config)
        else platformLocationSource.observeFused(config)

    fun lbs(intervalMs: Long): Observable<out Location.InputLocation> = batchLbsLocationProvider.observeLocations(intervalMs)
}

class InputSourceManager(private val provider: InputSourceProvider, val logger: SdkLogger) {
    fun observe(config: InputConfig?): Observable<Location.InputLocation> {
        // A null config gives a stream that completes at once with no locations.
        if (config == null) return Observable.empty()
        // Gives one source per android entry, plus fused and LBS sources only when they are set.
        // For example, two android entries with fused set and lbsIntervalMs null give three
        // sources.
        val sources = config.android.map { (type, request) -> provider.android(type, request, config.useCoroutines) } +
            listOfNotNull(
                config.fused?.let { provider.fused(it, config.useCoroutines) },
                config.lbsIntervalMs?.let { provider.lbs(it) },
            )
        // The config is logged when observe is called, not when the merged stream is subscribed.
        logger.info("Input sources", "config" to config.toString())
        // Each source's items are cast to InputLocation. A source's error is logged and replaced
        // by an empty stream, so that source simply ends while the merge and the other sources
        // keep emitting.
        return Observable.merge(sources.map { source ->
            source.map { it as Location.InputLocation }.onErrorResumeNext { error: Throwable ->
                logger.e("InputSourceManager", error)
                Observable.empty()
            }
        })
    }
}
