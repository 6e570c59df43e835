// Stand-in for the chat SDK's CacheManager (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class CacheManager(private vararg val given: Any?)
