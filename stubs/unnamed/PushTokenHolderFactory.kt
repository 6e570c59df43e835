// Stand-in for the chat SDK's PushTokenHolderFactory (the rest of the maker's library): a provider that makes PushTokenHolder from what the providers give.
package unnamed

import dagger.internal.Provider

class PushTokenHolderFactory private constructor(
    private val a0: Provider<PushPreferences>,
) : Provider<PushTokenHolder> {
    override fun get(): PushTokenHolder = PushTokenHolder(a0.get())

    companion object {
        @JvmStatic
        fun create(a0: Provider<PushPreferences>) = PushTokenHolderFactory(a0)
    }
}
