/*
 * Assembles the chat-scoped service graph of the messaging SDK. ChatComponentImpl keeps one
 * InstanceProvider per chat service and builds further services through private factory methods.
 * Each method takes its collaborators from three parent scopes given to the constructor:
 * SdkComponentImpl for app-wide parts such as the application context, dispatchers, analytics and
 * logging; ProfileComponent for storage, cache, environment, features and API access;
 * AuthorizedComponent for session state and custom statuses. Chat-local providers and sibling
 * factory methods supply the rest. The PersistentChat passed in reaches every chat object built
 * from it as the same reference. Provider fields must be assigned before any factory method that
 * reads them is called.
 */
package com.yandex.messaging.sdk;
import com.yandex.messaging.ChatRequest;
import com.yandex.messaging.MessengerEnvironment;
import com.yandex.messaging.analytics.msgsent.MessageSentReporter;
import com.yandex.messaging.chat.ChatsRepository;
import com.yandex.messaging.chat.activation.ChatActivationProcessor;
import com.yandex.messaging.chat.attachments.YaDiskAttachmentsUploader;
import com.yandex.messaging.data.PendingStarsStorage;
import com.yandex.messaging.data.SdkPreferenceStore;
import com.yandex.messaging.domain.chat.ChatOrganizationController;
import com.yandex.messaging.domain.miniapp.ChatMiniappController;
import com.yandex.messaging.domain.personal.mentions.PersonalMentionsRepository;
import com.yandex.messaging.domain.poll.PollMessageVoteController;
import com.yandex.messaging.domain.reactions.ReactionsSender;
import com.yandex.messaging.internal.authorized.chat.ChatMembersController;
import com.yandex.messaging.internal.authorized.chat.ChatMetadataController;
import com.yandex.messaging.internal.authorized.chat.ChatParticipantsApiController;
import com.yandex.messaging.internal.authorized.chat.ChatSpamMarker;
import com.yandex.messaging.internal.authorized.chat.ChatTimelineController;
import com.yandex.messaging.internal.authorized.chat.MessageSearchController;
import com.yandex.messaging.internal.authorized.chat.NameController;
import com.yandex.messaging.internal.authorized.chat.NameReader;
import com.yandex.messaging.internal.authorized.chat.calls.ChatCallingMessageHandler;
import com.yandex.messaging.internal.authorized.chat.notifications.ChatNotificationPublisher;
import com.yandex.messaging.internal.authorized.chat.notifications.DeepSyncChatNotificationController;
import com.yandex.messaging.internal.authorized.chat.notifications.NotificationAvatarLoader;
import com.yandex.messaging.internal.authorized.chat.notifications.NotificationMessagesProvider;
import com.yandex.messaging.internal.authorized.chat.notifications.autocancel.NotificationTimeoutAfterCompat;
import com.yandex.messaging.internal.authorized.chat.notifications.builder.ChatNotificationBuilder;
import com.yandex.messaging.internal.authorized.chat.refresher.ReducedForwardLoadScheduler;
import com.yandex.messaging.internal.authorized.chat.refresher.ReducedMessageConsumer;
import com.yandex.messaging.internal.authorized.chat.refresher.ReducedMessageLoadScheduler;
import com.yandex.messaging.internal.authorized.chat.refresher.ReducedMessageLoader;
import com.yandex.messaging.internal.authorized.chat.refresher.ReducedMessageRefresher;
import com.yandex.messaging.internal.chat.ClearChatHistoryController;
import com.yandex.messaging.internal.storage.MessengerCacheStorage;
import com.yandex.messaging.internal.translator.TranslationController;
import com.yandex.messaging.support.SupportBotRequestsHandler;
import unnamed.InstanceProvider;
import unnamed.NotificationChatInfoLoader;
import unnamed.ChatInfoSubscriber;
import unnamed.ContactsNewbieDetector;
import unnamed.ChatBotsController;
import unnamed.ChatViewStateStore;
import unnamed.ChatMessageEditor;
import unnamed.NotificationMessageFormatter;
import unnamed.ChatOnlineStatusObserver;
import unnamed.ChatSeenMarker;
import unnamed.ChatIdleTimer;
import unnamed.ChatInfoProvider;
import unnamed.MessageDraftStorage;
import unnamed.ChatOutgoingQueue;
import unnamed.ChatParticipantsObserver;
import unnamed.ChatLinkResolver;
import unnamed.AnalyticsReporter;
import unnamed.FeatureProvider;
import unnamed.PersistentChat;
import unnamed.ChatPinController;
import unnamed.SyncDataSource;
import unnamed.ChatDataStore;
import unnamed.ChatAccessChecker;
import unnamed.CallNotifier;
import unnamed.ChatDeletionController;
import unnamed.NullChecks;
import unnamed.MessageReactionsReporter;
import unnamed.NotificationSoundSelector;
import unnamed.SyncMessageApplier;
import unnamed.ChatReadMarker;
import unnamed.ChatStorageWrapper;
import unnamed.ListenerRegistry2;
import unnamed.TranslationSettingsStore;
import unnamed.ChatUnreadCounter;
import unnamed.NotificationUpdateQueue;
import unnamed.ChatListMapper;
import unnamed.ChatTypingSender;
import unnamed.ChatSettingsController;
import unnamed.ChatRolesController;
import unnamed.ChatHistoryCache;
import unnamed.ChatMuteController;
import unnamed.PollResultsRepository;
import unnamed.LazyFactory;
import unnamed.MessageEditController;
import unnamed.LoggingProvider;
import unnamed.MessageViewModelFactory;
import unnamed.ChatPinnedMessageObserver;
import unnamed.ChatHeaderController;
import unnamed.AttachmentUploadTracker;
import unnamed.ChatViewController;
import unnamed.SyncChatWatcher;
import unnamed.MessageListController;
import unnamed.NotificationChannelManager;
import unnamed.ChatComponents;
import unnamed.ChatMessageDeleter;
import unnamed.NotificationChatLoader;
import unnamed.AttachmentDownloadTracker;
import unnamed.AttachmentPreviewLoader;
import unnamed.DispatcherProvider;
import unnamed.ChatHeaderStateProvider;
import unnamed.ChatOnboardingController;
import unnamed.SyncBridge;
import unnamed.ChatReportController;
import unnamed.MessageMentionsResolver;
import unnamed.BotCommandsRepository;

/**
 * Final, so it cannot be subclassed. The chat component nested in it is private and static, so it
 * holds no reference to an outer instance and only code inside this class can reach it.
 */
public final class MessengerSdkComponent {

    // Chat-scoped component; the sdk, profile and authorized components it depends on are
    // declared with the rest of this class.
    private static final class ChatComponentImpl implements ChatComponents {
        /**
         * Each InstanceProvider field supplies one chat-scoped dependency through get(). None of
         * these fields is final, and the constructor body assigns none of them directly, so each
         * stays null until assigned; calling get() on an unassigned one throws
         * NullPointerException.
         */
        private InstanceProvider<NotificationAvatarLoader> notificationAvatarLoader;
        private InstanceProvider<ChatParticipantsObserver> chatParticipantsObserver;
        private InstanceProvider<NotificationChannelManager> notificationChannelManager;
        private InstanceProvider<ChatHistoryCache> chatHistoryCache;
        private InstanceProvider<NotificationSoundSelector> notificationSoundSelector;
        private InstanceProvider<ChatOutgoingQueue> chatOutgoingQueue;
        private InstanceProvider<DeepSyncChatNotificationController> deepSyncChatNotificationController;
        private InstanceProvider<ChatViewStateStore> chatViewStateStore;
        private InstanceProvider<ChatNotificationPublisher> chatNotificationPublisher;
        private InstanceProvider<ChatSettingsController> chatSettingsController;
        private InstanceProvider<com.yandex.messaging.internal.authorized.chat.ChatLoadController> chatLoadController;
        private InstanceProvider<ChatMuteController> chatMuteController;
        private InstanceProvider<com.yandex.messaging.internal.authorized.chat.ChatMessagesObserver> chatMessagesObserver;
        private InstanceProvider<ChatReportController> chatReportController;
        private InstanceProvider<ChatTypingSender> chatTypingSender;
        private InstanceProvider<MessageEditController> messageEditController;
        private InstanceProvider<com.yandex.messaging.internal.authorized.chat.ChatLastMessageTracker> chatLastMessageTracker;
        private InstanceProvider<ChatPinnedMessageObserver> chatPinnedMessageObserver;
        /**
         * Provider for the ChatRequest. The request passed to the constructor is not kept in a
         * field; it goes only to the initialize call.
         */
        private InstanceProvider<ChatRequest> chatRequest;
        private InstanceProvider<MessageDraftStorage> messageDraftStorage;
        private InstanceProvider<ChatReadMarker> chatReadMarker;
        private InstanceProvider<ReactionsSender> reactionsSender;
        private InstanceProvider<PersonalMentionsRepository> personalMentionsRepository;
        private InstanceProvider<PollMessageVoteController> pollMessageVoteController;
        private InstanceProvider<ChatSeenMarker> chatSeenMarker;
        private InstanceProvider<PollResultsRepository> pollResultsRepository;
        private InstanceProvider<TranslationController> translationController;
        private InstanceProvider<ClearChatHistoryController> clearChatHistoryController;
        private InstanceProvider<TranslationSettingsStore> translationSettingsStore;
        private InstanceProvider<BotCommandsRepository> botCommandsRepository;
        private InstanceProvider<ChatOnboardingController> chatOnboardingController;
        private InstanceProvider<SupportBotRequestsHandler> supportBotRequestsHandler;
        private InstanceProvider<ContactsNewbieDetector> contactsNewbieDetector;
        private InstanceProvider<ChatBotsController> chatBotsController;
        private InstanceProvider<ChatUnreadCounter> chatUnreadCounter;
        private InstanceProvider<ChatOnlineStatusObserver> chatOnlineStatusObserver;
        private InstanceProvider<ListenerRegistry2> listenerRegistry;
        private InstanceProvider<ChatOrganizationController> chatOrganizationController;
        private InstanceProvider<ChatLinkResolver> chatLinkResolver;
        private InstanceProvider<ChatDeletionController> chatDeletionController;
        private InstanceProvider<ChatMembersController> chatMembersController;
        private InstanceProvider<ChatCallingMessageHandler> chatCallingMessageHandler;
        private InstanceProvider<ChatAccessChecker> chatAccessChecker;
        private InstanceProvider<ChatMiniappController> chatMiniappController;
        private InstanceProvider<ChatInfoSubscriber> chatInfoSubscriber;
        private InstanceProvider<ChatRolesController> chatRolesController;
        private InstanceProvider<com.yandex.messaging.internal.authorized.chat.ChatTypingTracker> chatTypingTracker;
        private InstanceProvider<SyncChatWatcher> syncChatWatcher;
        private InstanceProvider<YaDiskAttachmentsUploader> yaDiskAttachmentsUploader;
        private InstanceProvider<SyncDataSource> syncDataSource;
        private InstanceProvider<SyncMessageApplier> syncMessageApplier;
        private InstanceProvider<MessageMentionsResolver> messageMentionsResolver;
        private InstanceProvider<ChatMessageEditor> chatMessageEditor;
        /**
         * Separate from the final chatRequestHolder field, which stores the PersistentChat given
         * to the constructor. Every factory method shown here uses that field, not this provider.
         */
        private InstanceProvider<PersistentChat> persistentChat;
        private InstanceProvider<MessageListController> messageListController;
        private InstanceProvider<ChatDataStore> chatDataStore;
        private InstanceProvider<ChatMessageDeleter> chatMessageDeleter;
        private InstanceProvider<ChatInfoProvider> chatInfoProvider;
        private InstanceProvider<ChatPinController> chatPinController;
        private InstanceProvider<ChatTimelineController> chatTimelineController;
        private InstanceProvider<MessageSearchController> messageSearchController;
        private InstanceProvider<com.yandex.messaging.internal.authorized.chat.ChatMembershipTracker> chatMembershipTracker;
        private InstanceProvider<NameController> nameController;
        /**
         * Raw InstanceProvider, like lastPinnedMessage and chatActivityObserver, so its get()
         * yields Object and any typed use needs a cast. createChatStateHolder likewise returns
         * Object to match.
         */
        private InstanceProvider chatStateHolder;
        private InstanceProvider<ChatSpamMarker> chatSpamMarker;
        private InstanceProvider<com.yandex.messaging.internal.authorized.chat.ChatSyncController> chatSyncController;
        private InstanceProvider<ChatMetadataController> chatMetadataController;
        /**
         * Provider alongside createMessageSentReporter. That method keeps no instance of its own,
         * so this field is where a reporter can be held across uses.
         */
        private InstanceProvider<MessageSentReporter> messageSentReporter;
        private InstanceProvider<AttachmentUploadTracker> attachmentUploadTracker;
        private InstanceProvider<NotificationTimeoutAfterCompat> notificationTimeoutAfterCompat;
        private InstanceProvider<AttachmentDownloadTracker> attachmentDownloadTracker;
        /**
         * Provider alongside createChatsRepository. That method builds a new repository on every
         * call and caches nothing.
         */
        private InstanceProvider<ChatsRepository> chatsRepository;
        private InstanceProvider<AttachmentPreviewLoader> attachmentPreviewLoader;
        private InstanceProvider<NameReader> nameReader;
        private InstanceProvider lastPinnedMessage;
        private InstanceProvider<ChatHeaderController> chatHeaderController;
        private InstanceProvider chatActivityObserver;
        private InstanceProvider<ChatHeaderStateProvider> chatHeaderStateProvider;
        private InstanceProvider<CallNotifier> callNotifier;
        private InstanceProvider<NotificationChatLoader> notificationChatLoader;
        private InstanceProvider<com.yandex.messaging.internal.authorized.chat.calls.CallController> callController;
        private InstanceProvider<ChatNotificationBuilder> chatNotificationBuilder;
        private InstanceProvider<ChatViewController> chatViewController;
        private InstanceProvider<NotificationMessageFormatter> notificationMessageFormatter;
        private InstanceProvider<ReducedMessageLoader> reducedMessageLoader;
        private InstanceProvider<NotificationChatInfoLoader> notificationChatInfoLoader;
        private InstanceProvider<ReducedMessageLoadScheduler> reducedMessageLoadScheduler;
        /**
         * Holds a NotificationScheduler.Factory rather than a scheduler, so what this provider
         * yields is the factory, not a ready scheduler.
         */
        private InstanceProvider<com.yandex.messaging.internal.authorized.chat.notifications.NotificationScheduler.Factory> notificationSchedulerFactory;
        private InstanceProvider<ReducedForwardLoadScheduler> reducedForwardLoadScheduler;
        private InstanceProvider<ChatIdleTimer> chatIdleTimer;
        private InstanceProvider<ReducedMessageConsumer> reducedMessageConsumer;
        private InstanceProvider<NotificationMessagesProvider> notificationMessagesProvider;
        private InstanceProvider<ReducedMessageRefresher> reducedMessageRefresher;
        private InstanceProvider<NotificationUpdateQueue> notificationUpdateQueue;
        private InstanceProvider<ChatParticipantsApiController> chatParticipantsApiController;
        /**
         * Refers to this same instance. As a final field with an initializer, it is set before the
         * constructor body runs, so it is already non-null when initialize is called.
         */
        private final ChatComponentImpl self = this;
        /**
         * App-wide scope, read only through static SdkComponentImpl getters that take this
         * reference, such as getAnalyticsReporter, getDispatcherProvider and
         * getApplicationContext.
         */
        private final SdkComponentImpl sdkComponent;
        /**
         * Typed ProfileComponent. Every storage, cache, environment, feature, sync and API
         * provider used below comes from it through static ProfileComponent getters, mostly
         * followed by get() and a cast.
         */
        private final ProfileComponent chatScopeDeps;
        /**
         * Authorized scope. It is read both by the instance call getSessionStateProvider and by
         * the static getter getCustomStatusesRepository.
         */
        private final AuthorizedComponent authorizedComponent;
        /**
         * The PersistentChat given to the constructor. ChatActivationProcessor and ChatController
         * both receive this same reference, so they share one holder for the life of this
         * component.
         */
        private final PersistentChat chatRequestHolder;

        /**
         * The four final fields are assigned before initialize runs, so anything it does that
         * reads them finds them set rather than null. The ChatRequest argument is used only by
         * that call.
         */
        private ChatComponentImpl(SdkComponentImpl sdkComponent, ProfileComponent chatScopeDeps,
                AuthorizedComponent authorizedComponent, PersistentChat chatRequestHolder, ChatRequest request) {
            this.sdkComponent = sdkComponent;
            this.chatScopeDeps = chatScopeDeps;
            this.authorizedComponent = authorizedComponent;
            this.chatRequestHolder = chatRequestHolder;
            initialize(chatRequestHolder, request);
        }

        /**
         * Builds a new ChatHistoryStore on each call from the profile's MessengerStorage, the
         * NameReader from createNameReader and the chat info provider. The cast throws
         * ClassCastException if the storage provider yields an object of another type.
         */
        private com.yandex.messaging.internal.authorized.chat.ChatHistoryStore createChatHistoryStore() {
            return new com.yandex.messaging.internal.authorized.chat.ChatHistoryStore(
                    (com.yandex.messaging.internal.storage.MessengerStorage) ProfileComponent
                            .getStorageProvider(chatScopeDeps).get(),
                    createNameReader(), getChatInfoProvider());
        }

        /**
         * Returns a new MessageViewModelFactory from chat-local sources and from parent scopes.
         * The chat-local sources are the chat info provider, the chat data store, a
         * ChatStorageWrapper from createChatStorageWrapper and getMessagesSource. From the parents
         * come the profile cache, environment, external operations, pending stars, send helper and
         * features, plus the SDK preferences, reactions reporter and application context. Only the
         * context goes through NullChecks.requireNonNull. The send helper is passed exactly as
         * getMessageSendHelper returns it, without a get() call or cast.
         */
        private MessageViewModelFactory createMessageSender() {
            return new MessageViewModelFactory(getChatInfoProvider(), getChatDataStore(), createChatStorageWrapper(),
                    (MessengerCacheStorage) ProfileComponent.getCacheStorageProvider(chatScopeDeps).get(),
                    (MessengerEnvironment) ProfileComponent.getEnvironmentProvider(chatScopeDeps).get(),
                    NullChecks.requireNonNull(SdkComponentImpl.getApplicationContext(sdkComponent)),
                    (MessageViewModelFactory.ExternalOperations) ProfileComponent
                            .getExternalOperationsProvider(chatScopeDeps).get(),
                    getMessagesSource(),
                    (PendingStarsStorage) ProfileComponent.getPendingStarsProvider(chatScopeDeps).get(),
                    ProfileComponent.getMessageSendHelper(chatScopeDeps),
                    (SdkPreferenceStore) SdkComponentImpl.getSdkPreferences(sdkComponent).get(),
                    (FeatureProvider) ProfileComponent.getFeatureProvider(chatScopeDeps).get(),
                    (MessageReactionsReporter) SdkComponentImpl.getReactionsReporter(sdkComponent).get());
        }

        /**
         * Creates a new MessageSentReporter per call around the SDK-wide AnalyticsReporter.
         * Nothing is cached here, so two calls yield two distinct reporters.
         */
        private MessageSentReporter createMessageSentReporter() {
            return new MessageSentReporter((AnalyticsReporter) SdkComponentImpl.getAnalyticsReporter(sdkComponent).get());
        }

        /**
         * Builds the chat state through ChatStateHolderFactory.create and returns it as Object. It
         * calls get() on the chatTimelineController and chatTypingTracker fields, so it throws
         * NullPointerException if run before those providers are assigned. The device info
         * provider is wrapped with LazyFactory.lazy instead of resolved through get(). The session
         * state provider is passed as returned, without a get() call.
         */
        private Object createChatStateHolder() {
            return com.yandex.messaging.internal.authorized.chat.ChatStateHolderFactory.create(getChatInfoProvider(),
                    authorizedComponent.getSessionStateProvider(), chatTimelineController.get(),
                    (com.yandex.messaging.internal.authorized.AuthorizedApi) ProfileComponent
                            .getAuthorizedApiProvider(chatScopeDeps).get(),
                    chatTypingTracker.get(), LazyFactory.lazy(ProfileComponent.getDeviceInfoProvider(chatScopeDeps)),
                    (AnalyticsReporter) SdkComponentImpl.getAnalyticsReporter(sdkComponent).get(),
                    (LoggingProvider) SdkComponentImpl.getLoggingProvider(sdkComponent).get());
        }

        /**
         * Creates a new ChatStorageWrapper per call, pairing the chat info provider with the
         * profile's MessengerStorage. createMessageSender obtains its own wrapper through this
         * method, so it does not share one with other callers.
         */
        private ChatStorageWrapper createChatStorageWrapper() {
            return new ChatStorageWrapper(getChatInfoProvider(),
                    (com.yandex.messaging.internal.storage.MessengerStorage) ProfileComponent
                            .getStorageProvider(chatScopeDeps).get());
        }

        /**
         * Draws only on parent scopes: SDK analytics, the profile sync bridge, environment and
         * cache. It reads no chat-local provider field, so it does not depend on those fields
         * being assigned.
         */
        private SyncDataSource createSyncDataSource() {
            return new SyncDataSource((AnalyticsReporter) SdkComponentImpl.getAnalyticsReporter(sdkComponent).get(),
                    (SyncBridge) ProfileComponent.getSyncBridgeProvider(chatScopeDeps).get(),
                    (MessengerEnvironment) ProfileComponent.getEnvironmentProvider(chatScopeDeps).get(),
                    (MessengerCacheStorage) ProfileComponent.getCacheStorageProvider(chatScopeDeps).get());
        }

        /**
         * Gives the activation processor the shared chatRequestHolder, the profile cache and the
         * SDK dispatcher provider. The custom statuses repository getter is wrapped with
         * LazyFactory.lazy rather than resolved through get() while the processor is built.
         */
        private ChatActivationProcessor createChatActivationProcessor() {
            return new ChatActivationProcessor(chatRequestHolder,
                    (MessengerCacheStorage) ProfileComponent.getCacheStorageProvider(chatScopeDeps).get(),
                    (DispatcherProvider) SdkComponentImpl.getDispatcherProvider(sdkComponent).get(),
                    LazyFactory.lazy(AuthorizedComponent.getCustomStatusesRepository(authorizedComponent)));
        }

        /**
         * Each call pairs the SDK dispatcher provider and the profile MessengerStorage with a
         * newly constructed ChatListMapper. The repository receives no chat-local state, not even
         * chatRequestHolder.
         */
        private ChatsRepository createChatsRepository() {
            return new ChatsRepository((DispatcherProvider) SdkComponentImpl.getDispatcherProvider(sdkComponent).get(),
                    (com.yandex.messaging.internal.storage.MessengerStorage) ProfileComponent
                            .getStorageProvider(chatScopeDeps).get(),
                    new ChatListMapper());
        }

        /**
         * Pairs the shared chatRequestHolder with the profile MessengerStorage. Like every create
         * method here it returns a new instance on each call, so keeping one shared controller
         * needs a provider or a caller that holds it.
         */
        private com.yandex.messaging.internal.authorized.chat.ChatController createChatController() {
            return new com.yandex.messaging.internal.authorized.chat.ChatController(chatRequestHolder,
                    (com.yandex.messaging.internal.storage.MessengerStorage) ProfileComponent
                            .getStorageProvider(chatScopeDeps).get());
        }
    }
}
