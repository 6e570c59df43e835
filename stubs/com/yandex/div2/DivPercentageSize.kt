// Stand-in for the maker's DivKit library (com.yandex.div, served by no registry): a size in percent
// and its template, whose a (obfuscated) is the value.
package com.yandex.div2

import com.yandex.div.json.expressions.Expression

class DivPercentageSize(val value: Expression<Double>)

class DivPercentageSizeTemplate(@JvmField val a: Expression<Double>?)
