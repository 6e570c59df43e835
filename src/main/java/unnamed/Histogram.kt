/*
 * A named histogram in the Chromium style that Pulse follows. A bucketed histogram has ranges
 * r[0] = 0 < r[1] = min < ... < r[n] = Int.MAX_VALUE, and a sample v lands in the bucket i with
 * r[i] <= v < r[i + 1] (values below 0 count as 0). A sparse histogram (ranges null) counts each
 * exact value. Time samples are converted to the histogram's time unit first. Histograms are got
 * by name: the first factory call for a name creates it, later calls return that one.
 */
package unnamed

import java.util.TreeMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

class Histogram internal constructor(
    val name: String,
    private val ranges: IntArray?,
    private val timeUnit: TimeUnit = TimeUnit.MILLISECONDS,
) {
    private val counts = TreeMap<Int, Int>()

    fun recordValue(value: Int) = recordCount(value, 1)

    /** Records value count times; a count below 1 records nothing. */
    @Synchronized
    fun recordCount(value: Int, count: Int) {
        if (count < 1) return
        val key = ranges?.let { bucketMin(value.coerceIn(0, Int.MAX_VALUE - 1)) } ?: value
        counts[key] = (counts[key] ?: 0) + count
    }

    fun recordBoolean(value: Boolean) = recordValue(if (value) 1 else 0)

    fun recordTime(duration: Long, unit: TimeUnit) =
        recordValue(timeUnit.convert(duration, unit).coerceIn(0L, Int.MAX_VALUE.toLong()).toInt())

    /** Sample count per bucket lower bound (per value when sparse), for buckets with samples. */
    @Synchronized
    fun samples(): Map<Int, Int> = LinkedHashMap(counts)

    private fun bucketMin(value: Int): Int {
        val ranges = ranges!!
        var low = 0
        var high = ranges.size - 1
        while (high - low > 1) {
            val middle = (low + high) / 2
            if (ranges[middle] <= value) low = middle else high = middle
        }
        return ranges[low]
    }

    companion object {
        private val registry = ConcurrentHashMap<String, Histogram>()

        fun find(name: String): Histogram? = registry[name]

        internal fun get(name: String, create: () -> Histogram): Histogram =
            registry.computeIfAbsent(name) { create() }
    }
}
