/*
 * Overrides defaultVisit to return true for every Div; isVisible simply calls the inherited visit.
 */
package unnamed

import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.Div

open class DivVisibilityCheck : DivVisitor<Boolean>() {

    override fun defaultVisit(data: Div, resolver: ExpressionResolver) = true

    fun isVisible(div: Div, resolver: ExpressionResolver): Boolean = visit(div, resolver)
}
