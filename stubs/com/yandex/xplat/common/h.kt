// Stand-in for the maker's cross-platform library (com.yandex.xplat.common): a map of request
// headers, under its obfuscated name; w puts one header and returns the map.
package com.yandex.xplat.common

class h {
    val entries = LinkedHashMap<String, String>()

    fun w(key: String, value: String): h = apply { entries[key] = value }

    override fun toString(): String = entries.toString()
}
