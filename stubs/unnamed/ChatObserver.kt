// Stand-in for the chat SDK's ChatObserver (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class ChatObserver(private vararg val given: Any?)
