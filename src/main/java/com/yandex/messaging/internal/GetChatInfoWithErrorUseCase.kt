/*
 * Streams a chat's info for a chat request as Outcome values by joining a one-time cache read with
 * the live stream from the chat scope bridge. The cache read runs on the io dispatcher and the
 * scope stream on the logic dispatcher. The two are merged and then conflated.
 */
package com.yandex.messaging.internal

import com.yandex.messaging.ChatRequest
import com.yandex.messaging.domain.SimpleFlowUseCase
import com.yandex.messaging.internal.authorized.chat.ChatScopeBridge
import com.yandex.messaging.internal.net.Error
import com.yandex.messaging.internal.storage.MessengerCacheStorage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import unnamed.DispatcherProvider
import unnamed.Outcome

internal class GetChatInfoWithErrorUseCase(
    private val chatScopeBridge: ChatScopeBridge,
    private val cacheStorage: MessengerCacheStorage,
    private val dispatchers: DispatcherProvider
) : SimpleFlowUseCase<ChatRequest, Outcome<ChatInfo, Error>>(dispatchers.io()) {

    private fun scopeFlow(chat: ChatRequest): Flow<Outcome<ChatInfo, Error>> {
        return chatScopeBridge.chatInfoFlow(chat)
            .flowOn(dispatchers.logic())
    }

    /**
     * Emits at most one Success. When the cache holds nothing for the chat, this flow ends empty,
     * so any Error can only come from the scope flow.
     */
    private fun initialFlow(chat: ChatRequest): Flow<Outcome<ChatInfo, Error>> {
        return flow {
            val chatInfo = cacheStorage.read { it.getChatInfo(chat) }
            emit(chatInfo)
        }
            .filterNotNull()
            .map { chatInfo -> Outcome.Success(chatInfo) }
        .flowOn(dispatchers.io())
            .distinctUntilChanged()
    }

    // Cached chat info goes out first, then updates from the chat scope.
    override fun run(params: ChatRequest): Flow<Outcome<ChatInfo, Error>> {
        val initialFlow: Flow<Outcome<ChatInfo, Error>> = initialFlow(params)
        val scopeFlow: Flow<Outcome<ChatInfo, Error>> = scopeFlow(params)
        // Conflate keeps only the newest pending value while the collector is busy, so
        // intermediate updates can be skipped.
        return merge(initialFlow, scopeFlow).conflate()
    }
}
