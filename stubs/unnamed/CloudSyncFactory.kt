// Stand-in for the chat SDK's CloudSyncFactory (the rest of the maker's library): a provider that makes CloudSync from what the providers give.
package unnamed

import android.content.Context
import dagger.internal.Provider

class CloudSyncFactory private constructor(
    private val a0: Provider<Context>,
) : Provider<CloudSync> {
    override fun get(): CloudSync = CloudSync(a0.get())

    companion object {
        @JvmStatic
        fun create(a0: Provider<Context>) = CloudSyncFactory(a0)
    }
}
