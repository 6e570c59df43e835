// Stand-in for the maker's DivKit library (com.yandex.div, served by no registry): an expression
// function.
package com.yandex.div.evaluable

abstract class Function
