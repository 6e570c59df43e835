// Stand-in for the chat SDK's GetLastMessagePreviewUseCase (the rest of the maker's library): a chat's last message
// preview (text, date, status) as it is given (none comes from a server here).
package com.yandex.messaging.internal

import com.yandex.messaging.ChatRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

class GetLastMessagePreviewUseCase() {
    /** As the chat list's scopes make it: what they give is not read (this stand-in answers from what it is handed). */
    @Suppress("UNUSED_PARAMETER") constructor(vararg given: Any?) : this()

    data class Params(val chatRequest: ChatRequest, val full: Boolean)

    class Preview(private val text: CharSequence?, private val date: java.util.Date?, private val status: Int?) {
        fun text() = text
        fun date() = date
        fun status() = status
    }

    private val previews = mutableMapOf<ChatRequest, MutableStateFlow<Preview?>>()

    private fun of(request: ChatRequest) = synchronized(previews) { previews.getOrPut(request) { MutableStateFlow(null) } }

    fun update(request: ChatRequest, preview: Preview) { of(request).value = preview }

    fun execute(params: Params): Flow<Preview> = of(params.chatRequest).filterNotNull()
}
