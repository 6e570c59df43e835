/*
 * Reduces a map of named XflagsFlags values to a single XflagsFlags result.
 */
package unnamed

import com.yandex.xplat.xflags.XflagsFlags

interface FlagsEvaluator {
    fun evaluate(values: Map<String, XflagsFlags>): XflagsFlags
}
