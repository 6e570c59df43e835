/*
 * Looks up a non-null string by key; with a single method, a lambda can implement it.
 */
package unnamed

internal fun interface StringStore {
    fun get(key: String): String
}
