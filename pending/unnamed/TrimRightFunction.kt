/*
 * Registers trimRight as a pure expression function that takes one string and returns a string.
 */
package unnamed

import com.yandex.div.evaluable.EvaluableType
import com.yandex.div.evaluable.ExpressionContext
import com.yandex.div.evaluable.Function

/**
 * Removes whitespace characters from the end of the string.
 * ```
 * trimRight(str) -> str
 * ```
 **/
object TrimRightFunction : Function() {
    override val name: String
        get() = "trimRight"
    override val declaredArgs: List<FunctionArg> = listOf(FunctionArg(EvaluableType.STRING, false))
    override val resultType: EvaluableType = EvaluableType.STRING
    override val isPure: Boolean
        get() = true

    override fun evaluate(
        evaluationContext: EvaluationContext,
        expressionContext: ExpressionContext,
        args: List<Any>
    ): Any {
        // trimEnd removes every trailing character for which isWhitespace is true, including tabs
        // and newlines. For example, "a b  " becomes "a b", and an all-space string becomes empty.
        // The cast relies on the declared STRING argument.
        return (args[0] as String).trimEnd()
    }
}
