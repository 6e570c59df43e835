// Stand-in for the chat SDK's ChatRequestController (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class ChatRequestController(private vararg val given: Any?)
