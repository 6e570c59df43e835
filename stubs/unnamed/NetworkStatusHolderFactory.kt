// Stand-in for the chat SDK's NetworkStatusHolderFactory (the rest of the maker's library): a provider that makes NetworkStatusHolder.
package unnamed

import dagger.internal.Provider

class NetworkStatusHolderFactory private constructor() : Provider<NetworkStatusHolder> {
    override fun get(): NetworkStatusHolder = NetworkStatusHolder()

    companion object {
        @JvmStatic
        fun create() = NetworkStatusHolderFactory()
    }
}
