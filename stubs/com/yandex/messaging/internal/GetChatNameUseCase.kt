// Stand-in for the chat SDK's GetChatNameUseCase (the rest of the maker's library), a type the profile graph holds a
// provider of: a chat's name as it changes; the chat backend can't be had, so it gives the name it was handed for the chat.
package com.yandex.messaging.internal

import com.yandex.messaging.ChatRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import unnamed.ChatName

class GetChatNameUseCase {
    data class Params(val chatRequest: ChatRequest)

    private val names = mutableMapOf<ChatRequest, MutableStateFlow<ChatName?>>()

    private fun name(chatRequest: ChatRequest) = synchronized(names) { names.getOrPut(chatRequest) { MutableStateFlow(null) } }

    fun update(chatRequest: ChatRequest, name: ChatName) {
        name(chatRequest).value = name
    }

    operator fun invoke(params: Params): Flow<ChatName> = name(params.chatRequest).filterNotNull()
}
