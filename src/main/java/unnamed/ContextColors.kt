/*
 * A colour of the context's theme, by attribute.
 */
package unnamed

import android.content.Context
import android.util.TypedValue

object ContextColors {
    fun getColor(context: Context, attr: Int): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(attr, value, true)
        return value.data
    }
}
