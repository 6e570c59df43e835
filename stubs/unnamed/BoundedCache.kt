// Stand-in for the chat SDK's BoundedCache, GuidValidator and ValueListener (the rest of the maker's library): a
// cache that forgets its least recently used entry past its size; a user id's check (letters, digits, dashes
// and dots, not blank); a listener of values.
package unnamed

class BoundedCache<K, V>(private val maxSize: Int) {
    private val map = object : LinkedHashMap<K, V>(16, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>?) = size > maxSize
    }

    @Synchronized fun get(key: K): V? = map[key]

    @Synchronized fun put(key: K, value: V) {
        map[key] = value
    }
}

object GuidValidator {
    fun isValid(guid: String) = guid.isNotBlank() && guid.all { it.isLetterOrDigit() || it == '-' || it == '.' }
}

fun interface ValueListener<T> {
    fun onValue(value: T)
}
