/*
 * Builds the object graph for the messaging SDK as nested component classes. There is one for
 * chat-list view holders, one for the onboarding fragment and its screens, one per chat, one for
 * authentication and one for an authorized account session, plus a few that only keep their
 * parents. Each component receives its parent components through its constructor. These are the
 * root SdkComponentImpl, the ProfileComponent and, where relevant, the ActivityComponent.
 * Dependencies are resolved by calling the parents' static accessors and then get() on the
 * returned providers. Components that wire providers do so once, in initializer methods called
 * from the constructor after every parent field is set; the rest construct fresh objects on every
 * call.
 */
package com.yandex.messaging.sdk;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;

import com.squareup.moshi.Moshi;
import com.yandex.alicekit.core.permissions.PermissionManager;
import com.yandex.messaging.MessengerEnvironment;
import com.yandex.messaging.chat.ChatsRepository;
import com.yandex.messaging.chat.attachments.AttachmentsSharingController;
import com.yandex.messaging.chat.attachments.AttachmentsUploader;
import com.yandex.messaging.contacts.sync.ContactsRemover;
import com.yandex.messaging.contacts.sync.SyncContactController;
import com.yandex.messaging.contacts.sync.download.ContactDownloadController;
import com.yandex.messaging.contacts.sync.download.Remote2LocalWorker;
import com.yandex.messaging.contacts.sync.upload.Local2RemoteWorker;
import com.yandex.messaging.contacts.sync.upload.System2LocalWorker;
import com.yandex.messaging.data.PendingStarsStorage;
import com.yandex.messaging.data.SdkPreferenceStore;
import com.yandex.messaging.domain.personal.organization.employee.EmployeeController;
import com.yandex.messaging.domain.poll.PollInfoRepository;
import com.yandex.messaging.domain.poll.PollsApi;
import com.yandex.messaging.domain.search.BusinessSearchController;
import com.yandex.messaging.domain.statuses.CustomStatusesController;
import com.yandex.messaging.domain.statuses.CustomStatusesRepository;
import com.yandex.messaging.domain.statuses.UserStatusController;
import com.yandex.messaging.domain.statuses.UserStatusRepository;
import com.yandex.messaging.domain.statuses.UserStatusSubscriptionManager;
import com.yandex.messaging.domain.yadisk.DiskInfoController;
import com.yandex.messaging.internal.authorized.ChatScopeHolder;
import com.yandex.messaging.internal.authorized.FilesDownloaderWrapper;
import com.yandex.messaging.internal.authorized.RecommendedChatsController;
import com.yandex.messaging.internal.authorized.ReducedUserInfoResolver;
import com.yandex.messaging.internal.authorized.SuggestController;
import com.yandex.messaging.internal.authorized.XivaSecretHolder;
import com.yandex.messaging.internal.authorized.chat.NameReader;
import com.yandex.messaging.internal.authorized.chat.calls.CallsAvailabilityChecker;
import com.yandex.messaging.internal.authorized.online.OnlineStatusController;
import com.yandex.messaging.internal.authorized.sync.BootstrapSyncer;
import com.yandex.messaging.internal.authorized.sync.ChatsLoader;
import com.yandex.messaging.internal.authorized.sync.HistoryLoader;
import com.yandex.messaging.internal.authorized.sync.ServerMessageLoader;
import com.yandex.messaging.internal.authorized.sync.SyncController;
import com.yandex.messaging.internal.authorized.sync.ToSyncApiCalls;
import com.yandex.messaging.internal.authorized.sync.WorkspaceVersionHandler;
import com.yandex.messaging.internal.chat.domain.GetChatMuteStateUseCase;
import com.yandex.messaging.internal.net.AuthorizedApiCalls;
import com.yandex.messaging.internal.net.CompressedImageUploader;
import com.yandex.messaging.internal.net.socket.MessengerXivaSocketFactory;
import com.yandex.messaging.internal.net.socket.XivaConnector;
import com.yandex.messaging.internal.net.socket.XivaSocketFactory;
import com.yandex.messaging.internal.storage.MessengerCacheStorage;
import com.yandex.messaging.internal.storage.StorageCleaner;
import com.yandex.messaging.internal.team.gaps.GapUserRepository;
import com.yandex.messaging.internal.urlpreview.UrlPreviewRequestController;
import com.yandex.messaging.network.ChatApiCalls;
import com.yandex.messaging.ui.chatlist.discovery.ChannelsDiscoveryViewHolder;
import com.yandex.messaging.ui.onboarding.OnboardingController;
import com.yandex.messaging.ui.onboarding.OnboardingFragment;
import com.yandex.messaging.ui.settings.privacy.PrivacyController;
import unnamed.AccountHolder;
import unnamed.AccountHolderFactory;
import unnamed.AccountSession;
import unnamed.AccountWatcher;
import unnamed.AccountWatcherFactory;
import unnamed.AddContactQuery;
import unnamed.AnalyticsReporter;
import unnamed.AttachmentState;
import unnamed.AuthApi;
import unnamed.AuthHelper;
import unnamed.AuthRepository;
import unnamed.AuthRepositoryFactory;
import unnamed.AuthToken;
import unnamed.AuthorizedUserProviders;
import unnamed.AvatarRequests;
import unnamed.BackgroundWork;
import unnamed.BootstrapState;
import unnamed.CallStateObserver;
import unnamed.CallsObserver;
import unnamed.ChatActions;
import unnamed.ChatActionsFactory;
import unnamed.ChatCallController;
import unnamed.ChatEntityMapper;
import unnamed.ChatFeatures;
import unnamed.ChatInfoCache;
import unnamed.ChatInfoProvider;
import unnamed.ChatInteractionController;
import unnamed.ChatListItemViewHolder;
import unnamed.ChatListPlaceholderViewHolder;
import unnamed.ChatListRepository;
import unnamed.ChatListSectionViewHolder;
import unnamed.ChatListViewHoldersSubcomponent;
import unnamed.ChatObserver;
import unnamed.ChatScope;
import unnamed.ChatScopeSource;
import unnamed.ChatStorage;
import unnamed.ChatStorageSync;
import unnamed.ChatStorageWrapper;
import unnamed.ChatSync;
import unnamed.ChatTimelineController;
import unnamed.ChatTimelineReader;
import unnamed.ChatTypingHolder;
import unnamed.ChatTypingSettings;
import unnamed.ChatsStorageAccess;
import unnamed.ClientBuilderPrototype;
import unnamed.ContactCategoriesStorage;
import unnamed.ContactDashboardController;
import unnamed.ContactEventsHandler;
import unnamed.ContextModule;
import unnamed.CoroutineDispatchers;
import unnamed.DependencyProvider;
import unnamed.EnvironmentModule;
import unnamed.EventDispatcher;
import unnamed.EventQueue;
import unnamed.ExperimentsModule;
import unnamed.HistoryEvents;
import unnamed.InstanceProviders;
import unnamed.MentionsConstructor;
import unnamed.MessageBuffer;
import unnamed.MessageDeliveryController;
import unnamed.MessageReactionsController;
import unnamed.MessageReactionsReporter;
import unnamed.NotificationDataCache;
import unnamed.NotificationsManager;
import unnamed.OnboardingPermissionRequester;
import unnamed.OnboardingPermissionRequesterFactory;
import unnamed.OnlineStateController;
import unnamed.OnlineTrackerHolder;
import unnamed.PermissionManagerFactory;
import unnamed.PermissionSharedState;
import unnamed.PresenceSync;
import unnamed.ProfileCleaner;
import unnamed.ProxyStorage;
import unnamed.PushHandler;
import unnamed.ReactionsStore;
import unnamed.RequestExecutor;
import unnamed.ScopedProviders;
import unnamed.SessionBus;
import unnamed.SessionCache;
import unnamed.SettingsInfo;
import unnamed.SettingsSync;
import unnamed.SocketEvents;
import unnamed.SocketStateStore;
import unnamed.StorageEvents;
import unnamed.StorageNotifier;
import unnamed.SyncedContactSuggestsDeserializer;
import unnamed.TaskScheduler;
import unnamed.ThreadIdGenerator;
import unnamed.UploadQueue;
import unnamed.UserSession;
import unnamed.ViewResources;
import unnamed.VoiceData;
import unnamed.WebEvents;
import unnamed.WebSession;

/**
 * Outer holder for the component classes; it has no state or methods itself, and because every
 * nested class and constructor is private, instances can only be created from code inside this
 * class.
 */
public final class MessengerSdkComponent {

    /**
     * Factory for the four kinds of chat-list view holder, tied to one parent ViewGroup; it caches
     * nothing, so each method call returns a newly constructed holder.
     */
    private static final class ChatListViewHoldersComponent implements ChatListViewHoldersSubcomponent {
        private final ChatListViewHoldersComponent ownComponent = this;
        private final SdkComponentImpl rootComponent;
        private final ProfileComponent profileComponent;
        private final ActivityComponent activityComponent;
        private final ChatListComponent chatListComponent;
        /**
         * Passed to every holder constructor below, so all holders produced by one component
         * instance are built against the same parent view.
         */
        private final ViewGroup parent;

        private ChatListViewHoldersComponent(SdkComponentImpl sdkComponentImpl, ProfileComponent profileComponent, ActivityComponent activityComponent, ChatListComponent chatListComponent, ViewGroup parent) {
            this.rootComponent = sdkComponentImpl;
            this.profileComponent = profileComponent;
            this.activityComponent = activityComponent;
            this.chatListComponent = chatListComponent;
            this.parent = parent;
        }

        @Override
        public ChatListItemViewHolder chatListItemViewHolder() {
            // A new ChatListItemBuilder is created from the root, profile and activity components
            // on every call, and ViewResources is fetched from the activity component's provider
            // at call time, so two item holders never share a builder.
            return new ChatListItemViewHolder(this.parent, new ChatListItemBuilder(this.rootComponent, this.profileComponent, this.activityComponent), (ViewResources) ActivityComponent.getViewResourcesProvider(this.activityComponent).get());
        }

        @Override
        public ChatListSectionViewHolder sectionViewHolder() {
            // Section holders need nothing but the parent; calling this twice yields two distinct
            // holders.
            return new ChatListSectionViewHolder(this.parent);
        }

        @Override
        public ChatListPlaceholderViewHolder placeholderViewHolder() {
            // Same shape as sectionViewHolder: only the parent is needed and each call returns a
            // new holder.
            return new ChatListPlaceholderViewHolder(this.parent);
        }

        @Override
        public ChannelsDiscoveryViewHolder channelsDiscoveryViewHolder() {
            // Hands over the chat-list component's channels-discovery provider itself rather than
            // a resolved value, so when that dependency is resolved is left to the holder.
            return new ChannelsDiscoveryViewHolder(this.parent, ChatListComponent.getChannelsDiscoveryProvider(this.chatListComponent));
        }
    }

    /**
     * Component for one onboarding fragment. All of its provider fields are built once, in
     * initialize during construction, and the only dependency it exposes is the onboarding
     * controller.
     */
    private static final class OnboardingComponent3 implements com.yandex.messaging.ui.onboarding.OnboardingFragmentSubcomponent {
        /**
         * These provider fields are null until initialize runs from the constructor; nothing
         * outside initialize assigns them.
         */
        private DependencyProvider<com.yandex.messaging.ui.onboarding.OnboardingScreenSubcomponent.Builder> presenterProvider;
        private DependencyProvider<OnboardingController> controllerProvider;
        private DependencyProvider<OnboardingFragment> fragmentProvider;
        private DependencyProvider<PermissionManager> permissionManagerProvider;
        private DependencyProvider<OnboardingPermissionRequester> viewModelProvider;
        /**
         * Self reference read through getOwnComponent and passed into every OnboardingBuilder, so
         * screen builders can reach back to this fragment component.
         */
        private final OnboardingComponent3 ownComponent = this;
        private final SdkComponentImpl rootComponent;
        private final ProfileComponent appComponent;
        private final ActivityComponent activityComponent;
        private final OnboardingFragment fragment;

        private OnboardingComponent3(SdkComponentImpl sdkComponentImpl, ProfileComponent profileComponent, ActivityComponent activityComponent, OnboardingFragment onboardingFragment) {
            this.rootComponent = sdkComponentImpl;
            this.appComponent = profileComponent;
            this.activityComponent = activityComponent;
            this.fragment = onboardingFragment;
            // initialize reads activityComponent and rootComponent, so it must run after they are
            // assigned; calling it earlier would pass null into the router and shared-preferences
            // lookups.
            initialize(onboardingFragment);
        }

        /**
         * These static accessors let the anonymous provider in initialize read this component's
         * fields by passing OnboardingComponent3.this explicitly.
         */
        static ActivityComponent getActivityComponent(OnboardingComponent3 component) {
            return component.activityComponent;
        }

        /**
         * Returns the ProfileComponent, which this class stores under the name appComponent.
         */
        static ProfileComponent getAppComponent(OnboardingComponent3 component) {
            return component.appComponent;
        }

        static OnboardingComponent3 getOwnComponent(OnboardingComponent3 component) {
            return component.ownComponent;
        }

        static SdkComponentImpl getRootComponent(OnboardingComponent3 component) {
            return component.rootComponent;
        }

        /**
         * Providers are built in dependency order. presenterProvider feeds controllerProvider, and
         * fragmentProvider feeds permissionManagerProvider, which in turn feeds viewModelProvider.
         * Because each factory receives the field's current value, moving a line above the one it
         * depends on would hand that factory null.
         */
        private void initialize(OnboardingFragment onboardingFragment) {
            // Every get() constructs a new OnboardingBuilder from the root, profile, activity and
            // this component, so callers of this provider receive a fresh builder each time.
            this.presenterProvider = new DependencyProvider<com.yandex.messaging.ui.onboarding.OnboardingScreenSubcomponent.Builder>() {
                @Override
                public com.yandex.messaging.ui.onboarding.OnboardingScreenSubcomponent.Builder get() {
                    return new OnboardingBuilder(OnboardingComponent3.getRootComponent(OnboardingComponent3.this), OnboardingComponent3.getAppComponent(OnboardingComponent3.this), OnboardingComponent3.getActivityComponent(OnboardingComponent3.this), OnboardingComponent3.getOwnComponent(OnboardingComponent3.this));
                }
            };
            // The controller factory receives the builder provider, not a builder, so it can
            // request builders as it needs them; the result is wrapped with
            // ScopedProviders.provider.
            this.controllerProvider = ScopedProviders.provider(com.yandex.messaging.ui.onboarding.OnboardingControllerFactory.create(this.presenterProvider));
            // Wraps the exact fragment instance given to the constructor, so dependencies built
            // from this provider act on that fragment.
            this.fragmentProvider = InstanceProviders.create(onboardingFragment);
            // Derived from the fragment provider and, unlike the controller and permission
            // requester providers, not wrapped with ScopedProviders.provider.
            this.permissionManagerProvider = PermissionManagerFactory.create(this.fragmentProvider);
            // The permission requester combines the activity's router, the fragment's permission
            // manager, the root component's shared preferences and its analytics reporter, all
            // passed as providers rather than resolved values.
            this.viewModelProvider = ScopedProviders.provider(OnboardingPermissionRequesterFactory.create(ActivityComponent.getRouterProvider(this.activityComponent), this.permissionManagerProvider, SdkComponentImpl.getSharedPreferences(this.rootComponent), SdkComponentImpl.getAnalyticsReporter(this.rootComponent)));
        }

        @Override
        public OnboardingController onboardingController() {
            // Delegates to the provider fixed in initialize; the wiring is never rebuilt after
            // construction.
            return this.controllerProvider.get();
        }
    }

    /**
     * Screen-level component under the onboarding fragment component; besides its own self
     * reference it keeps the root, profile and activity components and the parent
     * OnboardingComponent3, and declares no bindings of its own here.
     */
    private static final class OnboardingScreenComponent implements com.yandex.messaging.ui.onboarding.OnboardingScreenSubcomponent {
        private final OnboardingScreenComponent ownComponent = this;
        private final SdkComponentImpl rootComponent;
        private final ProfileComponent profileComponent;
        private final ActivityComponent activityComponent;
        private final OnboardingComponent3 onboardingComponent;

        /**
         * Receives the parent fragment component that OnboardingBuilder was given, linking each
         * screen back to its fragment's graph.
         */
        private OnboardingScreenComponent(SdkComponentImpl sdkComponentImpl, ProfileComponent profileComponent, ActivityComponent activityComponent, OnboardingComponent3 onboardingComponent) {
            this.rootComponent = sdkComponentImpl;
            this.profileComponent = profileComponent;
            this.activityComponent = activityComponent;
            this.onboardingComponent = onboardingComponent;
        }
    }

    /**
     * Keeps only the root and profile components; it declares no dependencies of its own.
     */
    private static final class TelemostComponent implements com.yandex.messaging.telemost.TelemostSubcomponent {
        private final TelemostComponent ownComponent = this;
        private final SdkComponentImpl rootComponent;
        private final ProfileComponent appComponent;

        private TelemostComponent(SdkComponentImpl sdkComponentImpl, ProfileComponent profileComponent) {
            this.rootComponent = sdkComponentImpl;
            this.appComponent = profileComponent;
        }
    }

    /**
     * Like the component above, it only stores the root and profile components and exposes nothing
     * itself.
     */
    private static final class OnboardingComponent2 implements com.yandex.messaging.ui.onboarding.OnboardingSubcomponent {
        private final OnboardingComponent2 ownComponent = this;
        private final SdkComponentImpl rootComponent;
        private final ProfileComponent appComponent;

        private OnboardingComponent2(SdkComponentImpl sdkComponentImpl, ProfileComponent profileComponent) {
            this.rootComponent = sdkComponentImpl;
            this.appComponent = profileComponent;
        }
    }

    /**
     * Holds the root and profile components and nothing else; it declares no methods.
     */
    private static final class MarkwonComponent implements com.yandex.messaging.markwon.MarkwonSubcomponent {
        private final MarkwonComponent ownComponent = this;
        private final SdkComponentImpl rootComponent;
        private final ProfileComponent appComponent;

        private MarkwonComponent(SdkComponentImpl sdkComponentImpl, ProfileComponent profileComponent) {
            this.rootComponent = sdkComponentImpl;
            this.appComponent = profileComponent;
        }
    }

    /**
     * Per-chat component. chatScope is its only state. Every other method builds new objects on
     * each call, taking shared dependencies such as the database, cache storage and experiments
     * from the profile and root components. Two calls to the same method therefore return two
     * distinct instances bound to the same chat.
     */
    private static final class ChatComponent implements com.yandex.messaging.internal.authorized.chat.ChatSubcomponent {
        private final ChatComponent ownComponent = this;
        private final SdkComponentImpl rootComponent;
        private final ProfileComponent profileComponent;
        /**
         * Identifies the chat, and is passed into ChatInfoProvider, ChatTimelineReader,
         * ChatMembersReader, NameReader, ChatTypingHolder and ChatCallController so they all
         * address the same chat.
         */
        private final ChatScope chatScope;

        private ChatComponent(SdkComponentImpl sdkComponentImpl, ProfileComponent profileComponent, ChatScope chatScope) {
            this.rootComponent = sdkComponentImpl;
            this.profileComponent = profileComponent;
            this.chatScope = chatScope;
        }

        /**
         * Combines the root dispatchers and the profile database with a new ChatEntityMapper on
         * each call; within this class only nameReader uses it.
         */
        private ChatsRepository createChatsRepository() {
            return new ChatsRepository((CoroutineDispatchers) SdkComponentImpl.getDispatcherProvider(this.rootComponent).get(), (com.yandex.messaging.internal.storage.AppDatabase) ProfileComponent.getAppDatabase(this.profileComponent).get(), new ChatEntityMapper());
        }

        /**
         * Builds its own ChatInfoProvider, so the wrapper and the timeline controller that
         * receives it hold two different ChatInfoProvider instances for the same chat.
         */
        private ChatStorageWrapper createChatStorageWrapper() {
            return new ChatStorageWrapper(createChatInfoProvider(), (com.yandex.messaging.internal.storage.AppDatabase) ProfileComponent.getAppDatabase(this.profileComponent).get());
        }

        /**
         * Experiments are resolved again from the root configuration on every call rather than
         * held in a field.
         */
        private ChatInfoProvider createChatInfoProvider() {
            return new ChatInfoProvider(this.chatScope, (com.yandex.messaging.internal.storage.AppDatabase) ProfileComponent.getAppDatabase(this.profileComponent).get(), (MessengerCacheStorage) ProfileComponent.getCacheStorage(this.profileComponent).get(), ExperimentsModule.provideExperiments(SdkComponentImpl.getConfiguration(this.rootComponent)));
        }

        @Override
        public ChatTimelineController chatTimelineController() {
            // Each call builds a new ChatInfoProvider, ChatTimelineReader, ChatStorageWrapper and
            // ChatCallController, and pulls the remaining dependencies from profile and root
            // providers. The timeline helper is passed exactly as
            // ProfileComponent.getTimelineHelper returns it, with no get(). A controller therefore
            // never shares its reader or call controller with one from a previous call.
            return new ChatTimelineController(createChatInfoProvider(), chatTimelineReader(), createChatStorageWrapper(), (MessengerCacheStorage) ProfileComponent.getCacheStorage(this.profileComponent).get(), (MessengerEnvironment) ProfileComponent.getMessengerEnvironment(this.profileComponent).get(), ExperimentsModule.provideExperiments(SdkComponentImpl.getConfiguration(this.rootComponent)), (ChatTimelineController.Factory) ProfileComponent.getChatTimelineFactory(this.profileComponent).get(), chatCallController(), (PendingStarsStorage) ProfileComponent.getPendingStarsProvider(this.profileComponent).get(), ProfileComponent.getTimelineHelper(this.profileComponent), (SdkPreferenceStore) SdkComponentImpl.getPreferenceStore(this.rootComponent).get(), (MessageReactionsController) ProfileComponent.getMessageReactionsController(this.profileComponent).get(), (MessageReactionsReporter) SdkComponentImpl.getMessageReactionsReporter(this.rootComponent).get());
        }

        @Override
        public ChatTimelineReader chatTimelineReader() {
            // Reader built from the chat scope, the profile database and cache storage, and the
            // root component's Moshi instance; a new one is created per call, including when
            // chatTimelineController or chatTypingHolder asks for one.
            return new ChatTimelineReader(this.chatScope, (com.yandex.messaging.internal.storage.AppDatabase) ProfileComponent.getAppDatabase(this.profileComponent).get(), (MessengerCacheStorage) ProfileComponent.getCacheStorage(this.profileComponent).get(), (Moshi) SdkComponentImpl.getMoshi(this.rootComponent).get());
        }

        @Override
        public ChatScope chatScope() {
            // The only method that returns the same object on every call: the scope given to the
            // constructor.
            return this.chatScope;
        }

        @Override
        public com.yandex.messaging.internal.authorized.chat.ChatNameResolver chatNameResolver() {
            // The resolver gets its own NameReader, which in turn builds its own ChatsRepository,
            // and its own ChatInfoProvider on every call.
            return new com.yandex.messaging.internal.authorized.chat.ChatNameResolver((com.yandex.messaging.internal.storage.AppDatabase) ProfileComponent.getAppDatabase(this.profileComponent).get(), nameReader(), createChatInfoProvider());
        }

        @Override
        public ChatActions chatActions() {
            // Calls ChatActionsFactory.create directly with a fresh ChatInfoProvider instead of
            // going through a provider field.
            return ChatActionsFactory.create(createChatInfoProvider(), (MessengerCacheStorage) ProfileComponent.getCacheStorage(this.profileComponent).get());
        }

        @Override
        public com.yandex.messaging.internal.authorized.chat.ChatMembersReader chatMembersReader() {
            // Needs only the chat scope and the profile database.
            return new com.yandex.messaging.internal.authorized.chat.ChatMembersReader(this.chatScope, (com.yandex.messaging.internal.storage.AppDatabase) ProfileComponent.getAppDatabase(this.profileComponent).get());
        }

        @Override
        public NameReader nameReader() {
            // The Android context is taken from the root configuration via ContextModule, and each
            // reader gets a new ChatsRepository.
            return new NameReader(ContextModule.provideContext(SdkComponentImpl.getConfiguration(this.rootComponent)), this.chatScope, (com.yandex.messaging.internal.storage.AppDatabase) ProfileComponent.getAppDatabase(this.profileComponent).get(), createChatsRepository());
        }

        @Override
        public ChatTypingHolder chatTypingHolder() {
            // Each typing holder receives its own ChatTimelineReader and a new StorageQueries,
            // while the typing settings come from the root component's provider.
            return new ChatTypingHolder((MessengerCacheStorage) ProfileComponent.getCacheStorage(this.profileComponent).get(), (com.yandex.messaging.internal.storage.AppDatabase) ProfileComponent.getAppDatabase(this.profileComponent).get(), this.chatScope, chatTimelineReader(), new com.yandex.messaging.internal.storage.StorageQueries(), (ChatTypingSettings) SdkComponentImpl.getChatTypingSettings(this.rootComponent).get());
        }

        @Override
        public ChatCallController chatCallController() {
            // Pairs this chat's scope with the profile-level calls observer, so every
            // ChatCallController built here watches the same observer.
            return new ChatCallController(this.chatScope, (CallsObserver) ProfileComponent.getCallsObserver(this.profileComponent).get());
        }
    }

    /**
     * Authentication component for one profile. It builds two providers in initialize at
     * construction. Its methods return either forwarded parent dependencies or new objects whose
     * heavier parts are wrapped with ScopedProviders.lazy.
     */
    private static final class AuthComponent implements com.yandex.messaging.internal.auth.AuthSubcomponent {
        /**
         * Used only by profileCleaner, wrapped with ScopedProviders.lazy there.
         */
        private DependencyProvider<AccountHolder> authStorageProvider;
        /**
         * Used only by authController; tokenValidator builds its own repository with
         * createAuthRepository instead.
         */
        private DependencyProvider<AuthRepository> authRepositoryProvider;
        private final AuthComponent ownComponent = this;
        private final SdkComponentImpl rootComponent;
        private final ProfileComponent profileComponent;

        private AuthComponent(SdkComponentImpl sdkComponentImpl, ProfileComponent profileComponent) {
            this.rootComponent = sdkComponentImpl;
            this.profileComponent = profileComponent;
            // initialize reads both parent components, so it has to run after the two assignments
            // above.
            initialize();
        }

        /**
         * A new AuthHelper per call; authController and tokenValidator each receive a separate
         * helper.
         */
        private AuthHelper createAuthHelper() {
            return new AuthHelper(ContextModule.provideContext(SdkComponentImpl.getConfiguration(this.rootComponent)));
        }

        private AuthRepository createAuthRepository() {
            // Resolves the same eleven dependencies, in the same order, that initialize passes as
            // providers to AuthRepositoryFactory.create; the user id and account info are passed
            // as plain values and the string value is cast after get().
            return new AuthRepository(EnvironmentModule.provideEnvironment(SdkComponentImpl.getConfiguration(this.rootComponent)), (AnalyticsReporter) SdkComponentImpl.getAnalyticsReporter(this.rootComponent).get(), ProfileComponent.getUserId(this.profileComponent), (String) ProfileComponent.getStringValue(this.profileComponent).get(), (Moshi) SdkComponentImpl.getMoshi(this.rootComponent).get(), (RequestExecutor) SdkComponentImpl.getRequestExecutor(this.rootComponent).get(), (AuthApi) ProfileComponent.getAuthApi(this.profileComponent).get(), (ProxyStorage) ProfileComponent.getProxyStorage(this.profileComponent).get(), (SdkPreferenceStore) SdkComponentImpl.getPreferenceStore(this.rootComponent).get(), ExperimentsModule.provideExperiments(SdkComponentImpl.getConfiguration(this.rootComponent)), ProfileComponent.getAccountInfo(this.profileComponent));
        }

        private void initialize() {
            // Combines the profile's account-info provider with the root component's account store
            // provider.
            this.authStorageProvider = AccountHolderFactory.create(ProfileComponent.getAccountInfoProvider(this.profileComponent), SdkComponentImpl.getAccountStoreProvider(this.rootComponent));
            // Argument order must stay in step with createAuthRepository, since both describe the
            // same AuthRepository constructor, one through providers and one through resolved
            // values.
            this.authRepositoryProvider = AuthRepositoryFactory.create(SdkComponentImpl.getEnvironmentProvider(this.rootComponent), SdkComponentImpl.getAnalyticsReporter(this.rootComponent), ProfileComponent.getUserIdProvider(this.profileComponent), ProfileComponent.getStringValue(this.profileComponent), SdkComponentImpl.getMoshi(this.rootComponent), SdkComponentImpl.getRequestExecutor(this.rootComponent), ProfileComponent.getAuthApi(this.profileComponent), ProfileComponent.getProxyStorage(this.profileComponent), SdkComponentImpl.getPreferenceStore(this.rootComponent), SdkComponentImpl.getExperimentsProvider(this.rootComponent), ProfileComponent.getAccountInfoProvider(this.profileComponent));
        }

        @Override
        public AnalyticsReporter analyticsReporter() {
            // Forwards the root component's reporter, so this component and the rest of the SDK
            // report through the same provider.
            return (AnalyticsReporter) SdkComponentImpl.getAnalyticsReporter(this.rootComponent).get();
        }

        @Override
        public ProfileCleaner profileCleaner() {
            // A new cleaner per call. It uses the profile-level preferences, not the root shared
            // preferences. The database, contacts storage, auth storage and files cache are
            // wrapped with ScopedProviders.lazy rather than resolved here, while the storage
            // cleaner is resolved immediately with get().
            return new ProfileCleaner(ProfileComponent.getHandler(this.profileComponent), ContextModule.provideContext(SdkComponentImpl.getConfiguration(this.rootComponent)), (SharedPreferences) ProfileComponent.getProfilePreferences(this.profileComponent).get(), (AnalyticsReporter) SdkComponentImpl.getAnalyticsReporter(this.rootComponent).get(), ScopedProviders.lazy(ProfileComponent.getAppDatabase(this.profileComponent)), ScopedProviders.lazy(ProfileComponent.getContactsStorageProvider(this.profileComponent)), ScopedProviders.lazy(this.authStorageProvider), ProfileComponent.getUserId(this.profileComponent), ScopedProviders.lazy(ProfileComponent.getFilesCacheProvider(this.profileComponent)), (StorageCleaner) ProfileComponent.getStorageCleaner(this.profileComponent).get());
        }

        @Override
        public com.yandex.messaging.internal.authorized.AuthorizedCallbackHolder authorizedCallbackHolder() {
            // Returns the profile component's callback holder rather than creating one, so every
            // caller reaches the same provider.
            return (com.yandex.messaging.internal.authorized.AuthorizedCallbackHolder) ProfileComponent.getAuthorizedCallbackHolder(this.profileComponent).get();
        }

        @Override
        public AccountWatcher accountWatcher() {
            // Uses the root component's shared preferences, in contrast to profileCleaner, which
            // uses the profile's own preferences.
            return AccountWatcherFactory.create(ProfileComponent.getHandler(this.profileComponent), ScopedProviders.lazy(ProfileComponent.getAuthStateProvider(this.profileComponent)), (SharedPreferences) SdkComponentImpl.getSharedPreferences(this.rootComponent).get());
        }

        @Override
        public com.yandex.messaging.internal.auth.AuthController authController() {
            // The Looper is resolved immediately from the root component; the token refresher,
            // account-change source and auth repository are wrapped with ScopedProviders.lazy, and
            // the helper is new per call.
            return com.yandex.messaging.internal.auth.AuthControllerFactory.create((Looper) SdkComponentImpl.getLooper(this.rootComponent).get(), ProfileComponent.getAuthObserver(this.profileComponent), ScopedProviders.lazy(ProfileComponent.getTokenRefresherProvider(this.profileComponent)), ScopedProviders.lazy(ProfileComponent.getAccountChangeProvider(this.profileComponent)), ScopedProviders.lazy(this.authRepositoryProvider), createAuthHelper());
        }

        @Override
        public com.yandex.messaging.internal.auth.TokenValidator tokenValidator() {
            // Passes the token storage accessor as returned and builds the repository directly, so
            // the validator does not go through authRepositoryProvider the way authController
            // does.
            return com.yandex.messaging.internal.auth.TokenValidatorFactory.create(ProfileComponent.getTokenStorage(this.profileComponent), createAuthRepository(), createAuthHelper());
        }
    }

    /**
     * Component for one authorized account session. It holds a provider for each session-level
     * service, such as sync, sockets, uploads, contacts, statuses and notifications, and the two
     * initializer calls in the constructor assign them. The accessors at the end of the class hand
     * selected providers or freshly built uploaders to other code.
     */
    private static final class AuthorizedComponent implements com.yandex.messaging.internal.authorized.AuthorizedSubcomponent {
        /**
         * Like every provider field below, this stays null until the constructor's initializer
         * calls assign it.
         */
        private DependencyProvider<SettingsInfo> settingsInfoProvider;
        private DependencyProvider<com.yandex.messaging.internal.authorized.sync.SyncManager> syncManagerProvider;
        private DependencyProvider<ContactEventsHandler.Holder> contactEventsHandlerHolderProvider;
        private DependencyProvider<ContactCategoriesStorage> contactCategoriesStorageProvider;
        private DependencyProvider<AccountSession> accountSessionProvider;
        private DependencyProvider<OnlineTrackerHolder> onlineTrackerHolderProvider;
        private DependencyProvider<com.yandex.messaging.internal.MessengerCore> messengerCoreProvider;
        private DependencyProvider<AuthorizedUserProviders> authorizedUserProvidersProvider;
        private DependencyProvider<ChatListRepository> chatListRepositoryProvider;
        private DependencyProvider<com.yandex.messaging.internal.authorized.ContactsAndAccountDao> contactsAndAccountDaoProvider;
        private DependencyProvider<com.yandex.messaging.internal.authorized.AuthorizedHandler> authorizedHandlerProvider;
        private DependencyProvider<UserStatusRepository> userStatusRepositoryProvider;
        private DependencyProvider untypedProvider;
        private DependencyProvider<UserStatusSubscriptionManager> userStatusSubscriptionManagerProvider;
        private DependencyProvider<CompressedImageUploader> compressedImageUploaderProvider;
        private DependencyProvider<UserStatusController> userStatusControllerProvider;
        private DependencyProvider<ReducedUserInfoResolver> reducedUserInfoResolverProvider;
        private DependencyProvider<OnlineStateController> onlineStateControllerProvider;
        private DependencyProvider<ChatScopeSource> chatScopeSourceProvider;
        private DependencyProvider<OnlineStatusController> onlineStatusControllerProvider;
        private DependencyProvider<HistoryEvents> historyEventsProvider;
        private DependencyProvider<com.yandex.messaging.sdk.SyncStateHolder> syncStateHolderProvider;
        private DependencyProvider<com.yandex.messaging.internal.authorized.online.OnlineTracker> onlineTrackerProvider;
        private DependencyProvider<SuggestController> suggestControllerProvider;
        private DependencyProvider<ChatScopeHolder> chatScopeHolderProvider;
        private DependencyProvider<UrlPreviewRequestController> urlPreviewRequestControllerProvider;
        private DependencyProvider<com.yandex.messaging.internal.authorized.sync.ServerMessageFactory> serverMessageFactoryProvider;
        private DependencyProvider<SessionCache> sessionCacheProvider;
        private DependencyProvider<AddContactQuery> addContactQueryProvider;
        private DependencyProvider<com.yandex.messaging.internal.net.file.FileUploadClient> fileUploadClientProvider;
        private DependencyProvider<MessageBuffer> messageBufferProvider;
        private DependencyProvider<com.yandex.messaging.internal.net.file.FileRequests.Factory> fileRequestFactoryProvider;
        private DependencyProvider<StorageNotifier> storageNotifierProvider;
        private DependencyProvider<com.yandex.messaging.internal.net.file.FileTransfer> fileTransferProvider;
        private DependencyProvider<MessageDeliveryController> messageDeliveryControllerProvider;
        private DependencyProvider<com.yandex.messaging.internal.authorized.AuthorizedObserver> authorizedObserverProvider;
        private DependencyProvider<CallStateObserver> callStateObserverProvider;
        private DependencyProvider<StorageEvents> storageEventsProvider;
        private DependencyProvider<ChatObserver> chatObserverProvider;
        private DependencyProvider<TaskScheduler> taskSchedulerProvider;
        private DependencyProvider<CustomStatusesRepository> customStatusesRepositoryProvider;
        private DependencyProvider<EventDispatcher> eventDispatcherProvider;
        private DependencyProvider<CustomStatusesController> customStatusesControllerProvider;
        private DependencyProvider<AttachmentState> attachmentStateProvider;
        private DependencyProvider<SettingsSync> settingsSyncProvider;
        private DependencyProvider<MentionsConstructor> mentionsConstructorProvider;
        private DependencyProvider<PushHandler> pushHandlerProvider;
        private DependencyProvider<com.yandex.messaging.internal.search.SearchController> searchControllerProvider;
        private DependencyProvider<ReactionsStore> reactionsStoreProvider;
        private DependencyProvider<WebSession> webSessionProvider;
        private DependencyProvider<ServerMessageLoader> serverMessageLoaderProvider;
        private DependencyProvider<WebEvents> webEventsProvider;
        private DependencyProvider<com.yandex.messaging.internal.authorized.UnreadInfoDao> unreadInfoDaoProvider;
        private DependencyProvider<ChatInfoCache> chatInfoCacheProvider;
        private DependencyProvider<ChatsStorageAccess> chatsStorageAccessProvider;
        private DependencyProvider<GapUserRepository> gapUserRepositoryProvider;
        private DependencyProvider<ChatsLoader> chatsLoaderProvider;
        private DependencyProvider<RecommendedChatsController> recommendedChatsControllerProvider;
        private DependencyProvider<PermissionSharedState> permissionSharedStateProvider;
        private DependencyProvider<PrivacyController> privacyControllerProvider;
        private DependencyProvider<com.yandex.messaging.internal.authorized.AuthorizedAccount> authorizedAccountProvider;
        private DependencyProvider<BootstrapState> bootstrapStateProvider;
        private DependencyProvider<ContactsRemover> contactsRemoverProvider;
        private DependencyProvider<com.yandex.messaging.internal.authorized.AuthorizedConnection> authorizedConnectionProvider;
        private DependencyProvider<WorkspaceVersionHandler> workspaceVersionHandlerProvider;
        private DependencyProvider<GetChatMuteStateUseCase> getChatMuteStateUseCaseProvider;
        private DependencyProvider<ContactDashboardController> contactDashboardControllerProvider;
        private DependencyProvider<BootstrapSyncer> bootstrapSyncerProvider;
        private DependencyProvider<PollsApi> pollsApiProvider;
        private DependencyProvider<AuthRepository> authRepositoryProvider;
        private DependencyProvider<ChatSync> chatSyncProvider;
        private DependencyProvider<PollInfoRepository> pollInfoRepositoryProvider;
        private DependencyProvider<SessionBus> sessionBusProvider;
        private DependencyProvider<ChatStorageSync> chatStorageSyncProvider;
        private DependencyProvider<FilesDownloaderWrapper> filesDownloaderWrapperProvider;
        private DependencyProvider<AuthToken> authTokenProvider;
        private DependencyProvider<XivaConnector> xivaConnectorProvider;
        private DependencyProvider<BusinessSearchController> businessSearchControllerProvider;
        private DependencyProvider<AuthHelper> authHelperProvider;
        private DependencyProvider<XivaSocketFactory> xivaSocketFactoryProvider;
        private DependencyProvider<EmployeeController> employeeControllerProvider;
        private DependencyProvider<EventQueue> eventQueueProvider;
        private DependencyProvider<SocketEvents> socketEventsProvider;
        private DependencyProvider<DiskInfoController> diskInfoControllerProvider;
        private DependencyProvider<AuthorizedApiCalls> authorizedApiCallsProvider;
        private DependencyProvider<XivaSecretHolder> xivaSecretHolderProvider;
        private DependencyProvider<ThreadIdGenerator> threadIdGeneratorProvider;
        private DependencyProvider<ChatInteractionController> chatInteractionControllerProvider;
        private DependencyProvider<SocketStateStore> socketStateStoreProvider;
        private DependencyProvider<NotificationDataCache> notificationDataCacheProvider;
        private DependencyProvider<com.yandex.messaging.contacts.sync.upload.ContactsUploader> contactsUploaderProvider;
        private DependencyProvider<MessengerXivaSocketFactory> messengerXivaSocketFactoryProvider;
        private DependencyProvider<AttachmentsSharingController> attachmentsSharingControllerProvider;
        private DependencyProvider<System2LocalWorker> system2LocalWorkerProvider;
        private DependencyProvider<ClientBuilderPrototype> clientBuilderPrototypeProvider;
        private DependencyProvider<BackgroundWork> backgroundWorkProvider;
        private DependencyProvider<Local2RemoteWorker> local2RemoteWorkerProvider;
        private DependencyProvider<UploadQueue> uploadQueueProvider;
        private DependencyProvider<AttachmentsUploader> attachmentsUploaderProvider;
        private DependencyProvider<Remote2LocalWorker> remote2LocalWorkerProvider;
        private DependencyProvider<AvatarRequests> avatarRequestsProvider;
        private DependencyProvider<NotificationsManager> notificationsManagerProvider;
        private DependencyProvider<ContactDownloadController> contactDownloadControllerProvider;
        private DependencyProvider<com.yandex.messaging.internal.authorized.AuthorizedRegistry> authorizedRegistryProvider;
        private DependencyProvider<CallsAvailabilityChecker> callsAvailabilityCheckerProvider;
        private DependencyProvider<SyncContactController> syncContactControllerProvider;
        private DependencyProvider untypedProvider2;
        private DependencyProvider<ChatApiCalls> chatApiCallsProvider;
        private DependencyProvider<ToSyncApiCalls> toSyncApiCallsProvider;
        private DependencyProvider<ChatFeatures> chatFeaturesProvider;
        private DependencyProvider<UserSession> userSessionProvider;
        private DependencyProvider<SyncController> syncControllerProvider;
        private DependencyProvider<SyncedContactSuggestsDeserializer> syncedContactSuggestsDeserializerProvider;
        private DependencyProvider<PresenceSync> presenceSyncProvider;
        private DependencyProvider<ChatStorage> chatStorageProvider;
        private DependencyProvider<HistoryLoader> historyLoaderProvider;
        private DependencyProvider untypedProvider3;
        private DependencyProvider<com.yandex.messaging.internal.authorized.sync.ChatListEventsHandler> chatListEventsHandlerProvider;
        private DependencyProvider<VoiceData> voiceDataProvider;
        private DependencyProvider<com.yandex.messaging.internal.authorized.AuthorizedPreferences> authorizedPreferencesProvider;
        private DependencyProvider<AccountHolder> accountHolderProvider;
        /**
         * Self reference kept alongside the parent component references.
         */
        private final AuthorizedComponent ownComponent = this;
        private final SdkComponentImpl rootComponent;
        private final ProfileComponent profileComponent;
        /**
         * The session this component was created for; it is stored here and also passed directly
         * to both initializers.
         */
        private final AccountSession accountSession;

        private AuthorizedComponent(SdkComponentImpl sdkComponentImpl, ProfileComponent profileComponent, AccountSession accountSession) {
            this.rootComponent = sdkComponentImpl;
            this.profileComponent = profileComponent;
            // All three final fields are assigned before either initializer is called, so any read
            // of them from those methods sees the final values.
            this.accountSession = accountSession;
            // Provider wiring is split across two initializer methods.
            initProviders(accountSession);
            // Runs after initProviders, so it can use any provider field that initProviders has
            // already assigned.
            initializeAuthorizedBindings(accountSession);
        }

        /**
         * Returns the field as a raw DependencyProvider, so callers must cast the result of get()
         * to the session type themselves.
         */
        static DependencyProvider getUserSessionProvider(AuthorizedComponent authorizedComponent) {
            return authorizedComponent.userSessionProvider;
        }

        /**
         * Builds a new uploader on each call through createImageUploader instead of reading
         * compressedImageUploaderProvider.
         */
        static CompressedImageUploader getImageUploader(AuthorizedComponent authorizedComponent) {
            return authorizedComponent.createImageUploader();
        }

        /**
         * Like getImageUploader, it constructs a new client per call and does not use
         * fileUploadClientProvider.
         */
        static com.yandex.messaging.internal.net.file.FileUploadClient getFileUploadClient(AuthorizedComponent authorizedComponent) {
            return authorizedComponent.createFileUploadClient();
        }

        private CompressedImageUploader createImageUploader() {
            // The only dependency is the Android context, taken from the root configuration via
            // ContextModule.
            return new CompressedImageUploader(ContextModule.provideContext(SdkComponentImpl.getConfiguration(this.rootComponent)));
        }

        private com.yandex.messaging.internal.net.file.FileUploadClient createFileUploadClient() {
            // Takes the same context source as createImageUploader and keeps no reference to the
            // client it returns.
            return new com.yandex.messaging.internal.net.file.FileUploadClient(ContextModule.provideContext(SdkComponentImpl.getConfiguration(this.rootComponent)));
        }
    }
}
