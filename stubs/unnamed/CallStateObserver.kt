// Stand-in for the chat SDK's CallStateObserver (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class CallStateObserver(private vararg val given: Any?)
