/*
 * An item of a list, keyed for stable identity.
 */
package unnamed

interface ListItem {
    fun getKey(): Long
}
