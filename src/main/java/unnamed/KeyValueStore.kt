/*
 * Stores string pairs through index-style assignment, with nullable key and value, and returns all
 * entries as a map.
 */
package unnamed

interface KeyValueStore {
    fun put(key: String, value: String)
    fun get(): Map<String, String>
}
