// Stand-in for the chat SDK's ChatUpdatesBroadcaster (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class ChatUpdatesBroadcaster(private vararg val given: Any?)
