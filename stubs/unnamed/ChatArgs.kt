// Stand-in for the chat SDK's ChatArgs (the rest of the maker's library): a chat screen's arguments, with its chat id.
package unnamed

class ChatArgs(private val chatId: String) {
    fun chatId(): String = chatId
}
