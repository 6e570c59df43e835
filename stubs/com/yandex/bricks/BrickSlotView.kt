// Stand-in for the bricks library's BrickSlotView (a product library no registry serves): a slot
// whose content is the view of the one brick it is given.
package com.yandex.bricks

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class BrickSlotView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var brick: BaseBrick? = null
        private set

    fun hasBrick() = brick != null

    fun insert(brick: BaseBrick) {
        removeAllViews()
        this.brick = brick
        addView(brick.view())
    }

    fun setBrick(brick: BaseBrick) = insert(brick)

    fun insertBrick(brick: BaseBrick) = insert(brick)
}
