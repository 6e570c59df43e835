// Stand-in for the chat SDK's CacheEvictionProvider (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class CacheEvictionProvider(private vararg val given: Any?)
