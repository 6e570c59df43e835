// Stand-in for the chat SDK's DownloadsStore (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class DownloadsStore(private vararg val given: Any?)
