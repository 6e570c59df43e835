/*
 * An argument of an expression function: its type and whether it may repeat.
 */
package unnamed

import com.yandex.div.evaluable.EvaluableType

data class FunctionArg(val type: EvaluableType, val isVariadic: Boolean = false)
