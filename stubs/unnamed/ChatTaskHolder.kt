// Stand-in for the chat SDK's ChatTaskHolder (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class ChatTaskHolder(private vararg val given: Any?)
