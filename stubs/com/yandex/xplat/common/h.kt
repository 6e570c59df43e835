// Stand-in for the xplat common library (the maker's library, served by no registry): request
// parameters or headers under its build's names; x puts a string when it is not null, u an int,
// w a string.
package com.yandex.xplat.common

open class h {
    val values = LinkedHashMap<String, Any?>()
    val entries: Map<String, Any?> get() = values

    fun x(key: String, value: String?) = apply { if (value != null) values[key] = value }

    fun u(key: String, value: Int) = apply { values[key] = value }

    fun w(key: String, value: String) = apply { values[key] = value }

    override fun toString(): String = values.toString()
}
