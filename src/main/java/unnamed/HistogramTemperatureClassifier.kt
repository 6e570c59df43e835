/*
 * Labels a histogram name as Cold, Cool or Warm. It first asks a cold checker, obtained fresh from
 * the supplied function on each call, then uses the inherited `a` result.
 */
package unnamed

import com.yandex.div.histogram.HistogramCallTypeChecker

class HistogramTemperatureClassifier constructor(
    histogramColdTypeChecker: () -> ColdHistogramChecker,
) : HistogramCallTypeChecker() {
    private val coldChecker = histogramColdTypeChecker

    fun classify(histogramName: String) =
        when {
            // For a cold name `a` is still invoked, but its result is discarded.
            coldChecker().isCold(histogramName) -> {
                a(histogramName)
                "Cold"
            }

            // Only reached for names that are not cold: true gives "Cool", false gives "Warm".
            a(histogramName) -> "Cool"
            else -> "Warm"
        }
}
