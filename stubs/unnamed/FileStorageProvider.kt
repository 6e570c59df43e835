// Stand-in for the chat SDK's FileStorageProvider (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class FileStorageProvider(private vararg val given: Any?)
