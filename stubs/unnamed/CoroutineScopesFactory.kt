// Stand-in for the chat SDK's CoroutineScopesFactory (the rest of the maker's library): a provider that makes CoroutineScopes from what the providers give.
package unnamed

import dagger.internal.Provider

class CoroutineScopesFactory private constructor(
    private val a0: Provider<CoroutineDispatchers>,
) : Provider<CoroutineScopes> {
    override fun get(): CoroutineScopes = CoroutineScopes(a0.get())

    companion object {
        @JvmStatic
        fun create(a0: Provider<CoroutineDispatchers>) = CoroutineScopesFactory(a0)
    }
}
