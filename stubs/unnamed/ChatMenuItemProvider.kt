// Stand-in for the chat SDK's ChatMenuItemProvider (the rest of the maker's library): adds its items
// to a member's or chat's menu.
package unnamed

import android.view.Menu
import com.yandex.messaging.internal.ChatInfo

interface ChatMenuItemProvider {
    fun addMenuItems(menu: Menu, uuid: String, isReadOnly: Boolean, info: ChatInfo)
}
