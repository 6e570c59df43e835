// Stand-in for the chat SDK's CallStateHolderFactory (the rest of the maker's library): a provider that makes CallStateHolder.
package unnamed

import dagger.internal.Provider

class CallStateHolderFactory private constructor() : Provider<CallStateHolder> {
    override fun get(): CallStateHolder = CallStateHolder()

    companion object {
        @JvmStatic
        fun create() = CallStateHolderFactory()
    }
}
