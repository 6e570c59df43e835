// Stand-in for the bricks library's BrickSlot (a product library no registry serves): a view whose content is one brick's view (the brick is kept).
package com.yandex.bricks

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class BrickSlot(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var brick: BaseBrick? = null
        private set

    fun insert(brick: BaseBrick) {
        this.brick = brick
        removeAllViews()
        addView(brick.view(context))
    }
}
