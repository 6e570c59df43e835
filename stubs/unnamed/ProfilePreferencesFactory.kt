// Stand-in for the chat SDK's ProfilePreferencesFactory (the rest of the maker's library): a provider that makes ProfilePreferences from what the providers give;
// given the logic looper and a profile id too, the profile's own preferences (PrefsNames' prefix and the id, the name the storage cleaner knows).
package unnamed

import android.content.Context
import android.content.SharedPreferences
import dagger.internal.Provider

class ProfilePreferencesFactory private constructor(
    private val a0: Provider<Context>,
) : Provider<ProfilePreferences> {
    override fun get(): ProfilePreferences = ProfilePreferences(a0.get())

    companion object {
        @JvmStatic
        fun create(a0: Provider<Context>) = ProfilePreferencesFactory(a0)

        @JvmStatic
        fun create(context: Provider<*>, logicLooper: Provider<*>?, profileId: Provider<*>): Provider<SharedPreferences> =
            Provider { (context.get() as Context).getSharedPreferences(PrefsNames.PREFS_PREFIX + profileId.get(), Context.MODE_PRIVATE) }
    }
}
