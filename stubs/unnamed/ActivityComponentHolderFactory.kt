// Stand-in for the chat SDK's ActivityComponentHolderFactory (the rest of the maker's library): a provider that makes ActivityComponentHolder holding what the factory is given (the providers, kept as they are).
package unnamed

import dagger.internal.Provider

class ActivityComponentHolderFactory private constructor(private val given: Array<out Any?>) : Provider<ActivityComponentHolder> {
    override fun get(): ActivityComponentHolder = ActivityComponentHolder(*given)

    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = ActivityComponentHolderFactory(given)
    }
}
