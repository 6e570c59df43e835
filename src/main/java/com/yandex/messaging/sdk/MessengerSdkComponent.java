/*
 * Assembles the SDK-wide dependency graph from one SdkConfig. A builder takes the configuration,
 * and build creates SdkComponentImpl, whose constructor wires every provider field in
 * initProviders. Providers are Provider objects whose get() yields an instance, and many are passed
 * into later factories, so the order of assignment in initProviders decides which providers
 * already exist when each factory is created. The public getters hand out instances from these
 * providers or, for a few types, build fresh objects on each call. The profile, video, auth and
 * activity builders all receive the SdkComponentImpl itself, and StartupTimingsProvider reads its
 * provider fields directly.
 */
package com.yandex.messaging.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import android.os.Bundle;
import com.yandex.messaging.MessengerEnvironment;
import com.yandex.messaging.activity.ActivityComponent;
import com.yandex.messaging.internal.auth.AuthorizationObservable;
import com.yandex.messaging.internal.authorized.SyncStatus;
import com.yandex.messaging.internal.authorized.sync.SyncManager;
import com.yandex.messaging.internal.storage.StorageCleaner;
import com.yandex.messaging.isolated.IsolatedComponentProvider;
import com.yandex.messaging.sync.ProfileChatUnreadCountUseCase;
import com.yandex.messaging.sync.ProfileUnreadCountUseCase;
import com.yandex.messaging.ui.imageviewer.ImageViewerComponent;
import com.yandex.messaging.ui.pollinfo.PollInfoComponent;
import com.yandex.messaging.ui.polloptioninfo.PollOptionInfoComponent;
import unnamed.ContactsComponent;
import unnamed.ForegroundFactory;
import unnamed.GroupFactory;
import unnamed.LocalStorage;
import unnamed.LocationComponent;
import unnamed.MessageComponent;
import unnamed.NotificationHandler;
import unnamed.NotificationSettings;
import unnamed.OnRequestCloudKitForProfileUseCase;
import unnamed.OnlineStatusSource;
import unnamed.OptionsComponent;
import unnamed.PollComponent;
import unnamed.ProfileRegistration;
import unnamed.ResolveContext;
// imports: chatlist
import android.view.ViewGroup;
import com.yandex.alicekit.core.permissions.PermissionManager;
import com.yandex.messaging.chat.GetOnlineStatusByChatRequestUseCase;
import com.yandex.messaging.chat.GetOnlineStatusByChatUseCase;
import com.yandex.messaging.domain.GetDisplayedConnectionStatusUseCase;
import com.yandex.messaging.domain.chatlist.GetChatListUseCase;
import com.yandex.messaging.domain.statuses.GetDisplayUserStatusUseCase;
import com.yandex.messaging.domain.statuses.GetPersonalStatusesUseCase;
import com.yandex.messaging.domain.statuses.GetStatusByGuidUseCase;
import com.yandex.messaging.internal.GetLastMessagePreviewUseCase;
import com.yandex.messaging.internal.menu.ChatHolderDialogMenuViewController;
import com.yandex.messaging.internal.menu.ChatMenuTracker;
import com.yandex.messaging.internal.team.gaps.CalcCurrentUserWorkflowUseCase;
import com.yandex.messaging.ui.auth.AuthStarterBrick;
import com.yandex.messaging.ui.calls.CallIndicationBrick;
import com.yandex.messaging.ui.calls.CallTimer;
import com.yandex.messaging.ui.chatlist.ChatItemViewHolder;
import com.yandex.messaging.ui.chatlist.ChatListBrick;
import com.yandex.messaging.ui.chatlist.ChatListItemStatus;
import com.yandex.messaging.ui.chatlist.ChatListUi;
import com.yandex.messaging.ui.chatlist.GetChannelsDiscoveryUseCase;
import com.yandex.messaging.ui.chatlist.SimpleChatItemViewHolder;
import com.yandex.messaging.ui.chatlist.banner.ChatListBannerAdapter;
import com.yandex.messaging.ui.chatlist.discovery.ChannelsDiscoveryDelegate;
import com.yandex.messaging.ui.chatlist.discovery.logger.ChannelsDiscoveryLogger;
import com.yandex.messaging.ui.chatlist.toolbar.ChatListToolbarBrick;
import com.yandex.messaging.ui.chatlist.toolbar.ChatListToolbarUi;
import com.yandex.messaging.ui.onboarding.OnboardingController;
import com.yandex.messaging.ui.onboarding.OnboardingControllerFactory;
import com.yandex.messaging.ui.onboarding.OnboardingFragment;
import com.yandex.messaging.ui.settings.PersonalOrganizationsAdapter;
import com.yandex.messaging.ui.settings.PersonalOrganizationsAdapterFactory;
import com.yandex.messaging.ui.statuses.ChoosePersonalStatusBrick;
import com.yandex.messaging.ui.statuses.ChoosePersonalStatusComponent;
import com.yandex.messaging.ui.statuses.ChoosePersonalStatusDialog;
import com.yandex.messaging.ui.statuses.ChoosePersonalStatusDurationBrick;
import com.yandex.messaging.ui.statuses.ChoosePersonalStatusListener;
import com.yandex.messaging.ui.statuses.PersonalStatusBrick;
import com.yandex.messaging.ui.statuses.PersonalStatusDurationAdapter;
import com.yandex.messaging.ui.statuses.adapter.PersonalStatusAdapter;
import com.yandex.messaging.ui.statuses.adapter.PersonalStatusAdapterComponent;
import com.yandex.messaging.user.GetUserOnlineStatusUseCase;
import unnamed.AddButtonHolder;
import unnamed.AvatarLoaderFactory;
import unnamed.CallIndicationBrickFactory;
import unnamed.CallIndicationUi;
import unnamed.CallIndicationUiFactory;
import unnamed.CallStarter;
import unnamed.CallStarterFactory;
import unnamed.CallTimerFactory;
import unnamed.ChannelsDiscoveryDelegateFactory;
import unnamed.ChannelsDiscoveryLoggerFactory;
import unnamed.ChatHolderDialogMenuViewControllerFactory;
import unnamed.ChatHolderMenuPresenter;
import unnamed.ChatHolderMenuPresenterFactory;
import unnamed.ChatInfoMapper;
import unnamed.ChatListAnalytics;
import unnamed.ChatListAnalyticsFactory;
import unnamed.ChatListAnimator;
import unnamed.ChatListAnimatorFactory;
import unnamed.ChatListArguments;
import unnamed.ChatListBannerAdapterFactory;
import unnamed.ChatListBanners;
import unnamed.ChatListBannersFactory;
import unnamed.ChatListBrickFactory;
import unnamed.ChatListCache;
import unnamed.ChatListCacheFactory;
import unnamed.ChatListCallbacks;
import unnamed.ChatListConfig;
import unnamed.ChatListConfigFactory;
import unnamed.ChatListContentAdapter;
import unnamed.ChatListContentAdapterFactory;
import unnamed.ChatListEffects;
import unnamed.ChatListEffectsFactory;
import unnamed.ChatListEvents;
import unnamed.ChatListEventsFactory;
import unnamed.ChatListFilter;
import unnamed.ChatListFilterFactory;
import unnamed.ChatListFooter;
import unnamed.ChatListFooterBanner;
import unnamed.ChatListFooterBannerFactory;
import unnamed.ChatListHeader;
import unnamed.ChatListHeaderFactory;
import unnamed.ChatListItemAdapter;
import unnamed.ChatListItemAdapterFactory;
import unnamed.ChatListItemViewHolder;
import unnamed.ChatListMapper;
import unnamed.ChatListMapperFactory;
import unnamed.ChatListMode;
import unnamed.ChatListModeFactory;
import unnamed.ChatListPlaceholderViewHolder;
import unnamed.ChatListScreen;
import unnamed.ChatListSearch;
import unnamed.ChatListSearchFactory;
import unnamed.ChatListSectionViewHolder;
import unnamed.ChatListSections;
import unnamed.ChatListSectionsFactory;
import unnamed.ChatListSettingsController;
import unnamed.ChatListSettingsControllerFactory;
import unnamed.ChatListStateProvider;
import unnamed.ChatListStateProviderFactory;
import unnamed.ChatListStatusController;
import unnamed.ChatListStatusControllerFactory;
import unnamed.ChatListToolbarBrickFactory;
import unnamed.ChatListToolbarUiFactory;
import unnamed.ChatListUiFactory;
import unnamed.ChatMenuTrackerFactory;
import unnamed.ChatScopeBridgeProvider;
import unnamed.ChatScopeBridgeProviderFactory;
import unnamed.ChatScopeBridgeUseCase;
import unnamed.ChoosePersonalStatusBrickFactory;
import unnamed.ChoosePersonalStatusDialogFactory;
import unnamed.ChoosePersonalStatusDurationBrickFactory;
import unnamed.CustomStatusHolder;
import unnamed.GetChannelsDiscoveryUseCaseFactory;
import unnamed.GetCurrentPersonalStatusUseCaseFactory;
import unnamed.GetDisplayUserStatusUseCaseFactory;
import unnamed.GetDisplayedConnectionStatusUseCaseFactory;
import unnamed.GetPersonalStatusesUseCaseFactory;
import unnamed.GetStatusByGuidUseCaseFactory;
import unnamed.GetStatusDurationsUseCaseFactory;
import unnamed.GetStatusesDurationUseCase;
import unnamed.GetUserOnlineStatusUseCaseFactory;
import unnamed.MarkdownSpan;
import unnamed.MarkdownSpanCreatorFactory;
import unnamed.MessengerHostFactory;
import unnamed.MessengerHostUrlFactory;
import unnamed.OnboardingPermissionRequester;
import unnamed.OnboardingPermissionRequesterFactory;
import unnamed.PermissionManagerFactory;
import unnamed.PersonalStatusAdapterFactory;
import unnamed.PersonalStatusBrickFactory;
import unnamed.PersonalStatusCreator;
import unnamed.PersonalStatusCreatorFactory;
import unnamed.PersonalStatusDurationAdapterFactory;
import unnamed.PersonalStatusRepository;
import unnamed.PersonalStatusRepositoryFactory;
import unnamed.PersonalStatusUiFactory;
import unnamed.PredefinedStatusHolder;
import unnamed.StatusDialogTitleFactory;
import unnamed.StatusFormatter;
import unnamed.StatusFormatterFactory;
import unnamed.TimeProvider;
import unnamed.TimeProviderFactory;
import unnamed.TopBarBrick;
import unnamed.ChatListUseCaseFactory;
import unnamed.PinnedChatsFactory;
import com.squareup.moshi.Moshi;
import com.yandex.messaging.InitialOrganizationStrategy;
import com.yandex.messaging.analytics.ExperimentsReporter;
import com.yandex.messaging.analytics.startup.StartupTimingsReporter;
import com.yandex.messaging.base.dependencies.ImageManagerCacheProvider;
import com.yandex.messaging.calls.QuasarCallApiImpl;
import com.yandex.messaging.data.SdkPreferenceStore;
import com.yandex.messaging.experiments.ExperimentsWhiteList;
import com.yandex.messaging.links.MessagingLinkParser;
import com.yandex.messaging.profile.ProfileComponent;
import com.yandex.messaging.profile.ProfileCreator;
import com.yandex.messaging.profile.ProfileCreatorDependenciesFactory;
import com.yandex.messaging.profile.ProfileCreatorFactory;
import com.yandex.messaging.profile.ProfileHolder;
import com.yandex.messaging.profile.ProfileLogoutController;
import com.yandex.messaging.profile.ProfileManager;
import com.yandex.messaging.profile.SdkComponentManager;
import com.yandex.messaging.push.CloudMessageHandler;
import com.yandex.messaging.support.MessengerHostServiceNameProvider;
import com.yandex.messaging.sync.CrossProfileChatUnreadCountUseCase;
import com.yandex.messaging.sync.CrossProfileUnreadCountUseCase;
import com.yandex.messaging.sdk.AuthComponent;
import com.yandex.messaging.ui.auth.ProgressUi;
import com.yandex.messaging.video.VideoComponent;
import com.yandex.messaging.video.VideoPlayerController;
import com.yandex.messaging.video.VideoPlayerControllerFactory;

import java.io.File;
import unnamed.AccountSource;
import unnamed.AccountSourceFactory;
import unnamed.Analytics;
import unnamed.AnalyticsImpl;
import unnamed.AnalyticsImplFactory;
import unnamed.AnalyticsReporter;
import unnamed.AnalyticsReporterFactory;
import unnamed.AppLifecycleTracker;
import unnamed.AppLifecycleTrackerFactory;
import unnamed.AppStartTracker;
import unnamed.AppStartTrackerFactory;
import unnamed.AudioFocusHelper;
import unnamed.AudioFocusHelperFactory;
import unnamed.AuxiliaryPreferencesFactory;
import unnamed.BackgroundExecutor;
import unnamed.BackgroundExecutorFactory;
import unnamed.BackgroundTaskRunner;
import unnamed.BackgroundTaskRunnerFactory;
import unnamed.CacheDirectoryFactory;
import unnamed.CallStateHolder;
import unnamed.CallStateHolderFactory;
import unnamed.CallsConfiguration;
import unnamed.CallsConfigurationFactory;
import unnamed.CallsListener;
import unnamed.CallsListenerFactory;
import unnamed.ChatEventsDispatcher;
import unnamed.ChatEventsDispatcherFactory;
import unnamed.ChatEventsFilter;
import unnamed.ChatEventsFilterFactory;
import unnamed.ChatEventsSource;
import unnamed.ChatEventsSourceFactory;
import unnamed.ChatPreferences;
import unnamed.ChatPreferencesFactory;
import unnamed.Clock;
import unnamed.CloudMessageHandlerFactory;
import unnamed.CloudMessageProcessor;
import unnamed.CloudMessageProcessorFactory;
import unnamed.CloudSync;
import unnamed.CloudSyncFactory;
import unnamed.ConfigurationFeatures;
import unnamed.ConfigurationFeaturesFactory;
import unnamed.ConfigurationOptions;
import unnamed.ConfigurationOptionsFactory;
import unnamed.ConfigurationPreferences;
import unnamed.ConfigurationPreferencesFactory;
import unnamed.ConfigurationState;
import unnamed.ConfigurationStateFactory;
import unnamed.ConfigurationStateHolder;
import unnamed.ConfigurationStateHolderFactory;
import unnamed.ContextResources;
import unnamed.ContextResourcesFactory;
import unnamed.CoroutineDispatchers;
import unnamed.CoroutineDispatchersFactory;
import unnamed.CoroutineJobs;
import unnamed.CoroutineJobsFactory;
import unnamed.CoroutineScopes;
import unnamed.CoroutineScopesFactory;
import unnamed.DeviceInfo;
import unnamed.DeviceInfoFactory;
import unnamed.DownloadTracker;
import unnamed.DownloadTrackerFactory;
import unnamed.EventReporter;
import unnamed.EventReporterFactory;
import unnamed.EventTracker;
import unnamed.EventTrackerFactory;
import unnamed.ExecutorConfig;
import unnamed.ExecutorConfigFactory;
import unnamed.ExperimentsReporterFactory;
import unnamed.ExperimentsWhiteListFactory;
import unnamed.FileAccess;
import unnamed.FileAccessFactory;
import unnamed.HostActivityLauncher;
import unnamed.HostActivityLauncherFactory;
import unnamed.HostAnalytics;
import unnamed.HostAnalyticsFactory;
import unnamed.HostAppInfo;
import unnamed.HostAppInfoFactory;
import unnamed.HostCallbacks;
import unnamed.HostCallbacksFactory;
import unnamed.HostServiceConnector;
import unnamed.HostServiceConnectorFactory;
import unnamed.HostUrlConfig;
import unnamed.HostUrlConfigFactory;
import unnamed.HostUrlHandler;
import unnamed.HostUrlHandlerFactory;
import unnamed.HostUserInfo;
import unnamed.HostUserInfoFactory;
import unnamed.IdGenerator;
import unnamed.IdGeneratorFactory;
import unnamed.ImageLoaderSettings;
import unnamed.ImageLoaderSettingsFactory;
import unnamed.ImageManagerCacheProviderFactory;
import unnamed.ImageManagerFactory;
import unnamed.InitialOrganizationStrategyFactory;
import unnamed.JsonSerializer;
import unnamed.JsonSerializerFactory;
import unnamed.LogicLooperFactory;
import unnamed.MainLooperFactory;
import unnamed.MediaStorage;
import unnamed.MediaStorageFactory;
import unnamed.MessageReactionsReporter;
import unnamed.MessageReactionsReporterFactory;
import unnamed.MessagingConfigurationFactory;
import unnamed.MessagingLinkParserFactory;
import unnamed.MessengerHostServiceNameProviderFactory;
import unnamed.MessengerHosts;
import unnamed.MessengerHostsFactory;
import unnamed.MoshiFactory;
import unnamed.NetworkStatusHolder;
import unnamed.NetworkStatusHolderFactory;
import unnamed.NetworkStatusObserver;
import unnamed.NetworkStatusObserverFactory;
import unnamed.PackageManagerWrapper;
import unnamed.PackageManagerWrapperFactory;
import unnamed.PerformanceReporter;
import unnamed.PerformanceReporterFactory;
import unnamed.PreferencesFactory;
import unnamed.ProfileActivityObserver;
import unnamed.ProfileActivityObserverFactory;
import unnamed.ProfileBackgroundWorker;
import unnamed.ProfileBackgroundWorkerFactory;
import unnamed.ProfileChatsSource;
import unnamed.ProfileChatsSourceFactory;
import unnamed.ProfileFiles;
import unnamed.ProfileFilesFactory;
import unnamed.ProfileHolderFactory;
import unnamed.ProfileLogoutControllerFactory;
import unnamed.ProfileManagerFactory;
import unnamed.ProfilePreferences;
import unnamed.ProfilePreferencesFactory;
import unnamed.ProfileStateMonitor;
import unnamed.ProfileStateMonitorFactory;
import unnamed.ProfileStateNotifier;
import unnamed.ProfileStateNotifierFactory;
import unnamed.ProfileSyncScheduler;
import unnamed.ProfileSyncSchedulerFactory;
import unnamed.PushPreferences;
import unnamed.PushPreferencesFactory;
import unnamed.PushTokenHolder;
import unnamed.PushTokenHolderFactory;
import unnamed.QuasarCallApi;
import unnamed.QuasarCallApiFactory;
import unnamed.QuasarCallApiImplFactory;
import unnamed.RequestIdGenerator;
import unnamed.RequestIdGeneratorFactory;
import unnamed.ScreenTracker;
import unnamed.ScreenTrackerFactory;
import unnamed.SdkComponentManagerFactory;
import unnamed.SdkConfig;
import unnamed.SdkConfigContextFactory;
import unnamed.SdkEnvironment;
import unnamed.SdkEnvironmentFactory;
import unnamed.SdkFeatureSettings;
import unnamed.SdkFeatureSettingsFactory;
import unnamed.SdkPreferenceStoreFactory;
import unnamed.SdkPreferences;
import unnamed.SdkPreferencesFactory;
import unnamed.StartupTimingsReporterFactory;
import unnamed.SupportServiceChecker;
import unnamed.SupportServiceCheckerFactory;
import unnamed.WebLinksHandler;
import unnamed.WebLinksHandlerFactory;
import android.os.Handler;
import com.yandex.images.ImageManager;
import com.yandex.messaging.MessengerInitLogger;
import com.yandex.messaging.analytics.OrganizationChangeReporter;
import com.yandex.messaging.analytics.TimelineOpenLogger;
import com.yandex.messaging.analytics.startup.MessengerReadyLogger;
import com.yandex.messaging.auth.CurrentAuthUidProvider;
import com.yandex.messaging.calls.CrossAppOnlineChecker;
import com.yandex.messaging.calls.HasCellularCallUseCase;
import com.yandex.messaging.calls.MultiAppCallVoting;
import com.yandex.messaging.calls.voting.VotingManager;
import com.yandex.messaging.chat.GetChatIdUseCase;
import com.yandex.messaging.chat.attachments.YaDiskSpaceErrorInteractor;
import com.yandex.messaging.data.PendingStarsStorage;
import com.yandex.messaging.domain.ClientIsConnectedUseCase;
import com.yandex.messaging.domain.GetSharingItemsUseCase;
import com.yandex.messaging.domain.GetUserSuggestUseCase;
import com.yandex.messaging.domain.MetadataInteractor;
import com.yandex.messaging.domain.ProcessCloudMessageUseCase;
import com.yandex.messaging.domain.actions.ActionsExecutor;
import com.yandex.messaging.domain.chat.GetChatDisplayDataUseCase;
import com.yandex.messaging.domain.chat.IsOrganizationUpdateAvailableUseCase;
import com.yandex.messaging.domain.chat.UpdateOrganizationUseCase;
import com.yandex.messaging.domain.contacts.GetContactListCursorUseCase;
import com.yandex.messaging.domain.contacts.GetLocalContactListUseCase;
import com.yandex.messaging.domain.experiments.ExperimentsController;
import com.yandex.messaging.domain.experiments.TestIdsStorage;
import com.yandex.messaging.domain.miniapp.GetMiniappUrlUseCase;
import com.yandex.messaging.domain.personal.GetPersonalGuidUseCase;
import com.yandex.messaging.domain.personal.GetPersonalOrganizationsUseCase;
import com.yandex.messaging.domain.personal.mentions.GetPersonalMentionsUseCase;
import com.yandex.messaging.domain.personal.organization.employee.GetEmployeeInfoUseCase;
import com.yandex.messaging.domain.poll.PollPendingVotesRepository;
import com.yandex.messaging.domain.search.BusinessSearchUseCase;
import com.yandex.messaging.domain.search.ResolveBusinessItemUseCase;
import com.yandex.messaging.domain.statuses.MuteCallInfoUseCase;
import com.yandex.messaging.domain.unreadcount.GetUnreadCountUseCase;
import com.yandex.messaging.domain.yadisk.GetDiskInfoUseCase;
import com.yandex.messaging.internal.GetChatInfoUseCase;
import com.yandex.messaging.internal.GetChatInfoWithErrorUseCase;
import com.yandex.messaging.internal.GetUserInfoUseCase;
import com.yandex.messaging.internal.GetChatMessageCountUseCase;
import com.yandex.messaging.internal.GetChatNameUseCase;
import com.yandex.messaging.internal.GetConnectionStatusUseCase;
import com.yandex.messaging.internal.GetMessageInfoFlowUseCase;
import com.yandex.messaging.internal.GetPersonalInfoUseCase;
import com.yandex.messaging.internal.SpannableMessageObservable;
import com.yandex.messaging.internal.actions.Actions;
import com.yandex.messaging.internal.authorized.ChangeChatMemberErrorsObservable;
import com.yandex.messaging.internal.authorized.chat.ChatScopeBridge;
import com.yandex.messaging.internal.authorized.chat.notifications.NotificationPermissionChecker;
import com.yandex.messaging.internal.authorized.notifications.MessengerNotifications;
import com.yandex.messaging.internal.authorized.notifications.NotificationChannelHelper;
import com.yandex.messaging.internal.avatar.MessengerAvatarLoader;
import com.yandex.messaging.internal.backendconfig.BackendConfigBridge;
import com.yandex.messaging.internal.backendconfig.HiddenNamespacesController;
import com.yandex.messaging.internal.backendconfig.NoPhoneNamespacesController;
import com.yandex.messaging.internal.chat.info.settings.domain.GetChatSettingsUseCase;
import com.yandex.messaging.internal.chat.info.settings.domain.UpdateChatSettingsUseCase;
import com.yandex.messaging.internal.images.MessengerImageUriHandler;
import com.yandex.messaging.internal.net.RetryManager;
import com.yandex.messaging.internal.net.file.FileProgressObservable;
import com.yandex.messaging.internal.search.GlobalSearchRecentItemsStore;
import com.yandex.messaging.internal.search.domain.AddGlobalSearchItemToRecents;
import com.yandex.messaging.internal.search.domain.GetRecentGlobalSearchResults;
import com.yandex.messaging.internal.storage.CacheObserver;
import com.yandex.messaging.internal.storage.MessengerCacheStorage;
import com.yandex.messaging.internal.storage.contacts.ContactsStorage;
import com.yandex.messaging.internal.storage.stickers.StickersStorage;
import com.yandex.messaging.internal.team.gaps.GetUserGapsUseCase;
import com.yandex.messaging.internal.translator.GetChatTranslationUseCase;
import com.yandex.messaging.internal.translator.GetTranslationStatusesUseCase;
import com.yandex.messaging.internal.urlpreview.GetUrlPreviewUseCase;
import com.yandex.messaging.markwon.MarkwonFormattingController;
import com.yandex.messaging.telemost.TelemostController;
import com.yandex.messaging.telemost.domain.OngoingMeetingInteractor;
import com.yandex.messaging.ui.auth.AuthorizedActivityBrick;
import com.yandex.messaging.ui.auth.AutologinAccountChooser;
import com.yandex.messaging.ui.calls.CallStatusInteractor;
import com.yandex.messaging.ui.onboarding.MessagingOnboardingStatusProvider;
import com.yandex.messaging.user.GetUserDisplayDataUseCase;
import com.yandex.messaging.utils.ContextPermissionStateReader;
import unnamed.AvatarImageLoader;
import unnamed.TranslationSettings;
import unnamed.MentionsFormatter;
import unnamed.VotingPolicy;
import unnamed.AppStateObserver;
import unnamed.ProfileRemovalChecker;
import unnamed.StorageUsageMonitor;
import unnamed.ChatActionsSender;
import unnamed.ChatInfoObserver;
import unnamed.MeetingsRepository;
import unnamed.UrlPreviewLoader;
import unnamed.FormattingSettings;
import unnamed.CallsController;
import unnamed.BusinessSearchApi;
import unnamed.PreviewsCache;
import unnamed.PushTokenRegistrar;
import unnamed.MessageActionsHandler;
import unnamed.SeenMarkersController;
import unnamed.ChatsCache;
import unnamed.ChatAvatarResolver;
import unnamed.ChatOpenTracker;
import unnamed.NotificationsCleaner;
import unnamed.RecentStickersStore;
import unnamed.CallStatusSource;
import unnamed.MessageTextSpanner;
import unnamed.ChatTypeChecker;
import unnamed.EmployeeInfoRepository;
import unnamed.NotificationCategoriesStore;
import unnamed.ChatMembersObserver;
import unnamed.SearchIndexer;
import unnamed.AuthorizedActivityBrickFactory;
import unnamed.CoverImageLoader;
import unnamed.DatabaseFactory;
import unnamed.FeatureFlags;
import com.yandex.messaging.sdk.SyncStateHolder;
import unnamed.ApiRequestsLogger;
import unnamed.PollResultsCache;
import unnamed.FileUploadManager;
import unnamed.BadgeCounter;
import unnamed.ChatMembersRepository;
import unnamed.MeetingStateObserver;
import unnamed.AudioPlayerConfig;
import unnamed.ExperimentsConfig;
import unnamed.CallsFeatureConfig;
import unnamed.ThreadsController;
import unnamed.StarredMessagesController;
import unnamed.MediaMessageFactory;
import unnamed.StarredMessagesSync;
import unnamed.MessageRepliesLoader;
import unnamed.MediaUrlBuilder;
import unnamed.ChatsRepository;
import unnamed.DatabaseMigrator;
import unnamed.CloudMessageParser;
import unnamed.ContactsReader;
import unnamed.StatusesController;
import unnamed.AttachmentsUploader;
import unnamed.MessageMentionsParser;
import unnamed.CallsLogger;
import unnamed.OrganizationsRepository;
import unnamed.EditHistoryStorage;
import unnamed.MediaMessageLoader;
import unnamed.OutgoingMessagesObserver;
import unnamed.AccountChooserHelper;
import unnamed.FileDownloader;
import unnamed.ExperimentsFetcher;
import unnamed.ActionsDispatcher;
import unnamed.TranslatorApi;
import unnamed.AccountChooserHelperFactory;
import unnamed.OnboardingConfig;
import unnamed.BackendConfigLoader;
import unnamed.ImageLoaderConfig;
import unnamed.ReactionsController;
import unnamed.ChatNotificationSettings;
import unnamed.PermissionRequestsTracker;
import unnamed.CacheReader;
import unnamed.PollsController;
import unnamed.AutologinAccountChooserFactory;
import unnamed.ReplyActionHandler;
import unnamed.ProgressUiFactory;
import unnamed.ChatErrorsReporter;
import unnamed.MessageNotificationFormatter;
import unnamed.AccountStateTracker;
import unnamed.NamespacesConfig;
import unnamed.MessageHistoryLoader;
import unnamed.MemberChangesSender;
import unnamed.ChatPermissionsChecker;
import unnamed.UserProfileCache;
import unnamed.VoteRequestsSender;
import unnamed.MeetingNotifier;
import unnamed.AuthUiDelegate;
import unnamed.MediaLoader;
import unnamed.UnreadCounter;
import unnamed.NotificationMessagesFormatter;
import unnamed.SuggestionsRepository;
import unnamed.MessageSendScheduler;
import unnamed.NotificationIconLoader;
import unnamed.PassportAccountsObserver;
import unnamed.AuthUiDelegateFactory;
import unnamed.PassportAccountsSource;
import unnamed.SoundSettings;
import unnamed.ImageCacheConfig;
import unnamed.VoteResultsObserver;
import unnamed.ChatInfoRepository;
import unnamed.ChatRoleResolver;
import unnamed.SyncScheduler;
import unnamed.ChatDisplayNameFormatter;
import unnamed.UserInfoCache;
import unnamed.CurrentOrganizationHolder;
import unnamed.ChatMembersLoader;
import unnamed.VideoCallSettings;
import unnamed.StickerPacksController;
import unnamed.NotificationsDisplayer;
import unnamed.ConnectionStateObserver;
import unnamed.SeenMarkersStorage;
import unnamed.TranslationRepository;
import unnamed.TextFormatter;
import unnamed.ContactsSyncController;
import unnamed.BackendConfigStorage;
import com.yandex.messaging.internal.authorized.AuthorizedScopeHolder;
import unnamed.PushTokenUploader;
import unnamed.ConfigFeature;
import unnamed.ProfileWorkScheduler;
import unnamed.ChatDraftStorage;
import com.yandex.messaging.internal.pending.PendingQueue;
import unnamed.ViewStateStore;
import unnamed.ImageLoaderFactory;
import unnamed.StatusFeature;
import com.yandex.messaging.internal.pending.PendingMessages;
import unnamed.NotificationsGate;
import unnamed.SyncStateObserver;
import unnamed.MessageBuilder;
import unnamed.RestrictionsSource;
import unnamed.TimelineKeeper;
import unnamed.Dispatcher;
import unnamed.CallsFacade;
import unnamed.OutgoingMessageQueue;
import unnamed.OutgoingMessageQueueFactory;
import unnamed.OrganizationsCache;
import unnamed.AccountObserver;
import com.yandex.messaging.internal.search.SearchController;
import unnamed.CacheWarmer;
import unnamed.FilePathResolver;
import unnamed.SuggestController;
import unnamed.CacheOwnerCredentials;
import unnamed.BackgroundTasks;
import com.yandex.messaging.internal.search.SearchRepository;
import unnamed.QueryRunner;
import unnamed.ChatMembersCache;
import unnamed.SyncTaskRunner;
import unnamed.TypingController;
import unnamed.BoolFeature;
import com.yandex.messaging.markwon.MarkwonConfig;
import unnamed.AuthStateSource;
import unnamed.VoiceRecorder;
import unnamed.UserIdChecker;
import unnamed.AudioSession;
import unnamed.QuoteFormatter;
import unnamed.ForwardHelper;
import unnamed.SettingsSyncer;
import unnamed.PrivacySettings;
import com.yandex.messaging.internal.authorized.AuthorizedApi;
import com.yandex.messaging.internal.avatar.AvatarRepository;
import unnamed.ActionsScheduler;
import unnamed.AvatarCache;
import unnamed.DisplayUserObservable;
import unnamed.PresenceReporter;
import com.yandex.messaging.internal.storage.StorageAccess;
import unnamed.StorageReader;
import unnamed.OnlineTracker;
import unnamed.RemoteConfigLoader;
import com.yandex.messaging.internal.authorized.online.OnlineStatusReporterImpl;
import com.yandex.messaging.domain.botrequest.SendBotRequestUseCase;
import unnamed.AuthCredentials;
import unnamed.ProfileRemover;
import unnamed.SendQueueState;
import unnamed.ProfileDirectories;
import unnamed.AuthorizedAccessWatcher;
import unnamed.MediaUriResolver;
import unnamed.CacheChangeNotifier;
import unnamed.EnvironmentConfig;
import unnamed.AvatarImageHandler;
import unnamed.CacheObserverApi;
import unnamed.FileImageHandler;
import unnamed.AuthorizedComponentAccess;
import unnamed.AssetImageHandler;
import unnamed.ChatListCache;
import unnamed.ResourceImageHandler;
import unnamed.ChatListReader;
import unnamed.ThumbnailImageHandler;
import unnamed.ImageHandlersSet;
import unnamed.FileCacheManager;
import unnamed.ImageNetworkFetcher;
import unnamed.MessageDraftsStore;
import unnamed.ImageLoaderClient;
import unnamed.ChatNotificationsController;
import unnamed.ImageManagerAdapter;
import unnamed.UnreadCountStore;
import unnamed.FileStorageConfig;
import unnamed.ExperimentsStorage;
import unnamed.AvatarLoader;
import unnamed.PresenceTracker;
import unnamed.SyncStateSource;
import unnamed.ExperimentsOverrides;
import unnamed.DownloadsRegistry;
import unnamed.StatusesAdapterConfig;
import unnamed.TypingState;
import unnamed.ReactionsConfig;
import unnamed.ProfileSettings;
import unnamed.LocalMessagesManager;
import unnamed.AccountsSource;
import unnamed.AccountSelector;
import unnamed.CurrentAccount;
import unnamed.UserInfoLoader;
import unnamed.AuthStateStore;
import unnamed.ActionsRunner;
import unnamed.CacheDirectoryConfig;
import unnamed.CloudMessageDispatcher;
import unnamed.StorageMigrator;
import unnamed.ActionsQueue;
import unnamed.SearchIndex;
import unnamed.ActionsRetrier;
import unnamed.ChatScopeRegistry;
import unnamed.ActionsCoordinator;
import unnamed.ChatDisplayDataSource;
import unnamed.StickersController;
import unnamed.ChatFeatureConfig;
import unnamed.SettingsReader;
import unnamed.MessengerSettings;
import unnamed.HandlerScheduler;
import unnamed.ChatCallStateObservable;
import unnamed.CachedChatsReader;
import unnamed.AccountStateHolder;
import unnamed.ApiHostResolver;
import unnamed.NamespaceSettings;
import unnamed.ConnectionMonitor;
import unnamed.MeetingObserver;
import unnamed.ChatsObserver;
import unnamed.UserCache;
import unnamed.PeriodicTimer;
import unnamed.ConnectionHolder;
import unnamed.CallsFeatureToggle;
import unnamed.NotificationSoundSource;
import unnamed.NotificationSoundResolver;
import unnamed.NotificationResources;
import unnamed.NotificationVibrator;
import unnamed.NotificationBadgeUpdater;
import unnamed.ActiveCallObservable;
import unnamed.ReactionsCache;
import unnamed.BackendFeatures;
import unnamed.ErrorMessageMapper;
import unnamed.UserSuggestMapper;
import unnamed.RequestHeaders;
import unnamed.CacheCleanupTask;
import unnamed.ConfigRequests;
import unnamed.UploadHeaders;
import unnamed.BackendConfigRepository;
import unnamed.TypingFeature;
import unnamed.TypingStatus;
import unnamed.ServerConfig;
import unnamed.CellularCallDetector;
import unnamed.LocalSettings;
import unnamed.CallsConfig;
import unnamed.AnalyticsSessionId;
import unnamed.ChatListReadiness;
import unnamed.ChatNavigator;
import unnamed.AvatarRenderer;
import unnamed.StarsFeatureConfig;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import androidx.fragment.app.Fragment;
import com.yandex.messaging.ui.pin.PinComponent;
import com.yandex.messaging.ui.pin.ReorderPinsAdapter;
import com.yandex.messaging.ui.pin.ReorderPinsBrick;
import com.yandex.messaging.ui.pin.ReorderPinsUi;
import com.yandex.messaging.domain.chatlist.GetChatListUseCase;
import unnamed.ChatListUseCaseFactory;
import unnamed.PinArguments;
import unnamed.PinnedChatsFactory;
import unnamed.ReorderPinsAdapterFactory;
import unnamed.ReorderPinsBrickFactory;
import unnamed.ReorderPinsUiFactory;
import androidx.lifecycle.Lifecycle;
import com.yandex.alicekit.core.permissions.PermissionManager;
import com.yandex.messaging.attachments.AttachmentsController;
import com.yandex.messaging.attachments.SystemAttachmentsController;
import com.yandex.messaging.audio.AsyncPlaylistFactory;
import com.yandex.messaging.audio.PlayerHolder;
import com.yandex.messaging.domain.GetCanReportChatUseCase;
import com.yandex.messaging.domain.botrequest.ChatOpenBotRequestUseCase;
import com.yandex.messaging.domain.botrequest.ConnectedChatOpenBotRequestUseCase;
import com.yandex.messaging.domain.poll.GetPollInfoUseCase;
import com.yandex.messaging.domain.statuses.GetDisplayUserStatusUseCase;
import com.yandex.messaging.domain.statuses.GetDndWarningUseCase;
import com.yandex.messaging.domain.statuses.GetStatusByGuidUseCase;
import com.yandex.messaging.input.InputDispatcherBrick;
import com.yandex.messaging.input.InputEditController;
import com.yandex.messaging.input.bricks.writing.InputWritingBrick;
import com.yandex.messaging.input.util.Keyboarder;
import com.yandex.messaging.input.voice.reply.VoiceMessageReplyTrackLoader;
import com.yandex.messaging.internal.GetMessageTypeUseCase;
import com.yandex.messaging.internal.chat.domain.GetChatLinkUseCase;
import com.yandex.messaging.internal.chat.info.settings.domain.GetCanMarkAsImportantUseCase;
import com.yandex.messaging.internal.storage.stickers.GetStickersUseCase;
import com.yandex.messaging.internal.team.gaps.CalcCurrentUserWorkflowUseCase;
import com.yandex.messaging.internal.translator.ChangeChatTranslationUseCase;
import com.yandex.messaging.internal.translator.TranslationLanguageUiController;
import com.yandex.messaging.internal.view.chat.ChatInputHeightState;
import com.yandex.messaging.internal.view.chat.ChatPinnedMessageBrick;
import com.yandex.messaging.internal.view.input.GetQuoteUseCase;
import com.yandex.messaging.internal.view.input.channel.ChannelInput;
import com.yandex.messaging.internal.view.timeline.ChatTimelineViewController;
import com.yandex.messaging.internal.view.timeline.TimelineActions;
import com.yandex.messaging.internal.view.timeline.common.TimelineUnreadCountObservable;
import com.yandex.messaging.internal.view.timeline.overlay.ReactionsViewHelperFactory;
import com.yandex.messaging.internal.view.timeline.overlay.StarDecorationsHelper;
import com.yandex.messaging.internal.view.timeline.overlay.ThreadCounterHelper;
import com.yandex.messaging.internal.view.timeline.translations.MessageTextTranslationHelper;
import com.yandex.messaging.internal.view.timeline.translations.TranslationsViewStateHolder;
import com.yandex.messaging.isolated.ChatComponent;
import com.yandex.messaging.isolated.IsolatedChatConfig;
import com.yandex.messaging.ui.auth.AuthStarterBrick;
import com.yandex.messaging.ui.statuses.ChatDndWarningBrick;
import com.yandex.messaging.ui.timeline.ChatReporter;
import com.yandex.messaging.ui.timeline.MiniAppEmbedded;
import com.yandex.messaging.ui.timeline.TimelineBubbles;
import com.yandex.messaging.ui.timeline.TimelineErrorUi;
import com.yandex.messaging.ui.timeline.TimelineFloatingButtonController;
import com.yandex.messaging.ui.timeline.TimelineFragmentBrick;
import com.yandex.messaging.ui.timeline.TimelineUserActions;
import com.yandex.messaging.ui.yadisk.AskDiskSpaceDialog;
import unnamed.AskDiskSpaceDialogFactory;
import unnamed.AsyncPlaylistFactoryProvider;
import unnamed.AttachmentsMenuState;
import unnamed.AudioPlayerController;
import unnamed.AuthFlowHelper;
import unnamed.ChannelInputFactory;
import unnamed.ChannelJoinController;
import unnamed.ChatAuthorizedModelFactory;
import unnamed.ChatBackgroundControllerFactory;
import unnamed.ChatBannerBrick;
import unnamed.ChatContextSource;
import unnamed.ChatDataProvider;
import unnamed.ChatDndWarningBrickFactory;
import unnamed.ChatDndWarningUi;
import unnamed.ChatDndWarningUiFactory;
import unnamed.ChatFeatureProvider;
import unnamed.ChatHeaderProvider;
import unnamed.ChatInfoSource;
import unnamed.ChatInputBrick;
import unnamed.ChatIntroRenderer;
import unnamed.ChatJoinBrick;
import unnamed.ChatMessagesProvider;
import unnamed.ChatNameUseCaseFactory;
import unnamed.ChatOpenBotRequestUseCaseFactory;
import unnamed.ChatPayloadBuilder;
import unnamed.ChatPollProvider;
import unnamed.ChatPollProviderFactory;
import unnamed.ChatPresenceProvider;
import unnamed.ChatPresenceProviderFactory;
import unnamed.ChatScreenScope;
import unnamed.ChatSearchProvider;
import unnamed.ChatSearchProviderFactory;
import unnamed.ChatStateHolder;
import unnamed.ChatTypingState;
import unnamed.ChatUiConfig;
import unnamed.ClipboardCopierFactory;
import unnamed.ClockFactory;
import unnamed.ConnectedChatOpenBotRequestUseCaseFactory;
import unnamed.DiskSpaceProvider;
import unnamed.DraftStore;
import unnamed.DraftStoreFactory;
import unnamed.FileSaverFactory;
import unnamed.FileUploadProvider;
import unnamed.GetCanReportChatUseCaseFactory;
import unnamed.GetChatLinkUseCaseFactory;
import unnamed.GetDndWarningUseCaseFactory;
import unnamed.GetMessageTypeUseCaseFactory;
import unnamed.GetMessageUseCaseFactory;
import unnamed.GetPollInfoUseCaseFactory;
import unnamed.InputDispatcherBrickFactory;
import unnamed.InputEventsProvider;
import unnamed.InputStateController;
import unnamed.InputStateControllerFactory;
import unnamed.IntentLauncher;
import unnamed.IntentLauncherFactory;
import unnamed.MessageActionsBrick;
import unnamed.MessageActionsHandlerFactory;
import unnamed.MessageClickDelegate;
import unnamed.MessageClickDelegateFactory;
import unnamed.MessageClickListener;
import unnamed.MessageClickListenerFactory;
import unnamed.MessageReplyHandlerFactory;
import unnamed.MessageReportHandlerFactory;
import unnamed.MessageSelectionController;
import unnamed.MessageSharerFactory;
import unnamed.MiniAppHost;
import unnamed.MiniAppHostFactory;
import unnamed.OverlaySelectionStateFactory;
import unnamed.PollStateHolder;
import unnamed.QuoteBinder;
import unnamed.ReactionsViewHelperFactoryProvider;
import unnamed.ReportDialogLauncherFactory;
import unnamed.ShareTargetsProviderFactory;
import unnamed.ShareUseCaseFactory;
import unnamed.TimelineAdapter;
import unnamed.TimelineFloatingButtonControllerFactory;
import unnamed.TimelineFragmentBrickFactory;
import unnamed.TimelineHeaderBrick;
import unnamed.TimelineHostParams;
import unnamed.TimelineMediaControllerFactory;
import unnamed.TimelineOverlay;
import unnamed.TimelineToolbarContentUiFactory;
import unnamed.TimelineToolbarState;
import unnamed.TimelineToolbarUiFactory;
import unnamed.TimelineUserActionsFactory;
import unnamed.ToolbarActionsStateFactory;
import unnamed.ToolbarBackButtonBrickFactory;
import unnamed.ToolbarSubtitleBinderFactory;
import unnamed.TranslationsViewStateHolderFactory;
import unnamed.UserActionsDelegate;
import unnamed.UserActionsDelegateFactory;
import com.yandex.messaging.ChatRequest;
import unnamed.IsolatedChatHelper;
import dagger.internal.DelegateFactory;
import android.view.View;
import com.yandex.messaging.activity.MessengerActivityBase;
import com.yandex.messaging.internal.entities.message.calls.CallParams;
import com.yandex.messaging.ui.calls.CallConfirmBrick;
import unnamed.ActivityHolderFactory;
import unnamed.CallConfirmDependencies;
import unnamed.CallConfirmFlow;
import unnamed.CallConfirmInteractor;
import unnamed.CallNotifier;
import unnamed.CallSessionManager;
import unnamed.MessagingIntentSender;
import unnamed.TimelineTextFactory;
import com.yandex.messaging.activity.calls.MessengerCallFeedbackArguments;
import com.yandex.messaging.ui.calls.feedback.CallFeedbackBrick;
import com.yandex.messaging.ui.calls.feedback.FeedbackReasonsPickerBrick;
import unnamed.CallActivityFactory;
import unnamed.CallFeedbackActivityComponent;
import unnamed.CallFeedbackUiComponent;
import unnamed.ChatCallActions;
import unnamed.FeedbackChatRequestFactory;
import unnamed.FeedbackReasonsLoader;
import unnamed.LooperBoundLazy;
import unnamed.MessagingApi;
import unnamed.UserInfoObservable;
import com.yandex.messaging.calls.CallAction;
import com.yandex.messaging.ui.calls.CallBrick;
import com.yandex.messaging.ui.calls.CallInfoBrick;
import com.yandex.messaging.ui.calls.CallRemoteUserBrick;
import unnamed.CallActionFactory;
import unnamed.CallActivityComponent;
import unnamed.CallBrickDependencyFactory;
import unnamed.CallBrickFactory;
import unnamed.CallChatRequestFactory;
import unnamed.CallInfoBrickFactory;
import unnamed.CallParamsFactory;
import unnamed.CallRemoteUserBrickFactory;
import unnamed.CallUiComponent;
import unnamed.CallUiParams;
import unnamed.ChatCallActionsFactory;
import unnamed.ProfileSession;
import com.yandex.messaging.ui.timeline.ChatOpenArguments;
import unnamed.AuthStarterBrickFactory;
import unnamed.ServerConfigFactory;
import unnamed.StickersStorageFactory;
import unnamed.NotificationBadgeUpdaterFactory;
import unnamed.MessengerReadyLoggerFactory;
import unnamed.MessengerSettingsFactory;
import unnamed.VotingBroadcasterFactory;
import unnamed.CallLogsUploaderFactory;
import unnamed.AvatarProviderFactory;
import unnamed.CellularCallDetectorFactory;
import unnamed.TextResourcesFactory;
import unnamed.CachedChatsReaderFactory;
import unnamed.ConfigRequestsFactory;
import unnamed.ReporterModule;
import unnamed.LinkResolverFactory;
import unnamed.EnvironmentConfigFactory;
import unnamed.NotificationVibratorFactory;
import unnamed.ReporterModuleEventReporterFactory;
import unnamed.NotificationPermissionCheckerFactory;
import unnamed.ChatsObserverFactory;
import unnamed.GetChatNameUseCaseFactory;
import unnamed.ErrorMessageMapperFactory;
import unnamed.HasCellularCallUseCaseFactory;
import unnamed.CacheCleanupTaskFactory;
import unnamed.CrossAppOnlineCheckerFactory;
import unnamed.RequestHeadersFactory;
import unnamed.StickersControllerFactory;
import unnamed.PeriodicTimerFactory;
import unnamed.OngoingMeetingInteractorFactory;
import unnamed.OutgoingQueueFactory;
import unnamed.AnalyticsSessionIdFactory;
import unnamed.GetLocalContactListUseCaseFactory;
import unnamed.ActiveCallObservableFactory;
import unnamed.CallsConfigFactory;
import unnamed.PollPendingVotesRepositoryFactory;
import unnamed.NotificationsRemoverFactory;
import unnamed.ChatCallStateObservableFactory;
import unnamed.HiddenNamespacesControllerFactory;
import unnamed.MediaCacheFactory;
import unnamed.BackendConfigBridgeFactory;
import unnamed.SettingsReaderFactory;
import unnamed.MessengerInitLoggerFactory;
import unnamed.ChangeChatMemberErrorsObservableFactory;
import unnamed.OnlineStatusReporterImplFactory;
import unnamed.ConnectionPingerFactory;
import unnamed.GetContactListCursorUseCaseFactory;
import unnamed.GetUserDisplayDataUseCaseFactory;
import unnamed.NoPhoneNamespacesControllerFactory;
import unnamed.NotificationResourcesFactory;
import unnamed.GetPersonalGuidUseCaseFactory;
import unnamed.GetUserGapsUseCaseFactory;
import unnamed.ProfileScopeFactory;
import unnamed.MuteCallInfoUseCaseFactory;
import unnamed.BackendConfigRepositoryFactory;
import unnamed.MeetingObserverFactory;
import unnamed.ChatFeatureConfigFactory;
import unnamed.GetUserInfoUseCaseFactory;
import unnamed.GetCurrentOrganizationUseCase;
import unnamed.GroupsCache;
import unnamed.DepartmentsCache;
import unnamed.MarkdownSpanFactoryImpl;
import unnamed.ChatRestrictionChecker;
import unnamed.PhoneContactsUpdater;
import unnamed.ProfileRemovedScope;
import unnamed.ProfileRemovalCoroutineScope;
import unnamed.CloudDiskClient;
import unnamed.AuthEnvironmentSelector;
import unnamed.ExperimentConfig;
import unnamed.CoroutinesModule;
import unnamed.MainDispatcherModule;
import unnamed.IoDispatcherModule;
import unnamed.ProfileAnalytics;
import unnamed.ChatListBridge;
import unnamed.FeedbackController;
import com.yandex.messaging.internal.UserInfoSource;
import com.yandex.messaging.links.LinkResolver;
import unnamed.CallLogsCollectorFactory;
import unnamed.SystemClockFactory;
import unnamed.ReactionsCacheFactory;
import unnamed.GetChatDisplayDataUseCaseFactory;
import unnamed.NamespacesConfigFactory;
import unnamed.ConfigDefaultsFactory;
import unnamed.MessengerNotificationsFactory;
import unnamed.GetChatIdUseCaseFactory;
import unnamed.ContactsReaderFactory;
import unnamed.LocalVotesStoreFactory;
import unnamed.CallsFeatureToggleFactory;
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
import unnamed.OnlineStatusFeatureFactory;
import unnamed.ResolveBusinessItemUseCaseFactory;
import unnamed.MultiAppCallVotingFactory;
import unnamed.RemoteVotesStoreFactory;
import unnamed.StarsFeatureConfigFactory;
import unnamed.ContextPermissionStateReaderFactory;
import unnamed.ChatNavigatorFactoryModule;
import unnamed.ChatDisplayDataSourceFactory;
import unnamed.AvatarRendererFactory;
import unnamed.VotingSerializerFactory;
import unnamed.UserSuggestMapperFactory;
import unnamed.TypingStatusFactory;
import unnamed.AccountsSourceFactory;
import unnamed.ActionsCoordinatorFactory;
import unnamed.ActionsFactory;
import unnamed.ActionsQueueFactory;
import unnamed.ActionsRetrierFactory;
import unnamed.ActionsRunnerFactory;
import unnamed.AssetImageHandlerFactory;
import unnamed.AuthStateStoreFactory;
import unnamed.AuthorizationObservableFactory;
import unnamed.AuthorizedAccessFactory;
import unnamed.AuthorizedAccessWatcherFactory;
import unnamed.AuthorizedLifecycleFactory;
import unnamed.AvatarImageHandlerFactory;
import unnamed.AvatarLoaderFactory;
import unnamed.CacheChangeNotifierFactory;
import unnamed.CacheDirectoryConfigFactory;
import unnamed.CacheReaderFactory;
import unnamed.ChatIdGeneratorFactory;
import unnamed.ChatNotificationsControllerFactory;
import unnamed.ChatOpenTrackerFactory;
import unnamed.ChatScopeRegistryFactory;
import unnamed.CloudMessageDispatcherFactory;
import unnamed.DefaultAvatarsFactory;
import unnamed.ElapsedClockFactory;
import unnamed.ExperimentsConfigFactory;
import unnamed.ExperimentsControllerFactory;
import unnamed.ExperimentsOverridesFactory;
import unnamed.ExperimentsPreferencesFactory;
import unnamed.FeatureFlagsFactory;
import unnamed.FileCacheManagerFactory;
import unnamed.FileImageHandlerFactory;
import unnamed.FileStorageConfigFactory;
import unnamed.GetPersonalInfoUseCaseFactory;
import unnamed.ImageCachePathFactory;
import unnamed.ImageHandlersSetFactory;
import unnamed.ImageManagerAdapterFactory;
import unnamed.ImageNetworkFetcherFactory;
import unnamed.LinkHandlerFactory;
import unnamed.LocalMessagesManagerFactory;
import unnamed.MediaUriResolverFactory;
import unnamed.MessageDraftsStoreFactory;
import unnamed.MessageSentReporterFactory;
import unnamed.MessengerCacheStorageFactory;
import unnamed.NotificationChannelHelperFactory;
import unnamed.OrganizationChangeReporterFactory;
import unnamed.PendingAttachmentUploaderFactory;
import unnamed.PendingMessagesManagerFactory;
import unnamed.PresenceTrackerFactory;
import unnamed.ProcessCloudMessageUseCaseFactory;
import unnamed.ProfileDirectoriesFactory;
import unnamed.ProfileSettingsFactory;
import unnamed.ReactionsConfigFactory;
import unnamed.ResourceImageHandlerFactory;
import unnamed.SendQueueStateFactory;
import unnamed.SettingsPreferencesFactory;
import unnamed.StorageCleanerFactory;
import unnamed.StorageFacadeFactory;
import unnamed.SyncManagerFactory;
import unnamed.SyncStateObserverFactory;
import unnamed.SyncStateSourceFactory;
import unnamed.TestIdsStorageFactory;
import unnamed.ThumbnailImageHandlerFactory;
import unnamed.TimelineOpenLoggerFactory;
import unnamed.TypingStateFactory;
import unnamed.UnreadCountStoreFactory;
import unnamed.YaDiskSpaceErrorInteractorFactory;
import com.yandex.messaging.domain.unreadcount.GetUnreadCountFilteredUseCase;
import com.yandex.messaging.internal.GetLastMessageUseCase;
import com.yandex.messaging.internal.net.NetworkClient;
import com.yandex.messaging.internal.net.NetworkClientFactory;
import unnamed.AttachmentStrings;
import unnamed.AudioDurationFormatter;
import unnamed.AuthTokenSource;
import unnamed.ContextFactory;
import unnamed.DispatcherProvider;
import unnamed.FileSizeFormatter;
import unnamed.NetworkConfig;
import unnamed.NetworkStateMonitor;
import unnamed.SocketConnection;
import unnamed.SocketConnectionFactory;
import unnamed.UserAgentFactory;
import com.yandex.messaging.internal.authorized.AuthorizedApiLoader;
import com.yandex.messaging.profile.ProfileModule;
import unnamed.HandlerFactory;
import unnamed.MessengerEnvironmentFactory;
import unnamed.CurrentAccountFactory;
import unnamed.AccountSelectorFactory;
import unnamed.StorageMigratorFactory;
import unnamed.PersistentStorageFactory;
import unnamed.CacheObserverApiFactory;
import unnamed.CacheObserverFactory;
import unnamed.AuthorizedComponentAccessFactory;
// The authorized scope's (.18, MessagingSdk.8, .17, MessagingSdk.10).
import unnamed.AccountHolder;
import unnamed.AccountRepository;
import unnamed.AccountRepositoryFactory;
import unnamed.AddContactQuery;
import unnamed.ApiHostProvider;
import unnamed.ApiHttpClient;
import unnamed.ApiRequestExecutor;
import unnamed.AppBackgroundHolder;
import unnamed.AppearanceProvider;
import unnamed.AttachmentProvider;
import unnamed.AttachmentState;
import unnamed.AttachmentsFileStorage;
import unnamed.AttachmentsFileStorageFactory;
import com.yandex.messaging.chat.attachments.AttachmentsSharingController;
import unnamed.AttachmentsSharingControllerFactory;
import unnamed.AttachmentsUploaderFactory;
import unnamed.AuthHelper;
import unnamed.AuthRepository;
import unnamed.AuthRepositoryFactory;
import unnamed.AuthStateHolder;
import unnamed.AuthTokenProvider;
import unnamed.AuthTokenProviderFactory;
import unnamed.AuthTokenRefresher;
import com.yandex.messaging.internal.net.AuthorizedApiCalls;
import unnamed.AuthorizedApiCallsFactory;
import unnamed.AuthorizedUserProviders;
import unnamed.AvatarProvider;
import unnamed.AvatarRequests;
import unnamed.BackgroundSyncTask;
import unnamed.BackgroundWork;
import unnamed.BackoffProvider;
import unnamed.BootstrapState;
import com.yandex.messaging.internal.authorized.sync.BootstrapSyncer;
import com.yandex.messaging.domain.search.BusinessSearchController;
import unnamed.BusinessSearchControllerFactory;
import unnamed.CacheEvictionProvider;
import unnamed.CacheManager;
import unnamed.CacheManagerFactory;
import unnamed.CacheSizeReporter;
import unnamed.CallStateObserver;
import com.yandex.messaging.internal.authorized.chat.calls.CallsAvailabilityChecker;
import unnamed.CallsAvailabilityCheckerFactory;
import unnamed.ChannelsCache;
import com.yandex.messaging.network.ChatApiCalls;
import unnamed.ChatApiCallsFactory;
import unnamed.ChatCache;
import unnamed.ChatCacheFactory;
import unnamed.ChatCallbacks;
import unnamed.ChatComponents;
import unnamed.ChatEventsBus;
import unnamed.ChatFeatures;
import unnamed.ChatHistoryUpdater;
import unnamed.ChatInfoCache;
import unnamed.ChatInfoProvider;
import unnamed.ChatInteractionController;
import unnamed.ChatListObservable;
import unnamed.ChatListRepository;
import unnamed.ChatObservable;
import unnamed.ChatObserver;
import unnamed.ChatRequestController;
import com.yandex.messaging.internal.authorized.ChatScopeHolder;
import unnamed.ChatScopeSource;
import unnamed.ChatStorage;
import unnamed.ChatStorageSync;
import unnamed.ChatSubscriptionManager;
import unnamed.ChatSubscriptionManagerFactory;
import unnamed.ChatTaskHolder;
import unnamed.ChatTimelineResolver;
import unnamed.ChatTimelineResolverFactory;
import unnamed.ChatUpdatesBroadcaster;
import unnamed.ChatUpdatesBroadcasterFactory;
import com.yandex.messaging.internal.authorized.sync.ChatsLoader;
import unnamed.ChatsProvider;
import unnamed.ChatsStorageAccess;
import unnamed.ClientBuilderPrototype;
import com.yandex.messaging.internal.net.CompressedImageUploader;
import unnamed.ConfigFlagFactory;
import unnamed.ConfigPropertyFactory;
import unnamed.ContactCategoriesStorage;
import unnamed.ContactDashboardController;
import com.yandex.messaging.contacts.sync.download.ContactDownloadController;
import unnamed.ContactDownloadControllerFactory;
import unnamed.ContactEventsHandler;
import unnamed.ContactsDispatcher;
import unnamed.ContactsProvider;
import com.yandex.messaging.contacts.sync.ContactsRemover;
import unnamed.ContactsRemoverFactory;
import unnamed.ContactsSyncApi;
import unnamed.ContactsSyncProvider;
import unnamed.ContactsUploadProviderFactory;
import unnamed.ContextCacheHolder;
import unnamed.ContextModule;
import com.yandex.messaging.domain.statuses.CustomStatusesController;
import unnamed.CustomStatusesControllerFactory;
import com.yandex.messaging.domain.statuses.CustomStatusesRepository;
import unnamed.CustomStatusesRepositoryFactory;
import com.yandex.messaging.domain.yadisk.DiskInfoController;
import unnamed.DiskInfoControllerFactory;
import unnamed.DownloadSchedulerFactory;
import unnamed.DownloadsStore;
import unnamed.DraftProvider;
import unnamed.DraftSource;
import unnamed.DraftSyncController;
import unnamed.DraftUploader;
import unnamed.DraftsController;
import unnamed.EmojiProvider;
import com.yandex.messaging.domain.personal.organization.employee.EmployeeController;
import unnamed.EmployeeControllerFactory;
import unnamed.EventDispatcher;
import unnamed.EventQueue;
import unnamed.FileStorageProvider;
import unnamed.FileUploadArgs;
import com.yandex.messaging.internal.net.file.FileUploadClient;
import com.yandex.messaging.internal.net.file.FileUploadRepository;
import com.yandex.messaging.internal.authorized.FilesDownloaderWrapper;
import unnamed.FilesDownloaderWrapperFactory;
import unnamed.FilesUploadQueue;
import com.yandex.messaging.internal.team.gaps.GapUserRepository;
import unnamed.GapUserRepositoryFactory;
import com.yandex.messaging.internal.chat.domain.GetChatMuteStateUseCase;
import unnamed.GetChatMuteStateUseCaseFactory;
import unnamed.GlobalSearchProvider;
import unnamed.GroupSyncHolderFactory;
import unnamed.HistoryEvents;
import com.yandex.messaging.internal.authorized.sync.HistoryLoader;
import unnamed.HistoryLoaderFactory;
import unnamed.HistoryRequestQueue;
import unnamed.IdentityProvider;
import unnamed.ImageFetcher;
import unnamed.LinkPreviewProvider;
import com.yandex.messaging.contacts.sync.upload.Local2RemoteWorker;
import unnamed.Local2RemoteWorkerFactory;
import unnamed.MarkdownSpan;
import unnamed.MediaCacheProvider;
import unnamed.MentionsConstructor;
import unnamed.MessageBuffer;
import unnamed.MessageDeliveryController;
import unnamed.MessageEditor;
import unnamed.MessageLoader;
import unnamed.MessageQueue;
import unnamed.MessageSearchRepository;
import unnamed.MessageSender;
import com.yandex.messaging.internal.net.socket.MessengerXivaSocketFactory;
import unnamed.NotificationDataCache;
import unnamed.NotificationsManager;
import unnamed.NotificationsProvider;
import unnamed.OnlineStateController;
import com.yandex.messaging.internal.authorized.online.OnlineStatusController;
import unnamed.OnlineTrackerHolder;
import unnamed.OrganizationsCacheFactory;
import unnamed.OrganizationsLoader;
import unnamed.OrganizationsLoaderFactory;
import unnamed.OutgoingMessageController;
import unnamed.OutgoingMessagesStore;
import unnamed.PermissionSharedState;
import com.yandex.messaging.domain.poll.PollInfoRepository;
import unnamed.PollInfoRepositoryFactory;
import com.yandex.messaging.domain.poll.PollsApi;
import unnamed.PollsApiFactory;
import unnamed.PresenceObserver;
import unnamed.PresenceProvider;
import unnamed.PresenceSync;
import com.yandex.messaging.ui.settings.privacy.PrivacyController;
import unnamed.PrivacyControllerFactory;
import unnamed.ProfileBackgroundProvider;
import unnamed.ProfileDataProvider;
import unnamed.ProfileLoaderComponent;
import unnamed.PushHandler;
import unnamed.PushReporter;
import unnamed.PushTokenProvider;
import unnamed.ReactionsStore;
import unnamed.ReadMarkerController;
import unnamed.ReadStateSyncer;
import com.yandex.messaging.internal.authorized.RecommendedChatsController;
import unnamed.RecommendedChatsControllerFactory;
import unnamed.ReconnectScheduler;
import com.yandex.messaging.internal.authorized.ReducedUserInfoResolver;
import com.yandex.messaging.contacts.sync.download.Remote2LocalWorker;
import unnamed.Remote2LocalWorkerFactory;
import unnamed.RequestExecutor;
import unnamed.RequestExecutorFactory;
import unnamed.RetryPolicy;
import unnamed.RetryPolicyFactory;
import com.yandex.messaging.internal.authorized.sync.ServerMessageLoader;
import unnamed.ServerTimeSync;
import unnamed.SessionBus;
import unnamed.SessionCache;
import unnamed.SessionCoordinator;
import unnamed.SessionObservable;
import unnamed.SessionStateProvider;
import unnamed.SessionStateProviderFactory;
import unnamed.SessionTimer;
import unnamed.SettingsInfo;
import unnamed.SettingsSync;
import unnamed.SharedStateProvider;
import unnamed.SocketEvents;
import unnamed.SocketStateStore;
import unnamed.StorageEvents;
import unnamed.StorageNotifier;
import com.yandex.messaging.contacts.sync.SyncContactController;
import unnamed.SyncContactControllerFactory;
import com.yandex.messaging.internal.authorized.sync.SyncController;
import unnamed.SyncEventHandler;
import unnamed.SyncStatusFactory;
import unnamed.SyncedContactSuggestsDeserializer;
import com.yandex.messaging.contacts.sync.upload.System2LocalWorker;
import unnamed.System2LocalWorkerFactory;
import unnamed.SystemTimeFactory;
import unnamed.TaskScheduler;
import unnamed.ThreadIdGenerator;
import unnamed.TimeSource;
import com.yandex.messaging.internal.authorized.sync.ToSyncApiCalls;
import unnamed.ToSyncApiCallsFactory;
import unnamed.TypingProvider;
import unnamed.UnreadChatsProvider;
import unnamed.UploadBufferFactory;
import unnamed.UploadQueue;
import com.yandex.messaging.internal.urlpreview.UrlPreviewRequestController;
import unnamed.UserSession;
import com.yandex.messaging.domain.statuses.UserStatusController;
import unnamed.UserStatusControllerFactory;
import com.yandex.messaging.domain.statuses.UserStatusRepository;
import unnamed.UserStatusRepositoryFactory;
import com.yandex.messaging.domain.statuses.UserStatusSubscriptionManager;
import unnamed.UserStatusSubscriptionManagerFactory;
import unnamed.VoiceData;
import unnamed.WebEvents;
import unnamed.WebSession;
import com.yandex.messaging.internal.authorized.sync.WorkspaceVersionHandler;
import unnamed.XivaConnectionConfig;
import com.yandex.messaging.internal.net.socket.XivaConnector;
import unnamed.XivaMessageHandler;
import com.yandex.messaging.internal.authorized.XivaSecretHolder;
import com.yandex.messaging.internal.net.socket.XivaSocketFactory;
import unnamed.XivaSubscriptionManager;
import unnamed.YaDiskApi;
import unnamed.YaDiskApiFactory;
import com.yandex.messaging.internal.net.file.YaDiskUploadFileCancellable;
import unnamed.YaDiskUploadReporter;
import unnamed.YaDiskUploadRequest;
import unnamed.Credentials;
import unnamed.MarkdownSpanFactory;
import unnamed.AccountHolderFactory;
import unnamed.AccountWatcher;
import unnamed.AccountWatcherFactory;
import unnamed.AuthApi;
import unnamed.EnvironmentModule;
import unnamed.ExperimentsModule;
import unnamed.ProfileCleaner;
import unnamed.ProxyStorage;
import unnamed.Logger;
import unnamed.MessengerConnection;
import unnamed.StatusesFeature;
import unnamed.UserStatusReporter;
import unnamed.CustomStatusLoggerFactory;
import unnamed.ChatListReaderFactory;
import unnamed.ChatListCacheFactory;
import unnamed.ContactsStorageFactory;
import unnamed.ExperimentsStorageFactory;
import unnamed.AuthCredentialsFactory;
import unnamed.RetryManagerFactory;
import unnamed.ProfileModuleConnectionFactory;
import unnamed.ProfileModuleOnlineStatusReporterFactory;
import unnamed.ProfileModuleHandlerSchedulerFactory;
import unnamed.OnlineStatusReporter;
import unnamed.HandlerModule;
import unnamed.ImageLoaderClientFactory;
import unnamed.DispatcherModule;
import unnamed.MainThreadScheduler;
import unnamed.MainThreadSchedulers;
import com.yandex.messaging.input.ChatEmojiController;
import com.yandex.messaging.input.InputDispatcher;
import com.yandex.messaging.internal.view.chat.input.MentionSuggestBrick;
import com.yandex.messaging.internal.view.messagemenu.MessageMenuReporter;
import com.yandex.messaging.ExistingChatRequest;
import com.yandex.messaging.chat.GetOnlineStatusByChatUseCase;
import com.yandex.messaging.domain.chat.GetParticipantsCountUseCase;
import com.yandex.messaging.formatting.DefaultSpanCreator;
import com.yandex.messaging.internal.GetChatDescriptionUseCase;
import com.yandex.messaging.internal.GetChatMetadataUseCase;
import com.yandex.messaging.internal.backendconfig.GetChatBackendConfigUseCase;
import com.yandex.messaging.internal.view.input.emojipanel.EmojiPanelLoader;
import com.yandex.messaging.internal.view.input.emojipanel.EmojiPanelLoaderFactory;
import com.yandex.messaging.ui.chatinfo.ChatInfoComponent;
import com.yandex.messaging.ui.chatinfo.ChatInfoDetailsBrick;
import com.yandex.messaging.ui.chatinfo.ChatInfoDetailsComponent;
import com.yandex.messaging.ui.chatinfo.ChatInfoExitBrick;
import com.yandex.messaging.ui.chatinfo.ChatInfoFragmentBrick;
import com.yandex.messaging.ui.chatinfo.ChatInfoFragmentUi;
import com.yandex.messaging.ui.chatinfo.ChatInfoHeaderBrick;
import com.yandex.messaging.ui.chatinfo.ChatInfoReportBrick;
import com.yandex.messaging.ui.chatinfo.ChatInfoViewController;
import com.yandex.messaging.ui.chatinfo.ContactInfoFragmentBrick;
import com.yandex.messaging.ui.chatinfo.ContactInfoFragmentUi;
import com.yandex.messaging.ui.chatinfo.ContactInfoViewModel;
import com.yandex.messaging.ui.chatinfo.ParticipantsCountBrick;
import com.yandex.messaging.ui.chatinfo.StarredListButtonBrick;
import com.yandex.messaging.ui.chatinfo.UpdateChatOrganizationButtonBrick;
import com.yandex.messaging.ui.settings.AdvancedSettingsBrick;
import com.yandex.messaging.ui.settings.AdvancedSettingsBrickFactory;
import com.yandex.messaging.ui.settings.ChooseOrganizationBrick;
import com.yandex.messaging.ui.settings.ChooseOrganizationDialog;
import com.yandex.messaging.ui.settings.EmployeeInfoBrick;
import com.yandex.messaging.ui.settings.FeedbackBrickUi;
import com.yandex.messaging.ui.settings.NotificationSettingBrick;
import com.yandex.messaging.ui.settings.PersonalNameBrick;
import com.yandex.messaging.ui.settings.PersonalOrganizationsAdapter;
import com.yandex.messaging.ui.settings.PersonalOrganizationsAdapterFactory;
import com.yandex.messaging.ui.settings.PersonalOrganizationsBrick;
import com.yandex.messaging.ui.settings.PersonalOrganizationsItemFactoryFactory;
import com.yandex.messaging.ui.settings.PurgeContactsBrick;
import com.yandex.messaging.ui.settings.SelectSettingsDialog;
import com.yandex.messaging.ui.settings.SettingsBrick;
import com.yandex.messaging.ui.settings.SettingsComponent;
import com.yandex.messaging.ui.settings.SettingsProfileBrick;
import com.yandex.messaging.ui.settings.SettingsProfileBrickFactory;
import com.yandex.messaging.ui.settings.SettingsRouter;
import com.yandex.messaging.ui.settings.SettingsUi;
import com.yandex.messaging.ui.settings.ZeroScreenSettingsBrick;
import com.yandex.messaging.ui.starred.StarredListBrick;
import com.yandex.messaging.ui.starred.StarredListComponent;
import com.yandex.messaging.ui.starred.StarredListUi;
import com.yandex.messaging.ui.threadlist.PashalkaController;
import com.yandex.messaging.ui.toolbar.BaseBackButtonBrick;
import com.yandex.messaging.ui.toolbar.SimpleToolbarUi;
import com.yandex.messaging.ui.toolbar.ToolbarBrick;
import com.yandex.messaging.ui.toolbar.ToolbarConfig;
import com.yandex.messaging.ui.yadisk.DiskInfoBrick;
import com.yandex.messaging.ui.yadisk.DiskInfoUi;
import com.yandex.messaging.user.GetUserOnlineStatusUseCase;
import unnamed.BaseBackButtonBrickFactory;
import unnamed.CalcCurrentUserWorkflowUseCaseFactory;
import unnamed.CallAvailabilityChecker;
import unnamed.CallAvailabilityCheckerFactory;
import unnamed.CallStarter;
import unnamed.CardDetailsUi;
import unnamed.CardDetailsUiFactory;
import unnamed.ChatArguments;
import unnamed.ChatInfoActions;
import unnamed.ChatInfoActionsBrick;
import unnamed.ChatInfoActionsBrickFactory;
import unnamed.ChatInfoActionsFactory;
import unnamed.ChatInfoArguments;
import unnamed.ChatInfoDetailsBrickFactory;
import unnamed.ChatInfoExitBrickFactory;
import unnamed.ChatInfoFragmentBrickFactory;
import unnamed.ChatInfoFragmentUiFactory;
import unnamed.ChatInfoHeaderBrickFactory;
import unnamed.ChatInfoHeaderUi;
import unnamed.ChatInfoHeaderUiFactory;
import unnamed.ChatInfoLinkBrick;
import unnamed.ChatInfoLinkBrickFactory;
import unnamed.ChatInfoReportBrickFactory;
import unnamed.ChatInfoRouter;
import unnamed.ChatInfoRouterFactory;
import unnamed.ChatInfoSourceFactory;
import unnamed.ChatInfoViewControllerFactory;
import unnamed.ChatRequestFactory;
import unnamed.ChatsRepositoryDefaultsFactory;
import unnamed.ChatsRepositoryFactory;
import unnamed.ChooseOrganizationBrickFactory;
import unnamed.ChooseOrganizationDialogFactory;
import unnamed.ContactInfoFragmentBrickFactory;
import unnamed.ContactInfoFragmentUiFactory;
import unnamed.ContactInfoViewModelFactory;
import unnamed.DateFormatter;
import unnamed.DateFormatterFactory;
import unnamed.DefaultSpanCreatorFactory;
import unnamed.DiskInfoBrickFactory;
import unnamed.DiskInfoUiFactory;
import unnamed.DiskSpaceFormatter;
import unnamed.DiskSpaceFormatterFactory;
import unnamed.EmployeeInfoBrickFactory;
import unnamed.ExistingChatRequestFactory;
import unnamed.FeedbackBrick;
import unnamed.FeedbackBrickFactory;
import unnamed.FeedbackBrickUiFactory;
import unnamed.FeedbackControllerFactory;
import unnamed.FeedbackDeviceInfo;
import unnamed.FeedbackDeviceInfoFactory;
import unnamed.GetChatBackendConfigUseCaseFactory;
import unnamed.GetChatDescriptionUseCaseFactory;
import unnamed.GetChatMetadataUseCaseFactory;
import unnamed.GetCurrentPersonalStatusUseCaseFactory;
import unnamed.GetDisplayUserStatusUseCaseFactory;
import unnamed.GetOnlineStatusByChatUseCaseFactory;
import unnamed.GetParticipantsCountUseCaseFactory;
import unnamed.GetStatusByGuidUseCaseFactory;
import unnamed.GetUserOnlineStatusUseCaseFactory;
import unnamed.LastSeenFormatter;
import unnamed.LastSeenFormatterFactory;
import unnamed.NotificationSettingBrickFactory;
import unnamed.OngoingMeetingProvider;
import unnamed.ParticipantsCountBrickFactory;
import unnamed.PashalkaControllerFactory;
import unnamed.PersonalNameBrickFactory;
import unnamed.PersonalOrganizationsBrickFactory;
import unnamed.PurgeContactsBrickFactory;
import unnamed.SelectSettingsDialogFactory;
import unnamed.SelectableSettingBrick;
import unnamed.SelectableSettingBrickFactory;
import unnamed.SettingsActivityHelper;
import unnamed.SettingsActivityHelperFactory;
import unnamed.SettingsArguments;
import unnamed.SettingsBrickFactory;
import unnamed.SettingsExternalLauncher;
import unnamed.SettingsExternalLauncherFactory;
import unnamed.SettingsLinksBrick;
import unnamed.SettingsLinksBrickFactory;
import unnamed.SettingsRouterFactory;
import unnamed.SettingsUiFactory;
import unnamed.SimpleToolbarUiFactory;
import unnamed.SpannableTextFormatter;
import unnamed.SpannableTextFormatterFactory;
import unnamed.StarredItemBinder;
import unnamed.StarredItemBinderFactory;
import unnamed.StarredItemController;
import unnamed.StarredItemControllerFactory;
import unnamed.StarredListActions;
import unnamed.StarredListActionsFactory;
import unnamed.StarredListAdapter;
import unnamed.StarredListAdapterFactory;
import unnamed.StarredListArguments;
import unnamed.StarredListBrickFactory;
import unnamed.StarredListButtonBrickFactory;
import unnamed.StarredListDataSource;
import unnamed.StarredListDataSourceFactory;
import unnamed.StarredListUiFactory;
import unnamed.StorageSettingsBrick;
import unnamed.StorageSettingsBrickFactory;
import unnamed.ToolbarBrickFactory;
import unnamed.ToolbarConfigFactory;
import unnamed.UpdateChatOrganizationButtonBrickFactory;
import unnamed.UserStatusFormatter;
import unnamed.UserStatusFormatterFactory;
import unnamed.ValueProvider;
import unnamed.ViewShownLogger;
import unnamed.ViewShownLoggerFactory;
import unnamed.ZeroScreenSettingsBrickFactory;

/**
 * Only the static builder method and the nested classes live here; no code shown creates an
 * instance of the outer class.
 */
public final class MessengerSdkComponent {
    /**
     * Each call returns a new builder, so separate callers never share a pending configuration.
     */
    public static SdkComponent.Builder builder() {
        return new SdkComponentBuilderImpl();
    }

    /**
     * Collects the SdkConfig and turns it into a component; build passes the stored configuration
     * straight into the new SdkComponentImpl, so withConfiguration has to come first.
     */
    private static final class SdkComponentBuilderImpl implements SdkComponent.Builder {
        /**
         * Null until withConfiguration runs; a second call replaces the earlier value rather than
         * merging with it.
         */
        private SdkConfig configuration;

        /**
         * Returns this same builder so calls can be chained, as in
         * builder().withConfiguration(config).build().
         */
        @Override
        public SdkComponentBuilderImpl withConfiguration(SdkConfig config) {
            configuration = Preconditions.checkNotNull(config);
            return this;
        }

        /**
         * Each call constructs a new SdkComponentImpl, so calling build twice yields two separate
         * graphs that share only the SdkConfig object; this builder keeps no reference to what it
         * built.
         */
        @Override
        public SdkComponent build() {
            Preconditions.checkBuilderRequirement(configuration, SdkConfig.class);
            return new SdkComponentImpl(configuration);
        }
    }

    /**
     * Owns every SDK-wide provider as a field. The constructor fills them all before the instance
     * is returned from build, and child builders and components get selfRef so they work against
     * these same providers.
     */
    private static final class SdkComponentImpl implements SdkComponent {
        /**
         * Fields are declared in a different order from the one initProviders uses to assign them;
         * only the assignment order determines when each provider stops being null.
         */
        private Provider<MessagingLinkParser> messagingLinkParserProvider;
        private Provider<HostCallbacks> hostCallbacksProvider;
        private Provider<ProfileCreator.Dependencies> profileCreatorDependenciesProvider;
        private Provider<MediaStorage> mediaStorageProvider;
        /**
         * Its get() returns a new ProfileComponentBuilder bound to this component each time; it is
         * handed to ProfileCreatorFactory rather than exposed by a getter.
         */
        private Provider<ProfileComponent.Builder> profileComponentBuilderProvider;
        private Provider<MessageReactionsReporter> messageReactionsReporterProvider;
        private Provider<ProfilePreferences> profilePreferencesProvider;
        private Provider<CallsConfiguration> callsConfigurationProvider;
        private Provider<ProfileFiles> profileFilesProvider;
        private Provider<CallsListener> callsListenerProvider;
        private Provider<ProfileCreator> profileCreatorProvider;
        private Provider<ChatPreferences> chatPreferencesProvider;
        private Provider<AccountSource> accountSourceProvider;
        private Provider<AudioFocusHelper> audioFocusHelperProvider;
        private Provider<ProfileLogoutController> profileLogoutControllerProvider;
        private Provider<PerformanceReporter> performanceReporterProvider;
        private Provider<ConfigurationPreferences> configurationPreferencesProvider;
        private Provider<SupportServiceChecker> supportServiceCheckerProvider;
        private Provider<SdkComponentManager> sdkComponentManagerProvider;
        private Provider<IdGenerator> idGeneratorProvider;
        private Provider<ProfileManager> profileManagerProvider;
        private Provider<HostActivityLauncher> hostActivityLauncherProvider;
        private Provider<ProfileBackgroundWorker> profileBackgroundWorkerProvider;
        private Provider<HostUrlHandler> hostUrlHandlerProvider;
        private Provider<ProfileSyncScheduler> profileSyncSchedulerProvider;
        private Provider<DownloadTracker> downloadTrackerProvider;
        private Provider<NetworkStatusHolder> networkStatusHolderProvider;
        /**
         * Like the profile builder provider, every get() makes a new VideoComponentBuilder bound
         * to this component; it is consumed only by VideoPlayerControllerFactory.
         */
        private Provider<VideoComponent.Builder> videoComponentBuilderProvider;
        private Provider<NetworkStatusObserver> networkStatusObserverProvider;
        private Provider<VideoPlayerController> videoPlayerControllerProvider;
        private Provider<MessengerHostServiceNameProvider> messengerHostServiceNameProviderProvider;
        private Provider<CoroutineJobs> coroutineJobsProvider;
        private Provider<PackageManagerWrapper> packageManagerWrapperProvider;
        private Provider<RequestIdGenerator> requestIdGeneratorProvider;
        private Provider<HostServiceConnector> hostServiceConnectorProvider;
        private Provider<AppStartTracker> appStartTrackerProvider;
        private Provider<SdkPreferences> sdkPreferencesProvider;
        private Provider<ProfileActivityObserver> profileActivityObserverProvider;
        private Provider<CloudMessageProcessor> cloudMessageProcessorProvider;
        /**
         * One Moshi provider is shared by the cloud message handler and the JSON serializer, so
         * both use whatever Moshi instance it yields.
         */
        private Provider<Moshi> moshiProvider;
        private Provider<CloudMessageHandler> cloudMessageHandlerProvider;
        private Provider<CallStateHolder> callStateHolderProvider;
        private Provider<ChatEventsSource> chatEventsSourceProvider;
        private Provider<ChatEventsFilter> chatEventsFilterProvider;
        private Provider<ChatEventsDispatcher> chatEventsDispatcherProvider;
        private Provider<WebLinksHandler> webLinksHandlerProvider;
        private Provider<QuasarCallApiImpl> quasarCallApiImplProvider;
        /**
         * The first provider assigned in initProviders, because most factories there take the
         * context; it comes straight from the config.
         */
        private Provider<Context> contextProvider;
        private Provider<QuasarCallApi> quasarCallApiProvider;
        private Provider<HostAnalytics> hostAnalyticsProvider;
        /**
         * Two SharedPreferences providers coexist: this one is passed into both the auxiliary and
         * the chat preferences factories, while auxiliaryPreferencesProvider goes to the app start
         * tracker.
         */
        private Provider<SharedPreferences> preferencesProvider;
        private Provider<AnalyticsReporter> analyticsReporterProvider;
        private Provider<SharedPreferences> auxiliaryPreferencesProvider;
        /**
         * Typed with AnalyticsImpl, yet getAnalytics returns it as Analytics, and it is raw-cast
         * wherever it is passed to another factory.
         */
        private Provider<AnalyticsImpl> analyticsProvider;
        private Provider<HostAppInfo> hostAppInfoProvider;
        /**
         * The main looper provider and logicLooperProvider below are both fed to
         * CoroutineDispatchersFactory.
         */
        private Provider<Looper> mainLooperProvider;
        private Provider<ExecutorConfig> executorConfigProvider;
        private Provider<SdkEnvironment> sdkEnvironmentProvider;
        private Provider<BackgroundExecutor> backgroundExecutorProvider;
        private Provider<Looper> logicLooperProvider;
        private Provider<BackgroundTaskRunner> backgroundTaskRunnerProvider;
        private Provider<CoroutineDispatchers> coroutineDispatchersProvider;
        private Provider<JsonSerializer> jsonSerializerProvider;
        private Provider<CoroutineScopes> coroutineScopesProvider;
        private Provider<ExperimentsWhiteList> experimentsWhiteListProvider;
        private Provider<MessagingConfiguration> messagingConfigurationProvider;
        private Provider<ExperimentsReporter> experimentsReporterProvider;
        private Provider<ConfigurationOptions> configurationOptionsProvider;
        private Provider<InitialOrganizationStrategy> initialOrganizationStrategyProvider;
        private Provider<ConfigurationState> configurationStateProvider;
        private Provider<SdkPreferenceStore> sdkPreferenceStoreProvider;
        private Provider<ConfigurationStateHolder> configurationStateHolderProvider;
        private Provider<File> cacheDirectoryProvider;
        private Provider<EventTracker> eventTrackerProvider;
        private Provider<ImageLoaderSettings> imageLoaderSettingsProvider;
        private Provider<ProfileHolder> profileHolderProvider;
        private Provider<ImageManagerCacheProvider> imageManagerCacheProviderProvider;
        private Provider<ProfileChatsSource> profileChatsSourceProvider;
        /**
         * Built from imageManagerCacheProviderProvider, which itself comes directly from the
         * config.
         */
        private Provider<com.yandex.images.ImageManager> imageManagerProvider;
        private Provider<PushPreferences> pushPreferencesProvider;
        private Provider<CloudSync> cloudSyncProvider;
        private Provider<PushTokenHolder> pushTokenHolderProvider;
        private Provider<HostUserInfo> hostUserInfoProvider;
        private Provider<ProfileStateMonitor> profileStateMonitorProvider;
        private Provider<FileAccess> fileAccessProvider;
        private Provider<ProfileStateNotifier> profileStateNotifierProvider;
        private Provider<EventReporter> eventReporterProvider;
        private Provider<ConfigurationFeatures> configurationFeaturesProvider;
        private Provider<ContextResources> contextResourcesProvider;
        private Provider<HostUrlConfig> hostUrlConfigProvider;
        private Provider<ScreenTracker> screenTrackerProvider;
        private Provider<DeviceInfo> deviceInfoProvider;
        private Provider<AppLifecycleTracker> appLifecycleTrackerProvider;
        private Provider<MessengerHosts> messengerHostsProvider;
        private Provider<SdkFeatureSettings> sdkFeatureSettingsProvider;
        /**
         * Same object as this; the anonymous Provider classes in initProviders use it because this
         * inside them would mean the anonymous instance, not the component.
         */
        private final SdkComponentImpl selfRef = this;
        /**
         * Kept beside the providers because several getters and create methods read the
         * configuration directly instead of going through a provider.
         */
        private final SdkConfig configuration;

        /**
         * Stores the configuration before wiring, then runs initProviders inside the constructor,
         * so every provider field is assigned before build hands the component to anyone.
         */
        private SdkComponentImpl(SdkConfig configuration) {
            this.configuration = configuration;
            initProviders(configuration);
        }

        /**
         * Builds a fresh SdkPreferences from the configured context on every call, independent of
         * sdkPreferencesProvider; createCloudMessageProcessor relies on it.
         */
        private SdkPreferences createSdkPreferences() {
            return new SdkPreferences(SdkConfigContextFactory.provide(configuration));
        }

        // Builds the providers of the component graph from the host configuration.
        private void initProviders(SdkConfig config) {
            // Assigned first because most factories below take the context; a factory created
            // before this line would receive null, since the field's current value is what gets
            // passed.
            contextProvider = SdkConfigContextFactory.create(config);
            // The value returned by HostAnalyticsFactory.create is stored as the provider and also
            // cast back to its factory type for the next line; the cast holds only because create
            // returns a HostAnalyticsFactory.
            HostAnalyticsFactory hostAnalyticsFactory = (HostAnalyticsFactory) (hostAnalyticsProvider = HostAnalyticsFactory.create(config));
            // Read inside out: analyticsReporterProvider is assigned from the context and host
            // analytics, then wrapped to build analyticsProvider, so the analytics provider always
            // goes through this reporter provider.
            analyticsProvider = DoubleCheck.provider(AnalyticsImplFactory.create(analyticsReporterProvider = DoubleCheck.provider(AnalyticsReporterFactory.create(contextProvider, hostAnalyticsFactory))));
            mainLooperProvider = DoubleCheck.provider(MainLooperFactory.create());
            // sdkEnvironmentProvider is assigned inside this expression; it has to stay here or
            // higher because the cloud message processor, background executor, organization
            // strategy and feature settings factories further down pass it on.
            Provider logicLooper = logicLooperProvider = DoubleCheck.provider(LogicLooperFactory.create(sdkEnvironmentProvider = SdkEnvironmentFactory.create(config)));
            // Dispatchers need both the main and logic loopers, and scopes are built on the
            // dispatchers; both must exist before the profile holder, which receives the scopes.
            coroutineScopesProvider = DoubleCheck.provider(CoroutineScopesFactory.create(coroutineDispatchersProvider = DoubleCheck.provider(CoroutineDispatchersFactory.create(mainLooperProvider, logicLooper))));
            // Read inside out: config to messaging configuration, then options, state and state
            // holder. messagingConfigurationProvider, assigned here, is reused by many factories
            // below, so this line must precede them.
            configurationStateHolderProvider = DoubleCheck.provider(ConfigurationStateHolderFactory.create(configurationStateProvider = DoubleCheck.provider(ConfigurationStateFactory.create(configurationOptionsProvider = DoubleCheck.provider(ConfigurationOptionsFactory.create(messagingConfigurationProvider = MessagingConfigurationFactory.create(config)))))));
            // Depends on analyticsProvider from above; the raw cast drops its AnalyticsImpl type
            // argument before passing it in.
            eventTrackerProvider = DoubleCheck.provider(EventTrackerFactory.create((Provider) analyticsProvider));
            // profileHolderProvider, first assigned here, is among the most shared providers: the
            // state monitor, profile manager, background worker, sync scheduler, cloud message
            // handler, call API and activity observer all receive it.
            profileChatsSourceProvider = DoubleCheck.provider(ProfileChatsSourceFactory.create(profileHolderProvider = DoubleCheck.provider(ProfileHolderFactory.create(coroutineScopesProvider))));
            pushTokenHolderProvider = DoubleCheck.provider(PushTokenHolderFactory.create(pushPreferencesProvider = DoubleCheck.provider(PushPreferencesFactory.create(contextProvider))));
            // The monitor takes the holder and scopes assigned above, and the notifier is built on
            // top of that monitor.
            profileStateNotifierProvider = DoubleCheck.provider(ProfileStateNotifierFactory.create(profileStateMonitorProvider = ProfileStateMonitorFactory.create(profileHolderProvider, coroutineScopesProvider)));
            configurationFeaturesProvider = DoubleCheck.provider(ConfigurationFeaturesFactory.create(messagingConfigurationProvider));
            hostUrlConfigProvider = HostUrlConfigFactory.create(config);
            // The local alias deviceInfo feeds MessengerHosts on the next line, and
            // deviceInfoProvider is later passed to ProfileCreatorFactory, so both receive the
            // same device info provider.
            Provider deviceInfo = deviceInfoProvider = DoubleCheck.provider(DeviceInfoFactory.create(contextProvider));
            // The link parser and later the profile creator and profile manager all share this one
            // messengerHostsProvider.
            messagingLinkParserProvider = DoubleCheck.provider(MessagingLinkParserFactory.create(messengerHostsProvider = DoubleCheck.provider(MessengerHostsFactory.create(hostUrlConfigProvider, deviceInfo))));
            profileCreatorDependenciesProvider = DoubleCheck.provider(ProfileCreatorDependenciesFactory.create());
            // Not passed through to4.b: every get() constructs a new ProfileComponentBuilder bound
            // to selfRef, so each caller of get() receives a fresh builder.
            profileComponentBuilderProvider = new Provider<ProfileComponent.Builder>() {
                @Override
                public ProfileComponent.Builder get() {
                    return new ProfileComponentBuilder(selfRef);
                }
            };
            profilePreferencesProvider = DoubleCheck.provider(ProfilePreferencesFactory.create(contextProvider));
            Provider profileFiles = profileFilesProvider = DoubleCheck.provider(ProfileFilesFactory.create(contextProvider));
            // Takes eight providers assigned above, including the builder provider and
            // profileFiles; any of them moved below this line would reach the factory as null.
            profileCreatorProvider = DoubleCheck.provider(ProfileCreatorFactory.create(profileCreatorDependenciesProvider, profileComponentBuilderProvider, coroutineDispatchersProvider, coroutineScopesProvider, profilePreferencesProvider, deviceInfoProvider, profileFiles, messengerHostsProvider));
            // accountSourceProvider comes straight from the config and is assigned inline as the
            // logout controller's first argument.
            profileLogoutControllerProvider = DoubleCheck.provider(ProfileLogoutControllerFactory.create(accountSourceProvider = AccountSourceFactory.create(config), coroutineDispatchersProvider));
            configurationPreferencesProvider = DoubleCheck.provider(ConfigurationPreferencesFactory.create(contextProvider, messagingConfigurationProvider));
            Provider sdkComponentManager = sdkComponentManagerProvider = DoubleCheck.provider(SdkComponentManagerFactory.create(contextProvider, messagingConfigurationProvider));
            // ProfileManager joins the holder, creator, logout controller, hosts, configuration
            // preferences and component manager, so it must follow every one of those assignments.
            profileManagerProvider = DoubleCheck.provider(ProfileManagerFactory.create(coroutineScopesProvider, profileHolderProvider, profileCreatorProvider, profileLogoutControllerProvider, messengerHostsProvider, configurationPreferencesProvider, sdkComponentManager));
            profileBackgroundWorkerProvider = DoubleCheck.provider(ProfileBackgroundWorkerFactory.create(profileHolderProvider));
            profileSyncSchedulerProvider = DoubleCheck.provider(ProfileSyncSchedulerFactory.create(profileHolderProvider, coroutineDispatchersProvider));
            // The holder is created first and given to the observer; getNetworkStatusHolder
            // returns from the same holder provider.
            networkStatusObserverProvider = DoubleCheck.provider(NetworkStatusObserverFactory.create(networkStatusHolderProvider = DoubleCheck.provider(NetworkStatusHolderFactory.create())));
            messengerHostServiceNameProviderProvider = DoubleCheck.provider(MessengerHostServiceNameProviderFactory.create(contextProvider));
            // Same cast pattern as host analytics: the returned factory is stored as the provider
            // and also passed in its factory type to the host service connector.
            PackageManagerWrapperFactory packageManagerWrapperFactory = (PackageManagerWrapperFactory) (packageManagerWrapperProvider = PackageManagerWrapperFactory.create(contextProvider));
            hostServiceConnectorProvider = DoubleCheck.provider(HostServiceConnectorFactory.create((Provider) analyticsProvider, messengerHostServiceNameProviderProvider, packageManagerWrapperFactory));
            SdkPreferencesFactory sdkPreferencesFactory = (SdkPreferencesFactory) (sdkPreferencesProvider = SdkPreferencesFactory.create(contextProvider));
            // The processor factory gets the analytics provider, the uncached SdkPreferences
            // factory, the environment and the event tracker; createCloudMessageProcessor builds a
            // processor by hand from those same four sources in the same argument order.
            cloudMessageProcessorProvider = CloudMessageProcessorFactory.create((Provider) analyticsProvider, sdkPreferencesFactory, sdkEnvironmentProvider, eventTrackerProvider);
            Provider moshi = moshiProvider = DoubleCheck.provider(MoshiFactory.create());
            // Combines the processor, push token holder, scopes, profile holder and the moshi
            // provider assigned just above.
            cloudMessageHandlerProvider = DoubleCheck.provider(CloudMessageHandlerFactory.create(cloudMessageProcessorProvider, pushTokenHolderProvider, coroutineScopesProvider, profileHolderProvider, moshi));
            callStateHolderProvider = DoubleCheck.provider(CallStateHolderFactory.create());
            chatEventsSourceProvider = DoubleCheck.provider(ChatEventsSourceFactory.create());
            Provider chatEventsFilter = chatEventsFilterProvider = DoubleCheck.provider(ChatEventsFilterFactory.create());
            // The dispatcher is built from the events source and filter created on the two lines
            // above.
            chatEventsDispatcherProvider = DoubleCheck.provider(ChatEventsDispatcherFactory.create(chatEventsSourceProvider, chatEventsFilter));
            webLinksHandlerProvider = DoubleCheck.provider(WebLinksHandlerFactory.create(contextProvider, messagingConfigurationProvider));
            // The implementation provider is built first from holder, analytics and scopes, then
            // wrapped by QuasarCallApiFactory; getQuasarCallApi returns from the outer provider.
            quasarCallApiProvider = DoubleCheck.provider(QuasarCallApiFactory.create(quasarCallApiImplProvider = DoubleCheck.provider(QuasarCallApiImplFactory.create(profileHolderProvider, (Provider) analyticsProvider, coroutineScopesProvider))));
            Provider preferences = preferencesProvider = DoubleCheck.provider(PreferencesFactory.create(contextProvider));
            // Receives the main preferences provider assigned on the previous line, so the two
            // lines must keep this order.
            auxiliaryPreferencesProvider = DoubleCheck.provider(AuxiliaryPreferencesFactory.create(contextProvider, preferences));
            hostAppInfoProvider = HostAppInfoFactory.create(config);
            // Read inside out: executor config, then the background executor with the SDK
            // environment, then the task runner on top of it.
            backgroundTaskRunnerProvider = DoubleCheck.provider(BackgroundTaskRunnerFactory.create(backgroundExecutorProvider = DoubleCheck.provider(BackgroundExecutorFactory.create(executorConfigProvider = DoubleCheck.provider(ExecutorConfigFactory.create()), sdkEnvironmentProvider))));
            jsonSerializerProvider = DoubleCheck.provider(JsonSerializerFactory.create(moshiProvider));
            Provider experimentsWhiteList = experimentsWhiteListProvider = DoubleCheck.provider(ExperimentsWhiteListFactory.create(messagingConfigurationProvider));
            // Combines analytics with the experiments whitelist built from the messaging
            // configuration one line earlier.
            experimentsReporterProvider = DoubleCheck.provider(ExperimentsReporterFactory.create((Provider) analyticsProvider, experimentsWhiteList));
            initialOrganizationStrategyProvider = DoubleCheck.provider(InitialOrganizationStrategyFactory.create(sdkEnvironmentProvider));
            sdkPreferenceStoreProvider = DoubleCheck.provider(SdkPreferenceStoreFactory.create(contextProvider));
            cacheDirectoryProvider = DoubleCheck.provider(CacheDirectoryFactory.create(contextProvider));
            imageLoaderSettingsProvider = ImageLoaderSettingsFactory.create(config);
            // The cache provider provider comes directly from the config and is assigned inline
            // before the image manager factory receives it.
            imageManagerProvider = DoubleCheck.provider(ImageManagerFactory.create(imageManagerCacheProviderProvider = ImageManagerCacheProviderFactory.create(config)));
            // Not passed through to4.b; createCloudSync separately builds a new CloudSync from the
            // context without using this provider.
            cloudSyncProvider = CloudSyncFactory.create(contextProvider);
            hostUserInfoProvider = HostUserInfoFactory.create(config);
            fileAccessProvider = DoubleCheck.provider(FileAccessFactory.create(contextProvider));
            eventReporterProvider = DoubleCheck.provider(EventReporterFactory.create(eventTrackerProvider, (Provider) analyticsProvider));
            contextResourcesProvider = DoubleCheck.provider(ContextResourcesFactory.create(contextProvider));
            screenTrackerProvider = DoubleCheck.provider(ScreenTrackerFactory.create((Provider) analyticsProvider));
            appLifecycleTrackerProvider = DoubleCheck.provider(AppLifecycleTrackerFactory.create());
            sdkFeatureSettingsProvider = DoubleCheck.provider(SdkFeatureSettingsFactory.create(sdkEnvironmentProvider, (Provider) analyticsProvider));
            hostCallbacksProvider = HostCallbacksFactory.create(config);
            mediaStorageProvider = DoubleCheck.provider(MediaStorageFactory.create(contextProvider));
            messageReactionsReporterProvider = DoubleCheck.provider(MessageReactionsReporterFactory.create(analyticsReporterProvider));
            callsConfigurationProvider = CallsConfigurationFactory.create(config);
            callsListenerProvider = CallsListenerFactory.create(config);
            chatPreferencesProvider = DoubleCheck.provider(ChatPreferencesFactory.create(contextProvider, preferencesProvider));
            audioFocusHelperProvider = DoubleCheck.provider(AudioFocusHelperFactory.create(contextProvider));
            performanceReporterProvider = DoubleCheck.provider(PerformanceReporterFactory.create((Provider) analyticsProvider));
            supportServiceCheckerProvider = DoubleCheck.provider(SupportServiceCheckerFactory.create(messengerHostServiceNameProviderProvider));
            idGeneratorProvider = DoubleCheck.provider(IdGeneratorFactory.create());
            hostActivityLauncherProvider = HostActivityLauncherFactory.create(config);
            hostUrlHandlerProvider = HostUrlHandlerFactory.create(config);
            downloadTrackerProvider = DoubleCheck.provider(DownloadTrackerFactory.create());
            // The VideoComponent.Builder provider is created inline as the argument, and its get()
            // returns a new VideoComponentBuilder bound to selfRef on every call.
            videoPlayerControllerProvider = DoubleCheck.provider(VideoPlayerControllerFactory.create(videoComponentBuilderProvider = new Provider<VideoComponent.Builder>() {
                @Override
                public VideoComponent.Builder get() {
                    return new VideoComponentBuilder(selfRef);
                }
            }));
            coroutineJobsProvider = DoubleCheck.provider(CoroutineJobsFactory.create(coroutineDispatchersProvider));
            requestIdGeneratorProvider = DoubleCheck.provider(RequestIdGeneratorFactory.create());
            // Uses the auxiliary preferences and analytics providers from above;
            // StartupTimingsProvider reads this field when it is constructed, which works because
            // initProviders finishes inside the constructor.
            appStartTrackerProvider = DoubleCheck.provider(AppStartTrackerFactory.create(contextProvider, auxiliaryPreferencesProvider, (Provider) analyticsProvider));
            profileActivityObserverProvider = DoubleCheck.provider(ProfileActivityObserverFactory.create(profileHolderProvider));
        }

        /**
         * Returns a new CloudSync on every call, built from the configured context and independent
         * of cloudSyncProvider.
         */
        private CloudSync createCloudSync() {
            return new CloudSync(SdkConfigContextFactory.provide(configuration));
        }

        /**
         * Builds a new processor per call: analytics and the event tracker come from the shared
         * providers, while SdkPreferences is newly created and the environment is read from the
         * configuration.
         */
        public CloudMessageProcessor createCloudMessageProcessor() {
            return new CloudMessageProcessor(analyticsProvider.get(), createSdkPreferences(), SdkEnvironmentFactory.provide(configuration), eventTrackerProvider.get());
        }

        @Override
        public ConfigurationStateHolder getConfigurationStateHolder() {
            return configurationStateHolderProvider.get();
        }

        /**
         * Returns from the shared analytics provider, the same one handed to trackers, reporters
         * and the call API in initProviders.
         */
        @Override
        public Analytics getAnalytics() {
            return analyticsProvider.get();
        }

        /**
         * Reads through MessagingConfigurationFactory.provide on the stored configuration rather
         * than from messagingConfigurationProvider.
         */
        @Override
        public MessagingConfiguration getMessagingConfiguration() {
            return MessagingConfigurationFactory.provide(configuration);
        }

        @Override
        public HostServiceConnector getHostServiceConnector() {
            return hostServiceConnectorProvider.get();
        }

        @Override
        public WebLinksHandler getWebLinksHandler() {
            return webLinksHandlerProvider.get();
        }

        @Override
        public QuasarCallApi getQuasarCallApi() {
            return quasarCallApiProvider.get();
        }

        /**
         * Reads the configuration directly instead of going through hostAppInfoProvider.
         */
        @Override
        public HostAppInfo getHostAppInfo() {
            return configuration.getHostAppInfo();
        }

        /**
         * Returns a new Clock on every call, so two calls never return the same instance.
         */
        @Override
        public Clock getClock() {
            return new Clock();
        }

        @Override
        public CoroutineDispatchers getCoroutineDispatchers() {
            return coroutineDispatchersProvider.get();
        }

        @Override
        public CoroutineScopes getCoroutineScopes() {
            return coroutineScopesProvider.get();
        }

        @Override
        public NetworkStatusHolder getNetworkStatusHolder() {
            return networkStatusHolderProvider.get();
        }

        @Override
        public CallStateHolder getCallStateHolder() {
            return callStateHolderProvider.get();
        }

        @Override
        public ProfileHolder getProfileHolder() {
            return profileHolderProvider.get();
        }

        /**
         * Each call creates a new builder bound to this component through selfRef.
         */
        @Override
        public AuthComponent.Builder authComponentBuilder() {
            return new AuthComponentBuilder(selfRef);
        }

        /**
         * Each call creates a new builder bound to this component, so every activity gets its own
         * builder.
         */
        @Override
        public SdkComponent.ActivityComponent.Builder activityComponentBuilder() {
            return new ActivityComponentBuilder(selfRef);
        }

        @Override
        public ProfileLogoutController getProfileLogoutController() {
            return profileLogoutControllerProvider.get();
        }

        @Override
        public ProfileManager getProfileManager() {
            return profileManagerProvider.get();
        }

        @Override
        public MessagingLinkParser getMessagingLinkParser() {
            return messagingLinkParserProvider.get();
        }

        /**
         * Built anew on each call from the current holder and dispatchers; nothing here keeps the
         * use case between calls.
         */
        @Override
        public CrossProfileUnreadCountUseCase getCrossProfileUnreadCountUseCase() {
            return new CrossProfileUnreadCountUseCase(profileHolderProvider.get(), coroutineDispatchersProvider.get());
        }

        /**
         * Built anew on each call like the previous use case, but it takes the profile chats
         * source instead of the profile holder.
         */
        @Override
        public CrossProfileChatUnreadCountUseCase getCrossProfileChatUnreadCountUseCase() {
            return new CrossProfileChatUnreadCountUseCase(profileChatsSourceProvider.get(), coroutineDispatchersProvider.get());
        }

        // The sign-in accessors the activity scope reads, on the fields that hold those things:
        // the account source, the SDK's environment, its preferences, the host's callbacks and
        // the host's analytics.
        static Provider<AccountSource> accountSource(SdkComponentImpl sdkComponent) {
            return sdkComponent.accountSourceProvider;
        }

        static Provider<SdkEnvironment> authEnvironment(SdkComponentImpl sdkComponent) {
            return sdkComponent.sdkEnvironmentProvider;
        }

        static Provider<SharedPreferences> accountSettings(SdkComponentImpl sdkComponent) {
            return sdkComponent.preferencesProvider;
        }

        static Provider<HostCallbacks> authActivityDependency(SdkComponentImpl sdkComponent) {
            return sdkComponent.hostCallbacksProvider;
        }

        static Provider<HostAnalytics> authAnalytics(SdkComponentImpl sdkComponent) {
            return sdkComponent.hostAnalyticsProvider;
        }

        /*
         * What the chat scope reads from the SDK: the fields that hold it under another name; the
         * rest have no field yet (their pieces wait in pending/) and give null.
         */
        static Provider getContext(SdkComponentImpl component) { return component.contextProvider; }
        static Provider getDispatchers(SdkComponentImpl component) { return component.coroutineDispatchersProvider; }
        static Provider getImageManager(SdkComponentImpl component) { return component.imageManagerProvider; }
        static Provider getReporter(SdkComponentImpl component) { return component.analyticsReporterProvider; }
        static Provider getBotRequestConfig(SdkComponentImpl component) { return null; }
        static Provider getBrowserOpener(SdkComponentImpl component) { return null; }
        static Provider getDeeplinkHandler(SdkComponentImpl component) { return null; }
        static Provider getDndSettingsOpener(SdkComponentImpl component) { return null; }
        static Provider getExperimentConfig(SdkComponentImpl component) { return null; }
        static Provider getLinkOpener(SdkComponentImpl component) { return null; }
        static Provider getReactionsConfig(SdkComponentImpl component) { return null; }
        static Provider getSchemeHandler(SdkComponentImpl component) { return null; }
        static Provider getSystemServices(SdkComponentImpl component) { return null; }
        // The timeline scope's (null: nothing in the build holds one).
        static Provider getFeaturesProvider(SdkComponentImpl component) { return null; }
        static Provider getMessagePreviewFormatterProvider(SdkComponentImpl component) { return null; }
        static Provider getEmojiProvider(SdkComponentImpl component) { return null; }
        static Provider getPerformanceTrackerProvider(SdkComponentImpl component) { return null; }
        static Provider getTimelineConfigProvider(SdkComponentImpl component) { return null; }
        // The message menu's: its settings have no field yet; the piece's chat status source is the SDK's coroutine scopes.
        static Provider getMessageMenuSettingsProvider(SdkComponentImpl component) { return null; }
        static Provider getChatStatusSourceProvider(SdkComponentImpl component) { return component.coroutineScopesProvider; }

        /*
         * What the profile scope reads from the SDK under its own names: the fields that hold it;
         * the SDK config as given; the rest have no field yet (their pieces wait in pending/) and give null.
         */
        static Provider analyticsProvider(SdkComponentImpl component) { return component.analyticsProvider; }
        static Provider backgroundLooperProvider(SdkComponentImpl component) { return component.logicLooperProvider; }
        static Provider contextProvider(SdkComponentImpl component) { return component.contextProvider; }
        static Provider dispatchersProvider(SdkComponentImpl component) { return component.coroutineDispatchersProvider; }
        static Provider fileCacheProvider(SdkComponentImpl component) { return component.cacheDirectoryProvider; }
        static Provider packageManagerProvider(SdkComponentImpl component) { return component.packageManagerWrapperProvider; }
        static Provider performanceLoggerProvider(SdkComponentImpl component) { return component.performanceReporterProvider; }
        static Provider resourcesProvider(SdkComponentImpl component) { return component.contextResourcesProvider; }
        static Provider sdkConfigProvider(SdkComponentImpl component) { return InstanceFactory.create(component.configuration); }
        static Provider sharedPreferencesProvider(SdkComponentImpl component) { return component.preferencesProvider; }
        static Provider uriHandlerProvider(SdkComponentImpl component) { return component.hostUrlHandlerProvider; }
        static Provider contentResolverProvider(SdkComponentImpl component) { return null; }
        static Provider displayMetricsProvider(SdkComponentImpl component) { return null; }
        static Provider intentLauncherProvider(SdkComponentImpl component) { return null; }
        static Provider notificationManagerProvider(SdkComponentImpl component) { return null; }
        static Provider readyListenerProvider(SdkComponentImpl component) { return null; }
        static Provider startupMetricsProvider(SdkComponentImpl component) { return null; }
        static Provider startupTimerProvider(SdkComponentImpl component) { return null; }
        static CoroutinesModule coroutinesModule(SdkComponentImpl component) { return new CoroutinesModule(component.coroutineDispatchersProvider.get(), component.coroutineScopesProvider.get()); }

        /*
         * The same under the names of the profile pieces' other part (.4); the rest give null.
         */
        static Provider analytics(SdkComponentImpl component) { return component.analyticsProvider; }
        static Provider applicationScope(SdkComponentImpl component) { return component.coroutineScopesProvider; }
        static Provider context(SdkComponentImpl component) { return component.contextProvider; }
        static Provider dispatchers(SdkComponentImpl component) { return component.coroutineDispatchersProvider; }
        static Provider logicLooper(SdkComponentImpl component) { return component.logicLooperProvider; }
        static Provider applicationConfig(SdkComponentImpl component) { return InstanceFactory.create(component.configuration); }
        static Provider authTokenStore(SdkComponentImpl component) { return null; }
        static Provider cleanupPolicy(SdkComponentImpl component) { return null; }
        static Provider experimentsApi(SdkComponentImpl component) { return null; }
        static Provider experimentsSource(SdkComponentImpl component) { return null; }
        static Provider featureConfig(SdkComponentImpl component) { return null; }
        static Provider httpClient(SdkComponentImpl component) { return null; }
        static Provider imageCacheConfig(SdkComponentImpl component) { return null; }
        static Provider imageHandlerConfig(SdkComponentImpl component) { return null; }
        static Provider linkRouter(SdkComponentImpl component) { return null; }
        static Provider mediaConfig(SdkComponentImpl component) { return null; }
        static Provider messengerFeatures(SdkComponentImpl component) { return null; }
        static Provider messengerIdentity(SdkComponentImpl component) { return null; }
        static Provider onboardingPreferences(SdkComponentImpl component) { return null; }
        static Provider passportApi(SdkComponentImpl component) { return null; }
        static Provider accountSwitcher(SdkComponentImpl component) { return null; }
        static Provider passportIntegration(SdkComponentImpl component) { return null; }
        static Provider storageRoot(SdkComponentImpl component) { return null; }
        static Provider timeProvider(SdkComponentImpl component) { return null; }

        /*
         * The same under the names of MessagingSdk.java: its base module is the context the SDK
         * was given; its dispatcher provider has no field yet (null).
         */
        static Context baseSdkModule(SdkComponentImpl component) { return component.contextProvider.get(); }
        static Provider looperProvider(SdkComponentImpl component) { return component.logicLooperProvider; }
        static Provider analyticsReporterProvider(SdkComponentImpl component) { return component.analyticsReporterProvider; }
        static Provider dispatcherProvider(SdkComponentImpl component) { return null; }
        // Read by the authorized scope (.18, MessagingSdk.8): the fields that hold these, else null.
        static Provider appContextProvider(SdkComponentImpl component) { return component.contextProvider; }
        static Provider databaseProvider(SdkComponentImpl component) { return null; }
        static Provider executorProvider(SdkComponentImpl component) { return component.backgroundExecutorProvider; }
        static Provider featuresProvider(SdkComponentImpl component) { return component.configurationFeaturesProvider; }
        static Provider getAnalyticsReporterProvider(SdkComponentImpl component) { return component.analyticsReporterProvider; }
        static Provider getAppContextProvider(SdkComponentImpl component) { return component.contextProvider; }
        static SdkConfig getConfiguration(SdkComponentImpl component) { return component.configuration; }
        static Provider getCoroutineDispatchersProvider(SdkComponentImpl component) { return component.coroutineDispatchersProvider; }
        static Provider getCoroutineScopeProvider(SdkComponentImpl component) { return component.coroutineScopesProvider; }
        static Provider getDownloaderProvider(SdkComponentImpl component) { return null; }
        static Provider getErrorReporterProvider(SdkComponentImpl component) { return null; }
        static Provider getExperimentConfigProvider(SdkComponentImpl component) { return null; }
        static Provider getFileStorageProvider(SdkComponentImpl component) { return null; }
        static Provider getLooperProvider(SdkComponentImpl component) { return component.logicLooperProvider; }
        static Provider getMoshiProvider(SdkComponentImpl component) { return component.moshiProvider; }
        static Provider getOrganizationSettingsProvider(SdkComponentImpl component) { return null; }
        static Object getPushHandler(SdkComponentImpl component) { return component.cloudMessageHandlerProvider.get(); }
        static SdkConfig getSdkConfiguration(SdkComponentImpl component) { return component.configuration; }
        static Provider getTimeSourceProvider(SdkComponentImpl component) { return null; }
        static Provider historyStorageProvider(SdkComponentImpl component) { return null; }
        static Provider hostsProvider(SdkComponentImpl component) { return component.messengerHostsProvider; }
        static Provider logicHandlerProvider(SdkComponentImpl component) { return null; }
        static Provider logicThreadProvider(SdkComponentImpl component) { return component.logicLooperProvider; }
        static Provider mainHandlerProvider(SdkComponentImpl component) { return null; }
        static Provider networkClientProvider(SdkComponentImpl component) { return null; }
        static Provider preferencesProvider(SdkComponentImpl component) { return component.preferencesProvider; }

        /** A push payload parser per call (the authorized scope's cloud message processor takes one). */
        unnamed.PushPayloadParser createPushPayloadParser() {
            return new unnamed.PushPayloadParser();
        }
        // Read by the profile's auth scope (.17's AuthComponent).
        static Provider getAccountStoreProvider(SdkComponentImpl component) { return null; }
        static Provider getAnalyticsReporter(SdkComponentImpl component) { return component.analyticsReporterProvider; }
        static Provider getEnvironmentProvider(SdkComponentImpl component) { return null; }
        static Provider getExperimentsProvider(SdkComponentImpl component) { return null; }
        static Provider getLooper(SdkComponentImpl component) { return component.logicLooperProvider; }
        static Provider getMoshi(SdkComponentImpl component) { return component.moshiProvider; }
        static Provider getPreferenceStore(SdkComponentImpl component) { return component.sdkPreferenceStoreProvider; }
        static Provider getRequestExecutor(SdkComponentImpl component) { return null; }
        static Provider getSharedPreferences(SdkComponentImpl component) { return component.preferencesProvider; }
        static Provider getStorageProvider(SdkComponentImpl component) { return null; }
        /*
         * What the settings, chat info, contact info and starred scopes read from the SDK under their
         * own names: the fields that hold it; the rest have no field yet (their pieces wait in pending/) and give null.
         */
        static Provider applicationContextProvider(SdkComponentImpl component) { return component.contextProvider; }
        static Provider callsConfigurationProvider(SdkComponentImpl component) { return component.callsConfigurationProvider; }
        static Provider configurationProvider(SdkComponentImpl component) { return component.messagingConfigurationProvider; }
        static Provider messagingConfigurationProvider(SdkComponentImpl component) { return component.messagingConfigurationProvider; }
        static Provider sdkConfigurationProvider(SdkComponentImpl component) { return InstanceFactory.create(component.configuration); }
        static Provider environmentProvider(SdkComponentImpl component) { return component.sdkEnvironmentProvider; }
        static Provider imageManagerProvider(SdkComponentImpl component) { return component.imageManagerProvider; }
        static Provider accountProvider(SdkComponentImpl component) { return null; }
        static Provider avatarImageLoaderProvider(SdkComponentImpl component) { return null; }
        static Provider debugPanelProvider(SdkComponentImpl component) { return null; }
        static Provider experimentConfigProvider(SdkComponentImpl component) { return null; }
        static Provider feedbackConfigProvider(SdkComponentImpl component) { return null; }
        static Provider settingsActionsProvider(SdkComponentImpl component) { return null; }
        // Read by the activity scope (.10): no field holds these.
        static Provider getLinkSettingsProvider(SdkComponentImpl component) { return null; }
        static Provider getCallsFacadeProvider(SdkComponentImpl component) { return null; }
        static Provider getNavigationConfigProvider(SdkComponentImpl component) { return null; }
        static Provider getNavigationLoggerProvider(SdkComponentImpl component) { return null; }
        static Provider getActionsConfigProvider(SdkComponentImpl component) { return null; }
        static Provider getChatSyncProvider(SdkComponentImpl component) { return null; }
        // accessors: users
        static Provider getDispatcherProvider(SdkComponentImpl component) { return component.coroutineDispatchersProvider; }
        static Provider getSyncFactoryProvider(SdkComponentImpl component) { return null; }
        static Provider getUserStatusProvider(SdkComponentImpl component) { return null; }
        static Provider getMessengerClientProvider(SdkComponentImpl component) { return null; }
        static Provider getSyncStatusProvider(SdkComponentImpl component) { return null; }
        static Provider getChatListProvider(SdkComponentImpl component) { return null; }
        // accessors: create (read by the chat creation scopes: the field that holds it)
        static Provider mediaStorageProvider(SdkComponentImpl component) { return component.mediaStorageProvider; }
        // What the search, status, edit-chat, user picker and participants screens read from the SDK (null: nothing in the
        // build holds one).
        static Provider getSdkHolder(SdkComponentImpl component) { return null; }
        static Provider getMessengerSettings(SdkComponentImpl component) { return null; }
        static Provider getContactsStorage(SdkComponentImpl component) { return null; }
        static Provider getBusinessAccess(SdkComponentImpl component) { return null; }
        // accessors: calls (null: nothing in the build holds an intent sender, a call session manager or a core module)
        static Provider getIntentSenderProvider(SdkComponentImpl component) { return null; }
        static Provider getCallSessionManagerProvider(SdkComponentImpl component) { return null; }
        static Object getCoreModule(SdkComponentImpl component) { return null; }
    }

    /**
     * Holds only a reference to the parent component; the constructor stores it and assigns
     * nothing else.
     */
    private static final class VideoComponentImpl implements VideoComponent {
        private final VideoComponentImpl selfRef = this;
        private final SdkComponentImpl sdkComponent;

        private VideoComponentImpl(SdkComponentImpl sdkComponent) {
            this.sdkComponent = sdkComponent;
        }
    }

    /**
     * An activity-scoped component that joins one activity with the parent's analytics and app
     * start tracker providers to produce a StartupTimingsReporter.
     */
    private static final class StartupTimingsProvider implements SdkComponent.ActivityComponent {
        private Provider<androidx.appcompat.app.AppCompatActivity> activityProvider;
        private Provider<StartupTimingsReporter> reporterProvider;
        private final StartupTimingsProvider selfRef = this;
        private final SdkComponentImpl sdkComponent;

        /**
         * The parent must already be fully constructed, since initialize reads its provider fields
         * and passes their current values on.
         */
        private StartupTimingsProvider(SdkComponentImpl sdkComponent, androidx.appcompat.app.AppCompatActivity activity) {
            this.sdkComponent = sdkComponent;
            initialize(activity);
        }

        private void initialize(androidx.appcompat.app.AppCompatActivity activity) {
            // The activity becomes an Provider through ul7.a; the parent's analyticsProvider and
            // appStartTrackerProvider are private, yet reachable because both classes are nested
            // in the same outer class.
            reporterProvider = DoubleCheck.provider(StartupTimingsReporterFactory.create(activityProvider = InstanceFactory.create(activity), sdkComponent.analyticsProvider, sdkComponent.appStartTrackerProvider));
        }

        /**
         * Returns from the reporter provider set up in initialize, so the reporter always works
         * with the activity given to the constructor.
         */
        @Override
        public StartupTimingsReporter getStartupTimings() {
            return reporterProvider.get();
        }
    }

    /**
     * Implements AuthComponent; selfRef points at this instance, like the self references of the
     * other components.
     */
    private static final class ProgressComponent implements AuthComponent {
        private final ProgressComponent selfRef = this;
        private Provider<Activity> activityProvider;
        private Provider<ProgressUi> progressUiProvider;

        private ProgressComponent(Activity activity) {
            activityProvider = InstanceFactory.create(activity);
        }
    }

    /*
     * Declares hand-wired dependency-injection components for the messaging SDK. Each component is
     * built from Provider objects that hand out their dependency on get(). The
     * activity-scope component takes one Activity and two Bundles and wraps each in a provider. It
     * combines them with providers borrowed from the enclosing SdkComponentImpl through its static
     * accessors (authEnvironment, accountSource, accountSettings, authActivityDependency,
     * authAnalytics) to build the AuthorizedActivityBrick, its only output. The profile-scope
     * component keeps one provider field per dependency type across chats, search, notifications,
     * contacts, calls, storage, polls and accounts. Construction order matters: the parent reference
     * must be stored before any wiring, and a provider that feeds a factory must exist before that
     * factory is called.
     */
    /**
     * Represents one activity-bound scope. Each instance captures a single Activity plus its two
     * Bundles at construction and never replaces them. A component built for one activity
     * therefore keeps handing that same activity and state to everything it wires. Everything
     * account- or auth-related is borrowed from the parent SDK scope instead of being built here.
     */
    private static final class AuthorizedActivityComponentImpl implements com.yandex.messaging.ui.auth.AuthorizedActivityComponent, AuthComponent {
        /**
         * Filled in as a side effect of the nested assignment in initialize and then passed again
         * to the brick factory. The ProgressUi factory and the brick factory therefore receive the
         * very same activity provider object.
         */
        private Provider<Activity> activityProvider;
        /**
         * Built from the activity provider. It reaches the outside world only as the first
         * argument to the brick factory and is not exposed on its own.
         */
        private Provider<ProgressUi> progressUiProvider;
        /**
         * Depends only on the parent's auth environment, not on the activity. Its inputs are
         * therefore the same for every activity component built from one SdkComponentImpl.
         */
        private Provider<AuthUiDelegate> authUiDelegateProvider;
        /**
         * Intermediate provider that exists so the autologin chooser can receive it. The brick
         * factory takes the autologin chooser, not this helper directly.
         */
        private Provider<AccountChooserHelper> accountChooserHelperProvider;
        /**
         * Built from the account source and the helper provider above, so it can be created only
         * after accountChooserHelperProvider has been set.
         */
        private Provider<AutologinAccountChooser> autologinAccountChooserProvider;
        /**
         * bundleProvider and extraBundleProvider share the type Provider<Bundle>. Only
         * their position in the brick factory call tells them apart. Swapping them there would
         * still compile and silently exchange the two bundles.
         */
        private Provider<Bundle> bundleProvider;
        private Provider<Bundle> extraBundleProvider;
        /**
         * Holds the brick provider after it passes through DoubleCheck.provider.
         * authorizedActivityBrick() reads only this field.
         */
        private Provider<AuthorizedActivityBrick> authorizedActivityBrickProvider;
        private final AuthorizedActivityComponentImpl authorizedActivityComponentImpl = this;
        /**
         * Parent scope through which every shared dependency is reached. It is final and assigned
         * once in the constructor, so all providers wired here draw from the same SDK component
         * for this component's whole life.
         */
        private final SdkComponentImpl sdkComponentImpl;

        /**
         * Stores the parent first and only then calls initialize, because initialize passes
         * sdkComponentImpl to the static accessors. With the two statements reversed, those
         * accessors would receive null, since an unassigned field starts as null.
         */
        private AuthorizedActivityComponentImpl(SdkComponentImpl sdkComponentImpl, Activity activity, Bundle bundle, Bundle extraBundle) {
            this.sdkComponentImpl = sdkComponentImpl;
            initialize(activity, bundle, extraBundle);
        }

        // Wires the providers of this activity scope to the ones of the SDK scope.
        private void initialize(Activity activity, Bundle bundle, Bundle extraBundle) {
            // The inner assignment runs first, so activityProvider already holds the wrapped
            // activity when ProgressUiFactory.create receives that same object. The result is kept
            // in the field because the brick factory needs the activity provider again later.
            progressUiProvider = ProgressUiFactory.create(activityProvider = InstanceFactory.create(activity));
            // Reads the auth environment through the parent's static accessor. The same accessor
            // is called again for the account helper and for the brick, so all three take whatever
            // the parent hands out on each call.
            authUiDelegateProvider = AuthUiDelegateFactory.create(SdkComponentImpl.authEnvironment(sdkComponentImpl));
            // The account helper combines the parent's account source, account settings and auth
            // environment. This statement must run before the next one, because the autologin
            // chooser takes the provider stored here.
            accountChooserHelperProvider = AccountChooserHelperFactory.create(SdkComponentImpl.accountSource(sdkComponentImpl), SdkComponentImpl.accountSettings(sdkComponentImpl), SdkComponentImpl.authEnvironment(sdkComponentImpl));
            // Uses accountChooserHelperProvider from the previous statement. If the two statements
            // were swapped, the factory would be handed the field while it is still null.
            autologinAccountChooserProvider = AutologinAccountChooserFactory.create(SdkComponentImpl.accountSource(sdkComponentImpl), accountChooserHelperProvider);
            // Wraps the first Bundle argument of the constructor. It reaches the brick factory as
            // its eighth argument.
            bundleProvider = InstanceFactory.create(bundle);
            // Wraps the second Bundle argument. It is passed last to the brick factory, right
            // after bundleProvider, making nine arguments in all.
            extraBundleProvider = InstanceFactory.create(extraBundle);
            // Built last because it consumes every provider created above plus three parent
            // accessors, in the factory's fixed order. That order is: progress UI, activity, auth
            // UI delegate, auth activity dependency, auth environment, autologin chooser, auth
            // analytics, bundle, extra bundle. Only this provider passes through
            // DoubleCheck.provider; the others are used exactly as their factories returned
            // them.
            authorizedActivityBrickProvider = DoubleCheck.provider(AuthorizedActivityBrickFactory.create(progressUiProvider, activityProvider, authUiDelegateProvider, SdkComponentImpl.authActivityDependency(sdkComponentImpl), SdkComponentImpl.authEnvironment(sdkComponentImpl), autologinAccountChooserProvider, SdkComponentImpl.authAnalytics(sdkComponentImpl), bundleProvider, extraBundleProvider));
        }

        /**
         * Fulfils the AuthorizedActivityComponent contract by delegating to the brick provider.
         * The field is always set by this point, because the constructor runs initialize before
         * the object can reach any caller.
         */
        @Override
        public AuthorizedActivityBrick authorizedActivityBrick() {
            return authorizedActivityBrickProvider.get();
        }
    }

    private static final class ProfileComponentBuilder implements ProfileComponent.Builder {
        private String profileId;
        private File profilePath;
        private final SdkComponentImpl sdkComponentImpl;

        private ProfileComponentBuilder(SdkComponentImpl sdkComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
        }

        @Override
        public ProfileComponent build() {
            // The id is checked before the path, and construction starts only when both have been
            // set.
            Preconditions.checkBuilderRequirement(profileId, String.class);
            Preconditions.checkBuilderRequirement(profilePath, File.class);
            return new ProfileComponentImpl(sdkComponentImpl, new ProfileModule(), new ReporterModule(), profileId, profilePath);
        }

        @Override
        public ProfileComponentBuilder withId(String profileId) {
            // The builder keeps the last id set, so a second profileId call replaces the first
            // before build.
            this.profileId = Preconditions.checkNotNull(profileId);
            return this;
        }

        @Override
        public ProfileComponentBuilder withPath(File file) {
            // The File is stored as given; this builder does not check whether it exists or
            // whether it is a directory.
            profilePath = Preconditions.checkNotNull(file);
            return this;
        }
    }

    /**
     * Profile-scope component that holds one Provider field per dependency. The fields
     * span chat data, search, notifications, contacts, experiments, calls and meetings, media,
     * polls, translation, storage and accounts. None of the fields is final. Consumers obtain each
     * object by calling get() on the matching provider rather than reading a stored value.
     *
     * The provider fields and accessors of the pieces .2-.5 stand here, wired by .3's setup phases
     * (the core is .4's initialize, the features .5's initializeProviders) with the ProfileModule
     * and ReporterModule that the builder hands in. The environment is the module's, read from the
     * settings preferences where the host's resolver's choice is kept. The builders of the other
     * scopes are not available (null) here.
     */
    private static final class ProfileComponentImpl implements ProfileComponent {
        private Provider<ChatScopeBridge> chatScopeBridgeProvider;
        /**
         * Written with its full package because the type has no import. The other fully qualified
         * field types in this class are written that way for the same reason.
         */
        private Provider<com.yandex.messaging.internal.authorized.ChatScopeHolder> chatScopeHolderProvider;
        private Provider<MediaMessageLoader> mediaMessageLoaderProvider;
        private Provider<GetChatNameUseCase> getChatNameUseCaseProvider;
        private Provider<EmployeeInfoRepository> employeeInfoRepositoryProvider;
        private Provider<YaDiskSpaceErrorInteractor> yaDiskSpaceErrorInteractorProvider;
        private Provider<StorageUsageMonitor> storageUsageMonitorProvider;
        private Provider<StickersStorage> stickersStorageProvider;
        private Provider<ChatDisplayNameFormatter> chatDisplayNameFormatterProvider;
        private Provider<GetEmployeeInfoUseCase> getEmployeeInfoUseCaseProvider;
        /**
         * PendingMessageQueue and PendingMessagesStorage are different types with separate
         * providers, so one cannot be handed where the other is expected.
         */
        private Provider<com.yandex.messaging.internal.pending.PendingMessageQueue> pendingMessageQueueProvider;
        private Provider<StorageCleaner> storageCleanerProvider;
        private Provider<StickerPacksController> stickerPacksControllerProvider;
        private Provider<GetChatDisplayDataUseCase> getChatDisplayDataUseCaseProvider;
        private Provider<GetDiskInfoUseCase> getDiskInfoUseCaseProvider;
        private Provider<MessageSendScheduler> messageSendSchedulerProvider;
        private Provider<SyncScheduler> syncSchedulerProvider;
        private Provider<ChatPermissionsChecker> chatPermissionsCheckerProvider;
        private Provider<GetUserDisplayDataUseCase> getUserDisplayDataUseCaseProvider;
        private Provider<CurrentAuthUidProvider> currentAuthUidProviderProvider;
        private Provider<com.yandex.messaging.internal.pending.PendingMessagesStorage> pendingMessagesStorageProvider;
        private Provider<SyncManager> syncManagerProvider;
        private Provider<MessageMentionsParser> messageMentionsParserProvider;
        private Provider<GetChatIdUseCase> getChatIdUseCaseProvider;
        private Provider<GetSharingItemsUseCase> getSharingItemsUseCaseProvider;
        /**
         * MessengerCacheStorage, CacheReader and CacheObserver each have their own field. Code
         * that needs more than one of them takes each from its own provider.
         */
        private Provider<MessengerCacheStorage> messengerCacheStorageProvider;
        private Provider<SyncStateHolder> syncStateHolderProvider;
        private Provider<MentionsFormatter> mentionsFormatterProvider;
        private Provider<ChatAvatarResolver> chatAvatarResolverProvider;
        private Provider<GetChatSettingsUseCase> getChatSettingsUseCaseProvider;
        private Provider<CacheReader> cacheReaderProvider;
        private Provider<MessageHistoryLoader> messageHistoryLoaderProvider;
        private Provider<ChatRoleResolver> chatRoleResolverProvider;
        private Provider<CallStatusSource> callStatusSourceProvider;
        private Provider<UpdateChatSettingsUseCase> updateChatSettingsUseCaseProvider;
        private Provider<OutgoingMessagesObserver> outgoingMessagesObserverProvider;
        private Provider<EditHistoryStorage> editHistoryStorageProvider;
        private Provider<PermissionRequestsTracker> permissionRequestsTrackerProvider;
        private Provider<CallStatusInteractor> callStatusInteractorProvider;
        /**
         * First of four SharedPreferences providers: search, notification, experiments and the
         * unqualified sharedPreferencesProvider. All four share one type, so only the field name
         * tells which preferences instance a consumer gets. Wiring the wrong one would still
         * compile.
         */
        private Provider<SharedPreferences> searchSharedPreferencesProvider;
        private Provider<CacheObserver> cacheObserverProvider;
        private Provider<AppStateObserver> appStateObserverProvider;
        private Provider<ContextPermissionStateReader> contextPermissionStateReaderProvider;
        private Provider<OngoingMeetingInteractor> ongoingMeetingInteractorProvider;
        private Provider<com.yandex.messaging.internal.search.GlobalSearchController> globalSearchControllerProvider;
        private Provider<ChatsCache> chatsCacheProvider;
        private Provider<FeatureFlags> featureFlagsProvider;
        private Provider<MessengerInitLogger> messengerInitLoggerProvider;
        private Provider<BusinessSearchApi> businessSearchApiProvider;
        /**
         * Supplies the nested Factory type rather than the recent-items store itself, so get()
         * yields a GlobalSearchRecentItemsStore.Factory.
         */
        private Provider<GlobalSearchRecentItemsStore.Factory> globalSearchRecentItemsStoreFactoryProvider;
        private Provider<ChatsRepository> chatsRepositoryProvider;
        private Provider<AttachmentsUploader> attachmentsUploaderProvider;
        private Provider<HiddenNamespacesController> hiddenNamespacesControllerProvider;
        private Provider<ResolveBusinessItemUseCase> resolveBusinessItemUseCaseProvider;
        /**
         * The recent-search repository, the add-to-recents use case and the recent-results use
         * case each sit behind a separate provider. They are obtained one by one rather than
         * through a shared holder.
         */
        private Provider<com.yandex.messaging.internal.search.RecentSearchItemsRepository> recentSearchItemsRepositoryProvider;
        private Provider<ChatInfoRepository> chatInfoRepositoryProvider;
        private Provider<ReactionsController> reactionsControllerProvider;
        private Provider<NoPhoneNamespacesController> noPhoneNamespacesControllerProvider;
        private Provider<BusinessSearchUseCase> businessSearchUseCaseProvider;
        private Provider<AddGlobalSearchItemToRecents> addGlobalSearchItemToRecentsProvider;
        private Provider<ChatMembersRepository> chatMembersRepositoryProvider;
        private Provider<StatusesController> statusesControllerProvider;
        private Provider<NamespacesConfig> namespacesConfigProvider;
        private Provider<GetUserGapsUseCase> getUserGapsUseCaseProvider;
        private Provider<GetRecentGlobalSearchResults> getRecentGlobalSearchResultsProvider;
        private Provider<ContactsStorage> contactsStorageProvider;
        private Provider<ImageCacheConfig> imageCacheConfigProvider;
        private Provider<PollPendingVotesRepository> pollPendingVotesRepositoryProvider;
        private Provider<GetPersonalGuidUseCase> getPersonalGuidUseCaseProvider;
        private Provider<ActionsExecutor> actionsExecutorProvider;
        private Provider<ContactsReader> contactsReaderProvider;
        private Provider<MediaLoader> mediaLoaderProvider;
        private Provider<PollsController> pollsControllerProvider;
        private Provider<ChatTypeChecker> chatTypeCheckerProvider;
        private Provider<ActionsDispatcher> actionsDispatcherProvider;
        private Provider<UserProfileCache> userProfileCacheProvider;
        /**
         * localeTagProvider and the later profileIdProvider both provide String. Like the
         * SharedPreferences fields, they can be told apart only by their names.
         */
        private Provider<String> localeTagProvider;
        private Provider<PollResultsCache> pollResultsCacheProvider;
        private Provider<HasCellularCallUseCase> hasCellularCallUseCaseProvider;
        private Provider<com.yandex.messaging.internal.authorized.notifications.NotificationsInitializer> notificationsInitializerProvider;
        private Provider<com.yandex.messaging.internal.authorized.notifications.NotificationsController> notificationsControllerProvider;
        private Provider<MediaUrlBuilder> mediaUrlBuilderProvider;
        private Provider<com.yandex.messaging.internal.authorized.notifications.NotificationsDataSource> notificationsDataSourceProvider;
        private Provider<ContactsSyncController> contactsSyncControllerProvider;
        /**
         * Second SharedPreferences provider. Like the search, experiments and unqualified ones, it
         * is distinguished from them by its field name alone.
         */
        private Provider<SharedPreferences> notificationSharedPreferencesProvider;
        private Provider<MessengerImageUriHandler> messengerImageUriHandlerProvider;
        private Provider<NotificationIconLoader> notificationIconLoaderProvider;
        private Provider<GetContactListCursorUseCase> getContactListCursorUseCaseProvider;
        private Provider<NotificationChannelHelper> notificationChannelHelperProvider;
        private Provider<ImageManager> imageManagerProvider;
        private Provider<NotificationMessagesFormatter> notificationMessagesFormatterProvider;
        private Provider<GetLocalContactListUseCase> getLocalContactListUseCaseProvider;
        private Provider<NotificationCategoriesStore> notificationCategoriesStoreProvider;
        private Provider<ImageLoaderConfig> imageLoaderConfigProvider;
        private Provider<ChatNotificationSettings> chatNotificationSettingsProvider;
        private Provider<MessengerReadyLogger> messengerReadyLoggerProvider;
        private Provider<SoundSettings> soundSettingsProvider;
        private Provider<CoverImageLoader> coverImageLoaderProvider;
        private Provider<MessengerNotifications> messengerNotificationsProvider;
        private Provider<GetUserSuggestUseCase> getUserSuggestUseCaseProvider;
        private Provider<ExperimentsFetcher> experimentsFetcherProvider;
        private Provider<PreviewsCache> previewsCacheProvider;
        private Provider<NotificationsCleaner> notificationsCleanerProvider;
        private Provider<GetConnectionStatusUseCase> getConnectionStatusUseCaseProvider;
        private Provider<TestIdsStorage> testIdsStorageProvider;
        private Provider<RecentStickersStore> recentStickersStoreProvider;
        private Provider<NotificationsDisplayer> notificationsDisplayerProvider;
        private Provider<ClientIsConnectedUseCase> clientIsConnectedUseCaseProvider;
        /**
         * Third SharedPreferences provider, kept next to the other experiments-related fields
         * (fetcher, config, controller, test ids). Its type matches the other three preferences
         * providers.
         */
        private Provider<SharedPreferences> experimentsSharedPreferencesProvider;
        private Provider<SeenMarkersController> seenMarkersControllerProvider;
        private Provider<NotificationPermissionChecker> notificationPermissionCheckerProvider;
        private Provider<ConnectionStateObserver> connectionStateObserverProvider;
        private Provider<ExperimentsConfig> experimentsConfigProvider;
        private Provider<SeenMarkersStorage> seenMarkersStorageProvider;
        private Provider<BadgeCounter> badgeCounterProvider;
        private Provider<GetPersonalMentionsUseCase> getPersonalMentionsUseCaseProvider;
        private Provider<ExperimentsController> experimentsControllerProvider;
        /**
         * NetworkSession, ApiCallsFactory, AuthorizedApiCalls, AuthorizedSession and UserSession
         * each get their own provider. A consumer of one does not implicitly receive the others.
         */
        private Provider<com.yandex.messaging.internal.net.NetworkSession> networkSessionProvider;
        private Provider<ReplyActionHandler> replyActionHandlerProvider;
        private Provider<com.yandex.messaging.ui.chatlist.ChatListLoader> chatListLoaderProvider;
        private Provider<FormattingSettings> formattingSettingsProvider;
        private Provider<RetryManager> retryManagerProvider;
        private Provider<ChatMembersObserver> chatMembersObserverProvider;
        private Provider<GetUnreadCountUseCase> getUnreadCountUseCaseProvider;
        /**
         * Provides MarkwonProvider.Factory, a factory type. get() returns the factory object, not
         * a MarkwonProvider.
         */
        private Provider<com.yandex.messaging.markwon.MarkwonProvider.Factory> markwonProviderFactoryProvider;
        private Provider<com.yandex.messaging.internal.net.ApiCallsFactory> apiCallsFactoryProvider;
        private Provider<ChatMembersLoader> chatMembersLoaderProvider;
        private Provider<GetChatInfoUseCase> getChatInfoUseCaseProvider;
        /**
         * Typed StorageComponent despite the name; createChatMessageCountUseCase passes the value
         * from get() straight into GetChatMessageCountUseCase as its second argument.
         */
        private Provider<com.yandex.messaging.internal.storage.StorageComponent> storageProvider;
        private Provider<MarkwonFormattingController> markwonFormattingControllerProvider;
        private Provider<ApiRequestsLogger> apiRequestsLoggerProvider;
        private Provider<SearchIndexer> searchIndexerProvider;
        private Provider<GetPersonalOrganizationsUseCase> getPersonalOrganizationsUseCaseProvider;
        private Provider<TextFormatter> textFormatterProvider;
        private Provider<ChatActionsSender> chatActionsSenderProvider;
        private Provider<SuggestionsRepository> suggestionsRepositoryProvider;
        private Provider<IsOrganizationUpdateAvailableUseCase> isOrganizationUpdateAvailableUseCaseProvider;
        /**
         * Provides UserScope.Factory, not a UserScope. The same pattern holds for the
         * AudioPlayerScope, AuthScope, OnboardingScreens, MeetingNotifier and ChatScopes factory
         * fields, where get() yields the Factory object.
         */
        private Provider<com.yandex.messaging.internal.authorized.UserScope.Factory> userScopeFactoryProvider;
        private Provider<ThreadsController> threadsControllerProvider;
        /**
         * Declared with the raw Provider type, unlike every other field. get() on it
         * therefore returns Object, and any consumer must cast the result itself, with no
         * compile-time check of what it holds.
         */
        private Provider authorizedProvider;
        private Provider<MemberChangesSender> memberChangesSenderProvider;
        private Provider<UpdateOrganizationUseCase> updateOrganizationUseCaseProvider;
        /**
         * Provides an android.os.Handler. A Handler is bound to the Looper it was created with, so
         * work posted through the provided instance runs on that Looper's thread.
         */
        private Provider<Handler> handlerProvider;
        private Provider<OrganizationsRepository> organizationsRepositoryProvider;
        private Provider<com.yandex.messaging.internal.authorized.AuthorizedApiCalls> authorizedApiCallsProvider;
        private Provider<ChangeChatMemberErrorsObservable> changeChatMemberErrorsObservableProvider;
        private Provider<AudioPlayerConfig> audioPlayerConfigProvider;
        private Provider<com.yandex.messaging.internal.authorized.AuthorizedSession> authorizedSessionProvider;
        private Provider<OrganizationChangeReporter> organizationChangeReporterProvider;
        private Provider<BackendConfigLoader> backendConfigLoaderProvider;
        private Provider<CallsLogger> callsLoggerProvider;
        /**
         * The audio player scope factory and the AudioPlayer itself have separate providers.
         * Taking the player from audioPlayerProvider does not go through this factory field.
         */
        private Provider<com.yandex.messaging.audio.AudioPlayerScope.Factory> audioPlayerScopeFactoryProvider;
        /**
         * Second String provider, after localeTagProvider. Because the two share a type, they are
         * told apart only by name, and swapping them would compile.
         */
        private Provider<String> profileIdProvider;
        private Provider<CurrentOrganizationHolder> currentOrganizationHolderProvider;
        private Provider<BackendConfigBridge> backendConfigBridgeProvider;
        private Provider<VideoCallSettings> videoCallSettingsProvider;
        private Provider<com.yandex.messaging.audio.AudioPlayer> audioPlayerProvider;
        /**
         * Fourth SharedPreferences provider, the one without a qualifier in its name. It must not
         * be confused with the search, notification or experiments preferences, which share its
         * type.
         */
        private Provider<SharedPreferences> sharedPreferencesProvider;
        private Provider<com.yandex.messaging.internal.storage.StorageAccessor> storageAccessorProvider;
        private Provider<BackendConfigStorage> backendConfigStorageProvider;
        private Provider<CallsController> callsControllerProvider;
        private Provider<com.yandex.messaging.internal.view.timeline.overlay.TimelineOverlayController> timelineOverlayControllerProvider;
        private Provider<com.yandex.messaging.internal.auth.AuthScope.Factory> authScopeFactoryProvider;
        private Provider<ScreenTracker> screenTrackerProvider;
        private Provider<CallsFeatureConfig> callsFeatureConfigProvider;
        private Provider<com.yandex.messaging.internal.calls.logs.CallLogsUploader> callLogsUploaderProvider;
        private Provider<TranslationSettings> translationSettingsProvider;
        private Provider<MessengerEnvironment> messengerEnvironmentProvider;
        private Provider<OnboardingConfig> onboardingConfigProvider;
        private Provider<com.yandex.messaging.telemost.TelemostApi.Factory> telemostApiFactoryProvider;
        private Provider<MeetingStateObserver> meetingStateObserverProvider;
        private Provider<TranslationRepository> translationRepositoryProvider;
        /**
         * Same element type as the activity component's accountChooserHelperProvider, but a
         * separate field of this class. Setting one never sets the other.
         */
        private Provider<AccountChooserHelper> accountChooserHelperProvider;
        private Provider<com.yandex.messaging.ui.onboarding.OnboardingScreens.Factory> onboardingScreensFactoryProvider;
        private Provider<TelemostController> telemostControllerProvider;
        private Provider<MeetingsRepository> meetingsRepositoryProvider;
        private Provider<UrlPreviewLoader> urlPreviewLoaderProvider;
        /**
         * Same element type as the activity component's autologin chooser provider, yet an
         * independent field. The two components do not share it.
         */
        private Provider<AutologinAccountChooser> autologinAccountChooserProvider;
        private Provider<MessagingOnboardingStatusProvider> messagingOnboardingStatusProviderProvider;
        private Provider<CrossAppOnlineChecker> crossAppOnlineCheckerProvider;
        private Provider<com.yandex.messaging.internal.authorized.notifications.CallNotificationsController> callNotificationsControllerProvider;
        private Provider<MessageTextSpanner> messageTextSpannerProvider;
        private Provider<PassportAccountsSource> passportAccountsSourceProvider;
        private Provider<ChatOpenTracker> chatOpenTrackerProvider;
        private Provider<MuteCallInfoUseCase> muteCallInfoUseCaseProvider;
        private Provider<TelemostController.Config> telemostControllerConfigProvider;
        private Provider<TranslatorApi> translatorApiProvider;
        private Provider<PassportAccountsObserver> passportAccountsObserverProvider;
        private Provider<com.yandex.messaging.analytics.msgsent.MessageSentReporter> messageSentReporterProvider;
        private Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;
        private Provider<MeetingNotifier.Factory> meetingNotifierFactoryProvider;
        private Provider<GetChatTranslationUseCase> getChatTranslationUseCaseProvider;
        private Provider<ProfileRemovalChecker> profileRemovalCheckerProvider;
        private Provider<Actions> actionsProvider;
        private Provider<UserInfoCache> userInfoCacheProvider;
        private Provider<PendingStarsStorage> pendingStarsStorageProvider;
        private Provider<SpannableMessageObservable> spannableMessageObservableProvider;
        /**
         * Holds the auth token holder separately from AuthorizationObservable and
         * AuthScope.Factory. Each of these auth-related types is obtained from its own provider.
         */
        private Provider<com.yandex.messaging.internal.auth.AuthTokenHolder> authTokenHolderProvider;
        private Provider<com.yandex.messaging.links.LinkHandler> linkHandlerProvider;
        private Provider<com.yandex.messaging.internal.avatar.AvatarDrawables.Builder> avatarDrawablesBuilderProvider;
        private Provider<StarredMessagesController> starredMessagesControllerProvider;
        private Provider<GetUrlPreviewUseCase> getUrlPreviewUseCaseProvider;
        private Provider<com.yandex.messaging.internal.authorized.UserSession> userSessionProvider;
        private Provider<TimelineOpenLogger> timelineOpenLoggerProvider;
        private Provider<com.yandex.messaging.internal.avatar.AvatarsRepository> avatarsRepositoryProvider;
        private Provider<StarredMessagesSync> starredMessagesSyncProvider;
        private Provider<MessengerAvatarLoader> messengerAvatarLoaderProvider;
        private Provider<AccountStateTracker> accountStateTrackerProvider;
        private Provider<GetPersonalInfoUseCase> getPersonalInfoUseCaseProvider;
        private Provider<ChatInfoObserver> chatInfoObserverProvider;
        private Provider<MessageActionsHandler> messageActionsHandlerProvider;
        private Provider<AvatarImageLoader> avatarImageLoaderProvider;
        /**
         * UserLifecycle, UserSession and UserScope.Factory have distinct providers. A component
         * consumer needing all three calls get() on each.
         */
        private Provider<com.yandex.messaging.internal.authorized.UserLifecycle> userLifecycleProvider;
        private Provider<AuthorizationObservable> authorizationObservableProvider;
        private Provider<ChatErrorsReporter> chatErrorsReporterProvider;
        private Provider<MessageRepliesLoader> messageRepliesLoaderProvider;
        private Provider<GetTranslationStatusesUseCase> getTranslationStatusesUseCaseProvider;
        /**
         * Provides a java.io.File. A File object only names a path, so holding one does not
         * establish that the directory exists or is writable.
         */
        private Provider<File> cacheDirectoryProvider;
        private Provider<ProcessCloudMessageUseCase> processCloudMessageUseCaseProvider;
        private Provider<GetChatInfoWithErrorUseCase> getChatInfoWithErrorUseCaseProvider;
        private Provider<VoteRequestsSender> voteRequestsSenderProvider;
        private Provider<com.yandex.messaging.internal.MessageInfoLoader> messageInfoLoaderProvider;
        /**
         * DatabaseFactory, AppDatabase and DatabaseMigrator each sit behind their own provider.
         * Asking for the database does not by itself go through this factory field.
         */
        private Provider<DatabaseFactory> databaseFactoryProvider;
        private Provider<CloudMessageParser> cloudMessageParserProvider;
        private Provider<FileDownloader> fileDownloaderProvider;
        private Provider<VoteResultsObserver> voteResultsObserverProvider;
        private Provider<com.yandex.messaging.internal.MessageDataCache> messageDataCacheProvider;
        private Provider<com.yandex.messaging.internal.storage.AppDatabase> appDatabaseProvider;
        private Provider<PushTokenRegistrar> pushTokenRegistrarProvider;
        private Provider<FileProgressObservable> fileProgressObservableProvider;
        private Provider<VotingPolicy> votingPolicyProvider;
        private Provider<GetMessageInfoFlowUseCase> getMessageInfoFlowUseCaseProvider;
        private Provider<DatabaseMigrator> databaseMigratorProvider;
        private Provider<MessageNotificationFormatter> messageNotificationFormatterProvider;
        private Provider<FileUploadManager> fileUploadManagerProvider;
        /**
         * VotingManager, VotingPolicy, MultiAppCallVoting, VoteRequestsSender and
         * VoteResultsObserver are separate providers. The voting pieces are assembled by whoever
         * calls get() on each.
         */
        private Provider<VotingManager> votingManagerProvider;
        private Provider<MetadataInteractor> metadataInteractorProvider;
        private Provider<com.yandex.messaging.internal.authorized.chat.ChatScopes.Factory> chatScopesFactoryProvider;
        private Provider<UnreadCounter> unreadCounterProvider;
        private Provider<MediaMessageFactory> mediaMessageFactoryProvider;
        private Provider<MultiAppCallVoting> multiAppCallVotingProvider;
        /**
         * Last provider field of the profile component. Like the others, it is declared without an
         * initializer and starts as null until assigned.
         */
        private Provider<GetMiniappUrlUseCase> getMiniappUrlUseCaseProvider;
        /**
         * None of these provider fields has an initializer, so each is null until the
         * constructor's setup phases assign it. Both the access methods and the create methods
         * rely on construction having finished before they are called.
         */
        private Provider<AuthorizedScopeHolder> authorizedScopeHolderProvider;
        private Provider<PushTokenUploader> pushTokenUploaderProvider;
        private Provider<ConfigFeature> configFeatureProvider;
        private Provider<ProfileWorkScheduler> profileWorkSchedulerProvider;
        private Provider<ChatDraftStorage> chatDraftStorageProvider;
        private Provider<PendingQueue> pendingQueueProvider;
        private Provider<ViewStateStore> viewStateStoreProvider;
        private Provider<ImageLoaderFactory> imageLoaderFactoryProvider;
        private Provider<StatusFeature> statusFeatureProvider;
        private Provider<CurrentAuthUidProvider> currentAuthUidProvider;
        private Provider<PendingMessages> pendingMessagesProvider;
        private Provider<NotificationsGate> notificationsGateProvider;
        private Provider<SyncStateObserver> syncStateObserverProvider;
        private Provider<MessageBuilder> messageBuilderProvider;
        private Provider<RestrictionsSource> restrictionsSourceProvider;
        private Provider<TimelineKeeper> timelineKeeperProvider;
        /**
         * This is a shared Dispatcher provider. It is separate from createDispatcher, which builds
         * another Dispatcher through DispatcherModule each time it is called.
         */
        private Provider<Dispatcher> dispatcherProvider;
        private Provider<CallsFacade> callsFacadeProvider;
        private Provider<OutgoingMessageQueue> outgoingMessageQueueProvider;
        private Provider<OrganizationsCache> organizationsCacheProvider;
        private Provider<AccountObserver> accountObserverProvider;
        private Provider<SearchController> searchControllerProvider;
        private Provider<CacheWarmer> cacheWarmerProvider;
        private Provider<FilePathResolver> filePathResolverProvider;
        private Provider<SuggestController> suggestControllerProvider;
        private Provider<GlobalSearchRecentItemsStore.Factory> recentItemsStoreFactoryProvider;
        private Provider<CacheOwnerCredentials> cacheOwnerCredentialsProvider;
        private Provider<BackgroundTasks> backgroundTasksProvider;
        private Provider<SearchRepository> searchRepositoryProvider;
        private Provider<QueryRunner> queryRunnerProvider;
        private Provider<ChatMembersCache> chatMembersCacheProvider;
        private Provider<SyncTaskRunner> syncTaskRunnerProvider;
        private Provider<TypingController> typingControllerProvider;
        private Provider<BoolFeature> boolFeatureProvider;
        private Provider<MarkwonConfig.Factory> markwonConfigFactoryProvider;
        private Provider<AuthStateSource> authStateSourceProvider;
        private Provider<VoiceRecorder> voiceRecorderProvider;
        private Provider<UserIdChecker> userIdCheckerProvider;
        /**
         * The only provider declared without a type argument. Callers of
         * accessRawDependencyProvider must cast whatever get() returns to the type they expect.
         */
        private Provider rawDependencyProvider;
        private Provider<AudioSession> audioSessionProvider;
        private Provider<QuoteFormatter> quoteFormatterProvider;
        private Provider<ForwardHelper> forwardHelperProvider;
        private Provider<SettingsSyncer> settingsSyncerProvider;
        private Provider<PrivacySettings> privacySettingsProvider;
        private Provider<AuthorizedApi> authorizedApiProvider;
        private Provider<AvatarRepository> avatarRepositoryProvider;
        /**
         * Passed lazily into createMainThreadScheduler and read through
         * accessActionsSchedulerProvider. The scheduler built there does not resolve
         * ActionsScheduler until it first needs it.
         */
        private Provider<ActionsScheduler> actionsSchedulerProvider;
        private Provider<AvatarCache> avatarCacheProvider;
        private Provider<DisplayUserObservable> displayUserObservableProvider;
        private Provider<PresenceReporter> presenceReporterProvider;
        /**
         * createStorageReader calls get() on this provider each time, so every new StorageReader
         * wraps the StorageAccess that this provider returns at that moment.
         */
        private Provider<StorageAccess> storageAccessProvider;
        /**
         * This is the provider form of StorageReader. accessStorageReader goes the other way and
         * builds a new StorageReader through createStorageReader on every call.
         */
        private Provider<StorageReader> storageReaderProvider;
        private Provider<OnlineTracker> onlineTrackerProvider;
        private Provider<RemoteConfigLoader> remoteConfigLoaderProvider;
        private Provider<OnlineStatusReporter> onlineStatusReporterProvider;
        private Provider<SendBotRequestUseCase> sendBotRequestUseCaseProvider;
        /**
         * Every field below is a provider rather than an instance, so consumers receive something
         * to call get() on later; many of them are assigned inside the argument list of another
         * factory call in initialize, not on a line of their own.
         */
        private Provider<ChatScopeBridge> chatScopeBridge;
        private Provider<com.yandex.messaging.internal.authorized.AuthorizedLifecycle> authorizedLifecycleProvider;
        private Provider<YaDiskSpaceErrorInteractor> yaDiskSpaceErrorInteractor;
        private Provider<AuthCredentials> authCredentialsProvider;
        private Provider<com.yandex.messaging.internal.pending.PendingAttachmentUploader> pendingAttachmentUploader;
        private Provider<ProfileRemover> profileRemoverProvider;
        private Provider<SendQueueState> sendQueueStateProvider;
        private Provider<ProfileDirectories> profileDirectoriesProvider;
        private Provider<com.yandex.messaging.internal.pending.PendingMessagesManager> pendingMessagesManager;
        private Provider<SyncManager> syncManager;
        private Provider<MessengerCacheStorage> messengerCacheStorage;
        private Provider<AuthorizedAccessWatcher> authorizedAccessWatcherProvider;
        private Provider<MediaUriResolver> mediaUriResolverProvider;
        private Provider<CacheChangeNotifier> cacheChangeNotifierProvider;
        private Provider<EnvironmentConfig> environmentConfigProvider;
        private Provider<CacheObserver> cacheObserver;
        private Provider<AvatarImageHandler> avatarImageHandlerProvider;
        private Provider<CacheObserverApi> cacheObserverApiProvider;
        private Provider<FileImageHandler> fileImageHandlerProvider;
        private Provider<AuthorizedComponentAccess> authorizedComponentAccessProvider;
        private Provider<AssetImageHandler> assetImageHandlerProvider;
        private Provider<ChatListCache> chatListCacheProvider;
        private Provider<ResourceImageHandler> resourceImageHandlerProvider;
        private Provider<ChatListReader> chatListReaderProvider;
        private Provider<ThumbnailImageHandler> thumbnailImageHandlerProvider;
        private Provider<ContactsStorage> contactsStorage;
        private Provider<ImageHandlersSet> imageHandlersSetProvider;
        private Provider<FileCacheManager> fileCacheManagerProvider;
        private Provider<ImageNetworkFetcher> imageNetworkFetcherProvider;
        private Provider<MessageDraftsStore> messageDraftsStoreProvider;
        /**
         * Provider of a plain String, distinct from profileIdProvider; it comes from
         * ImageCachePathFactory, which is given only the context.
         */
        private Provider<String> imageCachePathProvider;
        private Provider<com.yandex.messaging.internal.authorized.notifications.NotificationChannelsConfig> notificationChannelsProvider;
        private Provider<ImageLoaderClient> imageLoaderClientProvider;
        /**
         * One of three SharedPreferences providers here. This one comes from
         * ProfilePreferencesFactory with the logic looper and the profile id, and it feeds
         * notification channels, test ids, local messages and sync, so swapping it for another
         * changes which preferences those read.
         */
        private Provider<SharedPreferences> sharedPreferences;
        private Provider<MessengerImageUriHandler> messengerImageUriHandler;
        private Provider<GetContactListCursorUseCase> getContactListCursorUseCase;
        private Provider<NotificationChannelHelper> notificationChannelHelper;
        private Provider<ImageManager> imageManager;
        private Provider<ChatNotificationsController> chatNotificationsControllerProvider;
        private Provider<ImageManagerAdapter> imageManagerAdapterProvider;
        private Provider<UnreadCountStore> unreadCountStoreProvider;
        private Provider<FileStorageConfig> fileStorageConfigProvider;
        private Provider<ExperimentsStorage> experimentsStorageProvider;
        private Provider<AvatarLoader> avatarLoaderProvider;
        private Provider<TestIdsStorage> testIdsStorage;
        private Provider<PresenceTracker> presenceTrackerProvider;
        /**
         * SharedPreferences from ExperimentsPreferencesFactory, built from the context alone, and
         * only handed to ExperimentsOverridesFactory.
         */
        private Provider<SharedPreferences> preferencesProvider;
        private Provider<SyncStateSource> syncStateSourceProvider;
        private Provider<ExperimentsOverrides> experimentsOverridesProvider;
        private Provider<ExperimentsController> experimentsController;
        private Provider<com.yandex.messaging.markwon.MarkwonPlugins.Factory> markwonProvider;
        private Provider<DownloadsRegistry> downloadsRegistryProvider;
        private Provider<MarkwonFormattingController> markwonFormattingController;
        private Provider<StatusesAdapterConfig> statusesAdapterConfigProvider;
        private Provider<com.yandex.messaging.sdk.AuthorizedComponent.Builder> authorizedComponentBuilderProvider;
        private Provider<TypingState> typingStateProvider;
        private Provider<Handler> handler;
        private Provider<StorageCleaner> storageCleaner;
        private Provider<ReactionsConfig> reactionsConfigProvider;
        private Provider<com.yandex.messaging.internal.authorized.ProfileScope> profileScopeProvider;
        private Provider<OrganizationChangeReporter> organizationChangeReporter;
        private Provider<ProfileSettings> profileSettingsProvider;
        /**
         * SharedPreferences built from the context and profileIdProvider; read by
         * MessengerEnvironment, AuthSession and ProfileSettings.
         */
        private Provider<SharedPreferences> settingsPreferences;
        private Provider<com.yandex.messaging.internal.storage.StorageFacade> storageFacadeProvider;
        private Provider<MessengerEnvironment> messengerEnvironment;
        private Provider<LocalMessagesManager> localMessagesManagerProvider;
        private Provider<AccountsSource> accountsSourceProvider;
        private Provider<com.yandex.messaging.sdk.OnboardingComponent.Builder> onboardingComponentBuilderProvider;
        private Provider<TelemostController> telemostController;
        private Provider<AutologinAccountChooser> autologinAccountChooser;
        private Provider<MessagingOnboardingStatusProvider> onboardingStatusProvider;
        private Provider<AccountSelector> accountSelectorProvider;
        private Provider<CurrentAccount> currentAccountProvider;
        private Provider<com.yandex.messaging.analytics.msgsent.MessageSentReporter> messageSentReporter;
        private Provider<UserInfoLoader.Factory> userInfoLoaderFactory;
        private Provider<GetChatTranslationUseCase> getChatTranslationUseCase;
        private Provider<AuthStateStore> authStateStoreProvider;
        private Provider<Actions> actions;
        private Provider<com.yandex.messaging.internal.auth.AuthSession> authSessionProvider;
        private Provider<com.yandex.messaging.links.LinkHandler> linksProvider;
        private Provider<com.yandex.messaging.internal.authorized.AuthorizedComponentHolder> authorizedComponentProvider;
        private Provider<TimelineOpenLogger> timelineOpenLogger;
        private Provider<ActionsRunner> actionsRunnerProvider;
        private Provider<GetPersonalInfoUseCase> getPersonalInfoUseCase;
        private Provider<com.yandex.messaging.internal.authorized.AuthorizedAccess> authorizedAccessProvider;
        private Provider<AuthorizationObservable> authorizationObservable;
        /**
         * Holds the File passed to initialize; persistent storage, experiments storage and the
         * storage cleaner all take it.
         */
        private Provider<File> fileProvider;
        private Provider<ProcessCloudMessageUseCase> processCloudMessageUseCase;
        private Provider<CacheDirectoryConfig> cacheDirectoryConfigProvider;
        private Provider<unnamed.CloudMessageHandler> cloudMessageHandlerProvider;
        private Provider<com.yandex.messaging.internal.storage.PersistentStorage> persistentStorageProvider;
        private Provider<CloudMessageDispatcher> cloudMessageDispatcherProvider;
        private Provider<GetMessageInfoFlowUseCase> getMessageInfoFlowUseCase;
        private Provider<StorageMigrator> storageMigratorProvider;
        private Provider<ActionsQueue> actionsQueueProvider;
        private Provider<SearchIndex> searchIndexProvider;
        private Provider<VotingManager> votingManager;
        private Provider<com.yandex.messaging.internal.authorized.chat.ChatComponent.Factory> chatComponentFactoryProvider;
        private Provider<ActionsRetrier> actionsRetrierProvider;
        private Provider<ChatScopeRegistry> chatScopeRegistryProvider;
        private Provider<ActionsCoordinator> actionsCoordinatorProvider;
        private Provider<ChatDisplayDataSource> chatDisplayDataSourceProvider;
        private Provider<StickersController> stickersControllerProvider;
        private Provider<ChatFeatureConfig> chatFeatureConfigProvider;
        private Provider<SettingsReader> settingsReaderProvider;
        private Provider<MessengerSettings> messengerSettingsProvider;
        private Provider<HandlerScheduler> handlerSchedulerProvider;
        private Provider<ChatCallStateObservable> chatCallStateObservableProvider;
        private Provider<CachedChatsReader> cachedChatsReaderProvider;
        private Provider<AccountStateHolder> accountStateHolderProvider;
        private Provider<ApiHostResolver> apiHostResolverProvider;
        private Provider<NamespaceSettings> namespaceSettingsProvider;
        private Provider<ConnectionMonitor> connectionMonitorProvider;
        private Provider<MeetingObserver> meetingObserverProvider;
        private Provider<ChatsObserver> chatsObserverProvider;
        private Provider<UserCache> userCacheProvider;
        private Provider<PeriodicTimer> periodicTimerProvider;
        private Provider<com.yandex.messaging.internal.authorized.notifications.NotificationsDispatcher> notificationsDispatcherProvider;
        private Provider<ConnectionHolder> connectionHolderProvider;
        private Provider<CallsFeatureToggle> callsFeatureToggleProvider;
        /**
         * One of two SharedPreferences providers kept on this component; the factories wired in
         * initializeProviders receive SdkComponentImpl.sharedPreferencesProvider instead of either
         * of them.
         */
        private Provider<SharedPreferences> profilePreferencesProvider;
        private Provider<NotificationSoundSource> notificationSoundSourceProvider;
        private Provider<NotificationSoundResolver> notificationSoundResolverProvider;
        private Provider<NotificationResources> notificationResourcesProvider;
        private Provider<NotificationVibrator> notificationVibratorProvider;
        private Provider<NotificationBadgeUpdater> notificationBadgeUpdaterProvider;
        /**
         * Second SharedPreferences provider, separate from profilePreferencesProvider;
         * initializeProviders neither assigns nor reads it.
         */
        private Provider<SharedPreferences> messengerPreferencesProvider;
        private Provider<ActiveCallObservable> activeCallObservableProvider;
        private Provider<com.yandex.messaging.internal.net.SocketConnection> socketConnectionProvider;
        private Provider<ReactionsCache> reactionsCacheProvider;
        private Provider<BackendFeatures> backendFeaturesProvider;
        private Provider<ErrorMessageMapper> errorMessageMapperProvider;
        private Provider<com.yandex.messaging.markwon.MarkdownFormatter.Factory> markdownFormatterFactoryProvider;
        private Provider<com.yandex.messaging.internal.net.ApiCallsPerformer> apiCallsPerformerProvider;
        private Provider<UserSuggestMapper> userSuggestMapperProvider;
        private Provider<RequestHeaders> requestHeadersProvider;
        private Provider<CacheCleanupTask> cacheCleanupTaskProvider;
        private Provider<ConfigRequests> configRequestsProvider;
        private Provider<UploadHeaders> uploadHeadersProvider;
        /**
         * Declared with the raw Provider type, so the ApiRequests provider is stored without a type
         * argument and ApiClientFactory.create receives it unchecked.
         */
        private Provider apiRequestsProvider;
        private Provider<com.yandex.messaging.internal.authorized.ApiClient> apiClientProvider;
        private Provider<BackendConfigRepository> backendConfigRepositoryProvider;
        private Provider<TypingFeature> typingFeatureProvider;
        /**
         * String provider that MessengerNotificationsFactory takes as input together with the
         * cache storage and channel helper providers: the profile's id.
         */
        private Provider<String> userIdProvider;
        private Provider<TypingStatus> typingStatusProvider;
        private Provider<ServerConfig> serverConfigProvider;
        private Provider<CellularCallDetector> cellularCallDetectorProvider;
        private Provider<LocalSettings> localSettingsProvider;
        private Provider<CallsConfig> callsConfigProvider;
        private Provider<com.yandex.messaging.internal.calls.logs.CallLogsCollector> callLogsCollectorProvider;
        /**
         * Assigned inside initializeProviders to an anonymous provider that builds a new
         * TelemostComponentBuilder each time get is called, and must be set before the Telemost
         * controller factory, which takes it as input.
         */
        private Provider<com.yandex.messaging.sdk.TelemostComponent.Builder> telemostComponentBuilderProvider;
        private Provider<AnalyticsSessionId> analyticsSessionIdProvider;
        private Provider<com.yandex.messaging.internal.authorized.notifications.NotificationsRemover> notificationsRemoverProvider;
        private Provider<ChatListReadiness> chatListReadinessProvider;
        private Provider<TelemostController.MeetingsObserver> meetingsObserverProvider;
        private Provider<ChatNavigator.Factory> chatNavigatorFactoryProvider;
        private Provider<AvatarRenderer> avatarRendererProvider;
        private Provider<StarsFeatureConfig> starsFeatureConfigProvider;
        private final ProfileComponentImpl selfComponent = this;
        private final SdkComponentImpl sdkComponent;
        private final String userId;
        private final File profilePath;
        private final MessengerEnvironment environment;
        /**
         * Kept because createDispatcher and createHandler pass it to DispatcherModule.provide and
         * HandlerModule.provide on every call, not only during setup.
         */
        private final ProfileModule profileModule;
        private final AuthorizationObservable authorization = new AuthorizationObservable();
        private final NotificationHandler notificationHandler = new NotificationHandler();

        /*
         * The third argument is one module under the pieces' several names (ProfileParams of .3,
         * ProfileDescriptor of .4, ReporterModule of .5, ProfileHelper of the builder): the
         * ReporterModule that the event reporter's factory reads.
         */
        private ProfileComponentImpl(SdkComponentImpl sdkComponent, ProfileModule profileModule, ReporterModule profileParams, String userId, File file) {
            this.sdkComponent = sdkComponent;
            this.profileModule = profileModule;
            this.userId = userId;
            this.profilePath = file;
            initializeCore(profileModule, profileParams, userId, file);
            // The host's environment (its resolver) is stored under the key the module reads it from.
            settingsPreferences.get().edit().putInt("environment", sdkComponent.configuration.getEnvironmentResolver().resolve(new ResolveContext(userId)).ordinal()).apply();
            this.environment = messengerEnvironment.get();
            initializeFeatures(profileModule, profileParams, userId, file);
            initializeSearch(profileModule, profileParams, userId, file);
        }

        // The setup phases the constructor names: the core is .4's initialize, the features .5's
        // initializeProviders; the search phase sets the search providers no piece's factory makes.
        private void initializeCore(ProfileModule module, ReporterModule profileParams, String userId, File file) {
            initialize(module, profileParams, userId, file);
        }

        private void initializeFeatures(ProfileModule module, ReporterModule profileParams, String userId, File file) {
            initializeProviders(module, profileParams, userId, file);
        }

        private void initializeSearch(ProfileModule module, ReporterModule profileParams, String userId, File file) {
            searchRepositoryProvider = DoubleCheck.provider(SearchRepository::new);
            searchControllerProvider = DoubleCheck.provider(SearchController::new);
            addGlobalSearchItemToRecentsProvider = DoubleCheck.provider(AddGlobalSearchItemToRecents::new);
            getRecentGlobalSearchResultsProvider = DoubleCheck.provider(GetRecentGlobalSearchResults::new);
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


        /**
         * Gets a Handler from createHandler on every call and hands it with profileModule to
         * DispatcherModule.provide. Repeated calls therefore repeat the whole Handler and
         * Dispatcher construction; this method keeps nothing between calls.
         */
        private Dispatcher createDispatcher() {
            return DispatcherModule.provide(profileModule, createHandler());
        }

        /**
         * Gets a new Handler from createHandler. actionsSchedulerProvider is wrapped with
         * DoubleCheck.lazy, so building the scheduler does not call get() on that provider;
         * resolution waits until the lazy wrapper is first used.
         */
        private MainThreadScheduler createMainThreadScheduler() {
            return MainThreadSchedulers.create(createHandler(), DoubleCheck.lazy(actionsSchedulerProvider));
        }

        /**
         * Delegates to createHandler. Every call resolves the SDK looper and asks
         * HandlerModule.provide for a Handler bound to it.
         */
        static Handler accessHandler(ProfileComponentImpl component) {
            return component.createHandler();
        }

        /**
         * Delegates to createDispatcher. Each call creates a new Handler on the SDK looper and
         * runs DispatcherModule.provide again.
         */
        static Dispatcher accessDispatcher(ProfileComponentImpl component) {
            return component.createDispatcher();
        }

        /*
         * Providers that initializeProviders assigns and reads and that no piece declares; raw, as
         * their factories' types differ.
         */
        private Provider scopeBridgeProvider, profileLifecycleProvider, userScopeProvider,
                avatarProvider, votingBroadcasterProvider,
                userDisplayDataProvider, remoteVotesStoreProvider, localVotesStoreProvider,
                avatarManagerProvider, textResourcesProvider,
                outgoingQueueProvider, onlineStatusReporterImplProvider, onlineStatusFeatureProvider,
                mediaCacheProvider, linkResolverProvider,
                eventReporterProvider, connectionPingerProvider, avatarLoaderConfigProvider,
                authManagerProvider;

        /**
         * Builds every provider this component owns in one pass, in dependency order, because each
         * factory create call receives the provider fields as they stand at that moment, so moving
         * an assignment below one of its consumers would hand that consumer a null. module feeds
         * the connection, online-status-reporter and handler-scheduler factories, reporterModule
         * feeds the event reporter factory, and the SdkComponentImpl accessors supply shared
         * inputs such as context, analytics, dispatchers, resources and the background looper.
         */
        private void initializeProviders(ProfileModule module, ReporterModule reporterModule, String userId, File file) {
            // This part and the accessors read these under a second name; initialize holds them.
            chatScopeBridgeProvider = chatScopeBridge;
            messengerCacheStorageProvider = messengerCacheStorage;
            messengerEnvironmentProvider = messengerEnvironment;
            imageManagerProvider = imageManager;
            actionsProvider = actions;
            timelineOpenLoggerProvider = timelineOpenLogger;
            authorizationObservableProvider = authorizationObservable;
            cacheObserverProvider = cacheObserver;
            contactsStorageProvider = contactsStorage;
            handlerProvider = handler;
            experimentsControllerProvider = experimentsController;
            notificationChannelHelperProvider = notificationChannelHelper;
            getPersonalInfoUseCaseProvider = getPersonalInfoUseCase;
            syncManagerProvider = syncManager;
            userIdProvider = profileIdProvider;
            // Nested assignments: the connection provider built from module is stored in
            // socketConnectionProvider and passed straight into RetryManagerFactory, and the
            // wrapped retry manager is kept both in its field and in the local retryManager for
            // the next statement. The retry factory also reads connectionMonitorProvider, which
            // this method never assigns, so it gets that field's value on entry.
            Provider retryManager = retryManagerProvider = DoubleCheck.provider(RetryManagerFactory.create(socketConnectionProvider = DoubleCheck.provider(ProfileModuleConnectionFactory.create(module, SdkComponentImpl.contextProvider(sdkComponent), authorizedScopeHolderProvider, SdkComponentImpl.analyticsProvider(sdkComponent))), connectionMonitorProvider, SdkComponentImpl.dispatchersProvider(sdkComponent)));
            // Left unwrapped by DoubleCheck.provider; the performer combines the connection monitor, the retry
            // manager held in the local and the connection holder, and it becomes an input of
            // configRequestsProvider two statements later. The (Provider) cast only widens the monitor
            // field to the raw type.
            apiCallsPerformerProvider = com.yandex.messaging.internal.net.ApiCallsPerformerFactory.create((Provider) connectionMonitorProvider, retryManager, connectionHolderProvider, SdkComponentImpl.analyticsProvider(sdkComponent), SdkComponentImpl.sdkConfigProvider(sdkComponent));
            // Must exist before configRequestsProvider here and uploadHeadersProvider much later,
            // since both factories take this same header provider.
            requestHeadersProvider = DoubleCheck.provider(RequestHeadersFactory.create(SdkComponentImpl.backgroundLooperProvider(sdkComponent)));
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
            ServerConfigFactory serverConfigFactory = (ServerConfigFactory) (serverConfigProvider = ServerConfigFactory.create(backendConfigBridgeProvider = DoubleCheck.provider(BackendConfigBridgeFactory.create(backendConfigRepositoryProvider = DoubleCheck.provider(BackendConfigRepositoryFactory.create(apiClientProvider = com.yandex.messaging.internal.authorized.ApiClientFactory.create(apiRequestsProvider = com.yandex.messaging.internal.authorized.ApiRequestsFactory.create(SdkComponentImpl.backgroundLooperProvider(sdkComponent),
                    configRequestsProvider, authorizedScopeHolderProvider)), SdkComponentImpl.contextProvider(sdkComponent), SdkComponentImpl.analyticsProvider(sdkComponent), SdkComponentImpl.resourcesProvider(sdkComponent), SdkComponentImpl.backgroundLooperProvider(sdkComponent), ConfigDefaultsFactory.create(), SystemClockFactory.create(), authorizedScopeHolderProvider, SdkComponentImpl.sdkConfigProvider(sdkComponent), apiHostResolverProvider)), profileLifecycleProvider)),
                    SdkComponentImpl.sharedPreferencesProvider(sdkComponent), messengerEnvironmentProvider));
            // CallsConfig receives the same object stored in serverConfigProvider through the
            // local cast, so both refer to one provider; userScopeProvider and
            // profileLifecycleProvider are read as they stand, not assigned here.
            callsConfigProvider = DoubleCheck.provider(CallsConfigFactory.create(userScopeProvider, profileLifecycleProvider, serverConfigFactory));
            telemostComponentBuilderProvider = new Provider<com.yandex.messaging.sdk.TelemostComponent.Builder>() {
                @Override
                public com.yandex.messaging.sdk.TelemostComponent.Builder get() {
                    return new TelemostComponentBuilder(ProfileComponentImpl.getSdkComponent(ProfileComponentImpl.this), ProfileComponentImpl.getProfileComponent(ProfileComponentImpl.this));
                }
            };
            // The controller receives the builder provider itself, so building a Telemost
            // component is deferred until the controller calls get; meetingObserverProvider and
            // meetingsObserverProvider further down both take this controller provider and must
            // stay below it.
            telemostControllerProvider = DoubleCheck.provider(com.yandex.messaging.telemost.TelemostControllerFactory.create(SdkComponentImpl.sharedPreferencesProvider(sdkComponent), telemostComponentBuilderProvider, messengerEnvironmentProvider));
            // Kept in a local as well as the field because the mute-info factory on the next line
            // takes it directly.
            Provider crossAppOnlineChecker = crossAppOnlineCheckerProvider = DoubleCheck.provider(CrossAppOnlineCheckerFactory.create(SdkComponentImpl.contextProvider(sdkComponent), authorizedScopeHolderProvider, messengerCacheStorageProvider, SdkComponentImpl.analyticsProvider(sdkComponent), SdkComponentImpl.packageManagerProvider(sdkComponent)));
            // Combines scopeBridgeProvider with the cross-app online checker from the local above
            // and the shared dispatchers.
            muteCallInfoUseCaseProvider = DoubleCheck.provider(MuteCallInfoUseCaseFactory.create(scopeBridgeProvider, crossAppOnlineChecker, SdkComponentImpl.dispatchersProvider(sdkComponent)));
            // Must precede userDisplayDataProvider and changeChatMemberErrorsObservableProvider,
            // which both take this use case as input.
            getUserInfoUseCaseProvider = DoubleCheck.provider(GetUserInfoUseCaseFactory.create(scopeBridgeProvider, appDatabaseProvider, SdkComponentImpl.dispatchersProvider(sdkComponent)));
            // Inside out: the avatar renderer is wrapped and stored, the loader config combines it
            // with display metrics and is stored unwrapped, and the avatar manager built on that
            // config is wrapped and stored.
            avatarManagerProvider = DoubleCheck.provider(com.yandex.messaging.internal.avatar.AvatarManagerFactory.create(avatarLoaderConfigProvider = com.yandex.messaging.internal.avatar.AvatarLoaderConfigFactory.create(avatarRendererProvider = DoubleCheck.provider(AvatarRendererFactory.create(SdkComponentImpl.contextProvider(sdkComponent))),
                    SdkComponentImpl.displayMetricsProvider(sdkComponent))));
            // Pairs the avatar manager just built with imageManagerProvider; both the user
            // display-data provider and the chat display-data source below take this avatar
            // provider, so it has to come first.
            avatarProvider = DoubleCheck.provider((Provider) AvatarProviderFactory.create(SdkComponentImpl.contextProvider(sdkComponent), avatarManagerProvider, imageManagerProvider));
            // Relies on getUserInfoUseCaseProvider assigned a few statements earlier.
            userDisplayDataProvider = DoubleCheck.provider(UserDisplayDataProviderFactory.create(SdkComponentImpl.contextProvider(sdkComponent), getUserInfoUseCaseProvider, getPersonalInfoUseCaseProvider, avatarProvider));
            // Built from chatScopeBridgeProvider and the cache storage, neither of which is
            // assigned in this method.
            getChatInfoWithErrorUseCaseProvider = DoubleCheck.provider(GetChatInfoWithErrorUseCaseFactory.create(chatScopeBridgeProvider, messengerCacheStorageProvider, SdkComponentImpl.dispatchersProvider(sdkComponent)));
            // Pinger built from the connection holder and scope holder, which this method reads
            // without assigning.
            connectionPingerProvider = DoubleCheck.provider(ConnectionPingerFactory.create(connectionHolderProvider, authorizedScopeHolderProvider));
            // Takes the SDK file cache and the background looper only, so it has no ordering
            // dependency inside this method.
            fileProgressObservableProvider = DoubleCheck.provider(com.yandex.messaging.internal.net.file.FileProgressObservableFactory.create(SdkComponentImpl.fileCacheProvider(sdkComponent), SdkComponentImpl.backgroundLooperProvider(sdkComponent)));
            // Depends only on the background looper, so its position in this sequence is free.
            outgoingQueueProvider = DoubleCheck.provider(OutgoingQueueFactory.create(SdkComponentImpl.backgroundLooperProvider(sdkComponent)));
            onlineStatusFeatureProvider = DoubleCheck.provider(OnlineStatusFeatureFactory.create(experimentsControllerProvider));
            // The reporter implementation is built first and kept in a local so the ProfileModule
            // factory on the next line can take it.
            Provider onlineStatusReporterImpl = onlineStatusReporterImplProvider = DoubleCheck.provider(OnlineStatusReporterImplFactory.create(SdkComponentImpl.analyticsProvider(sdkComponent), profileLifecycleProvider, SdkComponentImpl.dispatchersProvider(sdkComponent)));
            // The stored online status reporter is whatever module's factory yields from the
            // feature flag built from experimentsControllerProvider and the implementation above,
            // not the implementation itself.
            onlineStatusReporterProvider = DoubleCheck.provider(ProfileModuleOnlineStatusReporterFactory.create(module, onlineStatusFeatureProvider, onlineStatusReporterImpl));
            // Stickers storage is needed by the stickers controller on the next line and is also
            // exposed through getStickersStorageProvider.
            stickersStorageProvider = DoubleCheck.provider(StickersStorageFactory.create(appDatabaseProvider, SdkComponentImpl.contextProvider(sdkComponent)));
            stickersControllerProvider = DoubleCheck.provider(StickersControllerFactory.create(SdkComponentImpl.backgroundLooperProvider(sdkComponent), messengerCacheStorageProvider, stickersStorageProvider, scopeBridgeProvider));
            // Combines localSettingsProvider, which this method reads without assigning, with
            // experimentsControllerProvider.
            chatFeatureConfigProvider = DoubleCheck.provider(ChatFeatureConfigFactory.create(localSettingsProvider, experimentsControllerProvider));
            // Left unwrapped; it must precede messengerSettingsProvider, whose factory takes this
            // reader along with the same shared preferences.
            settingsReaderProvider = SettingsReaderFactory.create(SdkComponentImpl.sharedPreferencesProvider(sdkComponent));
            messengerSettingsProvider = DoubleCheck.provider(MessengerSettingsFactory.create(SdkComponentImpl.sharedPreferencesProvider(sdkComponent), settingsReaderProvider));
            // Built by module from handlerProvider and left unwrapped.
            handlerSchedulerProvider = ProfileModuleHandlerSchedulerFactory.create(module, handlerProvider);
            // Profile scope built from the dispatchers and the authorized scope holder.
            profileScopeProvider = DoubleCheck.provider(ProfileScopeFactory.create(SdkComponentImpl.dispatchersProvider(sdkComponent), authorizedScopeHolderProvider));
            // Left unwrapped and assigned before the init logger on the next line, which takes it
            // as input.
            contextPermissionStateReaderProvider = ContextPermissionStateReaderFactory.create(SdkComponentImpl.contextProvider(sdkComponent), SdkComponentImpl.analyticsProvider(sdkComponent));
            // The init logger gathers context, permission reader, authorization observable,
            // environment, startup timer, analytics, performance logger and onboarding status; of
            // these, only the permission reader is assigned in this method.
            messengerInitLoggerProvider = DoubleCheck.provider(MessengerInitLoggerFactory.create(SdkComponentImpl.contextProvider(sdkComponent), contextPermissionStateReaderProvider, authorizationObservableProvider, messengerEnvironmentProvider, SdkComponentImpl.startupTimerProvider(sdkComponent), SdkComponentImpl.analyticsProvider(sdkComponent), SdkComponentImpl.performanceLoggerProvider(sdkComponent), onboardingStatusProvider));
            // Left unwrapped; it is consumed by namespacesConfigProvider two statements below,
            // together with namespaceSettingsProvider read as it stands.
            hiddenNamespacesControllerProvider = HiddenNamespacesControllerFactory.create(SdkComponentImpl.backgroundLooperProvider(sdkComponent), messengerCacheStorageProvider, appDatabaseProvider, namespaceSettingsProvider);
            // The unwrapped factory result is stored in the field and also kept in a cast local so
            // the namespaces config factory can take it directly.
            NoPhoneNamespacesControllerFactory noPhoneNamespacesControllerFactory = (NoPhoneNamespacesControllerFactory) (noPhoneNamespacesControllerProvider = NoPhoneNamespacesControllerFactory.create(SdkComponentImpl.backgroundLooperProvider(sdkComponent), messengerCacheStorageProvider, appDatabaseProvider));
            // Relies on backendConfigRepositoryProvider from the long chain near the top of this
            // method, so that chain must stay above this line.
            namespacesConfigProvider = DoubleCheck.provider(NamespacesConfigFactory.create(backendConfigRepositoryProvider, hiddenNamespacesControllerProvider, authorizedScopeHolderProvider, noPhoneNamespacesControllerFactory));
            pollPendingVotesRepositoryProvider = DoubleCheck.provider(PollPendingVotesRepositoryFactory.create(appDatabaseProvider));
            // Depends on telemostControllerProvider, which is assigned earlier in this method.
            meetingObserverProvider = DoubleCheck.provider(MeetingObserverFactory.create(telemostControllerProvider, SdkComponentImpl.dispatchersProvider(sdkComponent)));
            // Gets its own fresh system clock instance instead of sharing one.
            periodicTimerProvider = DoubleCheck.provider(PeriodicTimerFactory.create(SystemClockFactory.create()));
            // Bound through a delegate: the controller and MessengerNotifications depend on each other.
            notificationsControllerProvider = new DelegateFactory<>();
            // Sound source comes before the resolver on the next line, which takes it as input.
            notificationSoundSourceProvider = NotificationSoundSourceFactory.create(SdkComponentImpl.contextProvider(sdkComponent));
            notificationSoundResolverProvider = NotificationSoundResolverFactory.create(SdkComponentImpl.contextProvider(sdkComponent), notificationSoundSourceProvider, SdkComponentImpl.dispatchersProvider(sdkComponent));
            // Notification resources are built only from the SDK config and are left unwrapped.
            notificationResourcesProvider = NotificationResourcesFactory.create(SdkComponentImpl.sdkConfigProvider(sdkComponent));
            // MessengerNotifications receives the es3 placeholder held in
            // notificationsControllerProvider, not a built controller, and is itself left
            // unwrapped.
            messengerNotificationsProvider = MessengerNotificationsFactory.create(SdkComponentImpl.contextProvider(sdkComponent), SdkComponentImpl.analyticsProvider(sdkComponent), messengerCacheStorageProvider, userIdProvider, notificationChannelHelperProvider, notificationsControllerProvider, notificationSoundResolverProvider, notificationResourcesProvider);
            notificationVibratorProvider = DoubleCheck.provider(NotificationVibratorFactory.create(SdkComponentImpl.contextProvider(sdkComponent)));
            notificationBadgeUpdaterProvider = NotificationBadgeUpdaterFactory.create(SdkComponentImpl.contextProvider(sdkComponent));
            notificationPermissionCheckerProvider = NotificationPermissionCheckerFactory.create(SdkComponentImpl.contextProvider(sdkComponent));
            // es3.a binds the wrapped controller to the placeholder already given to
            // MessengerNotifications; it must come after the notifications, vibrator, badge
            // updater and permission checker providers, because the controller factory takes all
            // of them.
            DelegateFactory.setDelegate(notificationsControllerProvider,
                    DoubleCheck.provider(com.yandex.messaging.internal.authorized.notifications.NotificationsControllerFactory.create(SdkComponentImpl.contextProvider(sdkComponent), authorizedScopeHolderProvider, messengerNotificationsProvider, notificationVibratorProvider, notificationBadgeUpdaterProvider,
                    SdkComponentImpl.analyticsProvider(sdkComponent), SdkComponentImpl.notificationManagerProvider(sdkComponent), notificationPermissionCheckerProvider)));
            // Shared later by both the call status interactor and the ongoing meeting interactor,
            // so it has to be assigned before them.
            activeCallObservableProvider = DoubleCheck.provider(ActiveCallObservableFactory.create(SdkComponentImpl.dispatchersProvider(sdkComponent)));
            // Created with no inputs, so its position in the sequence is free.
            reactionsCacheProvider = DoubleCheck.provider(ReactionsCacheFactory.create());
            // Error and suggest mappers take no inputs but must precede
            // changeChatMemberErrorsObservableProvider and resolveBusinessItemUseCaseProvider,
            // which consume them.
            errorMessageMapperProvider = DoubleCheck.provider(ErrorMessageMapperFactory.create());
            userSuggestMapperProvider = DoubleCheck.provider(UserSuggestMapperFactory.create());
            // Cleanup task combines the background looper, cache storage and shared preferences.
            cacheCleanupTaskProvider = DoubleCheck.provider(CacheCleanupTaskFactory.create(SdkComponentImpl.backgroundLooperProvider(sdkComponent), messengerCacheStorageProvider, SdkComponentImpl.sharedPreferencesProvider(sdkComponent)));
            // Reuses requestHeadersProvider built at the top of this method.
            uploadHeadersProvider = DoubleCheck.provider(UploadHeadersFactory.create(requestHeadersProvider, SdkComponentImpl.backgroundLooperProvider(sdkComponent), SdkComponentImpl.analyticsProvider(sdkComponent)));
            // Kept in a local for the next factory call and also read through
            // contactsReaderProvider by later factories and by getContactsReaderProvider.
            Provider contactsReader = contactsReaderProvider = DoubleCheck.provider(ContactsReaderFactory.create(SdkComponentImpl.dispatchersProvider(sdkComponent), SdkComponentImpl.contentResolverProvider(sdkComponent)));
            // Combines the user info use case, contacts reader, suggest mapper and error mapper,
            // all of which are assigned earlier in this method.
            changeChatMemberErrorsObservableProvider = DoubleCheck.provider(ChangeChatMemberErrorsObservableFactory.create(getUserInfoUseCaseProvider, contactsReader, userSuggestMapperProvider, errorMessageMapperProvider));
            typingFeatureProvider = DoubleCheck.provider(TypingFeatureFactory.create(experimentsControllerProvider));
            // Typing status reads the typing feature built on the line above, plus shared
            // preferences and analytics.
            typingStatusProvider = DoubleCheck.provider(TypingStatusFactory.create(SdkComponentImpl.sharedPreferencesProvider(sdkComponent), SdkComponentImpl.analyticsProvider(sdkComponent), typingFeatureProvider));
            // Must precede hasCellularCallUseCaseProvider, which takes this detector.
            cellularCallDetectorProvider = DoubleCheck.provider(CellularCallDetectorFactory.create(SdkComponentImpl.backgroundLooperProvider(sdkComponent), SdkComponentImpl.contextProvider(sdkComponent)));
            callLogsCollectorProvider = DoubleCheck.provider(CallLogsCollectorFactory.create());
            analyticsSessionIdProvider = DoubleCheck.provider(AnalyticsSessionIdFactory.create(SdkComponentImpl.analyticsProvider(sdkComponent)));
            // The uploader takes the logs collector and the analytics session id from the two
            // lines above.
            callLogsUploaderProvider = DoubleCheck.provider(CallLogsUploaderFactory.create(SdkComponentImpl.contextProvider(sdkComponent), callLogsCollectorProvider, analyticsSessionIdProvider));
            // Remover is built from context and notificationsDispatcherProvider, which this method
            // reads without assigning.
            notificationsRemoverProvider = DoubleCheck.provider(NotificationsRemoverFactory.create(SdkComponentImpl.contextProvider(sdkComponent), notificationsDispatcherProvider));
            // Second consumer of telemostControllerProvider; ongoingMeetingInteractorProvider
            // later takes this observer.
            meetingsObserverProvider = DoubleCheck.provider(com.yandex.messaging.telemost.TelemostMeetingsObserverFactory.create(telemostControllerProvider));
            chatNavigatorFactoryProvider = DoubleCheck.provider(ChatNavigatorFactoryModule.create());
            pendingStarsStorageProvider = DoubleCheck.provider(PendingStarsStorageFactory.create(SdkComponentImpl.dispatchersProvider(sdkComponent)));
            // Stars config derives from experimentsControllerProvider only.
            starsFeatureConfigProvider = DoubleCheck.provider(StarsFeatureConfigFactory.create(experimentsControllerProvider));
            mediaCacheProvider = DoubleCheck.provider(MediaCacheFactory.create(SdkComponentImpl.backgroundLooperProvider(sdkComponent)));
            // Link resolver built from context, intent launcher and URI handler.
            linkResolverProvider = DoubleCheck.provider(LinkResolverFactory.create(SdkComponentImpl.contextProvider(sdkComponent), SdkComponentImpl.intentLauncherProvider(sdkComponent), SdkComponentImpl.uriHandlerProvider(sdkComponent)));
            // Event reporter comes from reporterModule and the SDK config and is left unwrapped.
            eventReporterProvider = ReporterModuleEventReporterFactory.create(reporterModule, SdkComponentImpl.sdkConfigProvider(sdkComponent));
            // Local and remote vote stores each receive a separate
            // VotingSerializerFactory.create() result rather than a shared one.
            localVotesStoreProvider = LocalVotesStoreFactory.create(SdkComponentImpl.contextProvider(sdkComponent), VotingSerializerFactory.create());
            remoteVotesStoreProvider = RemoteVotesStoreFactory.create(SdkComponentImpl.contextProvider(sdkComponent), VotingSerializerFactory.create());
            // The broadcaster takes the remote store built just above and authManagerProvider,
            // read as it stands.
            votingBroadcasterProvider = DoubleCheck.provider(VotingBroadcasterFactory.create(SdkComponentImpl.dispatchersProvider(sdkComponent), remoteVotesStoreProvider, authManagerProvider));
            // Inside out: the voting manager combines a fresh clock, the local store, the
            // broadcaster and the scope holder, is stored in votingManagerProvider, and then feeds
            // the multi-app call voting provider.
            multiAppCallVotingProvider = DoubleCheck.provider(MultiAppCallVotingFactory.create(votingManagerProvider = DoubleCheck.provider(VotingManagerFactory.create(SystemClockFactory.create(), localVotesStoreProvider, votingBroadcasterProvider, authorizedScopeHolderProvider, SdkComponentImpl.dispatchersProvider(sdkComponent))), SdkComponentImpl.analyticsProvider(sdkComponent), SdkComponentImpl.dispatchersProvider(sdkComponent)));
            // Text resources come only from the SDK resources provider.
            textResourcesProvider = DoubleCheck.provider(TextResourcesFactory.create(SdkComponentImpl.resourcesProvider(sdkComponent)));
            // Left unwrapped and built before the chat display-data source, which takes it as
            // input.
            getChatNameUseCaseProvider = GetChatNameUseCaseFactory.create(chatScopeBridgeProvider, SdkComponentImpl.dispatchersProvider(sdkComponent));
            // Combines the chat name use case above with the avatar provider built earlier.
            chatDisplayDataSourceProvider = DoubleCheck.provider(ChatDisplayDataSourceFactory.create(SdkComponentImpl.contextProvider(sdkComponent), getChatNameUseCaseProvider, avatarProvider));
            getChatDisplayDataUseCaseProvider = DoubleCheck.provider(GetChatDisplayDataUseCaseFactory.create(SdkComponentImpl.dispatchersProvider(sdkComponent), chatDisplayDataSourceProvider));
            // Wraps userDisplayDataProvider from earlier in this method with the dispatchers.
            getUserDisplayDataUseCaseProvider = DoubleCheck.provider(GetUserDisplayDataUseCaseFactory.create(SdkComponentImpl.dispatchersProvider(sdkComponent), userDisplayDataProvider));
            getChatIdUseCaseProvider = DoubleCheck.provider(GetChatIdUseCaseFactory.create(chatScopeBridgeProvider, SdkComponentImpl.dispatchersProvider(sdkComponent)));
            // Combines the environment provider with the SDK config.
            environmentConfigProvider = DoubleCheck.provider(EnvironmentConfigFactory.create(messengerEnvironmentProvider, SdkComponentImpl.sdkConfigProvider(sdkComponent)));
            // Kept in a local for the call status interactor on the next line; uses
            // handlerProvider plus both scope bridges.
            Provider chatCallStateObservable = chatCallStateObservableProvider = DoubleCheck.provider(ChatCallStateObservableFactory.create(handlerProvider, scopeBridgeProvider, chatScopeBridgeProvider));
            // Combines the call state observable, chat display-data source and active call
            // observable, all built earlier; kept in a local for the next line.
            Provider callStatusInteractor = callStatusInteractorProvider = DoubleCheck.provider(CallStatusInteractorFactory.create(authorizedScopeHolderProvider, chatCallStateObservable, chatDisplayDataSourceProvider, activeCallObservableProvider, SdkComponentImpl.dispatchersProvider(sdkComponent), profileLifecycleProvider));
            // Ends a chain whose order is fixed: call state, then call status interactor, then
            // this interactor, which also takes the meetings observer and actionsProvider.
            ongoingMeetingInteractorProvider = DoubleCheck.provider(OngoingMeetingInteractorFactory.create(meetingsObserverProvider, callStatusInteractor, actionsProvider, activeCallObservableProvider));
            cachedChatsReaderProvider = DoubleCheck.provider(CachedChatsReaderFactory.create(messengerCacheStorageProvider, SdkComponentImpl.dispatchersProvider(sdkComponent)));
            // Given what the use case is made of (the profile's current organization, its groups and
            // departments caches), one of each for this profile.
            resolveBusinessItemUseCaseProvider = DoubleCheck.provider(ResolveBusinessItemUseCaseFactory.create(InstanceFactory.create(new GetCurrentOrganizationUseCase()), InstanceFactory.create(new GroupsCache()), InstanceFactory.create(new DepartmentsCache())));
            businessSearchUseCaseProvider = DoubleCheck.provider(BusinessSearchUseCaseFactory.create(SdkComponentImpl.dispatchersProvider(sdkComponent), userScopeProvider));
            // Combines userScopeProvider, the dispatchers and the environment provider, none of
            // which are assigned here.
            getUserGapsUseCaseProvider = DoubleCheck.provider(GetUserGapsUseCaseFactory.create(userScopeProvider, SdkComponentImpl.dispatchersProvider(sdkComponent), messengerEnvironmentProvider));
            getPersonalGuidUseCaseProvider = DoubleCheck.provider(GetPersonalGuidUseCaseFactory.create(scopeBridgeProvider, SdkComponentImpl.dispatchersProvider(sdkComponent)));
            // Chats observer built from the dispatchers and scopeBridgeProvider.
            chatsObserverProvider = DoubleCheck.provider(ChatsObserverFactory.create(SdkComponentImpl.dispatchersProvider(sdkComponent), scopeBridgeProvider));
            // Relies on the cellular call detector assigned earlier.
            hasCellularCallUseCaseProvider = DoubleCheck.provider(HasCellularCallUseCaseFactory.create(cellularCallDetectorProvider, SdkComponentImpl.dispatchersProvider(sdkComponent)));
            // Calls toggle combines experiments with shared preferences.
            callsFeatureToggleProvider = DoubleCheck.provider(CallsFeatureToggleFactory.create(experimentsControllerProvider, SdkComponentImpl.sharedPreferencesProvider(sdkComponent)));
            // The contact-list cursor use case is built inside this call, stored in its field and
            // immediately fed, with the dispatchers, into the local contact list use case.
            getLocalContactListUseCaseProvider = DoubleCheck.provider(GetLocalContactListUseCaseFactory.create(getContactListCursorUseCaseProvider = DoubleCheck.provider(GetContactListCursorUseCaseFactory.create(contactsReaderProvider, messengerCacheStorageProvider, cacheObserverProvider, SdkComponentImpl.dispatchersProvider(sdkComponent), SdkComponentImpl.sharedPreferencesProvider(sdkComponent))), SdkComponentImpl.dispatchersProvider(sdkComponent)));
            // Last step; the ready logger combines chatListReadinessProvider and
            // authorizationObservableProvider, both read as they stand, with a fresh clock and the
            // SDK ready listener and startup metrics.
            messengerReadyLoggerProvider = DoubleCheck.provider(MessengerReadyLoggerFactory.create(scopeBridgeProvider, chatListReadinessProvider, SdkComponentImpl.analyticsProvider(sdkComponent), SystemClockFactory.create(), authorizationObservableProvider, SdkComponentImpl.readyListenerProvider(sdkComponent), SdkComponentImpl.startupMetricsProvider(sdkComponent)));
        }


        /**
         * Assigns every provider field in one pass, top to bottom. A later line may use a field
         * only if an earlier line, or an inline assignment inside an earlier argument list,
         * already set it. Otherwise the factory receives the field's current value, which is still
         * null. The only deliberate forward reference is messengerCacheStorage, which starts as an
         * empty DelegateProvider.
         */
        private void initialize(ProfileModule module, ReporterModule profileDescriptor, String profileId, File file) {
            // Each get() returns a new AuthorizedBuilder, so this provider can be handed to
            // AuthorizedComponentHolderFactory before the authorized graph exists; the builder
            // reads this component's state only when it is asked for.
            authorizedComponentBuilderProvider = new Provider<com.yandex.messaging.sdk.AuthorizedComponent.Builder>() {
                @Override
                public com.yandex.messaging.sdk.AuthorizedComponent.Builder get() {
                    // Both constructor arguments are what sdkComponentOf and profileComponentOf
                    // return for this instance, which ties the new builder to this profile.
                    return new AuthorizedComponentFactory(ProfileComponentImpl.sdkComponentOf(ProfileComponentImpl.this),
                            ProfileComponentImpl.profileComponentOf(ProfileComponentImpl.this));
                }
            };
            // The handler is created from the module on the SDK's logic looper. The same handler
            // provider is later given to AuthSession, AuthorizedComponentHolder, Actions,
            // CloudMessageHandler and MessengerImageUriHandler.
            handler = HandlerFactory.create(module, SdkComponentImpl.logicLooper(sdkComponent));
            profileScopeProvider = DoubleCheck.provider(ProfileScopeFactory.create(SdkComponentImpl.logicLooper(sdkComponent)));
            profileIdProvider = InstanceFactory.create(profileId);
            // Preferences keyed by profileIdProvider, which therefore must be bound on the line
            // above.
            settingsPreferences = DoubleCheck.provider(SettingsPreferencesFactory.create(SdkComponentImpl.context(sdkComponent), profileIdProvider));
            // The environment is derived from the module and the settings preferences bound just
            // above; image loading and EnvironmentConfig reuse it later.
            messengerEnvironment = DoubleCheck.provider(MessengerEnvironmentFactory.create(module, settingsPreferences));
            // Accounts come from the context, the passport API and analytics of the SDK component;
            // the autologin chooser on the next line depends on this provider.
            accountsSourceProvider = AccountsSourceFactory.create(SdkComponentImpl.context(sdkComponent), SdkComponentImpl.passportApi(sdkComponent),
                    SdkComponentImpl.analytics(sdkComponent));
            autologinAccountChooser = AutologinAccountChooserFactory.create(SdkComponentImpl.context(sdkComponent), accountsSourceProvider);
            // accountSelectorProvider is assigned inside this argument list. The account selector
            // combines the SDK's account switcher with the autologin chooser, and CurrentAccount
            // wraps the result.
            currentAccountProvider = DoubleCheck.provider(CurrentAccountFactory.create(module, accountSelectorProvider = DoubleCheck.provider(
                    AccountSelectorFactory.create(SdkComponentImpl.accountSwitcher(sdkComponent), autologinAccountChooser))));
            // Empty-argument store passed to AuthSession below, so it must exist before that call.
            authStateStoreProvider = DoubleCheck.provider(AuthStateStoreFactory.create());
            // The chained assignment sets authSessionProvider and keeps a raw local alias. Only
            // the alias is passed to AuthorizedComponentHolderFactory next, which skips a generic
            // type check. AuthSession gathers preferences, config, handler, profile id, the
            // auth-scope factory, environment, current account, token store, passport integration,
            // auth state and analytics.
            Provider authSession = authSessionProvider = DoubleCheck.provider(com.yandex.messaging.internal.auth.AuthSessionFactory.create(
                    settingsPreferences, SdkComponentImpl.applicationConfig(sdkComponent), handler, profileIdProvider, authScopeFactoryProvider,
                    messengerEnvironment, currentAccountProvider, SdkComponentImpl.authTokenStore(sdkComponent),
                    SdkComponentImpl.passportIntegration(sdkComponent), authStateStoreProvider, SdkComponentImpl.analytics(sdkComponent)));
            // Holds the authorized component, built lazily through the builder provider and driven
            // by the auth session; actions, access, cache observer, chat scopes, experiments, sync
            // and images all depend on it.
            authorizedComponentProvider = DoubleCheck.provider(com.yandex.messaging.internal.authorized.AuthorizedComponentHolderFactory.create(
                    authorizedComponentBuilderProvider, handler, profileScopeProvider, authSession));
            // Actions run on the logic looper against the authorized component holder within the
            // profile scope.
            actionsRunnerProvider = DoubleCheck.provider(ActionsRunnerFactory.create(SdkComponentImpl.logicLooper(sdkComponent), authorizedComponentProvider,
                    profileScopeProvider));
            // Not wrapped in Singletons.of; the same provider feeds the chat scope bridge, avatar
            // loader, access watcher and sync state source.
            authorizedAccessProvider = AuthorizedAccessFactory.create(SdkComponentImpl.logicLooper(sdkComponent), authorizedComponentProvider);
            fileProvider = InstanceFactory.create(file);
            // Cache directory settings come from the SDK storage root, analytics and dispatchers;
            // persistent storage on the next lines takes this provider.
            cacheDirectoryConfigProvider = DoubleCheck.provider(CacheDirectoryConfigFactory.create(SdkComponentImpl.storageRoot(sdkComponent),
                    SdkComponentImpl.analytics(sdkComponent), SdkComponentImpl.dispatchers(sdkComponent)));
            // Binds persistentStorageProvider inline and builds the migrator on it. Persistent
            // storage is passed to pending messages, contacts, file cache, drafts, notifications,
            // unread counts, storage facade, cache storage, actions and file storage config, so it
            // must stay above all of them.
            storageMigratorProvider = StorageMigratorFactory.create(persistentStorageProvider = DoubleCheck.provider(PersistentStorageFactory.create(module,
                    SdkComponentImpl.context(sdkComponent), fileProvider, SdkComponentImpl.messengerFeatures(sdkComponent),
                    cacheDirectoryConfigProvider, SdkComponentImpl.logicLooper(sdkComponent))));
            // Every get() yields a new ChatComponentFactory for this profile;
            // ChatScopeBridgeFactory receives the provider, not an instance.
            chatComponentFactoryProvider = new Provider<com.yandex.messaging.internal.authorized.chat.ChatComponent.Factory>() {
                @Override
                public com.yandex.messaging.internal.authorized.chat.ChatComponent.Factory get() {
                    return new ChatComponentFactory(sdkComponent, ProfileComponentImpl.this);
                }
            };
            // The chat scope registry combines the application scope with the profile scope. It is
            // shared by the chat scope bridge, experiments controller, cloud message handler and
            // sync manager.
            chatScopeRegistryProvider = DoubleCheck.provider(ChatScopeRegistryFactory.create(SdkComponentImpl.applicationScope(sdkComponent), profileScopeProvider));
            // Three providers are bound from the inside out: chatScopeBridge first, then
            // yaDiskSpaceErrorInteractor over it, then the uploader. For example, if the
            // syncManager line were moved above this one, SyncManagerFactory would get a null
            // chatScopeBridge.
            pendingAttachmentUploader = DoubleCheck.provider(PendingAttachmentUploaderFactory.create(yaDiskSpaceErrorInteractor = DoubleCheck.provider(
                    YaDiskSpaceErrorInteractorFactory.create(chatScopeBridge = DoubleCheck.provider(
                            com.yandex.messaging.internal.authorized.chat.ChatScopeBridgeFactory.create(SdkComponentImpl.logicLooper(sdkComponent),
                                    authorizedAccessProvider, authorizedComponentProvider, storageMigratorProvider, chatComponentFactoryProvider,
                                    SdkComponentImpl.applicationScope(sdkComponent), chatScopeRegistryProvider)),
                            SdkComponentImpl.dispatchers(sdkComponent), SdkComponentImpl.applicationScope(sdkComponent)))));
            // Send queue state has no inputs; pending messages take it on the next line.
            sendQueueStateProvider = DoubleCheck.provider(SendQueueStateFactory.create());
            // Pending messages need the attachment uploader and persistent storage, so this call
            // has to follow both bindings above.
            pendingMessagesManager = DoubleCheck.provider(PendingMessagesManagerFactory.create(SdkComponentImpl.applicationScope(sdkComponent),
                    pendingAttachmentUploader, profileScopeProvider, sendQueueStateProvider, persistentStorageProvider));
            // The cache storage and its dependents need each other; its real provider is bound further below.
            messengerCacheStorage = new DelegateFactory<>();
            // The factory is given the still-empty DelegateProvider. Nothing before the
            // setDelegate call below may call get() on it, because no real storage is behind it
            // yet.
            cacheReaderProvider = DoubleCheck.provider(CacheReaderFactory.create(SdkComponentImpl.logicLooper(sdkComponent), messengerCacheStorage));
            // Same constraint as the reader: it holds the delegate and needs it resolved only
            // after setDelegate.
            cacheChangeNotifierProvider = DoubleCheck.provider(CacheChangeNotifierFactory.create(SdkComponentImpl.logicLooper(sdkComponent), messengerCacheStorage));
            // cacheObserver is bound inline over the reader and notifier. cacheObserverApiProvider
            // then goes into MessengerCacheStorageFactory, which closes the cycle back to the
            // storage.
            cacheObserverApiProvider = CacheObserverApiFactory.create(module, cacheObserver = DoubleCheck.provider(CacheObserverFactory.create(
                    SdkComponentImpl.logicLooper(sdkComponent), authorizedComponentProvider, cacheReaderProvider, cacheChangeNotifierProvider)));
            // Module-built access to the authorized component; notifications, unread counts,
            // storage facade and cache storage take it.
            authorizedComponentAccessProvider = AuthorizedComponentAccessFactory.create(module, authorizedComponentProvider);
            // Two providers are bound inline: chatListCacheProvider, over the delegate cache
            // storage, and chatListReaderProvider over that cache. Contacts storage is then built
            // on the reader plus persistent storage.
            contactsStorage = DoubleCheck.provider(ContactsStorageFactory.create(chatListReaderProvider = ChatListReaderFactory.create(module,
                    chatListCacheProvider = DoubleCheck.provider(ChatListCacheFactory.create(messengerCacheStorage, SdkComponentImpl.analytics(sdkComponent)))),
                    persistentStorageProvider));
            // File cache uses the SDK HTTP client and persistent storage; chat notifications get
            // it below.
            fileCacheManagerProvider = FileCacheManagerFactory.create(SdkComponentImpl.logicLooper(sdkComponent), SdkComponentImpl.httpClient(sdkComponent),
                    persistentStorageProvider);
            // Drafts live in persistent storage on the logic looper; chat notifications take this
            // provider.
            messageDraftsStoreProvider = MessageDraftsStoreFactory.create(SdkComponentImpl.logicLooper(sdkComponent), persistentStorageProvider);
            notificationChannelsProvider = DoubleCheck.provider(com.yandex.messaging.internal.authorized.notifications.NotificationChannelsConfigFactory.create(
                    SdkComponentImpl.context(sdkComponent), SdkComponentImpl.analytics(sdkComponent)));
            sharedPreferences = DoubleCheck.provider(ProfilePreferencesFactory.create(SdkComponentImpl.context(sdkComponent),
                    SdkComponentImpl.logicLooper(sdkComponent), profileIdProvider));
            notificationChannelHelper = DoubleCheck.provider(NotificationChannelHelperFactory.create(SdkComponentImpl.context(sdkComponent),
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
            experimentsStorageProvider = DoubleCheck.provider(ExperimentsStorageFactory.create(module, SdkComponentImpl.context(sdkComponent), fileProvider));
            // Test ids live in profile preferences under the profile scope, combined with the SDK
            // experiments source.
            testIdsStorage = DoubleCheck.provider(TestIdsStorageFactory.create(sharedPreferences, profileScopeProvider,
                    SdkComponentImpl.experimentsSource(sdkComponent)));
            // preferencesProvider is bound inline and used only as the backing of experiment
            // overrides.
            experimentsOverridesProvider = DoubleCheck.provider(ExperimentsOverridesFactory.create(preferencesProvider = DoubleCheck.provider(
                    ExperimentsPreferencesFactory.create(SdkComponentImpl.context(sdkComponent)))));
            // experimentsController is bound inline from storage, the experiments API, the
            // authorized component, chat scopes, feature config, the source, test ids and
            // overrides. ExperimentsConfig wraps it, and the text formatter depends on that
            // config.
            experimentsConfigProvider = DoubleCheck.provider(ExperimentsConfigFactory.create(experimentsController = DoubleCheck.provider(
                    ExperimentsControllerFactory.create(experimentsStorageProvider, SdkComponentImpl.experimentsApi(sdkComponent), authorizedComponentProvider,
                            chatScopeRegistryProvider, SdkComponentImpl.featureConfig(sdkComponent), SdkComponentImpl.experimentsSource(sdkComponent),
                            testIdsStorage, experimentsOverridesProvider))));
            typingStateProvider = DoubleCheck.provider(TypingStateFactory.create());
            reactionsConfigProvider = DoubleCheck.provider(ReactionsConfigFactory.create(SdkComponentImpl.timeProvider(sdkComponent),
                    SdkComponentImpl.messengerFeatures(sdkComponent)));
            organizationChangeReporter = DoubleCheck.provider(OrganizationChangeReporterFactory.create(SdkComponentImpl.analytics(sdkComponent)));
            profileSettingsProvider = DoubleCheck.provider(ProfileSettingsFactory.create(SdkComponentImpl.analytics(sdkComponent), settingsPreferences));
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
            featureFlagsProvider = DoubleCheck.provider(FeatureFlagsFactory.create(SdkComponentImpl.featureConfig(sdkComponent)));
            // Closes the cycle. The delegate gets the real cache storage provider, built from the
            // cache observer API and the storage facade, which themselves hold the delegate. Every
            // earlier holder of messengerCacheStorage resolves through here from now on.
            DelegateFactory.setDelegate(messengerCacheStorage, DoubleCheck.provider(MessengerCacheStorageFactory.create(SdkComponentImpl.context(sdkComponent),
                    persistentStorageProvider, SdkComponentImpl.logicLooper(sdkComponent), cacheObserverApiProvider, storageFacadeProvider,
                    authorizedComponentAccessProvider, SdkComponentImpl.messengerFeatures(sdkComponent), SdkComponentImpl.timeProvider(sdkComponent),
                    SdkComponentImpl.messengerIdentity(sdkComponent), featureFlagsProvider)));
            // The outgoing queue (the chat backend's stand-in) writes sent messages into the profile's store.
            outgoingMessageQueueProvider = DoubleCheck.provider(OutgoingMessageQueueFactory.create(messengerCacheStorage, persistentStorageProvider, cacheObserverApiProvider));
            // Local messages use profile preferences, dispatchers and the feature config in the
            // profile scope.
            localMessagesManagerProvider = DoubleCheck.provider(LocalMessagesManagerFactory.create(profileScopeProvider, SdkComponentImpl.dispatchers(sdkComponent),
                    SdkComponentImpl.featureConfig(sdkComponent), sharedPreferences, SdkComponentImpl.logicLooper(sdkComponent)));
            // Onboarding status combines the SDK onboarding preferences with the builder provider
            // above.
            onboardingStatusProvider = DoubleCheck.provider(com.yandex.messaging.ui.onboarding.MessagingOnboardingStatusProviderFactory.create(
                    SdkComponentImpl.onboardingPreferences(sdkComponent), onboardingComponentBuilderProvider));
            // chatOpenTrackerProvider is bound inline; the same tracker provider is later given to
            // the timeline open logger. Each ElapsedClockFactory.create() call here and below is a
            // separate call.
            messageSentReporter = DoubleCheck.provider(MessageSentReporterFactory.create(chatOpenTrackerProvider = DoubleCheck.provider(ChatOpenTrackerFactory.create()),
                    ElapsedClockFactory.create()));
            // Actions pull together the handler, runner, pending messages, cache storage,
            // identity, persistent storage, analytics, local messages, scope, organization
            // reporter, onboarding status, feature config and sent reporter. Queue, retrier and
            // coordinator below depend on them.
            actions = DoubleCheck.provider(ActionsFactory.create(handler, actionsRunnerProvider, pendingMessagesManager, messengerCacheStorage,
                    SdkComponentImpl.messengerIdentity(sdkComponent), persistentStorageProvider, SdkComponentImpl.analytics(sdkComponent),
                    localMessagesManagerProvider, profileScopeProvider, organizationChangeReporter, onboardingStatusProvider,
                    SdkComponentImpl.featureConfig(sdkComponent), messageSentReporter));
            // Link handling uses the SDK link router; only the timeline logger takes it here.
            linksProvider = LinkHandlerFactory.create(SdkComponentImpl.context(sdkComponent), SdkComponentImpl.linkRouter(sdkComponent));
            timelineOpenLogger = DoubleCheck.provider(TimelineOpenLoggerFactory.create(SdkComponentImpl.analytics(sdkComponent), chatOpenTrackerProvider,
                    ElapsedClockFactory.create(), linksProvider));
            // Reads personal info from cache storage via the cache observer on the application
            // scope; authorization tracking consumes it next.
            getPersonalInfoUseCase = GetPersonalInfoUseCaseFactory.create(messengerCacheStorage, cacheObserver, SdkComponentImpl.applicationScope(sdkComponent));
            // Authorization state is derived from the auth session, cache storage, analytics,
            // scope, identity and personal info.
            authorizationObservable = DoubleCheck.provider(AuthorizationObservableFactory.create(authSessionProvider, messengerCacheStorage,
                    SdkComponentImpl.analytics(sdkComponent), profileScopeProvider, SdkComponentImpl.messengerIdentity(sdkComponent), getPersonalInfoUseCase));
            // Cloud messages are processed against the authorized component on the application
            // scope.
            processCloudMessageUseCase = ProcessCloudMessageUseCaseFactory.create(authorizedComponentProvider, SdkComponentImpl.applicationScope(sdkComponent));
            cloudMessageDispatcherProvider = DoubleCheck.provider(CloudMessageDispatcherFactory.create(cloudMessageHandlerProvider = CloudMessageHandlerFactory.create(
                    handler, actionsRunnerProvider, SdkComponentImpl.applicationConfig(sdkComponent), processCloudMessageUseCase, chatScopeRegistryProvider)));
            // Queue and retrier are both built from the same actions provider.
            actionsQueueProvider = ActionsQueueFactory.create(actions);
            // The cast yields the same object as actionsRetrierProvider, typed as
            // ActionsRetrierFactory so it can go to the coordinator factory. It throws
            // ClassCastException if create returns any other provider type.
            ActionsRetrierFactory actionsRetrierFactory = (ActionsRetrierFactory) (actionsRetrierProvider = ActionsRetrierFactory.create(actions));
            // The coordinator gets both the queue provider and the retrier factory, so both lines
            // above must come first.
            actionsCoordinatorProvider = DoubleCheck.provider(ActionsCoordinatorFactory.create(actionsQueueProvider, actionsRetrierFactory));
            // Lifecycle is tied only to the logic looper.
            authorizedLifecycleProvider = DoubleCheck.provider(AuthorizedLifecycleFactory.create(SdkComponentImpl.logicLooper(sdkComponent)));
            // Credentials are read through the module from the auth session.
            authCredentialsProvider = DoubleCheck.provider(AuthCredentialsFactory.create(module, authSessionProvider));
            // Cleanup covers the profile's File and id under the SDK storage root, following the
            // SDK cleanup policy.
            storageCleaner = DoubleCheck.provider(StorageCleanerFactory.create(fileProvider, InstanceFactory.create(new File(((Context) SdkComponentImpl.context(sdkComponent).get()).getApplicationInfo().dataDir, "shared_prefs")), profileIdProvider,
                    SdkComponentImpl.analytics(sdkComponent), SdkComponentImpl.sharedPreferencesProvider(sdkComponent)));
            profileDirectoriesProvider = DoubleCheck.provider(ProfileDirectoriesFactory.create(SdkComponentImpl.context(sdkComponent)));
            // Sync needs chatScopeBridge, which is bound only inside the pending attachment
            // uploader expression, so it must stay below that line.
            syncManager = DoubleCheck.provider(SyncManagerFactory.create(SdkComponentImpl.context(sdkComponent), authorizedComponentProvider,
                    chatScopeRegistryProvider, SdkComponentImpl.applicationScope(sdkComponent), chatScopeBridge, sharedPreferences));
            // Watches the same authorized access provider that chat scopes and avatars use.
            authorizedAccessWatcherProvider = DoubleCheck.provider(AuthorizedAccessWatcherFactory.create(authorizedAccessProvider));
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
            imageNetworkFetcherProvider = DoubleCheck.provider(ImageNetworkFetcherFactory.create(messengerEnvironment, SdkComponentImpl.httpClient(sdkComponent),
                    imageHandlersSetProvider));
            imageCachePathProvider = DoubleCheck.provider(ImageCachePathFactory.create(SdkComponentImpl.context(sdkComponent)));
            // imageLoaderClientProvider is bound with a raw local alias that goes to
            // MessengerImageUriHandler. The fetcher is cast to a raw Provider for this
            // call only.
            Provider imageLoaderClient = imageLoaderClientProvider = DoubleCheck.provider(ImageLoaderClientFactory.create(module, environmentConfigProvider,
                    (Provider) imageNetworkFetcherProvider, SdkComponentImpl.timeProvider(sdkComponent),
                    SdkComponentImpl.messengerFeatures(sdkComponent), imageCachePathProvider, SdkComponentImpl.httpClient(sdkComponent),
                    imageHandlersSetProvider));
            // Image URIs are resolved on the handler against the authorized component, through the
            // loader client above.
            messengerImageUriHandler = DoubleCheck.provider(com.yandex.messaging.internal.images.MessengerImageUriHandlerFactory.create(handler,
                    authorizedComponentProvider, imageLoaderClient));
            imageManagerAdapterProvider = ImageManagerAdapterFactory.create(imageManager = DoubleCheck.provider(ImageManagerFactory.create(
                    SdkComponentImpl.context(sdkComponent), profileScopeProvider, mediaUriResolverProvider, messengerImageUriHandler,
                    imageNetworkFetcherProvider, SdkComponentImpl.imageCacheConfig(sdkComponent), profileIdProvider)));
            // Same cast pattern: the file storage config provider is passed to the avatar loader
            // typed as FileStorageConfigFactory.
            FileStorageConfigFactory fileStorageConfigFactory = (FileStorageConfigFactory) (fileStorageConfigProvider =
                    FileStorageConfigFactory.create(persistentStorageProvider, experimentsStorageProvider));
            // Avatars combine the image adapter, storage config and authorized access with a fresh
            // DefaultAvatars provider from DefaultAvatarsFactory.create().
            avatarLoaderProvider = DoubleCheck.provider(AvatarLoaderFactory.create(imageManagerAdapterProvider, fileStorageConfigFactory, authorizedAccessProvider,
                    DefaultAvatarsFactory.create()));
            // Presence tracking depends only on the logic looper.
            presenceTrackerProvider = DoubleCheck.provider(PresenceTrackerFactory.create(SdkComponentImpl.logicLooper(sdkComponent)));
            // syncStateSourceProvider is bound inline from authorized access and observed by the
            // sync state observer.
            syncStateObserverProvider = DoubleCheck.provider(SyncStateObserverFactory.create(syncStateSourceProvider =
                    SyncStateSourceFactory.create(authorizedAccessProvider)));
        }

        /**
         * Static accessor that returns the private field as it stands, for code holding a
         * ProfileComponentImpl reference.
         */
        static Provider getContactListCursorUseCaseOf(ProfileComponentImpl component) {
            return component.getContactListCursorUseCaseProvider;
        }

        /**
         * Returns the pending messages provider bound in initialize, so callers should run after
         * initialize.
         */
        static Provider pendingMessagesManagerOf(ProfileComponentImpl component) {
            return component.pendingMessagesManager;
        }

        /**
         * Static accessor that returns the private profile-remover field as it stands.
         */
        static Provider profileRemoverOf(ProfileComponentImpl component) {
            return component.profileRemoverProvider;
        }

        /*
         * The create methods of MessagingSdk.java's ProfileComponentImpl, a repeat of this scope
         * under other field names, with the four providers they read that no other piece holds.
         */
        private Provider<NetworkConfig> networkConfig;
        private Provider<NetworkStateMonitor> networkStateMonitor;
        private Provider<RetryManager> retryManager;
        private Provider<AuthTokenSource> authTokenSource;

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
            return new GetChatInfoUseCase(getChatInfoWithErrorUseCaseProvider.get(), (DispatcherProvider) SdkComponentImpl.dispatcherProvider(sdkComponent).get());
        }

        /**
         * Combines the chat scope bridge and the storage component so the count is read inside a
         * chat scope and run on dispatchers from the SDK dispatcher provider.
         */
        private com.yandex.messaging.internal.GetChatMessageCountUseCase createChatMessageCountUseCase() {
            return new com.yandex.messaging.internal.GetChatMessageCountUseCase(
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

        private StorageReader createStorageReader() {
            // Resolves storageAccessProvider at call time and wraps the result in a new
            // StorageReader, so no reader instance is shared between callers of
            // accessStorageReader.
            return new StorageReader(storageAccessProvider.get());
        }

        private SpannableMessageObservable createSpannableMessageObservable() {
            // Calls get() on the user-info use case provider at construction time. The new
            // SpannableMessageObservable therefore gets the use case resolved at that moment
            // rather than a lazy handle.
            return new SpannableMessageObservable(getUserInfoUseCaseProvider.get());
        }

        private AuthorizedApiLoader createAuthorizedApiLoader() {
            // Both the SDK looper provider and the AuthorizedApi provider are wrapped lazily.
            // Creating the loader therefore resolves neither; they are fetched only when the
            // loader first uses them.
            return new AuthorizedApiLoader(DoubleCheck.lazy(SdkComponentImpl.looperProvider(sdkComponent)), DoubleCheck.lazy(authorizedApiProvider));
        }

        /**
         * Returns a new GetLastMessageUseCase from createGetLastMessageUseCase on each call;
         * nothing is cached here.
         */
        static GetLastMessageUseCase accessGetLastMessageUseCase(ProfileComponentImpl component) {
            return component.createLastMessageUseCase();
        }

        /**
         * Builds a GetUnreadCountUseCase per call through createGetUnreadCountUseCase, as opposed
         * to handing out accessGetUnreadCountUseCaseProvider's provider.
         */
        static GetUnreadCountUseCase accessGetUnreadCountUseCase(ProfileComponentImpl component) {
            return component.createUnreadCountUseCase();
        }

        /**
         * Returns the final userId given to the constructor. It cannot change over the component's
         * lifetime.
         */
        static String accessUserId(ProfileComponentImpl component) {
            return component.userId;
        }

        /**
         * Returns a new StorageReader from createStorageReader. Contrast
         * accessStorageReaderProvider, which returns a provider.
         */
        static StorageReader accessStorageReader(ProfileComponentImpl component) {
            return component.createStorageReader();
        }

        /**
         * Returns a new SpannableMessageObservable. The user-info use case it wraps is resolved at
         * this call.
         */
        static SpannableMessageObservable accessSpannableMessageObservable(ProfileComponentImpl component) {
            return component.createSpannableMessageObservable();
        }

        /*
         * .3's providers that no other piece holds: those of types in the build typed (the profile
         * phone contacts updater, one of .3's fields, too); no piece assigns or names the type of
         * the rest, which stay raw (null).
         */
        private Provider<MarkdownSpanFactoryImpl> markdownSpanFactoryProvider;
        private Provider<ChatRestrictionChecker> chatRestrictionCheckerProvider;
        private Provider<ProfileRemovalCoroutineScope> profileRemovalCoroutineScopeProvider;
        private Provider<ProfileRemovedScope> profileRemovedScopeProvider;
        private Provider<CloudDiskClient> cloudDiskClientProvider;
        private Provider<PhoneContactsUpdater> phoneContactsUpdaterProvider;
        private Provider<AuthEnvironmentSelector> authEnvironmentSelectorProvider;
        private Provider threadsProvider, persistentExecutorProvider,
                chatBadgesProvider, messageHistoryProvider, folderSettingsProvider, blockedUsersProvider,
                gatewayProvider, linkPreviewProvider, stickersSyncProvider, joinRequestsProvider,
                organizationsProvider, eventBusProvider, inviteHandlerProvider, inviteLinksProvider,
                translationsProvider, contactsInfoProvider, chatListControllerProvider, feedbackControllerProvider,
                chatActionsProvider, pollsProvider, cloudDiskProvider, keyValueStoreProvider, uidProvider,
                voiceMessagesProvider, searchHistoryProvider, chatListBridgeProvider, readMarkerProvider,
                deviceIdProvider, networkStateProvider, imageCacheProvider, quotesProvider, chatListUpdaterProvider,
                quickRepliesProvider, importantChatsProvider, mediaUploaderProvider, messageSenderProvider,
                subscriptionsProvider, messageDetailsProvider, queueStorageProvider;

        static Provider accessMarkdownSpanFactoryProvider(ProfileComponentImpl component) {
            return component.markdownSpanFactoryProvider;
        }

        static Provider accessChatRestrictionCheckerProvider(ProfileComponentImpl component) {
            return component.chatRestrictionCheckerProvider;
        }

        static Provider accessAuthEnvironmentSelectorProvider(ProfileComponentImpl component) {
            return component.authEnvironmentSelectorProvider;
        }

        static Provider accessProfileRemovalCoroutineScopeProvider(ProfileComponentImpl component) {
            return component.profileRemovalCoroutineScopeProvider;
        }

        static Provider accessProfileRemovedScopeProvider(ProfileComponentImpl component) {
            return component.profileRemovedScopeProvider;
        }

        static Provider accessThreadsProvider(ProfileComponentImpl component) {
            return component.threadsProvider;
        }

        static Provider accessPersistentExecutorProvider(ProfileComponentImpl component) {
            return component.persistentExecutorProvider;
        }

        static Provider accessChatBadgesProvider(ProfileComponentImpl component) {
            return component.chatBadgesProvider;
        }

        static Provider accessMessageHistoryProvider(ProfileComponentImpl component) {
            return component.messageHistoryProvider;
        }

        static Provider accessCloudDiskClientProvider(ProfileComponentImpl component) {
            return component.cloudDiskClientProvider;
        }

        static Provider accessFolderSettingsProvider(ProfileComponentImpl component) {
            return component.folderSettingsProvider;
        }

        static Provider accessBlockedUsersProvider(ProfileComponentImpl component) {
            return component.blockedUsersProvider;
        }

        static Provider accessGatewayProvider(ProfileComponentImpl component) {
            return component.gatewayProvider;
        }

        static Provider accessLinkPreviewProvider(ProfileComponentImpl component) {
            return component.linkPreviewProvider;
        }

        static Provider accessStickersSyncProvider(ProfileComponentImpl component) {
            return component.stickersSyncProvider;
        }

        static Provider accessJoinRequestsProvider(ProfileComponentImpl component) {
            return component.joinRequestsProvider;
        }

        static Provider accessGetUserInfoUseCaseProvider(ProfileComponentImpl component) {
            return component.getUserInfoUseCaseProvider;
        }

        static Provider accessNotificationChannelsProvider(ProfileComponentImpl component) {
            return component.notificationChannelsProvider;
        }

        static Provider accessOrganizationsProvider(ProfileComponentImpl component) {
            return component.organizationsProvider;
        }

        static Provider accessProfileSettingsProvider(ProfileComponentImpl component) {
            return component.profileSettingsProvider;
        }

        static Provider accessPreferencesProvider(ProfileComponentImpl component) {
            return component.preferencesProvider;
        }

        static Provider accessEventBusProvider(ProfileComponentImpl component) {
            return component.eventBusProvider;
        }

        static Provider accessInviteHandlerProvider(ProfileComponentImpl component) {
            return component.inviteHandlerProvider;
        }

        static Provider accessInviteLinksProvider(ProfileComponentImpl component) {
            return component.inviteLinksProvider;
        }

        static Provider accessTranslationsProvider(ProfileComponentImpl component) {
            return component.translationsProvider;
        }

        static Provider accessContactsInfoProvider(ProfileComponentImpl component) {
            return component.contactsInfoProvider;
        }

        static Provider accessChatListControllerProvider(ProfileComponentImpl component) {
            return component.chatListControllerProvider;
        }

        static Provider accessFeedbackControllerProvider(ProfileComponentImpl component) {
            return component.feedbackControllerProvider;
        }

        static Provider accessSocketConnectionProvider(ProfileComponentImpl component) {
            return component.socketConnectionProvider;
        }

        static Provider accessChatActionsProvider(ProfileComponentImpl component) {
            return component.chatActionsProvider;
        }

        static Provider accessApiClientProvider(ProfileComponentImpl component) {
            return component.apiClientProvider;
        }

        static Provider accessPollsProvider(ProfileComponentImpl component) {
            return component.pollsProvider;
        }

        static Provider accessCloudDiskProvider(ProfileComponentImpl component) {
            return component.cloudDiskProvider;
        }

        static Provider accessKeyValueStoreProvider(ProfileComponentImpl component) {
            return component.keyValueStoreProvider;
        }

        static Provider accessUidProvider(ProfileComponentImpl component) {
            return component.uidProvider;
        }

        static Provider accessVoiceMessagesProvider(ProfileComponentImpl component) {
            return component.voiceMessagesProvider;
        }

        static Provider accessSearchHistoryProvider(ProfileComponentImpl component) {
            return component.searchHistoryProvider;
        }

        static Provider accessChatListBridgeProvider(ProfileComponentImpl component) {
            return component.chatListBridgeProvider;
        }

        static Provider accessReadMarkerProvider(ProfileComponentImpl component) {
            return component.readMarkerProvider;
        }

        static Provider accessDeviceIdProvider(ProfileComponentImpl component) {
            return component.deviceIdProvider;
        }

        static Provider accessNetworkStateProvider(ProfileComponentImpl component) {
            return component.networkStateProvider;
        }

        static Provider accessImageCacheProvider(ProfileComponentImpl component) {
            return component.imageCacheProvider;
        }

        static Provider accessQuotesProvider(ProfileComponentImpl component) {
            return component.quotesProvider;
        }

        static Provider accessChatListUpdaterProvider(ProfileComponentImpl component) {
            return component.chatListUpdaterProvider;
        }

        static Provider accessQuickRepliesProvider(ProfileComponentImpl component) {
            return component.quickRepliesProvider;
        }

        static Provider accessImportantChatsProvider(ProfileComponentImpl component) {
            return component.importantChatsProvider;
        }

        static Provider accessMediaUploaderProvider(ProfileComponentImpl component) {
            return component.mediaUploaderProvider;
        }

        static Provider accessMessageSenderProvider(ProfileComponentImpl component) {
            return component.messageSenderProvider;
        }

        static Provider accessSubscriptionsProvider(ProfileComponentImpl component) {
            return component.subscriptionsProvider;
        }

        static Provider accessMessageDetailsProvider(ProfileComponentImpl component) {
            return component.messageDetailsProvider;
        }

        static Provider accessQueueStorageProvider(ProfileComponentImpl component) {
            return component.queueStorageProvider;
        }

        private MarkdownSpanFactoryImpl createMarkdownSpanFactory() {
            // The lazy feature toggle goes in as the provider the factory takes (its get).
            return new MarkdownSpanFactoryImpl(DoubleCheck.lazy(boolFeatureProvider)::get, markwonFormattingControllerProvider.get());
        }

        private ChatRestrictionChecker createChatRestrictionChecker() {
            // The checker takes the SDK's experiment config second, where .3 passed a dispatcher.
            return new ChatRestrictionChecker(backendConfigBridgeProvider.get(), (ExperimentConfig) SdkComponentImpl.getExperimentConfig(sdkComponent).get(), messengerEnvironmentProvider.get());
        }

        // .3's create methods on the SDK's coroutines module.
        private ProfileAnalytics createProfileAnalytics() {
            return new ProfileAnalytics(MainDispatcherModule.provide(SdkComponentImpl.coroutinesModule(sdkComponent)), SdkComponentImpl.coroutinesModule(sdkComponent).scope(), (AnalyticsReporter) SdkComponentImpl.analyticsReporterProvider(sdkComponent).get());
        }

        private QueryRunner createQueryRunner() {
            return new QueryRunner(IoDispatcherModule.provide(SdkComponentImpl.coroutinesModule(sdkComponent)));
        }

        private ChatInfoSource createChatInfoSource() {
            // The chat info use case comes from createChatInfoUseCase, MessagingSdk.java's name for
            // .3's createGetChatInfoUseCase.
            return new ChatInfoSource(MainDispatcherModule.provide(SdkComponentImpl.coroutinesModule(sdkComponent)), displayUserObservableProvider.get(), createChatInfoUseCase());
        }

        private SyncTaskRunner createSyncTaskRunner() {
            return new SyncTaskRunner(IoDispatcherModule.provide(SdkComponentImpl.coroutinesModule(sdkComponent)));
        }

        private UserInfoSource createUserInfoSource() {
            return new UserInfoSource(MainDispatcherModule.provide(SdkComponentImpl.coroutinesModule(sdkComponent)), displayUserObservableProvider.get());
        }

        // The create methods .3's accessors call that no piece declares: each gives what the
        // provider of the same name holds (the message info flow: .2's provider).
        private ChatListBridge createChatListBridge() {
            return (ChatListBridge) chatListBridgeProvider.get();
        }

        private FeedbackController createFeedbackController() {
            return (FeedbackController) feedbackControllerProvider.get();
        }

        private com.yandex.messaging.internal.authorized.ApiClient createApiClient() {
            return apiClientProvider.get();
        }

        private LinkResolver createLinkResolver() {
            return (LinkResolver) linkResolverProvider.get();
        }

        private GetMessageInfoFlowUseCase createGetMessageInfoFlowUseCase() {
            return getMessageInfoFlowUseCaseProvider.get();
        }

        static ProfileAnalytics accessProfileAnalytics(ProfileComponentImpl component) {
            return component.createProfileAnalytics();
        }

        static QueryRunner accessQueryRunner(ProfileComponentImpl component) {
            return component.createQueryRunner();
        }

        static ChatInfoSource accessChatInfoSource(ProfileComponentImpl component) {
            return component.createChatInfoSource();
        }

        static UserInfoSource accessUserInfoSource(ProfileComponentImpl component) {
            return component.createUserInfoSource();
        }

        static ChatListBridge accessChatListBridge(ProfileComponentImpl component) {
            return component.createChatListBridge();
        }

        static GetMessageInfoFlowUseCase accessGetMessageInfoFlowUseCase(ProfileComponentImpl component) {
            return component.createGetMessageInfoFlowUseCase();
        }

        static FeedbackController accessFeedbackController(ProfileComponentImpl component) {
            return component.createFeedbackController();
        }

        static com.yandex.messaging.internal.authorized.ApiClient accessApiClient(ProfileComponentImpl component) {
            return component.createApiClient();
        }

        static LinkResolver accessLinkResolver(ProfileComponentImpl component) {
            return component.createLinkResolver();
        }

        static MarkdownSpanFactoryImpl accessMarkdownSpanFactory(ProfileComponentImpl component) {
            return component.createMarkdownSpanFactory();
        }

        static ChatRestrictionChecker accessChatRestrictionChecker(ProfileComponentImpl component) {
            return component.createChatRestrictionChecker();
        }

        static Provider getMediaCacheProvider(ProfileComponentImpl component) {
            return component.mediaCacheProvider;
        }

        // The component and its parent, as .5's Telemost builder takes them.
        static SdkComponentImpl getSdkComponent(ProfileComponentImpl component) {
            return component.sdkComponent;
        }

        static ProfileComponentImpl getProfileComponent(ProfileComponentImpl component) {
            return component.selfComponent;
        }

        @Override public MessengerEnvironment getEnvironment() { return environment; }
        @Override public ProfileRegistration getRegistrationAdapter() { return () -> { }; }
        @Override public OnlineStatusSource getMessagingEditor() { return null; }
        @Override public GroupFactory getGroupFactory() { return null; }
        @Override public ContactsComponent.Builder getContactsFactory() { return null; }
        @Override public ForegroundFactory getForegroundFactory() { return null; }
        @Override public ImageViewerComponent.Builder getImageViewerFactory() { return null; }
        @Override public PollComponent.Builder getPollFactory() { return null; }
        @Override public PollInfoComponent.Builder getPollInfoFactory() { return null; }
        @Override public PollOptionInfoComponent.Builder getPollOptionInfoFactory() { return null; }
        @Override public LocationComponent.Builder getLocationFactory() { return null; }
        @Override public MessageComponent.Builder getMessageFactory() { return null; }
        @Override public ActivityComponent.Builder getActivityFactory() { return new ActivityComponentImplBuilder(sdkComponent, this); }
        @Override public OptionsComponent.Builder getOptionsFactory() { return null; }
        @Override public com.yandex.messaging.ui.auth.AuthComponent.Builder getAuthFactory() { return null; }
        @Override public IsolatedComponentProvider.ComponentBuilder getIsolatedFactory() { return new IsolatedComponentBuilder(sdkComponent, this); }
        @Override public SyncStatus getSyncStatus() { return null; }
        @Override public LocalStorage getLocalStorage() { return null; }
        @Override public ProfileChatUnreadCountUseCase getProfileChatUnreadCount() { return null; }
        @Override public ProfileUnreadCountUseCase getProfileUnreadCount() { return null; }
        @Override public SyncManager getSyncManager() { return syncManager.get(); }
        @Override public NotificationSettings getNotificationSettings() { return null; }
        @Override public StorageCleaner getStorageCleaner() { return storageCleaner.get(); }
        @Override public AuthorizationObservable getAuthorization() { return authorization; }
        @Override public OnRequestCloudKitForProfileUseCase getOnRequestCloudKitForProfileUseCase() { return null; }
        @Override public NotificationHandler notificationHandler() { return notificationHandler; }

        static Provider accessGetEmployeeInfoUseCaseProvider(ProfileComponentImpl component) {
            // Like the other access methods below, this returns the provider itself rather than
            // its value. The return type has no type argument, so the caller casts what get()
            // yields. Handing out the provider lets the caller choose when, and whether, to
            // resolve it.
            return component.getEmployeeInfoUseCaseProvider;
        }

        static Provider accessPresenceReporterProvider(ProfileComponentImpl component) {
            // Returns the PresenceReporter provider without resolving it. Nothing is built until
            // the caller invokes get().
            return component.presenceReporterProvider;
        }

        static Provider accessNotificationsControllerProvider(ProfileComponentImpl component) {
            return component.notificationsControllerProvider;
        }

        static Provider accessGetLocalContactListUseCaseProvider(ProfileComponentImpl component) {
            return component.getLocalContactListUseCaseProvider;
        }

        static Provider accessStorageReaderProvider(ProfileComponentImpl component) {
            return component.storageReaderProvider;
        }

        static Provider accessSyncManagerProvider(ProfileComponentImpl component) {
            // Exposes the SyncManager provider so code outside this class can reach the profile's
            // sync machinery without holding the component's private field.
            return component.syncManagerProvider;
        }

        static Provider accessActionsSchedulerProvider(ProfileComponentImpl component) {
            // Hands out the same ActionsScheduler provider that createMainThreadScheduler wraps
            // lazily, so both paths resolve through one provider object.
            return component.actionsSchedulerProvider;
        }

        static Provider accessGetMessageInfoFlowUseCaseProvider(ProfileComponentImpl component) {
            return component.getMessageInfoFlowUseCaseProvider;
        }

        static Provider accessPollPendingVotesRepositoryProvider(ProfileComponentImpl component) {
            return component.pollPendingVotesRepositoryProvider;
        }

        static Provider accessActionsProvider(ProfileComponentImpl component) {
            return component.actionsProvider;
        }

        static Provider accessGetMiniappUrlUseCaseProvider(ProfileComponentImpl component) {
            return component.getMiniappUrlUseCaseProvider;
        }

        static Provider accessOnlineTrackerProvider(ProfileComponentImpl component) {
            return component.onlineTrackerProvider;
        }

        static Provider accessAddGlobalSearchItemToRecentsProvider(ProfileComponentImpl component) {
            return component.addGlobalSearchItemToRecentsProvider;
        }

        static Provider accessPrivacySettingsProvider(ProfileComponentImpl component) {
            return component.privacySettingsProvider;
        }

        static Provider accessOutgoingMessageQueueProvider(ProfileComponentImpl component) {
            // Exposes the outgoing message queue provider. Callers that only need to enqueue can
            // hold this instead of the whole component.
            return component.outgoingMessageQueueProvider;
        }

        static Provider accessTimelineOpenLoggerProvider(ProfileComponentImpl component) {
            return component.timelineOpenLoggerProvider;
        }

        static Provider accessGetPersonalGuidUseCaseProvider(ProfileComponentImpl component) {
            return component.getPersonalGuidUseCaseProvider;
        }

        static Provider accessRawDependencyProvider(ProfileComponentImpl component) {
            // The provider returned here has no type argument even in its field declaration.
            // Callers must know the expected type and cast get() themselves.
            return component.rawDependencyProvider;
        }

        static Provider accessSettingsSyncerProvider(ProfileComponentImpl component) {
            return component.settingsSyncerProvider;
        }

        static Provider accessAuthorizationObservableProvider(ProfileComponentImpl component) {
            return component.authorizationObservableProvider;
        }

        static Provider accessGetPersonalInfoUseCaseProvider(ProfileComponentImpl component) {
            return component.getPersonalInfoUseCaseProvider;
        }

        static Provider accessVoiceRecorderProvider(ProfileComponentImpl component) {
            return component.voiceRecorderProvider;
        }

        static Provider accessAvatarRepositoryProvider(ProfileComponentImpl component) {
            return component.avatarRepositoryProvider;
        }

        static Provider accessGetPersonalMentionsUseCaseProvider(ProfileComponentImpl component) {
            return component.getPersonalMentionsUseCaseProvider;
        }

        static Provider accessUpdateChatSettingsUseCaseProvider(ProfileComponentImpl component) {
            return component.updateChatSettingsUseCaseProvider;
        }

        static Provider accessAvatarCacheProvider(ProfileComponentImpl component) {
            return component.avatarCacheProvider;
        }

        static Provider accessGetPersonalOrganizationsUseCaseProvider(ProfileComponentImpl component) {
            return component.getPersonalOrganizationsUseCaseProvider;
        }

        static Provider accessAuthorizedSessionProvider(ProfileComponentImpl component) {
            // Exposes the AuthorizedSession provider. Resolving it is left to the caller, so
            // taking the provider does not start anything.
            return component.authorizedSessionProvider;
        }

        static Provider accessUpdateOrganizationUseCaseProvider(ProfileComponentImpl component) {
            return component.updateOrganizationUseCaseProvider;
        }

        static Provider accessAuthStateSourceProvider(ProfileComponentImpl component) {
            return component.authStateSourceProvider;
        }

        static Provider accessForwardHelperProvider(ProfileComponentImpl component) {
            return component.forwardHelperProvider;
        }

        static Provider accessStorageAccessProvider(ProfileComponentImpl component) {
            // Exposes the raw storage access provider, which is the same one createStorageReader
            // resolves whenever it builds a reader.
            return component.storageAccessProvider;
        }

        static Provider accessAuthorizedScopeHolderProvider(ProfileComponentImpl component) {
            return component.authorizedScopeHolderProvider;
        }

        static Provider accessBackendConfigBridgeProvider(ProfileComponentImpl component) {
            return component.backendConfigBridgeProvider;
        }

        static Provider accessGetRecentGlobalSearchResultsProvider(ProfileComponentImpl component) {
            return component.getRecentGlobalSearchResultsProvider;
        }

        static Provider accessAudioPlayerProvider(ProfileComponentImpl component) {
            return component.audioPlayerProvider;
        }

        static Provider accessAuthorizedApiProvider(ProfileComponentImpl component) {
            // Exposes the AuthorizedApi provider directly. createAuthorizedApiLoader instead wraps
            // the same provider lazily.
            return component.authorizedApiProvider;
        }

        static Provider accessAudioSessionProvider(ProfileComponentImpl component) {
            return component.audioSessionProvider;
        }

        static Provider accessGetSharingItemsUseCaseProvider(ProfileComponentImpl component) {
            return component.getSharingItemsUseCaseProvider;
        }

        static Provider accessMarkwonFormattingControllerProvider(ProfileComponentImpl component) {
            return component.markwonFormattingControllerProvider;
        }

        static Provider accessUserIdCheckerProvider(ProfileComponentImpl component) {
            return component.userIdCheckerProvider;
        }

        static Provider accessTypingControllerProvider(ProfileComponentImpl component) {
            return component.typingControllerProvider;
        }

        static Provider accessUnreadCounterProvider(ProfileComponentImpl component) {
            return component.unreadCounterProvider;
        }

        static Provider accessTelemostControllerProvider(ProfileComponentImpl component) {
            return component.telemostControllerProvider;
        }

        static Provider accessBoolFeatureProvider(ProfileComponentImpl component) {
            return component.boolFeatureProvider;
        }

        static Provider accessGetUnreadCountUseCaseProvider(ProfileComponentImpl component) {
            return component.getUnreadCountUseCaseProvider;
        }

        static Provider accessBusinessSearchUseCaseProvider(ProfileComponentImpl component) {
            return component.businessSearchUseCaseProvider;
        }

        static Provider accessDispatcherProvider(ProfileComponentImpl component) {
            // Returns the shared Dispatcher provider field. Compare accessDispatcher, which builds
            // a Dispatcher anew through createDispatcher on every call.
            return component.dispatcherProvider;
        }

        static Provider accessCacheObserverProvider(ProfileComponentImpl component) {
            return component.cacheObserverProvider;
        }

        static Provider accessGetUserDisplayDataUseCaseProvider(ProfileComponentImpl component) {
            return component.getUserDisplayDataUseCaseProvider;
        }

        static Provider accessGetUserGapsUseCaseProvider(ProfileComponentImpl component) {
            return component.getUserGapsUseCaseProvider;
        }

        static Provider accessCallStatusInteractorProvider(ProfileComponentImpl component) {
            return component.callStatusInteractorProvider;
        }

        static Provider accessGetUserSuggestUseCaseProvider(ProfileComponentImpl component) {
            return component.getUserSuggestUseCaseProvider;
        }

        static Provider accessSearchRepositoryProvider(ProfileComponentImpl component) {
            return component.searchRepositoryProvider;
        }

        static Provider accessCallsFacadeProvider(ProfileComponentImpl component) {
            return component.callsFacadeProvider;
        }

        static Provider accessMessengerEnvironmentProvider(ProfileComponentImpl component) {
            return component.messengerEnvironmentProvider;
        }

        static Provider accessChangeChatMemberErrorsObservableProvider(ProfileComponentImpl component) {
            return component.changeChatMemberErrorsObservableProvider;
        }

        static Provider accessImageManagerProvider(ProfileComponentImpl component) {
            return component.imageManagerProvider;
        }

        static Provider accessClientIsConnectedUseCaseProvider(ProfileComponentImpl component) {
            return component.clientIsConnectedUseCaseProvider;
        }

        static Provider accessPushTokenUploaderProvider(ProfileComponentImpl component) {
            return component.pushTokenUploaderProvider;
        }

        static Provider accessIsOrganizationUpdateAvailableUseCaseProvider(ProfileComponentImpl component) {
            return component.isOrganizationUpdateAvailableUseCaseProvider;
        }

        static Provider accessMessageBuilderProvider(ProfileComponentImpl component) {
            return component.messageBuilderProvider;
        }

        static Provider accessContactsStorageProvider(ProfileComponentImpl component) {
            return component.contactsStorageProvider;
        }

        static Provider accessNotificationsGateProvider(ProfileComponentImpl component) {
            return component.notificationsGateProvider;
        }

        static Provider accessCurrentAuthUidProvider(ProfileComponentImpl component) {
            return component.currentAuthUidProvider;
        }

        /**
         * Returns the field as it is at call time, null before initializeProviders runs; the raw
         * return type drops the ContactsReader type argument.
         */
        static Provider getContactsReaderProvider(ProfileComponentImpl component) {
            return component.contactsReaderProvider;
        }

        /**
         * Returns the stickers storage provider that the stickers controller also uses, so callers
         * see that same provider object.
         */
        static Provider getStickersStorageProvider(ProfileComponentImpl component) {
            return component.stickersStorageProvider;
        }

        /*
         * What the chat scope reads from the profile: the fields that hold it under another name;
         * the rest have no field yet (their pieces wait in pending/) and give null.
         */
        static Provider getAuthState(ProfileComponentImpl component) { return component.authStateSourceProvider; }
        static Provider getCallsController(ProfileComponentImpl component) { return component.callsControllerProvider; }
        static Provider getChatInfoRepository(ProfileComponentImpl component) { return component.chatInfoRepositoryProvider; }
        static Provider getChatPermissionsProvider(ProfileComponentImpl component) { return component.chatPermissionsCheckerProvider; }
        static Provider getMessengerSettings(ProfileComponentImpl component) { return component.messengerSettingsProvider; }
        static Provider getProfileCoroutineScope(ProfileComponentImpl component) { return component.profileScopeProvider; }
        static Provider getStatusesFeature(ProfileComponentImpl component) { return component.statusFeatureProvider; }
        static SdkComponentImpl sdkComponentOf(ProfileComponentImpl component) { return component.sdkComponent; }
        static ProfileComponentImpl profileComponentOf(ProfileComponentImpl component) { return component; }
        // Read by the authorized scope (.18, MessagingSdk.8): the fields that hold these, else null.
        static Provider accountInfoProvider(ProfileComponentImpl component) { return null; }
        static Provider appDatabaseProvider(ProfileComponentImpl component) { return () -> component.persistentStorageProvider.get().getStore(); }
        static Provider authStorageProvider(ProfileComponentImpl component) { return null; }
        static Provider cacheStorageProvider(ProfileComponentImpl component) { return component.messengerCacheStorage; }
        static Provider contentResolverProvider(ProfileComponentImpl component) { return null; }
        static Provider credentialsProvider(ProfileComponentImpl component) { return null; }
        static Provider deviceInfoProvider(ProfileComponentImpl component) { return null; }
        static Provider draftStorageProvider(ProfileComponentImpl component) { return null; }
        static Provider fileUtilsProvider(ProfileComponentImpl component) { return null; }
        static Provider getAttachmentsStorageProvider(ProfileComponentImpl component) { return null; }
        static Object getBindingHelper(ProfileComponentImpl component) { return null; }
        // Read by the profile's auth scope (.17's AuthComponent).
        static Provider getAccountChangeProvider(ProfileComponentImpl component) { return null; }
        static Object getAccountInfo(ProfileComponentImpl component) { return null; }
        static Provider getAccountInfoProvider(ProfileComponentImpl component) { return null; }
        static Provider getAppDatabase(ProfileComponentImpl component) { return () -> component.persistentStorageProvider.get().getStore(); }
        static Provider getAuthApi(ProfileComponentImpl component) { return null; }
        static Object getAuthObserver(ProfileComponentImpl component) { return component.authorization; }
        static Provider getAuthStateProvider(ProfileComponentImpl component) { return null; }
        static Provider getAuthorizedCallbackHolder(ProfileComponentImpl component) { return null; }
        static Provider getContactsStorageProvider(ProfileComponentImpl component) { return component.contactsStorage; }
        static Provider getFilesCacheProvider(ProfileComponentImpl component) { return null; }
        static Object getHandler(ProfileComponentImpl component) { return component.handler.get(); }
        static Provider getProfilePreferences(ProfileComponentImpl component) { return component.settingsPreferences; }
        static Provider getProxyStorage(ProfileComponentImpl component) { return null; }
        static Provider getStorageCleaner(ProfileComponentImpl component) { return component.storageCleaner; }
        static Provider getStringValue(ProfileComponentImpl component) { return null; }
        static Provider getTokenRefresherProvider(ProfileComponentImpl component) { return null; }
        static Object getTokenStorage(ProfileComponentImpl component) { return null; }
        static String getUserId(ProfileComponentImpl component) { return component.userId; }
        static Provider getUserIdProvider(ProfileComponentImpl component) { return component.profileIdProvider; }
        static Provider getNotificationsControllerProvider(ProfileComponentImpl component) { return component.notificationsControllerProvider; }
        static Provider getCacheObserverProvider(ProfileComponentImpl component) { return component.cacheObserver; }
        static Provider getCacheStorageProvider(ProfileComponentImpl component) { return component.messengerCacheStorage; }
        static Provider getCallsConfigProvider(ProfileComponentImpl component) { return component.callsConfigProvider; }
        static Provider getCallsControllerProvider(ProfileComponentImpl component) { return component.callsControllerProvider; }
        static Provider getCallsFeatureProvider(ProfileComponentImpl component) { return null; }
        static Provider getCallsPermissionsProvider(ProfileComponentImpl component) { return null; }
        static Provider getCallsSettingsProvider(ProfileComponentImpl component) { return null; }
        static Provider getChatListStorageProvider(ProfileComponentImpl component) { return null; }
        static Provider getChatNotificationSettingsProvider(ProfileComponentImpl component) { return component.chatNotificationSettingsProvider; }
        static Provider getChatTimelineFactoryProvider(ProfileComponentImpl component) { return null; }
        static Provider getDatabaseProvider(ProfileComponentImpl component) { return () -> component.persistentStorageProvider.get().getStore(); }
        static Provider getEmployeeStorageProvider(ProfileComponentImpl component) { return null; }
        static Provider getFileProgressObservableProvider(ProfileComponentImpl component) { return component.fileProgressObservableProvider; }
        static Object getMainHandler(ProfileComponentImpl component) { return component.handler.get(); }
        static Provider getMarkdownConfigProvider(ProfileComponentImpl component) { return null; }
        static Provider getMessageBuilderProvider(ProfileComponentImpl component) { return component.messageBuilderProvider; }
        static Provider getMessageObserverProvider(ProfileComponentImpl component) { return null; }
        static Provider getNetworkStateProvider(ProfileComponentImpl component) { return null; }
        static Provider getOrganizationRepositoryProvider(ProfileComponentImpl component) { return null; }
        static Provider getPollCacheProvider(ProfileComponentImpl component) { return null; }
        static Provider getPrivacyStorageProvider(ProfileComponentImpl component) { return null; }
        static Object getProfileScope(ProfileComponentImpl component) { return component.profileScopeProvider.get(); }
        static Provider getRetryManagerProvider(ProfileComponentImpl component) { return component.retryManagerProvider; }
        static Provider getSearchCacheProvider(ProfileComponentImpl component) { return null; }
        static Provider getSearchConfigProvider(ProfileComponentImpl component) { return null; }
        static unnamed.SessionObservable getSessionObservable(ProfileComponentImpl component) { return null; }
        static Provider getTelemostControllerProvider(ProfileComponentImpl component) { return component.telemostControllerProvider; }
        static Provider getTelemostSettingsProvider(ProfileComponentImpl component) { return null; }
        static Provider getYaDiskConfigProvider(ProfileComponentImpl component) { return null; }
        static Provider identityStorageProvider(ProfileComponentImpl component) { return null; }
        static Provider messengerCacheProvider(ProfileComponentImpl component) { return component.messengerCacheStorage; }
        static Provider messengerEnvironmentProvider(ProfileComponentImpl component) { return component.messengerEnvironment; }
        static Provider profileCacheProvider(ProfileComponentImpl component) { return null; }
        static Provider profileIdProvider(ProfileComponentImpl component) { return component.profileIdProvider; }
        static Provider profileLooperProvider(ProfileComponentImpl component) { return null; }
        static Provider requestLooperProvider(ProfileComponentImpl component) { return null; }
        static Provider scheduledExecutorProvider(ProfileComponentImpl component) { return null; }
        static Provider syncStateProvider(ProfileComponentImpl component) { return null; }
        static Provider systemContactsObserverProvider(ProfileComponentImpl component) { return null; }
        static Provider taskPerformerProvider(ProfileComponentImpl component) { return null; }
        static Provider workspaceProvider(ProfileComponentImpl component) { return null; }
        static Provider getTranslationRepository(ProfileComponentImpl component) { return component.translationRepositoryProvider; }
        static Provider getBotRequestRepository(ProfileComponentImpl component) { return null; }
        static Provider getChannelRepository(ProfileComponentImpl component) { return null; }
        static Provider getChatListProvider(ProfileComponentImpl component) { return null; }
        static Provider getChatObservable(ProfileComponentImpl component) { return null; }
        static Provider getChatTimelineRepository(ProfileComponentImpl component) { return null; }
        static Provider getConnectionObservable(ProfileComponentImpl component) { return null; }
        static Provider getCurrentUserProvider(ProfileComponentImpl component) { return null; }
        static Provider getDownloadController(ProfileComponentImpl component) { return null; }
        static Provider getGroupChatController(ProfileComponentImpl component) { return null; }
        static Provider getInviteLinkHandler(ProfileComponentImpl component) { return null; }
        static Provider getLinkResolver(ProfileComponentImpl component) { return null; }
        static Provider getMessageMenuConfig(ProfileComponentImpl component) { return null; }
        static Provider getMessageObservable(ProfileComponentImpl component) { return null; }
        static Provider getMessageOverlayConfig(ProfileComponentImpl component) { return null; }
        static Provider getOnlineStatusObservable(ProfileComponentImpl component) { return null; }
        static Provider getPinnedMessagesObservable(ProfileComponentImpl component) { return null; }
        static Provider getPlaylistRepository(ProfileComponentImpl component) { return null; }
        static Provider getPollRepository(ProfileComponentImpl component) { return null; }
        static Provider getPresenceRepository(ProfileComponentImpl component) { return null; }
        static Provider getReactionsRepository(ProfileComponentImpl component) { return null; }
        static Provider getReplyController(ProfileComponentImpl component) { return null; }
        static Provider getShareController(ProfileComponentImpl component) { return null; }
        static Provider getStarredMessagesObservable(ProfileComponentImpl component) { return null; }
        static Provider getSubscriptionController(ProfileComponentImpl component) { return null; }
        static Provider getThemeProvider(ProfileComponentImpl component) { return null; }
        static Provider getThreadsObservable(ProfileComponentImpl component) { return null; }
        static Provider getTypingObservable(ProfileComponentImpl component) { return null; }
        static Provider getUserPreferences(ProfileComponentImpl component) { return null; }
        static Provider getUserRepository(ProfileComponentImpl component) { return null; }
        static Provider getUserStatusProvider(ProfileComponentImpl component) { return null; }
        static Provider getWallpaperRepository(ProfileComponentImpl component) { return null; }
        // The timeline scope's (null: nothing in the build holds one); its timeline items are the outgoing queue's chats.
        static Provider getAuthorNameProvider(ProfileComponentImpl component) { return null; }
        static Provider getChatScopeHolderProvider(ProfileComponentImpl component) { return null; }
        static Provider getChatsRepositoryProvider(ProfileComponentImpl component) { return null; }
        static Provider getFileUploaderProvider(ProfileComponentImpl component) { return null; }
        static Provider getInputLimitsProvider(ProfileComponentImpl component) { return null; }
        static Provider getInputSettingsProvider(ProfileComponentImpl component) { return null; }
        static Provider getInputStateStorageProvider(ProfileComponentImpl component) { return null; }
        static Provider getLanguageProvider(ProfileComponentImpl component) { return null; }
        static Provider getLinksProvider(ProfileComponentImpl component) { return null; }
        static Provider getMessageRepositoryProvider(ProfileComponentImpl component) { return null; }
        static Provider getMessageSenderProvider(ProfileComponentImpl component) { return null; }
        static Provider getQuoteFormatterProvider(ProfileComponentImpl component) { return null; }
        static Provider getSpanFactoryProvider(ProfileComponentImpl component) { return null; }
        static Provider getSpannableMessageObservableProvider(ProfileComponentImpl component) { return null; }
        static Provider getStorageIProvider(ProfileComponentImpl component) { return null; }
        static Provider getTextFormatterProvider(ProfileComponentImpl component) { return null; }
        static Provider getTranslationStorageProvider(ProfileComponentImpl component) { return null; }
        static Provider getTranslatorConfigProvider(ProfileComponentImpl component) { return null; }
        static Provider getUrlHandlerProvider(ProfileComponentImpl component) { return null; }
        static Provider messageRendererProvider(ProfileComponentImpl component) { return null; }
        static Provider timelineItemsProvider(ProfileComponentImpl component) { return component.outgoingMessageQueueProvider; }
        static Provider getUserStatusRepositoryProvider(ProfileComponentImpl component) { return null; }
        static Provider getPersonalStatusRepositoryProvider(ProfileComponentImpl component) { return null; }
        static Provider getWorkflowStorageProvider(ProfileComponentImpl component) { return null; }
        static Provider getPinnedMessagesRepositoryProvider(ProfileComponentImpl component) { return null; }
        static Provider getMentionFormatterProvider(ProfileComponentImpl component) { return null; }
        static Provider getMeetingsRepositoryProvider(ProfileComponentImpl component) { return null; }
        static Provider getEventReporterProvider(ProfileComponentImpl component) { return null; }
        static Provider getAccountStringProvider(ProfileComponentImpl component) { return null; }
        static Provider getChatInfoWithErrorUseCase(ProfileComponentImpl component) { return component.getChatInfoWithErrorUseCaseProvider; }
        static Provider getCacheStorage(ProfileComponentImpl component) { return component.messengerCacheStorage; }
        /*
         * What the message menu reads from the profile: its menu actions are the backend config bridge; the
         * reactions settings, emoji source, authorized calls and user info helper have no field yet.
         */
        static Provider getMenuActionsProvider(ProfileComponentImpl component) { return component.backendConfigBridgeProvider; }
        static Provider getAvatarLoaderProvider(ProfileComponentImpl component) { return component.messengerAvatarLoaderProvider; }
        static Provider getEnvironmentProvider(ProfileComponentImpl component) { return component.messengerEnvironment; }
        static Provider getReactionsSettingsProvider(ProfileComponentImpl component) { return null; }
        static Provider getEmojiSourceProvider(ProfileComponentImpl component) { return null; }
        static com.yandex.messaging.internal.net.AuthorizedApiCalls getAuthorizedComponent(ProfileComponentImpl component) { return null; }
        static unnamed.ReactionsHostHandler getUserInfoHelper(ProfileComponentImpl component) { return null; }
        // What a mini-app reads from the profile: the pending stars storage (its retry manager above).
        static Provider getPendingStarsStorageProvider(ProfileComponentImpl component) { return component.pendingStarsStorageProvider; }
        // What the pinned chats' screen reads from the profile.
        static Provider getCallLogsProvider(ProfileComponentImpl component) { return component.callLogsCollectorProvider; }
        static Provider getChatListRepositoryProvider(ProfileComponentImpl component) { return null; }
        static Provider getDisplayDataProvider(ProfileComponentImpl component) { return null; }
        static Provider getUiDispatchersProvider(ProfileComponentImpl component) { return null; }
        static Provider getUserScopeBridgeProvider(ProfileComponentImpl component) { return null; }
        /*
         * What the settings, chat info, contact info and starred scopes read from the profile under their own
         * names: the fields that hold it (the profile's and chat's actions are its Actions, its chat scope the chat
         * scope bridge, its disk space the disk info use case); the rest have no field yet and give null.
         */
        static Provider authorizationObservableProvider(ProfileComponentImpl component) { return component.authorizationObservableProvider; }
        static Provider avatarLoaderProvider(ProfileComponentImpl component) { return component.avatarLoaderProvider; }
        static Provider backendConfigProvider(ProfileComponentImpl component) { return component.backendConfigBridgeProvider; }
        static Provider cacheCleanerProvider(ProfileComponentImpl component) { return component.storageCleaner; }
        static Provider callsControllerProvider(ProfileComponentImpl component) { return component.callsControllerProvider; }
        static Provider chatActionsProvider(ProfileComponentImpl component) { return component.actionsProvider; }
        static Provider chatOrganizationUpdaterProvider(ProfileComponentImpl component) { return component.updateOrganizationUseCaseProvider; }
        static Provider chatScopeProvider(ProfileComponentImpl component) { return component.chatScopeBridge; }
        static Provider currentOrganizationProvider(ProfileComponentImpl component) { return component.currentOrganizationHolderProvider; }
        static Provider diskSpaceProvider(ProfileComponentImpl component) { return component.getDiskInfoUseCaseProvider; }
        static Provider displayUserObservableProvider(ProfileComponentImpl component) { return component.displayUserObservableProvider; }
        static Provider employeeInfoLoaderProvider(ProfileComponentImpl component) { return component.getEmployeeInfoUseCaseProvider; }
        static Provider markdownProvider(ProfileComponentImpl component) { return component.markwonProvider; }
        static Provider notificationChannelsProvider(ProfileComponentImpl component) { return component.notificationChannelsProvider; }
        static Provider notificationPreferencesProvider(ProfileComponentImpl component) { return component.notificationSharedPreferencesProvider; }
        static Provider notificationPublisherProvider(ProfileComponentImpl component) { return component.notificationsDisplayerProvider; }
        static Provider notificationSettingsProvider(ProfileComponentImpl component) { return component.chatNotificationSettingsProvider; }
        static Provider notificationSoundProvider(ProfileComponentImpl component) { return component.notificationSoundResolverProvider; }
        static Provider organizationsRepositoryProvider(ProfileComponentImpl component) { return component.organizationsRepositoryProvider; }
        static Provider personalInfoRepositoryProvider(ProfileComponentImpl component) { return component.getPersonalInfoUseCaseProvider; }
        static Provider privacySettingsProvider(ProfileComponentImpl component) { return component.privacySettingsProvider; }
        static Provider profileActionsProvider(ProfileComponentImpl component) { return component.actionsProvider; }
        static Provider profileScopeProvider(ProfileComponentImpl component) { return component.profileScopeProvider; }
        static Provider starredMessagesRepositoryProvider(ProfileComponentImpl component) { return component.starredMessagesControllerProvider; }
        static Provider statusesConfigProvider(ProfileComponentImpl component) { return component.statusFeatureProvider; }
        static Provider storageUsageProvider(ProfileComponentImpl component) { return component.storageUsageMonitorProvider; }
        static Provider userInfoProvider(ProfileComponentImpl component) { return component.getUserInfoUseCaseProvider; }
        static Provider accountSwitcherProvider(ProfileComponentImpl component) { return null; }
        static Provider addressBookProvider(ProfileComponentImpl component) { return null; }
        static Provider blockedUsersControllerProvider(ProfileComponentImpl component) { return null; }
        static Provider callsAvailabilityProvider(ProfileComponentImpl component) { return null; }
        static Provider chatInfoAnalyticsProvider(ProfileComponentImpl component) { return null; }
        static Provider chatInfoControllerProvider(ProfileComponentImpl component) { return null; }
        static Provider chatObservableProvider(ProfileComponentImpl component) { return null; }
        static Provider chatOpenerProvider(ProfileComponentImpl component) { return null; }
        static Provider chatOrganizationsProvider(ProfileComponentImpl component) { return null; }
        static Provider chatsStorageProvider(ProfileComponentImpl component) { return null; }
        static Provider contactsRepositoryProvider(ProfileComponentImpl component) { return null; }
        static Provider emojiSettingsProvider(ProfileComponentImpl component) { return null; }
        static Provider notificationsEnabledProvider(ProfileComponentImpl component) { return null; }
        static Provider notificationsSyncProvider(ProfileComponentImpl component) { return null; }
        static Provider onlineStatusProvider(ProfileComponentImpl component) { return null; }
        static Provider onlineStatusRepositoryProvider(ProfileComponentImpl component) { return null; }
        static Provider organizationLogoLoaderProvider(ProfileComponentImpl component) { return null; }
        static Provider pashalkaConfigProvider(ProfileComponentImpl component) { return null; }
        static Provider pashalkaPreferencesProvider(ProfileComponentImpl component) { return null; }
        static Provider personalStatusRepositoryProvider(ProfileComponentImpl component) { return null; }
        static Provider personalStatusStorageProvider(ProfileComponentImpl component) { return null; }
        static Provider reportChatProvider(ProfileComponentImpl component) { return null; }
        static Provider routerProvider(ProfileComponentImpl component) { return null; }
        static Provider spamReporterProvider(ProfileComponentImpl component) { return null; }
        static Provider teamConfigProvider(ProfileComponentImpl component) { return null; }
        static Provider themeSettingsProvider(ProfileComponentImpl component) { return null; }
        static Provider userActionsProvider(ProfileComponentImpl component) { return null; }
        static Provider userNameResolverProvider(ProfileComponentImpl component) { return null; }
        static Provider userStatusDialogProvider(ProfileComponentImpl component) { return null; }
        static Provider userStatusesRepositoryProvider(ProfileComponentImpl component) { return null; }
        static Provider usersRepositoryProvider(ProfileComponentImpl component) { return null; }
        // Read by the activity scope (.10): the fields that hold these, else null.
        static Provider getTimelineOpenLoggerProvider(ProfileComponentImpl component) { return component.timelineOpenLogger; }
        static Provider getReadyLoggerProvider(ProfileComponentImpl component) { return component.messengerReadyLoggerProvider; }
        static Provider getSyncManagerProvider(ProfileComponentImpl component) { return component.syncManager; }
        static Provider getActionsHandlerProvider(ProfileComponentImpl component) { return null; }
        static Provider getBootstrapDependencyProvider(ProfileComponentImpl component) { return null; }
        static Provider getProfileBootstrapProvider(ProfileComponentImpl component) { return null; }
        static Provider getStorageProvider(ProfileComponentImpl component) { return component.messengerCacheStorage; }
        static Object getMainScreenDependency(ProfileComponentImpl component) { return null; }
        static com.yandex.messaging.domain.unreadcount.GetUnreadCountUseCase getUnreadCountUseCase(ProfileComponentImpl component) { return null; }
        // accessors: users
        static Provider getAuthControllerProvider(ProfileComponentImpl component) { return component.authorizationObservable; }
        static Provider getSuggestSourceProvider(ProfileComponentImpl component) { return component.getUserSuggestUseCaseProvider; }
        static Provider getLocalContactListUseCaseProvider(ProfileComponentImpl component) { return component.getLocalContactListUseCaseProvider; }
        static Provider getBusinessSearchUseCaseProvider(ProfileComponentImpl component) { return component.businessSearchUseCaseProvider; }
        static Provider getMessengerSettingsProvider(ProfileComponentImpl component) { return component.messengerSettingsProvider; }
        static Provider getPersonalGuidUseCaseProvider(ProfileComponentImpl component) { return component.getPersonalGuidUseCaseProvider; }
        static Provider getImageManager(ProfileComponentImpl component) { return component.imageManager; }
        static Provider getProfileScopeProvider(ProfileComponentImpl component) { return component.profileScopeProvider; }
        static Provider getMessengerActionsProvider(ProfileComponentImpl component) { return component.actions; }
        static Provider getActions(ProfileComponentImpl component) { return component.actions; }
        static Provider getFileCacheProvider(ProfileComponentImpl component) { return component.fileCacheManagerProvider; }
        static Provider getChatTimelineProvider(ProfileComponentImpl component) { return null; }
        static Provider getLinkMetadataProvider(ProfileComponentImpl component) { return null; }
        // accessors: create (read by the chat creation scopes: the image manager's field; no field holds a chat creator)
        static Provider imageManagerProvider(ProfileComponentImpl component) { return component.imageManager; }
        static Provider chatCreatorProvider(ProfileComponentImpl component) { return null; }
        // What the search, status, edit-chat, user picker and participants screens read from the profile, the fields that
        // hold those types under other names (null: nothing in the build holds one).
        static Provider getChatRoleResolver(ProfileComponentImpl component) { return component.chatRoleResolverProvider; }
        static Provider getDisplayUserObservable(ProfileComponentImpl component) { return component.displayUserObservableProvider; }
        static Provider getChatRequestResolver(ProfileComponentImpl component) { return null; }
        static Provider getExperimentConfig(ProfileComponentImpl component) { return component.experimentsConfigProvider; }
        static Provider getChatAliasStorage(ProfileComponentImpl component) { return null; }
        static Provider getChatSettingsProvider(ProfileComponentImpl component) { return component.getChatSettingsUseCaseProvider; }
        static Provider getChatSettingsActions(ProfileComponentImpl component) { return component.updateChatSettingsUseCaseProvider; }
        static Provider getSuggestSource(ProfileComponentImpl component) { return component.suggestionsRepositoryProvider; }
        static Provider getContactsController(ProfileComponentImpl component) { return component.contactsSyncControllerProvider; }
        static Provider getChatInfoUseCase(ProfileComponentImpl component) { return component.getChatInfoUseCaseProvider; }
        static Provider getChatParticipantsSource(ProfileComponentImpl component) { return component.chatMembersRepositoryProvider; }
        static Provider getResolveBusinessItemUseCase(ProfileComponentImpl component) { return component.resolveBusinessItemUseCaseProvider; }
        static Provider getChatInfoObservable(ProfileComponentImpl component) { return null; }
        static Provider getChatMembersObservable(ProfileComponentImpl component) { return component.chatMembersObserverProvider; }
        // accessors: calls (the fields that hold those types)
        static Provider getCallNotificationsProvider(ProfileComponentImpl component) { return component.callNotificationsControllerProvider; }
        static com.yandex.messaging.links.LinkHandler getLinkHandler(ProfileComponentImpl component) { return component.linksProvider.get(); }
        static Provider getLazyTargetProvider(ProfileComponentImpl component) { return null; }
        static Provider getUserInfoObservableProvider(ProfileComponentImpl component) { return null; }
        static Provider getCallStateProvider(ProfileComponentImpl component) { return null; }
        static Provider getCallBrickDependencyProvider(ProfileComponentImpl component) { return null; }
        ProfileSession profileSession() { return null; }
    }

    /**
     * Chat-level component whose getters read provider fields that initializeTimeline assigns,
     * such as timelineFragmentBrick and connectedOpenBotRequestUseCase. That method must therefore
     * run before any getter is used. In Java an unassigned field is null, and calling get() on it
     * throws NullPointerException.
     */
    private static final class IsolatedChatComponentImpl implements ChatComponent {
        private Provider<ChatInfoSource> chatInfoSource;
        private Provider<TimelineAdapter> timelineAdapter;
        private Provider<GetCanReportChatUseCase> canReportChatUseCase;
        private Provider<ChatScreenScope> chatScreenScope;
        private Provider<TimelineBubbles> timelineBubbles;
        private Provider<CalcCurrentUserWorkflowUseCase> calcCurrentUserWorkflowUseCase;
        private Provider<com.yandex.messaging.ui.timeline.TimelineMediaController> timelineMediaController;
        /**
         * Filled in by es3.a inside initializeTimeline. The message click delegate, the fragment
         * brick and other consumers are built afterwards and receive this same field value.
         */
        private Provider<MessageActionsHandler> messageActionsHandler;
        private Provider<com.yandex.messaging.internal.view.timeline.TimelineViewHelper> timelineViewHelper;
        private Provider<TimelineFloatingButtonController> floatingButtonController;
        private Provider<ChatStateHolder> chatStateHolder;
        /**
         * Raw Provider with no type argument, so get() on it yields Object and any reader has to cast
         * the result.
         */
        private Provider chatLoadingState;
        private Provider<DiskSpaceProvider> diskSpaceProvider;
        private Provider<PermissionManager> permissionManager;
        private Provider<MessageSelectionController> messageSelectionController;
        private Provider<GetStatusByGuidUseCase> statusByGuidUseCase;
        private Provider<Keyboarder> keyboarder;
        private Provider<MiniAppEmbedded> miniAppEmbedded;
        private Provider<FileUploadProvider> fileUploadProvider;
        private Provider<GetStickersUseCase> stickersUseCase;
        private Provider<MiniAppHost> miniAppHost;
        private Provider<Lifecycle> lifecycle;
        private Provider<GetDisplayUserStatusUseCase> displayUserStatusUseCase;
        private Provider<GetMessageTypeUseCase> messageTypeUseCase;
        private Provider<IsolatedChatConfig> isolatedChatConfig;
        private Provider<com.yandex.messaging.internal.view.timeline.TimelineItemBinder> timelineItemBinder;
        private Provider<TimelineFragmentBrick> timelineFragmentBrick;
        private Provider<ChatDataProvider> chatDataProvider;
        private Provider<ChatInputHeightState> chatInputHeightState;
        private Provider<ChatPollProvider> chatPollProvider;
        private Provider<ChatOpenBotRequestUseCase> openBotRequestUseCase;
        private Provider<ChangeChatTranslationUseCase> changeTranslationUseCase;
        private Provider<ConnectedChatOpenBotRequestUseCase> connectedOpenBotRequestUseCase;
        private Provider<TranslationLanguageUiController> translationLanguageController;
        private Provider<GetCanMarkAsImportantUseCase> canMarkAsImportantUseCase;
        private Provider<ChatSearchProvider> chatSearchProvider;
        private Provider<TimelineActions> timelineActions;
        private Provider<SystemAttachmentsController> systemAttachmentsController;
        private Provider<com.yandex.messaging.internal.view.timeline.overlay.OverlaySelectionState> overlaySelectionState;
        private Provider<ChatMessagesProvider> chatMessagesProvider;
        private Provider<com.yandex.messaging.internal.view.timeline.TimelineScrollProvider> timelineScrollProvider;
        private Provider<AttachmentsController> attachmentsController;
        private Provider<ChatPresenceProvider> chatPresenceProvider;
        private Provider<ChatHeaderProvider> chatHeaderProvider;
        private Provider<ReactionsViewHelperFactory> reactionsViewHelperFactory;
        private Provider<ChatUiConfig> chatUiConfig;
        private Provider<TimelineToolbarState> timelineToolbarState;
        private Provider<ChatPayloadBuilder> chatPayloadBuilder;
        private Provider<StarDecorationsHelper.Factory> starDecorationsFactory;
        private Provider<TimelineUnreadCountObservable> timelineUnreadCountObservable;
        private Provider<AuthFlowHelper> authFlowHelper;
        private Provider<ThreadCounterHelper.Factory> threadCounterFactory;
        private Provider<MessageClickDelegate> messageClickDelegate;
        private Provider<ChatTypingState> chatTypingState;
        private Provider<AttachmentsMenuState> attachmentsMenuState;
        private Provider<com.yandex.messaging.internal.view.timeline.overlay.MessageOverlayHelper.Factory> messageOverlayHelperFactory;
        private Provider<ChatContextSource> chatContextSource;
        private Provider<ChatTimelineViewController> chatTimelineViewController;
        private Provider<InputWritingBrick> inputWritingBrick;
        private Provider<TimelineOverlay> timelineOverlay;
        private Provider<ChatIntroRenderer> chatIntroRenderer;
        private Provider<QuoteBinder> quoteBinder;
        private Provider<ChatJoinBrick> chatJoinBrick;
        private Provider<IntentLauncher> intentLauncher;
        private Provider<AudioPlayerController> audioPlayerController;
        private Provider<TimelineErrorUi> timelineErrorUi;
        private Provider<ChatReporter> chatReporter;
        private Provider<GetChatLinkUseCase> chatLinkUseCase;
        private Provider<AskDiskSpaceDialog> askDiskSpaceDialog;
        private Provider<ChatBannerBrick> chatBannerBrick;
        private Provider<ChatInputBrick> chatInputBrick;
        private Provider<ChannelInput> channelInput;
        private Provider<GetPollInfoUseCase> pollInfoUseCase;
        private Provider<MessageClickListener> messageClickListener;
        private Provider<InputEventsProvider> inputEventsProvider;
        private Provider<InputDispatcherBrick> inputDispatcherBrick;
        private Provider<AsyncPlaylistFactory> asyncPlaylistFactory;
        private Provider<GetQuoteUseCase> quoteUseCase;
        private Provider<InputEditController> inputEditController;
        private Provider<ChatDndWarningUi> chatDndWarningUi;
        private Provider<TranslationsViewStateHolder> translationsViewStateHolder;
        private Provider<PollStateHolder> pollStateHolder;
        private Provider<GetDndWarningUseCase> dndWarningUseCase;
        private Provider<DraftStore> draftStore;
        private Provider<PlayerHolder> playerHolder;
        private Provider<TimelineHeaderBrick> timelineHeaderBrick;
        private Provider<MessageActionsBrick> messageActionsBrick;
        private Provider<ChatDndWarningBrick> chatDndWarningBrick;
        private Provider<MessageTextTranslationHelper.Factory> messageTextTranslationHelperFactory;
        private Provider<VoiceMessageReplyTrackLoader> voiceMessageReplyTrackLoader;
        private Provider<com.yandex.messaging.internal.view.chat.ChatTimelineState> chatTimelineState;
        private Provider<UserActionsDelegate> userActionsDelegate;
        /**
         * Assigned a fresh es3 at the start of the timeline wiring and given its real delegate a
         * few statements later. Every consumer built in between holds this placeholder object, not
         * the final provider.
         */
        private Provider<TimelineUserActions> timelineUserActions;
        private Provider<ChatPinnedMessageBrick> chatPinnedMessageBrick;
        private Provider<InputStateController> inputStateController;
        private Provider<ChatFeatureProvider> chatFeatureProvider;
        private Provider<ChannelJoinController> channelJoinController;

        private Provider<AuthStarterBrick> authStarterBrick;
        private Provider<ChatRequest> chatRequest;
        /*
         * Providers that initializeTimeline reads and that no piece declares or assigns (the
         * pieces that build them wait in pending/): they stay null, and the stand-in factories
         * that are handed them keep them as they are. editMessageBrick is typed loosely while its
         * class waits in pending/.
         */
        private Provider<Object> channelInputBinder, chatActionsSource, chatAuthorizedModel,
                chatBackgroundController, chatInitialState, chatLinkHandler, chatMembersProvider,
                chatNameUseCase, chatOpenHandler, chatSettingsRepository, chatSettingsUseCase,
                chatStatusProvider, clipboardCopier, editMessageBrick, fileSaver, getMessageUseCase,
                inputFocusState, inputTextState, messageClickState, messageHighlightState,
                messageReplyHandler, messageReportHandler, messageSharer,
                readOnlyInputBrick, reportDialogLauncher, scrollButtonVisibility, scrollToBottomBrick,
                shareSettings, shareTargetsProvider, shareUseCase, stickerInputBrick,
                timelineToolbarUi, toolbarActionsState,
                toolbarAvatarBinder, toolbarAvatarBrick, toolbarBackButtonBrick, toolbarCallButtonBrick,
                toolbarContentUi, toolbarMenuBrick, toolbarStatusBrick,
                toolbarSubtitleBinder, toolbarTitleBrick, toolbarView, translationSettings, voiceInputBrick,
                callIndicatorBrick, joinCallBrick, chatActionsBrick, mentionsBrick, reactionsBrick, searchBrick;
        private Provider<ChatEmojiController> emojiController;
        private Provider<MentionSuggestBrick> mentionSuggestBrick;
        private Provider<InputDispatcher> inputDispatcher;
        private Provider<MessageMenuReporter> messageMenuReporter;
        private Provider<com.yandex.messaging.sdk.MessageMenuComponent.Builder> messageMenuComponentBuilder;
        private Provider<com.yandex.messaging.internal.view.messagemenu.MessageMenuController> messageMenuController;
        private Provider<com.yandex.messaging.internal.view.messagemenu.MessageMenuItemsProvider> messageMenuItemsProvider;
        private Provider<unnamed.MiniAppBrickProvider.Builder> miniAppComponentBuilder;
        private Provider<TelemostController> telemostController;
        private Provider<com.yandex.messaging.internal.ChatSearchObservable> chatSearchObservable;
        /** The timeline screen's layout, view controller and toolbar content, as their factories give them. */
        private Provider<Object> timelineFragmentUi, timelineFragmentViewController, toolbarContentBrick;
        private Provider<Object> timelineMenuController;
        /**
         * The chat backend can't be had: this chat's info, as it is handed, and its name, which is the
         * title its open request gave.
         */
        private Provider<GetChatInfoUseCase> chatInfoUseCase;
        private Provider<unnamed.ChatDisplayObservable> chatDisplayObservable;

        private final SdkComponentImpl sdkComponent;
        private final ProfileComponentImpl profileComponent;
        private final IsolatedComponent isolatedComponent;

        /**
         * The chat of the open arguments, the config and the permission manager are this scope's
         * instances; initializeTimeline then wires the timeline, and the sign-in brick follows.
         */
        private IsolatedChatComponentImpl(SdkComponentImpl sdkComponent, ProfileComponentImpl profileComponent,
                IsolatedComponent isolatedComponent, IsolatedChatHelper helper, Fragment fragment,
                ChatOpenArguments arguments, IsolatedChatConfig config, PermissionManager permissionManager) {
            this.sdkComponent = sdkComponent;
            this.profileComponent = profileComponent;
            this.isolatedComponent = isolatedComponent;
            chatRequest = InstanceFactory.create(arguments.getChatRequest());
            isolatedChatConfig = InstanceFactory.create(config);
            this.permissionManager = InstanceFactory.create(permissionManager);
            lifecycle = InstanceFactory.create(fragment.getLifecycle());
            userActionsDelegate = new DelegateFactory<>();
            messageActionsHandler = new DelegateFactory<>();
            messageClickDelegate = new DelegateFactory<>();
            messageClickListener = new DelegateFactory<>();
            timelineToolbarUi = new DelegateFactory<>();
            toolbarContentBrick = new DelegateFactory<>();
            timelineFragmentUi = new DelegateFactory<>();
            // The chat scope's info: the bridge opens this chat (the chat backend can't be had: its
            // stand-in knows the chat by its request and the title given) and the use case hands on
            // what the chat's scope gives (the SDK's dispatcher provider has no field: a new one).
            ChatScopeBridge chatScopeBridge = profileComponent.chatScopeBridge.get();
            chatScopeBridge.open(arguments.getChatRequest(), arguments.getTitle());
            chatInfoUseCase = InstanceFactory.create(new GetChatInfoUseCase(new com.yandex.messaging.internal.GetChatInfoWithErrorUseCase(
                    chatScopeBridge, profileComponent.messengerCacheStorage.get(), new DispatcherProvider())));
            chatDisplayObservable = InstanceFactory.create(new unnamed.ChatDisplayObservable());
            if (arguments.getTitle() != null) {
                chatDisplayObservable.get().put(arguments.getChatRequest(), arguments.getTitle(), new android.graphics.drawable.ColorDrawable());
            }
            // The auth starter brick is created from the activity and cached for this component.
            authStarterBrick = DoubleCheck.provider(AuthStarterBrickFactory.create(
                    IsolatedComponent.getActivity(isolatedComponent)));
            // The chat's timeline scope gives the timeline's list and the writing input that initializeTimeline reads.
            TimelineComponentImpl timeline = new TimelineComponentBuilder(sdkComponent, profileComponent, isolatedComponent)
                    .setFragment(fragment).setTimelineArgs(new com.yandex.messaging.ui.timeline.TimelineArguments(arguments.getChatRequest()))
                    .setAuthStarterBrick(authStarterBrick.get()).setPermissionManager(permissionManager).build();
            chatTimelineViewController = TimelineComponentImpl.getChatTimelineViewController(timeline);
            inputWritingBrick = TimelineComponentImpl.getInputWritingBrick(timeline);
            initializeTimeline(helper, fragment, new com.yandex.messaging.ui.timeline.TimelineFragmentArguments(arguments), config, permissionManager);
        }

        // Providers wrapped in es3 are created first and receive their delegate later, which breaks dependency cycles.
        private void initializeTimeline(TimelineHostParams timelineParams, Fragment fragment,
                com.yandex.messaging.ui.timeline.TimelineFragmentArguments arguments, IsolatedChatConfig config,
                PermissionManager manager) {
            // Built first because the channel input on the next statement takes it as an argument.
            // Every factory call receives the field's current value, so a provider must be
            // assigned before it is passed, unless it is an es3 placeholder filled later.
            chatLinkUseCase = GetChatLinkUseCaseFactory.create(ProfileComponentImpl.getProfileCoroutineScope(profileComponent),
                    SdkComponentImpl.getDispatchers(sdkComponent), ProfileComponentImpl.getChatInfoRepository(profileComponent));
            // Passes through to4.b like most UI pieces here. The chat link use case above is
            // passed in its raw factory form. channelInputBinder, chatInitialState and
            // chatStatusProvider are read from fields of this component at this moment.
            channelInput = DoubleCheck.provider(ChannelInputFactory.create(IsolatedComponent.getActivity(isolatedComponent), chatRequest,
                    ProfileComponentImpl.getChatObservable(profileComponent), chatLinkUseCase,
                    SdkComponentImpl.getImageManager(sdkComponent), channelInputBinder,
                    SdkComponentImpl.getLinkOpener(sdkComponent), authFlowHelper, attachmentsMenuState,
                    ProfileComponentImpl.getChannelRepository(profileComponent),
                    ProfileComponentImpl.getSubscriptionController(profileComponent), chatScreenScope,
                    chatInputHeightState, chatInitialState, chatStatusProvider, channelJoinController));
            // Receives one provider per input mode: regular chat input, voice, sticker, read-only,
            // writing, join, channel and edit. channelInput was assigned just above. If the two
            // statements were swapped, this factory would receive null for it.
            inputDispatcherBrick = DoubleCheck.provider(InputDispatcherBrickFactory.create(IsolatedComponent.getActivity(isolatedComponent),
                    inputDispatcher, chatInputBrick, voiceInputBrick, stickerInputBrick, readOnlyInputBrick,
                    inputWritingBrick, chatJoinBrick, channelInput, editMessageBrick));
            // Plain per-activity UI factory, not wrapped in to4.b. It is passed to the DND warning
            // brick two statements below.
            chatDndWarningUi = ChatDndWarningUiFactory.create(IsolatedComponent.getActivity(isolatedComponent));
            // The chained assignment stores the use-case factory in the dndWarningUseCase field
            // and also keeps the same object in a local of its concrete factory type. The cast
            // always succeeds because the value is the GetDndWarningUseCaseFactory just created.
            // The brick below then receives that local.
            GetDndWarningUseCaseFactory dndWarningUseCaseFactory = (GetDndWarningUseCaseFactory) (dndWarningUseCase =
                    GetDndWarningUseCaseFactory.create(IsolatedComponent.getActivity(isolatedComponent),
                            statusByGuidUseCase, ProfileComponentImpl.getUserStatusProvider(profileComponent),
                            ProfileComponentImpl.getStatusesFeature(profileComponent), chatMembersProvider,
                            ProfileComponentImpl.getChatPermissionsProvider(profileComponent)));
            // Combines the chat request, the warning UI, the DND use case, the shared input height
            // state and the SDK's DND settings opener into the brick that the timeline view
            // controller later receives.
            chatDndWarningBrick = DoubleCheck.provider(ChatDndWarningBrickFactory.create(chatRequest, chatDndWarningUi,
                    dndWarningUseCaseFactory, chatInputHeightState, SdkComponentImpl.getDndSettingsOpener(sdkComponent)));
            // Breaks the cycle between user actions and the view controller. The controller built
            // below takes timelineUserActions, and the real user actions are then built from that
            // controller. So this placeholder must exist before the controller is created, and its
            // delegate can only be set after.
            timelineUserActions = new DelegateFactory<>();
            // Derives input state from the text, focus and event sources plus the edit controller.
            // The message actions handler reuses this instance further down.
            inputStateController = DoubleCheck.provider(InputStateControllerFactory.create(inputTextState, inputFocusState,
                    inputEventsProvider, inputEditController));
            // Nested assignment: chatSettingsRepository is assigned inside the argument list, and
            // the use case is built on top of it, so both fields are set by this single statement.
            chatSettingsUseCase = com.yandex.messaging.ui.settings.ChatSettingsUseCaseFactory.create(
                    chatSettingsRepository = com.yandex.messaging.ui.settings.ChatSettingsRepositoryFactory.create(
                            SdkComponentImpl.getExperimentConfig(sdkComponent),
                            ProfileComponentImpl.getUserPreferences(profileComponent)));
            // Depends on chatSettingsUseCase from the previous statement, together with the
            // wallpaper repository and theme provider of the profile.
            chatBackgroundController = ChatBackgroundControllerFactory.create(IsolatedComponent.getActivity(isolatedComponent),
                    ProfileComponentImpl.getWallpaperRepository(profileComponent), chatSettingsUseCase,
                    ProfileComponentImpl.getThemeProvider(profileComponent));
            // Receives chatReporter as it currently stands. The view controller on the next
            // statement is the consumer of this controller.
            telemostController = DoubleCheck.provider(com.yandex.messaging.telemost.TelemostControllerFactory.create(
                    IsolatedComponent.getTelemostLauncher(isolatedComponent), chatRequest, chatReporter));
            // Central view controller for the timeline screen, taking about thirty providers.
            // toolbarContentBrick, timelineToolbarUi and timelineFragmentUi only get their
            // delegates through DelegateFactory.setDelegate further down, so at this point the controller holds
            // placeholders for them. These must be filled before anything calls get() on them.
            // The profile's connection status and timeline insets helper: no accessor of the profile gives them yet.
            timelineFragmentViewController = DoubleCheck.provider(unnamed.TimelineFragmentViewControllerFactory.create(
                    IsolatedComponent.getActivity(isolatedComponent), chatRequest, timelineFragmentUi, chatStatusProvider,
                    chatScreenScope, quoteBinder, chatTimelineViewController, timelineErrorUi, chatBannerBrick,
                    timelineHeaderBrick, chatPinnedMessageBrick, callIndicatorBrick, joinCallBrick, chatActionsBrick,
                    scrollToBottomBrick, mentionsBrick, reactionsBrick, toolbarContentBrick, timelineToolbarUi,
                    searchBrick, inputDispatcherBrick, chatDndWarningBrick, mentionSuggestBrick, timelineUserActions,
                    inputStateController, null,
                    chatBackgroundController, null,
                    telemostController, SdkComponentImpl.getExperimentConfig(sdkComponent)));
            // Closes the cycle opened above. The real TimelineUserActions is built from
            // timelineFragmentViewController and then set as the delegate of the placeholder that
            // the controller already holds.
            DelegateFactory.setDelegate(timelineUserActions, DoubleCheck.provider(TimelineUserActionsFactory.create(IsolatedComponent.getActivity(isolatedComponent),
                    SdkComponentImpl.getDispatchers(sdkComponent), SdkComponentImpl.getExperimentConfig(sdkComponent),
                    chatInitialState, timelineFragmentViewController, chatPayloadBuilder, chatScreenScope,
                    scrollToBottomBrick, inputEventsProvider)));
            // Wraps timelineUserActions, whose delegate was set on the previous statement. Keeping
            // this after that statement means the delegate chain is complete before the message
            // menu controller below receives userActionsDelegate.
            DelegateFactory.setDelegate(userActionsDelegate, DoubleCheck.provider(UserActionsDelegateFactory.create(timelineUserActions)));
            // Plain factory on the profile coroutine scope and SDK dispatchers. Its only consumer
            // here is the message menu controller.
            getMessageUseCase = GetMessageUseCaseFactory.create(ProfileComponentImpl.getProfileCoroutineScope(profileComponent),
                    SdkComponentImpl.getDispatchers(sdkComponent));
            // Takes the builder provider above rather than a builder. A menu component is
            // therefore created only when the controller calls get(), and it sees
            // userActionsDelegate, chatFeatureProvider and chatDataProvider from this component.
            // .8's menu reporter (on the SDK's analytics), shared by the menu controller and the actions handler.
            messageMenuReporter = unnamed.MessageMenuReporterFactory.create(SdkComponentImpl.getReporter(sdkComponent));
            // Inline provider whose get() constructs a new MessageMenuComponent builder on every call.
            // It is not cached, so two calls yield two separate builders that share the same parent components.
            messageMenuComponentBuilder = new Provider<com.yandex.messaging.sdk.MessageMenuComponent.Builder>() {
                @Override
                public com.yandex.messaging.sdk.MessageMenuComponent.Builder get() {
                    return new MessageMenuItemComponentBuilder(sdkComponent, profileComponent, isolatedComponent, IsolatedChatComponentImpl.this);
                }
            };
            // The menu's items: this chat's messages (the profile's backend stand-in's, its timeline items) and their
            // view models over its info in the profile's cache.
            messageMenuItemsProvider = DoubleCheck.provider(com.yandex.messaging.internal.view.messagemenu.MessageMenuItemsProviderFactory.create(
                    SdkComponentImpl.getContext(sdkComponent), chatRequest, ProfileComponentImpl.getCacheStorage(profileComponent),
                    ProfileComponentImpl.getEnvironmentProvider(profileComponent), SdkComponentImpl.getReporter(sdkComponent),
                    ProfileComponentImpl.timelineItemsProvider(profileComponent)));
            messageMenuController = com.yandex.messaging.internal.view.messagemenu.MessageMenuControllerFactory.create(
                    ProfileComponentImpl.getMessageObservable(profileComponent), messageMenuItemsProvider,
                    userActionsDelegate, getMessageUseCase, chatRequest, chatFeatureProvider,
                    ProfileComponentImpl.getMessageMenuConfig(profileComponent), messageMenuComponentBuilder,
                    messageMenuReporter, chatDataProvider, SdkComponentImpl.getReporter(sdkComponent));
            // Needs the application context and the permission manager for saving downloads. The
            // same provider is shared by the message actions handler and by the timeline fragment
            // brick.
            fileSaver = DoubleCheck.provider(FileSaverFactory.create(SdkComponentImpl.getContext(sdkComponent), permissionManager,
                    chatInitialState, ProfileComponentImpl.getDownloadController(profileComponent)));
            // Share targets are resolved per activity. They are combined with shareUseCase below
            // into the message sharer.
            shareTargetsProvider = DoubleCheck.provider(ShareTargetsProviderFactory.create(IsolatedComponent.getActivity(isolatedComponent)));
            // Not wrapped in to4.b. It is used by the message sharer and later by the timeline
            // media controller.
            shareUseCase = ShareUseCaseFactory.create(shareSettings, ProfileComponentImpl.getShareController(profileComponent),
                    chatScreenScope);
            // Depends on both statements above, so it has to stay after them.
            messageSharer = DoubleCheck.provider(MessageSharerFactory.create(shareTargetsProvider,
                    IsolatedComponent.getActivity(isolatedComponent), shareUseCase, chatRequest));
            // Reply handling goes through the profile's reply and share controllers and is scoped
            // to chatScreenScope, like most chat-level pieces.
            messageReplyHandler = DoubleCheck.provider(MessageReplyHandlerFactory.create(IsolatedComponent.getActivity(isolatedComponent),
                    chatRequest, ProfileComponentImpl.getReplyController(profileComponent),
                    ProfileComponentImpl.getShareController(profileComponent), chatScreenScope));
            // Clipboard copying runs on the profile coroutine scope rather than the chat screen
            // scope.
            clipboardCopier = DoubleCheck.provider(ClipboardCopierFactory.create(ProfileComponentImpl.getProfileCoroutineScope(profileComponent)));
            // Built before the report dialog launcher, which takes it as an argument. It shares
            // messageMenuReporter with the menu controller above.
            messageReportHandler = MessageReportHandlerFactory.create(chatRequest,
                    IsolatedComponent.getActivity(isolatedComponent), ProfileComponentImpl.getAuthState(profileComponent),
                    messageMenuReporter);
            // Uses the router of the isolated component to show the report dialog, and the auth
            // state, which the report handler also receives.
            reportDialogLauncher = ReportDialogLauncherFactory.create(IsolatedComponent.getActivity(isolatedComponent),
                    chatRequest, ProfileComponentImpl.getAuthState(profileComponent), messageReportHandler,
                    IsolatedComponent.getRouter(isolatedComponent));
            // Gathers the menu controller, file saver, sharer, reply handler, clipboard copier and
            // report launcher built just above. That is why this delegate is set only after all of
            // them exist. timelineUserActions passed here already has its delegate.
            DelegateFactory.setDelegate(messageActionsHandler, DoubleCheck.provider(MessageActionsHandlerFactory.create(
                    IsolatedComponent.getActivity(isolatedComponent), chatRequest, messageMenuController,
                    messageActionsBrick, timelineActions, chatIntroRenderer, timelineUserActions, quoteBinder,
                    IsolatedComponent.getThemedContext(isolatedComponent), chatInitialState, timelineAdapter,
                    permissionManager, inputEditController, inputStateController, fileSaver,
                    ProfileComponentImpl.getAuthState(profileComponent), messageSharer, messageReplyHandler, clipboardCopier,
                    reportDialogLauncher, chatDataProvider, chatScreenScope,
                    IsolatedComponent.getNavigationHandler(isolatedComponent),
                    IsolatedComponent.getChatActionsHandler(isolatedComponent), messageSelectionController,
                    SdkComponentImpl.getSystemServices(sdkComponent), chatReporter, chatPayloadBuilder)));
            // Not wrapped in to4.b, unlike the actions handler it wraps. Clicks are resolved
            // against the themed context, navigation handler and deeplink handler.
            DelegateFactory.setDelegate(messageClickDelegate, MessageClickDelegateFactory.create(messageClickState,
                    IsolatedComponent.getThemedContext(isolatedComponent), messageActionsHandler,
                    IsolatedComponent.getNavigationHandler(isolatedComponent),
                    SdkComponentImpl.getSystemServices(sdkComponent), chatDataProvider,
                    SdkComponentImpl.getDeeplinkHandler(sdkComponent)));
            // Completes the click chain: the listener forwards to messageClickDelegate, which in
            // turn uses messageActionsHandler. The three es3.a calls therefore run in this order.
            DelegateFactory.setDelegate(messageClickListener, MessageClickListenerFactory.create(messageClickDelegate,
                    IsolatedComponent.getRouter(isolatedComponent)));
            // Receives messageClickListener after its delegate was set above, so clicks on toolbar
            // subtitle content reach the same handler as clicks in the timeline.
            toolbarSubtitleBinder = ToolbarSubtitleBinderFactory.create(IsolatedComponent.getActivity(isolatedComponent),
                    ProfileComponentImpl.getChatObservable(profileComponent),
                    ProfileComponentImpl.getTypingObservable(profileComponent), toolbarAvatarBinder,
                    ProfileComponentImpl.getMessageObservable(profileComponent), messageClickListener,
                    SdkComponentImpl.getDispatchers(sdkComponent), chatFeatureProvider);
            // Takes toolbarContentBrick while it is still a placeholder. The content brick set
            // below in turn needs this UI, which is why the brick can only be filled afterwards.
            toolbarContentUi = TimelineToolbarContentUiFactory.create(IsolatedComponent.getActivity(isolatedComponent),
                    chatRequest, toolbarContentBrick, toolbarAvatarBrick, toolbarTitleBrick, toolbarStatusBrick,
                    toolbarCallButtonBrick, SdkComponentImpl.getExperimentConfig(sdkComponent), toolbarMenuBrick,
                    toolbarSubtitleBinder, ProfileComponentImpl.getOnlineStatusObservable(profileComponent),
                    displayUserStatusUseCase, ProfileComponentImpl.getStatusesFeature(profileComponent));
            // Depends on the activity and chatActionsSource. It is only consumed by the toolbar
            // content brick below.
            toolbarActionsState = DoubleCheck.provider(ToolbarActionsStateFactory.create(IsolatedComponent.getActivity(isolatedComponent),
                    chatActionsSource));
            // Second cycle: the content brick is built from toolbarContentUi, which already holds
            // this placeholder. Setting the delegate here lets both the UI and the view controller
            // reach the real brick. Its chat info and display are this chat's (the constructor's).
            // The menu's controller (no piece builds it): its chat info comes through the toolbar
            // content's status updater, its items go to the toolbar, and it redraws through the
            // view controller.
            timelineMenuController = DoubleCheck.provider(unnamed.TimelineMenuControllerFactory.create(
                    IsolatedComponent.getActivity(isolatedComponent), null, timelineUserActions,
                    timelineFragmentViewController, null, null, chatReporter, null, SdkComponentImpl.getExperimentConfig(sdkComponent)));
            DelegateFactory.setDelegate(toolbarContentBrick, DoubleCheck.provider(unnamed.TimelineToolbarContentBrickFactory.create(
                    IsolatedComponent.getActivity(isolatedComponent), chatRequest,
                    chatInfoUseCase, toolbarContentUi,
                    chatDisplayObservable, calcCurrentUserWorkflowUseCase,
                    toolbarActionsState, timelineMenuController)));
            // Created just for the back button brick on the next statement.
            chatNameUseCase = ChatNameUseCaseFactory.create(ProfileComponentImpl.getUserRepository(profileComponent),
                    ProfileComponentImpl.getUserPreferences(profileComponent), SdkComponentImpl.getReporter(sdkComponent),
                    SdkComponentImpl.getDispatchers(sdkComponent));
            // The back button also reports through chatReporter and the SDK reporter. The toolbar
            // UI below receives it.
            toolbarBackButtonBrick = DoubleCheck.provider(ToolbarBackButtonBrickFactory.create(IsolatedComponent.getActivity(isolatedComponent),
                    chatScreenScope, chatNameUseCase, chatRequest, chatReporter, SdkComponentImpl.getReporter(sdkComponent)));
            // Needs toolbarContentBrick to be filled first, which happens on the previous es3.a.
            // The chain runs from content brick to toolbar UI to fragment UI.
            DelegateFactory.setDelegate(timelineToolbarUi, DoubleCheck.provider(TimelineToolbarUiFactory.create(IsolatedComponent.getActivity(isolatedComponent),
                    toolbarView, toolbarContentBrick, chatRequest, toolbarBackButtonBrick, timelineMenuController)));
            // Last link of that chain: the fragment UI wraps timelineToolbarUi. The view
            // controller built earlier has held this placeholder since its creation.
            DelegateFactory.setDelegate(timelineFragmentUi, DoubleCheck.provider(unnamed.TimelineFragmentUiFactory.create(
                    IsolatedComponent.getActivity(isolatedComponent), timelineToolbarUi)));
            // Model built only on the profile coroutine scope. It is consumed by the timeline
            // fragment brick.
            chatAuthorizedModel = ChatAuthorizedModelFactory.create(ProfileComponentImpl.getProfileCoroutineScope(profileComponent));
            // Reads the chat observable, the permissions and the chat info repository of the
            // profile. The fragment brick receives it to decide whether reporting the chat is
            // offered.
            canReportChatUseCase = GetCanReportChatUseCaseFactory.create(ProfileComponentImpl.getUserRepository(profileComponent),
                    ProfileComponentImpl.getChatObservable(profileComponent),
                    ProfileComponentImpl.getChatPermissionsProvider(profileComponent),
                    SdkComponentImpl.getReporter(sdkComponent), ProfileComponentImpl.getChatInfoRepository(profileComponent));
            // Receives timelineUserActions and timelineFragmentViewController, both complete by
            // now, plus the shareUseCase built earlier.
            timelineMediaController = DoubleCheck.provider(TimelineMediaControllerFactory.create(
                    IsolatedComponent.getActivity(isolatedComponent), audioPlayerController, timelineUserActions,
                    timelineFragmentViewController, IsolatedComponent.getThemedContext(isolatedComponent),
                    IsolatedComponent.getNavigationHandler(isolatedComponent), chatReporter, shareUseCase,
                    SdkComponentImpl.getReporter(sdkComponent)));
            // Combines the unread counter, the scroll button visibility, the input height and the
            // selection state to drive the floating button. It depends on timelineFragmentUi being
            // filled above.
            floatingButtonController = DoubleCheck.provider(TimelineFloatingButtonControllerFactory.create(timelineFragmentUi,
                    timelineUnreadCountObservable, scrollButtonVisibility, chatInputHeightState,
                    messageSelectionController, inputDispatcher, SdkComponentImpl.getExperimentConfig(sdkComponent),
                    SdkComponentImpl.getReporter(sdkComponent), chatDataProvider,
                    ProfileComponentImpl.getThreadsObservable(profileComponent), chatRequest, chatTimelineViewController));
            // .9's: every get() constructs a new mini-app brick scope builder bound to this component's
            // parents and this component; the value is kept both in the field and in a raw local.
            Provider miniAppComponentBuilderProvider = (miniAppComponentBuilder = new Provider<unnamed.MiniAppBrickProvider.Builder>() {
                @Override
                public unnamed.MiniAppBrickProvider.Builder get() {
                    return new MiniAppBrickComponentBuilder(sdkComponent, profileComponent, isolatedComponent, IsolatedChatComponentImpl.this);
                }
            });
            // Takes the builder provider instead of a component, so mini-app components are created only
            // when this object asks for one. It shares keyboarder and chatInputHeightState with the input side.
            miniAppEmbedded = DoubleCheck.provider(unnamed.MiniAppEmbeddedFactory.create(timelineFragmentUi, miniAppComponentBuilderProvider,
                    SdkComponentImpl.getDispatchers(sdkComponent), SdkComponentImpl.getImageManager(sdkComponent),
                    chatInputHeightState, keyboarder));
            // timelineParams, passed into initializeTimeline, enters the graph here and only here.
            miniAppHost = DoubleCheck.provider(MiniAppHostFactory.create(timelineParams, SdkComponentImpl.getReporter(sdkComponent),
                    miniAppEmbedded));
            // Plain factory on the profile scope. The fragment brick is its consumer.
            messageTypeUseCase = GetMessageTypeUseCaseFactory.create(ProfileComponentImpl.getProfileCoroutineScope(profileComponent),
                    SdkComponentImpl.getDispatchers(sdkComponent));
            // Top of the timeline graph: getTimelineBrick returns this provider's value. It takes
            // the view controller, media controller, floating button, file saver, actions handler
            // and mini-app host, so it has to stay after all of them.
            timelineFragmentBrick = DoubleCheck.provider(TimelineFragmentBrickFactory.create(IsolatedComponent.getActivity(isolatedComponent),
                    timelineFragmentUi, timelineFragmentViewController, chatRequest, chatAuthorizedModel,
                    ProfileComponentImpl.getChatTimelineRepository(profileComponent), chatOpenHandler,
                    ProfileComponentImpl.getAuthState(profileComponent), timelineUserActions,
                    ProfileComponentImpl.getMessengerSettings(profileComponent), chatLinkHandler,
                    ProfileComponentImpl.getChatListProvider(profileComponent), canReportChatUseCase, messageHighlightState,
                    ProfileComponentImpl.getShareController(profileComponent),
                    ProfileComponentImpl.getPinnedMessagesObservable(profileComponent), chatReporter, timelineMediaController,
                    floatingButtonController, fileSaver, messageActionsHandler, inputEditController,
                    ProfileComponentImpl.getCallsController(profileComponent), miniAppHost,
                    SdkComponentImpl.getReporter(sdkComponent), ProfileComponentImpl.getGroupChatController(profileComponent),
                    messageTypeUseCase, SdkComponentImpl.getImageManager(sdkComponent)));
            // Links input events to pollStateHolder, which is read as currently assigned.
            chatPollProvider = DoubleCheck.provider(ChatPollProviderFactory.create(inputEventsProvider, pollStateHolder));
            // Bot requests use the chat open handler, the profile scope and the SDK bot request
            // config.
            openBotRequestUseCase = DoubleCheck.provider(ChatOpenBotRequestUseCaseFactory.create(SdkComponentImpl.getDispatchers(sdkComponent),
                    chatOpenHandler, ProfileComponentImpl.getProfileCoroutineScope(profileComponent),
                    ProfileComponentImpl.getBotRequestRepository(profileComponent),
                    SdkComponentImpl.getBotRequestConfig(sdkComponent)));
            // Wraps the use case above with the connection observable. This is the provider
            // returned by getChatOpenBotRequestUseCase.
            connectedOpenBotRequestUseCase = DoubleCheck.provider(ConnectedChatOpenBotRequestUseCaseFactory.create(
                    ProfileComponentImpl.getConnectionObservable(profileComponent), openBotRequestUseCase));
            // chatSearchProvider is assigned inline and immediately handed to the overlay
            // selection state, which the overlay helper and the translation helper reuse below.
            overlaySelectionState = DoubleCheck.provider(OverlaySelectionStateFactory.create(chatSearchProvider =
                    ChatSearchProviderFactory.create(ProfileComponentImpl.getProfileCoroutineScope(profileComponent))));
            // Presence data comes from the profile repository on the profile scope. It is built
            // here because the reactions factory on the next statement needs it.
            chatPresenceProvider = ChatPresenceProviderFactory.create(ProfileComponentImpl.getPresenceRepository(profileComponent),
                    ProfileComponentImpl.getProfileCoroutineScope(profileComponent));
            // Not wrapped in to4.b. It combines the reactions config and repository with the
            // presence provider above and the current user provider.
            reactionsViewHelperFactory = ReactionsViewHelperFactoryProvider.create(
                    SdkComponentImpl.getReactionsConfig(sdkComponent),
                    ProfileComponentImpl.getReactionsRepository(profileComponent), chatPresenceProvider,
                    ProfileComponentImpl.getCurrentUserProvider(profileComponent));
            // Star decorations follow messageHighlightState and the starred messages observable,
            // gated by the experiment config.
            starDecorationsFactory = DoubleCheck.provider(com.yandex.messaging.internal.view.timeline.overlay.StarDecorationsHelperFactoryProvider.create(
                    messageHighlightState, ProfileComponentImpl.getStarredMessagesObservable(profileComponent),
                    SdkComponentImpl.getExperimentConfig(sdkComponent)));
            // The chained assignment keeps the same provider in the field and in a raw local. The
            // local is what the overlay helper factory receives.
            Provider threadCounterFactoryProvider = threadCounterFactory = DoubleCheck.provider(
                    com.yandex.messaging.internal.view.timeline.overlay.ThreadCounterHelperFactoryProvider.create(
                            ProfileComponentImpl.getChatObservable(profileComponent),
                            ProfileComponentImpl.getThreadsObservable(profileComponent),
                            SdkComponentImpl.getExperimentConfig(sdkComponent)));
            // Built last in the overlay group because it takes overlaySelectionState and the
            // reactions, star and thread counter factories, which are all assigned above.
            messageOverlayHelperFactory = DoubleCheck.provider(com.yandex.messaging.internal.view.timeline.overlay.MessageOverlayHelperFactoryProvider.create(
                    overlaySelectionState, reactionsViewHelperFactory, starDecorationsFactory,
                    threadCounterFactoryProvider, ProfileComponentImpl.getMessageOverlayConfig(profileComponent)));
            // Uses the application context from the SDK component, not the activity.
            intentLauncher = DoubleCheck.provider(IntentLauncherFactory.create(SdkComponentImpl.getContext(sdkComponent)));
            // Asks for disk space within chatScreenScope, using the SDK dispatchers and the auth
            // state.
            askDiskSpaceDialog = DoubleCheck.provider(AskDiskSpaceDialogFactory.create(IsolatedComponent.getActivity(isolatedComponent),
                    chatScreenScope, SdkComponentImpl.getDispatchers(sdkComponent),
                    ProfileComponentImpl.getAuthState(profileComponent)));
            // Reads polls from the profile repository on the SDK dispatchers.
            pollInfoUseCase = DoubleCheck.provider(GetPollInfoUseCaseFactory.create(ProfileComponentImpl.getPollRepository(profileComponent),
                    SdkComponentImpl.getDispatchers(sdkComponent)));
            // Playlists are loaded on the profile scope and depend on the auth state.
            asyncPlaylistFactory = DoubleCheck.provider(AsyncPlaylistFactoryProvider.create(
                    ProfileComponentImpl.getProfileCoroutineScope(profileComponent),
                    ProfileComponentImpl.getPlaylistRepository(profileComponent),
                    ProfileComponentImpl.getAuthState(profileComponent)));
            // Takes the lifecycle provider as currently assigned.
            translationsViewStateHolder = DoubleCheck.provider(TranslationsViewStateHolderFactory.create(lifecycle));
            // Drafts are stored per activity. The translation helper factory below is the
            // consumer.
            draftStore = DoubleCheck.provider(DraftStoreFactory.create(IsolatedComponent.getActivity(isolatedComponent)));
            // Final step of the wiring. It reuses the translations state holder and the draft
            // store from the two statements above, plus overlaySelectionState, and must therefore
            // stay after them.
            messageTextTranslationHelperFactory = DoubleCheck.provider(
                    com.yandex.messaging.internal.view.timeline.translations.MessageTextTranslationHelperFactoryProvider.create(
                            chatDataProvider, ProfileComponentImpl.getTranslationRepository(profileComponent),
                            ProfileComponentImpl.getChatObservable(profileComponent),
                            ProfileComponentImpl.getChatPermissionsProvider(profileComponent), translationLanguageController,
                            SdkComponentImpl.getExperimentConfig(sdkComponent), translationSettings,
                            overlaySelectionState, SdkComponentImpl.getReporter(sdkComponent),
                            translationsViewStateHolder, draftStore));
        }

        /*
         * What the message menu reads from this chat: its chat info is the chat's request, its message menu
         * actions the chat's rights over its info, the file downloader the date formatter its reactions
         * list takes; the reactions state has no field yet, the router is the isolated scope's.
         */
        static Provider getChatInfoProvider(IsolatedChatComponentImpl component) { return component.chatRequest; }
        static Provider getReactionsStateProvider(IsolatedChatComponentImpl component) { return null; }
        static Provider getRouterProvider(IsolatedChatComponentImpl component) { return IsolatedComponent.getRouter(component.isolatedComponent); }
        static Provider getMessageMenuActionsProvider(IsolatedChatComponentImpl component) {
            return InstanceFactory.create(new com.yandex.messaging.internal.chat.info.settings.domain.GetChatRightsUseCase(component.chatInfoUseCase.get()));
        }
        static Provider getFileDownloaderProvider(IsolatedChatComponentImpl component) { return InstanceFactory.create(new unnamed.DateFormatter()); }

        @Override
        public TimelineFragmentBrick getTimelineBrick() {
            // Returns what the provider assigned in initializeTimeline yields. Calling this before
            // that method runs throws NullPointerException.
            return timelineFragmentBrick.get();
        }

        @Override
        public ConnectedChatOpenBotRequestUseCase getChatOpenBotRequestUseCase() {
            // Hands out the connection-aware wrapper, not the plain openBotRequestUseCase it
            // delegates to.
            return connectedOpenBotRequestUseCase.get();
        }

        @Override
        public AuthStarterBrick getAuthStarterBrick() {
            // Reads authStarterBrick as currently assigned in this component.
            return authStarterBrick.get();
        }
    }

    /**
     * The activity scope of an isolated chat, which .22's IsolatedComponentBuilder builds and no
     * piece declares: it holds the activity (its children's themed context too) and gives the chat
     * builder. Its router, navigation, chat actions and Telemost launcher come from pieces that
     * wait in pending/, so their accessors give null for now.
     */
    private static final class IsolatedComponent implements IsolatedComponentProvider {
        private final SdkComponentImpl sdkComponent;
        private final ProfileComponentImpl profileComponent;
        private final Provider<Activity> activityProvider;

        private IsolatedComponent(SdkComponentImpl sdkComponent, ProfileComponentImpl profileComponent, Activity activity) {
            this.sdkComponent = sdkComponent;
            this.profileComponent = profileComponent;
            this.activityProvider = InstanceFactory.create(activity);
        }

        @Override
        public ChatComponent.ChatComponentBuilder getChatComponentBuilder() {
            return new IsolatedChatComponentBuilder(sdkComponent, profileComponent, this);
        }

        static Provider<Activity> getActivity(IsolatedComponent component) { return component.activityProvider; }
        static Provider<Activity> getThemedContext(IsolatedComponent component) { return component.activityProvider; }
        static Provider getRouter(IsolatedComponent component) { return null; }
        static Provider getNavigationHandler(IsolatedComponent component) { return null; }
        static Provider getChatActionsHandler(IsolatedComponent component) { return null; }
        static Provider getTelemostLauncher(IsolatedComponent component) { return null; }
        // The timeline scope's (null: the isolated chat's navigator, calls and dialogs wait in pending/).
        static Provider getMeetingsProvider(IsolatedComponent component) { return null; }
        static Provider getNavigatorProvider(IsolatedComponent component) { return null; }
        static Provider getTimelineNavigatorProvider(IsolatedComponent component) { return null; }
        static Provider getSnackbarProvider(IsolatedComponent component) { return null; }
        static Provider getCallControllerProvider(IsolatedComponent component) { return null; }
        static Provider getAlertDialogProvider(IsolatedComponent component) { return null; }
    }

    /**
     * Builds the per-chat IsolatedChatComponentImpl under an IsolatedComponent; the four with*
     * setters supply fragment, open arguments, config and permission manager, and all four are
     * required.
     */
    private static final class IsolatedChatComponentBuilder implements ChatComponent.ChatComponentBuilder {
        private Fragment fragment;

        private ChatOpenArguments arguments;

        private IsolatedChatConfig config;

        private PermissionManager permissionManager;

        private final SdkComponentImpl component;

        private final ProfileComponentImpl dependencies;

        private final IsolatedComponent isolatedComponent;

        private IsolatedChatComponentBuilder(SdkComponentImpl component, ProfileComponentImpl dependencies, IsolatedComponent isolatedComponent) {
            this.component = component;
            this.dependencies = dependencies;
            this.isolatedComponent = isolatedComponent;
        }

        @Override
        public ChatComponent build() {
            // Four checks, one per with* setter; since each setter already rejects null through
            // Checks.checkNotNull, these only catch a setter that was never called.
            Preconditions.checkBuilderRequirement(this.fragment, Fragment.class);
            Preconditions.checkBuilderRequirement(this.arguments, ChatOpenArguments.class);
            Preconditions.checkBuilderRequirement(this.config, IsolatedChatConfig.class);
            Preconditions.checkBuilderRequirement(this.permissionManager, PermissionManager.class);
            // A new IsolatedChatHelper is constructed on every build, so each chat component gets
            // its own helper rather than one shared through the isolated scope.
            return new IsolatedChatComponentImpl(this.component, this.dependencies, this.isolatedComponent, new IsolatedChatHelper(), this.fragment, this.arguments, this.config, this.permissionManager);
        }

        @Override
        public IsolatedChatComponentBuilder withArguments(ChatOpenArguments arguments) {
            // Setter order is free: values are only stored here and not validated together until
            // build.
            this.arguments = Preconditions.checkNotNull(arguments);
            return this;
        }

        @Override
        public IsolatedChatComponentBuilder withFragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public IsolatedChatComponentBuilder withConfig(IsolatedChatConfig config) {
            this.config = Preconditions.checkNotNull(config);
            return this;
        }

        @Override
        public IsolatedChatComponentBuilder withPermissionManager(PermissionManager permissionManager) {
            this.permissionManager = Preconditions.checkNotNull(permissionManager);
            return this;
        }
    }

    /**
     * Creates the activity-bound IsolatedComponent, the type that the chat-level builders above
     * take as their isolatedComponent scope.
     */
    private static final class IsolatedComponentBuilder implements IsolatedComponentProvider.ComponentBuilder {
        private Activity activity;

        private final SdkComponentImpl component;

        private final ProfileComponentImpl dependencies;

        private IsolatedComponentBuilder(SdkComponentImpl component, ProfileComponentImpl dependencies) {
            this.component = component;
            this.dependencies = dependencies;
        }

        @Override
        public IsolatedComponentBuilder activity(Activity activity) {
            // The Activity is the single per-use input; it is stored after the check and passed to
            // IsolatedComponent at build.
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public IsolatedComponentProvider build() {
            Preconditions.checkBuilderRequirement(this.activity, Activity.class);
            return new IsolatedComponent(this.component, this.dependencies, this.activity);
        }
    }

    private static final class VideoComponentBuilder implements VideoComponent.Builder {
        private final SdkComponentImpl sdkComponent;

        private VideoComponentBuilder(SdkComponentImpl sdkComponent) {
            this.sdkComponent = sdkComponent;
        }

        @Override
        public VideoComponent build() {
            return new VideoComponentImpl(sdkComponent);
        }
    }

    private static final class AuthComponentBuilder implements AuthComponent.Builder {
        private Activity activity;
        private Bundle arguments;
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
        public AuthComponent build() {
            // The checks run in field order, and the first missing value stops the build. For
            // example, with activity and arguments set but savedInstanceState never set, the first
            // two checks pass and the third fails, so no AuthComponentImpl is created.
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            Preconditions.checkBuilderRequirement(arguments, Bundle.class);
            Preconditions.checkBuilderRequirement(savedInstanceState, Bundle.class);
            return new AuthorizedActivityComponentImpl(sdkComponent, activity, arguments, savedInstanceState);
        }

        @Override
        public AuthComponentBuilder savedInstanceState(Bundle bundle) {
            savedInstanceState = Preconditions.checkNotNull(bundle);
            return this;
        }
    }

    private static final class ActivityComponentBuilder implements SdkComponent.ActivityComponent.Builder {
        private androidx.appcompat.app.AppCompatActivity activity;
        private final SdkComponentImpl sdkComponent;

        private ActivityComponentBuilder(SdkComponentImpl sdkComponent) {
            this.sdkComponent = sdkComponent;
        }

        @Override
        public ActivityComponentBuilder activity(androidx.appcompat.app.AppCompatActivity activity) {
            // checkNotNull rejects a null argument at once. build() therefore only has to catch
            // the case where the setter was never called.
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public SdkComponent.ActivityComponent build() {
            // Example: a new builder followed directly by build() fails at this check. After
            // activity(a), build() instead returns an ActivityComponentImpl bound to a and the
            // shared SDK component.
            Preconditions.checkBuilderRequirement(activity, androidx.appcompat.app.AppCompatActivity.class);
            return new StartupTimingsProvider(sdkComponent, activity);
        }
    }

    // scope: timeline
    /**
     * The timeline scope of one chat screen (MessagingSdk.7's TimelineComponentImpl, the fullest copy, with
     * MessagingSdkComponents' timeline list and MessengerSdkComponent.13's writing brick): initGraph creates one
     * provider per collaborator in the pieces' order, loops broken by DelegateFactory placeholders bound later.
     * It gives the chat's input (the writing brick and the sender behind it, InputWritingBrickModel → the send
     * callback → TimelineSendMessageFacade → the profile's outgoing message queue) and the timeline's list
     * (ChatTimelineViewController with the ChatTimelineAdapter). Providers the pieces read and no piece in the
     * build assigns stay null, as in IsolatedChatComponentImpl.
     */
    private static final class TimelineComponentImpl implements com.yandex.messaging.ui.timeline.TimelineComponent {
        private Provider<com.yandex.messaging.internal.translator.ChangeChatTranslationUseCase> changeChatTranslationUseCaseProvider;
        private Provider<unnamed.QuotePanelUi> quotePanelUiProvider;
        private Provider<com.yandex.messaging.internal.translator.TranslationLanguageUiController> translationLanguageUiControllerProvider;
        private Provider<unnamed.ChatInfoStarter> chatInfoStarterProvider;
        private Provider<com.yandex.messaging.internal.view.timeline.TimelineActions> timelineActionsProvider;
        private Provider<com.yandex.messaging.input.quote.QuoteBrick> quoteBrickProvider;
        private Provider<com.yandex.messaging.ui.timeline.TimelineToolbarStatusUpdater> timelineToolbarStatusUpdaterProvider;
        private Provider<unnamed.ChatTimelineState> chatTimelineStateProvider;
        private Provider<com.yandex.messaging.internal.view.input.GetQuoteUseCase> getQuoteUseCaseProvider;
        private Provider<unnamed.TimelineScrollHandler> timelineScrollHandlerProvider;
        private Provider<com.yandex.messaging.input.quote.QuoteViewModel> quoteViewModelProvider;
        private Provider<com.yandex.messaging.ui.timeline.TimelineToolbarUi> timelineToolbarUiProvider;
        private Provider<unnamed.StickerPreviewHelper> stickerPreviewHelperProvider;
        private Provider<com.yandex.messaging.internal.view.chat.input.InputTextController> inputTextControllerProvider;
        private Provider<unnamed.ChatAvatarLoader> chatAvatarLoaderProvider;
        private Provider<com.yandex.messaging.internal.view.input.emojipanel.EmojiPanelController> emojiPanelControllerProvider;
        private Provider<com.yandex.messaging.internal.view.input.mesix.Mesix> mesixProvider;
        private Provider<unnamed.ChatTranslatorPanel> chatTranslatorPanelProvider;
        private Provider<com.yandex.messaging.internal.view.stickers.StickerPanelController> stickerPanelControllerProvider;
        private Provider<unnamed.ChatInputPresenter> chatInputPresenterProvider;
        private Provider<unnamed.ChatInputSendHelper> chatInputSendHelperProvider;
        private Provider<Object> panelUrlPreviewModelFactoryProvider;
        private Provider<com.yandex.messaging.navigation.MessengerFragmentScope> messengerFragmentScopeProvider;
        private Provider<com.yandex.messaging.input.preview.PanelUrlPreviewController> panelUrlPreviewControllerProvider;
        private Provider<unnamed.TimelineToolbarBrick> timelineToolbarBrickProvider;
        private Provider<com.yandex.messaging.internal.view.input.StarBrick> starBrickProvider;
        private Provider<com.yandex.messaging.input.bricks.writing.InputWritingBrickModel> inputWritingBrickModelProvider;
        private Provider<com.yandex.messaging.internal.chat.info.settings.domain.GetChatRightsUseCase> getChatRightsUseCaseProvider;
        private Provider<unnamed.AttachButtonUi> attachButtonUiProvider;
        private Provider<unnamed.ChatInputBrick> chatInputBrickProvider;
        private Provider<com.yandex.messaging.internal.backendconfig.GetChatBackendConfigUseCase> getChatBackendConfigUseCaseProvider;
        private Provider<com.yandex.messaging.input.bricks.writing.ChatInputAttachController> chatInputAttachControllerProvider;
        private Provider<unnamed.AppBarController> appBarControllerProvider;
        private Provider<com.yandex.messaging.internal.chat.info.settings.domain.GetCanMarkAsImportantUseCase> getCanMarkAsImportantUseCaseProvider;
        private Provider<unnamed.InputDraftSaver> inputDraftSaverProvider;
        private Provider<com.yandex.messaging.internal.view.input.StarInputController> starInputControllerProvider;
        private Provider<com.yandex.messaging.input.bricks.writing.InputDraftController> inputDraftControllerProvider;
        private Provider<unnamed.SendMessageReporter> sendMessageReporterProvider;
        /**
         * Filled in initGraph with an anonymous provider whose get() constructs a new
         * VoiceInputBuilder on each call instead of returning a stored builder.
         */
        private Provider<Object> voiceInputProvider;
        private Provider<com.yandex.messaging.input.TimelineSendMessageFacade> timelineSendMessageFacadeProvider;
        private Provider<com.yandex.messaging.input.voice.VoiceMessageInputControllerProvider> voiceMessageInputControllerProvider;
        private Provider<com.yandex.messaging.internal.storage.stickers.GetStickersUseCase> getStickersUseCaseProvider;
        private Provider<unnamed.StickerSender> stickerSenderProvider;
        private Provider<unnamed.ChatInputStateController> chatInputStateControllerProvider;
        private Provider<unnamed.StickerSendHandler> stickerSendHandlerProvider;
        private Provider<unnamed.CallPermissionHelper> callPermissionHelperProvider;
        private Provider<com.yandex.alicekit.core.permissions.PermissionManager> permissionManagerProvider;
        private Provider<unnamed.CallDialogUi> callDialogUiProvider;
        private Provider<com.yandex.messaging.internal.view.chat.ChatInputHeightState> chatInputHeightStateProvider;
        private Provider<unnamed.CallStarter> callStarterProvider;
        private Provider<com.yandex.messaging.div.DivController> divControllerProvider;
        /**
         * Raw Provider, so its element type is not checked at compile time; it is filled from
         * EditMessageUseCaseFactory and passed only to EditMessageBrickFactory.
         */
        private Provider editMessageUseCaseProvider;
        private Provider<unnamed.CallLauncher> callLauncherProvider;
        private Provider editMessageLoaderProvider;
        private Provider<com.yandex.messaging.telemost.ui.StartPersonalMeetingMenuDialog> startPersonalMeetingMenuDialogProvider;
        private Provider<unnamed.ScrollToBottomBrick> scrollToBottomBrickProvider;
        private Provider<com.yandex.messaging.internal.view.input.emojipanel.EmojiInputPanel> emojiInputPanelProvider;
        private Provider<com.yandex.messaging.internal.authorized.chat.AuthorizedChatObservable> authorizedChatObservableProvider;
        private Provider<unnamed.DraftRepository> draftRepositoryProvider;
        private Provider<unnamed.TimelineMenuHelper> timelineMenuHelperProvider;
        private Provider<com.yandex.messaging.internal.team.gaps.CalcCurrentUserWorkflowUseCase> calcCurrentUserWorkflowUseCaseProvider;
        private Provider<unnamed.TimelineMenuBrick> timelineMenuBrickProvider;
        private Provider<com.yandex.messaging.internal.GetMentionSuggestUseCase> getMentionSuggestUseCaseProvider;
        private Provider<unnamed.TimelineFragmentController> timelineFragmentControllerProvider;
        private Provider<unnamed.MentionSuggestReporter> mentionSuggestReporterProvider;
        private Provider<com.yandex.messaging.internal.view.timeline.ChatTimelineViewController> chatTimelineViewControllerProvider;
        private Provider<com.yandex.messaging.domain.statuses.GetStatusByGuidUseCase> getStatusByGuidUseCaseProvider;
        private Provider<Object> getCurrentPersonalStatusUseCaseProvider;
        private Provider<unnamed.StickerSuggestBrick> stickerSuggestBrickProvider;
        private Provider<com.yandex.messaging.user.GetUserOnlineStatusUseCase> getUserOnlineStatusUseCaseProvider;
        private Provider<com.yandex.messaging.domain.statuses.GetDisplayUserStatusUseCase> getDisplayUserStatusUseCaseProvider;
        private Provider<com.yandex.messaging.internal.view.chat.input.MentionSuggestBrick> mentionSuggestBrickProvider;
        private Provider<unnamed.TimelineOpenTracker> timelineOpenTrackerProvider;
        private Provider<unnamed.SendMessageCallback> sendMessageCallbackProvider;
        private Provider<Object> getChatMetadataUseCaseProvider;
        private Provider<com.yandex.messaging.ui.timeline.TimelineArguments> timelineArgumentsProvider;
        private Provider<unnamed.EditAttachmentHelper> editAttachmentHelperProvider;
        private Provider<com.yandex.messaging.ChatRequest> chatRequestProvider;
        private Provider<unnamed.MessageActionNavigator> messageActionNavigatorProvider;
        private Provider<unnamed.ChatActions> chatActionsProvider;
        private Provider<com.yandex.messaging.internal.view.input.edit.EditMessageBrick> editMessageBrickProvider;
        private Provider<com.yandex.messaging.ui.timeline.TimelineFragmentUi> timelineFragmentUiProvider;
        private Provider<com.yandex.messaging.input.InputEditController> inputEditControllerProvider;
        private Provider<unnamed.CallButtonBrick> callButtonBrickProvider;
        private Provider<unnamed.ViewShownLogger> viewShownLoggerProvider;
        private Provider<com.yandex.messaging.input.InputDispatcher> inputDispatcherProvider;
        private Provider<com.yandex.messaging.internal.authorized.chat.GetRateLimitUseCase> getRateLimitUseCaseProvider;
        private Provider<unnamed.ChatScrollState> chatScrollStateProvider;
        private Provider<com.yandex.messaging.ui.timeline.TimelineUserActions> timelineUserActionsProvider;
        private Provider<unnamed.ChatTopBarBrick> chatTopBarBrickProvider;
        private Provider<com.yandex.messaging.audio.PlayerHolder> playerHolderProvider;
        private Provider<unnamed.UserActionsDelegate> userActionsDelegateProvider;
        private Provider<com.yandex.messaging.internal.view.chat.PinnedMessageObservable> pinnedMessageObservableProvider;
        private Provider<com.yandex.messaging.internal.GetMessageMenuUseCase> getMessageMenuUseCaseProvider;
        private Provider<unnamed.ChatPinState> chatPinStateProvider;
        private Provider<unnamed.MarkdownSpan> markdownSpanProvider;
        private Provider<com.yandex.messaging.internal.view.chat.ChatPinnedMessageBrick> chatPinnedMessageBrickProvider;
        /**
         * Filled with an anonymous provider whose get() returns a fresh MessageMenuItemBuilder on
         * each call; MessageMenuController receives the provider itself, not a builder.
         */
        private Provider<Object> messageMenuComponentBuilderProvider;
        private Provider<com.yandex.messaging.internal.translator.IsTranslatorEnabledUseCase> isTranslatorEnabledUseCaseProvider;
        private Provider<com.yandex.messaging.internal.view.messagemenu.MessageMenuReporter> messageMenuReporterProvider;
        private Provider<com.yandex.messaging.internal.translator.ChatTranslatorReporter> chatTranslatorReporterProvider;
        private Provider<unnamed.ChatTranslatorState> chatTranslatorStateProvider;
        private Provider<com.yandex.messaging.internal.view.chat.ChatTranslatorBrick> chatTranslatorBrickProvider;
        private Provider<unnamed.TimelineMessagesBrick> timelineMessagesBrickProvider;
        private Provider<com.yandex.messaging.internal.view.messagemenu.MessageMenuController> messageMenuControllerProvider;
        private Provider<Object> chatSearchObservableProvider;
        private Provider<unnamed.ChatPresenceObserver> chatPresenceObserverProvider;

        // Builds the timeline providers; delegate providers are bound once their targets exist.
        /** MessengerSdkComponent.13's writing brick, the input the chat's dispatcher shows. */
        private Provider<InputWritingBrick> inputWritingBrick;
        /** MessagingSdkComponents' timeline adapter. */
        private Provider<com.yandex.messaging.internal.view.timeline.ChatTimelineAdapter> chatTimelineAdapterProvider;
        /** Assigned in initGraph: the timeline arguments' fragment and the translation clearing use case. */
        private Provider<Fragment> fragmentProvider;
        private Provider<unnamed.ClearChatTranslationUseCase> clearChatTranslationUseCaseProvider;
        private Provider<Lifecycle> lifecycleProvider;
        private Provider messageMenuHandlerProvider, timelineTopPanelsProvider, chatSearchBrickProvider;
        private Provider<unnamed.ChatInputUi> chatInputUiProvider;
        private Provider<unnamed.ChatReporter> chatReporterProvider;
        /*
         * Providers the writing brick and the timeline list read that no piece in the build assigns (the
         * pieces that build them wait in pending/): they stay null, and the stand-in factories keep them.
         */
        private Provider<Object> chatBackendConfigUseCase, chatViewConfig, keyboarder, messageMenuPresenter,
                chatEmojiController, chatMemberRoster, mentionSuggestBrick, attachmentsController,
                authProcessorWrapper, inputWritingCallbacks, inputWritingAnalytics, timelineItemCacheProvider,
                timelineItemComponentHolderProvider, timelineViewHolderCreatorProvider, buttonsAdapterProvider,
                messageContextMenuProvider, timelineItemAnimatorProvider, messageViewDependenciesProvider,
                timelineViewScopeProvider, timelineScrollControllerProvider, timelineReadMarkerProvider,
                getChatAdminsUseCaseProvider, timelineLayoutStateProvider, timelineDecorationsProvider,
                timelineRouterProvider, timelineHeaderConfigProvider, messageBubbleDecoratorProvider,
                messageClickHandlerProvider, messageViewsRefresherProvider, timelineStatusBarProvider,
                timelineBackgroundProvider, translationStateProvider, timelineUnreadCountObservableProvider,
                chatTranslatorViewControllerProvider, bubbleShapeCacheProvider;

        private final SdkComponentImpl sdkComponent;
        private final ProfileComponentImpl profileComponent;
        private final IsolatedComponent activityComponent;

        private TimelineComponentImpl(SdkComponentImpl sdkComponent, ProfileComponentImpl profileComponent,
                IsolatedComponent activityComponent, unnamed.TimelineModule module, Fragment fragment,
                com.yandex.messaging.ui.timeline.TimelineArguments timeline, AuthStarterBrick authStarterBrick,
                PermissionManager permissionManager) {
            this.sdkComponent = sdkComponent;
            this.profileComponent = profileComponent;
            this.activityComponent = activityComponent;
            initGraph(module, fragment, timeline, authStarterBrick, permissionManager);
        }

        private void initGraph(unnamed.TimelineModule dependencies, Fragment fragment,
                               com.yandex.messaging.ui.timeline.TimelineArguments timeline,
                               AuthStarterBrick authStarterBrick, PermissionManager permissionManager) {
            // The open tracker needs only SDK- and profile-level providers, so no provider built
            // in this method has to precede it.
            timelineOpenTrackerProvider = unnamed.TimelineOpenTrackerFactory.create(
                    SdkComponentImpl.getPerformanceTrackerProvider(sdkComponent),
                    ProfileComponentImpl.accessMessengerEnvironmentProvider(profileComponent),
                    SdkComponentImpl.getExperimentConfig(sdkComponent));
            // The inner assignment stores the timeline-arguments provider in its field and passes
            // that same object to ChatRequestFactory. chatRequestProvider has to exist this early
            // because nearly every later factory, from ChatActions through
            // TimelineFragmentController, takes it.
            chatRequestProvider = unnamed.ChatRequestFactory.create(timelineArgumentsProvider = InstanceFactory.create(timeline));
            // Pairs the profile chats repository with the chat request; chatActionsProvider is
            // later reused by InputWritingBrickModel, CallPermissionHelper and
            // TimelineFragmentController.
            chatActionsProvider = unnamed.ChatActionsFactory.create(
                    ProfileComponentImpl.getChatsRepositoryProvider(profileComponent), chatRequestProvider);
            // Created empty, the placeholder pattern this method uses whenever a provider must
            // exist before its target can be built.
            timelineFragmentUiProvider = new DelegateFactory<>();
            // Built from the analytics provider; ChatTopBarBrick, ChatSearchBrick and
            // EditMessageBrick all receive this one logger provider.
            viewShownLoggerProvider = unnamed.ViewShownLoggerFactory.create(
                    SdkComponentImpl.analyticsProvider(sdkComponent));
            // Uses the chat scope holder and dispatchers. The rate-limit provider feeds
            // MessageMenuController, TimelineSendMessageFacade and StickerSender, so it must
            // precede all three.
            getRateLimitUseCaseProvider = unnamed.GetRateLimitUseCaseFactory.create(
                    ProfileComponentImpl.getChatScopeHolderProvider(profileComponent),
                    SdkComponentImpl.getDispatchers(sdkComponent));
            // The inner assignment creates timelineUserActionsProvider as an empty placeholder and
            // hands it straight to UserActionsDelegateFactory. TimelineFragmentController later
            // receives the same placeholder, so both refer to whatever target is bound into it.
            userActionsDelegateProvider = DoubleCheck.provider(
                    unnamed.UserActionsDelegateFactory.create(timelineUserActionsProvider = new DelegateFactory<>()));
            // Built from the same chat scope holder and dispatchers as the rate-limit use case but
            // as a separate provider; MessageMenuController is its only consumer here.
            getMessageMenuUseCaseProvider = unnamed.GetMessageMenuUseCaseFactory.create(
                    ProfileComponentImpl.getChatScopeHolderProvider(profileComponent),
                    SdkComponentImpl.getDispatchers(sdkComponent));
            // One markdown provider is shared by MessageMenuController, MessageActionNavigator,
            // EditMessageBrick, ChatPinnedMessageBrick, QuoteBrick, InputTextController and the
            // URL preview model factory, so they all use the same markdown configuration source.
            // MarkdownSpanFactory is the built interface whose create() makes a plain span: no markdown config.
            markdownSpanProvider = InstanceFactory.create(new unnamed.MarkdownSpan());
            // Anonymous provider: get() is defined inline instead of coming from a factory class,
            // and each call builds a new builder from this component's state.
            // (messageMenuComponentBuilderProvider: its MessageMenuItemBuilder is the message menu scope's, not built here: null.)
            // Analytics-backed reporter shared by MessageMenuController, MessageMenuHandler and
            // TimelineMenuHelper.
            messageMenuReporterProvider = unnamed.MessageMenuReporterFactory.create(
                    SdkComponentImpl.analyticsProvider(sdkComponent));
            // The translator state provider goes to MessageMenuController,
            // TranslationLanguageUiController, StarInputController, InputDispatcher, the
            // translator reporter and brick, and TimelineFragmentController. It is assigned here,
            // before the first of these consumers.
            chatTranslatorStateProvider = DoubleCheck.provider(unnamed.ChatTranslatorStateFactory.create(
                    ProfileComponentImpl.getTranslatorConfigProvider(profileComponent)));
            // Needs the rate limit, user actions delegate, menu use case, chat request, markdown,
            // menu builder, menu reporter and translator state providers, all assigned above.
            // Moving this call higher would hand over a field that has not been assigned yet.
            messageMenuControllerProvider =
                    com.yandex.messaging.internal.view.messagemenu.MessageMenuControllerFactory.create(
                            ProfileComponentImpl.getSpannableMessageObservableProvider(profileComponent),
                            getRateLimitUseCaseProvider, userActionsDelegateProvider, getMessageMenuUseCaseProvider,
                            chatRequestProvider, markdownSpanProvider,
                            ProfileComponentImpl.getUrlHandlerProvider(profileComponent),
                            messageMenuComponentBuilderProvider, messageMenuReporterProvider,
                            chatTranslatorStateProvider,
                            SdkComponentImpl.getExperimentConfig(sdkComponent));
            // Combines the activity provider with the shared message menu reporter;
            // TimelineFragmentController is its only consumer in this method.
            messageMenuHandlerProvider = unnamed.MessageMenuHandlerFactory.create(
                    IsolatedComponent.getActivity(activityComponent), messageMenuReporterProvider);
            // The fragment argument is wrapped by InstanceFactory.create and kept in fragmentProvider, which
            // MessengerFragmentScope also uses. The lifecycle provider built from it goes to the
            // translation language controller, TimelineActions, the translator reporter and the
            // quote view model.
            lifecycleProvider = DoubleCheck.provider(unnamed.LifecycleFactory.create(fragmentProvider = InstanceFactory.create(fragment)));
            // Takes the chat scope holder, storage and translation storage;
            // TranslationLanguageUiController is its only consumer.
            clearChatTranslationUseCaseProvider = unnamed.ClearChatTranslationUseCaseFactory.create(
                    ProfileComponentImpl.getChatScopeHolderProvider(profileComponent),
                    ProfileComponentImpl.getStorageIProvider(profileComponent),
                    ProfileComponentImpl.getTranslationStorageProvider(profileComponent));
            // Same three inputs as the clear use case, but built as a separate provider. It must
            // precede the TranslationLanguageUiController call, which takes both.
            changeChatTranslationUseCaseProvider = unnamed.ChangeChatTranslationUseCaseFactory.create(
                    ProfileComponentImpl.getChatScopeHolderProvider(profileComponent),
                    ProfileComponentImpl.getStorageIProvider(profileComponent),
                    ProfileComponentImpl.getTranslationStorageProvider(profileComponent));
            // Joins lifecycle, language, experiment config, translator state and both translation
            // use cases. TimelineActions, the translator reporter and brick, and the quote view
            // model all take this provider, so it must come before them.
            translationLanguageUiControllerProvider = DoubleCheck.provider(unnamed.TranslationLanguageUiControllerFactory.create(
                    lifecycleProvider, ProfileComponentImpl.getLanguageProvider(profileComponent),
                    SdkComponentImpl.getExperimentConfig(sdkComponent), chatTranslatorStateProvider,
                    clearChatTranslationUseCaseProvider, changeChatTranslationUseCaseProvider));
            // Depends on the chats repository, chat request, lifecycle and the translation
            // language controller, which is why it follows that controller.
            timelineActionsProvider = DoubleCheck.provider(unnamed.TimelineActionsFactory.create(
                    ProfileComponentImpl.getChatsRepositoryProvider(profileComponent), chatRequestProvider,
                    lifecycleProvider, translationLanguageUiControllerProvider));
            // Built from the chat request alone; TimelineFragmentController is its only consumer
            // in this method.
            chatTimelineStateProvider = DoubleCheck.provider(unnamed.ChatTimelineStateFactory.create(chatRequestProvider));
            // Empty placeholder given to both TimelineTopPanels and TimelineFragmentController, so
            // both hold the same provider object for the scroll handler.
            timelineScrollHandlerProvider = new DelegateFactory<>();
            // Needs only the chats repository; StickerSender consumes it together with the sticker
            // panel controller.
            stickerPreviewHelperProvider = unnamed.StickerPreviewHelperFactory.create(
                    ProfileComponentImpl.getChatsRepositoryProvider(profileComponent));
            // Built from the context provider; the same emoji panel controller provider feeds both
            // StickerPanelController and EmojiInputPanel.
            emojiPanelControllerProvider =
                    com.yandex.messaging.internal.view.input.emojipanel.EmojiPanelControllerFactory.create(
                            SdkComponentImpl.getContext(sdkComponent));
            // Must follow the emoji panel controller, which it takes along with context and image
            // manager; StickerSender consumes the result.
            stickerPanelControllerProvider = unnamed.StickerPanelControllerFactory.create(
                    SdkComponentImpl.getContext(sdkComponent),
                    ProfileComponentImpl.accessImageManagerProvider(profileComponent), emojiPanelControllerProvider);
            // Joins the chat request, message sender and chats repository;
            // TimelineSendMessageFacade is its only consumer.
            chatInputSendHelperProvider = unnamed.ChatInputSendHelperFactory.create(chatRequestProvider,
                    ProfileComponentImpl.getMessageSenderProvider(profileComponent),
                    ProfileComponentImpl.getChatsRepositoryProvider(profileComponent));
            // Scope built from fragmentProvider, the main scope and dispatchers. It is shared by
            // the send facade, input dispatcher, URL preview controller, draft controller and
            // writing brick model.
            messengerFragmentScopeProvider = DoubleCheck.provider(unnamed.MessengerFragmentScopeFactory.create(fragmentProvider,
                    SdkComponentImpl.applicationScope(sdkComponent),
                    SdkComponentImpl.getDispatchers(sdkComponent)));
            // Built from activity and dispatchers; StarInputController is its only consumer.
            starBrickProvider = unnamed.StarBrickFactory.create(
                    IsolatedComponent.getActivity(activityComponent),
                    SdkComponentImpl.getDispatchers(sdkComponent));
            // Built from links and dispatchers; GetCanMarkAsImportantUseCase is its only consumer.
            getChatRightsUseCaseProvider = unnamed.GetChatRightsUseCaseFactory.create(
                    ProfileComponentImpl.getLinksProvider(profileComponent),
                    SdkComponentImpl.getDispatchers(sdkComponent));
            // The assignment stores the provider in getChatBackendConfigUseCaseProvider, and the
            // cast exposes the same object as its concrete factory type, which is what
            // GetCanMarkAsImportantUseCaseFactory.create receives. The cast succeeds only if
            // create returned an instance of that class; otherwise it throws ClassCastException.
            unnamed.GetChatBackendConfigUseCaseFactory backendConfigFactory = (unnamed.GetChatBackendConfigUseCaseFactory)
                    (getChatBackendConfigUseCaseProvider = unnamed.GetChatBackendConfigUseCaseFactory.create(
                            ProfileComponentImpl.accessBackendConfigBridgeProvider(profileComponent),
                            ProfileComponentImpl.getChatScopeHolderProvider(profileComponent),
                            SdkComponentImpl.getDispatchers(sdkComponent)));
            // Needs chat rights and backend config, so both are built first; StarInputController
            // consumes the result.
            getCanMarkAsImportantUseCaseProvider = DoubleCheck.provider(unnamed.GetCanMarkAsImportantUseCaseFactory.create(
                    getChatRightsUseCaseProvider, backendConfigFactory,
                    SdkComponentImpl.getDispatchers(sdkComponent)));
            // Joins chat request, star brick, analytics, input state storage, the
            // mark-as-important check, translator state and dispatchers. TimelineSendMessageFacade
            // and InputWritingBrickModel both take it, so it precedes them.
            starInputControllerProvider = DoubleCheck.provider(unnamed.StarInputControllerFactory.create(chatRequestProvider,
                    starBrickProvider, SdkComponentImpl.analyticsProvider(sdkComponent),
                    ProfileComponentImpl.getInputStateStorageProvider(profileComponent),
                    getCanMarkAsImportantUseCaseProvider, chatTranslatorStateProvider,
                    SdkComponentImpl.getDispatchers(sdkComponent)));
            // Built from analytics, user preferences, environment and storage; its one consumer is
            // the send facade created next.
            sendMessageReporterProvider = unnamed.SendMessageReporterFactory.create(
                    SdkComponentImpl.analyticsProvider(sdkComponent),
                    ProfileComponentImpl.getUserPreferences(profileComponent),
                    ProfileComponentImpl.accessMessengerEnvironmentProvider(profileComponent),
                    ProfileComponentImpl.getStorageIProvider(profileComponent));
            // Takes the timeline arguments, not just the chat request, plus the send helper,
            // fragment scope, links, message queue, rate limit, star input controller, file
            // uploader, settings and the send reporter. StickerSender and SendMessageCallback both
            // take this facade, so it must be built before them.
            timelineSendMessageFacadeProvider = DoubleCheck.provider(unnamed.TimelineSendMessageFacadeFactory.create(
                    IsolatedComponent.getActivity(activityComponent), timelineArgumentsProvider,
                    chatInputSendHelperProvider, messengerFragmentScopeProvider,
                    ProfileComponentImpl.getLinksProvider(profileComponent),
                    ProfileComponentImpl.accessOutgoingMessageQueueProvider(profileComponent), getRateLimitUseCaseProvider,
                    starInputControllerProvider, SdkComponentImpl.analyticsProvider(sdkComponent),
                    SdkComponentImpl.getExperimentConfig(sdkComponent),
                    ProfileComponentImpl.getFileUploaderProvider(profileComponent),
                    SdkComponentImpl.sharedPreferencesProvider(sdkComponent),
                    ProfileComponentImpl.getUserPreferences(profileComponent),
                    ProfileComponentImpl.accessMessengerEnvironmentProvider(profileComponent),
                    ProfileComponentImpl.getInputSettingsProvider(profileComponent), sendMessageReporterProvider));
            // Nested assignment: the sticker sender is stored in stickerSenderProvider and passed
            // directly to StickerSendHandlerFactory. The sender needs the preview helper, sticker
            // panel controller and send facade, so this call comes after all three.
            stickerSendHandlerProvider = unnamed.StickerSendHandlerFactory.create(
                    stickerSenderProvider = unnamed.StickerSenderFactory.create(
                            IsolatedComponent.getActivity(activityComponent),
                            ProfileComponentImpl.getTextFormatterProvider(profileComponent),
                            ProfileComponentImpl.getLinksProvider(profileComponent), getRateLimitUseCaseProvider,
                            ProfileComponentImpl.accessImageManagerProvider(profileComponent), stickerPreviewHelperProvider,
                            stickerPanelControllerProvider, chatRequestProvider, timelineSendMessageFacadeProvider,
                            SdkComponentImpl.analyticsProvider(sdkComponent)));
            // The permission manager argument is wrapped once, and the same provider goes to
            // CallPermissionHelper and TimelineFragmentController.
            permissionManagerProvider = InstanceFactory.create(permissionManager);
            // Has no inputs; EditMessageBrick and ChatSearchBrick share this height state
            // provider.
            chatInputHeightStateProvider = DoubleCheck.provider(unnamed.ChatInputHeightStateFactory.create());
            // The edit use case and the edit loader are both built from the chat scope holder and
            // chat request; EditMessageBrick consumes both.
            editMessageUseCaseProvider = com.yandex.messaging.internal.view.input.edit.EditMessageUseCaseFactory.create(
                    ProfileComponentImpl.getChatScopeHolderProvider(profileComponent), chatRequestProvider);
            editMessageLoaderProvider = com.yandex.messaging.internal.view.input.edit.EditMessageLoaderFactory.create(
                    ProfileComponentImpl.getChatScopeHolderProvider(profileComponent), chatRequestProvider);
            // Uses activity, emoji provider and the shared emoji panel controller;
            // EditMessageBrick is its only consumer.
            emojiInputPanelProvider = unnamed.EmojiInputPanelFactory.create(
                    IsolatedComponent.getActivity(activityComponent),
                    SdkComponentImpl.getEmojiProvider(sdkComponent), emojiPanelControllerProvider);
            // Built from input state storage, chat request and preferences; EditMessageBrick and
            // InputEditController share this draft repository provider.
            draftRepositoryProvider = unnamed.DraftRepositoryFactory.create(
                    ProfileComponentImpl.getInputStateStorageProvider(profileComponent), chatRequestProvider,
                    SdkComponentImpl.sharedPreferencesProvider(sdkComponent));
            // Gets its own unnamed.SystemClockFactory.create() result; the display status use case below
            // calls create() again for a separate clock provider.
            calcCurrentUserWorkflowUseCaseProvider = unnamed.CalcCurrentUserWorkflowUseCaseFactory.create(
                    ProfileComponentImpl.getWorkflowStorageProvider(profileComponent), unnamed.SystemClockFactory.create());
            // Mention suggestions come from the chat scope holder and dispatchers;
            // MentionSuggestBrick consumes them.
            getMentionSuggestUseCaseProvider = unnamed.GetMentionSuggestUseCaseFactory.create(
                    ProfileComponentImpl.getChatScopeHolderProvider(profileComponent),
                    SdkComponentImpl.getDispatchers(sdkComponent));
            // Built from activity and analytics; MentionSuggestBrick is its only consumer.
            mentionSuggestReporterProvider = unnamed.MentionSuggestReporterFactory.create(
                    IsolatedComponent.getActivity(activityComponent),
                    SdkComponentImpl.analyticsProvider(sdkComponent));
            // Built first among the status use cases because both the personal status and the
            // display status use cases take it.
            getStatusByGuidUseCaseProvider = unnamed.GetStatusByGuidUseCaseFactory.create(
                    SdkComponentImpl.getDispatchers(sdkComponent),
                    ProfileComponentImpl.getUserStatusRepositoryProvider(profileComponent));
            // Needs the status-by-guid provider from the line above, plus the personal status
            // repository and current user.
            getCurrentPersonalStatusUseCaseProvider = unnamed.GetCurrentPersonalStatusUseCaseFactory.create(
                    SdkComponentImpl.getDispatchers(sdkComponent),
                    ProfileComponentImpl.getPersonalStatusRepositoryProvider(profileComponent),
                    ProfileComponentImpl.getCurrentUserProvider(profileComponent), getStatusByGuidUseCaseProvider);
            // Reads the user status repository on dispatchers; it feeds only the display status
            // use case.
            getUserOnlineStatusUseCaseProvider = unnamed.GetUserOnlineStatusUseCaseFactory.create(
                    ProfileComponentImpl.getUserStatusRepositoryProvider(profileComponent),
                    SdkComponentImpl.getDispatchers(sdkComponent));
            // Combines status by guid, current personal status, personal status repository, online
            // status and a clock, so all four status providers must exist first.
            getDisplayUserStatusUseCaseProvider = unnamed.GetDisplayUserStatusUseCaseFactory.create(
                    getStatusByGuidUseCaseProvider, getCurrentPersonalStatusUseCaseProvider,
                    ProfileComponentImpl.getPersonalStatusRepositoryProvider(profileComponent),
                    getUserOnlineStatusUseCaseProvider, SdkComponentImpl.getDispatchers(sdkComponent),
                    unnamed.SystemClockFactory.create());
            // Receives the TimelineHost dependencies object directly rather than a provider, along
            // with the workflow, mention suggest, reporter, display status and formatter inputs.
            // EditMessageBrick consumes this brick.
            mentionSuggestBrickProvider = DoubleCheck.provider(unnamed.MentionSuggestBrickFactory.create(dependencies,
                    IsolatedComponent.getActivity(activityComponent), chatRequestProvider,
                    calcCurrentUserWorkflowUseCaseProvider, getMentionSuggestUseCaseProvider,
                    ProfileComponentImpl.accessTelemostControllerProvider(profileComponent), mentionSuggestReporterProvider,
                    getDisplayUserStatusUseCaseProvider,
                    ProfileComponentImpl.getMentionFormatterProvider(profileComponent)));
            // Also takes the TimelineHost object directly, together with the send facade.
            // EditAttachmentHelper, InputWritingBrickModel and TimelineFragmentController all use
            // this callback provider.
            sendMessageCallbackProvider = DoubleCheck.provider(
                    unnamed.SendMessageCallbackFactory.create(dependencies, timelineSendMessageFacadeProvider));
            // Joins context, navigator, the send callback and analytics; EditMessageBrick is its
            // only consumer.
            editAttachmentHelperProvider = unnamed.EditAttachmentHelperFactory.create(
                    SdkComponentImpl.getContext(sdkComponent),
                    IsolatedComponent.getNavigatorProvider(activityComponent), sendMessageCallbackProvider,
                    SdkComponentImpl.analyticsProvider(sdkComponent));
            // Built from activity, deeplink handler, markdown, experiment config and span factory;
            // EditMessageBrick consumes it.
            messageActionNavigatorProvider = unnamed.MessageActionNavigatorFactory.create(
                    IsolatedComponent.getActivity(activityComponent),
                    SdkComponentImpl.getDeeplinkHandler(sdkComponent), markdownSpanProvider,
                    SdkComponentImpl.getExperimentConfig(sdkComponent),
                    ProfileComponentImpl.getSpanFactoryProvider(profileComponent));
            // EditMessageBrick takes the height state, edit use case and loader, emoji panel,
            // drafts, mention suggest brick, attachment helper and action navigator, so it sits
            // after all of them. unnamed.InputTextFormatterFactory.create() is called here separately from
            // the input text controller's own call.
            editMessageBrickProvider = DoubleCheck.provider(com.yandex.messaging.internal.view.input.edit.EditMessageBrickFactory.create(
                    IsolatedComponent.getActivity(activityComponent), chatInputHeightStateProvider,
                    editMessageUseCaseProvider, editMessageLoaderProvider, markdownSpanProvider,
                    ProfileComponentImpl.getSpannableMessageObservableProvider(profileComponent),
                    unnamed.InputTextFormatterFactory.create(), SdkComponentImpl.getEmojiProvider(sdkComponent),
                    emojiInputPanelProvider, viewShownLoggerProvider, draftRepositoryProvider,
                    ProfileComponentImpl.accessImageManagerProvider(profileComponent), mentionSuggestBrickProvider,
                    SdkComponentImpl.analyticsProvider(sdkComponent),
                    ProfileComponentImpl.getInputLimitsProvider(profileComponent),
                    SdkComponentImpl.getExperimentConfig(sdkComponent),
                    ProfileComponentImpl.getSpanFactoryProvider(profileComponent), editAttachmentHelperProvider,
                    messageActionNavigatorProvider));
            // Breaks a dependency loop. InputDispatcher needs an edit controller provider,
            // InputEditController needs the dispatcher and the top panels, and the top panels also
            // need the dispatcher. This empty provider is passed now and bound by the DelegateFactory.setDelegate call
            // below.
            inputEditControllerProvider = new DelegateFactory<>();
            // Receives the still-empty inputEditControllerProvider, along with chat request,
            // links, fragment scope, input settings, cache storage and translator state.
            inputDispatcherProvider = DoubleCheck.provider(unnamed.InputDispatcherFactory.create(chatRequestProvider,
                    ProfileComponentImpl.getLinksProvider(profileComponent), messengerFragmentScopeProvider,
                    ProfileComponentImpl.getInputSettingsProvider(profileComponent),
                    ProfileComponentImpl.getCacheStorage(profileComponent), inputEditControllerProvider,
                    chatTranslatorStateProvider));
            // Has no inputs; ChatTopBarBrick and ChatSearchBrick share this scroll state provider.
            chatScrollStateProvider = DoubleCheck.provider(unnamed.ChatScrollStateFactory.create());
            // Joins activity, scroll state, view logger, links and chat request; TimelineTopPanels
            // consumes it.
            chatTopBarBrickProvider = DoubleCheck.provider(unnamed.ChatTopBarBrickFactory.create(
                    IsolatedComponent.getActivity(activityComponent), chatScrollStateProvider,
                    viewShownLoggerProvider, ProfileComponentImpl.getLinksProvider(profileComponent),
                    chatRequestProvider));
            // Built from the chat scope holder; ChatPinnedMessageBrick is its only consumer.
            pinnedMessageObservableProvider = unnamed.PinnedMessageObservableFactory.create(
                    ProfileComponentImpl.getChatScopeHolderProvider(profileComponent));
            // Built from the pinned messages repository and chat request. It is shared by the
            // pinned message brick, the top panels and the fragment controller.
            chatPinStateProvider = unnamed.ChatPinStateFactory.create(
                    ProfileComponentImpl.getPinnedMessagesRepositoryProvider(profileComponent), chatRequestProvider);
            // Needs the pinned observable, markdown and pin state built above; TimelineTopPanels
            // consumes it.
            chatPinnedMessageBrickProvider = DoubleCheck.provider(unnamed.ChatPinnedMessageBrickFactory.create(
                    ProfileComponentImpl.getChatsRepositoryProvider(profileComponent),
                    IsolatedComponent.getActivity(activityComponent), chatRequestProvider,
                    ProfileComponentImpl.accessImageManagerProvider(profileComponent),
                    ProfileComponentImpl.getLinksProvider(profileComponent),
                    ProfileComponentImpl.getSpannableMessageObservableProvider(profileComponent),
                    pinnedMessageObservableProvider, markdownSpanProvider, chatPinStateProvider,
                    SdkComponentImpl.getMessagePreviewFormatterProvider(sdkComponent),
                    SdkComponentImpl.getExperimentConfig(sdkComponent)));
            // Reads the timeline arguments rather than the chat request; the translator reporter
            // and translator brick both take it.
            isTranslatorEnabledUseCaseProvider = unnamed.IsTranslatorEnabledUseCaseFactory.create(
                    ProfileComponentImpl.getLinksProvider(profileComponent),
                    ProfileComponentImpl.getTranslatorConfigProvider(profileComponent), timelineArgumentsProvider);
            // Joins chat request, analytics, translator state, lifecycle, the enabled check and
            // the language controller. It is built before the translator brick, which takes it.
            chatTranslatorReporterProvider = DoubleCheck.provider(unnamed.ChatTranslatorReporterFactory.create(chatRequestProvider,
                    SdkComponentImpl.analyticsProvider(sdkComponent), chatTranslatorStateProvider,
                    lifecycleProvider, isTranslatorEnabledUseCaseProvider, translationLanguageUiControllerProvider));
            chatTranslatorBrickProvider = DoubleCheck.provider(unnamed.ChatTranslatorBrickFactory.create(
                    IsolatedComponent.getActivity(activityComponent), chatTranslatorStateProvider,
                    chatRequestProvider, translationLanguageUiControllerProvider, isTranslatorEnabledUseCaseProvider,
                    chatTranslatorReporterProvider));
            // Search results come from the chat scope holder and dispatchers; ChatSearchBrick is
            // its only consumer.
            // (chatSearchObservableProvider: ChatSearchObservable waits in pending/internal: null.)
            // The chat reporter is shared by ChatSearchBrick, TimelineTopPanels and
            // TimelineFragmentController, so it precedes all three.
            chatReporterProvider = DoubleCheck.provider(unnamed.ChatReporterFactory.create(
                    SdkComponentImpl.analyticsProvider(sdkComponent),
                    ProfileComponentImpl.getEventReporterProvider(profileComponent),
                    SdkComponentImpl.applicationScope(sdkComponent), timelineArgumentsProvider,
                    chatRequestProvider, ProfileComponentImpl.getLinksProvider(profileComponent),
                    ProfileComponentImpl.getChatInfoWithErrorUseCase(profileComponent)));
            // Assigns the field and a local in one expression; TimelineTopPanels receives the
            // local, which is the same object as chatSearchBrickProvider.
            Provider chatSearchBrickLocal = chatSearchBrickProvider = DoubleCheck.provider(unnamed.ChatSearchBrickFactory.create(
                    IsolatedComponent.getActivity(activityComponent), viewShownLoggerProvider,
                    chatInputHeightStateProvider, chatRequestProvider, chatScrollStateProvider,
                    chatSearchObservableProvider, ProfileComponentImpl.getLinksProvider(profileComponent),
                    chatReporterProvider));
            // Groups the top bar, pinned message, translator and search bricks with the input
            // dispatcher, scroll handler placeholder, pin state and chat reporter. The local alias
            // is passed to InputEditController just below.
            Provider topPanelsLocal = timelineTopPanelsProvider = DoubleCheck.provider(unnamed.TimelineTopPanelsFactory.create(
                    chatTopBarBrickProvider, chatPinnedMessageBrickProvider, chatTranslatorBrickProvider,
                    inputDispatcherProvider, timelineScrollHandlerProvider, chatSearchBrickLocal,
                    chatPinStateProvider, chatReporterProvider));
            // Binds the placeholder created above to the real edit controller provider. This can
            // happen only now, once the edit brick, dispatcher, top panels and drafts all exist.
            // ChatInputStateController and TimelineFragmentController later receive the same, now
            // bound, object.
            DelegateFactory.setDelegate(inputEditControllerProvider, DoubleCheck.provider(unnamed.InputEditControllerFactory.create(editMessageBrickProvider,
                    inputDispatcherProvider, topPanelsLocal, draftRepositoryProvider)));

            // The inner assignment builds chatInputUiProvider from the activity, and QuotePanelUi
            // wraps that same provider. chatInputUiProvider is reused by ChatInfoStarter,
            // InputTextController, ChatInputPresenter, PanelUrlPreviewController and
            // AttachButtonUi.
            quotePanelUiProvider = DoubleCheck.provider(unnamed.QuotePanelUiFactory.create(chatInputUiProvider = DoubleCheck.provider(
                    unnamed.ChatInputUiFactory.create(IsolatedComponent.getActivity(activityComponent)))));
            // Built from the shared chat input UI; the local alias goes to QuoteBrick.
            Provider chatInfoStarterLocal = chatInfoStarterProvider = DoubleCheck.provider(
                    unnamed.ChatInfoStarterFactory.create(chatInputUiProvider));
            // Needs the quote panel and chat info starter built above, plus image manager, preview
            // formatter, markdown and config.
            quoteBrickProvider = DoubleCheck.provider(unnamed.QuoteBrickFactory.create(quotePanelUiProvider, chatInfoStarterLocal,
                    ProfileComponentImpl.accessImageManagerProvider(profileComponent),
                    SdkComponentImpl.getMessagePreviewFormatterProvider(sdkComponent), markdownSpanProvider,
                    SdkComponentImpl.getExperimentConfig(sdkComponent)));
            // Built from chat scope holder, message repository, quote formatter and dispatchers;
            // the quote view model consumes it.
            getQuoteUseCaseProvider = unnamed.GetQuoteUseCaseFactory.create(
                    ProfileComponentImpl.getChatScopeHolderProvider(profileComponent),
                    ProfileComponentImpl.getMessageRepositoryProvider(profileComponent),
                    ProfileComponentImpl.getQuoteFormatterProvider(profileComponent),
                    SdkComponentImpl.getDispatchers(sdkComponent));
            // Joins the quote brick, lifecycle, quote use case, author name and translation
            // language controller. InputWritingBrickModel and ChatInputStateController both take
            // this view model.
            quoteViewModelProvider = DoubleCheck.provider(unnamed.QuoteViewModelFactory.create(
                    SdkComponentImpl.getContext(sdkComponent), quoteBrickProvider, lifecycleProvider,
                    getQuoteUseCaseProvider, ProfileComponentImpl.accessTelemostControllerProvider(profileComponent),
                    ProfileComponentImpl.getAuthorNameProvider(profileComponent),
                    ProfileComponentImpl.getSpannableMessageObservableProvider(profileComponent),
                    translationLanguageUiControllerProvider));
            // Shared by ChatInputPresenter, ChatInputAttachController and InputWritingBrickModel,
            // so it precedes all three.
            inputTextControllerProvider = DoubleCheck.provider(unnamed.InputTextControllerFactory.create(chatInputUiProvider,
                    ProfileComponentImpl.getSpannableMessageObservableProvider(profileComponent),
                    unnamed.InputTextFormatterFactory.create(), ProfileComponentImpl.getInputLimitsProvider(profileComponent),
                    markdownSpanProvider, SdkComponentImpl.getExperimentConfig(sdkComponent),
                    ProfileComponentImpl.getSpanFactoryProvider(profileComponent)));
            // mesixProvider is built from the activity; the local alias goes to
            // ChatInputPresenter.
            Provider mesixLocal = mesixProvider = DoubleCheck.provider(unnamed.MesixFactory.create(
                    IsolatedComponent.getActivity(activityComponent)));
            // Combines the chat input UI, input text controller and mesix provider;
            // InputWritingBrickModel consumes it.
            chatInputPresenterProvider = DoubleCheck.provider(unnamed.ChatInputPresenterFactory.create(chatInputUiProvider,
                    inputTextControllerProvider, mesixLocal));
            // Built from contacts storage, markdown and context; PanelUrlPreviewController is its
            // only consumer.
            panelUrlPreviewModelFactoryProvider =
                    com.yandex.messaging.input.preview.PanelUrlPreviewModelFactoryFactory.create(
                            ProfileComponentImpl.accessContactsStorageProvider(profileComponent), markdownSpanProvider,
                            SdkComponentImpl.getContext(sdkComponent));
            // Needs the chat input UI, image manager, fragment scope, URL handler and the preview
            // model factory just built.
            panelUrlPreviewControllerProvider = DoubleCheck.provider(
                    com.yandex.messaging.input.preview.PanelUrlPreviewControllerFactory.create(chatInputUiProvider,
                            ProfileComponentImpl.accessImageManagerProvider(profileComponent), messengerFragmentScopeProvider,
                            ProfileComponentImpl.getUrlHandlerProvider(profileComponent),
                            panelUrlPreviewModelFactoryProvider));
            // Second loop breaker: ChatInputAttachController needs the writing brick model, and
            // InputWritingBrickModel needs the attach controller. This empty provider goes to the
            // attach controller first and is bound once the model's other inputs exist.
            inputWritingBrickModelProvider = new DelegateFactory<>();
            // Built from the shared chat input UI; ChatInputAttachController consumes it.
            attachButtonUiProvider = DoubleCheck.provider(unnamed.AttachButtonUiFactory.create(chatInputUiProvider));
            // Receives the still-empty inputWritingBrickModelProvider together with image manager,
            // attach button UI and input text controller.
            chatInputAttachControllerProvider = DoubleCheck.provider(unnamed.ChatInputAttachControllerFactory.create(
                    ProfileComponentImpl.accessImageManagerProvider(profileComponent), inputWritingBrickModelProvider,
                    attachButtonUiProvider, inputTextControllerProvider));
            // Built from preferences; InputDraftController is its only consumer.
            inputDraftSaverProvider = unnamed.InputDraftSaverFactory.create(
                    SdkComponentImpl.sharedPreferencesProvider(sdkComponent));
            // Joins input state storage, chat request, links, fragment scope and the draft saver;
            // InputWritingBrickModel consumes it.
            inputDraftControllerProvider = unnamed.InputDraftControllerFactory.create(
                    ProfileComponentImpl.getInputStateStorageProvider(profileComponent), chatRequestProvider,
                    ProfileComponentImpl.getLinksProvider(profileComponent), messengerFragmentScopeProvider,
                    inputDraftSaverProvider);
            // MessagingSdk.7's: each get() builds a new voice input builder (MessagingSdk.9's VoiceInputBuilder).
            voiceInputProvider = new Provider<Object>() {
                @Override
                public Object get() {
                    return new VoiceInputBuilder(sdkComponent, profileComponent, activityComponent, TimelineComponentImpl.this);
                }
            };
            voiceMessageInputControllerProvider = DoubleCheck.provider(
                    com.yandex.messaging.input.voice.VoiceMessageInputControllerProviderFactory.create(
                            voiceInputProvider));
            // Binds the writing brick model placeholder. The model takes fourteen providers, all
            // assigned above, including chatInputAttachControllerProvider, which already holds the
            // placeholder this call fills.
            DelegateFactory.setDelegate(inputWritingBrickModelProvider, DoubleCheck.provider(unnamed.InputWritingBrickModelFactory.create(
                    SdkComponentImpl.getContext(sdkComponent), messengerFragmentScopeProvider,
                    sendMessageCallbackProvider, chatActionsProvider, chatInputPresenterProvider,
                    panelUrlPreviewControllerProvider, quoteViewModelProvider, inputTextControllerProvider,
                    chatInputAttachControllerProvider, timelineArgumentsProvider, inputDraftControllerProvider,
                    stickerSendHandlerProvider, voiceMessageInputControllerProvider, starInputControllerProvider)));
            // Joins the quote view model with both bound placeholders (writing brick model and
            // edit controller) and the top panels; TimelineFragmentController consumes it.
            chatInputStateControllerProvider = DoubleCheck.provider(unnamed.ChatInputStateControllerFactory.create(quoteViewModelProvider,
                    inputWritingBrickModelProvider, timelineTopPanelsProvider, inputEditControllerProvider));
            // Combines context, the wrapped permission manager, chat actions and account strings;
            // TimelineFragmentController consumes it.
            callPermissionHelperProvider = DoubleCheck.provider(unnamed.CallPermissionHelperFactory.create(
                    SdkComponentImpl.getContext(sdkComponent), permissionManagerProvider,
                    chatActionsProvider, ProfileComponentImpl.getAccountStringProvider(profileComponent)));
            // Built from the activity; CallLauncher is its only consumer.
            callDialogUiProvider = DoubleCheck.provider(unnamed.CallDialogUiFactory.create(
                    IsolatedComponent.getActivity(activityComponent)));
            // callStarterProvider comes from OngoingMeetingProvider.create using the call
            // controller, chat info use case and meetings provider; CallLauncher consumes it. (Its built
            // create takes ValueProviders: the profile's provider is handed as one; calls are off.)
            callStarterProvider = unnamed.OngoingMeetingProvider.create(
                    (unnamed.ValueProvider) IsolatedComponent.getCallControllerProvider(activityComponent),
                    (unnamed.ValueProvider) ProfileComponentImpl.getChatInfoWithErrorUseCase(profileComponent)::get,
                    (unnamed.ValueProvider) IsolatedComponent.getMeetingsProvider(activityComponent));
            // Needs the call dialog UI and call starter built just above, plus activity and chat
            // request.
            callLauncherProvider = DoubleCheck.provider(unnamed.CallLauncherFactory.create(callDialogUiProvider,
                    IsolatedComponent.getActivity(activityComponent), callStarterProvider,
                    chatRequestProvider));
            // Joins activity, chat request, meetings repository, chat info use case and meetings;
            // TimelineFragmentController consumes it.
            startPersonalMeetingMenuDialogProvider = DoubleCheck.provider(unnamed.StartPersonalMeetingMenuDialogFactory.create(
                    IsolatedComponent.getActivity(activityComponent), chatRequestProvider,
                    ProfileComponentImpl.getMeetingsRepositoryProvider(profileComponent),
                    ProfileComponentImpl.getChatInfoWithErrorUseCase(profileComponent),
                    IsolatedComponent.getMeetingsProvider(activityComponent)));
            // Built from the chat scope holder; TimelineFragmentController is its only consumer.
            authorizedChatObservableProvider = DoubleCheck.provider(unnamed.AuthorizedChatObservableFactory.create(
                    ProfileComponentImpl.getChatScopeHolderProvider(profileComponent)));
            // Built from chat request, activity, chats repository and the shared menu reporter;
            // TimelineMenuBrick is its only consumer.
            timelineMenuHelperProvider = unnamed.TimelineMenuHelperFactory.create(chatRequestProvider,
                    IsolatedComponent.getActivity(activityComponent),
                    ProfileComponentImpl.getChatsRepositoryProvider(profileComponent), messageMenuReporterProvider);
            // Needs the menu helper built above, along with activity, chat request, chats
            // repository and navigator.
            timelineMenuBrickProvider = unnamed.TimelineMenuBrickFactory.create(
                    IsolatedComponent.getActivity(activityComponent), chatRequestProvider,
                    ProfileComponentImpl.getChatsRepositoryProvider(profileComponent), timelineMenuHelperProvider,
                    IsolatedComponent.getNavigatorProvider(activityComponent));
            // Final step: the fragment controller gathers the message menu, actions, timeline
            // state, the user actions and scroll placeholders, sticker sending, permissions, edit
            // and input state controllers, call helpers, menu brick, translator and pin state,
            // reporters and the send callback. It therefore has to be the last call, and every
            // argument it takes is assigned above it.
            timelineFragmentControllerProvider = DoubleCheck.provider(unnamed.TimelineFragmentControllerFactory.create(
                    IsolatedComponent.getActivity(activityComponent), chatRequestProvider,
                    messageMenuControllerProvider, messageMenuHandlerProvider, timelineActionsProvider,
                    chatTimelineStateProvider, timelineUserActionsProvider, timelineScrollHandlerProvider,
                    IsolatedComponent.getTimelineNavigatorProvider(activityComponent), chatActionsProvider,
                    stickerSendHandlerProvider, permissionManagerProvider, inputEditControllerProvider,
                    chatInputStateControllerProvider, callPermissionHelperProvider,
                    ProfileComponentImpl.getChatsRepositoryProvider(profileComponent), callLauncherProvider,
                    startPersonalMeetingMenuDialogProvider, authorizedChatObservableProvider,
                    timelineMenuBrickProvider, chatTranslatorStateProvider,
                    IsolatedComponent.getMeetingsProvider(activityComponent),
                    IsolatedComponent.getAlertDialogProvider(activityComponent),
                    IsolatedComponent.getSnackbarProvider(activityComponent), chatPinStateProvider,
                    SdkComponentImpl.getTimelineConfigProvider(sdkComponent), chatReporterProvider,
                    sendMessageCallbackProvider));
            // MessengerSdkComponent.13: the writing brick, the chat input's view, over the model above.
            inputWritingBrick = DoubleCheck.provider(unnamed.InputWritingBrickFactory.create(chatInputUiProvider,
                    timelineArgumentsProvider, IsolatedComponent.getActivity(activityComponent), inputWritingBrickModelProvider,
                    chatInputHeightStateProvider, chatInputAttachControllerProvider,
                    ProfileComponentImpl.getChatsRepositoryProvider(profileComponent), chatBackendConfigUseCase,
                    chatViewConfig, chatRequestProvider, IsolatedComponent.getRouter(activityComponent),
                    quoteViewModelProvider, permissionManagerProvider, keyboarder, inputTextControllerProvider,
                    messageMenuPresenter, getRateLimitUseCaseProvider, SdkComponentImpl.getExperimentConfig(sdkComponent),
                    chatEmojiController, chatMemberRoster, mentionSuggestBrick, voiceMessageInputControllerProvider,
                    starInputControllerProvider, mesixProvider, SdkComponentImpl.getFeaturesProvider(sdkComponent),
                    messengerFragmentScopeProvider, attachmentsController, authProcessorWrapper, inputWritingCallbacks,
                    inputWritingAnalytics, chatInputPresenterProvider));
            // MessagingSdkComponents: the adapter gets its rows from the profile's timeline items.
            chatTimelineAdapterProvider = DoubleCheck.provider(unnamed.ChatTimelineAdapterFactory.create(timelineItemCacheProvider,
                    timelineItemComponentHolderProvider, timelineViewHolderCreatorProvider, timelineViewHolderCreatorProvider,
                    buttonsAdapterProvider, messageContextMenuProvider, chatRequestProvider,
                    ProfileComponentImpl.timelineItemsProvider(profileComponent), timelineItemAnimatorProvider,
                    ProfileComponentImpl.messageRendererProvider(profileComponent), messageViewDependenciesProvider));
            chatTimelineViewControllerProvider = DoubleCheck.provider(unnamed.ChatTimelineViewControllerFactory.create(
                    timelineViewScopeProvider, chatRequestProvider, timelineScrollControllerProvider, timelineReadMarkerProvider,
                    ProfileComponentImpl.getAuthState(profileComponent), getChatAdminsUseCaseProvider, timelineActionsProvider,
                    chatTimelineAdapterProvider, timelineLayoutStateProvider, timelineDecorationsProvider,
                    chatInputHeightStateProvider, messageContextMenuProvider, timelineRouterProvider, divControllerProvider,
                    timelineHeaderConfigProvider, messageBubbleDecoratorProvider, unnamed.UiHandlerFactory.create(), messageClickHandlerProvider,
                    chatViewConfig, messageViewsRefresherProvider, timelineStatusBarProvider, timelineBackgroundProvider,
                    translationStateProvider, timelineUnreadCountObservableProvider, chatTranslatorViewControllerProvider,
                    bubbleShapeCacheProvider, IsolatedComponent.getActivity(activityComponent)));
            // (The activity last: the timeline view scope that holds it in the piece waits in pending/.)
        }

        static Provider<InputWritingBrick> getInputWritingBrick(TimelineComponentImpl component) {
            return component.inputWritingBrick;
        }

        static Provider<ChatTimelineViewController> getChatTimelineViewController(TimelineComponentImpl component) {
            return component.chatTimelineViewControllerProvider;
        }
    }

    /**
     * Builds the TimelineComponentImpl of one chat screen (MessagingSdk.9's TimelineBuilder) under the chat's
     * activity scope; it needs a Fragment, TimelineArguments, an AuthStarterBrick and a PermissionManager.
     */
    private static final class TimelineComponentBuilder implements com.yandex.messaging.ui.timeline.TimelineComponent.Builder {
        private final SdkComponentImpl sdkComponentImpl;
        private final ProfileComponentImpl profileComponentImpl;
        private final IsolatedComponent activityComponentImpl;
        private Fragment fragment;
        private com.yandex.messaging.ui.timeline.TimelineArguments timelineArgs;
        private AuthStarterBrick authStarterBrick;
        private PermissionManager permissionManager;

        private TimelineComponentBuilder(SdkComponentImpl sdkComponentImpl, ProfileComponentImpl profileComponentImpl,
                IsolatedComponent activityComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }

        /** A new TimelineModule per build, so two timelines never share one. */
        @Override
        public TimelineComponentImpl build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            Preconditions.checkBuilderRequirement(timelineArgs, com.yandex.messaging.ui.timeline.TimelineArguments.class);
            Preconditions.checkBuilderRequirement(authStarterBrick, AuthStarterBrick.class);
            Preconditions.checkBuilderRequirement(permissionManager, PermissionManager.class);
            return new TimelineComponentImpl(sdkComponentImpl, profileComponentImpl, activityComponentImpl,
                    new unnamed.TimelineModule(), fragment, timelineArgs, authStarterBrick, permissionManager);
        }

        @Override
        public TimelineComponentBuilder setTimelineArgs(com.yandex.messaging.ui.timeline.TimelineArguments timelineArgs) {
            this.timelineArgs = Preconditions.checkNotNull(timelineArgs);
            return this;
        }

        @Override
        public TimelineComponentBuilder setAuthStarterBrick(AuthStarterBrick authStarterBrick) {
            this.authStarterBrick = Preconditions.checkNotNull(authStarterBrick);
            return this;
        }

        @Override
        public TimelineComponentBuilder setFragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public TimelineComponentBuilder setPermissionManager(PermissionManager permissionManager) {
            this.permissionManager = Preconditions.checkNotNull(permissionManager);
            return this;
        }
    }


    // scope: chat
    // Chat-scoped component: scoped objects come from providers, the rest is created on each call.
    private static final class ChatComponentImpl implements unnamed.ChatComponents, com.yandex.messaging.internal.authorized.chat.ChatComponent {
        /**
         * Each provider field backs one accessor below, and the accessor just calls get() on it.
         * Whether two calls return the same instance is decided by the provider bound to the
         * field, not by this class.
         */
        private Provider<com.yandex.messaging.internal.authorized.chat.notifications.NotificationAvatarLoader> notificationAvatarLoaderProvider;
        private Provider<unnamed.ChatHistoryLoader> historyLoaderProvider;
        private Provider<unnamed.NotificationMessageFormatter> notificationFormatterProvider;
        private Provider<unnamed.ChatMediaController> mediaControllerProvider;
        private Provider<unnamed.NotificationGroupController> notificationGroupProvider;
        private Provider<unnamed.ChatPinnedMessageController> pinnedMessageControllerProvider;
        private Provider<com.yandex.messaging.internal.authorized.chat.notifications.DeepSyncChatNotificationController> deepSyncNotificationControllerProvider;
        private Provider<unnamed.ChatNameLoader> nameLoaderProvider;
        private Provider<com.yandex.messaging.internal.authorized.chat.notifications.ChatNotificationPublisher> notificationPublisherProvider;
        private Provider<unnamed.ChatSearchSuggestions> searchSuggestionsProvider;
        private Provider<com.yandex.messaging.internal.authorized.chat.ChatHistoryObserver> historyObserverProvider;
        private Provider<unnamed.ChatDeleteController> deleteControllerProvider;
        private Provider<com.yandex.messaging.internal.authorized.chat.ChatTimelineUpdater> timelineUpdaterProvider;
        private Provider<unnamed.ChatRecentReactions> recentReactionsProvider;
        private Provider<unnamed.ChatUnreadCounter> unreadCounterProvider;
        private Provider<unnamed.MessageEditController> messageEditControllerProvider;
        private Provider<com.yandex.messaging.internal.authorized.chat.ChatUnreadController> unreadControllerProvider;
        private Provider<com.yandex.messaging.ChatRequest> chatRequestProvider;
        private Provider<unnamed.ChatMessagesIndex> messagesIndexProvider;
        private Provider<unnamed.ChatTypingController> typingControllerProvider;
        private Provider<com.yandex.messaging.domain.reactions.ReactionsSender> reactionsSenderProvider;
        private Provider<com.yandex.messaging.domain.personal.mentions.PersonalMentionsRepository> personalMentionsRepositoryProvider;
        private Provider<com.yandex.messaging.domain.poll.PollMessageVoteController> pollVoteControllerProvider;
        private Provider<unnamed.ChatCallsObserver> callsObserverProvider;
        private Provider<unnamed.MessageReactionsLoader> reactionsLoaderProvider;
        private Provider<com.yandex.messaging.internal.translator.TranslationController> translationControllerProvider;
        private Provider<com.yandex.messaging.internal.chat.ClearChatHistoryController> clearChatHistoryControllerProvider;
        private Provider<unnamed.ThreadsController> threadsControllerProvider;
        private Provider<unnamed.OutgoingMessageQueue> outgoingMessageQueueProvider;
        private Provider<unnamed.ChatMembersObserver> membersObserverProvider;
        private Provider<unnamed.ChatBackgroundLoader> backgroundLoaderProvider;
        private Provider<unnamed.ChatMemberErrorsHandler> memberErrorsHandlerProvider;
        private Provider<unnamed.ChatReadMarker> readMarkerProvider;
        private Provider<unnamed.ChatMessagesCleaner> messagesCleanerProvider;
        private Provider<com.yandex.messaging.domain.chat.ChatOrganizationController> organizationControllerProvider;
        private Provider<unnamed.ChatRolesController> rolesControllerProvider;
        private Provider<unnamed.DiskChatController> diskControllerProvider;
        private Provider<com.yandex.messaging.internal.authorized.chat.ChatMembersController> membersControllerProvider;
        private Provider<com.yandex.messaging.internal.authorized.chat.calls.ChatCallingMessageHandler> callingMessageHandlerProvider;
        private Provider<unnamed.ChatAccessLevel> accessLevelProvider;
        private Provider<com.yandex.messaging.domain.miniapp.ChatMiniappController> miniappControllerProvider;
        private Provider<unnamed.ChatActionsController> actionsControllerProvider;
        private Provider<unnamed.ChatPinController> pinControllerProvider;
        private Provider<com.yandex.messaging.internal.authorized.chat.ChatReadStateController> readStateControllerProvider;
        private Provider<unnamed.UserStatusObserver> userStatusObserverProvider;
        private Provider<com.yandex.messaging.chat.attachments.YaDiskAttachmentsUploader> yaDiskUploaderProvider;
        private Provider<unnamed.UserStatusSource> userStatusSourceProvider;
        private Provider<unnamed.UserStatusUpdater> userStatusUpdaterProvider;
        private Provider<unnamed.MessageLocalIdGenerator> localIdGeneratorProvider;
        private Provider<unnamed.ChatDraftsStore> draftsStoreProvider;
        private Provider<unnamed.PersistentChat> chatProvider;
        private Provider<unnamed.MessageForwarder> messageForwarderProvider;
        private Provider<unnamed.ChatDataReader> dataReaderProvider;
        private Provider<unnamed.ChatHeaderController> headerControllerProvider;
        private Provider<unnamed.ChatMuteController> muteControllerProvider;
        private Provider<com.yandex.messaging.internal.authorized.chat.ChatTimelineController> timelineControllerProvider;
        private Provider<com.yandex.messaging.internal.authorized.chat.MessageSearchController> messageSearchControllerProvider;
        private Provider<com.yandex.messaging.internal.authorized.chat.NameController> nameControllerProvider;
        private Provider timelineSourceProvider;
        private Provider<com.yandex.messaging.internal.authorized.chat.ChatSpamMarker> spamMarkerProvider;
        private Provider<com.yandex.messaging.internal.authorized.chat.TimelineMessagesSource> timelineMessagesSourceProvider;
        private Provider<com.yandex.messaging.internal.authorized.chat.ChatMetadataController> metadataControllerProvider;
        private Provider<com.yandex.messaging.analytics.msgsent.MessageSentReporter> messageSentReporterProvider;
        private Provider<unnamed.ChatAnalyticsLogger> analyticsLoggerProvider;
        private Provider<com.yandex.messaging.internal.authorized.chat.notifications.autocancel.NotificationTimeoutAfterCompat> notificationTimeoutProvider;
        private Provider<unnamed.ChatAnalyticsTracker> analyticsTrackerProvider;
        private Provider<unnamed.ChatBlockController> blockControllerProvider;
        private Provider<com.yandex.messaging.internal.authorized.chat.NameReader> nameReaderProvider;
        private Provider chatStateProvider;
        private Provider<unnamed.ChatNotificationState> notificationStateProvider;
        private Provider chatEventsProvider;
        private Provider<unnamed.ChatScrollState> scrollStateProvider;
        private Provider<unnamed.NotificationIntentFactory> notificationIntentFactoryProvider;
        private Provider<com.yandex.messaging.internal.authorized.chat.calls.ChatCallsController> callsControllerProvider;
        private Provider<com.yandex.messaging.internal.authorized.chat.notifications.builder.ChatNotificationBuilder> notificationBuilderProvider;
        private Provider<unnamed.ChatJoinController> joinControllerProvider;
        private Provider<unnamed.NotificationStyleFactory> notificationStyleFactoryProvider;
        private Provider<com.yandex.messaging.internal.authorized.chat.refresher.ReducedMessageLoader> reducedMessageLoaderProvider;
        private Provider<unnamed.NotificationChannels> notificationChannelsProvider;
        private Provider<com.yandex.messaging.internal.authorized.chat.refresher.ReducedMessageLoadScheduler> reducedMessageLoadSchedulerProvider;
        private Provider<com.yandex.messaging.internal.authorized.chat.notifications.NotificationPresenter.Factory> notificationPresenterFactoryProvider;
        private Provider<com.yandex.messaging.internal.authorized.chat.refresher.ReducedForwardLoadScheduler> reducedForwardLoadSchedulerProvider;
        private Provider<unnamed.ChatSubscriptionController> subscriptionControllerProvider;
        private Provider<com.yandex.messaging.internal.authorized.chat.refresher.ReducedMessageConsumer> reducedMessageConsumerProvider;
        private Provider<com.yandex.messaging.internal.authorized.chat.notifications.NotificationMessagesProvider> notificationMessagesProvider;
        private Provider<com.yandex.messaging.internal.authorized.chat.refresher.ReducedMessageRefresher> reducedMessageRefresherProvider;
        private Provider<unnamed.NotificationSoundSource> notificationSoundSourceProvider;
        private Provider<com.yandex.messaging.internal.authorized.chat.ChatParticipantsApiController> participantsApiControllerProvider;
        /**
         * The parent components this chat component draws from. The SDK component supplies the
         * looper, Moshi, context, experiment config and analytics; the profile component supplies
         * the database, cache storage and cache observer. (The authorized component, which
         * supplies API calls, the session and uploaders, is not joined yet.) All are final, so a
         * chat component stays tied to one set of parents for its whole life.
         */
        private final SdkComponentImpl sdkComponent;
        private final ProfileComponentImpl profileComponent;
        /** The authorized scope, when the chat's scope is made under it (ChatComponentsFactory); else null. */
        private final AuthorizedComponent authorizedComponent;
        /**
         * The chat that every object built by this class is bound to. It is passed directly into
         * each constructor rather than read from a provider.
         */
        private final unnamed.PersistentChat chat;

        /**
         * The chat's provider is this scope's instance; the providers the pieces assign in their
         * initialize (MessengerSdkComponent.20, which needs the authorized scope) stay unassigned.
         */
        private ChatComponentImpl(SdkComponentImpl sdkComponent, ProfileComponentImpl profileComponent, unnamed.PersistentChat chat) {
            this(sdkComponent, profileComponent, null, chat, null);
        }

        /** .19's constructor: under the authorized scope, for the chat a request opens. */
        private ChatComponentImpl(SdkComponentImpl sdkComponent, ProfileComponentImpl profileComponent,
                AuthorizedComponent authorizedComponent, unnamed.PersistentChat chat, com.yandex.messaging.ChatRequest request) {
            this.sdkComponent = sdkComponent;
            this.profileComponent = profileComponent;
            this.authorizedComponent = authorizedComponent;
            this.chat = chat;
            chatProvider = InstanceFactory.create(chat);
            chatRequestProvider = request == null ? null : InstanceFactory.create(request);
        }

        /**
         * The chat's info: the chat backend can't be had, so it is the stored row of the chat this
         * scope was made for.
         */
        @Override
        public com.yandex.messaging.internal.ChatInfo getChatInfo() {
            return chat.toChatInfo();
        }

        /** The metadata controller under the name the chat's use cases read it by. */
        @Override
        public com.yandex.messaging.internal.authorized.chat.ChatMetadataController getMetadataComponent() {
            return metadataControllerProvider.get();
        }

        public com.yandex.messaging.internal.authorized.chat.calls.ChatCallingMessageHandler callingMessageHandler() {
            return callingMessageHandlerProvider.get();
        }

        public unnamed.ChatMembersObserver membersObserver() {
            return membersObserverProvider.get();
        }

        public com.yandex.messaging.internal.storage.MessengerCacheStorage cacheStorage() {
            // Cache storage belongs to the profile component. dataReader(), cacheAccessor(),
            // infoReader() and outgoingMessageHandler() read it from the same profile provider, so
            // all of them go through one source. The cast narrows get()'s result to the declared
            // return type.
            return (com.yandex.messaging.internal.storage.MessengerCacheStorage) profileComponent.messengerCacheStorage.get();
        }

        public unnamed.ChatPinController pinController() {
            return pinControllerProvider.get();
        }

        public unnamed.ChatPinnedMessageController pinnedMessageController() {
            return pinnedMessageControllerProvider.get();
        }

        public com.yandex.messaging.internal.chat.ClearChatHistoryController clearChatHistoryController() {
            return clearChatHistoryControllerProvider.get();
        }

        public unnamed.ChatSubscriptionController subscriptionController() {
            return subscriptionControllerProvider.get();
        }

        public unnamed.ChatRecentReactions recentReactions() {
            return recentReactionsProvider.get();
        }

        public unnamed.ThreadsController threadsController() {
            return threadsControllerProvider.get();
        }

        public com.yandex.messaging.internal.authorized.chat.refresher.ReducedMessageRefresher reducedMessageRefresher() {
            return reducedMessageRefresherProvider.get();
        }

        public com.yandex.messaging.internal.translator.TranslationController translationController() {
            return translationControllerProvider.get();
        }

        public unnamed.ChatMessagesCleaner messagesCleaner() {
            return messagesCleanerProvider.get();
        }

        public unnamed.MessageReactionsLoader reactionsLoader() {
            return reactionsLoaderProvider.get();
        }

        public unnamed.ChatShareLinkBuilder shareLinkBuilder() {
            // A link builder needs only the chat, the profile's MessengerEnvironment and a
            // ShareUrlEncoder. The encoder is created inline, so nothing is shared between
            // builders returned by separate calls.
            return new unnamed.ChatShareLinkBuilder(chat,
                    (com.yandex.messaging.MessengerEnvironment) profileComponent.messengerEnvironment.get(), new unnamed.ShareUrlEncoder());
        }

        public com.yandex.messaging.internal.authorized.chat.ChatMetadataController metadataController() {
            return metadataControllerProvider.get();
        }

        public com.yandex.messaging.domain.miniapp.ChatMiniappController miniappController() {
            return miniappControllerProvider.get();
        }

        public unnamed.ChatSearchSuggestions searchSuggestions() {
            return searchSuggestionsProvider.get();
        }

        public com.yandex.messaging.internal.authorized.chat.ChatParticipantsApiController participantsApiController() {
            return participantsApiControllerProvider.get();
        }

        public com.yandex.messaging.internal.authorized.chat.notifications.DeepSyncChatNotificationController deepSyncNotificationController() {
            return deepSyncNotificationControllerProvider.get();
        }
        @Override
        public com.yandex.messaging.internal.authorized.chat.MessageSearchController messageSearchController() {
            return messageSearchControllerProvider.get();
        }

        public unnamed.ChatJoinController joinController() {
            return joinControllerProvider.get();
        }

        public com.yandex.messaging.internal.authorized.FilesDownloaderWrapper filesDownloader() {
            // The files downloader is owned by the authorized component. Every chat component of
            // one authorized component therefore obtains it from the same provider.
            return (com.yandex.messaging.internal.authorized.FilesDownloaderWrapper) AuthorizedComponent.getFilesDownloaderWrapperProvider(authorizedComponent).get();
        }

        public unnamed.ChatReportSender reportSender() {
            // Like editChatCallFactory(), the report sender receives its own fresh cacheAccessor()
            // together with the authorized API calls.
            return new unnamed.ChatReportSender(chat, cacheAccessor(),
                    AuthorizedComponent.getAuthorizedApiCallsProvider(authorizedComponent).get());
        }

        public unnamed.ChatDataReader dataReader() {
            // ChatDataReader is rebuilt on every call. settingsController(), messagesSearcher(),
            // messageObserver() and exporter() all call this method, so each of them holds a
            // distinct reader over the shared database, cache storage and Moshi.
            return new unnamed.ChatDataReader(chat,
                    (com.yandex.messaging.internal.storage.AppDatabase) profileComponent.appDatabaseProvider.get(),
                    (com.yandex.messaging.internal.storage.MessengerCacheStorage) profileComponent.messengerCacheStorage.get(),
                    (com.squareup.moshi.Moshi) sdkComponent.moshiProvider.get());
        }

        public com.yandex.messaging.domain.reactions.ReactionsSender reactionsSender() {
            return reactionsSenderProvider.get();
        }

        public unnamed.PersistentChat chat() {
            // Returns the stored reference itself. This is the same chat object that all per-call
            // constructions in this class receive.
            return chat;
        }

        public unnamed.OutgoingMessageQueue outgoingMessageQueue() {
            return outgoingMessageQueueProvider.get();
        }

        public com.yandex.messaging.internal.authorized.chat.ChatReadStateController readStateController() {
            return readStateControllerProvider.get();
        }

        public unnamed.ChatReadMarker readMarker() {
            return readMarkerProvider.get();
        }

        public unnamed.MessageEditController messageEditController() {
            return messageEditControllerProvider.get();
        }

        public unnamed.ChatBlockController blockController() {
            return blockControllerProvider.get();
        }

        public com.yandex.messaging.internal.authorized.chat.ChatTimelineBridge timelineBridge() {
            // The bridge is new on each call, but both of its parts come from the same providers
            // that timelineController() and timelineMessagesSource() read. Bridges from separate
            // calls therefore wrap whatever those providers return.
            return new com.yandex.messaging.internal.authorized.chat.ChatTimelineBridge(timelineControllerProvider.get(),
                    timelineMessagesSourceProvider.get());
        }

        public unnamed.ChatHeaderController headerController() {
            return headerControllerProvider.get();
        }

        public unnamed.ChatCacheAccessor cacheAccessor() {
            // Accessor over the profile database and cache storage for this chat.
            // editChatCallFactory() and reportSender() each call it, so each gets a separate
            // accessor.
            return new unnamed.ChatCacheAccessor(chat,
                    (com.yandex.messaging.internal.storage.AppDatabase) profileComponent.appDatabaseProvider.get(),
                    (com.yandex.messaging.internal.storage.MessengerCacheStorage) profileComponent.messengerCacheStorage.get());
        }

        public unnamed.ChatMediaController mediaController() {
            return mediaControllerProvider.get();
        }

        public com.yandex.messaging.domain.chat.ChatOrganizationController organizationController() {
            return organizationControllerProvider.get();
        }

        public com.yandex.messaging.internal.authorized.chat.ChatMembersController membersController() {
            return membersControllerProvider.get();
        }

        public unnamed.ChatInfoReader infoReader() {
            // Built from the chat, the profile database and cache storage, and
            // ChatInfoModule.provide for the SDK context. rightsResolver(), messagesSearcher() and
            // exporter() call it in turn, so they never share one reader.
            return new unnamed.ChatInfoReader(chat,
                    (com.yandex.messaging.internal.storage.AppDatabase) profileComponent.appDatabaseProvider.get(),
                    (com.yandex.messaging.internal.storage.MessengerCacheStorage) profileComponent.messengerCacheStorage.get(),
                    unnamed.ChatInfoModule.provide(SdkComponentImpl.contextProvider(sdkComponent)));
        }

        public com.yandex.messaging.internal.authorized.chat.ChatSpamMarker spamMarker() {
            return spamMarkerProvider.get();
        }

        public unnamed.ChatRolesController rolesController() {
            return rolesControllerProvider.get();
        }

        public com.yandex.messaging.internal.translator.TranslationController messageTranslationController() {
            // Reads the same provider as translationController(), so the two accessors cannot
            // point at differently configured sources.
            return translationControllerProvider.get();
        }

        public com.yandex.messaging.internal.authorized.chat.ChatUnreadController unreadController() {
            return unreadControllerProvider.get();
        }

        public unnamed.ChatHistoryLoader historyLoader() {
            return historyLoaderProvider.get();
        }

        public com.yandex.messaging.internal.authorized.chat.ChatTimelineController timelineController() {
            return timelineControllerProvider.get();
        }

        public com.yandex.messaging.domain.personal.mentions.PersonalMentionsRepository personalMentionsRepository() {
            return personalMentionsRepositoryProvider.get();
        }

        public unnamed.ChatBackgroundLoader backgroundLoader() {
            return backgroundLoaderProvider.get();
        }

        public unnamed.ChatActionsController actionsController() {
            return actionsControllerProvider.get();
        }

        public com.yandex.messaging.internal.authorized.chat.notifications.ChatNotificationPublisher notificationPublisher() {
            return notificationPublisherProvider.get();
        }

        public com.yandex.messaging.internal.authorized.chat.TimelineMessagesSource timelineMessagesSource() {
            return timelineMessagesSourceProvider.get();
        }

        public unnamed.ChatMuteController muteController() {
            return muteControllerProvider.get();
        }

        public unnamed.ChatMessagesIndex messagesIndex() {
            return messagesIndexProvider.get();
        }

        public unnamed.ChatDeleteController deleteController() {
            return deleteControllerProvider.get();
        }

        public com.yandex.messaging.internal.authorized.chat.ChatHistoryObserver historyObserver() {
            return historyObserverProvider.get();
        }

        public unnamed.DiskChatController diskController() {
            return diskControllerProvider.get();
        }

        public com.yandex.messaging.internal.authorized.chat.ChatTimelineController getChatTimelineController() {
            // The same provider as timelineController(). Both method names lead to one timeline
            // controller source.
            return timelineControllerProvider.get();
        }

        public com.yandex.messaging.domain.poll.PollMessageVoteController pollVoteController() {
            return pollVoteControllerProvider.get();
        }

        public com.yandex.messaging.internal.authorized.chat.calls.ChatCallsController callsController() {
            return callsControllerProvider.get();
        }

        public unnamed.ChatNameLoader nameLoader() {
            return nameLoaderProvider.get();
        }

        public unnamed.MessageForwarder messageForwarder() {
            return messageForwarderProvider.get();
        }    }

    /**
     * Unlike the builders, it takes its input in one create call and keeps no mutable fields. One
     * factory can therefore create any number of chat components, each bound to its own
     * PersistentChat.
     */
    private static final class ChatComponentFactory implements com.yandex.messaging.internal.authorized.chat.ChatComponent.Factory {
        private final SdkComponentImpl sdkComponentImpl;
        private final ProfileComponentImpl profileComponentImpl;

        private ChatComponentFactory(SdkComponentImpl sdkComponentImpl, ProfileComponentImpl profileComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
        }

        @Override
        public com.yandex.messaging.internal.authorized.chat.ChatComponent create(unnamed.PersistentChat persistentChat) {
            // The return value of checkNotNull is discarded and the original argument is passed
            // on, so the call serves only as a null screen before construction.
            Preconditions.checkNotNull(persistentChat);
            return new ChatComponentImpl(sdkComponentImpl, profileComponentImpl, persistentChat);
        }
    }

    /**
     * Creates per-chat component sets under the authorized scope. Unlike ChatComponentFactory,
     * which hangs off the profile scope, it also needs the ChatRequest alongside the
     * PersistentChat.
     */
    private static final class ChatComponentsFactory implements unnamed.ChatComponents.Factory {
        private final SdkComponentImpl sdkComponentImpl;
        private final ProfileComponentImpl profileComponentImpl;
        private final AuthorizedComponent authorizedComponentImpl;

        private ChatComponentsFactory(SdkComponentImpl sdkComponentImpl, ProfileComponentImpl profileComponentImpl,
                AuthorizedComponent authorizedComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
            this.authorizedComponentImpl = authorizedComponentImpl;
        }

        @Override
        public unnamed.ChatComponents create(unnamed.PersistentChat persistentChat, com.yandex.messaging.ChatRequest request) {
            // Both inputs are screened, the chat first, and neither checked value is kept; the
            // original references go into the new ChatComponentImpl.
            Preconditions.checkNotNull(persistentChat);
            Preconditions.checkNotNull(request);
            return new ChatComponentImpl(sdkComponentImpl, profileComponentImpl, authorizedComponentImpl,
                    persistentChat, request);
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
     * Needs an activity and the unnamed.PollOption to show. Each is null-checked in its setter and
     * required again in build(), alongside the SDK and profile components fixed at construction.
     */
    private static final class PollOptionInfoComponentBuilder
            implements com.yandex.messaging.ui.polloptioninfo.PollOptionInfoComponent.Builder {
        private Activity activity;
        private unnamed.PollOption pollOption;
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
            Preconditions.checkBuilderRequirement(pollOption, unnamed.PollOption.class);
            return new PollOptionInfoComponentImpl(sdkComponent, profileComponent, activity, pollOption);
        }

        @Override
        public PollOptionInfoComponentBuilder pollOption(unnamed.PollOption pollOption) {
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
        private com.yandex.alicekit.core.permissions.PermissionManager permissionManager;
        private unnamed.PollSource pollSource;
        private unnamed.PollSettings pollSettings;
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
            Preconditions.checkBuilderRequirement(permissionManager, com.yandex.alicekit.core.permissions.PermissionManager.class);
            Preconditions.checkBuilderRequirement(pollSource, unnamed.PollSource.class);
            Preconditions.checkBuilderRequirement(pollSettings, unnamed.PollSettings.class);
            return new PollInfoComponentImpl(sdkComponent, profileComponent, activity, permissionManager, pollSource,
                    pollSettings);
        }

        @Override
        public PollInfoComponentBuilder activity(Activity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public PollInfoComponentBuilder pollSettings(unnamed.PollSettings pollSettings) {
            this.pollSettings = Preconditions.checkNotNull(pollSettings);
            return this;
        }

        @Override
        public PollInfoComponentBuilder pollSource(unnamed.PollSource pollSource) {
            this.pollSource = Preconditions.checkNotNull(pollSource);
            return this;
        }

        @Override
        public PollInfoComponentBuilder permissionManager(com.yandex.alicekit.core.permissions.PermissionManager manager) {
            // Like the other setters, a null manager fails immediately instead of surfacing later
            // in build().
            permissionManager = Preconditions.checkNotNull(manager);
            return this;
        }
    }


    // scope: authorized
    /**
     * Produces the authorized scope from Credentials. That scope is the parent that
     * FileUploadComponentFactory and ChatComponentsFactory take in their constructors. .4's
     * AuthorizedBuilder (sdk and profile parents), declared by no piece, is this factory.
     */
    private static final class AuthorizedComponentFactory implements com.yandex.messaging.sdk.AuthorizedComponent.Builder {
        private final SdkComponentImpl sdkComponentImpl;
        private final ProfileComponentImpl profileComponentImpl;

        private AuthorizedComponentFactory(SdkComponentImpl sdkComponentImpl, ProfileComponentImpl profileComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
        }

        @Override
        public AuthorizedComponent create(Credentials args) {
            // The args are screened once per create, and each call returns a new
            // AuthorizedComponent, so two calls with the same args give two distinct scopes.
            Preconditions.checkNotNull(args);
            return new AuthorizedComponent(sdkComponentImpl, profileComponentImpl, args);
        }
    }


    /**
     * Dependencies that live while an account is authorized.
     */
    private static final class AuthorizedComponent extends com.yandex.messaging.internal.authorized.AuthorizedDependencies
            implements com.yandex.messaging.internal.authorized.AuthorizedSubcomponent {
        /**
         * Provider fields are not final and start as null; they are filled in after construction,
         * for example by initializeFeatureControllers, and any accessor that calls get() on a
         * field not yet assigned fails with a NullPointerException. Resolved eagerly by
         * createChatTimelineResolver, so it must be set before the first ChatHistoryUpdater is
         * built.
         */
        private Provider<ChatObservable> chatObservableProvider;
        private Provider<com.yandex.messaging.internal.authorized.sync.SyncScheduler> syncSchedulerProvider;
        private Provider<MessageLoader.Factory> messageLoaderFactoryProvider;
        private Provider<Credentials> credentialsProvider;
        private Provider<DraftsController> draftsControllerProvider;
        private Provider<com.yandex.messaging.internal.MessengerActions> messengerActionsProvider;
        private Provider<SessionCoordinator> sessionCoordinatorProvider;
        private Provider<ReconnectScheduler> reconnectSchedulerProvider;
        private Provider<com.yandex.messaging.internal.authorized.PendingRequests> pendingRequestsProvider;
        private Provider chatMessagesProvider;
        private Provider<UserStatusSubscriptionManager> userStatusSubscriptionManagerProvider;
        private Provider<CompressedImageUploader> compressedImageUploaderProvider;
        private Provider<UserStatusController> userStatusControllerProvider;
        private Provider<ReducedUserInfoResolver> reducedUserInfoResolverProvider;
        private Provider<PresenceObserver> presenceObserverProvider;
        private Provider<ApiRequestExecutor> apiRequestExecutorProvider;
        private Provider<OnlineStatusController> onlineStatusControllerProvider;
        private Provider<ChatEventsBus> chatEventsBusProvider;
        private Provider<com.yandex.messaging.internal.authorized.sync.ChatsSyncer> chatsSyncerProvider;
        private Provider<com.yandex.messaging.internal.authorized.online.OnlineStatusSubscriber> onlineStatusSubscriberProvider;
        private Provider<com.yandex.messaging.internal.authorized.SuggestController> suggestControllerProvider;
        /**
         * Shared by many consumers: the recommended-chats and mute-state factories, the timeline
         * resolver, createServerMessageLoader, chatLeaver, chatScopeReleaser and, wrapped in
         * Providers.lazy, ChatHistoryUpdater.
         */
        private Provider<ChatScopeHolder> chatScopeHolderProvider;
        private Provider<UrlPreviewRequestController> urlPreviewRequestControllerProvider;
        private Provider<com.yandex.messaging.internal.authorized.sync.SyncStateHolder> syncStateHolderProvider;
        private Provider<ImageFetcher> imageFetcherProvider;
        private Provider<HistoryRequestQueue> historyRequestQueueProvider;
        private Provider<com.yandex.messaging.internal.net.file.FileUploader> fileUploaderProvider;
        private Provider<MessageQueue> messageQueueProvider;
        private Provider<OutgoingMessagesStore> outgoingMessagesStoreProvider;
        /**
         * Passed to AttachmentsUploaderFactory inside initializeFeatureControllers, which never
         * assigns it, so it has to hold its value before that method runs.
         */
        private Provider<com.yandex.messaging.internal.net.file.YaDiskFileUploader> yaDiskFileUploaderProvider;
        /**
         * Read with get() inside createChatTimelineResolver, so like chatObservableProvider it
         * must be assigned before a history updater or cloud message processor is requested.
         */
        private Provider<ChatInfoCache> chatInfoCacheProvider;
        private Provider<com.yandex.messaging.internal.authorized.PushTokenController> pushTokenControllerProvider;
        private Provider<ChatMembersCache> chatMembersCacheProvider;
        private Provider<OutgoingMessageController> outgoingMessageControllerProvider;
        private Provider<ChannelsCache> channelsCacheProvider;
        private Provider<ReadMarkerController> readMarkerControllerProvider;
        private Provider<CustomStatusesRepository> customStatusesRepositoryProvider;
        private Provider<DownloadsStore> downloadsStoreProvider;
        /**
         * createChatTimelineResolver resolves this eagerly as its last argument, which ties every
         * ChatHistoryUpdater built here to the custom statuses controller available at that
         * moment.
         */
        private Provider<CustomStatusesController> customStatusesControllerProvider;
        /**
         * Separate from the resolver that createChatTimelineResolver builds; each
         * ChatHistoryUpdater gets its own resolver from that method rather than from this field.
         */
        private Provider<ChatTimelineResolver> chatTimelineResolverProvider;
        private Provider<MessageSearchRepository> messageSearchRepositoryProvider;
        /**
         * Exposed by getNotificationSettingsProvider, while ChatHistoryUpdater instead receives a
         * fresh object from createNotificationSettings.
         */
        private Provider<NotificationSettings> notificationSettingsProvider;
        private Provider<com.yandex.messaging.internal.search.MessengerSearch> messengerSearchProvider;
        private Provider<ChatHistoryUpdater> chatHistoryUpdaterProvider;
        private Provider<OrganizationsLoader> organizationsLoaderProvider;
        private Provider<ServerMessageLoader> serverMessageLoaderProvider;
        private Provider<OrganizationsCache> organizationsCacheProvider;
        private Provider<com.yandex.messaging.internal.authorized.ChatsInitializer> chatsInitializerProvider;
        private Provider<SyncStateObserver> syncStateObserverProvider;
        private Provider<ChatCallbacks> chatCallbacksProvider;
        private Provider<GapUserRepository> gapUserRepositoryProvider;
        private Provider<ChatsLoader> chatsLoaderProvider;
        private Provider<RecommendedChatsController> recommendedChatsControllerProvider;
        private Provider<ChatComponents> chatComponentsProvider;
        private Provider<PrivacyController> privacyControllerProvider;
        private Provider<com.yandex.messaging.internal.authorized.AuthorizedActions> authorizedActionsProvider;
        private Provider<BackgroundSyncTask> backgroundSyncTaskProvider;
        private Provider<ContactsRemover> contactsRemoverProvider;
        private Provider<WorkspaceVersionHandler> workspaceVersionHandlerProvider;
        private Provider<GetChatMuteStateUseCase> getChatMuteStateUseCaseProvider;
        /**
         * One HTTP client provider feeds both ChatApiCallsFactory and YaDiskApiFactory, so chat
         * and Yandex Disk requests go through the same client source.
         */
        private Provider<ApiHttpClient> apiHttpClientProvider;
        private Provider<BootstrapSyncer> bootstrapSyncerProvider;
        private Provider<PollsApi> pollsApiProvider;
        /**
         * Combined with apiHttpClientProvider and the SDK Moshi provider to build
         * chatApiCallsProvider; it must be assigned before initializeFeatureControllers.
         */
        private Provider<ApiHostProvider> apiHostsProvider;
        private Provider<XivaConnectionConfig> xivaConnectionConfigProvider;
        private Provider<PollInfoRepository> pollInfoRepositoryProvider;
        private Provider<AuthStateHolder> authStateHolderProvider;
        private Provider<XivaMessageHandler> xivaMessageHandlerProvider;
        private Provider<FilesDownloaderWrapper> filesDownloaderWrapperProvider;
        private Provider<XivaConnector> xivaConnectorProvider;
        private Provider<BusinessSearchController> businessSearchControllerProvider;
        private Provider<DeviceInfo> deviceInfoProvider;
        private Provider<XivaSocketFactory> xivaSocketFactoryProvider;
        private Provider<EmployeeController> employeeControllerProvider;
        private Provider<XivaSubscriptionManager> xivaSubscriptionManagerProvider;
        private Provider<DiskInfoController> diskInfoControllerProvider;
        /**
         * The most widely used dependency here: about half the factories in
         * initializeFeatureControllers receive it, and chatSubscriptionManager, chatLeaver and
         * authorizedApiCalls call get() on it directly.
         */
        private Provider<AuthorizedApiCalls> authorizedApiCallsProvider;
        private Provider<XivaSecretHolder> xivaSecretHolderProvider;
        /**
         * Unlike the fields around it, this one is stored exactly as MarkdownSpanFactory returns
         * it, without being wrapped by Providers.singleton.
         */
        private Provider<MarkdownSpan> markdownSpanProvider;
        private Provider<ContactsSyncApi> contactsSyncApiProvider;
        private Provider<SessionTimer> sessionTimerProvider;
        private Provider<MessageDraftsStore> messageDraftsStoreProvider;
        private Provider<com.yandex.messaging.contacts.sync.upload.ContactsUploader> contactsUploaderProvider;
        private Provider<MessengerXivaSocketFactory> messengerXivaSocketFactoryProvider;
        private Provider<AttachmentsSharingController> attachmentsSharingControllerProvider;
        private Provider<FilesUploadQueue> filesUploadQueueProvider;
        /**
         * Assigned through a chained assignment that also fills a local variable, so the
         * attachments uploader can receive the same provider object in the same pass.
         */
        private Provider<AttachmentsFileStorage> attachmentsFileStorageProvider;
        private Provider<Local2RemoteWorker> local2RemoteWorkerProvider;
        private Provider<AuthTokenRefresher> authTokenRefresherProvider;
        private Provider<com.yandex.messaging.chat.attachments.AttachmentsUploader> attachmentsUploaderProvider;
        private Provider<Remote2LocalWorker> remote2LocalWorkerProvider;
        private Provider<MessageSender> messageSenderProvider;
        private Provider<ChatUpdatesBroadcaster> chatUpdatesBroadcasterProvider;
        private Provider<com.yandex.messaging.internal.authorized.UserInfoLoader> userInfoLoaderProvider;
        private Provider<CallsAvailabilityChecker> callsAvailabilityCheckerProvider;
        private Provider<SyncContactController> syncContactControllerProvider;
        private Provider chatActionsProvider;
        private Provider<ChatApiCalls> chatApiCallsProvider;
        private Provider<ToSyncApiCalls> toSyncApiCallsProvider;
        private Provider<ChatListObservable> chatListObservableProvider;
        /**
         * Assigned last in initializeFeatureControllers; FileUploadComponent resolves it with
         * get() each time it creates a cancellable upload.
         */
        private Provider<YaDiskApi> yaDiskApiProvider;
        /**
         * Backs syncController(), syncStatus() and createServerMessageLoader directly, and
         * ChatHistoryUpdater through Providers.lazy.
         */
        private Provider<SyncController> syncControllerProvider;
        private Provider<MessageEditor> messageEditorProvider;
        /**
         * Passed to the SyncStateObserver, PollsApi and ChatUpdatesBroadcaster factories;
         * syncStatus() does not read it and wraps the sync controller in a new SyncStatus instead.
         */
        private Provider<SyncStatus> syncStatusProvider;
        private Provider<ServerTimeSync> serverTimeSyncProvider;
        private Provider<HistoryLoader> historyLoaderProvider;
        private Provider attachmentsCacheProvider;
        private Provider<CacheSizeReporter> cacheSizeReporterProvider;
        private Provider<com.yandex.messaging.internal.authorized.ChatsStorageUpdater> chatsStorageUpdaterProvider;
        private Provider<com.yandex.messaging.internal.pending.PendingQueue> pendingQueueProvider;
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
         * and config providers, always read through ProfileComponentImpl static getters.
         */
        private final ProfileComponentImpl profileComponent;
        /**
         * Returned as a plain value by credentials() and getCredentials, and passed straight into
         * ChatHistoryUpdater, ChatSubscriptionManager and com.yandex.messaging.internal.authorized.CloudMessageProcessor.
         */
        private final Credentials credentials;
        /**
         * Every field below stays null until initialize assigns it, so code that runs before
         * initialize, or that reads a field initialize has not reached yet, sees null rather than
         * a provider.
         */
        private Provider<AccountRepository> accountRepository;
        private Provider<com.yandex.messaging.internal.authorized.sync.SyncMessageSyncer> syncMessageSyncer;
        private Provider<ProfileLoaderComponent.Factory> profileLoaderProvider;
        private Provider<UnreadChatsProvider> unreadChatsProvider;
        private Provider<Credentials> accountProvider;
        private Provider<ContactsProvider> contactsProvider;
        private Provider<com.yandex.messaging.internal.AuthorizedCache> cacheProvider;
        private Provider<ContactsDispatcher> contactsDispatcher;
        private Provider<ChatsProvider> chatsProvider;
        private Provider<com.yandex.messaging.internal.authorized.ChatListProvider> chatListProvider;
        private Provider<com.yandex.messaging.internal.authorized.ChatSyncProvider> chatSyncProvider;
        private Provider<UserStatusRepository> userStatusRepositoryProvider;
        private Provider boundProvider;
        private Provider<ProfileDataProvider> profileDataProvider;
        private Provider<ChatScopeSource> chatScopeSourceProvider;
        private Provider<TypingProvider> typingProvider;
        private Provider<com.yandex.messaging.internal.authorized.sync.DeltaSyncHolder> deltaSyncHolder;
        private Provider<com.yandex.messaging.internal.authorized.online.OnlineEventSource> onlineEventSource;
        private Provider<com.yandex.messaging.internal.authorized.sync.SyncSessionHolder> syncSessionHolder;
        private Provider<AvatarLoader> avatarLoader;
        private Provider<DraftSource> draftSource;
        private Provider<com.yandex.messaging.internal.net.file.FileCache> fileCache;
        private Provider<DraftProvider> draftProvider;
        private Provider<com.yandex.messaging.sdk.FileUploadComponent.Factory> fileUploadComponentFactory;
        private Provider<DraftUploader> draftUploader;
        private Provider<DraftSyncController> draftSyncController;
        private Provider<com.yandex.messaging.internal.authorized.FileDownloadProvider> fileDownloadProvider;
        private Provider<AttachmentProvider> attachmentProvider;
        private Provider<LinkPreviewProvider> linkPreviewProvider;
        private Provider clientInfoProvider;
        private Provider<ChatRequestController> chatRequestController;
        private Provider<FileStorageProvider> fileStorageProvider;
        private Provider<ProfileBackgroundProvider> profileBackgroundProvider;
        private Provider<SyncEventHandler> syncEventHandler;
        private Provider<GlobalSearchProvider> globalSearchProvider;
        private Provider<AppearanceProvider> appearanceProvider;
        private Provider<com.yandex.messaging.internal.search.SearchController> searchControllerProvider;
        private Provider<com.yandex.messaging.internal.authorized.AuthorizedRuntimeHolder> authorizedRuntimeHolder;
        private Provider<ContactsSyncProvider> contactsSyncProvider;
        private Provider<MediaCacheProvider> mediaCacheProvider;
        private Provider<NotificationsProvider> notificationsProvider;
        private Provider<com.yandex.messaging.internal.authorized.AuthorizedScope> authorizedScope;
        private Provider<ContextCacheHolder> contextCacheHolder;
        private Provider<com.yandex.messaging.internal.authorized.AuthorizedConfig> authorizedConfig;
        private Provider<RequestExecutor> requestExecutor;
        private Provider<AuthRepository> authRepositoryProvider;
        private Provider<SharedStateProvider> sharedStateProvider;
        private Provider<ChatCache> chatCacheProvider;
        private Provider<PresenceProvider> presenceProvider;
        private Provider<CacheManager> cacheManagerProvider;
        private Provider<AuthTokenProvider> authTokenProvider;
        private Provider<RetryPolicy> retryPolicyProvider;
        private Provider<BackoffProvider> backoffProvider;
        private Provider<AvatarProvider> avatarProvider;
        private Provider<ChatTaskHolder> chatTaskHolder;
        private Provider<com.yandex.messaging.contacts.sync.upload.ContactsUploadProvider> contactsUploadProvider;
        private Provider<System2LocalWorker> system2LocalWorkerProvider;
        private Provider<ChatInfoProvider> chatInfoProvider;
        private Provider<EmojiProvider> emojiProvider;
        private Provider<IdentityProvider> identityProvider;
        private Provider<ContactDownloadController> contactDownloadControllerProvider;
        private Provider<com.yandex.messaging.internal.authorized.ChatSettingsProvider> chatSettingsProvider;
        private Provider syncPollerHolder;
        private Provider<AppBackgroundHolder> appBackgroundHolder;
        private Provider<SessionStateProvider> sessionStateProvider;
        private Provider<CacheEvictionProvider> cacheEvictionProvider;
        private Provider syncTaskHolder;
        private Provider<com.yandex.messaging.internal.authorized.sync.GroupSyncHolder> groupSyncHolder;
        private Provider<ReadStateSyncer> readStateSyncer;
        private Provider<com.yandex.messaging.internal.authorized.AuthorizedCallbackHolder> authorizedCallbackHolder;
        private Provider<PushTokenProvider> pushTokenProvider;
        /**
         * Like every provider field below, this stays null until the constructor's initializer
         * calls assign it.
         */
        private Provider<SettingsInfo> settingsInfoProvider;
        private Provider<com.yandex.messaging.internal.authorized.sync.SyncManager> syncManagerProvider;
        private Provider<ContactEventsHandler.Holder> contactEventsHandlerHolderProvider;
        private Provider<ContactCategoriesStorage> contactCategoriesStorageProvider;
        private Provider<Credentials> accountSessionProvider;
        private Provider<OnlineTrackerHolder> onlineTrackerHolderProvider;
        private Provider<com.yandex.messaging.internal.MessengerCore> messengerCoreProvider;
        private Provider<AuthorizedUserProviders> authorizedUserProvidersProvider;
        private Provider<ChatListRepository> chatListRepositoryProvider;
        private Provider<com.yandex.messaging.internal.authorized.ContactsAndAccountDao> contactsAndAccountDaoProvider;
        private Provider<com.yandex.messaging.internal.authorized.AuthorizedHandler> authorizedHandlerProvider;
        private Provider untypedProvider;
        private Provider<OnlineStateController> onlineStateControllerProvider;
        private Provider<HistoryEvents> historyEventsProvider;
        private Provider<com.yandex.messaging.internal.authorized.online.OnlineTracker> onlineTrackerProvider;
        private Provider<com.yandex.messaging.internal.authorized.sync.ServerMessageFactory> serverMessageFactoryProvider;
        private Provider<SessionCache> sessionCacheProvider;
        private Provider<AddContactQuery> addContactQueryProvider;
        private Provider<com.yandex.messaging.internal.net.file.FileUploadClient> fileUploadClientProvider;
        private Provider<MessageBuffer> messageBufferProvider;
        private Provider<com.yandex.messaging.internal.net.file.FileRequests.Factory> fileRequestFactoryProvider;
        private Provider<StorageNotifier> storageNotifierProvider;
        private Provider<com.yandex.messaging.internal.net.file.FileTransfer> fileTransferProvider;
        private Provider<MessageDeliveryController> messageDeliveryControllerProvider;
        private Provider<com.yandex.messaging.internal.authorized.AuthorizedObserver> authorizedObserverProvider;
        private Provider<CallStateObserver> callStateObserverProvider;
        private Provider<StorageEvents> storageEventsProvider;
        private Provider<ChatObserver> chatObserverProvider;
        private Provider<TaskScheduler> taskSchedulerProvider;
        private Provider<EventDispatcher> eventDispatcherProvider;
        private Provider<AttachmentState> attachmentStateProvider;
        private Provider<SettingsSync> settingsSyncProvider;
        private Provider<MentionsConstructor> mentionsConstructorProvider;
        private Provider<PushHandler> pushHandlerProvider;
        private Provider<ReactionsStore> reactionsStoreProvider;
        private Provider<WebSession> webSessionProvider;
        private Provider<WebEvents> webEventsProvider;
        private Provider<com.yandex.messaging.internal.authorized.UnreadInfoDao> unreadInfoDaoProvider;
        private Provider<ChatsStorageAccess> chatsStorageAccessProvider;
        private Provider<PermissionSharedState> permissionSharedStateProvider;
        private Provider<com.yandex.messaging.internal.authorized.AuthorizedAccount> authorizedAccountProvider;
        private Provider<BootstrapState> bootstrapStateProvider;
        private Provider<com.yandex.messaging.internal.authorized.AuthorizedConnection> authorizedConnectionProvider;
        private Provider<ContactDashboardController> contactDashboardControllerProvider;
        private Provider<SessionBus> sessionBusProvider;
        private Provider<ChatStorageSync> chatStorageSyncProvider;
        private Provider<AuthHelper> authHelperProvider;
        private Provider<EventQueue> eventQueueProvider;
        private Provider<SocketEvents> socketEventsProvider;
        private Provider<ThreadIdGenerator> threadIdGeneratorProvider;
        private Provider<ChatInteractionController> chatInteractionControllerProvider;
        private Provider<SocketStateStore> socketStateStoreProvider;
        private Provider<NotificationDataCache> notificationDataCacheProvider;
        private Provider<ClientBuilderPrototype> clientBuilderPrototypeProvider;
        private Provider<BackgroundWork> backgroundWorkProvider;
        private Provider<UploadQueue> uploadQueueProvider;
        private Provider<AvatarRequests> avatarRequestsProvider;
        private Provider<NotificationsManager> notificationsManagerProvider;
        private Provider<com.yandex.messaging.internal.authorized.AuthorizedRegistry> authorizedRegistryProvider;
        private Provider untypedProvider2;
        private Provider<ChatFeatures> chatFeaturesProvider;
        private Provider<UserSession> userSessionProvider;
        private Provider<SyncedContactSuggestsDeserializer> syncedContactSuggestsDeserializerProvider;
        private Provider<PresenceSync> presenceSyncProvider;
        private Provider<ChatStorage> chatStorageProvider;
        private Provider untypedProvider3;
        private Provider<com.yandex.messaging.internal.authorized.sync.ChatListEventsHandler> chatListEventsHandlerProvider;
        private Provider<VoiceData> voiceDataProvider;
        private Provider<com.yandex.messaging.internal.authorized.AuthorizedPreferences> authorizedPreferencesProvider;
        private Provider<AccountHolder> accountHolderProvider;

        private AuthorizedComponent(SdkComponentImpl sdkComponentImpl, ProfileComponentImpl profileComponent, Credentials accountSession) {
            this.sdkComponent = sdkComponentImpl;
            this.profileComponent = profileComponent;
            // All three final fields are assigned before either initializer is called, so any read
            // of them from those methods sees the final values.
            this.credentials = accountSession;
            // Provider wiring is split across two initializer methods (.17 names them initProviders and
            // initializeAuthorizedBindings: MessagingSdk.8's initialize and .18's initializeFeatureControllers).
            initialize(accountSession);
            // Runs after initialize, so it can use any provider field that initialize has already
            // assigned.
            initializeFeatureControllers(accountSession);
            initializeStatuses();
        }

        /**
         * Returns the field as a raw Provider, so callers must cast the result of get()
         * to the session type themselves.
         */
        static Provider getUserSessionProvider(AuthorizedComponent authorizedComponent) {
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
            return new CompressedImageUploader(ContextModule.provideContext(SdkComponentImpl.getConfiguration(this.sdkComponent)));
        }

        private com.yandex.messaging.internal.net.file.FileUploadClient createFileUploadClient() {
            // Takes the same context source as createImageUploader and keeps no reference to the
            // client it returns.
            return new com.yandex.messaging.internal.net.file.FileUploadClient(ContextModule.provideContext(SdkComponentImpl.getConfiguration(this.sdkComponent)));
        }

        private void initialize(Credentials account) {
            // Assigned first because authorizedConfig takes it as an argument on the next
            // statement. Its inputs come only from the root and profile components, so it depends
            // on no other field.
            authorizedScope = DoubleCheck.provider(com.yandex.messaging.internal.authorized.AuthorizedScopeFactory.create(
                    SdkComponentImpl.logicThreadProvider(sdkComponent), ProfileComponentImpl.accountInfoProvider(profileComponent),
                    ProfileComponentImpl.authStorageProvider(profileComponent), ProfileComponentImpl.scheduledExecutorProvider(profileComponent),
                    SdkComponentImpl.analyticsProvider(sdkComponent), ProfileComponentImpl.identityStorageProvider(profileComponent)));
            // Takes authorizedScope through a raw Provider cast and stores the factory result directly,
            // without to4.b, unlike authorizedScope. It is later passed to requestExecutor and
            // toSyncApiCallsProvider, so it must come before both.
            authorizedConfig = com.yandex.messaging.internal.authorized.AuthorizedConfigFactory.create(
                    SdkComponentImpl.logicThreadProvider(sdkComponent), ProfileComponentImpl.profileIdProvider(profileComponent),
                    (Provider) authorizedScope, ProfileComponentImpl.workspaceProvider(profileComponent));
            requestExecutor = DoubleCheck.provider(RequestExecutorFactory.create(ProfileComponentImpl.requestLooperProvider(profileComponent),
                    SdkComponentImpl.logicThreadProvider(sdkComponent), authorizedConfig));
            // Draws on both scopes: database, analytics, executor, hosts, logic handler and
            // features from the root component; app database, device info, cache and draft
            // storages and the profile looper from the profile component. Stored without to4.b and
            // later passed to both authorizedApiCallsProvider and toSyncApiCallsProvider.
            authRepositoryProvider = AuthRepositoryFactory.create(SdkComponentImpl.databaseProvider(sdkComponent),
                    SdkComponentImpl.analyticsProvider(sdkComponent), ProfileComponentImpl.appDatabaseProvider(profileComponent),
                    ProfileComponentImpl.deviceInfoProvider(profileComponent), SdkComponentImpl.executorProvider(sdkComponent),
                    SdkComponentImpl.hostsProvider(sdkComponent), ProfileComponentImpl.cacheStorageProvider(profileComponent),
                    ProfileComponentImpl.draftStorageProvider(profileComponent), SdkComponentImpl.logicHandlerProvider(sdkComponent),
                    SdkComponentImpl.featuresProvider(sdkComponent), ProfileComponentImpl.profileLooperProvider(profileComponent));
            // Takes nearly the same storage inputs as authRepositoryProvider, plus the messenger
            // environment and minus hosts, features and the logic handler. Stored directly and
            // passed to authorizedApiCallsProvider.
            chatCacheProvider = ChatCacheFactory.create(ProfileComponentImpl.messengerEnvironmentProvider(profileComponent),
                    SdkComponentImpl.databaseProvider(sdkComponent), SdkComponentImpl.analyticsProvider(sdkComponent),
                    ProfileComponentImpl.appDatabaseProvider(profileComponent), ProfileComponentImpl.deviceInfoProvider(profileComponent),
                    SdkComponentImpl.executorProvider(sdkComponent), ProfileComponentImpl.cacheStorageProvider(profileComponent),
                    ProfileComponentImpl.draftStorageProvider(profileComponent), ProfileComponentImpl.profileLooperProvider(profileComponent));
            // Needs only the root database, app database, device info and profile looper; it is
            // another direct input to authorizedApiCallsProvider.
            cacheManagerProvider = CacheManagerFactory.create(SdkComponentImpl.databaseProvider(sdkComponent),
                    ProfileComponentImpl.appDatabaseProvider(profileComponent), ProfileComponentImpl.deviceInfoProvider(profileComponent),
                    ProfileComponentImpl.profileLooperProvider(profileComponent));
            // Depends on nothing but the application context, so its position is limited only by
            // having to come before authorizedApiCallsProvider.
            authTokenProvider = AuthTokenProviderFactory.create(SdkComponentImpl.appContextProvider(sdkComponent));
            // Built from analytics and the main handler. It is the last argument of
            // authorizedApiCallsProvider, so it has to be assigned before that call.
            retryPolicyProvider = DoubleCheck.provider(RetryPolicyFactory.create(SdkComponentImpl.analyticsProvider(sdkComponent),
                    SdkComponentImpl.mainHandlerProvider(sdkComponent)));
            // The central node of the graph: of its eleven arguments, six are fields set above
            // (requestExecutor, authRepositoryProvider, chatCacheProvider, cacheManagerProvider,
            // authTokenProvider, retryPolicyProvider). It is later passed to
            // contactDownloadControllerProvider, syncContactControllerProvider and accountRepository, so those
            // must stay below this line.
            authorizedApiCallsProvider = DoubleCheck.provider(AuthorizedApiCallsFactory.create(requestExecutor, authRepositoryProvider, chatCacheProvider,
                    cacheManagerProvider, SdkComponentImpl.networkClientProvider(sdkComponent),
                    ProfileComponentImpl.fileUtilsProvider(profileComponent), authTokenProvider,
                    ProfileComponentImpl.credentialsProvider(profileComponent), SdkComponentImpl.featuresProvider(sdkComponent),
                    SdkComponentImpl.databaseProvider(sdkComponent), retryPolicyProvider));
            // The same avatarProvider value is handed to contactsUploadProvider,
            // system2LocalWorkerProvider and syncContactControllerProvider, so all three receive one shared
            // instance rather than three separate ones.
            avatarProvider = DoubleCheck.provider((Provider) AvatarProviderFactory.create(SdkComponentImpl.appContextProvider(sdkComponent)));
            contactsUploadProvider = DoubleCheck.provider(ContactsUploadProviderFactory.create(SdkComponentImpl.appContextProvider(sdkComponent),
                    avatarProvider));
            // Reads the messenger cache and content resolver from the profile component and also
            // takes avatarProvider. It is one of the workers passed to syncContactControllerProvider.
            system2LocalWorkerProvider = DoubleCheck.provider(System2LocalWorkerFactory.create(ProfileComponentImpl.messengerCacheProvider(profileComponent),
                    avatarProvider, ProfileComponentImpl.contentResolverProvider(profileComponent),
                    SdkComponentImpl.analyticsProvider(sdkComponent)));
            // Takes the same messenger cache and content resolver as system2LocalWorkerProvider but not
            // avatarProvider; both are passed to syncContactControllerProvider.
            local2RemoteWorkerProvider = DoubleCheck.provider(Local2RemoteWorkerFactory.create(ProfileComponentImpl.messengerCacheProvider(profileComponent),
                    ProfileComponentImpl.contentResolverProvider(profileComponent), SdkComponentImpl.analyticsProvider(sdkComponent)));
            // remote2LocalWorkerProvider is assigned inside the argument list. Java evaluates arguments
            // left to right, so the field is set, and its value passed, before the task performer
            // and authorizedApiCallsProvider are read. Extracting it into its own statement must keep it
            // above this call.
            contactDownloadControllerProvider = DoubleCheck.provider(ContactDownloadControllerFactory.create(
                    remote2LocalWorkerProvider = DoubleCheck.provider(Remote2LocalWorkerFactory.create(ProfileComponentImpl.contentResolverProvider(profileComponent),
                            ProfileComponentImpl.messengerCacheProvider(profileComponent), SdkComponentImpl.analyticsProvider(sdkComponent))),
                    ProfileComponentImpl.taskPerformerProvider(profileComponent), authorizedApiCallsProvider));
            // Gathers all the contact pieces built above: the upload provider, both upload-side
            // workers, the download controller and avatarProvider, plus authorizedApiCallsProvider.
            // The clock (ClockFactory.create(); that name is the location SDK's, so .18's SystemTimeFactory)
            // is made inline and not kept in a field, so no other provider in this method shares it.
            syncContactControllerProvider = DoubleCheck.provider(SyncContactControllerFactory.create(SdkComponentImpl.appContextProvider(sdkComponent),
                    authorizedApiCallsProvider, ProfileComponentImpl.profileCacheProvider(profileComponent),
                    ProfileComponentImpl.taskPerformerProvider(profileComponent), ProfileComponentImpl.appDatabaseProvider(profileComponent),
                    contactsUploadProvider, system2LocalWorkerProvider, local2RemoteWorkerProvider, contactDownloadControllerProvider, avatarProvider,
                    ProfileComponentImpl.syncStateProvider(profileComponent), SystemTimeFactory.create(),
                    SdkComponentImpl.analyticsProvider(sdkComponent), ProfileComponentImpl.systemContactsObserverProvider(profileComponent),
                    ProfileComponentImpl.accountInfoProvider(profileComponent), SdkComponentImpl.preferencesProvider(sdkComponent),
                    SdkComponentImpl.featuresProvider(sdkComponent)));
            // Built from authorizedConfig and authRepositoryProvider directly rather than from
            // authorizedApiCallsProvider, so it does not depend on the request executor or retry policy
            // chain. It is stored without to4.b.
            toSyncApiCallsProvider = ToSyncApiCallsFactory.create(authorizedConfig, authRepositoryProvider);
            // The sync controller starts as a delegate and is bound once its dependencies exist.
            sessionStateProvider = SessionStateProviderFactory.create(syncControllerProvider = new DelegateFactory<>());
            // sessionStateProvider was created from the very es3 object now stored in
            // syncControllerProvider. historyLoaderProvider and groupSyncHolder both receive that
            // sessionStateProvider, so anything later done to that same object is reachable
            // through them. Assigning a new object to syncControllerProvider would not change what they
            // already hold.
            historyLoaderProvider = DoubleCheck.provider(HistoryLoaderFactory.create(ProfileComponentImpl.profileCacheProvider(profileComponent),
                    sessionStateProvider, ProfileComponentImpl.cacheStorageProvider(profileComponent),
                    SdkComponentImpl.historyStorageProvider(sdkComponent)));
            // Takes exactly the same four inputs as historyLoaderProvider, including the shared
            // sessionStateProvider, but produces a separate to4.b-wrapped provider.
            groupSyncHolder = DoubleCheck.provider(GroupSyncHolderFactory.create(ProfileComponentImpl.profileCacheProvider(profileComponent),
                    sessionStateProvider, ProfileComponentImpl.cacheStorageProvider(profileComponent),
                    SdkComponentImpl.historyStorageProvider(sdkComponent)));
            // Receives the component itself while initialize is still running. At this point
            // accountRepository and profileLoaderProvider are still null, so the holder gets a
            // component whose later fields are not yet filled.
            authorizedCallbackHolder = DoubleCheck.provider(AuthorizedCallbackHolderFactoryHolder.create(this));
            accountRepository = DoubleCheck.provider(AccountRepositoryFactory.create(authorizedApiCallsProvider,
                    ProfileComponentImpl.profileCacheProvider(profileComponent), SdkComponentImpl.logicThreadProvider(sdkComponent),
                    SdkComponentImpl.analyticsProvider(sdkComponent)));
            // Implemented as an anonymous Provider instead of a factory result, and not wrapped in
            // to4.b. Each call to get() constructs a new ProfileLoaderComponentBuilder, so two
            // callers never share a builder instance.
            profileLoaderProvider = new Provider<ProfileLoaderComponent.Factory>() {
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

        /**
         * Each factory receives the current value of the fields passed to it. Fields this method
         * never assigns, such as authorizedApiCallsProvider, chatScopeHolderProvider,
         * syncStatusProvider, apiRequestExecutorProvider, syncContactControllerProvider,
         * yaDiskFileUploaderProvider, apiHostsProvider and apiHttpClientProvider, must be set
         * before the call, or the factory captures null. The same rule fixes the order inside:
         * pollsApiProvider comes before pollInfoRepositoryProvider, and both attachment providers
         * come before attachmentsUploaderProvider.
         */
        private void initializeFeatureControllers(Credentials accountCredentials) {
            // The organizations loader combines the API calls, the profile cache storage and
            // analytics; the cache built on the next statement takes the cache storage provider
            // alone.
            organizationsLoaderProvider = DoubleCheck.provider(OrganizationsLoaderFactory.create(authorizedApiCallsProvider,
                    ProfileComponentImpl.getCacheStorageProvider(profileComponent),
                    SdkComponentImpl.getAnalyticsReporterProvider(sdkComponent)));
            organizationsCacheProvider = DoubleCheck.provider(
                    OrganizationsCacheFactory.create(ProfileComponentImpl.getCacheStorageProvider(profileComponent)));
            // Built only from syncStatusProvider, so the observer sees whatever that field held
            // when this statement ran.
            syncStateObserverProvider = DoubleCheck.provider(SyncStateObserverFactory.create(syncStatusProvider));
            gapUserRepositoryProvider = DoubleCheck.provider(GapUserRepositoryFactory.create(authorizedApiCallsProvider,
                    ProfileComponentImpl.getOrganizationRepositoryProvider(profileComponent)));
            // Gets its clock from SystemTimeFactory.create() rather than from the SDK time source
            // provider that ChatHistoryUpdater uses. It also reads the chat list storage, the
            // looper and the experiment config.
            recommendedChatsControllerProvider = DoubleCheck.provider(RecommendedChatsControllerFactory.create(
                    chatScopeHolderProvider, ProfileComponentImpl.getChatListStorageProvider(profileComponent),
                    authorizedApiCallsProvider, SdkComponentImpl.getAnalyticsReporterProvider(sdkComponent),
                    SystemTimeFactory.create(), SdkComponentImpl.getExperimentConfigProvider(sdkComponent),
                    SdkComponentImpl.getLooperProvider(sdkComponent)));
            // Privacy settings draw on both the general cache storage and a dedicated privacy
            // storage from the profile, plus the API calls.
            privacyControllerProvider = DoubleCheck.provider(PrivacyControllerFactory.create(authorizedApiCallsProvider,
                    ProfileComponentImpl.getCacheStorageProvider(profileComponent),
                    ProfileComponentImpl.getPrivacyStorageProvider(profileComponent)));
            // Takes syncContactControllerProvider, which this method never assigns, alongside the
            // API calls, the coroutine scope and the database.
            contactsRemoverProvider = DoubleCheck.provider(ContactsRemoverFactory.create(authorizedApiCallsProvider,
                    SdkComponentImpl.getCoroutineScopeProvider(sdkComponent), syncContactControllerProvider,
                    ProfileComponentImpl.getDatabaseProvider(profileComponent)));
            // Mute state is derived from the chat scope holder and runs in the SDK coroutine
            // scope.
            getChatMuteStateUseCaseProvider = DoubleCheck.provider(GetChatMuteStateUseCaseFactory.create(
                    chatScopeHolderProvider, SdkComponentImpl.getCoroutineScopeProvider(sdkComponent)));
            // Must precede pollInfoRepositoryProvider, which receives pollsApiProvider as an
            // argument; the polls API sends requests through apiRequestExecutorProvider and
            // watches sync status.
            pollsApiProvider = DoubleCheck.provider(PollsApiFactory.create(apiRequestExecutorProvider, syncStatusProvider,
                    SdkComponentImpl.getCoroutineScopeProvider(sdkComponent)));
            // Combines the database, Moshi, the remote polls API, a poll cache and the cache
            // storage, with the coroutine scope and dispatchers for its work.
            pollInfoRepositoryProvider = DoubleCheck.provider(PollInfoRepositoryFactory.create(
                    ProfileComponentImpl.getDatabaseProvider(profileComponent),
                    SdkComponentImpl.getMoshiProvider(sdkComponent), pollsApiProvider,
                    ProfileComponentImpl.getPollCacheProvider(profileComponent),
                    ProfileComponentImpl.getCacheStorageProvider(profileComponent),
                    SdkComponentImpl.getCoroutineScopeProvider(sdkComponent),
                    SdkComponentImpl.getCoroutineDispatchersProvider(sdkComponent)));
            // DownloadSchedulerFactory.create() is called inline, so the scheduler reaches the
            // wrapper only through this factory and no field of this component holds it.
            filesDownloaderWrapperProvider = DoubleCheck.provider(FilesDownloaderWrapperFactory.create(
                    SdkComponentImpl.getFileStorageProvider(sdkComponent), authorizedApiCallsProvider,
                    DownloadSchedulerFactory.create(), SdkComponentImpl.getDownloaderProvider(sdkComponent),
                    SdkComponentImpl.getCoroutineScopeProvider(sdkComponent),
                    SdkComponentImpl.getCoroutineDispatchersProvider(sdkComponent),
                    SdkComponentImpl.getErrorReporterProvider(sdkComponent)));
            // Business search combines remote calls with a search cache and search config from the
            // profile and is gated by the experiment config.
            businessSearchControllerProvider = DoubleCheck.provider(BusinessSearchControllerFactory.create(
                    authorizedApiCallsProvider, SdkComponentImpl.getCoroutineScopeProvider(sdkComponent),
                    SdkComponentImpl.getExperimentConfigProvider(sdkComponent),
                    ProfileComponentImpl.getCacheStorageProvider(profileComponent),
                    ProfileComponentImpl.getSearchCacheProvider(profileComponent),
                    ProfileComponentImpl.getSearchConfigProvider(profileComponent),
                    SdkComponentImpl.getErrorReporterProvider(sdkComponent)));
            // Employee data comes from local employee storage, the organization repository and
            // organization settings; it needs no API calls provider.
            employeeControllerProvider = DoubleCheck.provider(EmployeeControllerFactory.create(
                    ProfileComponentImpl.getEmployeeStorageProvider(profileComponent),
                    ProfileComponentImpl.getOrganizationRepositoryProvider(profileComponent),
                    SdkComponentImpl.getOrganizationSettingsProvider(sdkComponent),
                    SdkComponentImpl.getExperimentConfigProvider(sdkComponent),
                    ProfileComponentImpl.getDatabaseProvider(profileComponent)));
            // The disk info controller depends only on the authorized API calls.
            diskInfoControllerProvider = DoubleCheck.provider(DiskInfoControllerFactory.create(authorizedApiCallsProvider));
            markdownSpanProvider = MarkdownSpanFactory.create(ProfileComponentImpl.getMarkdownConfigProvider(profileComponent));
            // Drafts are kept in the profile database through a store wrapped by
            // Providers.singleton.
            messageDraftsStoreProvider = DoubleCheck.provider(
                    MessageDraftsStoreFactory.create(ProfileComponentImpl.getDatabaseProvider(profileComponent)));
            // Must be assigned before attachmentsUploaderProvider, which takes this field as its
            // second argument.
            attachmentsSharingControllerProvider = DoubleCheck.provider(
                    AttachmentsSharingControllerFactory.create(authorizedApiCallsProvider));
            // The chained assignment puts the same provider into the field and into a raw local,
            // and the next statement passes the local to AttachmentsUploaderFactory.
            Provider attachmentsFileStorage = attachmentsFileStorageProvider = DoubleCheck.provider(
                    AttachmentsFileStorageFactory.create(ProfileComponentImpl.getAttachmentsStorageProvider(profileComponent),
                            SdkComponentImpl.getAppContextProvider(sdkComponent),
                            SdkComponentImpl.getFileStorageProvider(sdkComponent)));
            // The uploader joins the Yandex Disk file uploader, the sharing controller and the
            // attachment file storage, so all three must already be set at this point.
            attachmentsUploaderProvider = DoubleCheck.provider(AttachmentsUploaderFactory.create(yaDiskFileUploaderProvider,
                    attachmentsSharingControllerProvider, attachmentsFileStorage));
            // The broadcaster needs the SDK looper and sync status;
            // getChatUpdatesBroadcasterProvider exposes this same field to other classes.
            chatUpdatesBroadcasterProvider = DoubleCheck.provider(ChatUpdatesBroadcasterFactory.create(
                    SdkComponentImpl.getLooperProvider(sdkComponent), syncStatusProvider));
            // Call availability is decided from eight inputs: calls settings, permissions,
            // feature, controller and config, Telemost settings, network state and analytics.
            callsAvailabilityCheckerProvider = DoubleCheck.provider(CallsAvailabilityCheckerFactory.create(
                    ProfileComponentImpl.getCallsSettingsProvider(profileComponent),
                    ProfileComponentImpl.getCallsPermissionsProvider(profileComponent),
                    ProfileComponentImpl.getCallsFeatureProvider(profileComponent),
                    ProfileComponentImpl.getCallsControllerProvider(profileComponent),
                    ProfileComponentImpl.getTelemostSettingsProvider(profileComponent),
                    SdkComponentImpl.getAnalyticsReporterProvider(sdkComponent),
                    ProfileComponentImpl.getNetworkStateProvider(profileComponent),
                    ProfileComponentImpl.getCallsConfigProvider(profileComponent)));
            // Chat API calls are built from the host provider, the HTTP client and Moshi, so both
            // apiHostsProvider and apiHttpClientProvider must already be set.
            chatApiCallsProvider = DoubleCheck.provider(ChatApiCallsFactory.create(apiHostsProvider, apiHttpClientProvider,
                    SdkComponentImpl.getMoshiProvider(sdkComponent)));
            // The Yandex Disk API uses the profile's disk config and the shared HTTP client, and
            // reports through analytics.
            yaDiskApiProvider = DoubleCheck.provider(YaDiskApiFactory.create(
                    ProfileComponentImpl.getYaDiskConfigProvider(profileComponent), apiHttpClientProvider,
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
         * raw Provider; a new PushReporter is made per call.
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
                    DoubleCheck.lazy(onlineStatusSubscriberProvider), DoubleCheck.lazy(chatScopeHolderProvider),
                    DoubleCheck.lazy(ProfileComponentImpl.getChatTimelineFactoryProvider(profileComponent)),
                    DoubleCheck.lazy(syncStateHolderProvider), DoubleCheck.lazy(syncControllerProvider),
                    createChatTimelineResolver(),
                    (com.yandex.messaging.internal.storage.AppDatabase) ProfileComponentImpl.getDatabaseProvider(profileComponent).get(),
                    credentials,
                    (MessengerCacheStorage) ProfileComponentImpl.getCacheStorageProvider(profileComponent).get(),
                    ProfileComponentImpl.getProfileScope(profileComponent),
                    (MessageBuilder) ProfileComponentImpl.getMessageBuilderProvider(profileComponent).get(),
                    (TelemostController) ProfileComponentImpl.getTelemostControllerProvider(profileComponent).get(),
                    ConfigFlagFactory.create(SdkComponentImpl.getSdkConfiguration(sdkComponent)),
                    DoubleCheck.lazy(ProfileComponentImpl.getMessageObserverProvider(profileComponent)),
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
                    (MessengerCacheStorage) ProfileComponentImpl.getCacheStorageProvider(profileComponent).get(),
                    ProfileComponentImpl.getBindingHelper(profileComponent), chatScopeHolderProvider.get(),
                    (MessageBuilder) ProfileComponentImpl.getMessageBuilderProvider(profileComponent).get());
        }

        /**
         * Resolves cache storage, the chat observable, chat info cache, chat scope holder,
         * Telemost controller and custom statuses controller immediately. The members cache,
         * channels cache and storage updater are passed wrapped in Providers.lazy.
         */
        private ChatTimelineResolver createChatTimelineResolver() {
            return ChatTimelineResolverFactory.create(
                    (MessengerCacheStorage) ProfileComponentImpl.getCacheStorageProvider(profileComponent).get(),
                    chatObservableProvider.get(), chatInfoCacheProvider.get(), DoubleCheck.lazy(chatMembersCacheProvider),
                    chatScopeHolderProvider.get(), DoubleCheck.lazy(channelsCacheProvider),
                    DoubleCheck.lazy(chatsStorageUpdaterProvider),
                    (TelemostController) ProfileComponentImpl.getTelemostControllerProvider(profileComponent).get(),
                    customStatusesControllerProvider.get());
        }

        /**
         * Static accessors like this take the component explicitly and return the raw field as it
         * is, or null if it is not assigned yet; nested classes such as FileUploadComponent use
         * this style to reach AuthorizedComponent state.
         */
        static Provider getAttachmentsFileStorageProvider(AuthorizedComponent component) {
            return component.attachmentsFileStorageProvider;
        }

        static Provider getAttachmentsSharingControllerProvider(AuthorizedComponent component) {
            return component.attachmentsSharingControllerProvider;
        }

        /**
         * Returns the provider built in initializeFeatureControllers from the Yandex Disk
         * uploader, sharing controller and file storage.
         */
        static Provider getAttachmentsUploaderProvider(AuthorizedComponent component) {
            return component.attachmentsUploaderProvider;
        }

        /**
         * Gives other classes the same provider that the interface method authorizedApiCalls()
         * calls get() on.
         */
        static Provider getAuthorizedApiCallsProvider(AuthorizedComponent component) {
            return component.authorizedApiCallsProvider;
        }

        static Provider getChatUpdatesBroadcasterProvider(AuthorizedComponent component) {
            return component.chatUpdatesBroadcasterProvider;
        }

        static Provider getCallsAvailabilityCheckerProvider(AuthorizedComponent component) {
            return component.callsAvailabilityCheckerProvider;
        }

        static Provider getChatApiCallsProvider(AuthorizedComponent component) {
            return component.chatApiCallsProvider;
        }

        static Provider getChatObservableProvider(AuthorizedComponent component) {
            return component.chatObservableProvider;
        }

        static Provider getChannelsCacheProvider(AuthorizedComponent component) {
            return component.channelsCacheProvider;
        }

        static Provider getChatEventsBusProvider(AuthorizedComponent component) {
            return component.chatEventsBusProvider;
        }

        /**
         * Returns the credentials value itself, not a provider, unlike the provider-returning
         * accessors around it.
         */
        static Credentials getCredentials(AuthorizedComponent component) {
            return component.credentials;
        }

        /**
         * Returns the separate credentialsProvider field, which is a different field from the
         * plain credentials value returned by getCredentials.
         */
        static Provider getCredentialsProvider(AuthorizedComponent component) {
            return component.credentialsProvider;
        }

        static Provider getDeviceInfoProvider(AuthorizedComponent component) {
            return component.deviceInfoProvider;
        }

        static Provider getFileUploaderProvider(AuthorizedComponent component) {
            return component.fileUploaderProvider;
        }

        static Provider getYaDiskFileUploaderProvider(AuthorizedComponent component) {
            return component.yaDiskFileUploaderProvider;
        }

        static Provider getFilesDownloaderWrapperProvider(AuthorizedComponent component) {
            return component.filesDownloaderWrapperProvider;
        }

        static Provider getChatsStorageUpdaterProvider(AuthorizedComponent component) {
            return component.chatsStorageUpdaterProvider;
        }

        static Provider getMessageDraftsStoreProvider(AuthorizedComponent component) {
            return component.messageDraftsStoreProvider;
        }

        static Provider getMessageSearchRepositoryProvider(AuthorizedComponent component) {
            return component.messageSearchRepositoryProvider;
        }

        static Provider getMessageEditorProvider(AuthorizedComponent component) {
            return component.messageEditorProvider;
        }

        /**
         * Exposes the owning profile graph so callers can go on to ProfileComponentImpl's own static
         * getters.
         */
        static ProfileComponentImpl getProfileComponent(AuthorizedComponent component) {
            return component.profileComponent;
        }

        static Provider getNotificationSettingsProvider(AuthorizedComponent component) {
            return component.notificationSettingsProvider;
        }

        static Provider getAuthTokenRefresherProvider(AuthorizedComponent component) {
            return component.authTokenRefresherProvider;
        }

        static Provider getPollInfoRepositoryProvider(AuthorizedComponent component) {
            return component.pollInfoRepositoryProvider;
        }

        static Provider getMarkdownSpanProvider(AuthorizedComponent component) {
            return component.markdownSpanProvider;
        }

        /**
         * Returns the shared syncStatusProvider field, not the per-call SyncStatus that
         * syncStatus() builds.
         */
        static Provider getSyncStatusProvider(AuthorizedComponent component) {
            return component.syncStatusProvider;
        }

        static Provider getSyncStateObserverProvider(AuthorizedComponent component) {
            return component.syncStateObserverProvider;
        }

        static Provider getApiRequestExecutorProvider(AuthorizedComponent component) {
            return component.apiRequestExecutorProvider;
        }

        static Provider getPendingRequestsProvider(AuthorizedComponent component) {
            return component.pendingRequestsProvider;
        }

        static Provider getReadMarkerControllerProvider(AuthorizedComponent component) {
            return component.readMarkerControllerProvider;
        }

        /**
         * Exposes the SDK-wide graph this component was created with.
         */
        static SdkComponentImpl getSdkComponent(AuthorizedComponent component) {
            return component.sdkComponent;
        }

        static Provider getChatInfoCacheProvider(AuthorizedComponent component) {
            return component.chatInfoCacheProvider;
        }

        static Provider getSuggestControllerProvider(AuthorizedComponent component) {
            return component.suggestControllerProvider;
        }

        /**
         * Returns the component passed in, since self always refers to the same object as this.
         */
        static AuthorizedComponent getSelf(AuthorizedComponent component) {
            return component.self;
        }

        static Provider getUserStatusControllerProvider(AuthorizedComponent component) {
            return component.userStatusControllerProvider;
        }

        /**
         * Interface methods written like this one just call get() on the matching field. Whether
         * repeated calls return the same object depends on how that provider was built, for
         * example with Providers.singleton in initializeFeatureControllers.
         */
        public SyncContactController syncContactController() {
            return syncContactControllerProvider.get();
        }

        public PrivacyController privacyController() {
            return privacyControllerProvider.get();
        }

        public ChatCallbacks chatCallbacks() {
            return chatCallbacksProvider.get();
        }

        public EmployeeController employeeController() {
            return employeeControllerProvider.get();
        }

        public DiskInfoController diskInfoController() {
            return diskInfoControllerProvider.get();
        }

        public com.yandex.messaging.internal.search.MessengerSearch messengerSearch() {
            return messengerSearchProvider.get();
        }

        public com.yandex.messaging.internal.authorized.AuthorizedActions authorizedActions() {
            return authorizedActionsProvider.get();
        }

        public com.yandex.messaging.internal.authorized.SuggestController suggestController() {
            return suggestControllerProvider.get();
        }

        public PollInfoRepository pollInfoRepository() {
            return pollInfoRepositoryProvider.get();
        }

        /**
         * Returns the stored value directly, with no provider involved.
         */
        public Credentials credentials() {
            return credentials;
        }

        public com.yandex.messaging.internal.authorized.sync.ChatsSyncer chatsSyncer() {
            return chatsSyncerProvider.get();
        }

        public ImageFetcher imageFetcher() {
            return imageFetcherProvider.get();
        }

        public ChatInfoCache chatInfoCache() {
            return chatInfoCacheProvider.get();
        }

        public UserStatusController userStatusController() {
            return userStatusControllerProvider.get();
        }

        public ChatObservable chatObservable() {
            return chatObservableProvider.get();
        }

        public RecommendedChatsController recommendedChatsController() {
            return recommendedChatsControllerProvider.get();
        }

        /**
         * Creates a new ChatSubscriptionManager on every call instead of reading a provider field.
         * It resolves the SDK looper, the API calls and the cache storage at call time and adds
         * this account's credentials.
         */
        public ChatSubscriptionManager chatSubscriptionManager() {
            return ChatSubscriptionManagerFactory.create((Looper) SdkComponentImpl.getLooperProvider(sdkComponent).get(),
                    credentials, authorizedApiCallsProvider.get(),
                    (MessengerCacheStorage) ProfileComponentImpl.getCacheStorageProvider(profileComponent).get());
        }

        public FilesDownloaderWrapper filesDownloader() {
            return filesDownloaderWrapperProvider.get();
        }

        public com.yandex.messaging.internal.authorized.PushTokenController pushTokenController() {
            return pushTokenControllerProvider.get();
        }

        public com.yandex.messaging.internal.authorized.sync.SyncScheduler syncScheduler() {
            return syncSchedulerProvider.get();
        }

        public ReadMarkerController readMarkerController() {
            return readMarkerControllerProvider.get();
        }

        public GapUserRepository gapUserRepository() {
            return gapUserRepositoryProvider.get();
        }

        public ChatScopeHolder chatScopeHolder() {
            return chatScopeHolderProvider.get();
        }

        /**
         * Builds a new ChatLeaver per call from the cache storage, the API calls and the chat
         * scope holder, all resolved at the moment of the call.
         */
        public com.yandex.messaging.internal.authorized.ChatLeaver chatLeaver() {
            return com.yandex.messaging.internal.authorized.ChatLeaverFactory.create(
                    (MessengerCacheStorage) ProfileComponentImpl.getCacheStorageProvider(profileComponent).get(),
                    authorizedApiCallsProvider.get(), chatScopeHolderProvider.get());
        }

        public SyncController syncController() {
            return syncControllerProvider.get();
        }

        public ChatListObservable chatListObservable() {
            return chatListObservableProvider.get();
        }

        /**
         * Comes from the profile graph rather than this component, with a cast because the getter
         * returns a raw Provider.
         */
        public CallsController callsController() {
            return (CallsController) ProfileComponentImpl.getCallsControllerProvider(profileComponent).get();
        }

        public com.yandex.messaging.internal.authorized.notifications.NotificationsController notificationsController() {
            // Also taken from the profile graph and cast, so every authorized component of a
            // profile sees the same controller provider.
            return (com.yandex.messaging.internal.authorized.notifications.NotificationsController) ProfileComponentImpl
                    .getNotificationsControllerProvider(profileComponent).get();
        }

        @Override
        public ContactsRemover contactsRemover() {
            return contactsRemoverProvider.get();
        }

        /**
         * Builds a new com.yandex.messaging.internal.authorized.CloudMessageProcessor per call. Because createServerMessageLoader also
         * calls createChatHistoryUpdater, each processor gets two separate ChatHistoryUpdater
         * objects: one passed directly and one inside its ServerMessageLoader. It also gets a new
         * PushReporter and a payload parser from sdkComponent.createPushPayloadParser().
         */
        public com.yandex.messaging.internal.authorized.CloudMessageProcessor cloudMessageProcessor() {
            return new com.yandex.messaging.internal.authorized.CloudMessageProcessor((Moshi) SdkComponentImpl.getMoshiProvider(sdkComponent).get(), credentials,
                    (MessengerCacheStorage) ProfileComponentImpl.getCacheStorageProvider(profileComponent).get(),
                    createChatHistoryUpdater(), createPushReporter(),
                    (ChatNotificationSettings) ProfileComponentImpl.getChatNotificationSettingsProvider(profileComponent).get(),
                    sdkComponent.createPushPayloadParser(), createServerMessageLoader(),
                    SdkComponentImpl.getPushHandler(sdkComponent), ProfileComponentImpl.getMainHandler(profileComponent),
                    (AnalyticsReporter) SdkComponentImpl.getAnalyticsReporterProvider(sdkComponent).get());
        }

        public BusinessSearchController businessSearchController() {
            return businessSearchControllerProvider.get();
        }

        public OutgoingMessageController outgoingMessageController() {
            return outgoingMessageControllerProvider.get();
        }

        @Override
        public ReducedUserInfoResolver reducedUserInfoResolver() {
            return reducedUserInfoResolverProvider.get();
        }

        public OrganizationsCache organizationsCache() {
            return organizationsCacheProvider.get();
        }

        public UrlPreviewRequestController urlPreviewRequestController() {
            return urlPreviewRequestControllerProvider.get();
        }

        /**
         * Returns the profile's session observable directly, since ProfileComponentImpl exposes it as
         * a value rather than a provider.
         */
        public SessionObservable sessionObservable() {
            return ProfileComponentImpl.getSessionObservable(profileComponent);
        }

        public OrganizationsLoader organizationsLoader() {
            return organizationsLoaderProvider.get();
        }

        public OnlineStatusController onlineStatusController() {
            return onlineStatusControllerProvider.get();
        }

        public MessageSearchRepository messageSearchRepository() {
            return messageSearchRepositoryProvider.get();
        }

        public SyncStatus syncStatus() {
            // Wraps the current SyncController in a new SyncStatus on each call through
            // SyncStatusFactory, without reading syncStatusProvider.
            return SyncStatusFactory.create(syncControllerProvider.get());
        }

        public CustomStatusesController customStatusesController() {
            return customStatusesControllerProvider.get();
        }

        public AuthorizedApiCalls authorizedApiCalls() {
            return authorizedApiCallsProvider.get();
        }

        public com.yandex.messaging.internal.authorized.ChatScopeReleaser chatScopeReleaser() {
            // Creates a new releaser per call, bound to whatever chat scope holder the provider
            // yields at that moment.
            return new com.yandex.messaging.internal.authorized.ChatScopeReleaser(chatScopeHolderProvider.get());
        }

        /**
         * The status providers that no piece assigns (MessagingSdk.8 imports their factories): the
         * user's status controller over its repository and subscriptions, and the custom statuses.
         * The status toggles are on; the backend is the connection's stand-in.
         */
        private void initializeStatuses() {
            credentialsProvider = InstanceFactory.create(credentials);
            Provider<javax.inject.Provider<StatusFeature>> statusFeature = InstanceFactory.create(
                    (javax.inject.Provider<StatusFeature>) () -> new StatusFeature(true));
            customStatusesRepositoryProvider = DoubleCheck.provider(CustomStatusesRepositoryFactory.create());
            customStatusesControllerProvider = DoubleCheck.provider(CustomStatusesControllerFactory.create(customStatusesRepositoryProvider,
                    statusFeature, CustomStatusLoggerFactory.create()));
            userStatusRepositoryProvider = DoubleCheck.provider(UserStatusRepositoryFactory.create(InstanceFactory.create(new MessengerConnection()),
                    InstanceFactory.create(Logger.INSTANCE), ProfileComponentImpl.getCacheObserverProvider(profileComponent),
                    ProfileComponentImpl.getCacheStorageProvider(profileComponent), ProfileComponentImpl.getDatabaseProvider(profileComponent),
                    credentialsProvider, InstanceFactory.create(new UserStatusReporter()), customStatusesControllerProvider, statusFeature));
            userStatusSubscriptionManagerProvider = DoubleCheck.provider(UserStatusSubscriptionManagerFactory.create());
            userStatusControllerProvider = DoubleCheck.provider(UserStatusControllerFactory.create(userStatusSubscriptionManagerProvider,
                    userStatusRepositoryProvider, InstanceFactory.create(new DispatcherProvider()), InstanceFactory.create(Logger.INSTANCE),
                    InstanceFactory.create((javax.inject.Provider<StatusesFeature>) () -> new StatusesFeature(true)), statusFeature));
        }

        /**
         * The status updater the authorized actions ask for (UpdateUserStatusAction's
         * getStatusUpdater) is the user's status controller.
         */
        @Override
        public StatusUpdater getStatusUpdater() {
            UserStatusController controller = userStatusController();
            return controller::updateStatus;
        }

        /**
         * The static accessors MessagingSdk.8's initialize reads this component's parents and
         * itself through.
         */
        /** FileUploadComponent's reads of the Disk API's provider and of the file uploader. */
        static Provider getYaDiskApiProvider(AuthorizedComponent component) {
            return component.yaDiskApiProvider;
        }

        static Object getFileUploader(AuthorizedComponent component) {
            return component.fileUploaderProvider == null ? null : component.fileUploaderProvider.get();
        }

        static SdkComponentImpl rootComponentOf(AuthorizedComponent component) {
            return component.sdkComponent;
        }

        static ProfileComponentImpl profileComponentOf(AuthorizedComponent component) {
            return component.profileComponent;
        }

        static AuthorizedComponent authorizedComponentOf(AuthorizedComponent component) {
            return component.self;
        }
    }

    /**
     * Creates file upload scopes under an authorized scope. It therefore needs the authorized
     * parent in addition to sdk and profile, and it takes its three inputs per call instead of
     * through setters.
     */
    private static final class FileUploadComponentFactory implements com.yandex.messaging.sdk.FileUploadComponent.Factory {
        private final SdkComponentImpl sdkComponentImpl;
        private final ProfileComponentImpl profileComponentImpl;
        private final AuthorizedComponent authorizedComponentImpl;

        private FileUploadComponentFactory(SdkComponentImpl sdkComponentImpl, ProfileComponentImpl profileComponentImpl,
                AuthorizedComponent authorizedComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
            this.authorizedComponentImpl = authorizedComponentImpl;
        }

        @Override
        // The three inputs are those FileUploadComponent (.18) takes: the request, its upload
        // parameters and options (.10 names them FileUploadArgs, FileUploadRepository.Factory and
        // FileUploadClient.Provider).
        public FileUploadComponent create(YaDiskUploadRequest args,
                com.yandex.messaging.internal.net.file.YaDiskFileUploader.UploadParams factory,
                com.yandex.messaging.internal.net.file.FileUploader.UploadOptions fileClientProvider) {
            // The arguments are screened in the order args, factory, provider, before any object
            // is created. With several nulls, args is the first one checked.
            Preconditions.checkNotNull(args);
            Preconditions.checkNotNull(factory);
            Preconditions.checkNotNull(fileClientProvider);
            // The repository factory and client provider are handed over as given, so every upload
            // scope created here uses the caller's choice of both.
            return new FileUploadComponent(sdkComponentImpl, profileComponentImpl, authorizedComponentImpl,
                    args, factory, fileClientProvider);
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
        private final ProfileComponentImpl profileComponent;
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
        private FileUploadComponent(SdkComponentImpl sdkComponent, ProfileComponentImpl profileComponent,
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
         * their getters return raw Providers. The config flag is built from the SDK
         * configuration.
         */
        @Override
        public YaDiskUploadFileCancellable createCancellable() {
            return new YaDiskUploadFileCancellable(request, uploadParams, uploadOptions,
                    (YaDiskApi) AuthorizedComponent.getYaDiskApiProvider(authorizedComponent).get(),
                    AuthorizedComponent.getFileUploader(authorizedComponent),
                    (FileProgressObservable) ProfileComponentImpl.getFileProgressObservableProvider(profileComponent).get(),
                    UploadBufferFactory.create(),
                    (CoroutineDispatchers) SdkComponentImpl.getCoroutineDispatchersProvider(sdkComponent).get(),
                    (RetryManager) ProfileComponentImpl.getRetryManagerProvider(profileComponent).get(), createUploader(),
                    ConfigFlagFactory.create(SdkComponentImpl.getSdkConfiguration(sdkComponent)));
        }
    }


    /*
     * .17's scopes under the profile that MessagingSdk.10's builders make: .17 names them TelemostComponent,
     * OnboardingComponent2 and MarkwonComponent, the builders TelemostComponentImpl, OnboardingNextComponentImpl
     * and MarkdownSpanComponentImpl (the names kept here); its AuthComponent (the profile's AuthSubcomponent) is
     * AuthComponentImpl, as MessagingSdk.10's AuthComponentBuilder names it.
     */
    /**
     * Keeps only the root and profile components; it declares no dependencies of its own.
     */
    private static final class TelemostComponentImpl implements com.yandex.messaging.telemost.TelemostSubcomponent,
            com.yandex.messaging.sdk.TelemostComponent {
        private final TelemostComponentImpl ownComponent = this;
        private final SdkComponentImpl rootComponent;
        private final ProfileComponentImpl appComponent;

        private TelemostComponentImpl(SdkComponentImpl sdkComponentImpl, ProfileComponentImpl profileComponent) {
            this.rootComponent = sdkComponentImpl;
            this.appComponent = profileComponent;
        }
    }

    /**
     * Like the component above, it only stores the root and profile components and exposes nothing
     * itself.
     */
    private static final class OnboardingNextComponentImpl implements com.yandex.messaging.ui.onboarding.OnboardingSubcomponent,
            com.yandex.messaging.ui.onboarding.OnboardingNextComponent {
        private final OnboardingNextComponentImpl ownComponent = this;
        private final SdkComponentImpl rootComponent;
        private final ProfileComponentImpl appComponent;

        private OnboardingNextComponentImpl(SdkComponentImpl sdkComponentImpl, ProfileComponentImpl profileComponent) {
            this.rootComponent = sdkComponentImpl;
            this.appComponent = profileComponent;
        }
    }

    /**
     * Holds the root and profile components and nothing else; it declares no methods.
     */
    private static final class MarkdownSpanComponentImpl implements com.yandex.messaging.markwon.MarkwonSubcomponent,
            com.yandex.messaging.sdk.MarkdownSpanComponent {
        private final MarkdownSpanComponentImpl ownComponent = this;
        private final SdkComponentImpl rootComponent;
        private final ProfileComponentImpl appComponent;

        private MarkdownSpanComponentImpl(SdkComponentImpl sdkComponentImpl, ProfileComponentImpl profileComponent) {
            this.rootComponent = sdkComponentImpl;
            this.appComponent = profileComponent;
        }
    }

    /**
     * Sits directly under the profile scope and takes no inputs; each build returns a new
     * TelemostComponentImpl over the same two parents.
     */
    private static final class TelemostComponentBuilder implements com.yandex.messaging.sdk.TelemostComponent.Builder {
        private final SdkComponentImpl sdkComponentImpl;
        private final ProfileComponentImpl profileComponentImpl;

        private TelemostComponentBuilder(SdkComponentImpl sdkComponentImpl, ProfileComponentImpl profileComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
        }

        @Override
        public com.yandex.messaging.sdk.TelemostComponent build() {
            return new TelemostComponentImpl(sdkComponentImpl, profileComponentImpl);
        }
    }

    /**
     * Has the same input-free shape as TelemostComponentBuilder; the only difference is that it
     * produces an OnboardingNextComponentImpl.
     */
    private static final class OnboardingNextComponentBuilder implements com.yandex.messaging.ui.onboarding.OnboardingNextComponent.Builder {
        private final SdkComponentImpl sdkComponentImpl;
        private final ProfileComponentImpl profileComponentImpl;

        private OnboardingNextComponentBuilder(SdkComponentImpl sdkComponentImpl, ProfileComponentImpl profileComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
        }

        @Override
        public com.yandex.messaging.ui.onboarding.OnboardingNextComponent build() {
            return new OnboardingNextComponentImpl(sdkComponentImpl, profileComponentImpl);
        }
    }

    /**
     * Another input-free builder under the profile scope; repeated builds share the sdk and
     * profile parents but give separate MarkdownSpanComponentImpl objects.
     */
    private static final class MarkdownSpanComponentBuilder implements com.yandex.messaging.sdk.MarkdownSpanComponent.Builder {
        private final SdkComponentImpl sdkComponentImpl;
        private final ProfileComponentImpl profileComponentImpl;

        private MarkdownSpanComponentBuilder(SdkComponentImpl sdkComponentImpl, ProfileComponentImpl profileComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
        }

        @Override
        public com.yandex.messaging.sdk.MarkdownSpanComponent build() {
            return new MarkdownSpanComponentImpl(sdkComponentImpl, profileComponentImpl);
        }
    }

    /**
     * Authentication component for one profile. It builds two providers in initialize at
     * construction. Its methods return either forwarded parent dependencies or new objects whose
     * heavier parts are wrapped with ScopedProviders.lazy.
     */
    private static final class AuthComponentImpl implements com.yandex.messaging.internal.auth.AuthSubcomponent {
        /**
         * Used only by profileCleaner, wrapped with ScopedProviders.lazy there.
         */
        private Provider<AccountHolder> authStorageProvider;
        /**
         * Used only by authController; tokenValidator builds its own repository with
         * createAuthRepository instead.
         */
        private Provider<AuthRepository> authRepositoryProvider;
        private final AuthComponentImpl ownComponent = this;
        private final SdkComponentImpl rootComponent;
        private final ProfileComponentImpl profileComponent;

        private AuthComponentImpl(SdkComponentImpl sdkComponentImpl, ProfileComponentImpl profileComponent) {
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
            return new AuthRepository(EnvironmentModule.provideEnvironment(SdkComponentImpl.getConfiguration(this.rootComponent)), (AnalyticsReporter) SdkComponentImpl.getAnalyticsReporter(this.rootComponent).get(), ProfileComponentImpl.getUserId(this.profileComponent), (String) ProfileComponentImpl.getStringValue(this.profileComponent).get(), (Moshi) SdkComponentImpl.getMoshi(this.rootComponent).get(), (RequestExecutor) SdkComponentImpl.getRequestExecutor(this.rootComponent).get(), (AuthApi) ProfileComponentImpl.getAuthApi(this.profileComponent).get(), (ProxyStorage) ProfileComponentImpl.getProxyStorage(this.profileComponent).get(), (SdkPreferenceStore) SdkComponentImpl.getPreferenceStore(this.rootComponent).get(), ExperimentsModule.provideExperiments(SdkComponentImpl.getConfiguration(this.rootComponent)), ProfileComponentImpl.getAccountInfo(this.profileComponent));
        }

        private void initialize() {
            // Combines the profile's account-info provider with the root component's account store
            // provider.
            this.authStorageProvider = AccountHolderFactory.create(ProfileComponentImpl.getAccountInfoProvider(this.profileComponent), SdkComponentImpl.getAccountStoreProvider(this.rootComponent));
            // Argument order must stay in step with createAuthRepository, since both describe the
            // same AuthRepository constructor, one through providers and one through resolved
            // values.
            this.authRepositoryProvider = AuthRepositoryFactory.create(SdkComponentImpl.getEnvironmentProvider(this.rootComponent), SdkComponentImpl.getAnalyticsReporter(this.rootComponent), ProfileComponentImpl.getUserIdProvider(this.profileComponent), ProfileComponentImpl.getStringValue(this.profileComponent), SdkComponentImpl.getMoshi(this.rootComponent), SdkComponentImpl.getRequestExecutor(this.rootComponent), ProfileComponentImpl.getAuthApi(this.profileComponent), ProfileComponentImpl.getProxyStorage(this.profileComponent), SdkComponentImpl.getPreferenceStore(this.rootComponent), SdkComponentImpl.getExperimentsProvider(this.rootComponent), ProfileComponentImpl.getAccountInfoProvider(this.profileComponent));
        }

        public AnalyticsReporter analyticsReporter() {
            // Forwards the root component's reporter, so this component and the rest of the SDK
            // report through the same provider.
            return (AnalyticsReporter) SdkComponentImpl.getAnalyticsReporter(this.rootComponent).get();
        }

        public ProfileCleaner profileCleaner() {
            // A new cleaner per call. It uses the profile-level preferences, not the root shared
            // preferences. The database, contacts storage, auth storage and files cache are
            // wrapped with ScopedProviders.lazy rather than resolved here, while the storage
            // cleaner is resolved immediately with get().
            return new ProfileCleaner(ProfileComponentImpl.getHandler(this.profileComponent), ContextModule.provideContext(SdkComponentImpl.getConfiguration(this.rootComponent)), (SharedPreferences) ProfileComponentImpl.getProfilePreferences(this.profileComponent).get(), (AnalyticsReporter) SdkComponentImpl.getAnalyticsReporter(this.rootComponent).get(), DoubleCheck.lazy(ProfileComponentImpl.getAppDatabase(this.profileComponent)), DoubleCheck.lazy(ProfileComponentImpl.getContactsStorageProvider(this.profileComponent)), DoubleCheck.lazy(this.authStorageProvider), ProfileComponentImpl.getUserId(this.profileComponent), DoubleCheck.lazy(ProfileComponentImpl.getFilesCacheProvider(this.profileComponent)), (StorageCleaner) ProfileComponentImpl.getStorageCleaner(this.profileComponent).get());
        }

        public com.yandex.messaging.internal.authorized.AuthorizedCallbackHolder authorizedCallbackHolder() {
            // Returns the profile component's callback holder rather than creating one, so every
            // caller reaches the same provider.
            return (com.yandex.messaging.internal.authorized.AuthorizedCallbackHolder) ProfileComponentImpl.getAuthorizedCallbackHolder(this.profileComponent).get();
        }

        public AccountWatcher accountWatcher() {
            // Uses the root component's shared preferences, in contrast to profileCleaner, which
            // uses the profile's own preferences.
            return AccountWatcherFactory.create(ProfileComponentImpl.getHandler(this.profileComponent), DoubleCheck.lazy(ProfileComponentImpl.getAuthStateProvider(this.profileComponent)), (SharedPreferences) SdkComponentImpl.getSharedPreferences(this.rootComponent).get());
        }

        public com.yandex.messaging.internal.auth.AuthController authController() {
            // The Looper is resolved immediately from the root component; the token refresher,
            // account-change source and auth repository are wrapped with ScopedProviders.lazy, and
            // the helper is new per call.
            return com.yandex.messaging.internal.auth.AuthControllerFactory.create((Looper) SdkComponentImpl.getLooper(this.rootComponent).get(), ProfileComponentImpl.getAuthObserver(this.profileComponent), DoubleCheck.lazy(ProfileComponentImpl.getTokenRefresherProvider(this.profileComponent)), DoubleCheck.lazy(ProfileComponentImpl.getAccountChangeProvider(this.profileComponent)), DoubleCheck.lazy(this.authRepositoryProvider), createAuthHelper());
        }

        public com.yandex.messaging.internal.auth.TokenValidator tokenValidator() {
            // Passes the token storage accessor as returned and builds the repository directly, so
            // the validator does not go through authRepositoryProvider the way authController
            // does.
            return com.yandex.messaging.internal.auth.TokenValidatorFactory.create(ProfileComponentImpl.getTokenStorage(this.profileComponent), createAuthRepository(), createAuthHelper());
        }
    }


    // scope: menu

    /**
     * One message's menu under the opened chat: MessagingSdk.2's MessageMenuComponent2 under the name
     * .22's builders give it (its repeat, .14's MessageMenuComponentImpl under the timeline scope, stays in
     * pending/). The span source, position state, message ref and reaction data feed the reactions
     * chooser; the chooser, the backend config and the chat's rights feed the menu brick with the binder;
     * the top bar, the presenter factory and the list screen feed the public reaction list; the brick and
     * that list make the menu's dialog. Mapped: the piece's "controller" is the menu's dialog that the
     * holder shows (DoubleCheck.provider where the piece's lazy is no Provider); the profile's menu actions
     * are its backend config bridge, the chat's chat info this chat's request and its message menu actions
     * the chat's rights.
     */
    private static final class MessageMenuComponentImpl implements com.yandex.messaging.sdk.MessageMenuComponent {
        private Provider<unnamed.MenuSpanSource> messageActionsProvider;
        private Provider<unnamed.MenuStateHolder> menuStateProvider;
        private Provider<com.yandex.messaging.internal.LocalMessageRef> localMessageRefProvider;
        private Provider<unnamed.ChatReactionsHolder> chatReactionsProvider;
        private Provider<com.yandex.messaging.internal.view.messagemenu.reactionschooser.ReactionsChooserBrick> reactionsChooserBrickProvider;
        /**
         * Fixed provider for the binder passed at construction, consumed by the menu brick
         * factory.
         */
        private Provider<com.yandex.messaging.internal.view.messagemenu.MessageMenuDialogHolder.MessageMenuBinder> menuArgumentsProvider;
        private Provider<com.yandex.messaging.internal.view.messagemenu.MessageMenuBrick> messageMenuBrickProvider;
        private Provider<unnamed.TopBarBrick> topBarBrickProvider;
        private Provider<com.yandex.messaging.internal.view.messagemenu.MessageMenuPresenter.MessageMenuPresenterFactory> reactionListFactoryProvider;
        private Provider<unnamed.ListScreenUi> listScreenUiProvider;
        private Provider<com.yandex.messaging.ui.reactions.PublicReactionListBrick> publicReactionListBrickProvider;
        private Provider<com.yandex.messaging.internal.view.messagemenu.MessageMenuDialog> messageMenuControllerProvider;
        /**
         * Reference to this component, passed into the presenter-factory builder so the reaction
         * list child graph can reach these providers.
         */
        private final MessageMenuComponentImpl self = this;
        private final SdkComponentImpl appComponent;
        private final ProfileComponentImpl serviceComponent;
        private final IsolatedComponent activityComponent;
        private final IsolatedChatComponentImpl brickComponent;

        /**
         * Sets the parent fields and then initialize. That order is required because initialize
         * reads every parent.
         */
        private MessageMenuComponentImpl(SdkComponentImpl appComponent, ProfileComponentImpl serviceComponent,
                IsolatedComponent activityComponent, IsolatedChatComponentImpl brickComponent,
                com.yandex.messaging.internal.view.messagemenu.MessageMenuDialogHolder.MessageMenuBinder binder,
                com.yandex.messaging.internal.LocalMessageRef ref) {
            this.appComponent = appComponent;
            this.serviceComponent = serviceComponent;
            this.activityComponent = activityComponent;
            this.brickComponent = brickComponent;
            initialize(binder, ref);
        }

        /**
         * Wiring order: span source, position state, message ref and reaction data feed the
         * reactions chooser. The chooser feeds the menu brick. The top bar, presenter factory and
         * list UI feed the public reaction list. The menu brick and reaction list feed the
         * controller. Each factory must receive already-assigned providers.
         */
        private void initialize(com.yandex.messaging.internal.view.messagemenu.MessageMenuDialogHolder.MessageMenuBinder binder,
                com.yandex.messaging.internal.LocalMessageRef ref) {
            // Menu span source from the chat info, reactions settings and available menu actions.
            messageActionsProvider = unnamed.MessageMenuSpanFactory.create(IsolatedChatComponentImpl.getChatInfoProvider(brickComponent),
                    ProfileComponentImpl.getReactionsSettingsProvider(serviceComponent),
                    ProfileComponentImpl.getMenuActionsProvider(serviceComponent));
            // Position and state for the menu, built from the image manager and emoji source.
            menuStateProvider = unnamed.MessageMenuPositionFactory.create(SdkComponentImpl.getImageManager(appComponent),
                    ProfileComponentImpl.getEmojiSourceProvider(serviceComponent));
            // createNullable instead of create because the LocalMessageRef argument may be null.
            localMessageRefProvider = InstanceFactory.createNullable(ref);
            chatReactionsProvider = unnamed.MessageMenuDataFactory.create(IsolatedChatComponentImpl.getChatInfoProvider(brickComponent),
                    ProfileComponentImpl.getReactionsSettingsProvider(serviceComponent), localMessageRefProvider);
            reactionsChooserBrickProvider = unnamed.ReactionsChooserFactory.create(IsolatedComponent.getActivity(activityComponent),
                    messageActionsProvider, menuStateProvider, chatReactionsProvider,
                    IsolatedChatComponentImpl.getReactionsStateProvider(brickComponent), unnamed.MenuActionFactory.create());
            menuArgumentsProvider = InstanceFactory.create(binder);
            // The menu brick receives the chooser provider, menu actions, chat info, the
            // chat-level message menu actions and the binder.
            messageMenuBrickProvider = com.yandex.messaging.internal.view.messagemenu.MessageMenuBrickFactory.create(
                    IsolatedComponent.getActivity(activityComponent),
                    reactionsChooserBrickProvider, ProfileComponentImpl.getMenuActionsProvider(serviceComponent),
                    IsolatedChatComponentImpl.getChatInfoProvider(brickComponent),
                    IsolatedChatComponentImpl.getMessageMenuActionsProvider(brickComponent), menuArgumentsProvider);
            topBarBrickProvider = unnamed.TopBarBrickFactory.create(IsolatedComponent.getActivity(activityComponent));
            // Each get() creates a new presenter-factory builder holding the parent chain and this
            // component.
            reactionListFactoryProvider = new Provider<com.yandex.messaging.internal.view.messagemenu.MessageMenuPresenter.MessageMenuPresenterFactory>() {
                @Override
                public com.yandex.messaging.internal.view.messagemenu.MessageMenuPresenter.MessageMenuPresenterFactory get() {
                    return new MessageMenuComponentBuilder(appComponent, serviceComponent, activityComponent, brickComponent, self);
                }
            };
            listScreenUiProvider = unnamed.ListScreenUiFactory.create(IsolatedComponent.getActivity(activityComponent));
            publicReactionListBrickProvider = unnamed.PublicReactionListFactory.create(IsolatedComponent.getActivity(activityComponent),
                    topBarBrickProvider, reactionListFactoryProvider, IsolatedChatComponentImpl.getRouterProvider(brickComponent),
                    listScreenUiProvider);
            // The controller ties the menu brick and the public reaction list together with the
            // app-level menu settings. It is the only provider the outside world reaches.
            messageMenuControllerProvider = unnamed.MessageMenuControllerFactory.create(IsolatedComponent.getActivity(activityComponent),
                    messageMenuBrickProvider, publicReactionListBrickProvider,
                    SdkComponentImpl.getMessageMenuSettingsProvider(appComponent));
        }

        /**
         * The controller and its whole brick tree are built when the holder first asks for them.
         * A new holder is made on every call.
         */
        @Override
        public com.yandex.messaging.internal.view.messagemenu.MessageMenuDialogHolder getDialogHolder() {
            return new com.yandex.messaging.internal.view.messagemenu.MessageMenuDialogHolder(DoubleCheck.provider(messageMenuControllerProvider));
        }
    }

    /**
     * Presenter for the reaction list of one server message (MessagingSdk.2's MessageMenuItemsComponent).
     * Each getController call builds a paged loader over that message and wraps it in a ReactionsAdapter.
     * Mapped: the paging module is .22's MessageMenuItemHelper; the adapter's coroutine scopes are the
     * SDK's (the piece's chat status source), its date formatter the chat's (the piece's file downloader)
     * and its reactions host handler the profile's user info helper.
     */
    private static final class MessageMenuItemsComponent implements com.yandex.messaging.internal.view.messagemenu.MessageMenuPresenter {
        private final SdkComponentImpl appComponent;
        private final ProfileComponentImpl serviceComponent;
        private final IsolatedChatComponentImpl brickComponent;
        /**
         * Paging factory supplied at construction. Together with the request from createRequest it
         * becomes the PagedLoader.
         */
        private final unnamed.MessageMenuItemHelper pagerFactory;
        private final com.yandex.messaging.internal.ServerMessageRef serverMessageRef;

        private MessageMenuItemsComponent(SdkComponentImpl appComponent, ProfileComponentImpl serviceComponent,
                IsolatedComponent activityComponent, IsolatedChatComponentImpl brickComponent,
                MessageMenuComponentImpl messageMenuComponent, unnamed.MessageMenuItemHelper pagerFactory,
                com.yandex.messaging.internal.ServerMessageRef serverMessageRef) {
            this.appComponent = appComponent;
            this.serviceComponent = serviceComponent;
            this.brickComponent = brickComponent;
            this.pagerFactory = pagerFactory;
            this.serverMessageRef = serverMessageRef;
        }

        /**
         * A new loader per call, bound to a new request. Two adapters never share paging state.
         */
        private com.yandex.messaging.paging.PagedLoader<Long, unnamed.PublicReaction> createPagedLoader() {
            return unnamed.MessageMenuPagerFactory.create(pagerFactory, createRequest());
        }

        /**
         * Pairs the server message ref with the profile's authorized calls, which the pager uses to
         * fetch reaction pages.
         */
        private unnamed.MessageMenuRequest createRequest() {
            return new unnamed.MessageMenuRequest(serverMessageRef, ProfileComponentImpl.getAuthorizedComponent(serviceComponent));
        }

        /**
         * Every call builds a new loader and adapter; the other services are pulled with get() at
         * call time.
         */
        @Override
        public unnamed.ReactionsAdapter getController() {
            return new unnamed.ReactionsAdapter(createPagedLoader(),
                    (MessengerAvatarLoader) ProfileComponentImpl.getAvatarLoaderProvider(serviceComponent).get(),
                    (CoroutineScopes) SdkComponentImpl.getChatStatusSourceProvider(appComponent).get(),
                    (ImageManager) SdkComponentImpl.getImageManager(appComponent).get(),
                    (unnamed.DateFormatter) IsolatedChatComponentImpl.getFileDownloaderProvider(brickComponent).get(),
                    (MessengerEnvironment) ProfileComponentImpl.getEnvironmentProvider(serviceComponent).get(),
                    ProfileComponentImpl.getUserInfoHelper(serviceComponent));
        }
    }

    /**
     * .22's presenter factory tied to one MessageMenuComponentImpl; createController may be called any
     * number of times, once per server message, and every presenter shares the five captured scopes.
     */
    private static final class MessageMenuComponentBuilder implements com.yandex.messaging.internal.view.messagemenu.MessageMenuPresenter.MessageMenuPresenterFactory {
        private final SdkComponentImpl component;
        private final ProfileComponentImpl dependencies;
        private final IsolatedComponent isolatedComponent;
        private final IsolatedChatComponentImpl chatComponent;
        private final MessageMenuComponentImpl menuComponent;

        private MessageMenuComponentBuilder(SdkComponentImpl component, ProfileComponentImpl dependencies, IsolatedComponent isolatedComponent,
                IsolatedChatComponentImpl chatComponent, MessageMenuComponentImpl menuComponent) {
            this.component = component;
            this.dependencies = dependencies;
            this.isolatedComponent = isolatedComponent;
            this.chatComponent = chatComponent;
            this.menuComponent = menuComponent;
        }

        @Override
        public com.yandex.messaging.internal.view.messagemenu.MessageMenuPresenter createController(com.yandex.messaging.internal.ServerMessageRef messageRef) {
            Preconditions.checkNotNull(messageRef);
            // A new MessageMenuItemHelper is made for each presenter.
            return new MessageMenuItemsComponent(this.component, this.dependencies, this.isolatedComponent, this.chatComponent,
                    this.menuComponent, new unnamed.MessageMenuItemHelper(), messageRef);
        }
    }

    /**
     * .22's builder of a MessageMenuComponentImpl from a required binder and an optional LocalMessageRef.
     */
    private static final class MessageMenuItemComponentBuilder implements com.yandex.messaging.sdk.MessageMenuComponent.Builder {
        /**
         * Holds the value passed to binder(); it is the one input build requires.
         */
        private com.yandex.messaging.internal.view.messagemenu.MessageMenuDialogHolder.MessageMenuBinder menuComponent;
        /**
         * Optional: messageRef() stores its argument unchecked, so this may be null.
         */
        private com.yandex.messaging.internal.LocalMessageRef messageRef;
        private final SdkComponentImpl component;
        private final ProfileComponentImpl dependencies;
        private final IsolatedComponent isolatedComponent;
        private final IsolatedChatComponentImpl chatComponent;

        private MessageMenuItemComponentBuilder(SdkComponentImpl component, ProfileComponentImpl dependencies,
                IsolatedComponent isolatedComponent, IsolatedChatComponentImpl chatComponent) {
            this.component = component;
            this.dependencies = dependencies;
            this.isolatedComponent = isolatedComponent;
            this.chatComponent = chatComponent;
        }

        @Override
        public com.yandex.messaging.sdk.MessageMenuComponent build() {
            Preconditions.checkBuilderRequirement(this.menuComponent, com.yandex.messaging.internal.view.messagemenu.MessageMenuDialogHolder.MessageMenuBinder.class);
            return new MessageMenuComponentImpl(this.component, this.dependencies, this.isolatedComponent, this.chatComponent,
                    this.menuComponent, this.messageRef);
        }

        @Override
        public MessageMenuItemComponentBuilder messageRef(com.yandex.messaging.internal.LocalMessageRef messageRef) {
            this.messageRef = messageRef;
            return this;
        }

        @Override
        public MessageMenuItemComponentBuilder binder(com.yandex.messaging.internal.view.messagemenu.MessageMenuDialogHolder.MessageMenuBinder menuComponent) {
            this.menuComponent = Preconditions.checkNotNull(menuComponent);
            return this;
        }
    }



    /**
     * A mini-app brick's scope under the opened chat: MessagingSdk.2's MiniAppBrickComponent (its repeats,
     * .9's MiniAppBrickComponent and .13's MiniAppComponentImpl under the timeline scope, stay in pending/).
     * The JS interface, URL container, theme builder, loader and state come first, then the callbacks, the
     * web view scopes' factory and the auth provider, then the brick. Mapped: the SDK's chat status source
     * is its coroutine scopes, its analytics reporter the reporter.
     */
    private static final class MiniAppBrickComponent implements unnamed.MiniAppBrickDependencies, unnamed.MiniAppBrickProvider {
        private Provider<com.yandex.messaging.miniapps.js.MiniAppJsInterface> jsInterfaceProvider;
        private Provider<unnamed.MiniAppConfiguration> miniAppDataProvider;
        /**
         * Cached MiniAppUrlContainer. The brick, the loader and the state all receive this same
         * provider, so they share one container built from the configuration.
         */
        private Provider<unnamed.MiniAppUrlContainer> miniAppRuntimeProvider;
        private Provider<com.yandex.messaging.miniapps.ThemeParamsBuilder> themeParamsBuilderProvider;
        private Provider<unnamed.MiniAppLoader> miniAppLoaderProvider;
        /**
         * Cached MiniAppState. MiniAppJsComponent reads it through getMiniAppStateProvider, so its
         * listeners and the brick see one state object.
         */
        private Provider<unnamed.MiniAppState> miniAppStateProvider;
        private Provider<unnamed.MiniAppCallbacks> miniAppCallbacksProvider;
        private Provider<unnamed.MiniAppJsDependencies.Factory> jsInterfaceFactoryProvider;
        private Provider<unnamed.MiniAppAuthProvider> authProviderProvider;
        private Provider<com.yandex.messaging.miniapps.view.MiniAppBrick> miniAppBrickProvider;
        private final MiniAppBrickComponent self = this;
        private final SdkComponentImpl appComponent;
        private final ProfileComponentImpl serviceComponent;
        private final IsolatedComponent activityComponent;
        private final IsolatedChatComponentImpl brickComponent;

        private MiniAppBrickComponent(SdkComponentImpl appComponent, ProfileComponentImpl serviceComponent,
                IsolatedComponent activityComponent, IsolatedChatComponentImpl brickComponent,
                unnamed.MiniAppConfiguration configuration, unnamed.MiniAppCallbacks callbacks, unnamed.MiniAppAuthProvider authProvider) {
            this.appComponent = appComponent;
            this.serviceComponent = serviceComponent;
            this.activityComponent = activityComponent;
            this.brickComponent = brickComponent;
            initMiniApp(configuration, callbacks, authProvider);
        }

        /**
         * Lets MiniAppJsComponent reach the state provider. It returns null if called before
         * initMiniApp.
         */
        static Provider getMiniAppStateProvider(MiniAppBrickComponent component) {
            return component.miniAppStateProvider;
        }

        /**
         * Gives the JS listeners the same fixed auth provider instance that the brick receives.
         */
        static Provider getAuthProviderProvider(MiniAppBrickComponent component) {
            return component.authProviderProvider;
        }

        /**
         * Order matters: a factory handed a provider not assigned yet would keep null.
         */
        private void initMiniApp(unnamed.MiniAppConfiguration configuration, unnamed.MiniAppCallbacks callbacks,
                unnamed.MiniAppAuthProvider authProvider) {
            jsInterfaceProvider = DoubleCheck.provider(unnamed.MiniAppJsInterfaceFactory.create(
                    SdkComponentImpl.getReporter(appComponent), SdkComponentImpl.getChatStatusSourceProvider(appComponent)));
            // The configuration is bound as a fixed-instance provider and in the same expression fed
            // to the url container factory.
            miniAppRuntimeProvider = DoubleCheck.provider(
                    unnamed.MiniAppUrlContainerFactory.create(miniAppDataProvider = InstanceFactory.create(configuration)));
            unnamed.ThemeParamsBuilderFactory themeParamsBuilderFactory = (unnamed.ThemeParamsBuilderFactory) (themeParamsBuilderProvider =
                    unnamed.ThemeParamsBuilderFactory.create(IsolatedComponent.getActivity(activityComponent)));
            // The loader is cached and built from configuration, url container and theme builder.
            // The state is cached and built from that loader plus the same url container.
            miniAppStateProvider = DoubleCheck.provider(unnamed.MiniAppStateFactory.create(
                    miniAppLoaderProvider = DoubleCheck.provider(unnamed.MiniAppLoaderFactory.create(miniAppDataProvider,
                            miniAppRuntimeProvider, themeParamsBuilderFactory)),
                    miniAppRuntimeProvider));
            miniAppCallbacksProvider = InstanceFactory.create(callbacks);
            // Each get() opens a new web view scopes' factory that carries the four parents and this one.
            jsInterfaceFactoryProvider = new Provider<unnamed.MiniAppJsDependencies.Factory>() {
                @Override
                public unnamed.MiniAppJsDependencies.Factory get() {
                    return new WebViewComponentBuilder(appComponent, serviceComponent, activityComponent, brickComponent, self);
                }
            };
            authProviderProvider = InstanceFactory.create(authProvider);
            miniAppBrickProvider = unnamed.MiniAppBrickFactory.create(IsolatedComponent.getActivity(activityComponent),
                    jsInterfaceProvider, miniAppStateProvider, miniAppCallbacksProvider, jsInterfaceFactoryProvider,
                    miniAppRuntimeProvider, miniAppDataProvider, SdkComponentImpl.getReporter(appComponent),
                    ProfileComponentImpl.getRetryManagerProvider(serviceComponent), authProviderProvider);
        }

        @Override
        public unnamed.MiniAppUrlContainer getMiniAppRuntime() {
            return miniAppRuntimeProvider.get();
        }

        @Override
        public Provider<com.yandex.messaging.miniapps.view.MiniAppBrick> getMiniAppBrickProvider() {
            return miniAppBrickProvider;
        }
    }

    /**
     * A mini-app web view's scope (MessagingSdk.2's MiniAppJsComponent): one web view bound to a cached
     * bridge, and the commit, notify and set-height listeners on that bridge.
     */
    private static final class MiniAppJsComponent implements unnamed.MiniAppJsDependencies {
        private Provider<android.webkit.WebView> webViewProvider;
        private Provider<unnamed.MiniAppWebViewHost> jsBridgeProvider;
        private Provider<com.yandex.messaging.miniapps.js.listeners.CommitListener> commitListenerProvider;
        private Provider<com.yandex.messaging.miniapps.js.listeners.NotifyListener> notifyListenerProvider;
        private Provider<com.yandex.messaging.miniapps.js.listeners.SetHeightListener> setHeightListenerProvider;
        private final SdkComponentImpl appComponent;
        private final ProfileComponentImpl serviceComponent;
        private final IsolatedChatComponentImpl brickComponent;
        private final MiniAppBrickComponent miniAppComponent;

        private MiniAppJsComponent(SdkComponentImpl appComponent, ProfileComponentImpl serviceComponent,
                IsolatedComponent activityComponent, IsolatedChatComponentImpl brickComponent,
                MiniAppBrickComponent miniAppComponent, android.webkit.WebView webView) {
            this.appComponent = appComponent;
            this.serviceComponent = serviceComponent;
            this.brickComponent = brickComponent;
            this.miniAppComponent = miniAppComponent;
            initializeListeners(webView);
        }

        private void initializeListeners(android.webkit.WebView webView) {
            // The bridge is cached, so all three listeners and getJsBridge share one host over that web view.
            jsBridgeProvider = DoubleCheck.provider(unnamed.MiniAppWebViewFactory.create(webViewProvider = InstanceFactory.create(webView)));
            commitListenerProvider = DoubleCheck.provider(unnamed.CommitListenerFactory.create(
                    IsolatedChatComponentImpl.getChatInfoProvider(brickComponent),
                    ProfileComponentImpl.getPendingStarsStorageProvider(serviceComponent),
                    MiniAppBrickComponent.getAuthProviderProvider(miniAppComponent), jsBridgeProvider,
                    MiniAppBrickComponent.getMiniAppStateProvider(miniAppComponent),
                    SdkComponentImpl.getReporter(appComponent)));
            notifyListenerProvider = DoubleCheck.provider(unnamed.NotifyListenerFactory.create(
                    IsolatedChatComponentImpl.getChatInfoProvider(brickComponent),
                    ProfileComponentImpl.getPendingStarsStorageProvider(serviceComponent),
                    MiniAppBrickComponent.getAuthProviderProvider(miniAppComponent), jsBridgeProvider,
                    MiniAppBrickComponent.getMiniAppStateProvider(miniAppComponent),
                    SdkComponentImpl.getReporter(appComponent)));
            setHeightListenerProvider = DoubleCheck.provider(unnamed.SetHeightListenerFactory.create(
                    IsolatedChatComponentImpl.getChatInfoProvider(brickComponent),
                    MiniAppBrickComponent.getAuthProviderProvider(miniAppComponent), jsBridgeProvider,
                    MiniAppBrickComponent.getMiniAppStateProvider(miniAppComponent),
                    SdkComponentImpl.getReporter(appComponent)));
        }

        @Override
        public unnamed.MiniAppWebViewHost getJsBridge() {
            return jsBridgeProvider.get();
        }

        @Override
        public com.yandex.messaging.miniapps.js.listeners.NotifyListener getNotifyListener() {
            return notifyListenerProvider.get();
        }

        @Override
        public com.yandex.messaging.miniapps.js.listeners.CommitListener getCommitListener() {
            return commitListenerProvider.get();
        }

        @Override
        public com.yandex.messaging.miniapps.js.listeners.SetHeightListener getSetHeightListener() {
            return setHeightListenerProvider.get();
        }
    }

    /**
     * .22's factory of web view scopes: the five scopes are captured once, and create makes one
     * MiniAppJsComponent per web view it is given.
     */
    private static final class WebViewComponentBuilder implements unnamed.MiniAppJsDependencies.Factory {
        private final SdkComponentImpl component;
        private final ProfileComponentImpl dependencies;
        private final IsolatedComponent isolatedComponent;
        private final IsolatedChatComponentImpl chatComponent;
        private final MiniAppBrickComponent miniAppComponent;

        private WebViewComponentBuilder(SdkComponentImpl component, ProfileComponentImpl dependencies, IsolatedComponent isolatedComponent,
                IsolatedChatComponentImpl chatComponent, MiniAppBrickComponent miniAppComponent) {
            this.component = component;
            this.dependencies = dependencies;
            this.isolatedComponent = isolatedComponent;
            this.chatComponent = chatComponent;
            this.miniAppComponent = miniAppComponent;
        }

        @Override
        public unnamed.MiniAppJsDependencies create(android.webkit.WebView webView) {
            Preconditions.checkNotNull(webView);
            return new MiniAppJsComponent(this.component, this.dependencies, this.isolatedComponent, this.chatComponent, this.miniAppComponent, webView);
        }
    }

    /**
     * .22's builder of a MiniAppBrickComponent inside the opened chat; all three inputs are required.
     * Mapped: its error reporter and loader configuration are the component's callbacks and auth provider.
     */
    private static final class MiniAppBrickComponentBuilder implements unnamed.MiniAppBrickProvider.Builder {
        private unnamed.MiniAppConfiguration configuration;
        private unnamed.MiniAppCallbacks errorReporter;
        private unnamed.MiniAppAuthProvider loaderConfig;
        private final SdkComponentImpl component;
        private final ProfileComponentImpl dependencies;
        private final IsolatedComponent isolatedComponent;
        private final IsolatedChatComponentImpl chatComponent;

        private MiniAppBrickComponentBuilder(SdkComponentImpl component, ProfileComponentImpl dependencies, IsolatedComponent isolatedComponent,
                IsolatedChatComponentImpl chatComponent) {
            this.component = component;
            this.dependencies = dependencies;
            this.isolatedComponent = isolatedComponent;
            this.chatComponent = chatComponent;
        }

        @Override
        public unnamed.MiniAppBrickProvider build() {
            Preconditions.checkBuilderRequirement(this.configuration, unnamed.MiniAppConfiguration.class);
            Preconditions.checkBuilderRequirement(this.errorReporter, unnamed.MiniAppCallbacks.class);
            Preconditions.checkBuilderRequirement(this.loaderConfig, unnamed.MiniAppAuthProvider.class);
            return new MiniAppBrickComponent(this.component, this.dependencies, this.isolatedComponent, this.chatComponent,
                    this.configuration, this.errorReporter, this.loaderConfig);
        }

        @Override
        public MiniAppBrickComponentBuilder setConfiguration(unnamed.MiniAppConfiguration configuration) {
            this.configuration = Preconditions.checkNotNull(configuration);
            return this;
        }

        @Override
        public MiniAppBrickComponentBuilder setErrorReporter(unnamed.MiniAppCallbacks errorReporter) {
            this.errorReporter = Preconditions.checkNotNull(errorReporter);
            return this;
        }

        @Override
        public MiniAppBrickComponentBuilder setLoaderConfig(unnamed.MiniAppAuthProvider loaderConfig) {
            this.loaderConfig = Preconditions.checkNotNull(loaderConfig);
            return this;
        }
    }

    /**
     * The voice input's scope under a chat screen's timeline: .14's VoiceInputComponentImpl (its repeats,
     * MessagingSdk.2's VoiceInputComponent under the isolated chat and MessagingSdk.9's VoiceInputComponent2, stay
     * in pending/), under the isolated scope as the built timeline's activity scope. It holds its four parents.
     */
    private static final class VoiceInputComponentImpl implements com.yandex.messaging.sdk.VoiceInputComponent {
        private final VoiceInputComponentImpl self = this;
        private final SdkComponentImpl sdkComponent;
        private final ProfileComponentImpl profileComponent;
        private final IsolatedComponent activityComponent;
        private final TimelineComponentImpl timelineComponent;

        private VoiceInputComponentImpl(SdkComponentImpl sdkComponent, ProfileComponentImpl profileComponent,
                IsolatedComponent activityComponent, TimelineComponentImpl timelineComponent) {
            this.sdkComponent = sdkComponent;
            this.profileComponent = profileComponent;
            this.activityComponent = activityComponent;
            this.timelineComponent = timelineComponent;
        }
    }

    /** MessagingSdk.9's VoiceInputBuilder: the timeline's four scopes, captured once; each build a new scope. */
    private static final class VoiceInputBuilder implements com.yandex.messaging.sdk.VoiceInputComponent.Builder {
        private final SdkComponentImpl sdkComponentImpl;
        private final ProfileComponentImpl profileComponentImpl;
        private final IsolatedComponent activityComponentImpl;
        private final TimelineComponentImpl timelineComponentImpl;

        private VoiceInputBuilder(SdkComponentImpl sdkComponentImpl, ProfileComponentImpl profileComponentImpl,
                IsolatedComponent activityComponentImpl, TimelineComponentImpl timelineComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
            this.timelineComponentImpl = timelineComponentImpl;
        }

        @Override
        public com.yandex.messaging.sdk.VoiceInputComponent build() {
            return new VoiceInputComponentImpl(sdkComponentImpl, profileComponentImpl, activityComponentImpl, timelineComponentImpl);
        }
    }

    // scope: screens
    /**
     * Graph for the screen that reorders pinned chats (built from .11, the fuller of its two copies in .10 and .11).
     * Its brick is assembled from a UI, an adapter fed with display data, and the pinned-chats use case.
     */
    private static final class PinComponentImpl implements PinComponent {
        /**
         * App-level parent, read only through SdkComponentImpl static getters. Here those getters
         * supply the dispatcher and storage providers.
         */
        private final SdkComponentImpl appComponent;

        private final ProfileComponentImpl profileComponent;

        private final ActivityComponent activityComponent;

        /**
         * The UI and adapter providers are passed to the brick factory as they are; only the brick
         * itself goes through DoubleCheck.
         */
        private Provider<ReorderPinsUi> reorderPinsUi;

        private Provider<ReorderPinsAdapter> reorderPinsAdapter;

        private Provider<GetChatListUseCase> chatListUseCase;

        private Provider<com.yandex.messaging.internal.view.chat.GetPinnedChatsUseCase> getPinnedChatsUseCaseProvider;

        private Provider<ReorderPinsBrick> reorderPinsBrick;

        /**
         * The three parent components must be stored before initialize runs. Every create call
         * there reads them through static getters, and would otherwise receive null parents.
         */
        private PinComponentImpl(SdkComponentImpl sdkComponentImpl, ProfileComponentImpl profileComponent, ActivityComponent activityComponent, Fragment fragment, PinArguments pinArgs) {
            this.appComponent = sdkComponentImpl;
            this.profileComponent = profileComponent;
            this.activityComponent = activityComponent;
            initialize(fragment, pinArgs);
        }

        /**
         * Order matters: all four providers must exist before the brick factory captures them.
         * The activity's providers are its activity and that activity's resources.
         */
        private void initialize(Fragment fragment, PinArguments pinArgs) {
            this.reorderPinsUi = ReorderPinsUiFactory.create(InstanceFactory.create(this.activityComponent.getActivity()), InstanceFactory.create(this.activityComponent.getActivity().getResources()));
            this.reorderPinsAdapter = ReorderPinsAdapterFactory.create(ProfileComponentImpl.getDisplayDataProvider(this.profileComponent));
            // The chat list use case combines profile-level sources (UI dispatchers, cache
            // storage, chat list repository) with the app-level dispatcher and storage.
            this.chatListUseCase = ChatListUseCaseFactory.create(ProfileComponentImpl.getUiDispatchersProvider(this.profileComponent), ProfileComponentImpl.getCacheStorageProvider(this.profileComponent), ProfileComponentImpl.getChatListRepositoryProvider(this.profileComponent), SdkComponentImpl.dispatcherProvider(this.appComponent), SdkComponentImpl.getStorageProvider(this.appComponent));
            // The pinned chats' use case is given what its constructor takes: the dispatchers, the cache and the user scope.
            this.getPinnedChatsUseCaseProvider = PinnedChatsFactory.create(SdkComponentImpl.dispatcherProvider(this.appComponent), ProfileComponentImpl.getCacheStorageProvider(this.profileComponent), ProfileComponentImpl.getUserScopeBridgeProvider(this.profileComponent));
            // Call logs come from the profile graph and resources from the activity graph; the
            // brick is the only object here that goes through DoubleCheck.
            this.reorderPinsBrick = DoubleCheck.provider(ReorderPinsBrickFactory.create(this.reorderPinsUi, this.reorderPinsAdapter, this.getPinnedChatsUseCaseProvider, ProfileComponentImpl.getCallLogsProvider(this.profileComponent), InstanceFactory.create(this.activityComponent.getActivity().getResources())));
        }

        @Override
        public ReorderPinsBrick getBrick() {
            return this.reorderPinsBrick.get();
        }
    }

    /**
     * Builds a PinComponentImpl under the activity scope from a fragment and PinArguments, both
     * required.
     */
    private static final class PinComponentBuilder implements PinComponent.Builder {
        private Fragment fragment;

        private PinArguments args;

        private final SdkComponentImpl component;

        private final ProfileComponentImpl dependencies;

        private final ActivityComponent activity;

        private PinComponentBuilder(SdkComponentImpl component, ProfileComponentImpl dependencies, ActivityComponent activity) {
            this.component = component;
            this.dependencies = dependencies;
            this.activity = activity;
        }

        @Override
        public PinComponent build() {
            Preconditions.checkBuilderRequirement(this.fragment, Fragment.class);
            Preconditions.checkBuilderRequirement(this.args, PinArguments.class);
            // Each build constructs a new PinComponentImpl from whatever fragment and arguments
            // were set last.
            return new PinComponentImpl(this.component, this.dependencies, this.activity, this.fragment, this.args);
        }

        @Override
        public PinComponentBuilder arguments(PinArguments args) {
            this.args = Preconditions.checkNotNull(args);
            return this;
        }

        @Override
        public PinComponentBuilder fragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }
    }


    // scope: chat creation
    /**
     * Chat creation's chooser scope (MessagingSdk.5's ChatChooserSubcomponent): the toolbar chain, the chooser's
     * toolbar from its params and the first commit's ChatCreateChooserBrick, given new user carousel and user list
     * builders over the same parents. Made by ChatChooserBuilder, the activity scope's chatCreateChooser. Mapped: the
     * piece's dependencies are the brick's delegate, its metrica reporter the brick's source, its configuration
     * (MessagingSdk.9's params) the toolbar's and its params (MessagingSdk.9's arguments) the brick's configuration;
     * where the piece passes the activity scope's dispatchers the brick takes an invite helper, which no scope holds:
     * a new one.
     */
    private static final class ChatChooserSubcomponent implements com.yandex.messaging.ui.chatcreate.chooser.ChatCreateChooserComponent {
        private Provider<com.yandex.messaging.ui.toolbar.ToolbarConfig> toolbarContentProvider;
        private Provider<com.yandex.messaging.ui.toolbar.BaseBackButtonBrick> backButtonBrickProvider;
        private Provider<com.yandex.messaging.ui.toolbar.ToolbarBrick> toolbarBrickProvider;
        /** Holds the configuration passed to the constructor; initialize hands it on to the toolbar UI factory. */
        private Provider<unnamed.ChatChooserParams> chooserConfigurationProvider;
        /**
         * Built from the toolbar brick chain plus the configuration; chatCreateChooserBrick passes it to the brick
         * through DoubleCheck.lazy.
         */
        private Provider<unnamed.ChatCreateChooserToolbarBrick> chooserToolbarUiProvider;
        private final ChatChooserSubcomponent self = this;
        /**
         * The parent components are used both by initialize and by chatCreateChooserBrick, which
         * passes them on to new user carousel and user list builders.
         */
        private final SdkComponentImpl sdkComponent;
        private final ProfileComponentImpl profileComponent;
        private final ActivityComponentImpl activityComponent;
        /**
         * Kept as plain fields because chatCreateChooserBrick forwards them unchanged to every
         * brick it creates.
         */
        private final com.yandex.alicekit.core.permissions.PermissionManager permissionManager;
        private final com.yandex.messaging.metrica.MessagingSource metricaReporter;
        private final unnamed.ChatCreateChooserDelegate chooserDeps;
        private final unnamed.ChatCreateChooserConfiguration chooserParams;

        /**
         * Stores every collaborator before calling initialize, because initialize reads
         * activityComponent through ActivityComponentImpl.activityProvider.
         */
        private ChatChooserSubcomponent(SdkComponentImpl sdkComponent, ProfileComponentImpl profileComponent, ActivityComponentImpl activityComponent,
                unnamed.ChatCreateChooserDelegate chooserDeps, com.yandex.messaging.metrica.MessagingSource metricaReporter, unnamed.ChatChooserParams configuration,
                com.yandex.alicekit.core.permissions.PermissionManager permissionManager, unnamed.ChatCreateChooserConfiguration chooserParams) {
            this.sdkComponent = sdkComponent;
            this.profileComponent = profileComponent;
            this.activityComponent = activityComponent;
            this.permissionManager = permissionManager;
            this.metricaReporter = metricaReporter;
            this.chooserDeps = chooserDeps;
            this.chooserParams = chooserParams;
            initialize(chooserDeps, metricaReporter, configuration, permissionManager, chooserParams);
        }

        /**
         * The toolbar chain is built first because the chooser toolbar UI factory takes
         * toolbarBrickProvider.
         */
        private void initialize(unnamed.ChatCreateChooserDelegate dependencies, com.yandex.messaging.metrica.MessagingSource reporter, unnamed.ChatChooserParams configuration,
                com.yandex.alicekit.core.permissions.PermissionManager manager, unnamed.ChatCreateChooserConfiguration params) {
            toolbarContentProvider = DoubleCheck.provider(unnamed.ToolbarConfigFactory.create());
            backButtonBrickProvider = DoubleCheck.provider(unnamed.BaseBackButtonBrickFactory.create(ActivityComponentImpl.activityProvider(activityComponent), ActivityComponentImpl.routerProvider(activityComponent)));
            toolbarBrickProvider = DoubleCheck.provider(unnamed.ToolbarBrickFactory.create(ActivityComponentImpl.activityProvider(activityComponent), toolbarContentProvider, backButtonBrickProvider));
            // The assignment stores the configuration provider in its field and passes the same object on.
            dagger.internal.Factory<unnamed.ChatChooserParams> configurationFactory = (dagger.internal.Factory<unnamed.ChatChooserParams>) (chooserConfigurationProvider = InstanceFactory.create(configuration));
            // Combines the toolbar brick provider with the configuration object of the previous line.
            chooserToolbarUiProvider = DoubleCheck.provider(unnamed.ChatChooserToolbarUiFactory.create(toolbarBrickProvider, configurationFactory));
        }

        @Override
        public unnamed.ChatCreateChooserBrick chatCreateChooserBrick() {
            // Each call builds a new brick together with new UserCarouselComponentBuilder and
            // UserListComponentBuilder instances over the same three parents; the activity is
            // resolved on every call.
            return new unnamed.ChatCreateChooserBrick((Activity) ActivityComponentImpl.activityProvider(activityComponent).get(), new UserCarouselComponentBuilder(sdkComponent, profileComponent, activityComponent),
                    new UserListComponentBuilder(sdkComponent, profileComponent, activityComponent), permissionManager, metricaReporter, new unnamed.InviteHelper(), chooserDeps,
                    DoubleCheck.lazy(chooserToolbarUiProvider)::get, chooserParams);
        }
    }

    /**
     * Chat creation's create-info step (MessagingSdk.5's ChatCreateInfoComponentImpl): a toolbar-driven go-to-next
     * menu (the first commit's GoToNextMenuController) plus an attachments controller that pairs a system attachment
     * picker with a provider of attachments component builders. Made by ChatCreateInfoBuilder, the activity scope's
     * chatCreateInfoComponent. Mapped: the piece's selection UI factory is the first commit's AttachmentsSelectionFactory
     * (activity to SystemAttachmentsSelectionUi); the factory it names AttachmentsSelectionFactory, which makes the
     * system attachments controller, is SystemAttachmentsControllerFactory; the profile holds no chat creator (null).
     */
    private static final class ChatCreateInfoComponentImpl implements com.yandex.messaging.ui.chatcreate.chatcreateinfo.ChatCreateInfoComponent {
        private Provider<com.yandex.messaging.ui.toolbar.ToolbarConfig> toolbarContentProvider;
        private Provider<com.yandex.messaging.ui.toolbar.BaseBackButtonBrick> backButtonBrickProvider;
        private Provider<com.yandex.messaging.ui.toolbar.ToolbarBrick> toolbarBrickProvider;
        /** Holds the GoToNextArguments given to the constructor; initialize passes it on to the go-to-next menu factory. */
        private Provider<unnamed.GoToNextArguments> goToNextArgumentsProvider;
        /**
         * Built from the toolbar brick chain, the go-to-next arguments and the messaging
         * configuration; chatCreateInfoBrick resolves it with get().
         */
        private Provider<unnamed.GoToNextMenuController> goToNextMenuControllerProvider;
        /**
         * Set to the hand-written provider created in initialize, whose get() returns a fresh
         * AttachmentsBuilder2 each time.
         */
        private Provider<com.yandex.messaging.sdk.AttachmentsComponent.Builder> attachmentsComponentBuilderProvider;
        private Provider<com.yandex.messaging.attachments.SystemAttachmentsSelectionUi> systemAttachmentsSelectionUiProvider;
        /**
         * Wraps the manager constructor argument; the manager itself is not kept as a field, so
         * after construction this provider is the sole route to it in this class.
         */
        private Provider<com.yandex.alicekit.core.permissions.PermissionManager> permissionManagerProvider;
        /**
         * Holds the system attachment selection chain built from the activity, SDK media storage,
         * the selection UI and the permission manager.
         */
        private Provider<com.yandex.messaging.attachments.SystemAttachmentsController> systemAttachmentsControllerProvider;
        /**
         * Combines the builder provider with the system attachments controller;
         * chatCreateInfoBrick resolves it with get().
         */
        private Provider<com.yandex.messaging.attachments.AttachmentsController> attachmentsControllerProvider;
        /** Always the same object as this; getComponent hands it to the attachments builder provider. */
        private final ChatCreateInfoComponentImpl self = this;
        private final SdkComponentImpl sdkComponent;
        private final ProfileComponentImpl profileComponent;
        private final ActivityComponentImpl activityComponent;
        /**
         * Kept as fields because chatCreateInfoBrick passes them straight to each
         * ChatCreateInfoBrick it builds.
         */
        private final unnamed.GoToNextArguments infoParams;
        private final unnamed.ChatCreateInfoDependencies infoDeps;
        private final unnamed.ChatCreateInfoConfiguration infoCallbacks;

        /**
         * Assigns the fields before calling initialize, since initialize reads activityComponent
         * and sdkComponent, and the anonymous builder provider reads all three parents later.
         */
        private ChatCreateInfoComponentImpl(SdkComponentImpl sdkComponent, ProfileComponentImpl profileComponent, ActivityComponentImpl activityComponent, unnamed.GoToNextArguments infoParams,
                unnamed.ChatCreateInfoDependencies infoDeps, com.yandex.alicekit.core.permissions.PermissionManager manager, unnamed.ChatCreateInfoConfiguration infoCallbacks) {
            this.sdkComponent = sdkComponent;
            this.profileComponent = profileComponent;
            this.activityComponent = activityComponent;
            this.infoParams = infoParams;
            this.infoDeps = infoDeps;
            this.infoCallbacks = infoCallbacks;
            initialize(infoParams, infoDeps, manager, infoCallbacks);
        }

        // Accessors used by the attachments builder provider below.
        static ChatCreateInfoComponentImpl getComponent(ChatCreateInfoComponentImpl component) {
            // Returns self, which is the same object as component, so the builder receives the
            // owning component itself.
            return component.self;
        }

        static ActivityComponentImpl getActivityComponent(ChatCreateInfoComponentImpl component) {
            return component.activityComponent;
        }

        static ProfileComponentImpl getProfileComponent(ChatCreateInfoComponentImpl component) {
            return component.profileComponent;
        }

        static SdkComponentImpl getSdkComponent(ChatCreateInfoComponentImpl component) {
            return component.sdkComponent;
        }

        /**
         * Builds the toolbar chain and the go-to-next menu first, then the attachments pieces; the
         * attachments controller line must come last because it consumes both the builder provider
         * and the system attachments controller.
         */
        private void initialize(unnamed.GoToNextArguments arguments, unnamed.ChatCreateInfoDependencies dependencies, com.yandex.alicekit.core.permissions.PermissionManager manager,
                unnamed.ChatCreateInfoConfiguration configuration) {
            toolbarContentProvider = DoubleCheck.provider(unnamed.ToolbarConfigFactory.create());
            backButtonBrickProvider = DoubleCheck.provider(unnamed.BaseBackButtonBrickFactory.create(ActivityComponentImpl.activityProvider(activityComponent), ActivityComponentImpl.routerProvider(activityComponent)));
            toolbarBrickProvider = DoubleCheck.provider(unnamed.ToolbarBrickFactory.create(ActivityComponentImpl.activityProvider(activityComponent), toolbarContentProvider, backButtonBrickProvider));
            // The assignment stores the arguments provider and passes the same object on.
            dagger.internal.Factory<unnamed.GoToNextArguments> argumentsFactory = (dagger.internal.Factory<unnamed.GoToNextArguments>) (goToNextArgumentsProvider = InstanceFactory.create(arguments));
            goToNextMenuControllerProvider = DoubleCheck.provider(unnamed.GoToNextMenuControllerFactory.create(toolbarBrickProvider, argumentsFactory, SdkComponentImpl.messagingConfigurationProvider(sdkComponent)));
            // This anonymous provider captures the enclosing instance during construction; by then
            // the constructor has assigned all three parent fields, so every get() sees them set.
            attachmentsComponentBuilderProvider = new Provider<com.yandex.messaging.sdk.AttachmentsComponent.Builder>() {
                @Override
                public com.yandex.messaging.sdk.AttachmentsComponent.Builder get() {
                    // Builds a new AttachmentsBuilder2 on each call from the three parents and this
                    // component, read through the static accessors above.
                    return new AttachmentsBuilder2(ChatCreateInfoComponentImpl.getSdkComponent(ChatCreateInfoComponentImpl.this), ChatCreateInfoComponentImpl.getProfileComponent(ChatCreateInfoComponentImpl.this),
                            ChatCreateInfoComponentImpl.getActivityComponent(ChatCreateInfoComponentImpl.this), ChatCreateInfoComponentImpl.getComponent(ChatCreateInfoComponentImpl.this));
                }
            };
            // Needs only the activity provider; it is passed on as the selection UI for the system
            // attachments controller.
            systemAttachmentsSelectionUiProvider = unnamed.AttachmentsSelectionFactory.create(() -> (Activity) ActivityComponentImpl.activityProvider(activityComponent).get());
            permissionManagerProvider = InstanceFactory.create(manager);
            // The raw local keeps the same value as systemAttachmentsControllerProvider so it can
            // be passed to the factory on the next line.
            Provider systemAttachmentsController = systemAttachmentsControllerProvider = DoubleCheck.provider(unnamed.SystemAttachmentsControllerFactory.create(ActivityComponentImpl.activityProvider(activityComponent),
                    SdkComponentImpl.mediaStorageProvider(sdkComponent), systemAttachmentsSelectionUiProvider, permissionManagerProvider));
            // Pairs the builder provider from the anonymous class with the system attachments
            // controller.
            attachmentsControllerProvider = DoubleCheck.provider(com.yandex.messaging.attachments.AttachmentsControllerFactory.create(attachmentsComponentBuilderProvider, systemAttachmentsController));
        }

        @Override
        public com.yandex.messaging.ui.chatcreate.chatcreateinfo.ChatCreateInfoBrick chatCreateInfoBrick() {
            // Builds a new brick per call; the activity and image manager are resolved here, while
            // the chat creator provider is passed through DoubleCheck.lazy rather than resolved.
            return new com.yandex.messaging.ui.chatcreate.chatcreateinfo.ChatCreateInfoBrick((Activity) ActivityComponentImpl.activityProvider(activityComponent).get(), infoParams, infoDeps,
                    (com.yandex.images.ImageManager) ProfileComponentImpl.imageManagerProvider(profileComponent).get(), goToNextMenuControllerProvider.get(), infoCallbacks, attachmentsControllerProvider.get(),
                    DoubleCheck.lazy(ProfileComponentImpl.chatCreatorProvider(profileComponent)));
        }
    }

    /**
     * The create-info step's attachments scope (MessagingSdk.5's AttachmentsComponentImpl, MessagingSdk.9's
     * AttachmentsComponentImpl2): keeps the three parent components and the owning ChatCreateInfoComponentImpl;
     * getActivity is the member it exposes.
     */
    private static final class AttachmentsComponentImpl implements com.yandex.messaging.attachments.AttachmentsActivityComponent {
        private final AttachmentsComponentImpl self = this;
        private final SdkComponentImpl sdkComponent;
        private final ProfileComponentImpl profileComponent;
        private final ActivityComponentImpl activityComponent;
        private final ChatCreateInfoComponentImpl chatCreateInfoComponent;

        /**
         * Receives the same four objects that the anonymous builder provider in
         * ChatCreateInfoComponentImpl passes to AttachmentsBuilder2.
         */
        private AttachmentsComponentImpl(SdkComponentImpl sdkComponent, ProfileComponentImpl profileComponent, ActivityComponentImpl activityComponent, ChatCreateInfoComponentImpl chatCreateInfoComponent) {
            this.sdkComponent = sdkComponent;
            this.profileComponent = profileComponent;
            this.activityComponent = activityComponent;
            this.chatCreateInfoComponent = chatCreateInfoComponent;
        }

        @Override
        public Activity getActivity() {
            // Resolves the activity through the activity component on each call.
            return (Activity) ActivityComponentImpl.activityProvider(activityComponent).get();
        }
    }

    /**
     * Chat creation's screen scope (MessagingSdk.5's ChatCreateSubcomponent): initialize sets up the toolbar chain and
     * the creation toolbar UI, and chatCreateBrick combines them with the stored arguments, permission manager and
     * dependencies. Made by ChatCreateBuilder, the activity scope's chatCreateComponent. Mapped: the piece's params
     * are MessagingSdk.9's ChatCreateArguments.
     */
    private static final class ChatCreateSubcomponent implements com.yandex.messaging.ui.chatcreate.ChatCreateComponent {
        private Provider<com.yandex.messaging.ui.toolbar.ToolbarConfig> toolbarContentProvider;
        private Provider<com.yandex.messaging.ui.toolbar.BaseBackButtonBrick> backButtonBrickProvider;
        private Provider<com.yandex.messaging.ui.toolbar.ToolbarBrick> toolbarBrickProvider;
        private Provider<unnamed.ChatCreateToolbarUi> chatCreateToolbarUiProvider;
        private final ChatCreateSubcomponent self = this;
        private final SdkComponentImpl sdkComponent;
        private final ProfileComponentImpl profileComponent;
        private final ActivityComponentImpl activityComponent;
        /**
         * Kept as plain fields so chatCreateBrick can pass them unchanged to every brick it
         * builds.
         */
        private final unnamed.ChatCreateArguments chatCreateParams;
        private final com.yandex.alicekit.core.permissions.PermissionManager permissionManager;
        private final unnamed.ChatCreateDependencies chatCreateDeps;

        /**
         * Stores every field before initialize runs, because initialize reads activityComponent
         * through the static ActivityComponentImpl accessors.
         */
        private ChatCreateSubcomponent(SdkComponentImpl sdkComponent, ProfileComponentImpl profileComponent, ActivityComponentImpl activityComponent, unnamed.ChatCreateArguments chatCreateParams,
                com.yandex.alicekit.core.permissions.PermissionManager permissionManager, unnamed.ChatCreateDependencies chatCreateDeps) {
            this.sdkComponent = sdkComponent;
            this.profileComponent = profileComponent;
            this.activityComponent = activityComponent;
            this.chatCreateParams = chatCreateParams;
            this.permissionManager = permissionManager;
            this.chatCreateDeps = chatCreateDeps;
            initialize(chatCreateParams, permissionManager, chatCreateDeps);
        }

        /**
         * Builds the same toolbar content and back button providers as the other screens before
         * the toolbar brick that needs both.
         */
        private void initialize(unnamed.ChatCreateArguments params, com.yandex.alicekit.core.permissions.PermissionManager manager, unnamed.ChatCreateDependencies dependencies) {
            toolbarContentProvider = DoubleCheck.provider(unnamed.ToolbarConfigFactory.create());
            backButtonBrickProvider = DoubleCheck.provider(unnamed.BaseBackButtonBrickFactory.create(ActivityComponentImpl.activityProvider(activityComponent), ActivityComponentImpl.routerProvider(activityComponent)));
            // The inner assignment stores toolbarBrickProvider and passes the same value to
            // ChatCreateToolbarUiFactory, so both fields are set in one statement.
            chatCreateToolbarUiProvider = DoubleCheck.provider(unnamed.ChatCreateToolbarUiFactory.create(toolbarBrickProvider = DoubleCheck.provider(unnamed.ToolbarBrickFactory.create(
                    ActivityComponentImpl.activityProvider(activityComponent), toolbarContentProvider, backButtonBrickProvider))));
        }

        @Override
        public unnamed.ChatCreateBrick chatCreateBrick() {
            // Builds a new brick per call with a new UserListComponentBuilder; the activity and
            // router are resolved here.
            return new unnamed.ChatCreateBrick((Activity) ActivityComponentImpl.activityProvider(activityComponent).get(), (unnamed.Router) ActivityComponentImpl.routerProvider(activityComponent).get(),
                    new UserListComponentBuilder(sdkComponent, profileComponent, activityComponent), chatCreateParams, permissionManager, chatCreateDeps, chatCreateToolbarUiProvider.get());
        }
    }

    /**
     * Builds the chooser's scope (MessagingSdk.9's ChatChooserBuilder), the activity scope's chatCreateChooser. It has
     * the largest input set among the chat creation builders: all five are checked by build().
     */
    private static final class ChatChooserBuilder implements com.yandex.messaging.ui.chatcreate.chooser.ChatCreateChooserComponent.Builder {
        private final SdkComponentImpl sdkComponentImpl;
        private final ProfileComponentImpl profileComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;
        private unnamed.ChatCreateChooserDelegate chooserDeps;
        /** Supplied through a setter, so each chooser is built with whatever source its caller passes in. */
        private com.yandex.messaging.metrica.MessagingSource metricaReporter;
        private unnamed.ChatChooserParams chooserParams;
        private com.yandex.alicekit.core.permissions.PermissionManager permissionManager;
        private unnamed.ChatCreateChooserConfiguration chooserArgs;

        private ChatChooserBuilder(SdkComponentImpl sdkComponentImpl, ProfileComponentImpl profileComponentImpl, ActivityComponentImpl activityComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }

        /**
         * Checks follow the ChatChooserSubcomponent constructor's argument order, not the order in
         * which the setters are declared.
         */
        @Override
        public com.yandex.messaging.ui.chatcreate.chooser.ChatCreateChooserComponent build() {
            Preconditions.checkBuilderRequirement(chooserDeps, unnamed.ChatCreateChooserDelegate.class);
            Preconditions.checkBuilderRequirement(metricaReporter, com.yandex.messaging.metrica.MessagingSource.class);
            Preconditions.checkBuilderRequirement(chooserParams, unnamed.ChatChooserParams.class);
            Preconditions.checkBuilderRequirement(permissionManager, com.yandex.alicekit.core.permissions.PermissionManager.class);
            Preconditions.checkBuilderRequirement(chooserArgs, unnamed.ChatCreateChooserConfiguration.class);
            return new ChatChooserSubcomponent(sdkComponentImpl, profileComponentImpl, activityComponentImpl, chooserDeps, metricaReporter, chooserParams, permissionManager, chooserArgs);
        }

        @Override
        public ChatChooserBuilder setChooserParams(unnamed.ChatChooserParams chooserParams) {
            this.chooserParams = Preconditions.checkNotNull(chooserParams);
            return this;
        }

        @Override
        public ChatChooserBuilder setChooserDeps(unnamed.ChatCreateChooserDelegate chooserDeps) {
            this.chooserDeps = Preconditions.checkNotNull(chooserDeps);
            return this;
        }

        @Override
        public ChatChooserBuilder setChooserArgs(unnamed.ChatCreateChooserConfiguration chooserArgs) {
            this.chooserArgs = Preconditions.checkNotNull(chooserArgs);
            return this;
        }

        @Override
        public ChatChooserBuilder setPermissionManager(com.yandex.alicekit.core.permissions.PermissionManager permissionManager) {
            this.permissionManager = Preconditions.checkNotNull(permissionManager);
            return this;
        }

        @Override
        public ChatChooserBuilder setMetricaReporter(com.yandex.messaging.metrica.MessagingSource metricaReporter) {
            this.metricaReporter = Preconditions.checkNotNull(metricaReporter);
            return this;
        }
    }

    /**
     * The create-info step's attachments builder (MessagingSdk.9's AttachmentsBuilder2; MessagingSdk.5 calls it
     * AttachmentsBuilder). Its fourth parent is the ChatCreateInfoComponentImpl that ChatCreateInfoBuilder.build()
     * produces, so that component must be built first.
     */
    private static final class AttachmentsBuilder2 implements com.yandex.messaging.sdk.AttachmentsComponent.Builder {
        private final SdkComponentImpl sdkComponentImpl;
        private final ProfileComponentImpl profileComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;
        private final ChatCreateInfoComponentImpl chatCreateInfoComponentImpl;

        private AttachmentsBuilder2(SdkComponentImpl sdkComponentImpl, ProfileComponentImpl profileComponentImpl, ActivityComponentImpl activityComponentImpl,
                ChatCreateInfoComponentImpl chatCreateInfoComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
            this.chatCreateInfoComponentImpl = chatCreateInfoComponentImpl;
        }

        /** No inputs and no checks; returns a new AttachmentsComponentImpl wired to the four parents on every call. */
        @Override
        public com.yandex.messaging.sdk.AttachmentsComponent build() {
            return new AttachmentsComponentImpl(sdkComponentImpl, profileComponentImpl, activityComponentImpl, chatCreateInfoComponentImpl);
        }
    }

    /**
     * Builds the create-info step's scope (MessagingSdk.9's ChatCreateInfoBuilder), the activity scope's
     * chatCreateInfoComponent, from GoToNextArguments, ChatCreateInfoDependencies, a PermissionManager and a
     * ChatCreateInfoConfiguration.
     */
    private static final class ChatCreateInfoBuilder implements com.yandex.messaging.ui.chatcreate.chatcreateinfo.ChatCreateInfoComponent.Builder {
        private final SdkComponentImpl sdkComponentImpl;
        private final ProfileComponentImpl profileComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;
        private unnamed.GoToNextArguments goToNextArguments;
        private unnamed.ChatCreateInfoDependencies infoDependencies;
        private com.yandex.alicekit.core.permissions.PermissionManager permissionManager;
        /** Declared last and set through setConfiguration; it is also the last value build() checks and passes on. */
        private unnamed.ChatCreateInfoConfiguration configuration;

        private ChatCreateInfoBuilder(SdkComponentImpl sdkComponentImpl, ProfileComponentImpl profileComponentImpl, ActivityComponentImpl activityComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }

        @Override
        public com.yandex.messaging.ui.chatcreate.chatcreateinfo.ChatCreateInfoComponent build() {
            Preconditions.checkBuilderRequirement(goToNextArguments, unnamed.GoToNextArguments.class);
            Preconditions.checkBuilderRequirement(infoDependencies, unnamed.ChatCreateInfoDependencies.class);
            Preconditions.checkBuilderRequirement(permissionManager, com.yandex.alicekit.core.permissions.PermissionManager.class);
            Preconditions.checkBuilderRequirement(configuration, unnamed.ChatCreateInfoConfiguration.class);
            return new ChatCreateInfoComponentImpl(sdkComponentImpl, profileComponentImpl, activityComponentImpl, goToNextArguments, infoDependencies, permissionManager, configuration);
        }

        @Override
        public ChatCreateInfoBuilder setGoToNextArguments(unnamed.GoToNextArguments goToNextArguments) {
            this.goToNextArguments = Preconditions.checkNotNull(goToNextArguments);
            return this;
        }

        @Override
        public ChatCreateInfoBuilder setInfoDependencies(unnamed.ChatCreateInfoDependencies infoDependencies) {
            this.infoDependencies = Preconditions.checkNotNull(infoDependencies);
            return this;
        }

        @Override
        public ChatCreateInfoBuilder setConfiguration(unnamed.ChatCreateInfoConfiguration configuration) {
            this.configuration = Preconditions.checkNotNull(configuration);
            return this;
        }

        @Override
        public ChatCreateInfoBuilder setPermissionManager(com.yandex.alicekit.core.permissions.PermissionManager permissionManager) {
            this.permissionManager = Preconditions.checkNotNull(permissionManager);
            return this;
        }
    }

    /**
     * Builds the chat creation screen's scope (MessagingSdk.9's ChatCreateBuilder), the activity scope's
     * chatCreateComponent, from ChatCreateArguments, a PermissionManager and ChatCreateDependencies, without a Fragment.
     */
    private static final class ChatCreateBuilder implements com.yandex.messaging.ui.chatcreate.ChatCreateComponent.Builder {
        private final SdkComponentImpl sdkComponentImpl;
        private final ProfileComponentImpl profileComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;
        private unnamed.ChatCreateArguments arguments;
        private com.yandex.alicekit.core.permissions.PermissionManager permissionManager;
        private unnamed.ChatCreateDependencies chatCreateDeps;

        private ChatCreateBuilder(SdkComponentImpl sdkComponentImpl, ProfileComponentImpl profileComponentImpl, ActivityComponentImpl activityComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }

        @Override
        public com.yandex.messaging.ui.chatcreate.ChatCreateComponent build() {
            Preconditions.checkBuilderRequirement(arguments, unnamed.ChatCreateArguments.class);
            Preconditions.checkBuilderRequirement(permissionManager, com.yandex.alicekit.core.permissions.PermissionManager.class);
            Preconditions.checkBuilderRequirement(chatCreateDeps, unnamed.ChatCreateDependencies.class);
            return new ChatCreateSubcomponent(sdkComponentImpl, profileComponentImpl, activityComponentImpl, arguments, permissionManager, chatCreateDeps);
        }

        @Override
        public ChatCreateBuilder setChatCreateDeps(unnamed.ChatCreateDependencies chatCreateDeps) {
            this.chatCreateDeps = Preconditions.checkNotNull(chatCreateDeps);
            return this;
        }

        @Override
        public ChatCreateBuilder setPermissionManager(com.yandex.alicekit.core.permissions.PermissionManager permissionManager) {
            this.permissionManager = Preconditions.checkNotNull(permissionManager);
            return this;
        }

        @Override
        public ChatCreateBuilder setArguments(unnamed.ChatCreateArguments arguments) {
            this.arguments = Preconditions.checkNotNull(arguments);
            return this;
        }
    }

    // scope: users and about
    /**
     * Graph for the chat media browser (.11; no piece builds it: .22 has no builder of it, and nothing calls one).
     * It holds three tab sources (photos, a chat media state and
     * files/links), a download UI and a bottom-sheet dialog menu, all feeding one pager adapter
     * inside a brick. The caller supplies the media data source, chat info source and permission
     * manager; everything else is derived.
     */
    private static final class MediaBrowserBrickFactory implements unnamed.MediaBrowserBrickComponent {
        /**
         * Refers to this same instance.
         */
        private final MediaBrowserBrickFactory mediaBrowserComponentBuilder = this;

        /**
         * Parents are read through static getters in initialize; the profile graph provides most
         * data sources such as cache storage, chat timeline and file cache.
         */
        private final SdkComponentImpl appComponent;

        private final ProfileComponentImpl profileComponent;

        private final ActivityComponentImpl activityComponent;

        private Provider<unnamed.MediaStore> mediaStore;

        private Provider<unnamed.MediaLoader> mediaLoader;

        private Provider<com.yandex.messaging.ui.chatinfo.mediabrowser.MediaBrowserTabUi> tabUi;

        /**
         * Holds the caller's MediaDataSource after InstanceFactory.create. It feeds the photos adapter, links
         * request, both chat requests, the navigator and the files use case, so it is one of the
         * earliest assignments in initialize.
         */
        private Provider<unnamed.MediaDataSource> mediaDataSource;

        private Provider<unnamed.ChatInfoSource> chatInfoSource;

        private Provider<unnamed.PhotoLoader> photoLoader;

        private Provider<com.yandex.messaging.ui.chatinfo.mediabrowser.photos.PhotosBrowserAdapter> photosBrowserAdapter;

        private Provider<unnamed.LinksRequest> linksRequest;

        private Provider<com.yandex.messaging.ExistingChatRequest> existingChatRequest;

        private Provider<unnamed.MediaListUseCase> mediaListUseCase;

        private Provider<unnamed.MediaPresenter> mediaPresenter;

        private Provider<com.yandex.messaging.ChatRequest> chatRequest;

        /**
         * ChatActions built from the profile's messenger actions and chatRequest. The download UI
         * and the media browser use case both take it.
         */
        private Provider<unnamed.ChatActions> menuRequestor;

        private Provider<PermissionManager> permissionManager;

        private Provider<unnamed.MediaDownloadUi> mediaDownloadUi;

        private Provider<com.yandex.messaging.dialogmenu.BottomSheetDialogMenuUi> dialogMenuUi;

        /**
         * Despite its name, this holds a DialogMenuDependency built by DialogMenuFactory from the
         * bottom-sheet UI. Both the media browser dialog menu and the links UI consume it.
         */
        private Provider<unnamed.DialogMenuDependency> toolbarPresenter;

        private Provider<com.yandex.messaging.ui.chatinfo.mediabrowser.MediaBrowserDialogMenu> dialogMenu;

        private Provider<unnamed.MediaBrowserUseCase> mediaBrowserUseCase;

        private Provider<unnamed.ChatStatsUseCase> chatStatsUseCase;

        private Provider<unnamed.MediaNavigator> mediaNavigator;

        private Provider<unnamed.ChatMediaState> chatMediaState;

        private Provider<unnamed.LinksUi> linksUi;

        private Provider<com.yandex.messaging.ui.chatinfo.mediabrowser.links.LinksTabUi> linksTabUi;

        private Provider<unnamed.FilesUseCase> filesUseCase;

        private Provider<unnamed.FilesAdapter> filesAdapter;

        private Provider<com.yandex.messaging.ui.chatinfo.mediabrowser.ui.MediaBrowserPagerAdapter> pagerAdapter;

        private Provider<com.yandex.messaging.ui.chatinfo.mediabrowser.ui.MediaBrowserBrick> brick;

        /**
         * Parents are stored first because initialize reads them; the three caller values go
         * straight to initialize and become fields only after wrapping there.
         */
        private MediaBrowserBrickFactory(SdkComponentImpl sdkComponentImpl, ProfileComponentImpl profileComponent, ActivityComponentImpl activityComponent, unnamed.MediaDataSource mediaDataSource, unnamed.ChatInfoSource chatInfoSource, PermissionManager permissionManager) {
            this.appComponent = sdkComponentImpl;
            this.profileComponent = profileComponent;
            this.activityComponent = activityComponent;
            initialize(mediaDataSource, chatInfoSource, permissionManager);
        }

        /**
         * The steps form a dependency chain. Each create call receives fields assigned on earlier
         * lines, so moving one line above its inputs would pass a null provider. The brick comes
         * last because it needs the pager adapter, which in turn needs the presenter, media state
         * and files adapter.
         */
        private void initialize(unnamed.MediaDataSource mediaDataSourceParam, unnamed.ChatInfoSource chatInfoSourceParam, PermissionManager permissionManagerParam) {
            this.mediaStore = DoubleCheck.provider(unnamed.MediaStoreFactory.create(ActivityComponentImpl.getActivityProvider(this.activityComponent)));
            this.mediaLoader = DoubleCheck.provider(unnamed.MediaLoaderFactory.create());
            this.tabUi = unnamed.MediaBrowserTabUiFactory.create(ActivityComponentImpl.getActivityProvider(this.activityComponent));
            // Wrapping the caller's value here lets it be passed wherever a provider is expected;
            // the photos adapter, links request and chat request factories below all take it.
            this.mediaDataSource = InstanceFactory.create(mediaDataSourceParam);
            this.chatInfoSource = InstanceFactory.create(chatInfoSourceParam);
            // The photo loader depends only on the app's messenger client. The photos adapter,
            // links UI and media browser use case all use it.
            this.photoLoader = DoubleCheck.provider(unnamed.PhotoLoaderFactory.create(SdkComponentImpl.getMessengerClientProvider(this.appComponent)));
            this.photosBrowserAdapter = DoubleCheck.provider(unnamed.PhotosBrowserAdapterFactory.create(this.mediaDataSource, ProfileComponentImpl.getImageManager(this.profileComponent), this.chatInfoSource, SdkComponentImpl.getAnalyticsReporterProvider(this.appComponent), this.photoLoader, SdkComponentImpl.getStorageProvider(this.appComponent)));
            this.linksRequest = DoubleCheck.provider(unnamed.LinksRequestFactory.create(this.mediaDataSource, ProfileComponentImpl.getCacheStorageProvider(this.profileComponent), ProfileComponentImpl.getChatTimelineProvider(this.profileComponent), ProfileComponentImpl.getLinkMetadataProvider(this.profileComponent), ProfileComponentImpl.getProfileScopeProvider(this.profileComponent)));
            // existingChatRequest and, further down, chatRequest are both derived from the same
            // mediaDataSource and serve different consumers. The list use case, presenter and
            // dialog menu take the existing-chat request; the chat actions take the other.
            this.existingChatRequest = unnamed.ExistingChatRequestFactory.create(this.mediaDataSource);
            this.mediaListUseCase = DoubleCheck.provider(unnamed.MediaListUseCaseFactory.create(this.existingChatRequest, ActivityComponentImpl.getResourcesProvider(this.activityComponent)));
            // Presenter for the photos tab. It combines the tab UI, the photos adapter, the links
            // request, the loader, the clipboard, the list use case and the existing-chat request.
            this.mediaPresenter = unnamed.MediaPresenterFactory.create(this.tabUi, this.photosBrowserAdapter, this.linksRequest, this.mediaLoader, ActivityComponentImpl.getClipboardProvider(this.activityComponent), this.mediaListUseCase, this.existingChatRequest);
            this.chatRequest = unnamed.ChatRequestFactory.create(this.mediaDataSource);
            this.menuRequestor = unnamed.ChatActionsFactory.create(ProfileComponentImpl.getMessengerActionsProvider(this.profileComponent), this.chatRequest);
            // The caller's permission manager is wrapped only here because the download UI on the
            // next step is its only consumer.
            this.permissionManager = InstanceFactory.create(permissionManagerParam);
            this.mediaDownloadUi = DoubleCheck.provider(unnamed.MediaDownloadUiFactory.create(SdkComponentImpl.getMessengerClientProvider(this.appComponent), this.permissionManager, this.menuRequestor, ProfileComponentImpl.getAccountStringProvider(this.profileComponent)));
            this.dialogMenuUi = unnamed.BottomSheetDialogMenuUiFactory.create(ActivityComponentImpl.getActivityProvider(this.activityComponent));
            // The dialog menu UI must exist before this factory captures it, and this result must
            // exist before the media browser dialog menu on the next step.
            this.toolbarPresenter = DoubleCheck.provider(unnamed.DialogMenuFactory.create(ActivityComponentImpl.getActivityProvider(this.activityComponent), this.dialogMenuUi));
            this.dialogMenu = DoubleCheck.provider(unnamed.MediaBrowserDialogMenuFactory.create(this.existingChatRequest, this.toolbarPresenter, ProfileComponentImpl.getMessengerActionsProvider(this.profileComponent), this.mediaListUseCase));
            // Gathers actions, sync status, the chat list, chat actions, the download UI, the
            // dialog menu, the list use case, the chat request and the photo loader. All of these
            // must already be assigned at this point.
            this.mediaBrowserUseCase = DoubleCheck.provider(unnamed.MediaBrowserUseCaseFactory.create(ProfileComponentImpl.getActions(this.profileComponent), SdkComponentImpl.getSyncStatusProvider(this.appComponent), SdkComponentImpl.getChatListProvider(this.appComponent), this.menuRequestor, this.mediaDownloadUi, this.dialogMenu, this.mediaListUseCase, this.existingChatRequest, this.photoLoader));
            this.chatStatsUseCase = DoubleCheck.provider(unnamed.ChatStatsUseCaseFactory.create(ProfileComponentImpl.getFileCacheProvider(this.profileComponent)));
            // Navigator over the same chat timeline and file cache. It uses chatStatsUseCase from
            // the previous step and runs in the profile scope.
            this.mediaNavigator = DoubleCheck.provider(unnamed.MediaNavigatorFactory.create(this.mediaDataSource, ProfileComponentImpl.getCacheStorageProvider(this.profileComponent), ProfileComponentImpl.getChatTimelineProvider(this.profileComponent), ProfileComponentImpl.getFileCacheProvider(this.profileComponent), SdkComponentImpl.getDispatcherProvider(this.appComponent), this.chatStatsUseCase, ProfileComponentImpl.getProfileScopeProvider(this.profileComponent)));
            // Media state combines the tab UI, the browser use case, the navigator and the loader.
            // It is the second of the three inputs to the pager adapter.
            this.chatMediaState = unnamed.ChatMediaStateFactory.create(this.tabUi, this.mediaBrowserUseCase, this.mediaNavigator, this.mediaLoader);
            this.linksUi = DoubleCheck.provider(unnamed.LinksUiFactory.create(ProfileComponentImpl.getImageManager(this.profileComponent), this.toolbarPresenter, this.dialogMenu, ActivityComponentImpl.getViewProvider(this.activityComponent), this.mediaListUseCase, this.photoLoader));
            this.linksTabUi = DoubleCheck.provider(unnamed.LinksTabUiFactory.create(ProfileComponentImpl.getFileCacheProvider(this.profileComponent)));
            // The files use case takes linksTabUi from the previous step together with the
            // timeline, file cache, cache storage and dispatcher.
            this.filesUseCase = DoubleCheck.provider(unnamed.FilesUseCaseFactory.create(this.mediaDataSource, ProfileComponentImpl.getChatTimelineProvider(this.profileComponent), ProfileComponentImpl.getFileCacheProvider(this.profileComponent), ProfileComponentImpl.getCacheStorageProvider(this.profileComponent), SdkComponentImpl.getDispatcherProvider(this.appComponent), this.linksTabUi, ProfileComponentImpl.getProfileScopeProvider(this.profileComponent)));
            // Files adapter pairs the links UI with the files use case. It is the third input to
            // the pager adapter.
            this.filesAdapter = unnamed.FilesAdapterFactory.create(this.tabUi, this.linksUi, this.filesUseCase, this.mediaLoader);
            // The pager adapter receives the three tab sources built above: the media presenter,
            // the chat media state and the files adapter.
            this.pagerAdapter = DoubleCheck.provider(unnamed.MediaBrowserPagerAdapterFactory.create(ActivityComponentImpl.getActivityProvider(this.activityComponent), this.mediaPresenter, this.chatMediaState, this.filesAdapter));
            // Built last. It takes the pager adapter plus the store, loader and caller data
            // source, so every earlier field must already be set.
            this.brick = DoubleCheck.provider(unnamed.MediaBrowserBrickCreator.create(this.mediaStore, this.mediaLoader, ActivityComponentImpl.getActivityProvider(this.activityComponent), this.pagerAdapter, ActivityComponentImpl.getResourcesProvider(this.activityComponent), this.mediaDataSource));
        }

        @Override
        public com.yandex.messaging.ui.chatinfo.mediabrowser.ui.MediaBrowserBrick getBrick() {
            return this.brick.get();
        }
    }

    /**
     * The user list's, user carousel's, about screen's, debug panel's and full-screen sign-in's scopes under the
     * activity scope (.11's classes with .22's builders, one copy each). .11's names map onto the first commit's
     * types: UserListArgs/UserListArguments is the UserListListener (the rows' delegate), CarouselDependency/
     * UserCarouselDependency the carousel's configuration, CarouselDisplayDependency/UserCarouselHostDependency its
     * listener, UserCarouselAdapterComponent the rows' UserCarouselViewHolderFactory, DebugPanelComponent the
     * DebugComponent, AuthFullscreenComponent the FullscreenAuthComponent and AuthFullscreenArgs its arguments.
     * The first commit's classes (UserListAdapter, UserCarouselAdapter, UserCarouselViewHolder) are given what their
     * constructors take; the status use cases' stand-ins take nothing, so the helpers that fed them stay in .11.
     */
    private static final class AuthFullscreenFactory implements com.yandex.messaging.ui.auth.fullscreen.FullscreenAuthComponent {
        private final AuthFullscreenFactory authFullscreenComponentBuilder = this;

        private final SdkComponentImpl appComponent;

        private final ProfileComponentImpl profileComponent;

        private final ActivityComponentImpl activityComponent;

        private Provider<com.yandex.messaging.ui.auth.fullscreen.AuthFullscreenUi> authFullscreenUi;

        private Provider<unnamed.AuthFullscreenArguments> authArgs;

        private Provider<unnamed.AuthFullscreenPresenter> authPresenter;

        private AuthFullscreenFactory(SdkComponentImpl sdkComponentImpl, ProfileComponentImpl profileComponent, ActivityComponentImpl activityComponent, unnamed.AuthFullscreenArguments authFullscreenArgs) {
            this.appComponent = sdkComponentImpl;
            this.profileComponent = profileComponent;
            this.activityComponent = activityComponent;
            initialize(authFullscreenArgs);
        }

        /**
         * The UI and the args must be assigned before the presenter factory captures both.
         */
        private void initialize(unnamed.AuthFullscreenArguments authFullscreenArgs) {
            this.authFullscreenUi = DoubleCheck.provider(unnamed.AuthFullscreenUiFactory.create(ActivityComponentImpl.getActivityProvider(this.activityComponent)));
            this.authArgs = InstanceFactory.create(authFullscreenArgs);
            this.authPresenter = DoubleCheck.provider(unnamed.AuthFullscreenPresenterFactory.create(ActivityComponentImpl.getActivityProvider(this.activityComponent), this.authFullscreenUi, ProfileComponentImpl.getAuthControllerProvider(this.profileComponent), this.authArgs, ActivityComponentImpl.getResourcesProvider(this.activityComponent)));
        }

        @Override
        public unnamed.AuthFullscreenPresenter getPresenter() {
            return this.authPresenter.get();
        }
    }

    /**
     * Graph for a user list with search. A few providers are stored in fields; the brick and the adapter are made
     * anew on every call.
     */
    private static final class UserListBrickFactory implements unnamed.UserListComponent {
        private final UserListBrickFactory userListComponentBuilder = this;

        private final SdkComponentImpl appComponent;

        private final ProfileComponentImpl profileComponent;

        private final ActivityComponentImpl activityComponent;

        private final com.yandex.messaging.ui.userlist.UserListConfiguration configuration;

        private Provider<PermissionManager> permissionManager;

        /**
         * Despite its name, this holds a DisplayUserUseCase built from the activity, the
         * permission manager, the sync factory and the analytics reporter.
         */
        private Provider<unnamed.DisplayUserUseCase> contactsProvider;

        /**
         * Despite its name, this holds a LastSeenFormatter built over UserStatusClock.create().
         */
        private Provider<unnamed.LastSeenFormatter> userStatusCache;

        /**
         * The adapter's status text use case (.11's UserListEventsTracker), built from the activity and the
         * formatter field above. Every adapter gets the instance returned by its get().
         */
        private Provider<unnamed.GetDisplayStatusTextUseCase> chatSearchProvider;

        /**
         * The list's listener: passed unchanged to every UserListAdapter that getAdapter builds, as its delegate.
         */
        private final unnamed.UserListListener userListHost;

        private UserListBrickFactory(SdkComponentImpl sdkComponentImpl, ProfileComponentImpl profileComponent, ActivityComponentImpl activityComponent, unnamed.UserListListener userListHost, PermissionManager permissionManager, com.yandex.messaging.ui.userlist.UserListConfiguration configuration) {
            this.appComponent = sdkComponentImpl;
            this.profileComponent = profileComponent;
            this.activityComponent = activityComponent;
            this.configuration = configuration;
            this.userListHost = userListHost;
            initialize(userListHost, permissionManager, configuration);
        }

        /**
         * The suggest use case over the profile's suggest source is the profile's GetUserSuggestUseCase.
         */
        private Object createSuggestUseCase() {
            return ProfileComponentImpl.getSuggestSourceProvider(this.profileComponent).get();
        }

        /**
         * The permission manager must be wrapped before the display use case factory captures it,
         * and the formatter must exist before the status text's factory takes it.
         */
        private void initialize(unnamed.UserListListener userListArgs, PermissionManager permissionManager, com.yandex.messaging.ui.userlist.UserListConfiguration configuration) {
            this.permissionManager = InstanceFactory.createNullable(permissionManager);
            this.contactsProvider = DoubleCheck.provider(
                    unnamed.DisplayUserUseCaseFactory.create(
                            ActivityComponentImpl.getActivityProvider(this.activityComponent),
                            this.permissionManager,
                            SdkComponentImpl.getSyncFactoryProvider(this.appComponent),
                            SdkComponentImpl.getAnalyticsReporterProvider(this.appComponent)
                    )
            );
            this.userStatusCache = DoubleCheck.provider(
                    unnamed.LastSeenFormatterFactory.create(
                            unnamed.UserStatusClock.create()
                    )
            );
            this.chatSearchProvider = DoubleCheck.provider(
                    unnamed.UserListEventsTrackerFactory.create(
                            ActivityComponentImpl.getActivityProvider(this.activityComponent),
                            this.userStatusCache
                    )
            );
        }

        /**
         * Each call builds a new brick and, through getAdapter, a new adapter. The UI dispatchers are the SDK's
         * coroutine dispatchers; the listener is handed on last (the stand-in brick tells it of its selection).
         */
        @Override
        public com.yandex.messaging.ui.userlist.UserListWithSearchBrick brick() {
            return new com.yandex.messaging.ui.userlist.UserListWithSearchBrick(
                    (Activity) ActivityComponentImpl.getActivityProvider(this.activityComponent).get(),
                    ProfileComponentImpl.getLocalContactListUseCaseProvider(this.profileComponent).get(),
                    createSuggestUseCase(),
                    ProfileComponentImpl.getBusinessSearchUseCaseProvider(this.profileComponent).get(),
                    getAdapter(),
                    this.contactsProvider.get(),
                    unnamed.ExperimentConfigFactory.provide(SdkComponentImpl.getConfiguration(this.appComponent)),
                    SdkComponentImpl.getUserStatusProvider(this.appComponent),
                    this.configuration,
                    SdkComponentImpl.getDispatcherProvider(this.appComponent).get(),
                    this.userListHost
            );
        }

        /**
         * Each call builds a new adapter with the profile's display users, the listener as its delegate, the
         * status text from the stored provider and the statuses shown.
         */
        public com.yandex.messaging.ui.userlist.UserListAdapter getAdapter() {
            return new com.yandex.messaging.ui.userlist.UserListAdapter(
                    (Activity) ActivityComponentImpl.getActivityProvider(this.activityComponent).get(),
                    this.profileComponent.displayUserObservableProvider.get(),
                    this.userListHost,
                    new com.yandex.messaging.user.GetUserOnlineStatusUseCase(),
                    new com.yandex.messaging.domain.statuses.GetDisplayUserStatusUseCase(),
                    this.chatSearchProvider.get(),
                    () -> new unnamed.StatusesToggle(true),
                    this.configuration,
                    (com.yandex.messaging.internal.avatar.GroupAvatarProvider) ActivityComponentImpl.getGroupAvatarProvider(this.activityComponent).get(),
                    new com.yandex.messaging.internal.team.gaps.CalcCurrentUserWorkflowUseCase(),
                    new DispatcherProvider(),
                    unnamed.ExperimentConfigFactory.provide(SdkComponentImpl.getConfiguration(this.appComponent))
            );
        }
    }

    /**
     * Graph for the user carousel. It stores the container, the caller's configuration and listener, the host and
     * one item-data use case; it gives its rows' adapter the builders of their factories.
     */
    private static final class UserCarouselBrickFactory implements unnamed.UserCarouselComponent, unnamed.UserCarouselViewHolderBuilderProvider {
        private final UserCarouselBrickFactory userCarouselComponentBuilder = this;

        private final SdkComponentImpl appComponent;

        private final ProfileComponentImpl profileComponent;

        private final ActivityComponentImpl activityComponent;

        private final android.view.ViewGroup container;

        private final unnamed.UserCarouselConfiguration displayHolder;

        private final unnamed.UserCarouselListener carouselListener;

        private final com.yandex.messaging.ui.usercarousel.UserCarouselHost host;

        /**
         * The only provider built in initialize. View holders read it through
         * getCarouselItemDataUseCase.
         */
        private Provider<com.yandex.messaging.ui.usercarousel.GetCarouselItemDisplayDataUseCase> carouselItemDataUseCase;

        private UserCarouselBrickFactory(SdkComponentImpl sdkComponentImpl, ProfileComponentImpl profileComponent, ActivityComponentImpl activityComponent, android.view.ViewGroup viewGroup, unnamed.UserCarouselConfiguration carouselDependency, unnamed.UserCarouselListener carouselDisplayDependency, com.yandex.messaging.ui.usercarousel.UserCarouselHost carouselHost) {
            this.appComponent = sdkComponentImpl;
            this.profileComponent = profileComponent;
            this.activityComponent = activityComponent;
            this.container = viewGroup;
            this.host = carouselHost;
            this.displayHolder = carouselDependency;
            this.carouselListener = carouselDisplayDependency;
            initialize(viewGroup, carouselDependency, carouselDisplayDependency, carouselHost);
        }

        static unnamed.UserCarouselConfiguration getDisplayHolder(UserCarouselBrickFactory factory) {
            return factory.displayHolder;
        }

        static Provider getCarouselItemDataUseCase(UserCarouselBrickFactory factory) {
            return factory.carouselItemDataUseCase;
        }

        static unnamed.UserCarouselListener getListener(UserCarouselBrickFactory factory) {
            return factory.carouselListener;
        }

        static com.yandex.messaging.ui.usercarousel.UserCarouselHost getHost(UserCarouselBrickFactory factory) {
            return factory.host;
        }

        /**
         * Builds a new reporter on every call; it does not return a stored one.
         */
        static com.yandex.messaging.ui.usercarousel.UserCarouselReporter getReporter(UserCarouselBrickFactory factory) {
            return factory.createReporter();
        }

        private void initialize(android.view.ViewGroup viewGroup, unnamed.UserCarouselConfiguration carouselDependency, unnamed.UserCarouselListener carouselDisplayDependency, com.yandex.messaging.ui.usercarousel.UserCarouselHost carouselHost) {
            this.carouselItemDataUseCase = DoubleCheck.provider(unnamed.CarouselItemDataFactory.create(ActivityComponentImpl.getActivityProvider(this.activityComponent), ProfileComponentImpl.getMessengerSettingsProvider(this.profileComponent), ProfileComponentImpl.getDisplayDataProvider(this.profileComponent), ProfileComponentImpl.getPersonalGuidUseCaseProvider(this.profileComponent), ActivityComponentImpl.getGroupAvatarProvider(this.activityComponent), SdkComponentImpl.getDispatcherProvider(this.appComponent)));
        }

        /**
         * The adapter is given this factory itself, which becomes its source of view holders.
         */
        private com.yandex.messaging.ui.usercarousel.adapter.UserCarouselAdapter createAdapter() {
            return new com.yandex.messaging.ui.usercarousel.adapter.UserCarouselAdapter(this);
        }

        /** The reporter's stand-in takes nothing (.11 gives it the SDK's analytics reporter). */
        private com.yandex.messaging.ui.usercarousel.UserCarouselReporter createReporter() {
            return new com.yandex.messaging.ui.usercarousel.UserCarouselReporter();
        }

        /**
         * Each call creates a new brick together with a new adapter and a new reporter; the UI dispatchers are the
         * SDK's coroutine dispatchers, and the listener is handed on last.
         */
        @Override
        public com.yandex.messaging.ui.usercarousel.UserCarouselBrick brick() {
            return new com.yandex.messaging.ui.usercarousel.UserCarouselBrick(this.container, createAdapter(), this.host, createReporter(), SdkComponentImpl.getDispatcherProvider(this.appComponent).get(), this.displayHolder, this.carouselListener);
        }

        @Override
        public com.yandex.messaging.ui.usercarousel.adapter.UserCarouselViewHolderFactory.Builder newBuilder() {
            return new UserCarouselAdapterComponentBuilder(this.appComponent, this.profileComponent, this.activityComponent, this.userCarouselComponentBuilder);
        }
    }

    /**
     * Builds carousel view holders. Shared carousel state comes from the owning brick factory
     * through its static accessors.
     */
    private static final class UserCarouselViewHolderFactoryImpl implements com.yandex.messaging.ui.usercarousel.adapter.UserCarouselViewHolderFactory {
        private final UserCarouselViewHolderFactoryImpl userCarouselAdapterComponentBuilder = this;

        private final SdkComponentImpl appComponent;

        private final ProfileComponentImpl profileComponent;

        private final ActivityComponentImpl activityComponent;

        private final UserCarouselBrickFactory carouselBrickFactory;

        /**
         * The row's delegate handed unchanged to each view holder.
         */
        private final unnamed.UserCarouselViewHolderDelegate personalRoot;

        private final android.view.ViewGroup container;

        private UserCarouselViewHolderFactoryImpl(SdkComponentImpl sdkComponentImpl, ProfileComponentImpl profileComponent, ActivityComponentImpl activityComponent, UserCarouselBrickFactory carouselBrickFactory, android.view.ViewGroup viewGroup, unnamed.UserCarouselViewHolderDelegate carouselDelegate) {
            this.appComponent = sdkComponentImpl;
            this.profileComponent = profileComponent;
            this.activityComponent = activityComponent;
            this.carouselBrickFactory = carouselBrickFactory;
            this.personalRoot = carouselDelegate;
            this.container = viewGroup;
        }

        /**
         * The listener is the carousel's delegate and the configuration (.11's display holder) sets the row up;
         * the statuses are shown, and the row's scopes are the SDK's.
         */
        @Override
        public com.yandex.messaging.ui.usercarousel.adapter.UserCarouselViewHolder createViewHolder() {
            return new com.yandex.messaging.ui.usercarousel.adapter.UserCarouselViewHolder(
                    (com.yandex.messaging.ui.usercarousel.GetCarouselItemDisplayDataUseCase) UserCarouselBrickFactory.getCarouselItemDataUseCase(this.carouselBrickFactory).get(),
                    new com.yandex.messaging.user.GetUserOnlineStatusUseCase(),
                    UserCarouselBrickFactory.getReporter(this.carouselBrickFactory),
                    UserCarouselBrickFactory.getHost(this.carouselBrickFactory),
                    UserCarouselBrickFactory.getListener(this.carouselBrickFactory),
                    this.personalRoot,
                    UserCarouselBrickFactory.getDisplayHolder(this.carouselBrickFactory),
                    this.container,
                    new com.yandex.messaging.domain.statuses.GetDisplayUserStatusUseCase(),
                    () -> new unnamed.StatusesFeature(true),
                    (unnamed.CoroutineScopes) SdkComponentImpl.applicationScope(this.appComponent).get()
            );
        }
    }

    /**
     * Graph for the about screen. A toolbar built from a style and a back button wraps the about
     * UI, which the brick hosts together with resources and a view provider.
     */
    private static final class AboutComponentImpl implements com.yandex.messaging.ui.about.AboutComponent {
        private final AboutComponentImpl aboutComponentBuilder = this;

        private final SdkComponentImpl appComponent;

        private final ProfileComponentImpl profileComponent;

        private final ActivityComponentImpl activityComponent;

        private Provider<com.yandex.messaging.ui.toolbar.ToolbarStyle> toolbarStyle;

        private Provider<com.yandex.messaging.ui.toolbar.BaseBackButtonBrick> backButton;

        private Provider<com.yandex.messaging.ui.toolbar.ToolbarPresenter> toolbarPresenter;

        private Provider<unnamed.AboutAppPresenter> aboutAppPresenter;

        private Provider<com.yandex.messaging.ui.about.AboutAppUi> aboutAppUi;

        private Provider<com.yandex.messaging.ui.about.AboutAppBrick> aboutAppBrick;

        private AboutComponentImpl(SdkComponentImpl sdkComponentImpl, ProfileComponentImpl profileComponent, ActivityComponentImpl activityComponent) {
            this.appComponent = sdkComponentImpl;
            this.profileComponent = profileComponent;
            this.activityComponent = activityComponent;
            initialize();
        }

        /**
         * Assignment order follows the dependency order: style and back button, then toolbar, then
         * presenter, then UI, then brick. Each factory captures fields assigned before it.
         */
        private void initialize() {
            this.toolbarStyle = DoubleCheck.provider(unnamed.ToolbarStyleFactory.create());
            this.backButton = DoubleCheck.provider(unnamed.BackButtonFactory.create(ActivityComponentImpl.getActivityProvider(this.activityComponent), ActivityComponentImpl.getResourcesProvider(this.activityComponent)));
            this.toolbarPresenter = DoubleCheck.provider(unnamed.ToolbarPresenterFactory.create(ActivityComponentImpl.getActivityProvider(this.activityComponent), this.toolbarStyle, this.backButton));
            // Unlike its neighbours, the presenter is stored without DoubleCheck. It is built from the
            // activity and the settings provider.
            this.aboutAppPresenter = unnamed.AboutAppPresenterFactory.create(ActivityComponentImpl.getActivityProvider(this.activityComponent), ActivityComponentImpl.getSettingsProvider(this.activityComponent));
            this.aboutAppUi = DoubleCheck.provider(unnamed.AboutAppUiFactory.create(ActivityComponentImpl.getActivityProvider(this.activityComponent), this.toolbarPresenter, this.aboutAppPresenter));
            this.aboutAppBrick = DoubleCheck.provider(unnamed.AboutAppBrickFactory.create(ActivityComponentImpl.getActivityProvider(this.activityComponent), this.aboutAppUi, ActivityComponentImpl.getResourcesProvider(this.activityComponent), ActivityComponentImpl.getViewProvider(this.activityComponent)));
        }

        @Override
        public com.yandex.messaging.ui.about.AboutAppBrick getBrick() {
            return this.aboutAppBrick.get();
        }
    }

    /**
     * Graph for the debug panel. It repeats the toolbar chain of the about screen in its own
     * fields, so the two screens do not share toolbar objects.
     */
    private static final class DebugCallbacks implements com.yandex.messaging.ui.debug.DebugComponent {
        private final DebugCallbacks debugPanelComponentBuilder = this;

        private final SdkComponentImpl appComponent;

        private final ProfileComponentImpl profileComponent;

        private final ActivityComponentImpl activityComponent;

        private Provider<com.yandex.messaging.ui.toolbar.ToolbarStyle> toolbarStyle;

        private Provider<com.yandex.messaging.ui.toolbar.BaseBackButtonBrick> backButton;

        private Provider<com.yandex.messaging.ui.toolbar.ToolbarPresenter> toolbarPresenter;

        private Provider<com.yandex.messaging.ui.debug.DebugPanelUi> debugPanelUi;

        private Provider<unnamed.DebugPanelBrick> debugPanelBrick;

        private DebugCallbacks(SdkComponentImpl sdkComponentImpl, ProfileComponentImpl profileComponent, ActivityComponentImpl activityComponent) {
            this.appComponent = sdkComponentImpl;
            this.profileComponent = profileComponent;
            this.activityComponent = activityComponent;
            initialize();
        }

        /**
         * The style and back button must be assigned before the toolbar presenter, which must
         * exist before the panel UI; the brick is built last from that UI.
         */
        private void initialize() {
            this.toolbarStyle = DoubleCheck.provider(unnamed.ToolbarStyleFactory.create());
            this.backButton = DoubleCheck.provider(unnamed.BackButtonFactory.create(ActivityComponentImpl.getActivityProvider(this.activityComponent), ActivityComponentImpl.getResourcesProvider(this.activityComponent)));
            this.toolbarPresenter = DoubleCheck.provider(unnamed.ToolbarPresenterFactory.create(ActivityComponentImpl.getActivityProvider(this.activityComponent), this.toolbarStyle, this.backButton));
            this.debugPanelUi = DoubleCheck.provider(unnamed.DebugPanelUiFactory.create(ActivityComponentImpl.getActivityProvider(this.activityComponent), this.toolbarPresenter));
            this.debugPanelBrick = DoubleCheck.provider(unnamed.DebugPanelBrickFactory.create(this.debugPanelUi, ActivityComponentImpl.getActivityProvider(this.activityComponent)));
        }

        @Override
        public unnamed.DebugPanelBrick getBrick() {
            return this.debugPanelBrick.get();
        }
    }

    /**
     * Child builder of a UserCarouselBrickFactory, captured as brickFactory; builds a row factory for a container
     * and a row delegate, both required.
     */
    private static final class UserCarouselAdapterComponentBuilder implements com.yandex.messaging.ui.usercarousel.adapter.UserCarouselViewHolderFactory.Builder {
        private android.view.ViewGroup container;

        private unnamed.UserCarouselViewHolderDelegate delegate;

        private final SdkComponentImpl component;

        private final ProfileComponentImpl dependencies;

        private final ActivityComponentImpl activity;

        private final UserCarouselBrickFactory brickFactory;

        private UserCarouselAdapterComponentBuilder(SdkComponentImpl component, ProfileComponentImpl dependencies, ActivityComponentImpl activity, UserCarouselBrickFactory brickFactory) {
            this.component = component;
            this.dependencies = dependencies;
            this.activity = activity;
            this.brickFactory = brickFactory;
        }

        @Override
        public com.yandex.messaging.ui.usercarousel.adapter.UserCarouselViewHolderFactory build() {
            Preconditions.checkBuilderRequirement(this.container, android.view.ViewGroup.class);
            Preconditions.checkBuilderRequirement(this.delegate, unnamed.UserCarouselViewHolderDelegate.class);
            return new UserCarouselViewHolderFactoryImpl(this.component, this.dependencies, this.activity, this.brickFactory, this.container, this.delegate);
        }

        @Override
        public UserCarouselAdapterComponentBuilder setContainer(android.view.ViewGroup container) {
            this.container = Preconditions.checkNotNull(container);
            return this;
        }

        @Override
        public UserCarouselAdapterComponentBuilder setDelegate(unnamed.UserCarouselViewHolderDelegate delegate) {
            this.delegate = Preconditions.checkNotNull(delegate);
            return this;
        }
    }

    /**
     * Builds the UserCarouselBrickFactory; container, configuration (.22's dependency), listener (.22's host
     * dependency) and host are required.
     */
    private static final class UserCarouselComponentBuilder implements unnamed.UserCarouselComponent.Builder {
        private android.view.ViewGroup container;

        private unnamed.UserCarouselConfiguration carouselDependency;

        private unnamed.UserCarouselListener carouselHostDependency;

        private com.yandex.messaging.ui.usercarousel.UserCarouselHost host;

        private final SdkComponentImpl component;

        private final ProfileComponentImpl dependencies;

        private final ActivityComponentImpl activity;

        private UserCarouselComponentBuilder(SdkComponentImpl component, ProfileComponentImpl dependencies, ActivityComponentImpl activity) {
            this.component = component;
            this.dependencies = dependencies;
            this.activity = activity;
        }

        @Override
        public unnamed.UserCarouselComponent build() {
            Preconditions.checkBuilderRequirement(this.container, android.view.ViewGroup.class);
            Preconditions.checkBuilderRequirement(this.carouselDependency, unnamed.UserCarouselConfiguration.class);
            Preconditions.checkBuilderRequirement(this.carouselHostDependency, unnamed.UserCarouselListener.class);
            Preconditions.checkBuilderRequirement(this.host, com.yandex.messaging.ui.usercarousel.UserCarouselHost.class);
            return new UserCarouselBrickFactory(this.component, this.dependencies, this.activity, this.container, this.carouselDependency, this.carouselHostDependency, this.host);
        }

        @Override
        public UserCarouselComponentBuilder configuration(unnamed.UserCarouselConfiguration carouselDependency) {
            this.carouselDependency = Preconditions.checkNotNull(carouselDependency);
            return this;
        }

        @Override
        public UserCarouselComponentBuilder container(android.view.ViewGroup container) {
            this.container = Preconditions.checkNotNull(container);
            return this;
        }

        @Override
        public UserCarouselComponentBuilder listener(unnamed.UserCarouselListener carouselHostDependency) {
            this.carouselHostDependency = Preconditions.checkNotNull(carouselHostDependency);
            return this;
        }

        @Override
        public UserCarouselComponentBuilder host(com.yandex.messaging.ui.usercarousel.UserCarouselHost host) {
            this.host = Preconditions.checkNotNull(host);
            return this;
        }
    }

    /**
     * Builds a user list scope under the activity scope; the listener (.22's arguments) and configuration are
     * required, the PermissionManager is optional.
     */
    private static final class UserListComponentBuilder implements unnamed.UserListComponent.Builder {
        private unnamed.UserListListener args;

        private PermissionManager permissionManager;

        private com.yandex.messaging.ui.userlist.UserListConfiguration configuration;

        private final SdkComponentImpl component;

        private final ProfileComponentImpl dependencies;

        private final ActivityComponentImpl activity;

        private UserListComponentBuilder(SdkComponentImpl component, ProfileComponentImpl dependencies, ActivityComponentImpl activity) {
            this.component = component;
            this.dependencies = dependencies;
            this.activity = activity;
        }

        @Override
        public unnamed.UserListComponent build() {
            Preconditions.checkBuilderRequirement(this.args, unnamed.UserListListener.class);
            // permissionManager has no check, matching its unchecked setter, so a user list can be
            // built without one and then receives null.
            Preconditions.checkBuilderRequirement(this.configuration, com.yandex.messaging.ui.userlist.UserListConfiguration.class);
            return new UserListBrickFactory(this.component, this.dependencies, this.activity, this.args, this.permissionManager, this.configuration);
        }

        @Override
        public UserListComponentBuilder permissionManager(PermissionManager permissionManager) {
            this.permissionManager = permissionManager;
            return this;
        }

        @Override
        public UserListComponentBuilder configuration(com.yandex.messaging.ui.userlist.UserListConfiguration configuration) {
            this.configuration = Preconditions.checkNotNull(configuration);
            return this;
        }

        @Override
        public UserListComponentBuilder listener(unnamed.UserListListener args) {
            this.args = Preconditions.checkNotNull(args);
            return this;
        }
    }

    /**
     * Builds an AuthFullscreenFactory under the activity scope from one required AuthFullscreenArguments value.
     */
    private static final class AuthFullscreenComponentBuilder implements com.yandex.messaging.ui.auth.fullscreen.FullscreenAuthComponent.Builder {
        private unnamed.AuthFullscreenArguments args;

        private final SdkComponentImpl component;

        private final ProfileComponentImpl dependencies;

        private final ActivityComponentImpl activity;

        private AuthFullscreenComponentBuilder(SdkComponentImpl component, ProfileComponentImpl dependencies, ActivityComponentImpl activity) {
            this.component = component;
            this.dependencies = dependencies;
            this.activity = activity;
        }

        @Override
        public AuthFullscreenComponentBuilder arguments(unnamed.AuthFullscreenArguments args) {
            this.args = Preconditions.checkNotNull(args);
            return this;
        }

        @Override
        public com.yandex.messaging.ui.auth.fullscreen.FullscreenAuthComponent build() {
            Preconditions.checkBuilderRequirement(this.args, unnamed.AuthFullscreenArguments.class);
            return new AuthFullscreenFactory(this.component, this.dependencies, this.activity, this.args);
        }
    }

    /**
     * No per-use inputs: build combines the three captured scopes into a new debug panel scope each time.
     */
    private static final class DebugComponentBuilder implements com.yandex.messaging.ui.debug.DebugComponent.Builder {
        private final SdkComponentImpl component;

        private final ProfileComponentImpl dependencies;

        private final ActivityComponentImpl activity;

        private DebugComponentBuilder(SdkComponentImpl component, ProfileComponentImpl dependencies, ActivityComponentImpl activity) {
            this.component = component;
            this.dependencies = dependencies;
            this.activity = activity;
        }

        @Override
        public com.yandex.messaging.ui.debug.DebugComponent build() {
            return new DebugCallbacks(this.component, this.dependencies, this.activity);
        }
    }

    /**
     * Same shape as DebugComponentBuilder: three captured scopes and no setters, so build only
     * constructs a new AboutComponentImpl.
     */
    private static final class AboutComponentBuilder implements com.yandex.messaging.ui.about.AboutComponent.Builder {
        private final SdkComponentImpl component;

        private final ProfileComponentImpl dependencies;

        private final ActivityComponentImpl activity;

        private AboutComponentBuilder(SdkComponentImpl component, ProfileComponentImpl dependencies, ActivityComponentImpl activity) {
            this.component = component;
            this.dependencies = dependencies;
            this.activity = activity;
        }

        @Override
        public com.yandex.messaging.ui.about.AboutComponent build() {
            return new AboutComponentImpl(this.component, this.dependencies, this.activity);
        }
    }

    // scope: thread list

    // scope: view holders

    // scope: calls
    /**
     * Call-confirmation scope tied to one MessengerActivityBase (MessagingSdk.2's CallConfirmComponent; .22's
     * CallConfirmActivityComponentBuilder makes it). It caches the activity holder, hands out a builder for per-call
     * bricks, and supplies the intent sender, call notifier and link handler from the SDK and profile scopes. Calls are
     * off in this host: nothing in the build asks for this scope's builder.
     */
    private static final class CallConfirmComponent implements CallConfirmDependencies {
        private Provider<MessengerActivityBase> messengerActivityProvider;
        private Provider<Activity> activityProvider;
        private final CallConfirmComponent self = this;
        private final SdkComponentImpl appComponent;
        private final ProfileComponentImpl serviceComponent;
        /**
         * Callback supplied by the caller (MessagingSdk.2's Delegate). CallConfirmBrickComponent passes it into every
         * CallConfirmBrick it builds.
         */
        private final CallConfirmBrick.Callback callConfirmArgs;

        private CallConfirmComponent(SdkComponentImpl appComponent, ProfileComponentImpl serviceComponent,
                MessengerActivityBase base, View view, CallConfirmBrick.Callback callConfirmArgs) {
            this.appComponent = appComponent;
            this.serviceComponent = serviceComponent;
            this.callConfirmArgs = callConfirmArgs;
            initialize(base, view, callConfirmArgs);
        }

        static CallConfirmBrick.Callback getCallConfirmArgs(CallConfirmComponent component) {
            return component.callConfirmArgs;
        }

        static Provider getActivityProvider(CallConfirmComponent component) {
            return component.activityProvider;
        }

        /**
         * messengerActivityProvider is assigned inside the argument as a fixed provider over the activity. The
         * activity holder built from it is cached, so every brick from this component gets one Activity object.
         */
        private void initialize(MessengerActivityBase base, View view, CallConfirmBrick.Callback delegate) {
            activityProvider = DoubleCheck.provider(ActivityHolderFactory.create(messengerActivityProvider = InstanceFactory.create(base)));
        }

        @Override
        public MessagingIntentSender getIntentSender() {
            return (MessagingIntentSender) SdkComponentImpl.getIntentSenderProvider(appComponent).get();
        }

        /**
         * A new notifier per call. The profile's call notifications are wrapped in a Lazy so they are created only
         * when the notifier first uses them. The notifier runs on the SDK's Looper.
         */
        @Override
        public CallNotifier createCallNotifier() {
            return new CallNotifier(DoubleCheck.lazy(ProfileComponentImpl.getCallNotificationsProvider(serviceComponent)),
                    (Looper) SdkComponentImpl.getLooperProvider(appComponent).get());
        }

        @Override
        public unnamed.CallConfirmBrickComponent.Builder getCallConfirmBrickFactory() {
            return new CallConfirmComponentBuilder(appComponent, serviceComponent, self);
        }

        @Override
        public com.yandex.messaging.links.LinkHandler getLinkHandler() {
            return ProfileComponentImpl.getLinkHandler(serviceComponent);
        }
    }

    /**
     * Brick graph for one confirmation request (MessagingSdk.2's CallConfirmBrickComponent; the first commit's
     * CallConfirmBrickComponent, whose brick its getBrick gives). It binds a ChatRequest and CallParams to the activity
     * and callback of its CallConfirmComponent and to the profile and SDK services the prompt needs.
     */
    private static final class CallConfirmBrickComponent implements unnamed.CallConfirmBrickComponent {
        private final CallConfirmBrickComponent self = this;
        private final SdkComponentImpl appComponent;
        private final ProfileComponentImpl serviceComponent;
        private final CallConfirmComponent callConfirmComponent;
        private final ChatRequest chatRequest;
        private final CallParams callParams;

        private CallConfirmBrickComponent(SdkComponentImpl appComponent, ProfileComponentImpl serviceComponent,
                CallConfirmComponent callConfirmComponent, ChatRequest chatRequest, CallParams callParams) {
            this.appComponent = appComponent;
            this.serviceComponent = serviceComponent;
            this.callConfirmComponent = callConfirmComponent;
            this.chatRequest = chatRequest;
            this.callParams = callParams;
        }

        private CallConfirmFlow createCallSession() {
            return new CallConfirmFlow((CallSessionManager) SdkComponentImpl.getCallSessionManagerProvider(appComponent).get(),
                    (MessengerEnvironment) ProfileComponentImpl.getEnvironmentProvider(serviceComponent).get(),
                    TimelineTextFactory.provide(SdkComponentImpl.getCoreModule(appComponent)));
        }

        /**
         * Every call makes a new brick with a new CallConfirmInteractor and a new flow; the activity, callback,
         * authorization observable, chat info use case and call session manager come from the shared parents.
         */
        @Override
        public CallConfirmBrick getBrick() {
            return new CallConfirmBrick(new CallConfirmInteractor(),
                    (Activity) CallConfirmComponent.getActivityProvider(callConfirmComponent).get(), chatRequest, callParams,
                    CallConfirmComponent.getCallConfirmArgs(callConfirmComponent),
                    (AuthorizationObservable) ProfileComponentImpl.authorizationObservableProvider(serviceComponent).get(),
                    (GetChatInfoWithErrorUseCase) ProfileComponentImpl.getChatInfoWithErrorUseCase(serviceComponent).get(),
                    (CallSessionManager) SdkComponentImpl.getCallSessionManagerProvider(appComponent).get(),
                    createCallSession(), TimelineTextFactory.provide(SdkComponentImpl.getCoreModule(appComponent)));
        }
    }

    /**
     * .22's CallConfirmComponentBuilder (MessagingSdk.2's CallConfirmBrickComponentBuilderImpl): builds one
     * CallConfirmBrickComponent for a ChatRequest and CallParams pair, both required, under one CallConfirmComponent.
     */
    private static final class CallConfirmComponentBuilder implements unnamed.CallConfirmBrickComponent.Builder {
        private ChatRequest request;

        private CallParams params;

        private final SdkComponentImpl component;

        private final ProfileComponentImpl dependencies;

        private final CallConfirmComponent callConfirmComponent;

        private CallConfirmComponentBuilder(SdkComponentImpl component, ProfileComponentImpl dependencies, CallConfirmComponent callConfirmComponent) {
            this.component = component;
            this.dependencies = dependencies;
            this.callConfirmComponent = callConfirmComponent;
        }

        @Override
        public unnamed.CallConfirmBrickComponent build() {
            Preconditions.checkBuilderRequirement(this.request, ChatRequest.class);
            Preconditions.checkBuilderRequirement(this.params, CallParams.class);
            return new CallConfirmBrickComponent(this.component, this.dependencies, this.callConfirmComponent, this.request, this.params);
        }

        @Override
        public CallConfirmComponentBuilder withChatRequest(ChatRequest request) {
            this.request = Preconditions.checkNotNull(request);
            return this;
        }

        @Override
        public CallConfirmComponentBuilder withCallParams(CallParams params) {
            this.params = Preconditions.checkNotNull(params);
            return this;
        }
    }

    /**
     * .22's CallConfirmActivityComponentBuilder: builds the CallConfirmComponent from an activity, a View and a
     * CallConfirmBrick.Callback, all three required.
     */
    private static final class CallConfirmActivityComponentBuilder implements CallConfirmDependencies.Builder {
        private MessengerActivityBase activity;

        private View view;

        private CallConfirmBrick.Callback callback;

        private final SdkComponentImpl component;

        private final ProfileComponentImpl dependencies;

        private CallConfirmActivityComponentBuilder(SdkComponentImpl component, ProfileComponentImpl dependencies) {
            this.component = component;
            this.dependencies = dependencies;
        }

        @Override
        public CallConfirmDependencies build() {
            Preconditions.checkBuilderRequirement(this.activity, MessengerActivityBase.class);
            Preconditions.checkBuilderRequirement(this.view, View.class);
            Preconditions.checkBuilderRequirement(this.callback, CallConfirmBrick.Callback.class);
            return new CallConfirmComponent(this.component, this.dependencies, this.activity, this.view, this.callback);
        }

        @Override
        public CallConfirmActivityComponentBuilder activity(MessengerActivityBase activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public CallConfirmActivityComponentBuilder callback(CallConfirmBrick.Callback callback) {
            this.callback = Preconditions.checkNotNull(callback);
            return this;
        }

        @Override
        public CallConfirmActivityComponentBuilder view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }
    }

    /**
     * Activity scope for the call feedback screen (.10's ActivityScopedComponent; MessagingSdk.2's ActivityScopedComponent is
     * the same scope, its constructor and the arguments' and callback's accessors the part .10 lacks). It keeps the
     * Activity and the ChatRequest the feedback concerns, derived from MessengerCallFeedbackArguments, and passes itself to
     * the feedback UI builder. .22's CallFeedbackActivityComponentBuilder makes it.
     */
    private static final class ActivityScopedComponent implements CallFeedbackActivityComponent {
        private final ActivityScopedComponent self = this;
        private Provider<MessengerActivityBase> activityProvider;
        private Provider<Activity> activityProvider2;
        private Provider<MessengerCallFeedbackArguments> feedbackArgumentsProvider;
        private Provider<ChatRequest> chatRequestProvider;

        private final SdkComponentImpl appComponent;
        private final ProfileComponentImpl profileComponent;
        private final CallFeedbackBrick.Callback feedbackBrickBuilder;
        private final MessengerCallFeedbackArguments feedbackArguments;

        private ActivityScopedComponent(SdkComponentImpl appComponent, ProfileComponentImpl profileComponent,
                MessengerCallFeedbackArguments feedbackArguments, MessengerActivityBase base, View view,
                PermissionManager manager, CallFeedbackBrick.Callback feedbackBrickBuilder) {
            this.appComponent = appComponent;
            this.profileComponent = profileComponent;
            this.feedbackBrickBuilder = feedbackBrickBuilder;
            this.feedbackArguments = feedbackArguments;
            initProviders(feedbackArguments, base, view, manager, feedbackBrickBuilder);
        }

        static MessengerCallFeedbackArguments getFeedbackArguments(ActivityScopedComponent component) {
            return component.feedbackArguments;
        }

        static CallFeedbackBrick.Callback getFeedbackBrickBuilder(ActivityScopedComponent component) {
            return component.feedbackBrickBuilder;
        }

        static Provider getActivityProvider2(ActivityScopedComponent component) {
            return component.activityProvider2;
        }

        static Provider getChatRequestProvider(ActivityScopedComponent component) {
            return component.chatRequestProvider;
        }

        private void initProviders(MessengerCallFeedbackArguments arguments, MessengerActivityBase base, View view,
                PermissionManager manager, CallFeedbackBrick.Callback callback) {
            activityProvider2 = DoubleCheck.provider(CallActivityFactory.create(activityProvider = InstanceFactory.create(base)));
            chatRequestProvider = DoubleCheck.provider(FeedbackChatRequestFactory.create(feedbackArgumentsProvider = InstanceFactory.create(arguments)));
        }

        @Override
        public SyncManager syncManager() {
            return (SyncManager) ProfileComponentImpl.getSyncManagerProvider(profileComponent).get();
        }

        @Override
        public LooperBoundLazy looperBoundLazy() {
            return new LooperBoundLazy(DoubleCheck.lazy(ProfileComponentImpl.getLazyTargetProvider(profileComponent)),
                    (Looper) SdkComponentImpl.getLooperProvider(appComponent).get());
        }

        @Override
        public CallFeedbackUiComponent.Builder callFeedbackUiComponentBuilder() {
            return new CallFeedbackComponentBuilder(appComponent, profileComponent, self);
        }
    }

    /**
     * Builds the call feedback UI for one ActivityScopedComponent (.10's CallFeedbackComponent). It holds no providers of
     * its own. Mapped: the feedback sender is the first commit's MessagingApi (the backend that answers the feedback
     * reasons), and the reasons loader, the first commit's FeedbackReasonsLoader, takes the scope's activity as its context
     * where .10 hands it the configuration's analytics.
     */
    private static final class CallFeedbackComponent implements CallFeedbackUiComponent {
        private final CallFeedbackComponent self = this;
        private final SdkComponentImpl appComponent;
        private final ProfileComponentImpl profileComponent;
        private final ActivityScopedComponent activityComponent;

        @Override
        public CallFeedbackBrick callFeedbackBrick() {
            return new CallFeedbackBrick(
                    (Activity) ActivityScopedComponent.getActivityProvider2(activityComponent).get(),
                    ActivityScopedComponent.getFeedbackBrickBuilder(activityComponent),
                    ActivityScopedComponent.getFeedbackArguments(activityComponent),
                    (ChatRequest) ActivityScopedComponent.getChatRequestProvider(activityComponent).get(),
                    chatCallActions(),
                    (UserInfoObservable) ProfileComponentImpl.getUserInfoObservableProvider(profileComponent).get(),
                    reasonsPickerBrick()
            );
        }

        private ChatCallActions chatCallActions() {
            return new ChatCallActions((Actions) ProfileComponentImpl.accessActionsProvider(profileComponent).get(),
                    (ChatRequest) ActivityScopedComponent.getChatRequestProvider(activityComponent).get());
        }

        private MessagingApi feedbackSender() {
            return new MessagingApi();
        }

        private FeedbackReasonsLoader reasonsLoader() {
            return new FeedbackReasonsLoader(
                    (Activity) ActivityScopedComponent.getActivityProvider2(activityComponent).get(),
                    (Looper) SdkComponentImpl.getLooperProvider(appComponent).get(),
                    feedbackSender()
            );
        }

        private FeedbackReasonsPickerBrick reasonsPickerBrick() {
            return new FeedbackReasonsPickerBrick(
                    (Activity) ActivityScopedComponent.getActivityProvider2(activityComponent).get(),
                    reasonsLoader(),
                    ActivityScopedComponent.getFeedbackArguments(activityComponent)
            );
        }

        private CallFeedbackComponent(SdkComponentImpl appComponent, ProfileComponentImpl profileComponent,
                ActivityScopedComponent activityComponent) {
            this.appComponent = appComponent;
            this.profileComponent = profileComponent;
            this.activityComponent = activityComponent;
        }
    }

    /**
     * .22's CallFeedbackComponentBuilder (.10's CallDialogComponentBuilder): each build makes a new CallFeedbackComponent
     * on the activity scope captured at construction.
     */
    private static final class CallFeedbackComponentBuilder implements CallFeedbackUiComponent.Builder {
        private final SdkComponentImpl component;

        private final ProfileComponentImpl dependencies;

        private final ActivityScopedComponent scopedComponent;

        private CallFeedbackComponentBuilder(SdkComponentImpl component, ProfileComponentImpl dependencies, ActivityScopedComponent scopedComponent) {
            this.component = component;
            this.dependencies = dependencies;
            this.scopedComponent = scopedComponent;
        }

        @Override
        public CallFeedbackUiComponent build() {
            return new CallFeedbackComponent(this.component, this.dependencies, this.scopedComponent);
        }
    }

    /**
     * .22's CallFeedbackActivityComponentBuilder: builds the feedback ActivityScopedComponent; all five inputs are
     * required.
     */
    private static final class CallFeedbackActivityComponentBuilder implements CallFeedbackActivityComponent.Builder {
        private MessengerCallFeedbackArguments arguments;

        private MessengerActivityBase activity;

        private View view;

        private PermissionManager permissionManager;

        private CallFeedbackBrick.Callback brickArgs;

        private final SdkComponentImpl component;

        private final ProfileComponentImpl dependencies;

        private CallFeedbackActivityComponentBuilder(SdkComponentImpl component, ProfileComponentImpl dependencies) {
            this.component = component;
            this.dependencies = dependencies;
        }

        @Override
        public CallFeedbackActivityComponent build() {
            Preconditions.checkBuilderRequirement(this.arguments, MessengerCallFeedbackArguments.class);
            Preconditions.checkBuilderRequirement(this.activity, MessengerActivityBase.class);
            Preconditions.checkBuilderRequirement(this.view, View.class);
            Preconditions.checkBuilderRequirement(this.permissionManager, PermissionManager.class);
            Preconditions.checkBuilderRequirement(this.brickArgs, CallFeedbackBrick.Callback.class);
            return new ActivityScopedComponent(this.component, this.dependencies, this.arguments, this.activity, this.view, this.permissionManager, this.brickArgs);
        }

        @Override
        public CallFeedbackActivityComponentBuilder activity(MessengerActivityBase activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public CallFeedbackActivityComponentBuilder arguments(MessengerCallFeedbackArguments arguments) {
            this.arguments = Preconditions.checkNotNull(arguments);
            return this;
        }

        @Override
        public CallFeedbackActivityComponentBuilder brickArgs(CallFeedbackBrick.Callback brickArgs) {
            this.brickArgs = Preconditions.checkNotNull(brickArgs);
            return this;
        }

        @Override
        public CallFeedbackActivityComponentBuilder permissionManager(PermissionManager permissionManager) {
            this.permissionManager = Preconditions.checkNotNull(permissionManager);
            return this;
        }

        @Override
        public CallFeedbackActivityComponentBuilder view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }
    }

    /**
     * Activity scope for a call screen (.10's CallScopedComponent; .22's CallActivityComponentBuilder makes it). It turns
     * the launch Bundle into the chat request, call parameters and call action, and exposes the calls facade and profile
     * session from the parent scopes to the call UI builder.
     */
    private static final class CallScopedComponent implements CallActivityComponent {
        private final CallScopedComponent self = this;
        private Provider<MessengerActivityBase> activityBase;
        private Provider<Activity> activity;
        private Provider<PermissionManager> permissionManager;
        private Provider<ChatRequest> chatRequest;
        private Provider<Bundle> bundle;
        private Provider<CallUiParams> callUiParamsProvider;
        private final SdkComponentImpl appComponent;
        private final ProfileComponentImpl profileComponent;
        private Provider<CallParams> callParams;
        private Provider<CallAction> callAction;

        private CallScopedComponent(SdkComponentImpl appComponent, ProfileComponentImpl profileComponent, Bundle bundle,
                MessengerActivityBase base, View view, PermissionManager manager, CallUiParams callUiParams) {
            this.appComponent = appComponent;
            this.profileComponent = profileComponent;
            initProviders(bundle, base, view, manager, callUiParams);
        }

        static Provider getCallUiParamsProvider(CallScopedComponent component) {
            return component.callUiParamsProvider;
        }

        static Provider getCallAction(CallScopedComponent component) {
            return component.callAction;
        }

        static Provider getChatRequest(CallScopedComponent component) {
            return component.chatRequest;
        }

        static Provider getCallParams(CallScopedComponent component) {
            return component.callParams;
        }

        static Provider getPermissionManager(CallScopedComponent component) {
            return component.permissionManager;
        }

        static Provider getActivity(CallScopedComponent component) {
            return component.activity;
        }

        private void initProviders(Bundle bundle, MessengerActivityBase base, View view, PermissionManager manager,
                CallUiParams callUiParams) {
            activity = DoubleCheck.provider(CallActivityFactory.create(activityBase = InstanceFactory.create(base)));
            permissionManager = InstanceFactory.create(manager);
            chatRequest = CallChatRequestFactory.create(this.bundle = InstanceFactory.createNullable(bundle));
            callUiParamsProvider = InstanceFactory.create(callUiParams);
            callParams = CallParamsFactory.create(this.bundle);
            callAction = CallActionFactory.create(this.bundle);
        }

        @Override
        public SyncManager syncManager() {
            return (SyncManager) ProfileComponentImpl.getSyncManagerProvider(profileComponent).get();
        }

        @Override
        public LooperBoundLazy looperBoundLazy() {
            return new LooperBoundLazy(DoubleCheck.lazy(ProfileComponentImpl.getLazyTargetProvider(profileComponent)),
                    (Looper) SdkComponentImpl.getLooperProvider(appComponent).get());
        }

        @Override
        public ProfileSession profileSession() {
            return profileComponent.profileSession();
        }

        @Override
        public CallUiComponent.Builder callUiComponentBuilder() {
            return new CallComponentBuilder(appComponent, profileComponent, self);
        }

        @Override
        public CallsFacade callsFacade() {
            return (CallsFacade) SdkComponentImpl.getCallsFacadeProvider(appComponent).get();
        }
    }

    /**
     * Builds the call screen's brick tree once, in the constructor, and hands out the top CallBrick (.10's
     * CallBrickComponent).
     */
    private static final class CallBrickComponent implements CallUiComponent {
        private Provider<CallRemoteUserBrick> remoteUserBrickProvider;
        private Provider<CallInfoBrick> callInfoBrickProvider;
        private Provider<ChatCallActions> chatCallActionsProvider;
        private Provider<CallBrick> callBrickProvider;

        private final CallBrickComponent self = this;
        private final SdkComponentImpl appComponent;
        private final ProfileComponentImpl profileComponent;
        private final CallScopedComponent callComponent;

        private void initBricks() {
            remoteUserBrickProvider = DoubleCheck.provider(
                    CallRemoteUserBrickFactory.create(
                            CallBrickDependencyFactory.create(),
                            CallScopedComponent.getActivity(callComponent),
                            CallScopedComponent.getChatRequest(callComponent),
                            ProfileComponentImpl.getUserInfoObservableProvider(profileComponent),
                            ProfileComponentImpl.getCallStateProvider(profileComponent),
                            CallScopedComponent.getCallParams(callComponent),
                            ProfileComponentImpl.getAvatarLoaderProvider(profileComponent)
                    )
            );
            callInfoBrickProvider = DoubleCheck.provider(
                    CallInfoBrickFactory.create(
                            CallScopedComponent.getActivity(callComponent),
                            CallBrickDependencyFactory.create(),
                            CallScopedComponent.getChatRequest(callComponent),
                            ProfileComponentImpl.getUserInfoObservableProvider(profileComponent),
                            ProfileComponentImpl.getCallStateProvider(profileComponent)
                    )
            );
            chatCallActionsProvider = ChatCallActionsFactory.create(
                    ProfileComponentImpl.accessActionsProvider(profileComponent),
                    CallScopedComponent.getChatRequest(callComponent)
            );
            callBrickProvider = DoubleCheck.provider(
                    CallBrickFactory.create(
                            CallScopedComponent.getActivity(callComponent),
                            CallBrickDependencyFactory.create(),
                            CallScopedComponent.getPermissionManager(callComponent),
                            SdkComponentImpl.getChatSyncProvider(appComponent),
                            CallScopedComponent.getChatRequest(callComponent),
                            ProfileComponentImpl.getCallStateProvider(profileComponent),
                            CallScopedComponent.getCallUiParamsProvider(callComponent),
                            remoteUserBrickProvider,
                            callInfoBrickProvider,
                            chatCallActionsProvider,
                            CallScopedComponent.getCallParams(callComponent),
                            CallScopedComponent.getCallAction(callComponent),
                            ProfileComponentImpl.getCallBrickDependencyProvider(profileComponent)
                    )
            );
        }

        @Override
        public CallBrick callBrick() {
            return callBrickProvider.get();
        }

        private CallBrickComponent(SdkComponentImpl appComponent, ProfileComponentImpl profileComponent,
                CallScopedComponent callComponent) {
            this.appComponent = appComponent;
            this.profileComponent = profileComponent;
            this.callComponent = callComponent;
            initBricks();
        }
    }

    /**
     * .22's CallComponentBuilder (.10's CallStateComponentBuilder): each build makes a new CallBrickComponent on the call
     * scope captured at construction.
     */
    private static final class CallComponentBuilder implements CallUiComponent.Builder {
        private final SdkComponentImpl component;

        private final ProfileComponentImpl dependencies;

        private final CallScopedComponent scopedComponent;

        private CallComponentBuilder(SdkComponentImpl component, ProfileComponentImpl dependencies, CallScopedComponent scopedComponent) {
            this.component = component;
            this.dependencies = dependencies;
            this.scopedComponent = scopedComponent;
        }

        @Override
        public CallUiComponent build() {
            return new CallBrickComponent(this.component, this.dependencies, this.scopedComponent);
        }
    }

    /**
     * .22's CallActivityComponentBuilder: builds the CallScopedComponent from four required inputs and an optional saved
     * Bundle (its CallStateArguments are .10's CallUiParams).
     */
    private static final class CallActivityComponentBuilder implements CallActivityComponent.Builder {
        private Bundle savedState;

        private MessengerActivityBase activity;

        private View view;

        private PermissionManager permissionManager;

        private CallUiParams stateArgs;

        private final SdkComponentImpl component;

        private final ProfileComponentImpl dependencies;

        private CallActivityComponentBuilder(SdkComponentImpl component, ProfileComponentImpl dependencies) {
            this.component = component;
            this.dependencies = dependencies;
        }

        @Override
        public CallActivityComponent build() {
            Preconditions.checkBuilderRequirement(this.activity, MessengerActivityBase.class);
            Preconditions.checkBuilderRequirement(this.view, View.class);
            Preconditions.checkBuilderRequirement(this.permissionManager, PermissionManager.class);
            Preconditions.checkBuilderRequirement(this.stateArgs, CallUiParams.class);
            return new CallScopedComponent(this.component, this.dependencies, this.savedState, this.activity, this.view, this.permissionManager, this.stateArgs);
        }

        @Override
        public CallActivityComponentBuilder activity(MessengerActivityBase activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public CallActivityComponentBuilder savedState(Bundle savedState) {
            this.savedState = savedState;
            return this;
        }

        @Override
        public CallActivityComponentBuilder stateArgs(CallUiParams stateArgs) {
            this.stateArgs = Preconditions.checkNotNull(stateArgs);
            return this;
        }

        @Override
        public CallActivityComponentBuilder permissionManager(PermissionManager permissionManager) {
            this.permissionManager = Preconditions.checkNotNull(permissionManager);
            return this;
        }

        @Override
        public CallActivityComponentBuilder view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }
    }

    // scope: activity
    /**
     * Activity scope of the SDK's MessengerActivity (.10's ActivityComponent; .14, .16, .17 and MessagingSdk.9 call it
     * ActivityComponentImpl). initProviders builds the activity's navigation, routing, link handling, action
     * performing, bootstrap and services once, and the screens' builders take this scope as their parent. It is made
     * by ActivityComponentImplBuilder (MessagingSdk.10's ActivityComponentBuilder), the profile's activityFactory.
     * Parent providers that no field holds give null, as elsewhere in this graph.
     */
    private static final class ActivityComponentImpl implements ActivityComponent {

        private Provider<unnamed.ActivityContextHelper> contextHelperProvider;
        private Provider<unnamed.ActivityTaskRunner> taskRunnerProvider;
        private Provider<unnamed.SyncLifecycleBinder> syncLifecycleBinderProvider;
        private Provider<unnamed.ActivityServices> activityServicesProvider;
        private Provider<Activity> activityProvider2;
        private Provider<com.yandex.messaging.activity.MessengerActivityBase> activityBaseProvider;
        private Provider<unnamed.ActivityHost> activityHostProvider;
        /**
         * Always holds the DelegateFactory created in initProviders, which setDelegate later
         * points at the cached RouterFactory provider. The action performer, bootstrap and
         * navigation handle all receive this same delegating object.
         */
        private Provider<unnamed.Router> routerProvider;
        private Provider<unnamed.ScopedAnalytics> scopedAnalyticsProvider;
        private Provider<unnamed.MessengerNavigator> navigatorProvider;
        private Provider<unnamed.LinkOpener> linkOpenerProvider;
        private Provider<com.yandex.messaging.action.MessagingActionPerformerImpl> actionPerformerImplProvider;
        private Provider<com.yandex.messaging.action.MessagingActionPerformer> actionPerformerProvider;
        private Provider<com.yandex.messaging.links.ActionLinkHandler> linksProvider;
        private Provider<unnamed.ActivityScreenController> screenControllerProvider;
        private Provider<com.yandex.messaging.telemost.TelemostController.Starter> telemostProvider;
        private Provider<unnamed.ActivityHostState> hostStateProvider;
        /**
         * Wraps this component itself, so ActivityComponentHolderFactory receives the component as
         * an ordinary dependency.
         */
        private Provider<ActivityComponent> activityComponentProvider;
        private Provider<unnamed.ActivityComponentHolder> componentHolderProvider;
        /**
         * The settings sheet's and panel's builders (SettingsComponentBuilderAdapter and its second form) are
         * declared by no piece: these stay null until the settings scope stands.
         */
        private Provider<Object> settingsSheetBuilderProvider;
        private Provider<Object> settingsPanelBuilderProvider;
        private Provider<unnamed.NavigationHandle> navigationHandleProvider;
        private Provider<com.yandex.messaging.activity.MessengerActivity> activityProvider;
        private Provider<com.yandex.messaging.links.LinkResolver> linkResolverProvider;
        private Provider<unnamed.ActivityStateController> stateControllerProvider;
        private Provider<com.yandex.messaging.activity.ActivityComponentBootstrap> bootstrapProvider;
        private Provider<android.content.res.Resources> resourcesProvider;
        /**
         * Built by CompatActivityFactory from activityBaseProvider and passed to
         * SyncLifecycleBinderFactory.
         */
        private Provider<androidx.appcompat.app.AppCompatActivity> appCompatDelegate;
        private Provider<com.yandex.messaging.views.MessengerLogoProvider> logoProvider;
        private Provider<unnamed.ActivityActionsImpl> activityActionsImplProvider;
        private Provider<unnamed.ActivityActions> activityActionsProvider;
        private Provider<com.yandex.messaging.internal.avatar.GroupAvatarProvider> avatarProvider;
        /** The builder gives no activity arguments (it hands the logout launcher in their place): none here. */
        private Provider<Object> argumentsProvider;

        private final ActivityComponentImpl self = this;
        private final SdkComponentImpl appComponent;
        private final ProfileComponentImpl profileComponent;

        /**
         * The scopes are assigned before initProviders because it passes appComponent and
         * profileComponent into static accessors that dereference them. The logout launcher that
         * MessagingSdk.10's builder passes fourth is read by no piece.
         */
        private ActivityComponentImpl(SdkComponentImpl appComponent, ProfileComponentImpl profileComponent,
                com.yandex.messaging.activity.MessengerActivity activity, unnamed.LogoutLauncher logoutLauncher) {
            this.appComponent = appComponent;
            this.profileComponent = profileComponent;
            initProviders(activity);
        }

        private void initProviders(com.yandex.messaging.activity.MessengerActivity activity) {
            // Builds the activity chain inside out: activityProvider wraps the MessengerActivity,
            // MessengerActivityBaseFactory derives the base from it, and ActivityFactory derives
            // the plain Activity. Each is assigned inline so later lines reuse the same provider
            // objects.
            this.activityProvider2 = DoubleCheck.provider(unnamed.ActivityFactory.create(this.activityBaseProvider = DoubleCheck.provider(unnamed.MessengerActivityBaseFactory.create(this.activityProvider = InstanceFactory.create(activity)))));
            // The host is derived from the base rather than the plain Activity. The screen
            // controller, host state, state controller and navigator all depend on it, so this
            // line must stay early.
            this.activityHostProvider = DoubleCheck.provider(unnamed.ActivityHostFactory.create(this.activityBaseProvider));
            this.activityServicesProvider = DoubleCheck.provider(unnamed.ActivityServicesFactory.create(this.activityProvider2, SdkComponentImpl.applicationScope(this.appComponent)));
            // routerProvider starts as an empty DelegateFactory because the action performer
            // needs a router. The router comes from navigatorProvider, and the navigator in turn
            // depends on linkOpenerProvider, which reaches linksProvider and then
            // actionPerformerProvider.
            this.actionPerformerProvider = DoubleCheck.provider(unnamed.ActionPerformerFactory.create(this.actionPerformerImplProvider = com.yandex.messaging.action.MessagingActionPerformerImpl_Factory.create(this.routerProvider = new DelegateFactory<>())));
            // linksProvider isn't cached; it combines the profile's actions handler with the
            // cached action performer.
            this.linksProvider = unnamed.ActionLinkHandlerFactory.create(ProfileComponentImpl.getActionsHandlerProvider(this.profileComponent), this.actionPerformerProvider);
            // linkResolverProvider is assigned inline and left unwrapped, while the LinkOpener
            // built from it is cached. The resolver draws analytics, link settings and the
            // application scope from the SDK.
            this.linkOpenerProvider = DoubleCheck.provider(unnamed.LinkOpenerFactory.create(this.linkResolverProvider = LinkResolverFactory.create(SdkComponentImpl.analytics(this.appComponent), SdkComponentImpl.getLinkSettingsProvider(this.appComponent), this.linksProvider, SdkComponentImpl.applicationScope(this.appComponent))));
            // The screen controller, telemost starter and host state all read activityProvider2 or
            // activityHostProvider, so they must follow the first two lines.
            this.screenControllerProvider = DoubleCheck.provider(unnamed.ActivityScreenControllerFactory.create(this.activityProvider2, this.activityHostProvider));
            this.telemostProvider = DoubleCheck.provider(com.yandex.messaging.telemost.TelemostStarterFactory.create(ProfileComponentImpl.getTelemostControllerProvider(this.profileComponent), this.activityProvider2));
            this.hostStateProvider = DoubleCheck.provider(unnamed.ActivityHostStateFactory.create(this.activityHostProvider));
            // Every provider of this component passed to the navigator must already be assigned
            // above. Its remaining inputs come from the SDK and profile scopes.
            this.navigatorProvider = DoubleCheck.provider(unnamed.MessengerNavigatorFactory.create(this.activityProvider, this.activityHostProvider, SdkComponentImpl.getCallsFacadeProvider(this.appComponent), this.activityServicesProvider, this.linkOpenerProvider, this.screenControllerProvider, ProfileComponentImpl.getTimelineOpenLoggerProvider(this.profileComponent), SdkComponentImpl.getNavigationConfigProvider(this.appComponent), SdkComponentImpl.getNavigationLoggerProvider(this.appComponent), this.telemostProvider, this.hostStateProvider, SdkComponentImpl.getActionsConfigProvider(this.appComponent)));
            // The router is bound late: it is built from the navigator, which needs providers that already use it.
            DelegateFactory.setDelegate(this.routerProvider, DoubleCheck.provider(unnamed.RouterFactory.create(this.navigatorProvider)));
            // activityComponentProvider is assigned inline with this component, so the holder
            // wraps this exact component.
            this.componentHolderProvider = DoubleCheck.provider(unnamed.ActivityComponentHolderFactory.create(this.activityComponentProvider = InstanceFactory.create(this.self)));
            this.stateControllerProvider = DoubleCheck.provider(unnamed.ActivityStateControllerFactory.create(this.activityHostProvider));
            // Receives the same delegating routerProvider object as the action performer, along
            // with profile bootstrap inputs and SDK chat sync.
            this.bootstrapProvider = DoubleCheck.provider(unnamed.ActivityComponentBootstrapFactory.create(this.activityHostProvider, this.routerProvider, ProfileComponentImpl.getBootstrapDependencyProvider(this.profileComponent), ProfileComponentImpl.getActionsHandlerProvider(this.profileComponent), this.actionPerformerProvider, this.stateControllerProvider, SdkComponentImpl.getActionsConfigProvider(this.appComponent), ProfileComponentImpl.getProfileBootstrapProvider(this.profileComponent), SdkComponentImpl.getChatSyncProvider(this.appComponent)));
            // The impl provider is cached, and the ActivityActions provider built from it is
            // cached as well, so both fields exist and hold different provider objects.
            this.activityActionsProvider = DoubleCheck.provider(unnamed.ActivityActionsFactory.create(this.activityActionsImplProvider = DoubleCheck.provider(unnamed.ActivityActionsImplFactory.create(this.activityProvider2))));
            this.navigationHandleProvider = DoubleCheck.provider(unnamed.NavigationHandleFactory.create(this.routerProvider));
            this.resourcesProvider = DoubleCheck.provider(unnamed.ResourcesFactory.create(this.activityProvider2));
            this.appCompatDelegate = DoubleCheck.provider(unnamed.CompatActivityFactory.create(this.activityBaseProvider));
            // Combines the application scope, the profile's SyncManager provider and
            // appCompatDelegate, so it must follow the line that assigns appCompatDelegate.
            this.syncLifecycleBinderProvider = DoubleCheck.provider(unnamed.SyncLifecycleBinderFactory.create(SdkComponentImpl.applicationScope(this.appComponent), ProfileComponentImpl.getSyncManagerProvider(this.profileComponent), this.appCompatDelegate));
            this.contextHelperProvider = DoubleCheck.provider(unnamed.ActivityContextHelperFactory.create(this.activityProvider2));
            this.taskRunnerProvider = DoubleCheck.provider(unnamed.ActivityTaskRunnerFactory.create(this.activityProvider2, SdkComponentImpl.applicationScope(this.appComponent)));
            this.argumentsProvider = InstanceFactory.createNullable(null);
            // Not cached, unlike most providers in this method.
            this.scopedAnalyticsProvider = unnamed.ScopedAnalyticsFactory.create(SdkComponentImpl.analytics(appComponent), SdkComponentImpl.applicationScope(appComponent));
            this.logoProvider = DoubleCheck.provider(unnamed.MessengerLogoProviderFactory.create());
            // Combines the profile's avatar cache with activityProvider2, so it must stay after
            // the first line of this method.
            this.avatarProvider = DoubleCheck.provider(unnamed.GroupAvatarProviderFactory.create(ProfileComponentImpl.accessAvatarCacheProvider(profileComponent), activityProvider2));
        }

        /**
         * Static accessors hand this component's providers and scopes to the screen components
         * created by its builders.
         */
        static Provider getArgumentsProvider(ActivityComponentImpl component) { return component.argumentsProvider; }
        static Provider getSettingsSheetBuilderProvider(ActivityComponentImpl component) { return component.settingsSheetBuilderProvider; }
        static Provider getSettingsPanelBuilderProvider(ActivityComponentImpl component) { return component.settingsPanelBuilderProvider; }
        static Provider getGroupAvatarProvider(ActivityComponentImpl component) { return component.avatarProvider; }
        static Provider getScopedAnalyticsProvider(ActivityComponentImpl component) { return component.scopedAnalyticsProvider; }
        static Provider getNavigatorProvider(ActivityComponentImpl component) { return component.navigatorProvider; }
        static Provider getNavigationHandleProvider(ActivityComponentImpl component) { return component.navigationHandleProvider; }
        static ActivityComponentImpl getSelf(ActivityComponentImpl component) { return component.self; }
        static Provider getLogoProvider(ActivityComponentImpl component) { return component.logoProvider; }
        static ProfileComponentImpl getProfileComponent(ActivityComponentImpl component) { return component.profileComponent; }
        static Provider getActivityActionsProvider(ActivityComponentImpl component) { return component.activityActionsProvider; }
        static Provider getActivityProvider2(ActivityComponentImpl component) { return component.activityProvider2; }
        static Provider getContextHelperProvider(ActivityComponentImpl component) { return component.contextHelperProvider; }
        static Provider getTaskRunnerProvider(ActivityComponentImpl component) { return component.taskRunnerProvider; }
        static Provider getResourcesProvider(ActivityComponentImpl component) { return component.resourcesProvider; }
        static Provider getScreenControllerProvider(ActivityComponentImpl component) { return component.screenControllerProvider; }
        static Provider getRouterProvider(ActivityComponentImpl component) { return component.routerProvider; }
        static Provider getTelemostProvider(ActivityComponentImpl component) { return component.telemostProvider; }
        static Provider getLinkOpenerProvider(ActivityComponentImpl component) { return component.linkOpenerProvider; }
        static SdkComponentImpl getAppComponent(ActivityComponentImpl component) { return component.appComponent; }
        static Provider getSyncLifecycleBinderProvider(ActivityComponentImpl component) { return component.syncLifecycleBinderProvider; }
        /*
         * The same under the names the screens' pieces give them (.11-.17, MessagingSdk.3-.7,
         * MessagingSdkComponents): the activity (their context is the activity), its router,
         * navigator and resources.
         */
        static Provider activityProvider(ActivityComponentImpl component) { return component.activityProvider2; }
        static Provider getActivityProvider(ActivityComponentImpl component) { return component.activityProvider2; }
        static Provider getActivity(ActivityComponentImpl component) { return component.activityProvider2; }
        static Provider getContext(ActivityComponentImpl component) { return component.activityProvider2; }
        static Provider contextProvider(ActivityComponentImpl component) { return component.activityProvider2; }
        static Provider themedContextProvider(ActivityComponentImpl component) { return component.activityProvider2; }
        static Provider routerProvider(ActivityComponentImpl component) { return component.routerProvider; }
        static Provider activityRouterProvider(ActivityComponentImpl component) { return component.routerProvider; }
        static Provider screenRouterProvider(ActivityComponentImpl component) { return component.routerProvider; }
        static Provider chatActionsRouterProvider(ActivityComponentImpl component) { return component.routerProvider; }
        static Provider navigatorProvider(ActivityComponentImpl component) { return component.navigatorProvider; }
        static Provider getChatNavigatorProvider(ActivityComponentImpl component) { return component.navigatorProvider; }
        static Provider getChatNavigator(ActivityComponentImpl component) { return component.navigatorProvider; }
        static Provider getTimelineNavigatorProvider(ActivityComponentImpl component) { return component.navigatorProvider; }
        static Provider resourcesProvider(ActivityComponentImpl component) { return component.resourcesProvider; }
        static Provider getResources(ActivityComponentImpl component) { return component.resourcesProvider; }

        /*
         * The first commit's ActivityComponent: .10's members under the names it declares (bootstrap,
         * activity, configuration, loggers) and the pinned chats' builder (.10's ReorderPinsComponentBuilder is
         * .22's PinComponentBuilder) and the main screen's builder (.22's MainComponentBuilder).
         */
        @Override
        public com.yandex.messaging.activity.ActivityComponentBootstrap getBootstrap() {
            return bootstrapProvider.get();
        }

        @Override
        public Activity getActivity() {
            // The value of the same cached provider that screens reach through getActivityProvider2.
            return activityProvider2.get();
        }

        @Override
        public com.yandex.messaging.analytics.TimelineOpenLogger getTimelineOpenLogger() {
            return (com.yandex.messaging.analytics.TimelineOpenLogger) ProfileComponentImpl.getTimelineOpenLoggerProvider(profileComponent).get();
        }

        @Override
        public com.yandex.messaging.analytics.startup.MessengerReadyLogger getReadyLogger() {
            return (com.yandex.messaging.analytics.startup.MessengerReadyLogger) ProfileComponentImpl.getReadyLoggerProvider(profileComponent).get();
        }

        @Override
        public MessagingConfiguration getConfig() {
            // Re-derived from the SDK configuration on each call rather than kept in a provider.
            return MessagingConfigurationFactory.provide(SdkComponentImpl.getConfiguration(appComponent));
        }

        @Override
        public com.yandex.messaging.ui.pin.PinComponent.Builder getPinComponent() {
            return new PinComponentBuilder(appComponent, profileComponent, self);
        }

        @Override
        public com.yandex.messaging.ui.main.MainFragmentBrickComponent.ComponentBuilder getMainComponent() {
            return new MainComponentBuilder(appComponent, profileComponent, self);
        }

        // What the SDK and the profile hold of the interface's shared objects.
        @Override public unnamed.DeviceInfo getDeviceInfo() { return appComponent.deviceInfoProvider.get(); }
        @Override public unnamed.LocalStorage getLocalStorage() { return profileComponent.getLocalStorage(); }
        @Override public unnamed.AppDispatchers getDispatchers() { return unnamed.AppDispatchers.INSTANCE; }
        @Override public unnamed.AnalyticsDeps getAnalyticsDeps() { return null; }
        @Override public unnamed.Connectivity getConnectivity() { return null; }
        @Override public unnamed.ProfileProvider getProfileProvider() { return null; }

        // Builders of the screens' scopes: null until the scope stands (one line each).
        @Override public com.yandex.messaging.ui.settings.SettingsComponent.Builder getSettingsComponent() { return new SettingsBuilder(appComponent, profileComponent, self); }
        @Override public com.yandex.messaging.ui.chatinfo.ChatInfoComponent.Builder getChatInfoComponent() { return new ChatInfoBuilder(appComponent, profileComponent, self); }
        @Override public com.yandex.messaging.ui.chatinfo.ChatInfoDialogsComponent.Builder getChatInfoDialogs() { return null; }
        @Override public com.yandex.messaging.ui.starred.StarredComponent.Builder getStarredComponent() { return new StarredBuilder(appComponent, profileComponent, self); }
        @Override public com.yandex.messaging.ui.chatinfo.editchat.EditChatComponent.Builder getEditChatComponent() { return new EditChatBuilder(appComponent, profileComponent, self); }
        @Override public com.yandex.messaging.ui.chatinfo.participants.ParticipantsComponent.Builder getParticipantsComponent() { return new ParticipantsBuilder(appComponent, profileComponent, self); }
        @Override public com.yandex.messaging.ui.chatinfo.participants.group.GroupParticipantsComponent.Builder getGroupParticipantsComponent() { return new GroupParticipantsBuilder(appComponent, profileComponent, self); }
        @Override public com.yandex.messaging.ui.blocked.BlockedComponent.Builder getBlockedComponent() { return null; }
        @Override public com.yandex.messaging.ui.chatlist.ChatListComponent.Builder getChatListComponent() { return new ChatListComponentBuilder(appComponent, profileComponent, self); }
        @Override public com.yandex.messaging.ui.onboarding.OnboardingComponent.Builder getOnboardingComponent() { return new OnboardingFragmentComponentBuilder(appComponent, profileComponent, self); }
        @Override public com.yandex.messaging.ui.threadlist.ThreadListComponent.Builder getThreadListComponent() { return null; }
        @Override public com.yandex.messaging.ui.globalsearch.GlobalSearchComponent.Builder getGlobalSearchComponent() { return new GlobalSearchBuilder(appComponent, profileComponent, self); }
        @Override public com.yandex.messaging.ui.statuses.EditStatusComponent.Builder getStatusesComponent() { return new EditStatusBuilder(appComponent, profileComponent, self); }
        @Override public com.yandex.messaging.ui.selectusers.SelectUsersComponent.Builder getSelectUsersComponent() { return new SelectUsersBuilder(appComponent, profileComponent, self); }
        @Override public com.yandex.messaging.ui.sharing.SharingComponent.Builder getSharingComponent() { return null; }
        @Override public com.yandex.messaging.ui.chatcreate.ChatCreateComponent.Builder getChatCreateComponent() { return new ChatCreateBuilder(appComponent, profileComponent, self); }
        @Override public com.yandex.messaging.ui.chatcreate.chatcreateinfo.ChatCreateInfoComponent.Builder getChatCreateInfoComponent() { return new ChatCreateInfoBuilder(appComponent, profileComponent, self); }
        @Override public com.yandex.messaging.ui.chatcreate.chooser.ChatCreateChooserComponent.Builder getChatCreateChooser() { return new ChatChooserBuilder(appComponent, profileComponent, self); }
        @Override public com.yandex.messaging.ui.timeline.TimelineComponent.Builder getTimelineComponent() { return null; }
        @Override public com.yandex.messaging.ui.auth.fullscreen.FullscreenAuthComponent.Builder getAuthComponent() { return new AuthFullscreenComponentBuilder(appComponent, profileComponent, self); }
        @Override public com.yandex.messaging.ui.about.AboutComponent.Builder getAboutComponent() { return new AboutComponentBuilder(appComponent, profileComponent, self); }
        @Override public com.yandex.messaging.ui.debug.DebugComponent.Builder getDebugComponent() { return new DebugComponentBuilder(appComponent, profileComponent, self); }
        @Override public unnamed.MediaPickerComponent.Builder getMediaPickerComponent() { return null; }

        // activity accessors: screens
        // What the settings, chat info, contact info and starred scopes read here: no field holds these (null); and
        // .10's builder of the chat info screen, MessagingSdk.9's contact info (chat info details) builder.
        static Provider lifecycleScopeProvider(ActivityComponentImpl component) { return null; }
        static Provider clipboardProvider(ActivityComponentImpl component) { return null; }
        static Provider snackbarProvider(ActivityComponentImpl component) { return null; }
        static Provider meetingHolderProvider(ActivityComponentImpl component) { return null; }
        static Provider uiHandlerProvider(ActivityComponentImpl component) { return null; }
        static Provider permissionManagerProvider(ActivityComponentImpl component) { return null; }
        ChatInfoDetailsComponent.Builder chatInfoScreenComponentBuilder() { return new ChatInfoDetailsBuilder(appComponent, profileComponent, self); }
        // accessors: users
        static Provider getSettingsProvider(ActivityComponentImpl component) { return null; }
        static Provider getViewProvider(ActivityComponentImpl component) { return null; }
        static Provider getClipboardProvider(ActivityComponentImpl component) { return null; }
        // activity accessors: chatlist
        // What the chat list's scopes call on this scope: the permission manager, dialogs and chat list host, which no
        // field holds (null), and the rows' view resources (the activity's resources).
        static Provider getPermissionManager(ActivityComponentImpl component) { return null; }
        static Provider getDialogs(ActivityComponentImpl component) { return null; }
        static Provider getChatListHost(ActivityComponentImpl component) { return null; }
        static Provider getViewResourcesProvider(ActivityComponentImpl component) { return component.resourcesProvider; }
        // activity accessors: search
        // What the search, status, edit-chat, user picker and participants scopes read here: no field holds these (null).
        static Provider getVibrator(ActivityComponentImpl component) { return null; }
        static Provider getImageLoader(ActivityComponentImpl component) { return null; }
        static Provider getFragmentManager(ActivityComponentImpl component) { return null; }
        static Provider getActivityResults(ActivityComponentImpl component) { return null; }
        static Provider getClock(ActivityComponentImpl component) { return null; }
    }

    /**
     * Builds the MessengerActivity's scope (MessagingSdk.10's ActivityComponentBuilder, named apart from .21's
     * ActivityComponentBuilder, which builds the SDK's startup timings scope); the profile's activityFactory.
     */
    private static final class ActivityComponentImplBuilder implements ActivityComponent.Builder {
        private com.yandex.messaging.activity.MessengerActivity activity;
        private unnamed.LogoutLauncher logoutLauncher;
        private final SdkComponentImpl sdkComponentImpl;
        private final ProfileComponentImpl profileComponentImpl;

        private ActivityComponentImplBuilder(SdkComponentImpl sdkComponentImpl, ProfileComponentImpl profileComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
        }

        @Override
        public ActivityComponent build() {
            // Only the activity is checked; logoutLauncher is forwarded as is, so an activity
            // scope built without one receives null for it.
            Preconditions.checkBuilderRequirement(activity, com.yandex.messaging.activity.MessengerActivity.class);
            return new ActivityComponentImpl(sdkComponentImpl, profileComponentImpl, activity, logoutLauncher);
        }

        @Override
        public ActivityComponentImplBuilder setActivity(com.yandex.messaging.activity.MessengerActivity activity) {
            // Screened at set time, unlike logoutLauncher below.
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        // Optional: may be left null.
        @Override
        public ActivityComponentImplBuilder setLogoutLauncher(unnamed.LogoutLauncher logoutLauncher) {
            this.logoutLauncher = logoutLauncher;
            return this;
        }
    }

    /**
     * Per-fragment scope of the main screen (.10's MainScreenComponent; .22 calls it MainComponentImpl, the first
     * commit's ActivityComponent MainFragmentBrickComponent). It keeps no providers and builds the MainFragmentBrick,
     * its router, navigator and four unread or mention use cases anew on each request. The SDK's dispatcher provider
     * has no field: each use case gets a new DispatcherProvider, as the isolated chat does.
     */
    private static final class MainScreenComponent implements com.yandex.messaging.ui.main.MainFragmentBrickComponent {

        private final MainScreenComponent self = this;
        private final SdkComponentImpl appComponent;
        private final ProfileComponentImpl profileComponent;
        private final ActivityComponentImpl activityComponent;
        private final Fragment fragment;
        private final unnamed.MainTabArguments params;
        private final com.yandex.messaging.ui.main.navigation.NavigatorModule navigatorModule;

        @Override
        public com.yandex.messaging.ui.main.MainFragmentBrick mainFragmentBrick() {
            // mainRouter() is called here and again inside mainNavigator(), so the brick and its
            // navigator get two separate MainRouter instances over the same Activity. Likewise,
            // currentOrgUnreadCountUseCase() runs here and inside unreadThreadsCountUseCase(), so
            // one build creates two of those use cases.
            return new com.yandex.messaging.ui.main.MainFragmentBrick(
                    mainRouter(),
                    fragment,
                    params,
                    mainNavigator(),
                    currentOrgUnreadCountUseCase(),
                    hasChatsMentionsUseCase(),
                    hasThreadsMentionUseCase(),
                    unreadThreadsCountUseCase(),
                    ProfileComponentImpl.getMainScreenDependency(profileComponent),
                    unnamed.ExperimentConfigFactory.provide(SdkComponentImpl.getConfiguration(appComponent))
            );
        }

        /**
         * Public, unlike the other helpers, and returns a new MainRouter bound to the activity
         * scope's cached Activity on every call.
         */
        public unnamed.MainRouter mainRouter() {
            return new unnamed.MainRouter((Activity) ActivityComponentImpl.getActivityProvider2(activityComponent).get());
        }

        private unnamed.MainNavigator mainNavigator() {
            // NavigatorFactory.create combines the fragment's NavigatorModule with the Activity, a
            // fresh MainRouter and the fragment itself.
            return unnamed.NavigatorFactory.create(
                    navigatorModule,
                    (Activity) ActivityComponentImpl.getActivityProvider2(activityComponent).get(),
                    mainRouter(),
                    fragment
            );
        }

        private com.yandex.messaging.domain.threads.GetUnreadThreadsCountUseCase unreadThreadsCountUseCase() {
            // Combines the SDK dispatcher provider with its own new current-organisation unread
            // use case instead of sharing the one passed to the brick.
            return new com.yandex.messaging.domain.threads.GetUnreadThreadsCountUseCase(
                    new DispatcherProvider(),
                    currentOrgUnreadCountUseCase()
            );
        }

        private com.yandex.messaging.domain.threads.HasThreadsMentionUseCase hasThreadsMentionUseCase() {
            // Takes exactly the same argument list as hasChatsMentionsUseCase: the chats
            // repository, storage and cache observer from the profile, plus the SDK dispatcher and
            // experiment config.
            return new com.yandex.messaging.domain.threads.HasThreadsMentionUseCase(
                    (ChatsRepository) ProfileComponentImpl.getChatsRepositoryProvider(profileComponent).get(),
                    new DispatcherProvider(),
                    (MessengerCacheStorage) ProfileComponentImpl.getStorageProvider(profileComponent).get(),
                    (CacheObserver) ProfileComponentImpl.getCacheObserverProvider(profileComponent).get(),
                    unnamed.ExperimentConfigFactory.provide(SdkComponentImpl.getConfiguration(appComponent))
            );
        }

        private com.yandex.messaging.domain.chatlist.HasChatsMentionsUseCase hasChatsMentionsUseCase() {
            // Built independently of the threads variant, so the two use cases never share an
            // instance even though their inputs are identical.
            return new com.yandex.messaging.domain.chatlist.HasChatsMentionsUseCase(
                    (ChatsRepository) ProfileComponentImpl.getChatsRepositoryProvider(profileComponent).get(),
                    new DispatcherProvider(),
                    (MessengerCacheStorage) ProfileComponentImpl.getStorageProvider(profileComponent).get(),
                    (CacheObserver) ProfileComponentImpl.getCacheObserverProvider(profileComponent).get(),
                    unnamed.ExperimentConfigFactory.provide(SdkComponentImpl.getConfiguration(appComponent))
            );
        }

        private com.yandex.messaging.domain.unreadcount.GetCurrentOrgUnreadCountUseCase currentOrgUnreadCountUseCase() {
            // Combines the chats repository, the profile's unread count use case, the experiment
            // config and the SDK dispatcher. Both the brick and the unread-threads use case rely
            // on it.
            return new com.yandex.messaging.domain.unreadcount.GetCurrentOrgUnreadCountUseCase(
                    (ChatsRepository) ProfileComponentImpl.getChatsRepositoryProvider(profileComponent).get(),
                    ProfileComponentImpl.getUnreadCountUseCase(profileComponent),
                    unnamed.ExperimentConfigFactory.provide(SdkComponentImpl.getConfiguration(appComponent)),
                    new DispatcherProvider()
            );
        }

        /**
         * The parameter order differs from the field order: navigatorModule, params and fragment
         * follow activityComponent, so callers must pass them in this constructor order.
         */
        private MainScreenComponent(SdkComponentImpl appComponent, ProfileComponentImpl profileComponent,
                ActivityComponentImpl activityComponent, com.yandex.messaging.ui.main.navigation.NavigatorModule navigatorModule,
                unnamed.MainTabArguments params, Fragment fragment) {
            this.appComponent = appComponent;
            this.profileComponent = profileComponent;
            this.activityComponent = activityComponent;
            this.fragment = fragment;
            this.params = params;
            this.navigatorModule = navigatorModule;
        }
    }

    /** Builds the main screen's scope under the activity scope (.22's MainComponentBuilder). */
    private static final class MainComponentBuilder implements com.yandex.messaging.ui.main.MainFragmentBrickComponent.ComponentBuilder {
        private unnamed.MainTabArguments tabArguments;

        private Fragment fragment;

        private final SdkComponentImpl component;

        private final ProfileComponentImpl dependencies;

        /**
         * Activity-level scope shared by every main-screen builder created for it; every component
         * built here receives this same instance.
         */
        private final ActivityComponentImpl activity;

        private MainComponentBuilder(SdkComponentImpl component, ProfileComponentImpl dependencies, ActivityComponentImpl activity) {
            this.component = component;
            this.dependencies = dependencies;
            this.activity = activity;
        }

        @Override
        public com.yandex.messaging.ui.main.MainFragmentBrickComponent build() {
            Preconditions.checkBuilderRequirement(this.tabArguments, unnamed.MainTabArguments.class);
            Preconditions.checkBuilderRequirement(this.fragment, Fragment.class);
            // A fresh NavigatorModule is created on every build, so main components from repeated
            // builds never share a NavigatorModule instance.
            return new MainScreenComponent(this.component, this.dependencies, this.activity, new com.yandex.messaging.ui.main.navigation.NavigatorModule(), this.tabArguments, this.fragment);
        }

        @Override
        public MainComponentBuilder tabArguments(unnamed.MainTabArguments tabArguments) {
            this.tabArguments = Preconditions.checkNotNull(tabArguments);
            return this;
        }

        @Override
        public MainComponentBuilder fragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }
    }

    // scope: settings and chat info
    /**
     * Wires the starred-messages screen. A toolbar-topped UI and an adapter are joined into one
     * StarredListBrick. The adapter reads a data source built from cached messages, users and
     * starred messages, and binds rows through an item binder with text and date formatters.
     */
    private static final class StarredListComponentImpl implements StarredListComponent {
        /**
         * First link of the toolbar chain. The config and the back button both feed ToolbarBrick,
         * which in turn feeds StarredListUi.
         */
        private Provider<ToolbarConfig> toolbarConfigProvider;
        private Provider<BaseBackButtonBrick> backButtonBrickProvider;
        private Provider<ToolbarBrick> toolbarBrickProvider;
        private Provider<StarredListUi> starredListUiProvider;
        /**
         * Wraps the arguments object given to initialize. The data source, the actions and the
         * item controller all receive this same provider.
         */
        private Provider<StarredListArguments> argumentsProvider;
        private Provider<StarredListDataSource> dataSourceProvider;
        private Provider<StarredListActions> actionsProvider;
        private Provider<StarredItemController> itemControllerProvider;
        /**
         * Assigned inside the text-formatter call rather than on its own line, so it is set at the
         * same moment the formatter is built.
         */
        private Provider<DefaultSpanCreator> spanCreatorProvider;
        private Provider<SpannableTextFormatter> textFormatterProvider;
        private Provider<DateFormatter> dateFormatterProvider;
        /**
         * Not passed through DoubleCheck.provider. The adapter factory is given the binder factory
         * object itself, cast from this field's value.
         */
        private Provider<StarredItemBinder> itemBinderProvider;
        private Provider<StarredListAdapter> adapterProvider;
        private Provider<StarredListBrick> starredListBrickProvider;
        /**
         * The three parent components that every providerless input comes from. initialize reads
         * them on nearly every line, so they must be set before it runs.
         */
        private final SdkComponentImpl sdkComponent;
        private final ProfileComponentImpl profileComponent;
        private final ActivityComponentImpl activityComponent;

        // Its piece has no constructor: stores the parents, then initializes, as its neighbours do.
        private StarredListComponentImpl(SdkComponentImpl sdkComponent, ProfileComponentImpl profileComponent,
                ActivityComponentImpl activityComponent, Fragment fragment, StarredListArguments arguments) {
            this.sdkComponent = sdkComponent;
            this.profileComponent = profileComponent;
            this.activityComponent = activityComponent;
            initialize(fragment, arguments);
        }

        /**
         * Each assignment reads fields assigned above it, and a Java field passed as an argument
         * is read at call time. Moving a statement above the one that assigns its input would pass
         * null into a factory. For example, toolbarBrickProvider needs toolbarConfigProvider and
         * backButtonBrickProvider already in place, and the list brick needs the UI, the adapter
         * and the actions.
         */
        private void initialize(Fragment fragment, StarredListArguments arguments) {
            toolbarConfigProvider = DoubleCheck.provider(ToolbarConfigFactory.create());
            // The back button needs both the activity and the activity's lifecycle scope. Its
            // wrapped provider, not the raw factory, is what the toolbar brick receives next.
            backButtonBrickProvider = DoubleCheck.provider(BaseBackButtonBrickFactory.create(
                    ActivityComponentImpl.activityProvider(activityComponent),
                    ActivityComponentImpl.lifecycleScopeProvider(activityComponent)));
            toolbarBrickProvider = DoubleCheck.provider(ToolbarBrickFactory.create(
                    ActivityComponentImpl.activityProvider(activityComponent), toolbarConfigProvider, backButtonBrickProvider));
            starredListUiProvider = DoubleCheck.provider(StarredListUiFactory.create(
                    ActivityComponentImpl.activityProvider(activityComponent), toolbarBrickProvider));
            // The arguments stay fixed for the component's life, so they are wrapped as a provider
            // of that one instance rather than built by a factory.
            argumentsProvider = InstanceFactory.create(arguments);
            // Left unwrapped. Combines the screen arguments with three profile-level sources: the
            // messenger cache, the users repository and the starred-messages repository.
            dataSourceProvider = StarredListDataSourceFactory.create(ActivityComponentImpl.activityProvider(activityComponent),
                    argumentsProvider, ProfileComponentImpl.messengerCacheProvider(profileComponent),
                    ProfileComponentImpl.usersRepositoryProvider(profileComponent),
                    ProfileComponentImpl.starredMessagesRepositoryProvider(profileComponent));
            // Built from the arguments and the SDK analytics provider. The same actions provider
            // goes to the item controller below and to the list brick at the end.
            actionsProvider = StarredListActionsFactory.create(argumentsProvider, SdkComponentImpl.analyticsProvider(sdkComponent));
            // Takes actionsProvider, which must already be assigned. The lifecycle scope comes
            // from the activity component.
            itemControllerProvider = StarredItemControllerFactory.create(argumentsProvider,
                    ActivityComponentImpl.lifecycleScopeProvider(activityComponent), actionsProvider);
            // The nested assignment stores spanCreatorProvider and hands that same wrapped
            // provider to the formatter in one expression. The span creator uses the themed
            // context, while the user-name resolver and markdown providers come from the profile.
            textFormatterProvider = DoubleCheck.provider(SpannableTextFormatterFactory.create(
                    spanCreatorProvider = DoubleCheck.provider(DefaultSpanCreatorFactory.create(
                            ActivityComponentImpl.themedContextProvider(activityComponent))),
                    ProfileComponentImpl.userNameResolverProvider(profileComponent),
                    ProfileComponentImpl.markdownProvider(profileComponent)));
            // Uses the application context from the SDK component, not the themed activity context
            // used by the span creator.
            dateFormatterProvider = DoubleCheck.provider(DateFormatterFactory.create(
                    SdkComponentImpl.applicationContextProvider(sdkComponent)));
            // The create result is stored as the binder provider and then cast back to
            // StarredItemBinderFactory, because the adapter factory takes that concrete type. If
            // create ever returned a different Provider implementation, this cast would throw
            // ClassCastException.
            StarredItemBinderFactory itemBinderFactory = (StarredItemBinderFactory) (itemBinderProvider = StarredItemBinderFactory.create(
                    ProfileComponentImpl.displayUserObservableProvider(profileComponent), itemControllerProvider,
                    textFormatterProvider, dateFormatterProvider));
            // Same pattern as the binder: the adapter factory object itself is passed on, so the
            // list brick factory receives the raw adapter factory, not a scoped wrapper.
            StarredListAdapterFactory adapterFactory = (StarredListAdapterFactory) (adapterProvider = StarredListAdapterFactory.create(
                    dataSourceProvider, itemBinderFactory));
            // Root of this graph, built last because it needs the UI (which carries the toolbar
            // chain), the adapter and the actions.
            starredListBrickProvider = DoubleCheck.provider(StarredListBrickFactory.create(starredListUiProvider, adapterFactory, actionsProvider));
        }

        /**
         * Returns the root brick by calling get() on the provider set at the end of initialize.
         * Before initialize runs, the field is null.
         */
        @Override
        public StarredListBrick getStarredListBrick() {
            return starredListBrickProvider.get();
        }
    }

    /**
     * Wires the settings screen. Many independent section bricks are built: name, profile, links,
     * organizations, notifications, a selectable setting, advanced, zero screen, feedback and disk
     * info. All of them go into one SettingsBrick, together with the UI, an activity helper, a
     * permission manager and an external launcher.
     */
    private static final class SettingsComponentImpl implements SettingsComponent {
        /**
         * Section-brick providers. Each one is assigned in initialize before
         * settingsBrickProvider, which is the only place most of them are consumed.
         */
        private Provider<AdvancedSettingsBrick> advancedSettingsBrickProvider;
        private Provider<ZeroScreenSettingsBrick> zeroScreenSettingsBrickProvider;
        private Provider<FeedbackDeviceInfo> feedbackDeviceInfoProvider;
        private Provider<FeedbackController> feedbackControllerProvider;
        private Provider<FeedbackBrickUi> feedbackBrickUiProvider;
        private Provider<FeedbackBrick> feedbackBrickProvider;
        private Provider<DiskSpaceFormatter> diskSpaceFormatterProvider;
        private Provider<DiskInfoUi> diskInfoUiProvider;
        private Provider<DiskInfoBrick> diskInfoBrickProvider;
        private Provider<SettingsExternalLauncher> externalLauncherProvider;
        private Provider<SettingsBrick> settingsBrickProvider;
        private Provider<SimpleToolbarUi> toolbarUiProvider;
        private Provider<SettingsUi> settingsUiProvider;
        private Provider<SettingsActivityHelper> activityHelperProvider;
        /**
         * Wraps the PermissionManager passed to the constructor. Only the settings brick receives
         * it.
         */
        private Provider<PermissionManager> permissionManagerProvider;
        /**
         * The status-by-guid use case feeds the current-personal-status use case. That one
         * provider is then shared by the personal-name brick and the notification-setting brick.
         */
        private Provider<GetStatusByGuidUseCase> getStatusByGuidUseCaseProvider;
        private Provider<Object> getCurrentPersonalStatusUseCaseProvider;
        private Provider<EmojiPanelLoader> emojiPanelLoaderProvider;
        private Provider<PashalkaController> pashalkaControllerProvider;
        private Provider<SettingsArguments> argumentsProvider;
        private Provider<PersonalNameBrick> personalNameBrickProvider;
        private Provider<SettingsProfileBrick> profileBrickProvider;
        private Provider<SettingsRouter> settingsRouterProvider;
        private Provider<SettingsLinksBrick> linksBrickProvider;
        /**
         * Set inside the adapter-factory call from the SDK avatar loader and the profile's
         * organization logo loader.
         */
        private Provider<PersonalOrganizationsAdapter.ItemFactory> organizationItemFactoryProvider;
        private Provider<PersonalOrganizationsAdapter> organizationsAdapterProvider;
        private Provider<PersonalOrganizationsBrick> personalOrganizationsBrickProvider;
        private Provider<MessengerNotifications> messengerNotificationsProvider;
        private Provider<NotificationSettingBrick> notificationSettingBrickProvider;
        private Provider<SelectSettingsDialog> selectSettingsDialogProvider;
        private Provider<SelectableSettingBrick> selectableSettingBrickProvider;
        private Provider<PurgeContactsBrick> purgeContactsBrickProvider;
        private Provider<StorageSettingsBrick> storageSettingsBrickProvider;
        private final SettingsComponentImpl selfComponent = this;
        private final SdkComponentImpl sdkComponent;
        private final ProfileComponentImpl profileComponent;
        private final ActivityComponentImpl activityComponent;

        /**
         * Stores the three parents before calling initialize, because initialize passes them to
         * static accessors on almost every line. Calling it first would hand null components to
         * those accessors.
         */
        private SettingsComponentImpl(SdkComponentImpl sdkComponent, ProfileComponentImpl profileComponent,
                ActivityComponentImpl activityComponent, SettingsArguments arguments, PermissionManager manager) {
            this.sdkComponent = sdkComponent;
            this.profileComponent = profileComponent;
            this.activityComponent = activityComponent;
            initialize(arguments, manager);
        }

        /**
         * Providers are assigned in dependency order. The toolbar UI comes before the settings UI,
         * and the status use cases before the bricks that show status. The purge and storage
         * bricks come before the advanced brick, and every section brick comes before
         * settingsBrickProvider.
         */
        private void initialize(SettingsArguments arguments, PermissionManager manager) {
            // The simple toolbar UI is the only input built here for the settings UI; the
            // configuration and lifecycle scope come from the parents.
            toolbarUiProvider = DoubleCheck.provider(SimpleToolbarUiFactory.create(ActivityComponentImpl.activityProvider(activityComponent)));
            settingsUiProvider = DoubleCheck.provider(SettingsUiFactory.create(ActivityComponentImpl.activityProvider(activityComponent),
                    toolbarUiProvider, SdkComponentImpl.configurationProvider(sdkComponent),
                    ActivityComponentImpl.lifecycleScopeProvider(activityComponent)));
            // Not wrapped in DoubleCheck. It needs only the activity and is consumed by the
            // settings brick.
            activityHelperProvider = SettingsActivityHelperFactory.create(ActivityComponentImpl.activityProvider(activityComponent));
            permissionManagerProvider = InstanceFactory.create(manager);
            // Built from the SDK dispatchers and the profile's users repository. It must precede
            // the personal-status use case, which takes it as its last argument.
            getStatusByGuidUseCaseProvider = GetStatusByGuidUseCaseFactory.create(SdkComponentImpl.dispatchersProvider(sdkComponent),
                    ProfileComponentImpl.usersRepositoryProvider(profileComponent));
            // Combines the dispatchers, the personal-status repository and the statuses config
            // with the status-by-guid provider assigned just above.
            getCurrentPersonalStatusUseCaseProvider = GetCurrentPersonalStatusUseCaseFactory.create(
                    SdkComponentImpl.dispatchersProvider(sdkComponent),
                    ProfileComponentImpl.personalStatusRepositoryProvider(profileComponent),
                    ProfileComponentImpl.statusesConfigProvider(profileComponent), getStatusByGuidUseCaseProvider);
            // Takes the application context. Its only consumer is pashalkaControllerProvider on
            // the next statement.
            emojiPanelLoaderProvider = EmojiPanelLoaderFactory.create(SdkComponentImpl.applicationContextProvider(sdkComponent));
            // SystemClockFactory.create() is called inline and not stored, so no other provider in this
            // component receives this clock provider. The rest of the inputs come from the
            // profile: pashalka config, personal info and authorization.
            pashalkaControllerProvider = PashalkaControllerFactory.create(ActivityComponentImpl.activityProvider(activityComponent),
                    SystemClockFactory.create(), emojiPanelLoaderProvider, ProfileComponentImpl.pashalkaConfigProvider(profileComponent),
                    ProfileComponentImpl.personalInfoRepositoryProvider(profileComponent),
                    ProfileComponentImpl.authorizationObservableProvider(profileComponent));
            // The settings arguments are read only by the personal-name brick.
            argumentsProvider = InstanceFactory.create(arguments);
            // The largest section brick. It joins image loading, privacy settings, authorization,
            // profile actions, the display user, the current personal status, the router, the
            // pashalka controller and the arguments. All of these must already be assigned.
            personalNameBrickProvider = DoubleCheck.provider(PersonalNameBrickFactory.create(
                    ActivityComponentImpl.activityProvider(activityComponent), SdkComponentImpl.imageManagerProvider(sdkComponent),
                    ProfileComponentImpl.privacySettingsProvider(profileComponent),
                    ProfileComponentImpl.authorizationObservableProvider(profileComponent),
                    ProfileComponentImpl.profileActionsProvider(profileComponent),
                    ProfileComponentImpl.displayUserObservableProvider(profileComponent), getCurrentPersonalStatusUseCaseProvider,
                    ProfileComponentImpl.routerProvider(profileComponent), pashalkaControllerProvider, argumentsProvider));
            // Uses the same image manager and profile actions as the name brick, plus the personal
            // info repository.
            profileBrickProvider = DoubleCheck.provider(SettingsProfileBrickFactory.create(
                    ActivityComponentImpl.activityProvider(activityComponent), SdkComponentImpl.imageManagerProvider(sdkComponent),
                    ProfileComponentImpl.profileActionsProvider(profileComponent),
                    ProfileComponentImpl.personalInfoRepositoryProvider(profileComponent)));
            // Not scoped. It is passed only to the links brick below.
            settingsRouterProvider = SettingsRouterFactory.create(ActivityComponentImpl.activityProvider(activityComponent),
                    SdkComponentImpl.environmentProvider(sdkComponent));
            // Takes the router from the line above along with the SDK configuration, general
            // configuration and experiment config.
            linksBrickProvider = DoubleCheck.provider(SettingsLinksBrickFactory.create(ActivityComponentImpl.activityProvider(activityComponent),
                    SdkComponentImpl.sdkConfigurationProvider(sdkComponent), SdkComponentImpl.configurationProvider(sdkComponent),
                    settingsRouterProvider, SdkComponentImpl.experimentConfigProvider(sdkComponent)));
            // The nested assignment builds the item factory first and passes it as the adapter
            // factory's only input. The adapter provider itself stays unscoped.
            organizationsAdapterProvider = PersonalOrganizationsAdapterFactory.create(
                    organizationItemFactoryProvider = PersonalOrganizationsItemFactoryFactory.create(
                            SdkComponentImpl.avatarImageLoaderProvider(sdkComponent),
                            ProfileComponentImpl.organizationLogoLoaderProvider(profileComponent)));
            // Combines the organizations repository, team config, current organization and router
            // with the adapter provider built just above.
            personalOrganizationsBrickProvider = DoubleCheck.provider(PersonalOrganizationsBrickFactory.create(
                    ActivityComponentImpl.activityProvider(activityComponent),
                    ProfileComponentImpl.organizationsRepositoryProvider(profileComponent),
                    ProfileComponentImpl.teamConfigProvider(profileComponent), organizationsAdapterProvider,
                    ProfileComponentImpl.routerProvider(profileComponent),
                    ProfileComponentImpl.currentOrganizationProvider(profileComponent)));
            // Built entirely from parent providers: the application context, analytics, messenger
            // cache and six notification-related profile providers. It is consumed only by the
            // notification-setting brick.
            messengerNotificationsProvider = MessengerNotificationsFactory.create(SdkComponentImpl.applicationContextProvider(sdkComponent),
                    SdkComponentImpl.analyticsProvider(sdkComponent), ProfileComponentImpl.messengerCacheProvider(profileComponent),
                    ProfileComponentImpl.notificationChannelsProvider(profileComponent),
                    ProfileComponentImpl.notificationSettingsProvider(profileComponent),
                    ProfileComponentImpl.notificationSoundProvider(profileComponent),
                    ProfileComponentImpl.notificationPreferencesProvider(profileComponent),
                    ProfileComponentImpl.notificationPublisherProvider(profileComponent));
            // Shares getCurrentPersonalStatusUseCaseProvider with the personal-name brick. It also
            // needs the notifications provider from the statement above.
            notificationSettingBrickProvider = DoubleCheck.provider(NotificationSettingBrickFactory.create(
                    ActivityComponentImpl.activityProvider(activityComponent), getCurrentPersonalStatusUseCaseProvider,
                    messengerNotificationsProvider, ProfileComponentImpl.privacySettingsProvider(profileComponent),
                    ProfileComponentImpl.notificationsSyncProvider(profileComponent),
                    SdkComponentImpl.sdkConfigurationProvider(sdkComponent),
                    ProfileComponentImpl.notificationsEnabledProvider(profileComponent)));
            // The nested assignment stores an unscoped dialog provider built from the activity,
            // then passes it as the first argument. The brick also takes theme settings and SDK
            // settings actions.
            selectableSettingBrickProvider = DoubleCheck.provider(SelectableSettingBrickFactory.create(
                    selectSettingsDialogProvider = SelectSettingsDialogFactory.create(ActivityComponentImpl.activityProvider(activityComponent)),
                    ActivityComponentImpl.activityProvider(activityComponent), ProfileComponentImpl.routerProvider(profileComponent),
                    ProfileComponentImpl.themeSettingsProvider(profileComponent), SdkComponentImpl.settingsActionsProvider(sdkComponent)));
            // Must be assigned before the advanced brick, which takes it as an input.
            purgeContactsBrickProvider = DoubleCheck.provider(PurgeContactsBrickFactory.create(
                    ActivityComponentImpl.activityProvider(activityComponent), ProfileComponentImpl.routerProvider(profileComponent)));
            // Storage usage and cache cleaner come from the profile. Like the purge brick, this
            // brick is consumed only by the advanced brick.
            storageSettingsBrickProvider = DoubleCheck.provider(StorageSettingsBrickFactory.create(
                    ActivityComponentImpl.activityProvider(activityComponent),
                    ProfileComponentImpl.storageUsageProvider(profileComponent),
                    ProfileComponentImpl.cacheCleanerProvider(profileComponent)));
            // Takes the purge-contacts and storage-settings brick providers assigned on the
            // previous two statements, plus profile actions.
            advancedSettingsBrickProvider = DoubleCheck.provider(AdvancedSettingsBrickFactory.create(
                    ActivityComponentImpl.activityProvider(activityComponent),
                    ProfileComponentImpl.profileActionsProvider(profileComponent), purgeContactsBrickProvider, storageSettingsBrickProvider));
            // Left unscoped. Built from authorization, profile actions and the SDK configuration.
            zeroScreenSettingsBrickProvider = ZeroScreenSettingsBrickFactory.create(ActivityComponentImpl.activityProvider(activityComponent),
                    ProfileComponentImpl.authorizationObservableProvider(profileComponent),
                    ProfileComponentImpl.profileActionsProvider(profileComponent), SdkComponentImpl.sdkConfigurationProvider(sdkComponent));
            // Start of the feedback chain: device info feeds the controller, the controller feeds
            // the brick UI, and the UI feeds the brick.
            feedbackDeviceInfoProvider = FeedbackDeviceInfoFactory.create(SdkComponentImpl.applicationContextProvider(sdkComponent));
            feedbackControllerProvider = FeedbackControllerFactory.create(SdkComponentImpl.applicationContextProvider(sdkComponent),
                    feedbackDeviceInfoProvider, SdkComponentImpl.feedbackConfigProvider(sdkComponent),
                    ProfileComponentImpl.messengerCacheProvider(profileComponent),
                    ProfileComponentImpl.authorizationObservableProvider(profileComponent));
            // The nested assignment stores the scoped feedback UI provider and passes it as the
            // brick factory's only argument.
            feedbackBrickProvider = DoubleCheck.provider(FeedbackBrickFactory.create(
                    feedbackBrickUiProvider = DoubleCheck.provider(FeedbackBrickUiFactory.create(
                            ActivityComponentImpl.activityProvider(activityComponent),
                            ActivityComponentImpl.lifecycleScopeProvider(activityComponent), feedbackControllerProvider,
                            ProfileComponentImpl.authorizationObservableProvider(profileComponent)))));
            // Start of the disk chain. The formatter is passed into the disk info UI, which is
            // created and stored inside the brick factory call together with the profile's
            // disk-space provider.
            diskSpaceFormatterProvider = DoubleCheck.provider(DiskSpaceFormatterFactory.create(ActivityComponentImpl.activityProvider(activityComponent)));
            diskInfoBrickProvider = DoubleCheck.provider(DiskInfoBrickFactory.create(
                    diskInfoUiProvider = DoubleCheck.provider(DiskInfoUiFactory.create(ActivityComponentImpl.activityProvider(activityComponent),
                            ActivityComponentImpl.lifecycleScopeProvider(activityComponent), diskSpaceFormatterProvider)),
                    ProfileComponentImpl.diskSpaceProvider(profileComponent)));
            // Unscoped launcher built from the activity. It is the last input of the settings
            // brick.
            externalLauncherProvider = SettingsExternalLauncherFactory.create(ActivityComponentImpl.activityProvider(activityComponent));
            // Assembled last because it takes every section brick assigned above, plus the UI, the
            // helper, the permission manager and several parent providers. The arguments are
            // positional, so their order must match the factory's parameter list.
            settingsBrickProvider = DoubleCheck.provider(SettingsBrickFactory.create(settingsUiProvider, SdkComponentImpl.analyticsProvider(sdkComponent),
                    ActivityComponentImpl.lifecycleScopeProvider(activityComponent), activityHelperProvider,
                    SdkComponentImpl.configurationProvider(sdkComponent),
                    ProfileComponentImpl.authorizationObservableProvider(profileComponent), permissionManagerProvider,
                    personalNameBrickProvider, profileBrickProvider, linksBrickProvider, personalOrganizationsBrickProvider,
                    notificationSettingBrickProvider, selectableSettingBrickProvider, advancedSettingsBrickProvider,
                    zeroScreenSettingsBrickProvider, feedbackBrickProvider, diskInfoBrickProvider,
                    SdkComponentImpl.configurationProvider(sdkComponent), SdkComponentImpl.experimentConfigProvider(sdkComponent),
                    ProfileComponentImpl.profileActionsProvider(profileComponent),
                    ActivityComponentImpl.activityRouterProvider(activityComponent), SdkComponentImpl.debugPanelProvider(sdkComponent),
                    SdkComponentImpl.accountProvider(sdkComponent), ProfileComponentImpl.accountSwitcherProvider(profileComponent),
                    externalLauncherProvider));
        }

        /**
         * Returns the root settings brick. The constructor always runs initialize first, so this
         * provider is set by the time the component is returned.
         */
        @Override
        public SettingsBrick getSettingsBrick() {
            return settingsBrickProvider.get();
        }
    }

    /**
     * Wires the chat-info screen. Header, actions, details, link, report, exit,
     * participants-count, starred-list button and organization button bricks all feed a
     * ChatInfoViewController. That controller, the fragment UI and a screen-view logger then form
     * the ChatInfoFragmentBrick.
     */
    private static final class ChatInfoComponentImpl implements ChatInfoComponent {
        private Provider<GetChatLinkUseCase> getChatLinkUseCaseProvider;
        private Provider<ChatInfoLinkBrick> linkBrickProvider;
        private Provider<GetCanReportChatUseCase> getCanReportChatUseCaseProvider;
        private Provider<ChatInfoReportBrick> reportBrickProvider;
        private Provider<ChatInfoExitBrick> exitBrickProvider;
        private Provider<GetChatBackendConfigUseCase> getChatBackendConfigUseCaseProvider;
        private Provider<ParticipantsCountBrick> participantsCountBrickProvider;
        private Provider<GetChatMetadataUseCase> getChatMetadataUseCaseProvider;
        private Provider<StarredListButtonBrick> starredListButtonBrickProvider;
        /**
         * Built the same way as in the settings component but stored in this component's own
         * fields, so the two screens do not share these providers.
         */
        private Provider<PersonalOrganizationsAdapter.ItemFactory> organizationItemFactoryProvider;
        private Provider<PersonalOrganizationsAdapter> organizationsAdapterProvider;
        private Provider<ChooseOrganizationBrick> chooseOrganizationBrickProvider;
        private Provider<ChooseOrganizationDialog> chooseOrganizationDialogProvider;
        private Provider<UpdateChatOrganizationButtonBrick> updateChatOrganizationButtonBrickProvider;
        private Provider<ChatInfoViewController> viewControllerProvider;
        private Provider<ViewShownLogger> screenViewLoggerProvider;
        private Provider<ChatInfoFragmentBrick> chatInfoFragmentBrickProvider;
        private Provider<ToolbarConfig> toolbarConfigProvider;
        private Provider<BaseBackButtonBrick> backButtonBrickProvider;
        private Provider<ToolbarBrick> toolbarBrickProvider;
        private Provider<ChatInfoFragmentUi> chatInfoFragmentUiProvider;
        private Provider<ChatInfoArguments> argumentsProvider;
        private Provider<ChatInfoRouter> routerProvider;
        private Provider<ChatInfoHeaderUi> headerUiProvider;
        /**
         * A three-step chain built in one nested expression. The arguments give an
         * ExistingChatRequest, which gives a ChatRequest. The ChatRequest plus the profile's chat
         * scope give the ChatInfoSource.
         */
        private Provider<ExistingChatRequest> existingChatRequestProvider;
        private Provider<ChatRequest> chatRequestProvider;
        private Provider<ChatInfoSource> chatInfoSourceProvider;
        private Provider<GetChatDescriptionUseCase> getChatDescriptionUseCaseProvider;
        private Provider<GetParticipantsCountUseCase> getParticipantsCountUseCaseProvider;
        private Provider<ChatsRepository> chatsRepositoryProvider;
        private Provider<GetUserOnlineStatusUseCase> getUserOnlineStatusUseCaseProvider;
        private Provider<GetOnlineStatusByChatUseCase> getOnlineStatusByChatUseCaseProvider;
        private Provider<UserStatusFormatter> userStatusFormatterProvider;
        private Provider<DefaultSpanCreator> spanCreatorProvider;
        private Provider<SpannableTextFormatter> textFormatterProvider;
        private Provider<ChatInfoHeaderBrick> headerBrickProvider;
        private Provider<ChatInfoActions> chatInfoActionsProvider;
        private Provider<ChatInfoActionsBrick> actionsBrickProvider;
        private Provider<ChatInfoDetailsBrick> detailsBrickProvider;
        private final ChatInfoComponentImpl selfComponent = this;
        private final SdkComponentImpl sdkComponent;
        private final ProfileComponentImpl profileComponent;
        private final ActivityComponentImpl activityComponent;

        /**
         * Assigns the parents first because initialize immediately reads activityComponent,
         * profileComponent and sdkComponent through static accessors.
         */
        private ChatInfoComponentImpl(SdkComponentImpl sdkComponent, ProfileComponentImpl profile,
                ActivityComponentImpl activityComponent, Fragment fragment, ChatInfoArguments arguments) {
            this.sdkComponent = sdkComponent;
            profileComponent = profile;
            this.activityComponent = activityComponent;
            initialize(fragment, arguments);
        }

        /**
         * Same ordering rule as the other components: each factory receives field values as they
         * are when it is called. The request chain, use cases and formatters are therefore built
         * before the bricks, and every brick before the view controller.
         */
        private void initialize(Fragment fragment, ChatInfoArguments arguments) {
            // Same toolbar chain as the starred list (config, back button, toolbar brick, fragment
            // UI), rebuilt here as this component's own providers.
            toolbarConfigProvider = DoubleCheck.provider(ToolbarConfigFactory.create());
            backButtonBrickProvider = DoubleCheck.provider(BaseBackButtonBrickFactory.create(
                    ActivityComponentImpl.activityProvider(activityComponent),
                    ActivityComponentImpl.lifecycleScopeProvider(activityComponent)));
            toolbarBrickProvider = DoubleCheck.provider(ToolbarBrickFactory.create(
                    ActivityComponentImpl.activityProvider(activityComponent), toolbarConfigProvider, backButtonBrickProvider));
            chatInfoFragmentUiProvider = DoubleCheck.provider(ChatInfoFragmentUiFactory.create(
                    ActivityComponentImpl.activityProvider(activityComponent), toolbarBrickProvider));
            // Wraps the fixed ChatInfoArguments. The router, the request chain, the view
            // controller and the fragment brick all read it.
            argumentsProvider = InstanceFactory.create(arguments);
            // The router needs only the lifecycle scope and the arguments. It is consumed by the
            // view controller.
            routerProvider = DoubleCheck.provider(ChatInfoRouterFactory.create(
                    ActivityComponentImpl.lifecycleScopeProvider(activityComponent), argumentsProvider));
            // Unscoped header UI built from the activity. It is passed only to the header brick.
            headerUiProvider = ChatInfoHeaderUiFactory.create(ActivityComponentImpl.activityProvider(activityComponent));
            // The nested assignments store existingChatRequestProvider and chatRequestProvider
            // while building the source. Later bricks use the ExistingChatRequest provider
            // directly (header, details) or the ChatRequest provider (actions, link, report, exit
            // and others).
            chatInfoSourceProvider = DoubleCheck.provider(ChatInfoSourceFactory.create(
                    chatRequestProvider = DoubleCheck.provider(ChatRequestFactory.create(
                            existingChatRequestProvider = DoubleCheck.provider(ExistingChatRequestFactory.create(argumentsProvider)))),
                    ProfileComponentImpl.chatScopeProvider(profileComponent)));
            // Reads from the profile's chat scope on the SDK dispatchers. It is consumed only by
            // the header brick.
            getChatDescriptionUseCaseProvider = GetChatDescriptionUseCaseFactory.create(ProfileComponentImpl.chatScopeProvider(profileComponent),
                    SdkComponentImpl.dispatchersProvider(sdkComponent));
            // Shared by the header brick and the participants-count brick.
            getParticipantsCountUseCaseProvider = GetParticipantsCountUseCaseFactory.create(SdkComponentImpl.dispatchersProvider(sdkComponent),
                    ProfileComponentImpl.chatObservableProvider(profileComponent));
            // Built from the dispatchers, the chats storage and a defaults object. It is used only
            // by the by-chat online-status use case below.
            chatsRepositoryProvider = ChatsRepositoryFactory.create(SdkComponentImpl.dispatchersProvider(sdkComponent),
                    ProfileComponentImpl.chatsStorageProvider(profileComponent), ChatsRepositoryDefaultsFactory.create());
            // The create result is stored as a provider and also cast back to its factory type,
            // because the by-chat use case factory takes the concrete
            // GetUserOnlineStatusUseCaseFactory. A different return type would throw
            // ClassCastException here.
            GetUserOnlineStatusUseCaseFactory onlineStatusUseCaseFactory = (GetUserOnlineStatusUseCaseFactory) (getUserOnlineStatusUseCaseProvider =
                    GetUserOnlineStatusUseCaseFactory.create(ProfileComponentImpl.usersRepositoryProvider(profileComponent),
                            SdkComponentImpl.dispatchersProvider(sdkComponent)));
            // Needs both chatsRepositoryProvider and the user-status factory from the previous two
            // statements.
            getOnlineStatusByChatUseCaseProvider = GetOnlineStatusByChatUseCaseFactory.create(chatsRepositoryProvider, onlineStatusUseCaseFactory,
                    SdkComponentImpl.dispatchersProvider(sdkComponent));
            // Gets a clock provider created inline. Only the header brick reads this formatter.
            userStatusFormatterProvider = DoubleCheck.provider(UserStatusFormatterFactory.create(SystemClockFactory.create()));
            // Same nested pattern as in the starred list. spanCreatorProvider is also passed on
            // its own to the header brick, so the header and the formatter receive the same
            // wrapped span-creator provider.
            textFormatterProvider = DoubleCheck.provider(SpannableTextFormatterFactory.create(
                    spanCreatorProvider = DoubleCheck.provider(DefaultSpanCreatorFactory.create(
                            ActivityComponentImpl.themedContextProvider(activityComponent))),
                    ProfileComponentImpl.userNameResolverProvider(profileComponent),
                    ProfileComponentImpl.markdownProvider(profileComponent)));
            // The widest consumer in this component. It needs the header UI, the existing chat
            // request, the chat info source, three use cases, the status formatter, the span
            // creator and the text formatter. All of these must be assigned before this statement.
            headerBrickProvider = DoubleCheck.provider(ChatInfoHeaderBrickFactory.create(headerUiProvider,
                    ActivityComponentImpl.activityProvider(activityComponent), existingChatRequestProvider,
                    ProfileComponentImpl.chatInfoAnalyticsProvider(profileComponent), chatInfoSourceProvider,
                    getChatDescriptionUseCaseProvider, getParticipantsCountUseCaseProvider, getOnlineStatusByChatUseCaseProvider,
                    ProfileComponentImpl.onlineStatusProvider(profileComponent), userStatusFormatterProvider,
                    ProfileComponentImpl.userActionsProvider(profileComponent), spanCreatorProvider,
                    ProfileComponentImpl.callsAvailabilityProvider(profileComponent), textFormatterProvider));
            // Unscoped, built from the profile router and the chat request. The same provider goes
            // to the actions, report and exit bricks.
            chatInfoActionsProvider = ChatInfoActionsFactory.create(ProfileComponentImpl.routerProvider(profileComponent), chatRequestProvider);
            // Takes the chat request, the profile's chat observable and the actions provider from
            // the previous statement.
            actionsBrickProvider = DoubleCheck.provider(ChatInfoActionsBrickFactory.create(ActivityComponentImpl.activityProvider(activityComponent),
                    chatRequestProvider, ProfileComponentImpl.chatObservableProvider(profileComponent), chatInfoActionsProvider));
            // Uses the ExistingChatRequest provider rather than the general ChatRequest provider.
            detailsBrickProvider = DoubleCheck.provider(ChatInfoDetailsBrickFactory.create(ActivityComponentImpl.activityProvider(activityComponent),
                    existingChatRequestProvider, ProfileComponentImpl.chatObservableProvider(profileComponent)));
            // Built from the chat scope, the dispatchers and authorization. It is consumed only by
            // the link brick.
            getChatLinkUseCaseProvider = GetChatLinkUseCaseFactory.create(ProfileComponentImpl.chatScopeProvider(profileComponent),
                    SdkComponentImpl.dispatchersProvider(sdkComponent),
                    ProfileComponentImpl.authorizationObservableProvider(profileComponent));
            // Also takes the activity's clipboard provider and the chat request.
            linkBrickProvider = DoubleCheck.provider(ChatInfoLinkBrickFactory.create(ActivityComponentImpl.activityProvider(activityComponent),
                    ProfileComponentImpl.authorizationObservableProvider(profileComponent),
                    ProfileComponentImpl.chatObservableProvider(profileComponent), getChatLinkUseCaseProvider,
                    ActivityComponentImpl.clipboardProvider(activityComponent), chatRequestProvider));
            // Built entirely from parent providers: team config, chat observable, personal status
            // repository, experiment config and authorization.
            getCanReportChatUseCaseProvider = GetCanReportChatUseCaseFactory.create(ProfileComponentImpl.teamConfigProvider(profileComponent),
                    ProfileComponentImpl.chatObservableProvider(profileComponent),
                    ProfileComponentImpl.personalStatusRepositoryProvider(profileComponent),
                    SdkComponentImpl.experimentConfigProvider(sdkComponent),
                    ProfileComponentImpl.authorizationObservableProvider(profileComponent));
            // Left unscoped, unlike the neighbouring bricks. Uses the themed context and the
            // snackbar from the activity, along with the can-report use case assigned just above.
            reportBrickProvider = ChatInfoReportBrickFactory.create(ActivityComponentImpl.activityProvider(activityComponent), chatRequestProvider,
                    chatInfoActionsProvider, ProfileComponentImpl.reportChatProvider(profileComponent),
                    ActivityComponentImpl.themedContextProvider(activityComponent),
                    ActivityComponentImpl.snackbarProvider(activityComponent), getCanReportChatUseCaseProvider);
            // Shares chatInfoActionsProvider with the actions and report bricks.
            exitBrickProvider = DoubleCheck.provider(ChatInfoExitBrickFactory.create(ActivityComponentImpl.activityProvider(activityComponent),
                    chatInfoActionsProvider, ProfileComponentImpl.chatObservableProvider(profileComponent), chatRequestProvider));
            // Built from the profile's backend config and chat scope. It is consumed only by the
            // participants-count brick.
            getChatBackendConfigUseCaseProvider = GetChatBackendConfigUseCaseFactory.create(
                    ProfileComponentImpl.backendConfigProvider(profileComponent),
                    ProfileComponentImpl.chatScopeProvider(profileComponent), SdkComponentImpl.dispatchersProvider(sdkComponent));
            // Combines two use cases with the chat info source. Both the header and this brick
            // receive the same participants-count use case provider.
            participantsCountBrickProvider = DoubleCheck.provider(ParticipantsCountBrickFactory.create(
                    ActivityComponentImpl.activityProvider(activityComponent), chatRequestProvider,
                    ProfileComponentImpl.chatObservableProvider(profileComponent), getParticipantsCountUseCaseProvider,
                    getChatBackendConfigUseCaseProvider, chatInfoSourceProvider));
            // Its only consumer is the starred-list button brick on the next statement.
            getChatMetadataUseCaseProvider = GetChatMetadataUseCaseFactory.create(ProfileComponentImpl.chatScopeProvider(profileComponent),
                    SdkComponentImpl.dispatchersProvider(sdkComponent));
            starredListButtonBrickProvider = DoubleCheck.provider(StarredListButtonBrickFactory.create(
                    ActivityComponentImpl.activityProvider(activityComponent), chatRequestProvider, getChatMetadataUseCaseProvider));
            // The nested assignment builds the item factory and passes it straight into the
            // adapter factory, as in the settings component.
            organizationsAdapterProvider = PersonalOrganizationsAdapterFactory.create(
                    organizationItemFactoryProvider = PersonalOrganizationsItemFactoryFactory.create(
                            SdkComponentImpl.avatarImageLoaderProvider(sdkComponent),
                            ProfileComponentImpl.organizationLogoLoaderProvider(profileComponent)));
            // Unscoped brick built from the organizations repository, the adapter provider and the
            // current organization. It is passed only to the dialog below.
            chooseOrganizationBrickProvider = ChooseOrganizationBrickFactory.create(ActivityComponentImpl.activityProvider(activityComponent),
                    ProfileComponentImpl.organizationsRepositoryProvider(profileComponent), organizationsAdapterProvider,
                    ProfileComponentImpl.currentOrganizationProvider(profileComponent));
            // The scoped dialog provider is the input of the organization button brick.
            chooseOrganizationDialogProvider = DoubleCheck.provider(ChooseOrganizationDialogFactory.create(
                    ActivityComponentImpl.activityProvider(activityComponent), chooseOrganizationBrickProvider));
            // The raw Provider local holds the same object just assigned to
            // updateChatOrganizationButtonBrickProvider. The local is what the view controller
            // receives.
            Provider updateOrganizationButtonProvider = updateChatOrganizationButtonBrickProvider = DoubleCheck.provider(
                    UpdateChatOrganizationButtonBrickFactory.create(ActivityComponentImpl.activityProvider(activityComponent),
                            chooseOrganizationDialogProvider, ProfileComponentImpl.chatOrganizationUpdaterProvider(profileComponent),
                            ProfileComponentImpl.chatOrganizationsProvider(profileComponent), chatRequestProvider,
                            ActivityComponentImpl.lifecycleScopeProvider(activityComponent)));
            // Takes every brick provider assigned above, so it must follow all of them. The
            // arguments are positional and must match the factory's parameter order.
            viewControllerProvider = DoubleCheck.provider(ChatInfoViewControllerFactory.create(chatInfoFragmentUiProvider, routerProvider,
                    headerBrickProvider, actionsBrickProvider, detailsBrickProvider, linkBrickProvider, reportBrickProvider,
                    exitBrickProvider, participantsCountBrickProvider, starredListButtonBrickProvider, updateOrganizationButtonProvider,
                    ActivityComponentImpl.lifecycleScopeProvider(activityComponent), argumentsProvider));
            // Same cast pattern: the fragment brick factory takes the concrete
            // ScreenViewLoggerFactory, which is built from SDK analytics.
            ViewShownLoggerFactory screenViewLoggerFactory = (ViewShownLoggerFactory) (screenViewLoggerProvider =
                    ViewShownLoggerFactory.create(SdkComponentImpl.analyticsProvider(sdkComponent)));
            // Receives chatInfoFragmentUiProvider, the same provider given to the view controller,
            // so both are handed one UI provider. Built last because it needs the view controller.
            chatInfoFragmentBrickProvider = DoubleCheck.provider(ChatInfoFragmentBrickFactory.create(chatInfoFragmentUiProvider, argumentsProvider,
                    viewControllerProvider, screenViewLoggerFactory, ActivityComponentImpl.lifecycleScopeProvider(activityComponent)));
        }

        /**
         * Returns the root brick. The constructor runs initialize before returning, so this field
         * is set.
         */
        @Override
        public ChatInfoFragmentBrick getChatInfoFragmentBrick() {
            return chatInfoFragmentBrickProvider.get();
        }
    }

    /**
     * Builds the contact info screen: initialize turns the chat arguments and the parents'
     * providers into a chain that ends in contactInfoFragmentBrickProvider, which contactInfoBrick
     * reads.
     */
    private static final class ContactInfoSubcomponent implements ChatInfoDetailsComponent {
        /**
         * The toolbar content and back button providers are both passed to the toolbar brick
         * factory, and the toolbar brick provider is then passed to the contact info fragment UI
         * factory.
         */
        private Provider<ToolbarConfig> toolbarContentProvider;
        private Provider<BaseBackButtonBrick> backButtonBrickProvider;
        private Provider<ToolbarBrick> toolbarBrickProvider;
        /**
         * Built on top of toolbarBrickProvider, so it can only be created after the whole toolbar
         * chain exists; the fragment brick factory is its consumer.
         */
        private Provider<ContactInfoFragmentUi> contactInfoFragmentUiProvider;
        /**
         * Holds the ChatArguments passed to initialize; the same field is handed to the view
         * model, the employee info brick and the fragment brick.
         */
        private Provider<ChatArguments> chatArgumentsProvider;
        /**
         * Combines calls configuration, profile scope and messaging configuration; its sole
         * consumer in this component is the view model factory.
         */
        private Provider<CallAvailabilityChecker> callAvailabilityCheckerProvider;
        /**
         * Declared as CallStarter yet built by OngoingMeetingProvider.create from the activity's
         * meeting holder, the profile's calls controller and the router.
         */
        private Provider<CallStarter> callStarterProvider;
        /**
         * Takes the largest set of inputs here, mixing profile repositories and controllers with
         * chatArgumentsProvider, callAvailabilityCheckerProvider and callStarterProvider, so those
         * three must already be assigned when it is created.
         */
        private Provider<ContactInfoViewModel> contactInfoViewModelProvider;
        private Provider<ViewShownLogger> viewShownLoggerProvider;
        /**
         * Built with its own SystemClockFactory.create() result; other consumers in initialize call
         * SystemClockFactory.create() separately rather than sharing one value.
         */
        private Provider<LastSeenFormatter> lastSeenFormatterProvider;
        private Provider<CalcCurrentUserWorkflowUseCase> calcCurrentUserWorkflowUseCaseProvider;
        /**
         * Assigned inside the argument list of the employee info brick factory call, so the field
         * is set at the same moment it is first consumed.
         */
        private Provider<CardDetailsUi> cardDetailsUiProvider;
        /**
         * Receives the card details UI, the profile's employee info loader, the chat arguments and
         * the profile scope.
         */
        private Provider<EmployeeInfoBrick> employeeInfoBrickProvider;
        /**
         * Created from the SDK context and consumed only by pashalkaControllerProvider in this
         * component.
         */
        private Provider<EmojiPanelLoader> emojiCatalogProvider;
        private Provider<PashalkaController> pashalkaControllerProvider;
        /**
         * Base of the status chain: both the personal status use case and the display status use
         * case take this provider as an input.
         */
        private Provider<GetStatusByGuidUseCase> getStatusByGuidUseCaseProvider;
        /**
         * Built from dispatchers, the user statuses repository, personal status storage and
         * getStatusByGuidUseCaseProvider, so it must come after that provider.
         */
        private Provider<Object> getCurrentPersonalStatusUseCaseProvider;
        private Provider<GetUserOnlineStatusUseCase> getUserOnlineStatusUseCaseProvider;
        /**
         * Combines the guid lookup, the personal status and the online status use cases with
         * dispatchers and a clock, so it is assigned after all three.
         */
        private Provider<GetDisplayUserStatusUseCase> getDisplayUserStatusUseCaseProvider;
        /**
         * Final product of initialize; almost every other provider field ends up as one of its
         * inputs.
         */
        private Provider<ContactInfoFragmentBrick> contactInfoFragmentBrickProvider;
        private final ContactInfoSubcomponent self = this;
        /**
         * Parent components read by initialize through the static accessors, for example
         * SdkComponentImpl.contextProvider(parentComponent) or
         * ProfileComponentImpl.userInfoProvider(profileComponent).
         */
        private final SdkComponentImpl parentComponent;
        private final ProfileComponentImpl profileComponent;
        private final ActivityComponentImpl activityComponent;

        // Its piece has no constructor: this is its repeat's (.12's ContactInfoComponentImpl), given the chat arguments its builder holds.
        private ContactInfoSubcomponent(SdkComponentImpl sdkComponent, ProfileComponentImpl profile,
                ActivityComponentImpl activity, Fragment fragment, ChatArguments arguments) {
            parentComponent = sdkComponent;
            profileComponent = profile;
            activityComponent = activity;
            initialize(fragment, arguments);
        }

        /**
         * Assigns every provider field in dependency order; each factory gets the field values
         * current at that line, so moving a consumer above its input would hand that factory null.
         */
        private void initialize(Fragment fragment, ChatArguments chatArguments) {
            // Start of the toolbar chain; the back button brick needs the activity and router from
            // the activity component.
            toolbarContentProvider = DoubleCheck.provider(ToolbarConfigFactory.create());
            backButtonBrickProvider = DoubleCheck.provider(BaseBackButtonBrickFactory.create(ActivityComponentImpl.activityProvider(activityComponent), ActivityComponentImpl.routerProvider(activityComponent)));
            // Needs toolbarContentProvider and backButtonBrickProvider from the two preceding
            // lines.
            toolbarBrickProvider = DoubleCheck.provider(ToolbarBrickFactory.create(ActivityComponentImpl.activityProvider(activityComponent), toolbarContentProvider, backButtonBrickProvider));
            // Depends on toolbarBrickProvider, so the toolbar chain has to be complete before this
            // line.
            contactInfoFragmentUiProvider = DoubleCheck.provider(ContactInfoFragmentUiFactory.create(ActivityComponentImpl.activityProvider(activityComponent), toolbarBrickProvider));
            // Turns the chatArguments parameter into a provider field so factories that take
            // providers can consume it.
            chatArgumentsProvider = InstanceFactory.create(chatArguments);
            // Assigned before the view model on the next lines because the view model factory
            // takes this field as an argument.
            callAvailabilityCheckerProvider = CallAvailabilityCheckerFactory.create(SdkComponentImpl.callsConfigurationProvider(parentComponent), ProfileComponentImpl.profileScopeProvider(profileComponent), SdkComponentImpl.messagingConfigurationProvider(parentComponent));
            // (Its built create takes ValueProviders: each is asked for its value only when a call is started.)
            callStarterProvider = OngoingMeetingProvider.create((ValueProvider) () -> ActivityComponentImpl.meetingHolderProvider(activityComponent).get(), (ValueProvider) () -> ProfileComponentImpl.callsControllerProvider(profileComponent).get(), (ValueProvider) () -> ActivityComponentImpl.routerProvider(activityComponent).get());
            // Every input here must already exist: the profile and SDK accessors are read from the
            // parent components, and the three local provider fields were set on the lines above.
            contactInfoViewModelProvider = ContactInfoViewModelFactory.create(ProfileComponentImpl.contactsRepositoryProvider(profileComponent), ProfileComponentImpl.chatInfoControllerProvider(profileComponent), ProfileComponentImpl.userInfoProvider(profileComponent), ProfileComponentImpl.userStatusesRepositoryProvider(profileComponent), ProfileComponentImpl.blockedUsersControllerProvider(profileComponent), ProfileComponentImpl.chatActionsProvider(profileComponent), SdkComponentImpl.messagingConfigurationProvider(parentComponent), ProfileComponentImpl.onlineStatusRepositoryProvider(profileComponent), SdkComponentImpl.featuresProvider(parentComponent),
                    SdkComponentImpl.contextProvider(parentComponent), ProfileComponentImpl.spamReporterProvider(profileComponent), ActivityComponentImpl.routerProvider(activityComponent), chatArgumentsProvider, ProfileComponentImpl.callsControllerProvider(profileComponent), callAvailabilityCheckerProvider, ProfileComponentImpl.addressBookProvider(profileComponent), callStarterProvider);
            // Feeds the fragment brick; built from the SDK analytics provider.
            viewShownLoggerProvider = ViewShownLoggerFactory.create(SdkComponentImpl.analyticsProvider(parentComponent));
            // Uses a fresh SystemClockFactory.create() result; the formatter is later passed to the
            // fragment brick.
            lastSeenFormatterProvider = DoubleCheck.provider(LastSeenFormatterFactory.create(SystemClockFactory.create()));
            calcCurrentUserWorkflowUseCaseProvider = CalcCurrentUserWorkflowUseCaseFactory.create(ProfileComponentImpl.userInfoProvider(profileComponent), SystemClockFactory.create());
            // The inner assignment stores cardDetailsUiProvider and passes the same value to
            // EmployeeInfoBrickFactory in one step.
            employeeInfoBrickProvider = DoubleCheck.provider(EmployeeInfoBrickFactory.create(cardDetailsUiProvider = DoubleCheck.provider(CardDetailsUiFactory.create(ActivityComponentImpl.activityProvider(activityComponent))), ProfileComponentImpl.employeeInfoLoaderProvider(profileComponent), chatArgumentsProvider, ProfileComponentImpl.profileScopeProvider(profileComponent)));
            // Assigned before the pashalka controller, which takes this catalog provider together
            // with emoji settings and pashalka preferences.
            emojiCatalogProvider = EmojiPanelLoaderFactory.create(SdkComponentImpl.contextProvider(parentComponent));
            pashalkaControllerProvider = PashalkaControllerFactory.create(ActivityComponentImpl.activityProvider(activityComponent), SystemClockFactory.create(), emojiCatalogProvider, ProfileComponentImpl.pashalkaPreferencesProvider(profileComponent), ProfileComponentImpl.emojiSettingsProvider(profileComponent), ProfileComponentImpl.profileScopeProvider(profileComponent));
            // First link of the status chain; the lines after it depend on it directly or
            // indirectly.
            getStatusByGuidUseCaseProvider = GetStatusByGuidUseCaseFactory.create(SdkComponentImpl.dispatchersProvider(parentComponent), ProfileComponentImpl.onlineStatusRepositoryProvider(profileComponent));
            // Reuses getStatusByGuidUseCaseProvider from the previous line as its last argument.
            getCurrentPersonalStatusUseCaseProvider = GetCurrentPersonalStatusUseCaseFactory.create(SdkComponentImpl.dispatchersProvider(parentComponent), ProfileComponentImpl.userStatusesRepositoryProvider(profileComponent), ProfileComponentImpl.personalStatusStorageProvider(profileComponent), getStatusByGuidUseCaseProvider);
            getUserOnlineStatusUseCaseProvider = GetUserOnlineStatusUseCaseFactory.create(ProfileComponentImpl.onlineStatusRepositoryProvider(profileComponent), SdkComponentImpl.dispatchersProvider(parentComponent));
            // Needs the guid, personal and online status providers from the three lines above it.
            getDisplayUserStatusUseCaseProvider = GetDisplayUserStatusUseCaseFactory.create(getStatusByGuidUseCaseProvider, getCurrentPersonalStatusUseCaseProvider, ProfileComponentImpl.userStatusesRepositoryProvider(profileComponent), getUserOnlineStatusUseCaseProvider, SdkComponentImpl.dispatchersProvider(parentComponent), SystemClockFactory.create());
            // Last step: it consumes the UI, view model, logger, formatter, workflow use case,
            // employee info brick, pashalka controller and both user status providers built
            // earlier, plus many activity and profile accessors.
            contactInfoFragmentBrickProvider = DoubleCheck.provider(ContactInfoFragmentBrickFactory.create(contactInfoFragmentUiProvider, ActivityComponentImpl.activityProvider(activityComponent), chatArgumentsProvider, ActivityComponentImpl.routerProvider(activityComponent), ProfileComponentImpl.avatarLoaderProvider(profileComponent), contactInfoViewModelProvider, viewShownLoggerProvider, ProfileComponentImpl.profileScopeProvider(profileComponent), ProfileComponentImpl.displayUserObservableProvider(profileComponent), lastSeenFormatterProvider, calcCurrentUserWorkflowUseCaseProvider, ProfileComponentImpl.chatOpenerProvider(profileComponent), ActivityComponentImpl.uiHandlerProvider(activityComponent),
                    ActivityComponentImpl.permissionManagerProvider(activityComponent), employeeInfoBrickProvider, pashalkaControllerProvider, ProfileComponentImpl.userStatusDialogProvider(profileComponent), getDisplayUserStatusUseCaseProvider, getUserOnlineStatusUseCaseProvider));
        }

        @Override
        public ContactInfoFragmentBrick contactInfoBrick() {
            // Reads the provider that initialize sets last; calling this before initialize has run
            // would dereference a null field.
            return contactInfoFragmentBrickProvider.get();
        }
    }

    /**
     * Builds the starred list component from a Fragment and StarredListArguments, with no
     * PermissionManager.
     */
    private static final class StarredBuilder
            implements com.yandex.messaging.ui.starred.StarredComponent.Builder {
        private final SdkComponentImpl sdkComponentImpl;
        private final ProfileComponentImpl profileComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;
        private Fragment fragment;
        private StarredListArguments arguments;

        private StarredBuilder(SdkComponentImpl sdkComponentImpl,
                ProfileComponentImpl profileComponentImpl,
                ActivityComponentImpl activityComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }

        /**
         * Checks the fragment and then the arguments, then creates a new StarredComponentImpl
         * after the three parents.
         */
        @Override
        public com.yandex.messaging.ui.starred.StarredComponent build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            Preconditions.checkBuilderRequirement(arguments, StarredListArguments.class);
            return new StarredListComponentImpl(sdkComponentImpl, profileComponentImpl, activityComponentImpl, fragment, arguments);
        }

        @Override
        public StarredBuilder setArguments(StarredListArguments arguments) {
            this.arguments = Preconditions.checkNotNull(arguments);
            return this;
        }

        @Override
        public StarredBuilder setFragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }
    }

    /**
     * Like the chat-create builders, it takes no Fragment. The settings component is built from
     * SettingsArguments and a PermissionManager together with the three parents.
     */
    private static final class SettingsBuilder
            implements com.yandex.messaging.ui.settings.SettingsComponent.Builder {
        private final SdkComponentImpl sdkComponentImpl;
        private final ProfileComponentImpl profileComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;
        private SettingsArguments settingsArguments;
        private PermissionManager permissionManager;

        private SettingsBuilder(SdkComponentImpl sdkComponentImpl,
                ProfileComponentImpl profileComponentImpl,
                ActivityComponentImpl activityComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }

        /**
         * Both inputs pass through yob.a before SettingsComponentImpl is created, with the
         * arguments first, matching its constructor order.
         */
        @Override
        public com.yandex.messaging.ui.settings.SettingsComponent build() {
            Preconditions.checkBuilderRequirement(settingsArguments, SettingsArguments.class);
            Preconditions.checkBuilderRequirement(this.permissionManager, PermissionManager.class);
            return new SettingsComponentImpl(sdkComponentImpl, profileComponentImpl, activityComponentImpl, settingsArguments, permissionManager);
        }

        @Override
        public SettingsBuilder setSettingsArguments(SettingsArguments settingsArguments) {
            this.settingsArguments = Preconditions.checkNotNull(settingsArguments);
            return this;
        }

        @Override
        public SettingsBuilder setPermissionManager(PermissionManager permissionManager) {
            this.permissionManager = Preconditions.checkNotNull(permissionManager);
            return this;
        }
    }

    /**
     * Builds the chat-info scope from a Fragment and ChatInfoArguments.
     */
    private static final class ChatInfoBuilder
            implements com.yandex.messaging.ui.chatinfo.ChatInfoComponent.Builder {
        private final SdkComponentImpl sdkComponentImpl;
        private final ProfileComponentImpl profileComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;
        private Fragment fragment;
        private ChatInfoArguments arguments;

        private ChatInfoBuilder(SdkComponentImpl sdkComponentImpl,
                ProfileComponentImpl profileComponentImpl,
                ActivityComponentImpl activityComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }

        @Override
        public com.yandex.messaging.ui.chatinfo.ChatInfoComponent build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            Preconditions.checkBuilderRequirement(arguments, ChatInfoArguments.class);
            return new ChatInfoComponentImpl(sdkComponentImpl, profileComponentImpl, activityComponentImpl, fragment, arguments);
        }

        @Override
        public ChatInfoBuilder setArguments(ChatInfoArguments arguments) {
            this.arguments = Preconditions.checkNotNull(arguments);
            return this;
        }

        @Override
        public ChatInfoBuilder setFragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }
    }

    /**
     * Fed a plain ChatArguments, not ChatInfoArguments, and creates a ContactInfoSubcomponent that
     * callers see only as a ChatInfoDetailsComponent.
     */
    private static final class ChatInfoDetailsBuilder
            implements com.yandex.messaging.ui.chatinfo.ChatInfoDetailsComponent.Builder {
        private final SdkComponentImpl sdkComponentImpl;
        private final ProfileComponentImpl profileComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;
        private Fragment fragment;
        private ChatArguments arguments;

        private ChatInfoDetailsBuilder(SdkComponentImpl sdkComponentImpl,
                ProfileComponentImpl profileComponentImpl,
                ActivityComponentImpl activityComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }

        /**
         * Fragment and arguments both go to yob.a before the ContactInfoSubcomponent is created
         * with them after the parents.
         */
        @Override
        public com.yandex.messaging.ui.chatinfo.ChatInfoDetailsComponent build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            Preconditions.checkBuilderRequirement(arguments, ChatArguments.class);
            return new ContactInfoSubcomponent(sdkComponentImpl, profileComponentImpl, activityComponentImpl, fragment, arguments);
        }

        @Override
        public ChatInfoDetailsBuilder setArguments(ChatArguments arguments) {
            this.arguments = Preconditions.checkNotNull(arguments);
            return this;
        }

        @Override
        public ChatInfoDetailsBuilder setFragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }
    }

    // scope: chat list
    /**
     * The chat list scope under the activity scope (MessengerSdkComponent.16's ChatListComponent, under the name
     * MessagingSdk.10's ChatListComponentBuilder gives it): initProviders fills the list's providers in the piece's
     * order and chatListBrick() pulls the finished brick. Its children (the status picker, its rows, the list
     * screen's rows and the footer's view holders) read this scope's providers through the static getters. The
     * piece's scopes: the SDK, the profile (its fields, or null where no field holds the type) and the activity.
     */
    private static final class ChatListComponentImpl implements com.yandex.messaging.ui.chatlist.ChatListComponent {
        private Provider<GetStatusByGuidUseCase> statusByGuidProvider;
        private Provider currentPersonalStatusUseCase;
        private Provider<ChoosePersonalStatusComponent.Builder> statusPickerProvider;
        private Provider<ChoosePersonalStatusDialog> choosePersonalStatusDialog;
        private Provider<PersonalStatusBrick> personalStatusBrick;
        private Provider<ChatListStatusController> chatListStatusProvider;
        private Provider<ChatListSettingsController> chatListSettingsProvider;
        private Provider<ChatListToolbarBrick> chatListToolbarBrick;
        private Provider<CallIndicationUi> chatListDialogProvider;
        private Provider<CallTimer> callTimer;
        private Provider<CallIndicationBrick> callIndicationBrick;
        private Provider<ChannelsDiscoveryLogger> channelsDiscoveryLogger;
        private Provider<ChatListSections> chatListSectionProvider;
        private Provider<ChatListCallbacks> chatListCallbacksProvider;
        private Provider<ChatListAnimator> chatListAnimatorProvider;
        private Provider<ChatListFilter> chatListFilter;
        private Provider<ChatListBanners> chatListBannerProvider;
        private Provider<ChatListItemAdapter> chatListAdapterProvider;
        private Provider<ChatListBrick> chatListBrick;
        private Provider<ChatListMode> chatListMode;
        private Provider avatarLoader;
        private Provider<ChatListUi> chatListUi;
        private Provider<ChatListBannerAdapter> bannerAdapter;
        private Provider<ChatListFooter.Builder> chatListBannerCallbacksProvider;
        private Provider<ChatListMapper> chatListMapper;
        private Provider<ChatListFooterBanner> chatListFooterProvider;
        private Provider<ChatListHeader> chatListHeaderProvider;
        private Provider<ChatListEvents> chatListEventsProvider;
        private Provider<ChatListCache> chatListCache;
        private Provider<AuthStarterBrick> authStarterBrick;
        private Provider<ChatListConfig> chatListConfig;
        private Provider<ChannelsDiscoveryDelegate> channelsDiscoveryProvider;
        private Provider<ChatListAnalytics> chatListAnalyticsProvider;
        private Provider<ChatListEffects> chatListEffects;
        private Provider<ChatListScreen.Builder> chatListHostFactory;
        private Provider<ChatListSearch> chatListSearch;
        private Provider<ChatListContentAdapter> chatListSearchProvider;
        private Provider<GetChatListUseCase> getChatListUseCase;
        private Provider<GetChannelsDiscoveryUseCase> getChannelsDiscoveryUseCase;
        private Provider<GetDisplayedConnectionStatusUseCase> connectionStatusUseCaseProvider;
        private Provider<ChatListToolbarUi> chatListToolbarUi;
        private Provider<com.yandex.messaging.ui.statuses.UserStatusUi> statusesHolder;

        private final ChatListComponentImpl self = this;
        private final SdkComponentImpl appComponent;
        private final ProfileComponentImpl coreComponent;
        private final ActivityComponentImpl activityComponent;

        /** MessagingSdk.10's builder hands it the scopes, a new helper (the list's callbacks), the brick and the args. */
        private ChatListComponentImpl(SdkComponentImpl appComponent, ProfileComponentImpl coreComponent, ActivityComponentImpl activityComponent,
                ChatListCallbacks callbacks, AuthStarterBrick brick, ChatListArguments params) {
            this.appComponent = appComponent;
            this.coreComponent = coreComponent;
            this.activityComponent = activityComponent;
            initProviders(params, brick, callbacks);
        }

        static SdkComponentImpl getSdkBridge(ChatListComponentImpl component) {
            return component.appComponent;
        }

        static ProfileComponentImpl getAppBridge(ChatListComponentImpl component) {
            return component.coreComponent;
        }

        static ActivityComponentImpl getActivity(ChatListComponentImpl component) {
            return component.activityComponent;
        }

        static ChatListComponentImpl getSelf(ChatListComponentImpl component) {
            return component.self;
        }

        static Provider getAvatarLoaderProvider(ChatListComponentImpl component) {
            return component.avatarLoader;
        }

        static Provider<GetStatusByGuidUseCase> getStatusByGuidProvider(ChatListComponentImpl component) {
            return component.statusByGuidProvider;
        }

        static Provider getCurrentStatusProvider(ChatListComponentImpl component) {
            return component.currentPersonalStatusUseCase;
        }

        static Provider<ChatListCallbacks> getChatListCallbacks(ChatListComponentImpl component) {
            return component.chatListCallbacksProvider;
        }

        /** The list's message info flow: the profile's. */
        static Provider getMessageInfoFlow(ChatListComponentImpl component) {
            return component.coreComponent.getMessageInfoFlowUseCaseProvider;
        }

        /** The list's chat actions: the profile's. */
        static Provider getChatActionsProvider(ChatListComponentImpl component) {
            return ProfileComponentImpl.accessChatActionsProvider(component.coreComponent);
        }

        private void initProviders(ChatListArguments params, AuthStarterBrick brick, ChatListCallbacks callbacks) {
            this.chatListUi = DoubleCheck.provider(ChatListUiFactory.create(ActivityComponentImpl.activityProvider(activityComponent)));
            this.bannerAdapter = ChatListBannerAdapterFactory.create(ActivityComponentImpl.activityProvider(activityComponent), coreComponent.messengerEnvironmentProvider, ActivityComponentImpl.routerProvider(activityComponent), coreComponent.syncManagerProvider, null, coreComponent.chatsRepositoryProvider, ProfileComponentImpl.getAvatarLoaderProvider(coreComponent));
            Provider<ChatListFooter.Builder> bannerComponentBuilder = new Provider<ChatListFooter.Builder>() {
                @Override
                public ChatListFooter.Builder get() {
                    return new ChatListFooterBuilder(ChatListComponentImpl.getSdkBridge(ChatListComponentImpl.this), ChatListComponentImpl.getAppBridge(ChatListComponentImpl.this), ChatListComponentImpl.getActivity(ChatListComponentImpl.this), ChatListComponentImpl.getSelf(ChatListComponentImpl.this));
                }
            };
            this.chatListBannerCallbacksProvider = bannerComponentBuilder;
            this.chatListMapper = ChatListMapperFactory.create(bannerComponentBuilder);
            this.chatListFooterProvider = ChatListFooterBannerFactory.create(bannerComponentBuilder);
            this.chatListHeaderProvider = ChatListHeaderFactory.create(coreComponent.authSessionProvider, appComponent.messagingConfigurationProvider, coreComponent.messengerEnvironmentProvider, null, SdkComponentImpl.getAnalyticsReporter(appComponent));
            this.chatListEventsProvider = ChatListEventsFactory.create(ActivityComponentImpl.activityProvider(activityComponent));
            this.chatListCache = ChatListCacheFactory.create(this.chatListEventsProvider, coreComponent.authSessionProvider, ProfileComponentImpl.getCacheStorage(coreComponent), null);
            this.authStarterBrick = InstanceFactory.create(brick);
            Provider<ChatListConfig> configProvider = DoubleCheck.provider(ChatListConfigFactory.create(this.chatListHeaderProvider, this.chatListCache, coreComponent.getUserGapsUseCaseProvider, appComponent.profileHolderProvider, null, null, this.authStarterBrick, SdkComponentImpl.getAnalyticsReporter(appComponent), coreComponent.messengerEnvironmentProvider));
            this.chatListConfig = configProvider;
            this.channelsDiscoveryProvider = ChannelsDiscoveryDelegateFactory.create(this.chatListBannerCallbacksProvider, configProvider, coreComponent.getUserGapsUseCaseProvider, SdkComponentImpl.getAnalyticsReporter(appComponent), null, ActivityComponentImpl.routerProvider(activityComponent), null);
            Provider<ChatListAnalytics> analyticsProvider = ChatListAnalyticsFactory.create(this.chatListBannerCallbacksProvider);
            this.chatListAnalyticsProvider = analyticsProvider;
            this.chatListEffects = ChatListEffectsFactory.create(this.chatListFooterProvider, this.channelsDiscoveryProvider, analyticsProvider);
            Provider<ChatListScreen.Builder> screenComponentBuilder = new Provider<ChatListScreen.Builder>() {
                @Override
                public ChatListScreen.Builder get() {
                    return new ChatListScreenBuilder(ChatListComponentImpl.getSdkBridge(ChatListComponentImpl.this), ChatListComponentImpl.getAppBridge(ChatListComponentImpl.this), ChatListComponentImpl.getActivity(ChatListComponentImpl.this), ChatListComponentImpl.getSelf(ChatListComponentImpl.this));
                }
            };
            this.chatListHostFactory = screenComponentBuilder;
            Provider<ChatListSearch> searchProvider = DoubleCheck.provider(ChatListSearchFactory.create(screenComponentBuilder));
            this.chatListSearch = searchProvider;
            this.chatListSearchProvider = DoubleCheck.provider(ChatListContentAdapterFactory.create(this.bannerAdapter, this.chatListMapper, this.chatListEffects, searchProvider));
            this.getChatListUseCase = ChatListUseCaseFactory.create(coreComponent.chatsRepositoryProvider, ProfileComponentImpl.getCacheStorage(coreComponent), coreComponent.fileProgressObservableProvider, SdkComponentImpl.getDispatchers(appComponent), coreComponent.chatsRepositoryProvider);
            this.getChannelsDiscoveryUseCase = GetChannelsDiscoveryUseCaseFactory.create(coreComponent.chatsRepositoryProvider, null, SdkComponentImpl.getDispatchers(appComponent), null, null);
            this.connectionStatusUseCaseProvider = GetDisplayedConnectionStatusUseCaseFactory.create(ActivityComponentImpl.activityProvider(activityComponent), coreComponent.getConnectionStatusUseCaseProvider);
            this.chatListToolbarUi = DoubleCheck.provider(ChatListToolbarUiFactory.create(ActivityComponentImpl.activityProvider(activityComponent), null, null));
            this.statusesHolder = DoubleCheck.provider(PersonalStatusUiFactory.create(ActivityComponentImpl.activityProvider(activityComponent)));
            this.statusByGuidProvider = GetStatusByGuidUseCaseFactory.create(SdkComponentImpl.getDispatchers(appComponent), null);
            this.currentPersonalStatusUseCase = GetCurrentPersonalStatusUseCaseFactory.create(SdkComponentImpl.getDispatchers(appComponent), coreComponent.getPersonalGuidUseCaseProvider, coreComponent.getConnectionStatusUseCaseProvider, this.statusByGuidProvider);
            Provider<ChoosePersonalStatusComponent.Builder> statusComponentBuilder = new Provider<ChoosePersonalStatusComponent.Builder>() {
                @Override
                public ChoosePersonalStatusComponent.Builder get() {
                    return new StatusesComponentBuilder(ChatListComponentImpl.getSdkBridge(ChatListComponentImpl.this), ChatListComponentImpl.getAppBridge(ChatListComponentImpl.this), ChatListComponentImpl.getActivity(ChatListComponentImpl.this), ChatListComponentImpl.getSelf(ChatListComponentImpl.this));
                }
            };
            this.statusPickerProvider = statusComponentBuilder;
            this.choosePersonalStatusDialog = ChoosePersonalStatusDialogFactory.create(ActivityComponentImpl.activityProvider(activityComponent), statusComponentBuilder, coreComponent.messengerEnvironmentProvider, null, coreComponent.chatsRepositoryProvider, ActivityComponentImpl.getPermissionManager(activityComponent));
            this.personalStatusBrick = DoubleCheck.provider(PersonalStatusBrickFactory.create(this.statusesHolder, this.currentPersonalStatusUseCase, coreComponent.getConnectionStatusUseCaseProvider, this.choosePersonalStatusDialog));
            Provider<ChatListStatusController> statusControllerProvider = DoubleCheck.provider(ChatListStatusControllerFactory.create(ActivityComponentImpl.activityProvider(activityComponent), ActivityComponentImpl.routerProvider(activityComponent)));
            this.chatListStatusProvider = statusControllerProvider;
            this.chatListSettingsProvider = DoubleCheck.provider(ChatListSettingsControllerFactory.create(statusControllerProvider));
            this.chatListToolbarBrick = DoubleCheck.provider(ChatListToolbarBrickFactory.create(this.connectionStatusUseCaseProvider, this.chatListToolbarUi, this.personalStatusBrick, null, null, this.chatListSettingsProvider, ActivityComponentImpl.routerProvider(activityComponent)));
            this.chatListDialogProvider = DoubleCheck.provider(CallIndicationUiFactory.create(ActivityComponentImpl.activityProvider(activityComponent)));
            this.callTimer = CallTimerFactory.create(TimeProviderFactory.create(), SdkComponentImpl.getDispatchers(appComponent), SdkComponentImpl.getCoroutineScopeProvider(appComponent));
            this.callIndicationBrick = DoubleCheck.provider(CallIndicationBrickFactory.create(this.chatListDialogProvider, ActivityComponentImpl.activityProvider(activityComponent), this.callTimer, coreComponent.messengerEnvironmentProvider, ActivityComponentImpl.getDialogs(activityComponent), null));
            this.channelsDiscoveryLogger = DoubleCheck.provider(ChannelsDiscoveryLoggerFactory.create(SdkComponentImpl.getAnalyticsReporter(appComponent)));
            this.chatListSectionProvider = ChatListSectionsFactory.create(SdkComponentImpl.getAnalyticsReporter(appComponent));
            this.chatListCallbacksProvider = InstanceFactory.create(callbacks);
            this.chatListAnimatorProvider = ChatListAnimatorFactory.create(SdkComponentImpl.getAnalyticsReporter(appComponent));
            this.chatListFilter = DoubleCheck.provider(ChatListFilterFactory.create(this.authStarterBrick, null, this.chatListCache, this.chatListHeaderProvider, appComponent.profileHolderProvider, ActivityComponentImpl.routerProvider(activityComponent)));
            this.chatListBannerProvider = DoubleCheck.provider(ChatListBannersFactory.create(this.authStarterBrick, null, this.chatListCache, this.chatListHeaderProvider, SdkComponentImpl.getOrganizationSettingsProvider(appComponent)));
            this.chatListAdapterProvider = DoubleCheck.provider(ChatListItemAdapterFactory.create(ActivityComponentImpl.activityProvider(activityComponent), SdkComponentImpl.getAnalyticsReporter(appComponent), null, null));
            this.chatListBrick = DoubleCheck.provider(ChatListBrickFactory.create(ActivityComponentImpl.activityProvider(activityComponent), this.chatListUi, this.chatListSearchProvider, this.getChatListUseCase, null, this.getChannelsDiscoveryUseCase, null, this.chatListToolbarBrick, this.callIndicationBrick, this.channelsDiscoveryLogger, this.chatListSectionProvider, null, coreComponent.authSessionProvider, this.chatListCallbacksProvider, this.chatListAnimatorProvider, SdkComponentImpl.getOrganizationSettingsProvider(appComponent), this.chatListFilter, this.chatListBannerProvider, this.chatListAdapterProvider, ActivityComponentImpl.routerProvider(activityComponent), coreComponent.chatsRepositoryProvider, coreComponent.chatsRepositoryProvider, null, null, ActivityComponentImpl.getChatListHost(activityComponent)));
            this.chatListMode = ChatListModeFactory.create(params);
            this.avatarLoader = DoubleCheck.provider(AvatarLoaderFactory.create(SdkComponentImpl.getImageManager(appComponent)));
        }

        private MarkdownSpan createMarkdownSpan() {
            return MarkdownSpanCreatorFactory.provide(coreComponent.markwonFormattingControllerProvider);
        }

        @Override
        public ChatListBrick chatListBrick() {
            return this.chatListBrick.get();
        }
    }

    /**
     * The status picker's rows (.16's PersonalStatusAdapterComponentImpl, under the name MessagingSdk.10's
     * StatusesAdapterComponentBuilder gives it): the preset row is the piece's option row, the custom row its
     * item row, the add button its action row; each holder gets the picker's listener and a new status
     * repository.
     */
    private static final class StatusesAdapterComponentImpl implements PersonalStatusAdapterComponent {
        private final StatusesAdapterComponentImpl self;
        private final SdkComponentImpl appComponent;
        private final ProfileComponentImpl profileComponent;
        private final ActivityComponentImpl activityComponent;
        private final ChatListComponentImpl chatListComponent;
        private final StatusesComponentImpl personalStatusComponent;
        private final ViewGroup container;

        private StatusesAdapterComponentImpl(SdkComponentImpl appComponent, ProfileComponentImpl coreComponent, ActivityComponentImpl activityComponent, ChatListComponentImpl chatListComponent, StatusesComponentImpl personalStatusComponent, ViewGroup viewGroup) {
            this.self = this;
            this.appComponent = appComponent;
            this.profileComponent = coreComponent;
            this.activityComponent = activityComponent;
            this.chatListComponent = chatListComponent;
            this.personalStatusComponent = personalStatusComponent;
            this.container = viewGroup;
        }

        @Override
        public PredefinedStatusHolder predefinedStatusHolder() {
            return new PredefinedStatusHolder(this.container, StatusesComponentImpl.getPersonalStatusRepository(this.personalStatusComponent), StatusesComponentImpl.getStatusListener(this.personalStatusComponent), null);
        }

        @Override
        public AddButtonHolder addButtonHolder() {
            return new AddButtonHolder(this.container, StatusesComponentImpl.getStatusListener(this.personalStatusComponent));
        }

        @Override
        public CustomStatusHolder customStatusHolder() {
            return new CustomStatusHolder(this.container, StatusesComponentImpl.getPersonalStatusRepository(this.personalStatusComponent), StatusesComponentImpl.getStatusListener(this.personalStatusComponent), null);
        }
    }

    /**
     * The status picker (.16's PersonalStatusComponentImpl, under the name MessagingSdk.10's StatusesComponentBuilder
     * gives it): the status list brick and the duration brick, and the builder of its rows' scope.
     */
    private static final class StatusesComponentImpl implements ChoosePersonalStatusComponent {
        private Provider<GetPersonalStatusesUseCase> personalStatusesUseCase;
        private Provider<ChoosePersonalStatusListener> statusListener;
        private Provider<PersonalStatusAdapterComponent.Builder> adapterBuilderProvider;
        private Provider<PersonalStatusAdapter> adapterProvider;
        private Provider<TopBarBrick> dialogTitleProvider;
        private Provider<ChoosePersonalStatusBrick> statusBrickProvider;
        private Provider<PersonalStatusCreator> personalStatusCreator;
        private Provider<PersonalStatusRepository> personalStatusRepository;
        private Provider<PersonalStatusDurationAdapter> durationAdapterProvider;
        private Provider<GetStatusesDurationUseCase> durationUseCaseProvider;
        private Provider<ChoosePersonalStatusDurationBrick> durationBrickProvider;

        private final StatusesComponentImpl self;
        private final SdkComponentImpl appComponent;
        private final ProfileComponentImpl profileComponent;
        private final ActivityComponentImpl activityComponent;
        private final ChatListComponentImpl chatListComponent;
        private final ChoosePersonalStatusListener statusListenerArg;

        private StatusesComponentImpl(SdkComponentImpl appComponent, ProfileComponentImpl coreComponent, ActivityComponentImpl activityComponent, ChatListComponentImpl chatListComponent, ChoosePersonalStatusListener listener) {
            this.self = this;
            this.appComponent = appComponent;
            this.profileComponent = coreComponent;
            this.activityComponent = activityComponent;
            this.chatListComponent = chatListComponent;
            this.statusListenerArg = listener;
            initProviders(listener);
        }

        static ChatListComponentImpl getChatListComponent(StatusesComponentImpl component) {
            return component.chatListComponent;
        }

        static ChoosePersonalStatusListener getStatusListener(StatusesComponentImpl component) {
            return component.statusListenerArg;
        }

        static ActivityComponentImpl getActivityComponent(StatusesComponentImpl component) {
            return component.activityComponent;
        }

        static ProfileComponentImpl getProfileComponent(StatusesComponentImpl component) {
            return component.profileComponent;
        }

        static StatusesComponentImpl getSelf(StatusesComponentImpl component) {
            return component.self;
        }

        static SdkComponentImpl getAppComponent(StatusesComponentImpl component) {
            return component.appComponent;
        }

        static PersonalStatusRepository getPersonalStatusRepository(StatusesComponentImpl component) {
            return component.createRepository();
        }

        private PersonalStatusCreator createCreator() {
            return new PersonalStatusCreator(ProfileComponentImpl.getUserPreferences(this.profileComponent));
        }

        private PersonalStatusRepository createRepository() {
            return new PersonalStatusRepository(createCreator(), ActivityComponentImpl.resourcesProvider(this.activityComponent).get());
        }

        private void initProviders(ChoosePersonalStatusListener listener) {
            this.personalStatusesUseCase = GetPersonalStatusesUseCaseFactory.create((Provider) null);
            this.statusListener = InstanceFactory.create(listener);
            Provider<PersonalStatusAdapterComponent.Builder> adapterComponentBuilder = new Provider<PersonalStatusAdapterComponent.Builder>() {
                @Override
                public PersonalStatusAdapterComponent.Builder get() {
                    return new StatusesAdapterComponentBuilder(StatusesComponentImpl.getAppComponent(StatusesComponentImpl.this), StatusesComponentImpl.getProfileComponent(StatusesComponentImpl.this), StatusesComponentImpl.getActivityComponent(StatusesComponentImpl.this), StatusesComponentImpl.getChatListComponent(StatusesComponentImpl.this), StatusesComponentImpl.getSelf(StatusesComponentImpl.this));
                }
            };
            this.adapterBuilderProvider = adapterComponentBuilder;
            this.adapterProvider = PersonalStatusAdapterFactory.create(ActivityComponentImpl.activityProvider(this.activityComponent), adapterComponentBuilder);
            this.dialogTitleProvider = StatusDialogTitleFactory.create(ActivityComponentImpl.activityProvider(this.activityComponent));
            // The brick's third input is the current status: the chat list's current status use case (the piece
            // passed the status-by-guid one, which feeds it).
            this.statusBrickProvider = ChoosePersonalStatusBrickFactory.create(ActivityComponentImpl.activityProvider(this.activityComponent), this.personalStatusesUseCase, ChatListComponentImpl.getCurrentStatusProvider(this.chatListComponent), this.statusListener, this.adapterProvider, null, this.dialogTitleProvider, ProfileComponentImpl.getStatusesFeature(this.profileComponent));
            this.personalStatusCreator = PersonalStatusCreatorFactory.create(ProfileComponentImpl.getUserPreferences(this.profileComponent));
            this.personalStatusRepository = PersonalStatusRepositoryFactory.create(this.personalStatusCreator, ActivityComponentImpl.resourcesProvider(this.activityComponent));
            this.durationAdapterProvider = PersonalStatusDurationAdapterFactory.create(ActivityComponentImpl.activityProvider(this.activityComponent), this.statusListener, this.personalStatusRepository);
            this.durationUseCaseProvider = GetStatusDurationsUseCaseFactory.create(SdkComponentImpl.getDispatchers(this.appComponent));
            this.durationBrickProvider = ChoosePersonalStatusDurationBrickFactory.create(ActivityComponentImpl.activityProvider(this.activityComponent), this.durationAdapterProvider, this.statusListener, this.durationUseCaseProvider, this.dialogTitleProvider, ProfileComponentImpl.getStatusesFeature(this.profileComponent));
        }

        @Override
        public javax.inject.Provider<ChoosePersonalStatusDurationBrick> durationBrick() {
            return this.durationBrickProvider;
        }

        @Override
        public javax.inject.Provider<ChoosePersonalStatusBrick> statusBrick() {
            return this.statusBrickProvider;
        }
    }

    /**
     * The list screen's rows (.16's ChatListScreenComponentImpl, under the name MessagingSdk.10's ChatListScreenBuilder
     * gives it): initProviders builds the long-press menu's controller (the built ChatHolderDialogMenuViewController)
     * and its inputs once; each row holder gets new use cases from the create helpers.
     */
    private static final class ChatListScreenImpl implements ChatListScreen {
        // The rows' helpers and holders (stand-ins) are handed the profile's and the SDK's providers where the piece
        // passed their values: several of the profile's are assigned by no statement yet.
        private final ChatListScreenImpl self;
        private final SdkComponentImpl appComponent;
        private final ProfileComponentImpl profileComponent;
        private final ActivityComponentImpl activityComponent;
        private final ChatListComponentImpl chatListComponent;
        private final ViewGroup container;

        private Provider<ViewGroup> containerProvider;
        private Provider<ChatHolderMenuPresenter> statusPresenterProvider;
        private Provider<StatusFormatter> statusFormatterProvider;
        private Provider<PersonalOrganizationsAdapter.ItemFactory> organizationsBuilderProvider;
        private Provider<PersonalOrganizationsAdapter> organizationsAdapterProvider;
        private Provider<com.yandex.messaging.internal.view.chat.GetPinnedChatsUseCase> pinnedChatsUseCase;
        private Provider<ChatMenuTracker> chatMenuTracker;
        private Provider<GetUserOnlineStatusUseCase> userOnlineStatusUseCase;
        private Provider<GetDisplayUserStatusUseCase> displayUserStatusUseCase;
        private Provider<CallStarter> callStarterProvider;
        private Provider<ChatHolderDialogMenuViewController> chatHolderDialogMenuViewController;

        private ChatListScreenImpl(SdkComponentImpl appComponent, ProfileComponentImpl coreComponent, ActivityComponentImpl activityComponent, ChatListComponentImpl chatListComponent, ViewGroup viewGroup) {
            this.self = this;
            this.appComponent = appComponent;
            this.profileComponent = coreComponent;
            this.activityComponent = activityComponent;
            this.chatListComponent = chatListComponent;
            this.container = viewGroup;
            initProviders(viewGroup);
        }

        private ChatScopeBridgeProvider createChatScopeBridgeProvider() {
            return ChatScopeBridgeProviderFactory.provide(this.profileComponent.chatScopeBridgeProvider);
        }

        private ChatListStateProvider createChatListStateProvider() {
            return ChatListStateProviderFactory.provide(createChatScopeBridgeProvider(), this.profileComponent.getUserInfoUseCaseProvider, MessengerHostFactory.provide(this.appComponent.messengerHostsProvider));
        }

        private CalcCurrentUserWorkflowUseCase createWorkflow() {
            return new CalcCurrentUserWorkflowUseCase(this.profileComponent.getUserGapsUseCaseProvider, new TimeProvider());
        }

        private ChatListItemStatus.Helper createStatusHelper() {
            return new ChatListItemStatus.Helper(SdkComponentImpl.getDispatchers(this.appComponent), ChatListComponentImpl.getAvatarLoaderProvider(this.chatListComponent));
        }

        private ChatsRepository createChatsRepository() {
            return new ChatsRepository(SdkComponentImpl.getDispatchers(this.appComponent), ProfileComponentImpl.getCacheStorage(this.profileComponent), new ChatInfoMapper());
        }

        private GetDisplayUserStatusUseCase createDisplayUserStatus() {
            return new GetDisplayUserStatusUseCase(ChatListComponentImpl.getStatusByGuidProvider(this.chatListComponent), ChatListComponentImpl.getCurrentStatusProvider(this.chatListComponent), this.profileComponent.getPersonalGuidUseCaseProvider, createUserOnlineStatus(), SdkComponentImpl.getDispatchers(this.appComponent), new TimeProvider());
        }

        private GetLastMessagePreviewUseCase createLastMessagePreview() {
            return new GetLastMessagePreviewUseCase(ActivityComponentImpl.activityProvider(this.activityComponent).get(), this.profileComponent.getUserInfoUseCaseProvider, this.profileComponent.getLocalContactListUseCaseProvider, this.profileComponent.messageInfoLoaderProvider, null, SdkComponentImpl.getDispatchers(this.appComponent), ChatListComponentImpl.getMessageInfoFlow(this.chatListComponent));
        }

        private GetOnlineStatusByChatRequestUseCase createOnlineStatusByChatRequest() {
            return new GetOnlineStatusByChatRequestUseCase(createChatScopeBridge(), createChatOnlineStatus(), SdkComponentImpl.getDispatchers(this.appComponent));
        }

        private GetOnlineStatusByChatUseCase createChatOnlineStatus() {
            return new GetOnlineStatusByChatUseCase(createChatsRepository(), createUserOnlineStatus(), SdkComponentImpl.getDispatchers(this.appComponent));
        }

        private ChatScopeBridgeUseCase createChatScopeBridge() {
            return new ChatScopeBridgeUseCase(this.profileComponent.chatScopeBridgeProvider, SdkComponentImpl.getDispatchers(this.appComponent));
        }

        private GetUserOnlineStatusUseCase createUserOnlineStatus() {
            return new GetUserOnlineStatusUseCase(this.profileComponent.onlineTrackerProvider, SdkComponentImpl.getDispatchers(this.appComponent));
        }

        private void initProviders(ViewGroup viewGroup) {
            this.containerProvider = InstanceFactory.create(viewGroup);
            this.statusPresenterProvider = ChatHolderMenuPresenterFactory.create(this.containerProvider, null, SdkComponentImpl.getDispatchers(this.appComponent));
            this.statusFormatterProvider = StatusFormatterFactory.create(SdkComponentImpl.getMessagePreviewFormatterProvider(this.appComponent), null, this.profileComponent.chatsRepositoryProvider);
            // The rows' binder is the organizations' item factory (the settings' factory of it).
            this.organizationsBuilderProvider = com.yandex.messaging.ui.settings.PersonalOrganizationsItemFactoryFactory.create(SdkComponentImpl.getCoroutineScopeProvider(this.appComponent), this.profileComponent.notificationsControllerProvider);
            this.organizationsAdapterProvider = PersonalOrganizationsAdapterFactory.create(this.organizationsBuilderProvider);
            // The pinned chats' use case is given what its constructor takes, as the pinned chats' screen gives it (the
            // SDK's dispatcher provider has no field: a new DispatcherProvider, as in the main screen's scope).
            this.pinnedChatsUseCase = PinnedChatsFactory.create(InstanceFactory.create(new DispatcherProvider()), ProfileComponentImpl.getCacheStorageProvider(this.profileComponent), ProfileComponentImpl.getUserScopeBridgeProvider(this.profileComponent));
            this.chatMenuTracker = ChatMenuTrackerFactory.create(SdkComponentImpl.getAnalyticsReporter(this.appComponent));
            this.userOnlineStatusUseCase = GetUserOnlineStatusUseCaseFactory.create(null, SdkComponentImpl.getDispatchers(this.appComponent));
            this.displayUserStatusUseCase = GetDisplayUserStatusUseCaseFactory.create(ChatListComponentImpl.getCurrentStatusProvider(this.chatListComponent), ChatListComponentImpl.getStatusByGuidProvider(this.chatListComponent), this.profileComponent.getPersonalGuidUseCaseProvider, this.userOnlineStatusUseCase, SdkComponentImpl.getDispatchers(this.appComponent), TimeProviderFactory.create());
            this.callStarterProvider = CallStarterFactory.create(ActivityComponentImpl.getDialogs(this.activityComponent), ProfileComponentImpl.getUserStatusProvider(this.profileComponent), ActivityComponentImpl.routerProvider(this.activityComponent));
            this.chatHolderDialogMenuViewController = ChatHolderDialogMenuViewControllerFactory.create(ActivityComponentImpl.activityProvider(this.activityComponent), this.profileComponent.messengerEnvironmentProvider, this.statusPresenterProvider, ActivityComponentImpl.routerProvider(this.activityComponent), ChatListComponentImpl.getChatActionsProvider(this.chatListComponent), this.statusFormatterProvider, this.organizationsAdapterProvider, null, null, this.pinnedChatsUseCase, null, this.profileComponent.ongoingMeetingInteractorProvider, null, ProfileComponentImpl.getPinnedMessagesRepositoryProvider(this.profileComponent), ProfileComponentImpl.getUserStatusProvider(this.profileComponent), null, this.chatMenuTracker, this.displayUserStatusUseCase, this.callStarterProvider, this.profileComponent.chatsRepositoryProvider);
        }

        @Override
        public SimpleChatItemViewHolder simpleChatItemViewHolder() {
            return new SimpleChatItemViewHolder(this.container, this.profileComponent.authSessionProvider, ActivityComponentImpl.routerProvider(this.activityComponent).get(), ChatListComponentImpl.getMessageInfoFlow(this.chatListComponent), null, this.profileComponent.getPersonalMentionsUseCaseProvider, createLastMessagePreview(), createOnlineStatusByChatRequest(), SdkComponentImpl.getMessagePreviewFormatterProvider(this.appComponent), null, DoubleCheck.lazy(this.chatHolderDialogMenuViewController), createWorkflow(), createStatusHelper(), MessengerHostUrlFactory.provide(this.appComponent.messengerHostsProvider), null, SdkComponentImpl.getCoroutineScopeProvider(this.appComponent), createDisplayUserStatus(), null, ChatListComponentImpl.getChatListCallbacks(this.chatListComponent));
        }

        @Override
        public ChatItemViewHolder chatItemViewHolder() {
            return new ChatItemViewHolder(this.container, this.profileComponent.authSessionProvider, ActivityComponentImpl.routerProvider(this.activityComponent).get(), null, createLastMessagePreview(), this.profileComponent.getPersonalMentionsUseCaseProvider, createOnlineStatusByChatRequest(), createChatListStateProvider(), ChatListComponentImpl.getMessageInfoFlow(this.chatListComponent), SdkComponentImpl.getMessagePreviewFormatterProvider(this.appComponent), null, DoubleCheck.lazy(this.chatHolderDialogMenuViewController), createWorkflow(), createStatusHelper(), MessengerHostUrlFactory.provide(this.appComponent.messengerHostsProvider), null, SdkComponentImpl.getCoroutineScopeProvider(this.appComponent), createDisplayUserStatus(), null, ChatListComponentImpl.getChatListCallbacks(this.chatListComponent));
        }
    }

    /**
     * The chat list's footer (.17's ChatListViewHoldersComponent, under the name MessagingSdk.10's ChatListFooterBuilder
     * gives it; the chat list hands its builder to the mapper, footer banner, discovery and analytics): the four kinds
     * of row holder for one parent view, a new one each call. The discovery row is the built ChannelsDiscoveryViewHolder,
     * given the chat list's message formatter.
     */
    private static final class ChatListFooterImpl implements ChatListFooter {
        private final ChatListFooterImpl ownComponent = this;
        private final SdkComponentImpl rootComponent;
        private final ProfileComponentImpl profileComponent;
        private final ActivityComponentImpl activityComponent;
        private final ChatListComponentImpl chatListComponent;
        private final ViewGroup parent;

        private ChatListFooterImpl(SdkComponentImpl sdkComponentImpl, ProfileComponentImpl profileComponent, ActivityComponentImpl activityComponent, ChatListComponentImpl chatListComponent, ViewGroup parent) {
            this.rootComponent = sdkComponentImpl;
            this.profileComponent = profileComponent;
            this.activityComponent = activityComponent;
            this.chatListComponent = chatListComponent;
            this.parent = parent;
        }

        @Override
        public ChatListItemViewHolder chatListItemViewHolder() {
            return new ChatListItemViewHolder(this.parent, new ChatListScreenBuilder(this.rootComponent, this.profileComponent, this.activityComponent, this.chatListComponent), ActivityComponentImpl.getViewResourcesProvider(this.activityComponent).get());
        }

        @Override
        public ChatListSectionViewHolder sectionViewHolder() {
            return new ChatListSectionViewHolder(this.parent);
        }

        @Override
        public ChatListPlaceholderViewHolder placeholderViewHolder() {
            return new ChatListPlaceholderViewHolder(this.parent);
        }

        @Override
        public com.yandex.messaging.ui.chatlist.discovery.ChannelsDiscoveryViewHolder channelsDiscoveryViewHolder() {
            return new com.yandex.messaging.ui.chatlist.discovery.ChannelsDiscoveryViewHolder(this.parent, this.chatListComponent.createMarkdownSpan());
        }
    }

    /**
     * The onboarding fragment's scope (.17's OnboardingComponent3, under the name MessagingSdk.10's
     * OnboardingFragmentComponentBuilder gives it): its controller takes the builder of the screens' scope.
     */
    private static final class OnboardingFragmentComponentImpl implements com.yandex.messaging.ui.onboarding.OnboardingComponent {
        private Provider<com.yandex.messaging.sdk.OnboardingComponent.Builder> presenterProvider;
        private Provider<OnboardingController> controllerProvider;
        private Provider<OnboardingFragment> fragmentProvider;
        private Provider<PermissionManager> permissionManagerProvider;
        private Provider<OnboardingPermissionRequester> viewModelProvider;
        private final OnboardingFragmentComponentImpl ownComponent = this;
        private final SdkComponentImpl rootComponent;
        private final ProfileComponentImpl appComponent;
        private final ActivityComponentImpl activityComponent;
        private final OnboardingFragment fragment;

        private OnboardingFragmentComponentImpl(SdkComponentImpl sdkComponentImpl, ProfileComponentImpl profileComponent, ActivityComponentImpl activityComponent, OnboardingFragment onboardingFragment) {
            this.rootComponent = sdkComponentImpl;
            this.appComponent = profileComponent;
            this.activityComponent = activityComponent;
            this.fragment = onboardingFragment;
            initialize(onboardingFragment);
        }

        static ActivityComponentImpl getActivityComponent(OnboardingFragmentComponentImpl component) {
            return component.activityComponent;
        }

        static ProfileComponentImpl getAppComponent(OnboardingFragmentComponentImpl component) {
            return component.appComponent;
        }

        static OnboardingFragmentComponentImpl getOwnComponent(OnboardingFragmentComponentImpl component) {
            return component.ownComponent;
        }

        static SdkComponentImpl getRootComponent(OnboardingFragmentComponentImpl component) {
            return component.rootComponent;
        }

        private void initialize(OnboardingFragment onboardingFragment) {
            this.presenterProvider = new Provider<com.yandex.messaging.sdk.OnboardingComponent.Builder>() {
                @Override
                public com.yandex.messaging.sdk.OnboardingComponent.Builder get() {
                    return new OnboardingComponentBuilder(OnboardingFragmentComponentImpl.getRootComponent(OnboardingFragmentComponentImpl.this), OnboardingFragmentComponentImpl.getAppComponent(OnboardingFragmentComponentImpl.this), OnboardingFragmentComponentImpl.getActivityComponent(OnboardingFragmentComponentImpl.this), OnboardingFragmentComponentImpl.getOwnComponent(OnboardingFragmentComponentImpl.this));
                }
            };
            this.controllerProvider = DoubleCheck.provider(OnboardingControllerFactory.create(this.presenterProvider));
            this.fragmentProvider = InstanceFactory.create(onboardingFragment);
            this.permissionManagerProvider = PermissionManagerFactory.create(this.fragmentProvider);
            this.viewModelProvider = DoubleCheck.provider(OnboardingPermissionRequesterFactory.create(ActivityComponentImpl.routerProvider(this.activityComponent), this.permissionManagerProvider, SdkComponentImpl.getSharedPreferences(this.rootComponent), SdkComponentImpl.getAnalyticsReporter(this.rootComponent)));
        }

        @Override
        public OnboardingController onboardingController() {
            return this.controllerProvider.get();
        }
    }

    /** The onboarding screens' scope (.17's OnboardingScreenComponent, MessagingSdk.10's OnboardingComponentImpl): its parents only. */
    private static final class OnboardingComponentImpl implements com.yandex.messaging.sdk.OnboardingComponent {
        private final OnboardingComponentImpl ownComponent = this;
        private final SdkComponentImpl rootComponent;
        private final ProfileComponentImpl profileComponent;
        private final ActivityComponentImpl activityComponent;
        private final OnboardingFragmentComponentImpl onboardingComponent;

        private OnboardingComponentImpl(SdkComponentImpl sdkComponentImpl, ProfileComponentImpl profileComponent, ActivityComponentImpl activityComponent, OnboardingFragmentComponentImpl onboardingComponent) {
            this.rootComponent = sdkComponentImpl;
            this.profileComponent = profileComponent;
            this.activityComponent = activityComponent;
            this.onboardingComponent = onboardingComponent;
        }
    }

    /** MessagingSdk.10's StatusesAdapterComponentBuilder: the status picker's rows for one container. */
    private static final class StatusesAdapterComponentBuilder implements PersonalStatusAdapterComponent.Builder {
        private ViewGroup container;
        private final SdkComponentImpl sdkComponentImpl;
        private final ProfileComponentImpl profileComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;
        private final ChatListComponentImpl chatListComponentImpl;
        private final StatusesComponentImpl statusesComponentImpl;

        private StatusesAdapterComponentBuilder(SdkComponentImpl sdkComponentImpl, ProfileComponentImpl profileComponentImpl,
                ActivityComponentImpl activityComponentImpl, ChatListComponentImpl chatListComponentImpl,
                StatusesComponentImpl statusesComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
            this.chatListComponentImpl = chatListComponentImpl;
            this.statusesComponentImpl = statusesComponentImpl;
        }

        @Override
        public StatusesAdapterComponentBuilder container(ViewGroup group) {
            container = Preconditions.checkNotNull(group);
            return this;
        }

        @Override
        public PersonalStatusAdapterComponent build() {
            Preconditions.checkBuilderRequirement(container, ViewGroup.class);
            return new StatusesAdapterComponentImpl(sdkComponentImpl, profileComponentImpl, activityComponentImpl,
                    chatListComponentImpl, statusesComponentImpl, container);
        }
    }

    /** MessagingSdk.10's StatusesComponentBuilder: the status picker under a chat list scope, given its listener. */
    private static final class StatusesComponentBuilder implements ChoosePersonalStatusComponent.Builder {
        private ChoosePersonalStatusListener listener;
        private final SdkComponentImpl sdkComponentImpl;
        private final ProfileComponentImpl profileComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;
        private final ChatListComponentImpl chatListComponentImpl;

        private StatusesComponentBuilder(SdkComponentImpl sdkComponentImpl, ProfileComponentImpl profileComponentImpl,
                ActivityComponentImpl activityComponentImpl, ChatListComponentImpl chatListComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
            this.chatListComponentImpl = chatListComponentImpl;
        }

        @Override
        public StatusesComponentBuilder delegate(ChoosePersonalStatusListener listener) {
            this.listener = Preconditions.checkNotNull(listener);
            return this;
        }

        @Override
        public ChoosePersonalStatusComponent build() {
            Preconditions.checkBuilderRequirement(listener, ChoosePersonalStatusListener.class);
            return new StatusesComponentImpl(sdkComponentImpl, profileComponentImpl, activityComponentImpl,
                    chatListComponentImpl, listener);
        }
    }

    /** MessagingSdk.10's ChatListScreenBuilder: the list screen's rows for one container. */
    private static final class ChatListScreenBuilder implements ChatListScreen.Builder {
        private ViewGroup container;
        private final SdkComponentImpl sdkComponentImpl;
        private final ProfileComponentImpl profileComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;
        private final ChatListComponentImpl chatListComponentImpl;

        private ChatListScreenBuilder(SdkComponentImpl sdkComponentImpl, ProfileComponentImpl profileComponentImpl,
                ActivityComponentImpl activityComponentImpl, ChatListComponentImpl chatListComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
            this.chatListComponentImpl = chatListComponentImpl;
        }

        @Override
        public ChatListScreenBuilder container(ViewGroup group) {
            container = Preconditions.checkNotNull(group);
            return this;
        }

        @Override
        public ChatListScreen build() {
            Preconditions.checkBuilderRequirement(container, ViewGroup.class);
            return new ChatListScreenImpl(sdkComponentImpl, profileComponentImpl, activityComponentImpl,
                    chatListComponentImpl, container);
        }
    }

    /** MessagingSdk.10's ChatListFooterBuilder: the footer's row holders for one container. */
    private static final class ChatListFooterBuilder implements ChatListFooter.Builder {
        private ViewGroup container;
        private final SdkComponentImpl sdkComponentImpl;
        private final ProfileComponentImpl profileComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;
        private final ChatListComponentImpl chatListComponentImpl;

        private ChatListFooterBuilder(SdkComponentImpl sdkComponentImpl, ProfileComponentImpl profileComponentImpl,
                ActivityComponentImpl activityComponentImpl, ChatListComponentImpl chatListComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
            this.chatListComponentImpl = chatListComponentImpl;
        }

        @Override
        public ChatListFooterBuilder container(ViewGroup group) {
            container = Preconditions.checkNotNull(group);
            return this;
        }

        @Override
        public ChatListFooter build() {
            Preconditions.checkBuilderRequirement(container, ViewGroup.class);
            return new ChatListFooterImpl(sdkComponentImpl, profileComponentImpl, activityComponentImpl,
                    chatListComponentImpl, container);
        }
    }

    /**
     * MessagingSdk.10's ChatListComponentBuilder (the fuller of its two copies: .22's takes no auth starter brick,
     * which the list's config, filter and banners take): the chat list scope under the activity scope.
     */
    private static final class ChatListComponentBuilder implements com.yandex.messaging.ui.chatlist.ChatListComponent.Builder {
        private AuthStarterBrick authStarterBrick;
        private ChatListArguments args;
        private final SdkComponentImpl sdkComponentImpl;
        private final ProfileComponentImpl profileComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;

        private ChatListComponentBuilder(SdkComponentImpl sdkComponentImpl, ProfileComponentImpl profileComponentImpl,
                ActivityComponentImpl activityComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }

        @Override
        public ChatListComponentBuilder args(ChatListArguments args) {
            this.args = Preconditions.checkNotNull(args);
            return this;
        }

        @Override
        public ChatListComponentBuilder authStarterBrick(AuthStarterBrick brick) {
            authStarterBrick = Preconditions.checkNotNull(brick);
            return this;
        }

        @Override
        public com.yandex.messaging.ui.chatlist.ChatListComponent build() {
            Preconditions.checkBuilderRequirement(authStarterBrick, AuthStarterBrick.class);
            Preconditions.checkBuilderRequirement(args, ChatListArguments.class);
            return new ChatListComponentImpl(sdkComponentImpl, profileComponentImpl, activityComponentImpl,
                    new ChatListCallbacks(), authStarterBrick, args);
        }
    }

    /** MessagingSdk.10's OnboardingComponentBuilder: the onboarding screens' scope under the fragment's. */
    private static final class OnboardingComponentBuilder implements com.yandex.messaging.sdk.OnboardingComponent.Builder {
        private final SdkComponentImpl sdkComponentImpl;
        private final ProfileComponentImpl profileComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;
        private final OnboardingFragmentComponentImpl onboardingFragmentComponentImpl;

        private OnboardingComponentBuilder(SdkComponentImpl sdkComponentImpl, ProfileComponentImpl profileComponentImpl,
                ActivityComponentImpl activityComponentImpl, OnboardingFragmentComponentImpl onboardingFragmentComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
            this.onboardingFragmentComponentImpl = onboardingFragmentComponentImpl;
        }

        @Override
        public com.yandex.messaging.sdk.OnboardingComponent build() {
            return new OnboardingComponentImpl(sdkComponentImpl, profileComponentImpl, activityComponentImpl,
                    onboardingFragmentComponentImpl);
        }
    }

    /** MessagingSdk.10's OnboardingFragmentComponentBuilder: the onboarding fragment's scope under the activity scope. */
    private static final class OnboardingFragmentComponentBuilder implements com.yandex.messaging.ui.onboarding.OnboardingComponent.Builder {
        private OnboardingFragment fragment;
        private final SdkComponentImpl sdkComponentImpl;
        private final ProfileComponentImpl profileComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;

        private OnboardingFragmentComponentBuilder(SdkComponentImpl sdkComponentImpl, ProfileComponentImpl profileComponentImpl,
                ActivityComponentImpl activityComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }

        @Override
        public OnboardingFragmentComponentBuilder fragment(OnboardingFragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public com.yandex.messaging.ui.onboarding.OnboardingComponent build() {
            Preconditions.checkBuilderRequirement(fragment, OnboardingFragment.class);
            return new OnboardingFragmentComponentImpl(sdkComponentImpl, profileComponentImpl, activityComponentImpl, fragment);
        }
    }


    // scope: search and statuses
    /**
     * The status editing screen: MessagingSdk.3's StatusesComponent, the EditStatusComponent the first-commit
     * EditStatusFragment reads from the activity scope's statusesComponent. The edit UI, the save-button toolbar and
     * the save-preset dialog feed the presenter; the arguments and the emoji chain (loader, panel, controller) feed
     * the brick. Mapped: the piece's profile "analytics" is the profile's Actions (what the presenter and the brick
     * take), the SDK's executor, network, account, user store and schedulers its background executor, preferences,
     * account source, analytics reporter and coroutine scopes (what the emoji controller's constructor takes there).
     */
    private static final class StatusesComponent implements com.yandex.messaging.ui.statuses.EditStatusComponent {
        private final SdkComponentImpl sdkComponent;
        private final ProfileComponentImpl profileComponent;
        private final ActivityComponentImpl activityComponent;
        /**
         * Read through getSelf so the child builder in initComponents receives this component.
         */
        private final StatusesComponent self;

        private StatusesComponent(final SdkComponentImpl sdkComponent, final ProfileComponentImpl profileComponent,
                                  final ActivityComponentImpl activityComponent,
                                  final com.yandex.messaging.ui.statuses.EditStatusFragment fragment,
                                  final com.yandex.messaging.ui.statuses.EditStatusArguments startArguments) {
            this.self = this;
            this.sdkComponent = sdkComponent;
            this.profileComponent = profileComponent;
            this.activityComponent = activityComponent;
            initComponents(fragment, startArguments);
        }

        static StatusesComponent getSelf(StatusesComponent component) {
            return component.self;
        }

        static ActivityComponentImpl getActivityComponent(StatusesComponent component) {
            return component.activityComponent;
        }

        static ProfileComponentImpl getProfileComponent(StatusesComponent component) {
            return component.profileComponent;
        }

        static SdkComponentImpl getSdkComponent(StatusesComponent component) {
            return component.sdkComponent;
        }

        @Override
        public com.yandex.messaging.ui.statuses.EditStatusBrick brick() {
            // The constructor always runs initComponents, so this provider is assigned before any
            // caller can reach brick().
            return editStatusBrickProvider.get();
        }

        private Provider<com.yandex.messaging.ui.statuses.EditStatusUi> editStatusUiProvider;
        private Provider<com.yandex.messaging.ui.toolbar.ToolbarConfig> toolbarProvider;
        private Provider<com.yandex.messaging.ui.toolbar.BaseBackButtonBrick> backButtonProvider;
        private Provider<com.yandex.messaging.ui.toolbar.ToolbarWithSaveButtonUi> toolbarSaveProvider;
        /**
         * Supplies builders for the save-preset child component; each get() makes a new one.
         */
        private Provider<com.yandex.messaging.ui.statuses.save.SavePresetActionComponent.Builder> presetProvider;
        private Provider<com.yandex.messaging.ui.statuses.save.SavePresetActionDialog> savePresetDialogProvider;
        private Provider<com.yandex.messaging.ui.statuses.EditStatusPresenter> presenterProvider;
        private Provider<com.yandex.messaging.ui.statuses.EditStatusArguments> argumentsProvider;
        private Provider<com.yandex.messaging.internal.view.input.emojipanel.EmojiLoader> emojiLoaderProvider;
        private Provider<com.yandex.messaging.internal.view.input.emojipanel.EmojiPanel> emojiPanelProvider;
        private Provider<unnamed.PreferencesEmojiController> emojiControllerProvider;
        private Provider<com.yandex.messaging.ui.statuses.EditStatusBrick> editStatusBrickProvider;

        /**
         * Builds the toolbar pieces first, then the save-preset path to the presenter, then
         * arguments and the emoji path, and finally the brick.
         */
        private void initComponents(final com.yandex.messaging.ui.statuses.EditStatusFragment fragmentParam,
                                    final com.yandex.messaging.ui.statuses.EditStatusArguments argumentsParam) {
            editStatusUiProvider = DoubleCheck.provider(unnamed.EditStatusUiFactory.create(ActivityComponentImpl.getActivity(activityComponent)));
            toolbarProvider = DoubleCheck.provider(unnamed.ToolbarConfigFactory.create());
            backButtonProvider = DoubleCheck.provider(unnamed.BaseBackButtonBrickFactory.create(ActivityComponentImpl.getActivity(activityComponent), ActivityComponentImpl.getContext(activityComponent)));
            toolbarSaveProvider = DoubleCheck.provider(unnamed.ToolbarWithSaveButtonUiFactory.create(ActivityComponentImpl.getActivity(activityComponent), toolbarProvider, backButtonProvider));
            // Each get() returns a new SaveStatusBuilder over the same three parents and this component.
            presetProvider = new Provider<com.yandex.messaging.ui.statuses.save.SavePresetActionComponent.Builder>() {
                @Override
                public com.yandex.messaging.ui.statuses.save.SavePresetActionComponent.Builder get() {
                    return new SaveStatusBuilder(StatusesComponent.getSdkComponent(StatusesComponent.this),
                            StatusesComponent.getProfileComponent(StatusesComponent.this),
                            StatusesComponent.getActivityComponent(StatusesComponent.this),
                            StatusesComponent.getSelf(StatusesComponent.this));
                }
            };
            // The dialog factory receives the provider itself, not a builder.
            savePresetDialogProvider = com.yandex.messaging.ui.statuses.save.SavePresetActionDialogFactory.create(ActivityComponentImpl.getActivity(activityComponent), presetProvider, ProfileComponentImpl.accessActionsProvider(profileComponent));
            // Must follow the dialog line, because the presenter takes savePresetDialogProvider and toolbarSaveProvider.
            presenterProvider = DoubleCheck.provider(unnamed.EditStatusPresenterFactory.create(toolbarSaveProvider, ProfileComponentImpl.accessActionsProvider(profileComponent), savePresetDialogProvider, ActivityComponentImpl.getContext(activityComponent)));
            argumentsProvider = InstanceFactory.create(argumentsParam);
            // Emoji chain: the loader on the SDK executor feeds the panel, and the panel feeds the
            // preferences controller two lines below.
            emojiLoaderProvider = com.yandex.messaging.internal.view.input.emojipanel.EmojiLoaderFactory.create(SdkComponentImpl.executorProvider(sdkComponent));
            emojiPanelProvider = unnamed.EmojiPanelFactory.create(ActivityComponentImpl.getActivity(activityComponent), SdkComponentImpl.sharedPreferencesProvider(sdkComponent), emojiLoaderProvider);
            emojiControllerProvider = DoubleCheck.provider(unnamed.PreferencesEmojiControllerFactory.create(ActivityComponentImpl.getActivity(activityComponent), SdkComponentImpl.sharedPreferencesProvider(sdkComponent), emojiPanelProvider, SdkComponentImpl.accountSource(sdkComponent), SdkComponentImpl.getAnalyticsReporter(sdkComponent), SdkComponentImpl.getCoroutineScopeProvider(sdkComponent)));
            // The brick needs the UI, presenter, arguments, emoji controller, the profile's actions and the
            // activity's vibrator, all assigned above.
            editStatusBrickProvider = DoubleCheck.provider(unnamed.EditStatusBrickFactory.create(ActivityComponentImpl.getActivity(activityComponent), editStatusUiProvider, presenterProvider, argumentsProvider, emojiControllerProvider, ProfileComponentImpl.accessActionsProvider(profileComponent), ActivityComponentImpl.getVibrator(activityComponent)));
        }
    }

    /**
     * The save-preset dialog's content (MessagingSdk.3's SaveStatusComponent): every brick() call creates a fresh
     * SavePresetActionBrick with new helpers over the activity current at that call. Mapped onto what the built brick
     * and duration adapter take: the piece's save-preset use case is the statuses' duration use case, its duration
     * formatter the deadline-string use case (the durations provider, status preferences and resources it was made
     * from: the stand-in takes none), its preset parameters the builder's delegate.
     */
    private static final class SaveStatusComponent implements com.yandex.messaging.ui.statuses.save.SavePresetActionComponent {
        private final SdkComponentImpl sdkComponent;
        private final ProfileComponentImpl profileComponent;
        private final ActivityComponentImpl activityComponent;
        private final StatusesComponent editStatusComponent;
        private final SaveStatusComponent self;
        /**
         * The delegate of the preset being saved. The same instance goes to the brick and to the
         * duration adapter.
         */
        private final unnamed.SavePresetActionDelegate scope;

        private SaveStatusComponent(final SdkComponentImpl sdkComponent, final ProfileComponentImpl profileComponent,
                                    final ActivityComponentImpl activityComponent,
                                    final StatusesComponent editStatusComponent, final unnamed.SavePresetActionDelegate scope) {
            this.self = this;
            this.sdkComponent = sdkComponent;
            this.profileComponent = profileComponent;
            this.activityComponent = activityComponent;
            this.editStatusComponent = editStatusComponent;
            this.scope = scope;
        }

        @Override
        public com.yandex.messaging.ui.statuses.save.SavePresetActionBrick brick() {
            return new com.yandex.messaging.ui.statuses.save.SavePresetActionBrick((Activity) ActivityComponentImpl.getActivity(activityComponent).get(),
                    createActivityHelper(), createDurationAdapter(), createSaveStatusPresetUseCase(), scope);
        }

        /**
         * Returns a new TopBarBrick on every call, over the activity current at that call.
         */
        private unnamed.TopBarBrick createActivityHelper() {
            return new unnamed.TopBarBrick((Activity) ActivityComponentImpl.getActivity(activityComponent).get());
        }

        private com.yandex.messaging.ui.statuses.PersonalStatusDurationAdapter createDurationAdapter() {
            return new com.yandex.messaging.ui.statuses.PersonalStatusDurationAdapter(
                    (Activity) ActivityComponentImpl.getActivity(activityComponent).get(),
                    scope,
                    createDurationFormatter());
        }

        private unnamed.GetDeadlineStringUseCase createDurationFormatter() {
            return new unnamed.GetDeadlineStringUseCase();
        }

        private unnamed.GetStatusesDurationUseCase createSaveStatusPresetUseCase() {
            return new unnamed.GetStatusesDurationUseCase();
        }
    }

    /**
     * Builds the save-preset component one level below the status scope (MessagingSdk.9's SaveStatusBuilder).
     */
    private static final class SaveStatusBuilder implements com.yandex.messaging.ui.statuses.save.SavePresetActionComponent.Builder {
        private final SdkComponentImpl sdkComponentImpl;
        private final ProfileComponentImpl profileComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;
        private final StatusesComponent statusesComponentImpl;
        private unnamed.SavePresetActionDelegate delegate;

        private SaveStatusBuilder(SdkComponentImpl sdkComponentImpl, ProfileComponentImpl profileComponentImpl,
                ActivityComponentImpl activityComponentImpl, StatusesComponent statusesComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
            this.statusesComponentImpl = statusesComponentImpl;
        }

        @Override
        public SaveStatusBuilder delegate(unnamed.SavePresetActionDelegate delegate) {
            this.delegate = Preconditions.checkNotNull(delegate);
            return this;
        }

        @Override
        public com.yandex.messaging.ui.statuses.save.SavePresetActionComponent build() {
            Preconditions.checkBuilderRequirement(delegate, unnamed.SavePresetActionDelegate.class);
            return new SaveStatusComponent(sdkComponentImpl, profileComponentImpl, activityComponentImpl, statusesComponentImpl, delegate);
        }
    }

    /**
     * Creates the StatusesComponent (MessagingSdk.9's EditStatusBuilder): the activity scope's statusesComponent.
     */
    private static final class EditStatusBuilder implements com.yandex.messaging.ui.statuses.EditStatusComponent.Builder {
        private final SdkComponentImpl sdkComponentImpl;
        private final ProfileComponentImpl profileComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;
        private com.yandex.messaging.ui.statuses.EditStatusFragment fragment;
        private com.yandex.messaging.ui.statuses.EditStatusArguments arguments;

        private EditStatusBuilder(SdkComponentImpl sdkComponentImpl, ProfileComponentImpl profileComponentImpl,
                ActivityComponentImpl activityComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }

        @Override
        public com.yandex.messaging.ui.statuses.EditStatusComponent build() {
            Preconditions.checkBuilderRequirement(fragment, com.yandex.messaging.ui.statuses.EditStatusFragment.class);
            Preconditions.checkBuilderRequirement(arguments, com.yandex.messaging.ui.statuses.EditStatusArguments.class);
            return new StatusesComponent(sdkComponentImpl, profileComponentImpl, activityComponentImpl, fragment, arguments);
        }

        @Override
        public EditStatusBuilder arguments(com.yandex.messaging.ui.statuses.EditStatusArguments arguments) {
            this.arguments = Preconditions.checkNotNull(arguments);
            return this;
        }

        @Override
        public EditStatusBuilder fragment(com.yandex.messaging.ui.statuses.EditStatusFragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }
    }
    /**
     * The global search screen: MessagingSdk.3's GlobalSearchComponent, under the type the first-commit activity
     * scope names (ui.globalsearch.GlobalSearchComponent, which the piece calls GlobalSearchFragmentComponent). A
     * search use case plus six adapters over one item bundle and, but for the header adapter, one context menu.
     * Mapped onto the built adapters' constructors: the piece's item dependencies are their view holder factory, its
     * chat context menu their menu presenter factory, the profile's search item analytics its recents' adder. The
     * profile's API calls are its API client, its chats database its persistent store, its storage provider its cache
     * storage, its analytics its Actions; the SDK's scope is the dispatchers the pinned chats' screen takes, its
     * schedulers its coroutine scopes, its user store its analytics reporter, its account its account source, its
     * settings its preference store, its executor its background executor.
     */
    private static final class GlobalSearchComponent implements com.yandex.messaging.ui.globalsearch.GlobalSearchComponent {
        private final SdkComponentImpl sdkComponent;
        private final ProfileComponentImpl profileComponent;
        private final ActivityComponentImpl activityComponent;
        private final GlobalSearchComponent self;

        private GlobalSearchComponent(final SdkComponentImpl sdkComponent, final ProfileComponentImpl profileComponent,
                                      final ActivityComponentImpl activityComponent, final Fragment fragment, final unnamed.GlobalSearchArguments arguments) {
            this.self = this;
            this.sdkComponent = sdkComponent;
            this.profileComponent = profileComponent;
            this.activityComponent = activityComponent;
            // Runs after the parent fields are set, because every factory in initComponents reads them.
            initComponents(fragment, arguments);
        }

        @Override
        public com.yandex.messaging.ui.globalsearch.GlobalSearchBrick brick() {
            return globalSearchBrickProvider.get();
        }

        private Provider<unnamed.ChatSearchUi> searchUiProvider;
        private Provider<com.yandex.messaging.internal.search.GlobalSearchUseCase> globalSearchUseCaseProvider;
        /**
         * Repository over the profile's chats database; used only to resolve a chat's online status.
         */
        private Provider<unnamed.ChatsRepository> chatsRepositoryProvider;
        /**
         * Per-user online status. The chat online status, the display status and the item
         * dependencies all share it.
         */
        private Provider<com.yandex.messaging.user.GetUserOnlineStatusUseCase> userOnlineStatusProvider;
        private Provider<com.yandex.messaging.chat.GetOnlineStatusByChatUseCase> chatOnlineStatusProvider;
        private Provider<Object> chatOnlineRequestProvider;
        private Provider<unnamed.LastSeenFormatter> lastSeenFormatterProvider;
        private Provider<com.yandex.messaging.domain.statuses.GetStatusByGuidUseCase> statusByGuidProvider;
        private Provider<Object> personalStatusProvider;
        private Provider<com.yandex.messaging.domain.statuses.GetDisplayUserStatusUseCase> displayStatusProvider;
        private Provider<unnamed.StatusTextFormatter> statusTextFormatterProvider;
        /**
         * One bundle handed to all six adapters (their view holder factory).
         */
        private Provider<unnamed.GlobalSearchViewHolderFactory> itemDependenciesProvider;
        private Provider<unnamed.MessengerEnvironmentConfig> environmentConfigProvider;
        private Provider<com.yandex.messaging.internal.view.chat.GetPinnedChatsUseCase> pinnedChatsProvider;
        private Provider<com.yandex.messaging.ui.settings.PersonalOrganizationsAdapter.Dependencies> organizationsDependenciesProvider;
        private Provider<com.yandex.messaging.ui.settings.PersonalOrganizationsAdapter> organizationsAdapterProvider;
        private Provider<com.yandex.messaging.internal.menu.ChatMenuTracker> menuProvider;
        private Provider<unnamed.CallStarter> callStarterProvider;
        /**
         * One context menu (the adapters' menu presenter factory) shared by the primary, search, secondary, recents
         * and invite adapters.
         */
        private Provider<unnamed.MenuPresenterFactory> contextMenuProvider;
        private Provider<com.yandex.messaging.ui.globalsearch.recycler.GlobalSearchPrimaryAdapter> primaryAdapterProvider;
        private Provider<com.yandex.messaging.ui.globalsearch.recycler.GlobalSearchAdapter> searchAdapterProvider;
        private Provider<com.yandex.messaging.ui.globalsearch.recycler.GlobalSearchSecondaryAdapter> secondaryAdapterProvider;
        private Provider<unnamed.GlobalSearchHeaderAdapter> recentsSearchProvider;
        private Provider<com.yandex.messaging.internal.search.domain.ClearRecentGlobalSearchItems> clearRecentsProvider;
        private Provider<com.yandex.messaging.ui.globalsearch.recycler.GlobalSearchRecentsAdapter> recentsAdapterProvider;
        private Provider<com.yandex.messaging.ui.globalsearch.recycler.GlobalInviteAdapter> recentsRecyclerProvider;
        /**
         * Aggregates the six adapters in the order primary, search, secondary, header, recents, invite.
         */
        private Provider<unnamed.GlobalSearchAdapters> adaptersProvider;
        private Provider<unnamed.ViewShownLogger> viewShownLoggerProvider;
        private Provider<com.yandex.messaging.ui.globalsearch.GlobalSearchBrick> globalSearchBrickProvider;

        /**
         * The order follows the data flow: status and online-status use cases, then item
         * dependencies and the context menu, then the adapters, their aggregate and the brick.
         */
        private void initComponents(final Fragment fragmentParam, final unnamed.GlobalSearchArguments argumentsParam) {
            searchUiProvider = DoubleCheck.provider(unnamed.ChatSearchUiFactory.create(ActivityComponentImpl.getActivity(activityComponent)));
            globalSearchUseCaseProvider = unnamed.GlobalSearchUseCaseFactory.create(ProfileComponentImpl.accessApiClientProvider(profileComponent), SdkComponentImpl.dispatcherProvider(sdkComponent));
            chatsRepositoryProvider = unnamed.ChatsRepositoryFactory.create(SdkComponentImpl.dispatcherProvider(sdkComponent), ProfileComponentImpl.getDatabaseProvider(profileComponent), unnamed.ChatsRepositoryOptionsFactory.create());
            userOnlineStatusProvider = unnamed.GetUserOnlineStatusUseCaseFactory.create(ProfileComponentImpl.accessApiClientProvider(profileComponent), SdkComponentImpl.dispatcherProvider(sdkComponent));
            chatOnlineStatusProvider = unnamed.GetOnlineStatusByChatUseCaseFactory.create(chatsRepositoryProvider, userOnlineStatusProvider, SdkComponentImpl.dispatcherProvider(sdkComponent));
            chatOnlineRequestProvider = unnamed.GetOnlineStatusByChatRequestUseCaseFactory.create(ProfileComponentImpl.getChatRequestResolver(profileComponent), chatOnlineStatusProvider, SdkComponentImpl.dispatcherProvider(sdkComponent));
            lastSeenFormatterProvider = DoubleCheck.provider(unnamed.LastSeenFormatterFactory.create(InstanceFactory.create(unnamed.ClockFactory.INSTANCE.create(unnamed.TimeProvider.get()))));
            statusByGuidProvider = unnamed.GetStatusByGuidUseCaseFactory.create(SdkComponentImpl.dispatcherProvider(sdkComponent), ProfileComponentImpl.accessApiClientProvider(profileComponent));
            personalStatusProvider = unnamed.GetCurrentPersonalStatusUseCaseFactory.create(SdkComponentImpl.dispatcherProvider(sdkComponent), ProfileComponentImpl.getUserStatusRepositoryProvider(profileComponent), ProfileComponentImpl.getPersonalStatusRepositoryProvider(profileComponent), statusByGuidProvider);
            // Depends on statusByGuid, personalStatus and userOnlineStatus, all assigned earlier.
            displayStatusProvider = unnamed.GetDisplayUserStatusUseCaseFactory.create(statusByGuidProvider, personalStatusProvider, ProfileComponentImpl.getUserStatusRepositoryProvider(profileComponent), userOnlineStatusProvider, SdkComponentImpl.dispatcherProvider(sdkComponent), InstanceFactory.create(unnamed.ClockFactory.INSTANCE.create(unnamed.TimeProvider.get())));
            statusTextFormatterProvider = DoubleCheck.provider(unnamed.StatusTextFormatterFactory.create(ActivityComponentImpl.getActivity(activityComponent), lastSeenFormatterProvider));
            itemDependenciesProvider = DoubleCheck.provider(unnamed.GlobalSearchItemDependenciesFactory.create(ProfileComponentImpl.getSearchConfigProvider(profileComponent), ProfileComponentImpl.getLinksProvider(profileComponent), ProfileComponentImpl.getChatInfoRepository(profileComponent), ProfileComponentImpl.getTelemostControllerProvider(profileComponent), ProfileComponentImpl.getSpannableMessageObservableProvider(profileComponent), chatOnlineRequestProvider, userOnlineStatusProvider, lastSeenFormatterProvider, ActivityComponentImpl.getImageLoader(activityComponent), ActivityComponentImpl.getContext(activityComponent), SdkComponentImpl.getCoroutineScopeProvider(sdkComponent), ProfileComponentImpl.getDisplayUserObservable(profileComponent), displayStatusProvider, statusTextFormatterProvider, ProfileComponentImpl.getStatusesFeature(profileComponent)));
            environmentConfigProvider = unnamed.MessengerEnvironmentConfigFactory.create(SdkComponentImpl.getPreferenceStore(sdkComponent), ProfileComponentImpl.messengerEnvironmentProvider(profileComponent), SdkComponentImpl.getSdkHolder(sdkComponent));
            pinnedChatsProvider = unnamed.GetPinnedChatsUseCaseFactory.create(SdkComponentImpl.dispatcherProvider(sdkComponent), ProfileComponentImpl.getCacheStorageProvider(profileComponent), ProfileComponentImpl.accessApiClientProvider(profileComponent));
            organizationsDependenciesProvider = com.yandex.messaging.ui.settings.PersonalOrganizationsAdapterDependenciesFactory.create(SdkComponentImpl.getCoroutineScopeProvider(sdkComponent), ProfileComponentImpl.accessOrganizationsProvider(profileComponent));
            organizationsAdapterProvider = com.yandex.messaging.ui.settings.PersonalOrganizationsAdapterFactory.create(organizationsDependenciesProvider);
            menuProvider = unnamed.ChatMenuTrackerFactory.create(SdkComponentImpl.getAnalyticsReporter(sdkComponent));
            // The call starter's inputs are handed on as providers; they are only read when a call is started.
            final Provider fragmentManager = ActivityComponentImpl.getFragmentManager(activityComponent);
            final Provider chatInfoUseCase = ProfileComponentImpl.getChatInfoWithErrorUseCase(profileComponent);
            final Provider context = ActivityComponentImpl.getContext(activityComponent);
            callStarterProvider = unnamed.OngoingMeetingProvider.create(() -> (unnamed.CallContext) fragmentManager.get(), () -> (com.yandex.messaging.telemost.domain.OngoingMeetingInteractor) chatInfoUseCase.get(), () -> (unnamed.Router) context.get());
            // Takes twenty inputs, among them the environment config, pinned chats, organizations adapter, menu
            // tracker, display status and call starter assigned just above.
            contextMenuProvider = DoubleCheck.provider(unnamed.ChatContextMenuFactory.create(ActivityComponentImpl.getActivity(activityComponent), ProfileComponentImpl.accessActionsProvider(profileComponent), SdkComponentImpl.accountSource(sdkComponent), ActivityComponentImpl.getContext(activityComponent), SdkComponentImpl.dispatcherProvider(sdkComponent), environmentConfigProvider, ProfileComponentImpl.getLinksProvider(profileComponent), ProfileComponentImpl.accessAuthorizationObservableProvider(profileComponent), pinnedChatsProvider, ProfileComponentImpl.accessUpdateOrganizationUseCaseProvider(profileComponent), ProfileComponentImpl.getMenuActionsProvider(profileComponent), organizationsAdapterProvider, ProfileComponentImpl.accessUnreadCounterProvider(profileComponent), ProfileComponentImpl.getChatNotificationSettingsProvider(profileComponent), ProfileComponentImpl.getChatRoleResolver(profileComponent), menuProvider, ProfileComponentImpl.getChatInfoWithErrorUseCase(profileComponent), displayStatusProvider, callStarterProvider, SdkComponentImpl.getSdkHolder(sdkComponent)));
            // The primary, search and secondary adapters take the same six arguments in the same
            // order and differ only in the factory called.
            primaryAdapterProvider = DoubleCheck.provider(unnamed.GlobalSearchPrimaryAdapterFactory.create(ActivityComponentImpl.getActivity(activityComponent), itemDependenciesProvider, contextMenuProvider, ActivityComponentImpl.getContext(activityComponent), ActivityComponentImpl.getClipboardProvider(activityComponent), ProfileComponentImpl.accessAddGlobalSearchItemToRecentsProvider(profileComponent)));
            searchAdapterProvider = DoubleCheck.provider(unnamed.GlobalSearchAdapterFactory.create(ActivityComponentImpl.getActivity(activityComponent), itemDependenciesProvider, contextMenuProvider, ActivityComponentImpl.getContext(activityComponent), ActivityComponentImpl.getClipboardProvider(activityComponent), ProfileComponentImpl.accessAddGlobalSearchItemToRecentsProvider(profileComponent)));
            secondaryAdapterProvider = DoubleCheck.provider(unnamed.GlobalSearchSecondaryAdapterFactory.create(ActivityComponentImpl.getActivity(activityComponent), itemDependenciesProvider, contextMenuProvider, ActivityComponentImpl.getContext(activityComponent), ActivityComponentImpl.getClipboardProvider(activityComponent), ProfileComponentImpl.accessAddGlobalSearchItemToRecentsProvider(profileComponent)));
            recentsSearchProvider = DoubleCheck.provider(unnamed.GlobalSearchHeaderAdapterFactory.create(itemDependenciesProvider));
            clearRecentsProvider = unnamed.ClearRecentGlobalSearchItemsFactory.create(ProfileComponentImpl.accessSearchHistoryProvider(profileComponent), SdkComponentImpl.dispatcherProvider(sdkComponent), ProfileComponentImpl.accessGetRecentGlobalSearchResultsProvider(profileComponent));
            // The recents adapter takes the SDK executor instead of the activity and adds the clear-recents use case.
            recentsAdapterProvider = DoubleCheck.provider(unnamed.GlobalSearchRecentsAdapterFactory.create(SdkComponentImpl.executorProvider(sdkComponent), itemDependenciesProvider, contextMenuProvider, ActivityComponentImpl.getContext(activityComponent), ActivityComponentImpl.getClipboardProvider(activityComponent), ProfileComponentImpl.accessAddGlobalSearchItemToRecentsProvider(profileComponent), clearRecentsProvider));
            recentsRecyclerProvider = DoubleCheck.provider(unnamed.GlobalInviteAdapterFactory.create(ActivityComponentImpl.getActivity(activityComponent), itemDependenciesProvider, contextMenuProvider, ActivityComponentImpl.getContext(activityComponent), ActivityComponentImpl.getClipboardProvider(activityComponent)));
            // The argument order decides which adapter fills which slot of GlobalSearchAdapters.
            adaptersProvider = DoubleCheck.provider(unnamed.GlobalSearchAdaptersFactory.create(primaryAdapterProvider, searchAdapterProvider, secondaryAdapterProvider, recentsSearchProvider, recentsAdapterProvider, recentsRecyclerProvider));
            viewShownLoggerProvider = unnamed.ViewShownLoggerFactory.create(SdkComponentImpl.getAnalyticsReporter(sdkComponent));
            globalSearchBrickProvider = DoubleCheck.provider(unnamed.GlobalSearchBrickFactory.create(searchUiProvider, ActivityComponentImpl.getActivity(activityComponent), ActivityComponentImpl.getContext(activityComponent), ProfileComponentImpl.accessSearchRepositoryProvider(profileComponent), globalSearchUseCaseProvider, adaptersProvider, SdkComponentImpl.accountSource(sdkComponent), SdkComponentImpl.getAnalyticsReporter(sdkComponent), ProfileComponentImpl.accessGetUserSuggestUseCaseProvider(profileComponent), ProfileComponentImpl.getSearchCacheProvider(profileComponent), SdkComponentImpl.featuresProvider(sdkComponent), SdkComponentImpl.getSdkHolder(sdkComponent), ProfileComponentImpl.getExperimentConfig(profileComponent), viewShownLoggerProvider));
        }
    }

    /**
     * Builds the global search component from a fragment and its arguments (MessagingSdk.9's GlobalSearchBuilder): the
     * activity scope's globalSearchComponent.
     */
    private static final class GlobalSearchBuilder implements com.yandex.messaging.ui.globalsearch.GlobalSearchComponent.Builder {
        private final SdkComponentImpl sdkComponentImpl;
        private final ProfileComponentImpl profileComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;
        private Fragment fragment;
        private unnamed.GlobalSearchArguments arguments;

        private GlobalSearchBuilder(SdkComponentImpl sdkComponentImpl, ProfileComponentImpl profileComponentImpl,
                ActivityComponentImpl activityComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }

        @Override
        public com.yandex.messaging.ui.globalsearch.GlobalSearchComponent build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            Preconditions.checkBuilderRequirement(arguments, unnamed.GlobalSearchArguments.class);
            return new GlobalSearchComponent(sdkComponentImpl, profileComponentImpl, activityComponentImpl, fragment, arguments);
        }

        @Override
        public GlobalSearchBuilder setArguments(unnamed.GlobalSearchArguments arguments) {
            this.arguments = Preconditions.checkNotNull(arguments);
            return this;
        }

        @Override
        public GlobalSearchBuilder setFragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }
    }

    /**
     * The chat editing screen: MessagingSdk.3's EditChatCallbacks, the activity scope's editChatComponent. A chat
     * request taken from the arguments drives the description, link, alias, rights and settings lookups; an
     * attachments controller joins a child attachments builder with the system attachment selection; everything
     * meets in the content brick. Mapped: the profile's chat data source and chat info provider are its chat info
     * repository, its chats database its persistent store, its chat avatar loader its avatar loader; the SDK's scope
     * is the dispatchers, its schedulers its coroutine scopes.
     */
    private static final class EditChatCallbacks implements com.yandex.messaging.ui.chatinfo.editchat.EditChatComponent {
        private final SdkComponentImpl sdkComponent;
        private final ProfileComponentImpl profileComponent;
        private final ActivityComponentImpl activityComponent;
        /**
         * Read through getSelf so the attachments builder receives this component.
         */
        private final EditChatCallbacks self;

        private EditChatCallbacks(final SdkComponentImpl sdkComponent, final ProfileComponentImpl profileComponent,
                                  final ActivityComponentImpl activityComponent,
                                  final Fragment fragment, final unnamed.EditChatArguments startParams,
                                  final PermissionManager permissionManager) {
            this.self = this;
            this.sdkComponent = sdkComponent;
            this.profileComponent = profileComponent;
            this.activityComponent = activityComponent;
            initComponents(fragment, startParams, permissionManager);
        }

        static EditChatCallbacks getSelf(EditChatCallbacks component) {
            return component.self;
        }

        static ActivityComponentImpl getActivityComponent(EditChatCallbacks component) {
            return component.activityComponent;
        }

        static ProfileComponentImpl getProfileComponent(EditChatCallbacks component) {
            return component.profileComponent;
        }

        static SdkComponentImpl getSdkComponent(EditChatCallbacks component) {
            return component.sdkComponent;
        }

        @Override
        public com.yandex.messaging.ui.chatinfo.editchat.EditChatBrick brick() {
            return editChatBrickProvider.get();
        }

        private Provider<com.yandex.messaging.ui.toolbar.ToolbarConfig> toolbarProvider;
        private Provider<com.yandex.messaging.ui.toolbar.BaseBackButtonBrick> backButtonProvider;
        private Provider<com.yandex.messaging.ui.toolbar.ToolbarWithSaveButtonUi> toolbarSaveProvider;
        private Provider<com.yandex.messaging.ui.chatinfo.editchat.EditChatUi> editChatUiProvider;
        private Provider<unnamed.EditChatArguments> argumentsProvider;
        private Provider<com.yandex.messaging.ExistingChatRequest> existingRequestProvider;
        /**
         * Shared by the call factory, the settings brick and the content brick, so all three refer
         * to the chat named in the arguments.
         */
        private Provider<com.yandex.messaging.ChatRequest> chatRequestProvider;
        private Provider<com.yandex.messaging.internal.GetChatDescriptionUseCase> descriptionUseCaseProvider;
        private Provider<com.yandex.messaging.internal.backendconfig.GetChatBackendConfigUseCase> backendConfigProvider;
        private Provider<com.yandex.messaging.internal.GetChatLinkHiddenUseCase> linkHiddenProvider;
        private Provider<com.yandex.messaging.internal.chat.domain.GetChatLinkUseCase> linkUseCaseProvider;
        private Provider<com.yandex.messaging.internal.authorized.chat.GetChatAliasUseCase> aliasUseCaseProvider;
        private Provider<com.yandex.messaging.internal.chat.info.settings.domain.GetChatRightsUseCase> rightsUseCaseProvider;
        private Provider<com.yandex.messaging.ui.chatinfo.editchat.EditChatCallFactory> callFactoryProvider;
        private Provider<com.yandex.messaging.ui.chatinfo.editchat.ChatSettingsBrick> settingsBrickProvider;
        /**
         * Supplies builders for the attachments child component; each get() makes a new one.
         */
        private Provider<com.yandex.messaging.sdk.AttachmentsComponent.Builder> attachmentsProvider;
        private Provider<com.yandex.messaging.attachments.SystemAttachmentsSelectionUi> systemUiProvider;
        private Provider<PermissionManager> permissionProvider;
        private Provider<com.yandex.messaging.attachments.SystemAttachmentsController> systemControllerProvider;
        private Provider<com.yandex.messaging.attachments.AttachmentsController> attachmentsControllerProvider;
        private Provider<com.yandex.messaging.ui.chatinfo.editchat.EditChatContentBrick> contentBrickProvider;
        private Provider<com.yandex.messaging.ui.chatinfo.editchat.EditChatBrick> editChatBrickProvider;

        /**
         * Wires the toolbar and UI first, then arguments to chat request, then the lookup use
         * cases, settings, attachments, the content brick and finally the root brick.
         */
        private void initComponents(final Fragment fragmentParam, final unnamed.EditChatArguments startParamsParam,
                                    final PermissionManager permissionManagerParam) {
            toolbarProvider = DoubleCheck.provider(unnamed.ToolbarConfigFactory.create());
            backButtonProvider = DoubleCheck.provider(unnamed.BaseBackButtonBrickFactory.create(ActivityComponentImpl.getActivity(activityComponent), ActivityComponentImpl.getContext(activityComponent)));
            toolbarSaveProvider = DoubleCheck.provider(unnamed.ToolbarWithSaveButtonUiFactory.create(ActivityComponentImpl.getActivity(activityComponent), toolbarProvider, backButtonProvider));
            editChatUiProvider = DoubleCheck.provider(unnamed.EditChatUiFactory.create(ActivityComponentImpl.getActivity(activityComponent), toolbarSaveProvider));
            argumentsProvider = InstanceFactory.create(startParamsParam);
            existingRequestProvider = DoubleCheck.provider(unnamed.EditChatExistingChatRequestFactory.create(argumentsProvider));
            // chatRequestProvider depends on existingRequestProvider, which depends on
            // argumentsProvider, so these three lines must keep their order.
            chatRequestProvider = DoubleCheck.provider(unnamed.EditChatChatRequestFactory.create(existingRequestProvider));
            descriptionUseCaseProvider = unnamed.GetChatDescriptionUseCaseFactory.create(ProfileComponentImpl.getChatInfoRepository(profileComponent), SdkComponentImpl.dispatcherProvider(sdkComponent));
            backendConfigProvider = unnamed.GetChatBackendConfigUseCaseFactory.create(ProfileComponentImpl.accessBackendConfigBridgeProvider(profileComponent), ProfileComponentImpl.getChatInfoRepository(profileComponent), SdkComponentImpl.dispatcherProvider(sdkComponent));
            // Needs backendConfigProvider from the line above.
            linkHiddenProvider = unnamed.GetChatLinkHiddenUseCaseFactory.create(backendConfigProvider, SdkComponentImpl.dispatcherProvider(sdkComponent));
            linkUseCaseProvider = unnamed.GetChatLinkUseCaseFactory.create(ProfileComponentImpl.getChatInfoRepository(profileComponent), SdkComponentImpl.dispatcherProvider(sdkComponent), ProfileComponentImpl.messengerEnvironmentProvider(profileComponent));
            aliasUseCaseProvider = unnamed.GetChatAliasUseCaseFactory.create(ProfileComponentImpl.getChatInfoRepository(profileComponent), ProfileComponentImpl.getDatabaseProvider(profileComponent), SdkComponentImpl.dispatcherProvider(sdkComponent), ProfileComponentImpl.getChatAliasStorage(profileComponent));
            rightsUseCaseProvider = unnamed.GetChatRightsUseCaseFactory.create(ProfileComponentImpl.getLinksProvider(profileComponent), SdkComponentImpl.dispatcherProvider(sdkComponent));
            callFactoryProvider = unnamed.EditChatCallFactoryFactory.create(chatRequestProvider, ProfileComponentImpl.getChatInfoRepository(profileComponent));
            // The settings brick gets seven inputs. It is passed into the content brick rather
            // than to the root brick.
            settingsBrickProvider = unnamed.ChatSettingsBrickFactory.create(ActivityComponentImpl.getActivity(activityComponent), chatRequestProvider, ProfileComponentImpl.getChatSettingsProvider(profileComponent), ProfileComponentImpl.getChatSettingsActions(profileComponent), ProfileComponentImpl.getExperimentConfig(profileComponent), ProfileComponentImpl.getChatRoleResolver(profileComponent), SdkComponentImpl.getSdkHolder(sdkComponent));
            // Each get() returns a new AttachmentsBuilder over the three parents and this component.
            attachmentsProvider = new Provider<com.yandex.messaging.sdk.AttachmentsComponent.Builder>() {
                @Override
                public com.yandex.messaging.sdk.AttachmentsComponent.Builder get() {
                    return new AttachmentsBuilder(EditChatCallbacks.getSdkComponent(EditChatCallbacks.this),
                            EditChatCallbacks.getProfileComponent(EditChatCallbacks.this),
                            EditChatCallbacks.getActivityComponent(EditChatCallbacks.this),
                            EditChatCallbacks.getSelf(EditChatCallbacks.this));
                }
            };
            final Provider activity = ActivityComponentImpl.getActivity(activityComponent);
            systemUiProvider = unnamed.AttachmentsSelectionFactory.create(() -> (Activity) activity.get());
            permissionProvider = InstanceFactory.create(permissionManagerParam);
            // Needs the selection UI and the permission manager, so both are assigned on the two lines above.
            systemControllerProvider = DoubleCheck.provider(unnamed.SystemAttachmentsControllerFactory.create(ActivityComponentImpl.getActivity(activityComponent), SdkComponentImpl.getCoroutineScopeProvider(sdkComponent), systemUiProvider, permissionProvider));
            // Receives the provider attachmentsProvider rather than a builder.
            attachmentsControllerProvider = DoubleCheck.provider(com.yandex.messaging.attachments.AttachmentsControllerFactory.create(attachmentsProvider, systemControllerProvider));
            // Takes sixteen inputs, including every lookup use case, the call factory, the settings brick and the
            // attachments controller.
            contentBrickProvider = unnamed.EditChatContentBrickFactory.create(ActivityComponentImpl.getActivity(activityComponent), chatRequestProvider, ProfileComponentImpl.getChatInfoRepository(profileComponent), descriptionUseCaseProvider, ProfileComponentImpl.getLinksProvider(profileComponent), linkHiddenProvider, linkUseCaseProvider, aliasUseCaseProvider, rightsUseCaseProvider, ProfileComponentImpl.getAvatarLoaderProvider(profileComponent), callFactoryProvider, ActivityComponentImpl.getActivityResults(activityComponent), settingsBrickProvider, SdkComponentImpl.getSdkHolder(sdkComponent), attachmentsControllerProvider, ProfileComponentImpl.getExperimentConfig(profileComponent));
            // Root brick built from the UI, context, content brick and arguments, and returned by brick().
            editChatBrickProvider = DoubleCheck.provider(unnamed.EditChatBrickFactory.create(editChatUiProvider, ActivityComponentImpl.getContext(activityComponent), contentBrickProvider, argumentsProvider));
        }
    }

    /**
     * Builds the edit-chat scope from a fragment, its arguments and a permission manager (MessagingSdk.9's
     * EditChatBuilder): the activity scope's editChatComponent.
     */
    private static final class EditChatBuilder implements com.yandex.messaging.ui.chatinfo.editchat.EditChatComponent.Builder {
        private final SdkComponentImpl sdkComponentImpl;
        private final ProfileComponentImpl profileComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;
        private Fragment fragment;
        private unnamed.EditChatArguments editChatArguments;
        private PermissionManager permissionManager;

        private EditChatBuilder(SdkComponentImpl sdkComponentImpl, ProfileComponentImpl profileComponentImpl,
                ActivityComponentImpl activityComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }

        @Override
        public com.yandex.messaging.ui.chatinfo.editchat.EditChatComponent build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            Preconditions.checkBuilderRequirement(editChatArguments, unnamed.EditChatArguments.class);
            Preconditions.checkBuilderRequirement(permissionManager, PermissionManager.class);
            return new EditChatCallbacks(sdkComponentImpl, profileComponentImpl, activityComponentImpl, fragment, editChatArguments, permissionManager);
        }

        @Override
        public EditChatBuilder setEditChatArguments(unnamed.EditChatArguments editChatArguments) {
            this.editChatArguments = Preconditions.checkNotNull(editChatArguments);
            return this;
        }

        @Override
        public EditChatBuilder setFragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public EditChatBuilder setPermissionManager(PermissionManager permissionManager) {
            this.permissionManager = Preconditions.checkNotNull(permissionManager);
            return this;
        }
    }

    /**
     * The attachments' scope under the chat editing screen (MessagingSdk.4's AttachmentsActivityProvider): it gives
     * the hosting activity, read through the activity scope on every call.
     */
    private static final class AttachmentsActivityProvider implements com.yandex.messaging.attachments.AttachmentsActivityComponent {
        private final SdkComponentImpl sdkComponent;
        private final ProfileComponentImpl profileComponent;
        private final ActivityComponentImpl activityComponent;
        private final EditChatCallbacks editChatComponent;
        private final AttachmentsActivityProvider self = this;

        private AttachmentsActivityProvider(SdkComponentImpl sdkComponent, ProfileComponentImpl profileComponent,
                ActivityComponentImpl activityComponent, EditChatCallbacks editChatComponent) {
            this.sdkComponent = sdkComponent;
            this.profileComponent = profileComponent;
            this.activityComponent = activityComponent;
            this.editChatComponent = editChatComponent;
        }

        @Override
        public Activity getActivity() {
            return (Activity) ActivityComponentImpl.getActivity(activityComponent).get();
        }
    }

    /**
     * Builds the attachments' scope under the chat editing screen (MessagingSdk.9's AttachmentsBuilder, the first of
     * its three; the other two, under the chat creation and the timeline scopes, stay in pending/).
     */
    private static final class AttachmentsBuilder implements com.yandex.messaging.sdk.AttachmentsComponent.Builder {
        private final SdkComponentImpl sdkComponentImpl;
        private final ProfileComponentImpl profileComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;
        private final EditChatCallbacks editChatCallbacksImpl;

        private AttachmentsBuilder(SdkComponentImpl sdkComponentImpl, ProfileComponentImpl profileComponentImpl,
                ActivityComponentImpl activityComponentImpl, EditChatCallbacks editChatCallbacksImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
            this.editChatCallbacksImpl = editChatCallbacksImpl;
        }

        @Override
        public com.yandex.messaging.sdk.AttachmentsComponent build() {
            return new AttachmentsActivityProvider(sdkComponentImpl, profileComponentImpl, activityComponentImpl, editChatCallbacksImpl);
        }
    }

    /**
     * The user picker: MessagingSdk.3's RequestUserForActionComponent (the fullest; .11's repeat declares its fields
     * and no wiring), under the type the first-commit activity scope names (ui.selectusers.SelectUsersComponent, which
     * the piece calls RequestUserForActionFragmentComponent; its arguments are the RequestUserForActionArguments the
     * participants' buttons hand the router). The arguments give the chat's request and choose between the add-to-chat
     * and add-admin behaviours; the view controller is bound last, after both behaviours took it. Mapped: the
     * profile's chat data source is its chat info repository, its storage provider its cache storage, its analytics
     * its Actions; the SDK's scope is the dispatchers, its schedulers its coroutine scopes, its network its
     * preferences, its user store its analytics reporter.
     */
    private static final class RequestUserForActionComponent implements com.yandex.messaging.ui.selectusers.SelectUsersComponent {
        private final SdkComponentImpl sdkComponent;
        private final ProfileComponentImpl profileComponent;
        private final ActivityComponentImpl activityComponent;

        private RequestUserForActionComponent(final SdkComponentImpl sdkComponent,
                                              final ProfileComponentImpl profileComponent, final ActivityComponentImpl activityComponent,
                                              final Fragment fragment, final unnamed.RequestUserForActionArguments userSourceInfo, final PermissionManager permissionManager) {
            this.sdkComponent = sdkComponent;
            this.profileComponent = profileComponent;
            this.activityComponent = activityComponent;
            // Must stay after the three field assignments, which initComponents reads.
            initComponents(fragment, userSourceInfo, permissionManager);
        }

        @Override
        public unnamed.RequestUserForActionBrick brick() {
            return brickProvider.get();
        }

        private Provider<com.yandex.messaging.ui.toolbar.ToolbarConfig> toolbarProvider;
        private Provider<com.yandex.messaging.ui.toolbar.BaseBackButtonBrick> backButton;
        private Provider<com.yandex.messaging.ui.selectusers.RequestUserForActionToolbarUi> toolbarUi;
        private Provider<com.yandex.messaging.ui.selectusers.RequestUserForActionUi> actionUiProvider;
        private Provider<com.yandex.messaging.internal.GetSuggestUseCase> suggestUseCase;
        private Provider<unnamed.RequestUserForActionArguments> argumentsProvider;
        private Provider<com.yandex.messaging.domain.GetChatMembersUseCase> chatMembersProvider;
        /**
         * Created empty and bound at the end of initComponents, after both behaviours took it.
         */
        private Provider<com.yandex.messaging.ui.selectusers.RequestUserForActionViewController> viewController;
        private Provider<com.yandex.messaging.ExistingChatRequest> existingChatRequest;
        private Provider<com.yandex.messaging.ChatRequest> chatRequest;
        private Provider<unnamed.ChatActions> menuRequestor;
        private Provider<com.yandex.messaging.ui.selectusers.behaviour.AddToChatBehaviour> addToChatBehaviour;
        private Provider<com.yandex.messaging.domain.GetChatAdminsUseCase> chatAdminsProvider;
        private Provider<Fragment> fragment;
        private Provider<com.yandex.messaging.navigation.MessengerFragmentScope> fragmentScopeProvider;
        private Provider<com.yandex.messaging.ui.selectusers.behaviour.AddAdminBehaviour> addAdminBehaviour;
        /**
         * The behaviour the arguments choose; the view controller and the brick share it.
         */
        private Provider<Object> behaviourProvider;
        private Provider<PermissionManager> permissionManager;
        private Provider<unnamed.ContactsPermissionController> contactsProvider;
        private Provider<unnamed.ViewShownLogger> searchState;
        private Provider<unnamed.RequestUserForActionBrick> brickProvider;

        /**
         * Every factory here receives only fields assigned on earlier lines, but viewController,
         * whose object exists before its real value is supplied.
         */
        private void initComponents(final Fragment fragmentParam, final unnamed.RequestUserForActionArguments argumentsParam,
                                    final PermissionManager permissionManagerParam) {
            toolbarProvider = DoubleCheck.provider(unnamed.ToolbarConfigFactory.create());
            backButton = DoubleCheck.provider(unnamed.BaseBackButtonBrickFactory.create(ActivityComponentImpl.getActivity(activityComponent), ActivityComponentImpl.getContext(activityComponent)));
            toolbarUi = DoubleCheck.provider(unnamed.RequestUserForActionToolbarUiFactory.create(ActivityComponentImpl.getActivity(activityComponent), toolbarProvider, backButton));
            actionUiProvider = DoubleCheck.provider(unnamed.RequestUserForActionUiFactory.create(ActivityComponentImpl.getActivity(activityComponent), toolbarUi));
            suggestUseCase = unnamed.GetSuggestUseCaseFactory.create(ProfileComponentImpl.getSuggestSource(profileComponent), SdkComponentImpl.dispatcherProvider(sdkComponent));
            argumentsProvider = InstanceFactory.create(argumentsParam);
            chatMembersProvider = unnamed.GetChatMembersUseCaseFactory.create(ProfileComponentImpl.getChatInfoRepository(profileComponent), ProfileComponentImpl.getCacheStorageProvider(profileComponent), SdkComponentImpl.dispatcherProvider(sdkComponent));
            // bound later: the behaviours below depend on the view controller before it is created
            viewController = new DelegateFactory<>();
            chatRequest = DoubleCheck.provider(unnamed.RequestUserChatRequestFactory.create(existingChatRequest = DoubleCheck.provider(unnamed.RequestUserExistingChatRequestFactory.create(argumentsProvider))));
            menuRequestor = unnamed.ChatActionsFactory.create(ProfileComponentImpl.accessActionsProvider(profileComponent), chatRequest);
            // Receives viewController while it is still the unfilled placeholder from above.
            addToChatBehaviour = unnamed.AddToChatBehaviourFactory.create(ActivityComponentImpl.getContext(activityComponent), chatMembersProvider, viewController, chatRequest, menuRequestor, SdkComponentImpl.getCoroutineScopeProvider(sdkComponent));
            chatAdminsProvider = unnamed.GetChatAdminsUseCaseFactory.create(ProfileComponentImpl.getChatInfoRepository(profileComponent), SdkComponentImpl.dispatcherProvider(sdkComponent));
            fragment = InstanceFactory.create(fragmentParam);
            fragmentScopeProvider = DoubleCheck.provider(unnamed.MessengerFragmentScopeFactory.create(fragment, SdkComponentImpl.getCoroutineScopeProvider(sdkComponent), SdkComponentImpl.dispatcherProvider(sdkComponent)));
            addAdminBehaviour = unnamed.AddAdminBehaviourFactory.create(ActivityComponentImpl.getContext(activityComponent), menuRequestor, chatRequest, viewController, chatAdminsProvider, fragmentScopeProvider);
            behaviourProvider = DoubleCheck.provider(unnamed.RequestUserForActionBehaviourFactory.create(argumentsProvider, addToChatBehaviour, addAdminBehaviour));
            permissionManager = InstanceFactory.create(permissionManagerParam);
            // Fills the placeholder created earlier with the real view controller, so the two
            // behaviours and the brick now reach the same instance.
            DelegateFactory.setDelegate(viewController, DoubleCheck.provider(unnamed.RequestUserForActionViewControllerFactory.create(ActivityComponentImpl.getActivity(activityComponent), actionUiProvider, toolbarUi, ProfileComponentImpl.getContactListCursorUseCaseOf(profileComponent), suggestUseCase, ProfileComponentImpl.getContactsController(profileComponent), ActivityComponentImpl.getChatNavigator(activityComponent), behaviourProvider, SdkComponentImpl.getSdkHolder(sdkComponent), permissionManager)));
            contactsProvider = DoubleCheck.provider(unnamed.ContactsPermissionControllerFactory.create(ActivityComponentImpl.getActivity(activityComponent), permissionManager, SdkComponentImpl.sharedPreferencesProvider(sdkComponent), SdkComponentImpl.getAnalyticsReporter(sdkComponent)));
            searchState = unnamed.ViewShownLoggerFactory.create(SdkComponentImpl.getAnalyticsReporter(sdkComponent));
            brickProvider = DoubleCheck.provider(unnamed.RequestUserForActionBrickFactory.create(actionUiProvider, ActivityComponentImpl.getActivity(activityComponent), viewController, contactsProvider, behaviourProvider, argumentsProvider, searchState));
        }
    }

    /**
     * Builds the user picker from a fragment, its arguments and a permission manager: MessagingSdk.9's
     * SelectUsersBuilder (its setters) with .22's build (which names the component SelectUsersComponentImpl, the
     * RequestUserForActionComponent above): the activity scope's selectUsersComponent.
     */
    private static final class SelectUsersBuilder implements com.yandex.messaging.ui.selectusers.SelectUsersComponent.Builder {
        private final SdkComponentImpl sdkComponentImpl;
        private final ProfileComponentImpl profileComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;
        private Fragment fragment;
        private unnamed.RequestUserForActionArguments arguments;
        private PermissionManager permissionManager;

        private SelectUsersBuilder(SdkComponentImpl sdkComponentImpl, ProfileComponentImpl profileComponentImpl,
                ActivityComponentImpl activityComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }

        @Override
        public SelectUsersBuilder setArguments(unnamed.RequestUserForActionArguments arguments) {
            this.arguments = Preconditions.checkNotNull(arguments);
            return this;
        }

        @Override
        public SelectUsersBuilder setFragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public SelectUsersBuilder setPermissionManager(PermissionManager permissionManager) {
            this.permissionManager = Preconditions.checkNotNull(permissionManager);
            return this;
        }

        @Override
        public com.yandex.messaging.ui.selectusers.SelectUsersComponent build() {
            // All three fields must be set before construction.
            Preconditions.checkBuilderRequirement(this.fragment, Fragment.class);
            Preconditions.checkBuilderRequirement(this.arguments, unnamed.RequestUserForActionArguments.class);
            Preconditions.checkBuilderRequirement(this.permissionManager, PermissionManager.class);
            return new RequestUserForActionComponent(this.sdkComponentImpl, this.profileComponentImpl, this.activityComponentImpl, this.fragment, this.arguments, this.permissionManager);
        }
    }

    /**
     * The group participants screen: MessagingSdk.4's GroupParticipantsComponent, the activity scope's
     * groupParticipantsComponent that the first-commit GroupParticipantsFragment reads. A toolbar chain, the chat's
     * request from the arguments, the admins and participants use cases and the group's adapter feed the built
     * GroupParticipantsBrick. Mapped onto the brick's constructor: the piece's links provider there is the profile's
     * chat info use case, its chat member repository the participants observable, its user observable the profile's
     * user info use case, its participants adapter the brick's ChatParticipantsAdapter; the profile's messenger and
     * user actions are its Actions, the SDK's shared preferences its preferences. The fragment is the messenger
     * fragment the builder is given (nothing here reads it); no permission manager is handed to this scope (the
     * fragment gives none), so the adapter's is absent.
     */
    private static final class GroupParticipantsComponent implements com.yandex.messaging.ui.chatinfo.participants.group.GroupParticipantsComponent {
        private final SdkComponentImpl sdkComponent;
        private final ProfileComponentImpl profileComponent;
        private final ActivityComponentImpl activityComponent;
        private Provider<com.yandex.messaging.ui.toolbar.ToolbarScreen> toolbarScreenProvider;
        private Provider<com.yandex.messaging.ui.toolbar.BaseBackButtonBrick> backButtonBrickProvider;
        private Provider<com.yandex.messaging.ui.toolbar.ToolbarView> toolbarViewProvider;
        private Provider<com.yandex.messaging.ui.chatinfo.participants.group.GroupParticipantsUi> groupParticipantsUiProvider;
        private Provider<unnamed.GroupParticipantsArguments> groupArgumentsProvider;
        private Provider<com.yandex.messaging.ExistingChatRequest> chatRequestProvider;
        private Provider<com.yandex.messaging.ChatRequest> asChatRequestProvider;
        private Provider<unnamed.ViewShownLogger> viewShownLoggerProvider;
        private Provider<com.yandex.messaging.domain.GetChatAdminsUseCase> getChatAdminsUseCaseProvider;
        private Provider<unnamed.ChatParticipantsObservable> chatsMemberRepositoryProvider;
        private Provider<unnamed.ChatActions> chatActionsProvider;
        private Provider<unnamed.ParticipantLastSeenFormatter> lastSeenFormatterProvider;
        private Provider<com.yandex.messaging.domain.GetChatParticipantsUseCase> getChatParticipantsUseCaseProvider;
        private Provider<com.yandex.messaging.ui.chatinfo.participants.group.GroupParticipantsListManager.Factory> listManagerFactoryProvider;
        private Provider<PermissionManager> permissionManagerProvider;
        private Provider<com.yandex.messaging.ui.chatinfo.participants.ParticipantsListDelegate> participantsListDelegateProvider;
        private Provider<com.yandex.messaging.ui.chatinfo.participants.ChatParticipantsAdapter> participantsAdapterProvider;
        private Provider<com.yandex.messaging.ui.chatinfo.participants.group.GroupParticipantsBrick> groupParticipantsBrickProvider;
        private final GroupParticipantsComponent self = this;

        /**
         * The parents must be stored before initialize runs, because every factory call there reads them.
         */
        private GroupParticipantsComponent(SdkComponentImpl sdkComponent, ProfileComponentImpl profileComponent,
                ActivityComponentImpl activityComponent, com.yandex.messaging.navigation.MessengerFragment<?> fragmentArg,
                unnamed.GroupParticipantsArguments groupArgumentsArg, PermissionManager permissionManagerArg) {
            this.sdkComponent = sdkComponent;
            this.profileComponent = profileComponent;
            this.activityComponent = activityComponent;
            initialize(fragmentArg, groupArgumentsArg, permissionManagerArg);
        }

        /**
         * Assigns providers strictly in dependency order; each factory call reads the fields it is given at that
         * moment.
         */
        private void initialize(final com.yandex.messaging.navigation.MessengerFragment<?> fragmentArg,
                final unnamed.GroupParticipantsArguments groupArgumentsArg, final PermissionManager permissionManagerArg) {
            this.toolbarScreenProvider = DoubleCheck.provider(unnamed.ToolbarScreenFactory.create());
            this.backButtonBrickProvider = DoubleCheck.provider(unnamed.BaseBackButtonBrickFactory.create(ActivityComponentImpl.getActivity(activityComponent), ActivityComponentImpl.getContext(activityComponent)));
            this.toolbarViewProvider = DoubleCheck.provider(unnamed.ToolbarViewFactory.create(ActivityComponentImpl.getActivity(activityComponent), toolbarScreenProvider, backButtonBrickProvider));
            this.groupParticipantsUiProvider = DoubleCheck.provider(unnamed.GroupParticipantsUiFactory.create(ActivityComponentImpl.getActivity(activityComponent), toolbarViewProvider));
            this.groupArgumentsProvider = InstanceFactory.create(groupArgumentsArg);
            // The request depends on nothing but the wrapped arguments.
            this.chatRequestProvider = DoubleCheck.provider(unnamed.GroupExistingChatRequestFactory.create(groupArgumentsProvider));
            this.asChatRequestProvider = DoubleCheck.provider(unnamed.GroupChatRequestFactory.create(chatRequestProvider));
            this.viewShownLoggerProvider = unnamed.ViewShownLoggerFactory.create(SdkComponentImpl.getDispatchers(sdkComponent));
            this.getChatAdminsUseCaseProvider = unnamed.GetChatAdminsUseCaseFactory.create(ProfileComponentImpl.getChatParticipantsSource(profileComponent), SdkComponentImpl.getAppContextProvider(sdkComponent));
            this.chatsMemberRepositoryProvider = unnamed.ChatMemberRepositoryFactory.create(SdkComponentImpl.sharedPreferencesProvider(sdkComponent), ProfileComponentImpl.getChatParticipantsSource(profileComponent));
            this.chatActionsProvider = unnamed.ChatActionsFactory.create(ProfileComponentImpl.accessActionsProvider(profileComponent), asChatRequestProvider);
            this.lastSeenFormatterProvider = DoubleCheck.provider(unnamed.ParticipantLastSeenFormatterFactory.create());
            this.getChatParticipantsUseCaseProvider = unnamed.GetChatParticipantsUseCaseFactory.create(ProfileComponentImpl.getChatParticipantsSource(profileComponent), SdkComponentImpl.getAppContextProvider(sdkComponent));
            this.listManagerFactoryProvider = com.yandex.messaging.ui.chatinfo.participants.group.GroupParticipantsListManagerFactoryImpl.create(getChatParticipantsUseCaseProvider, SdkComponentImpl.getAppContextProvider(sdkComponent), asChatRequestProvider);
            this.permissionManagerProvider = InstanceFactory.createNullable(permissionManagerArg);
            this.participantsListDelegateProvider = unnamed.ParticipantsListDelegateFactory.create(SdkComponentImpl.getMessengerSettings(sdkComponent), ActivityComponentImpl.getContext(activityComponent), chatRequestProvider, ProfileComponentImpl.accessActionsProvider(profileComponent), SdkComponentImpl.getContactsStorage(sdkComponent));
            // The adapter is the widest consumer here, so it comes after every one of its inputs.
            this.participantsAdapterProvider = DoubleCheck.provider(com.yandex.messaging.ui.chatinfo.participants.group.GroupParticipantsAdapterFactory.create(chatActionsProvider, groupArgumentsProvider, lastSeenFormatterProvider, SdkComponentImpl.getMessengerSettings(sdkComponent), listManagerFactoryProvider, SdkComponentImpl.getBusinessAccess(sdkComponent), ActivityComponentImpl.getClock(activityComponent), permissionManagerProvider, participantsListDelegateProvider));
            // Root of this graph, assigned last.
            this.groupParticipantsBrickProvider = DoubleCheck.provider(unnamed.GroupParticipantsBrickFactory.create(ActivityComponentImpl.getActivity(activityComponent), groupParticipantsUiProvider, asChatRequestProvider, viewShownLoggerProvider, ProfileComponentImpl.getChatInfoUseCase(profileComponent), getChatAdminsUseCaseProvider, chatsMemberRepositoryProvider, ProfileComponentImpl.accessGetUserInfoUseCaseProvider(profileComponent), groupArgumentsProvider, participantsAdapterProvider));
        }

        @Override
        public com.yandex.messaging.ui.chatinfo.participants.group.GroupParticipantsBrick brick() {
            return groupParticipantsBrickProvider.get();
        }
    }

    /**
     * Builds the group participants scope (MessagingSdk.9's GroupParticipantsBuilder under the setters the
     * first-commit GroupParticipantsFragment calls: fragment, arguments, saved state): the activity scope's
     * groupParticipantsComponent. The saved state is kept (nothing in the scope reads it).
     */
    private static final class GroupParticipantsBuilder implements com.yandex.messaging.ui.chatinfo.participants.group.GroupParticipantsComponent.Builder {
        private final SdkComponentImpl sdkComponentImpl;
        private final ProfileComponentImpl profileComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;
        private com.yandex.messaging.navigation.MessengerFragment<unnamed.GroupParticipantsArguments> fragment;
        private unnamed.GroupParticipantsArguments arguments;
        private android.os.Bundle savedState;
        private PermissionManager permissionManager;

        private GroupParticipantsBuilder(SdkComponentImpl sdkComponentImpl, ProfileComponentImpl profileComponentImpl,
                ActivityComponentImpl activityComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }

        @Override
        public com.yandex.messaging.ui.chatinfo.participants.group.GroupParticipantsComponent build() {
            Preconditions.checkBuilderRequirement(fragment, com.yandex.messaging.navigation.MessengerFragment.class);
            Preconditions.checkBuilderRequirement(arguments, unnamed.GroupParticipantsArguments.class);
            return new GroupParticipantsComponent(sdkComponentImpl, profileComponentImpl, activityComponentImpl, fragment, arguments, permissionManager);
        }

        @Override
        public GroupParticipantsBuilder arguments(unnamed.GroupParticipantsArguments arguments) {
            this.arguments = Preconditions.checkNotNull(arguments);
            return this;
        }

        @Override
        public GroupParticipantsBuilder fragment(com.yandex.messaging.navigation.MessengerFragment<unnamed.GroupParticipantsArguments> fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public GroupParticipantsBuilder savedState(android.os.Bundle savedState) {
            this.savedState = savedState;
            return this;
        }
    }

    /**
     * The chat participants screen with list and search modes: MessagingSdk.4's ParticipantsComponent, the activity
     * scope's participantsComponent (its builder hands the arguments as its dependency). Admins, groups and members
     * each get a list adapter and a search adapter (each the participants' ChatParticipantsAdapter), driven by one
     * search loader; both groups reach the chat participants brick, which the participants brick wraps with the
     * search input. Mapped: the profile's messenger and user actions are its Actions, its search cache the search
     * cache; the SDK's app context and shared preferences its context and preferences.
     */
    private static final class ParticipantsComponent implements com.yandex.messaging.ui.chatinfo.participants.ParticipantsComponent {
        private final SdkComponentImpl sdkComponent;
        private final ProfileComponentImpl profileComponent;
        private final ActivityComponentImpl activityComponent;
        private Provider<com.yandex.messaging.ui.toolbar.ToolbarScreen> toolbarScreenProvider;
        private Provider<com.yandex.messaging.ui.toolbar.BaseBackButtonBrick> backButtonBrickProvider;
        private Provider<com.yandex.messaging.ui.toolbar.ToolbarView> toolbarViewProvider;
        private Provider<unnamed.ParticipantsArguments> participantsArgsProvider;
        private Provider<com.yandex.messaging.ui.chatinfo.participants.ParticipantsUi> participantsUiProvider;
        private Provider<com.yandex.messaging.ExistingChatRequest> chatRequestProvider;
        private Provider<com.yandex.messaging.ChatRequest> asChatRequestProvider;
        private Provider<unnamed.ViewShownLogger> viewShownLoggerProvider;
        private Provider<com.yandex.messaging.ui.chatinfo.participants.ChatParticipantsSearchInputBrick.Listener> searchInputListenerProvider;
        private Provider<com.yandex.messaging.ui.chatinfo.participants.ChatParticipantsSearchInputBrick> chatParticipantsSearchInputBrickProvider;
        private Provider<com.yandex.messaging.domain.GetChatAdminsUseCase> getChatAdminsUseCaseProvider;
        private Provider<unnamed.ChatActions> chatActionsProvider;
        private Provider<unnamed.ParticipantLastSeenFormatter> lastSeenFormatterProvider;
        private Provider<unnamed.ChatParticipantsObservable> chatsMemberRepositoryProvider;
        private Provider<com.yandex.messaging.domain.GetChatParticipantsUseCase> getChatParticipantsUseCaseProvider;
        private Provider<com.yandex.messaging.ui.chatinfo.participants.ChatParticipantsListManager.Factory> listManagerFactoryProvider;
        private Provider<PermissionManager> permissionManagerProvider;
        private Provider<com.yandex.messaging.ui.chatinfo.participants.ParticipantsListDelegate> participantsListDelegateProvider;
        private Provider<com.yandex.messaging.ui.chatinfo.participants.ChatParticipantsAdapter> adminsAdapterProvider;
        private Provider<com.yandex.messaging.ui.chatinfo.participants.ChatParticipantsAdapter> groupsAdapterProvider;
        private Provider<com.yandex.messaging.ui.chatinfo.participants.ChatParticipantsAdapter> membersAdapterProvider;
        private Provider<unnamed.ParticipantsListAdapters> listAdaptersProvider;
        private Provider<com.yandex.messaging.domain.SearchChatParticipantsUseCase> searchChatParticipantsUseCaseProvider;
        /**
         * One loader binding feeds all three search managers and both bricks.
         */
        private Provider<com.yandex.messaging.ui.chatinfo.participants.ChatParticipantsSearchLoader> chatParticipantsSearchLoaderProvider;
        private Provider<com.yandex.messaging.ui.chatinfo.participants.ChatAdminsSearchManager> chatAdminsSearchManagerProvider;
        private Provider<com.yandex.messaging.ui.chatinfo.participants.ChatParticipantsAdapter> adminsSearchAdapterProvider;
        private Provider<com.yandex.messaging.ui.chatinfo.participants.ChatGroupsSearchManager> chatGroupsSearchManagerProvider;
        private Provider<com.yandex.messaging.ui.chatinfo.participants.ChatParticipantsAdapter> groupsSearchAdapterProvider;
        private Provider<com.yandex.messaging.ui.chatinfo.participants.ChatMembersSearchManager> chatMembersSearchManagerProvider;
        private Provider<com.yandex.messaging.ui.chatinfo.participants.ChatParticipantsAdapter> membersSearchAdapterProvider;
        private Provider<unnamed.ParticipantsSearchAdapters> searchAdaptersProvider;
        private Provider<Fragment> fragmentProvider;
        private Provider<com.yandex.messaging.navigation.MessengerFragmentScope> messengerFragmentScopeProvider;
        private Provider<com.yandex.messaging.ui.chatinfo.participants.ChatParticipantsBrick> chatParticipantsBrickProvider;
        private Provider<com.yandex.messaging.ui.chatinfo.participants.ParticipantsBrick> participantsBrickProvider;
        private final ParticipantsComponent self = this;

        /**
         * The permission manager comes before the arguments, and initialize keeps that order.
         */
        private ParticipantsComponent(SdkComponentImpl sdkComponent, ProfileComponentImpl profileComponent,
                ActivityComponentImpl activityComponent, Fragment fragmentArg,
                PermissionManager permissionManagerArg, unnamed.ParticipantsArguments participantsArgsArg) {
            this.sdkComponent = sdkComponent;
            this.profileComponent = profileComponent;
            this.activityComponent = activityComponent;
            initialize(fragmentArg, permissionManagerArg, participantsArgsArg);
        }

        /**
         * Same ordering rule as the group component, over a longer chain.
         */
        private void initialize(final Fragment fragmentArg, final PermissionManager permissionManagerArg,
                final unnamed.ParticipantsArguments participantsArgsArg) {
            this.toolbarScreenProvider = DoubleCheck.provider(unnamed.ToolbarScreenFactory.create());
            this.backButtonBrickProvider = DoubleCheck.provider(unnamed.BaseBackButtonBrickFactory.create(ActivityComponentImpl.getActivity(activityComponent), ActivityComponentImpl.getContext(activityComponent)));
            this.toolbarViewProvider = DoubleCheck.provider(unnamed.ToolbarViewFactory.create(ActivityComponentImpl.getActivity(activityComponent), toolbarScreenProvider, backButtonBrickProvider));
            // Wrapped before the UI because ParticipantsUi, unlike GroupParticipantsUi, takes the
            // arguments as a third dependency.
            this.participantsArgsProvider = InstanceFactory.create(participantsArgsArg);
            this.participantsUiProvider = DoubleCheck.provider(unnamed.ParticipantsUiFactory.create(ActivityComponentImpl.getActivity(activityComponent), toolbarViewProvider, participantsArgsProvider));
            this.chatRequestProvider = DoubleCheck.provider(unnamed.ParticipantsExistingChatRequestFactory.create(participantsArgsProvider));
            this.asChatRequestProvider = DoubleCheck.provider(unnamed.ParticipantsChatRequestFactory.create(chatRequestProvider));
            this.viewShownLoggerProvider = unnamed.ViewShownLoggerFactory.create(SdkComponentImpl.getDispatchers(sdkComponent));
            this.searchInputListenerProvider = DoubleCheck.provider(com.yandex.messaging.ui.chatinfo.participants.SearchInputListenerFactory.create());
            // Left unwrapped, unlike the listener it receives; ParticipantsBrick is its only consumer.
            this.chatParticipantsSearchInputBrickProvider = com.yandex.messaging.ui.chatinfo.participants.ChatParticipantsSearchInputBrickFactory.create(ActivityComponentImpl.getActivity(activityComponent), ProfileComponentImpl.getSearchCacheProvider(profileComponent), searchInputListenerProvider);
            this.getChatAdminsUseCaseProvider = unnamed.GetChatAdminsUseCaseFactory.create(ProfileComponentImpl.getChatParticipantsSource(profileComponent), SdkComponentImpl.getAppContextProvider(sdkComponent));
            this.chatActionsProvider = unnamed.ChatActionsFactory.create(ProfileComponentImpl.accessActionsProvider(profileComponent), asChatRequestProvider);
            this.lastSeenFormatterProvider = DoubleCheck.provider(unnamed.ParticipantLastSeenFormatterFactory.create());
            // Assigned earlier than in the group component because the list manager factory and the
            // search use case below both take it.
            this.chatsMemberRepositoryProvider = unnamed.ChatMemberRepositoryFactory.create(SdkComponentImpl.sharedPreferencesProvider(sdkComponent), ProfileComponentImpl.getChatParticipantsSource(profileComponent));
            this.getChatParticipantsUseCaseProvider = unnamed.GetChatParticipantsUseCaseFactory.create(ProfileComponentImpl.getChatParticipantsSource(profileComponent), SdkComponentImpl.getAppContextProvider(sdkComponent));
            // Richer than the group variant. It also takes the member repository, the profile's business
            // item resolver, a fresh ParticipantsListConfigFactory.create() result and messenger
            // settings.
            this.listManagerFactoryProvider = com.yandex.messaging.ui.chatinfo.participants.ChatParticipantsListManagerFactoryImpl.create(chatsMemberRepositoryProvider, getChatParticipantsUseCaseProvider, asChatRequestProvider, ProfileComponentImpl.getResolveBusinessItemUseCase(profileComponent), unnamed.ParticipantsListConfigFactory.create(), SdkComponentImpl.getMessengerSettings(sdkComponent));
            this.permissionManagerProvider = InstanceFactory.create(permissionManagerArg);
            this.participantsListDelegateProvider = unnamed.ParticipantsListDelegateFactory.create(SdkComponentImpl.getMessengerSettings(sdkComponent), ActivityComponentImpl.getContext(activityComponent), chatRequestProvider, ProfileComponentImpl.accessActionsProvider(profileComponent), SdkComponentImpl.getContactsStorage(sdkComponent));
            // The three list adapter factories order their arguments differently. The chat request comes
            // second here, fourth for groups and third for members, so follow each factory's own order
            // when adding a dependency. The admins adapter alone takes no participantsArgsProvider.
            this.adminsAdapterProvider = DoubleCheck.provider(com.yandex.messaging.ui.chatinfo.participants.AdminsListAdapterFactory.create(chatActionsProvider, chatRequestProvider, lastSeenFormatterProvider, ActivityComponentImpl.getContext(activityComponent), ProfileComponentImpl.getLinksProvider(profileComponent), SdkComponentImpl.getMessengerSettings(sdkComponent), listManagerFactoryProvider, SdkComponentImpl.getBusinessAccess(sdkComponent), ActivityComponentImpl.getClock(activityComponent), permissionManagerProvider, participantsListDelegateProvider));
            // The groups adapter additionally receives contacts storage, appended after the delegate.
            this.groupsAdapterProvider = DoubleCheck.provider(com.yandex.messaging.ui.chatinfo.participants.GroupsListAdapterFactory.create(participantsArgsProvider, chatActionsProvider, lastSeenFormatterProvider, chatRequestProvider, ActivityComponentImpl.getContext(activityComponent), ProfileComponentImpl.getLinksProvider(profileComponent), SdkComponentImpl.getMessengerSettings(sdkComponent), listManagerFactoryProvider, SdkComponentImpl.getBusinessAccess(sdkComponent), ActivityComponentImpl.getClock(activityComponent), permissionManagerProvider, participantsListDelegateProvider, SdkComponentImpl.getContactsStorage(sdkComponent)));
            // The members adapter also takes contacts storage, but placed before the delegate rather
            // than after it.
            this.membersAdapterProvider = DoubleCheck.provider(com.yandex.messaging.ui.chatinfo.participants.MembersListAdapterFactory.create(participantsArgsProvider, chatActionsProvider, chatRequestProvider, lastSeenFormatterProvider, ActivityComponentImpl.getContext(activityComponent), ProfileComponentImpl.getLinksProvider(profileComponent), SdkComponentImpl.getMessengerSettings(sdkComponent), listManagerFactoryProvider, SdkComponentImpl.getBusinessAccess(sdkComponent), ActivityComponentImpl.getClock(activityComponent), permissionManagerProvider, SdkComponentImpl.getContactsStorage(sdkComponent), participantsListDelegateProvider));
            // Groups the three list adapters in admins, groups, members order, matching the order of the
            // search adapter group below.
            this.listAdaptersProvider = DoubleCheck.provider(unnamed.ParticipantsListAdaptersFactory.create(adminsAdapterProvider, groupsAdapterProvider, membersAdapterProvider));
            // Search also consults the member repository, so the repository must precede this use case
            // as well as the list manager factory.
            this.searchChatParticipantsUseCaseProvider = unnamed.SearchChatParticipantsUseCaseFactory.create(ProfileComponentImpl.getChatParticipantsSource(profileComponent), SdkComponentImpl.getAppContextProvider(sdkComponent), chatsMemberRepositoryProvider);
            // The loader uses the ChatRequest form, the search use case, the app context and settings.
            // Every search manager and both bricks read it.
            this.chatParticipantsSearchLoaderProvider = DoubleCheck.provider(unnamed.ChatParticipantsSearchLoaderFactory.create(asChatRequestProvider, searchChatParticipantsUseCaseProvider, SdkComponentImpl.getAppContextProvider(sdkComponent), SdkComponentImpl.getMessengerSettings(sdkComponent)));
            // The admins search manager combines the shared loader with the chat request and the admins
            // use case.
            this.chatAdminsSearchManagerProvider = unnamed.ChatAdminsSearchManagerFactory.create(chatParticipantsSearchLoaderProvider, asChatRequestProvider, getChatAdminsUseCaseProvider, SdkComponentImpl.getMessengerSettings(sdkComponent));
            this.adminsSearchAdapterProvider = DoubleCheck.provider(unnamed.AdminsSearchAdapterFactory.create(participantsArgsProvider, chatActionsProvider, chatRequestProvider, lastSeenFormatterProvider, ActivityComponentImpl.getContext(activityComponent), ProfileComponentImpl.getLinksProvider(profileComponent), SdkComponentImpl.getMessengerSettings(sdkComponent), chatAdminsSearchManagerProvider, SdkComponentImpl.getBusinessAccess(sdkComponent), ActivityComponentImpl.getClock(activityComponent), permissionManagerProvider, participantsListDelegateProvider));
            // The groups search manager takes only the shared loader and settings, with no chat request
            // or use case.
            this.chatGroupsSearchManagerProvider = unnamed.ChatGroupsSearchManagerFactory.create(chatParticipantsSearchLoaderProvider, SdkComponentImpl.getMessengerSettings(sdkComponent));
            this.groupsSearchAdapterProvider = DoubleCheck.provider(unnamed.GroupsSearchAdapterFactory.create(participantsArgsProvider, chatActionsProvider, lastSeenFormatterProvider, chatRequestProvider, ActivityComponentImpl.getContext(activityComponent), ProfileComponentImpl.getLinksProvider(profileComponent), SdkComponentImpl.getMessengerSettings(sdkComponent), chatGroupsSearchManagerProvider, SdkComponentImpl.getBusinessAccess(sdkComponent), ActivityComponentImpl.getClock(activityComponent), permissionManagerProvider, participantsListDelegateProvider, SdkComponentImpl.getContactsStorage(sdkComponent)));
            // Takes the same four inputs as the admins search manager, including
            // getChatAdminsUseCaseProvider.
            this.chatMembersSearchManagerProvider = unnamed.ChatMembersSearchManagerFactory.create(chatParticipantsSearchLoaderProvider, asChatRequestProvider, getChatAdminsUseCaseProvider, SdkComponentImpl.getMessengerSettings(sdkComponent));
            // Mirrors the list adapters, but the search adapters receive a search manager where the list
            // adapters receive the list manager factory.
            this.membersSearchAdapterProvider = DoubleCheck.provider(unnamed.MembersSearchAdapterFactory.create(participantsArgsProvider, chatActionsProvider, chatRequestProvider, lastSeenFormatterProvider, ActivityComponentImpl.getContext(activityComponent), ProfileComponentImpl.getLinksProvider(profileComponent), SdkComponentImpl.getMessengerSettings(sdkComponent), chatMembersSearchManagerProvider, SdkComponentImpl.getBusinessAccess(sdkComponent), ActivityComponentImpl.getClock(activityComponent), permissionManagerProvider, participantsListDelegateProvider));
            // Groups the search adapters in the same admins, groups, members order as
            // ParticipantsListAdapters.
            this.searchAdaptersProvider = DoubleCheck.provider(unnamed.ParticipantsSearchAdaptersFactory.create(adminsSearchAdapterProvider, groupsSearchAdapterProvider, membersSearchAdapterProvider));
            this.fragmentProvider = InstanceFactory.create(fragmentArg);
            // The scope is built from the wrapped fragment, settings and app context, so
            // fragmentProvider must be assigned just before it.
            this.messengerFragmentScopeProvider = DoubleCheck.provider(unnamed.MessengerFragmentScopeFactory.create(fragmentProvider, SdkComponentImpl.getMessengerSettings(sdkComponent), SdkComponentImpl.getAppContextProvider(sdkComponent)));
            // Takes the ExistingChatRequest form, both adapter groups, the profile's chat info and chat
            // members observables, the shared loader, dispatchers and the fragment scope. It is among
            // the last bindings because it depends on nearly everything above.
            this.chatParticipantsBrickProvider = DoubleCheck.provider(unnamed.ChatParticipantsBrickFactory.create(ActivityComponentImpl.getActivity(activityComponent), chatRequestProvider, ProfileComponentImpl.getLinksProvider(profileComponent), getChatAdminsUseCaseProvider, listAdaptersProvider, searchAdaptersProvider, ProfileComponentImpl.getChatInfoObservable(profileComponent), ProfileComponentImpl.getChatMembersObservable(profileComponent), chatParticipantsSearchLoaderProvider, SdkComponentImpl.getDispatchers(sdkComponent), messengerFragmentScopeProvider));
            // Root brick, combining the UI, the ChatRequest form, the logger, the search input brick,
            // the participants brick and the shared loader. It must stay the final assignment.
            this.participantsBrickProvider = DoubleCheck.provider(unnamed.ParticipantsBrickFactory.create(participantsUiProvider, asChatRequestProvider, viewShownLoggerProvider, chatParticipantsSearchInputBrickProvider, chatParticipantsBrickProvider, chatParticipantsSearchLoaderProvider));
        }

        @Override
        public com.yandex.messaging.ui.chatinfo.participants.ParticipantsBrick brick() {
            return participantsBrickProvider.get();
        }
    }

    /**
     * Builds the chat participants scope (MessagingSdk.9's ParticipantsBuilder): the activity scope's
     * participantsComponent.
     */
    private static final class ParticipantsBuilder implements com.yandex.messaging.ui.chatinfo.participants.ParticipantsComponent.Builder {
        private final SdkComponentImpl sdkComponentImpl;
        private final ProfileComponentImpl profileComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;
        private Fragment fragment;
        private PermissionManager permissionManager;
        private unnamed.ParticipantsArguments dependency;

        private ParticipantsBuilder(SdkComponentImpl sdkComponentImpl, ProfileComponentImpl profileComponentImpl, ActivityComponentImpl activityComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }

        @Override
        public com.yandex.messaging.ui.chatinfo.participants.ParticipantsComponent build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            Preconditions.checkBuilderRequirement(permissionManager, PermissionManager.class);
            Preconditions.checkBuilderRequirement(dependency, unnamed.ParticipantsArguments.class);
            return new ParticipantsComponent(sdkComponentImpl, profileComponentImpl, activityComponentImpl, fragment, permissionManager, dependency);
        }

        @Override
        public ParticipantsBuilder setDependency(unnamed.ParticipantsArguments dependency) {
            this.dependency = Preconditions.checkNotNull(dependency);
            return this;
        }

        @Override
        public ParticipantsBuilder setFragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public ParticipantsBuilder setPermissionManager(PermissionManager permissionManager) {
            this.permissionManager = Preconditions.checkNotNull(permissionManager);
            return this;
        }
    }

}
