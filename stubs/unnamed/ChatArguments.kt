// Stand-in for the chat SDK's ChatArguments (the rest of the maker's library): what opening a chat with a user takes.
package unnamed

data class ChatArguments(val source: com.yandex.messaging.metrica.MessagingSource, val chatId: String?, val userId: String)
