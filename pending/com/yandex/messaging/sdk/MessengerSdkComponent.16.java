/*
 * Wires together the object graph behind the chat list screen. ChatListComponent fills a1c
 * providers for the list, toolbar, personal status and call indication, and hands out the
 * assembled ChatListBrick. Child components are created on demand through anonymous a1c builders
 * that capture the enclosing ChatListComponent. These children are the status picker
 * (PersonalStatusComponentImpl), its rows (PersonalStatusAdapterComponentImpl) and the
 * per-container list screen (ChatListScreenComponentImpl), and they reuse providers owned by the
 * parent. Every outside dependency comes from three scopes reached through static accessors on
 * SdkComponentImpl, ProfileComponent and ActivityComponent. Inside each initProviders method, a
 * field must be assigned before any factory that takes it, because a field not yet assigned is
 * still null.
 */
package com.yandex.messaging.sdk;

import android.app.Activity;
import android.content.res.Resources;
import android.view.ViewGroup;
import com.yandex.messaging.chat.ChatsRepository;
import com.yandex.messaging.chat.GetOnlineStatusByChatRequestUseCase;
import com.yandex.messaging.chat.GetOnlineStatusByChatUseCase;
import com.yandex.messaging.domain.GetDisplayedConnectionStatusUseCase;
import com.yandex.messaging.domain.chatlist.GetChatListUseCase;
import com.yandex.messaging.domain.personal.GetPersonalGuidUseCase;
import com.yandex.messaging.domain.personal.mentions.GetPersonalMentionsUseCase;
import com.yandex.messaging.domain.statuses.GetCurrentPersonalStatusUseCase;
import com.yandex.messaging.domain.statuses.GetDisplayUserStatusUseCase;
import com.yandex.messaging.domain.statuses.GetPersonalStatusesUseCase;
import com.yandex.messaging.domain.statuses.GetStatusByGuidUseCase;
import com.yandex.messaging.internal.GetLastMessagePreviewUseCase;
import com.yandex.messaging.internal.GetUserInfoUseCase;
import com.yandex.messaging.internal.auth.AuthSession;
import com.yandex.messaging.internal.authorized.chat.ChatScopeBridge;
import com.yandex.messaging.internal.menu.ChatHolderDialogMenuViewController;
import com.yandex.messaging.internal.menu.ChatMenuTracker;
import com.yandex.messaging.internal.storage.MessengerCacheStorage;
import com.yandex.messaging.internal.team.gaps.CalcCurrentUserWorkflowUseCase;
import com.yandex.messaging.internal.team.gaps.GetUserGapsUseCase;
import com.yandex.messaging.ui.auth.AuthStarterBrick;
import com.yandex.messaging.ui.calls.CallIndicationBrick;
import com.yandex.messaging.ui.calls.CallTimer;
import com.yandex.messaging.ui.chatlist.ChatItemViewHolder;
import com.yandex.messaging.ui.chatlist.ChatListBrick;
import com.yandex.messaging.ui.chatlist.ChatListBrickComponent;
import com.yandex.messaging.ui.chatlist.ChatListItemActions;
import com.yandex.messaging.ui.chatlist.ChatListItemStatus;
import com.yandex.messaging.ui.chatlist.ChatListUi;
import com.yandex.messaging.ui.chatlist.GetChannelsDiscoveryUseCase;
import com.yandex.messaging.ui.chatlist.SimpleChatItemViewHolder;
import com.yandex.messaging.ui.chatlist.banner.ChatListBannerAdapter;
import com.yandex.messaging.ui.chatlist.discovery.ChannelsDiscoveryDelegate;
import com.yandex.messaging.ui.chatlist.discovery.logger.ChannelsDiscoveryLogger;
import com.yandex.messaging.ui.chatlist.toolbar.ChatListToolbarBrick;
import com.yandex.messaging.ui.chatlist.toolbar.ChatListToolbarUi;
import com.yandex.messaging.ui.settings.PersonalOrganizationsAdapter;
import com.yandex.messaging.ui.settings.PersonalOrganizationsAdapterFactory;
import com.yandex.messaging.ui.settings.PersonalOrganizationsItemBinderFactory;
import com.yandex.messaging.ui.statuses.ChoosePersonalStatusBrick;
import com.yandex.messaging.ui.statuses.ChoosePersonalStatusComponent;
import com.yandex.messaging.ui.statuses.ChoosePersonalStatusDialog;
import com.yandex.messaging.ui.statuses.ChoosePersonalStatusDialogFactory;
import com.yandex.messaging.ui.statuses.ChoosePersonalStatusDurationBrick;
import com.yandex.messaging.ui.statuses.PersonalStatusBrick;
import com.yandex.messaging.ui.statuses.PersonalStatusDurationAdapter;
import com.yandex.messaging.ui.statuses.PersonalStatusListener;
import com.yandex.messaging.ui.statuses.PersonalStatusUi;
import com.yandex.messaging.ui.statuses.adapter.PersonalStatusAdapter;
import com.yandex.messaging.ui.statuses.adapter.PersonalStatusAdapterComponent;
import com.yandex.messaging.ui.statuses.adapter.PersonalStatusAdapterFactory;
import com.yandex.messaging.user.GetUserOnlineStatusUseCase;
import unnamed.AvatarLoader;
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
import unnamed.ChatItemTextFormatter;
import unnamed.ChatListAnalytics;
import unnamed.ChatListAnalyticsFactory;
import unnamed.ChatListAnimator;
import unnamed.ChatListAnimatorFactory;
import unnamed.ChatListBannerAdapterFactory;
import unnamed.ChatListBannerComponent;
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
import unnamed.ChatListFooterBanner;
import unnamed.ChatListFooterBannerFactory;
import unnamed.ChatListHeader;
import unnamed.ChatListHeaderFactory;
import unnamed.ChatListItemAdapter;
import unnamed.ChatListItemAdapterFactory;
import unnamed.ChatListMapper;
import unnamed.ChatListMapperFactory;
import unnamed.ChatListMode;
import unnamed.ChatListModeFactory;
import unnamed.ChatListParams;
import unnamed.ChatListScreenComponent;
import unnamed.ChatListSearch;
import unnamed.ChatListSearchFactory;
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
import unnamed.ChoosePersonalStatusDurationBrickFactory;
import unnamed.CoroutineScopeProvider;
import unnamed.DispatcherProvider;
import unnamed.GetChannelsDiscoveryUseCaseFactory;
import unnamed.GetChatListUseCaseFactory;
import unnamed.GetCurrentPersonalStatusUseCaseFactory;
import unnamed.GetDisplayUserStatusUseCaseFactory;
import unnamed.GetDisplayedConnectionStatusUseCaseFactory;
import unnamed.GetPersonalStatusesUseCaseFactory;
import unnamed.GetPinnedChatsUseCaseFactory;
import unnamed.GetStatusByGuidUseCaseFactory;
import unnamed.GetStatusDurationsUseCase;
import unnamed.GetStatusDurationsUseCaseFactory;
import unnamed.GetUserOnlineStatusUseCaseFactory;
import unnamed.LinkParser;
import unnamed.MarkdownSpanCreator;
import unnamed.MarkdownSpanCreatorFactory;
import unnamed.MessengerHostFactory;
import unnamed.MessengerHostUrlFactory;
import unnamed.PersonalStatusBrickFactory;
import unnamed.PersonalStatusCreator;
import unnamed.PersonalStatusCreatorFactory;
import unnamed.PersonalStatusDurationAdapterFactory;
import unnamed.PersonalStatusRepository;
import unnamed.PersonalStatusRepositoryFactory;
import unnamed.PersonalStatusUiFactory;
import unnamed.Router;
import unnamed.StatusActionViewHolder;
import unnamed.StatusDialogTitle;
import unnamed.StatusDialogTitleFactory;
import unnamed.StatusFormatter;
import unnamed.StatusFormatterFactory;
import unnamed.StatusItemViewHolder;
import unnamed.StatusOptionViewHolder;
import unnamed.StatusTextProvider;
import unnamed.TimeProvider;
import unnamed.TimeProviderFactory;
import unnamed.UserPreferences;
import unnamed.a1c;
import unnamed.to4;
import unnamed.ul7;

/**
 * Holds no members of its own, only the nested component implementations; because they are private
 * static nested classes, they can be constructed only from code inside this class.
 */
public final class MessengerSdkComponent {
    /**
     * Root component of the chat list screen. initProviders fills the a1c fields in dependency
     * order, and chatListBrick() pulls the finished brick. Several fields are also read by the
     * child components through static getters, so the list, the picker and the row holders share
     * this component's wiring instead of building their own.
     */
    private static final class ChatListComponent implements ChatListBrickComponent {

        /**
         * Shared with the children: PersonalStatusComponentImpl's status brick and
         * ChatListScreenComponentImpl's display-status use case both take this provider, so the
         * toolbar, the picker and the rows resolve a status by guid through the same wiring.
         */
        private a1c<GetStatusByGuidUseCase> statusByGuidProvider;
        /**
         * Built from statusByGuidProvider, so it must be assigned after that field. It feeds the
         * toolbar's personal status brick, and the screen component also reads it through a static
         * getter.
         */
        private a1c<GetCurrentPersonalStatusUseCase> currentPersonalStatusUseCase;
        /**
         * Builder provider for the status picker. Each get() returns a new
         * PersonalStatusComponentBuilder bound to this component, and choosePersonalStatusDialog
         * receives this provider.
         */
        private a1c<ChoosePersonalStatusComponent.Builder> statusPickerProvider;
        private a1c<ChoosePersonalStatusDialog> choosePersonalStatusDialog;
        private a1c<PersonalStatusBrick> personalStatusBrick;
        private a1c<ChatListStatusController> chatListStatusProvider;
        private a1c<ChatListSettingsController> chatListSettingsProvider;
        private a1c<ChatListToolbarBrick> chatListToolbarBrick;
        private a1c<CallIndicationUi> chatListDialogProvider;
        private a1c<CallTimer> callTimer;
        private a1c<CallIndicationBrick> callIndicationBrick;
        private a1c<ChannelsDiscoveryLogger> channelsDiscoveryLogger;
        private a1c<ChatListSections> chatListSectionProvider;
        private a1c<ChatListCallbacks> chatListCallbacksProvider;
        private a1c<ChatListAnimator> chatListAnimatorProvider;
        private a1c<ChatListFilter> chatListFilter;
        private a1c<ChatListBanners> chatListBannerProvider;
        private a1c<ChatListItemAdapter> chatListAdapterProvider;
        /**
         * Top of the graph: chatListBrick() returns its get(). Its factory takes the toolbar, call
         * indication, filter, banners, item adapter, callbacks and most other providers, so it is
         * assigned after all of them.
         */
        private a1c<ChatListBrick> chatListBrick;
        private a1c<ChatListMode> chatListMode;
        private a1c<AvatarLoader> avatarLoader;
        private a1c<ChatListUi> chatListUi;
        private a1c<ChatListBannerAdapter> bannerAdapter;
        private a1c<ChatListBannerComponent.Builder> chatListBannerCallbacksProvider;
        private a1c<ChatListMapper> chatListMapper;
        private a1c<ChatListFooterBanner> chatListFooterProvider;
        private a1c<ChatListHeader> chatListHeaderProvider;
        private a1c<ChatListEvents> chatListEventsProvider;
        private a1c<ChatListCache> chatListCache;
        private a1c<AuthStarterBrick> authStarterBrick;
        private a1c<ChatListConfig> chatListConfig;
        private a1c<ChannelsDiscoveryDelegate> channelsDiscoveryProvider;
        private a1c<ChatListAnalytics> chatListAnalyticsProvider;
        private a1c<ChatListEffects> chatListEffects;
        /**
         * Screen component builder provider. ChatListSearchFactory receives it, which gives the
         * search side a way to obtain ChatListScreenComponentImpl instances bound to this
         * component.
         */
        private a1c<ChatListScreenComponent.Builder> chatListHostFactory;
        private a1c<ChatListSearch> chatListSearch;
        private a1c<ChatListContentAdapter> chatListSearchProvider;
        private a1c<GetChatListUseCase> getChatListUseCase;
        private a1c<GetChannelsDiscoveryUseCase> getChannelsDiscoveryUseCase;
        private a1c<GetDisplayedConnectionStatusUseCase> connectionStatusUseCaseProvider;
        private a1c<ChatListToolbarUi> chatListToolbarUi;
        private a1c<PersonalStatusUi> statusesHolder;

        /**
         * Same object as this, kept as a field so the anonymous builders can pass it to the child
         * builders through getSelf.
         */
        private final ChatListComponent self = this;
        /**
         * The three enclosing scopes. Every dependency not built here is fetched through static
         * accessors on them, for example ActivityComponent.activityProvider(activityComponent).
         */
        private final SdkComponentImpl appComponent;
        private final ProfileComponent coreComponent;
        private final ActivityComponent activityComponent;

        /**
         * Fills every provider field from the three scopes and from the caller's params, auth
         * starter brick and callbacks. Each factory receives the current value of the fields it
         * depends on, so moving a line above the assignment of a field it reads would pass null
         * into that factory. No get() is called anywhere in this method; it only connects
         * providers.
         */
        private void initProviders(ChatListParams params, AuthStarterBrick brick, ChatListCallbacks callbacks) {
            this.chatListUi = to4.b(ChatListUiFactory.create(ActivityComponent.activityProvider(activityComponent)));
            // The banner adapter draws on sync, banner preferences, the app chats repository and
            // avatar loading. It later becomes one of the four inputs of the content adapter.
            this.bannerAdapter = ChatListBannerAdapterFactory.create(ActivityComponent.activityProvider(activityComponent), ProfileComponent.getMessengerEnvironment(coreComponent), ActivityComponent.routerProvider(activityComponent), ProfileComponent.getSyncManager(coreComponent), ProfileComponent.getBannerPreferences(coreComponent), SdkComponentImpl.getChatsRepositoryProvider(appComponent), SdkComponentImpl.getAvatarLoader(appComponent));
            // An anonymous a1c is used instead of a factory. Each get() creates a fresh
            // ChatListBannerComponentBuilder bound to this component, so the mapper, footer,
            // channels discovery and analytics can each start banner subcomponents that share this
            // component's scopes.
            a1c<ChatListBannerComponent.Builder> bannerComponentBuilder = new a1c<ChatListBannerComponent.Builder>() {
                @Override
                public ChatListBannerComponent.Builder get() {
                    return new ChatListBannerComponentBuilder(ChatListComponent.getSdkBridge(ChatListComponent.this), ChatListComponent.getAppBridge(ChatListComponent.this), ChatListComponent.getActivity(ChatListComponent.this), ChatListComponent.getSelf(ChatListComponent.this));
                }
            };
            this.chatListBannerCallbacksProvider = bannerComponentBuilder;
            // The mapper, footer, discovery delegate and analytics all receive this one builder
            // provider, whether through the local or through the field, so a change to the builder
            // affects all four.
            this.chatListMapper = ChatListMapperFactory.create(bannerComponentBuilder);
            this.chatListFooterProvider = ChatListFooterBannerFactory.create(bannerComponentBuilder);
            // The header is built from the auth session, config, environment, status filter and
            // event reporter. Config, filter and banners all take it, so it is assigned before any
            // of them.
            this.chatListHeaderProvider = ChatListHeaderFactory.create(ProfileComponent.getAuthSession(coreComponent), SdkComponentImpl.getMessengerConfig(appComponent), ProfileComponent.getMessengerEnvironment(coreComponent), SdkComponentImpl.getStatusFilter(appComponent), SdkComponentImpl.getEventReporter(appComponent));
            this.chatListEventsProvider = ChatListEventsFactory.create(ActivityComponent.activityProvider(activityComponent));
            // The cache depends on chatListEventsProvider, so the events provider is assigned
            // first. Config, filter and banners then share this cache.
            this.chatListCache = ChatListCacheFactory.create(this.chatListEventsProvider, ProfileComponent.getAuthSession(coreComponent), ProfileComponent.getCacheStorage(coreComponent), ProfileComponent.getChatListAnalytics(coreComponent));
            // Wraps the caller-supplied auth starter brick in an a1c so factories can take it like
            // any other provider. Config, filter and banners all receive it.
            this.authStarterBrick = ul7.a(brick);
            // Kept in a local as well as the field because the discovery delegate takes it
            // directly. Config gathers the header, cache, user gaps, profile loader, pinned chats,
            // workflow sources and auth starter.
            a1c<ChatListConfig> configProvider = to4.b(ChatListConfigFactory.create(this.chatListHeaderProvider, this.chatListCache, ProfileComponent.getUserGaps(coreComponent), SdkComponentImpl.getProfileLoader(appComponent), ProfileComponent.getPinnedChats(coreComponent), ProfileComponent.getWorkflowSources(coreComponent), this.authStarterBrick, SdkComponentImpl.getEventReporter(appComponent), ProfileComponent.getMessengerEnvironment(coreComponent)));
            this.chatListConfig = configProvider;
            this.channelsDiscoveryProvider = ChannelsDiscoveryDelegateFactory.create(this.chatListBannerCallbacksProvider, configProvider, ProfileComponent.getUserGaps(coreComponent), SdkComponentImpl.getEventReporter(appComponent), ProfileComponent.getLinkParser(coreComponent), ActivityComponent.routerProvider(activityComponent), ProfileComponent.getPinnedChats(coreComponent));
            a1c<ChatListAnalytics> analyticsProvider = ChatListAnalyticsFactory.create(this.chatListBannerCallbacksProvider);
            this.chatListAnalyticsProvider = analyticsProvider;
            // Effects combine the footer, channels discovery and analytics, so all three must
            // already be assigned.
            this.chatListEffects = ChatListEffectsFactory.create(this.chatListFooterProvider, this.channelsDiscoveryProvider, analyticsProvider);
            // Like the banner builder, each get() creates a new ChatListScreenComponentBuilder
            // capturing this component. Screen components built from it read
            // getAvatarLoaderProvider, getStatusByGuid, getMessageInfoFlow, getChatListCallbacks
            // and other getters on this component.
            a1c<ChatListScreenComponent.Builder> screenComponentBuilder = new a1c<ChatListScreenComponent.Builder>() {
                @Override
                public ChatListScreenComponent.Builder get() {
                    return new ChatListScreenComponentBuilder(ChatListComponent.getSdkBridge(ChatListComponent.this), ChatListComponent.getAppBridge(ChatListComponent.this), ChatListComponent.getActivity(ChatListComponent.this), ChatListComponent.getSelf(ChatListComponent.this));
                }
            };
            this.chatListHostFactory = screenComponentBuilder;
            // Search takes the screen builder provider, and the content adapter then takes search.
            // The chain therefore runs screen builder, then search, then content adapter.
            a1c<ChatListSearch> searchProvider = to4.b(ChatListSearchFactory.create(screenComponentBuilder));
            this.chatListSearch = searchProvider;
            // The field chatListSearchProvider holds the content adapter, which merges the banner
            // adapter, mapper, effects and search. The brick receives it in that role.
            this.chatListSearchProvider = to4.b(ChatListContentAdapterFactory.create(this.bannerAdapter, this.chatListMapper, this.chatListEffects, searchProvider));
            // Reads both ProfileComponent's chats repository and the app-level chats repository
            // provider, together with the chats store, file progress and dispatchers.
            this.getChatListUseCase = GetChatListUseCaseFactory.create(ProfileComponent.getChatsRepository(coreComponent), ProfileComponent.getChatsStore(coreComponent), ProfileComponent.getFileProgress(coreComponent), SdkComponentImpl.getDispatcherProvider(appComponent), SdkComponentImpl.getChatsRepositoryProvider(appComponent));
            // Channels discovery uses the app chats repository, sync status, user gaps repository
            // and discovery config. The brick takes it alongside the chat list use case.
            this.getChannelsDiscoveryUseCase = GetChannelsDiscoveryUseCaseFactory.create(SdkComponentImpl.getChatsRepositoryProvider(appComponent), ProfileComponent.getSyncStatus(coreComponent), SdkComponentImpl.getDispatcherProvider(appComponent), ProfileComponent.getUserGapsRepository(coreComponent), SdkComponentImpl.getDiscoveryConfig(appComponent));
            // Connection status shown by the toolbar brick, derived from the profile connection
            // status and the activity.
            this.connectionStatusUseCaseProvider = GetDisplayedConnectionStatusUseCaseFactory.create(ActivityComponent.activityProvider(activityComponent), ProfileComponent.getConnectionStatus(coreComponent));
            // Toolbar UI and toolbar brick both take toolbar style and workflow. The UI must exist
            // before the brick that takes it.
            this.chatListToolbarUi = to4.b(ChatListToolbarUiFactory.create(ActivityComponent.activityProvider(activityComponent), ProfileComponent.getToolbarStyle(coreComponent), ProfileComponent.getWorkflow(coreComponent)));
            this.statusesHolder = to4.b(PersonalStatusUiFactory.create(ActivityComponent.activityProvider(activityComponent)));
            // Assigned before currentPersonalStatusUseCase because that use case takes it. It
            // reads sync status on the app dispatchers.
            this.statusByGuidProvider = GetStatusByGuidUseCaseFactory.create(SdkComponentImpl.getDispatcherProvider(appComponent), ProfileComponent.getSyncStatus(coreComponent));
            this.currentPersonalStatusUseCase = GetCurrentPersonalStatusUseCaseFactory.create(SdkComponentImpl.getDispatcherProvider(appComponent), ProfileComponent.getPersonalGuid(coreComponent), ProfileComponent.getConnectionStatus(coreComponent), this.statusByGuidProvider);
            // Each get() creates a PersonalStatusComponentBuilder holding this component and its
            // three scopes. The dialog factory receives this provider as its way to build picker
            // components.
            a1c<ChoosePersonalStatusComponent.Builder> statusComponentBuilder = new a1c<ChoosePersonalStatusComponent.Builder>() {
                @Override
                public ChoosePersonalStatusComponent.Builder get() {
                    return new PersonalStatusComponentBuilder(ChatListComponent.getSdkBridge(ChatListComponent.this), ChatListComponent.getAppBridge(ChatListComponent.this), ChatListComponent.getActivity(ChatListComponent.this), ChatListComponent.getSelf(ChatListComponent.this));
                }
            };
            this.statusPickerProvider = statusComponentBuilder;
            // The dialog also depends on the environment, status duration, app chats repository
            // and the activity permission manager.
            this.choosePersonalStatusDialog = ChoosePersonalStatusDialogFactory.create(ActivityComponent.activityProvider(activityComponent), statusComponentBuilder, ProfileComponent.getMessengerEnvironment(coreComponent), ProfileComponent.getStatusDuration(coreComponent), SdkComponentImpl.getChatsRepositoryProvider(appComponent), ActivityComponent.getPermissionManager(activityComponent));
            // Ties together the status UI, current status use case, connection status and dialog,
            // so all four must be assigned first. The toolbar brick depends on it in turn.
            this.personalStatusBrick = to4.b(PersonalStatusBrickFactory.create(this.statusesHolder, this.currentPersonalStatusUseCase, ProfileComponent.getConnectionStatus(coreComponent), this.choosePersonalStatusDialog));
            // Kept in a local so the settings controller can be built from this same provider.
            a1c<ChatListStatusController> statusControllerProvider = to4.b(ChatListStatusControllerFactory.create(ActivityComponent.activityProvider(activityComponent), ActivityComponent.routerProvider(activityComponent)));
            this.chatListStatusProvider = statusControllerProvider;
            this.chatListSettingsProvider = to4.b(ChatListSettingsControllerFactory.create(statusControllerProvider));
            // Aggregates connection status, toolbar UI, personal status brick, settings controller
            // and router. It must follow all of them and precede chatListBrick.
            this.chatListToolbarBrick = to4.b(ChatListToolbarBrickFactory.create(this.connectionStatusUseCaseProvider, this.chatListToolbarUi, this.personalStatusBrick, ProfileComponent.getToolbarStyle(coreComponent), ProfileComponent.getWorkflow(coreComponent), this.chatListSettingsProvider, ActivityComponent.routerProvider(activityComponent)));
            // chatListDialogProvider holds the call indication UI, which is the first input of the
            // call indication brick.
            this.chatListDialogProvider = to4.b(CallIndicationUiFactory.create(ActivityComponent.activityProvider(activityComponent)));
            // The timer gets a fresh TimeProviderFactory provider plus the app dispatchers and
            // coroutine scope.
            this.callTimer = CallTimerFactory.create(TimeProviderFactory.create(), SdkComponentImpl.getDispatcherProvider(appComponent), SdkComponentImpl.getCoroutineScopeProvider(appComponent));
            // Call indication combines its UI, timer, environment, activity dialogs and the
            // profile call indication source. chatListBrick takes it.
            this.callIndicationBrick = to4.b(CallIndicationBrickFactory.create(this.chatListDialogProvider, ActivityComponent.activityProvider(activityComponent), this.callTimer, ProfileComponent.getMessengerEnvironment(coreComponent), ActivityComponent.getDialogs(activityComponent), ProfileComponent.getCallIndication(coreComponent)));
            this.channelsDiscoveryLogger = to4.b(ChannelsDiscoveryLoggerFactory.create(SdkComponentImpl.getEventReporter(appComponent)));
            this.chatListSectionProvider = ChatListSectionsFactory.create(SdkComponentImpl.getEventReporter(appComponent));
            // Wraps the caller's callbacks as an a1c. The screen component hands these callbacks
            // to every row view holder through getChatListCallbacks.
            this.chatListCallbacksProvider = ul7.a(callbacks);
            this.chatListAnimatorProvider = ChatListAnimatorFactory.create(SdkComponentImpl.getEventReporter(appComponent));
            // Filter and banners share the auth starter, workflow sources, cache and header. The
            // filter additionally takes the profile loader and router.
            this.chatListFilter = to4.b(ChatListFilterFactory.create(this.authStarterBrick, ProfileComponent.getWorkflowSources(coreComponent), this.chatListCache, this.chatListHeaderProvider, SdkComponentImpl.getProfileLoader(appComponent), ActivityComponent.routerProvider(activityComponent)));
            // Banners take the app organizations source instead of the profile loader and router.
            this.chatListBannerProvider = to4.b(ChatListBannersFactory.create(this.authStarterBrick, ProfileComponent.getWorkflowSources(coreComponent), this.chatListCache, this.chatListHeaderProvider, SdkComponentImpl.getOrganizations(appComponent)));
            // The item adapter reads chat list preferences and status duration as well as the
            // activity and event reporter.
            this.chatListAdapterProvider = to4.b(ChatListItemAdapterFactory.create(ActivityComponent.activityProvider(activityComponent), SdkComponentImpl.getEventReporter(appComponent), SdkComponentImpl.getChatListPreferences(appComponent), ProfileComponent.getStatusDuration(coreComponent)));
            // Assembles the brick from over twenty positional arguments. Their order must match
            // ChatListBrickFactory.create, and every field passed here must already be assigned,
            // or the factory receives null.
            this.chatListBrick = to4.b(ChatListBrickFactory.create(ActivityComponent.activityProvider(activityComponent), this.chatListUi, this.chatListSearchProvider, this.getChatListUseCase, ProfileComponent.getChatListAdapter(coreComponent), this.getChannelsDiscoveryUseCase, ProfileComponent.getChatListConfig(coreComponent), this.chatListToolbarBrick, this.callIndicationBrick, this.channelsDiscoveryLogger, this.chatListSectionProvider, ProfileComponent.getWorkflowSources(coreComponent), ProfileComponent.getAuthSession(coreComponent), this.chatListCallbacksProvider, this.chatListAnimatorProvider, SdkComponentImpl.getOrganizations(appComponent), this.chatListFilter, this.chatListBannerProvider, this.chatListAdapterProvider, ActivityComponent.routerProvider(activityComponent), SdkComponentImpl.getChatsRepositoryProvider(appComponent), ProfileComponent.getChatsRepository(coreComponent), ProfileComponent.getChatListFooter(coreComponent), ProfileComponent.getChatListOwner(coreComponent), ActivityComponent.getChatListHost(activityComponent)));
            // The mode is derived from the params argument alone.
            this.chatListMode = ChatListModeFactory.create(params);
            // Avatar loader over the app image loader. The screen component reads it through
            // getAvatarLoaderProvider and calls get() when building each row's status helper.
            this.avatarLoader = to4.b(AvatarLoaderFactory.create(SdkComponentImpl.getImageLoader(appComponent)));
        }

        private MarkdownSpanCreator createMarkdownSpan() {
            return MarkdownSpanCreatorFactory.provide(ProfileComponent.getMarkwon(coreComponent));
        }

        /**
         * The only interface method. It calls get() on the brick provider, so initProviders must
         * already have run; while the field is still null, this call throws NullPointerException.
         */
        @Override
        public ChatListBrick chatListBrick() {
            return this.chatListBrick.get();
        }
    }

    /**
     * Builds the row view holders for the status picker list. Every holder uses the same container
     * and takes its listener and repository from the parent PersonalStatusComponentImpl through
     * static getters. Each method returns a new holder on every call.
     */
    private static final class PersonalStatusAdapterComponentImpl implements PersonalStatusAdapterComponent {
        private final PersonalStatusAdapterComponentImpl self;
        private final SdkComponentImpl appComponent;
        private final ProfileComponent profileComponent;
        private final ActivityComponent activityComponent;
        private final ChatListComponent chatListComponent;
        private final PersonalStatusComponentImpl personalStatusComponent;
        /**
         * Parent ViewGroup given to every view holder created here.
         */
        private final ViewGroup container;

        /**
         * Only stores references. Unlike the other components it builds no providers, so all
         * wiring happens inside the holder methods.
         */
        private PersonalStatusAdapterComponentImpl(SdkComponentImpl appComponent, ProfileComponent coreComponent, ActivityComponent activityComponent, ChatListComponent chatListComponent, PersonalStatusComponentImpl personalStatusComponent, ViewGroup viewGroup) {
            this.self = this;
            this.appComponent = appComponent;
            this.profileComponent = coreComponent;
            this.activityComponent = activityComponent;
            this.chatListComponent = chatListComponent;
            this.personalStatusComponent = personalStatusComponent;
            this.container = viewGroup;
        }

        /**
         * Each call gets a newly built PersonalStatusRepository, because
         * getPersonalStatusRepository constructs a new creator and repository every time. The
         * listener is the plain instance passed to the parent.
         */
        @Override
        public StatusOptionViewHolder statusOption() {
            return new StatusOptionViewHolder(this.container, PersonalStatusComponentImpl.getPersonalStatusRepository(this.personalStatusComponent), PersonalStatusComponentImpl.getStatusListener(this.personalStatusComponent), to4.a(ProfileComponent.getWorkflow(this.profileComponent)));
        }

        /**
         * Action rows need only the listener, with no repository or workflow.
         */
        @Override
        public StatusActionViewHolder statusAction() {
            return new StatusActionViewHolder(this.container, PersonalStatusComponentImpl.getStatusListener(this.personalStatusComponent));
        }

        /**
         * Takes the same inputs as statusOption: a fresh repository, the parent's listener and the
         * workflow.
         */
        @Override
        public StatusItemViewHolder statusItem() {
            return new StatusItemViewHolder(this.container, PersonalStatusComponentImpl.getPersonalStatusRepository(this.personalStatusComponent), PersonalStatusComponentImpl.getStatusListener(this.personalStatusComponent), to4.a(ProfileComponent.getWorkflow(this.profileComponent)));
        }
    }

    /**
     * Picker component. Its initProviders builds the status list brick and the duration brick, and
     * statusBrick and durationBrick return their providers. It also acts as the parent for
     * PersonalStatusAdapterComponentImpl through an anonymous builder.
     */
    private static final class PersonalStatusComponentImpl implements ChoosePersonalStatusComponent {
        private a1c<GetPersonalStatusesUseCase> personalStatusesUseCase;
        /**
         * The listener in a1c form, used by the factories. statusListenerArg holds the same
         * listener as a plain instance for the row view holders.
         */
        private a1c<PersonalStatusListener> statusListener;
        private a1c<PersonalStatusAdapterComponent.Builder> adapterBuilderProvider;
        private a1c<PersonalStatusAdapter> adapterProvider;
        private a1c<StatusDialogTitle> dialogTitleProvider;
        private a1c<ChoosePersonalStatusBrick> statusBrickProvider;
        private a1c<PersonalStatusCreator> personalStatusCreator;
        /**
         * This provider route is what the duration adapter uses. Row holders instead get a
         * repository built directly through createRepository.
         */
        private a1c<PersonalStatusRepository> personalStatusRepository;
        private a1c<PersonalStatusDurationAdapter> durationAdapterProvider;
        private a1c<GetStatusDurationsUseCase> durationUseCaseProvider;
        private a1c<ChoosePersonalStatusDurationBrick> durationBrickProvider;

        private final PersonalStatusComponentImpl self;
        private final SdkComponentImpl appComponent;
        private final ProfileComponent profileComponent;
        private final ActivityComponent activityComponent;
        private final ChatListComponent chatListComponent;
        private final PersonalStatusListener statusListenerArg;

        /**
         * Fields are assigned before initProviders because it reads the scopes, and because the
         * anonymous adapter builder reads them through the static getters. Calling initProviders
         * first would hand null scopes to the factories.
         */
        private PersonalStatusComponentImpl(SdkComponentImpl appComponent, ProfileComponent coreComponent, ActivityComponent activityComponent, ChatListComponent chatListComponent, PersonalStatusListener listener) {
            this.self = this;
            this.appComponent = appComponent;
            this.profileComponent = coreComponent;
            this.activityComponent = activityComponent;
            this.chatListComponent = chatListComponent;
            this.statusListenerArg = listener;
            initProviders(listener);
        }

        /**
         * These static accessors let the anonymous builder and PersonalStatusAdapterComponentImpl
         * reach this component's fields.
         */
        static ChatListComponent getChatListComponent(PersonalStatusComponentImpl component) {
            return component.chatListComponent;
        }

        static PersonalStatusListener getStatusListener(PersonalStatusComponentImpl component) {
            return component.statusListenerArg;
        }

        static ActivityComponent getActivityComponent(PersonalStatusComponentImpl component) {
            return component.activityComponent;
        }

        static ProfileComponent getProfileComponent(PersonalStatusComponentImpl component) {
            return component.profileComponent;
        }

        static PersonalStatusComponentImpl getSelf(PersonalStatusComponentImpl component) {
            return component.self;
        }

        static SdkComponentImpl getAppComponent(PersonalStatusComponentImpl component) {
            return component.appComponent;
        }

        /**
         * Every call constructs a new repository through createRepository; nothing is cached in
         * this class.
         */
        static PersonalStatusRepository getPersonalStatusRepository(PersonalStatusComponentImpl component) {
            return component.createRepository();
        }

        private PersonalStatusCreator createCreator() {
            // Calls get() on the user preferences provider at call time, so each row holder's
            // creator reads the preferences as they are when the holder is built.
            return new PersonalStatusCreator((UserPreferences) ProfileComponent.getUserPreferences(this.profileComponent).get());
        }

        private PersonalStatusRepository createRepository() {
            // Builds a new creator on every call and fetches Resources from the activity
            // component's resources provider at that moment.
            return new PersonalStatusRepository(createCreator(), (Resources) ActivityComponent.resourcesProvider(this.activityComponent).get());
        }

        /**
         * Order matters here. The listener and adapter providers must exist before the status
         * brick. The creator comes before the repository, and the repository before the duration
         * adapter. The duration adapter, duration use case and title must all precede the duration
         * brick. Status by guid is taken from the parent ChatListComponent.
         */
        private void initProviders(PersonalStatusListener listener) {
            this.personalStatusesUseCase = GetPersonalStatusesUseCaseFactory.create(ProfileComponent.getSyncStatus(this.profileComponent));
            this.statusListener = ul7.a(listener);
            // Each get() creates a PersonalStatusAdapterComponentBuilder holding this component
            // and its scopes, so PersonalStatusAdapterFactory can build row components bound to
            // this picker.
            a1c<PersonalStatusAdapterComponent.Builder> adapterComponentBuilder = new a1c<PersonalStatusAdapterComponent.Builder>() {
                @Override
                public PersonalStatusAdapterComponent.Builder get() {
                    return new PersonalStatusAdapterComponentBuilder(PersonalStatusComponentImpl.getAppComponent(PersonalStatusComponentImpl.this), PersonalStatusComponentImpl.getProfileComponent(PersonalStatusComponentImpl.this), PersonalStatusComponentImpl.getActivityComponent(PersonalStatusComponentImpl.this), PersonalStatusComponentImpl.getChatListComponent(PersonalStatusComponentImpl.this), PersonalStatusComponentImpl.getSelf(PersonalStatusComponentImpl.this));
                }
            };
            this.adapterBuilderProvider = adapterComponentBuilder;
            this.adapterProvider = PersonalStatusAdapterFactory.create(ActivityComponent.activityProvider(this.activityComponent), adapterComponentBuilder);
            // The same title provider is passed to both the status brick and the duration brick.
            this.dialogTitleProvider = StatusDialogTitleFactory.create(ActivityComponent.activityProvider(this.activityComponent));
            // The list brick takes the personal statuses use case, the parent's status-by-guid
            // provider, the listener, the adapter, the app status provider, the title and the
            // workflow.
            this.statusBrickProvider = ChoosePersonalStatusBrickFactory.create(ActivityComponent.activityProvider(this.activityComponent), this.personalStatusesUseCase, ChatListComponent.getStatusByGuidProvider(this.chatListComponent), this.statusListener, this.adapterProvider, SdkComponentImpl.getStatusProvider(this.appComponent), this.dialogTitleProvider, ProfileComponent.getWorkflow(this.profileComponent));
            this.personalStatusCreator = PersonalStatusCreatorFactory.create(ProfileComponent.getUserPreferences(this.profileComponent));
            this.personalStatusRepository = PersonalStatusRepositoryFactory.create(this.personalStatusCreator, ActivityComponent.resourcesProvider(this.activityComponent));
            // The duration adapter needs the repository provider, which in turn needs the creator
            // provider, so these three are assigned in this order.
            this.durationAdapterProvider = PersonalStatusDurationAdapterFactory.create(ActivityComponent.activityProvider(this.activityComponent), this.statusListener, this.personalStatusRepository);
            this.durationUseCaseProvider = GetStatusDurationsUseCaseFactory.create(SdkComponentImpl.getDispatcherProvider(this.appComponent));
            this.durationBrickProvider = ChoosePersonalStatusDurationBrickFactory.create(ActivityComponent.activityProvider(this.activityComponent), this.durationAdapterProvider, this.statusListener, this.durationUseCaseProvider, this.dialogTitleProvider, ProfileComponent.getWorkflow(this.profileComponent));
        }

        @Override
        public a1c<ChoosePersonalStatusDurationBrick> durationBrick() {
            return this.durationBrickProvider;
        }

        @Override
        public a1c<ChoosePersonalStatusBrick> statusBrick() {
            return this.statusBrickProvider;
        }
    }

    /**
     * Per-container component for chat list rows. initProviders builds the dialog menu controller
     * and its inputs once per component. Each view holder method builds fresh use cases through
     * the create helpers and shares only the menu controller and the parent's providers.
     */
    private static final class ChatListScreenComponentImpl implements ChatListScreenComponent {
        private final ChatListScreenComponentImpl self;
        private final SdkComponentImpl appComponent;
        private final ProfileComponent profileComponent;
        private final ActivityComponent activityComponent;
        private final ChatListComponent chatListComponent;
        /**
         * Parent ViewGroup for every holder built here. It is also exposed to the menu presenter
         * factory as containerProvider.
         */
        private final ViewGroup container;

        private a1c<ViewGroup> containerProvider;
        private a1c<ChatHolderMenuPresenter> statusPresenterProvider;
        private a1c<StatusFormatter> statusFormatterProvider;
        private a1c<PersonalOrganizationsAdapter.ItemBinder> organizationsBuilderProvider;
        private a1c<PersonalOrganizationsAdapter> organizationsAdapterProvider;
        private a1c<com.yandex.messaging.internal.view.chat.GetPinnedChatsUseCase> pinnedChatsUseCase;
        private a1c<ChatMenuTracker> chatMenuTracker;
        private a1c<GetUserOnlineStatusUseCase> userOnlineStatusUseCase;
        private a1c<GetDisplayUserStatusUseCase> displayUserStatusUseCase;
        private a1c<CallStarter> callStarterProvider;
        private a1c<ChatHolderDialogMenuViewController> chatHolderDialogMenuViewController;

        /**
         * Fields are assigned first so that the create helpers and initProviders can read the
         * scopes.
         */
        private ChatListScreenComponentImpl(SdkComponentImpl appComponent, ProfileComponent coreComponent, ActivityComponent activityComponent, ChatListComponent chatListComponent, ViewGroup viewGroup) {
            this.self = this;
            this.appComponent = appComponent;
            this.profileComponent = coreComponent;
            this.activityComponent = activityComponent;
            this.chatListComponent = chatListComponent;
            this.container = viewGroup;
            initProviders(viewGroup);
        }

        private ChatScopeBridgeProvider createChatScopeBridgeProvider() {
            // Reads the chat scope bridge at call time and wraps it. Only
            // createChatListStateProvider uses the result.
            return ChatScopeBridgeProviderFactory.provide((ChatScopeBridge) ProfileComponent.getChatScopeBridge(this.profileComponent).get());
        }

        private ChatListStateProvider createChatListStateProvider() {
            // This state provider goes only to ChatItemViewHolder; the simple holder is built
            // without one.
            return ChatListStateProviderFactory.provide(createChatScopeBridgeProvider(), (GetUserInfoUseCase) ProfileComponent.getUserInfo(this.profileComponent).get(), MessengerHostFactory.provide(SdkComponentImpl.getHostResolver(this.appComponent)));
        }

        private CalcCurrentUserWorkflowUseCase createWorkflow() {
            // Creates a new TimeProvider on each call and fetches the user gaps use case at that
            // moment.
            return new CalcCurrentUserWorkflowUseCase((GetUserGapsUseCase) ProfileComponent.getUserGapsUseCase(this.profileComponent).get(), new TimeProvider());
        }

        private ChatListItemStatus.Helper createStatusHelper() {
            // Combines the app dispatchers with the parent's avatar loader via get(), so each
            // holder gets its own helper over the same avatar loader provider.
            return new ChatListItemStatus.Helper(SdkComponentImpl.getDispatchers(this.appComponent), (AvatarLoader) ChatListComponent.getAvatarLoaderProvider(this.chatListComponent).get());
        }

        private ChatsRepository createChatsRepository() {
            // Creates a new ChatsRepository with a new ChatInfoMapper on every call. Only
            // createChatOnlineStatus uses it.
            return new ChatsRepository((DispatcherProvider) SdkComponentImpl.getDispatcherProvider(this.appComponent).get(), (MessengerCacheStorage) ProfileComponent.getMessengerCacheStorage(this.profileComponent).get(), new ChatInfoMapper());
        }

        private GetDisplayUserStatusUseCase createDisplayUserStatus() {
            // Builds its own GetUserOnlineStatusUseCase through createUserOnlineStatus. This
            // instance is separate from the displayUserStatusUseCase provider that initProviders
            // builds for the menu controller.
            return new GetDisplayUserStatusUseCase(ChatListComponent.getStatusByGuid(this.chatListComponent), ChatListComponent.getCurrentStatus(this.chatListComponent), (GetPersonalGuidUseCase) ProfileComponent.getPersonalGuid(this.profileComponent).get(), createUserOnlineStatus(), (DispatcherProvider) SdkComponentImpl.getDispatcherProvider(this.appComponent).get(), new TimeProvider());
        }

        private GetLastMessagePreviewUseCase createLastMessagePreview() {
            // Fetches the Activity immediately via get(), so it must only be called while the
            // activity provider can supply one. Local contacts, message info and message read are
            // passed as providers, along with the parent's message info flow.
            return new GetLastMessagePreviewUseCase((Activity) ActivityComponent.activityProvider(this.activityComponent).get(), (GetUserInfoUseCase) ProfileComponent.getUserInfo(this.profileComponent).get(), ProfileComponent.getLocalContacts(this.profileComponent), ProfileComponent.getMessageInfo(this.profileComponent), ProfileComponent.getMessageRead(this.profileComponent), (DispatcherProvider) SdkComponentImpl.getDispatcherProvider(this.appComponent).get(), ChatListComponent.getMessageInfoFlow(this.chatListComponent));
        }

        private GetOnlineStatusByChatRequestUseCase createOnlineStatusByChatRequest() {
            // Each call builds a new chain of five objects beneath the request use case: a
            // ChatScopeBridgeUseCase, a GetOnlineStatusByChatUseCase, its ChatsRepository, that
            // repository's ChatInfoMapper, and a GetUserOnlineStatusUseCase.
            return new GetOnlineStatusByChatRequestUseCase(createChatScopeBridge(), createChatOnlineStatus(), (DispatcherProvider) SdkComponentImpl.getDispatcherProvider(this.appComponent).get());
        }

        private GetOnlineStatusByChatUseCase createChatOnlineStatus() {
            return new GetOnlineStatusByChatUseCase(createChatsRepository(), createUserOnlineStatus(), (DispatcherProvider) SdkComponentImpl.getDispatcherProvider(this.appComponent).get());
        }

        private ChatScopeBridgeUseCase createChatScopeBridge() {
            return new ChatScopeBridgeUseCase((ChatScopeBridge) ProfileComponent.getChatScopeBridge(this.profileComponent).get(), (DispatcherProvider) SdkComponentImpl.getDispatcherProvider(this.appComponent).get());
        }

        private GetUserOnlineStatusUseCase createUserOnlineStatus() {
            // Built from the profile online tracker and the app dispatchers. Both
            // createDisplayUserStatus and createChatOnlineStatus call it, so one holder ends up
            // with two separate instances.
            return new GetUserOnlineStatusUseCase(ProfileComponent.getOnlineTracker(this.profileComponent), (DispatcherProvider) SdkComponentImpl.getDispatcherProvider(this.appComponent).get());
        }

        /**
         * Order matters here. containerProvider must come first for the presenter, and
         * userOnlineStatusUseCase must precede displayUserStatusUseCase. Every input must exist
         * before chatHolderDialogMenuViewController, which is assigned last.
         */
        private void initProviders(ViewGroup viewGroup) {
            this.containerProvider = ul7.a(viewGroup);
            this.statusPresenterProvider = ChatHolderMenuPresenterFactory.create(this.containerProvider, SdkComponentImpl.getMenuConfig(this.appComponent), SdkComponentImpl.getDispatcherProvider(this.appComponent));
            this.statusFormatterProvider = StatusFormatterFactory.create(SdkComponentImpl.getChatItemTextFormatter(this.appComponent), ProfileComponent.getUserGapsRepository(this.profileComponent), SdkComponentImpl.getChatsRepositoryProvider(this.appComponent));
            this.organizationsBuilderProvider = PersonalOrganizationsItemBinderFactory.create(SdkComponentImpl.getCoroutineScopeProvider(this.appComponent), ProfileComponent.getNotifications(this.profileComponent));
            this.organizationsAdapterProvider = PersonalOrganizationsAdapterFactory.create(this.organizationsBuilderProvider);
            this.pinnedChatsUseCase = GetPinnedChatsUseCaseFactory.create(SdkComponentImpl.getDispatcherProvider(this.appComponent), ProfileComponent.getChatsStore(this.profileComponent), ProfileComponent.getSyncStatus(this.profileComponent));
            this.chatMenuTracker = ChatMenuTrackerFactory.create(SdkComponentImpl.getEventReporter(this.appComponent));
            this.userOnlineStatusUseCase = GetUserOnlineStatusUseCaseFactory.create(ProfileComponent.getSyncStatus(this.profileComponent), SdkComponentImpl.getDispatcherProvider(this.appComponent));
            // Uses the parent's current-status and status-by-guid providers, the personal guid,
            // the online status provider above and a fresh TimeProviderFactory.
            this.displayUserStatusUseCase = GetDisplayUserStatusUseCaseFactory.create(ChatListComponent.getCurrentStatusProvider(this.chatListComponent), ChatListComponent.getStatusByGuidProvider(this.chatListComponent), ProfileComponent.getPersonalGuid(this.profileComponent), this.userOnlineStatusUseCase, SdkComponentImpl.getDispatcherProvider(this.appComponent), TimeProviderFactory.create());
            this.callStarterProvider = CallStarterFactory.create(ActivityComponent.getDialogs(this.activityComponent), ProfileComponent.getUserStatus(this.profileComponent), ActivityComponent.routerProvider(this.activityComponent));
            // The menu controller gathers the presenter, formatter, organizations adapter, pinned
            // chats, tracker, display status and call starter, plus many profile sources. Both
            // holder types receive it wrapped with to4.a.
            this.chatHolderDialogMenuViewController = ChatHolderDialogMenuViewControllerFactory.create(ActivityComponent.activityProvider(this.activityComponent), ProfileComponent.getMessengerEnvironment(this.profileComponent), this.statusPresenterProvider, ActivityComponent.routerProvider(this.activityComponent), ChatListComponent.getChatActionsProvider(this.chatListComponent), this.statusFormatterProvider, this.organizationsAdapterProvider, ProfileComponent.getChatMenuConfig(this.profileComponent), ProfileComponent.getTimeline(this.profileComponent), this.pinnedChatsUseCase, ProfileComponent.getChatRightsUseCase(this.profileComponent), ProfileComponent.getOngoingMeeting(this.profileComponent), ProfileComponent.getChatListStatus(this.profileComponent), ProfileComponent.getPinnedMessages(this.profileComponent), ProfileComponent.getUserStatus(this.profileComponent), ProfileComponent.getChatMuteState(this.profileComponent), this.chatMenuTracker, this.displayUserStatusUseCase, this.callStarterProvider, SdkComponentImpl.getChatsRepositoryProvider(this.appComponent));
        }

        @Override
        public SimpleChatItemViewHolder simpleChatItemViewHolder() {
            // Each call builds a new holder with its own last message preview, online status
            // request, workflow, status helper and display status use cases. Auth session, router,
            // link parser, mentions, text formatter, item actions, status text and coroutine scope
            // are fetched with get() at call time.
            return new SimpleChatItemViewHolder(this.container, (AuthSession) ProfileComponent.getAuthSession(this.profileComponent).get(), (Router) ActivityComponent.routerProvider(this.activityComponent).get(), ChatListComponent.getMessageInfoFlow(this.chatListComponent), (LinkParser) ProfileComponent.getLinkParser(this.profileComponent).get(), (GetPersonalMentionsUseCase) ProfileComponent.getPersonalMentions(this.profileComponent).get(), createLastMessagePreview(), createOnlineStatusByChatRequest(), (ChatItemTextFormatter) SdkComponentImpl.getChatItemTextFormatter(this.appComponent).get(), (ChatListItemActions) ProfileComponent.getChatListItemActions(this.profileComponent).get(), to4.a(this.chatHolderDialogMenuViewController), createWorkflow(), createStatusHelper(), MessengerHostUrlFactory.provide(SdkComponentImpl.getHostResolver(this.appComponent)), (StatusTextProvider) ProfileComponent.getStatusText(this.profileComponent).get(), (CoroutineScopeProvider) SdkComponentImpl.getCoroutineScopeProvider(this.appComponent).get(), createDisplayUserStatus(), to4.a(ProfileComponent.getToolbarStyle(this.profileComponent)), ChatListComponent.getChatListCallbacks(this.chatListComponent));
        }

        @Override
        public ChatItemViewHolder chatItemViewHolder() {
            // Takes the same inputs as the simple holder plus createChatListStateProvider(). The
            // arguments are in a different order, though, so edits to one call cannot be copied to
            // the other by position.
            return new ChatItemViewHolder(this.container, (AuthSession) ProfileComponent.getAuthSession(this.profileComponent).get(), (Router) ActivityComponent.routerProvider(this.activityComponent).get(), (LinkParser) ProfileComponent.getLinkParser(this.profileComponent).get(), createLastMessagePreview(), (GetPersonalMentionsUseCase) ProfileComponent.getPersonalMentions(this.profileComponent).get(), createOnlineStatusByChatRequest(), createChatListStateProvider(), ChatListComponent.getMessageInfoFlow(this.chatListComponent), (ChatItemTextFormatter) SdkComponentImpl.getChatItemTextFormatter(this.appComponent).get(), (ChatListItemActions) ProfileComponent.getChatListItemActions(this.profileComponent).get(), to4.a(this.chatHolderDialogMenuViewController), createWorkflow(), createStatusHelper(), MessengerHostUrlFactory.provide(SdkComponentImpl.getHostResolver(this.appComponent)), (StatusTextProvider) ProfileComponent.getStatusText(this.profileComponent).get(), (CoroutineScopeProvider) SdkComponentImpl.getCoroutineScopeProvider(this.appComponent).get(), createDisplayUserStatus(), to4.a(ProfileComponent.getToolbarStyle(this.profileComponent)), ChatListComponent.getChatListCallbacks(this.chatListComponent));
        }
    }
}
