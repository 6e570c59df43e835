// Stand-in for the chat SDK's SettingsComponent (the rest of the maker's library): the settings screen's scope, which
// gives its brick; its builder takes the screen's arguments and a permission manager.
package com.yandex.messaging.ui.settings

import com.yandex.alicekit.core.permissions.PermissionManager
import unnamed.SettingsArguments

interface SettingsComponent {
    fun getSettingsBrick(): SettingsBrick

    interface Builder {
        fun setSettingsArguments(settingsArguments: SettingsArguments): Builder

        fun setPermissionManager(permissionManager: PermissionManager): Builder

        fun build(): SettingsComponent
    }
}
