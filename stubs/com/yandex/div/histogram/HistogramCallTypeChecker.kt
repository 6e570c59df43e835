// Stand-in for the maker's div histogram library (com.yandex.div.histogram, not served by any
// registry): a(name) is true for the first report of a histogram name in this process, false after.
package com.yandex.div.histogram

open class HistogramCallTypeChecker {
    private val reported = HashSet<String>()

    fun a(histogramName: String): Boolean = synchronized(reported) { reported.add(histogramName) }
}
