/*
 * A layout inflated for a context, not attached to a parent.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View

object ViewUtils {
    fun inflate(context: Context, layoutRes: Int): View = LayoutInflater.from(context).inflate(layoutRes, null)
}
