// Stand-in for the chat SDK's SupportServiceCheckerFactory (the rest of the maker's library): a provider that makes SupportServiceChecker from what the providers give.
package unnamed

import com.yandex.messaging.support.MessengerHostServiceNameProvider
import dagger.internal.Provider

class SupportServiceCheckerFactory private constructor(
    private val a0: Provider<MessengerHostServiceNameProvider>,
) : Provider<SupportServiceChecker> {
    override fun get(): SupportServiceChecker = SupportServiceChecker(a0.get())

    companion object {
        @JvmStatic
        fun create(a0: Provider<MessengerHostServiceNameProvider>) = SupportServiceCheckerFactory(a0)
    }
}
