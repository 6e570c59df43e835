// Stand-in for the chat SDK's HostServiceConnectorFactory (the rest of the maker's library): a provider that makes HostServiceConnector from what the providers give.
package unnamed

import com.yandex.messaging.support.MessengerHostServiceNameProvider
import dagger.internal.Provider

class HostServiceConnectorFactory private constructor(
    private val a0: Provider<AnalyticsImpl>,
    private val a1: Provider<MessengerHostServiceNameProvider>,
    private val a2: Provider<PackageManagerWrapper>,
) : Provider<HostServiceConnector> {
    override fun get(): HostServiceConnector = HostServiceConnector(a0.get(), a1.get(), a2.get())

    companion object {
        @JvmStatic
        fun create(a0: Provider<AnalyticsImpl>, a1: Provider<MessengerHostServiceNameProvider>, a2: Provider<PackageManagerWrapper>) = HostServiceConnectorFactory(a0, a1, a2)
    }
}
