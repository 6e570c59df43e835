/*
 * Streams a chat's metadata by following the bridge's chat flow and switching to the latest chat's
 * metadata flow. flatMapLatest cancels the previous chat's metadata flow whenever the bridge emits
 * new chat components.
 */
package com.yandex.messaging.internal

import com.yandex.messaging.ChatRequest
import com.yandex.messaging.core.net.entities.Metadata
import com.yandex.messaging.domain.SimpleFlowUseCase
import com.yandex.messaging.internal.authorized.chat.ChatScopeBridge
import kotlinx.coroutines.flow.flatMapLatest
import unnamed.DispatcherProvider

class GetChatMetadataUseCase(
    private val chatScopeBridge: ChatScopeBridge,
    private val dispatchers: DispatcherProvider
) : SimpleFlowUseCase<ChatRequest, Metadata>(dispatchers.dispatcher) {

    override fun run(params: ChatRequest) =
        chatScopeBridge.chatFlow(params).flatMapLatest {
            it.metadataComponent.getMetadataFlow()
        }
}
