// Stand-in for the chat SDK's ProfileHolderFactory (the rest of the maker's library): a provider that makes ProfileHolder from what the providers give.
package unnamed

import com.yandex.messaging.profile.ProfileHolder
import dagger.internal.Provider

class ProfileHolderFactory private constructor(
    private val a0: Provider<CoroutineScopes>,
) : Provider<ProfileHolder> {
    override fun get(): ProfileHolder = ProfileHolder(a0.get())

    companion object {
        @JvmStatic
        fun create(a0: Provider<CoroutineScopes>) = ProfileHolderFactory(a0)
    }
}
