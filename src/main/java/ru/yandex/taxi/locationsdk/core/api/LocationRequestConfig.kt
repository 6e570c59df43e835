/*
 * A request to the fused provider as LocationRequestKt turns it into Play services' request: its
 * priority, interval and the optional minimum distance and minimum update interval.
 */
package ru.yandex.taxi.locationsdk.core.api

enum class FusedPriority { BALANCED, HIGH_ACCURACY, LOW_POWER, NO_POWER }

object LocationRequestConfig {
    class Fused(
        private val priority: FusedPriority,
        private val intervalMillis: Long,
        private val minDistanceMeters: Double? = null,
        private val minUpdateIntervalMillis: Long? = null,
    ) {
        fun priority() = priority
        fun intervalMillis() = intervalMillis
        fun minDistanceMeters() = minDistanceMeters
        fun minUpdateIntervalMillis() = minUpdateIntervalMillis
    }
}
