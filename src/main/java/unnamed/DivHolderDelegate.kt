/*
 * The state behind a DivHolderView: a border sets up or updates its drawer and no border drops
 * it; the view is transient while any transition runs; release closes every subscription.
 */
package unnamed

import android.view.View
import com.yandex.div.core.view2.BindingContext
import com.yandex.div.core.view2.divs.widgets.DivBorderDrawer
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.DivBorder

/**
 * Keeps a div view's binding, border drawer, subscriptions, and transition and drawing flags in
 * plain fields that a view can forward its DivHolderView calls to. The latest bounds are stored so
 * that a drawer which setBorder creates later starts at the view's current size.
 */
class DivHolderDelegate<T> : DivHolderView<T> {
    override var div: T? = null
    override var divBorderDrawer: DivBorderDrawer? = null
        private set
    override var bindingContext: BindingContext? = null
    override var needClipping = true
    override val subscriptions = mutableListOf<Subscription>()
    /**
     * A set, so a view started twice is held once and a single transitionFinished clears it;
     * finishing an unknown view changes nothing.
     */
    private val transitions = mutableSetOf<View>()
    private var drawing = false
    private var width = 0
    private var height = 0

    override fun onBoundsChanged(newWidth: Int, newHeight: Int) {
        // Stored even while there is no drawer; otherwise a drawer built later by setBorder would
        // start at 0 by 0.
        width = newWidth
        height = newHeight
        divBorderDrawer?.onBoundsChanged(newWidth, newHeight)
    }

    override fun transitionStarted(view: View) {
        transitions += view
    }

    override fun isTransient(): Boolean = transitions.isNotEmpty()

    override fun transitionFinished(view: View) {
        transitions -= view
    }

    override fun addSubscription(subscription: Subscription?) {
        if (subscription != null) subscriptions += subscription
    }

    override fun setBorder(border: DivBorder?, view: View, resolver: ExpressionResolver) {
        val drawer = divBorderDrawer
        divBorderDrawer = when {
            border == null -> null
            // An existing drawer is reused with only the new border, so it keeps its bounds and
            // the resolver it was built with.
            drawer != null -> drawer.apply { setBorder(border) }
            else -> DivBorderDrawer(view.resources.displayMetrics, view, resolver, border)
                .apply { onBoundsChanged(width, height) }
        }
        // Runs in every branch, including removal, so the view redraws without its old border.
        view.invalidate()
    }

    override fun invalidateBorder() {
        divBorderDrawer?.invalidate()
    }

    override fun release() {
        // Clearing after closing means a second release closes nothing again.
        subscriptions.forEach { it.close() }
        subscriptions.clear()
    }

    override fun setDrawing(drawing: Boolean) {
        this.drawing = drawing
    }

    override fun isDrawing(): Boolean = drawing
}
