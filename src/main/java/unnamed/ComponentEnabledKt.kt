/*
 * Enables or disables an app component through PackageManager, using DONT_KILL_APP so the running
 * app is not killed. trySetComponentEnabled turns an IllegalArgumentException from the package
 * manager into a false result. The package manager raises this exception, for example, for a
 * component it does not know.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager

fun ComponentName.trySetComponentEnabled(context: Context, value: Boolean): Boolean {
    return try {
        context.setComponentEnabled(this, value)
        true
    } catch (e: IllegalArgumentException) {
        false
    }
}

@Throws(IllegalArgumentException::class)
private fun Context.setComponentEnabled(name: ComponentName, value: Boolean) {
    // The current state is read first so the setting is written only when it differs. A DEFAULT
    // state counts as differing, so a value of true on a default component writes ENABLED.
    val newState = packageManager.getComponentEnabledSetting(name)
    if (value) {
        if (newState != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
            packageManager.setComponentEnabledSetting(
                name,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP
            )
        }
    } else {
        if (newState != PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
            packageManager.setComponentEnabledSetting(
                name,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
            )
        }
    }
}
