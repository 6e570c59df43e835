/*
 * Which inputs the SDK listens to: LocationManager providers with their request, the fused
 * provider, LBS lookups at an interval; useCoroutines picks the coroutine-based platform path.
 */
package ru.yandex.taxi.locationsdk.core.api

data class InputConfig(
    val android: Map<LocationInputs.Android.Type, RequestConfig.Single> = emptyMap(),
    val fused: RequestConfig.Fused? = null,
    val lbsIntervalMs: Long? = null,
    val useCoroutines: Boolean = false,
)
