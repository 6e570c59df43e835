// Stand-in for the chat SDK's GetChatInfoUseCase (the rest of the maker's library): the chats' info as the chat
// backend (a server that can't be had) would give it; it keeps what it is given, per chat request, and each observer
// gets a chat's info whenever it is put.
package com.yandex.messaging.internal

import com.yandex.messaging.ChatRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update

class GetChatInfoUseCase {
    private val chats = MutableStateFlow<Map<ChatRequest, ChatInfo>>(emptyMap())

    internal fun put(chatRequest: ChatRequest, info: ChatInfo) = chats.update { it + (chatRequest to info) }

    internal fun observe(chatRequest: ChatRequest): Flow<ChatInfo> = chats.mapNotNull { it[chatRequest] }

    internal operator fun invoke(chatRequest: ChatRequest): Flow<ChatInfo> = observe(chatRequest)
}
