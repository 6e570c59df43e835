/*
 * Assembles the objects one messaging profile needs: ProfileComponentImpl keeps per-profile
 * dependencies in a1c-typed fields and combines them with SDK-wide objects reached through its
 * SdkComponentImpl to build use cases, formatters, a network client and a socket connection. Every
 * create method constructs a new object on each call and reads its inputs through get() at that
 * moment, so nothing here is cached between calls. Larger builders call the smaller ones: building
 * a socket connection also builds a network client, and building a message preview formatter also
 * builds the attachment, file size and audio duration formatters. SDK-wide inputs always come from
 * static accessors on SdkComponentImpl that take the stored sdkComponent.
 */
package com.yandex.messaging.sdk;

import android.content.SharedPreferences;
import android.os.Looper;
import com.yandex.messaging.MessengerEnvironment;
import com.yandex.messaging.MessengerInitLogger;
import com.yandex.messaging.analytics.TimelineOpenLogger;
import com.yandex.messaging.analytics.msgsent.MessageSentReporter;
import com.yandex.messaging.analytics.startup.MessengerReadyLogger;
import com.yandex.messaging.calls.CrossAppOnlineChecker;
import com.yandex.messaging.calls.MultiAppCallVoting;
import com.yandex.messaging.data.PendingStarsStorage;
import com.yandex.messaging.domain.MetadataInteractor;
import com.yandex.messaging.domain.ProcessCloudMessageUseCase;
import com.yandex.messaging.domain.botrequest.SendBotRequestUseCase;
import com.yandex.messaging.domain.experiments.ExperimentsController;
import com.yandex.messaging.domain.search.ResolveBusinessItemUseCase;
import com.yandex.messaging.domain.statuses.MuteCallInfoUseCase;
import com.yandex.messaging.domain.unreadcount.GetUnreadCountFilteredUseCase;
import com.yandex.messaging.domain.unreadcount.GetUnreadCountUseCase;
import com.yandex.messaging.internal.ChatAdapter;
import com.yandex.messaging.internal.ChatSyncCoordinator;
import com.yandex.messaging.internal.GetChatInfoUseCase;
import com.yandex.messaging.internal.GetChatInfoWithErrorUseCase;
import com.yandex.messaging.internal.GetChatMessageCountUseCase;
import com.yandex.messaging.internal.GetChatNameUseCase;
import com.yandex.messaging.internal.GetConnectionStatusUseCase;
import com.yandex.messaging.internal.GetLastMessageUseCase;
import com.yandex.messaging.internal.GetMessageInfoFlowUseCase;
import com.yandex.messaging.internal.GetPersonalInfoUseCase;
import com.yandex.messaging.internal.GetUserInfoUseCase;
import com.yandex.messaging.internal.SpannableMessageObservable;
import com.yandex.messaging.internal.actions.Actions;
import com.yandex.messaging.internal.auth.AuthorizationObservable;
import com.yandex.messaging.internal.authorized.chat.ChatScopeBridge;
import com.yandex.messaging.internal.authorized.chat.notifications.NotificationPermissionChecker;
import com.yandex.messaging.internal.authorized.notifications.MessengerNotifications;
import com.yandex.messaging.internal.authorized.notifications.NotificationChannelHelper;
import com.yandex.messaging.internal.authorized.notifications.NotificationsDismisser;
import com.yandex.messaging.internal.authorized.sync.SyncManager;
import com.yandex.messaging.internal.avatar.AvatarCache;
import com.yandex.messaging.internal.avatar.AvatarCreator;
import com.yandex.messaging.internal.avatar.MessengerAvatarLoader;
import com.yandex.messaging.internal.calls.logs.CallLogsUploader;
import com.yandex.messaging.internal.chat.info.settings.domain.GetChatSettingsUseCase;
import com.yandex.messaging.internal.net.NetworkClient;
import com.yandex.messaging.internal.net.NetworkClientFactory;
import com.yandex.messaging.internal.net.RetryManager;
import com.yandex.messaging.internal.net.file.FileProgressObservable;
import com.yandex.messaging.internal.search.GlobalSearchRepository;
import com.yandex.messaging.internal.search.domain.AddGlobalSearchItemToRecents;
import com.yandex.messaging.internal.search.domain.GetRecentGlobalSearchResults;
import com.yandex.messaging.internal.storage.CacheObserver;
import com.yandex.messaging.internal.storage.MessengerCacheStorage;
import com.yandex.messaging.internal.storage.StorageComponent;
import com.yandex.messaging.internal.storage.StorageSettings;
import com.yandex.messaging.internal.translator.GetChatTranslationUseCase;
import com.yandex.messaging.internal.translator.GetTranslationStatusesUseCase;
import com.yandex.messaging.internal.urlpreview.GetUrlPreviewUseCase;
import com.yandex.messaging.internal.view.timeline.overlay.OverlayController;
import com.yandex.messaging.links.LinkHandler;
import com.yandex.messaging.markwon.MarkwonProvider;
import com.yandex.messaging.profile.ProfileComponent;
import com.yandex.messaging.telemost.TelemostController;
import com.yandex.messaging.telemost.TelemostStatusObserver;
import com.yandex.messaging.telemost.domain.OngoingMeetingInteractor;
import com.yandex.messaging.ui.onboarding.MessagingOnboardingStatusProvider;
import com.yandex.messaging.ui.onboarding.OnboardingPreferences;
import unnamed.AnalyticsReporter;
import unnamed.AppMetadataProvider;
import unnamed.ApplicationStateObserver;
import unnamed.AttachmentStrings;
import unnamed.AudioDurationFormatter;
import unnamed.AudioPlayerController;
import unnamed.AuthTokenSource;
import unnamed.CallsFeatureConfig;
import unnamed.CallsHistoryObservable;
import unnamed.CallsObservable;
import unnamed.ChatListObservable;
import unnamed.ChatListSorter;
import unnamed.ChatMembersObservable;
import unnamed.ChatMetadataObservable;
import unnamed.ChatMuteController;
import unnamed.ChatRestrictionChecker;
import unnamed.ChatRoleChecker;
import unnamed.ChatTimelineLoader;
import unnamed.ChatsRepository;
import unnamed.ContactsObservable;
import unnamed.ContactsSyncController;
import unnamed.ContextFactory;
import unnamed.DispatcherProvider;
import unnamed.DisplayUserObservable;
import unnamed.DraftsRepository;
import unnamed.EmojiRepository;
import unnamed.FileSizeFormatter;
import unnamed.ForwardController;
import unnamed.MessageDeliveryTracker;
import unnamed.MessageItemMapper;
import unnamed.MessagePreviewFormatter;
import unnamed.MessageReactionsRepository;
import unnamed.MessageViewModelFactory;
import unnamed.NetworkConfig;
import unnamed.NetworkStateMonitor;
import unnamed.NotificationsSettings;
import unnamed.OnboardingFeatureFlags;
import unnamed.OnlineStatusObservable;
import unnamed.OrganizationsObservable;
import unnamed.PersonalUserObservable;
import unnamed.PresenceObservable;
import unnamed.PrivacyApiCalls;
import unnamed.PrivacySettingsObservable;
import unnamed.ProfileInfoObservable;
import unnamed.ProfileRemovalCoroutineScope;
import unnamed.PushSubscriptionController;
import unnamed.PushTokenStorage;
import unnamed.ReactionsConfig;
import unnamed.ResourcesFactory;
import unnamed.SocketConnection;
import unnamed.SocketConnectionFactory;
import unnamed.StartupTracker;
import unnamed.StickerPacksRepository;
import unnamed.ThreadsObservable;
import unnamed.UserAgentFactory;
import unnamed.UserInfoRepository;
import unnamed.a1c;

/**
 * Outer final class that cannot be subclassed; everything shown is inside the nested profile
 * component.
 */
public final class MessagingSdk {

    /**
     * Private static nested class, so it holds no hidden reference to a MessagingSdk instance and
     * reaches SDK-wide objects only through the explicit sdkComponent field.
     */
    private static final class ProfileComponentImpl implements ProfileComponent {
        /**
         * Per-profile dependencies start here and run to sendBotRequestUseCase; each create method
         * calls get() on the fields it needs only when it runs, so the objects used are whatever
         * these fields supply at build time, not at construction.
         */
        private a1c<ChatScopeBridge> chatScopeBridge;
        private a1c<GetChatNameUseCase> chatNameUseCase;
        private a1c<EmojiRepository> emojiRepository;
        private a1c<ChatListSorter> chatListSorter;
        private a1c<OrganizationsObservable> organizationsObservable;
        private a1c<ChatMetadataObservable> chatMetadataObservable;
        private a1c<SyncManager> syncManager;
        private a1c<MessengerCacheStorage> messengerCacheStorage;
        private a1c<GetChatSettingsUseCase> getChatSettingsUseCase;
        private a1c<PrivacySettingsObservable> privacySettingsObservable;
        private a1c<SharedPreferences> sharedPreferences;
        private a1c<CacheObserver> cacheObserver;
        private a1c<OngoingMeetingInteractor> ongoingMeetingInteractor;
        private a1c<MessengerInitLogger> messengerInitLogger;
        private a1c<ResolveBusinessItemUseCase> resolveBusinessItemUseCase;
        private a1c<GlobalSearchRepository> globalSearchRepository;
        private a1c<AddGlobalSearchItemToRecents> addGlobalSearchItemToRecents;
        private a1c<GetRecentGlobalSearchResults> getRecentGlobalSearchResults;
        private a1c<NetworkConfig> networkConfig;
        private a1c<ProfileInfoObservable> profileInfoObservable;
        private a1c<ReactionsConfig> reactionsConfig;
        private a1c<NetworkStateMonitor> networkStateMonitor;
        private a1c<NotificationChannelHelper> notificationChannelHelper;
        private a1c<NotificationsSettings> notificationsSettings;
        private a1c<MessengerReadyLogger> messengerReadyLogger;
        private a1c<ContactsObservable> contactsObservable;
        private a1c<MessengerNotifications> messengerNotifications;
        /**
         * Named connectionStatusUseCase but typed GetConnectionStatusUseCase; the same short
         * naming is used for chatNameUseCase, chatInfoUseCase and userInfoUseCase.
         */
        private a1c<GetConnectionStatusUseCase> connectionStatusUseCase;
        private a1c<DraftsRepository> draftsRepository;
        private a1c<NotificationPermissionChecker> notificationPermissionChecker;
        private a1c<UserInfoRepository> userInfoRepository;
        private a1c<ExperimentsController> experimentsController;
        private a1c<RetryManager> retryManager;
        private a1c<MarkwonProvider.Factory> markwonFactory;
        private a1c<ChatsRepository> chatsRepository;
        /**
         * Holds the same type that createChatInfoUseCase builds; that method does not read this
         * field and instead makes its own GetChatInfoUseCase from chatInfoWithErrorUseCase.
         */
        private a1c<GetChatInfoUseCase> chatInfoUseCase;
        private a1c<AuthTokenSource> authTokenSource;
        private a1c<ChatRoleChecker> chatRoleChecker;
        /**
         * Profile identifier held as a String, supplied through get() like the object
         * dependencies.
         */
        private a1c<String> profileId;
        private a1c<StorageSettings> storageSettings;
        private a1c<ChatRestrictionChecker> chatRestrictionChecker;
        private a1c<CallsHistoryObservable> callsHistoryObservable;
        private a1c<OverlayController> overlayController;
        private a1c<ChatMembersObservable> chatMembersObservable;
        private a1c<ContactsSyncController> contactsSyncController;
        private a1c<CallLogsUploader> callLogsUploader;
        private a1c<ChatTimelineLoader> chatTimelineLoader;
        private a1c<MessengerEnvironment> messengerEnvironment;
        private a1c<unnamed.AvatarObservable> avatarObservable;
        private a1c<TelemostStatusObserver.Factory> telemostStatusObserverFactory;
        private a1c<CallsFeatureConfig> callsFeatureConfig;
        private a1c<ForwardController> forwardController;
        private a1c<PersonalUserObservable> personalUserObservable;
        private a1c<OnboardingPreferences.Factory> onboardingPreferencesFactory;
        private a1c<TelemostController> telemostController;
        private a1c<CallsObservable> callsObservable;
        private a1c<OnboardingFeatureFlags> onboardingFeatureFlags;
        private a1c<MessagingOnboardingStatusProvider> onboardingStatusProvider;
        private a1c<CrossAppOnlineChecker> crossAppOnlineChecker;
        private a1c<NotificationsDismisser> notificationsDismisser;
        private a1c<StickerPacksRepository> stickerPacksRepository;
        private a1c<ChatListObservable> chatListObservable;
        private a1c<MuteCallInfoUseCase> muteCallInfoUseCase;
        private a1c<TelemostController.Listener> telemostListener;
        private a1c<StartupTracker> startupTracker;
        private a1c<MessageSentReporter> messageSentReporter;
        private a1c<GetUserInfoUseCase> userInfoUseCase;
        private a1c<MessageViewModelFactory.ExternalOperationsEnabler> externalOperationsEnabler;
        private a1c<GetChatTranslationUseCase> getChatTranslationUseCase;
        private a1c<ApplicationStateObserver> applicationStateObserver;
        private a1c<Actions> actions;
        private a1c<AppMetadataProvider> appMetadataProvider;
        private a1c<PendingStarsStorage> pendingStarsStorage;
        private a1c<SpannableMessageObservable> spannableMessageObservable;
        private a1c<LinkHandler> linkHandler;
        private a1c<AvatarCache.Builder> avatarCacheBuilder;
        private a1c<PushSubscriptionController> pushSubscriptionController;
        private a1c<GetUrlPreviewUseCase> getUrlPreviewUseCase;
        private a1c<TimelineOpenLogger> timelineOpenLogger;
        private a1c<AvatarCreator> avatarCreator;
        private a1c<OnlineStatusObservable> onlineStatusObservable;
        private a1c<MessengerAvatarLoader> avatarLoader;
        private a1c<GetPersonalInfoUseCase> getPersonalInfoUseCase;
        private a1c<AudioPlayerController> audioPlayerController;
        private a1c<MessageReactionsRepository> messageReactionsRepository;
        private a1c<PushTokenStorage> pushTokenStorage;
        private a1c<AuthorizationObservable> authorizationObservable;
        private a1c<DisplayUserObservable> displayUserObservable;
        private a1c<MessageDeliveryTracker> messageDeliveryTracker;
        private a1c<GetTranslationStatusesUseCase> getTranslationStatusesUseCase;
        private a1c<ProcessCloudMessageUseCase> processCloudMessageUseCase;
        /**
         * Input to createChatInfoUseCase, which wraps the value from get() together with the SDK
         * dispatcher provider.
         */
        private a1c<GetChatInfoWithErrorUseCase> chatInfoWithErrorUseCase;
        private a1c<ThreadsObservable> threadsObservable;
        /**
         * createMessageInfoFlowUseCase does not read this field or chatAdapter; it calls
         * createChatSyncCoordinator and createChatAdapter instead.
         */
        private a1c<ChatSyncCoordinator> chatSyncCoordinator;
        private a1c<ChatMuteController> chatMuteController;
        private a1c<PresenceObservable> presenceObservable;
        private a1c<ChatAdapter> chatAdapter;
        /**
         * Typed StorageComponent despite the name; createChatMessageCountUseCase passes the value
         * from get() straight into GetChatMessageCountUseCase as its second argument.
         */
        private a1c<StorageComponent> storageProvider;
        private a1c<PrivacyApiCalls> privacyApiCalls;
        private a1c<FileProgressObservable> fileProgressObservable;
        private a1c<MetadataInteractor> metadataInteractor;
        private a1c<MultiAppCallVoting> multiAppCallVoting;
        private a1c<ProfileRemovalCoroutineScope> profileRemovalScope;
        private a1c<SendBotRequestUseCase> sendBotRequestUseCase;
        private final ProfileComponentImpl selfComponent = this;
        /**
         * Source of every SDK-wide input here: the looper, dispatcher provider, analytics reporter
         * and base module are all reached by passing this reference to static SdkComponentImpl
         * accessors.
         */
        private final SdkComponentImpl sdkComponent;

        ProfileComponentImpl(SdkComponentImpl sdkComponent) {
            this.sdkComponent = sdkComponent;
        }

        private ChatSyncCoordinator createChatSyncCoordinator() {
            return new ChatSyncCoordinator();
        }

        private ChatAdapter createChatAdapter() {
            return new ChatAdapter();
        }

        private unnamed.PluralsFormatter createPluralsFormatter() {
            return new unnamed.PluralsFormatter();
        }

        private unnamed.DateTimeFormatter createDateTimeFormatter() {
            return new unnamed.DateTimeFormatter();
        }

        /**
         * Builds AttachmentStrings from a Context that ContextFactory derives from the SDK base
         * module; a new instance is created on every call, so each preview formatter gets its own.
         */
        private AttachmentStrings createAttachmentStrings() {
            return new AttachmentStrings(ContextFactory.provide(SdkComponentImpl.baseSdkModule(sdkComponent)));
        }

        /**
         * Same pattern as the attachment strings: a new formatter per call over a Context obtained
         * from the base module.
         */
        private AudioDurationFormatter createAudioDurationFormatter() {
            return new AudioDurationFormatter(ContextFactory.provide(SdkComponentImpl.baseSdkModule(sdkComponent)));
        }

        // Socket connection runs on the SDK looper over the profile's network client.
        private SocketConnection createSocketConnection() {
            // Arguments go in the order looper, network client, token source, analytics reporter;
            // the looper and reporter come back from get() untyped and are cast, so a provider
            // yielding another type fails with ClassCastException here. createNetworkClient runs
            // on every call, so each connection is built over a client returned by a separate
            // NetworkClientFactory.provide call.
            return SocketConnectionFactory.provide(
                    (Looper) SdkComponentImpl.looperProvider(sdkComponent).get(),
                    createNetworkClient(),
                    authTokenSource.get(),
                    (AnalyticsReporter) SdkComponentImpl.analyticsReporterProvider(sdkComponent).get()
            );
        }

        /**
         * Another per-call formatter over the base module's Context; createMessagePreviewFormatter
         * calls this each time it builds a preview formatter.
         */
        private FileSizeFormatter createFileSizeFormatter() {
            return new FileSizeFormatter(ContextFactory.provide(SdkComponentImpl.baseSdkModule(sdkComponent)));
        }

        /**
         * Wraps the with-error chat info use case and adds the dispatcher provider; the result is
         * a new object even when the chatInfoUseCase field also holds one.
         */
        private GetChatInfoUseCase createChatInfoUseCase() {
            return new GetChatInfoUseCase(chatInfoWithErrorUseCase.get(), (DispatcherProvider) SdkComponentImpl.dispatcherProvider(sdkComponent).get());
        }

        /**
         * Combines the chat scope bridge and the storage component so the count is read inside a
         * chat scope and run on dispatchers from the SDK dispatcher provider.
         */
        private GetChatMessageCountUseCase createChatMessageCountUseCase() {
            return new GetChatMessageCountUseCase(
                    chatScopeBridge.get(),
                    storageProvider.get(),
                    (DispatcherProvider) SdkComponentImpl.dispatcherProvider(sdkComponent).get()
            );
        }

        /**
         * Argument order differs from the message count use case: cache storage comes first and
         * the chat scope bridge second, so swapping these lines would not compile only if the
         * constructor types differ.
         */
        private GetLastMessageUseCase createLastMessageUseCase() {
            return new GetLastMessageUseCase(
                    messengerCacheStorage.get(),
                    chatScopeBridge.get(),
                    (DispatcherProvider) SdkComponentImpl.dispatcherProvider(sdkComponent).get()
            );
        }

        /**
         * Gathers five collaborators: Resources from the base module, a new MessageItemMapper
         * built with no arguments, and a coordinator and adapter from the matching create methods,
         * then the dispatcher provider last.
         */
        private GetMessageInfoFlowUseCase createMessageInfoFlowUseCase() {
            // Each call builds a fresh mapper, coordinator and adapter, so two flow use cases
            // never share these through this method.
            return new GetMessageInfoFlowUseCase(
                    ResourcesFactory.provide(SdkComponentImpl.baseSdkModule(sdkComponent)),
                    new MessageItemMapper(),
                    createChatSyncCoordinator(),
                    createChatAdapter(),
                    (DispatcherProvider) SdkComponentImpl.dispatcherProvider(sdkComponent).get()
            );
        }

        /**
         * Same inputs as the unfiltered unread count, plus syncManager as a fourth argument; the
         * extra dependency is the only difference visible in how the two are built.
         */
        private GetUnreadCountFilteredUseCase createUnreadCountFilteredUseCase() {
            // Cache storage and cache observer come from the profile fields, while the dispatcher
            // provider is cast from the SDK accessor, as in the other use cases.
            return new GetUnreadCountFilteredUseCase(
                    messengerCacheStorage.get(),
                    cacheObserver.get(),
                    (DispatcherProvider) SdkComponentImpl.dispatcherProvider(sdkComponent).get(),
                    syncManager.get()
            );
        }

        /**
         * Unfiltered counterpart built from the same cache storage, cache observer and dispatcher
         * provider, without the sync manager.
         */
        private GetUnreadCountUseCase createUnreadCountUseCase() {
            return new GetUnreadCountUseCase(
                    messengerCacheStorage.get(),
                    cacheObserver.get(),
                    (DispatcherProvider) SdkComponentImpl.dispatcherProvider(sdkComponent).get()
            );
        }

        /**
         * Takes the environment from its field and builds the other five collaborators on the
         * spot, so one call creates attachment strings, a size formatter, a duration formatter, a
         * plurals formatter and a date-time formatter.
         */
        private MessagePreviewFormatter createMessagePreviewFormatter() {
            // Argument order is environment, attachment strings, file size, audio duration,
            // plurals, date-time; three of these helpers each look up the base module's Context
            // separately.
            return new MessagePreviewFormatter(
                    messengerEnvironment.get(),
                    createAttachmentStrings(),
                    createFileSizeFormatter(),
                    createAudioDurationFormatter(),
                    createPluralsFormatter(),
                    createDateTimeFormatter()
            );
        }

        /**
         * Combines profile-level network settings with SDK-level reporting: config, retry manager
         * and network state monitor come from fields, the analytics reporter and user agent from
         * the SDK component.
         */
        private NetworkClient createNetworkClient() {
            // The user agent is produced by UserAgentFactory from the base module on every call
            // rather than read from a field, and the reporter is cast from an untyped get()
            // result.
            return NetworkClientFactory.provide(
                    networkConfig.get(),
                    retryManager.get(),
                    networkStateMonitor.get(),
                    (AnalyticsReporter) SdkComponentImpl.analyticsReporterProvider(sdkComponent).get(),
                    UserAgentFactory.provide(SdkComponentImpl.baseSdkModule(sdkComponent))
            );
        }
    }
}
