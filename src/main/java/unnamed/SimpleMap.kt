/*
 * A plain map from keys to values.
 */
package unnamed

class SimpleMap<K, V> {
    private val map = HashMap<K, V>()

    operator fun get(key: K): V? = map[key]
}
