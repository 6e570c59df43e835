/*
 * Builds a constraint set from this layout, lets init adjust it, then applies it back.
 */
package unnamed

import androidx.constraintlayout.widget.ConstraintLayout

import com.yandex.dsl.views.layouts.constraint.ConstraintSetBuilder

fun ConstraintLayout.constrain(init: ConstraintSetBuilder.() -> Unit) {
    ConstraintLayoutSupport.prepare(this)

    val constraints = ConstraintSetBuilder()
        .apply { p(this@constrain) }
        .apply(init)
    constraints.i(this)
}
