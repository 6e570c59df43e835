// Stand-in for the maker's DivKit library (com.yandex.div, served by no registry): a colour value
// (a: its build name).
package com.yandex.div2

import com.yandex.div.json.expressions.Expression

class ColorValue(val value: Expression<Int>) {
    val a: Expression<Int> get() = value
}
