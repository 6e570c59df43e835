/*
 * How often a platform source is asked for fixes: Single for one LocationManager provider, Fused
 * for the fused one.
 */
package ru.yandex.taxi.locationsdk.core.api

sealed class RequestConfig {
    abstract val intervalMs: Long
    abstract val minDistanceM: Float
    abstract val highAccuracy: Boolean

    data class Single(
        override val intervalMs: Long,
        override val minDistanceM: Float = 0f,
        override val highAccuracy: Boolean = true,
    ) : RequestConfig()

    data class Fused(
        override val intervalMs: Long,
        override val minDistanceM: Float = 0f,
        override val highAccuracy: Boolean = true,
    ) : RequestConfig()
}
