// Stand-in for the chat SDK's ChatListArguments (the rest of the maker's library): what opening the chat list takes.
package unnamed

import com.yandex.messaging.metrica.Source

data class ChatListArguments(val source: Source) {
    fun isChatMenuAllowed() = true
}
