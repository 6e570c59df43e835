// Stand-in for the maker's DivKit library (com.yandex.div, served by no registry): a colour value.
package com.yandex.div2

import com.yandex.div.json.expressions.Expression

class ColorValue(val value: Expression<Int>)
