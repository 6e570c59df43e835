// Stand-in for the chat SDK's MessageSender (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class MessageSender(private vararg val given: Any?)
