// Stand-in for the chat SDK's MiniAppBrick (the rest of the maker's library): the mini-app's view in the chat, a
// plain view here, holding what its factory is given.
package com.yandex.messaging.miniapps.view

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.yandex.bricks.Brick

class MiniAppBrick(private val activity: Activity, vararg val given: Any?) : Brick() {
    override fun getView(): View = FrameLayout(activity)
}
