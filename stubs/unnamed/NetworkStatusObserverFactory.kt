// Stand-in for the chat SDK's NetworkStatusObserverFactory (the rest of the maker's library): a provider that makes NetworkStatusObserver from what the providers give.
package unnamed

import dagger.internal.Provider

class NetworkStatusObserverFactory private constructor(
    private val a0: Provider<NetworkStatusHolder>,
) : Provider<NetworkStatusObserver> {
    override fun get(): NetworkStatusObserver = NetworkStatusObserver(a0.get())

    companion object {
        @JvmStatic
        fun create(a0: Provider<NetworkStatusHolder>) = NetworkStatusObserverFactory(a0)
    }
}
