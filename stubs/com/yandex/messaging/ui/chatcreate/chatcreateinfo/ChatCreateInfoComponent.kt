// Stand-in for the chat SDK's ChatCreateInfoComponent and ChatCreateInfoBrick (the rest of the maker's library): the
// create-info step's scope, which makes its brick; its builder takes the next step's arguments, the step's
// dependencies, the permission manager and the configuration. The brick keeps what its scope gives it.
package com.yandex.messaging.ui.chatcreate.chatcreateinfo

import com.yandex.alicekit.core.permissions.PermissionManager
import unnamed.ChatCreateInfoConfiguration
import unnamed.ChatCreateInfoDependencies
import unnamed.GoToNextArguments

interface ChatCreateInfoComponent {
    fun chatCreateInfoBrick(): ChatCreateInfoBrick

    interface Builder {
        fun setGoToNextArguments(goToNextArguments: GoToNextArguments): Builder
        fun setInfoDependencies(infoDependencies: ChatCreateInfoDependencies): Builder
        fun setConfiguration(configuration: ChatCreateInfoConfiguration): Builder
        fun setPermissionManager(permissionManager: PermissionManager): Builder
        fun build(): ChatCreateInfoComponent
    }
}

class ChatCreateInfoBrick(vararg val given: Any?)
