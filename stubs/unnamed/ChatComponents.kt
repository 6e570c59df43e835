// Stand-in for the chat SDK's ChatComponents (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class ChatComponents(private vararg val given: Any?)
