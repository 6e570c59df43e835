// Stand-in for the chat SDK's ConfigurationPreferencesFactory (the rest of the maker's library): a provider that makes ConfigurationPreferences from what the providers give.
package unnamed

import android.content.Context
import com.yandex.messaging.sdk.MessagingConfiguration
import dagger.internal.Provider

class ConfigurationPreferencesFactory private constructor(
    private val a0: Provider<Context>,
    private val a1: Provider<MessagingConfiguration>,
) : Provider<ConfigurationPreferences> {
    override fun get(): ConfigurationPreferences = ConfigurationPreferences(a0.get(), a1.get())

    companion object {
        @JvmStatic
        fun create(a0: Provider<Context>, a1: Provider<MessagingConfiguration>) = ConfigurationPreferencesFactory(a0, a1)
    }
}
