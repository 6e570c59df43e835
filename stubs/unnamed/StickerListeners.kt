// Stand-in for the chat SDK's sticker listeners (the rest of the maker's library): a sticker
// picked (StickerListener), a sticker or a pack picked in the panel (StickerPanelListener), what a
// picked pack does (StickersActions); EmojiPanelFactory is Dagger's Provider of the emoji panel under
// the name ChatEmojiController gives it.
package unnamed

import dagger.internal.Provider

interface StickerListener {
    fun onStickerSelected(packId: String, stickerId: String)
}

interface StickerPanelListener : StickerListener {
    fun onPackSelected(packId: String)
}

fun interface StickersActions {
    fun onPackSelected(packId: String)
}

fun interface EmojiPanelFactory<T> : Provider<T>
