// Stand-in for the chat SDK's BackgroundExecutorFactory (the rest of the maker's library): a provider that makes BackgroundExecutor from what the providers give.
package unnamed

import dagger.internal.Provider

class BackgroundExecutorFactory private constructor(
    private val a0: Provider<ExecutorConfig>,
    private val a1: Provider<SdkEnvironment>,
) : Provider<BackgroundExecutor> {
    override fun get(): BackgroundExecutor = BackgroundExecutor(a0.get(), a1.get())

    companion object {
        @JvmStatic
        fun create(a0: Provider<ExecutorConfig>, a1: Provider<SdkEnvironment>) = BackgroundExecutorFactory(a0, a1)
    }
}
