// The background of a list item of the given type: a stroke 1dp wide and corner radii set by the list.
package unnamed

import android.content.res.Resources
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

abstract class ItemBackgroundDrawable(resources: Resources, itemType: Int) : Drawable() {
    val strokeWidth: Int = Math.round(resources.displayMetrics.density)

    abstract fun setCornerRadii(corners: FloatArray)

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
