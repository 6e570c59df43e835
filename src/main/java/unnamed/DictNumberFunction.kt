/*
 * Describes an evaluable function that takes a DICT and a STRING argument and returns a NUMBER. c
 * hands the arguments to a helper and normalises what the helper returns.
 */
package unnamed

import com.yandex.div.evaluable.EvaluableType
import com.yandex.div.evaluable.Function
import java.math.BigDecimal

abstract class DictNumberFunction : Function() {
    private var strict = false
    private var variadic = false
    private val argumentSpecs = listOf(
        FunctionArg(EvaluableType.DICT),
        FunctionArg(EvaluableType.STRING, true)
    )
    private val resultType = EvaluableType.NUMBER

    override fun i() = variadic
    override fun d() = argumentSpecs
    override fun g() = resultType
    open fun isStrict() = strict
    override fun c(
        evaluationContext: EvaluationContext,
        expressionContext: com.yandex.div.evaluable.a,
        args: List<Any>
    ): Any {
        // Int, Long and BigDecimal results are all widened to Double, so callers see a single
        // numeric type. Any other value goes to function.d together with the declared result type
        // and the strict flag.
        val value = com.yandex.div.evaluable.function.a(f(), args, isStrict())
        return when (value) {
            is Int -> value.toDouble()
            is Long -> value.toDouble()
            is BigDecimal -> value.toDouble()
            else -> com.yandex.div.evaluable.function.d(f(), args, g(), value, isStrict())
        }
    }
}
