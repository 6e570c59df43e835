// Stand-in for the chat SDK's sticker listeners (the rest of the maker's library): a sticker
// picked (StickerListener), a sticker or a pack picked in the panel (StickerPanelListener), what a
// picked pack does (StickersActions); EmojiPanelFactory is Dagger's Provider of the emoji panel under
// the name ChatEmojiController gives it; its create is the generated factory's form (the panel on the activity among
// what it is given).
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

fun interface EmojiPanelFactory<T> : Provider<T> {
    companion object {
        @JvmStatic
        fun create(vararg given: Any?): EmojiPanelFactory<com.yandex.messaging.internal.view.input.emojipanel.EmojiPanel> =
            EmojiPanelFactory { com.yandex.messaging.internal.view.input.emojipanel.EmojiPanel(android.view.View(GivenValues.activity(*given))) }
    }
}
