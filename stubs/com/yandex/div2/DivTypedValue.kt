// Stand-in for the maker's DivKit library (com.yandex.div, served by no registry): a typed value
// of an action, under its build names: a array, b boolean, c colour, e dict, f integer, g number,
// h string, i URL; d() (i: value) holds it, whose a (obfuscated; UrlValue: value) is its
// expression (a dict is given as is).
package com.yandex.div2

import com.yandex.div.json.expressions.Expression
import org.json.JSONArray
import org.json.JSONObject

class ArrayValue(@JvmField val a: Expression<JSONArray>)
class BoolValue(@JvmField val a: Expression<Boolean>)
class DictValue(@JvmField val a: JSONObject)
class IntegerValue(@JvmField val a: Expression<Long>)
class NumberValue(@JvmField val a: Expression<Double>)
class StrValue(@JvmField val a: Expression<String>)
class UrlValue(val value: Expression<String>)

sealed class DivTypedValue {
    class a(private val value: ArrayValue) : DivTypedValue() { fun d() = value }
    class b(private val value: BoolValue) : DivTypedValue() { fun d() = value }
    class c(private val value: ColorValue) : DivTypedValue() { fun d() = value }
    class e(private val value: DictValue) : DivTypedValue() { fun d() = value }
    class f(private val value: IntegerValue) : DivTypedValue() { fun d() = value }
    class g(private val value: NumberValue) : DivTypedValue() { fun d() = value }
    class h(private val value: StrValue) : DivTypedValue() { fun d() = value }
    class i(val value: UrlValue) : DivTypedValue()
}
