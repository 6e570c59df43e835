/*
 * One declared argument of an expression function: its type.
 */
package unnamed

import com.yandex.div.evaluable.EvaluableType

data class FunctionArg(val resultType: EvaluableType)
