// Stand-in for the dsl library's ConstraintSetBuilder (a product library no registry serves): for each
// view, its width (h) and height (e) in layout-param terms (0: match constraints, which the frame
// stand-in of ConstraintLayout fills; -2: wrap content) and the sides it pairs with the parent (a())
// or with another slot; b0 records the pairs. A set made on its own takes a layout's pairs (p) and
// gives them back to a layout (i), which keeps the pairs last applied to it.
package com.yandex.dsl.views.layouts.constraint

import android.view.View
import android.view.ViewGroup
import com.yandex.bricks.BrickSlotWrapper

class ConstraintSetBuilder(private val connections: MutableList<Connection>) {
    constructor() : this(mutableListOf())

    fun p(layout: androidx.constraintlayout.widget.ConstraintLayout) {
        connections.clear()
        connections += applied[layout].orEmpty()
    }

    fun i(layout: androidx.constraintlayout.widget.ConstraintLayout) {
        applied[layout] = connections.toList()
    }

    enum class Side { TOP, BOTTOM, START, END }

    class Connection(val view: View, val side: Side, val targetSide: Side, val targetId: Int)

    inner class ViewConstraints(private val view: View) {
        private val params get() = view.layoutParams ?: ViewGroup.LayoutParams(0, 0).also { view.layoutParams = it }

        fun h(width: Number) {
            params.width = size(width)
        }

        fun e(height: Number) {
            params.height = size(height)
        }

        private fun size(value: Number) = if (value.toInt() == 0) ViewGroup.LayoutParams.MATCH_PARENT else value.toInt()

        fun a(): Int = PARENT_ID

        fun b(sides: Pair<Side, Side>, targetId: Int) = Connection(view, sides.first, sides.second, targetId)

        fun d(sides: Pair<Side, Side>, target: BrickSlotWrapper) = Connection(view, sides.first, sides.second, target.view.id)
    }

    fun c0(view: View, block: ViewConstraints.() -> Unit) = ViewConstraints(view).block()

    fun d0(slot: BrickSlotWrapper, block: ViewConstraints.() -> Unit) = ViewConstraints(slot.view).block()

    fun b0(vararg pairs: Connection) {
        connections += pairs
    }

    companion object {
        const val PARENT_ID = 0

        private val applied = java.util.WeakHashMap<View, List<Connection>>()

        /** The side pairs last applied to a layout. */
        fun appliedTo(layout: View): List<Connection> = applied[layout].orEmpty()
    }
}
