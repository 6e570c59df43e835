// Stand-in for the chat SDK's CloudMessageHandlerFactory (the rest of the maker's library): a provider that makes CloudMessageHandler from what the providers give;
// given the profile's handler, actions runner, config, cloud message use case and chat scopes, the profile's handler (unnamed.CloudMessageHandler).
package unnamed

import com.squareup.moshi.Moshi
import com.yandex.messaging.profile.ProfileHolder
import com.yandex.messaging.push.CloudMessageHandler
import android.os.Handler
import com.yandex.messaging.domain.ProcessCloudMessageUseCase
import dagger.internal.Provider

class CloudMessageHandlerFactory private constructor(
    private val a0: Provider<CloudMessageProcessor>,
    private val a1: Provider<PushTokenHolder>,
    private val a2: Provider<CoroutineScopes>,
    private val a3: Provider<ProfileHolder>,
    private val a4: Provider<Moshi>,
) : Provider<CloudMessageHandler> {
    override fun get(): CloudMessageHandler = CloudMessageHandler(a0.get(), a1.get(), a2.get(), a3.get(), a4.get())

    companion object {
        @JvmStatic
        fun create(a0: Provider<CloudMessageProcessor>, a1: Provider<PushTokenHolder>, a2: Provider<CoroutineScopes>, a3: Provider<ProfileHolder>, a4: Provider<Moshi>) = CloudMessageHandlerFactory(a0, a1, a2, a3, a4)

        @JvmStatic
        fun create(handler: Provider<Handler>, actionsRunner: Provider<ActionsRunner>, config: Provider<*>?, processCloudMessage: Provider<ProcessCloudMessageUseCase>, chatScopes: Provider<ChatScopeRegistry>): Provider<unnamed.CloudMessageHandler> =
            Provider { unnamed.CloudMessageHandler() }
    }
}
