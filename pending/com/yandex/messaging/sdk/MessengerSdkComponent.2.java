/*
 * Declares hand-wired dependency-injection components for the messaging SDK. Each component is
 * built from DependencyProvider objects that hand out their dependency on get(). The
 * activity-scope component takes one Activity and two Bundles and wraps each in a provider. It
 * combines them with providers borrowed from the enclosing SdkComponentImpl through its static
 * accessors (authEnvironment, accountSource, accountSettings, authActivityDependency,
 * authAnalytics) to build the AuthorizedActivityBrick, its only output. The profile-scope
 * component keeps one provider field per dependency type across chats, search, notifications,
 * contacts, calls, storage, polls and accounts. Construction order matters: the parent reference
 * must be stored before any wiring, and a provider that feeds a factory must exist before that
 * factory is called.
 */
package com.yandex.messaging.sdk;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import com.yandex.images.ImageManager;
import com.yandex.messaging.MessengerEnvironment;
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
import com.yandex.messaging.internal.GetChatNameUseCase;
import com.yandex.messaging.internal.GetConnectionStatusUseCase;
import com.yandex.messaging.internal.GetMessageInfoFlowUseCase;
import com.yandex.messaging.internal.GetPersonalInfoUseCase;
import com.yandex.messaging.internal.GetUserInfoUseCase;
import com.yandex.messaging.internal.SpannableMessageObservable;
import com.yandex.messaging.internal.actions.Actions;
import com.yandex.messaging.internal.auth.AuthorizationObservable;
import com.yandex.messaging.internal.authorized.ChangeChatMemberErrorsObservable;
import com.yandex.messaging.internal.authorized.chat.ChatScopeBridge;
import com.yandex.messaging.internal.authorized.chat.notifications.NotificationPermissionChecker;
import com.yandex.messaging.internal.authorized.notifications.MessengerNotifications;
import com.yandex.messaging.internal.authorized.notifications.NotificationChannelHelper;
import com.yandex.messaging.internal.authorized.sync.SyncManager;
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
import com.yandex.messaging.internal.storage.StorageCleaner;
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
import com.yandex.messaging.ui.auth.ProgressUi;
import com.yandex.messaging.ui.calls.CallStatusInteractor;
import com.yandex.messaging.ui.onboarding.MessagingOnboardingStatusProvider;
import com.yandex.messaging.user.GetUserDisplayDataUseCase;
import com.yandex.messaging.utils.ContextPermissionStateReader;

import java.io.File;
import unnamed.DependencyProvider;
import unnamed.AvatarImageLoader;
import unnamed.TranslationSettings;
import unnamed.ScreenTracker;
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
import unnamed.CachingProviders;
import unnamed.MemberChangesSender;
import unnamed.ChatPermissionsChecker;
import unnamed.UserProfileCache;
import unnamed.VoteRequestsSender;
import unnamed.MeetingNotifier;
import unnamed.InstanceProviders;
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

/**
 * Serves only as an enclosing type and declares no state of its own. Both components inside it are
 * private static classes, and the activity component also has a private constructor. Instances can
 * therefore be created only by code within this top-level class.
 */
public final class MessengerSdkComponent {

    /**
     * Represents one activity-bound scope. Each instance captures a single Activity plus its two
     * Bundles at construction and never replaces them. A component built for one activity
     * therefore keeps handing that same activity and state to everything it wires. Everything
     * account- or auth-related is borrowed from the parent SDK scope instead of being built here.
     */
    private static final class AuthorizedActivityComponentImpl implements com.yandex.messaging.ui.auth.AuthorizedActivityComponent {
        /**
         * Filled in as a side effect of the nested assignment in initialize and then passed again
         * to the brick factory. The ProgressUi factory and the brick factory therefore receive the
         * very same activity provider object.
         */
        private DependencyProvider<Activity> activityProvider;
        /**
         * Built from the activity provider. It reaches the outside world only as the first
         * argument to the brick factory and is not exposed on its own.
         */
        private DependencyProvider<ProgressUi> progressUiProvider;
        /**
         * Depends only on the parent's auth environment, not on the activity. Its inputs are
         * therefore the same for every activity component built from one SdkComponentImpl.
         */
        private DependencyProvider<AuthUiDelegate> authUiDelegateProvider;
        /**
         * Intermediate provider that exists so the autologin chooser can receive it. The brick
         * factory takes the autologin chooser, not this helper directly.
         */
        private DependencyProvider<AccountChooserHelper> accountChooserHelperProvider;
        /**
         * Built from the account source and the helper provider above, so it can be created only
         * after accountChooserHelperProvider has been set.
         */
        private DependencyProvider<AutologinAccountChooser> autologinAccountChooserProvider;
        /**
         * bundleProvider and extraBundleProvider share the type DependencyProvider<Bundle>. Only
         * their position in the brick factory call tells them apart. Swapping them there would
         * still compile and silently exchange the two bundles.
         */
        private DependencyProvider<Bundle> bundleProvider;
        private DependencyProvider<Bundle> extraBundleProvider;
        /**
         * Holds the brick provider after it passes through CachingProviders.cached.
         * authorizedActivityBrick() reads only this field.
         */
        private DependencyProvider<AuthorizedActivityBrick> authorizedActivityBrickProvider;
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
            progressUiProvider = ProgressUiFactory.create(activityProvider = InstanceProviders.create(activity));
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
            bundleProvider = InstanceProviders.create(bundle);
            // Wraps the second Bundle argument. It is passed last to the brick factory, right
            // after bundleProvider, making nine arguments in all.
            extraBundleProvider = InstanceProviders.create(extraBundle);
            // Built last because it consumes every provider created above plus three parent
            // accessors, in the factory's fixed order. That order is: progress UI, activity, auth
            // UI delegate, auth activity dependency, auth environment, autologin chooser, auth
            // analytics, bundle, extra bundle. Only this provider passes through
            // CachingProviders.cached; the others are used exactly as their factories returned
            // them.
            authorizedActivityBrickProvider = CachingProviders.cached(AuthorizedActivityBrickFactory.create(progressUiProvider, activityProvider, authUiDelegateProvider, SdkComponentImpl.authActivityDependency(sdkComponentImpl), SdkComponentImpl.authEnvironment(sdkComponentImpl), autologinAccountChooserProvider, SdkComponentImpl.authAnalytics(sdkComponentImpl), bundleProvider, extraBundleProvider));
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

    /**
     * Profile-scope component that holds one DependencyProvider field per dependency. The fields
     * span chat data, search, notifications, contacts, experiments, calls and meetings, media,
     * polls, translation, storage and accounts. None of the fields is final. Consumers obtain each
     * object by calling get() on the matching provider rather than reading a stored value.
     */
    private static final class ProfileComponentImpl implements com.yandex.messaging.profile.ProfileComponent {
        private DependencyProvider<ChatScopeBridge> chatScopeBridgeProvider;
        /**
         * Written with its full package because the type has no import. The other fully qualified
         * field types in this class are written that way for the same reason.
         */
        private DependencyProvider<com.yandex.messaging.internal.authorized.ChatScopeHolder> chatScopeHolderProvider;
        private DependencyProvider<MediaMessageLoader> mediaMessageLoaderProvider;
        private DependencyProvider<GetChatNameUseCase> getChatNameUseCaseProvider;
        private DependencyProvider<EmployeeInfoRepository> employeeInfoRepositoryProvider;
        private DependencyProvider<YaDiskSpaceErrorInteractor> yaDiskSpaceErrorInteractorProvider;
        private DependencyProvider<StorageUsageMonitor> storageUsageMonitorProvider;
        private DependencyProvider<StickersStorage> stickersStorageProvider;
        private DependencyProvider<ChatDisplayNameFormatter> chatDisplayNameFormatterProvider;
        private DependencyProvider<GetEmployeeInfoUseCase> getEmployeeInfoUseCaseProvider;
        /**
         * PendingMessageQueue and PendingMessagesStorage are different types with separate
         * providers, so one cannot be handed where the other is expected.
         */
        private DependencyProvider<com.yandex.messaging.internal.pending.PendingMessageQueue> pendingMessageQueueProvider;
        private DependencyProvider<StorageCleaner> storageCleanerProvider;
        private DependencyProvider<StickerPacksController> stickerPacksControllerProvider;
        private DependencyProvider<GetChatDisplayDataUseCase> getChatDisplayDataUseCaseProvider;
        private DependencyProvider<GetDiskInfoUseCase> getDiskInfoUseCaseProvider;
        private DependencyProvider<MessageSendScheduler> messageSendSchedulerProvider;
        private DependencyProvider<SyncScheduler> syncSchedulerProvider;
        private DependencyProvider<ChatPermissionsChecker> chatPermissionsCheckerProvider;
        private DependencyProvider<GetUserDisplayDataUseCase> getUserDisplayDataUseCaseProvider;
        private DependencyProvider<CurrentAuthUidProvider> currentAuthUidProviderProvider;
        private DependencyProvider<com.yandex.messaging.internal.pending.PendingMessagesStorage> pendingMessagesStorageProvider;
        private DependencyProvider<SyncManager> syncManagerProvider;
        private DependencyProvider<MessageMentionsParser> messageMentionsParserProvider;
        private DependencyProvider<GetChatIdUseCase> getChatIdUseCaseProvider;
        private DependencyProvider<GetSharingItemsUseCase> getSharingItemsUseCaseProvider;
        /**
         * MessengerCacheStorage, CacheReader and CacheObserver each have their own field. Code
         * that needs more than one of them takes each from its own provider.
         */
        private DependencyProvider<MessengerCacheStorage> messengerCacheStorageProvider;
        private DependencyProvider<SyncStateHolder> syncStateHolderProvider;
        private DependencyProvider<MentionsFormatter> mentionsFormatterProvider;
        private DependencyProvider<ChatAvatarResolver> chatAvatarResolverProvider;
        private DependencyProvider<GetChatSettingsUseCase> getChatSettingsUseCaseProvider;
        private DependencyProvider<CacheReader> cacheReaderProvider;
        private DependencyProvider<MessageHistoryLoader> messageHistoryLoaderProvider;
        private DependencyProvider<ChatRoleResolver> chatRoleResolverProvider;
        private DependencyProvider<CallStatusSource> callStatusSourceProvider;
        private DependencyProvider<UpdateChatSettingsUseCase> updateChatSettingsUseCaseProvider;
        private DependencyProvider<OutgoingMessagesObserver> outgoingMessagesObserverProvider;
        private DependencyProvider<EditHistoryStorage> editHistoryStorageProvider;
        private DependencyProvider<PermissionRequestsTracker> permissionRequestsTrackerProvider;
        private DependencyProvider<CallStatusInteractor> callStatusInteractorProvider;
        /**
         * First of four SharedPreferences providers: search, notification, experiments and the
         * unqualified sharedPreferencesProvider. All four share one type, so only the field name
         * tells which preferences instance a consumer gets. Wiring the wrong one would still
         * compile.
         */
        private DependencyProvider<SharedPreferences> searchSharedPreferencesProvider;
        private DependencyProvider<CacheObserver> cacheObserverProvider;
        private DependencyProvider<AppStateObserver> appStateObserverProvider;
        private DependencyProvider<ContextPermissionStateReader> contextPermissionStateReaderProvider;
        private DependencyProvider<OngoingMeetingInteractor> ongoingMeetingInteractorProvider;
        private DependencyProvider<com.yandex.messaging.internal.search.GlobalSearchController> globalSearchControllerProvider;
        private DependencyProvider<ChatsCache> chatsCacheProvider;
        private DependencyProvider<FeatureFlags> featureFlagsProvider;
        private DependencyProvider<MessengerInitLogger> messengerInitLoggerProvider;
        private DependencyProvider<BusinessSearchApi> businessSearchApiProvider;
        /**
         * Supplies the nested Factory type rather than the recent-items store itself, so get()
         * yields a GlobalSearchRecentItemsStore.Factory.
         */
        private DependencyProvider<GlobalSearchRecentItemsStore.Factory> globalSearchRecentItemsStoreFactoryProvider;
        private DependencyProvider<ChatsRepository> chatsRepositoryProvider;
        private DependencyProvider<AttachmentsUploader> attachmentsUploaderProvider;
        private DependencyProvider<HiddenNamespacesController> hiddenNamespacesControllerProvider;
        private DependencyProvider<ResolveBusinessItemUseCase> resolveBusinessItemUseCaseProvider;
        /**
         * The recent-search repository, the add-to-recents use case and the recent-results use
         * case each sit behind a separate provider. They are obtained one by one rather than
         * through a shared holder.
         */
        private DependencyProvider<com.yandex.messaging.internal.search.RecentSearchItemsRepository> recentSearchItemsRepositoryProvider;
        private DependencyProvider<ChatInfoRepository> chatInfoRepositoryProvider;
        private DependencyProvider<ReactionsController> reactionsControllerProvider;
        private DependencyProvider<NoPhoneNamespacesController> noPhoneNamespacesControllerProvider;
        private DependencyProvider<BusinessSearchUseCase> businessSearchUseCaseProvider;
        private DependencyProvider<AddGlobalSearchItemToRecents> addGlobalSearchItemToRecentsProvider;
        private DependencyProvider<ChatMembersRepository> chatMembersRepositoryProvider;
        private DependencyProvider<StatusesController> statusesControllerProvider;
        private DependencyProvider<NamespacesConfig> namespacesConfigProvider;
        private DependencyProvider<GetUserGapsUseCase> getUserGapsUseCaseProvider;
        private DependencyProvider<GetRecentGlobalSearchResults> getRecentGlobalSearchResultsProvider;
        private DependencyProvider<ContactsStorage> contactsStorageProvider;
        private DependencyProvider<ImageCacheConfig> imageCacheConfigProvider;
        private DependencyProvider<PollPendingVotesRepository> pollPendingVotesRepositoryProvider;
        private DependencyProvider<GetPersonalGuidUseCase> getPersonalGuidUseCaseProvider;
        private DependencyProvider<ActionsExecutor> actionsExecutorProvider;
        private DependencyProvider<ContactsReader> contactsReaderProvider;
        private DependencyProvider<MediaLoader> mediaLoaderProvider;
        private DependencyProvider<PollsController> pollsControllerProvider;
        private DependencyProvider<ChatTypeChecker> chatTypeCheckerProvider;
        private DependencyProvider<ActionsDispatcher> actionsDispatcherProvider;
        private DependencyProvider<UserProfileCache> userProfileCacheProvider;
        /**
         * localeTagProvider and the later profileIdProvider both provide String. Like the
         * SharedPreferences fields, they can be told apart only by their names.
         */
        private DependencyProvider<String> localeTagProvider;
        private DependencyProvider<PollResultsCache> pollResultsCacheProvider;
        private DependencyProvider<HasCellularCallUseCase> hasCellularCallUseCaseProvider;
        private DependencyProvider<com.yandex.messaging.internal.authorized.notifications.NotificationsInitializer> notificationsInitializerProvider;
        private DependencyProvider<com.yandex.messaging.internal.authorized.notifications.NotificationsController> notificationsControllerProvider;
        private DependencyProvider<MediaUrlBuilder> mediaUrlBuilderProvider;
        private DependencyProvider<com.yandex.messaging.internal.authorized.notifications.NotificationsDataSource> notificationsDataSourceProvider;
        private DependencyProvider<ContactsSyncController> contactsSyncControllerProvider;
        /**
         * Second SharedPreferences provider. Like the search, experiments and unqualified ones, it
         * is distinguished from them by its field name alone.
         */
        private DependencyProvider<SharedPreferences> notificationSharedPreferencesProvider;
        private DependencyProvider<MessengerImageUriHandler> messengerImageUriHandlerProvider;
        private DependencyProvider<NotificationIconLoader> notificationIconLoaderProvider;
        private DependencyProvider<GetContactListCursorUseCase> getContactListCursorUseCaseProvider;
        private DependencyProvider<NotificationChannelHelper> notificationChannelHelperProvider;
        private DependencyProvider<ImageManager> imageManagerProvider;
        private DependencyProvider<NotificationMessagesFormatter> notificationMessagesFormatterProvider;
        private DependencyProvider<GetLocalContactListUseCase> getLocalContactListUseCaseProvider;
        private DependencyProvider<NotificationCategoriesStore> notificationCategoriesStoreProvider;
        private DependencyProvider<ImageLoaderConfig> imageLoaderConfigProvider;
        private DependencyProvider<ChatNotificationSettings> chatNotificationSettingsProvider;
        private DependencyProvider<MessengerReadyLogger> messengerReadyLoggerProvider;
        private DependencyProvider<SoundSettings> soundSettingsProvider;
        private DependencyProvider<CoverImageLoader> coverImageLoaderProvider;
        private DependencyProvider<MessengerNotifications> messengerNotificationsProvider;
        private DependencyProvider<GetUserSuggestUseCase> getUserSuggestUseCaseProvider;
        private DependencyProvider<ExperimentsFetcher> experimentsFetcherProvider;
        private DependencyProvider<PreviewsCache> previewsCacheProvider;
        private DependencyProvider<NotificationsCleaner> notificationsCleanerProvider;
        private DependencyProvider<GetConnectionStatusUseCase> getConnectionStatusUseCaseProvider;
        private DependencyProvider<TestIdsStorage> testIdsStorageProvider;
        private DependencyProvider<RecentStickersStore> recentStickersStoreProvider;
        private DependencyProvider<NotificationsDisplayer> notificationsDisplayerProvider;
        private DependencyProvider<ClientIsConnectedUseCase> clientIsConnectedUseCaseProvider;
        /**
         * Third SharedPreferences provider, kept next to the other experiments-related fields
         * (fetcher, config, controller, test ids). Its type matches the other three preferences
         * providers.
         */
        private DependencyProvider<SharedPreferences> experimentsSharedPreferencesProvider;
        private DependencyProvider<SeenMarkersController> seenMarkersControllerProvider;
        private DependencyProvider<NotificationPermissionChecker> notificationPermissionCheckerProvider;
        private DependencyProvider<ConnectionStateObserver> connectionStateObserverProvider;
        private DependencyProvider<ExperimentsConfig> experimentsConfigProvider;
        private DependencyProvider<SeenMarkersStorage> seenMarkersStorageProvider;
        private DependencyProvider<BadgeCounter> badgeCounterProvider;
        private DependencyProvider<GetPersonalMentionsUseCase> getPersonalMentionsUseCaseProvider;
        private DependencyProvider<ExperimentsController> experimentsControllerProvider;
        /**
         * NetworkSession, ApiCallsFactory, AuthorizedApiCalls, AuthorizedSession and UserSession
         * each get their own provider. A consumer of one does not implicitly receive the others.
         */
        private DependencyProvider<com.yandex.messaging.internal.net.NetworkSession> networkSessionProvider;
        private DependencyProvider<ReplyActionHandler> replyActionHandlerProvider;
        private DependencyProvider<com.yandex.messaging.ui.chatlist.ChatListLoader> chatListLoaderProvider;
        private DependencyProvider<FormattingSettings> formattingSettingsProvider;
        private DependencyProvider<RetryManager> retryManagerProvider;
        private DependencyProvider<ChatMembersObserver> chatMembersObserverProvider;
        private DependencyProvider<GetUnreadCountUseCase> getUnreadCountUseCaseProvider;
        /**
         * Provides MarkwonProvider.Factory, a factory type. get() returns the factory object, not
         * a MarkwonProvider.
         */
        private DependencyProvider<com.yandex.messaging.markwon.MarkwonProvider.Factory> markwonProviderFactoryProvider;
        private DependencyProvider<com.yandex.messaging.internal.net.ApiCallsFactory> apiCallsFactoryProvider;
        private DependencyProvider<ChatMembersLoader> chatMembersLoaderProvider;
        private DependencyProvider<GetChatInfoUseCase> getChatInfoUseCaseProvider;
        private DependencyProvider<MarkwonFormattingController> markwonFormattingControllerProvider;
        private DependencyProvider<ApiRequestsLogger> apiRequestsLoggerProvider;
        private DependencyProvider<SearchIndexer> searchIndexerProvider;
        private DependencyProvider<GetPersonalOrganizationsUseCase> getPersonalOrganizationsUseCaseProvider;
        private DependencyProvider<TextFormatter> textFormatterProvider;
        private DependencyProvider<ChatActionsSender> chatActionsSenderProvider;
        private DependencyProvider<SuggestionsRepository> suggestionsRepositoryProvider;
        private DependencyProvider<IsOrganizationUpdateAvailableUseCase> isOrganizationUpdateAvailableUseCaseProvider;
        /**
         * Provides UserScope.Factory, not a UserScope. The same pattern holds for the
         * AudioPlayerScope, AuthScope, OnboardingScreens, MeetingNotifier and ChatScopes factory
         * fields, where get() yields the Factory object.
         */
        private DependencyProvider<com.yandex.messaging.internal.authorized.UserScope.Factory> userScopeFactoryProvider;
        private DependencyProvider<ThreadsController> threadsControllerProvider;
        /**
         * Declared with the raw DependencyProvider type, unlike every other field. get() on it
         * therefore returns Object, and any consumer must cast the result itself, with no
         * compile-time check of what it holds.
         */
        private DependencyProvider authorizedDependencyProvider;
        private DependencyProvider<MemberChangesSender> memberChangesSenderProvider;
        private DependencyProvider<UpdateOrganizationUseCase> updateOrganizationUseCaseProvider;
        /**
         * Provides an android.os.Handler. A Handler is bound to the Looper it was created with, so
         * work posted through the provided instance runs on that Looper's thread.
         */
        private DependencyProvider<Handler> handlerProvider;
        private DependencyProvider<OrganizationsRepository> organizationsRepositoryProvider;
        private DependencyProvider<com.yandex.messaging.internal.authorized.AuthorizedApiCalls> authorizedApiCallsProvider;
        private DependencyProvider<ChangeChatMemberErrorsObservable> changeChatMemberErrorsObservableProvider;
        private DependencyProvider<AudioPlayerConfig> audioPlayerConfigProvider;
        private DependencyProvider<com.yandex.messaging.internal.authorized.AuthorizedSession> authorizedSessionProvider;
        private DependencyProvider<OrganizationChangeReporter> organizationChangeReporterProvider;
        private DependencyProvider<BackendConfigLoader> backendConfigLoaderProvider;
        private DependencyProvider<CallsLogger> callsLoggerProvider;
        /**
         * The audio player scope factory and the AudioPlayer itself have separate providers.
         * Taking the player from audioPlayerProvider does not go through this factory field.
         */
        private DependencyProvider<com.yandex.messaging.audio.AudioPlayerScope.Factory> audioPlayerScopeFactoryProvider;
        /**
         * Second String provider, after localeTagProvider. Because the two share a type, they are
         * told apart only by name, and swapping them would compile.
         */
        private DependencyProvider<String> profileIdProvider;
        private DependencyProvider<CurrentOrganizationHolder> currentOrganizationHolderProvider;
        private DependencyProvider<BackendConfigBridge> backendConfigBridgeProvider;
        private DependencyProvider<VideoCallSettings> videoCallSettingsProvider;
        private DependencyProvider<com.yandex.messaging.audio.AudioPlayer> audioPlayerProvider;
        /**
         * Fourth SharedPreferences provider, the one without a qualifier in its name. It must not
         * be confused with the search, notification or experiments preferences, which share its
         * type.
         */
        private DependencyProvider<SharedPreferences> sharedPreferencesProvider;
        private DependencyProvider<com.yandex.messaging.internal.storage.StorageAccessor> storageAccessorProvider;
        private DependencyProvider<BackendConfigStorage> backendConfigStorageProvider;
        private DependencyProvider<CallsController> callsControllerProvider;
        private DependencyProvider<com.yandex.messaging.internal.view.timeline.overlay.TimelineOverlayController> timelineOverlayControllerProvider;
        private DependencyProvider<com.yandex.messaging.internal.auth.AuthScope.Factory> authScopeFactoryProvider;
        private DependencyProvider<ScreenTracker> screenTrackerProvider;
        private DependencyProvider<CallsFeatureConfig> callsFeatureConfigProvider;
        private DependencyProvider<com.yandex.messaging.internal.calls.logs.CallLogsUploader> callLogsUploaderProvider;
        private DependencyProvider<TranslationSettings> translationSettingsProvider;
        private DependencyProvider<MessengerEnvironment> messengerEnvironmentProvider;
        private DependencyProvider<OnboardingConfig> onboardingConfigProvider;
        private DependencyProvider<com.yandex.messaging.telemost.TelemostApi.Factory> telemostApiFactoryProvider;
        private DependencyProvider<MeetingStateObserver> meetingStateObserverProvider;
        private DependencyProvider<TranslationRepository> translationRepositoryProvider;
        /**
         * Same element type as the activity component's accountChooserHelperProvider, but a
         * separate field of this class. Setting one never sets the other.
         */
        private DependencyProvider<AccountChooserHelper> accountChooserHelperProvider;
        private DependencyProvider<com.yandex.messaging.ui.onboarding.OnboardingScreens.Factory> onboardingScreensFactoryProvider;
        private DependencyProvider<TelemostController> telemostControllerProvider;
        private DependencyProvider<MeetingsRepository> meetingsRepositoryProvider;
        private DependencyProvider<UrlPreviewLoader> urlPreviewLoaderProvider;
        /**
         * Same element type as the activity component's autologin chooser provider, yet an
         * independent field. The two components do not share it.
         */
        private DependencyProvider<AutologinAccountChooser> autologinAccountChooserProvider;
        private DependencyProvider<MessagingOnboardingStatusProvider> messagingOnboardingStatusProviderProvider;
        private DependencyProvider<CrossAppOnlineChecker> crossAppOnlineCheckerProvider;
        private DependencyProvider<com.yandex.messaging.internal.authorized.notifications.CallNotificationsController> callNotificationsControllerProvider;
        private DependencyProvider<MessageTextSpanner> messageTextSpannerProvider;
        private DependencyProvider<PassportAccountsSource> passportAccountsSourceProvider;
        private DependencyProvider<ChatOpenTracker> chatOpenTrackerProvider;
        private DependencyProvider<MuteCallInfoUseCase> muteCallInfoUseCaseProvider;
        private DependencyProvider<TelemostController.Config> telemostControllerConfigProvider;
        private DependencyProvider<TranslatorApi> translatorApiProvider;
        private DependencyProvider<PassportAccountsObserver> passportAccountsObserverProvider;
        private DependencyProvider<com.yandex.messaging.analytics.msgsent.MessageSentReporter> messageSentReporterProvider;
        private DependencyProvider<GetUserInfoUseCase> getUserInfoUseCaseProvider;
        private DependencyProvider<MeetingNotifier.Factory> meetingNotifierFactoryProvider;
        private DependencyProvider<GetChatTranslationUseCase> getChatTranslationUseCaseProvider;
        private DependencyProvider<ProfileRemovalChecker> profileRemovalCheckerProvider;
        private DependencyProvider<Actions> actionsProvider;
        private DependencyProvider<UserInfoCache> userInfoCacheProvider;
        private DependencyProvider<PendingStarsStorage> pendingStarsStorageProvider;
        private DependencyProvider<SpannableMessageObservable> spannableMessageObservableProvider;
        /**
         * Holds the auth token holder separately from AuthorizationObservable and
         * AuthScope.Factory. Each of these auth-related types is obtained from its own provider.
         */
        private DependencyProvider<com.yandex.messaging.internal.auth.AuthTokenHolder> authTokenHolderProvider;
        private DependencyProvider<com.yandex.messaging.links.LinkHandler> linkHandlerProvider;
        private DependencyProvider<com.yandex.messaging.internal.avatar.AvatarDrawables.Builder> avatarDrawablesBuilderProvider;
        private DependencyProvider<StarredMessagesController> starredMessagesControllerProvider;
        private DependencyProvider<GetUrlPreviewUseCase> getUrlPreviewUseCaseProvider;
        private DependencyProvider<com.yandex.messaging.internal.authorized.UserSession> userSessionProvider;
        private DependencyProvider<TimelineOpenLogger> timelineOpenLoggerProvider;
        private DependencyProvider<com.yandex.messaging.internal.avatar.AvatarsRepository> avatarsRepositoryProvider;
        private DependencyProvider<StarredMessagesSync> starredMessagesSyncProvider;
        private DependencyProvider<MessengerAvatarLoader> messengerAvatarLoaderProvider;
        private DependencyProvider<AccountStateTracker> accountStateTrackerProvider;
        private DependencyProvider<GetPersonalInfoUseCase> getPersonalInfoUseCaseProvider;
        private DependencyProvider<ChatInfoObserver> chatInfoObserverProvider;
        private DependencyProvider<MessageActionsHandler> messageActionsHandlerProvider;
        private DependencyProvider<AvatarImageLoader> avatarImageLoaderProvider;
        /**
         * UserLifecycle, UserSession and UserScope.Factory have distinct providers. A component
         * consumer needing all three calls get() on each.
         */
        private DependencyProvider<com.yandex.messaging.internal.authorized.UserLifecycle> userLifecycleProvider;
        private DependencyProvider<AuthorizationObservable> authorizationObservableProvider;
        private DependencyProvider<ChatErrorsReporter> chatErrorsReporterProvider;
        private DependencyProvider<MessageRepliesLoader> messageRepliesLoaderProvider;
        private DependencyProvider<GetTranslationStatusesUseCase> getTranslationStatusesUseCaseProvider;
        /**
         * Provides a java.io.File. A File object only names a path, so holding one does not
         * establish that the directory exists or is writable.
         */
        private DependencyProvider<File> cacheDirectoryProvider;
        private DependencyProvider<ProcessCloudMessageUseCase> processCloudMessageUseCaseProvider;
        private DependencyProvider<GetChatInfoWithErrorUseCase> getChatInfoWithErrorUseCaseProvider;
        private DependencyProvider<VoteRequestsSender> voteRequestsSenderProvider;
        private DependencyProvider<com.yandex.messaging.internal.MessageInfoLoader> messageInfoLoaderProvider;
        /**
         * DatabaseFactory, AppDatabase and DatabaseMigrator each sit behind their own provider.
         * Asking for the database does not by itself go through this factory field.
         */
        private DependencyProvider<DatabaseFactory> databaseFactoryProvider;
        private DependencyProvider<CloudMessageParser> cloudMessageParserProvider;
        private DependencyProvider<FileDownloader> fileDownloaderProvider;
        private DependencyProvider<VoteResultsObserver> voteResultsObserverProvider;
        private DependencyProvider<com.yandex.messaging.internal.MessageDataCache> messageDataCacheProvider;
        private DependencyProvider<com.yandex.messaging.internal.storage.AppDatabase> appDatabaseProvider;
        private DependencyProvider<PushTokenRegistrar> pushTokenRegistrarProvider;
        private DependencyProvider<FileProgressObservable> fileProgressObservableProvider;
        private DependencyProvider<VotingPolicy> votingPolicyProvider;
        private DependencyProvider<GetMessageInfoFlowUseCase> getMessageInfoFlowUseCaseProvider;
        private DependencyProvider<DatabaseMigrator> databaseMigratorProvider;
        private DependencyProvider<MessageNotificationFormatter> messageNotificationFormatterProvider;
        private DependencyProvider<FileUploadManager> fileUploadManagerProvider;
        /**
         * VotingManager, VotingPolicy, MultiAppCallVoting, VoteRequestsSender and
         * VoteResultsObserver are separate providers. The voting pieces are assembled by whoever
         * calls get() on each.
         */
        private DependencyProvider<VotingManager> votingManagerProvider;
        private DependencyProvider<MetadataInteractor> metadataInteractorProvider;
        private DependencyProvider<com.yandex.messaging.internal.authorized.chat.ChatScopes.Factory> chatScopesFactoryProvider;
        private DependencyProvider<UnreadCounter> unreadCounterProvider;
        private DependencyProvider<MediaMessageFactory> mediaMessageFactoryProvider;
        private DependencyProvider<MultiAppCallVoting> multiAppCallVotingProvider;
        /**
         * Last provider field of the profile component. Like the others, it is declared without an
         * initializer and starts as null until assigned.
         */
        private DependencyProvider<GetMiniappUrlUseCase> getMiniappUrlUseCaseProvider;
    }
}
