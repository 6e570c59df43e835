// Stand-in for the chat SDK's ActivityActionsImplFactory (the rest of the maker's library): a provider that makes ActivityActionsImpl holding what the factory is given (the providers, kept as they are).
package unnamed

import dagger.internal.Provider

class ActivityActionsImplFactory private constructor(private val given: Array<out Any?>) : Provider<ActivityActionsImpl> {
    override fun get(): ActivityActionsImpl = ActivityActionsImpl(*given)

    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = ActivityActionsImplFactory(given)
    }
}
