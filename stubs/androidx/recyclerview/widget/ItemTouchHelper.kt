/*
 * Stand-in for androidx.recyclerview's ItemTouchHelper (an AAR), the callback side only: direction
 * flags, movement flags packed per action state as the library packs them, START/END turned into
 * LEFT/RIGHT for the layout direction, and a child drawn by moving its view by dX, dY.
 */
package androidx.recyclerview.widget

import android.graphics.Canvas
import android.view.View

/**
 * Unlike androidx, this takes no Callback and has no attachToRecyclerView, so no touch drives a
 * Callback.
 */
class ItemTouchHelper {
    abstract class Callback {
        abstract fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int

        abstract fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean

        abstract fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int)

        open fun convertToAbsoluteDirection(flags: Int, layoutDirection: Int): Int {
            var result = flags and (START or END).inv()
            val rtl = layoutDirection == View.LAYOUT_DIRECTION_RTL
            if (flags and START != 0) result = result or if (rtl) RIGHT else LEFT
            if (flags and END != 0) result = result or if (rtl) LEFT else RIGHT
            return result
        }

        /**
         * This only moves the row, while androidx also raises an active row's elevation above its
         * siblings on API 21 and later.
         */
        open fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
                             dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
            viewHolder.itemView.translationX = dX
            viewHolder.itemView.translationY = dY
        }

        companion object {
            @JvmStatic
            fun makeFlag(actionState: Int, directions: Int) = directions shl (actionState * DIRECTION_FLAG_COUNT)

            @JvmStatic
            fun makeMovementFlags(dragFlags: Int, swipeFlags: Int) =
                makeFlag(ACTION_STATE_IDLE, swipeFlags or dragFlags) or
                    makeFlag(ACTION_STATE_SWIPE, swipeFlags) or makeFlag(ACTION_STATE_DRAG, dragFlags)
        }
    }

    companion object {
        const val UP = 1
        const val DOWN = 1 shl 1
        const val LEFT = 1 shl 2
        const val RIGHT = 1 shl 3
        const val START = LEFT shl 2
        const val END = RIGHT shl 2
        const val ACTION_STATE_IDLE = 0
        const val ACTION_STATE_SWIPE = 1
        const val ACTION_STATE_DRAG = 2
        private const val DIRECTION_FLAG_COUNT = 8
    }
}
