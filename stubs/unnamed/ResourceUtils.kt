// Stand-in for the chat SDK's ResourceUtils (the rest of the maker's library): a colour from a
// theme attribute, a fraction as a float.
package unnamed

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

object ResourceUtils {
    fun getColor(context: Context, attr: Int): Int {
        val value = TypedValue()
        check(context.theme.resolveAttribute(attr, value, true)) { "theme has no ${context.resources.getResourceName(attr)}" }
        return if (value.resourceId != 0) context.getColor(value.resourceId) else value.data
    }

    fun getFloat(resources: Resources, res: Int): Float = resources.getFraction(res, 1, 1)
}
