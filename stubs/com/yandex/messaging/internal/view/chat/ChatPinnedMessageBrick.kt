// Stand-in for the chat SDK's ChatPinnedMessageBrick (the rest of the maker's library): the pinned message bar, a plain view that keeps the scroller it is given.
package com.yandex.messaging.internal.view.chat

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.yandex.bricks.Brick

class ChatPinnedMessageBrick(private val activity: Activity) : Brick() {
    override fun getView(): View = FrameLayout(activity)

    var positionScroller: unnamed.TimelinePositionScroller? = null
        private set

    fun setPositionScroller(scroller: unnamed.TimelinePositionScroller) {
        positionScroller = scroller
    }
}
