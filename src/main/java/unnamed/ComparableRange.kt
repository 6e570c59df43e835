/*
 * Declares a range over comparable values with ordering, membership and emptiness checks.
 */
package unnamed

interface ComparableRange<T : Comparable<T>> : ValueRange<T> {
    fun lessThanOrEqual(a: T, b: T): Boolean
    fun contains(value: T): Boolean
    override fun isEmpty(): Boolean
}
