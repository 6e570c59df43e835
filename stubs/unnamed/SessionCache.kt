// Stand-in for the chat SDK's SessionCache (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class SessionCache(private vararg val given: Any?)
