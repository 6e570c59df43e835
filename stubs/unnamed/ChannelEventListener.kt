// Stand-in for the chat SDK's ChannelEventListener (the rest of the maker's library): a lasting
// listener of one event type that handles each message of that type.
package unnamed

import com.yandex.messaging.miniapps.js.ChannelEventType

abstract class ChannelEventListener(override val eventType: ChannelEventType) : ChannelListener {
    abstract fun handle(message: ChannelMessage)

    override fun onMessage(message: ChannelMessage) = handle(message)
}
