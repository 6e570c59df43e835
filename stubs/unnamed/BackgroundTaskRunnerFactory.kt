// Stand-in for the chat SDK's BackgroundTaskRunnerFactory (the rest of the maker's library): a provider that makes BackgroundTaskRunner from what the providers give.
package unnamed

import dagger.internal.Provider

class BackgroundTaskRunnerFactory private constructor(
    private val a0: Provider<BackgroundExecutor>,
) : Provider<BackgroundTaskRunner> {
    override fun get(): BackgroundTaskRunner = BackgroundTaskRunner(a0.get())

    companion object {
        @JvmStatic
        fun create(a0: Provider<BackgroundExecutor>) = BackgroundTaskRunnerFactory(a0)
    }
}
