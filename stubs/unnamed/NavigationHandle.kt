// Stand-in for the chat SDK's NavigationHandle (the rest of the maker's library): a handle on the MessengerActivity's router, made by the activity scope's
// graph; it keeps what it is given.
package unnamed

@Suppress("unused")
class NavigationHandle(vararg val given: Any?)
