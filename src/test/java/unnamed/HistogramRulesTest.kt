/*
 * Records values into the histogram helpers and compares each bucket-to-count map, which shows
 * where values land. The cases cover exponential, linear and sparse buckets, overflow buckets,
 * normalised bounds and time unit conversion. The last test checks the pulse CPU figure against
 * worked inputs.
 */
package unnamed

import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class HistogramRulesTest {
    /**
     * Records each value in order and returns the histogram so samples() can be chained.
     */
    private fun Histogram.record(vararg values: Int) = apply { values.forEach { recordValue(it) } }

    @Test
    fun exponentialBucketsDoubleFromMinToMaxAndClampBelowZero() {
        // Eight buckets from 1 to 64 start at 0, 1, 2, 4, 8, 16, 32 and 64. So -5 and 0 share
        // bucket 0, 5 falls in 4, 63 in 32, and 64 and 1000 both go in the last.
        val histogram = customHistogram("R.Exp", 1, 64, 8).record(-5, 0, 1, 3, 5, 63, 64, 1000)
        assertEquals(mapOf(0 to 2, 1 to 1, 2 to 1, 4 to 1, 32 to 1, 64 to 2), histogram.samples())
        assertEquals(mapOf(0 to 1, 10 to 1, 22 to 1, 47 to 1, 100 to 1),
            customHistogram("R.Exp10", 10, 100, 5).record(9, 21, 22, 99, 100).samples())
        // Asking for the same name again returns the histogram already made.
        assertSame(histogram, countHistogram("R.Exp"))
    }

    @Test
    fun linearKindsGiveEachValueItsBucketUpToTheOverflow() {
        // With boundary 3, values 0 to 2 get their own bucket, and 3 and 9 both go to bucket 3.
        assertEquals(mapOf(0 to 1, 2 to 1, 3 to 2), enumeratedHistogram("R.Enum", 3).record(0, 2, 3, 9).samples())
        assertEquals(mapOf(0 to 1, 1 to 2), booleanHistogram("R.Bool").apply {
            recordBoolean(false)
            recordCount(1, 2)
            // A count of zero adds nothing; the count of 2 before it put two samples in bucket 1.
            recordCount(1, 0)
        }.samples())
        // 250 lands in bucket 101, past the last percentage.
        assertEquals(mapOf(100 to 1, 101 to 1), percentageHistogram("R.Pct").record(100, 250).samples())
        assertEquals(mapOf(7 to 2, 1_000_000 to 1), sparseSlowlyHistogram("R.Sparse").record(7, 1_000_000, 7).samples())
    }

    @Test
    fun boundsAreNormalisedAndTimesConverted() {
        // Reversed bounds are accepted, and 5 ends up in bucket 2.
        assertEquals(mapOf(2 to 1), customHistogram("R.Bad", 10, 5, 50).record(5).samples())
        // Fewer buckets than the 50 asked for fit between 1 and 4, so 3 keeps bucket 3 and 9 goes
        // to bucket 4.
        assertEquals(mapOf(3 to 1, 4 to 1), linearCountHistogram("R.Few", 1, 4, 50).record(3, 9).samples())
        val micros = timeHistogram("R.Micros", 1, 10, TimeUnit.MICROSECONDS, 50)
        micros.recordTime(3, TimeUnit.MILLISECONDS)
        micros.recordTime(5, TimeUnit.NANOSECONDS)
        // 3 ms becomes 3000 µs, in the bucket starting at 2874, while 5 ns truncates to 0 µs.
        assertEquals(mapOf(0 to 1, 2874 to 1), micros.samples())
    }

    @Test
    fun pulseCpuIsCpuMillisPerMinuteInForegroundAndPerHourInBackground() {
        val foreground = PulseCalculator.getStateFactor(MeasurementState(true, false, false))
        val background = PulseCalculator.getStateFactor(MeasurementState(false, false, true))
        // The values agree with 250 × 1000 / 100 = 2500 over a one-minute foreground span and
        // sixty times that in the background. Likewise 300 × 1000 / 300 = 1000 over 30 s gives
        // 2000 per minute.
        assertEquals(2_500L, PulseCalculator.calculate(250, 60_000, foreground, 100))
        assertEquals(150_000L, PulseCalculator.calculate(250, 60_000, background, 100))
        assertEquals(2_000L, PulseCalculator.calculate(300, 30_000, foreground, 300))
        // A zero span or a negative CPU value yields 0.
        assertEquals(0L, PulseCalculator.calculate(250, 0, foreground, 100))
        assertEquals(0L, PulseCalculator.calculate(-40, 60_000, foreground, 100))
    }
}
