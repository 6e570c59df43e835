// Stand-in for the chat SDK's NotificationsManager (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class NotificationsManager(private vararg val given: Any?)
