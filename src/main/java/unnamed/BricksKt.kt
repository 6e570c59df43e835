/*
 * Extension helpers that wrap an existing View as a brick, or give a Context a brick whose layout
 * is a single hidden stub view.
 */
package unnamed

import android.content.Context
import android.view.View
import com.yandex.bricks.a
import com.evraro.visum.ui.LayoutUi

public fun View.toBrick(): a {
    return ViewBrick(this)
}

public fun Context.createBrick(): a {
    return UiBrick(object : LayoutUi<View>(this) {
        override fun UiContext.createView(): View {
            val invisibleView = StubView(this.ctx)
            // GONE rather than INVISIBLE, so the stub takes up no layout space.
            invisibleView.setVisibility(View.GONE)
            return invisibleView
        }
    })
}
