// Stand-in for the chat SDK's NotificationDataCache (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class NotificationDataCache(private vararg val given: Any?)
