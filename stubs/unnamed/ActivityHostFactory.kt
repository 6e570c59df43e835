// Stand-in for the chat SDK's ActivityHostFactory (the rest of the maker's library): a provider that makes ActivityHost holding what the factory is given (the providers, kept as they are).
package unnamed

import dagger.internal.Provider

class ActivityHostFactory private constructor(private val given: Array<out Any?>) : Provider<ActivityHost> {
    override fun get(): ActivityHost = ActivityHost(*given)

    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = ActivityHostFactory(given)
    }
}
