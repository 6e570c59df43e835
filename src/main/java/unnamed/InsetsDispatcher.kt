/*
 * The insets helpers' own pieces: the listener that gets a view's insets with its initial state,
 * that state (the margins and padding the view had when first asked), the tag it is kept under,
 * and the dispatcher that hands a view's window insets to a callback once attached to the view.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.yango.driver.R

fun interface OnApplyInsetsListener {
    fun onApplyInsets(view: View, insets: WindowInsetsCompat, initialState: ViewInitialState)
}

class ViewInitialState(view: View) {
    val margins: Rect = (view.layoutParams as? ViewGroup.MarginLayoutParams)
        ?.let { Rect(it.leftMargin, it.topMargin, it.rightMargin, it.bottomMargin) } ?: Rect()
    val paddings = Rect(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)
}

object InsetsTags {
    val holderKey = R.id.view_insets_initial_state
}

class InsetsDispatcher {
    fun create() = Dispatch()

    class Dispatch {
        private var callback: ((View, WindowInsetsCompat, ViewInitialState) -> Unit)? = null

        fun onInsets(callback: (View, WindowInsetsCompat, ViewInitialState) -> Unit) = apply { this.callback = callback }

        fun attachTo(view: View) {
            ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
                callback?.invoke(v, insets, v.getInsetsHolder())
                insets
            }
        }
    }

    companion object {
        val instance = InsetsDispatcher()
    }
}
