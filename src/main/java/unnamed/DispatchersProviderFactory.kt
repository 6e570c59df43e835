/*
 * The coroutine dispatcher the SDK's coroutine parts compute on.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object DispatchersProviderFactory {
    fun create(): CoroutineDispatcher = Dispatchers.Default
}
