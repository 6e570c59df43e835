// Stand-in for the chat SDK's MessageIdHolder (the maker's library): one message's id (its timestamp).
package unnamed

data class MessageIdHolder(val messageId: Long)
