// Stand-in for the chat SDK's ActivityComponentHolder (the rest of the maker's library): holds the MessengerActivity's component, made by the activity scope's
// graph; it keeps what it is given.
package unnamed

@Suppress("unused")
class ActivityComponentHolder(vararg val given: Any?)
