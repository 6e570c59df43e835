// Stand-in for the chat SDK's AnimatedProgressView (the maker's library): a bar that keeps the
// progress and colours it is given (nothing is animated).
package com.yandex.messaging.views

import android.content.Context
import android.util.AttributeSet
import android.view.View

class AnimatedProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    sealed class ProgressColor {
        data class Solid(val color: Int) : ProgressColor()
    }

    var progress = 0f
        private set
    var progressColor: ProgressColor? = null
        private set
    var apvBackgroundColor = 0
        private set

    fun setProgress(progress: Float, animate: Boolean) {
        this.progress = progress
    }

    fun setProgressColor(color: ProgressColor) {
        progressColor = color
    }

    fun setApvBackgroundColor(color: Int) {
        apvBackgroundColor = color
    }
}
