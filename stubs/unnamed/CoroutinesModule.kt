// Stand-in for the chat SDK's coroutines module and its dispatcher modules (the rest of the maker's library): the
// SDK's dispatchers and application scope, as its CoroutineDispatchers and CoroutineScopes give them.
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class CoroutinesModule(private val dispatchers: CoroutineDispatchers, private val scopes: CoroutineScopes) {
    val main: CoroutineDispatcher get() = dispatchers.main

    fun scope(): CoroutineScope = scopes.scope
}

object MainDispatcherModule {
    @JvmStatic
    fun provide(module: CoroutinesModule): CoroutineDispatcher = module.main
}

object IoDispatcherModule {
    @JvmStatic
    fun provide(@Suppress("UNUSED_PARAMETER") module: CoroutinesModule): CoroutineDispatcher = Dispatchers.IO
}
