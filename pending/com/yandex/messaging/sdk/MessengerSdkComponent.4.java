/*
 * Builds the per-profile object graph of the messaging SDK. ProfileComponentImpl keeps one
 * InstanceProvider field per service, and its initialize method binds each field to a factory-made
 * provider. Those providers are wired to other providers and to shared values read from the
 * enclosing SdkComponentImpl. Binding order matters: each factory call receives whatever the
 * referenced fields hold at that moment, so a provider must be assigned before any later call that
 * takes it. The one cycle, around the message cache storage, is closed with a DelegateProvider
 * that is handed out first and given its real target near the end. Builder providers for child
 * components are anonymous classes that create a new object on every get(), and static accessors
 * expose selected private providers.
 */
package com.yandex.messaging.sdk;

import android.content.SharedPreferences;
import android.os.Handler;
import com.yandex.images.ImageManager;
import com.yandex.messaging.MessengerEnvironment;
import com.yandex.messaging.analytics.OrganizationChangeReporter;
import com.yandex.messaging.analytics.TimelineOpenLogger;
import com.yandex.messaging.calls.voting.VotingManager;
import com.yandex.messaging.chat.attachments.YaDiskSpaceErrorInteractor;
import com.yandex.messaging.domain.ProcessCloudMessageUseCase;
import com.yandex.messaging.domain.contacts.GetContactListCursorUseCase;
import com.yandex.messaging.domain.experiments.ExperimentsController;
import com.yandex.messaging.domain.experiments.TestIdsStorage;
import com.yandex.messaging.internal.GetMessageInfoFlowUseCase;
import com.yandex.messaging.internal.GetPersonalInfoUseCase;
import com.yandex.messaging.internal.actions.Actions;
import com.yandex.messaging.internal.auth.AuthorizationObservable;
import com.yandex.messaging.internal.authorized.chat.ChatScopeBridge;
import com.yandex.messaging.internal.authorized.notifications.NotificationChannelHelper;
import com.yandex.messaging.internal.authorized.sync.SyncManager;
import com.yandex.messaging.internal.images.MessengerImageUriHandler;
import com.yandex.messaging.internal.storage.CacheObserver;
import com.yandex.messaging.internal.storage.MessengerCacheStorage;
import com.yandex.messaging.internal.storage.StorageCleaner;
import com.yandex.messaging.internal.storage.contacts.ContactsStorage;
import com.yandex.messaging.internal.translator.GetChatTranslationUseCase;
import com.yandex.messaging.markwon.MarkwonFormattingController;
import com.yandex.messaging.profile.ProfileModule;
import com.yandex.messaging.telemost.TelemostController;
import com.yandex.messaging.ui.auth.AutologinAccountChooser;
import com.yandex.messaging.ui.onboarding.MessagingOnboardingStatusProvider;

import java.io.File;
import unnamed.AccountSelector;
import unnamed.AccountSelectorFactory;
import unnamed.AccountsSource;
import unnamed.AccountsSourceFactory;
import unnamed.ActionsCoordinator;
import unnamed.ActionsCoordinatorFactory;
import unnamed.ActionsFactory;
import unnamed.ActionsQueue;
import unnamed.ActionsQueueFactory;
import unnamed.ActionsRetrier;
import unnamed.ActionsRetrierFactory;
import unnamed.ActionsRunner;
import unnamed.ActionsRunnerFactory;
import unnamed.AssetImageHandler;
import unnamed.AssetImageHandlerFactory;
import unnamed.AuthCredentials;
import unnamed.AuthCredentialsFactory;
import unnamed.AuthStateStore;
import unnamed.AuthStateStoreFactory;
import unnamed.AuthorizationObservableFactory;
import unnamed.AuthorizedAccessFactory;
import unnamed.AuthorizedAccessWatcher;
import unnamed.AuthorizedAccessWatcherFactory;
import unnamed.AuthorizedComponentAccess;
import unnamed.AuthorizedComponentAccessFactory;
import unnamed.AuthorizedLifecycleFactory;
import unnamed.AutologinAccountChooserFactory;
import unnamed.AvatarImageHandler;
import unnamed.AvatarImageHandlerFactory;
import unnamed.AvatarLoader;
import unnamed.AvatarLoaderFactory;
import unnamed.CacheChangeNotifier;
import unnamed.CacheChangeNotifierFactory;
import unnamed.CacheDirectoryConfig;
import unnamed.CacheDirectoryConfigFactory;
import unnamed.CacheObserverApi;
import unnamed.CacheObserverApiFactory;
import unnamed.CacheObserverFactory;
import unnamed.CacheReader;
import unnamed.CacheReaderFactory;
import unnamed.ChatIdGeneratorFactory;
import unnamed.ChatListCache;
import unnamed.ChatListCacheFactory;
import unnamed.ChatListReader;
import unnamed.ChatListReaderFactory;
import unnamed.ChatNotificationsController;
import unnamed.ChatNotificationsControllerFactory;
import unnamed.ChatOpenTracker;
import unnamed.ChatOpenTrackerFactory;
import unnamed.ChatScopeRegistry;
import unnamed.ChatScopeRegistryFactory;
import unnamed.CloudMessageDispatcher;
import unnamed.CloudMessageDispatcherFactory;
import unnamed.CloudMessageHandler;
import unnamed.CloudMessageHandlerFactory;
import unnamed.ConstantProvider;
import unnamed.ContactsStorageFactory;
import unnamed.CurrentAccount;
import unnamed.CurrentAccountFactory;
import unnamed.DefaultAvatarsFactory;
import unnamed.DelegateProvider;
import unnamed.DownloadsRegistry;
import unnamed.ElapsedClockFactory;
import unnamed.EnvironmentConfig;
import unnamed.EnvironmentConfigFactory;
import unnamed.ExperimentsConfig;
import unnamed.ExperimentsConfigFactory;
import unnamed.ExperimentsControllerFactory;
import unnamed.ExperimentsOverrides;
import unnamed.ExperimentsOverridesFactory;
import unnamed.ExperimentsPreferencesFactory;
import unnamed.ExperimentsStorage;
import unnamed.ExperimentsStorageFactory;
import unnamed.FeatureFlags;
import unnamed.FeatureFlagsFactory;
import unnamed.FileCacheManager;
import unnamed.FileCacheManagerFactory;
import unnamed.FileImageHandler;
import unnamed.FileImageHandlerFactory;
import unnamed.FileStorageConfig;
import unnamed.FileStorageConfigFactory;
import unnamed.GetPersonalInfoUseCaseFactory;
import unnamed.HandlerFactory;
import unnamed.ImageCachePathFactory;
import unnamed.ImageHandlersSet;
import unnamed.ImageHandlersSetFactory;
import unnamed.ImageLoaderClient;
import unnamed.ImageLoaderClientFactory;
import unnamed.ImageManagerAdapter;
import unnamed.ImageManagerAdapterFactory;
import unnamed.ImageManagerFactory;
import unnamed.ImageNetworkFetcher;
import unnamed.ImageNetworkFetcherFactory;
import unnamed.InstanceProvider;
import unnamed.LinkHandlerFactory;
import unnamed.LocalMessagesManager;
import unnamed.LocalMessagesManagerFactory;
import unnamed.MediaUriResolver;
import unnamed.MediaUriResolverFactory;
import unnamed.MessageDraftsStore;
import unnamed.MessageDraftsStoreFactory;
import unnamed.MessageSentReporterFactory;
import unnamed.MessengerCacheStorageFactory;
import unnamed.MessengerEnvironmentFactory;
import unnamed.NotificationChannelHelperFactory;
import unnamed.OrganizationChangeReporterFactory;
import unnamed.PendingAttachmentUploaderFactory;
import unnamed.PendingMessagesManagerFactory;
import unnamed.PersistentStorageFactory;
import unnamed.PresenceTracker;
import unnamed.PresenceTrackerFactory;
import unnamed.ProcessCloudMessageUseCaseFactory;
import unnamed.ProfileDescriptor;
import unnamed.ProfileDirectories;
import unnamed.ProfileDirectoriesFactory;
import unnamed.ProfilePreferencesFactory;
import unnamed.ProfileRemover;
import unnamed.ProfileScopeFactory;
import unnamed.ProfileSettings;
import unnamed.ProfileSettingsFactory;
import unnamed.ReactionsConfig;
import unnamed.ReactionsConfigFactory;
import unnamed.ResourceImageHandler;
import unnamed.ResourceImageHandlerFactory;
import unnamed.SearchIndex;
import unnamed.SendQueueState;
import unnamed.SendQueueStateFactory;
import unnamed.SettingsPreferencesFactory;
import unnamed.Singletons;
import unnamed.StatusesAdapterConfig;
import unnamed.StorageCleanerFactory;
import unnamed.StorageFacadeFactory;
import unnamed.StorageMigrator;
import unnamed.StorageMigratorFactory;
import unnamed.SyncManagerFactory;
import unnamed.SyncStateObserver;
import unnamed.SyncStateObserverFactory;
import unnamed.SyncStateSource;
import unnamed.SyncStateSourceFactory;
import unnamed.TestIdsStorageFactory;
import unnamed.TextFormatter;
import unnamed.TextFormatterFactory;
import unnamed.ThumbnailImageHandler;
import unnamed.ThumbnailImageHandlerFactory;
import unnamed.TimelineOpenLoggerFactory;
import unnamed.TypingState;
import unnamed.TypingStateFactory;
import unnamed.UnreadCountStore;
import unnamed.UnreadCountStoreFactory;
import unnamed.UserInfoLoader;
import unnamed.YaDiskSpaceErrorInteractorFactory;

/**
 * Outer holder for the component implementations; the nested class below reads app-wide values
 * through SdkComponentImpl's static accessors, passing its own sdkComponent each time.
 */
public final class MessengerSdkComponent {

    /**
     * Profile-scoped component: one instance per profile, whose fields are filled by initialize
     * from a ProfileModule, a ProfileDescriptor, the profile id string and a File, on top of the
     * SDK-level component it keeps in sdkComponent.
     */
    private static final class ProfileComponentImpl implements com.yandex.messaging.profile.ProfileComponent {
        /**
         * Every field below is a provider rather than an instance, so consumers receive something
         * to call get() on later; many of them are assigned inside the argument list of another
         * factory call in initialize, not on a line of their own.
         */
        private InstanceProvider<ChatScopeBridge> chatScopeBridge;
        private InstanceProvider<com.yandex.messaging.internal.authorized.AuthorizedLifecycle> authorizedLifecycleProvider;
        private InstanceProvider<YaDiskSpaceErrorInteractor> yaDiskSpaceErrorInteractor;
        private InstanceProvider<AuthCredentials> authCredentialsProvider;
        private InstanceProvider<com.yandex.messaging.internal.pending.PendingAttachmentUploader> pendingAttachmentUploader;
        private InstanceProvider<StorageCleaner> storageCleaner;
        private InstanceProvider<ProfileRemover> profileRemoverProvider;
        private InstanceProvider<SendQueueState> sendQueueStateProvider;
        private InstanceProvider<ProfileDirectories> profileDirectoriesProvider;
        private InstanceProvider<com.yandex.messaging.internal.pending.PendingMessagesManager> pendingMessagesManager;
        private InstanceProvider<SyncManager> syncManager;
        private InstanceProvider<MessengerCacheStorage> messengerCacheStorage;
        private InstanceProvider<AuthorizedAccessWatcher> authorizedAccessWatcherProvider;
        private InstanceProvider<CacheReader> cacheReaderProvider;
        private InstanceProvider<MediaUriResolver> mediaUriResolverProvider;
        private InstanceProvider<CacheChangeNotifier> cacheChangeNotifierProvider;
        private InstanceProvider<EnvironmentConfig> environmentConfigProvider;
        private InstanceProvider<CacheObserver> cacheObserver;
        private InstanceProvider<AvatarImageHandler> avatarImageHandlerProvider;
        private InstanceProvider<CacheObserverApi> cacheObserverApiProvider;
        private InstanceProvider<FileImageHandler> fileImageHandlerProvider;
        private InstanceProvider<AuthorizedComponentAccess> authorizedComponentAccessProvider;
        private InstanceProvider<AssetImageHandler> assetImageHandlerProvider;
        private InstanceProvider<ChatListCache> chatListCacheProvider;
        private InstanceProvider<ResourceImageHandler> resourceImageHandlerProvider;
        private InstanceProvider<ChatListReader> chatListReaderProvider;
        private InstanceProvider<ThumbnailImageHandler> thumbnailImageHandlerProvider;
        private InstanceProvider<ContactsStorage> contactsStorage;
        private InstanceProvider<ImageHandlersSet> imageHandlersSetProvider;
        private InstanceProvider<FileCacheManager> fileCacheManagerProvider;
        private InstanceProvider<ImageNetworkFetcher> imageNetworkFetcherProvider;
        private InstanceProvider<MessageDraftsStore> messageDraftsStoreProvider;
        /**
         * Provider of a plain String, distinct from profileIdProvider; it comes from
         * ImageCachePathFactory, which is given only the context.
         */
        private InstanceProvider<String> imageCachePathProvider;
        private InstanceProvider<com.yandex.messaging.internal.authorized.notifications.NotificationChannelsConfig> notificationChannelsProvider;
        private InstanceProvider<ImageLoaderClient> imageLoaderClientProvider;
        /**
         * One of three SharedPreferences providers here. This one comes from
         * ProfilePreferencesFactory with the logic looper and the profile id, and it feeds
         * notification channels, test ids, local messages and sync, so swapping it for another
         * changes which preferences those read.
         */
        private InstanceProvider<SharedPreferences> sharedPreferences;
        private InstanceProvider<MessengerImageUriHandler> messengerImageUriHandler;
        private InstanceProvider<GetContactListCursorUseCase> getContactListCursorUseCase;
        private InstanceProvider<NotificationChannelHelper> notificationChannelHelper;
        private InstanceProvider<ImageManager> imageManager;
        private InstanceProvider<ChatNotificationsController> chatNotificationsControllerProvider;
        private InstanceProvider<ImageManagerAdapter> imageManagerAdapterProvider;
        private InstanceProvider<UnreadCountStore> unreadCountStoreProvider;
        private InstanceProvider<FileStorageConfig> fileStorageConfigProvider;
        private InstanceProvider<ExperimentsStorage> experimentsStorageProvider;
        private InstanceProvider<AvatarLoader> avatarLoaderProvider;
        private InstanceProvider<TestIdsStorage> testIdsStorage;
        private InstanceProvider<PresenceTracker> presenceTrackerProvider;
        /**
         * SharedPreferences from ExperimentsPreferencesFactory, built from the context alone, and
         * only handed to ExperimentsOverridesFactory.
         */
        private InstanceProvider<SharedPreferences> preferencesProvider;
        private InstanceProvider<SyncStateSource> syncStateSourceProvider;
        private InstanceProvider<ExperimentsOverrides> experimentsOverridesProvider;
        private InstanceProvider<SyncStateObserver> syncStateObserverProvider;
        private InstanceProvider<ExperimentsController> experimentsController;
        private InstanceProvider<ExperimentsConfig> experimentsConfigProvider;
        private InstanceProvider<com.yandex.messaging.markwon.MarkwonPlugins.Factory> markwonProvider;
        private InstanceProvider<DownloadsRegistry> downloadsRegistryProvider;
        private InstanceProvider<MarkwonFormattingController> markwonFormattingController;
        private InstanceProvider<TextFormatter> textFormatterProvider;
        private InstanceProvider<StatusesAdapterConfig> statusesAdapterConfigProvider;
        private InstanceProvider<com.yandex.messaging.sdk.AuthorizedComponent.Builder> authorizedComponentBuilderProvider;
        private InstanceProvider<TypingState> typingStateProvider;
        private InstanceProvider<Handler> handler;
        private InstanceProvider<ReactionsConfig> reactionsConfigProvider;
        private InstanceProvider<com.yandex.messaging.internal.authorized.ProfileScope> profileScopeProvider;
        private InstanceProvider<OrganizationChangeReporter> organizationChangeReporter;
        /**
         * Wraps the profileId argument of initialize via ConstantProvider, so every consumer that
         * takes a profile id sees the same string.
         */
        private InstanceProvider<String> profileIdProvider;
        private InstanceProvider<ProfileSettings> profileSettingsProvider;
        /**
         * SharedPreferences built from the context and profileIdProvider; read by
         * MessengerEnvironment, AuthSession and ProfileSettings.
         */
        private InstanceProvider<SharedPreferences> settingsPreferences;
        private InstanceProvider<com.yandex.messaging.internal.storage.StorageFacade> storageFacadeProvider;
        private InstanceProvider<com.yandex.messaging.internal.auth.AuthScope.Factory> authScopeFactoryProvider;
        private InstanceProvider<FeatureFlags> featureFlagsProvider;
        private InstanceProvider<MessengerEnvironment> messengerEnvironment;
        private InstanceProvider<LocalMessagesManager> localMessagesManagerProvider;
        private InstanceProvider<AccountsSource> accountsSourceProvider;
        private InstanceProvider<com.yandex.messaging.sdk.OnboardingComponent.Builder> onboardingComponentBuilderProvider;
        private InstanceProvider<TelemostController> telemostController;
        private InstanceProvider<AutologinAccountChooser> autologinAccountChooser;
        private InstanceProvider<MessagingOnboardingStatusProvider> onboardingStatusProvider;
        private InstanceProvider<AccountSelector> accountSelectorProvider;
        private InstanceProvider<ChatOpenTracker> chatOpenTrackerProvider;
        private InstanceProvider<CurrentAccount> currentAccountProvider;
        private InstanceProvider<com.yandex.messaging.analytics.msgsent.MessageSentReporter> messageSentReporter;
        private InstanceProvider<UserInfoLoader.Factory> userInfoLoaderFactory;
        private InstanceProvider<GetChatTranslationUseCase> getChatTranslationUseCase;
        private InstanceProvider<AuthStateStore> authStateStoreProvider;
        private InstanceProvider<Actions> actions;
        private InstanceProvider<com.yandex.messaging.internal.auth.AuthSession> authSessionProvider;
        private InstanceProvider<com.yandex.messaging.links.LinkHandler> linksProvider;
        private InstanceProvider<com.yandex.messaging.internal.authorized.AuthorizedComponentHolder> authorizedComponentProvider;
        private InstanceProvider<TimelineOpenLogger> timelineOpenLogger;
        private InstanceProvider<ActionsRunner> actionsRunnerProvider;
        private InstanceProvider<GetPersonalInfoUseCase> getPersonalInfoUseCase;
        private InstanceProvider<com.yandex.messaging.internal.authorized.AuthorizedAccess> authorizedAccessProvider;
        private InstanceProvider<AuthorizationObservable> authorizationObservable;
        /**
         * Holds the File passed to initialize; persistent storage, experiments storage and the
         * storage cleaner all take it.
         */
        private InstanceProvider<File> fileProvider;
        private InstanceProvider<ProcessCloudMessageUseCase> processCloudMessageUseCase;
        private InstanceProvider<CacheDirectoryConfig> cacheDirectoryConfigProvider;
        private InstanceProvider<CloudMessageHandler> cloudMessageHandlerProvider;
        private InstanceProvider<com.yandex.messaging.internal.storage.PersistentStorage> persistentStorageProvider;
        private InstanceProvider<CloudMessageDispatcher> cloudMessageDispatcherProvider;
        private InstanceProvider<GetMessageInfoFlowUseCase> getMessageInfoFlowUseCase;
        private InstanceProvider<StorageMigrator> storageMigratorProvider;
        private InstanceProvider<ActionsQueue> actionsQueueProvider;
        private InstanceProvider<SearchIndex> searchIndexProvider;
        private InstanceProvider<VotingManager> votingManager;
        private InstanceProvider<com.yandex.messaging.internal.authorized.chat.ChatComponent.Factory> chatComponentFactoryProvider;
        private InstanceProvider<ActionsRetrier> actionsRetrierProvider;
        private InstanceProvider<ChatScopeRegistry> chatScopeRegistryProvider;
        private InstanceProvider<ActionsCoordinator> actionsCoordinatorProvider;
        /**
         * SDK-level component this profile component belongs to; every
         * SdkComponentImpl.xxx(sdkComponent) call in initialize reads a shared dependency such as
         * the logic looper, context or analytics from it.
         */
        private final SdkComponentImpl sdkComponent;

        /**
         * Assigns every provider field in one pass, top to bottom. A later line may use a field
         * only if an earlier line, or an inline assignment inside an earlier argument list,
         * already set it. Otherwise the factory receives the field's current value, which is still
         * null. The only deliberate forward reference is messengerCacheStorage, which starts as an
         * empty DelegateProvider.
         */
        private void initialize(ProfileModule module, ProfileDescriptor profileDescriptor, String profileId, File file) {
            // Each get() returns a new AuthorizedBuilder, so this provider can be handed to
            // AuthorizedComponentHolderFactory before the authorized graph exists; the builder
            // reads this component's state only when it is asked for.
            authorizedComponentBuilderProvider = new InstanceProvider<com.yandex.messaging.sdk.AuthorizedComponent.Builder>() {
                @Override
                public com.yandex.messaging.sdk.AuthorizedComponent.Builder get() {
                    // Both constructor arguments are what sdkComponentOf and profileComponentOf
                    // return for this instance, which ties the new builder to this profile.
                    return new AuthorizedBuilder(ProfileComponentImpl.sdkComponentOf(ProfileComponentImpl.this),
                            ProfileComponentImpl.profileComponentOf(ProfileComponentImpl.this));
                }
            };
            // The handler is created from the module on the SDK's logic looper. The same handler
            // provider is later given to AuthSession, AuthorizedComponentHolder, Actions,
            // CloudMessageHandler and MessengerImageUriHandler.
            handler = HandlerFactory.create(module, SdkComponentImpl.logicLooper(sdkComponent));
            // Profile scope runs on the logic looper; many later factories take it, so it is bound
            // near the top.
            profileScopeProvider = Singletons.of(ProfileScopeFactory.create(SdkComponentImpl.logicLooper(sdkComponent)));
            profileIdProvider = ConstantProvider.of(profileId);
            // Preferences keyed by profileIdProvider, which therefore must be bound on the line
            // above.
            settingsPreferences = Singletons.of(SettingsPreferencesFactory.create(SdkComponentImpl.context(sdkComponent), profileIdProvider));
            // Like the builder provider, each get() makes a fresh AuthScopeFactoryImpl for this
            // profile; AuthSessionFactory receives the provider below.
            authScopeFactoryProvider = new InstanceProvider<com.yandex.messaging.internal.auth.AuthScope.Factory>() {
                @Override
                public com.yandex.messaging.internal.auth.AuthScope.Factory get() {
                    return new MessengerSdkComponent.AuthScopeFactoryImpl(ProfileComponentImpl.sdkComponentOf(ProfileComponentImpl.this),
                            ProfileComponentImpl.profileComponentOf(ProfileComponentImpl.this));
                }
            };
            // The environment is derived from the module and the settings preferences bound just
            // above; image loading and EnvironmentConfig reuse it later.
            messengerEnvironment = Singletons.of(MessengerEnvironmentFactory.create(module, settingsPreferences));
            // Accounts come from the context, the passport API and analytics of the SDK component;
            // the autologin chooser on the next line depends on this provider.
            accountsSourceProvider = AccountsSourceFactory.create(SdkComponentImpl.context(sdkComponent), SdkComponentImpl.passportApi(sdkComponent),
                    SdkComponentImpl.analytics(sdkComponent));
            autologinAccountChooser = AutologinAccountChooserFactory.create(SdkComponentImpl.context(sdkComponent), accountsSourceProvider);
            // accountSelectorProvider is assigned inside this argument list. The account selector
            // combines the SDK's account switcher with the autologin chooser, and CurrentAccount
            // wraps the result.
            currentAccountProvider = Singletons.of(CurrentAccountFactory.create(module, accountSelectorProvider = Singletons.of(
                    AccountSelectorFactory.create(SdkComponentImpl.accountSwitcher(sdkComponent), autologinAccountChooser))));
            // Empty-argument store passed to AuthSession below, so it must exist before that call.
            authStateStoreProvider = Singletons.of(AuthStateStoreFactory.create());
            // The chained assignment sets authSessionProvider and keeps a raw local alias. Only
            // the alias is passed to AuthorizedComponentHolderFactory next, which skips a generic
            // type check. AuthSession gathers preferences, config, handler, profile id, the
            // auth-scope factory, environment, current account, token store, passport integration,
            // auth state and analytics.
            InstanceProvider authSession = authSessionProvider = Singletons.of(com.yandex.messaging.internal.auth.AuthSessionFactory.create(
                    settingsPreferences, SdkComponentImpl.applicationConfig(sdkComponent), handler, profileIdProvider, authScopeFactoryProvider,
                    messengerEnvironment, currentAccountProvider, SdkComponentImpl.authTokenStore(sdkComponent),
                    SdkComponentImpl.passportIntegration(sdkComponent), authStateStoreProvider, SdkComponentImpl.analytics(sdkComponent)));
            // Holds the authorized component, built lazily through the builder provider and driven
            // by the auth session; actions, access, cache observer, chat scopes, experiments, sync
            // and images all depend on it.
            authorizedComponentProvider = Singletons.of(com.yandex.messaging.internal.authorized.AuthorizedComponentHolderFactory.create(
                    authorizedComponentBuilderProvider, handler, profileScopeProvider, authSession));
            // Actions run on the logic looper against the authorized component holder within the
            // profile scope.
            actionsRunnerProvider = Singletons.of(ActionsRunnerFactory.create(SdkComponentImpl.logicLooper(sdkComponent), authorizedComponentProvider,
                    profileScopeProvider));
            // Not wrapped in Singletons.of; the same provider feeds the chat scope bridge, avatar
            // loader, access watcher and sync state source.
            authorizedAccessProvider = AuthorizedAccessFactory.create(SdkComponentImpl.logicLooper(sdkComponent), authorizedComponentProvider);
            fileProvider = ConstantProvider.of(file);
            // Cache directory settings come from the SDK storage root, analytics and dispatchers;
            // persistent storage on the next lines takes this provider.
            cacheDirectoryConfigProvider = Singletons.of(CacheDirectoryConfigFactory.create(SdkComponentImpl.storageRoot(sdkComponent),
                    SdkComponentImpl.analytics(sdkComponent), SdkComponentImpl.dispatchers(sdkComponent)));
            // Binds persistentStorageProvider inline and builds the migrator on it. Persistent
            // storage is passed to pending messages, contacts, file cache, drafts, notifications,
            // unread counts, storage facade, cache storage, actions and file storage config, so it
            // must stay above all of them.
            storageMigratorProvider = StorageMigratorFactory.create(persistentStorageProvider = Singletons.of(PersistentStorageFactory.create(module,
                    SdkComponentImpl.context(sdkComponent), fileProvider, SdkComponentImpl.messengerFeatures(sdkComponent),
                    cacheDirectoryConfigProvider, SdkComponentImpl.logicLooper(sdkComponent))));
            // Every get() yields a new ChatComponentFactoryImpl for this profile;
            // ChatScopeBridgeFactory receives the provider, not an instance.
            chatComponentFactoryProvider = new InstanceProvider<com.yandex.messaging.internal.authorized.chat.ChatComponent.Factory>() {
                @Override
                public com.yandex.messaging.internal.authorized.chat.ChatComponent.Factory get() {
                    return new ChatComponentFactoryImpl(ProfileComponentImpl.sdkComponentOf(ProfileComponentImpl.this),
                            ProfileComponentImpl.profileComponentOf(ProfileComponentImpl.this));
                }
            };
            // The chat scope registry combines the application scope with the profile scope. It is
            // shared by the chat scope bridge, experiments controller, cloud message handler and
            // sync manager.
            chatScopeRegistryProvider = Singletons.of(ChatScopeRegistryFactory.create(SdkComponentImpl.applicationScope(sdkComponent), profileScopeProvider));
            // Three providers are bound from the inside out: chatScopeBridge first, then
            // yaDiskSpaceErrorInteractor over it, then the uploader. For example, if the
            // syncManager line were moved above this one, SyncManagerFactory would get a null
            // chatScopeBridge.
            pendingAttachmentUploader = Singletons.of(PendingAttachmentUploaderFactory.create(yaDiskSpaceErrorInteractor = Singletons.of(
                    YaDiskSpaceErrorInteractorFactory.create(chatScopeBridge = Singletons.of(
                            com.yandex.messaging.internal.authorized.chat.ChatScopeBridgeFactory.create(SdkComponentImpl.logicLooper(sdkComponent),
                                    authorizedAccessProvider, authorizedComponentProvider, storageMigratorProvider, chatComponentFactoryProvider,
                                    SdkComponentImpl.applicationScope(sdkComponent), chatScopeRegistryProvider)),
                            SdkComponentImpl.dispatchers(sdkComponent), SdkComponentImpl.applicationScope(sdkComponent)))));
            // Send queue state has no inputs; pending messages take it on the next line.
            sendQueueStateProvider = Singletons.of(SendQueueStateFactory.create());
            // Pending messages need the attachment uploader and persistent storage, so this call
            // has to follow both bindings above.
            pendingMessagesManager = Singletons.of(PendingMessagesManagerFactory.create(SdkComponentImpl.applicationScope(sdkComponent),
                    pendingAttachmentUploader, profileScopeProvider, sendQueueStateProvider, persistentStorageProvider));
            // The cache storage and its dependents need each other; its real provider is bound further below.
            messengerCacheStorage = new DelegateProvider<>();
            // The factory is given the still-empty DelegateProvider. Nothing before the
            // setDelegate call below may call get() on it, because no real storage is behind it
            // yet.
            cacheReaderProvider = Singletons.of(CacheReaderFactory.create(SdkComponentImpl.logicLooper(sdkComponent), messengerCacheStorage));
            // Same constraint as the reader: it holds the delegate and needs it resolved only
            // after setDelegate.
            cacheChangeNotifierProvider = Singletons.of(CacheChangeNotifierFactory.create(SdkComponentImpl.logicLooper(sdkComponent), messengerCacheStorage));
            // cacheObserver is bound inline over the reader and notifier. cacheObserverApiProvider
            // then goes into MessengerCacheStorageFactory, which closes the cycle back to the
            // storage.
            cacheObserverApiProvider = CacheObserverApiFactory.create(module, cacheObserver = Singletons.of(CacheObserverFactory.create(
                    SdkComponentImpl.logicLooper(sdkComponent), authorizedComponentProvider, cacheReaderProvider, cacheChangeNotifierProvider)));
            // Module-built access to the authorized component; notifications, unread counts,
            // storage facade and cache storage take it.
            authorizedComponentAccessProvider = AuthorizedComponentAccessFactory.create(module, authorizedComponentProvider);
            // Two providers are bound inline: chatListCacheProvider, over the delegate cache
            // storage, and chatListReaderProvider over that cache. Contacts storage is then built
            // on the reader plus persistent storage.
            contactsStorage = Singletons.of(ContactsStorageFactory.create(chatListReaderProvider = ChatListReaderFactory.create(module,
                    chatListCacheProvider = Singletons.of(ChatListCacheFactory.create(messengerCacheStorage, SdkComponentImpl.analytics(sdkComponent)))),
                    persistentStorageProvider));
            // File cache uses the SDK HTTP client and persistent storage; chat notifications get
            // it below.
            fileCacheManagerProvider = FileCacheManagerFactory.create(SdkComponentImpl.logicLooper(sdkComponent), SdkComponentImpl.httpClient(sdkComponent),
                    persistentStorageProvider);
            // Drafts live in persistent storage on the logic looper; chat notifications take this
            // provider.
            messageDraftsStoreProvider = MessageDraftsStoreFactory.create(SdkComponentImpl.logicLooper(sdkComponent), persistentStorageProvider);
            notificationChannelsProvider = Singletons.of(com.yandex.messaging.internal.authorized.notifications.NotificationChannelsConfigFactory.create(
                    SdkComponentImpl.context(sdkComponent), SdkComponentImpl.analytics(sdkComponent)));
            // Profile preferences need profileIdProvider, bound early in initialize, and must
            // exist before notification channels, test ids, local messages and sync.
            sharedPreferences = Singletons.of(ProfilePreferencesFactory.create(SdkComponentImpl.context(sdkComponent),
                    SdkComponentImpl.logicLooper(sdkComponent), profileIdProvider));
            notificationChannelHelper = Singletons.of(NotificationChannelHelperFactory.create(SdkComponentImpl.context(sdkComponent),
                    SdkComponentImpl.analytics(sdkComponent), notificationChannelsProvider, SdkComponentImpl.logicLooper(sdkComponent),
                    SdkComponentImpl.applicationConfig(sdkComponent), sharedPreferences));
            // Chat notifications collect context, storage, component access, analytics, time,
            // features, file cache, drafts, channel helper and HTTP client; all of these must
            // already be bound.
            chatNotificationsControllerProvider = ChatNotificationsControllerFactory.create(SdkComponentImpl.context(sdkComponent), persistentStorageProvider,
                    authorizedComponentAccessProvider, SdkComponentImpl.analytics(sdkComponent), SdkComponentImpl.timeProvider(sdkComponent),
                    SdkComponentImpl.messengerFeatures(sdkComponent), fileCacheManagerProvider, messageDraftsStoreProvider, notificationChannelHelper,
                    SdkComponentImpl.httpClient(sdkComponent));
            unreadCountStoreProvider = UnreadCountStoreFactory.create(persistentStorageProvider, authorizedComponentAccessProvider,
                    SdkComponentImpl.analytics(sdkComponent));
            // Experiments storage is file-backed through fileProvider; the experiments controller
            // and file storage config read it.
            experimentsStorageProvider = Singletons.of(ExperimentsStorageFactory.create(module, SdkComponentImpl.context(sdkComponent), fileProvider));
            // Test ids live in profile preferences under the profile scope, combined with the SDK
            // experiments source.
            testIdsStorage = Singletons.of(TestIdsStorageFactory.create(sharedPreferences, profileScopeProvider,
                    SdkComponentImpl.experimentsSource(sdkComponent)));
            // preferencesProvider is bound inline and used only as the backing of experiment
            // overrides.
            experimentsOverridesProvider = Singletons.of(ExperimentsOverridesFactory.create(preferencesProvider = Singletons.of(
                    ExperimentsPreferencesFactory.create(SdkComponentImpl.context(sdkComponent)))));
            // experimentsController is bound inline from storage, the experiments API, the
            // authorized component, chat scopes, feature config, the source, test ids and
            // overrides. ExperimentsConfig wraps it, and the text formatter depends on that
            // config.
            experimentsConfigProvider = Singletons.of(ExperimentsConfigFactory.create(experimentsController = Singletons.of(
                    ExperimentsControllerFactory.create(experimentsStorageProvider, SdkComponentImpl.experimentsApi(sdkComponent), authorizedComponentProvider,
                            chatScopeRegistryProvider, SdkComponentImpl.featureConfig(sdkComponent), SdkComponentImpl.experimentsSource(sdkComponent),
                            testIdsStorage, experimentsOverridesProvider))));
            // markwonFormattingController is bound through a raw local alias, which the text
            // formatter receives on the following line. markwonProvider is assigned inside the
            // same expression.
            InstanceProvider formattingController = markwonFormattingController = Singletons.of(
                    com.yandex.messaging.markwon.MarkwonFormattingControllerFactory.create(
                            markwonProvider = new InstanceProvider<com.yandex.messaging.markwon.MarkwonPlugins.Factory>() {
                                @Override
                                public com.yandex.messaging.markwon.MarkwonPlugins.Factory get() {
                                    return new MarkwonPluginsFactoryImpl(ProfileComponentImpl.sdkComponentOf(ProfileComponentImpl.this),
                                            ProfileComponentImpl.profileComponentOf(ProfileComponentImpl.this));
                                }
                            }));
            // Not wrapped in Singletons.of; built from the experiments config and the formatting
            // controller, and passed to the storage facade.
            textFormatterProvider = TextFormatterFactory.create(experimentsConfigProvider, formattingController);
            typingStateProvider = Singletons.of(TypingStateFactory.create());
            reactionsConfigProvider = Singletons.of(ReactionsConfigFactory.create(SdkComponentImpl.timeProvider(sdkComponent),
                    SdkComponentImpl.messengerFeatures(sdkComponent)));
            organizationChangeReporter = Singletons.of(OrganizationChangeReporterFactory.create(SdkComponentImpl.analytics(sdkComponent)));
            profileSettingsProvider = Singletons.of(ProfileSettingsFactory.create(SdkComponentImpl.analytics(sdkComponent), settingsPreferences));
            // The storage facade takes the delegate cache storage and most of the providers above,
            // plus a new ChatIdGenerator provider made inline. It must come after all of them and
            // before setDelegate, which needs this facade.
            storageFacadeProvider = StorageFacadeFactory.create(SdkComponentImpl.context(sdkComponent), authorizedComponentAccessProvider,
                    messengerCacheStorage, SdkComponentImpl.messengerFeatures(sdkComponent), contactsStorage, persistentStorageProvider,
                    chatNotificationsControllerProvider, unreadCountStoreProvider, textFormatterProvider, typingStateProvider, reactionsConfigProvider,
                    organizationChangeReporter, SdkComponentImpl.mediaConfig(sdkComponent), profileSettingsProvider,
                    SdkComponentImpl.messengerIdentity(sdkComponent), SdkComponentImpl.featureConfig(sdkComponent),
                    ChatIdGeneratorFactory.create(), SdkComponentImpl.analytics(sdkComponent));
            // Feature flags derive only from the SDK feature config; cache storage needs them
            // next.
            featureFlagsProvider = Singletons.of(FeatureFlagsFactory.create(SdkComponentImpl.featureConfig(sdkComponent)));
            // Closes the cycle. The delegate gets the real cache storage provider, built from the
            // cache observer API and the storage facade, which themselves hold the delegate. Every
            // earlier holder of messengerCacheStorage resolves through here from now on.
            DelegateProvider.setDelegate(messengerCacheStorage, Singletons.of(MessengerCacheStorageFactory.create(SdkComponentImpl.context(sdkComponent),
                    persistentStorageProvider, SdkComponentImpl.logicLooper(sdkComponent), cacheObserverApiProvider, storageFacadeProvider,
                    authorizedComponentAccessProvider, SdkComponentImpl.messengerFeatures(sdkComponent), SdkComponentImpl.timeProvider(sdkComponent),
                    SdkComponentImpl.messengerIdentity(sdkComponent), featureFlagsProvider)));
            // Local messages use profile preferences, dispatchers and the feature config in the
            // profile scope.
            localMessagesManagerProvider = Singletons.of(LocalMessagesManagerFactory.create(profileScopeProvider, SdkComponentImpl.dispatchers(sdkComponent),
                    SdkComponentImpl.featureConfig(sdkComponent), sharedPreferences, SdkComponentImpl.logicLooper(sdkComponent)));
            // Each get() creates a new OnboardingComponentBuilder for this profile; the onboarding
            // status provider holds the provider.
            onboardingComponentBuilderProvider = new InstanceProvider<com.yandex.messaging.sdk.OnboardingComponent.Builder>() {
                @Override
                public com.yandex.messaging.sdk.OnboardingComponent.Builder get() {
                    return new OnboardingComponentBuilder(ProfileComponentImpl.sdkComponentOf(ProfileComponentImpl.this),
                            ProfileComponentImpl.profileComponentOf(ProfileComponentImpl.this));
                }
            };
            // Onboarding status combines the SDK onboarding preferences with the builder provider
            // above.
            onboardingStatusProvider = Singletons.of(com.yandex.messaging.ui.onboarding.MessagingOnboardingStatusProviderFactory.create(
                    SdkComponentImpl.onboardingPreferences(sdkComponent), onboardingComponentBuilderProvider));
            // chatOpenTrackerProvider is bound inline; the same tracker provider is later given to
            // the timeline open logger. Each ElapsedClockFactory.create() call here and below is a
            // separate call.
            messageSentReporter = Singletons.of(MessageSentReporterFactory.create(chatOpenTrackerProvider = Singletons.of(ChatOpenTrackerFactory.create()),
                    ElapsedClockFactory.create()));
            // Actions pull together the handler, runner, pending messages, cache storage,
            // identity, persistent storage, analytics, local messages, scope, organization
            // reporter, onboarding status, feature config and sent reporter. Queue, retrier and
            // coordinator below depend on them.
            actions = Singletons.of(ActionsFactory.create(handler, actionsRunnerProvider, pendingMessagesManager, messengerCacheStorage,
                    SdkComponentImpl.messengerIdentity(sdkComponent), persistentStorageProvider, SdkComponentImpl.analytics(sdkComponent),
                    localMessagesManagerProvider, profileScopeProvider, organizationChangeReporter, onboardingStatusProvider,
                    SdkComponentImpl.featureConfig(sdkComponent), messageSentReporter));
            // Link handling uses the SDK link router; only the timeline logger takes it here.
            linksProvider = LinkHandlerFactory.create(SdkComponentImpl.context(sdkComponent), SdkComponentImpl.linkRouter(sdkComponent));
            timelineOpenLogger = Singletons.of(TimelineOpenLoggerFactory.create(SdkComponentImpl.analytics(sdkComponent), chatOpenTrackerProvider,
                    ElapsedClockFactory.create(), linksProvider));
            // Reads personal info from cache storage via the cache observer on the application
            // scope; authorization tracking consumes it next.
            getPersonalInfoUseCase = GetPersonalInfoUseCaseFactory.create(messengerCacheStorage, cacheObserver, SdkComponentImpl.applicationScope(sdkComponent));
            // Authorization state is derived from the auth session, cache storage, analytics,
            // scope, identity and personal info.
            authorizationObservable = Singletons.of(AuthorizationObservableFactory.create(authSessionProvider, messengerCacheStorage,
                    SdkComponentImpl.analytics(sdkComponent), profileScopeProvider, SdkComponentImpl.messengerIdentity(sdkComponent), getPersonalInfoUseCase));
            // Cloud messages are processed against the authorized component on the application
            // scope.
            processCloudMessageUseCase = ProcessCloudMessageUseCaseFactory.create(authorizedComponentProvider, SdkComponentImpl.applicationScope(sdkComponent));
            // cloudMessageHandlerProvider is bound inline and reachable only through the
            // dispatcher and this field.
            cloudMessageDispatcherProvider = Singletons.of(CloudMessageDispatcherFactory.create(cloudMessageHandlerProvider = CloudMessageHandlerFactory.create(
                    handler, actionsRunnerProvider, SdkComponentImpl.applicationConfig(sdkComponent), processCloudMessageUseCase, chatScopeRegistryProvider)));
            // Queue and retrier are both built from the same actions provider.
            actionsQueueProvider = ActionsQueueFactory.create(actions);
            // The cast yields the same object as actionsRetrierProvider, typed as
            // ActionsRetrierFactory so it can go to the coordinator factory. It throws
            // ClassCastException if create returns any other provider type.
            ActionsRetrierFactory actionsRetrierFactory = (ActionsRetrierFactory) (actionsRetrierProvider = ActionsRetrierFactory.create(actions));
            // The coordinator gets both the queue provider and the retrier factory, so both lines
            // above must come first.
            actionsCoordinatorProvider = Singletons.of(ActionsCoordinatorFactory.create(actionsQueueProvider, actionsRetrierFactory));
            // Lifecycle is tied only to the logic looper.
            authorizedLifecycleProvider = Singletons.of(AuthorizedLifecycleFactory.create(SdkComponentImpl.logicLooper(sdkComponent)));
            // Credentials are read through the module from the auth session.
            authCredentialsProvider = Singletons.of(AuthCredentialsFactory.create(module, authSessionProvider));
            // Cleanup covers the profile's File and id under the SDK storage root, following the
            // SDK cleanup policy.
            storageCleaner = Singletons.of(StorageCleanerFactory.create(fileProvider, SdkComponentImpl.cleanupPolicy(sdkComponent), profileIdProvider,
                    SdkComponentImpl.analytics(sdkComponent), SdkComponentImpl.storageRoot(sdkComponent)));
            profileDirectoriesProvider = Singletons.of(ProfileDirectoriesFactory.create(SdkComponentImpl.context(sdkComponent)));
            // Sync needs chatScopeBridge, which is bound only inside the pending attachment
            // uploader expression, so it must stay below that line.
            syncManager = Singletons.of(SyncManagerFactory.create(SdkComponentImpl.context(sdkComponent), authorizedComponentProvider,
                    chatScopeRegistryProvider, SdkComponentImpl.applicationScope(sdkComponent), chatScopeBridge, sharedPreferences));
            // Watches the same authorized access provider that chat scopes and avatars use.
            authorizedAccessWatcherProvider = Singletons.of(AuthorizedAccessWatcherFactory.create(authorizedAccessProvider));
            mediaUriResolverProvider = MediaUriResolverFactory.create(SdkComponentImpl.context(sdkComponent));
            environmentConfigProvider = EnvironmentConfigFactory.create(messengerEnvironment);
            avatarImageHandlerProvider = AvatarImageHandlerFactory.create(SdkComponentImpl.imageHandlerConfig(sdkComponent));
            fileImageHandlerProvider = FileImageHandlerFactory.create(SdkComponentImpl.imageHandlerConfig(sdkComponent));
            assetImageHandlerProvider = AssetImageHandlerFactory.create(SdkComponentImpl.imageHandlerConfig(sdkComponent));
            resourceImageHandlerProvider = ResourceImageHandlerFactory.create(SdkComponentImpl.imageHandlerConfig(sdkComponent));
            // The cast typing matches the retrier case. The thumbnail handler is passed to
            // ImageHandlersSetFactory as its factory type, while the other four handlers go in as
            // plain providers.
            ThumbnailImageHandlerFactory thumbnailImageHandlerFactory = (ThumbnailImageHandlerFactory) (thumbnailImageHandlerProvider =
                    ThumbnailImageHandlerFactory.create(SdkComponentImpl.imageHandlerConfig(sdkComponent)));
            // The handler set is built from the environment and all five handlers; the network
            // fetcher and loader client share it.
            imageHandlersSetProvider = ImageHandlersSetFactory.create(messengerEnvironment, avatarImageHandlerProvider, fileImageHandlerProvider,
                    assetImageHandlerProvider, resourceImageHandlerProvider, thumbnailImageHandlerFactory);
            // Network image fetching uses the environment, the SDK HTTP client and the handler
            // set.
            imageNetworkFetcherProvider = Singletons.of(ImageNetworkFetcherFactory.create(messengerEnvironment, SdkComponentImpl.httpClient(sdkComponent),
                    imageHandlersSetProvider));
            imageCachePathProvider = Singletons.of(ImageCachePathFactory.create(SdkComponentImpl.context(sdkComponent)));
            // imageLoaderClientProvider is bound with a raw local alias that goes to
            // MessengerImageUriHandler. The fetcher is cast to a raw InstanceProvider for this
            // call only.
            InstanceProvider imageLoaderClient = imageLoaderClientProvider = Singletons.of(ImageLoaderClientFactory.create(module, environmentConfigProvider,
                    (InstanceProvider) imageNetworkFetcherProvider, SdkComponentImpl.timeProvider(sdkComponent),
                    SdkComponentImpl.messengerFeatures(sdkComponent), imageCachePathProvider, SdkComponentImpl.httpClient(sdkComponent),
                    imageHandlersSetProvider));
            // Image URIs are resolved on the handler against the authorized component, through the
            // loader client above.
            messengerImageUriHandler = Singletons.of(com.yandex.messaging.internal.images.MessengerImageUriHandlerFactory.create(handler,
                    authorizedComponentProvider, imageLoaderClient));
            // imageManager is bound inline from context, scope, media resolver, URI handler,
            // fetcher, cache config and profile id, and the adapter wraps it. The avatar loader
            // needs the adapter.
            imageManagerAdapterProvider = ImageManagerAdapterFactory.create(imageManager = Singletons.of(ImageManagerFactory.create(
                    SdkComponentImpl.context(sdkComponent), profileScopeProvider, mediaUriResolverProvider, messengerImageUriHandler,
                    imageNetworkFetcherProvider, SdkComponentImpl.imageCacheConfig(sdkComponent), profileIdProvider)));
            // Same cast pattern: the file storage config provider is passed to the avatar loader
            // typed as FileStorageConfigFactory.
            FileStorageConfigFactory fileStorageConfigFactory = (FileStorageConfigFactory) (fileStorageConfigProvider =
                    FileStorageConfigFactory.create(persistentStorageProvider, experimentsStorageProvider));
            // Avatars combine the image adapter, storage config and authorized access with a fresh
            // DefaultAvatars provider from DefaultAvatarsFactory.create().
            avatarLoaderProvider = Singletons.of(AvatarLoaderFactory.create(imageManagerAdapterProvider, fileStorageConfigFactory, authorizedAccessProvider,
                    DefaultAvatarsFactory.create()));
            // Presence tracking depends only on the logic looper.
            presenceTrackerProvider = Singletons.of(PresenceTrackerFactory.create(SdkComponentImpl.logicLooper(sdkComponent)));
            // syncStateSourceProvider is bound inline from authorized access and observed by the
            // sync state observer.
            syncStateObserverProvider = Singletons.of(SyncStateObserverFactory.create(syncStateSourceProvider =
                    SyncStateSourceFactory.create(authorizedAccessProvider)));
        }

        /**
         * Static accessor that returns the private field as it stands, for code holding a
         * ProfileComponentImpl reference.
         */
        static InstanceProvider getContactListCursorUseCaseOf(ProfileComponentImpl component) {
            return component.getContactListCursorUseCase;
        }

        /**
         * Returns the pending messages provider bound in initialize, so callers should run after
         * initialize.
         */
        static InstanceProvider pendingMessagesManagerOf(ProfileComponentImpl component) {
            return component.pendingMessagesManager;
        }

        /**
         * Static accessor that returns the private profile-remover field as it stands.
         */
        static InstanceProvider profileRemoverOf(ProfileComponentImpl component) {
            return component.profileRemoverProvider;
        }
    }
}
