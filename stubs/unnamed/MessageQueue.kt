// Stand-in for the chat SDK's MessageQueue (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class MessageQueue(private vararg val given: Any?)
