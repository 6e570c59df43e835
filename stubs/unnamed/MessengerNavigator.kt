// Stand-in for the chat SDK's MessengerNavigator (the rest of the maker's library): moves between the MessengerActivity's screens, made by the activity scope's
// graph; it keeps what it is given.
package unnamed

@Suppress("unused")
class MessengerNavigator(vararg val given: Any?)
