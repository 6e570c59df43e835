// Stand-in for the chat SDK's ProfileLogoutControllerFactory (the rest of the maker's library): a provider that makes ProfileLogoutController from what the providers give.
package unnamed

import com.yandex.messaging.profile.ProfileLogoutController
import dagger.internal.Provider

class ProfileLogoutControllerFactory private constructor(
    private val a0: Provider<AccountSource>,
    private val a1: Provider<CoroutineDispatchers>,
) : Provider<ProfileLogoutController> {
    override fun get(): ProfileLogoutController = ProfileLogoutController(a0.get(), a1.get())

    companion object {
        @JvmStatic
        fun create(a0: Provider<AccountSource>, a1: Provider<CoroutineDispatchers>) = ProfileLogoutControllerFactory(a0, a1)
    }
}
