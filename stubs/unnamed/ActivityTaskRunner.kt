// Stand-in for the chat SDK's ActivityTaskRunner (the rest of the maker's library): runs the MessengerActivity's tasks (made from the activity and the application scope), made by the activity scope's
// graph; it keeps what it is given.
package unnamed

@Suppress("unused")
class ActivityTaskRunner(vararg val given: Any?)
