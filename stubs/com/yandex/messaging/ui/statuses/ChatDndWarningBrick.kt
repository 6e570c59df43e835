// Stand-in for the chat SDK's ChatDndWarningBrick (the rest of the maker's library): the do-not-disturb warning bar, a plain view here.
package com.yandex.messaging.ui.statuses

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.yandex.bricks.Brick

class ChatDndWarningBrick(private val activity: Activity) : Brick() {
    override fun getView(): View = FrameLayout(activity)
}
