/*
 * Draws the outline of the document to fit in the camera frame: a passport page or a driver's
 * license card (their width-to-height shapes), centred at 80 % of the view's width; nothing when
 * no pattern is set.
 */
package com.yandex.mobile.drive.scan.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class CameraPatternView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    var pattern: CameraPattern? = null
        private set

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 3 * resources.displayMetrics.density
        color = Color.WHITE
    }

    fun setPattern(pattern: CameraPattern?) {
        this.pattern = pattern
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val ratio = when (pattern ?: return) {
            CameraPattern.Passport -> 125f / 88f
            CameraPattern.License -> 85.6f / 54f
        }
        val w = width * 0.8f
        val h = w / ratio
        canvas.drawRoundRect((width - w) / 2, (height - h) / 2, (width + w) / 2, (height + h) / 2, 12f, 12f, paint)
    }
}
