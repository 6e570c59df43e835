// Stand-in for the chat SDK's MediaStorageFactory (the rest of the maker's library): a provider that makes MediaStorage from what the providers give.
package unnamed

import android.content.Context
import dagger.internal.Provider

class MediaStorageFactory private constructor(
    private val a0: Provider<Context>,
) : Provider<MediaStorage> {
    override fun get(): MediaStorage = MediaStorage(a0.get())

    companion object {
        @JvmStatic
        fun create(a0: Provider<Context>) = MediaStorageFactory(a0)
    }
}
