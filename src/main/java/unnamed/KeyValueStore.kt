/*
 * Stores string pairs through index-style assignment, with nullable key and value, and returns all
 * entries as a map.
 */
package unnamed

internal interface KeyValueStore {
    operator fun set(key: String?, value: String?)
    fun get(): Map<String, String>
}
