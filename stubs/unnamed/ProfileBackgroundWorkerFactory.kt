// Stand-in for the chat SDK's ProfileBackgroundWorkerFactory (the rest of the maker's library): a provider that makes ProfileBackgroundWorker from what the providers give.
package unnamed

import com.yandex.messaging.profile.ProfileHolder
import dagger.internal.Provider

class ProfileBackgroundWorkerFactory private constructor(
    private val a0: Provider<ProfileHolder>,
) : Provider<ProfileBackgroundWorker> {
    override fun get(): ProfileBackgroundWorker = ProfileBackgroundWorker(a0.get())

    companion object {
        @JvmStatic
        fun create(a0: Provider<ProfileHolder>) = ProfileBackgroundWorkerFactory(a0)
    }
}
