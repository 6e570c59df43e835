/*
 * Text span that draws its covered text followed by " / ". It reports a width that counts the
 * text, two spaces and a slash.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

internal class SlashSeparatedSpan : ReplacementSpan() {
    private val buffer = java.lang.StringBuilder()

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ): Unit {
        // The buffer is reused between draw calls, so it is cleared before each one.
        buffer.setLength(0)
        buffer.append(text.subSequence(start, end)).append(" / ")
        canvas.drawText(buffer, 0, buffer.length, x, y.toFloat(), paint)
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?,
    ): Int {
        // The width adds two spaces and a slash to the text, matching the suffix that draw
        // appends. For example, a text width of 40.0, a space of 3.2 and a slash of 4.5 give 50.9,
        // which truncates to 50.
        return (2 * paint.measureText(" ", 0, 1) + paint.measureText(
            "/",
            0,
            1
        ) + paint.measureText(text, start, end)).toInt()
    }
}
