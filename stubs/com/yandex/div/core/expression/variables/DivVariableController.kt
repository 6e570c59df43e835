// Stand-in for the maker's DivKit library (com.yandex.div, served by no registry): the variables a
// host declares, under obfuscated names: f looks one up, c and m add and remove a change observer,
// d and l add and remove a declaration callback, n hands every variable to a callback; declare and
// set (host calls) tell them.
package com.yandex.div.core.expression.variables

import unnamed.VariableValue
import unnamed.VariablesObserver

class DivVariableController {
    private val variables = LinkedHashMap<String, VariableValue>()
    private val observers = mutableListOf<VariablesObserver>()
    private val declarationCallbacks = mutableListOf<(VariableValue) -> Unit>()

    fun declare(variable: VariableValue) {
        variables[variable.name] = variable
        declarationCallbacks.toList().forEach { it(variable) }
    }

    fun set(name: String, value: Any?) {
        val variable = VariableValue(name, value)
        variables[name] = variable
        observers.toList().forEach { it.onVariableChanged(variable) }
    }

    fun f(name: String): VariableValue? = variables[name]

    fun c(observer: VariablesObserver) {
        observers += observer
    }

    fun m(observer: VariablesObserver) {
        observers -= observer
    }

    fun d(callback: (VariableValue) -> Unit) {
        declarationCallbacks += callback
    }

    fun l(callback: (VariableValue) -> Unit) {
        declarationCallbacks -= callback
    }

    fun n(callback: (VariableValue) -> Unit) {
        variables.values.toList().forEach(callback)
    }
}
