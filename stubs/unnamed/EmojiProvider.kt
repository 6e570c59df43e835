// Stand-in for the chat SDK's EmojiProvider (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class EmojiProvider(private vararg val given: Any?)
