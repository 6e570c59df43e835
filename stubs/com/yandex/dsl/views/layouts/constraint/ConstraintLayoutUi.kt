// Stand-in for the dsl library's ConstraintLayoutUi (a product library no registry serves): a screen
// whose views are made as the subclass declares them (an included Ui's root, brick slots, views
// inflated from layouts) and put in one ConstraintLayout on first use of root, each with the size and
// side pairs that the subclass's l() gives it.
package com.yandex.dsl.views.layouts.constraint

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.yandex.bricks.BrickSlotView
import com.yandex.bricks.BrickSlotWrapper
import unnamed.ViewUi

abstract class ConstraintLayoutUi(val ctx: Context) {
    private val views = mutableListOf<View>()

    /** The side pairs that l() set, in its order. */
    val connections = mutableListOf<ConstraintSetBuilder.Connection>()

    val root: ConstraintLayout by lazy {
        ConstraintLayout(ctx).also { layout ->
            views.forEach { layout.addView(it) }
            l(ConstraintSetBuilder(connections))
        }
    }

    protected fun <V : View> include(ui: ViewUi<V>): V = ui.getRoot().also { views += it }

    protected fun brickSlot(id: Int): BrickSlotWrapper =
        BrickSlotWrapper(BrickSlotView(ctx).also { it.id = id; views += it })

    @Suppress("UNCHECKED_CAST")
    protected fun <V : View> xmlLayout(id: Int, layout: Int): V =
        (LayoutInflater.from(ctx).inflate(layout, null) as V).also { it.id = id; views += it }

    abstract fun l(builder: ConstraintSetBuilder)
}
