// Reads a colour from the context's theme by attribute; 0 when the theme does not set it.
package unnamed

import android.content.Context
import android.util.TypedValue

object ThemeUtils {
    fun getColorFromAttr(context: Context, attr: Int): Int {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(attr, value, true)) value.data else 0
    }

    fun resolveColor(context: Context, attr: Int): Int = getColorFromAttr(context, attr)
}
