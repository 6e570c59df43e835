// Stand-in for the chat SDK's ChatArguments (the rest of the maker's library): what opening a chat with a user takes.
package unnamed

data class ChatArguments(val source: Any /* a Source or a MessagingSource, as the callers give */, val chatId: String?, val userId: String)
