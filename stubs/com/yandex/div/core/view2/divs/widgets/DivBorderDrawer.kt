// Stand-in for the maker's DivKit library (com.yandex.div, served by no registry): draws a view's
// border. i (obfuscated) clips the canvas to the view's rounded bounds before the view draws, k
// strokes the border after it.
package com.yandex.div.core.view2.divs.widgets

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.DisplayMetrics
import android.view.View
import com.yandex.div.core.view2.divs.H
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.DivBorder

class DivBorderDrawer(
    private val metrics: DisplayMetrics,
    private val view: View,
    private val resolver: ExpressionResolver,
    border: DivBorder,
) {
    var border: DivBorder = border
        private set
    private val bounds = RectF()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    fun setBorder(border: DivBorder) {
        this.border = border
        invalidate()
    }

    fun onBoundsChanged(width: Int, height: Int) {
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
    }

    fun invalidate() {
        view.invalidate()
    }

    private fun radius() = border.cornerRadius?.evaluate(resolver).H(metrics)

    fun i(canvas: Canvas) {
        if (bounds.isEmpty) return
        canvas.clipPath(Path().apply { addRoundRect(bounds, radius(), radius(), Path.Direction.CW) })
    }

    fun k(canvas: Canvas) {
        val width = border.strokeWidth?.evaluate(resolver).H(metrics)
        if (bounds.isEmpty || width <= 0f) return
        paint.strokeWidth = width
        paint.color = border.strokeColor?.evaluate(resolver) ?: 0
        val inset = RectF(bounds).apply { inset(width / 2, width / 2) }
        canvas.drawRoundRect(inset, radius(), radius(), paint)
    }
}
