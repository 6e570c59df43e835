// Stand-in for the chat SDK's ActivityScreenController (the rest of the maker's library): the MessengerActivity's screen controller, made by the activity scope's
// graph; it keeps what it is given.
package unnamed

@Suppress("unused")
class ActivityScreenController(vararg val given: Any?)
