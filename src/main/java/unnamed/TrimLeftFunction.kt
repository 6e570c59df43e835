/*
 * Registers an expression function named trimLeft that takes one string and returns it without
 * leading whitespace.
 */
package unnamed

import com.yandex.div.evaluable.EvaluableType
import com.yandex.div.evaluable.Function

object TrimLeftFunction : Function() {
    override fun f() = NAME

    override fun d() = ARG_TYPES

    override fun g() = RESULT_TYPE

    override fun c(
        evaluationContext: EvaluationContext,
        expressionContext: com.yandex.div.evaluable.a,
        args: List<Any>
    ): Any {
        // trimStart drops only leading whitespace, so "  ab " yields "ab "; the cast relies on the
        // single STRING argument type.
        return (args[0] as String).trimStart()
    }

    override fun i() = IS_PURE

    private val ARG_TYPES = listOf(FunctionArg(EvaluableType.STRING))
    private val RESULT_TYPE = EvaluableType.STRING
    private val NAME = "trimLeft"
    private const val IS_PURE = true
}
