// Stand-in for the chat SDK's ProfileStateNotifierFactory (the rest of the maker's library): a provider that makes ProfileStateNotifier from what the providers give.
package unnamed

import dagger.internal.Provider

class ProfileStateNotifierFactory private constructor(
    private val a0: Provider<ProfileStateMonitor>,
) : Provider<ProfileStateNotifier> {
    override fun get(): ProfileStateNotifier = ProfileStateNotifier(a0.get())

    companion object {
        @JvmStatic
        fun create(a0: Provider<ProfileStateMonitor>) = ProfileStateNotifierFactory(a0)
    }
}
