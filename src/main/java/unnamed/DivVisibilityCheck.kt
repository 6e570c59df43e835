/*
 * Overrides a to return true for every Div; isVisible simply calls the inherited t.
 */
package unnamed

import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.Div

open class DivVisibilityCheck : pn4<Boolean>() {

    override fun a(data: Div, resolver: ExpressionResolver) = true

    fun isVisible(div: Div, resolver: ExpressionResolver): Boolean = t(div, resolver)
}
