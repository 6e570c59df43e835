// Stand-in for the maker's DivKit library (com.yandex.div, served by no registry): writing fields
// into JSON under the obfuscated names the parsers call: d writes a value, c a value through its
// converter; absent values are left out.
package com.yandex.div.internal.parser

import org.json.JSONObject

fun d(json: JSONObject, key: String, value: Any?) {
    if (value != null) json.put(key, value)
}

fun <T : Any> c(json: JSONObject, key: String, value: T?, converter: (T) -> Any) {
    if (value != null) json.put(key, converter(value))
}

object JsonTemplateParserKt {
    @JvmStatic
    fun d(json: JSONObject, key: String, value: Any?) = com.yandex.div.internal.parser.d(json, key, value)
}
