// Stand-in for the chat SDK's ActivityContextHelperFactory (the rest of the maker's library): a provider that makes ActivityContextHelper holding what the factory is given (the providers, kept as they are).
package unnamed

import dagger.internal.Provider

class ActivityContextHelperFactory private constructor(private val given: Array<out Any?>) : Provider<ActivityContextHelper> {
    override fun get(): ActivityContextHelper = ActivityContextHelper(*given)

    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = ActivityContextHelperFactory(given)
    }
}
