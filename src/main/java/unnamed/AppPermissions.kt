/*
 * The permissions the app cannot work without (a guess: the driver's location).
 */
package unnamed

import android.Manifest

object AppPermissions {
    val REQUIRED = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
}
