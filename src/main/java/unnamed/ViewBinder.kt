// Binds a view that a ViewFinder found.
package unnamed

import android.view.View

fun interface ViewBinder<T : View> {
    fun bind(view: T)
}
