// Stand-in for the chat SDK's ActivityHost (the rest of the maker's library): the host of the MessengerActivity's screens, made by the activity scope's
// graph; it keeps what it is given.
package unnamed

@Suppress("unused")
class ActivityHost(vararg val given: Any?)
