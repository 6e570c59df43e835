// Stand-in for the chat SDK's CoroutineScopes (the rest of the maker's library): scopes on the main dispatcher.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

class CoroutineScopes(private val dispatchers: CoroutineDispatchers) {
    val scope: CoroutineScope = createScope()

    fun createScope(): CoroutineScope = CoroutineScope(SupervisorJob() + dispatchers.main)

    fun mainContext(@Suppress("UNUSED_PARAMETER") supervised: Boolean): kotlin.coroutines.CoroutineContext = SupervisorJob() + dispatchers.main

    fun createContext(supervised: Boolean) = mainContext(supervised)

    fun createScope(@Suppress("UNUSED_PARAMETER") supervised: Boolean): CoroutineScope = createScope()
}
