// Stand-in for the chat SDK's ChatPreferencesFactory (the rest of the maker's library): a provider that makes ChatPreferences from what the providers give.
package unnamed

import android.content.Context
import android.content.SharedPreferences
import dagger.internal.Provider

class ChatPreferencesFactory private constructor(
    private val a0: Provider<Context>,
    private val a1: Provider<SharedPreferences>,
) : Provider<ChatPreferences> {
    override fun get(): ChatPreferences = ChatPreferences(a0.get(), a1.get())

    companion object {
        @JvmStatic
        fun create(a0: Provider<Context>, a1: Provider<SharedPreferences>) = ChatPreferencesFactory(a0, a1)
    }
}
