// Stand-in for the chat SDK's MessagesPlaceholderLoader (the maker's library; the server that
// would fill a gap can't be had): a load request names the chat and range asked for.
package unnamed

import com.yandex.messaging.ChatRequest

class MessagesPlaceholderLoader {
    data class Request(val chatRequest: ChatRequest, val range: IntRange)

    fun load(chatRequest: ChatRequest, range: IntRange) = Request(chatRequest, range)
}
