// Stand-in for the chat SDK's ViewHolderComponent (the rest of the maker's library): the scope that builds a
// discovery row for the container it is given.
package unnamed

import android.view.ViewGroup
import com.yandex.messaging.ui.chatlist.discovery.ChannelsDiscoveryViewHolder

internal interface ViewHolderComponent {
    fun viewHolder(): ChannelsDiscoveryViewHolder

    interface ViewHolderBuilder {
        fun containerView(containerView: ViewGroup): ViewHolderBuilder
        fun build(): ViewHolderComponent
    }
}
