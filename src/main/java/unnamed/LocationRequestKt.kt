/*
 * Converts a fused-provider location config into a Play services LocationRequest, mapping the
 * priority enum to its platform constant and using intervalMillis as the base interval.
 */
package unnamed

import com.google.android.gms.location.LocationRequest
import ru.yandex.taxi.locationsdk.core.api.FusedPriority
import ru.yandex.taxi.locationsdk.core.api.LocationRequestConfig

fun LocationRequestConfig.Fused.asLocationRequest(): LocationRequest {
    return buildLocationRequest()
}

private fun LocationRequestConfig.Fused.buildLocationRequest(): LocationRequest {
    val request = LocationRequest.Builder(priority().toLocationRequestPriority(), intervalMillis())
      .apply {
          // Optional settings are applied only when non-null, so an absent value leaves the
          // builder's default.
          minDistanceMeters()?.let { setMinUpdateDistanceMeters(it.toFloat()) }
          minUpdateIntervalMillis()?.let { i(it.toLong()) }
      }

    return request
      .build()
}

@Suppress("KotlinConstantConditions")
private fun FusedPriority.toLocationRequestPriority(): Int {
    // The when is exhaustive, so a new FusedPriority constant breaks compilation here.
    return when (this) {
        FusedPriority.BALANCED -> LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
        FusedPriority.HIGH_ACCURACY -> LocationRequest.PRIORITY_HIGH_ACCURACY
        FusedPriority.LOW_POWER -> LocationRequest.PRIORITY_LOW_POWER
        FusedPriority.NO_POWER -> LocationRequest.PRIORITY_NO_POWER
    }
}
