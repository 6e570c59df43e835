// Stand-in for the chat SDK's MessengerLogoProviderFactory (the rest of the maker's library): a provider that makes the messenger's logo provider.
package unnamed

import com.yandex.messaging.views.MessengerLogoProvider
import dagger.internal.Provider

class MessengerLogoProviderFactory private constructor(private val given: Array<out Any?>) : Provider<MessengerLogoProvider> {
    override fun get(): MessengerLogoProvider = MessengerLogoProvider()

    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = MessengerLogoProviderFactory(given)
    }
}
