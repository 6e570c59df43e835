// Stand-in for the chat SDK's ActivityHostStateFactory (the rest of the maker's library): a provider that makes ActivityHostState holding what the factory is given (the providers, kept as they are).
package unnamed

import dagger.internal.Provider

class ActivityHostStateFactory private constructor(private val given: Array<out Any?>) : Provider<ActivityHostState> {
    override fun get(): ActivityHostState = ActivityHostState(*given)

    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = ActivityHostStateFactory(given)
    }
}
