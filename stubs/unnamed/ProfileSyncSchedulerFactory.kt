// Stand-in for the chat SDK's ProfileSyncSchedulerFactory (the rest of the maker's library): a provider that makes ProfileSyncScheduler from what the providers give.
package unnamed

import com.yandex.messaging.profile.ProfileHolder
import dagger.internal.Provider

class ProfileSyncSchedulerFactory private constructor(
    private val a0: Provider<ProfileHolder>,
    private val a1: Provider<CoroutineDispatchers>,
) : Provider<ProfileSyncScheduler> {
    override fun get(): ProfileSyncScheduler = ProfileSyncScheduler(a0.get(), a1.get())

    companion object {
        @JvmStatic
        fun create(a0: Provider<ProfileHolder>, a1: Provider<CoroutineDispatchers>) = ProfileSyncSchedulerFactory(a0, a1)
    }
}
