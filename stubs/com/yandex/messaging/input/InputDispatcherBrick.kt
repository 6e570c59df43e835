// Stand-in for the chat SDK's InputDispatcherBrick (the rest of the maker's library): the chat's input area, a plain
// view here that shows the writing input when it is given one (the other input modes' bricks wait in pending/).
package com.yandex.messaging.input

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.yandex.bricks.Brick
import com.yandex.bricks.BrickSlotView
import com.yandex.messaging.input.bricks.writing.InputWritingBrick

class InputDispatcherBrick(private val activity: Activity, private val writing: InputWritingBrick? = null) : Brick() {
    private val content: View by lazy {
        FrameLayout(activity).apply { writing?.let { addView(BrickSlotView(activity).also { slot -> slot.insertBrick(it) }) } }
    }

    override fun getView(): View = content
}
