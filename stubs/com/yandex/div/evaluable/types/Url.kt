// Stand-in for the maker's DivKit library (com.yandex.div, served by no registry): a URL of the
// expression language; from() takes its text.
package com.yandex.div.evaluable.types

data class Url(val value: String) {
    override fun toString() = value

    companion object {
        fun from(value: String): Url = Url(value)
    }
}
