/*
 * Gives the view under which a div widget is looked up.
 */
package unnamed

import android.view.View

fun interface ViewProvider {
    fun getView(): View
}
