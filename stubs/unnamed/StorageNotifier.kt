// Stand-in for the chat SDK's StorageNotifier (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class StorageNotifier(private vararg val given: Any?)
