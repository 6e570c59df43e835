/*
 * Assembles the per-chat object graph, a ChatComponents implementation whose initialize call takes
 * one PersistentChat and one ChatRequest and creates a provider for every chat-level service:
 * timeline, history, notifications, calls, attachments, reactions, polls, bots, translation and
 * more. Each factory receives providers rather than ready objects. The providers come from three
 * parent components reached through their static accessor methods, plus fields assigned earlier in
 * the same method. Assignment order therefore matters, because a factory that reads a field not
 * yet assigned gets null. The one dependency cycle, between the timeline controller and the
 * objects it coordinates, is broken with an es3 object that is created first and linked last.
 */
package com.yandex.messaging.sdk;

import com.yandex.messaging.ChatRequest;
import com.yandex.messaging.analytics.msgsent.MessageSentReporter;
import com.yandex.messaging.chat.ChatsRepository;
import com.yandex.messaging.chat.attachments.YaDiskAttachmentsUploader;
import com.yandex.messaging.domain.chat.ChatOrganizationController;
import com.yandex.messaging.domain.miniapp.ChatMiniappController;
import com.yandex.messaging.domain.personal.mentions.PersonalMentionsRepository;
import com.yandex.messaging.domain.poll.PollMessageVoteController;
import com.yandex.messaging.domain.reactions.ReactionsSender;
import com.yandex.messaging.internal.authorized.chat.ChatDeletionHandler;
import com.yandex.messaging.internal.authorized.chat.ChatEventHandler;
import com.yandex.messaging.internal.authorized.chat.ChatHistoryLoader;
import com.yandex.messaging.internal.authorized.chat.ChatHistoryLoaderFactory;
import com.yandex.messaging.internal.authorized.chat.ChatInfoController;
import com.yandex.messaging.internal.authorized.chat.ChatInitializerFactory;
import com.yandex.messaging.internal.authorized.chat.ChatMembersController;
import com.yandex.messaging.internal.authorized.chat.ChatMetadataController;
import com.yandex.messaging.internal.authorized.chat.ChatParticipantsApiController;
import com.yandex.messaging.internal.authorized.chat.ChatReadMarker;
import com.yandex.messaging.internal.authorized.chat.ChatSpamMarker;
import com.yandex.messaging.internal.authorized.chat.ChatTimelineController;
import com.yandex.messaging.internal.authorized.chat.ChatTimelineControllerFactory;
import com.yandex.messaging.internal.authorized.chat.ChatTimelineReader;
import com.yandex.messaging.internal.authorized.chat.ChatTimelineReaderFactory;
import com.yandex.messaging.internal.authorized.chat.MessageSearchController;
import com.yandex.messaging.internal.authorized.chat.NameController;
import com.yandex.messaging.internal.authorized.chat.NameReader;
import com.yandex.messaging.internal.authorized.chat.calls.CallNotificationControllerFactory;
import com.yandex.messaging.internal.authorized.chat.calls.CallRingtonePlayerFactory;
import com.yandex.messaging.internal.authorized.chat.calls.ChatCallController;
import com.yandex.messaging.internal.authorized.chat.calls.ChatCallControllerFactory;
import com.yandex.messaging.internal.authorized.chat.calls.ChatCallingMessageHandler;
import com.yandex.messaging.internal.authorized.chat.notifications.ChatNotificationPublisher;
import com.yandex.messaging.internal.authorized.chat.notifications.DeepSyncChatNotificationController;
import com.yandex.messaging.internal.authorized.chat.notifications.MessageNotificationItem;
import com.yandex.messaging.internal.authorized.chat.notifications.MessageNotificationItemBuilderFactory;
import com.yandex.messaging.internal.authorized.chat.notifications.NotificationAvatarLoader;
import com.yandex.messaging.internal.authorized.chat.notifications.NotificationMessagesProvider;
import com.yandex.messaging.internal.authorized.chat.notifications.NotificationMessagesProviderFactory;
import com.yandex.messaging.internal.authorized.chat.notifications.autocancel.NotificationTimeoutAfterCompat;
import com.yandex.messaging.internal.authorized.chat.notifications.builder.ChatNotificationBuilder;
import com.yandex.messaging.internal.authorized.chat.refresher.ReducedForwardLoadScheduler;
import com.yandex.messaging.internal.authorized.chat.refresher.ReducedMessageConsumer;
import com.yandex.messaging.internal.authorized.chat.refresher.ReducedMessageLoadScheduler;
import com.yandex.messaging.internal.authorized.chat.refresher.ReducedMessageLoader;
import com.yandex.messaging.internal.authorized.chat.refresher.ReducedMessageRefresher;
import com.yandex.messaging.internal.chat.ClearChatHistoryController;
import com.yandex.messaging.internal.translator.TranslationController;
import com.yandex.messaging.support.SupportBotRequestsHandler;
import unnamed.AttachmentSender;
import unnamed.AttachmentSenderFactory;
import unnamed.AttachmentUploadReporter;
import unnamed.AttachmentUploadReporterFactory;
import unnamed.BotRequestParserFactory;
import unnamed.BotRequestSender;
import unnamed.BotRequestSenderFactory;
import unnamed.CallStateReporter;
import unnamed.CallStateReporterFactory;
import unnamed.ChatAdminsController;
import unnamed.ChatAdminsControllerFactory;
import unnamed.ChatArchiveController;
import unnamed.ChatArchiveControllerFactory;
import unnamed.ChatAvatarProvider;
import unnamed.ChatAvatarProviderFactory;
import unnamed.ChatAvatarUpdater;
import unnamed.ChatAvatarUpdaterFactory;
import unnamed.ChatCallStateHolder;
import unnamed.ChatCallStateHolderFactory;
import unnamed.ChatCallingMessageHandlerFactory;
import unnamed.ChatComponents;
import unnamed.ChatDataStore;
import unnamed.ChatDataStoreFactory;
import unnamed.ChatDeletionHandlerFactory;
import unnamed.ChatDraftController;
import unnamed.ChatDraftControllerFactory;
import unnamed.ChatEventHandlerFactory;
import unnamed.ChatFolderController;
import unnamed.ChatFolderControllerFactory;
import unnamed.ChatFolderSource;
import unnamed.ChatFolderSourceFactory;
import unnamed.ChatIconProvider;
import unnamed.ChatIconProviderFactory;
import unnamed.ChatIdleTimer;
import unnamed.ChatIdleTimerFactory;
import unnamed.ChatInfoControllerFactory;
import unnamed.ChatInfoProvider;
import unnamed.ChatInfoProviderFactory;
import unnamed.ChatInviteLinkController;
import unnamed.ChatInviteLinkControllerFactory;
import unnamed.ChatJoinController;
import unnamed.ChatJoinControllerFactory;
import unnamed.ChatLinkResolver;
import unnamed.ChatLinkResolverFactory;
import unnamed.ChatLinksController;
import unnamed.ChatLinksControllerFactory;
import unnamed.ChatListConfigFactory;
import unnamed.ChatLoaderQueue;
import unnamed.ChatLoaderQueueFactory;
import unnamed.ChatMembersControllerFactory;
import unnamed.ChatMessageEditor;
import unnamed.ChatMessageEditorFactory;
import unnamed.ChatMessageHandler;
import unnamed.ChatMessageHandlerFactory;
import unnamed.ChatMessageLoader;
import unnamed.ChatMessageLoaderFactory;
import unnamed.ChatMessageMarker;
import unnamed.ChatMessageMarkerFactory;
import unnamed.ChatMessageSender;
import unnamed.ChatMessageSenderFactory;
import unnamed.ChatMessageStorage;
import unnamed.ChatMessageStorageFactory;
import unnamed.ChatMetadataControllerFactory;
import unnamed.ChatMiniappControllerFactory;
import unnamed.ChatMuteController;
import unnamed.ChatMuteControllerFactory;
import unnamed.ChatNotificationBuilderFactory;
import unnamed.ChatNotificationPublisherFactory;
import unnamed.ChatOrganizationControllerFactory;
import unnamed.ChatOwnerController;
import unnamed.ChatOwnerControllerFactory;
import unnamed.ChatParticipantsApiControllerFactory;
import unnamed.ChatPinnedMessageController;
import unnamed.ChatPinnedMessageControllerFactory;
import unnamed.ChatPinner;
import unnamed.ChatPinnerFactory;
import unnamed.ChatPollHandler;
import unnamed.ChatPollHandlerFactory;
import unnamed.ChatPreviewLoader;
import unnamed.ChatPreviewLoaderFactory;
import unnamed.ChatReactionsController;
import unnamed.ChatReactionsControllerFactory;
import unnamed.ChatReadMarkerFactory;
import unnamed.ChatSearchIndex;
import unnamed.ChatSearchIndexFactory;
import unnamed.ChatSettingsReader;
import unnamed.ChatSettingsReaderFactory;
import unnamed.ChatShortcutBuilder;
import unnamed.ChatShortcutBuilderFactory;
import unnamed.ChatShortcutPublisher;
import unnamed.ChatShortcutPublisherFactory;
import unnamed.ChatSpamMarkerFactory;
import unnamed.ChatStorageWrapper;
import unnamed.ChatStorageWrapperFactory;
import unnamed.ChatSyncCoordinator;
import unnamed.ChatSyncCoordinatorFactory;
import unnamed.ChatUnreadCounter;
import unnamed.ChatUnreadCounterFactory;
import unnamed.ChatsRepositoryFactory;
import unnamed.ClearChatHistoryControllerFactory;
import unnamed.DeepSyncChatNotificationControllerFactory;
import unnamed.ListenerRegistry2;
import unnamed.ListenerRegistry2Factory;
import unnamed.LooperFactory;
import unnamed.MessageAvatarLoader;
import unnamed.MessageAvatarLoaderFactory;
import unnamed.MessageMapperFactory;
import unnamed.MessageNotificationIdFactory;
import unnamed.MessageReactionsReader;
import unnamed.MessageReactionsReaderFactory;
import unnamed.MessageSearchControllerFactory;
import unnamed.MessageSentReporterFactory;
import unnamed.MessageTextFormatterFactory;
import unnamed.NameControllerFactory;
import unnamed.NameReaderFactory;
import unnamed.NotificationAvatarLoaderFactory;
import unnamed.NotificationChannelResolverFactory;
import unnamed.NotificationTimeoutAfterCompatFactory;
import unnamed.NotificationUpdateQueue;
import unnamed.NotificationUpdateQueueFactory;
import unnamed.OutgoingMessageQueue;
import unnamed.OutgoingMessageQueueFactory;
import unnamed.PersistentChat;
import unnamed.PersonalMentionsObserver;
import unnamed.PersonalMentionsObserverFactory;
import unnamed.PersonalMentionsRepositoryFactory;
import unnamed.PollMessageVoteControllerFactory;
import unnamed.ReactionsSenderFactory;
import unnamed.ReducedForwardLoadSchedulerFactory;
import unnamed.ReducedMessageConsumerFactory;
import unnamed.ReducedMessageLoadSchedulerFactory;
import unnamed.ReducedMessageLoaderFactory;
import unnamed.ReducedMessageRefresherFactory;
import unnamed.SupportBotHandler;
import unnamed.SupportBotHandlerFactory;
import unnamed.SupportBotRequestsHandlerFactory;
import unnamed.TranslationControllerFactory;
import unnamed.TranslationSettings;
import unnamed.TranslationSettingsFactory;
import unnamed.YaDiskAttachmentsUploaderFactory;
import unnamed.YaDiskFilesController;
import unnamed.YaDiskFilesControllerFactory;
import unnamed.YaDiskLinkResolver;
import unnamed.YaDiskLinkResolverFactory;
import unnamed.a1c;
import unnamed.es3;
import unnamed.to4;
import unnamed.ul7;

/**
 * Outer holder for the component implementations. ChatComponentImpl is a private static nested
 * class, so it keeps no implicit reference to a MessengerSdkComponent instance and reaches every
 * outer-scope dependency through its own three parent fields.
 */
public final class MessengerSdkComponent {
    /*
     * Chat-scoped component: wires the chat-level dependencies in a single initialize step
     * and keeps the resulting providers as fields.
     */
    private static final class ChatComponentImpl
            implements ChatComponents
    {
        /**
         * SDK-wide parent. It is never dereferenced directly; each use passes it to a static
         * SdkComponentImpl accessor such as contextProvider, appDatabaseProvider,
         * analyticsProvider, dispatchersProvider or experimentConfigProvider, which supplies the
         * provider the factory needs.
         */
        private final SdkComponentImpl sdkComponent;
        /**
         * Typed ProfileComponent despite its name. It is read through static ProfileComponent
         * accessors for authorized-user, messenger-cache, timeline-cache, socket,
         * connection-status, notification-prefs and calls providers, which many chat objects below
         * share.
         */
        private final ProfileComponent chatScopeDeps;
        /**
         * Parent reached through static AuthorizedComponent accessors for chat operations, chat
         * data sync, API calls, calls state, current user and upload-related providers; most
         * server-facing controllers below take at least one of these.
         */
        private final AuthorizedComponent authorizedComponent;
        /**
         * Holds the provider built from the PersistentChat given to initialize. Nearly every
         * chat-specific factory below takes it, which ties all controllers of this component to
         * the same chat.
         */
        private a1c<PersistentChat> chatContext;
        /**
         * Built from the chat, the authorized user, the messenger cache and the time provider. The
         * message loader, info controller, draft controller, reactions reader and timeline
         * controller all read it, so it has to be assigned before any of them.
         */
        private a1c<ChatDataStore> chatDataStore;
        /**
         * Despite its name, this field holds the ChatInfoProvider provider. It is one of the most
         * shared inputs: history loading, initialization, deletion, timeline reading, event
         * handling, admins, mute, pinning, folders, search, reactions and the reduced-message
         * chain all take it.
         */
        private a1c<ChatInfoProvider> messageStorage;
        /**
         * Holds the es3 object from the start of initialize rather than a factory result, so
         * factories built before the real timeline controller exists can already receive this same
         * reference.
         */
        private a1c<ChatTimelineController> chatTimelineController;
        private a1c<ChatHistoryLoader> chatHistoryLoader;
        /**
         * Declared as a raw a1c, so whatever element type ChatInitializerFactory produces is not
         * checked at compile time here. It is read only when the timeline controller is linked.
         */
        private a1c chatInitializer;
        private a1c<ChatDeletionHandler> chatDeletionHandler;
        private a1c<MessageSentReporter> messageSentReporter;
        /**
         * Built with its own inline looper provider. It is consumed only by the chat notification
         * builder.
         */
        private a1c<NotificationTimeoutAfterCompat> notificationTimeout;
        private a1c<ChatsRepository> chatsRepository;
        private a1c<NameReader> nameReader;
        private a1c<ChatLoaderQueue> chatLoaderQueue;
        private a1c<ChatSyncCoordinator> chatSyncCoordinator;
        private a1c<ChatPreviewLoader> chatPreviewLoader;
        private a1c<ChatNotificationBuilder> chatNotificationBuilder;
        private a1c<MessageAvatarLoader> messageAvatarLoader;
        private a1c<ChatAvatarProvider> chatAvatarProvider;
        /**
         * Yields MessageNotificationItem.Builder objects for notification entries.
         * NotificationMessagesProviderFactory is the only factory within initialize that takes it.
         */
        private a1c<MessageNotificationItem.Builder> notificationBuilderProvider;
        private a1c<ChatIdleTimer> chatIdleTimer;
        private a1c<NotificationMessagesProvider> messagesProvider;
        private a1c<NotificationUpdateQueue> notificationUpdateQueue;
        private a1c<NotificationAvatarLoader> notificationAvatarLoader;
        private a1c<ChatIconProvider> chatIconProvider;
        private a1c<ChatSearchIndex> chatSearchIndex;
        private a1c<DeepSyncChatNotificationController> deepSyncChatNotificationController;
        private a1c<ChatNotificationPublisher> chatNotificationPublisher;
        private a1c<ChatTimelineReader> chatTimelineReader;
        private a1c<ChatEventHandler> chatEventHandler;
        private a1c<ChatMessageLoader> chatMessageLoader;
        private a1c<ChatInfoController> chatInfoController;
        private a1c<ChatRequest> chatRequest;
        private a1c<ChatMessageSender> chatMessageSender;
        private a1c<PersonalMentionsRepository> personalMentionsRepository;
        private a1c<TranslationSettings> translationSettings;
        private a1c<TranslationController> translationController;
        private a1c<AttachmentSender> attachmentSender;
        private a1c<OutgoingMessageQueue> outgoingMessageQueue;
        private a1c<ChatReactionsController> chatReactionsController;
        private a1c<ChatOwnerController> chatOwnerController;
        /**
         * Typed ListenerRegistry2 despite its name. It is built from the reactions controller,
         * delivery tracker, owner controller, cache, database, API calls and analytics, so the
         * owner and reactions controllers must be assigned before it.
         */
        private a1c<ListenerRegistry2> chatDeliveryController;
        private a1c<ChatAdminsController> chatAdminsController;
        private a1c<ChatMembersController> chatMembersController;
        private a1c<ChatLinkResolver> chatLinkResolver;
        private a1c<ChatLinksController> chatLinksController;
        private a1c<ChatPinnedMessageController> chatPinnedMessageController;
        private a1c<ChatReadMarker> chatReadMarker;
        private a1c<AttachmentUploadReporter> attachmentUploadReporter;
        private a1c<YaDiskAttachmentsUploader> yaDiskAttachmentsUploader;
        private a1c<YaDiskLinkResolver> yaDiskLinkResolver;
        private a1c<YaDiskFilesController> yaDiskFilesController;
        private a1c<ChatMessageMarker> chatMessageMarker;
        private a1c<ChatShortcutBuilder> chatShortcutBuilder;
        private a1c<ChatShortcutPublisher> chatShortcutPublisher;
        private a1c<ChatDraftController> chatDraftController;
        private a1c<ChatJoinController> chatJoinController;
        private a1c<MessageSearchController> messageSearchController;
        private a1c<NameController> nameController;
        private a1c<ChatSpamMarker> chatSpamMarker;
        private a1c<ChatMetadataController> chatMetadataController;
        private a1c<ChatAvatarUpdater> chatAvatarUpdater;
        private a1c<CallStateReporter> callStateReporter;
        private a1c<ChatInviteLinkController> chatInviteLinkController;
        /**
         * Raw a1c, as with chatInitializer. It is assigned from CallRingtonePlayerFactory and read
         * only by the call notification controller factory.
         */
        private a1c callRingtonePlayer;
        /**
         * Raw a1c holding the call notification controller. Its only reader within initialize is
         * the chat call controller factory.
         */
        private a1c callNotificationController;
        private a1c<ChatCallStateHolder> chatCallStateHolder;
        private a1c<ChatCallController> chatCallController;
        private a1c<ChatMuteController> chatMuteController;
        private a1c<ReducedMessageLoader> reducedMessageLoader;
        private a1c<ReducedMessageLoadScheduler> reducedMessageLoadScheduler;
        private a1c<ReducedForwardLoadScheduler> reducedForwardLoadScheduler;
        private a1c<ReducedMessageConsumer> reducedMessageConsumer;
        private a1c<ReducedMessageRefresher> reducedMessageRefresher;
        private a1c<ChatParticipantsApiController> chatParticipantsApiController;
        private a1c<ChatArchiveController> chatArchiveController;
        private a1c<ChatFolderController> chatFolderController;
        private a1c<ChatPinner> chatPinner;
        private a1c<ChatUnreadCounter> chatUnreadCounter;
        private a1c<ChatStorageWrapper> chatStorageWrapper;
        private a1c<ChatMessageHandler> chatMessageHandler;
        private a1c<ChatFolderSource> chatFolderSource;
        private a1c<ChatPollHandler> chatPollHandler;
        private a1c<MessageReactionsReader> messageReactionsReader;
        private a1c<ChatMessageStorage> chatMessageStorage;
        private a1c<ReactionsSender> reactionsSender;
        private a1c<PollMessageVoteController> pollMessageVoteController;
        private a1c<ChatMessageEditor> chatMessageEditor;
        private a1c<ClearChatHistoryController> clearChatHistoryController;
        private a1c<BotRequestSender> botRequestSender;
        private a1c<SupportBotRequestsHandler> supportBotRequestsHandler;
        private a1c<SupportBotHandler> supportBotHandler;
        private a1c<PersonalMentionsObserver> personalMentionsObserver;
        private a1c<ChatOrganizationController> chatOrganizationController;
        private a1c<ChatSettingsReader> chatSettingsReader;
        private a1c<ChatCallingMessageHandler> chatCallingMessageHandler;
        private a1c<ChatMiniappController> chatMiniappController;

        private ChatComponentImpl(SdkComponentImpl sdkComponent, ProfileComponent chatScopeDeps,
                AuthorizedComponent authorizedComponent, PersistentChat persistentChat, ChatRequest request)
        {
            this.sdkComponent = sdkComponent;
            this.chatScopeDeps = chatScopeDeps;
            this.authorizedComponent = authorizedComponent;
            initialize(persistentChat, request);
        }

        /**
         * Assigns every provider field in dependency order. A line may read only fields assigned
         * above it; Java leaves an unassigned object field null, so moving a line upward would
         * pass null into a factory. The single deliberate exception is chatTimelineController,
         * whose placeholder exists before its real provider. Fields are assigned nowhere else in
         * the class, so they stay meaningful only after this method has run.
         */
        private void initialize(PersistentChat persistentChat, ChatRequest request)
        {
            // Must be first because almost every later factory takes the chat provider. The
            // persistentChat argument is passed through ul7.a, and chatRequest receives the same
            // treatment further down.
            this.chatContext = ul7.a(persistentChat);
            // Both this data store and the info provider on the next line combine the chat with
            // the authorized user and the messenger cache. The data store additionally uses time,
            // and the info provider uses experiment configuration.
            this.chatDataStore = ChatDataStoreFactory.create(this.chatContext, ProfileComponent.authorizedUserProvider(this.chatScopeDeps), ProfileComponent.messengerCacheProvider(this.chatScopeDeps), SdkComponentImpl.timeProvider(this.sdkComponent));
            this.messageStorage = ChatInfoProviderFactory.create(this.chatContext, ProfileComponent.authorizedUserProvider(this.chatScopeDeps), ProfileComponent.messengerCacheProvider(this.chatScopeDeps), SdkComponentImpl.experimentConfigProvider(this.sdkComponent));
            // This placeholder must exist before the history loader and initializer, because those
            // factories capture the reference now. The timeline controller factory later takes the
            // history loader, the initializer and the timeline reader, so the cycle could not be
            // built in plain field order.
            this.chatTimelineController = new es3<>();
            // Receives the placeholder timeline controller and is itself later passed to the
            // timeline controller factory. This is one side of the cycle that the es3 object
            // resolves.
            this.chatHistoryLoader = to4.b(ChatHistoryLoaderFactory.create(this.messageStorage, SdkComponentImpl.appDatabaseProvider(this.sdkComponent), ProfileComponent.authorizedUserProvider(this.chatScopeDeps), this.chatTimelineController, AuthorizedComponent.chatOperationsProvider(this.authorizedComponent), ProfileComponent.timelineCacheProvider(this.chatScopeDeps)));
            // Same cycle as the history loader: it takes the placeholder now and is handed to the
            // timeline controller factory later. Its result, like most stateful objects here, is
            // wrapped by to4.b before it is stored.
            this.chatInitializer = to4.b(ChatInitializerFactory.create(this.messageStorage, AuthorizedComponent.chatDataSyncProvider(this.authorizedComponent), this.chatTimelineController, ProfileComponent.timelineCacheProvider(this.chatScopeDeps)));
            // The deletion handler combines chat operations and data sync from the authorized
            // parent with the info provider. It becomes one of the inputs to the timeline
            // controller.
            this.chatDeletionHandler = to4.b(ChatDeletionHandlerFactory.create(AuthorizedComponent.chatOperationsProvider(this.authorizedComponent), AuthorizedComponent.chatDataSyncProvider(this.authorizedComponent), this.messageStorage, ProfileComponent.authorizedUserProvider(this.chatScopeDeps)));
            // Stored straight from the factory without to4.b, like the other lightweight providers
            // here. It depends only on analytics and feeds the timeline controller.
            this.messageSentReporter = MessageSentReporterFactory.create(SdkComponentImpl.analyticsProvider(this.sdkComponent));
            this.notificationTimeout = NotificationTimeoutAfterCompatFactory.create(SdkComponentImpl.contextProvider(this.sdkComponent), LooperFactory.create());
            // Takes a ChatListConfigFactory created inline. It is shared by the name reader and,
            // near the end, the name controller, so both resolve names against the same repository
            // provider.
            this.chatsRepository = ChatsRepositoryFactory.create(SdkComponentImpl.dispatchersProvider(this.sdkComponent), ProfileComponent.authorizedUserProvider(this.chatScopeDeps), ChatListConfigFactory.create());
            // One object is stored in the nameReader field and, through the cast, in a local typed
            // NameReaderFactory. The local goes to the loader queue on the next line, while the
            // preview loader, the notification avatar loader, the search index and the deep sync
            // controller read the field; all of them receive the same object.
            NameReaderFactory nameReaderFactory = (NameReaderFactory) (this.nameReader = NameReaderFactory.create(SdkComponentImpl.contextProvider(this.sdkComponent), this.chatContext, ProfileComponent.authorizedUserProvider(this.chatScopeDeps), this.chatsRepository));
            // Start of the notification chain: loader queue, then sync coordinator, then
            // notification builder, deep sync controller and publisher. Each step takes the ones
            // before it, so this block must stay in this order.
            this.chatLoaderQueue = to4.b(ChatLoaderQueueFactory.create(this.chatContext, nameReaderFactory, ProfileComponent.chatListSettingsProvider(this.chatScopeDeps)));
            // Takes the loader queue just built together with the notification preferences. The
            // notification builder, the deep sync controller and the publisher all receive this
            // same coordinator provider.
            this.chatSyncCoordinator = to4.b(ChatSyncCoordinatorFactory.create(this.chatContext, this.chatLoaderQueue, ProfileComponent.notificationPrefsProvider(this.chatScopeDeps)));
            // Combines the name reader with notification channels and notification settings. Both
            // the notification builder and the search index take it.
            this.chatPreviewLoader = ChatPreviewLoaderFactory.create(SdkComponentImpl.contextProvider(this.sdkComponent), this.nameReader, this.chatContext, SdkComponentImpl.notificationChannelsProvider(this.sdkComponent), SdkComponentImpl.notificationSettingsProvider(this.sdkComponent));
            // Gathers the timeout helper, sync coordinator, loader queue and preview loader
            // assigned above. Every one of them must be non-null here; for example, moving this
            // line above the chatLoaderQueue assignment would pass null for the queue.
            this.chatNotificationBuilder = to4.b(ChatNotificationBuilderFactory.create(SdkComponentImpl.contextProvider(this.sdkComponent), this.notificationTimeout, this.chatSyncCoordinator, this.chatLoaderQueue, this.chatPreviewLoader, ProfileComponent.notificationPrefsProvider(this.chatScopeDeps), SdkComponentImpl.notificationManagerProvider(this.sdkComponent), SdkComponentImpl.experimentConfigProvider(this.sdkComponent)));
            // This message avatar loader and the chat avatar provider on the next line are built
            // from the same context, avatar cache and image loader. Both are stored unwrapped and
            // meet again in the notification item builder.
            this.messageAvatarLoader = MessageAvatarLoaderFactory.create(SdkComponentImpl.contextProvider(this.sdkComponent), AuthorizedComponent.avatarCacheProvider(this.authorizedComponent), AuthorizedComponent.imageLoaderProvider(this.authorizedComponent));
            this.chatAvatarProvider = ChatAvatarProviderFactory.create(SdkComponentImpl.contextProvider(this.sdkComponent), AuthorizedComponent.avatarCacheProvider(this.authorizedComponent), AuthorizedComponent.imageLoaderProvider(this.authorizedComponent));
            // Builds the notification item builder from the current user, authorized user, an
            // inline text formatter, both avatar loaders, the profile avatar and image managers,
            // the chat and experiment configuration.
            this.notificationBuilderProvider = to4.b(MessageNotificationItemBuilderFactory.create(SdkComponentImpl.contextProvider(this.sdkComponent), AuthorizedComponent.currentUserProvider(this.authorizedComponent), ProfileComponent.authorizedUserProvider(this.chatScopeDeps), MessageTextFormatterFactory.create(), this.messageAvatarLoader, this.chatAvatarProvider, ProfileComponent.avatarLoaderProvider(this.chatScopeDeps), this.chatContext, SdkComponentImpl.experimentConfigProvider(this.sdkComponent), ProfileComponent.imageManagerProvider(this.chatScopeDeps)));
            // Uses its own LooperFactory.create() call. Looper providers are created inline at
            // each use in this method rather than kept in a field.
            this.chatIdleTimer = to4.b(ChatIdleTimerFactory.create(LooperFactory.create()));
            // Combines the item builder and idle timer with the chat, user and cache. The deep
            // sync controller and the publisher both read this provider, so it must come before
            // them.
            this.messagesProvider = NotificationMessagesProviderFactory.create(this.notificationBuilderProvider, this.chatIdleTimer, this.chatContext, ProfileComponent.authorizedUserProvider(this.chatScopeDeps), ProfileComponent.messengerCacheProvider(this.chatScopeDeps));
            // Pairs the notification displayer with the main handler. Its only consumer within
            // initialize is the chat notification publisher.
            this.notificationUpdateQueue = to4.b(NotificationUpdateQueueFactory.create(SdkComponentImpl.notificationDisplayerProvider(this.sdkComponent), SdkComponentImpl.mainHandlerProvider(this.sdkComponent)));
            // Uses the name reader, the chat and profile image settings including avatar sizes.
            // The search index takes it as its avatar source.
            this.notificationAvatarLoader = to4.b(NotificationAvatarLoaderFactory.create(SdkComponentImpl.contextProvider(this.sdkComponent), this.nameReader, this.chatContext, ProfileComponent.authorizedUserProvider(this.chatScopeDeps), ProfileComponent.imageManagerProvider(this.chatScopeDeps), ProfileComponent.avatarSizesProvider(this.chatScopeDeps)));
            this.chatIconProvider = ChatIconProviderFactory.create(SdkComponentImpl.contextProvider(this.sdkComponent));
            // Needs the notification avatar loader, the preview loader and the chat icon provider
            // assigned just above, plus the profile notification person and icon providers.
            this.chatSearchIndex = to4.b(ChatSearchIndexFactory.create(SdkComponentImpl.contextProvider(this.sdkComponent), SdkComponentImpl.notificationManagerProvider(this.sdkComponent), this.nameReader, this.chatContext, this.notificationAvatarLoader, ProfileComponent.notificationPersonProvider(this.chatScopeDeps), this.chatPreviewLoader, ProfileComponent.notificationIconProvider(this.chatScopeDeps), this.chatIconProvider));
            // Brings the builder, sync coordinator, messages provider and search index together
            // with the deep sync provider. It must precede the publisher, which takes it as one of
            // its inputs.
            this.deepSyncChatNotificationController = to4.b(DeepSyncChatNotificationControllerFactory.create(SdkComponentImpl.contextProvider(this.sdkComponent), this.chatContext, this.chatNotificationBuilder, this.chatSyncCoordinator, SdkComponentImpl.notificationDisplayerProvider(this.sdkComponent), this.nameReader, this.messagesProvider, this.chatSearchIndex, ProfileComponent.deepSyncProvider(this.chatScopeDeps)));
            this.chatNotificationPublisher = to4.b(ChatNotificationPublisherFactory.create(SdkComponentImpl.notificationManagerCompatProvider(this.sdkComponent), SdkComponentImpl.contextProvider(this.sdkComponent), LooperFactory.create(), this.chatContext, ProfileComponent.messengerCacheProvider(this.chatScopeDeps), ProfileComponent.notificationPrefsProvider(this.chatScopeDeps), SdkComponentImpl.analyticsProvider(this.sdkComponent), ProfileComponent.pushTokenProvider(this.chatScopeDeps), this.chatNotificationBuilder, ProfileComponent.notificationIdsProvider(this.chatScopeDeps), NotificationChannelResolverFactory.create(), MessageNotificationIdFactory.create(), ProfileComponent.connectionStatusProvider(this.chatScopeDeps), ProfileComponent.userPreferencesProvider(this.chatScopeDeps), this.messagesProvider, ProfileComponent.authorizedApiProvider(this.chatScopeDeps), SdkComponentImpl.mainHandlerProvider(this.sdkComponent), this.notificationUpdateQueue, this.chatSyncCoordinator, this.chatLoaderQueue, SdkComponentImpl.notificationDisplayerProvider(this.sdkComponent), this.deepSyncChatNotificationController, this.chatIdleTimer, this.chatSearchIndex, ProfileComponent.notificationPersonProvider(this.chatScopeDeps), ProfileComponent.notificationIconProvider(this.chatScopeDeps), ProfileComponent.deepSyncProvider(this.chatScopeDeps), SdkComponentImpl.dispatchersProvider(this.sdkComponent)));
            // Also receives the placeholder timeline controller while being an input of the real
            // one, which is the third edge of the same cycle. It adds the timeline repository, the
            // coroutine scope and analytics.
            this.chatTimelineReader = to4.b(ChatTimelineReaderFactory.create(this.messageStorage, ProfileComponent.messengerCacheProvider(this.chatScopeDeps), AuthorizedComponent.chatOperationsProvider(this.authorizedComponent), this.chatTimelineController, ProfileComponent.timelineRepositoryProvider(this.chatScopeDeps), SdkComponentImpl.coroutineScopeProvider(this.sdkComponent), SdkComponentImpl.analyticsProvider(this.sdkComponent)));
            this.chatEventHandler = to4.b(ChatEventHandlerFactory.create(this.messageStorage, AuthorizedComponent.chatOperationsProvider(this.authorizedComponent), SdkComponentImpl.appDatabaseProvider(this.sdkComponent), ProfileComponent.messengerCacheProvider(this.chatScopeDeps), this.chatContext, SdkComponentImpl.coroutineScopeProvider(this.sdkComponent), SdkComponentImpl.analyticsProvider(this.sdkComponent)));
            // Same pattern as the name reader: the field and the local refer to one object. The
            // local, typed ChatMessageLoaderFactory, goes to the info controller, and the field
            // goes to the timeline controller.
            ChatMessageLoaderFactory chatMessageLoaderFactory = (ChatMessageLoaderFactory) (this.chatMessageLoader = ChatMessageLoaderFactory.create(ProfileComponent.messengerCacheProvider(this.chatScopeDeps), ProfileComponent.authorizedUserProvider(this.chatScopeDeps), this.chatContext, this.chatDataStore, MessageMapperFactory.create(), SdkComponentImpl.coroutineScopeProvider(this.sdkComponent)));
            // Combines the timeline reader, data store, event handler and message loader, so all
            // four must be assigned above. The result becomes another input of the timeline
            // controller.
            this.chatInfoController = to4.b(ChatInfoControllerFactory.create(this.chatTimelineReader, this.chatDataStore, this.chatEventHandler, chatMessageLoaderFactory));
            // The request provider is assigned here rather than at the top. Within initialize its
            // only reader is the message sender factory on the next line, so it only needs to come
            // before that line.
            this.chatRequest = ul7.a(request);
            // Pairs the profile message sender with this chat's request. The timeline controller
            // is the only reader of this provider.
            this.chatMessageSender = ChatMessageSenderFactory.create(ProfileComponent.messageSenderProvider(this.chatScopeDeps), this.chatRequest);
            // Shared by three consumers: the timeline controller, the draft controller and the
            // personal mentions observer. All three must therefore be built after this line.
            this.personalMentionsRepository = to4.b(PersonalMentionsRepositoryFactory.create(this.chatContext, ProfileComponent.authorizedUserProvider(this.chatScopeDeps), SdkComponentImpl.appDatabaseProvider(this.sdkComponent)));
            // The translation settings combine the chat, data sync and dispatchers. The
            // translation controller on the next line is their only reader.
            this.translationSettings = to4.b(TranslationSettingsFactory.create(this.chatContext, AuthorizedComponent.chatDataSyncProvider(this.authorizedComponent), SdkComponentImpl.dispatchersProvider(this.sdkComponent)));
            // Last input of the timeline controller. Once the linking step that follows has run,
            // the later factories that take chatTimelineController (message search, folders,
            // pinner, unread counter) receive the same es3 object, which by then is already
            // linked.
            this.translationController = to4.b(TranslationControllerFactory.create(SdkComponentImpl.dispatchersProvider(this.sdkComponent), ProfileComponent.sequentialDispatcherProvider(this.chatScopeDeps), this.translationSettings, ProfileComponent.localeProvider(this.chatScopeDeps), ProfileComponent.messengerCacheProvider(this.chatScopeDeps), this.chatContext, AuthorizedComponent.chatOperationsProvider(this.authorizedComponent), SdkComponentImpl.analyticsProvider(this.sdkComponent), SdkComponentImpl.coroutineScopeProvider(this.sdkComponent)));
            // The timeline controller is created through a delegate, since several providers above depend on it.
            es3.a(this.chatTimelineController, to4.b(ChatTimelineControllerFactory.create(AuthorizedComponent.currentUserProvider(this.authorizedComponent), this.chatContext, SdkComponentImpl.appDatabaseProvider(this.sdkComponent), ProfileComponent.messengerCacheProvider(this.chatScopeDeps), this.chatDataStore, AuthorizedComponent.messageQueueProvider(this.authorizedComponent), AuthorizedComponent.outgoingQueueProvider(this.authorizedComponent), AuthorizedComponent.syncControllerProvider(this.authorizedComponent), this.chatHistoryLoader, this.chatInitializer, this.chatDeletionHandler, ProfileComponent.onlineStatusProvider(this.chatScopeDeps), this.messageSentReporter, this.chatNotificationPublisher, ProfileComponent.chatActionsProvider(this.chatScopeDeps), this.chatInfoController, this.chatMessageLoader, this.chatMessageSender, this.personalMentionsRepository, this.chatTimelineReader, ProfileComponent.timelineCacheProvider(this.chatScopeDeps), this.translationController, AuthorizedComponent.chatTranslatorProvider(this.authorizedComponent))));
            // Sending attachments and the outgoing queue on the next line both use the profile
            // socket and their own inline looper provider. The queue also takes the file uploader.
            this.attachmentSender = to4.b(AttachmentSenderFactory.create(this.chatContext, ProfileComponent.socketProvider(this.chatScopeDeps), LooperFactory.create()));
            this.outgoingMessageQueue = to4.b(OutgoingMessageQueueFactory.create(ProfileComponent.socketProvider(this.chatScopeDeps), LooperFactory.create(), this.chatContext, AuthorizedComponent.fileUploaderProvider(this.authorizedComponent)));
            // Takes no arguments but is shared: the delivery registry, the storage wrapper and the
            // message handler all receive this one reactions controller provider.
            this.chatReactionsController = to4.b(ChatReactionsControllerFactory.create());
            // The owner controller combines database, cache, API calls and chat, and it has to
            // exist before the delivery registry on the next line takes it.
            this.chatOwnerController = to4.b(ChatOwnerControllerFactory.create(SdkComponentImpl.appDatabaseProvider(this.sdkComponent), ProfileComponent.messengerCacheProvider(this.chatScopeDeps), AuthorizedComponent.apiCallsProvider(this.authorizedComponent), this.chatContext));
            this.chatDeliveryController = to4.b(ListenerRegistry2Factory.create(this.chatReactionsController, ProfileComponent.deliveryTrackerProvider(this.chatScopeDeps), ProfileComponent.authorizedUserProvider(this.chatScopeDeps), ProfileComponent.messengerCacheProvider(this.chatScopeDeps), SdkComponentImpl.appDatabaseProvider(this.sdkComponent), AuthorizedComponent.apiCallsProvider(this.authorizedComponent), this.chatContext, this.chatOwnerController, SdkComponentImpl.analyticsProvider(this.sdkComponent)));
            // Unlike most controllers, it takes the info provider instead of the chat provider
            // directly, adding chat roles, cache, connection status and analytics.
            this.chatAdminsController = to4.b(ChatAdminsControllerFactory.create(this.messageStorage, AuthorizedComponent.chatRolesProvider(this.authorizedComponent), ProfileComponent.messengerCacheProvider(this.chatScopeDeps), ProfileComponent.connectionStatusProvider(this.chatScopeDeps), SdkComponentImpl.analyticsProvider(this.sdkComponent)));
            this.chatMembersController = to4.b(ChatMembersControllerFactory.create(this.chatContext, ProfileComponent.chatActionsProvider(this.chatScopeDeps), ProfileComponent.messengerCacheProvider(this.chatScopeDeps)));
            // The link resolver is stored unwrapped and used only by the links controller on the
            // next line, which adds the database and chat actions.
            this.chatLinkResolver = ChatLinkResolverFactory.create(this.messageStorage, ProfileComponent.messengerCacheProvider(this.chatScopeDeps));
            this.chatLinksController = to4.b(ChatLinksControllerFactory.create(SdkComponentImpl.appDatabaseProvider(this.sdkComponent), ProfileComponent.chatActionsProvider(this.chatScopeDeps), this.chatLinkResolver));
            // Combines only the chat and the pinned-messages provider from the authorized parent.
            this.chatPinnedMessageController = to4.b(ChatPinnedMessageControllerFactory.create(this.chatContext, AuthorizedComponent.pinnedMessagesProvider(this.authorizedComponent)));
            // Takes nothing but connection status; unlike the other markers here, it is not given
            // the chat provider by this component.
            this.chatReadMarker = to4.b(ChatReadMarkerFactory.create(ProfileComponent.connectionStatusProvider(this.chatScopeDeps)));
            // The upload reporter feeds only the disk attachments uploader, which also needs the
            // disk API, the upload queue, quota, file cache, upload progress, experiments and file
            // storage.
            this.attachmentUploadReporter = AttachmentUploadReporterFactory.create(SdkComponentImpl.analyticsProvider(this.sdkComponent));
            this.yaDiskAttachmentsUploader = to4.b(YaDiskAttachmentsUploaderFactory.create(this.chatContext, ProfileComponent.yaDiskApiProvider(this.chatScopeDeps), AuthorizedComponent.apiCallsProvider(this.authorizedComponent), AuthorizedComponent.uploadQueueProvider(this.authorizedComponent), AuthorizedComponent.diskQuotaProvider(this.authorizedComponent), AuthorizedComponent.fileCacheProvider(this.authorizedComponent), AuthorizedComponent.uploadProgressProvider(this.authorizedComponent), this.attachmentUploadReporter, SdkComponentImpl.experimentConfigProvider(this.sdkComponent), SdkComponentImpl.fileStorageProvider(this.sdkComponent)));
            // The disk link resolver, stored unwrapped, combines analytics, disk auth, the
            // authorized API and the cache. It must come before the disk files controller, its
            // only reader.
            this.yaDiskLinkResolver = YaDiskLinkResolverFactory.create(SdkComponentImpl.analyticsProvider(this.sdkComponent), ProfileComponent.yaDiskAuthProvider(this.chatScopeDeps), ProfileComponent.authorizedApiProvider(this.chatScopeDeps), ProfileComponent.messengerCacheProvider(this.chatScopeDeps));
            this.yaDiskFilesController = to4.b(YaDiskFilesControllerFactory.create(this.chatContext, ProfileComponent.authorizedApiProvider(this.chatScopeDeps), ProfileComponent.yaDiskAuthProvider(this.chatScopeDeps), AuthorizedComponent.currentUserProvider(this.authorizedComponent), ProfileComponent.authorizedUserProvider(this.chatScopeDeps), this.yaDiskLinkResolver, ProfileComponent.messengerCacheProvider(this.chatScopeDeps)));
            // The message marker uses only the chat and the messenger cache.
            this.chatMessageMarker = to4.b(ChatMessageMarkerFactory.create(this.chatContext, ProfileComponent.messengerCacheProvider(this.chatScopeDeps)));
            // The shortcut builder needs only the context and feeds the shortcut publisher. The
            // publisher also loads images through the image loader and the avatar cache for the
            // chat.
            this.chatShortcutBuilder = ChatShortcutBuilderFactory.create(SdkComponentImpl.contextProvider(this.sdkComponent));
            this.chatShortcutPublisher = to4.b(ChatShortcutPublisherFactory.create(SdkComponentImpl.contextProvider(this.sdkComponent), this.chatContext, ProfileComponent.messengerCacheProvider(this.chatScopeDeps), ProfileComponent.authorizedUserProvider(this.chatScopeDeps), AuthorizedComponent.imageLoaderProvider(this.authorizedComponent), AuthorizedComponent.avatarCacheProvider(this.authorizedComponent), this.chatShortcutBuilder));
            // Has the longest argument list outside the call and notification nodes: database,
            // chat, user, cache, drafts storage, connection status, chat actions, an inline
            // looper, personal mentions, analytics and the data store.
            this.chatDraftController = to4.b(ChatDraftControllerFactory.create(SdkComponentImpl.appDatabaseProvider(this.sdkComponent), this.chatContext, ProfileComponent.authorizedUserProvider(this.chatScopeDeps), ProfileComponent.messengerCacheProvider(this.chatScopeDeps), AuthorizedComponent.draftsStorageProvider(this.authorizedComponent), ProfileComponent.connectionStatusProvider(this.chatScopeDeps), ProfileComponent.chatActionsProvider(this.chatScopeDeps), LooperFactory.create(), this.personalMentionsRepository, SdkComponentImpl.analyticsProvider(this.sdkComponent), this.chatDataStore));
            // Pairs the chat with the join API from the authorized parent.
            this.chatJoinController = to4.b(ChatJoinControllerFactory.create(this.chatContext, AuthorizedComponent.chatJoinApiProvider(this.authorizedComponent)));
            // Receives the linked timeline controller along with API calls, the info provider,
            // cache, experiments, dispatchers, timeline cache and file storage.
            this.messageSearchController = to4.b(MessageSearchControllerFactory.create(AuthorizedComponent.apiCallsProvider(this.authorizedComponent), this.messageStorage, this.chatTimelineController, ProfileComponent.messengerCacheProvider(this.chatScopeDeps), SdkComponentImpl.experimentConfigProvider(this.sdkComponent), SdkComponentImpl.dispatchersProvider(this.sdkComponent), ProfileComponent.timelineCacheProvider(this.chatScopeDeps), SdkComponentImpl.fileStorageProvider(this.sdkComponent)));
            // The name controller is separate from the name reader, although both take the same
            // context, chat, user and chats repository. The spam marker on the next line is its
            // only consumer.
            this.nameController = NameControllerFactory.create(SdkComponentImpl.contextProvider(this.sdkComponent), this.chatContext, ProfileComponent.authorizedUserProvider(this.chatScopeDeps), ProfileComponent.chatActionsProvider(this.chatScopeDeps), this.chatsRepository);
            this.chatSpamMarker = to4.b(ChatSpamMarkerFactory.create(SdkComponentImpl.appDatabaseProvider(this.sdkComponent), ProfileComponent.chatActionsProvider(this.chatScopeDeps), ProfileComponent.userPreferencesProvider(this.chatScopeDeps), this.chatContext, this.nameController));
            // The metadata controller combines chat actions, cache, the info provider and chat.
            // The chat call controller takes it later, so this line must stay above that one.
            this.chatMetadataController = to4.b(ChatMetadataControllerFactory.create(ProfileComponent.chatActionsProvider(this.chatScopeDeps), ProfileComponent.messengerCacheProvider(this.chatScopeDeps), this.messageStorage, this.chatContext));
            // The avatar updater is stored unwrapped, and both the invite link controller and the
            // chat call controller take it.
            this.chatAvatarUpdater = ChatAvatarUpdaterFactory.create(SdkComponentImpl.analyticsProvider(this.sdkComponent), AuthorizedComponent.currentUserProvider(this.authorizedComponent), this.chatContext, ProfileComponent.callsRepositoryProvider(this.chatScopeDeps));
            // The call state reporter gathers calls settings, stats, config, repository,
            // permissions, time and feedback, and it is read only by the invite link controller.
            this.callStateReporter = CallStateReporterFactory.create(ProfileComponent.callsSettingsProvider(this.chatScopeDeps), ProfileComponent.callsStatsProvider(this.chatScopeDeps), SdkComponentImpl.callsConfigProvider(this.sdkComponent), ProfileComponent.callsRepositoryProvider(this.chatScopeDeps), ProfileComponent.callsPermissionsProvider(this.chatScopeDeps), SdkComponentImpl.timeProvider(this.sdkComponent), ProfileComponent.callsFeedbackProvider(this.chatScopeDeps));
            // Needs the avatar updater and state reporter from the two lines above, plus the calls
            // endpoint, config, manager and database.
            this.chatInviteLinkController = to4.b(ChatInviteLinkControllerFactory.create(ProfileComponent.authorizedApiProvider(this.chatScopeDeps), AuthorizedComponent.currentUserProvider(this.authorizedComponent), AuthorizedComponent.callsEndpointProvider(this.authorizedComponent), SdkComponentImpl.callsConfigProvider(this.sdkComponent), ProfileComponent.messengerCacheProvider(this.chatScopeDeps), ProfileComponent.callsManagerProvider(this.chatScopeDeps), this.chatAvatarUpdater, SdkComponentImpl.appDatabaseProvider(this.sdkComponent), this.callStateReporter));
            // The ringtone player has only the context. The call notification controller on the
            // next line combines it with the socket.
            this.callRingtonePlayer = CallRingtonePlayerFactory.create(SdkComponentImpl.contextProvider(this.sdkComponent));
            this.callNotificationController = to4.b(CallNotificationControllerFactory.create(ProfileComponent.socketProvider(this.chatScopeDeps), this.callRingtonePlayer));
            // The call state holder uses experiments and time and is one input of the chat call
            // controller.
            this.chatCallStateHolder = ChatCallStateHolderFactory.create(SdkComponentImpl.experimentConfigProvider(this.sdkComponent), SdkComponentImpl.timeProvider(this.sdkComponent));
            // The widest call node. It requires the metadata controller, the invite link
            // controller, the avatar updater, the call notification controller and the call state
            // holder assigned above, and it feeds the calling message handler near the end.
            this.chatCallController = to4.b(ChatCallControllerFactory.create(ProfileComponent.socketProvider(this.chatScopeDeps), ProfileComponent.callsRepositoryProvider(this.chatScopeDeps), SdkComponentImpl.timeProvider(this.sdkComponent), this.chatContext, AuthorizedComponent.apiCallsProvider(this.authorizedComponent), ProfileComponent.messengerCacheProvider(this.chatScopeDeps), this.chatMetadataController, AuthorizedComponent.callsStateProvider(this.authorizedComponent), ProfileComponent.audioDeviceProvider(this.chatScopeDeps), ProfileComponent.callsNotifierProvider(this.chatScopeDeps), this.chatInviteLinkController, this.chatAvatarUpdater, ProfileComponent.callsManagerProvider(this.chatScopeDeps), ProfileComponent.callsTransportProvider(this.chatScopeDeps), SdkComponentImpl.callsAudioProvider(this.sdkComponent), this.callNotificationController, ProfileComponent.connectionStatusProvider(this.chatScopeDeps), this.chatCallStateHolder, AuthorizedComponent.callsHistoryProvider(this.authorizedComponent), SdkComponentImpl.experimentConfigProvider(this.sdkComponent), AuthorizedComponent.callsTelemetryProvider(this.authorizedComponent)));
            // The mute controller takes the info provider, cache, chat operations, experiments and
            // connection status.
            this.chatMuteController = to4.b(ChatMuteControllerFactory.create(this.messageStorage, ProfileComponent.messengerCacheProvider(this.chatScopeDeps), AuthorizedComponent.chatOperationsProvider(this.authorizedComponent), SdkComponentImpl.experimentConfigProvider(this.sdkComponent), ProfileComponent.connectionStatusProvider(this.chatScopeDeps)));
            // Start of the reduced-message chain. This single loader provider is shared by both
            // schedulers on the next two lines.
            this.reducedMessageLoader = to4.b(ReducedMessageLoaderFactory.create(this.messageStorage, AuthorizedComponent.chatOperationsProvider(this.authorizedComponent), SdkComponentImpl.dispatchersProvider(this.sdkComponent), SdkComponentImpl.coroutineScopeProvider(this.sdkComponent)));
            this.reducedMessageLoadScheduler = to4.b(ReducedMessageLoadSchedulerFactory.create(this.reducedMessageLoader));
            this.reducedForwardLoadScheduler = to4.b(ReducedForwardLoadSchedulerFactory.create(this.reducedMessageLoader));
            // The consumer takes the info provider, cache and the profile sequential dispatcher.
            // It does not depend on the loader.
            this.reducedMessageConsumer = to4.b(ReducedMessageConsumerFactory.create(this.messageStorage, ProfileComponent.messengerCacheProvider(this.chatScopeDeps), ProfileComponent.sequentialDispatcherProvider(this.chatScopeDeps)));
            // Joins the two schedulers and the consumer, so all three must be assigned above.
            // Nothing later in initialize reads this refresher.
            this.reducedMessageRefresher = to4.b(ReducedMessageRefresherFactory.create(SdkComponentImpl.dispatchersProvider(this.sdkComponent), this.messageStorage, this.reducedMessageLoadScheduler, this.reducedForwardLoadScheduler, this.reducedMessageConsumer));
            // Takes API calls, chat, cache and the participants API and cache providers from the
            // profile.
            this.chatParticipantsApiController = to4.b(ChatParticipantsApiControllerFactory.create(AuthorizedComponent.apiCallsProvider(this.authorizedComponent), this.chatContext, ProfileComponent.messengerCacheProvider(this.chatScopeDeps), ProfileComponent.participantsApiProvider(this.chatScopeDeps), ProfileComponent.participantsCacheProvider(this.chatScopeDeps)));
            this.chatArchiveController = to4.b(ChatArchiveControllerFactory.create(this.chatContext, AuthorizedComponent.chatOperationsProvider(this.authorizedComponent), SdkComponentImpl.appDatabaseProvider(this.sdkComponent), ProfileComponent.messengerCacheProvider(this.chatScopeDeps)));
            // The folder controller takes the linked timeline controller, as do the pinner and the
            // unread counter on the following lines.
            this.chatFolderController = to4.b(ChatFolderControllerFactory.create(SdkComponentImpl.appDatabaseProvider(this.sdkComponent), AuthorizedComponent.chatOperationsProvider(this.authorizedComponent), ProfileComponent.messengerCacheProvider(this.chatScopeDeps), this.messageStorage, this.chatTimelineController, SdkComponentImpl.analyticsProvider(this.sdkComponent), ProfileComponent.connectionStatusProvider(this.chatScopeDeps)));
            this.chatPinner = to4.b(ChatPinnerFactory.create(this.messageStorage, this.chatTimelineController, AuthorizedComponent.chatOperationsProvider(this.authorizedComponent)));
            this.chatUnreadCounter = to4.b(ChatUnreadCounterFactory.create(this.chatContext, ProfileComponent.messengerCacheProvider(this.chatScopeDeps), this.chatTimelineController));
            // Like the read marker, it receives no chat provider here. Its inputs are API calls,
            // user, cache, the shared reactions controller, the database and analytics.
            this.chatStorageWrapper = to4.b(ChatStorageWrapperFactory.create(AuthorizedComponent.apiCallsProvider(this.authorizedComponent), ProfileComponent.authorizedUserProvider(this.chatScopeDeps), ProfileComponent.messengerCacheProvider(this.chatScopeDeps), this.chatReactionsController, SdkComponentImpl.appDatabaseProvider(this.sdkComponent), SdkComponentImpl.analyticsProvider(this.sdkComponent)));
            // Same inputs as the storage wrapper plus the chat provider.
            this.chatMessageHandler = to4.b(ChatMessageHandlerFactory.create(AuthorizedComponent.apiCallsProvider(this.authorizedComponent), ProfileComponent.authorizedUserProvider(this.chatScopeDeps), ProfileComponent.messengerCacheProvider(this.chatScopeDeps), this.chatContext, this.chatReactionsController, SdkComponentImpl.appDatabaseProvider(this.sdkComponent), SdkComponentImpl.analyticsProvider(this.sdkComponent)));
            // Pairs the folders provider with the chat.
            this.chatFolderSource = to4.b(ChatFolderSourceFactory.create(AuthorizedComponent.foldersProvider(this.authorizedComponent), this.chatContext));
            // The poll handler uses cache, user, API calls and chat.
            this.chatPollHandler = to4.b(ChatPollHandlerFactory.create(ProfileComponent.messengerCacheProvider(this.chatScopeDeps), ProfileComponent.authorizedUserProvider(this.chatScopeDeps), AuthorizedComponent.apiCallsProvider(this.authorizedComponent), this.chatContext));
            // Same cast pattern again: the local typed MessageReactionsReaderFactory goes into the
            // chat message storage on the next line, and the field holds the same object.
            MessageReactionsReaderFactory messageReactionsReaderFactory = (MessageReactionsReaderFactory) (this.messageReactionsReader = MessageReactionsReaderFactory.create(this.chatDataStore));
            // Needs the reactions reader, the info provider, cache, chat, chat operations, data
            // sync, an inline looper, analytics and locale. The reactions sender on the next line
            // takes it.
            this.chatMessageStorage = to4.b(ChatMessageStorageFactory.create(this.messageStorage, messageReactionsReaderFactory, ProfileComponent.messengerCacheProvider(this.chatScopeDeps), this.chatContext, AuthorizedComponent.chatOperationsProvider(this.authorizedComponent), AuthorizedComponent.chatDataSyncProvider(this.authorizedComponent), LooperFactory.create(), SdkComponentImpl.analyticsProvider(this.sdkComponent), ProfileComponent.localeProvider(this.chatScopeDeps)));
            this.reactionsSender = to4.b(ReactionsSenderFactory.create(SdkComponentImpl.analyticsProvider(this.sdkComponent), AuthorizedComponent.chatOperationsProvider(this.authorizedComponent), this.messageStorage, this.chatMessageStorage, ProfileComponent.reactionsConfigProvider(this.chatScopeDeps)));
            // Gets no chat provider; the poll vote controller combines chat operations, the polls
            // API, polls storage and the sequential dispatcher.
            this.pollMessageVoteController = to4.b(PollMessageVoteControllerFactory.create(AuthorizedComponent.chatOperationsProvider(this.authorizedComponent), ProfileComponent.pollsApiProvider(this.chatScopeDeps), AuthorizedComponent.pollsStorageProvider(this.authorizedComponent), ProfileComponent.sequentialDispatcherProvider(this.chatScopeDeps)));
            // The editor combines chat operations, chat, cache and the profile message editor.
            this.chatMessageEditor = to4.b(ChatMessageEditorFactory.create(AuthorizedComponent.chatOperationsProvider(this.authorizedComponent), this.chatContext, ProfileComponent.messengerCacheProvider(this.chatScopeDeps), ProfileComponent.messageEditorProvider(this.chatScopeDeps)));
            this.clearChatHistoryController = to4.b(ClearChatHistoryControllerFactory.create(this.chatContext, AuthorizedComponent.chatOperationsProvider(this.authorizedComponent), ProfileComponent.messengerCacheProvider(this.chatScopeDeps)));
            // The bot request sender is stored unwrapped and read only by the support bot requests
            // handler, which also takes an inline BotRequestParserFactory result. That handler is
            // in turn the only input besides the chat for the support bot handler.
            this.botRequestSender = BotRequestSenderFactory.create(this.chatContext, AuthorizedComponent.chatOperationsProvider(this.authorizedComponent), SdkComponentImpl.timeProvider(this.sdkComponent), SdkComponentImpl.analyticsProvider(this.sdkComponent));
            this.supportBotRequestsHandler = to4.b(SupportBotRequestsHandlerFactory.create(ProfileComponent.supportBotApiProvider(this.chatScopeDeps), ProfileComponent.supportBotStorageProvider(this.chatScopeDeps), SdkComponentImpl.supportBotConfigProvider(this.sdkComponent), BotRequestParserFactory.create(), this.botRequestSender, AuthorizedComponent.fileCacheProvider(this.authorizedComponent), SdkComponentImpl.dispatchersProvider(this.sdkComponent), ProfileComponent.sequentialDispatcherProvider(this.chatScopeDeps), this.chatContext));
            this.supportBotHandler = to4.b(SupportBotHandlerFactory.create(this.chatContext, this.supportBotRequestsHandler));
            // Third consumer of the personal mentions repository, alongside the current user,
            // cache and authorized user.
            this.personalMentionsObserver = to4.b(PersonalMentionsObserverFactory.create(this.chatContext, this.personalMentionsRepository, AuthorizedComponent.currentUserProvider(this.authorizedComponent), ProfileComponent.messengerCacheProvider(this.chatScopeDeps), ProfileComponent.authorizedUserProvider(this.chatScopeDeps)));
            // The organization controller combines the organizations repository, chat, cache, the
            // SDK organizations provider and dispatchers.
            this.chatOrganizationController = to4.b(ChatOrganizationControllerFactory.create(AuthorizedComponent.organizationsRepositoryProvider(this.authorizedComponent), this.chatContext, ProfileComponent.messengerCacheProvider(this.chatScopeDeps), SdkComponentImpl.organizationsProvider(this.sdkComponent), SdkComponentImpl.dispatchersProvider(this.sdkComponent)));
            // The settings reader needs only the authorized user and the database.
            this.chatSettingsReader = to4.b(ChatSettingsReaderFactory.create(ProfileComponent.authorizedUserProvider(this.chatScopeDeps), SdkComponentImpl.appDatabaseProvider(this.sdkComponent)));
            // Depends on the chat call controller assigned above, plus the calls observer, the
            // calling message observer, the ringer, calls state, the main handler and experiments.
            this.chatCallingMessageHandler = to4.b(ChatCallingMessageHandlerFactory.create(SdkComponentImpl.callsObserverProvider(this.sdkComponent), SdkComponentImpl.analyticsProvider(this.sdkComponent), ProfileComponent.callingMessageObserverProvider(this.chatScopeDeps), ProfileComponent.callsRingerProvider(this.chatScopeDeps), AuthorizedComponent.callsStateProvider(this.authorizedComponent), this.chatCallController, SdkComponentImpl.mainHandlerProvider(this.sdkComponent), SdkComponentImpl.experimentConfigProvider(this.sdkComponent)));
            // Assigned last. No other factory within initialize takes the miniapp controller, so
            // its position does not constrain the lines above.
            this.chatMiniappController = to4.b(ChatMiniappControllerFactory.create(ProfileComponent.chatActionsProvider(this.chatScopeDeps), ProfileComponent.messengerCacheProvider(this.chatScopeDeps), this.chatContext, SdkComponentImpl.dispatchersProvider(this.sdkComponent)));
        }
    }

}
