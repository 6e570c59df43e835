/*
 * Wires together the dependency graph for a signed-in account: one nested component keeps an a1c
 * field per collaborator and fills them in a fixed order inside initialize. Each factory call
 * takes providers from two longer-lived components, reached through static accessors on
 * SdkComponentImpl and ProfileComponent, plus fields already assigned earlier in the same method.
 * Data flows upward through the graph: authorizedScope feeds authorizedConfig, which feeds
 * requestExecutor, which feeds the API calls provider, which in turn feeds the contact sync and
 * account pieces. Because each argument is the field's value at the moment of the call, the order
 * of assignments is the real dependency order and must be kept when adding or moving lines.
 */
package com.yandex.messaging.sdk;
import com.yandex.messaging.contacts.sync.SyncContactController;
import com.yandex.messaging.contacts.sync.download.ContactDownloadController;
import com.yandex.messaging.contacts.sync.download.Remote2LocalWorker;
import com.yandex.messaging.contacts.sync.upload.Local2RemoteWorker;
import com.yandex.messaging.contacts.sync.upload.System2LocalWorker;
import com.yandex.messaging.domain.search.BusinessSearchController;
import com.yandex.messaging.domain.statuses.CustomStatusesController;
import com.yandex.messaging.domain.statuses.CustomStatusesRepository;
import com.yandex.messaging.domain.statuses.UserStatusController;
import com.yandex.messaging.domain.statuses.UserStatusRepository;
import com.yandex.messaging.domain.statuses.UserStatusSubscriptionManager;
import com.yandex.messaging.internal.authorized.ChatScopeHolder;
import com.yandex.messaging.internal.authorized.FilesDownloaderWrapper;
import com.yandex.messaging.internal.authorized.RecommendedChatsController;
import com.yandex.messaging.internal.authorized.ReducedUserInfoResolver;
import com.yandex.messaging.internal.authorized.SuggestController;
import com.yandex.messaging.internal.authorized.XivaSecretHolder;
import com.yandex.messaging.internal.authorized.online.OnlineStatusController;
import com.yandex.messaging.internal.authorized.sync.BootstrapSyncer;
import com.yandex.messaging.internal.authorized.sync.ChatsLoader;
import com.yandex.messaging.internal.authorized.sync.HistoryLoader;
import com.yandex.messaging.internal.authorized.sync.ServerMessageLoader;
import com.yandex.messaging.internal.authorized.sync.SyncController;
import com.yandex.messaging.internal.authorized.sync.ToSyncApiCalls;
import com.yandex.messaging.internal.authorized.sync.WorkspaceVersionHandler;
import com.yandex.messaging.internal.net.AuthorizedApiCalls;
import com.yandex.messaging.internal.net.CompressedImageUploader;
import com.yandex.messaging.internal.net.socket.MessengerXivaSocketFactory;
import com.yandex.messaging.internal.net.socket.XivaConnector;
import com.yandex.messaging.internal.net.socket.XivaSocketFactory;
import com.yandex.messaging.internal.urlpreview.UrlPreviewRequestController;
import com.yandex.messaging.ui.settings.privacy.PrivacyController;
import unnamed.AccountInfo;
import unnamed.AccountRepository;
import unnamed.AccountRepositoryFactory;
import unnamed.AppBackgroundHolder;
import unnamed.AppBackgroundHolderFactory;
import unnamed.AppearanceProvider;
import unnamed.AppearanceProviderFactory;
import unnamed.AttachmentProvider;
import unnamed.AttachmentProviderFactory;
import unnamed.AuthRepository;
import unnamed.AuthRepositoryFactory;
import unnamed.AuthTokenProvider;
import unnamed.AuthTokenProviderFactory;
import unnamed.AuthorizedApiCallsFactory;
import unnamed.AuthorizedCacheFactory;
import unnamed.AvatarLoader;
import unnamed.AvatarLoaderFactory;
import unnamed.AvatarProvider;
import unnamed.AvatarProviderFactory;
import unnamed.BackoffProvider;
import unnamed.BackoffProviderFactory;
import unnamed.BootstrapSyncerFactory;
import unnamed.CacheEvictionProvider;
import unnamed.CacheEvictionProviderFactory;
import unnamed.CacheManager;
import unnamed.CacheManagerFactory;
import unnamed.ChatCache;
import unnamed.ChatCacheFactory;
import unnamed.ChatInfoProvider;
import unnamed.ChatInfoProviderFactory;
import unnamed.ChatListProviderFactory;
import unnamed.ChatMessagesProvider;
import unnamed.ChatMessagesProviderFactory;
import unnamed.ChatRequestController;
import unnamed.ChatRequestControllerFactory;
import unnamed.ChatScopeHolderFactory;
import unnamed.ChatScopeSource;
import unnamed.ChatScopeSourceFactory;
import unnamed.ChatTaskHolder;
import unnamed.ChatTaskHolderFactory;
import unnamed.ChatsLoaderFactory;
import unnamed.ChatsProvider;
import unnamed.ChatsProviderFactory;
import unnamed.ClientInfoProvider;
import unnamed.ClientInfoProviderFactory;
import unnamed.ClockFactory;
import unnamed.CompressedImageUploaderFactory;
import unnamed.ContactDownloadControllerFactory;
import unnamed.ContactsDispatcher;
import unnamed.ContactsDispatcherFactory;
import unnamed.ContactsProvider;
import unnamed.ContactsProviderFactory;
import unnamed.ContactsSyncProvider;
import unnamed.ContactsUploadProviderFactory;
import unnamed.ContextCacheHolder;
import unnamed.ContextCacheHolderFactory;
import unnamed.CoroutineDispatchersFactory;
import unnamed.CustomStatusMapperFactory;
import unnamed.CustomStatusesControllerFactory;
import unnamed.CustomStatusesRepositoryFactory;
import unnamed.DraftProvider;
import unnamed.DraftProviderFactory;
import unnamed.DraftSource;
import unnamed.DraftSourceFactory;
import unnamed.DraftSyncController;
import unnamed.DraftSyncControllerFactory;
import unnamed.DraftUploader;
import unnamed.DraftUploaderFactory;
import unnamed.EmojiProvider;
import unnamed.EmojiProviderFactory;
import unnamed.FileCacheFactory;
import unnamed.FileDownloadProviderFactory;
import unnamed.FileStorageProvider;
import unnamed.FileStorageProviderFactory;
import unnamed.GlobalSearchProvider;
import unnamed.GlobalSearchProviderFactory;
import unnamed.GroupSyncHolderFactory;
import unnamed.HistoryLoaderFactory;
import unnamed.IdentityProvider;
import unnamed.IdentityProviderFactory;
import unnamed.LinkPreviewProvider;
import unnamed.LinkPreviewProviderFactory;
import unnamed.Local2RemoteWorkerFactory;
import unnamed.MediaCacheProvider;
import unnamed.MediaCacheProviderFactory;
import unnamed.MessageBuilderFactory;
import unnamed.MessengerXivaSocketFactoryFactory;
import unnamed.NotificationsProvider;
import unnamed.NotificationsProviderFactory;
import unnamed.OnlineStatusControllerFactory;
import unnamed.PresenceProvider;
import unnamed.PresenceProviderFactory;
import unnamed.ProfileBackgroundProvider;
import unnamed.ProfileBackgroundProviderFactory;
import unnamed.ProfileDataProvider;
import unnamed.ProfileDataProviderFactory;
import unnamed.ProfileLoaderComponent;
import unnamed.PushTokenProvider;
import unnamed.PushTokenProviderFactory;
import unnamed.ReadStateSyncer;
import unnamed.ReadStateSyncerFactory;
import unnamed.ReducedUserInfoResolverFactory;
import unnamed.Remote2LocalWorkerFactory;
import unnamed.RequestExecutor;
import unnamed.RequestExecutorFactory;
import unnamed.RetryPolicy;
import unnamed.RetryPolicyFactory;
import unnamed.SearchControllerFactory;
import unnamed.ServerMessageLoaderFactory;
import unnamed.SessionCoordinator;
import unnamed.SessionCoordinatorFactory;
import unnamed.SessionStateProvider;
import unnamed.SessionStateProviderFactory;
import unnamed.SharedStateProvider;
import unnamed.SharedStateProviderFactory;
import unnamed.SuggestControllerFactory;
import unnamed.SyncContactControllerFactory;
import unnamed.SyncEventHandler;
import unnamed.SyncEventHandlerFactory;
import unnamed.System2LocalWorkerFactory;
import unnamed.ToSyncApiCallsFactory;
import unnamed.TypingProvider;
import unnamed.TypingProviderFactory;
import unnamed.UnreadChatsProvider;
import unnamed.UnreadChatsProviderFactory;
import unnamed.UrlPreviewRequestControllerFactory;
import unnamed.UserStatusControllerFactory;
import unnamed.UserStatusRepositoryFactory;
import unnamed.UserStatusSubscriptionManagerFactory;
import unnamed.WorkspaceVersionHandlerFactory;
import unnamed.XivaConnectorFactory;
import unnamed.XivaSecretHolderFactory;
import unnamed.XivaSocketFactoryFactory;
import unnamed.a1c;
import unnamed.es3;
import unnamed.to4;
import unnamed.ul7;

/**
 * Serves as the enclosing class for AuthorizedComponent, which is private and static, so only code
 * inside MessagingSdk can create it and it holds no reference to a MessagingSdk instance.
 */
public final class MessagingSdk {

    /**
     * Implements AuthorizedDependencies by keeping one a1c holder per dependency. Lower-scope
     * providers are never copied into fields; they are looked up through rootComponent and
     * appComponent at the moment a factory is called.
     */
    private static final class AuthorizedComponent implements com.yandex.messaging.internal.authorized.AuthorizedDependencies {
        /**
         * Every field below stays null until initialize assigns it, so code that runs before
         * initialize, or that reads a field initialize has not reached yet, sees null rather than
         * a provider.
         */
        private a1c<AccountRepository> accountRepository;
        private a1c<com.yandex.messaging.internal.authorized.sync.SyncMessageSyncer> syncMessageSyncer;
        private a1c<ProfileLoaderComponent.Factory> profileLoaderProvider;
        private a1c<UnreadChatsProvider> unreadChatsProvider;
        private a1c<AccountInfo> accountProvider;
        private a1c<ContactsProvider> contactsProvider;
        private a1c<com.yandex.messaging.internal.AuthorizedCache> cacheProvider;
        private a1c<ContactsDispatcher> contactsDispatcher;
        private a1c<ChatsProvider> chatsProvider;
        private a1c<com.yandex.messaging.internal.authorized.ChatListProvider> chatListProvider;
        private a1c<com.yandex.messaging.internal.authorized.ChatSyncProvider> chatSyncProvider;
        private a1c<UserStatusRepository> userStatusRepository;
        private a1c boundProvider;
        private a1c<UserStatusSubscriptionManager> userStatusSubscriptionManager;
        private a1c<CompressedImageUploader> imageUploader;
        private a1c<UserStatusController> userStatusController;
        private a1c<ReducedUserInfoResolver> userInfoResolver;
        private a1c<ProfileDataProvider> profileDataProvider;
        private a1c<ChatScopeSource> chatScopeSource;
        private a1c<OnlineStatusController> onlineStatusController;
        private a1c<TypingProvider> typingProvider;
        private a1c<com.yandex.messaging.internal.authorized.sync.DeltaSyncHolder> deltaSyncHolder;
        private a1c<com.yandex.messaging.internal.authorized.online.OnlineEventSource> onlineEventSource;
        private a1c<SuggestController> suggestController;
        private a1c<ChatScopeHolder> chatScopeHolder;
        private a1c<UrlPreviewRequestController> urlPreviewRequestController;
        private a1c<com.yandex.messaging.internal.authorized.sync.SyncSessionHolder> syncSessionHolder;
        private a1c<AvatarLoader> avatarLoader;
        private a1c<DraftSource> draftSource;
        private a1c<com.yandex.messaging.internal.net.file.FileCache> fileCache;
        private a1c<DraftProvider> draftProvider;
        private a1c<com.yandex.messaging.sdk.FileUploadComponent.Factory> fileUploadComponentFactory;
        private a1c<DraftUploader> draftUploader;
        private a1c<com.yandex.messaging.internal.net.file.FileUploader> fileUploader;
        private a1c<DraftSyncController> draftSyncController;
        private a1c<com.yandex.messaging.internal.authorized.FileDownloadProvider> fileDownloadProvider;
        private a1c<AttachmentProvider> attachmentProvider;
        private a1c<LinkPreviewProvider> linkPreviewProvider;
        private a1c<ClientInfoProvider> clientInfoProvider;
        private a1c<ChatRequestController> chatRequestController;
        private a1c<CustomStatusesRepository> customStatusesRepository;
        private a1c<FileStorageProvider> fileStorageProvider;
        private a1c<CustomStatusesController> customStatusesController;
        private a1c<ProfileBackgroundProvider> profileBackgroundProvider;
        private a1c<SyncEventHandler> syncEventHandler;
        private a1c<GlobalSearchProvider> globalSearchProvider;
        private a1c<AppearanceProvider> appearanceProvider;
        private a1c<com.yandex.messaging.internal.search.SearchController> searchController;
        private a1c<ChatMessagesProvider> chatMessagesProvider;
        private a1c<ServerMessageLoader> serverMessageLoader;
        private a1c<com.yandex.messaging.internal.authorized.AuthorizedRuntimeHolder> authorizedRuntimeHolder;
        private a1c<ContactsSyncProvider> contactsSyncProvider;
        private a1c<MediaCacheProvider> mediaCacheProvider;
        private a1c<ChatsLoader> chatsLoader;
        private a1c<RecommendedChatsController> recommendedChatsController;
        private a1c<NotificationsProvider> notificationsProvider;
        private a1c<PrivacyController> privacyController;
        private a1c<com.yandex.messaging.internal.authorized.AuthorizedScope> authorizedScope;
        private a1c<ContextCacheHolder> contextCacheHolder;
        private a1c<com.yandex.messaging.internal.authorized.AuthorizedConfig> authorizedConfig;
        private a1c<WorkspaceVersionHandler> workspaceVersionHandler;
        private a1c<RequestExecutor> requestExecutor;
        private a1c<BootstrapSyncer> bootstrapSyncer;
        private a1c<AuthRepository> authRepositoryProvider;
        private a1c<SharedStateProvider> sharedStateProvider;
        private a1c<ChatCache> chatCacheProvider;
        private a1c<PresenceProvider> presenceProvider;
        private a1c<FilesDownloaderWrapper> filesDownloaderProvider;
        private a1c<CacheManager> cacheManagerProvider;
        private a1c<XivaConnector> xivaConnector;
        private a1c<BusinessSearchController> businessSearchController;
        private a1c<AuthTokenProvider> authTokenProvider;
        private a1c<XivaSocketFactory> xivaSocketFactory;
        private a1c<RetryPolicy> retryPolicyProvider;
        private a1c<BackoffProvider> backoffProvider;
        private a1c<AuthorizedApiCalls> apiCallsProvider;
        private a1c<XivaSecretHolder> xivaSecretHolder;
        private a1c<AvatarProvider> avatarProvider;
        private a1c<ChatTaskHolder> chatTaskHolder;
        private a1c<com.yandex.messaging.contacts.sync.upload.ContactsUploadProvider> contactsUploadProvider;
        private a1c<MessengerXivaSocketFactory> messengerXivaSocketFactory;
        private a1c<System2LocalWorker> system2LocalWorker;
        private a1c<ChatInfoProvider> chatInfoProvider;
        private a1c<Local2RemoteWorker> local2RemoteWorker;
        private a1c<EmojiProvider> emojiProvider;
        private a1c<Remote2LocalWorker> remote2LocalWorker;
        private a1c<IdentityProvider> identityProvider;
        private a1c<ContactDownloadController> contactDownloadController;
        private a1c<com.yandex.messaging.internal.authorized.ChatSettingsProvider> chatSettingsProvider;
        private a1c<SyncContactController> syncContactController;
        private a1c syncPollerHolder;
        private a1c<ToSyncApiCalls> toSyncApiCalls;
        private a1c<AppBackgroundHolder> appBackgroundHolder;
        private a1c<SyncController> syncController;
        private a1c<SessionCoordinator> sessionCoordinator;
        private a1c<SessionStateProvider> sessionStateProvider;
        private a1c<CacheEvictionProvider> cacheEvictionProvider;
        private a1c<HistoryLoader> historyLoader;
        private a1c syncTaskHolder;
        private a1c<com.yandex.messaging.internal.authorized.sync.GroupSyncHolder> groupSyncHolder;
        private a1c<ReadStateSyncer> readStateSyncer;
        private a1c<com.yandex.messaging.internal.authorized.AuthorizedCallbackHolder> authorizedCallbackHolder;
        private a1c<PushTokenProvider> pushTokenProvider;
        /**
         * Read on almost every line of initialize for SDK-wide providers such as the logic thread,
         * analytics, database, features and app context, so it must be non-null before initialize
         * runs.
         */
        private final SdkComponentImpl rootComponent;
        /**
         * Supplies the profile-level providers: storages, loopers, caches, the content resolver,
         * the task performer and account info. Like rootComponent, it must be set before
         * initialize is called.
         */
        private final ProfileComponent appComponent;

        private void initialize(AccountInfo account) {
            // Assigned first because authorizedConfig takes it as an argument on the next
            // statement. Its inputs come only from the root and profile components, so it depends
            // on no other field.
            authorizedScope = to4.b(com.yandex.messaging.internal.authorized.AuthorizedScopeFactory.create(
                    SdkComponentImpl.logicThreadProvider(rootComponent), ProfileComponent.accountInfoProvider(appComponent),
                    ProfileComponent.authStorageProvider(appComponent), ProfileComponent.scheduledExecutorProvider(appComponent),
                    SdkComponentImpl.analyticsProvider(rootComponent), ProfileComponent.identityStorageProvider(appComponent)));
            // Takes authorizedScope through a raw a1c cast and stores the factory result directly,
            // without to4.b, unlike authorizedScope. It is later passed to requestExecutor and
            // toSyncApiCalls, so it must come before both.
            authorizedConfig = com.yandex.messaging.internal.authorized.AuthorizedConfigFactory.create(
                    SdkComponentImpl.logicThreadProvider(rootComponent), ProfileComponent.profileIdProvider(appComponent),
                    (a1c) authorizedScope, ProfileComponent.workspaceProvider(appComponent));
            requestExecutor = to4.b(RequestExecutorFactory.create(ProfileComponent.requestLooperProvider(appComponent),
                    SdkComponentImpl.logicThreadProvider(rootComponent), authorizedConfig));
            // Draws on both scopes: database, analytics, executor, hosts, logic handler and
            // features from the root component; app database, device info, cache and draft
            // storages and the profile looper from the profile component. Stored without to4.b and
            // later passed to both apiCallsProvider and toSyncApiCalls.
            authRepositoryProvider = AuthRepositoryFactory.create(SdkComponentImpl.databaseProvider(rootComponent),
                    SdkComponentImpl.analyticsProvider(rootComponent), ProfileComponent.appDatabaseProvider(appComponent),
                    ProfileComponent.deviceInfoProvider(appComponent), SdkComponentImpl.executorProvider(rootComponent),
                    SdkComponentImpl.hostsProvider(rootComponent), ProfileComponent.cacheStorageProvider(appComponent),
                    ProfileComponent.draftStorageProvider(appComponent), SdkComponentImpl.logicHandlerProvider(rootComponent),
                    SdkComponentImpl.featuresProvider(rootComponent), ProfileComponent.profileLooperProvider(appComponent));
            // Takes nearly the same storage inputs as authRepositoryProvider, plus the messenger
            // environment and minus hosts, features and the logic handler. Stored directly and
            // passed to apiCallsProvider.
            chatCacheProvider = ChatCacheFactory.create(ProfileComponent.messengerEnvironmentProvider(appComponent),
                    SdkComponentImpl.databaseProvider(rootComponent), SdkComponentImpl.analyticsProvider(rootComponent),
                    ProfileComponent.appDatabaseProvider(appComponent), ProfileComponent.deviceInfoProvider(appComponent),
                    SdkComponentImpl.executorProvider(rootComponent), ProfileComponent.cacheStorageProvider(appComponent),
                    ProfileComponent.draftStorageProvider(appComponent), ProfileComponent.profileLooperProvider(appComponent));
            // Needs only the root database, app database, device info and profile looper; it is
            // another direct input to apiCallsProvider.
            cacheManagerProvider = CacheManagerFactory.create(SdkComponentImpl.databaseProvider(rootComponent),
                    ProfileComponent.appDatabaseProvider(appComponent), ProfileComponent.deviceInfoProvider(appComponent),
                    ProfileComponent.profileLooperProvider(appComponent));
            // Depends on nothing but the application context, so its position is limited only by
            // having to come before apiCallsProvider.
            authTokenProvider = AuthTokenProviderFactory.create(SdkComponentImpl.appContextProvider(rootComponent));
            // Built from analytics and the main handler. It is the last argument of
            // apiCallsProvider, so it has to be assigned before that call.
            retryPolicyProvider = to4.b(RetryPolicyFactory.create(SdkComponentImpl.analyticsProvider(rootComponent),
                    SdkComponentImpl.mainHandlerProvider(rootComponent)));
            // The central node of the graph: of its eleven arguments, six are fields set above
            // (requestExecutor, authRepositoryProvider, chatCacheProvider, cacheManagerProvider,
            // authTokenProvider, retryPolicyProvider). It is later passed to
            // contactDownloadController, syncContactController and accountRepository, so those
            // must stay below this line.
            apiCallsProvider = to4.b(AuthorizedApiCallsFactory.create(requestExecutor, authRepositoryProvider, chatCacheProvider,
                    cacheManagerProvider, SdkComponentImpl.networkClientProvider(rootComponent),
                    ProfileComponent.fileUtilsProvider(appComponent), authTokenProvider,
                    ProfileComponent.credentialsProvider(appComponent), SdkComponentImpl.featuresProvider(rootComponent),
                    SdkComponentImpl.databaseProvider(rootComponent), retryPolicyProvider));
            // The same avatarProvider value is handed to contactsUploadProvider,
            // system2LocalWorker and syncContactController, so all three receive one shared
            // instance rather than three separate ones.
            avatarProvider = to4.b(AvatarProviderFactory.create(SdkComponentImpl.appContextProvider(rootComponent)));
            contactsUploadProvider = to4.b(ContactsUploadProviderFactory.create(SdkComponentImpl.appContextProvider(rootComponent),
                    avatarProvider));
            // Reads the messenger cache and content resolver from the profile component and also
            // takes avatarProvider. It is one of the workers passed to syncContactController.
            system2LocalWorker = to4.b(System2LocalWorkerFactory.create(ProfileComponent.messengerCacheProvider(appComponent),
                    avatarProvider, ProfileComponent.contentResolverProvider(appComponent),
                    SdkComponentImpl.analyticsProvider(rootComponent)));
            // Takes the same messenger cache and content resolver as system2LocalWorker but not
            // avatarProvider; both are passed to syncContactController.
            local2RemoteWorker = to4.b(Local2RemoteWorkerFactory.create(ProfileComponent.messengerCacheProvider(appComponent),
                    ProfileComponent.contentResolverProvider(appComponent), SdkComponentImpl.analyticsProvider(rootComponent)));
            // remote2LocalWorker is assigned inside the argument list. Java evaluates arguments
            // left to right, so the field is set, and its value passed, before the task performer
            // and apiCallsProvider are read. Extracting it into its own statement must keep it
            // above this call.
            contactDownloadController = to4.b(ContactDownloadControllerFactory.create(
                    remote2LocalWorker = to4.b(Remote2LocalWorkerFactory.create(ProfileComponent.contentResolverProvider(appComponent),
                            ProfileComponent.messengerCacheProvider(appComponent), SdkComponentImpl.analyticsProvider(rootComponent))),
                    ProfileComponent.taskPerformerProvider(appComponent), apiCallsProvider));
            // Gathers all the contact pieces built above: the upload provider, both upload-side
            // workers, the download controller and avatarProvider, plus apiCallsProvider.
            // ClockFactory.create() is called inline and not kept in a field, so no other provider
            // in this method shares that clock value.
            syncContactController = to4.b(SyncContactControllerFactory.create(SdkComponentImpl.appContextProvider(rootComponent),
                    apiCallsProvider, ProfileComponent.profileCacheProvider(appComponent),
                    ProfileComponent.taskPerformerProvider(appComponent), ProfileComponent.appDatabaseProvider(appComponent),
                    contactsUploadProvider, system2LocalWorker, local2RemoteWorker, contactDownloadController, avatarProvider,
                    ProfileComponent.syncStateProvider(appComponent), ClockFactory.create(),
                    SdkComponentImpl.analyticsProvider(rootComponent), ProfileComponent.systemContactsObserverProvider(appComponent),
                    ProfileComponent.accountInfoProvider(appComponent), SdkComponentImpl.preferencesProvider(rootComponent),
                    SdkComponentImpl.featuresProvider(rootComponent)));
            // Built from authorizedConfig and authRepositoryProvider directly rather than from
            // apiCallsProvider, so it does not depend on the request executor or retry policy
            // chain. It is stored without to4.b.
            toSyncApiCalls = ToSyncApiCallsFactory.create(authorizedConfig, authRepositoryProvider);
            // The sync controller starts as a delegate and is bound once its dependencies exist.
            sessionStateProvider = SessionStateProviderFactory.create(syncController = new es3<>());
            // sessionStateProvider was created from the very es3 object now stored in
            // syncController. historyLoader and groupSyncHolder both receive that
            // sessionStateProvider, so anything later done to that same object is reachable
            // through them. Assigning a new object to syncController would not change what they
            // already hold.
            historyLoader = to4.b(HistoryLoaderFactory.create(ProfileComponent.profileCacheProvider(appComponent),
                    sessionStateProvider, ProfileComponent.cacheStorageProvider(appComponent),
                    SdkComponentImpl.historyStorageProvider(rootComponent)));
            // Takes exactly the same four inputs as historyLoader, including the shared
            // sessionStateProvider, but produces a separate to4.b-wrapped provider.
            groupSyncHolder = to4.b(GroupSyncHolderFactory.create(ProfileComponent.profileCacheProvider(appComponent),
                    sessionStateProvider, ProfileComponent.cacheStorageProvider(appComponent),
                    SdkComponentImpl.historyStorageProvider(rootComponent)));
            // Receives the component itself while initialize is still running. At this point
            // accountRepository and profileLoaderProvider are still null, so the holder gets a
            // component whose later fields are not yet filled.
            authorizedCallbackHolder = to4.b(AuthorizedCallbackHolderFactoryHolder.create(this));
            accountRepository = to4.b(AccountRepositoryFactory.create(apiCallsProvider,
                    ProfileComponent.profileCacheProvider(appComponent), SdkComponentImpl.logicThreadProvider(rootComponent),
                    SdkComponentImpl.analyticsProvider(rootComponent)));
            // Implemented as an anonymous a1c instead of a factory result, and not wrapped in
            // to4.b. Each call to get() constructs a new ProfileLoaderComponentBuilder, so two
            // callers never share a builder instance.
            profileLoaderProvider = new a1c<ProfileLoaderComponent.Factory>() {
                @Override
                public ProfileLoaderComponent.Factory get() {
                    // The static accessors are given AuthorizedComponent.this, the enclosing
                    // component, so the builder sees the same root, profile and authorized
                    // components as this graph. The lookup happens when get() is called, not
                    // during initialize.
                    return new ProfileLoaderComponentBuilder(AuthorizedComponent.rootComponentOf(AuthorizedComponent.this),
                            AuthorizedComponent.profileComponentOf(AuthorizedComponent.this),
                            AuthorizedComponent.authorizedComponentOf(AuthorizedComponent.this));
                }
            };
        }
    }
}
