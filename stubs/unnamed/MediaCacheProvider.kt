// Stand-in for the chat SDK's MediaCacheProvider (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class MediaCacheProvider(private vararg val given: Any?)
