// Stand-in for the chat SDK's ProfileFilesFactory (the rest of the maker's library): a provider that makes ProfileFiles from what the providers give.
package unnamed

import android.content.Context
import dagger.internal.Provider

class ProfileFilesFactory private constructor(
    private val a0: Provider<Context>,
) : Provider<ProfileFiles> {
    override fun get(): ProfileFiles = ProfileFiles(a0.get())

    companion object {
        @JvmStatic
        fun create(a0: Provider<Context>) = ProfileFilesFactory(a0)
    }
}
