/*
 * Platform location sources: the fused provider of LocationManager as an Rx stream of SDK fixes
 * (mapped through AndroidLocationMapper), and the fused-client adapters (none here: Play services
 * and HMS location are not on this device, so LocationManager serves the fused requests).
 */
package unnamed

import android.content.Context
import android.location.LocationManager
import io.reactivex.Observable
import io.reactivex.Scheduler
import ru.brarinor.flutter_location_sdk.AndroidLocationMapper
import ru.yandex.taxi.locationsdk.core.api.Location
import ru.yandex.taxi.locationsdk.core.api.RequestConfig
import ru.yandex.taxi.locationsdk.locationprovider.android.AndroidFusedLocationProviderType
import ru.yandex.taxi.locationsdk.locationprovider.android.AndroidMobileServicesClientAdapter
import ru.yandex.taxi.locationsdk.support.android.observeProvider

class PlatformLocationSource(
    private val context: Context,
    private val mapper: AndroidLocationMapper,
    private val uiScheduler: Scheduler,
) {
    fun observeFused(config: RequestConfig.Fused): Observable<Location.InputLocation.AndroidLocation> =
        context.getSystemService(LocationManager::class.java)!!
            .observeProvider(LocationManager.FUSED_PROVIDER, config.intervalMs, config.minDistanceM)
            .subscribeOn(uiScheduler)
            .flatMapMaybe { mapper.map(it) }
}

object PlatformLocationSourceFactory {
    @Suppress("UNUSED_PARAMETER")
    fun create(context: Context, logger: SdkLogger, androidLocationMapper: AndroidLocationMapper, timeProvider: TimeProvider, uiScheduler: Scheduler) =
        PlatformLocationSource(context, androidLocationMapper, uiScheduler)

    @Suppress("UNUSED_PARAMETER")
    fun createAvailabilityChecker(context: Context, logger: SdkLogger):
        Map<AndroidFusedLocationProviderType.MobileServicesClient, AndroidMobileServicesClientAdapter> = emptyMap()
}
