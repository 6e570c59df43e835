// Stand-in for the chat SDK's ActivityHostState (the rest of the maker's library): the state of the MessengerActivity's host, made by the activity scope's
// graph; it keeps what it is given.
package unnamed

@Suppress("unused")
class ActivityHostState(vararg val given: Any?)
