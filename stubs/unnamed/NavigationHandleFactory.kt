// Stand-in for the chat SDK's NavigationHandleFactory (the rest of the maker's library): a provider that makes NavigationHandle holding what the factory is given (the providers, kept as they are).
package unnamed

import dagger.internal.Provider

class NavigationHandleFactory private constructor(private val given: Array<out Any?>) : Provider<NavigationHandle> {
    override fun get(): NavigationHandle = NavigationHandle(*given)

    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = NavigationHandleFactory(given)
    }
}
