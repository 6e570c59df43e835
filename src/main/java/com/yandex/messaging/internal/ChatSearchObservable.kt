/*
 * Runs a message search in one chat on a coroutine and passes the matching ids to a listener. It
 * returns a Subscription whose close cancels that coroutine.
 */
package com.yandex.messaging.internal

import com.yandex.messaging.ChatRequest
import com.yandex.messaging.internal.authorized.chat.ChatScopeBridge
import kotlinx.coroutines.launch
import unnamed.DispatcherProvider
import unnamed.Subscription

class ChatSearchObservable(
    private val chatScopeBridge: ChatScopeBridge,
    dispatchers: DispatcherProvider,
) {

    private val coroutineScope = dispatchers.scope()

    fun searchMessages(chatRequest: ChatRequest, listener: SearchListener, query: String): Subscription {
        // The search first waits for the chat's scope to become available. Closing the
        // subscription before results arrive cancels the job, so onResults may never be called.
        val job = coroutineScope.launch {
            chatScopeBridge
                .awaitChatScope(chatRequest)
                .messageSearchController()
                .search(query)
                .let(listener::onResults)
        }
        return object : Subscription {
            override fun close() {
                job.cancel()
            }
        }
    }

    interface SearchListener {
        fun onResults(ids: LongArray)
    }
}
