// Stand-in for the maker's chat SDK (ChatTimelineController): a chat's timeline; it tells the listeners it holds of
// each message it is handed, until their subscription closes.
package com.yandex.messaging.internal.authorized.chat

import unnamed.Message
import unnamed.Subscription

class ChatTimelineController {
    fun interface MessageListener {
        fun onMessage(message: Message)
    }

    private val listeners = mutableListOf<MessageListener>()

    fun addListener(listener: MessageListener): Subscription? {
        listeners += listener
        return Subscription { listeners -= listener }
    }

    fun onMessage(message: Message) = listeners.toList().forEach { it.onMessage(message) }
}
