// Stand-in for the chat SDK's RouterFactory (the rest of the maker's library): a provider that makes the router of the
// MessengerActivity's screens from the navigator it is given; those screens live in that activity, which nothing here
// starts, so the router goes nowhere.
package unnamed

import dagger.internal.Provider

class RouterFactory private constructor(private val given: Array<out Any?>) : Provider<Router> {
    override fun get(): Router =
        java.lang.reflect.Proxy.newProxyInstance(Router::class.java.classLoader, arrayOf(Router::class.java)) { _, _, _ -> null } as Router

    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = RouterFactory(given)
    }
}
