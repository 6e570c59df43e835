// Stand-in for the chat SDK's XivaSubscriptionManager (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class XivaSubscriptionManager(private vararg val given: Any?)
