// Stand-in for the chat SDK's ChatSubscriptionManager (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class ChatSubscriptionManager(private vararg val given: Any?)
