// Stand-in for the sign-in library's persisted map (a sign-in service is not rebuilt here): a map
// kept as the bytes its encoder makes and read back through its decoder on each access; edits are
// committed in one go.
package com.yandex.passport.internal.util.storage

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class PersistableMap<K, V> internal constructor(
    private val encode: (Map<K, V>) -> ByteArray,
    private val decode: (ByteArray) -> Map<K, V>,
) {
    private var bytes: ByteArray? = null

    private fun read(): Map<K, V> = bytes?.let(decode).orEmpty()

    operator fun get(key: K): V? = read()[key]

    operator fun set(key: K, value: V) {
        bytes = encode(read() + (key to value))
    }

    fun edit() = Editor()

    inner class Editor {
        fun commit(block: MutableMap<K, V>.() -> Unit) {
            bytes = encode(read().toMutableMap().apply(block))
        }
    }
}

class PersistableMapDelegate<K, V>(
    encode: (Map<K, V>) -> ByteArray,
    decode: (ByteArray) -> Map<K, V>,
) : ReadOnlyProperty<Any?, PersistableMap<K, V>> {
    private val map = PersistableMap(encode, decode)

    override fun getValue(thisRef: Any?, property: KProperty<*>) = map
}
