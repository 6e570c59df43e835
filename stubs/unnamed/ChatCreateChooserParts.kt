// Stand-in for the chat SDK's chat creation chooser's parts (the rest of the maker's library): the user list's scope
// and listener, the keyboard's visibility, the chooser's delegate, configuration and toolbar with its create item.
package unnamed

import android.app.Activity
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupMenu
import com.yandex.alicekit.core.permissions.PermissionManager
import com.yandex.bricks.Brick
import com.yandex.messaging.internal.entities.BusinessItem
import com.yandex.messaging.ui.userlist.UserListConfiguration
import com.yandex.messaging.ui.userlist.UserListWithSearchBrick

/** The user list's listener; the list's rows tell it as their delegate (a selection change as onItemSelectionChanged). */
interface UserListListener : UserListDelegate {
    override fun onInviteClick()

    override fun onItemClick(item: BusinessItem)

    fun onItemSelectionChanged(item: BusinessItem, selected: Boolean)

    override fun onItemSelected(item: BusinessItem, isSelected: Boolean) = onItemSelectionChanged(item, isSelected)
}

interface UserListComponent {
    fun brick(): UserListWithSearchBrick

    interface Builder {
        fun listener(listener: UserListListener): Builder
        fun configuration(configuration: UserListConfiguration): Builder
        fun permissionManager(permissionManager: PermissionManager): Builder
        fun build(): UserListComponent
    }
}

/** Whether the soft keyboard is shown over a view; its listeners are told of each change. */
class KeyboardVisibilityTracker(val view: View) {
    fun interface Listener {
        fun onKeyboardVisibilityChanged(visible: Boolean)
    }

    private val listeners = mutableListOf<Listener>()

    fun addListener(listener: Listener) {
        listeners += listener
    }

    fun removeListener(listener: Listener) {
        listeners -= listener
    }

    fun notifyVisible(visible: Boolean) = listeners.toList().forEach { it.onKeyboardVisibilityChanged(visible) }
}

fun interface ChatCreateChooserDelegate {
    fun onUsersChosen(users: Array<BusinessItem>)
}

class ChatCreateChooserConfiguration(private val toolbarEnabled: Boolean = true) {
    fun isToolbarEnabled() = toolbarEnabled
}

/** The chooser's toolbar: its create item. */
class ChatCreateChooserToolbarBrick(activity: Activity) : Brick() {
    private val bar = FrameLayout(activity)
    private val createItem: MenuItem = PopupMenu(activity, bar).menu.add("Create")

    override fun getView() = bar

    fun getMenuItem(): MenuItem = createItem
}
