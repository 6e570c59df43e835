// Stand-in for the chat SDK's SdkComponentManagerFactory (the rest of the maker's library): a provider that makes SdkComponentManager from what the providers give.
package unnamed

import android.content.Context
import com.yandex.messaging.profile.SdkComponentManager
import com.yandex.messaging.sdk.MessagingConfiguration
import dagger.internal.Provider

class SdkComponentManagerFactory private constructor(
    private val a0: Provider<Context>,
    private val a1: Provider<MessagingConfiguration>,
) : Provider<SdkComponentManager> {
    override fun get(): SdkComponentManager = SdkComponentManager(a0.get(), a1.get())

    companion object {
        @JvmStatic
        fun create(a0: Provider<Context>, a1: Provider<MessagingConfiguration>) = SdkComponentManagerFactory(a0, a1)
    }
}
