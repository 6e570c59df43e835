// Stand-in for the chat SDK's EditChatComponent (the rest of the maker's library), the activity scope's chat editing
// builder: it takes the fragment, the arguments and the permission manager; the component gives the screen's brick.
package com.yandex.messaging.ui.chatinfo.editchat

import androidx.fragment.app.Fragment
import com.yandex.alicekit.core.permissions.PermissionManager
import unnamed.EditChatArguments

interface EditChatComponent {
    fun brick(): EditChatBrick

    interface Builder {
        fun setFragment(fragment: Fragment): Builder
        fun setEditChatArguments(editChatArguments: EditChatArguments): Builder
        fun setPermissionManager(permissionManager: PermissionManager): Builder
        fun build(): EditChatComponent
    }
}
