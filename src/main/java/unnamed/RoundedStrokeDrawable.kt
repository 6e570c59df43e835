/*
 * Draws an item background as a filled, stroked GradientDrawable. Corner radii, alpha, color
 * filter and bounds are all passed to that inner drawable, so it always covers the same area as
 * this one.
 */
package unnamed

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable

class RoundedStrokeDrawable(
    resources: Resources,
    private val itemType: Int,
    color: Int,
    strokeColor: Int,
) : ItemBackgroundDrawable(resources, itemType) {
    private val drawable: GradientDrawable = GradientDrawable().apply {
        setColor(color)
        // strokeWidth comes from ItemBackgroundDrawable and is read here after the superclass
        // constructor has already run.
        setStroke(strokeWidth, strokeColor)
    }

    override fun setCornerRadii(corners: FloatArray) {
        drawable.cornerRadii = corners
    }

    override fun draw(canvas: Canvas) {
        drawable.draw(canvas)
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // Copying the bounds after super keeps the inner drawable in step even when bounds arrive
        // through setBounds(Rect), which this class does not override.
        drawable.bounds = getBounds()
    }

    override fun setAlpha(i: Int) {
        drawable.alpha = i
        invalidateSelf()
    }

    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        // The inner drawable is placed before super, which may call onBoundsChange and redraw.
        drawable.setBounds(left, top, right, bottom)
        super.setBounds(left, top, right, bottom)
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        drawable.colorFilter = colorFilter
        invalidateSelf()
    }
}
