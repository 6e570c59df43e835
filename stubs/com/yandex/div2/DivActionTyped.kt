// Stand-in for the maker's DivKit library (com.yandex.div, served by no registry): a typed action
// (one of many kinds); p (obfuscated) sets a stored value, which d() gives: its lifetime in
// seconds (a), name (b) and typed value (c).
package com.yandex.div2

import com.yandex.div.json.expressions.Expression

abstract class DivActionTyped {
    class p(private val value: DivActionSetStoredValue) : DivActionTyped() {
        fun d() = value
    }
}

class DivActionSetStoredValue(@JvmField val a: Expression<Long>, @JvmField val b: Expression<String>, @JvmField val c: DivTypedValue)
