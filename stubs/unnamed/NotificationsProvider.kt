// Stand-in for the chat SDK's NotificationsProvider (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class NotificationsProvider(private vararg val given: Any?)
