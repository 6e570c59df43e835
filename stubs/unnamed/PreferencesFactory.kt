// Stand-in for the chat SDK's PreferencesFactory (the rest of the maker's library): a provider that makes SharedPreferences from what the providers give.
package unnamed

import android.content.Context
import android.content.SharedPreferences
import dagger.internal.Provider

class PreferencesFactory private constructor(
    private val a0: Provider<Context>,
) : Provider<SharedPreferences> {
    override fun get(): SharedPreferences = a0.get().getSharedPreferences("messenger", Context.MODE_PRIVATE)

    companion object {
        @JvmStatic
        fun create(a0: Provider<Context>) = PreferencesFactory(a0)
    }
}
