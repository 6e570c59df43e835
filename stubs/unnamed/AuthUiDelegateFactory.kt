// Stand-in for the chat SDK's AuthUiDelegateFactory (the rest of the maker's library): a provider that makes AuthUiDelegate from what the providers give.
package unnamed

import dagger.internal.Provider

class AuthUiDelegateFactory private constructor(private val a0: Provider<*>) : Provider<AuthUiDelegate> {
    override fun get(): AuthUiDelegate = AuthUiDelegate(a0.get())

    companion object {
        @JvmStatic
        fun create(a0: Provider<*>) = AuthUiDelegateFactory(a0)
    }
}
