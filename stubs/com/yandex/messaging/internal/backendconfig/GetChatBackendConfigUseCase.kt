// Stand-in for the chat SDK's GetChatBackendConfigUseCase (the rest of the maker's library): each
// chat's backend settings as they are given (none until then).
package com.yandex.messaging.internal.backendconfig

import com.yandex.messaging.ChatRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class GetChatBackendConfigUseCase {
    class ChatBackendConfig(private val linkHidden: Boolean) {
        fun isLinkHidden() = linkHidden
    }

    private val configs = MutableStateFlow<Map<ChatRequest, ChatBackendConfig>>(emptyMap())

    fun publish(chat: ChatRequest, config: ChatBackendConfig) {
        configs.value = configs.value + (chat to config)
    }

    fun observe(chat: ChatRequest): Flow<ChatBackendConfig> = configs.map { it[chat] }.filterNotNull()
}
