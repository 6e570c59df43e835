// Density-independent pixels to the screen's pixels.
package unnamed

import android.content.res.Resources

object DensityUtils {
    fun dpToPx(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density

    fun toPx(dp: Int): Int = dpToPx(dp).toInt()

    fun dp(dp: Int): Int = toPx(dp)
}
