// Stand-in for the chat SDK's ActivityTaskRunnerFactory (the rest of the maker's library): a provider that makes ActivityTaskRunner holding what the factory is given (the providers, kept as they are).
package unnamed

import dagger.internal.Provider

class ActivityTaskRunnerFactory private constructor(private val given: Array<out Any?>) : Provider<ActivityTaskRunner> {
    override fun get(): ActivityTaskRunner = ActivityTaskRunner(*given)

    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = ActivityTaskRunnerFactory(given)
    }
}
