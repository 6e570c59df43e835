// Stand-in for the chat SDK's ConfigurationOptionsFactory (the rest of the maker's library): a provider that makes ConfigurationOptions from what the providers give.
package unnamed

import com.yandex.messaging.sdk.MessagingConfiguration
import dagger.internal.Provider

class ConfigurationOptionsFactory private constructor(
    private val a0: Provider<MessagingConfiguration>,
) : Provider<ConfigurationOptions> {
    override fun get(): ConfigurationOptions = ConfigurationOptions(a0.get())

    companion object {
        @JvmStatic
        fun create(a0: Provider<MessagingConfiguration>) = ConfigurationOptionsFactory(a0)
    }
}
