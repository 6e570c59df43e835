// Stand-in for the maker's chat SDK (MessageMenuDialog): the message menu's bottom sheet. Shown, it puts the
// menu brick over the activity's content, on a plain white sheet at the bottom (the brick binds itself to its
// binder once in the window); a menu
// item that closes the menu, or going back, takes it away; the public reactions row opens the reaction list.
package com.yandex.messaging.internal.view.messagemenu

import android.app.Activity
import android.view.ViewGroup
import com.yandex.bricks.BrickSlotView
import com.yandex.messaging.internal.ServerMessageRef
import com.yandex.messaging.ui.reactions.PublicReactionListBrick
import javax.inject.Provider

class MessageMenuDialog(
    private val activity: Activity? = null,
    private val menu: Provider<MessageMenuBrick>? = null,
    private val reactions: Provider<PublicReactionListBrick>? = null,
) {
    var isShown = false
        private set
    var brick: MessageMenuBrick? = null
        private set
    private var sheet: BrickSlotView? = null

    fun show() {
        isShown = true
        val activity = activity ?: return
        val brick = menu!!.get().also { brick = it }
        brick.listener = object : MessageMenuBrick.MessageMenuCallback {
            override fun close() = dismiss()

            override fun openPublicReactions(messageReference: ServerMessageRef, count: Int) {
                reactions?.get()?.open(messageReference)
            }

            override fun goBack() = dismiss()
        }
        sheet = BrickSlotView(activity).also {
            it.insert(brick)
            it.setBackgroundColor(android.graphics.Color.WHITE)
            activity.addContentView(it, android.widget.FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM))
        }
    }

    fun dismiss() {
        isShown = false
        sheet?.let { (it.parent as? ViewGroup)?.removeView(it) }
        sheet = null
    }
}
