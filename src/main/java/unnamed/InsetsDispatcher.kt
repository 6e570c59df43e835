/*
 * Delivers a view's window insets to an OnApplyInsetsListener together with the view's initial
 * margins and paddings (ViewInitialState, kept under InsetsTags.holderKey). attachTo asks for the
 * insets again once the view is attached. SharedState, the insets ValueHolder keeps, is the
 * window insets.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat

typealias SharedState = WindowInsetsCompat

fun interface OnApplyInsetsListener {
    fun onApplyInsets(view: View, insets: WindowInsetsCompat, initialState: ViewInitialState)
}

/** A view's margins and paddings as they were when its insets were first handled. */
class ViewInitialState(view: View) {
    val margins: Rect = (view.layoutParams as? ViewGroup.MarginLayoutParams)
        ?.let { Rect(it.leftMargin, it.topMargin, it.rightMargin, it.bottomMargin) } ?: Rect()
    val paddings = Rect(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)
}

object InsetsTags {
    val holderKey = R.id.insets_holder
}

class InsetsDispatcher private constructor() {
    fun create() = Dispatch()

    class Dispatch {
        private var listener: OnApplyInsetsListener? = null

        fun onInsets(listener: OnApplyInsetsListener) = apply { this.listener = listener }

        fun attachTo(view: View) {
            view.setOnApplyWindowInsetsListener { v, insets ->
                listener?.onApplyInsets(v, WindowInsetsCompat.toWindowInsetsCompat(insets), v.getInsetsHolder())
                insets
            }
            if (view.isAttachedToWindow) {
                view.requestApplyInsets()
            } else {
                view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        v.removeOnAttachStateChangeListener(this)
                        v.requestApplyInsets()
                    }

                    override fun onViewDetachedFromWindow(v: View) = Unit
                })
            }
        }
    }

    companion object {
        val instance = InsetsDispatcher()
    }
}
