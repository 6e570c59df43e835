// Stand-in for the chat SDK's ThemeUtils (the rest of the maker's library): reads a colour attribute from a context's theme.
package unnamed

import android.content.Context

object ThemeUtils {
    fun resolveColor(context: Context, attr: Int): Int = ThemeColors.resolve(context, attr)
}
