/*
 * Stands in for androidx.core.location (an AAR): LocationRequestCompat and its builder,
 * LocationListenerCompat, and LocationManagerCompat's request/remove calls, which go to the
 * platform LocationManager (API 31's LocationRequest form).
 */
package androidx.core.location

import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.location.LocationRequest
import java.util.concurrent.Executor

class LocationRequestCompat private constructor(
    val intervalMillis: Long, val durationMillis: Long, val quality: Int, val minUpdateIntervalMillis: Long,
    val minUpdateDistanceMeters: Float,
) {
    /**
     * These setters keep any value they are given, while androidx's builder checks the values it
     * is given and throws on one out of range.
     */
    class Builder(private val intervalMillis: Long) {
        private var durationMillis = Long.MAX_VALUE
        private var quality = 102
        private var minUpdateIntervalMillis = -1L
        private var minUpdateDistanceMeters = 0f

        fun setDurationMillis(durationMillis: Long) = apply { this.durationMillis = durationMillis }
        fun setQuality(quality: Int) = apply { this.quality = quality }
        fun setMinUpdateIntervalMillis(minUpdateIntervalMillis: Long) = apply { this.minUpdateIntervalMillis = minUpdateIntervalMillis }
        fun setMinUpdateDistanceMeters(minUpdateDistanceMeters: Float) = apply { this.minUpdateDistanceMeters = minUpdateDistanceMeters }
        fun build() = LocationRequestCompat(intervalMillis, durationMillis, quality, minUpdateIntervalMillis, minUpdateDistanceMeters)
    }

    fun toLocationRequest(): LocationRequest = LocationRequest.Builder(if (intervalMillis == Long.MAX_VALUE) LocationRequest.PASSIVE_INTERVAL else intervalMillis)
        .setDurationMillis(durationMillis).setQuality(quality).setMinUpdateDistanceMeters(minUpdateDistanceMeters)
        .apply { if (minUpdateIntervalMillis >= 0) setMinUpdateIntervalMillis(minUpdateIntervalMillis) }
        .build()
}

fun interface LocationListenerCompat : LocationListener {
    override fun onLocationChanged(location: Location)
}

object LocationManagerCompat {
    /**
     * Always uses the API 31 LocationManager call, while androidx falls back to older platform
     * calls on earlier Android versions.
     */
    @JvmStatic
    @Suppress("MissingPermission")
    fun requestLocationUpdates(manager: LocationManager, provider: String, request: LocationRequestCompat, executor: Executor, listener: LocationListenerCompat) =
        manager.requestLocationUpdates(provider, request.toLocationRequest(), executor, listener)

    @JvmStatic
    fun removeUpdates(manager: LocationManager, listener: LocationListenerCompat) = manager.removeUpdates(listener)
}
