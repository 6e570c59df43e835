/*
 * Runtime permission checks: canDrawOverlays is whether the user let this app draw over other apps.
 */
package unnamed

import android.content.Context
import android.provider.Settings

object Permissions {
    fun canDrawOverlays(context: Context): Boolean = Settings.canDrawOverlays(context)
}
