/*
 * An expression function: its name, its result type and how it evaluates its arguments.
 */
package unnamed

import com.yandex.div.evaluable.EvaluableType
import com.yandex.div.evaluable.a

abstract class EvaluableFunction(val resultType: EvaluableType) {
    abstract val name: String

    abstract fun evaluate(evaluationContext: EvaluationContext, expressionContext: a, args: List<Any>): Any
}
