// Stand-in for the chat SDK's ContextResourcesFactory (the rest of the maker's library): a provider that makes ContextResources from what the providers give.
package unnamed

import android.content.Context
import dagger.internal.Provider

class ContextResourcesFactory private constructor(
    private val a0: Provider<Context>,
) : Provider<ContextResources> {
    override fun get(): ContextResources = ContextResources(a0.get())

    companion object {
        @JvmStatic
        fun create(a0: Provider<Context>) = ContextResourcesFactory(a0)
    }
}
