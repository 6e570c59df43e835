// Stand-in for the chat SDK's ConfigurationStateFactory (the rest of the maker's library): a provider that makes ConfigurationState from what the providers give.
package unnamed

import dagger.internal.Provider

class ConfigurationStateFactory private constructor(
    private val a0: Provider<ConfigurationOptions>,
) : Provider<ConfigurationState> {
    override fun get(): ConfigurationState = ConfigurationState(a0.get())

    companion object {
        @JvmStatic
        fun create(a0: Provider<ConfigurationOptions>) = ConfigurationStateFactory(a0)
    }
}
