// Stand-in for the chat SDK's ChannelListener (the rest of the maker's library): a receiver of a
// mini-app's JS messages, matched by response id or by event type.
package unnamed

import com.yandex.messaging.miniapps.js.ChannelEventType

interface ChannelListener {
    val id: String? get() = null
    val eventType: ChannelEventType get() = ChannelEventType.Null
    val skipsEvents: Boolean get() = false
    val isOneShot: Boolean get() = false

    fun onMessage(message: ChannelMessage)
}
