// Stand-in for androidx.core (core-ktx, an AAR): View.isVisible reads and sets VISIBLE/GONE;
// updateLayoutParams changes the view's layout params and sets them back.
@file:JvmName("ViewKt")
package androidx.core.view

import android.view.View

var View.isVisible: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        visibility = if (value) View.VISIBLE else View.GONE
    }

inline fun View.updateLayoutParams(block: android.view.ViewGroup.LayoutParams.() -> Unit) {
    val params = layoutParams
    params.block()
    layoutParams = params
}
