// Stand-in for the chat SDK's DownloadScheduler (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class DownloadScheduler(private vararg val given: Any?)
