// Stand-in for the chat SDK's ProfileStateMonitorFactory (the rest of the maker's library): a provider that makes ProfileStateMonitor from what the providers give.
package unnamed

import com.yandex.messaging.profile.ProfileHolder
import dagger.internal.Provider

class ProfileStateMonitorFactory private constructor(
    private val a0: Provider<ProfileHolder>,
    private val a1: Provider<CoroutineScopes>,
) : Provider<ProfileStateMonitor> {
    override fun get(): ProfileStateMonitor = ProfileStateMonitor(a0.get(), a1.get())

    companion object {
        @JvmStatic
        fun create(a0: Provider<ProfileHolder>, a1: Provider<CoroutineScopes>) = ProfileStateMonitorFactory(a0, a1)
    }
}
