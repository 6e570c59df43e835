// Stand-in for the chat SDK's MessengerHostsFactory (the rest of the maker's library): a provider that makes MessengerHosts from what the providers give.
package unnamed

import dagger.internal.Provider

class MessengerHostsFactory private constructor(
    private val a0: Provider<HostUrlConfig>,
    private val a1: Provider<DeviceInfo>,
) : Provider<MessengerHosts> {
    override fun get(): MessengerHosts = MessengerHosts(a0.get(), a1.get())

    companion object {
        @JvmStatic
        fun create(a0: Provider<HostUrlConfig>, a1: Provider<DeviceInfo>) = MessengerHostsFactory(a0, a1)
    }
}
