// Stand-in for the maker's DivKit library (com.yandex.div, served by no registry): an expression
// function, under obfuscated names: f its name, d its arguments, g its result type, i whether it
// is variadic, c its evaluation (a function that declares none can't be evaluated).
package com.yandex.div.evaluable

import unnamed.EvaluationContext
import unnamed.FunctionArg

abstract class Function {
    abstract fun f(): String
    open fun d(): List<FunctionArg> = emptyList()
    abstract fun g(): EvaluableType
    open fun i(): Boolean = false

    open fun c(evaluationContext: EvaluationContext, expressionContext: a, args: List<Any>): Any =
        throw EvaluableException("Function ${f()} can't be evaluated")
}
