// Stand-in for the chat SDK's IsolatedFragmentUi (the rest of the maker's library): the chat
// fragment's layout, a frame with a slot for the timeline and one for sign-in.
package com.yandex.messaging.isolated

import android.content.Context
import android.widget.FrameLayout
import com.yandex.bricks.BrickSlot

class IsolatedFragmentUi(context: Context) {
    private val root = FrameLayout(context)
    private val timelineSlot = BrickSlot(context).also { root.addView(it) }
    private val authSlot = BrickSlot(context).also { root.addView(it) }

    fun root(): FrameLayout = root

    fun timelineSlot(): BrickSlot = timelineSlot

    fun authSlot(): BrickSlot = authSlot
}
