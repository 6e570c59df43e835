/*
 * Stand-in for the div library's expression functions (the maker's library, served by no
 * registry). A function states its name, argument types, result type and purity, and evaluates
 * its arguments. The library's build names these members f/d/g/i/c as well as name/declaredArgs/
 * resultType/isPure/evaluate; a function overrides one set and the other answers through it.
 * invoke checks the argument count and types before evaluating, as the library's evaluator does.
 */
package com.yandex.div.evaluable

import unnamed.EvaluationContext
import unnamed.FunctionArg

enum class EvaluableType(val javaClass: Class<*>) {
    INTEGER(java.lang.Long::class.java), NUMBER(java.lang.Double::class.java),
    BOOLEAN(java.lang.Boolean::class.java), STRING(String::class.java)
}

open class ExpressionContext

typealias a = ExpressionContext

class EvaluableException(message: String) : RuntimeException(message)

abstract class Function {
    open val name: String get() = f()
    open val declaredArgs: List<FunctionArg> get() = d()
    open val resultType: EvaluableType get() = g()
    open val isPure: Boolean get() = i()

    open fun f(): String = name
    open fun d(): List<FunctionArg> = declaredArgs
    open fun g(): EvaluableType = resultType
    open fun i(): Boolean = isPure

    open fun evaluate(evaluationContext: EvaluationContext, expressionContext: ExpressionContext, args: List<Any>): Any =
        c(evaluationContext, expressionContext, args)

    open fun c(evaluationContext: EvaluationContext, expressionContext: a, args: List<Any>): Any =
        evaluate(evaluationContext, expressionContext, args)

    fun invoke(evaluationContext: EvaluationContext, expressionContext: ExpressionContext, args: List<Any>): Any {
        val declared = declaredArgs
        if (args.size != declared.size) {
            throw EvaluableException("$name: expected ${declared.size} arguments, got ${args.size}")
        }
        args.forEachIndexed { index, arg ->
            if (!declared[index].type.javaClass.isInstance(arg)) {
                throw EvaluableException("$name: argument ${index + 1} is not ${declared[index].type}")
            }
        }
        return evaluate(evaluationContext, expressionContext, args)
    }
}
