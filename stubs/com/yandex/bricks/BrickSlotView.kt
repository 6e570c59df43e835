// Stand-in for the bricks library's BrickSlotView (a product library no registry serves): a view whose content is the view of the brick it is given.
package com.yandex.bricks

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class BrickSlotView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    fun setBrick(brick: BaseBrick) {
        removeAllViews()
        addView(brick.view(context))
    }
}
