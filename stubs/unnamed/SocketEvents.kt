// Stand-in for the chat SDK's SocketEvents (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class SocketEvents(private vararg val given: Any?)
