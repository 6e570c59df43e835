// Stand-in for the chat SDK's ProfileManagerFactory (the rest of the maker's library): a provider that makes ProfileManager from what the providers give.
package unnamed

import com.yandex.messaging.profile.ProfileCreator
import com.yandex.messaging.profile.ProfileHolder
import com.yandex.messaging.profile.ProfileLogoutController
import com.yandex.messaging.profile.ProfileManager
import com.yandex.messaging.profile.SdkComponentManager
import dagger.internal.Provider

class ProfileManagerFactory private constructor(
    private val a0: Provider<CoroutineScopes>,
    private val a1: Provider<ProfileHolder>,
    private val a2: Provider<ProfileCreator>,
    private val a3: Provider<ProfileLogoutController>,
    private val a4: Provider<MessengerHosts>,
    private val a5: Provider<ConfigurationPreferences>,
    private val a6: Provider<SdkComponentManager>,
) : Provider<ProfileManager> {
    override fun get(): ProfileManager = ProfileManager(a0.get(), a1.get(), a2.get(), a3.get(), a4.get(), a5.get(), a6.get())

    companion object {
        @JvmStatic
        fun create(a0: Provider<CoroutineScopes>, a1: Provider<ProfileHolder>, a2: Provider<ProfileCreator>, a3: Provider<ProfileLogoutController>, a4: Provider<MessengerHosts>, a5: Provider<ConfigurationPreferences>, a6: Provider<SdkComponentManager>) = ProfileManagerFactory(a0, a1, a2, a3, a4, a5, a6)
    }
}
