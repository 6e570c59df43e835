// Stand-in for the chat SDK's ChatCreateComponent (the rest of the maker's library): the chat creation screen's scope,
// which makes its brick; its builder takes the screen's arguments, the permission manager and the dependencies.
package com.yandex.messaging.ui.chatcreate

import com.yandex.alicekit.core.permissions.PermissionManager
import unnamed.ChatCreateArguments
import unnamed.ChatCreateBrick
import unnamed.ChatCreateDependencies

interface ChatCreateComponent {
    fun chatCreateBrick(): ChatCreateBrick

    interface Builder {
        fun setChatCreateDeps(chatCreateDeps: ChatCreateDependencies): Builder
        fun setPermissionManager(permissionManager: PermissionManager): Builder
        fun setArguments(arguments: ChatCreateArguments): Builder
        fun build(): ChatCreateComponent
    }
}
