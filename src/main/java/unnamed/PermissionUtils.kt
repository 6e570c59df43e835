/*
 * Permission checks over several permissions at once.
 */
package unnamed

import android.content.Context

object PermissionUtils {
    /** True when every one of the permissions is granted. */
    fun isGranted(context: Context, permissions: Array<String>): Boolean =
        permissions.all { context.hasPermission(it) }
}
