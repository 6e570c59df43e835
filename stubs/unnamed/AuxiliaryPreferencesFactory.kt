// Stand-in for the chat SDK's AuxiliaryPreferencesFactory (the rest of the maker's library): a provider that makes SharedPreferences from what the providers give.
package unnamed

import android.content.Context
import android.content.SharedPreferences
import dagger.internal.Provider

class AuxiliaryPreferencesFactory private constructor(
    private val a0: Provider<Context>,
    private val a1: Provider<SharedPreferences>,
) : Provider<SharedPreferences> {
    override fun get(): SharedPreferences = a0.get().getSharedPreferences("messenger_auxiliary", Context.MODE_PRIVATE)

    companion object {
        @JvmStatic
        fun create(a0: Provider<Context>, a1: Provider<SharedPreferences>) = AuxiliaryPreferencesFactory(a0, a1)
    }
}
