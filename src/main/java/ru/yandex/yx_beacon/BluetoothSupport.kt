/*
 * Reports support as true only when the package manager lists the Bluetooth Low Energy feature.
 * Other Bluetooth features are not checked.
 */
package ru.yandex.yx_beacon

import android.content.Context
import android.content.pm.PackageManager

class BluetoothSupport {
    companion object {
        fun isSupported(context: Context): Boolean {
            if (!context.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
                return false
            }
            return true
        }
    }
}
