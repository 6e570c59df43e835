// Stand-in for the chat SDK's PackageManagerWrapperFactory (the rest of the maker's library): a provider that makes PackageManagerWrapper from what the providers give.
package unnamed

import android.content.Context
import dagger.internal.Provider

class PackageManagerWrapperFactory private constructor(
    private val a0: Provider<Context>,
) : Provider<PackageManagerWrapper> {
    override fun get(): PackageManagerWrapper = PackageManagerWrapper(a0.get())

    companion object {
        @JvmStatic
        fun create(a0: Provider<Context>) = PackageManagerWrapperFactory(a0)
    }
}
