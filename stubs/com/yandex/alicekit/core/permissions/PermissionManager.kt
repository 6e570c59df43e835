// Stand-in for the alicekit library's PermissionManager (a product library no registry serves): asks for runtime permissions.
package com.yandex.alicekit.core.permissions

interface PermissionManager
