// Stand-in for the chat SDK's ContextCacheHolder (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class ContextCacheHolder(private vararg val given: Any?)
