// Stand-in for the chat SDK's ProfileChatsSourceFactory (the rest of the maker's library): a provider that makes ProfileChatsSource from what the providers give.
package unnamed

import com.yandex.messaging.profile.ProfileHolder
import dagger.internal.Provider

class ProfileChatsSourceFactory private constructor(
    private val a0: Provider<ProfileHolder>,
) : Provider<ProfileChatsSource> {
    override fun get(): ProfileChatsSource = ProfileChatsSource(a0.get())

    companion object {
        @JvmStatic
        fun create(a0: Provider<ProfileHolder>) = ProfileChatsSourceFactory(a0)
    }
}
