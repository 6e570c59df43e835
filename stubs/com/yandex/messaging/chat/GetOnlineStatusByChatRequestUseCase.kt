// Stand-in for the chat SDK's GetOnlineStatusByChatRequestUseCase (the rest of the maker's library): a chat's online
// status as it is given (none comes from a server here).
package com.yandex.messaging.chat

import com.yandex.messaging.ChatRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import unnamed.OnlineStatus

internal class GetOnlineStatusByChatRequestUseCase() {
    /** As the chat list's scopes make it: what they give is not read (this stand-in answers from what it is handed). */
    @Suppress("UNUSED_PARAMETER") constructor(vararg given: Any?) : this()

    private val statuses = mutableMapOf<ChatRequest, MutableStateFlow<OnlineStatus?>>()

    private fun of(request: ChatRequest) = synchronized(statuses) { statuses.getOrPut(request) { MutableStateFlow(null) } }

    fun update(request: ChatRequest, status: OnlineStatus) { of(request).value = status }

    fun execute(request: ChatRequest): Flow<OnlineStatus> = of(request).filterNotNull()
}
