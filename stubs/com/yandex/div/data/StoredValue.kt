// Stand-in for the maker's DivKit library (com.yandex.div, served by no registry): a value stored
// under a name, of one of eight types, under their build names: a array, b boolean, c colour,
// d dict, e number, f integer, g string, h URL.
package com.yandex.div.data

import com.yandex.div.evaluable.types.Color
import com.yandex.div.evaluable.types.Url
import org.json.JSONArray
import org.json.JSONObject

sealed class StoredValue(val name: String) {
    abstract val value: Any

    class a(name: String, override val value: JSONArray) : StoredValue(name)
    class b(name: String, override val value: Boolean) : StoredValue(name)
    class c(name: String, override val value: Color) : StoredValue(name)
    class d(name: String, override val value: JSONObject) : StoredValue(name)
    class e(name: String, override val value: Double) : StoredValue(name)
    class f(name: String, override val value: Long) : StoredValue(name)
    class g(name: String, override val value: String) : StoredValue(name)
    class h(name: String, override val value: Url) : StoredValue(name)

    override fun toString() = "${javaClass.simpleName}($name=$value)"
}
