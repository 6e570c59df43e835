/*
 * True when the permission check on AppPermissions.REQUIRED reports it as not granted for this
 * context.
 */
package unnamed

import android.content.Context

val Context.lacksPermission
    get() = !PermissionUtils.isGranted(this, AppPermissions.REQUIRED)
