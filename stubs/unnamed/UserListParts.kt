// Stand-ins for the chat SDK's user list parts (the rest of the maker's library) that UserListAdapter names: the list's
// delegate and member menus, its differ, the contacts request row, the statuses toggle and small view/list helpers.
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.yandex.messaging.contacts.PermissionState
import com.yandex.messaging.internal.ChatInfo
import com.yandex.messaging.internal.entities.BusinessItem

/** Told of the list's clicks and selection changes. */
interface UserListDelegate {
    fun onInviteClick()
    fun onItemSelected(item: BusinessItem, isSelected: Boolean)
    fun onItemClick(item: BusinessItem)
}

/** Sets up a member's menu on the row's menu icon. */
interface MemberMenuProvider {
    fun setupMenu(uuid: String, isActive: Boolean, chatInfo: ChatInfo, menuIcon: ImageView)
}

/** Holds the newest list it is given and tells the adapter its rows changed. */
class ItemsDiffer<T>(val callback: DiffUtil.ItemCallback<T>) {
    var items: List<T> = emptyList()
        private set

    fun dispatchUpdates(newItems: List<T>, adapter: RecyclerView.Adapter<*>) {
        items = newItems
        adapter.notifyDataSetChanged()
    }
}

object ListUtils {
    fun <T> areSame(a: List<T>, b: List<T>): Boolean = a == b
}

object AccessibilityUtils {
    fun setContentDescription(view: View, resId: Int) {
        view.contentDescription = view.context.getString(resId)
    }
}

/** The row asking for the contacts permission; a click goes to the given action. */
class RequestContactsViewHolder(view: View, private val onClick: () -> Unit) : RecyclerView.ViewHolder(view) {
    var permissionState: PermissionState? = null
        private set

    init {
        view.setOnClickListener { onClick() }
    }

    fun bindKey(state: PermissionState) {
        permissionState = state
    }
}

/** Whether user statuses are shown (on in this build). */
class StatusesToggle(val isEnabled: Boolean = true)

fun ExperimentConfig.isMembersCountEnabled(): Boolean = false

fun dpToPxFloat(dp: Int): Float = DensityUtils.dpToPx(dp)

fun Context.getDrawableCompat(resId: Int): Drawable = getDrawable(resId)!!

fun Context.getColorCompat(resId: Int): Int = getColor(resId)
