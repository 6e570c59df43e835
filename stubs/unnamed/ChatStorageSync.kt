// Stand-in for the chat SDK's ChatStorageSync (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class ChatStorageSync(private vararg val given: Any?)
