/*
 * Div expression function padStart(string, integer, string). It prefixes the string with padding
 * built by repeatPadding to reach the target length, and it is declared pure.
 */
package unnamed

import com.yandex.div.evaluable.EvaluableType
import com.yandex.div.evaluable.Function

object PadStartFunction : Function() {
    override val name = "padStart"

    override val declaredArgs = listOf(
        a96(EvaluableType.STRING),
        a96(EvaluableType.INTEGER),
        a96(EvaluableType.STRING)
    )

    override val resultType = EvaluableType.STRING

    override fun c(
        evaluationContext: EvaluationContext,
        expressionContext: com.yandex.div.evaluable.a,
        args: List<Any>
    ): Any {
        val original = args[0] as String
        val length = args[1] as Long
        val padding = args[2] as String
        // This is the shortfall between the target and current length, so "7" with target 3 gives
        // 2. A negative value is passed to repeatPadding unchanged, and the Long is narrowed to
        // Int.
        val paddingNeeded = (length - original.length).toInt()
        return repeatPadding(evaluationContext, expressionContext, paddingNeeded, padding) + original
    }

    override val isPure = true
}
