// Stand-in for the chat SDK's ExecutorConfigFactory (the rest of the maker's library): a provider that makes ExecutorConfig.
package unnamed

import dagger.internal.Provider

class ExecutorConfigFactory private constructor() : Provider<ExecutorConfig> {
    override fun get(): ExecutorConfig = ExecutorConfig()

    companion object {
        @JvmStatic
        fun create() = ExecutorConfigFactory()
    }
}
