// Stand-in for the chat SDK's CoroutineDispatchersFactory (the rest of the maker's library): a provider that makes CoroutineDispatchers from what the providers give.
package unnamed

import android.os.Looper
import dagger.internal.Provider

class CoroutineDispatchersFactory private constructor(
    private val a0: Provider<Looper>,
    private val a1: Provider<Looper>,
) : Provider<CoroutineDispatchers> {
    override fun get(): CoroutineDispatchers = CoroutineDispatchers(a0.get(), a1.get())

    companion object {
        @JvmStatic
        fun create(a0: Provider<Looper>, a1: Provider<Looper>) = CoroutineDispatchersFactory(a0, a1)
    }
}
