// Stand-in for the maker's DivKit library (com.yandex.div, served by no registry): a div's border:
// corner radius and stroke width in dp, stroke colour.
package com.yandex.div2

import com.yandex.div.json.expressions.Expression

class DivBorder(
    val cornerRadius: Expression<Long>?,
    val strokeWidth: Expression<Long>?,
    val strokeColor: Expression<Int>?,
)
