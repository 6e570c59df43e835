// Stand-in for the maker's DivKit library (com.yandex.div, served by no registry): a div, the
// element of a layout.
package com.yandex.div2

open class Div
