/*
 * An immutable pair of an integer index and a value, with data-class equality, hashing and copy.
 */
package unnamed

public data class IndexedValue<out T>(
    public val index: Int,
    public val value: T
)
