// Stand-in for the chat SDK's ChatTranslatorBrick (the rest of the maker's library): the chat's translation bar, a plain view here.
package com.yandex.messaging.internal.view.chat

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.yandex.bricks.Brick

class ChatTranslatorBrick(private val activity: Activity) : Brick() {
    override fun getView(): View = FrameLayout(activity)
}
