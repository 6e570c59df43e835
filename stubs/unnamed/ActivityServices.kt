// Stand-in for the chat SDK's ActivityServices (the rest of the maker's library): the MessengerActivity's services, made by the activity scope's
// graph; it keeps what it is given.
package unnamed

@Suppress("unused")
class ActivityServices(vararg val given: Any?)
