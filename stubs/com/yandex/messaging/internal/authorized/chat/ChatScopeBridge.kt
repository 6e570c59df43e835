// Stand-in for the chat SDK's ChatScopeBridge (the rest of the maker's library): the chat scopes' news; it hands on
// each chat's scope and info (or why it can't be had) as it is told. The chat backend can't be had: the chats it
// knows are those opened by a request that names the chat's id, each named as it was opened; each gets its scope
// from the profile's chat component factory the bridge is given.
package com.yandex.messaging.internal.authorized.chat

import com.yandex.messaging.ChatRequest
import com.yandex.messaging.internal.ChatInfo
import com.yandex.messaging.internal.net.Error
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import unnamed.ChatComponents
import unnamed.Outcome
import unnamed.PersistentChat

class ChatScopeBridge(private val chatComponentFactory: javax.inject.Provider<*>? = null) {
    private val infos = MutableStateFlow<Map<ChatRequest, Outcome<ChatInfo, Error>>>(emptyMap())
    private val scopes = MutableStateFlow<Map<ChatRequest, ChatComponents>>(emptyMap())

    internal fun publish(chat: ChatRequest, outcome: Outcome<ChatInfo, Error>) {
        infos.value = infos.value + (chat to outcome)
    }

    /** The chat a request opens, under the name it was opened with; its scope is made once. */
    @Synchronized
    fun open(chat: ChatRequest, name: String?) {
        val chatId = chat.chatId ?: return
        if (chat in scopes.value) return
        val factory = chatComponentFactory?.get() as? ChatComponent.Factory ?: return
        val scope = factory.create(PersistentChat(scopes.value.size + 1L, chatId, name)) as? ChatComponents ?: return
        scopes.value = scopes.value + (chat to scope)
    }

    fun chatFlow(chat: ChatRequest): Flow<ChatComponents> = scopes.map { it[chat] }.filterNotNull()

    suspend fun awaitChatScope(chat: ChatRequest): ChatComponents = chatFlow(chat).first()

    internal fun chatInfoFlow(chat: ChatRequest): Flow<Outcome<ChatInfo, Error>> =
        merge(infos.map { it[chat] }.filterNotNull(), chatFlow(chat).map { Outcome.Success(it.chatInfo) })
}
