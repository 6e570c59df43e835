// Stand-in for the maker's DivKit library (com.yandex.div, served by no registry): a variable
// of a layout, one subclass per value type (obfuscated names); d() gives its declaration, whose a
// is the variable's name.
package com.yandex.div2

sealed class DivVariable(private val declaration: Declaration) {
    class Declaration(@JvmField val a: String)

    fun d(): Declaration = declaration

    class a(declaration: Declaration) : DivVariable(declaration)
    class b(declaration: Declaration) : DivVariable(declaration)
    class c(declaration: Declaration) : DivVariable(declaration)
    class e(declaration: Declaration) : DivVariable(declaration)
    class f(declaration: Declaration) : DivVariable(declaration)
    class g(declaration: Declaration) : DivVariable(declaration)
    class h(declaration: Declaration) : DivVariable(declaration)
    class i(declaration: Declaration) : DivVariable(declaration)
}
