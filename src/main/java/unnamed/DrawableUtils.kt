/*
 * Tints a drawable with one colour.
 */
package unnamed

import android.graphics.drawable.Drawable

object DrawableUtils {
    fun setTint(drawable: Drawable, color: Int) = drawable.setTint(color)
}
