/*
 * Wires the messenger's account-level object graph by hand. AuthorizedComponent keeps one
 * InstanceProvider field per dependency and hands out objects through the AuthorizedDependencies
 * interface. FileUploadComponent builds the objects for a single Yandex Disk upload. Each provider
 * comes from a factory class fed with providers from SdkComponentImpl, ProfileComponent and
 * sibling fields, so a field must be assigned before any factory that takes it is created. Most
 * interface methods return what their provider yields, while a few build a new object on every
 * call, and the nested classes read each other's state through static accessors that take the
 * component as an argument.
 */
package com.yandex.messaging.sdk;
import android.os.Looper;

import com.squareup.moshi.Moshi;
import com.yandex.messaging.chat.attachments.AttachmentsSharingController;
import com.yandex.messaging.chat.attachments.AttachmentsUploader;
import com.yandex.messaging.contacts.sync.ContactsRemover;
import com.yandex.messaging.contacts.sync.SyncContactController;
import com.yandex.messaging.contacts.sync.download.Remote2LocalWorker;
import com.yandex.messaging.contacts.sync.upload.Local2RemoteWorker;
import com.yandex.messaging.domain.personal.organization.employee.EmployeeController;
import com.yandex.messaging.domain.poll.PollInfoRepository;
import com.yandex.messaging.domain.poll.PollsApi;
import com.yandex.messaging.domain.search.BusinessSearchController;
import com.yandex.messaging.domain.statuses.CustomStatusesController;
import com.yandex.messaging.domain.statuses.CustomStatusesRepository;
import com.yandex.messaging.domain.statuses.UserStatusController;
import com.yandex.messaging.domain.statuses.UserStatusSubscriptionManager;
import com.yandex.messaging.domain.yadisk.DiskInfoController;
import com.yandex.messaging.internal.authorized.ChatScopeHolder;
import com.yandex.messaging.internal.authorized.CloudMessageProcessor;
import com.yandex.messaging.internal.authorized.FilesDownloaderWrapper;
import com.yandex.messaging.internal.authorized.RecommendedChatsController;
import com.yandex.messaging.internal.authorized.ReducedUserInfoResolver;
import com.yandex.messaging.internal.authorized.SuggestController;
import com.yandex.messaging.internal.authorized.XivaSecretHolder;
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
import com.yandex.messaging.internal.net.RetryManager;
import com.yandex.messaging.internal.net.file.FileProgressObservable;
import com.yandex.messaging.internal.net.file.YaDiskUploadFileCancellable;
import com.yandex.messaging.internal.net.socket.MessengerXivaSocketFactory;
import com.yandex.messaging.internal.net.socket.XivaConnector;
import com.yandex.messaging.internal.net.socket.XivaSocketFactory;
import com.yandex.messaging.internal.storage.MessengerCacheStorage;
import com.yandex.messaging.internal.team.gaps.GapUserRepository;
import com.yandex.messaging.internal.urlpreview.UrlPreviewRequestController;
import com.yandex.messaging.network.ChatApiCalls;
import com.yandex.messaging.telemost.TelemostController;
import com.yandex.messaging.ui.settings.privacy.PrivacyController;
import unnamed.InstanceProvider;
import unnamed.MessageBuilder;
import unnamed.SyncStateObserver;
import unnamed.ChatMembersCache;
import unnamed.DownloadsStore;
import unnamed.MessageDraftsStore;
import unnamed.ChatListObservable;
import unnamed.SyncStateObserverFactory;
import unnamed.SessionTimer;
import unnamed.DiskInfoControllerFactory;
import unnamed.MessageDraftsStoreFactory;
import unnamed.ChatInfoCache;
import unnamed.ContactsSyncApi;
import unnamed.AttachmentsSharingControllerFactory;
import unnamed.MessageSearchRepository;
import unnamed.ChatNotificationSettings;
import unnamed.ChatApiCallsFactory;
import unnamed.YaDiskApi;
import unnamed.ReconnectScheduler;
import unnamed.GetChatMuteStateUseCaseFactory;
import unnamed.FilesDownloaderWrapperFactory;
import unnamed.XivaSubscriptionManager;
import unnamed.ApiHttpClient;
import unnamed.YaDiskApiFactory;
import unnamed.AttachmentsUploaderFactory;
import unnamed.CallsController;
import unnamed.SyncStatus;
import unnamed.XivaMessageHandler;
import unnamed.ImageFetcher;
import unnamed.AnalyticsReporter;
import unnamed.ContactsRemoverFactory;
import unnamed.PrivacyControllerFactory;
import unnamed.MarkdownSpanFactory;
import unnamed.SyncStatusFactory;
import unnamed.ReadMarkerController;
import unnamed.ApiHostProvider;
import unnamed.CoroutineDispatchers;
import unnamed.XivaConnectionConfig;
import unnamed.ChannelsCache;
import unnamed.SessionObservable;
import unnamed.AuthStateHolder;
import unnamed.MessageQueue;
import unnamed.ConfigFlagFactory;
import unnamed.ChatUpdatesBroadcaster;
import unnamed.OutgoingMessagesStore;
import unnamed.ChatObservable;
import unnamed.ChatUpdatesBroadcasterFactory;
import unnamed.FilesUploadQueue;
import unnamed.PushReporter;
import unnamed.PendingQueue;
import unnamed.CallsAvailabilityCheckerFactory;
import unnamed.OutgoingMessageController;
import unnamed.NotificationSettings;
import unnamed.SessionCoordinator;
import unnamed.HistoryRequestQueue;
import unnamed.ConfigPropertyFactory;
import unnamed.TimeSource;
import unnamed.GapUserRepositoryFactory;
import unnamed.RecommendedChatsControllerFactory;
import unnamed.PollsApiFactory;
import unnamed.DeviceInfo;
import unnamed.ChatSubscriptionManager;
import unnamed.AccountCredentials;
import unnamed.SystemTimeFactory;
import unnamed.ChatSubscriptionManagerFactory;
import unnamed.Providers;
import unnamed.UploadBufferFactory;
import unnamed.BusinessSearchControllerFactory;
import unnamed.ChatCallbacks;
import unnamed.AuthTokenRefresher;
import unnamed.ChatEventsBus;
import unnamed.DownloadSchedulerFactory;
import unnamed.YaDiskUploadReporter;
import unnamed.MarkdownSpan;
import unnamed.CacheSizeReporter;
import unnamed.EmployeeControllerFactory;
import unnamed.ChatComponents;
import unnamed.OrganizationsLoader;
import unnamed.MessageLoader;
import unnamed.AttachmentsFileStorage;
import unnamed.PresenceObserver;
import unnamed.DraftsController;
import unnamed.OrganizationsLoaderFactory;
import unnamed.MessageSender;
import unnamed.BackgroundSyncTask;
import unnamed.YaDiskUploadRequest;
import unnamed.AttachmentsFileStorageFactory;
import unnamed.ChatTimelineResolver;
import unnamed.OrganizationsCache;
import unnamed.MessageEditor;
import unnamed.ChatHistoryUpdater;
import unnamed.ApiRequestExecutor;
import unnamed.ServerTimeSync;
import unnamed.ChatTimelineResolverFactory;
import unnamed.OrganizationsCacheFactory;
import unnamed.PollInfoRepositoryFactory;

/**
 * Declares no fields or methods of its own and serves only as the enclosing namespace for the two
 * private nested components, so everything below is reachable only from inside this class.
 */
public final class MessengerSdkComponent {

    /**
     * Dependencies that live while an account is authorized.
     */
    private static final class AuthorizedComponent implements com.yandex.messaging.internal.authorized.AuthorizedDependencies {
        /**
         * Provider fields are not final and start as null; they are filled in after construction,
         * for example by initializeFeatureControllers, and any accessor that calls get() on a
         * field not yet assigned fails with a NullPointerException. Resolved eagerly by
         * createChatTimelineResolver, so it must be set before the first ChatHistoryUpdater is
         * built.
         */
        private InstanceProvider<ChatObservable> chatObservableProvider;
        private InstanceProvider<com.yandex.messaging.internal.authorized.sync.SyncScheduler> syncSchedulerProvider;
        private InstanceProvider<MessageLoader.Factory> messageLoaderFactoryProvider;
        private InstanceProvider<AccountCredentials> credentialsProvider;
        private InstanceProvider<DraftsController> draftsControllerProvider;
        private InstanceProvider<com.yandex.messaging.internal.MessengerActions> messengerActionsProvider;
        private InstanceProvider<SessionCoordinator> sessionCoordinatorProvider;
        private InstanceProvider<ReconnectScheduler> reconnectSchedulerProvider;
        private InstanceProvider<com.yandex.messaging.internal.authorized.PendingRequests> pendingRequestsProvider;
        private InstanceProvider chatMessagesProvider;
        private InstanceProvider<UserStatusSubscriptionManager> userStatusSubscriptionManagerProvider;
        private InstanceProvider<CompressedImageUploader> compressedImageUploaderProvider;
        private InstanceProvider<UserStatusController> userStatusControllerProvider;
        private InstanceProvider<ReducedUserInfoResolver> reducedUserInfoResolverProvider;
        private InstanceProvider<PresenceObserver> presenceObserverProvider;
        private InstanceProvider<ApiRequestExecutor> apiRequestExecutorProvider;
        private InstanceProvider<OnlineStatusController> onlineStatusControllerProvider;
        private InstanceProvider<ChatEventsBus> chatEventsBusProvider;
        private InstanceProvider<com.yandex.messaging.internal.authorized.sync.ChatsSyncer> chatsSyncerProvider;
        private InstanceProvider<com.yandex.messaging.internal.authorized.online.OnlineStatusSubscriber> onlineStatusSubscriberProvider;
        private InstanceProvider<SuggestController> suggestControllerProvider;
        /**
         * Shared by many consumers: the recommended-chats and mute-state factories, the timeline
         * resolver, createServerMessageLoader, chatLeaver, chatScopeReleaser and, wrapped in
         * Providers.lazy, ChatHistoryUpdater.
         */
        private InstanceProvider<ChatScopeHolder> chatScopeHolderProvider;
        private InstanceProvider<UrlPreviewRequestController> urlPreviewRequestControllerProvider;
        private InstanceProvider<com.yandex.messaging.internal.authorized.sync.SyncStateHolder> syncStateHolderProvider;
        private InstanceProvider<ImageFetcher> imageFetcherProvider;
        private InstanceProvider<HistoryRequestQueue> historyRequestQueueProvider;
        private InstanceProvider<com.yandex.messaging.internal.net.file.FileUploader> fileUploaderProvider;
        private InstanceProvider<MessageQueue> messageQueueProvider;
        private InstanceProvider<OutgoingMessagesStore> outgoingMessagesStoreProvider;
        /**
         * Passed to AttachmentsUploaderFactory inside initializeFeatureControllers, which never
         * assigns it, so it has to hold its value before that method runs.
         */
        private InstanceProvider<com.yandex.messaging.internal.net.file.YaDiskFileUploader> yaDiskFileUploaderProvider;
        /**
         * Read with get() inside createChatTimelineResolver, so like chatObservableProvider it
         * must be assigned before a history updater or cloud message processor is requested.
         */
        private InstanceProvider<ChatInfoCache> chatInfoCacheProvider;
        private InstanceProvider<com.yandex.messaging.internal.authorized.PushTokenController> pushTokenControllerProvider;
        private InstanceProvider<ChatMembersCache> chatMembersCacheProvider;
        private InstanceProvider<OutgoingMessageController> outgoingMessageControllerProvider;
        private InstanceProvider<ChannelsCache> channelsCacheProvider;
        private InstanceProvider<ReadMarkerController> readMarkerControllerProvider;
        private InstanceProvider<CustomStatusesRepository> customStatusesRepositoryProvider;
        private InstanceProvider<DownloadsStore> downloadsStoreProvider;
        /**
         * createChatTimelineResolver resolves this eagerly as its last argument, which ties every
         * ChatHistoryUpdater built here to the custom statuses controller available at that
         * moment.
         */
        private InstanceProvider<CustomStatusesController> customStatusesControllerProvider;
        /**
         * Separate from the resolver that createChatTimelineResolver builds; each
         * ChatHistoryUpdater gets its own resolver from that method rather than from this field.
         */
        private InstanceProvider<ChatTimelineResolver> chatTimelineResolverProvider;
        private InstanceProvider<MessageSearchRepository> messageSearchRepositoryProvider;
        /**
         * Exposed by getNotificationSettingsProvider, while ChatHistoryUpdater instead receives a
         * fresh object from createNotificationSettings.
         */
        private InstanceProvider<NotificationSettings> notificationSettingsProvider;
        private InstanceProvider<com.yandex.messaging.internal.search.MessengerSearch> messengerSearchProvider;
        private InstanceProvider<ChatHistoryUpdater> chatHistoryUpdaterProvider;
        private InstanceProvider<OrganizationsLoader> organizationsLoaderProvider;
        private InstanceProvider<ServerMessageLoader> serverMessageLoaderProvider;
        private InstanceProvider<OrganizationsCache> organizationsCacheProvider;
        private InstanceProvider<com.yandex.messaging.internal.authorized.ChatsInitializer> chatsInitializerProvider;
        private InstanceProvider<SyncStateObserver> syncStateObserverProvider;
        private InstanceProvider<ChatCallbacks> chatCallbacksProvider;
        private InstanceProvider<GapUserRepository> gapUserRepositoryProvider;
        private InstanceProvider<ChatsLoader> chatsLoaderProvider;
        private InstanceProvider<RecommendedChatsController> recommendedChatsControllerProvider;
        private InstanceProvider<ChatComponents> chatComponentsProvider;
        private InstanceProvider<PrivacyController> privacyControllerProvider;
        private InstanceProvider<com.yandex.messaging.internal.authorized.AuthorizedActions> authorizedActionsProvider;
        private InstanceProvider<BackgroundSyncTask> backgroundSyncTaskProvider;
        private InstanceProvider<ContactsRemover> contactsRemoverProvider;
        private InstanceProvider<WorkspaceVersionHandler> workspaceVersionHandlerProvider;
        private InstanceProvider<GetChatMuteStateUseCase> getChatMuteStateUseCaseProvider;
        /**
         * One HTTP client provider feeds both ChatApiCallsFactory and YaDiskApiFactory, so chat
         * and Yandex Disk requests go through the same client source.
         */
        private InstanceProvider<ApiHttpClient> apiHttpClientProvider;
        private InstanceProvider<BootstrapSyncer> bootstrapSyncerProvider;
        private InstanceProvider<PollsApi> pollsApiProvider;
        /**
         * Combined with apiHttpClientProvider and the SDK Moshi provider to build
         * chatApiCallsProvider; it must be assigned before initializeFeatureControllers.
         */
        private InstanceProvider<ApiHostProvider> apiHostsProvider;
        private InstanceProvider<XivaConnectionConfig> xivaConnectionConfigProvider;
        private InstanceProvider<PollInfoRepository> pollInfoRepositoryProvider;
        private InstanceProvider<AuthStateHolder> authStateHolderProvider;
        private InstanceProvider<XivaMessageHandler> xivaMessageHandlerProvider;
        private InstanceProvider<FilesDownloaderWrapper> filesDownloaderWrapperProvider;
        private InstanceProvider<XivaConnector> xivaConnectorProvider;
        private InstanceProvider<BusinessSearchController> businessSearchControllerProvider;
        private InstanceProvider<DeviceInfo> deviceInfoProvider;
        private InstanceProvider<XivaSocketFactory> xivaSocketFactoryProvider;
        private InstanceProvider<EmployeeController> employeeControllerProvider;
        private InstanceProvider<XivaSubscriptionManager> xivaSubscriptionManagerProvider;
        private InstanceProvider<DiskInfoController> diskInfoControllerProvider;
        /**
         * The most widely used dependency here: about half the factories in
         * initializeFeatureControllers receive it, and chatSubscriptionManager, chatLeaver and
         * authorizedApiCalls call get() on it directly.
         */
        private InstanceProvider<AuthorizedApiCalls> authorizedApiCallsProvider;
        private InstanceProvider<XivaSecretHolder> xivaSecretHolderProvider;
        /**
         * Unlike the fields around it, this one is stored exactly as MarkdownSpanFactory returns
         * it, without being wrapped by Providers.singleton.
         */
        private InstanceProvider<MarkdownSpan> markdownSpanProvider;
        private InstanceProvider<ContactsSyncApi> contactsSyncApiProvider;
        private InstanceProvider<SessionTimer> sessionTimerProvider;
        private InstanceProvider<MessageDraftsStore> messageDraftsStoreProvider;
        private InstanceProvider<com.yandex.messaging.contacts.sync.upload.ContactsUploader> contactsUploaderProvider;
        private InstanceProvider<MessengerXivaSocketFactory> messengerXivaSocketFactoryProvider;
        private InstanceProvider<AttachmentsSharingController> attachmentsSharingControllerProvider;
        private InstanceProvider<FilesUploadQueue> filesUploadQueueProvider;
        /**
         * Assigned through a chained assignment that also fills a local variable, so the
         * attachments uploader can receive the same provider object in the same pass.
         */
        private InstanceProvider<AttachmentsFileStorage> attachmentsFileStorageProvider;
        private InstanceProvider<Local2RemoteWorker> local2RemoteWorkerProvider;
        private InstanceProvider<AuthTokenRefresher> authTokenRefresherProvider;
        private InstanceProvider<AttachmentsUploader> attachmentsUploaderProvider;
        private InstanceProvider<Remote2LocalWorker> remote2LocalWorkerProvider;
        private InstanceProvider<MessageSender> messageSenderProvider;
        private InstanceProvider<ChatUpdatesBroadcaster> chatUpdatesBroadcasterProvider;
        private InstanceProvider<com.yandex.messaging.internal.authorized.UserInfoLoader> userInfoLoaderProvider;
        private InstanceProvider<CallsAvailabilityChecker> callsAvailabilityCheckerProvider;
        private InstanceProvider<SyncContactController> syncContactControllerProvider;
        private InstanceProvider chatActionsProvider;
        private InstanceProvider<ChatApiCalls> chatApiCallsProvider;
        private InstanceProvider<ToSyncApiCalls> toSyncApiCallsProvider;
        private InstanceProvider<ChatListObservable> chatListObservableProvider;
        /**
         * Assigned last in initializeFeatureControllers; FileUploadComponent resolves it with
         * get() each time it creates a cancellable upload.
         */
        private InstanceProvider<YaDiskApi> yaDiskApiProvider;
        /**
         * Backs syncController(), syncStatus() and createServerMessageLoader directly, and
         * ChatHistoryUpdater through Providers.lazy.
         */
        private InstanceProvider<SyncController> syncControllerProvider;
        private InstanceProvider<MessageEditor> messageEditorProvider;
        /**
         * Passed to the SyncStateObserver, PollsApi and ChatUpdatesBroadcaster factories;
         * syncStatus() does not read it and wraps the sync controller in a new SyncStatus instead.
         */
        private InstanceProvider<SyncStatus> syncStatusProvider;
        private InstanceProvider<ServerTimeSync> serverTimeSyncProvider;
        private InstanceProvider<HistoryLoader> historyLoaderProvider;
        private InstanceProvider attachmentsCacheProvider;
        private InstanceProvider<CacheSizeReporter> cacheSizeReporterProvider;
        private InstanceProvider<com.yandex.messaging.internal.authorized.ChatsStorageUpdater> chatsStorageUpdaterProvider;
        private InstanceProvider<PendingQueue> pendingQueueProvider;
        /**
         * Holds the same reference as this; getSelf hands it out to code that only has the
         * component as a parameter.
         */
        private final AuthorizedComponent self = this;
        /**
         * App-wide graph supplying the looper, Moshi, analytics, coroutine scope and dispatchers,
         * file storage, time source and configuration. It is read through SdkComponentImpl static
         * getters, with createPushPayloadParser as the one instance call.
         */
        private final SdkComponentImpl sdkComponent;
        /**
         * Profile-level graph supplying cache storage, the database, calls and Telemost objects
         * and config providers, always read through ProfileComponent static getters.
         */
        private final ProfileComponent profileComponent;
        /**
         * Returned as a plain value by credentials() and getCredentials, and passed straight into
         * ChatHistoryUpdater, ChatSubscriptionManager and CloudMessageProcessor.
         */
        private final AccountCredentials credentials;

        /**
         * Each factory receives the current value of the fields passed to it. Fields this method
         * never assigns, such as authorizedApiCallsProvider, chatScopeHolderProvider,
         * syncStatusProvider, apiRequestExecutorProvider, syncContactControllerProvider,
         * yaDiskFileUploaderProvider, apiHostsProvider and apiHttpClientProvider, must be set
         * before the call, or the factory captures null. The same rule fixes the order inside:
         * pollsApiProvider comes before pollInfoRepositoryProvider, and both attachment providers
         * come before attachmentsUploaderProvider.
         */
        private void initializeFeatureControllers(AccountCredentials accountCredentials) {
            // The organizations loader combines the API calls, the profile cache storage and
            // analytics; the cache built on the next statement takes the cache storage provider
            // alone.
            organizationsLoaderProvider = Providers.singleton(OrganizationsLoaderFactory.create(authorizedApiCallsProvider,
                    ProfileComponent.getCacheStorageProvider(profileComponent),
                    SdkComponentImpl.getAnalyticsReporterProvider(sdkComponent)));
            organizationsCacheProvider = Providers.singleton(
                    OrganizationsCacheFactory.create(ProfileComponent.getCacheStorageProvider(profileComponent)));
            // Built only from syncStatusProvider, so the observer sees whatever that field held
            // when this statement ran.
            syncStateObserverProvider = Providers.singleton(SyncStateObserverFactory.create(syncStatusProvider));
            gapUserRepositoryProvider = Providers.singleton(GapUserRepositoryFactory.create(authorizedApiCallsProvider,
                    ProfileComponent.getOrganizationRepositoryProvider(profileComponent)));
            // Gets its clock from SystemTimeFactory.create() rather than from the SDK time source
            // provider that ChatHistoryUpdater uses. It also reads the chat list storage, the
            // looper and the experiment config.
            recommendedChatsControllerProvider = Providers.singleton(RecommendedChatsControllerFactory.create(
                    chatScopeHolderProvider, ProfileComponent.getChatListStorageProvider(profileComponent),
                    authorizedApiCallsProvider, SdkComponentImpl.getAnalyticsReporterProvider(sdkComponent),
                    SystemTimeFactory.create(), SdkComponentImpl.getExperimentConfigProvider(sdkComponent),
                    SdkComponentImpl.getLooperProvider(sdkComponent)));
            // Privacy settings draw on both the general cache storage and a dedicated privacy
            // storage from the profile, plus the API calls.
            privacyControllerProvider = Providers.singleton(PrivacyControllerFactory.create(authorizedApiCallsProvider,
                    ProfileComponent.getCacheStorageProvider(profileComponent),
                    ProfileComponent.getPrivacyStorageProvider(profileComponent)));
            // Takes syncContactControllerProvider, which this method never assigns, alongside the
            // API calls, the coroutine scope and the database.
            contactsRemoverProvider = Providers.singleton(ContactsRemoverFactory.create(authorizedApiCallsProvider,
                    SdkComponentImpl.getCoroutineScopeProvider(sdkComponent), syncContactControllerProvider,
                    ProfileComponent.getDatabaseProvider(profileComponent)));
            // Mute state is derived from the chat scope holder and runs in the SDK coroutine
            // scope.
            getChatMuteStateUseCaseProvider = Providers.singleton(GetChatMuteStateUseCaseFactory.create(
                    chatScopeHolderProvider, SdkComponentImpl.getCoroutineScopeProvider(sdkComponent)));
            // Must precede pollInfoRepositoryProvider, which receives pollsApiProvider as an
            // argument; the polls API sends requests through apiRequestExecutorProvider and
            // watches sync status.
            pollsApiProvider = Providers.singleton(PollsApiFactory.create(apiRequestExecutorProvider, syncStatusProvider,
                    SdkComponentImpl.getCoroutineScopeProvider(sdkComponent)));
            // Combines the database, Moshi, the remote polls API, a poll cache and the cache
            // storage, with the coroutine scope and dispatchers for its work.
            pollInfoRepositoryProvider = Providers.singleton(PollInfoRepositoryFactory.create(
                    ProfileComponent.getDatabaseProvider(profileComponent),
                    SdkComponentImpl.getMoshiProvider(sdkComponent), pollsApiProvider,
                    ProfileComponent.getPollCacheProvider(profileComponent),
                    ProfileComponent.getCacheStorageProvider(profileComponent),
                    SdkComponentImpl.getCoroutineScopeProvider(sdkComponent),
                    SdkComponentImpl.getCoroutineDispatchersProvider(sdkComponent)));
            // DownloadSchedulerFactory.create() is called inline, so the scheduler reaches the
            // wrapper only through this factory and no field of this component holds it.
            filesDownloaderWrapperProvider = Providers.singleton(FilesDownloaderWrapperFactory.create(
                    SdkComponentImpl.getFileStorageProvider(sdkComponent), authorizedApiCallsProvider,
                    DownloadSchedulerFactory.create(), SdkComponentImpl.getDownloaderProvider(sdkComponent),
                    SdkComponentImpl.getCoroutineScopeProvider(sdkComponent),
                    SdkComponentImpl.getCoroutineDispatchersProvider(sdkComponent),
                    SdkComponentImpl.getErrorReporterProvider(sdkComponent)));
            // Business search combines remote calls with a search cache and search config from the
            // profile and is gated by the experiment config.
            businessSearchControllerProvider = Providers.singleton(BusinessSearchControllerFactory.create(
                    authorizedApiCallsProvider, SdkComponentImpl.getCoroutineScopeProvider(sdkComponent),
                    SdkComponentImpl.getExperimentConfigProvider(sdkComponent),
                    ProfileComponent.getCacheStorageProvider(profileComponent),
                    ProfileComponent.getSearchCacheProvider(profileComponent),
                    ProfileComponent.getSearchConfigProvider(profileComponent),
                    SdkComponentImpl.getErrorReporterProvider(sdkComponent)));
            // Employee data comes from local employee storage, the organization repository and
            // organization settings; it needs no API calls provider.
            employeeControllerProvider = Providers.singleton(EmployeeControllerFactory.create(
                    ProfileComponent.getEmployeeStorageProvider(profileComponent),
                    ProfileComponent.getOrganizationRepositoryProvider(profileComponent),
                    SdkComponentImpl.getOrganizationSettingsProvider(sdkComponent),
                    SdkComponentImpl.getExperimentConfigProvider(sdkComponent),
                    ProfileComponent.getDatabaseProvider(profileComponent)));
            // The disk info controller depends only on the authorized API calls.
            diskInfoControllerProvider = Providers.singleton(DiskInfoControllerFactory.create(authorizedApiCallsProvider));
            markdownSpanProvider = MarkdownSpanFactory.create(ProfileComponent.getMarkdownConfigProvider(profileComponent));
            // Drafts are kept in the profile database through a store wrapped by
            // Providers.singleton.
            messageDraftsStoreProvider = Providers.singleton(
                    MessageDraftsStoreFactory.create(ProfileComponent.getDatabaseProvider(profileComponent)));
            // Must be assigned before attachmentsUploaderProvider, which takes this field as its
            // second argument.
            attachmentsSharingControllerProvider = Providers.singleton(
                    AttachmentsSharingControllerFactory.create(authorizedApiCallsProvider));
            // The chained assignment puts the same provider into the field and into a raw local,
            // and the next statement passes the local to AttachmentsUploaderFactory.
            InstanceProvider attachmentsFileStorage = attachmentsFileStorageProvider = Providers.singleton(
                    AttachmentsFileStorageFactory.create(ProfileComponent.getAttachmentsStorageProvider(profileComponent),
                            SdkComponentImpl.getAppContextProvider(sdkComponent),
                            SdkComponentImpl.getFileStorageProvider(sdkComponent)));
            // The uploader joins the Yandex Disk file uploader, the sharing controller and the
            // attachment file storage, so all three must already be set at this point.
            attachmentsUploaderProvider = Providers.singleton(AttachmentsUploaderFactory.create(yaDiskFileUploaderProvider,
                    attachmentsSharingControllerProvider, attachmentsFileStorage));
            // The broadcaster needs the SDK looper and sync status;
            // getChatUpdatesBroadcasterProvider exposes this same field to other classes.
            chatUpdatesBroadcasterProvider = Providers.singleton(ChatUpdatesBroadcasterFactory.create(
                    SdkComponentImpl.getLooperProvider(sdkComponent), syncStatusProvider));
            // Call availability is decided from eight inputs: calls settings, permissions,
            // feature, controller and config, Telemost settings, network state and analytics.
            callsAvailabilityCheckerProvider = Providers.singleton(CallsAvailabilityCheckerFactory.create(
                    ProfileComponent.getCallsSettingsProvider(profileComponent),
                    ProfileComponent.getCallsPermissionsProvider(profileComponent),
                    ProfileComponent.getCallsFeatureProvider(profileComponent),
                    ProfileComponent.getCallsControllerProvider(profileComponent),
                    ProfileComponent.getTelemostSettingsProvider(profileComponent),
                    SdkComponentImpl.getAnalyticsReporterProvider(sdkComponent),
                    ProfileComponent.getNetworkStateProvider(profileComponent),
                    ProfileComponent.getCallsConfigProvider(profileComponent)));
            // Chat API calls are built from the host provider, the HTTP client and Moshi, so both
            // apiHostsProvider and apiHttpClientProvider must already be set.
            chatApiCallsProvider = Providers.singleton(ChatApiCallsFactory.create(apiHostsProvider, apiHttpClientProvider,
                    SdkComponentImpl.getMoshiProvider(sdkComponent)));
            // The Yandex Disk API uses the profile's disk config and the shared HTTP client, and
            // reports through analytics.
            yaDiskApiProvider = Providers.singleton(YaDiskApiFactory.create(
                    ProfileComponent.getYaDiskConfigProvider(profileComponent), apiHttpClientProvider,
                    SdkComponentImpl.getAnalyticsReporterProvider(sdkComponent)));
        }

        /**
         * Builds a new NotificationSettings on every call from a config property over the SDK
         * configuration; createChatHistoryUpdater calls it, so each history updater gets its own
         * instance.
         */
        private NotificationSettings createNotificationSettings() {
            return new NotificationSettings(ConfigPropertyFactory.create(SdkComponentImpl.getSdkConfiguration(sdkComponent)));
        }

        /**
         * Resolves the analytics reporter with get() and casts it, because SDK getters return a
         * raw InstanceProvider; a new PushReporter is made per call.
         */
        private PushReporter createPushReporter() {
            return new PushReporter((AnalyticsReporter) SdkComponentImpl.getAnalyticsReporterProvider(sdkComponent).get());
        }

        /**
         * Builds a fresh ChatHistoryUpdater on every call. The online status subscriber, chat
         * scope holder, timeline factory, sync state holder, sync controller and message observer
         * are passed wrapped in Providers.lazy. Analytics, the database, cache storage, message
         * builder, Telemost controller and time source are resolved here with get(), and a new
         * ChatTimelineResolver and NotificationSettings are built as well.
         */
        private ChatHistoryUpdater createChatHistoryUpdater() {
            return new ChatHistoryUpdater((AnalyticsReporter) SdkComponentImpl.getAnalyticsReporterProvider(sdkComponent).get(),
                    Providers.lazy(onlineStatusSubscriberProvider), Providers.lazy(chatScopeHolderProvider),
                    Providers.lazy(ProfileComponent.getChatTimelineFactoryProvider(profileComponent)),
                    Providers.lazy(syncStateHolderProvider), Providers.lazy(syncControllerProvider),
                    createChatTimelineResolver(),
                    (com.yandex.messaging.internal.storage.AppDatabase) ProfileComponent.getDatabaseProvider(profileComponent).get(),
                    credentials,
                    (MessengerCacheStorage) ProfileComponent.getCacheStorageProvider(profileComponent).get(),
                    ProfileComponent.getProfileScope(profileComponent),
                    (MessageBuilder) ProfileComponent.getMessageBuilderProvider(profileComponent).get(),
                    (TelemostController) ProfileComponent.getTelemostControllerProvider(profileComponent).get(),
                    ConfigFlagFactory.create(SdkComponentImpl.getSdkConfiguration(sdkComponent)),
                    Providers.lazy(ProfileComponent.getMessageObserverProvider(profileComponent)),
                    (TimeSource) SdkComponentImpl.getTimeSourceProvider(sdkComponent).get(),
                    createNotificationSettings());
        }

        /**
         * Builds its own ChatHistoryUpdater through createChatHistoryUpdater and resolves the sync
         * controller and chat scope holder at once, so every field those calls read must already
         * be assigned.
         */
        private ServerMessageLoader createServerMessageLoader() {
            return new ServerMessageLoader(syncControllerProvider.get(), createChatHistoryUpdater(),
                    (MessengerCacheStorage) ProfileComponent.getCacheStorageProvider(profileComponent).get(),
                    ProfileComponent.getBindingHelper(profileComponent), chatScopeHolderProvider.get(),
                    (MessageBuilder) ProfileComponent.getMessageBuilderProvider(profileComponent).get());
        }

        /**
         * Resolves cache storage, the chat observable, chat info cache, chat scope holder,
         * Telemost controller and custom statuses controller immediately. The members cache,
         * channels cache and storage updater are passed wrapped in Providers.lazy.
         */
        private ChatTimelineResolver createChatTimelineResolver() {
            return ChatTimelineResolverFactory.create(
                    (MessengerCacheStorage) ProfileComponent.getCacheStorageProvider(profileComponent).get(),
                    chatObservableProvider.get(), chatInfoCacheProvider.get(), Providers.lazy(chatMembersCacheProvider),
                    chatScopeHolderProvider.get(), Providers.lazy(channelsCacheProvider),
                    Providers.lazy(chatsStorageUpdaterProvider),
                    (TelemostController) ProfileComponent.getTelemostControllerProvider(profileComponent).get(),
                    customStatusesControllerProvider.get());
        }

        /**
         * Static accessors like this take the component explicitly and return the raw field as it
         * is, or null if it is not assigned yet; nested classes such as FileUploadComponent use
         * this style to reach AuthorizedComponent state.
         */
        static InstanceProvider getAttachmentsFileStorageProvider(AuthorizedComponent component) {
            return component.attachmentsFileStorageProvider;
        }

        static InstanceProvider getAttachmentsSharingControllerProvider(AuthorizedComponent component) {
            return component.attachmentsSharingControllerProvider;
        }

        /**
         * Returns the provider built in initializeFeatureControllers from the Yandex Disk
         * uploader, sharing controller and file storage.
         */
        static InstanceProvider getAttachmentsUploaderProvider(AuthorizedComponent component) {
            return component.attachmentsUploaderProvider;
        }

        /**
         * Gives other classes the same provider that the interface method authorizedApiCalls()
         * calls get() on.
         */
        static InstanceProvider getAuthorizedApiCallsProvider(AuthorizedComponent component) {
            return component.authorizedApiCallsProvider;
        }

        static InstanceProvider getChatUpdatesBroadcasterProvider(AuthorizedComponent component) {
            return component.chatUpdatesBroadcasterProvider;
        }

        static InstanceProvider getCallsAvailabilityCheckerProvider(AuthorizedComponent component) {
            return component.callsAvailabilityCheckerProvider;
        }

        static InstanceProvider getChatApiCallsProvider(AuthorizedComponent component) {
            return component.chatApiCallsProvider;
        }

        static InstanceProvider getChatObservableProvider(AuthorizedComponent component) {
            return component.chatObservableProvider;
        }

        static InstanceProvider getChannelsCacheProvider(AuthorizedComponent component) {
            return component.channelsCacheProvider;
        }

        static InstanceProvider getChatEventsBusProvider(AuthorizedComponent component) {
            return component.chatEventsBusProvider;
        }

        /**
         * Returns the credentials value itself, not a provider, unlike the provider-returning
         * accessors around it.
         */
        static AccountCredentials getCredentials(AuthorizedComponent component) {
            return component.credentials;
        }

        /**
         * Returns the separate credentialsProvider field, which is a different field from the
         * plain credentials value returned by getCredentials.
         */
        static InstanceProvider getCredentialsProvider(AuthorizedComponent component) {
            return component.credentialsProvider;
        }

        static InstanceProvider getDeviceInfoProvider(AuthorizedComponent component) {
            return component.deviceInfoProvider;
        }

        static InstanceProvider getFileUploaderProvider(AuthorizedComponent component) {
            return component.fileUploaderProvider;
        }

        static InstanceProvider getYaDiskFileUploaderProvider(AuthorizedComponent component) {
            return component.yaDiskFileUploaderProvider;
        }

        static InstanceProvider getFilesDownloaderWrapperProvider(AuthorizedComponent component) {
            return component.filesDownloaderWrapperProvider;
        }

        static InstanceProvider getChatsStorageUpdaterProvider(AuthorizedComponent component) {
            return component.chatsStorageUpdaterProvider;
        }

        static InstanceProvider getMessageDraftsStoreProvider(AuthorizedComponent component) {
            return component.messageDraftsStoreProvider;
        }

        static InstanceProvider getMessageSearchRepositoryProvider(AuthorizedComponent component) {
            return component.messageSearchRepositoryProvider;
        }

        static InstanceProvider getMessageEditorProvider(AuthorizedComponent component) {
            return component.messageEditorProvider;
        }

        /**
         * Exposes the owning profile graph so callers can go on to ProfileComponent's own static
         * getters.
         */
        static ProfileComponent getProfileComponent(AuthorizedComponent component) {
            return component.profileComponent;
        }

        static InstanceProvider getNotificationSettingsProvider(AuthorizedComponent component) {
            return component.notificationSettingsProvider;
        }

        static InstanceProvider getAuthTokenRefresherProvider(AuthorizedComponent component) {
            return component.authTokenRefresherProvider;
        }

        static InstanceProvider getPollInfoRepositoryProvider(AuthorizedComponent component) {
            return component.pollInfoRepositoryProvider;
        }

        static InstanceProvider getMarkdownSpanProvider(AuthorizedComponent component) {
            return component.markdownSpanProvider;
        }

        /**
         * Returns the shared syncStatusProvider field, not the per-call SyncStatus that
         * syncStatus() builds.
         */
        static InstanceProvider getSyncStatusProvider(AuthorizedComponent component) {
            return component.syncStatusProvider;
        }

        static InstanceProvider getSyncStateObserverProvider(AuthorizedComponent component) {
            return component.syncStateObserverProvider;
        }

        static InstanceProvider getApiRequestExecutorProvider(AuthorizedComponent component) {
            return component.apiRequestExecutorProvider;
        }

        static InstanceProvider getPendingRequestsProvider(AuthorizedComponent component) {
            return component.pendingRequestsProvider;
        }

        static InstanceProvider getReadMarkerControllerProvider(AuthorizedComponent component) {
            return component.readMarkerControllerProvider;
        }

        /**
         * Exposes the SDK-wide graph this component was created with.
         */
        static SdkComponentImpl getSdkComponent(AuthorizedComponent component) {
            return component.sdkComponent;
        }

        static InstanceProvider getChatInfoCacheProvider(AuthorizedComponent component) {
            return component.chatInfoCacheProvider;
        }

        static InstanceProvider getSuggestControllerProvider(AuthorizedComponent component) {
            return component.suggestControllerProvider;
        }

        /**
         * Returns the component passed in, since self always refers to the same object as this.
         */
        static AuthorizedComponent getSelf(AuthorizedComponent component) {
            return component.self;
        }

        static InstanceProvider getUserStatusControllerProvider(AuthorizedComponent component) {
            return component.userStatusControllerProvider;
        }

        /**
         * Interface methods written like this one just call get() on the matching field. Whether
         * repeated calls return the same object depends on how that provider was built, for
         * example with Providers.singleton in initializeFeatureControllers.
         */
        @Override
        public SyncContactController syncContactController() {
            return syncContactControllerProvider.get();
        }

        @Override
        public PrivacyController privacyController() {
            return privacyControllerProvider.get();
        }

        @Override
        public ChatCallbacks chatCallbacks() {
            return chatCallbacksProvider.get();
        }

        @Override
        public EmployeeController employeeController() {
            return employeeControllerProvider.get();
        }

        @Override
        public DiskInfoController diskInfoController() {
            return diskInfoControllerProvider.get();
        }

        @Override
        public com.yandex.messaging.internal.search.MessengerSearch messengerSearch() {
            return messengerSearchProvider.get();
        }

        @Override
        public com.yandex.messaging.internal.authorized.AuthorizedActions authorizedActions() {
            return authorizedActionsProvider.get();
        }

        @Override
        public SuggestController suggestController() {
            return suggestControllerProvider.get();
        }

        @Override
        public PollInfoRepository pollInfoRepository() {
            return pollInfoRepositoryProvider.get();
        }

        /**
         * Returns the stored value directly, with no provider involved.
         */
        @Override
        public AccountCredentials credentials() {
            return credentials;
        }

        @Override
        public com.yandex.messaging.internal.authorized.sync.ChatsSyncer chatsSyncer() {
            return chatsSyncerProvider.get();
        }

        @Override
        public ImageFetcher imageFetcher() {
            return imageFetcherProvider.get();
        }

        @Override
        public ChatInfoCache chatInfoCache() {
            return chatInfoCacheProvider.get();
        }

        @Override
        public UserStatusController userStatusController() {
            return userStatusControllerProvider.get();
        }

        @Override
        public ChatObservable chatObservable() {
            return chatObservableProvider.get();
        }

        @Override
        public RecommendedChatsController recommendedChatsController() {
            return recommendedChatsControllerProvider.get();
        }

        /**
         * Creates a new ChatSubscriptionManager on every call instead of reading a provider field.
         * It resolves the SDK looper, the API calls and the cache storage at call time and adds
         * this account's credentials.
         */
        @Override
        public ChatSubscriptionManager chatSubscriptionManager() {
            return ChatSubscriptionManagerFactory.create((Looper) SdkComponentImpl.getLooperProvider(sdkComponent).get(),
                    credentials, authorizedApiCallsProvider.get(),
                    (MessengerCacheStorage) ProfileComponent.getCacheStorageProvider(profileComponent).get());
        }

        @Override
        public FilesDownloaderWrapper filesDownloader() {
            return filesDownloaderWrapperProvider.get();
        }

        @Override
        public com.yandex.messaging.internal.authorized.PushTokenController pushTokenController() {
            return pushTokenControllerProvider.get();
        }

        @Override
        public com.yandex.messaging.internal.authorized.sync.SyncScheduler syncScheduler() {
            return syncSchedulerProvider.get();
        }

        @Override
        public ReadMarkerController readMarkerController() {
            return readMarkerControllerProvider.get();
        }

        @Override
        public GapUserRepository gapUserRepository() {
            return gapUserRepositoryProvider.get();
        }

        @Override
        public ChatScopeHolder chatScopeHolder() {
            return chatScopeHolderProvider.get();
        }

        /**
         * Builds a new ChatLeaver per call from the cache storage, the API calls and the chat
         * scope holder, all resolved at the moment of the call.
         */
        @Override
        public com.yandex.messaging.internal.authorized.ChatLeaver chatLeaver() {
            return com.yandex.messaging.internal.authorized.ChatLeaverFactory.create(
                    (MessengerCacheStorage) ProfileComponent.getCacheStorageProvider(profileComponent).get(),
                    authorizedApiCallsProvider.get(), chatScopeHolderProvider.get());
        }

        @Override
        public SyncController syncController() {
            return syncControllerProvider.get();
        }

        @Override
        public ChatListObservable chatListObservable() {
            return chatListObservableProvider.get();
        }

        /**
         * Comes from the profile graph rather than this component, with a cast because the getter
         * returns a raw InstanceProvider.
         */
        @Override
        public CallsController callsController() {
            return (CallsController) ProfileComponent.getCallsControllerProvider(profileComponent).get();
        }

        @Override
        public com.yandex.messaging.internal.authorized.notifications.NotificationsController notificationsController() {
            // Also taken from the profile graph and cast, so every authorized component of a
            // profile sees the same controller provider.
            return (com.yandex.messaging.internal.authorized.notifications.NotificationsController) ProfileComponent
                    .getNotificationsControllerProvider(profileComponent).get();
        }

        @Override
        public ContactsRemover contactsRemover() {
            return contactsRemoverProvider.get();
        }

        /**
         * Builds a new CloudMessageProcessor per call. Because createServerMessageLoader also
         * calls createChatHistoryUpdater, each processor gets two separate ChatHistoryUpdater
         * objects: one passed directly and one inside its ServerMessageLoader. It also gets a new
         * PushReporter and a payload parser from sdkComponent.createPushPayloadParser().
         */
        @Override
        public CloudMessageProcessor cloudMessageProcessor() {
            return new CloudMessageProcessor((Moshi) SdkComponentImpl.getMoshiProvider(sdkComponent).get(), credentials,
                    (MessengerCacheStorage) ProfileComponent.getCacheStorageProvider(profileComponent).get(),
                    createChatHistoryUpdater(), createPushReporter(),
                    (ChatNotificationSettings) ProfileComponent.getChatNotificationSettingsProvider(profileComponent).get(),
                    sdkComponent.createPushPayloadParser(), createServerMessageLoader(),
                    SdkComponentImpl.getPushHandler(sdkComponent), ProfileComponent.getMainHandler(profileComponent),
                    (AnalyticsReporter) SdkComponentImpl.getAnalyticsReporterProvider(sdkComponent).get());
        }

        @Override
        public BusinessSearchController businessSearchController() {
            return businessSearchControllerProvider.get();
        }

        @Override
        public OutgoingMessageController outgoingMessageController() {
            return outgoingMessageControllerProvider.get();
        }

        @Override
        public ReducedUserInfoResolver reducedUserInfoResolver() {
            return reducedUserInfoResolverProvider.get();
        }

        @Override
        public OrganizationsCache organizationsCache() {
            return organizationsCacheProvider.get();
        }

        @Override
        public UrlPreviewRequestController urlPreviewRequestController() {
            return urlPreviewRequestControllerProvider.get();
        }

        /**
         * Returns the profile's session observable directly, since ProfileComponent exposes it as
         * a value rather than a provider.
         */
        @Override
        public SessionObservable sessionObservable() {
            return ProfileComponent.getSessionObservable(profileComponent);
        }

        @Override
        public OrganizationsLoader organizationsLoader() {
            return organizationsLoaderProvider.get();
        }

        @Override
        public OnlineStatusController onlineStatusController() {
            return onlineStatusControllerProvider.get();
        }

        @Override
        public MessageSearchRepository messageSearchRepository() {
            return messageSearchRepositoryProvider.get();
        }

        @Override
        public SyncStatus syncStatus() {
            // Wraps the current SyncController in a new SyncStatus on each call through
            // SyncStatusFactory, without reading syncStatusProvider.
            return SyncStatusFactory.create(syncControllerProvider.get());
        }

        @Override
        public CustomStatusesController customStatusesController() {
            return customStatusesControllerProvider.get();
        }

        @Override
        public AuthorizedApiCalls authorizedApiCalls() {
            return authorizedApiCallsProvider.get();
        }

        @Override
        public com.yandex.messaging.internal.authorized.ChatScopeReleaser chatScopeReleaser() {
            // Creates a new releaser per call, bound to whatever chat scope holder the provider
            // yields at that moment.
            return new com.yandex.messaging.internal.authorized.ChatScopeReleaser(chatScopeHolderProvider.get());
        }
    }

    /**
     * Builds the objects for one Yandex Disk file upload.
     */
    private static final class FileUploadComponent implements com.yandex.messaging.internal.net.file.YaDiskUploadComponent {
        /**
         * Holds the same reference as this, matching the self field of AuthorizedComponent.
         */
        private final FileUploadComponent self = this;
        private final SdkComponentImpl sdkComponent;
        private final ProfileComponent profileComponent;
        private final AuthorizedComponent authorizedComponent;
        /**
         * The upload this component serves; it goes both into the reporter from createUploader and
         * into every cancellable.
         */
        private final YaDiskUploadRequest request;
        /**
         * Upload parameters forwarded unchanged to YaDiskUploadFileCancellable.
         */
        private final com.yandex.messaging.internal.net.file.YaDiskFileUploader.UploadParams uploadParams;
        /**
         * Options shared by the reporter and the cancellable, so both see the same settings for
         * one upload.
         */
        private final com.yandex.messaging.internal.net.file.FileUploader.UploadOptions uploadOptions;

        /**
         * Stores its arguments unchanged; nothing is resolved from the graphs until
         * createCancellable is called.
         */
        private FileUploadComponent(SdkComponentImpl sdkComponent, ProfileComponent profileComponent,
                AuthorizedComponent authorizedComponent, YaDiskUploadRequest request,
                com.yandex.messaging.internal.net.file.YaDiskFileUploader.UploadParams uploadParams,
                com.yandex.messaging.internal.net.file.FileUploader.UploadOptions uploadOptions) {
            this.sdkComponent = sdkComponent;
            this.profileComponent = profileComponent;
            this.authorizedComponent = authorizedComponent;
            this.request = request;
            this.uploadParams = uploadParams;
            this.uploadOptions = uploadOptions;
        }

        /**
         * Builds the YaDiskUploadReporter handed to each cancellable from the SDK analytics
         * reporter, resolved with get(), and this component's request and options.
         */
        private YaDiskUploadReporter createUploader() {
            return new YaDiskUploadReporter((AnalyticsReporter) SdkComponentImpl.getAnalyticsReporterProvider(sdkComponent).get(),
                    request, uploadOptions);
        }

        /**
         * Builds a new YaDiskUploadFileCancellable per call with a fresh upload buffer from
         * UploadBufferFactory and a new reporter from createUploader. The Disk API, file progress
         * observable, dispatchers and retry manager are resolved with get() now and cast, because
         * their getters return raw InstanceProviders. The config flag is built from the SDK
         * configuration.
         */
        @Override
        public YaDiskUploadFileCancellable createCancellable() {
            return new YaDiskUploadFileCancellable(request, uploadParams, uploadOptions,
                    (YaDiskApi) AuthorizedComponent.getYaDiskApiProvider(authorizedComponent).get(),
                    AuthorizedComponent.getFileUploader(authorizedComponent),
                    (FileProgressObservable) ProfileComponent.getFileProgressObservableProvider(profileComponent).get(),
                    UploadBufferFactory.create(),
                    (CoroutineDispatchers) SdkComponentImpl.getCoroutineDispatchersProvider(sdkComponent).get(),
                    (RetryManager) ProfileComponent.getRetryManagerProvider(profileComponent).get(), createUploader(),
                    ConfigFlagFactory.create(SdkComponentImpl.getSdkConfiguration(sdkComponent)));
        }
    }
}
