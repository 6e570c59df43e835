// Stand-in for the xplat common library (the maker's library): a request's JSON parameters, in order.
package com.yandex.xplat.common

open class JsonParams {
    val values = LinkedHashMap<String, Any?>()

    fun putString(key: String, value: String) = apply { values[key] = value }

    fun putNullableString(key: String, value: String?) = apply { if (value != null) values[key] = value }
}
