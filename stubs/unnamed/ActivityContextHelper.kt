// Stand-in for the chat SDK's ActivityContextHelper (the rest of the maker's library): the MessengerActivity's context helper, made by the activity scope's
// graph; it keeps what it is given.
package unnamed

@Suppress("unused")
class ActivityContextHelper(vararg val given: Any?)
