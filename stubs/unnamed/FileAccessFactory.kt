// Stand-in for the chat SDK's FileAccessFactory (the rest of the maker's library): a provider that makes FileAccess from what the providers give.
package unnamed

import android.content.Context
import dagger.internal.Provider

class FileAccessFactory private constructor(
    private val a0: Provider<Context>,
) : Provider<FileAccess> {
    override fun get(): FileAccess = FileAccess(a0.get())

    companion object {
        @JvmStatic
        fun create(a0: Provider<Context>) = FileAccessFactory(a0)
    }
}
