// Stand-in for the chat SDK's ColorUtils (the rest of the maker's library): a colour resource's value.
package unnamed

import android.content.Context

object ColorUtils {
    fun getColor(context: Context, colorRes: Int): Int = context.getColor(colorRes)
}
