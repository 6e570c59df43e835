/*
 * Forwards each changed chat id to the producer channel, and trySend never blocks the callback.
 */
package com.yandex.messaging.internal.storage

import kotlinx.coroutines.channels.ProducerScope

class ChatViewListener(private val channel: ProducerScope<String>) : CacheObserver.ChatListener {

    override fun onChatViewChanged(chatId: String) {
        channel.trySend(chatId)
    }
}
