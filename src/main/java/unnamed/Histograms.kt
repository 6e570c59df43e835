/*
 * The histogram factories: the Chromium UMA kinds with their fixed bounds (min, max, bucket
 * count), exponential (each bucket about the same ratio wider) or linear (equal widths). Bounds
 * are normalised as Chromium does: min at least 1, max below Int.MAX_VALUE, at most 16,384 buckets
 * and no more than max - min + 2; invalid bounds fall back to min 1, max 2 and 3 buckets.
 */
package unnamed

import java.util.concurrent.TimeUnit
import kotlin.math.exp
import kotlin.math.floor
import kotlin.math.ln

private const val MAX_BUCKETS = 16_384

fun booleanHistogram(name: String) = linearHistogram(name, 1, 2, 3)

/** Values 0 until boundary each get a bucket; boundary and above share the last. */
fun enumeratedHistogram(name: String, boundary: Int) = linearHistogram(name, 1, boundary, boundary + 1)

fun countHistogram(name: String) = customHistogram(name, 1, 1_000_000, 50)

fun count100Histogram(name: String) = customHistogram(name, 1, 100, 50)

fun count1000Histogram(name: String) = customHistogram(name, 1, 1000, 50)

fun percentageHistogram(name: String) = linearHistogram(name, 1, 101, 102)

fun sparseSlowlyHistogram(name: String) = Histogram.get(name) { Histogram(name, null) }

fun timesHistogram(name: String) = customHistogram(name, 1, 10_000, 50)

fun mediumTimesHistogram(name: String) = customHistogram(name, 10, 180_000, 50)

fun longTimesHistogram(name: String) = customHistogram(name, 1, 3_600_000, 50)

fun longTimes100Histogram(name: String) = customHistogram(name, 1, 3_600_000, 100)

fun memoryKBHistogram(name: String) = customHistogram(name, 1000, 500_000, 50)

/** Exponential buckets over the given millisecond bounds, with samples kept in timeUnit. */
fun timeHistogram(name: String, millisMin: Long, millisMax: Long, timeUnit: TimeUnit, numBuckets: Int) =
    Histogram.get(name) {
        val min = timeUnit.convert(millisMin, TimeUnit.MILLISECONDS).coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
        val max = timeUnit.convert(millisMax, TimeUnit.MILLISECONDS).coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
        Histogram(name, exponentialRanges(min, max, numBuckets), timeUnit)
    }

fun customHistogram(name: String, min: Int, max: Int, numBuckets: Int) =
    Histogram.get(name) { Histogram(name, exponentialRanges(min, max, numBuckets)) }

fun linearCountHistogram(name: String, min: Int, max: Int, numBuckets: Int) = linearHistogram(name, min, max, numBuckets)

private fun linearHistogram(name: String, min: Int, max: Int, numBuckets: Int) =
    Histogram.get(name) { Histogram(name, linearRanges(min, max, numBuckets)) }

internal fun exponentialRanges(min: Int, max: Int, numBuckets: Int): IntArray {
    val (low, high, count) = normalise(min, max, numBuckets)
    val ranges = IntArray(count + 1)
    ranges[count] = Int.MAX_VALUE
    var current = low
    ranges[1] = current
    val logMax = ln(high.toDouble())
    for (index in 2 until count) {
        val logCurrent = ln(current.toDouble())
        val logNext = logCurrent + (logMax - logCurrent) / (count - index)
        val next = floor(exp(logNext) + 0.5).toInt()
        current = if (next > current) next else current + 1
        ranges[index] = current
    }
    return ranges
}

internal fun linearRanges(min: Int, max: Int, numBuckets: Int): IntArray {
    val (low, high, count) = normalise(min, max, numBuckets)
    val ranges = IntArray(count + 1)
    ranges[count] = Int.MAX_VALUE
    for (index in 1 until count) {
        val linear = (low.toDouble() * (count - 1 - index) + high.toDouble() * (index - 1)) / (count - 2)
        ranges[index] = (linear + 0.5).toInt()
    }
    return ranges
}

private fun normalise(min: Int, max: Int, numBuckets: Int): Triple<Int, Int, Int> {
    val low = min.coerceAtLeast(1)
    val high = max.coerceAtMost(Int.MAX_VALUE - 1)
    if (numBuckets < 3 || high <= low) {
        return Triple(1, 2, 3)
    }
    return Triple(low, high, numBuckets.coerceAtMost(MAX_BUCKETS).toLong().coerceAtMost(high.toLong() - low + 2).toInt())
}
