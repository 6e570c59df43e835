// Stand-in for the chat SDK's ProfilePreferencesFactory (the rest of the maker's library): a provider that makes ProfilePreferences from what the providers give.
package unnamed

import android.content.Context
import dagger.internal.Provider

class ProfilePreferencesFactory private constructor(
    private val a0: Provider<Context>,
) : Provider<ProfilePreferences> {
    override fun get(): ProfilePreferences = ProfilePreferences(a0.get())

    companion object {
        @JvmStatic
        fun create(a0: Provider<Context>) = ProfilePreferencesFactory(a0)
    }
}
