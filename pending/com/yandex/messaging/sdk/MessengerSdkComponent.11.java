/*
 * Builds the object graphs behind several messenger screens: reordering pinned chats, the media
 * browser, full-screen auth, the user list with search, the user carousel, the about screen, the
 * debug panel and picking users for an action. Each nested component takes the shared
 * SdkComponentImpl, ProfileComponent and ActivityComponent, plus values supplied by the caller. It
 * wires its providers in a fixed order and exposes a getter for the finished brick or presenter.
 * Later providers are built from fields set on earlier lines, so the order inside each initialize
 * is part of the contract. Some components keep providers in fields. Others, such as the user list
 * and carousel, build fresh use-case objects on every getter call.
 */
package com.yandex.messaging.sdk;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import com.yandex.alicekit.core.permissions.PermissionManager;
import com.yandex.messaging.ChatRequest;
import com.yandex.messaging.ExistingChatRequest;
import com.yandex.messaging.dialogmenu.BottomSheetDialogMenuUi;
import com.yandex.messaging.domain.GetChatAdminsUseCase;
import com.yandex.messaging.domain.GetChatMembersUseCase;
import com.yandex.messaging.domain.chatlist.GetChatListUseCase;
import com.yandex.messaging.domain.chatlist.GetPinnedChatsUseCase;
import com.yandex.messaging.domain.contacts.GetLocalContactListUseCase;
import com.yandex.messaging.domain.personal.GetPersonalGuidUseCase;
import com.yandex.messaging.domain.search.BusinessSearchUseCase;
import com.yandex.messaging.domain.statuses.GetCurrentPersonalStatusUseCase;
import com.yandex.messaging.domain.statuses.GetDisplayUserStatusUseCase;
import com.yandex.messaging.domain.statuses.GetStatusByGuidUseCase;
import com.yandex.messaging.internal.GetSuggestUseCase;
import com.yandex.messaging.internal.authorized.SuggestSource;
import com.yandex.messaging.internal.avatar.GroupAvatarProvider;
import com.yandex.messaging.internal.team.gaps.CalcCurrentUserWorkflowUseCase;
import com.yandex.messaging.internal.team.gaps.GetUserGapsUseCase;
import com.yandex.messaging.navigation.MessengerFragmentScope;
import com.yandex.messaging.ui.about.AboutAppBrick;
import com.yandex.messaging.ui.about.AboutAppUi;
import com.yandex.messaging.sdk.AboutComponent;
import com.yandex.messaging.ui.auth.fullscreen.AuthFullscreenComponent;
import com.yandex.messaging.ui.auth.fullscreen.AuthFullscreenUi;
import com.yandex.messaging.ui.chatinfo.mediabrowser.MediaBrowserDialogMenu;
import com.yandex.messaging.ui.chatinfo.mediabrowser.MediaBrowserTabUi;
import com.yandex.messaging.ui.chatinfo.mediabrowser.links.LinksTabUi;
import com.yandex.messaging.ui.chatinfo.mediabrowser.photos.PhotosBrowserAdapter;
import com.yandex.messaging.ui.chatinfo.mediabrowser.ui.MediaBrowserBrick;
import com.yandex.messaging.ui.chatinfo.mediabrowser.ui.MediaBrowserPagerAdapter;
import com.yandex.messaging.ui.debug.DebugPanelComponent;
import com.yandex.messaging.ui.debug.DebugPanelUi;
import com.yandex.messaging.ui.pin.PinComponent;
import com.yandex.messaging.ui.pin.ReorderPinsAdapter;
import com.yandex.messaging.ui.pin.ReorderPinsBrick;
import com.yandex.messaging.ui.pin.ReorderPinsUi;
import com.yandex.messaging.ui.selectusers.RequestUserForAction;
import com.yandex.messaging.ui.selectusers.RequestUserForActionToolbarUi;
import com.yandex.messaging.ui.selectusers.RequestUserForActionUi;
import com.yandex.messaging.ui.selectusers.RequestUserForActionViewController;
import com.yandex.messaging.ui.selectusers.behaviour.AddAdminBehaviour;
import com.yandex.messaging.ui.selectusers.behaviour.AddToChatBehaviour;
import com.yandex.messaging.ui.toolbar.BaseBackButtonBrick;
import com.yandex.messaging.ui.toolbar.ToolbarPresenter;
import com.yandex.messaging.ui.toolbar.ToolbarStyle;
import com.yandex.messaging.ui.usercarousel.GetCarouselItemDisplayDataUseCase;
import com.yandex.messaging.ui.usercarousel.UserCarouselBrick;
import com.yandex.messaging.ui.usercarousel.UserCarouselHost;
import com.yandex.messaging.ui.usercarousel.UserCarouselReporter;
import com.yandex.messaging.ui.usercarousel.adapter.UserCarouselAdapter;
import com.yandex.messaging.ui.usercarousel.adapter.UserCarouselViewHolder;
import com.yandex.messaging.ui.usercarousel.adapter.UserCarouselViewHolderFactory;
import com.yandex.messaging.ui.userlist.UserListAdapter;
import com.yandex.messaging.ui.userlist.UserListConfiguration;
import com.yandex.messaging.ui.userlist.UserListWithSearchBrick;
import com.yandex.messaging.user.GetUserOnlineStatusUseCase;
import unnamed.AboutAppBrickFactory;
import unnamed.AboutAppPresenter;
import unnamed.AboutAppPresenterFactory;
import unnamed.AboutAppUiFactory;
import unnamed.AddAdminFactory;
import unnamed.AnalyticsReporter;
import unnamed.AuthFullscreenArgs;
import unnamed.AuthFullscreenPresenter;
import unnamed.AuthFullscreenPresenterFactory;
import unnamed.AuthFullscreenUiFactory;
import unnamed.BackButtonFactory;
import unnamed.BottomSheetDialogMenuUiFactory;
import unnamed.CarouselDependency;
import unnamed.CarouselDisplayDependency;
import unnamed.CarouselItemDataFactory;
import unnamed.ChatActions;
import unnamed.ChatActionsFactory;
import unnamed.ChatInfoSource;
import unnamed.ChatListUseCaseFactory;
import unnamed.ChatMediaState;
import unnamed.ChatMediaStateFactory;
import unnamed.ChatRequestFactory;
import unnamed.ChatStatsUseCase;
import unnamed.ChatStatsUseCaseFactory;
import unnamed.CoroutineDispatchers;
import unnamed.DebugPanelBrick;
import unnamed.DebugPanelBrickFactory;
import unnamed.DebugPanelUiFactory;
import unnamed.DialogMenuDependency;
import unnamed.DialogMenuFactory;
import unnamed.DisplayUserUseCase;
import unnamed.DisplayUserUseCaseFactory;
import unnamed.ExistingChatRequestFactory;
import unnamed.ExperimentConfigHolder;
import unnamed.FilesAdapter;
import unnamed.FilesAdapterFactory;
import unnamed.FilesUseCase;
import unnamed.FilesUseCaseFactory;
import unnamed.ImageLoader;
import unnamed.LastSeenFormatter;
import unnamed.LastSeenFormatterFactory;
import unnamed.LinksRequest;
import unnamed.LinksRequestFactory;
import unnamed.LinksTabUiFactory;
import unnamed.LinksUi;
import unnamed.LinksUiFactory;
import unnamed.MediaBrowserBrickComponent;
import unnamed.MediaBrowserBrickCreator;
import unnamed.MediaBrowserDialogMenuFactory;
import unnamed.MediaBrowserPagerAdapterFactory;
import unnamed.MediaBrowserTabUiFactory;
import unnamed.MediaBrowserUseCase;
import unnamed.MediaBrowserUseCaseFactory;
import unnamed.MediaDataSource;
import unnamed.MediaDownloadUi;
import unnamed.MediaDownloadUiFactory;
import unnamed.MediaListUseCase;
import unnamed.MediaListUseCaseFactory;
import unnamed.MediaLoader;
import unnamed.MediaLoaderFactory;
import unnamed.MediaNavigator;
import unnamed.MediaNavigatorFactory;
import unnamed.MediaPresenter;
import unnamed.MediaPresenterFactory;
import unnamed.MediaStore;
import unnamed.MediaStoreFactory;
import unnamed.MessengerSettings;
import unnamed.PhotoLoader;
import unnamed.PhotoLoaderFactory;
import unnamed.PhotosBrowserAdapterFactory;
import unnamed.PinArgs;
import unnamed.PinnedChatsFactory;
import unnamed.ReorderPinsAdapterFactory;
import unnamed.ReorderPinsBrickFactory;
import unnamed.ReorderPinsUiFactory;
import unnamed.RequestUserArgs;
import unnamed.SearchStateHolder;
import unnamed.TimeProvider;
import unnamed.ToolbarPresenterFactory;
import unnamed.ToolbarStyleFactory;
import unnamed.UiDispatchers;
import unnamed.UserCarouselComponent;
import unnamed.UserCarouselDelegate;
import unnamed.UserListArgs;
import unnamed.UserListComponent;
import unnamed.UserListEventsTracker;
import unnamed.UserListEventsTrackerFactory;
import unnamed.UserStatusClock;
import unnamed.ViewShownLogger;
import unnamed.a1c;
import unnamed.to4;
import unnamed.ul7;

/**
 * Holds only private nested components. Each one reaches the shared app, profile and activity
 * graphs through static getters such as ActivityComponent.getActivityProvider rather than through
 * fields of this outer class.
 */
public final class MessengerSdkComponent {

    /**
     * Graph for the screen that reorders pinned chats. Its brick is assembled from a UI, an
     * adapter fed with display data, and a pinned-chats use case layered over the chat list use
     * case.
     */
    private static final class PinComponentImpl implements PinComponent {
        /**
         * App-level parent, read only through SdkComponentImpl static getters. Here those getters
         * supply the dispatcher and storage providers.
         */
        private final SdkComponentImpl appComponent;

        private final ProfileComponent profileComponent;

        private final ActivityComponent activityComponent;

        /**
         * The UI and adapter providers are passed to the brick factory as they are; only the brick
         * itself goes through to4.b.
         */
        private a1c<ReorderPinsUi> reorderPinsUi;

        private a1c<ReorderPinsAdapter> reorderPinsAdapter;

        /**
         * Kept as a field only so the pinned-chats factory on the next step can take it as an
         * input.
         */
        private a1c<GetChatListUseCase> chatListUseCase;

        private a1c<GetPinnedChatsUseCase> getPinnedChatsUseCaseProvider;

        private a1c<ReorderPinsBrick> reorderPinsBrick;

        /**
         * The three parent components must be stored before initialize runs. Every create call
         * there reads them through static getters, and would otherwise receive null parents.
         */
        private PinComponentImpl(SdkComponentImpl sdkComponentImpl, ProfileComponent profileComponent, ActivityComponent activityComponent, Fragment fragment, PinArgs pinArgs) {
            this.appComponent = sdkComponentImpl;
            this.profileComponent = profileComponent;
            this.activityComponent = activityComponent;
            initialize(fragment, pinArgs);
        }

        /**
         * Order matters: chatListUseCase must be assigned before PinnedChatsFactory.create reads
         * it, and all four providers must exist before the brick factory captures them. Swapping
         * lines would hand a null field to a factory.
         */
        private void initialize(Fragment fragment, PinArgs pinArgs) {
            this.reorderPinsUi = ReorderPinsUiFactory.create(ActivityComponent.getActivityProvider(this.activityComponent), ActivityComponent.getResourcesProvider(this.activityComponent));
            this.reorderPinsAdapter = ReorderPinsAdapterFactory.create(ProfileComponent.getDisplayDataProvider(this.profileComponent));
            // The chat list use case combines profile-level sources (UI dispatchers, cache
            // storage, chat list repository) with the app-level dispatcher and storage.
            this.chatListUseCase = ChatListUseCaseFactory.create(ProfileComponent.getUiDispatchersProvider(this.profileComponent), ProfileComponent.getCacheStorageProvider(this.profileComponent), ProfileComponent.getChatListRepositoryProvider(this.profileComponent), SdkComponentImpl.getDispatcherProvider(this.appComponent), SdkComponentImpl.getStorageProvider(this.appComponent));
            // Wraps the chatListUseCase provider assigned on the previous line.
            this.getPinnedChatsUseCaseProvider = PinnedChatsFactory.create(SdkComponentImpl.getDispatcherProvider(this.appComponent), this.chatListUseCase);
            // Call logs come from the profile graph and resources from the activity graph; the
            // brick is the only object here that goes through to4.b.
            this.reorderPinsBrick = to4.b(ReorderPinsBrickFactory.create(this.reorderPinsUi, this.reorderPinsAdapter, this.getPinnedChatsUseCaseProvider, ProfileComponent.getCallLogsProvider(this.profileComponent), ActivityComponent.getResourcesProvider(this.activityComponent)));
        }

        @Override
        public ReorderPinsBrick getBrick() {
            return this.reorderPinsBrick.get();
        }
    }

    /**
     * Graph for the chat media browser. It holds three tab sources (photos, a chat media state and
     * files/links), a download UI and a bottom-sheet dialog menu, all feeding one pager adapter
     * inside a brick. The caller supplies the media data source, chat info source and permission
     * manager; everything else is derived.
     */
    private static final class MediaBrowserBrickFactory implements MediaBrowserBrickComponent {
        /**
         * Refers to this same instance.
         */
        private final MediaBrowserBrickFactory mediaBrowserComponentBuilder = this;

        /**
         * Parents are read through static getters in initialize; the profile graph provides most
         * data sources such as cache storage, chat timeline and file cache.
         */
        private final SdkComponentImpl appComponent;

        private final ProfileComponent profileComponent;

        private final ActivityComponent activityComponent;

        private a1c<MediaStore> mediaStore;

        private a1c<MediaLoader> mediaLoader;

        private a1c<MediaBrowserTabUi> tabUi;

        /**
         * Holds the caller's MediaDataSource after ul7.a. It feeds the photos adapter, links
         * request, both chat requests, the navigator and the files use case, so it is one of the
         * earliest assignments in initialize.
         */
        private a1c<MediaDataSource> mediaDataSource;

        private a1c<ChatInfoSource> chatInfoSource;

        private a1c<PhotoLoader> photoLoader;

        private a1c<PhotosBrowserAdapter> photosBrowserAdapter;

        private a1c<LinksRequest> linksRequest;

        private a1c<ExistingChatRequest> existingChatRequest;

        private a1c<MediaListUseCase> mediaListUseCase;

        private a1c<MediaPresenter> mediaPresenter;

        private a1c<ChatRequest> chatRequest;

        /**
         * ChatActions built from the profile's messenger actions and chatRequest. The download UI
         * and the media browser use case both take it.
         */
        private a1c<ChatActions> menuRequestor;

        private a1c<PermissionManager> permissionManager;

        private a1c<MediaDownloadUi> mediaDownloadUi;

        private a1c<BottomSheetDialogMenuUi> dialogMenuUi;

        /**
         * Despite its name, this holds a DialogMenuDependency built by DialogMenuFactory from the
         * bottom-sheet UI. Both the media browser dialog menu and the links UI consume it.
         */
        private a1c<DialogMenuDependency> toolbarPresenter;

        private a1c<MediaBrowserDialogMenu> dialogMenu;

        private a1c<MediaBrowserUseCase> mediaBrowserUseCase;

        private a1c<ChatStatsUseCase> chatStatsUseCase;

        private a1c<MediaNavigator> mediaNavigator;

        private a1c<ChatMediaState> chatMediaState;

        private a1c<LinksUi> linksUi;

        private a1c<LinksTabUi> linksTabUi;

        private a1c<FilesUseCase> filesUseCase;

        private a1c<FilesAdapter> filesAdapter;

        private a1c<MediaBrowserPagerAdapter> pagerAdapter;

        private a1c<MediaBrowserBrick> brick;

        /**
         * Parents are stored first because initialize reads them; the three caller values go
         * straight to initialize and become fields only after wrapping there.
         */
        private MediaBrowserBrickFactory(SdkComponentImpl sdkComponentImpl, ProfileComponent profileComponent, ActivityComponent activityComponent, MediaDataSource mediaDataSource, ChatInfoSource chatInfoSource, PermissionManager permissionManager) {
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
        private void initialize(MediaDataSource mediaDataSourceParam, ChatInfoSource chatInfoSourceParam, PermissionManager permissionManagerParam) {
            this.mediaStore = to4.b(MediaStoreFactory.create(ActivityComponent.getActivityProvider(this.activityComponent)));
            this.mediaLoader = to4.b(MediaLoaderFactory.create());
            this.tabUi = MediaBrowserTabUiFactory.create(ActivityComponent.getActivityProvider(this.activityComponent));
            // Wrapping the caller's value here lets it be passed wherever a provider is expected;
            // the photos adapter, links request and chat request factories below all take it.
            this.mediaDataSource = ul7.a(mediaDataSourceParam);
            this.chatInfoSource = ul7.a(chatInfoSourceParam);
            // The photo loader depends only on the app's messenger client. The photos adapter,
            // links UI and media browser use case all use it.
            this.photoLoader = to4.b(PhotoLoaderFactory.create(SdkComponentImpl.getMessengerClientProvider(this.appComponent)));
            this.photosBrowserAdapter = to4.b(PhotosBrowserAdapterFactory.create(this.mediaDataSource, ProfileComponent.getImageManager(this.profileComponent), this.chatInfoSource, SdkComponentImpl.getAnalyticsReporterProvider(this.appComponent), this.photoLoader, SdkComponentImpl.getStorageProvider(this.appComponent)));
            this.linksRequest = to4.b(LinksRequestFactory.create(this.mediaDataSource, ProfileComponent.getCacheStorageProvider(this.profileComponent), ProfileComponent.getChatTimelineProvider(this.profileComponent), ProfileComponent.getLinkMetadataProvider(this.profileComponent), ProfileComponent.getProfileScopeProvider(this.profileComponent)));
            // existingChatRequest and, further down, chatRequest are both derived from the same
            // mediaDataSource and serve different consumers. The list use case, presenter and
            // dialog menu take the existing-chat request; the chat actions take the other.
            this.existingChatRequest = ExistingChatRequestFactory.create(this.mediaDataSource);
            this.mediaListUseCase = to4.b(MediaListUseCaseFactory.create(this.existingChatRequest, ActivityComponent.getResourcesProvider(this.activityComponent)));
            // Presenter for the photos tab. It combines the tab UI, the photos adapter, the links
            // request, the loader, the clipboard, the list use case and the existing-chat request.
            this.mediaPresenter = MediaPresenterFactory.create(this.tabUi, this.photosBrowserAdapter, this.linksRequest, this.mediaLoader, ActivityComponent.getClipboardProvider(this.activityComponent), this.mediaListUseCase, this.existingChatRequest);
            this.chatRequest = ChatRequestFactory.create(this.mediaDataSource);
            this.menuRequestor = ChatActionsFactory.create(ProfileComponent.getMessengerActionsProvider(this.profileComponent), this.chatRequest);
            // The caller's permission manager is wrapped only here because the download UI on the
            // next step is its only consumer.
            this.permissionManager = ul7.a(permissionManagerParam);
            this.mediaDownloadUi = to4.b(MediaDownloadUiFactory.create(SdkComponentImpl.getMessengerClientProvider(this.appComponent), this.permissionManager, this.menuRequestor, ProfileComponent.getAccountStringProvider(this.profileComponent)));
            this.dialogMenuUi = BottomSheetDialogMenuUiFactory.create(ActivityComponent.getActivityProvider(this.activityComponent));
            // The dialog menu UI must exist before this factory captures it, and this result must
            // exist before the media browser dialog menu on the next step.
            this.toolbarPresenter = to4.b(DialogMenuFactory.create(ActivityComponent.getActivityProvider(this.activityComponent), this.dialogMenuUi));
            this.dialogMenu = to4.b(MediaBrowserDialogMenuFactory.create(this.existingChatRequest, this.toolbarPresenter, ProfileComponent.getMessengerActionsProvider(this.profileComponent), this.mediaListUseCase));
            // Gathers actions, sync status, the chat list, chat actions, the download UI, the
            // dialog menu, the list use case, the chat request and the photo loader. All of these
            // must already be assigned at this point.
            this.mediaBrowserUseCase = to4.b(MediaBrowserUseCaseFactory.create(ProfileComponent.getActions(this.profileComponent), SdkComponentImpl.getSyncStatusProvider(this.appComponent), SdkComponentImpl.getChatListProvider(this.appComponent), this.menuRequestor, this.mediaDownloadUi, this.dialogMenu, this.mediaListUseCase, this.existingChatRequest, this.photoLoader));
            this.chatStatsUseCase = to4.b(ChatStatsUseCaseFactory.create(ProfileComponent.getFileCacheProvider(this.profileComponent)));
            // Navigator over the same chat timeline and file cache. It uses chatStatsUseCase from
            // the previous step and runs in the profile scope.
            this.mediaNavigator = to4.b(MediaNavigatorFactory.create(this.mediaDataSource, ProfileComponent.getCacheStorageProvider(this.profileComponent), ProfileComponent.getChatTimelineProvider(this.profileComponent), ProfileComponent.getFileCacheProvider(this.profileComponent), SdkComponentImpl.getDispatcherProvider(this.appComponent), this.chatStatsUseCase, ProfileComponent.getProfileScopeProvider(this.profileComponent)));
            // Media state combines the tab UI, the browser use case, the navigator and the loader.
            // It is the second of the three inputs to the pager adapter.
            this.chatMediaState = ChatMediaStateFactory.create(this.tabUi, this.mediaBrowserUseCase, this.mediaNavigator, this.mediaLoader);
            this.linksUi = to4.b(LinksUiFactory.create(ProfileComponent.getImageManager(this.profileComponent), this.toolbarPresenter, this.dialogMenu, ActivityComponent.getViewProvider(this.activityComponent), this.mediaListUseCase, this.photoLoader));
            this.linksTabUi = to4.b(LinksTabUiFactory.create(ProfileComponent.getFileCacheProvider(this.profileComponent)));
            // The files use case takes linksTabUi from the previous step together with the
            // timeline, file cache, cache storage and dispatcher.
            this.filesUseCase = to4.b(FilesUseCaseFactory.create(this.mediaDataSource, ProfileComponent.getChatTimelineProvider(this.profileComponent), ProfileComponent.getFileCacheProvider(this.profileComponent), ProfileComponent.getCacheStorageProvider(this.profileComponent), SdkComponentImpl.getDispatcherProvider(this.appComponent), this.linksTabUi, ProfileComponent.getProfileScopeProvider(this.profileComponent)));
            // Files adapter pairs the links UI with the files use case. It is the third input to
            // the pager adapter.
            this.filesAdapter = FilesAdapterFactory.create(this.tabUi, this.linksUi, this.filesUseCase, this.mediaLoader);
            // The pager adapter receives the three tab sources built above: the media presenter,
            // the chat media state and the files adapter.
            this.pagerAdapter = to4.b(MediaBrowserPagerAdapterFactory.create(ActivityComponent.getActivityProvider(this.activityComponent), this.mediaPresenter, this.chatMediaState, this.filesAdapter));
            // Built last. It takes the pager adapter plus the store, loader and caller data
            // source, so every earlier field must already be set.
            this.brick = to4.b(MediaBrowserBrickCreator.create(this.mediaStore, this.mediaLoader, ActivityComponent.getActivityProvider(this.activityComponent), this.pagerAdapter, ActivityComponent.getResourcesProvider(this.activityComponent), this.mediaDataSource));
        }

        @Override
        public MediaBrowserBrick getBrick() {
            return this.brick.get();
        }
    }

    /**
     * Graph for the full-screen auth screen. The caller's args and the activity-level UI are
     * combined with the profile's auth controller into a presenter.
     */
    private static final class AuthFullscreenFactory implements AuthFullscreenComponent {
        private final AuthFullscreenFactory authFullscreenComponentBuilder = this;

        private final SdkComponentImpl appComponent;

        private final ProfileComponent profileComponent;

        private final ActivityComponent activityComponent;

        private a1c<AuthFullscreenUi> authFullscreenUi;

        private a1c<AuthFullscreenArgs> authArgs;

        private a1c<AuthFullscreenPresenter> authPresenter;

        private AuthFullscreenFactory(SdkComponentImpl sdkComponentImpl, ProfileComponent profileComponent, ActivityComponent activityComponent, AuthFullscreenArgs authFullscreenArgs) {
            this.appComponent = sdkComponentImpl;
            this.profileComponent = profileComponent;
            this.activityComponent = activityComponent;
            initialize(authFullscreenArgs);
        }

        /**
         * The UI and the args must be assigned before the presenter factory captures both.
         */
        private void initialize(AuthFullscreenArgs authFullscreenArgs) {
            this.authFullscreenUi = to4.b(AuthFullscreenUiFactory.create(ActivityComponent.getActivityProvider(this.activityComponent)));
            // Wrapping the caller's args lets them be passed to the presenter factory in the same
            // form as the other providers.
            this.authArgs = ul7.a(authFullscreenArgs);
            this.authPresenter = to4.b(AuthFullscreenPresenterFactory.create(ActivityComponent.getActivityProvider(this.activityComponent), this.authFullscreenUi, ProfileComponent.getAuthControllerProvider(this.profileComponent), this.authArgs, ActivityComponent.getResourcesProvider(this.activityComponent)));
        }

        @Override
        public AuthFullscreenPresenter getPresenter() {
            return this.authPresenter.get();
        }
    }

    /**
     * Graph for a user list with search. A few providers are stored in fields, while the status
     * and suggest use cases are built anew by private helpers on every getBrick or getAdapter
     * call.
     */
    private static final class UserListBrickFactory implements UserListComponent {
        private final UserListBrickFactory userListComponentBuilder = this;

        private final SdkComponentImpl appComponent;

        private final ProfileComponent profileComponent;

        private final ActivityComponent activityComponent;

        /**
         * Kept so that both getBrick and getAdapter can pass the same configuration to the objects
         * they build.
         */
        private final UserListConfiguration configuration;

        private a1c<PermissionManager> permissionManager;

        /**
         * Despite its name, this holds a DisplayUserUseCase built from the activity, the
         * permission manager, the sync factory and the analytics reporter.
         */
        private a1c<DisplayUserUseCase> contactsProvider;

        /**
         * Despite its name, this holds a LastSeenFormatter built over UserStatusClock.create().
         */
        private a1c<LastSeenFormatter> userStatusCache;

        /**
         * Despite its name, this holds a UserListEventsTracker built from the activity and the
         * formatter field above. Every adapter gets the instance returned by its get().
         */
        private a1c<UserListEventsTracker> chatSearchProvider;

        /**
         * Passed unchanged to every UserListAdapter that getAdapter builds.
         */
        private final UserListArgs userListHost;

        /**
         * Configuration and args are stored before initialize, so the getters can read them later
         * without going back through initialize.
         */
        private UserListBrickFactory(SdkComponentImpl sdkComponentImpl, ProfileComponent profileComponent, ActivityComponent activityComponent, UserListArgs userListHost, PermissionManager permissionManager, UserListConfiguration configuration) {
            this.appComponent = sdkComponentImpl;
            this.profileComponent = profileComponent;
            this.activityComponent = activityComponent;
            this.configuration = configuration;
            this.userListHost = userListHost;
            initialize(userListHost, permissionManager, configuration);
        }

        /**
         * Builds a new workflow use case on each call, with a new TimeProvider, over the profile's
         * user-gaps use case.
         */
        private CalcCurrentUserWorkflowUseCase createWorkflowUseCase() {
            return new CalcCurrentUserWorkflowUseCase(
                    (GetUserGapsUseCase) ProfileComponent.getUserGapsUseCaseProvider(this.profileComponent).get(), new TimeProvider()
            );
        }

        /**
         * Builds its own GetStatusByGuidUseCase through createStatusByGuidUseCase instead of
         * sharing one with the caller.
         */
        private GetCurrentPersonalStatusUseCase createCurrentStatusUseCase() {
            return new GetCurrentPersonalStatusUseCase(
                    (CoroutineDispatchers) SdkComponentImpl.getDispatcherProvider(this.appComponent).get(), (GetPersonalGuidUseCase) ProfileComponent.getPersonalGuidUseCaseProvider(this.profileComponent).get(),
                    this.profileComponent.createConnectionStatusUseCase(), createStatusByGuidUseCase());
        }

        /**
         * One call creates two separate GetStatusByGuidUseCase objects: one passed directly, and
         * one inside the GetCurrentPersonalStatusUseCase. It also creates one
         * GetUserOnlineStatusUseCase and one TimeProvider.
         */
        private GetDisplayUserStatusUseCase createDisplayStatusUseCase() {
            return new GetDisplayUserStatusUseCase(createStatusByGuidUseCase(), createCurrentStatusUseCase(), (GetPersonalGuidUseCase) ProfileComponent.getPersonalGuidUseCaseProvider(this.profileComponent).get(), createOnlineStatusUseCase(), (CoroutineDispatchers) SdkComponentImpl.getDispatcherProvider(this.appComponent).get(), new TimeProvider());
        }

        /**
         * Reads the authorized component from the profile graph directly rather than through a
         * provider's get().
         */
        private GetStatusByGuidUseCase createStatusByGuidUseCase() {
            return new GetStatusByGuidUseCase((CoroutineDispatchers) SdkComponentImpl.getDispatcherProvider(this.appComponent).get(), ProfileComponent.getAuthorizedComponent(this.profileComponent));
        }

        /**
         * The suggest source comes from the profile graph and the dispatchers from the app graph;
         * the result is not cached.
         */
        private GetSuggestUseCase createSuggestUseCase() {
            return new GetSuggestUseCase((SuggestSource) ProfileComponent.getSuggestSourceProvider(this.profileComponent).get(), (CoroutineDispatchers) SdkComponentImpl.getDispatcherProvider(this.appComponent).get());
        }

        /**
         * A new instance per call. getAdapter creates one directly and one more through
         * createDisplayStatusUseCase, so each adapter holds two.
         */
        private GetUserOnlineStatusUseCase createOnlineStatusUseCase() {
            return new GetUserOnlineStatusUseCase(ProfileComponent.getAuthorizedComponent(this.profileComponent), (CoroutineDispatchers) SdkComponentImpl.getDispatcherProvider(this.appComponent).get());
        }

        /**
         * The permission manager must be wrapped before the display use case factory captures it,
         * and the formatter must exist before the events tracker factory takes it.
         */
        private void initialize(UserListArgs userListArgs, PermissionManager permissionManager, UserListConfiguration configuration) {
            this.permissionManager = ul7.b(permissionManager);
            this.contactsProvider = to4.b(
                    DisplayUserUseCaseFactory.create(
                            ActivityComponent.getActivityProvider(this.activityComponent),
                            this.permissionManager,
                            SdkComponentImpl.getSyncFactoryProvider(this.appComponent),
                            SdkComponentImpl.getAnalyticsReporterProvider(this.appComponent)
                    )
            );
            // The formatter is built from UserStatusClock.create().
            this.userStatusCache = to4.b(
                    LastSeenFormatterFactory.create(
                            UserStatusClock.create()
                    )
            );
            this.chatSearchProvider = to4.b(
                    UserListEventsTrackerFactory.create(
                            ActivityComponent.getActivityProvider(this.activityComponent),
                            this.userStatusCache
                    )
            );
        }

        /**
         * Each call builds a new brick and, through getAdapter, a new adapter with fresh status
         * use cases. Example: two getBrick calls produce two adapters, four
         * GetUserOnlineStatusUseCase objects and four GetStatusByGuidUseCase objects. Only the
         * providers stored in initialize are shared between them.
         */
        @Override
        public UserListWithSearchBrick getBrick() {
            return new UserListWithSearchBrick(
                    (Activity) ActivityComponent.getActivityProvider(this.activityComponent).get(),
                    (GetLocalContactListUseCase) ProfileComponent.getLocalContactListUseCaseProvider(this.profileComponent).get(),
                    createSuggestUseCase(),
                    (BusinessSearchUseCase) ProfileComponent.getBusinessSearchUseCaseProvider(this.profileComponent).get(),
                    getAdapter(),
                    this.contactsProvider.get(),
                    ExperimentConfigHolder.provide(SdkComponentImpl.getAvatarProvider(this.appComponent)),
                    SdkComponentImpl.getUserStatusProvider(this.appComponent),
                    this.configuration,
                    (UiDispatchers) ProfileComponent.getUiDispatchersProvider(this.profileComponent).get()
            );
        }

        /**
         * Each call builds a new adapter. The events tracker comes from the stored provider's
         * get(), while the workflow, online and display status use cases are new per call.
         */
        @Override
        public UserListAdapter getAdapter() {
            return new UserListAdapter(
                    (Activity) ActivityComponent.getActivityProvider(this.activityComponent).get(),
                    (MessengerSettings) ProfileComponent.getMessengerSettingsProvider(this.profileComponent).get(),
                    this.userListHost,
                    createOnlineStatusUseCase(),
                    createDisplayStatusUseCase(),
                    this.chatSearchProvider.get(),
                    to4.a(ProfileComponent.getChatOpenerProvider(this.profileComponent)), this.configuration, (GroupAvatarProvider) ActivityComponent.getGroupAvatarProvider(this.activityComponent).get(),
                    createWorkflowUseCase(),
                    (CoroutineDispatchers) SdkComponentImpl.getDispatcherProvider(this.appComponent).get(),
                    ExperimentConfigHolder.provide(SdkComponentImpl.getAvatarProvider(this.appComponent))
            );
        }
    }

    /**
     * Graph for the user carousel. It stores the container, the caller's dependencies, the host
     * and one item-data use case. The static accessors let the view-holder factory read this state
     * when it builds each holder.
     */
    private static final class UserCarouselBrickFactory implements UserCarouselComponent {
        private final UserCarouselBrickFactory userCarouselComponentBuilder = this;

        private final SdkComponentImpl appComponent;

        private final ProfileComponent profileComponent;

        private final ActivityComponent activityComponent;

        /**
         * The view group the brick is built into; getBrick passes it to every brick it creates.
         */
        private final ViewGroup container;

        private final CarouselDependency displayHolder;

        private final CarouselDisplayDependency carouselListener;

        private final UserCarouselHost host;

        /**
         * The only provider built in initialize. View holders read it through
         * getCarouselItemDataUseCase.
         */
        private a1c<GetCarouselItemDisplayDataUseCase> carouselItemDataUseCase;

        /**
         * Caller values are stored before initialize. The accessors and getBrick read them later,
         * and initialize itself wires only the item-data use case.
         */
        private UserCarouselBrickFactory(SdkComponentImpl sdkComponentImpl, ProfileComponent profileComponent, ActivityComponent activityComponent, ViewGroup viewGroup, CarouselDependency carouselDependency, CarouselDisplayDependency carouselDisplayDependency, UserCarouselHost carouselHost) {
            this.appComponent = sdkComponentImpl;
            this.profileComponent = profileComponent;
            this.activityComponent = activityComponent;
            this.container = viewGroup;
            this.host = carouselHost;
            this.displayHolder = carouselDependency;
            this.carouselListener = carouselDisplayDependency;
            initialize(viewGroup, carouselDependency, carouselDisplayDependency, carouselHost);
        }

        /**
         * Static accessors give the nested view-holder factory the caller's dependencies and host
         * without it holding copies of them.
         */
        static CarouselDependency getDisplayHolder(UserCarouselBrickFactory factory) {
            return factory.displayHolder;
        }

        /**
         * Returns the raw provider type, so callers cast the result of get() to
         * GetCarouselItemDisplayDataUseCase.
         */
        static a1c getCarouselItemDataUseCase(UserCarouselBrickFactory factory) {
            return factory.carouselItemDataUseCase;
        }

        static CarouselDisplayDependency getListener(UserCarouselBrickFactory factory) {
            return factory.carouselListener;
        }

        static UserCarouselHost getHost(UserCarouselBrickFactory factory) {
            return factory.host;
        }

        /**
         * Builds a new reporter on every call; it does not return a stored one.
         */
        static UserCarouselReporter getReporter(UserCarouselBrickFactory factory) {
            return factory.createReporter();
        }

        private void initialize(ViewGroup viewGroup, CarouselDependency carouselDependency, CarouselDisplayDependency carouselDisplayDependency, UserCarouselHost carouselHost) {
            // Item display data combines activity, settings, display data, the personal GUID,
            // group avatars and dispatchers. It is kept in one field so every view holder reads it
            // through the same provider.
            this.carouselItemDataUseCase = to4.b(CarouselItemDataFactory.create(ActivityComponent.getActivityProvider(this.activityComponent), ProfileComponent.getMessengerSettingsProvider(this.profileComponent), ProfileComponent.getDisplayDataProvider(this.profileComponent), ProfileComponent.getPersonalGuidUseCaseProvider(this.profileComponent), ActivityComponent.getGroupAvatarProvider(this.activityComponent), SdkComponentImpl.getDispatcherProvider(this.appComponent)));
        }

        /**
         * The adapter is given this factory itself, which becomes its source of view holders.
         */
        private UserCarouselAdapter createAdapter() {
            return new UserCarouselAdapter(this);
        }

        private UserCarouselReporter createReporter() {
            return new UserCarouselReporter((AnalyticsReporter) SdkComponentImpl.getAnalyticsReporterProvider(this.appComponent).get());
        }

        /**
         * Each call creates a new brick together with a new adapter and a new reporter. The
         * container, host and displayHolder are the same stored values every time.
         */
        @Override
        public UserCarouselBrick getBrick() {
            return new UserCarouselBrick(this.container, createAdapter(), this.host, createReporter(), (UiDispatchers) ProfileComponent.getUiDispatchersProvider(this.profileComponent).get(), this.displayHolder);
        }

        @Override
        public UserCarouselViewHolderFactory.Builder getViewHolderBuilder() {
            return new UserCarouselAdapterComponentBuilder(this.appComponent, this.profileComponent, this.activityComponent, this.userCarouselComponentBuilder);
        }
    }

    /**
     * Builds carousel view holders. Shared carousel state comes from the owning brick factory
     * through its static accessors, while each holder gets its own status use cases.
     */
    private static final class UserCarouselViewHolderFactoryImpl implements UserCarouselViewHolderFactory {
        private final UserCarouselViewHolderFactoryImpl userCarouselAdapterComponentBuilder = this;

        private final SdkComponentImpl appComponent;

        private final ProfileComponent profileComponent;

        private final ActivityComponent activityComponent;

        /**
         * The owning brick factory. It supplies the item-data provider, reporter, host, listener
         * and display holder for every view holder.
         */
        private final UserCarouselBrickFactory carouselBrickFactory;

        /**
         * The carousel delegate handed unchanged to each view holder.
         */
        private final UserCarouselDelegate personalRoot;

        private final ViewGroup container;

        private UserCarouselViewHolderFactoryImpl(SdkComponentImpl sdkComponentImpl, ProfileComponent profileComponent, ActivityComponent activityComponent, UserCarouselBrickFactory carouselBrickFactory, ViewGroup viewGroup, UserCarouselDelegate carouselDelegate) {
            this.appComponent = sdkComponentImpl;
            this.profileComponent = profileComponent;
            this.activityComponent = activityComponent;
            this.carouselBrickFactory = carouselBrickFactory;
            this.personalRoot = carouselDelegate;
            this.container = viewGroup;
        }

        /**
         * Same construction as in the user-list component. It builds its own status-by-GUID use
         * case rather than sharing one.
         */
        private GetCurrentPersonalStatusUseCase createPersonalStatusUseCase() {
            return new GetCurrentPersonalStatusUseCase(
                    (CoroutineDispatchers) SdkComponentImpl.getDispatcherProvider(this.appComponent).get(),
                    (GetPersonalGuidUseCase) ProfileComponent.getPersonalGuidUseCaseProvider(this.profileComponent).get(),
                    this.profileComponent.createConnectionStatusUseCase(), createStatusByGuidUseCase());
        }

        /**
         * Each call creates two GetStatusByGuidUseCase instances (one direct, one inside the
         * personal-status use case), one online-status use case and one TimeProvider.
         */
        private GetDisplayUserStatusUseCase createDisplayStatusUseCase() {
            return new GetDisplayUserStatusUseCase(
                    createStatusByGuidUseCase(),
                    createPersonalStatusUseCase(),
                    (GetPersonalGuidUseCase) ProfileComponent.getPersonalGuidUseCaseProvider(this.profileComponent).get(),
                    createOnlineStatusUseCase(),
                    (CoroutineDispatchers) SdkComponentImpl.getDispatcherProvider(this.appComponent).get(),
                    new TimeProvider());
        }

        private GetStatusByGuidUseCase createStatusByGuidUseCase() {
            return new GetStatusByGuidUseCase((CoroutineDispatchers) SdkComponentImpl.getDispatcherProvider(this.appComponent).get(), ProfileComponent.getAuthorizedComponent(this.profileComponent));
        }

        private GetUserOnlineStatusUseCase createOnlineStatusUseCase() {
            return new GetUserOnlineStatusUseCase(ProfileComponent.getAuthorizedComponent(this.profileComponent),
                    (CoroutineDispatchers) SdkComponentImpl.getDispatcherProvider(this.appComponent).get());
        }

        @Override
        public UserCarouselViewHolder createViewHolder() {
            return new UserCarouselViewHolder(
                    (GetCarouselItemDisplayDataUseCase) UserCarouselBrickFactory.getCarouselItemDataUseCase(this.carouselBrickFactory).get(),
                    createOnlineStatusUseCase(),
                    UserCarouselBrickFactory.getReporter(this.carouselBrickFactory),
                    UserCarouselBrickFactory.getHost(this.carouselBrickFactory),
                    UserCarouselBrickFactory.getListener(this.carouselBrickFactory),
                    this.personalRoot,
                    UserCarouselBrickFactory.getDisplayHolder(this.carouselBrickFactory),
                    this.container,
                    createDisplayStatusUseCase(),
                    to4.a(ProfileComponent.getChatOpenerProvider(this.profileComponent)),
                    (ImageLoader) SdkComponentImpl.getImageLoaderProvider(this.appComponent).get()
            );
        }
    }

    /**
     * Graph for the about screen. A toolbar built from a style and a back button wraps the about
     * UI, which the brick hosts together with resources and a view provider.
     */
    private static final class AboutComponentImpl implements AboutComponent {
        private final AboutComponentImpl aboutComponentBuilder = this;

        private final SdkComponentImpl appComponent;

        private final ProfileComponent profileComponent;

        private final ActivityComponent activityComponent;

        private a1c<ToolbarStyle> toolbarStyle;

        private a1c<BaseBackButtonBrick> backButton;

        private a1c<ToolbarPresenter> toolbarPresenter;

        private a1c<AboutAppPresenter> aboutAppPresenter;

        private a1c<AboutAppUi> aboutAppUi;

        private a1c<AboutAppBrick> aboutAppBrick;

        private AboutComponentImpl(SdkComponentImpl sdkComponentImpl, ProfileComponent profileComponent, ActivityComponent activityComponent) {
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
            this.toolbarStyle = to4.b(ToolbarStyleFactory.create());
            this.backButton = to4.b(BackButtonFactory.create(ActivityComponent.getActivityProvider(this.activityComponent), ActivityComponent.getResourcesProvider(this.activityComponent)));
            this.toolbarPresenter = to4.b(ToolbarPresenterFactory.create(ActivityComponent.getActivityProvider(this.activityComponent), this.toolbarStyle, this.backButton));
            // Unlike its neighbours, the presenter is stored without to4.b. It is built from the
            // activity and the settings provider.
            this.aboutAppPresenter = AboutAppPresenterFactory.create(ActivityComponent.getActivityProvider(this.activityComponent), ActivityComponent.getSettingsProvider(this.activityComponent));
            this.aboutAppUi = to4.b(AboutAppUiFactory.create(ActivityComponent.getActivityProvider(this.activityComponent), this.toolbarPresenter, this.aboutAppPresenter));
            this.aboutAppBrick = to4.b(AboutAppBrickFactory.create(ActivityComponent.getActivityProvider(this.activityComponent), this.aboutAppUi, ActivityComponent.getResourcesProvider(this.activityComponent), ActivityComponent.getViewProvider(this.activityComponent)));
        }

        @Override
        public AboutAppBrick getBrick() {
            return this.aboutAppBrick.get();
        }
    }

    /**
     * Graph for the debug panel. It repeats the toolbar chain of the about screen in its own
     * fields, so the two screens do not share toolbar objects.
     */
    private static final class DebugCallbacks implements DebugPanelComponent {
        private final DebugCallbacks debugPanelComponentBuilder = this;

        private final SdkComponentImpl appComponent;

        private final ProfileComponent profileComponent;

        private final ActivityComponent activityComponent;

        private a1c<ToolbarStyle> toolbarStyle;

        private a1c<BaseBackButtonBrick> backButton;

        private a1c<ToolbarPresenter> toolbarPresenter;

        private a1c<DebugPanelUi> debugPanelUi;

        private a1c<DebugPanelBrick> debugPanelBrick;

        private DebugCallbacks(SdkComponentImpl sdkComponentImpl, ProfileComponent profileComponent, ActivityComponent activityComponent) {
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
            this.toolbarStyle = to4.b(ToolbarStyleFactory.create());
            this.backButton = to4.b(BackButtonFactory.create(ActivityComponent.getActivityProvider(this.activityComponent), ActivityComponent.getResourcesProvider(this.activityComponent)));
            this.toolbarPresenter = to4.b(ToolbarPresenterFactory.create(ActivityComponent.getActivityProvider(this.activityComponent), this.toolbarStyle, this.backButton));
            this.debugPanelUi = to4.b(DebugPanelUiFactory.create(ActivityComponent.getActivityProvider(this.activityComponent), this.toolbarPresenter));
            this.debugPanelBrick = to4.b(DebugPanelBrickFactory.create(this.debugPanelUi, ActivityComponent.getActivityProvider(this.activityComponent)));
        }

        @Override
        public DebugPanelBrick getBrick() {
            return this.debugPanelBrick.get();
        }
    }

    /**
     * Graph for choosing users for an action. Its fields hold a toolbar, a suggest use case, chat
     * members and admins, an add-to-chat behaviour, an add-admin behaviour, contacts and search
     * state, all built from the caller's fragment, args and permission manager.
     */
    private static final class RequestUserForActionComponent implements RequestUserForAction {
        private final RequestUserForActionComponent requestUserForActionComponentBuilder = this;

        private final SdkComponentImpl appComponent;

        private final ProfileComponent profileComponent;

        private final ActivityComponent activityComponent;

        private a1c<ToolbarStyle> toolbarProvider;

        private a1c<BaseBackButtonBrick> backButton;

        private a1c<RequestUserForActionToolbarUi> toolbarUi;

        private a1c<RequestUserForActionUi> actionUiProvider;

        private a1c<GetSuggestUseCase> suggestUseCase;

        private a1c<RequestUserArgs> requestUserArgs;

        /**
         * Chat members and, further down, chat admins are held separately; the add-to-chat and
         * add-admin behaviours sit next to them.
         */
        private a1c<GetChatMembersUseCase> chatMembersProvider;

        private a1c<RequestUserForActionViewController> viewController;

        private a1c<ExistingChatRequest> existingChatRequest;

        private a1c<ChatRequest> chatRequest;

        private a1c<ChatActions> menuRequestor;

        private a1c<AddToChatBehaviour> addToChatBehaviour;

        private a1c<GetChatAdminsUseCase> chatAdminsProvider;

        /**
         * The caller's fragment is held as a provider next to a fragment-scope provider, so
         * objects bound to the fragment can receive it like any other dependency.
         */
        private a1c<Fragment> fragment;

        private a1c<MessengerFragmentScope> fragmentScopeProvider;

        private a1c<AddAdminBehaviour> addAdminBehaviour;

        private a1c<AddAdminFactory> addAdminFactory;

        private a1c<PermissionManager> permissionManager;

        private a1c<DisplayUserUseCase> contactsProvider;

        private a1c<ViewShownLogger> searchState;

        /**
         * Despite their names, searchState holds a ViewShownLogger and searchStateHolder holds a
         * SearchStateHolder.
         */
        private a1c<SearchStateHolder> searchStateHolder;

        /**
         * As in the other components, the parents are stored before initComponents runs, and the
         * fragment, args and permission manager go straight to initComponents.
         */
        private RequestUserForActionComponent(SdkComponentImpl sdkComponentImpl, ProfileComponent profileComponent, ActivityComponent activityComponent, Fragment fragment, RequestUserArgs requestUserArgs, PermissionManager permissionManager) {
            this.appComponent = sdkComponentImpl;
            this.profileComponent = profileComponent;
            this.activityComponent = activityComponent;
            initComponents(fragment, requestUserArgs, permissionManager);
        }
    }
}
