// Stand-in for the view DSL's helpers (a product library no registry serves): a click handler, and a width from a
// dimension resource.
package com.yandex.dsl.views

import android.view.View

fun View.onClick(action: (View) -> Unit) = setOnClickListener { action(it) }

fun applyDimen(view: View, dimenRes: Int) {
    view.layoutParams = view.layoutParams.apply { width = view.resources.getDimensionPixelSize(dimenRes) }
}
