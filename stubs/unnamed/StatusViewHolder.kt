// Stand-in for the chat SDK's StatusViewHolder (the rest of the maker's library): a status row that shows its status
// and whether it is the current one (selected).
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.yandex.messaging.ui.statuses.UserStatusViewData

abstract class StatusViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    open fun bind(status: UserStatusViewData, current: UserStatusViewData?) {
        itemView.isSelected = status == current
    }
}
