// Stand-in for the chat SDK's ChatListBridge (the rest of the maker's library), a type the profile scope hands out; holds what it is given.
package unnamed

@Suppress("unused")
class ChatListBridge(vararg val given: Any?)
