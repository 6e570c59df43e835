/*
 * Cursor over one histogram bucket that becomes exhausted after a single next() call.
 */
package unnamed

internal class HistogramBucket(min: Int, max: Long, count: Int, bucketIndex: Int) : BucketCursor {
    private val minValue = min
    private val maxValue = max
    /**
     * Starts at count and drops to 0 on next(), so a count of 5 reads 5 and then 0. A bucket built
     * with count 0 is exhausted from the start.
     */
    private var remaining = count
    private val bucketIndexValue = bucketIndex

    override val isExhausted: Boolean
        get() = remaining == 0

    // The state is read in the accessors below but not enforced.
    override val min: Int
        get() {
            isExhausted
            return minValue
        }

    override val max: Long
        get() {
            isExhausted
            return maxValue
        }

    override val count: Int
        get() {
            isExhausted
            return remaining
        }

    /**
     * Int.MIN_VALUE marks a cursor that carries no bucket index.
     */
    override val hasBucket: Boolean
        get() = bucketIndexValue != Int.MIN_VALUE

    override val bucketIndex: Int
        get() {
            isExhausted
            hasBucket
            return bucketIndexValue
        }

    override fun next() {
        isExhausted
        remaining = 0
    }
}
