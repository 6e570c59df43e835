/*
 * Cursor over histogram buckets: the current bucket's bounds, count and index until exhausted.
 */
package unnamed

internal interface BucketCursor {
    val isExhausted: Boolean
    val min: Int
    val max: Long
    val count: Int
    val hasBucket: Boolean
    val bucketIndex: Int

    fun next()
}
