/*
 * Defines the expression function getBooleanFromArray with a BOOLEAN result. A Boolean from
 * ArrayFunctionsKt.a is returned as is, and any other value goes to ArrayFunctionsKt.d with the
 * name, args and result type.
 */
package unnamed

import com.yandex.div.evaluable.EvaluableType
import com.yandex.div.evaluable.a
import com.yandex.div.evaluable.function.ArrayFunctionsKt

object GetBooleanFromArrayFunction : EvaluableFunction(
    resultType = EvaluableType.BOOLEAN,
) {

    override val name: String = "getBooleanFromArray"

    override fun evaluate(
        evaluationContext: EvaluationContext,
        expressionContext: a,
        args: List<Any>,
    ): Any {
        val value = ArrayFunctionsKt.a(name, args)
        return value as? Boolean
            ?: ArrayFunctionsKt.d(name, args, resultType, value)
    }


}
