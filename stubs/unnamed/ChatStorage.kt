// Stand-in for the chat SDK's ChatStorage (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class ChatStorage(private vararg val given: Any?)
