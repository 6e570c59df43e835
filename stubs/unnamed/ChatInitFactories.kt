// Stand-ins for the chat SDK's generated factories (the rest of the maker's library) that MessengerSdkComponent.20's
// initialize calls for the chat scope (MessengerSdkComponent's ChatComponentImpl): each makes its class from the
// providers it is given; a built first-commit class (ChatInfoProvider) gets its real constructor. Below them, the
// classes of the roles no other file holds: each keeps what it is given (nothing of them is called).
package unnamed

import com.yandex.messaging.internal.authorized.chat.NameReader
import com.yandex.messaging.internal.authorized.chat.notifications.autocancel.NotificationTimeoutAfterCompat
import com.yandex.messaging.internal.authorized.chat.notifications.builder.ChatNotificationBuilder
import com.yandex.messaging.internal.storage.MessengerCacheStorage
import com.yandex.messaging.internal.storage.StorageComponent

object ChatDataReaderFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatDataReader(*given) } }
object ChatInfoProviderFactory {
    @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) {
        ChatInfoProvider(it.at(0) { error("no chat given") }, GivenValues.first(it, StorageComponent::class.java) ?: error("no database given"),
            it.at<MessengerCacheStorage>(2) { error("no cache given") }, it.at(3) { ExperimentConfig() })
    }
}
object ChatHistoryLoaderFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatHistoryLoader() } }
object ChatInitializerFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatInitializer(*given) } }
object ChatDeleteControllerFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatDeleteController() } }
object NotificationTimeoutAfterCompatFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { NotificationTimeoutAfterCompat() } }
object NameReaderFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { NameReader(*given) } }
object ChatLoaderQueueFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatLoaderQueue(*given) } }
object ChatSyncCoordinatorFactory {
    @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { com.yandex.messaging.internal.ChatSyncCoordinator() }
}
object ChatPreviewLoaderFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatPreviewLoader(*given) } }
object ChatNotificationBuilderFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatNotificationBuilder() } }

class ChatInitializer(vararg val given: Any?)
class ChatLoaderQueue(vararg val given: Any?)
class ChatPreviewLoader(vararg val given: Any?)
