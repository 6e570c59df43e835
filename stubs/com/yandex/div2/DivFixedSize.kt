// Stand-in for the maker's DivKit library (com.yandex.div, served by no registry): a fixed size
// (unit and value) and its template, whose a and b (obfuscated) are the unit and value.
package com.yandex.div2

import com.yandex.div.json.expressions.Expression

class DivFixedSize(val unit: DivSizeUnit, val value: Expression<Long>)

class DivFixedSizeTemplate(@JvmField val a: DivSizeUnit?, @JvmField val b: Expression<Long>?)
