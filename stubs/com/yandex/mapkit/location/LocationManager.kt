// Stand-in for the Yandex MapKit SDK (location): its location managers and purposes. The
// stand-in's managers take the device's fixes from Android's LocationManager (the provider it is
// made for), since the map SDK's own positioning can't be had; the dummy manager keeps the fixes
// it is given.
package com.yandex.mapkit.location

import android.location.LocationListener as AndroidListener
import android.os.Looper
import com.yandex.mapkit.geometry.Point

enum class Purpose { GENERAL, NAVIGATION }

fun interface LocationListener {
    fun onLocationUpdated(location: Location)
}

open class LocationManager internal constructor(
    private val context: android.content.Context?,
    private val provider: String,
) {
    private val listeners = mutableMapOf<LocationListener, AndroidListener>()

    @Suppress("MissingPermission")
    open fun subscribeForLocationUpdates(minTimeMs: Long, purpose: Purpose, listener: LocationListener) {
        val manager = context?.getSystemService(android.location.LocationManager::class.java) ?: return
        val android = AndroidListener { fix ->
            listener.onLocationUpdated(Location(
                Point(fix.latitude, fix.longitude), fix.bearing.toDouble().takeIf { fix.hasBearing() }, fix.speed.toDouble().takeIf { fix.hasSpeed() },
                fix.accuracy.toDouble().takeIf { fix.hasAccuracy() }, fix.altitude.takeIf { fix.hasAltitude() }, null,
                fix.time, fix.elapsedRealtimeNanos / 1_000_000,
            ))
        }
        listeners[listener] = android
        manager.requestLocationUpdates(provider, minTimeMs, 0f, android, Looper.getMainLooper())
    }

    open fun unsubscribe(listener: LocationListener) {
        listeners.remove(listener)?.let { context?.getSystemService(android.location.LocationManager::class.java)?.removeUpdates(it) }
    }
}

class DummyLocationManager internal constructor() : LocationManager(null, "dummy") {
    @Volatile
    var location: Location? = null
        private set

    fun setLocation(location: Location) {
        this.location = location
    }
}
