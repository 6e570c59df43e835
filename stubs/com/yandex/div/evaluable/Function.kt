// Stand-in for the maker's div expression library (com.yandex.div.evaluable, not served by any
// registry): an expression function under its obfuscated member names (c evaluates; d declared
// arguments, f name, g result type, i purity).
package com.yandex.div.evaluable

import unnamed.EvaluationContext
import unnamed.FunctionArg

abstract class Function {
    abstract fun c(evaluationContext: EvaluationContext, expressionContext: a, args: List<Any>): Any
    abstract fun d(): List<FunctionArg>
    abstract fun f(): String
    abstract fun g(): EvaluableType
    abstract fun i(): Boolean
}
