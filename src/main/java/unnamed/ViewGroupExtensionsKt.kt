/*
 * Checks whether a view's immediate parent is this group, so deeper descendants return false.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

fun ViewGroup.isDirectChild(child: View): Boolean {
    return child.parent as? ViewGroup == this
}
