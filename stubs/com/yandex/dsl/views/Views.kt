// Stand-in for the dsl library's view helpers (a product library no registry serves): clicks,
// backgrounds, paddings and elevation set on a view; a status line's text colour, a text's resource.
package com.yandex.dsl.views

import android.view.View

fun onClick(view: View, action: () -> Unit) = view.setOnClickListener { action() }

fun setBackgroundColor(view: View, color: Int) = view.setBackgroundColor(color)

fun setBackgroundRes(view: View, res: Int) = view.setBackgroundResource(res)

fun setPaddings(view: View, left: Int, top: Int, right: Int, bottom: Int) = view.setPadding(left, top, right, bottom)

fun setViewElevation(view: View, elevation: Float) {
    view.elevation = elevation
}

fun android.widget.TextView.setStatusTextColor(color: Int) = setTextColor(color)

fun View.setElevationCompat(elevation: Float) = setViewElevation(this, elevation)

fun android.widget.TextView.setTextResource(res: Int) = setText(res)
