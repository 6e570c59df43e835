// Stand-ins for the chat SDK's scoped controller, chat sync controller and its inputs, and the auth
// starter with its flow and settings (the rest of the maker's library): each holds what it is given.
package unnamed

import android.os.Looper
import com.yandex.messaging.internal.auth.AuthorizationObservable
import com.yandex.messaging.internal.storage.MessengerCacheStorage
import com.yandex.messaging.sdk.MessagingConfiguration
import com.yandex.messaging.ui.auth.AuthStarterBrick

class ScopedController(val scope: dagger.Lazy<ScopeHolder>, val looper: Looper, val analytics: AnalyticsReporter)

class ChatStore(vararg val given: Any?)

class SyncHelper(vararg val given: Any?)

class AccountDataHolder(vararg val given: Any?)

class ChatSyncController(
    val chatStore: ChatStore,
    val cacheStorage: MessengerCacheStorage,
    val user: com.yandex.messaging.internal.authorized.i0,
    val storage: com.yandex.messaging.internal.storage.a,
    val dispatchers: CoroutineDispatchers,
    val syncHelper: SyncHelper,
    val accountData: AccountDataHolder,
)

class AuthFlow(vararg val given: Any?)

class MessagingSettings(vararg val given: Any?)

class AuthStarter(
    val brick: AuthStarterBrick,
    val authorizationObservable: AuthorizationObservable,
    val flow: AuthFlow,
    val settings: MessagingSettings,
    val configuration: MessagingConfiguration,
)

/** A chat action run on one chat's scope, with the chat's info. */
abstract class BaseChatAction(val chatRequest: com.yandex.messaging.ChatRequest) : ChatAction {
    abstract fun perform(info: com.yandex.messaging.internal.ChatInfo, chatComponent: ChatComponents)

    override fun canReplace(action: ChatAction) = false

    override fun canSkip(prevAction: ChatAction) = false
}
