/*
 * Looks up evaluable functions by name and argument types, returning null when none matches.
 */
package unnamed

import com.yandex.div.evaluable.EvaluableType
import com.yandex.div.evaluable.Function

internal interface FunctionProvider {
    fun getFunction(name: String, args: List<EvaluableType>?): Function?
    fun getDeclaredFunction(name: String, args: List<EvaluableType>?): Function?
}
