// Stand-in for the sign-in library's permission check (a sign-in service is not rebuilt here).
package com.yandex.passport.common.permission

enum class Permission { WAKE_LOCK, POST_NOTIFICATIONS }

interface PermissionManager {
    fun hasPermission(permission: Permission): Boolean
}
