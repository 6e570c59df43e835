// Stand-in for the chat SDK's BackgroundSyncTask (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class BackgroundSyncTask(private vararg val given: Any?)
