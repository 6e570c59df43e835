/*
 * A layout inflated for a context, not attached to a parent; a view group emptied of its views.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

object ViewUtils {
    fun inflate(context: Context, layoutRes: Int): View = LayoutInflater.from(context).inflate(layoutRes, null)

    fun reset(view: ViewGroup) = view.removeAllViews()
}
