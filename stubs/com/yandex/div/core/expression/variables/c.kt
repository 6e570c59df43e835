// Stand-in for the maker's DivKit library (com.yandex.div, served by no registry): a source of
// variables, under its obfuscated names: a looks a variable up, b and c add and remove a change
// observer, d and e add and remove a declaration callback, f hands every variable to a callback.
package com.yandex.div.core.expression.variables

import unnamed.VariableValue
import unnamed.VariablesObserver

interface c {
    fun a(name: String): VariableValue?
    fun b(observer: VariablesObserver)
    fun c(observer: VariablesObserver)
    fun d(callback: (VariableValue) -> Unit)
    fun e(callback: (VariableValue) -> Unit)
    fun f(callback: (VariableValue) -> Unit)
}
