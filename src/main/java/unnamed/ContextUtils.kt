/*
 * Context helpers. findApplication gives the Application behind a context: the context itself,
 * its application context, or the first Application found among the wrapped base contexts; null
 * when there is none. resolveColorAttr reads a colour attribute of the context's theme.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.content.ContextWrapper

object ContextUtils {
    fun findApplication(context: Context): Application? {
        var current: Context? = context
        while (current != null) {
            if (current is Application) return current
            (current.applicationContext as? Application)?.let { return it }
            current = (current as? ContextWrapper)?.baseContext
        }
        return null
    }

    /** The colour that a theme attribute of the context gives. */
    fun resolveColorAttr(context: Context, attr: Int): Int = ContextColors.getColor(context, attr)
}
