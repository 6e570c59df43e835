/*
 * A range of values.
 */
package unnamed

interface ValueRange<T> {
    fun isEmpty(): Boolean
}
