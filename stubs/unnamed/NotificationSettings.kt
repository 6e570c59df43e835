// Stand-in for the chat SDK's NotificationSettings (the rest of the maker's library): the chat notification
// settings over the SDK's configuration; it holds what it is given.
package unnamed

open class NotificationSettings(private vararg val given: Any?)
