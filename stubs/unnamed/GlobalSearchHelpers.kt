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

class InviteHelper
