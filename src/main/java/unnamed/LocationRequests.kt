/*
 * The coroutine provider's requests for the SDK's request configs.
 */
package unnamed

import kotlin.time.Duration.Companion.milliseconds
import ru.yandex.taxi.locationsdk.core.api.LocationInputs
import ru.yandex.taxi.locationsdk.core.api.RequestConfig
import ru.yandex.taxi.locationsdk.locationprovider.android.AndroidLocationProviderType
import ru.yandex.taxi.locationsdk.locationprovider.android.AndroidLocationUpdatesRequest

object LocationRequests {
    /**
     * highAccuracy true asks for HIGH_ACCURACY; otherwise the request uses
     * BALANCED_POWER_ACCURACY.
     */
    private fun RequestConfig.quality() =
        if (highAccuracy) AndroidLocationUpdatesRequest.Quality.HIGH_ACCURACY else AndroidLocationUpdatesRequest.Quality.BALANCED_POWER_ACCURACY

    /**
     * The provider type is matched by enum constant name, so the input type's name must exist in
     * AndroidLocationProviderType, or valueOf throws IllegalArgumentException. An intervalMs of
     * 1000 becomes a one-second Duration.
     */
    fun forSingle(config: RequestConfig.Single, type: LocationInputs.Android.Type) = AndroidLocationUpdatesRequest(
        providerType = AndroidLocationProviderType.valueOf(type.name),
        interval = config.intervalMs.milliseconds,
        minDistanceM = config.minDistanceM,
        quality = config.quality(),
    )

    /**
     * Same mapping as forSingle, except the provider is always FUSED.
     */
    fun forFused(config: RequestConfig.Fused) = AndroidLocationUpdatesRequest(
        providerType = AndroidLocationProviderType.FUSED,
        interval = config.intervalMs.milliseconds,
        minDistanceM = config.minDistanceM,
        quality = config.quality(),
    )
}
