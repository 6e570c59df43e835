// Stand-in for the chat SDK's ActivityServicesFactory (the rest of the maker's library): a provider that makes ActivityServices holding what the factory is given (the providers, kept as they are).
package unnamed

import dagger.internal.Provider

class ActivityServicesFactory private constructor(private val given: Array<out Any?>) : Provider<ActivityServices> {
    override fun get(): ActivityServices = ActivityServices(*given)

    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = ActivityServicesFactory(given)
    }
}
