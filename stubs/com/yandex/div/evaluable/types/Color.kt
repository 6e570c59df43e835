// Stand-in for the maker's DivKit library (com.yandex.div, served by no registry): a colour of
// the expression language (an ARGB int).
package com.yandex.div.evaluable.types

data class Color(val value: Int) {
    override fun toString() = "#%08X".format(value)
}
