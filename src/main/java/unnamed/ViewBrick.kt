/*
 * Wraps a ready-made View as a brick: c1 always returns the same view passed in.
 */
package unnamed

import android.view.View

internal class ViewBrick(private val view: View) : com.yandex.bricks.a() {
    override fun c1(): View {
        return this.view
    }
}
