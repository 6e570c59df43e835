/*
 * Returns a value for a name, possibly null; a lambda can implement it.
 */
package unnamed

internal fun interface NamedValueSource {
    fun get(name: String): Any?
}
