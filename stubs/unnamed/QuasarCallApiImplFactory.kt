// Stand-in for the chat SDK's QuasarCallApiImplFactory (the rest of the maker's library): a provider that makes QuasarCallApiImpl from what the providers give.
package unnamed

import com.yandex.messaging.calls.QuasarCallApiImpl
import com.yandex.messaging.profile.ProfileHolder
import dagger.internal.Provider

internal class QuasarCallApiImplFactory private constructor(
    private val a0: Provider<ProfileHolder>,
    private val a1: Provider<AnalyticsImpl>,
    private val a2: Provider<CoroutineScopes>,
) : Provider<QuasarCallApiImpl> {
    override fun get(): QuasarCallApiImpl = QuasarCallApiImpl(a0.get(), a1.get(), a2.get())

    companion object {
        @JvmStatic
        fun create(a0: Provider<ProfileHolder>, a1: Provider<AnalyticsImpl>, a2: Provider<CoroutineScopes>) = QuasarCallApiImplFactory(a0, a1, a2)
    }
}
