// Stand-in for the chat SDK's PredefinedStatusHolder (the rest of the maker's library): a preset status's row, its title in a text view.
package unnamed

import android.widget.TextView
import com.yandex.messaging.ui.statuses.UserStatusViewData

class PredefinedStatusHolder(private val view: TextView) : StatusViewHolder(view) {
    override fun bind(status: UserStatusViewData, current: UserStatusViewData?) {
        super.bind(status, current)
        view.text = status.getTitle(view.resources)
    }
}
