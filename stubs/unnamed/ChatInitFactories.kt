// Stand-ins for the chat SDK's generated factories (the rest of the maker's library) that MessengerSdkComponent.20's
// initialize calls for the chat scope (MessengerSdkComponent's ChatComponentImpl): each makes its class from the
// providers it is given; a built first-commit class (ChatInfoProvider, NotificationUpdateQueue) gets its real constructor. Below them, the
// classes of the roles no other file holds: each keeps what it is given (nothing of them is called).
package unnamed

import com.yandex.messaging.chat.attachments.YaDiskAttachmentsUploader
import com.yandex.messaging.domain.chat.ChatOrganizationController
import com.yandex.messaging.domain.miniapp.ChatMiniappController
import com.yandex.messaging.domain.poll.PollMessageVoteController
import com.yandex.messaging.domain.reactions.ReactionsSender
import com.yandex.messaging.internal.authorized.chat.ChatMembersController
import com.yandex.messaging.internal.authorized.chat.ChatMetadataController
import com.yandex.messaging.internal.authorized.chat.ChatParticipantsApiController
import com.yandex.messaging.internal.authorized.chat.ChatSpamMarker
import com.yandex.messaging.internal.authorized.chat.MessageSearchController
import com.yandex.messaging.internal.authorized.chat.NameController
import com.yandex.messaging.internal.authorized.chat.calls.ChatCallingMessageHandler
import com.yandex.messaging.internal.authorized.chat.calls.ChatCallsController
import com.yandex.messaging.internal.authorized.chat.refresher.ReducedForwardLoadScheduler
import com.yandex.messaging.internal.authorized.chat.refresher.ReducedMessageConsumer
import com.yandex.messaging.internal.authorized.chat.refresher.ReducedMessageLoadScheduler
import com.yandex.messaging.internal.authorized.chat.refresher.ReducedMessageLoader
import com.yandex.messaging.internal.authorized.chat.refresher.ReducedMessageRefresher
import com.yandex.messaging.internal.chat.ClearChatHistoryController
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

/**
 * Each call to get() hands the class the very objects that were passed to create, as they are. A
 * Dagger-generated factory instead calls get() on each provider it holds and passes those values
 * to the constructor for a plain dependency. The same holds for each factory below that spreads
 * given into its class.
 */
object ChatDataReaderFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatDataReader(*given) } }
object ChatInfoProviderFactory {
    @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) {
        // If no StorageComponent turns up among what create was given, get() throws
        // IllegalStateException through error(). Dagger checks at compile time that every
        // dependency is bound, so its generated factory has no such failure at runtime.
        ChatInfoProvider(it.at(0) { error("no chat given") }, GivenValues.first(it, StorageComponent::class.java) ?: error("no database given"),
            it.at<MessengerCacheStorage>(2) { error("no cache given") }, it.at(3) { ExperimentConfig() })
    }
}
/**
 * This factory ignores whatever create was given and builds the class with no arguments. A
 * Dagger-generated factory's create takes only the providers its class's constructor needs and
 * feeds their values in. The same holds for each factory below that builds its class from nothing.
 */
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

object ChatRolesControllerFactory {
    @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatRolesController() }
}
object ChatMembersControllerFactory {
    @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatMembersController() }
}
object ChatPinnedMessageControllerFactory {
    @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatPinnedMessageController() }
}
object ChatReadMarkerFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatReadMarker() } }
object YaDiskAttachmentsUploaderFactory {
    @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { YaDiskAttachmentsUploader() }
}
object DiskChatControllerFactory {
    @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { DiskChatController() }
}
object ChatDraftsStoreFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatDraftsStore() } }
object ChatJoinControllerFactory {
    @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatJoinController() }
}
object MessageSearchControllerFactory {
    @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { MessageSearchController() }
}
object NameControllerFactory {
    @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { NameController(*given) }
}
object ChatSpamMarkerFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatSpamMarker() } }
object ChatMetadataControllerFactory {
    @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatMetadataController() }
}
object ChatCallsControllerFactory {
    @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatCallsController() }
}
object ChatMuteControllerFactory {
    @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatMuteController() }
}
object ReducedMessageLoaderFactory {
    @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ReducedMessageLoader() }
}
object ReducedMessageLoadSchedulerFactory {
    @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ReducedMessageLoadScheduler() }
}
object ReducedForwardLoadSchedulerFactory {
    @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ReducedForwardLoadScheduler() }
}
object ReducedMessageConsumerFactory {
    @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ReducedMessageConsumer() }
}
object ReducedMessageRefresherFactory {
    @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ReducedMessageRefresher() }
}
object ChatParticipantsApiControllerFactory {
    @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatParticipantsApiController() }
}
object ChatPinControllerFactory {
    @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatPinController() }
}
object ChatUnreadCounterFactory {
    @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatUnreadCounter() }
}
object MessageReactionsLoaderFactory {
    @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { MessageReactionsLoader() }
}
object ReactionsSenderFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ReactionsSender() } }
object PollMessageVoteControllerFactory {
    @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { PollMessageVoteController() }
}
object ClearChatHistoryControllerFactory {
    @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ClearChatHistoryController() }
}
object ChatOrganizationControllerFactory {
    @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatOrganizationController() }
}
object ChatCallingMessageHandlerFactory {
    @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatCallingMessageHandler() }
}
object ChatMiniappControllerFactory {
    @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatMiniappController() }
}
object AttachmentSenderFactory {
    @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { AttachmentSender(*given) }
}
object ChatReactionsControllerFactory {
    @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatReactionsController(*given) }
}
object ChatOwnerControllerFactory {
    @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatOwnerController(*given) }
}
object ListenerRegistry2Factory {
    @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ListenerRegistry2(*given) }
}
object ChatLinkResolverFactory {
    @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatLinkResolver(*given) }
}
object ChatLinksControllerFactory {
    @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatLinksController(*given) }
}
object AttachmentUploadReporterFactory {
    @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { AttachmentUploadReporter(*given) }
}
object YaDiskLinkResolverFactory {
    @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { YaDiskLinkResolver(*given) }
}
object ChatMessageMarkerFactory {
    @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatMessageMarker(*given) }
}
object ChatShortcutBuilderFactory {
    @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatShortcutBuilder(*given) }
}
object ChatShortcutPublisherFactory {
    @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatShortcutPublisher(*given) }
}
object ChatAvatarUpdaterFactory {
    @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatAvatarUpdater(*given) }
}
object CallStateReporterFactory {
    @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { CallStateReporter(*given) }
}
object ChatInviteLinkControllerFactory {
    @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatInviteLinkController(*given) }
}
object CallRingtonePlayerFactory {
    @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { CallRingtonePlayer(*given) }
}
object CallNotificationControllerFactory {
    @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { CallNotificationController(*given) }
}
object ChatCallStateHolderFactory {
    @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatCallStateHolder(*given) }
}
object ChatArchiveControllerFactory {
    @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatArchiveController(*given) }
}
object ChatFolderControllerFactory {
    @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatFolderController(*given) }
}
object ChatStorageWrapperFactory {
    @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatStorageWrapper(*given) }
}
object ChatMessageHandlerFactory {
    @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatMessageHandler(*given) }
}
object ChatFolderSourceFactory {
    @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatFolderSource(*given) }
}
object ChatPollHandlerFactory {
    @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatPollHandler(*given) }
}
object ChatMessageStorageFactory {
    @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatMessageStorage(*given) }
}
object ChatMessageEditorFactory {
    @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatMessageEditor(*given) }
}
object BotRequestSenderFactory {
    @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { BotRequestSender(*given) }
}
object BotRequestParserFactory {
    @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { BotRequestParser(*given) }
}
object SupportBotRequestsHandlerFactory {
    @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { SupportBotRequestsHandler(*given) }
}
object SupportBotHandlerFactory {
    @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { SupportBotHandler(*given) }
}
object PersonalMentionsObserverFactory {
    @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { PersonalMentionsObserver(*given) }
}
object ChatSettingsReaderFactory {
    @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatSettingsReader(*given) }
}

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
class AttachmentSender(vararg val given: Any?)
class ChatReactionsController(vararg val given: Any?)
class ChatOwnerController(vararg val given: Any?)
class ListenerRegistry2(vararg val given: Any?)
class ChatLinkResolver(vararg val given: Any?)
class ChatLinksController(vararg val given: Any?)
class AttachmentUploadReporter(vararg val given: Any?)
class YaDiskLinkResolver(vararg val given: Any?)
class ChatMessageMarker(vararg val given: Any?)
class ChatShortcutBuilder(vararg val given: Any?)
class ChatShortcutPublisher(vararg val given: Any?)
class ChatAvatarUpdater(vararg val given: Any?)
class CallStateReporter(vararg val given: Any?)
class ChatInviteLinkController(vararg val given: Any?)
class CallRingtonePlayer(vararg val given: Any?)
class CallNotificationController(vararg val given: Any?)
class ChatCallStateHolder(vararg val given: Any?)
class ChatArchiveController(vararg val given: Any?)
class ChatFolderController(vararg val given: Any?)
class ChatStorageWrapper(vararg val given: Any?)
class ChatMessageHandler(vararg val given: Any?)
class ChatFolderSource(vararg val given: Any?)
class ChatPollHandler(vararg val given: Any?)
class ChatMessageStorage(vararg val given: Any?)
class ChatMessageEditor(vararg val given: Any?)
class BotRequestSender(vararg val given: Any?)
class BotRequestParser(vararg val given: Any?)
class SupportBotRequestsHandler(vararg val given: Any?)
class SupportBotHandler(vararg val given: Any?)
class PersonalMentionsObserver(vararg val given: Any?)
class ChatSettingsReader(vararg val given: Any?)
