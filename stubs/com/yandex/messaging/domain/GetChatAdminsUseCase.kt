// Stand-in for the chat SDK's GetChatAdminsUseCase (the rest of the maker's library): a chat's admins' ids, as the
// server (which can't be had) last gave them; none until then.
package com.yandex.messaging.domain

import com.yandex.messaging.ChatRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class GetChatAdminsUseCase {
    private val admins = mutableMapOf<ChatRequest, MutableStateFlow<List<String>>>()

    private fun of(chat: ChatRequest) = synchronized(admins) { admins.getOrPut(chat) { MutableStateFlow(emptyList()) } }

    fun update(chat: ChatRequest, ids: List<String>) {
        of(chat).value = ids
    }

    operator fun invoke(chat: ChatRequest): Flow<List<String>> = of(chat)
}
