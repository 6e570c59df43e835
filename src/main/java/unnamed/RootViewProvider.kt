/*
 * A part of a screen that hands out its root view.
 */
package unnamed

import android.view.View

interface RootViewProvider {
    fun getRoot(): View
}
