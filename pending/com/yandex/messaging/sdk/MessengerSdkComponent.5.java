/*
 * Wires the per-profile object graph of the messaging SDK, where the nested ProfileComponent keeps
 * one a1c provider field per service and initializeProviders fills those fields by passing earlier
 * providers, plus the SdkComponentImpl providers reached through sdkComponent, into factory create
 * calls. What moves through the code are provider references, not built instances. Each create
 * call captures field values as they stand at that moment, so a provider must be assigned before
 * any later factory that takes it. Fields that are read here but never assigned pass on whatever
 * they held on entry. Most results are wrapped with to4.b before being stored, and the
 * notifications controller is bound last through es3. Three static accessors hand selected
 * providers back to the enclosing class.
 */
package com.yandex.messaging.sdk;

import android.content.SharedPreferences;
import android.os.Handler;
import com.yandex.images.ImageManager;
import com.yandex.messaging.MessengerEnvironment;
import com.yandex.messaging.MessengerInitLogger;
import com.yandex.messaging.analytics.startup.MessengerReadyLogger;
import com.yandex.messaging.calls.CrossAppOnlineChecker;
import com.yandex.messaging.calls.HasCellularCallUseCase;
import com.yandex.messaging.chat.GetChatIdUseCase;
import com.yandex.messaging.data.PendingStarsStorage;
import com.yandex.messaging.domain.chat.GetChatDisplayDataUseCase;
import com.yandex.messaging.domain.chat.UpdateOrganizationUseCase;
import com.yandex.messaging.domain.contacts.GetContactListCursorUseCase;
import com.yandex.messaging.domain.contacts.GetLocalContactListUseCase;
import com.yandex.messaging.domain.experiments.ExperimentsController;
import com.yandex.messaging.domain.personal.GetPersonalGuidUseCase;
import com.yandex.messaging.domain.poll.PollPendingVotesRepository;
import com.yandex.messaging.domain.search.BusinessSearchUseCase;
import com.yandex.messaging.domain.search.ResolveBusinessItemUseCase;
import com.yandex.messaging.domain.statuses.MuteCallInfoUseCase;
import com.yandex.messaging.internal.GetChatNameUseCase;
import com.yandex.messaging.internal.GetUserInfoUseCase;
import com.yandex.messaging.internal.actions.Actions;
import com.yandex.messaging.internal.authorized.ChangeChatMemberErrorsObservable;
import com.yandex.messaging.internal.authorized.chat.ChatScopeBridge;
import com.yandex.messaging.internal.authorized.chat.notifications.NotificationPermissionChecker;
import com.yandex.messaging.internal.authorized.notifications.MessengerNotifications;
import com.yandex.messaging.internal.authorized.notifications.NotificationChannelHelper;
import com.yandex.messaging.internal.backendconfig.BackendConfigBridge;
import com.yandex.messaging.internal.backendconfig.HiddenNamespacesController;
import com.yandex.messaging.internal.backendconfig.NoPhoneNamespacesController;
import com.yandex.messaging.internal.net.RetryManager;
import com.yandex.messaging.internal.storage.CacheObserver;
import com.yandex.messaging.internal.storage.MessengerCacheStorage;
import com.yandex.messaging.internal.storage.contacts.ContactsStorage;
import com.yandex.messaging.internal.storage.stickers.StickersStorage;
import com.yandex.messaging.internal.team.gaps.GetUserGapsUseCase;
import com.yandex.messaging.profile.ProfileModule;
import com.yandex.messaging.telemost.TelemostController;
import com.yandex.messaging.telemost.domain.OngoingMeetingInteractor;
import com.yandex.messaging.ui.calls.CallStatusInteractor;
import com.yandex.messaging.ui.onboarding.MessagingOnboardingStatusProvider;
import com.yandex.messaging.user.GetUserDisplayDataUseCase;
import com.yandex.messaging.utils.ContextPermissionStateReader;

import java.io.File;
import unnamed.ServerConfigFactory;
import unnamed.a1c;
import unnamed.LocalSettings;
import unnamed.MessengerSettings;
import unnamed.StickersStorageFactory;
import unnamed.NotificationBadgeUpdaterFactory;
import unnamed.MessengerReadyLoggerFactory;
import unnamed.ConfigRequests;
import unnamed.CallLogsUploader;
import unnamed.MessengerSettingsFactory;
import unnamed.VotingBroadcasterFactory;
import unnamed.BackendFeatures;
import unnamed.CellularCallDetector;
import unnamed.CachedChatsReader;
import unnamed.ProfileModuleHandlerSchedulerFactory;
import unnamed.CallLogsUploaderFactory;
import unnamed.AvatarProviderFactory;
import unnamed.CellularCallDetectorFactory;
import unnamed.TextResourcesFactory;
import unnamed.CachedChatsReaderFactory;
import unnamed.EnvironmentConfig;
import unnamed.ConfigRequestsFactory;
import unnamed.ChatListReadiness;
import unnamed.NotificationVibrator;
import unnamed.ReporterModule;
import unnamed.LinkResolverFactory;
import unnamed.EnvironmentConfigFactory;
import unnamed.ChatCallStateObservable;
import unnamed.ChatsObserver;
import unnamed.NotificationVibratorFactory;
import unnamed.ReporterModuleEventReporterFactory;
import unnamed.es3;
import unnamed.ProfileModuleConnectionFactory;
import unnamed.ErrorMessageMapper;
import unnamed.CacheCleanupTask;
import unnamed.NotificationPermissionCheckerFactory;
import unnamed.ChatsObserverFactory;
import unnamed.GetChatNameUseCaseFactory;
import unnamed.ErrorMessageMapperFactory;
import unnamed.HasCellularCallUseCaseFactory;
import unnamed.CacheCleanupTaskFactory;
import unnamed.RequestHeaders;
import unnamed.PeriodicTimer;
import unnamed.CrossAppOnlineCheckerFactory;
import unnamed.ProfileModuleOnlineStatusReporterFactory;
import unnamed.ActiveCallObservable;
import unnamed.RequestHeadersFactory;
import unnamed.StickersControllerFactory;
import unnamed.AnalyticsSessionId;
import unnamed.PeriodicTimerFactory;
import unnamed.OngoingMeetingInteractorFactory;
import unnamed.OutgoingQueueFactory;
import unnamed.CallsConfig;
import unnamed.AnalyticsSessionIdFactory;
import unnamed.GetLocalContactListUseCaseFactory;
import unnamed.ActiveCallObservableFactory;
import unnamed.StarsFeatureConfig;
import unnamed.CallsConfigFactory;
import unnamed.PollPendingVotesRepositoryFactory;
import unnamed.NotificationsRemoverFactory;
import unnamed.ChatCallStateObservableFactory;
import unnamed.HiddenNamespacesControllerFactory;
import unnamed.ConnectionHolder;
import unnamed.AccountStateHolder;
import unnamed.MediaCacheFactory;
import unnamed.BackendConfigBridgeFactory;
import unnamed.NamespaceSettings;
import unnamed.SettingsReader;
import unnamed.TypingFeature;
import unnamed.SettingsReaderFactory;
import unnamed.MessengerInitLoggerFactory;
import unnamed.OnlineStatusReporter;
import unnamed.ChangeChatMemberErrorsObservableFactory;
import unnamed.OnlineStatusReporterImplFactory;
import unnamed.ProfileSettings;
import unnamed.ConnectionPingerFactory;
import unnamed.BackendConfigRepository;
import unnamed.NotificationResources;
import unnamed.GetContactListCursorUseCaseFactory;
import unnamed.GetUserDisplayDataUseCaseFactory;
import unnamed.ProfileScope;
import unnamed.SyncScheduler;
import unnamed.RetryManagerFactory;
import unnamed.MeetingObserver;
import unnamed.NoPhoneNamespacesControllerFactory;
import unnamed.NotificationResourcesFactory;
import unnamed.GetPersonalGuidUseCaseFactory;
import unnamed.GetUserGapsUseCaseFactory;
import unnamed.ProfileScopeFactory;
import unnamed.MuteCallInfoUseCaseFactory;
import unnamed.BackendConfigRepositoryFactory;
import unnamed.MeetingObserverFactory;
import unnamed.ChatFeatureConfigFactory;
import unnamed.ReactionsCache;
import unnamed.GetUserInfoUseCaseFactory;
import unnamed.CallLogsCollectorFactory;
import unnamed.SystemClockFactory;
import unnamed.NamespacesConfig;
import unnamed.ReactionsCacheFactory;
import unnamed.GetChatDisplayDataUseCaseFactory;
import unnamed.to4;
import unnamed.ContactsReader;
import unnamed.ChatFeatureConfig;
import unnamed.NamespacesConfigFactory;
import unnamed.UserCache;
import unnamed.ChatNavigator;
import unnamed.ConfigDefaultsFactory;
import unnamed.MessengerNotificationsFactory;
import unnamed.GetChatIdUseCaseFactory;
import unnamed.ContactsReaderFactory;
import unnamed.LocalVotesStoreFactory;
import unnamed.CallsFeatureToggleFactory;
import unnamed.ConnectionMonitor;
import unnamed.NotificationSoundResolver;
import unnamed.UploadHeaders;
import unnamed.NotificationSoundSource;
import unnamed.BusinessSearchUseCaseFactory;
import unnamed.PendingStarsStorageFactory;
import unnamed.VotingManagerFactory;
import unnamed.TypingFeatureFactory;
import unnamed.GetChatInfoWithErrorUseCaseFactory;
import unnamed.NotificationSoundResolverFactory;
import unnamed.UploadHeadersFactory;
import unnamed.NotificationSoundSourceFactory;
import unnamed.CallStatusInteractorFactory;
import unnamed.UserDisplayDataProviderFactory;
import unnamed.ApiHostResolver;
import unnamed.OnlineStatusFeatureFactory;
import unnamed.HandlerScheduler;
import unnamed.ResolveBusinessItemUseCaseFactory;
import unnamed.ChatDisplayDataSource;
import unnamed.MultiAppCallVotingFactory;
import unnamed.AvatarRenderer;
import unnamed.RemoteVotesStoreFactory;
import unnamed.StarsFeatureConfigFactory;
import unnamed.ContextPermissionStateReaderFactory;
import unnamed.ChatNavigatorFactoryModule;
import unnamed.UserSuggestMapper;
import unnamed.TypingStatus;
import unnamed.ChatDisplayDataSourceFactory;
import unnamed.AvatarRendererFactory;
import unnamed.StickersController;
import unnamed.VotingSerializerFactory;
import unnamed.NotificationBadgeUpdater;
import unnamed.UserSuggestMapperFactory;
import unnamed.TypingStatusFactory;
import unnamed.CallsFeatureToggle;
import unnamed.ServerConfig;

/**
 * Outer holder whose shown content is the private nested ProfileComponent; code elsewhere in this
 * class reaches that component's providers through the component's static accessors rather than
 * its private fields.
 */
public final class MessengerSdkComponent {

    /**
     * Per-profile component implementing the profile-level ProfileComponent interface; its only
     * state is the provider fields below, and every field that initializeProviders assigns stays
     * null until that method has run, so the static accessors return null if called earlier.
     */
    private static final class ProfileComponent implements com.yandex.messaging.profile.ProfileComponent {
        private a1c<ChatScopeBridge> chatScopeBridgeProvider;
        private a1c<OnlineStatusReporter> onlineStatusReporterProvider;
        private a1c<GetChatNameUseCase> getChatNameUseCaseProvider;
        private a1c<StickersStorage> stickersStorageProvider;
        private a1c<ChatDisplayDataSource> chatDisplayDataSourceProvider;
        private a1c<StickersController> stickersControllerProvider;
        private a1c<GetChatDisplayDataUseCase> getChatDisplayDataUseCaseProvider;
        private a1c<ChatFeatureConfig> chatFeatureConfigProvider;
        private a1c<GetUserDisplayDataUseCase> getUserDisplayDataUseCaseProvider;
        private a1c<SettingsReader> settingsReaderProvider;
        private a1c<GetChatIdUseCase> getChatIdUseCaseProvider;
        private a1c<MessengerCacheStorage> messengerCacheStorageProvider;
        private a1c<MessengerSettings> messengerSettingsProvider;
        private a1c<EnvironmentConfig> environmentConfigProvider;
        private a1c<SyncScheduler> syncSchedulerProvider;
        private a1c<HandlerScheduler> handlerSchedulerProvider;
        private a1c<ChatCallStateObservable> chatCallStateObservableProvider;
        private a1c<ProfileScope> profileScopeProvider;
        private a1c<CallStatusInteractor> callStatusInteractorProvider;
        private a1c<CacheObserver> cacheObserverProvider;
        private a1c<ContextPermissionStateReader> contextPermissionStateReaderProvider;
        private a1c<OngoingMeetingInteractor> ongoingMeetingInteractorProvider;
        private a1c<MessengerInitLogger> messengerInitLoggerProvider;
        private a1c<CachedChatsReader> cachedChatsReaderProvider;
        private a1c<AccountStateHolder> accountStateHolderProvider;
        private a1c<HiddenNamespacesController> hiddenNamespacesControllerProvider;
        private a1c<ResolveBusinessItemUseCase> resolveBusinessItemUseCaseProvider;
        private a1c<NoPhoneNamespacesController> noPhoneNamespacesControllerProvider;
        private a1c<BusinessSearchUseCase> businessSearchUseCaseProvider;
        private a1c<NamespacesConfig> namespacesConfigProvider;
        private a1c<GetUserGapsUseCase> getUserGapsUseCaseProvider;
        private a1c<ContactsStorage> contactsStorageProvider;
        private a1c<ApiHostResolver> apiHostResolverProvider;
        private a1c<PollPendingVotesRepository> pollPendingVotesRepositoryProvider;
        private a1c<GetPersonalGuidUseCase> getPersonalGuidUseCaseProvider;
        private a1c<NamespaceSettings> namespaceSettingsProvider;
        private a1c<ConnectionMonitor> connectionMonitorProvider;
        private a1c<MeetingObserver> meetingObserverProvider;
        private a1c<ChatsObserver> chatsObserverProvider;
        private a1c<UserCache> userCacheProvider;
        private a1c<PeriodicTimer> periodicTimerProvider;
        private a1c<HasCellularCallUseCase> hasCellularCallUseCaseProvider;
        private a1c<com.yandex.messaging.internal.authorized.notifications.NotificationsDispatcher> notificationsDispatcherProvider;
        private a1c<ConnectionHolder> connectionHolderProvider;
        private a1c<com.yandex.messaging.internal.authorized.notifications.NotificationsController> notificationsControllerProvider;
        private a1c<CallsFeatureToggle> callsFeatureToggleProvider;
        /**
         * One of two SharedPreferences providers kept on this component; the factories wired in
         * initializeProviders receive SdkComponentImpl.sharedPreferencesProvider instead of either
         * of them.
         */
        private a1c<SharedPreferences> profilePreferencesProvider;
        private a1c<NotificationSoundSource> notificationSoundSourceProvider;
        private a1c<GetContactListCursorUseCase> getContactListCursorUseCaseProvider;
        private a1c<NotificationChannelHelper> notificationChannelHelperProvider;
        private a1c<ImageManager> imageManagerProvider;
        private a1c<NotificationSoundResolver> notificationSoundResolverProvider;
        private a1c<GetLocalContactListUseCase> getLocalContactListUseCaseProvider;
        private a1c<NotificationResources> notificationResourcesProvider;
        private a1c<MessengerReadyLogger> messengerReadyLoggerProvider;
        private a1c<MessengerNotifications> messengerNotificationsProvider;
        private a1c<NotificationVibrator> notificationVibratorProvider;
        private a1c<NotificationBadgeUpdater> notificationBadgeUpdaterProvider;
        /**
         * Second SharedPreferences provider, separate from profilePreferencesProvider;
         * initializeProviders neither assigns nor reads it.
         */
        private a1c<SharedPreferences> messengerPreferencesProvider;
        private a1c<NotificationPermissionChecker> notificationPermissionCheckerProvider;
        private a1c<ActiveCallObservable> activeCallObservableProvider;
        private a1c<ExperimentsController> experimentsControllerProvider;
        private a1c<com.yandex.messaging.internal.net.SocketConnection> socketConnectionProvider;
        private a1c<ReactionsCache> reactionsCacheProvider;
        private a1c<BackendFeatures> backendFeaturesProvider;
        private a1c<RetryManager> retryManagerProvider;
        private a1c<ErrorMessageMapper> errorMessageMapperProvider;
        private a1c<com.yandex.messaging.markwon.MarkdownFormatter.Factory> markdownFormatterFactoryProvider;
        private a1c<com.yandex.messaging.internal.net.ApiCallsPerformer> apiCallsPerformerProvider;
        private a1c<UserSuggestMapper> userSuggestMapperProvider;
        private a1c<RequestHeaders> requestHeadersProvider;
        private a1c<CacheCleanupTask> cacheCleanupTaskProvider;
        private a1c<ConfigRequests> configRequestsProvider;
        private a1c<UploadHeaders> uploadHeadersProvider;
        /**
         * Declared with the raw a1c type, so the ApiRequests provider is stored without a type
         * argument and ApiClientFactory.create receives it unchecked.
         */
        private a1c apiRequestsProvider;
        private a1c<ContactsReader> contactsReaderProvider;
        private a1c<UpdateOrganizationUseCase> updateOrganizationUseCaseProvider;
        private a1c<Handler> handlerProvider;
        private a1c<com.yandex.messaging.internal.authorized.ApiClient> apiClientProvider;
        private a1c<ChangeChatMemberErrorsObservable> changeChatMemberErrorsObservableProvider;
        private a1c<com.yandex.messaging.internal.authorized.AuthorizedScopeHolder> authorizedScopeHolderProvider;
        private a1c<BackendConfigRepository> backendConfigRepositoryProvider;
        private a1c<TypingFeature> typingFeatureProvider;
        /**
         * String provider that MessengerNotificationsFactory takes as input together with the
         * cache storage and channel helper providers; initializeProviders reads this field but
         * does not assign it.
         */
        private a1c<String> userIdProvider;
        private a1c<BackendConfigBridge> backendConfigBridgeProvider;
        private a1c<TypingStatus> typingStatusProvider;
        private a1c<ServerConfig> serverConfigProvider;
        private a1c<CellularCallDetector> cellularCallDetectorProvider;
        private a1c<LocalSettings> localSettingsProvider;
        private a1c<CallsConfig> callsConfigProvider;
        private a1c<com.yandex.messaging.internal.calls.logs.CallLogsCollector> callLogsCollectorProvider;
        private a1c<MessengerEnvironment> messengerEnvironmentProvider;
        private a1c<ProfileSettings> profileSettingsProvider;
        /**
         * Assigned inside initializeProviders to an anonymous provider that builds a new
         * TelemostComponentBuilder each time get is called, and must be set before the Telemost
         * controller factory, which takes it as input.
         */
        private a1c<com.yandex.messaging.sdk.TelemostComponent.Builder> telemostComponentBuilderProvider;
        private a1c<AnalyticsSessionId> analyticsSessionIdProvider;
        private a1c<TelemostController> telemostControllerProvider;
        private a1c<CallLogsUploader> callLogsUploaderProvider;
        private a1c<MessagingOnboardingStatusProvider> onboardingStatusProvider;
        private a1c<CrossAppOnlineChecker> crossAppOnlineCheckerProvider;
        private a1c<com.yandex.messaging.internal.authorized.notifications.NotificationsRemover> notificationsRemoverProvider;
        private a1c<ChatListReadiness> chatListReadinessProvider;
        private a1c<MuteCallInfoUseCase> muteCallInfoUseCaseProvider;
        private a1c<TelemostController.MeetingsObserver> meetingsObserverProvider;
        private a1c<com.yandex.messaging.analytics.msgsent.MessageSentReporter> messageSentReporterProvider;
        private a1c<GetUserInfoUseCase> getUserInfoUseCaseProvider;
        private a1c<ChatNavigator.Factory> chatNavigatorFactoryProvider;
        private a1c<Actions> actionsProvider;
        private a1c<AvatarRenderer> avatarRendererProvider;
        private a1c<PendingStarsStorage> pendingStarsStorageProvider;
        private a1c<StarsFeatureConfig> starsFeatureConfigProvider;

        /**
         * Builds every provider this component owns in one pass, in dependency order, because each
         * factory create call receives the provider fields as they stand at that moment, so moving
         * an assignment below one of its consumers would hand that consumer a null. module feeds
         * the connection, online-status-reporter and handler-scheduler factories, reporterModule
         * feeds the event reporter factory, and the SdkComponentImpl accessors supply shared
         * inputs such as context, analytics, dispatchers, resources and the background looper.
         */
        private void initializeProviders(ProfileModule module, ReporterModule reporterModule, String userId, File file) {
            // Nested assignments: the connection provider built from module is stored in
            // socketConnectionProvider and passed straight into RetryManagerFactory, and the
            // wrapped retry manager is kept both in its field and in the local retryManager for
            // the next statement. The retry factory also reads connectionMonitorProvider, which
            // this method never assigns, so it gets that field's value on entry.
            a1c retryManager = retryManagerProvider = to4.b(RetryManagerFactory.create(socketConnectionProvider = to4.b(ProfileModuleConnectionFactory.create(module, SdkComponentImpl.contextProvider(sdkComponent), authorizedScopeHolderProvider, SdkComponentImpl.analyticsProvider(sdkComponent))), connectionMonitorProvider, SdkComponentImpl.dispatchersProvider(sdkComponent)));
            // Left unwrapped by to4.b; the performer combines the connection monitor, the retry
            // manager held in the local and the connection holder, and it becomes an input of
            // configRequestsProvider two statements later. The (a1c) cast only widens the monitor
            // field to the raw type.
            apiCallsPerformerProvider = com.yandex.messaging.internal.net.ApiCallsPerformerFactory.create((a1c) connectionMonitorProvider, retryManager, connectionHolderProvider, SdkComponentImpl.analyticsProvider(sdkComponent), SdkComponentImpl.sdkConfigProvider(sdkComponent));
            // Must exist before configRequestsProvider here and uploadHeadersProvider much later,
            // since both factories take this same header provider.
            requestHeadersProvider = to4.b(RequestHeadersFactory.create(SdkComponentImpl.backgroundLooperProvider(sdkComponent)));
            // Combines the performer and headers built just above and is left unwrapped; its only
            // consumer in this method is ApiRequestsFactory inside the next statement.
            configRequestsProvider = ConfigRequestsFactory.create(SdkComponentImpl.backgroundLooperProvider(sdkComponent), apiCallsPerformerProvider, requestHeadersProvider, SdkComponentImpl.analyticsProvider(sdkComponent));
            // Reads inside out: ApiRequests from the looper, config requests and scope holder
            // feeds ApiClient, which feeds BackendConfigRepository together with context,
            // analytics, resources, looper, fresh config defaults, a fresh system clock, the scope
            // holder, SDK config and the API host resolver; the wrapped repository then feeds
            // BackendConfigBridge with profileLifecycleProvider, and the wrapped bridge plus
            // shared preferences and environment feed ServerConfig. Every intermediate is stored
            // in its field, and the unwrapped ServerConfig result is also kept, cast, in the local
            // serverConfigFactory.
            ServerConfigFactory serverConfigFactory = (ServerConfigFactory) (serverConfigProvider = ServerConfigFactory.create(backendConfigBridgeProvider = to4.b(BackendConfigBridgeFactory.create(backendConfigRepositoryProvider = to4.b(BackendConfigRepositoryFactory.create(apiClientProvider = com.yandex.messaging.internal.authorized.ApiClientFactory.create(apiRequestsProvider = com.yandex.messaging.internal.authorized.ApiRequestsFactory.create(SdkComponentImpl.backgroundLooperProvider(sdkComponent),
                    configRequestsProvider, authorizedScopeHolderProvider)), SdkComponentImpl.contextProvider(sdkComponent), SdkComponentImpl.analyticsProvider(sdkComponent), SdkComponentImpl.resourcesProvider(sdkComponent), SdkComponentImpl.backgroundLooperProvider(sdkComponent), ConfigDefaultsFactory.create(), SystemClockFactory.create(), authorizedScopeHolderProvider, SdkComponentImpl.sdkConfigProvider(sdkComponent), apiHostResolverProvider)), profileLifecycleProvider)),
                    SdkComponentImpl.sharedPreferencesProvider(sdkComponent), messengerEnvironmentProvider));
            // CallsConfig receives the same object stored in serverConfigProvider through the
            // local cast, so both refer to one provider; userScopeProvider and
            // profileLifecycleProvider are read as they stand, not assigned here.
            callsConfigProvider = to4.b(CallsConfigFactory.create(userScopeProvider, profileLifecycleProvider, serverConfigFactory));
            // Hand-written provider rather than a factory result, and not wrapped by to4.b, so
            // nothing here caches the builder it returns.
            telemostComponentBuilderProvider = new a1c<com.yandex.messaging.sdk.TelemostComponent.Builder>() {
                @Override
                public com.yandex.messaging.sdk.TelemostComponent.Builder get() {
                    // Each get constructs a fresh builder from the SDK component and this profile
                    // component, both obtained through static accessors on ProfileComponent, so
                    // every caller gets its own builder instance.
                    return new TelemostComponentBuilder(ProfileComponent.getSdkComponent(ProfileComponent.this), ProfileComponent.getProfileComponent(ProfileComponent.this));
                }
            };
            // The controller receives the builder provider itself, so building a Telemost
            // component is deferred until the controller calls get; meetingObserverProvider and
            // meetingsObserverProvider further down both take this controller provider and must
            // stay below it.
            telemostControllerProvider = to4.b(com.yandex.messaging.telemost.TelemostControllerFactory.create(SdkComponentImpl.sharedPreferencesProvider(sdkComponent), telemostComponentBuilderProvider, messengerEnvironmentProvider));
            // Kept in a local as well as the field because the mute-info factory on the next line
            // takes it directly.
            a1c crossAppOnlineChecker = crossAppOnlineCheckerProvider = to4.b(CrossAppOnlineCheckerFactory.create(SdkComponentImpl.contextProvider(sdkComponent), authorizedScopeHolderProvider, messengerCacheStorageProvider, SdkComponentImpl.analyticsProvider(sdkComponent), SdkComponentImpl.packageManagerProvider(sdkComponent)));
            // Combines scopeBridgeProvider with the cross-app online checker from the local above
            // and the shared dispatchers.
            muteCallInfoUseCaseProvider = to4.b(MuteCallInfoUseCaseFactory.create(scopeBridgeProvider, crossAppOnlineChecker, SdkComponentImpl.dispatchersProvider(sdkComponent)));
            // Must precede userDisplayDataProvider and changeChatMemberErrorsObservableProvider,
            // which both take this use case as input.
            getUserInfoUseCaseProvider = to4.b(GetUserInfoUseCaseFactory.create(scopeBridgeProvider, appDatabaseProvider, SdkComponentImpl.dispatchersProvider(sdkComponent)));
            // Inside out: the avatar renderer is wrapped and stored, the loader config combines it
            // with display metrics and is stored unwrapped, and the avatar manager built on that
            // config is wrapped and stored.
            avatarManagerProvider = to4.b(com.yandex.messaging.internal.avatar.AvatarManagerFactory.create(avatarLoaderConfigProvider = com.yandex.messaging.internal.avatar.AvatarLoaderConfigFactory.create(avatarRendererProvider = to4.b(AvatarRendererFactory.create(SdkComponentImpl.contextProvider(sdkComponent))),
                    SdkComponentImpl.displayMetricsProvider(sdkComponent))));
            // Pairs the avatar manager just built with imageManagerProvider; both the user
            // display-data provider and the chat display-data source below take this avatar
            // provider, so it has to come first.
            avatarProvider = to4.b(AvatarProviderFactory.create(SdkComponentImpl.contextProvider(sdkComponent), avatarManagerProvider, imageManagerProvider));
            // Relies on getUserInfoUseCaseProvider assigned a few statements earlier;
            // getPersonalInfoUseCaseProvider is read as it stands.
            userDisplayDataProvider = to4.b(UserDisplayDataProviderFactory.create(SdkComponentImpl.contextProvider(sdkComponent), getUserInfoUseCaseProvider, getPersonalInfoUseCaseProvider, avatarProvider));
            // Built from chatScopeBridgeProvider and the cache storage, neither of which is
            // assigned in this method.
            getChatInfoWithErrorUseCaseProvider = to4.b(GetChatInfoWithErrorUseCaseFactory.create(chatScopeBridgeProvider, messengerCacheStorageProvider, SdkComponentImpl.dispatchersProvider(sdkComponent)));
            // Pinger built from the connection holder and scope holder, which this method reads
            // without assigning.
            connectionPingerProvider = to4.b(ConnectionPingerFactory.create(connectionHolderProvider, authorizedScopeHolderProvider));
            // Takes the SDK file cache and the background looper only, so it has no ordering
            // dependency inside this method.
            fileProgressObservableProvider = to4.b(com.yandex.messaging.internal.net.file.FileProgressObservableFactory.create(SdkComponentImpl.fileCacheProvider(sdkComponent), SdkComponentImpl.backgroundLooperProvider(sdkComponent)));
            // Depends only on the background looper, so its position in this sequence is free.
            outgoingQueueProvider = to4.b(OutgoingQueueFactory.create(SdkComponentImpl.backgroundLooperProvider(sdkComponent)));
            onlineStatusFeatureProvider = to4.b(OnlineStatusFeatureFactory.create(experimentsControllerProvider));
            // The reporter implementation is built first and kept in a local so the ProfileModule
            // factory on the next line can take it.
            a1c onlineStatusReporterImpl = onlineStatusReporterImplProvider = to4.b(OnlineStatusReporterImplFactory.create(SdkComponentImpl.analyticsProvider(sdkComponent), profileLifecycleProvider, SdkComponentImpl.dispatchersProvider(sdkComponent)));
            // The stored online status reporter is whatever module's factory yields from the
            // feature flag built from experimentsControllerProvider and the implementation above,
            // not the implementation itself.
            onlineStatusReporterProvider = to4.b(ProfileModuleOnlineStatusReporterFactory.create(module, onlineStatusFeatureProvider, onlineStatusReporterImpl));
            // Stickers storage is needed by the stickers controller on the next line and is also
            // exposed through getStickersStorageProvider.
            stickersStorageProvider = to4.b(StickersStorageFactory.create(appDatabaseProvider, SdkComponentImpl.contextProvider(sdkComponent)));
            stickersControllerProvider = to4.b(StickersControllerFactory.create(SdkComponentImpl.backgroundLooperProvider(sdkComponent), messengerCacheStorageProvider, stickersStorageProvider, scopeBridgeProvider));
            // Combines localSettingsProvider, which this method reads without assigning, with
            // experimentsControllerProvider.
            chatFeatureConfigProvider = to4.b(ChatFeatureConfigFactory.create(localSettingsProvider, experimentsControllerProvider));
            // Left unwrapped; it must precede messengerSettingsProvider, whose factory takes this
            // reader along with the same shared preferences.
            settingsReaderProvider = SettingsReaderFactory.create(SdkComponentImpl.sharedPreferencesProvider(sdkComponent));
            messengerSettingsProvider = to4.b(MessengerSettingsFactory.create(SdkComponentImpl.sharedPreferencesProvider(sdkComponent), settingsReaderProvider));
            // Built by module from handlerProvider and left unwrapped; handlerProvider itself is
            // never assigned here.
            handlerSchedulerProvider = ProfileModuleHandlerSchedulerFactory.create(module, handlerProvider);
            // Profile scope built from the dispatchers and the authorized scope holder.
            profileScopeProvider = to4.b(ProfileScopeFactory.create(SdkComponentImpl.dispatchersProvider(sdkComponent), authorizedScopeHolderProvider));
            // Left unwrapped and assigned before the init logger on the next line, which takes it
            // as input.
            contextPermissionStateReaderProvider = ContextPermissionStateReaderFactory.create(SdkComponentImpl.contextProvider(sdkComponent), SdkComponentImpl.analyticsProvider(sdkComponent));
            // The init logger gathers context, permission reader, authorization observable,
            // environment, startup timer, analytics, performance logger and onboarding status; of
            // these, only the permission reader is assigned in this method.
            messengerInitLoggerProvider = to4.b(MessengerInitLoggerFactory.create(SdkComponentImpl.contextProvider(sdkComponent), contextPermissionStateReaderProvider, authorizationObservableProvider, messengerEnvironmentProvider, SdkComponentImpl.startupTimerProvider(sdkComponent), SdkComponentImpl.analyticsProvider(sdkComponent), SdkComponentImpl.performanceLoggerProvider(sdkComponent), onboardingStatusProvider));
            // Left unwrapped; it is consumed by namespacesConfigProvider two statements below,
            // together with namespaceSettingsProvider read as it stands.
            hiddenNamespacesControllerProvider = HiddenNamespacesControllerFactory.create(SdkComponentImpl.backgroundLooperProvider(sdkComponent), messengerCacheStorageProvider, appDatabaseProvider, namespaceSettingsProvider);
            // The unwrapped factory result is stored in the field and also kept in a cast local so
            // the namespaces config factory can take it directly.
            NoPhoneNamespacesControllerFactory noPhoneNamespacesControllerFactory = (NoPhoneNamespacesControllerFactory) (noPhoneNamespacesControllerProvider = NoPhoneNamespacesControllerFactory.create(SdkComponentImpl.backgroundLooperProvider(sdkComponent), messengerCacheStorageProvider, appDatabaseProvider));
            // Relies on backendConfigRepositoryProvider from the long chain near the top of this
            // method, so that chain must stay above this line.
            namespacesConfigProvider = to4.b(NamespacesConfigFactory.create(backendConfigRepositoryProvider, hiddenNamespacesControllerProvider, authorizedScopeHolderProvider, noPhoneNamespacesControllerFactory));
            pollPendingVotesRepositoryProvider = to4.b(PollPendingVotesRepositoryFactory.create(appDatabaseProvider));
            // Depends on telemostControllerProvider, which is assigned earlier in this method.
            meetingObserverProvider = to4.b(MeetingObserverFactory.create(telemostControllerProvider, SdkComponentImpl.dispatchersProvider(sdkComponent)));
            // Gets its own fresh system clock instance instead of sharing one.
            periodicTimerProvider = to4.b(PeriodicTimerFactory.create(SystemClockFactory.create()));
            // Bound through a delegate: the controller and MessengerNotifications depend on each other.
            notificationsControllerProvider = new es3<>();
            // Sound source comes before the resolver on the next line, which takes it as input.
            notificationSoundSourceProvider = NotificationSoundSourceFactory.create(SdkComponentImpl.contextProvider(sdkComponent));
            notificationSoundResolverProvider = NotificationSoundResolverFactory.create(SdkComponentImpl.contextProvider(sdkComponent), notificationSoundSourceProvider, SdkComponentImpl.dispatchersProvider(sdkComponent));
            // Notification resources are built only from the SDK config and are left unwrapped.
            notificationResourcesProvider = NotificationResourcesFactory.create(SdkComponentImpl.sdkConfigProvider(sdkComponent));
            // MessengerNotifications receives the es3 placeholder held in
            // notificationsControllerProvider, not a built controller, and is itself left
            // unwrapped.
            messengerNotificationsProvider = MessengerNotificationsFactory.create(SdkComponentImpl.contextProvider(sdkComponent), SdkComponentImpl.analyticsProvider(sdkComponent), messengerCacheStorageProvider, userIdProvider, notificationChannelHelperProvider, notificationsControllerProvider, notificationSoundResolverProvider, notificationResourcesProvider);
            notificationVibratorProvider = to4.b(NotificationVibratorFactory.create(SdkComponentImpl.contextProvider(sdkComponent)));
            notificationBadgeUpdaterProvider = NotificationBadgeUpdaterFactory.create(SdkComponentImpl.contextProvider(sdkComponent));
            notificationPermissionCheckerProvider = NotificationPermissionCheckerFactory.create(SdkComponentImpl.contextProvider(sdkComponent));
            // es3.a binds the wrapped controller to the placeholder already given to
            // MessengerNotifications; it must come after the notifications, vibrator, badge
            // updater and permission checker providers, because the controller factory takes all
            // of them.
            es3.a(notificationsControllerProvider,
                    to4.b(com.yandex.messaging.internal.authorized.notifications.NotificationsControllerFactory.create(SdkComponentImpl.contextProvider(sdkComponent), authorizedScopeHolderProvider, messengerNotificationsProvider, notificationVibratorProvider, notificationBadgeUpdaterProvider,
                    SdkComponentImpl.analyticsProvider(sdkComponent), SdkComponentImpl.notificationManagerProvider(sdkComponent), notificationPermissionCheckerProvider)));
            // Shared later by both the call status interactor and the ongoing meeting interactor,
            // so it has to be assigned before them.
            activeCallObservableProvider = to4.b(ActiveCallObservableFactory.create(SdkComponentImpl.dispatchersProvider(sdkComponent)));
            // Created with no inputs, so its position in the sequence is free.
            reactionsCacheProvider = to4.b(ReactionsCacheFactory.create());
            // Error and suggest mappers take no inputs but must precede
            // changeChatMemberErrorsObservableProvider and resolveBusinessItemUseCaseProvider,
            // which consume them.
            errorMessageMapperProvider = to4.b(ErrorMessageMapperFactory.create());
            userSuggestMapperProvider = to4.b(UserSuggestMapperFactory.create());
            // Cleanup task combines the background looper, cache storage and shared preferences.
            cacheCleanupTaskProvider = to4.b(CacheCleanupTaskFactory.create(SdkComponentImpl.backgroundLooperProvider(sdkComponent), messengerCacheStorageProvider, SdkComponentImpl.sharedPreferencesProvider(sdkComponent)));
            // Reuses requestHeadersProvider built at the top of this method.
            uploadHeadersProvider = to4.b(UploadHeadersFactory.create(requestHeadersProvider, SdkComponentImpl.backgroundLooperProvider(sdkComponent), SdkComponentImpl.analyticsProvider(sdkComponent)));
            // Kept in a local for the next factory call and also read through
            // contactsReaderProvider by later factories and by getContactsReaderProvider.
            a1c contactsReader = contactsReaderProvider = to4.b(ContactsReaderFactory.create(SdkComponentImpl.dispatchersProvider(sdkComponent), SdkComponentImpl.contentResolverProvider(sdkComponent)));
            // Combines the user info use case, contacts reader, suggest mapper and error mapper,
            // all of which are assigned earlier in this method.
            changeChatMemberErrorsObservableProvider = to4.b(ChangeChatMemberErrorsObservableFactory.create(getUserInfoUseCaseProvider, contactsReader, userSuggestMapperProvider, errorMessageMapperProvider));
            typingFeatureProvider = to4.b(TypingFeatureFactory.create(experimentsControllerProvider));
            // Typing status reads the typing feature built on the line above, plus shared
            // preferences and analytics.
            typingStatusProvider = to4.b(TypingStatusFactory.create(SdkComponentImpl.sharedPreferencesProvider(sdkComponent), SdkComponentImpl.analyticsProvider(sdkComponent), typingFeatureProvider));
            // Must precede hasCellularCallUseCaseProvider, which takes this detector.
            cellularCallDetectorProvider = to4.b(CellularCallDetectorFactory.create(SdkComponentImpl.backgroundLooperProvider(sdkComponent), SdkComponentImpl.contextProvider(sdkComponent)));
            callLogsCollectorProvider = to4.b(CallLogsCollectorFactory.create());
            analyticsSessionIdProvider = to4.b(AnalyticsSessionIdFactory.create(SdkComponentImpl.analyticsProvider(sdkComponent)));
            // The uploader takes the logs collector and the analytics session id from the two
            // lines above.
            callLogsUploaderProvider = to4.b(CallLogsUploaderFactory.create(SdkComponentImpl.contextProvider(sdkComponent), callLogsCollectorProvider, analyticsSessionIdProvider));
            // Remover is built from context and notificationsDispatcherProvider, which this method
            // reads without assigning.
            notificationsRemoverProvider = to4.b(NotificationsRemoverFactory.create(SdkComponentImpl.contextProvider(sdkComponent), notificationsDispatcherProvider));
            // Second consumer of telemostControllerProvider; ongoingMeetingInteractorProvider
            // later takes this observer.
            meetingsObserverProvider = to4.b(com.yandex.messaging.telemost.TelemostMeetingsObserverFactory.create(telemostControllerProvider));
            chatNavigatorFactoryProvider = to4.b(ChatNavigatorFactoryModule.create());
            pendingStarsStorageProvider = to4.b(PendingStarsStorageFactory.create(SdkComponentImpl.dispatchersProvider(sdkComponent)));
            // Stars config derives from experimentsControllerProvider only.
            starsFeatureConfigProvider = to4.b(StarsFeatureConfigFactory.create(experimentsControllerProvider));
            mediaCacheProvider = to4.b(MediaCacheFactory.create(SdkComponentImpl.backgroundLooperProvider(sdkComponent)));
            // Link resolver built from context, intent launcher and URI handler.
            linkResolverProvider = to4.b(LinkResolverFactory.create(SdkComponentImpl.contextProvider(sdkComponent), SdkComponentImpl.intentLauncherProvider(sdkComponent), SdkComponentImpl.uriHandlerProvider(sdkComponent)));
            // Event reporter comes from reporterModule and the SDK config and is left unwrapped.
            eventReporterProvider = ReporterModuleEventReporterFactory.create(reporterModule, SdkComponentImpl.sdkConfigProvider(sdkComponent));
            // Local and remote vote stores each receive a separate
            // VotingSerializerFactory.create() result rather than a shared one.
            localVotesStoreProvider = LocalVotesStoreFactory.create(SdkComponentImpl.contextProvider(sdkComponent), VotingSerializerFactory.create());
            remoteVotesStoreProvider = RemoteVotesStoreFactory.create(SdkComponentImpl.contextProvider(sdkComponent), VotingSerializerFactory.create());
            // The broadcaster takes the remote store built just above and authManagerProvider,
            // read as it stands.
            votingBroadcasterProvider = to4.b(VotingBroadcasterFactory.create(SdkComponentImpl.dispatchersProvider(sdkComponent), remoteVotesStoreProvider, authManagerProvider));
            // Inside out: the voting manager combines a fresh clock, the local store, the
            // broadcaster and the scope holder, is stored in votingManagerProvider, and then feeds
            // the multi-app call voting provider.
            multiAppCallVotingProvider = to4.b(MultiAppCallVotingFactory.create(votingManagerProvider = to4.b(VotingManagerFactory.create(SystemClockFactory.create(), localVotesStoreProvider, votingBroadcasterProvider, authorizedScopeHolderProvider, SdkComponentImpl.dispatchersProvider(sdkComponent))), SdkComponentImpl.analyticsProvider(sdkComponent), SdkComponentImpl.dispatchersProvider(sdkComponent)));
            // Text resources come only from the SDK resources provider.
            textResourcesProvider = to4.b(TextResourcesFactory.create(SdkComponentImpl.resourcesProvider(sdkComponent)));
            // Left unwrapped and built before the chat display-data source, which takes it as
            // input.
            getChatNameUseCaseProvider = GetChatNameUseCaseFactory.create(chatScopeBridgeProvider, SdkComponentImpl.dispatchersProvider(sdkComponent));
            // Combines the chat name use case above with the avatar provider built earlier.
            chatDisplayDataSourceProvider = to4.b(ChatDisplayDataSourceFactory.create(SdkComponentImpl.contextProvider(sdkComponent), getChatNameUseCaseProvider, avatarProvider));
            getChatDisplayDataUseCaseProvider = to4.b(GetChatDisplayDataUseCaseFactory.create(SdkComponentImpl.dispatchersProvider(sdkComponent), chatDisplayDataSourceProvider));
            // Wraps userDisplayDataProvider from earlier in this method with the dispatchers.
            getUserDisplayDataUseCaseProvider = to4.b(GetUserDisplayDataUseCaseFactory.create(SdkComponentImpl.dispatchersProvider(sdkComponent), userDisplayDataProvider));
            getChatIdUseCaseProvider = to4.b(GetChatIdUseCaseFactory.create(chatScopeBridgeProvider, SdkComponentImpl.dispatchersProvider(sdkComponent)));
            // Combines the environment provider, read as it stands, with the SDK config.
            environmentConfigProvider = to4.b(EnvironmentConfigFactory.create(messengerEnvironmentProvider, SdkComponentImpl.sdkConfigProvider(sdkComponent)));
            // Kept in a local for the call status interactor on the next line; uses
            // handlerProvider plus both scope bridges.
            a1c chatCallStateObservable = chatCallStateObservableProvider = to4.b(ChatCallStateObservableFactory.create(handlerProvider, scopeBridgeProvider, chatScopeBridgeProvider));
            // Combines the call state observable, chat display-data source and active call
            // observable, all built earlier; kept in a local for the next line.
            a1c callStatusInteractor = callStatusInteractorProvider = to4.b(CallStatusInteractorFactory.create(authorizedScopeHolderProvider, chatCallStateObservable, chatDisplayDataSourceProvider, activeCallObservableProvider, SdkComponentImpl.dispatchersProvider(sdkComponent), profileLifecycleProvider));
            // Ends a chain whose order is fixed: call state, then call status interactor, then
            // this interactor, which also takes the meetings observer and actionsProvider.
            ongoingMeetingInteractorProvider = to4.b(OngoingMeetingInteractorFactory.create(meetingsObserverProvider, callStatusInteractor, actionsProvider, activeCallObservableProvider));
            cachedChatsReaderProvider = to4.b(CachedChatsReaderFactory.create(messengerCacheStorageProvider, SdkComponentImpl.dispatchersProvider(sdkComponent)));
            // Reuses the contacts reader and both mappers built earlier in this method.
            resolveBusinessItemUseCaseProvider = to4.b(ResolveBusinessItemUseCaseFactory.create(contactsReaderProvider, errorMessageMapperProvider, userSuggestMapperProvider));
            businessSearchUseCaseProvider = to4.b(BusinessSearchUseCaseFactory.create(SdkComponentImpl.dispatchersProvider(sdkComponent), userScopeProvider));
            // Combines userScopeProvider, the dispatchers and the environment provider, none of
            // which are assigned here.
            getUserGapsUseCaseProvider = to4.b(GetUserGapsUseCaseFactory.create(userScopeProvider, SdkComponentImpl.dispatchersProvider(sdkComponent), messengerEnvironmentProvider));
            getPersonalGuidUseCaseProvider = to4.b(GetPersonalGuidUseCaseFactory.create(scopeBridgeProvider, SdkComponentImpl.dispatchersProvider(sdkComponent)));
            // Chats observer built from the dispatchers and scopeBridgeProvider.
            chatsObserverProvider = to4.b(ChatsObserverFactory.create(SdkComponentImpl.dispatchersProvider(sdkComponent), scopeBridgeProvider));
            // Relies on the cellular call detector assigned earlier.
            hasCellularCallUseCaseProvider = to4.b(HasCellularCallUseCaseFactory.create(cellularCallDetectorProvider, SdkComponentImpl.dispatchersProvider(sdkComponent)));
            // Calls toggle combines experiments with shared preferences.
            callsFeatureToggleProvider = to4.b(CallsFeatureToggleFactory.create(experimentsControllerProvider, SdkComponentImpl.sharedPreferencesProvider(sdkComponent)));
            // The contact-list cursor use case is built inside this call, stored in its field and
            // immediately fed, with the dispatchers, into the local contact list use case.
            getLocalContactListUseCaseProvider = to4.b(GetLocalContactListUseCaseFactory.create(getContactListCursorUseCaseProvider = to4.b(GetContactListCursorUseCaseFactory.create(contactsReaderProvider, messengerCacheStorageProvider, cacheObserverProvider, SdkComponentImpl.dispatchersProvider(sdkComponent), SdkComponentImpl.sharedPreferencesProvider(sdkComponent))), SdkComponentImpl.dispatchersProvider(sdkComponent)));
            // Last step; the ready logger combines chatListReadinessProvider and
            // authorizationObservableProvider, both read as they stand, with a fresh clock and the
            // SDK ready listener and startup metrics.
            messengerReadyLoggerProvider = to4.b(MessengerReadyLoggerFactory.create(scopeBridgeProvider, chatListReadinessProvider, SdkComponentImpl.analyticsProvider(sdkComponent), SystemClockFactory.create(), authorizationObservableProvider, SdkComponentImpl.readyListenerProvider(sdkComponent), SdkComponentImpl.startupMetricsProvider(sdkComponent)));
        }

        /**
         * Returns the field as it is at call time, null before initializeProviders runs; the raw
         * return type drops the ContactsReader type argument.
         */
        static a1c getContactsReaderProvider(ProfileComponent component) {
            return component.contactsReaderProvider;
        }

        /**
         * Returns the media cache provider assigned in initializeProviders, or null if that method
         * has not run yet.
         */
        static a1c getMediaCacheProvider(ProfileComponent component) {
            return component.mediaCacheProvider;
        }

        /**
         * Returns the stickers storage provider that the stickers controller also uses, so callers
         * see that same provider object.
         */
        static a1c getStickersStorageProvider(ProfileComponent component) {
            return component.stickersStorageProvider;
        }
    }
}
