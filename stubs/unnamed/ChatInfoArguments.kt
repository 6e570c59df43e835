// Stand-in for the chat SDK's ChatInfoArguments (the rest of the maker's library): what opening a chat's info takes.
package unnamed

import com.yandex.messaging.metrica.Source

data class ChatInfoArguments(val source: Source, val chatId: String, val parentChatId: String?)
