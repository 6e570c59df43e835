/*
 * Streams a chat's stored message count, re-reading it from the database every time the chat
 * timeline reports a message. run follows the bridge's chat flow, and each timeline's listener
 * callbacks are turned into a flow that maps every message to a count query. No count is emitted
 * until the first message arrives.
 */
package com.yandex.messaging.internal

import com.yandex.messaging.ChatRequest
import com.yandex.messaging.domain.SimpleFlowUseCase
import com.yandex.messaging.internal.authorized.chat.ChatScopeBridge
import com.yandex.messaging.internal.authorized.chat.ChatTimelineController
import com.yandex.messaging.internal.storage.StorageComponent
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import unnamed.ChatComponents
import unnamed.DispatcherProvider
import unnamed.Message

class GetChatMessageCountUseCase(
    private val chatScopeBridge: ChatScopeBridge,
    private val appDatabase: StorageComponent,
    dispatchers: DispatcherProvider
) : SimpleFlowUseCase<ChatRequest, Long>(dispatchers.dispatcher) {

    private fun queryMessageCount(chatInternalId: Long): Long? =
        appDatabase.messagesDao().messageCount(chatInternalId)

    private class ChannelMessageListener(
        private val channel: ProducerScope<Message>
    ) : ChatTimelineController.MessageListener {
        override fun onMessage(message: Message) {
            // The trySend result is ignored, so a message that cannot be buffered is dropped.
            channel.trySend(message)
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun ChatTimelineController.lastMessageFlow(): Flow<Message> = callbackFlow<Message> {
        val subscription = addListener(ChannelMessageListener(this))
        // Suspends until collection stops, then closes the subscription (when it is non-null) to
        // detach the listener.
        awaitClose {
            subscription?.close()
        }
    }

    private fun ChatComponents.messagesCountFlow(): Flow<Long> =
        chatTimelineController
            .lastMessageFlow()
            .map {
                // The message itself is unused; a null count becomes 0.
                queryMessageCount(chatInfo.chatInternalId) ?: 0L
            }

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun run(params: ChatRequest): Flow<Long> =
        chatScopeBridge.chatFlow(params).flatMapLatest {
            it.messagesCountFlow()
        }
}
