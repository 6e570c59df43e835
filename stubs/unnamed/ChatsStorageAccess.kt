// Stand-in for the chat SDK's ChatsStorageAccess (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class ChatsStorageAccess(private vararg val given: Any?)
