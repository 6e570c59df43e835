// Stand-in for the chat SDK's ViewHolderFactory (the maker's library): the timeline's buttons row for a parent.
package unnamed

import android.view.ViewGroup
import com.yandex.messaging.internal.view.timeline.suggest.ButtonsViewHolder

fun interface ViewHolderFactory {
    fun buttons(parent: ViewGroup): ButtonsViewHolder
}
