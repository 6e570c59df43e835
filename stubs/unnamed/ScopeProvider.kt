// Stand-in for the chat SDK's ScopeProvider (the rest of the maker's library): coroutine scopes on the main thread.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class ScopeProvider {
    fun createScope(supervised: Boolean): CoroutineScope =
        CoroutineScope((if (supervised) SupervisorJob() else kotlinx.coroutines.Job()) + Dispatchers.Main)
}
