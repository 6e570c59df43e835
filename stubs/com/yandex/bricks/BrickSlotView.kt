// Stand-in for the bricks library's BrickSlotView (a product library no registry serves): a slot
// whose content is one brick's view.
package com.yandex.bricks

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class BrickSlotView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var brick: Brick? = null
        private set

    fun hasBrick() = brick != null

    fun insert(brick: Brick) {
        removeAllViews()
        this.brick = brick
        addView(brick.view())
    }
}
