// Stand-in for the chat SDK's ChatObservable (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class ChatObservable(private vararg val given: Any?)
