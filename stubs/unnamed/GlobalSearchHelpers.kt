// Stand-in for the chat SDK's global search helpers (the rest of the maker's library): the rows' factory (a plain
// text row; the found items' view holders wait in pending/), the rows' menus and the invitations.
package unnamed

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.yandex.messaging.ui.globalsearch.recycler.ItemViewType

class GlobalSearchViewHolderFactory {
    class Row(val text: TextView, val type: ItemViewType) : RecyclerView.ViewHolder(text)

    fun create(parent: ViewGroup, type: ItemViewType): RecyclerView.ViewHolder = Row(TextView(parent.context), type)
}

class MenuPresenterFactory

/** Told of a tapped search row. */
fun interface GlobalSearchClickListener {
    fun onItemClicked(item: com.yandex.messaging.internal.search.GlobalSearchItem)
}

/** A user's status as a line: the custom status's text, else "online" or nothing. */
class GetDisplayStatusTextUseCase {
    fun getText(status: DisplayUserStatus): String =
        status.userStatus?.customStatus?.text ?: if (status.onlineStatus.isOnline) "online" else ""
}

/** What a row's view is logged as (its kind and id), kept on the view. */
data class ViewLogTag(val kind: String, val id: String) {
    companion object {
        fun attach(view: android.view.View, tag: ViewLogTag) = view.setTag(com.yandex.messaging.R.id.view_log_tag, tag)
    }
}

class InviteHelper {
    /** The sources an invitation was shown from. */
    val shown = mutableListOf<com.yandex.messaging.metrica.MessagingSource>()

    fun showInvite(source: com.yandex.messaging.metrica.MessagingSource) {
        shown += source
    }
}
