/*
 * Builds the object graph for one signed-in profile. ProfileComponentImpl keeps a ValueProvider
 * for each profile-scoped dependency and fills them in three setup phases during construction.
 * Other code reaches these through static access methods that take the component as an argument.
 * Most of those methods hand back the provider itself, so the caller decides when get() runs. The
 * rest call a private create method, which builds a new object on every call from this component's
 * providers and from SDK-wide pieces on SdkComponentImpl: the looper, the coroutines module and
 * the analytics reporter. Only use the component after its constructor has returned, because every
 * access and create method reads provider fields set during construction.
 */
package com.yandex.messaging.sdk;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import com.yandex.messaging.MessengerEnvironment;
import com.yandex.messaging.MessengerInitLogger;
import com.yandex.messaging.analytics.TimelineOpenLogger;
import com.yandex.messaging.audio.AudioPlayer;
import com.yandex.messaging.auth.CurrentAuthUidProvider;
import com.yandex.messaging.chat.GetChatIdUseCase;
import com.yandex.messaging.domain.GetSharingItemsUseCase;
import com.yandex.messaging.domain.MetadataInteractor;
import com.yandex.messaging.domain.botrequest.SendBotRequestUseCase;
import com.yandex.messaging.domain.chat.GetChatDisplayDataUseCase;
import com.yandex.messaging.domain.chat.UpdateOrganizationUseCase;
import com.yandex.messaging.domain.contacts.GetLocalContactListUseCase;
import com.yandex.messaging.domain.experiments.ExperimentsController;
import com.yandex.messaging.domain.miniapp.GetMiniappUrlUseCase;
import com.yandex.messaging.domain.personal.GetPersonalGuidUseCase;
import com.yandex.messaging.domain.personal.GetPersonalOrganizationsUseCase;
import com.yandex.messaging.domain.personal.mentions.GetPersonalMentionsUseCase;
import com.yandex.messaging.domain.personal.organization.employee.GetEmployeeInfoUseCase;
import com.yandex.messaging.domain.poll.PollPendingVotesRepository;
import com.yandex.messaging.domain.search.BusinessSearchUseCase;
import com.yandex.messaging.domain.search.ResolveBusinessItemUseCase;
import com.yandex.messaging.domain.unreadcount.GetUnreadCountUseCase;
import com.yandex.messaging.domain.yadisk.GetDiskInfoUseCase;
import com.yandex.messaging.internal.ChatInfoSource;
import com.yandex.messaging.internal.GetChatNameUseCase;
import com.yandex.messaging.internal.GetLastMessageUseCase;
import com.yandex.messaging.internal.GetMessageInfoFlowUseCase;
import com.yandex.messaging.internal.GetPersonalInfoUseCase;
import com.yandex.messaging.internal.GetUserInfoUseCase;
import com.yandex.messaging.internal.SpannableMessageObservable;
import com.yandex.messaging.internal.UserInfoSource;
import com.yandex.messaging.internal.actions.Actions;
import com.yandex.messaging.internal.auth.AuthorizationObservable;
import com.yandex.messaging.internal.authorized.AuthorizedApi;
import com.yandex.messaging.internal.authorized.AuthorizedApiLoader;
import com.yandex.messaging.internal.authorized.AuthorizedScopeHolder;
import com.yandex.messaging.internal.authorized.AuthorizedSession;
import com.yandex.messaging.internal.authorized.notifications.NotificationsController;
import com.yandex.messaging.internal.authorized.online.OnlineStatusReporterImpl;
import com.yandex.messaging.internal.authorized.sync.SyncManager;
import com.yandex.messaging.internal.avatar.AvatarRepository;
import com.yandex.messaging.internal.backendconfig.BackendConfigBridge;
import com.yandex.messaging.internal.backendconfig.HiddenNamespacesController;
import com.yandex.messaging.internal.backendconfig.NoPhoneNamespacesController;
import com.yandex.messaging.internal.chat.info.settings.domain.GetChatSettingsUseCase;
import com.yandex.messaging.internal.chat.info.settings.domain.UpdateChatSettingsUseCase;
import com.yandex.messaging.internal.net.ApiClient;
import com.yandex.messaging.internal.pending.PendingMessages;
import com.yandex.messaging.internal.pending.PendingQueue;
import com.yandex.messaging.internal.search.GlobalSearchRecentItemsStore;
import com.yandex.messaging.internal.search.SearchController;
import com.yandex.messaging.internal.search.SearchRepository;
import com.yandex.messaging.internal.search.domain.AddGlobalSearchItemToRecents;
import com.yandex.messaging.internal.search.domain.GetRecentGlobalSearchResults;
import com.yandex.messaging.internal.storage.CacheObserver;
import com.yandex.messaging.internal.storage.MessengerCacheStorage;
import com.yandex.messaging.internal.storage.StorageAccess;
import com.yandex.messaging.internal.storage.StorageCleaner;
import com.yandex.messaging.internal.storage.stickers.StickersStorage;
import com.yandex.messaging.links.LinkResolver;
import com.yandex.messaging.markwon.MarkwonConfig;
import com.yandex.messaging.markwon.MarkwonFormattingController;
import com.yandex.messaging.profile.ProfileComponent;
import com.yandex.messaging.profile.ProfileModule;
import com.yandex.messaging.telemost.TelemostController;
import com.yandex.messaging.telemost.domain.OngoingMeetingInteractor;
import com.yandex.messaging.ui.calls.CallStatusInteractor;
import com.yandex.messaging.user.GetUserDisplayDataUseCase;
import com.yandex.messaging.utils.ContextPermissionStateReader;

import java.io.File;
import unnamed.AccountObserver;
import unnamed.AnalyticsReporter;
import unnamed.AudioSession;
import unnamed.AuthEnvironmentSelector;
import unnamed.AuthStateSource;
import unnamed.AvatarCache;
import unnamed.BackgroundTasks;
import unnamed.BoolFeature;
import unnamed.CacheOwnerCredentials;
import unnamed.CacheWarmer;
import unnamed.CallsFacade;
import unnamed.ChatDraftStorage;
import unnamed.ChatListBridge;
import unnamed.ChatMembersCache;
import unnamed.ChatRestrictionChecker;
import unnamed.CloudDiskClient;
import unnamed.ConfigFeature;
import unnamed.DefaultDispatcherModule;
import unnamed.Dispatcher;
import unnamed.DispatcherModule;
import unnamed.DisplayUserObservable;
import unnamed.FeedbackController;
import unnamed.FilePathResolver;
import unnamed.ForwardHelper;
import unnamed.HandlerModule;
import unnamed.ImageLoaderFactory;
import unnamed.IoDispatcherModule;
import unnamed.LazyProviders;
import unnamed.MainDispatcherModule;
import unnamed.MainThreadScheduler;
import unnamed.MainThreadSchedulers;
import unnamed.MarkdownSpanFactoryImpl;
import unnamed.MessageBuilder;
import unnamed.NotificationsGate;
import unnamed.OnlineTracker;
import unnamed.OrganizationsCache;
import unnamed.OutgoingMessageQueue;
import unnamed.PhoneContactsUpdater;
import unnamed.PresenceReporter;
import unnamed.PrivacySettings;
import unnamed.ProfileAnalytics;
import unnamed.ProfileParams;
import unnamed.ProfileRemovalCoroutineScope;
import unnamed.ProfileRemovedScope;
import unnamed.ProfileWorkScheduler;
import unnamed.PushTokenUploader;
import unnamed.QueryRunner;
import unnamed.QuoteFormatter;
import unnamed.ReactionsController;
import unnamed.RemoteConfigLoader;
import unnamed.RestrictionsSource;
import unnamed.SettingsSyncer;
import unnamed.StatusFeature;
import unnamed.StorageReader;
import unnamed.SuggestController;
import unnamed.SyncStateObserver;
import unnamed.SyncTaskRunner;
import unnamed.TimelineKeeper;
import unnamed.TypingController;
import unnamed.UserIdChecker;
import unnamed.ValueProvider;
import unnamed.ViewStateStore;
import unnamed.VoiceRecorder;
import unnamed.ActionsScheduler;

/**
 * Outer holder for the nested per-profile component. It is final and has no members of its own, so
 * everything profile-related goes through ProfileComponentImpl.
 */
public final class MessengerSdkComponent {

    /**
     * One instance exists for each profile, identified by the userId it is built with. It
     * implements ProfileComponent, so the SDK-wide SdkComponentImpl can hand it out through that
     * interface.
     */
    private static final class ProfileComponentImpl implements ProfileComponent {
        /**
         * None of these provider fields has an initializer, so each is null until the
         * constructor's setup phases assign it. Both the access methods and the create methods
         * rely on construction having finished before they are called.
         */
        private ValueProvider<AuthorizedScopeHolder> authorizedScopeHolderProvider;
        private ValueProvider<PushTokenUploader> pushTokenUploaderProvider;
        private ValueProvider<GetChatNameUseCase> getChatNameUseCaseProvider;
        private ValueProvider<ConfigFeature> configFeatureProvider;
        private ValueProvider<ProfileWorkScheduler> profileWorkSchedulerProvider;
        private ValueProvider<StickersStorage> stickersStorageProvider;
        private ValueProvider<ChatDraftStorage> chatDraftStorageProvider;
        private ValueProvider<GetEmployeeInfoUseCase> getEmployeeInfoUseCaseProvider;
        private ValueProvider<PendingQueue> pendingQueueProvider;
        private ValueProvider<StorageCleaner> storageCleanerProvider;
        private ValueProvider<ReactionsController> reactionsControllerProvider;
        private ValueProvider<GetChatDisplayDataUseCase> getChatDisplayDataUseCaseProvider;
        private ValueProvider<GetDiskInfoUseCase> getDiskInfoUseCaseProvider;
        private ValueProvider<ViewStateStore> viewStateStoreProvider;
        private ValueProvider<ImageLoaderFactory> imageLoaderFactoryProvider;
        private ValueProvider<StatusFeature> statusFeatureProvider;
        private ValueProvider<GetUserDisplayDataUseCase> getUserDisplayDataUseCaseProvider;
        private ValueProvider<CurrentAuthUidProvider> currentAuthUidProvider;
        private ValueProvider<PendingMessages> pendingMessagesProvider;
        private ValueProvider<SyncManager> syncManagerProvider;
        private ValueProvider<NotificationsGate> notificationsGateProvider;
        private ValueProvider<GetChatIdUseCase> getChatIdUseCaseProvider;
        private ValueProvider<GetSharingItemsUseCase> getSharingItemsUseCaseProvider;
        private ValueProvider<MessengerCacheStorage> messengerCacheStorageProvider;
        private ValueProvider<SyncStateObserver> syncStateObserverProvider;
        private ValueProvider<MessageBuilder> messageBuilderProvider;
        private ValueProvider<AuthEnvironmentSelector> authEnvironmentSelectorProvider;
        private ValueProvider<GetChatSettingsUseCase> getChatSettingsUseCaseProvider;
        private ValueProvider<RestrictionsSource> restrictionsSourceProvider;
        private ValueProvider<TimelineKeeper> timelineKeeperProvider;
        /**
         * This is a shared Dispatcher provider. It is separate from createDispatcher, which builds
         * another Dispatcher through DispatcherModule each time it is called.
         */
        private ValueProvider<Dispatcher> dispatcherProvider;
        private ValueProvider<CallsFacade> callsFacadeProvider;
        private ValueProvider<UpdateChatSettingsUseCase> updateChatSettingsUseCaseProvider;
        private ValueProvider<OutgoingMessageQueue> outgoingMessageQueueProvider;
        private ValueProvider<OrganizationsCache> organizationsCacheProvider;
        private ValueProvider<ProfileRemovedScope> profileRemovedScopeProvider;
        private ValueProvider<CallStatusInteractor> callStatusInteractorProvider;
        private ValueProvider<SharedPreferences> sharedPreferencesProvider;
        private ValueProvider<CacheObserver> cacheObserverProvider;
        private ValueProvider<AccountObserver> accountObserverProvider;
        private ValueProvider<ContextPermissionStateReader> contextPermissionStateReaderProvider;
        private ValueProvider<OngoingMeetingInteractor> ongoingMeetingInteractorProvider;
        private ValueProvider<SearchController> searchControllerProvider;
        private ValueProvider<CacheWarmer> cacheWarmerProvider;
        private ValueProvider<FilePathResolver> filePathResolverProvider;
        private ValueProvider<MessengerInitLogger> messengerInitLoggerProvider;
        private ValueProvider<SuggestController> suggestControllerProvider;
        private ValueProvider<GlobalSearchRecentItemsStore.Factory> recentItemsStoreFactoryProvider;
        private ValueProvider<CacheOwnerCredentials> cacheOwnerCredentialsProvider;
        private ValueProvider<BackgroundTasks> backgroundTasksProvider;
        private ValueProvider<HiddenNamespacesController> hiddenNamespacesControllerProvider;
        private ValueProvider<ResolveBusinessItemUseCase> resolveBusinessItemUseCaseProvider;
        private ValueProvider<SearchRepository> searchRepositoryProvider;
        private ValueProvider<PhoneContactsUpdater> phoneContactsUpdaterProvider;
        private ValueProvider<QueryRunner> queryRunnerProvider;
        private ValueProvider<NoPhoneNamespacesController> noPhoneNamespacesControllerProvider;
        private ValueProvider<BusinessSearchUseCase> businessSearchUseCaseProvider;
        private ValueProvider<AddGlobalSearchItemToRecents> addGlobalSearchItemToRecentsProvider;
        private ValueProvider<ChatMembersCache> chatMembersCacheProvider;
        private ValueProvider<SyncTaskRunner> syncTaskRunnerProvider;
        private ValueProvider<TypingController> typingControllerProvider;
        private ValueProvider<GetRecentGlobalSearchResults> getRecentGlobalSearchResultsProvider;
        private ValueProvider<PollPendingVotesRepository> pollPendingVotesRepositoryProvider;
        private ValueProvider<GetPersonalGuidUseCase> getPersonalGuidUseCaseProvider;
        private ValueProvider<NotificationsController> notificationsControllerProvider;
        private ValueProvider<GetLocalContactListUseCase> getLocalContactListUseCaseProvider;
        private ValueProvider<GetPersonalMentionsUseCase> getPersonalMentionsUseCaseProvider;
        private ValueProvider<ExperimentsController> experimentsControllerProvider;
        private ValueProvider<BoolFeature> boolFeatureProvider;
        private ValueProvider<MarkwonConfig.Factory> markwonConfigFactoryProvider;
        private ValueProvider<MarkwonFormattingController> markwonFormattingControllerProvider;
        private ValueProvider<AuthStateSource> authStateSourceProvider;
        private ValueProvider<GetPersonalOrganizationsUseCase> getPersonalOrganizationsUseCaseProvider;
        private ValueProvider<MarkdownSpanFactoryImpl> markdownSpanFactoryProvider;
        private ValueProvider<VoiceRecorder> voiceRecorderProvider;
        private ValueProvider<UserIdChecker> userIdCheckerProvider;
        /**
         * The only provider declared without a type argument. Callers of
         * accessRawDependencyProvider must cast whatever get() returns to the type they expect.
         */
        private ValueProvider rawDependencyProvider;
        private ValueProvider<UpdateOrganizationUseCase> updateOrganizationUseCaseProvider;
        private ValueProvider<AuthorizedSession> authorizedSessionProvider;
        private ValueProvider<AudioSession> audioSessionProvider;
        private ValueProvider<BackendConfigBridge> backendConfigBridgeProvider;
        private ValueProvider<AudioPlayer> audioPlayerProvider;
        private ValueProvider<ChatRestrictionChecker> chatRestrictionCheckerProvider;
        private ValueProvider<MessengerEnvironment> messengerEnvironmentProvider;
        private ValueProvider<QuoteFormatter> quoteFormatterProvider;
        private ValueProvider<ForwardHelper> forwardHelperProvider;
        private ValueProvider<TelemostController> telemostControllerProvider;
        private ValueProvider<SettingsSyncer> settingsSyncerProvider;
        private ValueProvider<PrivacySettings> privacySettingsProvider;
        private ValueProvider<GetUserInfoUseCase> getUserInfoUseCaseProvider;
        private ValueProvider<Actions> actionsProvider;
        private ValueProvider<AuthorizedApi> authorizedApiProvider;
        private ValueProvider<TimelineOpenLogger> timelineOpenLoggerProvider;
        private ValueProvider<AvatarRepository> avatarRepositoryProvider;
        /**
         * Passed lazily into createMainThreadScheduler and read through
         * accessActionsSchedulerProvider. The scheduler built there does not resolve
         * ActionsScheduler until it first needs it.
         */
        private ValueProvider<ActionsScheduler> actionsSchedulerProvider;
        private ValueProvider<GetPersonalInfoUseCase> getPersonalInfoUseCaseProvider;
        private ValueProvider<AvatarCache> avatarCacheProvider;
        private ValueProvider<AuthorizationObservable> authorizationObservableProvider;
        private ValueProvider<DisplayUserObservable> displayUserObservableProvider;
        private ValueProvider<PresenceReporter> presenceReporterProvider;
        /**
         * createStorageReader calls get() on this provider each time, so every new StorageReader
         * wraps the StorageAccess that this provider returns at that moment.
         */
        private ValueProvider<StorageAccess> storageAccessProvider;
        private ValueProvider<GetMessageInfoFlowUseCase> getMessageInfoFlowUseCaseProvider;
        /**
         * This is the provider form of StorageReader. accessStorageReader goes the other way and
         * builds a new StorageReader through createStorageReader on every call.
         */
        private ValueProvider<StorageReader> storageReaderProvider;
        private ValueProvider<OnlineTracker> onlineTrackerProvider;
        private ValueProvider<MetadataInteractor> metadataInteractorProvider;
        private ValueProvider<GetMiniappUrlUseCase> getMiniappUrlUseCaseProvider;
        private ValueProvider<ProfileRemovalCoroutineScope> profileRemovalCoroutineScopeProvider;
        private ValueProvider<RemoteConfigLoader> remoteConfigLoaderProvider;
        private ValueProvider<OnlineStatusReporterImpl> onlineStatusReporterProvider;
        private ValueProvider<CloudDiskClient> cloudDiskClientProvider;
        private ValueProvider<SendBotRequestUseCase> sendBotRequestUseCaseProvider;
        /**
         * Field initializers run before the constructor body, so this self-reference is already
         * set when the setup phases start. It is never reassigned.
         */
        private final ProfileComponentImpl selfComponent = this;
        /**
         * Parent component and the only route to SDK-wide state. The looper, the coroutines module
         * and the analytics reporter are all read from it through static accessors on
         * SdkComponentImpl.
         */
        private final SdkComponentImpl sdkComponent;
        /**
         * Kept because createDispatcher and createHandler pass it to DispatcherModule.provide and
         * HandlerModule.provide on every call, not only during setup.
         */
        private final ProfileModule profileModule;
        /**
         * Final and set once from the constructor argument. accessUserId returns exactly the value
         * the component was created with.
         */
        private final String userId;

        /**
         * The three fields are stored before the setup phases run. That way, any create method
         * called during setup, such as createHandler (which needs both sdkComponent and
         * profileModule), sees them as non-null. profileParams and file are not kept; only the
         * setup phases receive them.
         */
        private ProfileComponentImpl(SdkComponentImpl sdkComponent, ProfileModule profileModule, ProfileParams profileParams, String userId, File file) {
            this.sdkComponent = sdkComponent;
            this.profileModule = profileModule;
            this.userId = userId;
            // The core, feature and search setup phases always run in this order. A provider set
            // up in a later phase that reads a field assigned by an earlier one depends on this
            // order being kept.
            initializeCore(profileModule, profileParams, userId, file);
            initializeFeatures(profileModule, profileParams, userId, file);
            initializeSearch(profileModule, profileParams, userId, file);
        }

        // Static accessors through which the rest of the component reaches this profile's dependencies.

        static ValueProvider accessGetEmployeeInfoUseCaseProvider(ProfileComponentImpl component) {
            // Like the other access methods below, this returns the provider itself rather than
            // its value. The return type has no type argument, so the caller casts what get()
            // yields. Handing out the provider lets the caller choose when, and whether, to
            // resolve it.
            return component.getEmployeeInfoUseCaseProvider;
        }

        static ValueProvider accessPresenceReporterProvider(ProfileComponentImpl component) {
            // Returns the PresenceReporter provider without resolving it. Nothing is built until
            // the caller invokes get().
            return component.presenceReporterProvider;
        }

        static ValueProvider accessNotificationsControllerProvider(ProfileComponentImpl component) {
            return component.notificationsControllerProvider;
        }

        /**
         * Gets a Handler from createHandler on every call and hands it with profileModule to
         * DispatcherModule.provide. Repeated calls therefore repeat the whole Handler and
         * Dispatcher construction; this method keeps nothing between calls.
         */
        private Dispatcher createDispatcher() {
            return DispatcherModule.provide(profileModule, createHandler());
        }

        static ValueProvider accessGetLocalContactListUseCaseProvider(ProfileComponentImpl component) {
            return component.getLocalContactListUseCaseProvider;
        }

        static ValueProvider accessStorageReaderProvider(ProfileComponentImpl component) {
            return component.storageReaderProvider;
        }

        static ValueProvider accessSyncManagerProvider(ProfileComponentImpl component) {
            // Exposes the SyncManager provider so code outside this class can reach the profile's
            // sync machinery without holding the component's private field.
            return component.syncManagerProvider;
        }

        /**
         * Reads the SDK-wide looper provider from the parent and calls get() immediately. The cast
         * to Looper is needed because that provider is untyped. The result is passed with
         * profileModule to HandlerModule.provide, so the Handler's thread is the one behind that
         * Looper.
         */
        private Handler createHandler() {
            return HandlerModule.provide(profileModule, (Looper) SdkComponentImpl.looperProvider(sdkComponent).get());
        }

        static ValueProvider accessActionsSchedulerProvider(ProfileComponentImpl component) {
            // Hands out the same ActionsScheduler provider that createMainThreadScheduler wraps
            // lazily, so both paths resolve through one provider object.
            return component.actionsSchedulerProvider;
        }

        static ValueProvider accessGetMessageInfoFlowUseCaseProvider(ProfileComponentImpl component) {
            return component.getMessageInfoFlowUseCaseProvider;
        }

        static ValueProvider accessPollPendingVotesRepositoryProvider(ProfileComponentImpl component) {
            return component.pollPendingVotesRepositoryProvider;
        }

        static ValueProvider accessMarkdownSpanFactoryProvider(ProfileComponentImpl component) {
            // This is the provider form of the markdown span factory. accessMarkdownSpanFactory
            // builds a separate instance through createMarkdownSpanFactory each time.
            return component.markdownSpanFactoryProvider;
        }

        /**
         * Gets a new Handler from createHandler. actionsSchedulerProvider is wrapped with
         * LazyProviders.lazy, so building the scheduler does not call get() on that provider;
         * resolution waits until the lazy wrapper is first used.
         */
        private MainThreadScheduler createMainThreadScheduler() {
            return MainThreadSchedulers.create(createHandler(), LazyProviders.lazy(actionsSchedulerProvider));
        }

        static ValueProvider accessActionsProvider(ProfileComponentImpl component) {
            return component.actionsProvider;
        }

        static ValueProvider accessGetMiniappUrlUseCaseProvider(ProfileComponentImpl component) {
            return component.getMiniappUrlUseCaseProvider;
        }

        static ValueProvider accessOnlineTrackerProvider(ProfileComponentImpl component) {
            return component.onlineTrackerProvider;
        }

        static ValueProvider accessChatRestrictionCheckerProvider(ProfileComponentImpl component) {
            // This is the provider form. accessChatRestrictionChecker builds a new
            // ChatRestrictionChecker through createChatRestrictionChecker on each call.
            return component.chatRestrictionCheckerProvider;
        }

        private ProfileAnalytics createProfileAnalytics() {
            // Takes three inputs, all from the parent's coroutines module and reporter: the main
            // dispatcher, the module's scope, and the analytics reporter. The reporter is cast
            // from the untyped provider's get(). A new ProfileAnalytics is created per call.
            return new ProfileAnalytics(MainDispatcherModule.provide(SdkComponentImpl.coroutinesModule(sdkComponent)), SdkComponentImpl.coroutinesModule(sdkComponent).scope(), (AnalyticsReporter) SdkComponentImpl.analyticsReporterProvider(sdkComponent).get());
        }

        static ValueProvider accessAddGlobalSearchItemToRecentsProvider(ProfileComponentImpl component) {
            return component.addGlobalSearchItemToRecentsProvider;
        }

        static ValueProvider accessPrivacySettingsProvider(ProfileComponentImpl component) {
            return component.privacySettingsProvider;
        }

        static ValueProvider accessOutgoingMessageQueueProvider(ProfileComponentImpl component) {
            // Exposes the outgoing message queue provider. Callers that only need to enqueue can
            // hold this instead of the whole component.
            return component.outgoingMessageQueueProvider;
        }

        static ValueProvider accessTimelineOpenLoggerProvider(ProfileComponentImpl component) {
            return component.timelineOpenLoggerProvider;
        }

        private StorageReader createStorageReader() {
            // Resolves storageAccessProvider at call time and wraps the result in a new
            // StorageReader, so no reader instance is shared between callers of
            // accessStorageReader.
            return new StorageReader(storageAccessProvider.get());
        }

        static ValueProvider accessAuthEnvironmentSelectorProvider(ProfileComponentImpl component) {
            return component.authEnvironmentSelectorProvider;
        }

        static ValueProvider accessGetPersonalGuidUseCaseProvider(ProfileComponentImpl component) {
            return component.getPersonalGuidUseCaseProvider;
        }

        static ValueProvider accessRawDependencyProvider(ProfileComponentImpl component) {
            // The provider returned here has no type argument even in its field declaration.
            // Callers must know the expected type and cast get() themselves.
            return component.rawDependencyProvider;
        }

        static ValueProvider accessSettingsSyncerProvider(ProfileComponentImpl component) {
            return component.settingsSyncerProvider;
        }

        private QueryRunner createQueryRunner() {
            // Builds a new QueryRunner bound to the IO dispatcher that IoDispatcherModule obtains
            // from the parent's coroutines module. Every call returns a new runner.
            return new QueryRunner(IoDispatcherModule.provide(SdkComponentImpl.coroutinesModule(sdkComponent)));
        }

        static ValueProvider accessAuthorizationObservableProvider(ProfileComponentImpl component) {
            return component.authorizationObservableProvider;
        }

        static ValueProvider accessGetPersonalInfoUseCaseProvider(ProfileComponentImpl component) {
            return component.getPersonalInfoUseCaseProvider;
        }

        static ValueProvider accessProfileRemovalCoroutineScopeProvider(ProfileComponentImpl component) {
            // Exposes the coroutine-scope provider tied to profile removal. The scope is not
            // created until a caller resolves it.
            return component.profileRemovalCoroutineScopeProvider;
        }

        static ValueProvider accessVoiceRecorderProvider(ProfileComponentImpl component) {
            return component.voiceRecorderProvider;
        }

        private SpannableMessageObservable createSpannableMessageObservable() {
            // Calls get() on the user-info use case provider at construction time. The new
            // SpannableMessageObservable therefore gets the use case resolved at that moment
            // rather than a lazy handle.
            return new SpannableMessageObservable(getUserInfoUseCaseProvider.get());
        }

        static ValueProvider accessAvatarRepositoryProvider(ProfileComponentImpl component) {
            return component.avatarRepositoryProvider;
        }

        static ValueProvider accessGetPersonalMentionsUseCaseProvider(ProfileComponentImpl component) {
            return component.getPersonalMentionsUseCaseProvider;
        }

        static ValueProvider accessProfileRemovedScopeProvider(ProfileComponentImpl component) {
            return component.profileRemovedScopeProvider;
        }

        static ValueProvider accessUpdateChatSettingsUseCaseProvider(ProfileComponentImpl component) {
            return component.updateChatSettingsUseCaseProvider;
        }

        private ChatInfoSource createChatInfoSource() {
            // Combines three inputs: the main dispatcher from the parent's coroutines module, the
            // resolved DisplayUserObservable, and a GetChatInfoUseCase built on the spot by
            // createGetChatInfoUseCase. That use case is therefore new on every call, as is the
            // ChatInfoSource.
            return new ChatInfoSource(MainDispatcherModule.provide(SdkComponentImpl.coroutinesModule(sdkComponent)), displayUserObservableProvider.get(), createGetChatInfoUseCase());
        }

        static ValueProvider accessAvatarCacheProvider(ProfileComponentImpl component) {
            return component.avatarCacheProvider;
        }

        static ValueProvider accessGetPersonalOrganizationsUseCaseProvider(ProfileComponentImpl component) {
            return component.getPersonalOrganizationsUseCaseProvider;
        }

        static ValueProvider accessAuthorizedSessionProvider(ProfileComponentImpl component) {
            // Exposes the AuthorizedSession provider. Resolving it is left to the caller, so
            // taking the provider does not start anything.
            return component.authorizedSessionProvider;
        }

        static ValueProvider accessUpdateOrganizationUseCaseProvider(ProfileComponentImpl component) {
            return component.updateOrganizationUseCaseProvider;
        }

        private MarkdownSpanFactoryImpl createMarkdownSpanFactory() {
            // The BoolFeature provider is wrapped lazily, so it is not resolved while building the
            // span factory. The formatting controller, by contrast, is resolved immediately with
            // get().
            return new MarkdownSpanFactoryImpl(LazyProviders.lazy(boolFeatureProvider), markwonFormattingControllerProvider.get());
        }

        static ValueProvider accessAuthStateSourceProvider(ProfileComponentImpl component) {
            return component.authStateSourceProvider;
        }

        static ValueProvider accessForwardHelperProvider(ProfileComponentImpl component) {
            return component.forwardHelperProvider;
        }

        static ValueProvider accessStorageAccessProvider(ProfileComponentImpl component) {
            // Exposes the raw storage access provider, which is the same one createStorageReader
            // resolves whenever it builds a reader.
            return component.storageAccessProvider;
        }

        static ValueProvider accessAuthorizedScopeHolderProvider(ProfileComponentImpl component) {
            return component.authorizedScopeHolderProvider;
        }

        private ChatRestrictionChecker createChatRestrictionChecker() {
            // Pulls three values: the backend config bridge from its provider, the default
            // dispatcher from the parent's coroutines module, and the messenger environment. It
            // returns a new checker each time, unlike the shared chatRestrictionCheckerProvider.
            return new ChatRestrictionChecker(backendConfigBridgeProvider.get(), DefaultDispatcherModule.provide(SdkComponentImpl.coroutinesModule(sdkComponent)), messengerEnvironmentProvider.get());
        }

        static ValueProvider accessBackendConfigBridgeProvider(ProfileComponentImpl component) {
            return component.backendConfigBridgeProvider;
        }

        static ValueProvider accessGetRecentGlobalSearchResultsProvider(ProfileComponentImpl component) {
            return component.getRecentGlobalSearchResultsProvider;
        }

        static ValueProvider accessAudioPlayerProvider(ProfileComponentImpl component) {
            return component.audioPlayerProvider;
        }

        static ValueProvider accessAuthorizedApiProvider(ProfileComponentImpl component) {
            // Exposes the AuthorizedApi provider directly. createAuthorizedApiLoader instead wraps
            // the same provider lazily.
            return component.authorizedApiProvider;
        }

        private SyncTaskRunner createSyncTaskRunner() {
            // Like createQueryRunner, this binds a new SyncTaskRunner to the IO dispatcher from
            // the parent's coroutines module and keeps nothing between calls.
            return new SyncTaskRunner(IoDispatcherModule.provide(SdkComponentImpl.coroutinesModule(sdkComponent)));
        }

        static ValueProvider accessAudioSessionProvider(ProfileComponentImpl component) {
            return component.audioSessionProvider;
        }

        static ValueProvider accessGetSharingItemsUseCaseProvider(ProfileComponentImpl component) {
            return component.getSharingItemsUseCaseProvider;
        }

        static ValueProvider accessMarkwonFormattingControllerProvider(ProfileComponentImpl component) {
            return component.markwonFormattingControllerProvider;
        }

        static ValueProvider accessUserIdCheckerProvider(ProfileComponentImpl component) {
            return component.userIdCheckerProvider;
        }

        private UserInfoSource createUserInfoSource() {
            // Uses the same main dispatcher and DisplayUserObservable as createChatInfoSource but
            // no chat-info use case. Each call yields a separate UserInfoSource.
            return new UserInfoSource(MainDispatcherModule.provide(SdkComponentImpl.coroutinesModule(sdkComponent)), displayUserObservableProvider.get());
        }

        static ValueProvider accessTypingControllerProvider(ProfileComponentImpl component) {
            return component.typingControllerProvider;
        }

        static ValueProvider accessUnreadCounterProvider(ProfileComponentImpl component) {
            return component.unreadCounterProvider;
        }

        static ValueProvider accessTelemostControllerProvider(ProfileComponentImpl component) {
            return component.telemostControllerProvider;
        }

        static ValueProvider accessThreadsProvider(ProfileComponentImpl component) {
            return component.threadsProvider;
        }

        private AuthorizedApiLoader createAuthorizedApiLoader() {
            // Both the SDK looper provider and the AuthorizedApi provider are wrapped lazily.
            // Creating the loader therefore resolves neither; they are fetched only when the
            // loader first uses them.
            return new AuthorizedApiLoader(LazyProviders.lazy(SdkComponentImpl.looperProvider(sdkComponent)), LazyProviders.lazy(authorizedApiProvider));
        }

        static ValueProvider accessBoolFeatureProvider(ProfileComponentImpl component) {
            return component.boolFeatureProvider;
        }

        static ValueProvider accessGetUnreadCountUseCaseProvider(ProfileComponentImpl component) {
            return component.getUnreadCountUseCaseProvider;
        }

        static ValueProvider accessPersistentExecutorProvider(ProfileComponentImpl component) {
            return component.persistentExecutorProvider;
        }

        static ValueProvider accessChatBadgesProvider(ProfileComponentImpl component) {
            return component.chatBadgesProvider;
        }

        static ValueProvider accessBusinessSearchUseCaseProvider(ProfileComponentImpl component) {
            return component.businessSearchUseCaseProvider;
        }

        static ValueProvider accessMessageHistoryProvider(ProfileComponentImpl component) {
            return component.messageHistoryProvider;
        }

        static ValueProvider accessDispatcherProvider(ProfileComponentImpl component) {
            // Returns the shared Dispatcher provider field. Compare accessDispatcher, which builds
            // a Dispatcher anew through createDispatcher on every call.
            return component.dispatcherProvider;
        }

        static ValueProvider accessCloudDiskClientProvider(ProfileComponentImpl component) {
            return component.cloudDiskClientProvider;
        }

        static ValueProvider accessCacheObserverProvider(ProfileComponentImpl component) {
            return component.cacheObserverProvider;
        }

        static ValueProvider accessGetUserDisplayDataUseCaseProvider(ProfileComponentImpl component) {
            return component.getUserDisplayDataUseCaseProvider;
        }

        static ValueProvider accessFolderSettingsProvider(ProfileComponentImpl component) {
            return component.folderSettingsProvider;
        }

        static ValueProvider accessBlockedUsersProvider(ProfileComponentImpl component) {
            return component.blockedUsersProvider;
        }

        static ValueProvider accessGatewayProvider(ProfileComponentImpl component) {
            return component.gatewayProvider;
        }

        static ValueProvider accessGetUserGapsUseCaseProvider(ProfileComponentImpl component) {
            return component.getUserGapsUseCaseProvider;
        }

        static ValueProvider accessLinkPreviewProvider(ProfileComponentImpl component) {
            return component.linkPreviewProvider;
        }

        static ValueProvider accessStickersSyncProvider(ProfileComponentImpl component) {
            return component.stickersSyncProvider;
        }

        static ValueProvider accessJoinRequestsProvider(ProfileComponentImpl component) {
            return component.joinRequestsProvider;
        }

        static ValueProvider accessGetUserInfoUseCaseProvider(ProfileComponentImpl component) {
            // Exposes the same provider that createSpannableMessageObservable resolves when it
            // builds an observable.
            return component.getUserInfoUseCaseProvider;
        }

        static ValueProvider accessNotificationChannelsProvider(ProfileComponentImpl component) {
            return component.notificationChannelsProvider;
        }

        /**
         * Unlike the provider access methods, this returns a built object. It calls
         * createChatListBridge, so each call gives a new ChatListBridge rather than a shared one.
         */
        static ChatListBridge accessChatListBridge(ProfileComponentImpl component) {
            return component.createChatListBridge();
        }

        static ValueProvider accessCallStatusInteractorProvider(ProfileComponentImpl component) {
            return component.callStatusInteractorProvider;
        }

        static ValueProvider accessGetUserSuggestUseCaseProvider(ProfileComponentImpl component) {
            return component.getUserSuggestUseCaseProvider;
        }

        static ValueProvider accessOrganizationsProvider(ProfileComponentImpl component) {
            return component.organizationsProvider;
        }

        /**
         * Returns a new GetLastMessageUseCase from createGetLastMessageUseCase on each call;
         * nothing is cached here.
         */
        static GetLastMessageUseCase accessGetLastMessageUseCase(ProfileComponentImpl component) {
            return component.createGetLastMessageUseCase();
        }

        static ValueProvider accessProfileSettingsProvider(ProfileComponentImpl component) {
            return component.profileSettingsProvider;
        }

        static ValueProvider accessSearchRepositoryProvider(ProfileComponentImpl component) {
            return component.searchRepositoryProvider;
        }

        static ValueProvider accessPreferencesProvider(ProfileComponentImpl component) {
            return component.preferencesProvider;
        }

        /**
         * This is the factory form of GetMessageInfoFlowUseCase. It calls
         * createGetMessageInfoFlowUseCase for a new instance, while
         * accessGetMessageInfoFlowUseCaseProvider returns the provider instead.
         */
        static GetMessageInfoFlowUseCase accessGetMessageInfoFlowUseCase(ProfileComponentImpl component) {
            return component.createGetMessageInfoFlowUseCase();
        }

        static ValueProvider accessCallsFacadeProvider(ProfileComponentImpl component) {
            return component.callsFacadeProvider;
        }

        static ValueProvider accessEventBusProvider(ProfileComponentImpl component) {
            return component.eventBusProvider;
        }

        static ValueProvider accessMessengerEnvironmentProvider(ProfileComponentImpl component) {
            return component.messengerEnvironmentProvider;
        }

        /**
         * Builds a GetUnreadCountUseCase per call through createGetUnreadCountUseCase, as opposed
         * to handing out accessGetUnreadCountUseCaseProvider's provider.
         */
        static GetUnreadCountUseCase accessGetUnreadCountUseCase(ProfileComponentImpl component) {
            return component.createGetUnreadCountUseCase();
        }

        static ValueProvider accessInviteHandlerProvider(ProfileComponentImpl component) {
            return component.inviteHandlerProvider;
        }

        static ValueProvider accessInviteLinksProvider(ProfileComponentImpl component) {
            return component.inviteLinksProvider;
        }

        static ValueProvider accessTranslationsProvider(ProfileComponentImpl component) {
            return component.translationsProvider;
        }

        /**
         * Returns a FeedbackController built by createFeedbackController each time.
         * accessFeedbackControllerProvider returns the provider form.
         */
        static FeedbackController accessFeedbackController(ProfileComponentImpl component) {
            return component.createFeedbackController();
        }

        static ValueProvider accessChangeChatMemberErrorsObservableProvider(ProfileComponentImpl component) {
            return component.changeChatMemberErrorsObservableProvider;
        }

        static ValueProvider accessContactsInfoProvider(ProfileComponentImpl component) {
            return component.contactsInfoProvider;
        }

        static ValueProvider accessImageManagerProvider(ProfileComponentImpl component) {
            return component.imageManagerProvider;
        }

        /**
         * Builds an ApiClient through createApiClient on every call; accessApiClientProvider is
         * the provider-based path.
         */
        static ApiClient accessApiClient(ProfileComponentImpl component) {
            return component.createApiClient();
        }

        static ValueProvider accessChatListControllerProvider(ProfileComponentImpl component) {
            return component.chatListControllerProvider;
        }

        static ValueProvider accessFeedbackControllerProvider(ProfileComponentImpl component) {
            return component.feedbackControllerProvider;
        }

        static ValueProvider accessSocketConnectionProvider(ProfileComponentImpl component) {
            return component.socketConnectionProvider;
        }

        /**
         * Produces a new LinkResolver per call through createLinkResolver.
         */
        static LinkResolver accessLinkResolver(ProfileComponentImpl component) {
            return component.createLinkResolver();
        }

        static ValueProvider accessChatActionsProvider(ProfileComponentImpl component) {
            return component.chatActionsProvider;
        }

        static ValueProvider accessApiClientProvider(ProfileComponentImpl component) {
            return component.apiClientProvider;
        }

        static ValueProvider accessPollsProvider(ProfileComponentImpl component) {
            return component.pollsProvider;
        }

        /**
         * Delegates to createDispatcher. Each call creates a new Handler on the SDK looper and
         * runs DispatcherModule.provide again.
         */
        static Dispatcher accessDispatcher(ProfileComponentImpl component) {
            return component.createDispatcher();
        }

        static ValueProvider accessCloudDiskProvider(ProfileComponentImpl component) {
            return component.cloudDiskProvider;
        }

        /**
         * Returns the final userId given to the constructor. It cannot change over the component's
         * lifetime.
         */
        static String accessUserId(ProfileComponentImpl component) {
            return component.userId;
        }

        static ValueProvider accessKeyValueStoreProvider(ProfileComponentImpl component) {
            return component.keyValueStoreProvider;
        }

        /**
         * Delegates to createHandler. Every call resolves the SDK looper and asks
         * HandlerModule.provide for a Handler bound to it.
         */
        static Handler accessHandler(ProfileComponentImpl component) {
            return component.createHandler();
        }

        static ValueProvider accessClientIsConnectedUseCaseProvider(ProfileComponentImpl component) {
            return component.clientIsConnectedUseCaseProvider;
        }

        static ValueProvider accessUidProvider(ProfileComponentImpl component) {
            return component.uidProvider;
        }

        static ValueProvider accessPushTokenUploaderProvider(ProfileComponentImpl component) {
            return component.pushTokenUploaderProvider;
        }

        static ProfileAnalytics accessProfileAnalytics(ProfileComponentImpl component) {
            // Delegates to createProfileAnalytics, so each caller receives its own
            // ProfileAnalytics. Each one is built on the parent's main dispatcher, scope and
            // reporter.
            return component.createProfileAnalytics();
        }

        static ValueProvider accessVoiceMessagesProvider(ProfileComponentImpl component) {
            return component.voiceMessagesProvider;
        }

        static ValueProvider accessIsOrganizationUpdateAvailableUseCaseProvider(ProfileComponentImpl component) {
            return component.isOrganizationUpdateAvailableUseCaseProvider;
        }

        static ValueProvider accessSearchHistoryProvider(ProfileComponentImpl component) {
            return component.searchHistoryProvider;
        }

        /**
         * Returns a new StorageReader from createStorageReader. Contrast
         * accessStorageReaderProvider, which returns a provider.
         */
        static StorageReader accessStorageReader(ProfileComponentImpl component) {
            return component.createStorageReader();
        }

        static ValueProvider accessChatListBridgeProvider(ProfileComponentImpl component) {
            return component.chatListBridgeProvider;
        }

        static ValueProvider accessReadMarkerProvider(ProfileComponentImpl component) {
            return component.readMarkerProvider;
        }

        static ValueProvider accessDeviceIdProvider(ProfileComponentImpl component) {
            return component.deviceIdProvider;
        }

        /**
         * Returns a new QueryRunner on the IO dispatcher through createQueryRunner.
         */
        static QueryRunner accessQueryRunner(ProfileComponentImpl component) {
            return component.createQueryRunner();
        }

        static ValueProvider accessNetworkStateProvider(ProfileComponentImpl component) {
            return component.networkStateProvider;
        }

        static ValueProvider accessMessageBuilderProvider(ProfileComponentImpl component) {
            return component.messageBuilderProvider;
        }

        static ValueProvider accessImageCacheProvider(ProfileComponentImpl component) {
            return component.imageCacheProvider;
        }

        /**
         * Returns a new SpannableMessageObservable. The user-info use case it wraps is resolved at
         * this call.
         */
        static SpannableMessageObservable accessSpannableMessageObservable(ProfileComponentImpl component) {
            return component.createSpannableMessageObservable();
        }

        static ValueProvider accessContactsStorageProvider(ProfileComponentImpl component) {
            return component.contactsStorageProvider;
        }

        static ValueProvider accessNotificationsGateProvider(ProfileComponentImpl component) {
            return component.notificationsGateProvider;
        }

        static ValueProvider accessQuotesProvider(ProfileComponentImpl component) {
            return component.quotesProvider;
        }

        /**
         * Returns a new ChatInfoSource. Its chat-info use case is also built fresh for this call.
         */
        static ChatInfoSource accessChatInfoSource(ProfileComponentImpl component) {
            return component.createChatInfoSource();
        }

        static ValueProvider accessChatListUpdaterProvider(ProfileComponentImpl component) {
            return component.chatListUpdaterProvider;
        }

        static ValueProvider accessQuickRepliesProvider(ProfileComponentImpl component) {
            return component.quickRepliesProvider;
        }

        static ValueProvider accessImportantChatsProvider(ProfileComponentImpl component) {
            return component.importantChatsProvider;
        }

        /**
         * Delegates to createMarkdownSpanFactory: a new factory with a lazy BoolFeature and an
         * eagerly resolved formatting controller.
         */
        static MarkdownSpanFactoryImpl accessMarkdownSpanFactory(ProfileComponentImpl component) {
            return component.createMarkdownSpanFactory();
        }

        static ValueProvider accessMediaUploaderProvider(ProfileComponentImpl component) {
            return component.mediaUploaderProvider;
        }

        static ValueProvider accessMessageSenderProvider(ProfileComponentImpl component) {
            return component.messageSenderProvider;
        }

        static ValueProvider accessSubscriptionsProvider(ProfileComponentImpl component) {
            return component.subscriptionsProvider;
        }

        /**
         * Delegates to createChatRestrictionChecker, so callers get a separate checker on the
         * default dispatcher rather than the one behind chatRestrictionCheckerProvider.
         */
        static ChatRestrictionChecker accessChatRestrictionChecker(ProfileComponentImpl component) {
            return component.createChatRestrictionChecker();
        }

        static ValueProvider accessCurrentAuthUidProvider(ProfileComponentImpl component) {
            return component.currentAuthUidProvider;
        }

        static ValueProvider accessMessageDetailsProvider(ProfileComponentImpl component) {
            return component.messageDetailsProvider;
        }

        static ValueProvider accessQueueStorageProvider(ProfileComponentImpl component) {
            return component.queueStorageProvider;
        }

        /**
         * Delegates to createUserInfoSource, giving each caller its own UserInfoSource on the main
         * dispatcher.
         */
        static UserInfoSource accessUserInfoSource(ProfileComponentImpl component) {
            return component.createUserInfoSource();
        }
    }
}
