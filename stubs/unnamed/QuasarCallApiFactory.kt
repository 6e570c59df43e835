// Stand-in for the chat SDK's QuasarCallApiFactory (the rest of the maker's library): a provider that makes QuasarCallApi from what the providers give.
package unnamed

import com.yandex.messaging.calls.QuasarCallApiImpl
import dagger.internal.Provider

internal class QuasarCallApiFactory private constructor(
    private val a0: Provider<QuasarCallApiImpl>,
) : Provider<QuasarCallApi> {
    override fun get(): QuasarCallApi = a0.get()

    companion object {
        @JvmStatic
        fun create(a0: Provider<QuasarCallApiImpl>) = QuasarCallApiFactory(a0)
    }
}
