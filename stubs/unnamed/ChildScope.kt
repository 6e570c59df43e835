// Stand-in for the chat SDK's child coroutine scope (the maker's library): a scope under a
// parent's, whose context the row cancels the children of.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

class ChildScope(parent: CoroutineScope) {
    private val context = parent.coroutineContext + SupervisorJob(parent.coroutineContext[kotlinx.coroutines.Job])
    fun scopeContext(): CoroutineContext = context
}

fun CoroutineScope.childScope() = ChildScope(this)
