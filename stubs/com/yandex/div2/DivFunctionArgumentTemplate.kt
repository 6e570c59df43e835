// Stand-in for the maker's DivKit library (com.yandex.div, served by no registry): the template
// of a function argument: its name and its type.
package com.yandex.div2

class DivFunctionArgumentTemplate(val name: String?, val type: DivEvaluableType?)
