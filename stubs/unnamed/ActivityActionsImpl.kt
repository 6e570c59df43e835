// Stand-in for the chat SDK's ActivityActionsImpl (the rest of the maker's library): the MessengerActivity's actions, made by the activity scope's
// graph; it keeps what it is given.
package unnamed

@Suppress("unused")
class ActivityActionsImpl(vararg val given: Any?) : ActivityActions
