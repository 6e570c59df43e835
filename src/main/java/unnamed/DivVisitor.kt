/*
 * A visitor of divs (obfuscated name): a gives the result for one div, t visits it.
 */
package unnamed

import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.Div

abstract class pn4<T> {
    abstract fun a(data: Div, resolver: ExpressionResolver): T

    fun t(div: Div, resolver: ExpressionResolver): T = a(div, resolver)
}
