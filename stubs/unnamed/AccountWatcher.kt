// Stand-in for the chat SDK's AccountWatcher (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class AccountWatcher(private vararg val given: Any?)
