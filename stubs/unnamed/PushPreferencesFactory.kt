// Stand-in for the chat SDK's PushPreferencesFactory (the rest of the maker's library): a provider that makes PushPreferences from what the providers give.
package unnamed

import android.content.Context
import dagger.internal.Provider

class PushPreferencesFactory private constructor(
    private val a0: Provider<Context>,
) : Provider<PushPreferences> {
    override fun get(): PushPreferences = PushPreferences(a0.get())

    companion object {
        @JvmStatic
        fun create(a0: Provider<Context>) = PushPreferencesFactory(a0)
    }
}
