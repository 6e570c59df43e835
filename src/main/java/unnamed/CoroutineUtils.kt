/*
 * Validates parallelism levels and optionally names dispatchers.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher as Dispatcher

object CoroutineUtils {
    @JvmStatic
    fun checkParallelism(parallelism: Int) = require(parallelism >= 1) { "Expected positive parallelism level, but got $parallelism" }

    @JvmStatic
    fun withName(dispatcher: Dispatcher, name: String?) =
        if (name != null) {
            NamedDispatcher(dispatcher, name)
        } else {
            dispatcher
        }
}
