// Stand-in for the chat SDK's InputDispatcherBrick (the rest of the maker's library): the chat's input area, a plain view here.
package com.yandex.messaging.input

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.yandex.bricks.Brick

class InputDispatcherBrick(private val activity: Activity) : Brick() {
    override fun getView(): View = FrameLayout(activity)
}
