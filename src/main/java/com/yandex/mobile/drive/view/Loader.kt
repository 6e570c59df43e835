/*
 * The drive's spinning loader: an indeterminate progress wheel that shows (start, show) or hides
 * (reset, hide), drawn in the colour it is given.
 */
package com.yandex.mobile.drive.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.ProgressBar

class Loader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ProgressBar(context, attrs) {

    init {
        isIndeterminate = true
    }

    fun start() = show()

    fun reset() = hide()

    fun show() {
        visibility = VISIBLE
    }

    fun hide() {
        visibility = GONE
    }

    fun setColor(color: Int) {
        indeterminateTintList = ColorStateList.valueOf(color)
    }
}
