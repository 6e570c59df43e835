// Stand-in for the chat SDK's GetChatRightsUseCase (the maker's library): each chat's rights as
// they are set, observed as a flow (a chat with none set may not react).
package com.yandex.messaging.internal.chat.info.settings.domain

import com.yandex.messaging.ChatRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class GetChatRightsUseCase {
    class Rights(private val canReact: Boolean) {
        fun canReact() = canReact
    }

    private val rights = mutableMapOf<ChatRequest, MutableStateFlow<Rights>>()

    private fun state(chatRequest: ChatRequest) = rights.getOrPut(chatRequest) { MutableStateFlow(Rights(false)) }

    fun set(chatRequest: ChatRequest, value: Rights) {
        state(chatRequest).value = value
    }

    fun observe(chatRequest: ChatRequest): Flow<Rights> = state(chatRequest)
}
