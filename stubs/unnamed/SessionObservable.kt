// Stand-in for the chat SDK's SessionObservable (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class SessionObservable(private vararg val given: Any?)
