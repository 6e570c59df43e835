/*
 * A view the host shows inside its own UI, and releases with dispose (the plugin shows one as a
 * Flutter platform view).
 */
package unnamed

import android.view.View

interface Brick {
    val view: View

    fun dispose()
}
