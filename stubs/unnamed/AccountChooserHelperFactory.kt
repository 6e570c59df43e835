// Stand-in for the chat SDK's AccountChooserHelperFactory (the rest of the maker's library): a provider that makes AccountChooserHelper from what the providers give.
package unnamed

import dagger.internal.Provider

class AccountChooserHelperFactory private constructor(private val a0: Provider<AccountSource>, private val a1: Provider<*>, private val a2: Provider<*>) : Provider<AccountChooserHelper> {
    override fun get(): AccountChooserHelper = AccountChooserHelper(a0.get(), a1.get(), a2.get())

    companion object {
        @JvmStatic
        fun create(a0: Provider<AccountSource>, a1: Provider<*>, a2: Provider<*>) = AccountChooserHelperFactory(a0, a1, a2)
    }
}
