/*
 * A visitor of divs: defaultVisit gives the result for one div, visit visits it.
 */
package unnamed

import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.Div

abstract class DivVisitor<T> {
    abstract fun defaultVisit(data: Div, resolver: ExpressionResolver): T

    fun visit(div: Div, resolver: ExpressionResolver): T = defaultVisit(div, resolver)
}
