// Stand-in for the chat SDK's ChatInteractionController (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class ChatInteractionController(private vararg val given: Any?)
