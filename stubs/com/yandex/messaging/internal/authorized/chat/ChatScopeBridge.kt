// Stand-in for the chat SDK's ChatScopeBridge (the rest of the maker's library): the chat scopes'
// news; it hands on each chat's info (or why it can't be had) as it is told.
package com.yandex.messaging.internal.authorized.chat

import com.yandex.messaging.ChatRequest
import com.yandex.messaging.internal.ChatInfo
import com.yandex.messaging.internal.net.Error
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import unnamed.Outcome

class ChatScopeBridge {
    private val infos = MutableStateFlow<Map<ChatRequest, Outcome<ChatInfo, Error>>>(emptyMap())

    internal fun publish(chat: ChatRequest, outcome: Outcome<ChatInfo, Error>) {
        infos.value = infos.value + (chat to outcome)
    }

    internal fun chatInfoFlow(chat: ChatRequest): Flow<Outcome<ChatInfo, Error>> = infos.map { it[chat] }.filterNotNull()
}
