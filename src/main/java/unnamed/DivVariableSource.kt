/*
 * Implements c by forwarding every call to a DivVariableController, so the variables it serves and
 * its observer registrations all come from that controller. A lookup by name first reports the
 * name to variableRequestObserver and only then asks the controller for the value.
 */
package unnamed

import com.yandex.div.core.expression.variables.DivVariableController
import com.yandex.div.core.expression.variables.c

open class DivVariableSource(
    private val variableController: DivVariableController,
    private val variableRequestObserver: (String) -> Unit
) : c {
    override fun a(name: String): VariableValue? {
        // The observer is told about every requested name, even when the controller returns no
        // value.
        variableRequestObserver.invoke(name)
        return variableController.f(name)
    }

    override fun b(observer: VariablesObserver) {
        variableController.c(observer)
    }

    override fun c(observer: VariablesObserver) {
        variableController.m(observer)
    }

    override fun d(callback: (VariableValue) -> Unit) {
        variableController.d(callback)
    }

    override fun e(callback: (VariableValue) -> Unit) {
        variableController.l(callback)
    }

    override fun f(callback: (VariableValue) -> Unit) {
        variableController.n(callback)
    }
}
