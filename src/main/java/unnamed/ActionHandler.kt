/*
 * Handles a typed div action for a view: true when it was this handler's kind and was carried out.
 */
package unnamed

import com.yandex.div.core.view2.Div2View
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.DivActionTyped

interface ActionHandler {
    fun handle(scopeId: String?, action: DivActionTyped, view: Div2View, resolver: ExpressionResolver): Boolean
}
