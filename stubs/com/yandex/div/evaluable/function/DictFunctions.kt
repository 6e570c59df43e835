// Stand-in for the maker's DivKit library (com.yandex.div, served by no registry): the dict
// functions' helpers, under obfuscated names: a walks args[0] (a dict) along the keys that follow
// and gives the value found; d gives the value back when it has the result type and reports it otherwise. Both fail with an
// EvaluableException naming the function and its arguments.
package com.yandex.div.evaluable.function

import com.yandex.div.evaluable.EvaluableException
import com.yandex.div.evaluable.EvaluableType
import org.json.JSONObject

@Suppress("UNUSED_PARAMETER")
fun a(name: String, args: List<Any>, strict: Boolean): Any {
    var current: Any? = args.firstOrNull() as? JSONObject
        ?: throw EvaluableException(message(name, args, "Dict expected."))
    for (key in args.drop(1)) {
        val dict = current as? JSONObject ?: throw EvaluableException(message(name, args, "Missing property \"$key\" in the dict."))
        current = dict.opt(key.toString()) ?: throw EvaluableException(message(name, args, "Missing property \"$key\" in the dict."))
    }
    return current!!
}

@Suppress("UNUSED_PARAMETER")
fun d(name: String, args: List<Any>, resultType: EvaluableType, value: Any, strict: Boolean): Any =
        if (value.fits(resultType)) value else
    throw EvaluableException(message(name, args, "Incorrect value type: expected ${resultType.name}, got ${value.javaClass.simpleName}."))

internal fun message(name: String, args: List<Any>, reason: String) =
    "Failed to evaluate [$name(${args.joinToString()})]. $reason"

private fun Any.fits(type: EvaluableType): Boolean = when (type) {
    EvaluableType.BOOLEAN -> this is Boolean
    EvaluableType.NUMBER -> this is Double
    EvaluableType.STRING -> this is String
    EvaluableType.DICT -> this is JSONObject
    EvaluableType.INTEGER -> this is Long
    EvaluableType.ARRAY -> this is org.json.JSONArray
    else -> this is String
}
