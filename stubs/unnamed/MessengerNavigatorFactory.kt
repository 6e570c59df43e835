// Stand-in for the chat SDK's MessengerNavigatorFactory (the rest of the maker's library): a provider that makes MessengerNavigator holding what the factory is given (the providers, kept as they are).
package unnamed

import dagger.internal.Provider

class MessengerNavigatorFactory private constructor(private val given: Array<out Any?>) : Provider<MessengerNavigator> {
    override fun get(): MessengerNavigator = MessengerNavigator(*given)

    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = MessengerNavigatorFactory(given)
    }
}
