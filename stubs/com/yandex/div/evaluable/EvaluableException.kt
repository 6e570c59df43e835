// Stand-in for the maker's DivKit library (com.yandex.div, served by no registry): an expression
// that can't be evaluated.
package com.yandex.div.evaluable

class EvaluableException(message: String) : RuntimeException(message)
