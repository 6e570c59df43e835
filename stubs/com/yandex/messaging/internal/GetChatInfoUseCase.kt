// Stand-in for the chat SDK's GetChatInfoUseCase (the rest of the maker's library), a type the
// profile graph holds a provider of: the info of a chat as it changes. The chat backend can't be
// had: it gives what update was handed for the chat, and what the chat info use case it is given (with errors) gives
// (the graph's providers it is built from are kept).
package com.yandex.messaging.internal

import com.yandex.messaging.ChatRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import unnamed.Outcome

class GetChatInfoUseCase(vararg val given: Any?) {
    private val chats = mutableMapOf<ChatRequest, MutableStateFlow<ChatInfo?>>()

    private fun chat(chatRequest: ChatRequest) = synchronized(chats) { chats.getOrPut(chatRequest) { MutableStateFlow(null) } }

    internal fun execute(chatRequest: ChatRequest): Flow<ChatInfo> {
        val withErrors = given.firstOrNull() as? GetChatInfoWithErrorUseCase ?: return chat(chatRequest).filterNotNull()
        return merge(chat(chatRequest).filterNotNull(), withErrors.execute(chatRequest).mapNotNull { (it as? Outcome.Success)?.value })
    }

    internal fun update(chatRequest: ChatRequest, chatInfo: ChatInfo) {
        chat(chatRequest).value = chatInfo
    }

    internal fun put(chatRequest: ChatRequest, info: ChatInfo) = update(chatRequest, info)

    internal fun observe(chatRequest: ChatRequest): Flow<ChatInfo> = execute(chatRequest)

    internal operator fun invoke(chatRequest: ChatRequest): Flow<ChatInfo> = execute(chatRequest)
}
