// Stand-ins for the chat SDK's generated factories (the rest of the maker's library) that MessengerSdkComponent.20's
// initialize calls for the chat scope (MessengerSdkComponent's ChatComponentImpl): each makes its class from the
// providers it is given; a built first-commit class (ChatInfoProvider, NotificationUpdateQueue) gets its real constructor. Below them, the
// classes of the roles no other file holds: each keeps what it is given (nothing of them is called).
package unnamed

import com.yandex.messaging.domain.personal.mentions.PersonalMentionsRepository
import com.yandex.messaging.internal.authorized.chat.ChatTimelineController
import com.yandex.messaging.internal.authorized.chat.NameReader
import com.yandex.messaging.internal.authorized.chat.TimelineMessagesSource
import com.yandex.messaging.internal.authorized.chat.notifications.ChatNotificationPublisher
import com.yandex.messaging.internal.authorized.chat.notifications.DeepSyncChatNotificationController
import com.yandex.messaging.internal.authorized.chat.notifications.MessageNotificationItem
import com.yandex.messaging.internal.authorized.chat.notifications.NotificationAvatarLoader
import com.yandex.messaging.internal.authorized.chat.notifications.NotificationMessagesProvider
import com.yandex.messaging.internal.authorized.chat.notifications.autocancel.NotificationTimeoutAfterCompat
import com.yandex.messaging.internal.authorized.chat.notifications.builder.ChatNotificationBuilder
import com.yandex.messaging.internal.storage.MessengerCacheStorage
import com.yandex.messaging.internal.storage.StorageComponent
import com.yandex.messaging.internal.translator.TranslationController
import com.yandex.messaging.sdk.MessagingConfiguration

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

object MessageAvatarLoaderFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { MessageAvatarLoader(*given) } }
object ChatAvatarProviderFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatAvatarProvider(*given) } }
object MessageNotificationItemBuilderFactory {
    @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { MessageNotificationItem.Builder(*given) }
}
object ChatIdleTimerFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatIdleTimer(*given) } }
object NotificationMessagesProviderFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { NotificationMessagesProvider() } }
object NotificationUpdateQueueFactory {
    @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) {
        NotificationUpdateQueue(GivenValues.first(it, MessagingConfiguration::class.java) ?: error("no configuration given"),
            GivenValues.first(it, AppForegroundStatusProvider::class.java) ?: error("no foreground status given"))
    }
}
object NotificationAvatarLoaderFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { NotificationAvatarLoader() } }
object ChatIconProviderFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatIconProvider(*given) } }
object ChatSearchIndexFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatSearchIndex(*given) } }
object DeepSyncChatNotificationControllerFactory {
    @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { DeepSyncChatNotificationController() }
}
object ChatNotificationPublisherFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatNotificationPublisher() } }
object NotificationChannelResolverFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { NotificationChannelResolver(*given) } }
object MessageNotificationIdFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { MessageNotificationId(*given) } }
object ChatTimelineReaderFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatTimelineReader(*given) } }
object ChatEventHandlerFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatEventHandler(*given) } }
object TimelineMessagesSourceFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { TimelineMessagesSource() } }
object MessageMapperFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { MessageMapper(*given) } }
object ChatInfoControllerFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatInfoController(*given) } }
object ChatMessageSenderFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatMessageSender(*given) } }
object PersonalMentionsRepositoryFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { PersonalMentionsRepository() } }
object TranslationSettingsFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { TranslationSettings() } }
object TranslationControllerFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { TranslationController() } }
object ChatTimelineControllerFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatTimelineController() } }

class ChatInitializer(vararg val given: Any?)
class ChatLoaderQueue(vararg val given: Any?)
class ChatPreviewLoader(vararg val given: Any?)
class MessageAvatarLoader(vararg val given: Any?)
class ChatAvatarProvider(vararg val given: Any?)
class ChatIdleTimer(vararg val given: Any?)
class ChatIconProvider(vararg val given: Any?)
class ChatSearchIndex(vararg val given: Any?)
class NotificationChannelResolver(vararg val given: Any?)
class MessageNotificationId(vararg val given: Any?)
class ChatEventHandler(vararg val given: Any?)
class MessageMapper(vararg val given: Any?)
class ChatInfoController(vararg val given: Any?)
class ChatMessageSender(vararg val given: Any?)
