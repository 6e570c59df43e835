// Stand-in for the maker's alicekit library (com.yandex.alicekit, not served by any registry): an
// Android permission by its manifest name.
package com.yandex.alicekit.core.permissions

data class Permission(val permissionString: String)
