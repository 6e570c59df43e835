// Stand-in for the chat SDK's LegacyCallIndicationBrick (the rest of the maker's library): the ongoing call's bar, a plain view here (calls are off).
package com.yandex.messaging.ui.calls

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.yandex.bricks.Brick

class LegacyCallIndicationBrick(private val activity: Activity) : Brick() {
    override fun getView(): View = FrameLayout(activity)
}
