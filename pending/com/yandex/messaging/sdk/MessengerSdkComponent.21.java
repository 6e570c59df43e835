/*
 * Wires together the messenger SDK's objects. Nested component implementations hand out
 * ready-built collaborators, and nested builders gather the runtime inputs each component needs.
 * ChatComponentImpl serves everything tied to one chat. It keeps that chat plus references to the
 * SDK-wide, profile and authorized components, and reaches their shared objects through static
 * accessor methods on those classes followed by get(). Each builder receives its inputs through
 * null-rejecting setters, checks in build() that every required input was set, and only then
 * creates a new implementation carrying the shared SDK component.
 */
package com.yandex.messaging.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import com.squareup.moshi.Moshi;
import com.yandex.alicekit.core.permissions.PermissionManager;
import com.yandex.messaging.ChatRequest;
import com.yandex.messaging.MessengerEnvironment;
import com.yandex.messaging.analytics.msgsent.MessageSentReporter;
import com.yandex.messaging.chat.attachments.YaDiskAttachmentsUploader;
import com.yandex.messaging.domain.chat.ChatOrganizationController;
import com.yandex.messaging.domain.miniapp.ChatMiniappController;
import com.yandex.messaging.domain.personal.mentions.PersonalMentionsRepository;
import com.yandex.messaging.domain.poll.PollMessageVoteController;
import com.yandex.messaging.domain.reactions.ReactionsSender;
import com.yandex.messaging.internal.authorized.ChangeChatMemberErrorsObservable;
import com.yandex.messaging.internal.authorized.FilesDownloaderWrapper;
import com.yandex.messaging.internal.authorized.chat.ChatMembersController;
import com.yandex.messaging.internal.authorized.chat.ChatMetadataController;
import com.yandex.messaging.internal.authorized.chat.ChatOutgoingMessageHandler;
import com.yandex.messaging.internal.authorized.chat.ChatParticipantsApiController;
import com.yandex.messaging.internal.authorized.chat.ChatSpamMarker;
import com.yandex.messaging.internal.authorized.chat.ChatTimelineController;
import com.yandex.messaging.internal.authorized.chat.DescriptionController;
import com.yandex.messaging.internal.authorized.chat.InviteHashController;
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
import com.yandex.messaging.internal.net.AuthorizedApiCalls;
import com.yandex.messaging.internal.storage.CacheObserver;
import com.yandex.messaging.internal.storage.MessengerCacheStorage;
import com.yandex.messaging.internal.translator.TranslationController;
import unnamed.AnalyticsReporter;
import unnamed.AppSettingsStore;
import unnamed.AuthorizedSession;
import unnamed.AuthorizedUserSource;
import unnamed.ChatAccessLevel;
import unnamed.ChatActionsController;
import unnamed.ChatAnalyticsLogger;
import unnamed.ChatAnalyticsTracker;
import unnamed.ChatApiDataParser;
import unnamed.ChatApiDataParserFactory;
import unnamed.ChatBackgroundLoader;
import unnamed.ChatBlockController;
import unnamed.ChatCacheAccessor;
import unnamed.ChatCallsObserver;
import unnamed.ChatComponent;
import unnamed.ChatCreateArgs;
import unnamed.ChatCreateComponent;
import unnamed.ChatDataReader;
import unnamed.ChatDeleteController;
import unnamed.ChatDraftsStore;
import unnamed.ChatExporter;
import unnamed.ChatExporterFactory;
import unnamed.ChatHeaderController;
import unnamed.ChatHistoryLoader;
import unnamed.ChatInfoModule;
import unnamed.ChatInfoReader;
import unnamed.ChatJoinController;
import unnamed.ChatMediaController;
import unnamed.ChatMemberErrorsHandler;
import unnamed.ChatMembersEditor;
import unnamed.ChatMembersObserver;
import unnamed.ChatMessagesCleaner;
import unnamed.ChatMessagesIndex;
import unnamed.ChatMessagesSearcher;
import unnamed.ChatMuteController;
import unnamed.ChatNameLoader;
import unnamed.ChatNamesModule;
import unnamed.ChatNotificationState;
import unnamed.ChatPinController;
import unnamed.ChatPinnedMessageController;
import unnamed.ChatReadMarker;
import unnamed.ChatRecentReactions;
import unnamed.ChatReportSender;
import unnamed.ChatRightsResolver;
import unnamed.ChatRolesController;
import unnamed.ChatScrollState;
import unnamed.ChatSearchSuggestions;
import unnamed.ChatSettingsController;
import unnamed.ChatSettingsControllerFactory;
import unnamed.ChatShareLinkBuilder;
import unnamed.ChatSoundController;
import unnamed.ChatSubscriptionController;
import unnamed.ChatTypingController;
import unnamed.ChatUnreadCounter;
import unnamed.DiskChatController;
import unnamed.ExperimentConfig;
import unnamed.Lazies;
import unnamed.MessageEditController;
import unnamed.MessageForwarder;
import unnamed.MessageLocalIdGenerator;
import unnamed.MessageReactionsLoader;
import unnamed.MessageSendingQueue;
import unnamed.NotificationChannels;
import unnamed.NotificationGroupController;
import unnamed.NotificationIntentFactory;
import unnamed.NotificationMessageFormatter;
import unnamed.NotificationSoundSource;
import unnamed.NotificationStyleFactory;
import unnamed.OutgoingMessageIdGenerator;
import unnamed.OutgoingMessageQueue;
import unnamed.PersistentChat;
import unnamed.PollOption;
import unnamed.PollSettings;
import unnamed.PollSource;
import unnamed.Preconditions;
import unnamed.ProfilePreferences;
import unnamed.Provider;
import unnamed.ShareUrlEncoder;
import unnamed.ThreadsController;
import unnamed.UserStatusObserver;
import unnamed.UserStatusSource;
import unnamed.UserStatusUpdater;

/**
 * Container for the component implementations and builders. Every one of them is handed the same
 * SdkComponentImpl through its constructor, so they all draw SDK-wide objects from one place.
 */
public final class MessengerSdkComponent {

    // Chat-scoped component: scoped objects come from providers, the rest is created on each call.
    private static final class ChatComponentImpl implements ChatComponent {
        /**
         * Each provider field backs one accessor below, and the accessor just calls get() on it.
         * Whether two calls return the same instance is decided by the provider bound to the
         * field, not by this class.
         */
        private Provider<NotificationAvatarLoader> notificationAvatarLoaderProvider;
        private Provider<ChatHistoryLoader> historyLoaderProvider;
        private Provider<NotificationMessageFormatter> notificationFormatterProvider;
        private Provider<ChatMediaController> mediaControllerProvider;
        private Provider<NotificationGroupController> notificationGroupProvider;
        private Provider<ChatPinnedMessageController> pinnedMessageControllerProvider;
        private Provider<DeepSyncChatNotificationController> deepSyncNotificationControllerProvider;
        private Provider<ChatNameLoader> nameLoaderProvider;
        private Provider<ChatNotificationPublisher> notificationPublisherProvider;
        private Provider<ChatSearchSuggestions> searchSuggestionsProvider;
        private Provider<com.yandex.messaging.internal.authorized.chat.ChatHistoryObserver> historyObserverProvider;
        private Provider<ChatDeleteController> deleteControllerProvider;
        private Provider<com.yandex.messaging.internal.authorized.chat.ChatTimelineUpdater> timelineUpdaterProvider;
        private Provider<ChatRecentReactions> recentReactionsProvider;
        private Provider<ChatUnreadCounter> unreadCounterProvider;
        private Provider<MessageEditController> messageEditControllerProvider;
        private Provider<com.yandex.messaging.internal.authorized.chat.ChatUnreadController> unreadControllerProvider;
        private Provider<ChatRequest> chatRequestProvider;
        private Provider<ChatMessagesIndex> messagesIndexProvider;
        private Provider<ChatTypingController> typingControllerProvider;
        private Provider<ReactionsSender> reactionsSenderProvider;
        private Provider<PersonalMentionsRepository> personalMentionsRepositoryProvider;
        private Provider<PollMessageVoteController> pollVoteControllerProvider;
        private Provider<ChatCallsObserver> callsObserverProvider;
        private Provider<MessageReactionsLoader> reactionsLoaderProvider;
        private Provider<TranslationController> translationControllerProvider;
        private Provider<ClearChatHistoryController> clearChatHistoryControllerProvider;
        private Provider<ThreadsController> threadsControllerProvider;
        private Provider<OutgoingMessageQueue> outgoingMessageQueueProvider;
        private Provider<ChatMembersObserver> membersObserverProvider;
        private Provider<ChatBackgroundLoader> backgroundLoaderProvider;
        private Provider<ChatMemberErrorsHandler> memberErrorsHandlerProvider;
        private Provider<ChatReadMarker> readMarkerProvider;
        private Provider<ChatMessagesCleaner> messagesCleanerProvider;
        private Provider<ChatOrganizationController> organizationControllerProvider;
        private Provider<ChatRolesController> rolesControllerProvider;
        private Provider<DiskChatController> diskControllerProvider;
        private Provider<ChatMembersController> membersControllerProvider;
        private Provider<ChatCallingMessageHandler> callingMessageHandlerProvider;
        private Provider<ChatAccessLevel> accessLevelProvider;
        private Provider<ChatMiniappController> miniappControllerProvider;
        private Provider<ChatActionsController> actionsControllerProvider;
        private Provider<ChatPinController> pinControllerProvider;
        private Provider<com.yandex.messaging.internal.authorized.chat.ChatReadStateController> readStateControllerProvider;
        private Provider<UserStatusObserver> userStatusObserverProvider;
        private Provider<YaDiskAttachmentsUploader> yaDiskUploaderProvider;
        private Provider<UserStatusSource> userStatusSourceProvider;
        private Provider<UserStatusUpdater> userStatusUpdaterProvider;
        private Provider<MessageLocalIdGenerator> localIdGeneratorProvider;
        private Provider<ChatDraftsStore> draftsStoreProvider;
        private Provider<PersistentChat> chatProvider;
        private Provider<MessageForwarder> messageForwarderProvider;
        private Provider<ChatDataReader> dataReaderProvider;
        private Provider<ChatHeaderController> headerControllerProvider;
        private Provider<ChatMuteController> muteControllerProvider;
        private Provider<ChatTimelineController> timelineControllerProvider;
        private Provider<MessageSearchController> messageSearchControllerProvider;
        private Provider<NameController> nameControllerProvider;
        private Provider timelineSourceProvider;
        private Provider<ChatSpamMarker> spamMarkerProvider;
        private Provider<com.yandex.messaging.internal.authorized.chat.TimelineMessagesSource> timelineMessagesSourceProvider;
        private Provider<ChatMetadataController> metadataControllerProvider;
        private Provider<MessageSentReporter> messageSentReporterProvider;
        private Provider<ChatAnalyticsLogger> analyticsLoggerProvider;
        private Provider<NotificationTimeoutAfterCompat> notificationTimeoutProvider;
        private Provider<ChatAnalyticsTracker> analyticsTrackerProvider;
        private Provider<ChatBlockController> blockControllerProvider;
        private Provider<NameReader> nameReaderProvider;
        private Provider chatStateProvider;
        private Provider<ChatNotificationState> notificationStateProvider;
        private Provider chatEventsProvider;
        private Provider<ChatScrollState> scrollStateProvider;
        private Provider<NotificationIntentFactory> notificationIntentFactoryProvider;
        private Provider<com.yandex.messaging.internal.authorized.chat.calls.ChatCallsController> callsControllerProvider;
        private Provider<ChatNotificationBuilder> notificationBuilderProvider;
        private Provider<ChatJoinController> joinControllerProvider;
        private Provider<NotificationStyleFactory> notificationStyleFactoryProvider;
        private Provider<ReducedMessageLoader> reducedMessageLoaderProvider;
        private Provider<NotificationChannels> notificationChannelsProvider;
        private Provider<ReducedMessageLoadScheduler> reducedMessageLoadSchedulerProvider;
        private Provider<com.yandex.messaging.internal.authorized.chat.notifications.NotificationPresenter.Factory> notificationPresenterFactoryProvider;
        private Provider<ReducedForwardLoadScheduler> reducedForwardLoadSchedulerProvider;
        private Provider<ChatSubscriptionController> subscriptionControllerProvider;
        private Provider<ReducedMessageConsumer> reducedMessageConsumerProvider;
        private Provider<NotificationMessagesProvider> notificationMessagesProvider;
        private Provider<ReducedMessageRefresher> reducedMessageRefresherProvider;
        private Provider<NotificationSoundSource> notificationSoundSourceProvider;
        private Provider<ChatParticipantsApiController> participantsApiControllerProvider;
        /**
         * The parent components this chat component draws from. The SDK component supplies the
         * looper, Moshi, context, experiment config and analytics; the profile component supplies
         * the database, cache storage and cache observer; the authorized component supplies API
         * calls, the session and uploaders. All are final, so a chat component stays tied to one
         * set of parents for its whole life.
         */
        private final SdkComponentImpl sdkComponent;
        private final ProfileComponentImpl profileComponent;
        private final AuthorizedComponentImpl authorizedComponent;
        /**
         * The chat that every object built by this class is bound to. It is passed directly into
         * each constructor rather than read from a provider.
         */
        private final PersistentChat chat;

        @Override
        public ChatCallingMessageHandler callingMessageHandler() {
            return callingMessageHandlerProvider.get();
        }

        @Override
        public ChatMembersObserver membersObserver() {
            return membersObserverProvider.get();
        }

        @Override
        public MessengerCacheStorage cacheStorage() {
            // Cache storage belongs to the profile component. dataReader(), cacheAccessor(),
            // infoReader() and outgoingMessageHandler() read it from the same profile provider, so
            // all of them go through one source. The cast narrows get()'s result to the declared
            // return type.
            return (MessengerCacheStorage) ProfileComponentImpl.cacheStorageProvider(profileComponent).get();
        }

        @Override
        public ChatPinController pinController() {
            return pinControllerProvider.get();
        }

        /**
         * Unlike its neighbours this method overrides nothing. It builds a NameReader from
         * ChatNamesModule.provide applied to the SDK context, the chat, the profile database and
         * chatsRepository(). Because it constructs on each call, a caller that needs one
         * consistent reader should keep the object it receives.
         */
        public NameReader nameReader() {
            return new NameReader(ChatNamesModule.provide(SdkComponentImpl.contextProvider(sdkComponent)), chat,
                    (com.yandex.messaging.internal.storage.AppDatabase) ProfileComponentImpl.databaseProvider(profileComponent).get(),
                    chatsRepository());
        }

        @Override
        public ChatPinnedMessageController pinnedMessageController() {
            return pinnedMessageControllerProvider.get();
        }

        @Override
        public ClearChatHistoryController clearChatHistoryController() {
            return clearChatHistoryControllerProvider.get();
        }

        @Override
        public ChatSubscriptionController subscriptionController() {
            return subscriptionControllerProvider.get();
        }

        @Override
        public ChatRecentReactions recentReactions() {
            return recentReactionsProvider.get();
        }

        @Override
        public ThreadsController threadsController() {
            return threadsControllerProvider.get();
        }

        @Override
        public ReducedMessageRefresher reducedMessageRefresher() {
            return reducedMessageRefresherProvider.get();
        }

        @Override
        public com.yandex.messaging.internal.authorized.EditChatCallFactory editChatCallFactory() {
            // The factory gets a freshly built cacheAccessor(), the session's API calls and the
            // editChatDependency of the authorized component. No factory is kept between calls.
            return new com.yandex.messaging.internal.authorized.EditChatCallFactory(chat, cacheAccessor(),
                    (AuthorizedApiCalls) AuthorizedComponentImpl.apiCallsProvider(authorizedComponent).get(),
                    AuthorizedComponentImpl.editChatDependency(authorizedComponent));
        }

        @Override
        public TranslationController translationController() {
            return translationControllerProvider.get();
        }

        @Override
        public ChatMessagesCleaner messagesCleaner() {
            return messagesCleanerProvider.get();
        }

        @Override
        public ChatSettingsController settingsController() {
            // Construction is delegated to ChatSettingsControllerFactory. dataReader() is called
            // inside this expression, so each settings controller carries its own ChatDataReader
            // instead of sharing one with other callers.
            return ChatSettingsControllerFactory.create(chat, authorizedComponent.chatsController(), dataReader(),
                    (ProfilePreferences) ProfileComponentImpl.preferencesProvider(profileComponent).get(),
                    (AnalyticsReporter) SdkComponentImpl.analyticsProvider(sdkComponent).get());
        }

        @Override
        public ChatMembersEditor membersEditor() {
            // Mixes scoped and per-call pieces. The members observer and member-errors handler
            // come from this component's providers; the errors observable and database from the
            // profile; the looper and analytics from the SDK; and API calls from the authorized
            // component. The looper is fetched immediately here, whereas messageObserver()
            // receives it wrapped by Lazies.lazy.
            return new ChatMembersEditor(membersObserverProvider.get(),
                    (ChangeChatMemberErrorsObservable) ProfileComponentImpl.memberErrorsObservableProvider(profileComponent).get(),
                    (Looper) SdkComponentImpl.looperProvider(sdkComponent).get(),
                    (com.yandex.messaging.internal.storage.AppDatabase) ProfileComponentImpl.databaseProvider(profileComponent).get(), chat,
                    (AuthorizedApiCalls) AuthorizedComponentImpl.apiCallsProvider(authorizedComponent).get(),
                    memberErrorsHandlerProvider.get(), (AnalyticsReporter) SdkComponentImpl.analyticsProvider(sdkComponent).get());
        }

        @Override
        public ChatApiDataParser apiDataParser() {
            // The parser links this chat to the authorized chats controller and uses the SDK-wide
            // Moshi instance and analytics reporter. A new parser results each time the method
            // runs.
            return ChatApiDataParserFactory.create(chat, authorizedComponent.chatsController(),
                    (Moshi) SdkComponentImpl.moshiProvider(sdkComponent).get(),
                    (AnalyticsReporter) SdkComponentImpl.analyticsProvider(sdkComponent).get());
        }

        @Override
        public MessageReactionsLoader reactionsLoader() {
            return reactionsLoaderProvider.get();
        }

        @Override
        public ChatShareLinkBuilder shareLinkBuilder() {
            // A link builder needs only the chat, the profile's MessengerEnvironment and a
            // ShareUrlEncoder. The encoder is created inline, so nothing is shared between
            // builders returned by separate calls.
            return new ChatShareLinkBuilder(chat,
                    (MessengerEnvironment) ProfileComponentImpl.environmentProvider(profileComponent).get(), new ShareUrlEncoder());
        }

        @Override
        public ChatMetadataController metadataController() {
            return metadataControllerProvider.get();
        }

        @Override
        public ChatMiniappController miniappController() {
            return miniappControllerProvider.get();
        }

        @Override
        public ChatSearchSuggestions searchSuggestions() {
            return searchSuggestionsProvider.get();
        }

        @Override
        public ChatParticipantsApiController participantsApiController() {
            return participantsApiControllerProvider.get();
        }

        @Override
        public DeepSyncChatNotificationController deepSyncNotificationController() {
            return deepSyncNotificationControllerProvider.get();
        }

        @Override
        public ChatRightsResolver rightsResolver() {
            // Pairs the authorized-user source with a newly built infoReader(). No resolver is
            // cached, so each caller gets a resolver whose inputs are obtained at the moment of
            // the call.
            return new ChatRightsResolver(
                    (AuthorizedUserSource) AuthorizedComponentImpl.authorizedUserProvider(authorizedComponent).get(),
                    infoReader());
        }

        @Override
        public MessageSearchController messageSearchController() {
            return messageSearchControllerProvider.get();
        }

        @Override
        public ChatJoinController joinController() {
            return joinControllerProvider.get();
        }

        @Override
        public FilesDownloaderWrapper filesDownloader() {
            // The files downloader is owned by the authorized component. Every chat component of
            // one authorized component therefore obtains it from the same provider.
            return (FilesDownloaderWrapper) AuthorizedComponentImpl.filesDownloaderProvider(authorizedComponent).get();
        }

        @Override
        public ChatReportSender reportSender() {
            // Like editChatCallFactory(), the report sender receives its own fresh cacheAccessor()
            // together with the authorized API calls.
            return new ChatReportSender(chat, cacheAccessor(),
                    (AuthorizedApiCalls) AuthorizedComponentImpl.apiCallsProvider(authorizedComponent).get());
        }

        @Override
        public ChatDataReader dataReader() {
            // ChatDataReader is rebuilt on every call. settingsController(), messagesSearcher(),
            // messageObserver() and exporter() all call this method, so each of them holds a
            // distinct reader over the shared database, cache storage and Moshi.
            return new ChatDataReader(chat,
                    (com.yandex.messaging.internal.storage.AppDatabase) ProfileComponentImpl.databaseProvider(profileComponent).get(),
                    (MessengerCacheStorage) ProfileComponentImpl.cacheStorageProvider(profileComponent).get(),
                    (Moshi) SdkComponentImpl.moshiProvider(sdkComponent).get());
        }

        @Override
        public ReactionsSender reactionsSender() {
            return reactionsSenderProvider.get();
        }

        @Override
        public PersistentChat chat() {
            // Returns the stored reference itself. This is the same chat object that all per-call
            // constructions in this class receive.
            return chat;
        }

        @Override
        public OutgoingMessageQueue outgoingMessageQueue() {
            return outgoingMessageQueueProvider.get();
        }

        @Override
        public AuthorizedSession session() {
            // The session is looked up through the authorized component's provider on each call
            // instead of being held in a field here.
            return (AuthorizedSession) AuthorizedComponentImpl.sessionProvider(authorizedComponent).get();
        }

        @Override
        public com.yandex.messaging.internal.authorized.chat.ChatReadStateController readStateController() {
            return readStateControllerProvider.get();
        }

        @Override
        public ChatReadMarker readMarker() {
            return readMarkerProvider.get();
        }

        @Override
        public MessageEditController messageEditController() {
            return messageEditControllerProvider.get();
        }

        @Override
        public ChatBlockController blockController() {
            return blockControllerProvider.get();
        }

        @Override
        public ChatSoundController soundController() {
            // Combines the chat with the profile's AppSettingsStore. A new sound controller is
            // produced on every call.
            return new ChatSoundController(chat,
                    (AppSettingsStore) ProfileComponentImpl.settingsStoreProvider(profileComponent).get());
        }

        @Override
        public com.yandex.messaging.internal.authorized.chat.ChatTimelineBridge timelineBridge() {
            // The bridge is new on each call, but both of its parts come from the same providers
            // that timelineController() and timelineMessagesSource() read. Bridges from separate
            // calls therefore wrap whatever those providers return.
            return new com.yandex.messaging.internal.authorized.chat.ChatTimelineBridge(timelineControllerProvider.get(),
                    timelineMessagesSourceProvider.get());
        }

        @Override
        public ChatHeaderController headerController() {
            return headerControllerProvider.get();
        }

        @Override
        public ChatCacheAccessor cacheAccessor() {
            // Accessor over the profile database and cache storage for this chat.
            // editChatCallFactory() and reportSender() each call it, so each gets a separate
            // accessor.
            return new ChatCacheAccessor(chat,
                    (com.yandex.messaging.internal.storage.AppDatabase) ProfileComponentImpl.databaseProvider(profileComponent).get(),
                    (MessengerCacheStorage) ProfileComponentImpl.cacheStorageProvider(profileComponent).get());
        }

        @Override
        public ChatMediaController mediaController() {
            return mediaControllerProvider.get();
        }

        @Override
        public ChatOrganizationController organizationController() {
            return organizationControllerProvider.get();
        }

        @Override
        public ChatMembersController membersController() {
            return membersControllerProvider.get();
        }

        @Override
        public ChatInfoReader infoReader() {
            // Built from the chat, the profile database and cache storage, and
            // ChatInfoModule.provide for the SDK context. rightsResolver(), messagesSearcher() and
            // exporter() call it in turn, so they never share one reader.
            return new ChatInfoReader(chat,
                    (com.yandex.messaging.internal.storage.AppDatabase) ProfileComponentImpl.databaseProvider(profileComponent).get(),
                    (MessengerCacheStorage) ProfileComponentImpl.cacheStorageProvider(profileComponent).get(),
                    ChatInfoModule.provide(SdkComponentImpl.contextProvider(sdkComponent)));
        }

        @Override
        public InviteHashController inviteHashController() {
            // Combines the chat with the profile cache observer and chatRightsChecker(). The
            // controller is not retained here.
            return new InviteHashController(chat,
                    (CacheObserver) ProfileComponentImpl.cacheObserverProvider(profileComponent).get(), chatRightsChecker());
        }

        @Override
        public ChatSpamMarker spamMarker() {
            return spamMarkerProvider.get();
        }

        @Override
        public ChatRolesController rolesController() {
            return rolesControllerProvider.get();
        }

        @Override
        public ChatMessagesSearcher messagesSearcher() {
            // The messages index comes from its provider, shared with messagesIndex(). The info
            // and data readers are freshly built for this searcher alone.
            return new ChatMessagesSearcher(authorizedComponent.chatsController(), infoReader(), dataReader(),
                    messagesIndexProvider.get());
        }

        @Override
        public ChatAnalyticsLogger analyticsLogger() {
            // The reporter and profile id are read now, but the analytics session is passed as its
            // provider. The logger can therefore read the session value itself whenever it needs
            // it, rather than holding one fixed at construction.
            return new ChatAnalyticsLogger((AnalyticsReporter) SdkComponentImpl.analyticsProvider(sdkComponent).get(),
                    AuthorizedComponentImpl.analyticsSessionProvider(authorizedComponent), chat,
                    ProfileComponentImpl.profileId(profileComponent));
        }

        @Override
        public TranslationController messageTranslationController() {
            // Reads the same provider as translationController(), so the two accessors cannot
            // point at differently configured sources.
            return translationControllerProvider.get();
        }

        @Override
        public com.yandex.messaging.internal.authorized.chat.ChatUnreadController unreadController() {
            return unreadControllerProvider.get();
        }

        @Override
        public ChatHistoryLoader historyLoader() {
            return historyLoaderProvider.get();
        }

        @Override
        public NameController nameController() {
            // Takes the same inputs as nameReader() plus the profile cache observer. Like
            // nameReader(), it constructs a new instance on each call.
            return new NameController(ChatNamesModule.provide(SdkComponentImpl.contextProvider(sdkComponent)), chat,
                    (com.yandex.messaging.internal.storage.AppDatabase) ProfileComponentImpl.databaseProvider(profileComponent).get(),
                    (CacheObserver) ProfileComponentImpl.cacheObserverProvider(profileComponent).get(), chatsRepository());
        }

        @Override
        public ChatTimelineController timelineController() {
            return timelineControllerProvider.get();
        }

        @Override
        public PersonalMentionsRepository personalMentionsRepository() {
            return personalMentionsRepositoryProvider.get();
        }

        @Override
        public ChatBackgroundLoader backgroundLoader() {
            return backgroundLoaderProvider.get();
        }

        @Override
        public ChatActionsController actionsController() {
            return actionsControllerProvider.get();
        }

        @Override
        public ChatNotificationPublisher notificationPublisher() {
            return notificationPublisherProvider.get();
        }

        @Override
        public com.yandex.messaging.internal.authorized.chat.TimelineMessagesSource timelineMessagesSource() {
            return timelineMessagesSourceProvider.get();
        }

        @Override
        public ChatMuteController muteController() {
            return muteControllerProvider.get();
        }

        @Override
        public ChatMessagesIndex messagesIndex() {
            return messagesIndexProvider.get();
        }

        @Override
        public com.yandex.messaging.internal.authorized.chat.ChatMessageObserver messageObserver() {
            // ChatMessageObserverFactory receives the SDK looper wrapped by Lazies.lazy instead of
            // the looper itself. It also receives a new dataReader(), the scoped timeline
            // controller and messageObserverSource().
            return com.yandex.messaging.internal.authorized.chat.ChatMessageObserverFactory.create(
                    Lazies.lazy(SdkComponentImpl.looperProvider(sdkComponent)), dataReader(), timelineControllerProvider.get(),
                    messageObserverSource());
        }

        @Override
        public ChatDeleteController deleteController() {
            return deleteControllerProvider.get();
        }

        @Override
        public com.yandex.messaging.internal.authorized.chat.ChatHistoryObserver historyObserver() {
            return historyObserverProvider.get();
        }

        @Override
        public DiskChatController diskController() {
            return diskControllerProvider.get();
        }

        @Override
        public ChatTimelineController chatTimelineController() {
            // The same provider as timelineController(). Both method names lead to one timeline
            // controller source.
            return timelineControllerProvider.get();
        }

        @Override
        public PollMessageVoteController pollVoteController() {
            return pollVoteControllerProvider.get();
        }

        @Override
        public DescriptionController descriptionController() {
            // Combines the chat with chatInfoUpdater() and the profile cache observer. Each call
            // produces a separate DescriptionController.
            return new DescriptionController(chat, chatInfoUpdater(),
                    (CacheObserver) ProfileComponentImpl.cacheObserverProvider(profileComponent).get());
        }

        @Override
        public ChatExporter exporter() {
            // ChatExporterFactory assembles the exporter from new info and data readers, the
            // authorized chats controller and the profile database.
            return ChatExporterFactory.create(infoReader(), dataReader(), authorizedComponent.chatsController(),
                    (com.yandex.messaging.internal.storage.AppDatabase) ProfileComponentImpl.databaseProvider(profileComponent).get());
        }

        @Override
        public ChatOutgoingMessageHandler outgoingMessageHandler() {
            // The widest wiring in this class. SDK objects (looper, experiment config,
            // ChatNamesModule output), profile objects (cache storage, database, outgoing message
            // id generator, sent-message analytics), the session's sending queue and this
            // component's scoped timeline controller, status updater and local id generator are
            // all resolved now. The file uploader, message sender, API calls and disk uploader are
            // passed through Lazies.lazy instead of being resolved here. Each cast narrows a
            // provider result to the parameter type the factory expects.
            return com.yandex.messaging.internal.authorized.chat.ChatOutgoingMessageHandlerFactory.create(
                    (Looper) SdkComponentImpl.looperProvider(sdkComponent).get(), chat,
                    (MessengerCacheStorage) ProfileComponentImpl.cacheStorageProvider(profileComponent).get(),
                    (com.yandex.messaging.internal.storage.AppDatabase) ProfileComponentImpl.databaseProvider(profileComponent).get(),
                    (OutgoingMessageIdGenerator) ProfileComponentImpl.messageIdGeneratorProvider(profileComponent).get(),
                    Lazies.lazy(AuthorizedComponentImpl.fileUploaderProvider(authorizedComponent)), outgoingDependency(),
                    (MessageSendingQueue) AuthorizedComponentImpl.sendingQueueProvider(authorizedComponent).get(),
                    messageSentReporter(), timelineControllerProvider.get(), chatActivationProcessor(),
                    (com.yandex.messaging.analytics.msgsent.MessageSentAnalytics) ProfileComponentImpl.messageSentAnalyticsProvider(profileComponent).get(),
                    Lazies.lazy(AuthorizedComponentImpl.messageSenderProvider(authorizedComponent)),
                    (ExperimentConfig) SdkComponentImpl.experimentConfigProvider(sdkComponent).get(),
                    ChatNamesModule.provide(SdkComponentImpl.contextProvider(sdkComponent)),
                    Lazies.lazy(AuthorizedComponentImpl.apiCallsProvider(authorizedComponent)), Lazies.lazy(yaDiskUploaderProvider),
                    userStatusUpdaterProvider.get(), userStatusSource(), localIdGeneratorProvider.get());
        }

        @Override
        public com.yandex.messaging.internal.authorized.chat.calls.ChatCallsController callsController() {
            return callsControllerProvider.get();
        }

        @Override
        public ChatNameLoader nameLoader() {
            return nameLoaderProvider.get();
        }

        @Override
        public MessageForwarder messageForwarder() {
            return messageForwarderProvider.get();
        }
    }

    /**
     * Takes nothing beyond the SDK component. Each build() call returns a new
     * VideoPlayerComponentImpl bound to that same SDK component.
     */
    private static final class VideoPlayerComponentBuilder implements com.yandex.messaging.video.VideoPlayerComponent.Builder {
        private final SdkComponentImpl sdkComponent;

        private VideoPlayerComponentBuilder(SdkComponentImpl sdkComponent) {
            this.sdkComponent = sdkComponent;
        }

        @Override
        public com.yandex.messaging.video.VideoPlayerComponent build() {
            return new VideoPlayerComponentImpl(sdkComponent);
        }
    }

    /**
     * Collects the one activity the activity component needs. The setter may be called repeatedly
     * before build(); each call overwrites the previous value, so the last non-null argument wins.
     */
    private static final class ActivityComponentBuilder implements com.yandex.messaging.sdk.SdkComponent.ActivityComponent.Builder {
        /**
         * Stays null until activity() is called, which is exactly the state build() checks for.
         */
        private androidx.appcompat.app.c activity;
        private final SdkComponentImpl sdkComponent;

        private ActivityComponentBuilder(SdkComponentImpl sdkComponent) {
            this.sdkComponent = sdkComponent;
        }

        @Override
        public ActivityComponentBuilder activity(androidx.appcompat.app.c activity) {
            // checkNotNull rejects a null argument at once. build() therefore only has to catch
            // the case where the setter was never called.
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public com.yandex.messaging.sdk.SdkComponent.ActivityComponent build() {
            // Example: a new builder followed directly by build() fails at this check. After
            // activity(a), build() instead returns an ActivityComponentImpl bound to a and the
            // shared SDK component.
            Preconditions.checkBuilderRequirement(activity, androidx.appcompat.app.c.class);
            return new ActivityComponentImpl(sdkComponent, activity);
        }
    }

    /**
     * Requires an activity, an arguments bundle and a saved-state bundle. All three are stored
     * through null-rejecting setters and checked again in build().
     */
    private static final class AuthComponentBuilder implements com.yandex.messaging.sdk.AuthComponent.Builder {
        private Activity activity;
        private Bundle arguments;
        /**
         * This bundle must be supplied and non-null: its setter rejects null and build() requires
         * it to have been set. A caller with no saved state cannot build this component.
         */
        private Bundle savedInstanceState;
        private final SdkComponentImpl sdkComponent;

        private AuthComponentBuilder(SdkComponentImpl sdkComponent) {
            this.sdkComponent = sdkComponent;
        }

        @Override
        public AuthComponentBuilder activity(Activity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public AuthComponentBuilder arguments(Bundle bundle) {
            arguments = Preconditions.checkNotNull(bundle);
            return this;
        }

        @Override
        public com.yandex.messaging.sdk.AuthComponent build() {
            // The checks run in field order, and the first missing value stops the build. For
            // example, with activity and arguments set but savedInstanceState never set, the first
            // two checks pass and the third fails, so no AuthComponentImpl is created.
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            Preconditions.checkBuilderRequirement(arguments, Bundle.class);
            Preconditions.checkBuilderRequirement(savedInstanceState, Bundle.class);
            return new AuthComponentImpl(sdkComponent, activity, arguments, savedInstanceState);
        }

        /**
         * Setter order does not matter. This setter appears after build() in the class body but,
         * like the others, must be called before build().
         */
        @Override
        public AuthComponentBuilder savedInstanceState(Bundle bundle) {
            savedInstanceState = Preconditions.checkNotNull(bundle);
            return this;
        }
    }

    /**
     * Both parent components are fixed when the builder is created. build() needs no further input
     * and makes a new AudioComponentImpl on each call.
     */
    private static final class AudioComponentBuilder implements com.yandex.messaging.audio.AudioComponent.Builder {
        private final SdkComponentImpl sdkComponent;
        private final ProfileComponentImpl profileComponent;

        private AudioComponentBuilder(SdkComponentImpl sdkComponent, ProfileComponentImpl profileComponent) {
            this.sdkComponent = sdkComponent;
            this.profileComponent = profileComponent;
        }

        @Override
        public com.yandex.messaging.audio.AudioComponent build() {
            return new AudioComponentImpl(sdkComponent, profileComponent);
        }
    }

    /**
     * Needs an activity and the PollOption to show. Each is null-checked in its setter and
     * required again in build(), alongside the SDK and profile components fixed at construction.
     */
    private static final class PollOptionInfoComponentBuilder
            implements com.yandex.messaging.ui.polloptioninfo.PollOptionInfoComponent.Builder {
        private Activity activity;
        private PollOption pollOption;
        private final SdkComponentImpl sdkComponent;
        private final ProfileComponentImpl profileComponent;

        private PollOptionInfoComponentBuilder(SdkComponentImpl sdkComponent, ProfileComponentImpl profileComponent) {
            this.sdkComponent = sdkComponent;
            this.profileComponent = profileComponent;
        }

        @Override
        public PollOptionInfoComponentBuilder activity(Activity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public com.yandex.messaging.ui.polloptioninfo.PollOptionInfoComponent build() {
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            // Example: after activity(a) alone, build() passes the first check and fails here
            // because pollOption was never set.
            Preconditions.checkBuilderRequirement(pollOption, PollOption.class);
            return new PollOptionInfoComponentImpl(sdkComponent, profileComponent, activity, pollOption);
        }

        @Override
        public PollOptionInfoComponentBuilder pollOption(PollOption pollOption) {
            this.pollOption = Preconditions.checkNotNull(pollOption);
            return this;
        }
    }

    /**
     * Four inputs are required. Each is stored as given and passed, together with the SDK and
     * profile components, into one new PollInfoComponentImpl per build() call.
     */
    private static final class PollInfoComponentBuilder implements com.yandex.messaging.ui.pollinfo.PollInfoComponent.Builder {
        private Activity activity;
        private PermissionManager permissionManager;
        private PollSource pollSource;
        private PollSettings pollSettings;
        private final SdkComponentImpl sdkComponent;
        private final ProfileComponentImpl profileComponent;

        private PollInfoComponentBuilder(SdkComponentImpl sdkComponent, ProfileComponentImpl profileComponent) {
            this.sdkComponent = sdkComponent;
            this.profileComponent = profileComponent;
        }

        @Override
        public com.yandex.messaging.ui.pollinfo.PollInfoComponent build() {
            // All four checks must pass before construction. A partly filled builder never yields
            // a component, whichever setter was skipped.
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            Preconditions.checkBuilderRequirement(permissionManager, PermissionManager.class);
            Preconditions.checkBuilderRequirement(pollSource, PollSource.class);
            Preconditions.checkBuilderRequirement(pollSettings, PollSettings.class);
            return new PollInfoComponentImpl(sdkComponent, profileComponent, activity, permissionManager, pollSource,
                    pollSettings);
        }

        @Override
        public PollInfoComponentBuilder activity(Activity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public PollInfoComponentBuilder pollSettings(PollSettings pollSettings) {
            this.pollSettings = Preconditions.checkNotNull(pollSettings);
            return this;
        }

        @Override
        public PollInfoComponentBuilder pollSource(PollSource pollSource) {
            this.pollSource = Preconditions.checkNotNull(pollSource);
            return this;
        }

        @Override
        public PollInfoComponentBuilder permissionManager(PermissionManager manager) {
            // Like the other setters, a null manager fails immediately instead of surfacing later
            // in build().
            permissionManager = Preconditions.checkNotNull(manager);
            return this;
        }
    }

    /**
     * Gathers the host and ChatCreateArgs for the chat-creation component. The SDK and profile
     * components are supplied by the caller at construction.
     */
    private static final class ChatCreateComponentBuilder implements ChatCreateComponent.Builder {
        /**
         * Null until host() sets it.
         */
        private androidx.fragment.app.f host;
        private ChatCreateArgs createArgs;
        private final SdkComponentImpl sdkComponent;
        private final ProfileComponentImpl profileComponent;

        private ChatCreateComponentBuilder(SdkComponentImpl sdkComponent, ProfileComponentImpl profileComponent) {
            this.sdkComponent = sdkComponent;
            this.profileComponent = profileComponent;
        }

        @Override
        public ChatCreateComponentBuilder host(androidx.fragment.app.f host) {
            // A null host is rejected at once. The builder returns itself so the call can be
            // chained with later ones.
            this.host = Preconditions.checkNotNull(host);
            return this;
        }
    }
}
