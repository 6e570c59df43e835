/*
 * Stands in for Google Play services' LocationRequest (com.google.android.gms.location, served only
 * as an AAR): the priority constants, and a Builder of priority, interval, minimum distance and
 * minimum update interval (`i`, its name in the build the code was written against).
 */
package com.google.android.gms.location

class LocationRequest private constructor(
    val priority: Int,
    val intervalMillis: Long,
    val minUpdateIntervalMillis: Long,
    val minUpdateDistanceMeters: Float,
) {
    class Builder(private val priority: Int, private val intervalMillis: Long) {
        private var minUpdateIntervalMillis = intervalMillis
        private var minUpdateDistanceMeters = 0f

        fun setMinUpdateDistanceMeters(meters: Float) = apply { minUpdateDistanceMeters = meters }

        /** setMinUpdateIntervalMillis. */
        fun i(millis: Long) = apply { minUpdateIntervalMillis = millis }

        fun build() = LocationRequest(priority, intervalMillis, minUpdateIntervalMillis, minUpdateDistanceMeters)
    }

    override fun toString() = "LocationRequest(priority=$priority, interval=$intervalMillis, " +
        "minUpdateInterval=$minUpdateIntervalMillis, minUpdateDistance=$minUpdateDistanceMeters)"

    companion object {
        const val PRIORITY_HIGH_ACCURACY = 100
        const val PRIORITY_BALANCED_POWER_ACCURACY = 102
        const val PRIORITY_LOW_POWER = 104
        const val PRIORITY_NO_POWER = 105
    }
}
