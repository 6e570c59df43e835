// Stand-in for the chat SDK's SyncTaskRunner (the rest of the maker's library): holds what the profile scope gives it (its IO dispatcher).
package unnamed

@Suppress("unused")
class SyncTaskRunner(vararg val given: Any?)
