// Stand-in for the chat SDK's ConfigurationStateHolderFactory (the rest of the maker's library): a provider that makes ConfigurationStateHolder from what the providers give.
package unnamed

import dagger.internal.Provider

class ConfigurationStateHolderFactory private constructor(
    private val a0: Provider<ConfigurationState>,
) : Provider<ConfigurationStateHolder> {
    override fun get(): ConfigurationStateHolder = ConfigurationStateHolder(a0.get())

    companion object {
        @JvmStatic
        fun create(a0: Provider<ConfigurationState>) = ConfigurationStateHolderFactory(a0)
    }
}
