// Stand-in for the chat SDK's ActivityStateController (the rest of the maker's library): the MessengerActivity's state controller, made by the activity scope's
// graph; it keeps what it is given.
package unnamed

@Suppress("unused")
class ActivityStateController(vararg val given: Any?)
