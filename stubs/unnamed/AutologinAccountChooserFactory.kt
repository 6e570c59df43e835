// Stand-in for the chat SDK's AutologinAccountChooserFactory (the rest of the maker's library): a provider that makes AutologinAccountChooser from what the providers give
// (the account source and its helper, or the profile's context and accounts source).
package unnamed

import dagger.internal.Provider
import com.yandex.messaging.ui.auth.AutologinAccountChooser
class AutologinAccountChooserFactory private constructor(private val a0: Provider<AccountSource>, private val a1: Provider<AccountChooserHelper>) : Provider<AutologinAccountChooser> {
    override fun get(): AutologinAccountChooser = AutologinAccountChooser(a0.get(), a1.get())

    companion object {
        @JvmStatic
        fun create(a0: Provider<AccountSource>, a1: Provider<AccountChooserHelper>) = AutologinAccountChooserFactory(a0, a1)

        @JvmStatic
        fun create(context: Provider<*>, accountsSource: Provider<AccountsSource>): Provider<AutologinAccountChooser> =
            Provider { AutologinAccountChooser(context.get(), accountsSource.get()) }
    }
}
