// Stand-in for the maker's DivKit library (com.yandex.div, served by no registry): the array
// functions' helpers, under obfuscated names: a takes the element of args[0] (an array) at
// args[1] (an index); d reports an element of the wrong type (through the dict helpers' d). Both
// fail with an EvaluableException naming the function and its arguments.
package com.yandex.div.evaluable.function

import com.yandex.div.evaluable.EvaluableException
import com.yandex.div.evaluable.EvaluableType
import org.json.JSONArray

object ArrayFunctionsKt {
    @JvmStatic
    fun a(name: String, args: List<Any>): Any {
        val array = args.getOrNull(0) as? JSONArray ?: throw EvaluableException(message(name, args, "Array expected."))
        val index = (args.getOrNull(1) as? Number)?.toLong() ?: throw EvaluableException(message(name, args, "Index expected."))
        if (index < 0 || index >= array.length()) {
            throw EvaluableException(message(name, args, "Requested index ($index) out of bounds array size (${array.length()})."))
        }
        return array.get(index.toInt())
    }

    @JvmStatic
    fun d(name: String, args: List<Any>, resultType: EvaluableType, value: Any): Any =
        com.yandex.div.evaluable.function.d(name, args, resultType, value, false)
}
