/*
 * Read-only permission state: per-permission grant and permanent-denial checks, the granted set,
 * and the requesting and ready flags.
 */
package unnamed

import com.yandex.alicekit.core.permissions.Permission

public interface PermissionStatusProvider {
    public fun hasPermission(permission: Permission): Boolean

    public fun getGrantedPermissions(): Set<Permission>

    public fun getRequesting(): Boolean

    public fun getReady(): Boolean

    public fun isPermanentlyDenied(permission: Permission): Boolean
}
