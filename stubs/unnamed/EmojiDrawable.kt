// Stand-in for the chat SDK's EmojiDrawable (the rest of the maker's library): an emoji drawn as text of the given size.
package unnamed

class EmojiDrawable(val text: String, val size: Float)
