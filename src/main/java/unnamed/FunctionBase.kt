/*
 * An expression function known by its name and its result type.
 */
package unnamed

import com.yandex.div.evaluable.EvaluableType
import com.yandex.div.evaluable.Function

abstract class FunctionBase<T> : Function() {
    abstract fun getName(): String
    abstract fun getReturnType(): EvaluableType

    override fun f(): String = getName()

    override fun g(): EvaluableType = getReturnType()
}
