// Stand-in for the chat SDK's DensityUtils (the rest of the maker's library): dp to the display's pixels.
package unnamed

import android.content.res.Resources
import kotlin.math.roundToInt

object DensityUtils {
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()
}
