// Stand-in for the maker's DivKit library (com.yandex.div, served by no registry): the template of
// a colour value; a (obfuscated) is its value, if the template has one.
package com.yandex.div2

import com.yandex.div.json.expressions.Expression

class ColorValueTemplate(@JvmField val a: Expression<Int>?)
