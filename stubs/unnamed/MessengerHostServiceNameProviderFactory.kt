// Stand-in for the chat SDK's MessengerHostServiceNameProviderFactory (the rest of the maker's library): a provider that makes MessengerHostServiceNameProvider from what the providers give.
package unnamed

import android.content.Context
import com.yandex.messaging.support.MessengerHostServiceNameProvider
import dagger.internal.Provider

class MessengerHostServiceNameProviderFactory private constructor(
    private val a0: Provider<Context>,
) : Provider<MessengerHostServiceNameProvider> {
    override fun get(): MessengerHostServiceNameProvider = MessengerHostServiceNameProvider(a0.get())

    companion object {
        @JvmStatic
        fun create(a0: Provider<Context>) = MessengerHostServiceNameProviderFactory(a0)
    }
}
