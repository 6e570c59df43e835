/*
 * Stand-in for the xplat flags library (the maker's library), under its build's names: m.b.a() is
 * the flags registry, b(name) a flag by name (null when none is set), AnyFlag.c() its value.
 * The registry holds the flags set on it (set); nothing sets any in the app.
 */
package com.yandex.xplat.xflags

class AnyFlag(private val value: Any?) {
    fun c(): Any? = value
}

class m {
    private val flags = HashMap<String, AnyFlag>()

    fun b(name: String): AnyFlag? = flags[name]

    fun set(name: String, value: Any?) {
        flags[name] = AnyFlag(value)
    }

    class Holder {
        private val registry = m()

        fun a(): m = registry
    }

    companion object {
        @JvmField
        val b = Holder()
    }
}
