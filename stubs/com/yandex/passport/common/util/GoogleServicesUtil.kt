// Stand-in for the sign-in library's Play services check (a sign-in service is not rebuilt here):
// Play services count as there when their package is installed.
package com.yandex.passport.common.util

import android.content.Context
import android.content.pm.PackageManager

object GoogleServicesUtil {
    fun isGoogleServicesAvailable(context: Context): Boolean = try {
        context.packageManager.getPackageInfo("com.google.android.gms", 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
