// Stand-in for the chat SDK's ChannelsCache (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class ChannelsCache(private vararg val given: Any?)
