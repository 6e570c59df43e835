// Stand-in for the chat SDK's CacheDirectoryFactory (the rest of the maker's library): a provider that makes File from what the providers give.
package unnamed

import android.content.Context
import dagger.internal.Provider
import java.io.File

class CacheDirectoryFactory private constructor(
    private val a0: Provider<Context>,
) : Provider<File> {
    override fun get(): File = a0.get().cacheDir

    companion object {
        @JvmStatic
        fun create(a0: Provider<Context>) = CacheDirectoryFactory(a0)
    }
}
