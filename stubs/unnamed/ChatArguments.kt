// Stand-in for the chat SDK's ChatArguments (the rest of the maker's library): what opening a chat with a user takes.
package unnamed

import com.yandex.messaging.metrica.Source

data class ChatArguments(val source: Source, val chatId: String?, val userId: String)
