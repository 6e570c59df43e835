/*
 * A view that shows a div T: what it is bound to, its border, its subscriptions, its transitions.
 */
package unnamed

import android.view.View
import com.yandex.div.core.view2.BindingContext
import com.yandex.div.core.view2.divs.widgets.DivBorderDrawer
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.DivBorder

interface DivHolderView<T> {
    var div: T?
    val divBorderDrawer: DivBorderDrawer?
    var bindingContext: BindingContext?
    var needClipping: Boolean
    val subscriptions: List<Subscription>

    fun onBoundsChanged(newWidth: Int, newHeight: Int)
    fun transitionStarted(view: View)
    fun isTransient(): Boolean
    fun transitionFinished(view: View)
    fun addSubscription(subscription: Subscription?)
    fun setBorder(border: DivBorder?, view: View, resolver: ExpressionResolver)
    fun invalidateBorder()
    fun release()
    fun setDrawing(drawing: Boolean)
    fun isDrawing(): Boolean
}
