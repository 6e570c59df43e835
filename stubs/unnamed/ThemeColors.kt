// Stand-in for the chat SDK's ThemeColors (the rest of the maker's library): reads a colour attribute from the theme.
package unnamed

import android.content.Context
import android.util.TypedValue

object ThemeColors {
    fun resolve(context: Context, attr: Int): Int =
        TypedValue().also { context.theme.resolveAttribute(attr, it, true) }.data
}
