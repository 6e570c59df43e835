// Stand-in for the chat SDK's ProfileActivityObserverFactory (the rest of the maker's library): a provider that makes ProfileActivityObserver from what the providers give.
package unnamed

import com.yandex.messaging.profile.ProfileHolder
import dagger.internal.Provider

class ProfileActivityObserverFactory private constructor(
    private val a0: Provider<ProfileHolder>,
) : Provider<ProfileActivityObserver> {
    override fun get(): ProfileActivityObserver = ProfileActivityObserver(a0.get())

    companion object {
        @JvmStatic
        fun create(a0: Provider<ProfileHolder>) = ProfileActivityObserverFactory(a0)
    }
}
