// Stand-in for the chat SDK's EmojiPanel (the rest of the maker's library): the emoji and sticker
// panel; it keeps its input target and whether stickers are on.
package com.yandex.messaging.internal.view.input.emojipanel

import android.view.View

class EmojiPanel(val view: View) {
    var inputTarget: Any? = null
        private set
    var stickersEnabled = false
        private set

    fun view(): View = view

    fun setInputTarget(target: Any) {
        inputTarget = target
    }

    fun setStickersEnabled(enabled: Boolean) {
        stickersEnabled = enabled
    }
}
