// Stand-in for the chat SDK's ChatCallbacks (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class ChatCallbacks(private vararg val given: Any?)
