/*
 * Readies a ConstraintLayout for a constraint set: a set names views by id, so each child without
 * one is given a fresh id.
 */
package unnamed

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

object ConstraintLayoutSupport {
    fun prepare(layout: ConstraintLayout) {
        for (index in 0 until layout.childCount) {
            val child = layout.getChildAt(index)
            if (child.id == View.NO_ID) child.id = View.generateViewId()
        }
    }
}
