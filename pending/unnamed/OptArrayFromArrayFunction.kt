/*
 * Defines the expression function getOptArrayFromArray, which takes an array and an integer and
 * yields an array.
 */
package unnamed

import com.yandex.div.evaluable.EvaluableType
import com.yandex.div.evaluable.function.ArrayFunctionsKt
import org.json.JSONArray

internal object OptArrayFromArrayFunction : BaseFunction(EvaluableType.ARRAY) {

    override val functionName: String
        get() = "getOptArrayFromArray"

    public override val argTypes: List<FunctionArg> =
        listOf(
            FunctionArg(resultType = EvaluableType.ARRAY),
            FunctionArg(resultType = EvaluableType.INTEGER)
        )

    override fun evaluate(
        evaluationContext: EvaluationContext,
        expressionContext: com.yandex.div.evaluable.a,
        args: List<Any>
    ): Any {
        // Any result of b that is not a JSONArray, null included, becomes an empty JSONArray, so
        // evaluation never returns null here.
        return ArrayFunctionsKt.b(functionName, args) as? JSONArray
            ?: JSONArray()
    }
}
