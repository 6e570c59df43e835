/*
 * Defines the pure expression function isEmpty, which takes one dictionary and returns a boolean.
 */
package unnamed

import com.yandex.div.evaluable.EvaluableType
import com.yandex.div.evaluable.Function
import com.yandex.div.evaluable.a
import org.json.JSONObject

internal object IsEmptyFunction : Function() {
    private val name = "isEmpty"
    private val declaredArgs = listOf(FunctionArg(EvaluableType.DICT))
    private val resultType = EvaluableType.BOOLEAN

    private val isPure = true

    /**
     * Casts the first argument to JSONObject, relying on the declared DICT type, so {} gives true
     * and {"a":1} gives false.
     */
    override fun c(
        evaluationContext: EvaluationContext,
        expressionContext: a,
        args: List<Any>
    ): Any = (args[0] as JSONObject).isEmpty()

    override fun d(): List<FunctionArg> = declaredArgs

    override fun f(): String = name

    override fun g(): EvaluableType = resultType

    override fun i(): Boolean = isPure
}
