/*
 * Validates parallelism levels and optionally names dispatchers.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher

object CoroutineUtils {
    @JvmStatic
    fun checkParallelism(parallelism: Int) = require(parallelism >= 1) { "Expected positive parallelism level, but got $parallelism" }

    @JvmStatic
    fun withName(dispatcher: CoroutineDispatcher, name: String?) =
        if (name != null) {
            NamedDispatcher(dispatcher, name)
        } else {
            dispatcher
        }
}
