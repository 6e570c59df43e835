// Stand-in for the chat SDK's CustomStatusHolder (the rest of the maker's library): a custom status's row, its title in a text view.
package unnamed

import android.widget.TextView
import com.yandex.messaging.ui.statuses.UserStatusViewData

class CustomStatusHolder(private val view: TextView) : StatusViewHolder(view) {
    override fun bind(status: UserStatusViewData, current: UserStatusViewData?) {
        super.bind(status, current)
        view.text = status.getTitle(view.resources)
    }
}
