/*
 * Tells whether a histogram is reported during a cold start.
 */
package unnamed

fun interface ColdHistogramChecker {
    fun isCold(histogramName: String): Boolean
}
