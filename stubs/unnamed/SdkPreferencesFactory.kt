// Stand-in for the chat SDK's SdkPreferencesFactory (the rest of the maker's library): a provider that makes SdkPreferences from what the providers give.
package unnamed

import android.content.Context
import dagger.internal.Provider

class SdkPreferencesFactory private constructor(
    private val a0: Provider<Context>,
) : Provider<SdkPreferences> {
    override fun get(): SdkPreferences = SdkPreferences(a0.get())

    companion object {
        @JvmStatic
        fun create(a0: Provider<Context>) = SdkPreferencesFactory(a0)
    }
}
