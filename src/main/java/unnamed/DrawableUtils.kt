/*
 * Tints a drawable with one colour; sets its layout direction.
 */
package unnamed

import android.graphics.drawable.Drawable

object DrawableUtils {
    fun setTint(drawable: Drawable, color: Int) = drawable.setTint(color)

    fun setLayoutDirection(drawable: Drawable, direction: Int) = drawable.setLayoutDirection(direction)
}
