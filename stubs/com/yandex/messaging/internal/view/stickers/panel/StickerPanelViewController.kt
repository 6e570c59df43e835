// Stand-in for the chat SDK's StickerPanelViewController (the rest of the maker's library): the
// sticker page of the emoji panel (the sticker packs are not rebuilt: an empty page that tells its
// listener what is picked).
package com.yandex.messaging.internal.view.stickers.panel

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import unnamed.StickerPanelListener

class StickerPanelViewController(context: Context) {
    private val view = FrameLayout(context)
    var listener: StickerPanelListener? = null
        private set

    fun attachListener(listener: StickerPanelListener) {
        this.listener = listener
    }

    fun panelView(): View = view
}
