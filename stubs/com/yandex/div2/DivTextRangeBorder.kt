// Stand-in for the maker's DivKit library (com.yandex.div, served by no registry): the border
// of a text range, with its corner radius in dp.
package com.yandex.div2

import com.yandex.div.json.expressions.Expression

class DivTextRangeBorder(val cornerRadius: Expression<Long>?)
