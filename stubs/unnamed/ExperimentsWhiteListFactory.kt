// Stand-in for the chat SDK's ExperimentsWhiteListFactory (the rest of the maker's library): a provider that makes ExperimentsWhiteList from what the providers give.
package unnamed

import com.yandex.messaging.experiments.ExperimentsWhiteList
import com.yandex.messaging.sdk.MessagingConfiguration
import dagger.internal.Provider

class ExperimentsWhiteListFactory private constructor(
    private val a0: Provider<MessagingConfiguration>,
) : Provider<ExperimentsWhiteList> {
    override fun get(): ExperimentsWhiteList = ExperimentsWhiteList(a0.get())

    companion object {
        @JvmStatic
        fun create(a0: Provider<MessagingConfiguration>) = ExperimentsWhiteListFactory(a0)
    }
}
