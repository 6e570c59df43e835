// Stand-in for the chat SDK's ChatListObservable (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class ChatListObservable(private vararg val given: Any?)
