/*
 * Receives location mode broadcasts, works out whether location is enabled, and calls the subclass
 * hook only when that value changes. On Android R and later the value comes from the intent extra,
 * and on older versions it comes from LocationManager.
 */
package ru.yandex.yx_platform_api

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Build
import unnamed.LocationManagerUtils

/**
 * Следит за включением/выключением геолокации и сообщает только об изменениях состояния.
 */
internal abstract class LocationEnabledStateChangesReceiver(applicationContext: Context) : BroadcastReceiver() {
    /**
     * Null until the first broadcast arrives, so the first relevant broadcast always reaches the
     * hook.
     */
    private var lastLocationEnabled: Boolean? = null

    /**
     * Only the pre-R path uses this, and access to it is unsynchronized.
     */
    private val locationManager by lazy(LazyThreadSafetyMode.NONE) {
        applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    abstract fun onLocationEnabledChanged(isEnabled: Boolean)

    final override fun onReceive(context: Context, intent: Intent) {
        if (LocationManager.MODE_CHANGED_ACTION != intent.action) {
            return
        }
        // On R and later, a missing extra is read as disabled.
        val isLocationEnabled = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            intent.getBooleanExtra(LocationManager.EXTRA_LOCATION_ENABLED, false)
        } else {
            LocationManagerUtils.isLocationEnabled(locationManager)
        }
        // Repeated broadcasts with an unchanged value are dropped here.
        if (isLocationEnabled != lastLocationEnabled) {
            lastLocationEnabled = isLocationEnabled
            onLocationEnabledChanged(isLocationEnabled)
        }
    }
}
