// Stand-in for the chat SDK's MessageBuffer (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class MessageBuffer(private vararg val given: Any?)
