// Stand-in for the maker's DivKit library (com.yandex.div, served by no registry): a value that
// an expression resolver evaluates (b: its build name); a constant evaluates to itself.
package com.yandex.div.json.expressions

abstract class Expression<T> {
    abstract fun evaluate(resolver: ExpressionResolver): T

    fun b(resolver: ExpressionResolver): T = evaluate(resolver)

    class Constant<T>(private val value: T) : Expression<T>() {
        override fun evaluate(resolver: ExpressionResolver): T = value
    }
}
