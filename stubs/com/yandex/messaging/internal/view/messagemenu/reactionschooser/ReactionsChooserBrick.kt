// Stand-in for the chat SDK's reactions chooser (the maker's library): a brick with an empty view
// and the menu callback it is given.
package com.yandex.messaging.internal.view.messagemenu.reactionschooser

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.yandex.bricks.Brick
import com.yandex.messaging.internal.view.messagemenu.MessageMenuBrick

class ReactionsChooserBrick(context: Context) : Brick() {
    private val view = FrameLayout(context)

    var listener: MessageMenuBrick.MessageMenuCallback? = null

    override fun getContentView(): View = view
}
