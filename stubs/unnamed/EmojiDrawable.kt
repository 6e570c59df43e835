// Stand-in for the chat SDK's EmojiDrawable (the rest of the maker's library): an emoji drawn as text of the given size.
package unnamed

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

class EmojiDrawable(val text: String, val size: Float) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = size }

    init {
        setBounds(0, 0, paint.measureText(text).toInt(), size.toInt())
    }

    override fun draw(canvas: Canvas) = canvas.drawText(text, bounds.left.toFloat(), bounds.bottom.toFloat(), paint)

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
