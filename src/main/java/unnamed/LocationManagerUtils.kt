/*
 * Whether the device's location setting is on: LocationManager.isLocationEnabled on Android P and
 * later, before that whether the GPS or the network provider is enabled.
 */
package unnamed

import android.location.LocationManager
import android.os.Build

object LocationManagerUtils {
    fun isLocationEnabled(locationManager: LocationManager): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            locationManager.isLocationEnabled
        } else {
            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        }
}
