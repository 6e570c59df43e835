// Stand-in for the chat SDK's PredefinedStatusHolder (the rest of the maker's library): a preset status's row, its title in a text view.
package unnamed

import android.view.ViewGroup
import android.widget.TextView
import com.yandex.messaging.ui.statuses.UserStatusViewData

class PredefinedStatusHolder(private val view: TextView) : StatusViewHolder(view) {
    /** As the status picker's row scope makes it: in the given parent, with the picker's repository and listener. */
    @Suppress("UNUSED_PARAMETER") constructor(parent: ViewGroup, vararg given: Any?) : this(TextView(parent.context))


    override fun bind(status: UserStatusViewData, current: UserStatusViewData?) {
        super.bind(status, current)
        view.text = status.getTitle(view.resources)
    }
}
