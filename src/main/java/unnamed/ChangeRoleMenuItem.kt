/*
 * Adds a change-role item to a chat's menu and, when it is clicked, calls
 * ChatActions.openChangeRole with the uuid given to addMenuItems. If any of the checks fails, the
 * menu is left as it was.
 */
package unnamed

import android.view.Menu
import android.view.MenuItem
import com.yandex.messaging.internal.ChatInfo
import com.yandex.messaging.internal.entities.ChatNamespaces
import com.yandex.messaging.internal.storage.chats.ChatRightsFlag

internal class ChangeRoleMenuItem constructor(private val chatActions: ChatActions) : ChatMenuItemProvider {
    override fun addMenuItems(menu: Menu, uuid: String, isReadOnly: Boolean, info: ChatInfo) {
        val chatRights: ChatRights = ChatRights.Factory.fromRights(info.rights)
        // All three checks must pass: the chat is not read-only, its id is outside the restricted
        // namespaces, and the rights built from info.rights include ChangeRole.
        if (!isReadOnly && !ChatNamespaces.isRestricted(info.chatId) && chatRights.hasRight(ChatRightsFlag.ChangeRole)) {
            menu.add(ChangeRoleMenuIds.changeRoleTitle)
                .setOnMenuItemClickListener(MenuItem.OnMenuItemClickListener { menuItem ->
                    onChangeRoleClicked(
                        uuid,
                        menuItem
                    )
                })
        }
    }

    private fun onChangeRoleClicked(uuid: String, menuItem: MenuItem): Boolean {
        chatActions.openChangeRole(uuid)
        // Returning true tells the menu the click has been handled.
        return true
    }
}
