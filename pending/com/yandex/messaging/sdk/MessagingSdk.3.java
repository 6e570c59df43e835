/*
 * Assembles the object graphs behind several messaging screens: choosing users to add to a chat or
 * make admins, global search, editing a personal status with a nested save-preset dialog, and
 * editing a chat. Each nested component receives the SDK-wide, profile and activity components and
 * reads their providers through static accessors such as SdkComponentImpl.getSdkScope. In
 * initComponents it builds its own providers in dependency order, and each new factory takes
 * providers assigned earlier in the same method. The screen's root object is handed out through
 * brick(), which calls get() on the last provider built. The status and chat-edit components also
 * pass themselves into child builders, so the child graphs draw on the same parent components.
 */
package com.yandex.messaging.sdk;

import android.app.Activity;
import android.content.res.Resources;

import androidx.fragment.app.Fragment;
import com.yandex.alicekit.core.permissions.PermissionManager;
import com.yandex.messaging.ChatRequest;
import com.yandex.messaging.ExistingChatRequest;
import com.yandex.messaging.sdk.AttachmentsComponent;
import com.yandex.messaging.attachments.AttachmentsController;
import com.yandex.messaging.attachments.AttachmentsControllerFactory;
import com.yandex.messaging.attachments.SystemAttachmentsController;
import com.yandex.messaging.attachments.SystemAttachmentsSelectionUi;
import com.yandex.messaging.chat.ChatsRepository;
import com.yandex.messaging.chat.GetOnlineStatusByChatRequestUseCase;
import com.yandex.messaging.chat.GetOnlineStatusByChatUseCase;
import com.yandex.messaging.domain.GetChatAdminsUseCase;
import com.yandex.messaging.domain.GetChatMembersUseCase;
import com.yandex.messaging.domain.statuses.GetCurrentPersonalStatusUseCase;
import com.yandex.messaging.domain.statuses.GetDisplayUserStatusUseCase;
import com.yandex.messaging.domain.statuses.GetStatusByGuidUseCase;
import com.yandex.messaging.internal.GetChatDescriptionUseCase;
import com.yandex.messaging.internal.GetChatLinkHiddenUseCase;
import com.yandex.messaging.internal.GetSuggestUseCase;
import com.yandex.messaging.internal.authorized.chat.GetChatAliasUseCase;
import com.yandex.messaging.internal.backendconfig.GetChatBackendConfigUseCase;
import com.yandex.messaging.internal.chat.domain.GetChatLinkUseCase;
import com.yandex.messaging.internal.chat.info.settings.domain.GetChatRightsUseCase;
import com.yandex.messaging.internal.menu.ChatMenuTracker;
import com.yandex.messaging.internal.search.GlobalSearchUseCase;
import com.yandex.messaging.internal.search.domain.ClearRecentGlobalSearchItems;
import com.yandex.messaging.internal.view.input.emojipanel.EmojiLoader;
import com.yandex.messaging.internal.view.input.emojipanel.EmojiLoaderFactory;
import com.yandex.messaging.internal.view.input.emojipanel.EmojiPanel;
import com.yandex.messaging.navigation.MessengerFragmentScope;
import com.yandex.messaging.ui.chatinfo.editchat.ChatSettingsBrick;
import com.yandex.messaging.ui.chatinfo.editchat.EditChatBrick;
import com.yandex.messaging.ui.chatinfo.editchat.EditChatCallFactory;
import com.yandex.messaging.ui.chatinfo.editchat.EditChatComponent;
import com.yandex.messaging.ui.chatinfo.editchat.EditChatContentBrick;
import com.yandex.messaging.ui.chatinfo.editchat.EditChatUi;
import com.yandex.messaging.ui.globalsearch.GlobalSearchBrick;
import com.yandex.messaging.ui.globalsearch.GlobalSearchFragmentComponent;
import com.yandex.messaging.ui.globalsearch.recycler.GlobalInviteAdapter;
import com.yandex.messaging.ui.globalsearch.recycler.GlobalSearchAdapter;
import com.yandex.messaging.ui.globalsearch.recycler.GlobalSearchPrimaryAdapter;
import com.yandex.messaging.ui.globalsearch.recycler.GlobalSearchRecentsAdapter;
import com.yandex.messaging.ui.globalsearch.recycler.GlobalSearchSecondaryAdapter;
import com.yandex.messaging.ui.selectusers.RequestUserForActionFragmentComponent;
import com.yandex.messaging.ui.selectusers.RequestUserForActionToolbarUi;
import com.yandex.messaging.ui.selectusers.RequestUserForActionUi;
import com.yandex.messaging.ui.selectusers.RequestUserForActionViewController;
import com.yandex.messaging.ui.selectusers.behaviour.AddAdminBehaviour;
import com.yandex.messaging.ui.selectusers.behaviour.AddToChatBehaviour;
import com.yandex.messaging.ui.settings.PersonalOrganizationsAdapter;
import com.yandex.messaging.ui.settings.PersonalOrganizationsAdapterDependenciesFactory;
import com.yandex.messaging.ui.settings.PersonalOrganizationsAdapterFactory;
import com.yandex.messaging.ui.statuses.EditStatusArguments;
import com.yandex.messaging.ui.statuses.EditStatusBrick;
import com.yandex.messaging.ui.statuses.EditStatusComponent;
import com.yandex.messaging.ui.statuses.EditStatusFragment;
import com.yandex.messaging.ui.statuses.EditStatusPresenter;
import com.yandex.messaging.ui.statuses.EditStatusUi;
import com.yandex.messaging.ui.statuses.PersonalStatusDurationAdapter;
import com.yandex.messaging.ui.statuses.save.SavePresetActionBrick;
import com.yandex.messaging.ui.statuses.save.SavePresetActionComponent;
import com.yandex.messaging.ui.statuses.save.SavePresetActionDialog;
import com.yandex.messaging.ui.statuses.save.SavePresetActionDialogFactory;
import com.yandex.messaging.ui.toolbar.BaseBackButtonBrick;
import com.yandex.messaging.ui.toolbar.ToolbarConfig;
import com.yandex.messaging.ui.toolbar.ToolbarWithSaveButtonUi;
import com.yandex.messaging.user.GetUserOnlineStatusUseCase;
import unnamed.a1c;
import unnamed.AddAdminBehaviourFactory;
import unnamed.AddToChatBehaviourFactory;
import unnamed.AttachmentsSelectionFactory;
import unnamed.BaseBackButtonBrickFactory;
import unnamed.CallStarter;
import unnamed.ChatActions;
import unnamed.ChatActionsFactory;
import unnamed.ChatContextMenu;
import unnamed.ChatContextMenuFactory;
import unnamed.ChatMenuTrackerFactory;
import unnamed.ChatSearchUi;
import unnamed.ChatSearchUiFactory;
import unnamed.ChatSettingsBrickFactory;
import unnamed.ChatsRepositoryFactory;
import unnamed.ChatsRepositoryOptionsFactory;
import unnamed.ClearRecentGlobalSearchItemsFactory;
import unnamed.ClockFactory;
import unnamed.ContactsPermissionController;
import unnamed.ContactsPermissionControllerFactory;
import unnamed.DispatcherProvider;
import unnamed.EditChatArguments;
import unnamed.EditChatBrickFactory;
import unnamed.EditChatCallFactoryFactory;
import unnamed.EditChatChatRequestFactory;
import unnamed.EditChatContentBrickFactory;
import unnamed.EditChatExistingChatRequestFactory;
import unnamed.EditChatUiFactory;
import unnamed.EditStatusBrickFactory;
import unnamed.EditStatusPresenterFactory;
import unnamed.EditStatusUiFactory;
import unnamed.EmojiPanelFactory;
import unnamed.GetChatAdminsUseCaseFactory;
import unnamed.GetChatAliasUseCaseFactory;
import unnamed.GetChatBackendConfigUseCaseFactory;
import unnamed.GetChatDescriptionUseCaseFactory;
import unnamed.GetChatLinkHiddenUseCaseFactory;
import unnamed.GetChatLinkUseCaseFactory;
import unnamed.GetChatMembersUseCaseFactory;
import unnamed.GetChatRightsUseCaseFactory;
import unnamed.GetCurrentPersonalStatusUseCaseFactory;
import unnamed.GetDisplayUserStatusUseCaseFactory;
import unnamed.GetOnlineStatusByChatRequestUseCaseFactory;
import unnamed.GetOnlineStatusByChatUseCaseFactory;
import unnamed.GetPinnedChatsUseCaseFactory;
import unnamed.GetStatusByGuidUseCaseFactory;
import unnamed.GetSuggestUseCaseFactory;
import unnamed.GetUserOnlineStatusUseCaseFactory;
import unnamed.GlobalInviteAdapterFactory;
import unnamed.GlobalSearchAdapterFactory;
import unnamed.GlobalSearchAdapters;
import unnamed.GlobalSearchAdaptersFactory;
import unnamed.GlobalSearchArguments;
import unnamed.GlobalSearchBrickFactory;
import unnamed.GlobalSearchHeaderAdapter;
import unnamed.GlobalSearchHeaderAdapterFactory;
import unnamed.GlobalSearchItemDependencies;
import unnamed.GlobalSearchItemDependenciesFactory;
import unnamed.GlobalSearchPrimaryAdapterFactory;
import unnamed.GlobalSearchRecentsAdapterFactory;
import unnamed.GlobalSearchSecondaryAdapterFactory;
import unnamed.GlobalSearchUseCaseFactory;
import unnamed.LastSeenFormatter;
import unnamed.LastSeenFormatterFactory;
import unnamed.MessengerEnvironmentConfig;
import unnamed.MessengerEnvironmentConfigFactory;
import unnamed.MessengerFragmentScopeFactory;
import unnamed.OngoingMeetingProvider;
import unnamed.PreferencesEmojiController;
import unnamed.PreferencesEmojiControllerFactory;
import unnamed.RequestUserChatRequestFactory;
import unnamed.RequestUserExistingChatRequestFactory;
import unnamed.RequestUserForActionArguments;
import unnamed.RequestUserForActionBehaviour;
import unnamed.RequestUserForActionBehaviourFactory;
import unnamed.RequestUserForActionBrick;
import unnamed.RequestUserForActionBrickFactory;
import unnamed.RequestUserForActionToolbarUiFactory;
import unnamed.RequestUserForActionUiFactory;
import unnamed.RequestUserForActionViewControllerFactory;
import unnamed.SavePresetParams;
import unnamed.SaveStatusPresetUseCase;
import unnamed.StatusDurationFormatter;
import unnamed.StatusDurationsProvider;
import unnamed.StatusPreferences;
import unnamed.StatusTextFormatter;
import unnamed.StatusTextFormatterFactory;
import unnamed.SystemAttachmentsControllerFactory;
import unnamed.ToolbarConfigFactory;
import unnamed.ToolbarWithSaveButtonUiFactory;
import unnamed.TopBarBrick;
import unnamed.ViewShownLogger;
import unnamed.ViewShownLoggerFactory;
import unnamed.es3;
import unnamed.to4;
import unnamed.ul7;

/**
 * Declares no members of its own and only holds the nested components. Their constructors are
 * private, so only code inside this class can create them.
 */
public final class MessagingSdk {

    /**
     * Builds the graph for the screen that picks users for a chat action.
     * RequestUserForActionArguments feed both the chat request and
     * RequestUserForActionBehaviourFactory, which chooses between the add-to-chat and add-admin
     * behaviours.
     */
    private static final class RequestUserForActionComponent implements RequestUserForActionFragmentComponent {

        /**
         * The parent components are kept only so initComponents can read them, always through each
         * parent class's static accessors rather than directly.
         */
        private final SdkComponentImpl sdkComponent;
        private final ProfileComponent profileComponent;
        private final ActivityComponent activityComponent;

        /**
         * The fragment, arguments and permission manager are not stored as fields. initComponents
         * wraps each of them into a provider so factories can take them like any other dependency.
         */
        private RequestUserForActionComponent(final SdkComponentImpl sdkComponent,
                                              final ProfileComponent profileComponent, final ActivityComponent activityComponent,
                                              final Fragment fragment, final RequestUserForActionArguments userSourceInfo, final PermissionManager permissionManager) {
            this.sdkComponent = sdkComponent;
            this.profileComponent = profileComponent;
            this.activityComponent = activityComponent;
            // Must stay after the three field assignments. initComponents reads sdkComponent,
            // profileComponent and activityComponent, so calling it earlier would pass null into
            // every accessor call.
            initComponents(fragment,userSourceInfo, permissionManager);
        }

        @Override
        public RequestUserForActionBrick brick() {
            // The constructor always runs initComponents, so brickProvider is set by the time any
            // caller can reach this method.
            return brickProvider.get();
        }

        /**
         * Toolbar configuration used only to build toolbarUi, together with backButton.
         */
        private a1c<ToolbarConfig> toolbarProvider;

        private a1c<BaseBackButtonBrick> backButton;

        /**
         * Shared by actionUiProvider and the view controller, so both are built from the same
         * toolbar provider.
         */
        private a1c<RequestUserForActionToolbarUi> toolbarUi;

        private a1c<RequestUserForActionUi> actionUiProvider;

        /**
         * Built from the profile's suggest source and the SDK scope. Only the view controller
         * consumes it.
         */
        private a1c<GetSuggestUseCase> suggestUseCase;

        /**
         * Wraps the caller's arguments. The existing-chat request, the behaviour selector and the
         * brick all read it.
         */
        private a1c<RequestUserForActionArguments> argumentsProvider;

        /**
         * Chat member lookup over the profile's chat data and storage. Only the add-to-chat
         * behaviour uses it.
         */
        private a1c<GetChatMembersUseCase> chatMembersProvider;

        /**
         * Holds an object that is created empty and filled in at the end of initComponents, after
         * everything that depends on it has been wired.
         */
        private a1c<RequestUserForActionViewController> viewController;

        /**
         * Assigned inside the expression that builds chatRequest and derived from
         * argumentsProvider.
         */
        private a1c<ExistingChatRequest> existingChatRequest;

        private a1c<ChatRequest> chatRequest;

        /**
         * Chat actions bound to chatRequest and the profile's analytics. Both behaviours receive
         * it.
         */
        private a1c<ChatActions> menuRequestor;

        private a1c<AddToChatBehaviour> addToChatBehaviour;

        /**
         * Admin lookup over the profile's chat data. Only the add-admin behaviour uses it.
         */
        private a1c<GetChatAdminsUseCase> chatAdminsProvider;

        /**
         * The hosting fragment, wrapped so MessengerFragmentScopeFactory can take it as a
         * provider.
         */
        private a1c<Fragment> fragment;

        /**
         * Combines the fragment with the SDK schedulers and SDK scope. Only the add-admin
         * behaviour uses it.
         */
        private a1c<MessengerFragmentScope> fragmentScopeProvider;

        private a1c<AddAdminBehaviour> addAdminBehaviour;

        /**
         * Chooses between the two behaviours using the arguments. Both the view controller and the
         * brick share it.
         */
        private a1c<RequestUserForActionBehaviour> behaviourProvider;

        /**
         * The same permission manager provider goes to the view controller and to the contacts
         * permission controller.
         */
        private a1c<PermissionManager> permissionManager;

        /**
         * Contacts permission controller built from the activity, permission manager, SDK network
         * and user store. Only the brick receives it.
         */
        private a1c<ContactsPermissionController> contactsProvider;

        /**
         * Holds a ViewShownLogger built from the SDK user store, whatever its name suggests. The
         * brick receives it.
         */
        private a1c<ViewShownLogger> searchState;

        /**
         * Root of this graph, returned by brick().
         */
        private a1c<RequestUserForActionBrick> brickProvider;

        /**
         * Every factory here receives only fields assigned on earlier lines. Moving a line above
         * one of its inputs would pass a null field into that factory. The exception is
         * viewController, whose object exists before its real value is supplied.
         */
        private void initComponents(final Fragment fragmentParam, final RequestUserForActionArguments argumentsParam,
                                    final PermissionManager permissionManagerParam) {
            toolbarProvider = ((a1c) (to4.b(ToolbarConfigFactory.create())));
            // The back button and the toolbar config combine into toolbarUi on the next line, and
            // toolbarUi then feeds actionUiProvider.
            backButton = ((a1c) (to4.b(BaseBackButtonBrickFactory.create(ActivityComponent.getActivity(activityComponent), ActivityComponent.getContext(activityComponent)))));
            toolbarUi = ((a1c) (to4.b(RequestUserForActionToolbarUiFactory.create(ActivityComponent.getActivity(activityComponent), toolbarProvider, backButton))));
            actionUiProvider = ((a1c) (to4.b(RequestUserForActionUiFactory.create(ActivityComponent.getActivity(activityComponent), toolbarUi))));
            // Stored straight from its factory, without the to4.b call that is applied to the UI
            // providers above. Several use cases below follow the same pattern.
            suggestUseCase = ((a1c) (GetSuggestUseCaseFactory.create(ProfileComponent.getSuggestSource(profileComponent), SdkComponentImpl.getSdkScope(sdkComponent))));
            // The constructor parameters (arguments here, and later the fragment and permission
            // manager) go through ul7.a instead of a factory.
            argumentsProvider = ((a1c) (ul7.a(argumentsParam)));
            chatMembersProvider = ((a1c) (GetChatMembersUseCaseFactory.create(ProfileComponent.getChatDataSource(profileComponent), ProfileComponent.getStorageProvider(profileComponent), SdkComponentImpl.getSdkScope(sdkComponent))));
            // bound later: the behaviours below depend on the view controller before it is created
            viewController = ((a1c) (new es3()));
            // The inner assignment sets existingChatRequest from the arguments before the outer
            // factory receives it. As a result, chatRequest is always derived from the chat named
            // in the arguments.
            chatRequest = ((a1c) (to4.b(RequestUserChatRequestFactory.create(existingChatRequest = ((a1c) ((a1c) to4.b(RequestUserExistingChatRequestFactory.create(argumentsProvider))))))));
            // Uses the same chatRequest provider as both behaviours, so menu actions and
            // behaviours refer to one chat.
            menuRequestor = ChatActionsFactory.create(ProfileComponent.getAnalytics(profileComponent), chatRequest);
            // Receives viewController while it is still the unfilled placeholder from above.
            addToChatBehaviour = ((a1c) (AddToChatBehaviourFactory.create(ActivityComponent.getContext(activityComponent), chatMembersProvider, viewController, chatRequest, menuRequestor, SdkComponentImpl.getSdkSchedulers(sdkComponent))));
            chatAdminsProvider = ((a1c) (GetChatAdminsUseCaseFactory.create(ProfileComponent.getChatDataSource(profileComponent), SdkComponentImpl.getSdkScope(sdkComponent))));
            fragment = ((a1c) (ul7.a(fragmentParam)));
            // Needs the fragment provider assigned on the line above, so the two lines must stay
            // in this order.
            fragmentScopeProvider = ((a1c) ((a1c) to4.b(MessengerFragmentScopeFactory.create(fragment, SdkComponentImpl.getSdkSchedulers(sdkComponent), SdkComponentImpl.getSdkScope(sdkComponent)))));
            // The second consumer of the placeholder viewController. It also needs
            // chatAdminsProvider and fragmentScopeProvider, both assigned just above.
            addAdminBehaviour = AddAdminBehaviourFactory.create(ActivityComponent.getContext(activityComponent), menuRequestor, chatRequest, viewController, chatAdminsProvider, fragmentScopeProvider);
            // Completes the loop. This provider, built from both behaviours, is itself an input of
            // the view controller factory two lines below.
            behaviourProvider = ((a1c) (to4.b(RequestUserForActionBehaviourFactory.create(argumentsProvider, addToChatBehaviour, addAdminBehaviour))));
            permissionManager = ((a1c) (ul7.a(permissionManagerParam)));
            // Fills the placeholder created earlier with the real view controller, so the two
            // behaviours and the brick now reach the same instance. Its inputs include
            // actionUiProvider, toolbarUi, suggestUseCase, behaviourProvider and
            // permissionManager, so it has to come after all of them.
            es3.a(viewController, to4.b(RequestUserForActionViewControllerFactory.create(ActivityComponent.getActivity(activityComponent), actionUiProvider, toolbarUi, ProfileComponent.getContactListCursorUseCaseProvider(profileComponent), suggestUseCase, ProfileComponent.getContactsController(profileComponent), ActivityComponent.getChatNavigator(activityComponent), behaviourProvider, SdkComponentImpl.getSdkHolder(sdkComponent), permissionManager)));
            // The second user of permissionManager, next to the view controller above.
            contactsProvider = ((a1c) (to4.b(ContactsPermissionControllerFactory.create(ActivityComponent.getActivity(activityComponent), permissionManager, SdkComponentImpl.getSdkNetwork(sdkComponent), SdkComponentImpl.getSdkUserStore(sdkComponent)))));
            searchState = ((a1c) (ViewShownLoggerFactory.create(SdkComponentImpl.getSdkUserStore(sdkComponent))));
            // Built last because it takes viewController after filling, plus the contacts
            // controller, behaviour, arguments and logger.
            brickProvider = ((a1c) (to4.b(RequestUserForActionBrickFactory.create(actionUiProvider, ActivityComponent.getActivity(activityComponent), viewController, contactsProvider, behaviourProvider, argumentsProvider, searchState))));
        }
    }

    /**
     * Builds the global search screen: a search use case plus six adapters. All six render through
     * one shared GlobalSearchItemDependencies, and all but the header adapter share one context
     * menu.
     */
    private static final class GlobalSearchComponent implements GlobalSearchFragmentComponent {

        private final SdkComponentImpl sdkComponent;
        private final ProfileComponent profileComponent;
        private final ActivityComponent activityComponent;
        private final GlobalSearchComponent self;

        private GlobalSearchComponent(final SdkComponentImpl sdkComponent, final ProfileComponent profileComponent,
                                      final ActivityComponent activityComponent, final Fragment fragment, final GlobalSearchArguments arguments) {
            this.self = this;
            this.sdkComponent = sdkComponent;
            this.profileComponent = profileComponent;
            this.activityComponent = activityComponent;
            // Runs after the parent fields are set, because every factory in initComponents reads
            // them through the static accessors.
            initComponents(fragment,arguments);
        }

        @Override
        public GlobalSearchBrick brick() {
            // The constructor always runs initComponents first, so this provider is assigned
            // whenever brick() is reachable.
            return globalSearchBrickProvider.get();
        }

        /**
         * Search UI built from the activity. It is the first argument of the brick.
         */
        private a1c<ChatSearchUi> searchUiProvider;

        /**
         * Server-side search over the profile's API calls in the SDK scope.
         */
        private a1c<GlobalSearchUseCase> globalSearchUseCaseProvider;

        /**
         * Repository over the profile's chats database with options from
         * ChatsRepositoryOptionsFactory. It is used only to resolve a chat's online status.
         */
        private a1c<ChatsRepository> chatsRepositoryProvider;

        /**
         * Per-user online status. The chat online status, the display status and the item
         * dependencies all share it.
         */
        private a1c<GetUserOnlineStatusUseCase> userOnlineStatusProvider;

        private a1c<GetOnlineStatusByChatUseCase> chatOnlineStatusProvider;

        /**
         * Chain: a chat request is resolved to a chat by the profile's resolver, then to an online
         * status through the repository and the per-user use case.
         */
        private a1c<GetOnlineStatusByChatRequestUseCase> chatOnlineRequestProvider;

        /**
         * Formats last-seen times using a clock. It feeds both the item dependencies and the
         * status text formatter.
         */
        private a1c<LastSeenFormatter> lastSeenFormatterProvider;

        /**
         * Status lookup by guid. The personal status and display status use cases share it.
         */
        private a1c<GetStatusByGuidUseCase> statusByGuidProvider;

        private a1c<GetCurrentPersonalStatusUseCase> personalStatusProvider;

        /**
         * Combines guid lookup, current personal status, the status repository, user online status
         * and a clock.
         */
        private a1c<GetDisplayUserStatusUseCase> displayStatusProvider;

        private a1c<StatusTextFormatter> statusTextFormatterProvider;

        /**
         * One bundle handed to all six adapters, so any change to its inputs reaches every list.
         */
        private a1c<GlobalSearchItemDependencies> itemDependenciesProvider;

        /**
         * Built from SDK settings, the messenger environment and the SDK holder. Only the context
         * menu takes it.
         */
        private a1c<MessengerEnvironmentConfig> environmentConfigProvider;

        /**
         * Pinned chats from profile storage and API calls, consumed only by the context menu.
         */
        private a1c<com.yandex.messaging.internal.view.chat.GetPinnedChatsUseCase> pinnedChatsProvider;

        private a1c<PersonalOrganizationsAdapter.Dependencies> organizationsDependenciesProvider;

        /**
         * Organization adapter built from its dependencies provider. Only the context menu uses
         * it.
         */
        private a1c<PersonalOrganizationsAdapter> organizationsAdapterProvider;

        /**
         * Menu tracker over the SDK user store, passed to the context menu.
         */
        private a1c<ChatMenuTracker> menuProvider;

        /**
         * Typed as CallStarter but created by OngoingMeetingProvider.create from the fragment
         * manager, the chat info use case and the context.
         */
        private a1c<CallStarter> callStarterProvider;

        /**
         * One context menu shared by the primary, search, secondary, recents and invite adapters.
         */
        private a1c<ChatContextMenu> contextMenuProvider;

        private a1c<GlobalSearchPrimaryAdapter> primaryAdapterProvider;

        private a1c<GlobalSearchAdapter> searchAdapterProvider;

        private a1c<GlobalSearchSecondaryAdapter> secondaryAdapterProvider;

        /**
         * Holds the header adapter, which is built only from the item dependencies and has no
         * context menu.
         */
        private a1c<GlobalSearchHeaderAdapter> recentsSearchProvider;

        /**
         * Clears stored recent searches through the recent-search storage and its observable. Only
         * the recents adapter gets it.
         */
        private a1c<ClearRecentGlobalSearchItems> clearRecentsProvider;

        /**
         * Built on the SDK executor rather than the activity, unlike the other list adapters.
         */
        private a1c<GlobalSearchRecentsAdapter> recentsAdapterProvider;

        /**
         * Holds the invite adapter. Unlike the primary, search, secondary and recents adapters, it
         * takes no search analytics.
         */
        private a1c<GlobalInviteAdapter> recentsRecyclerProvider;

        /**
         * Aggregates the six adapters in the order primary, search, secondary, header, recents,
         * invite.
         */
        private a1c<GlobalSearchAdapters> adaptersProvider;

        private a1c<ViewShownLogger> viewShownLoggerProvider;

        /**
         * Root of this graph, returned by brick().
         */
        private a1c<GlobalSearchBrick> globalSearchBrickProvider;

        /**
         * The order follows the data flow. Status and online-status use cases come first, then
         * item dependencies and the context menu, then the adapters, their aggregate and finally
         * the brick. A line moved above a field it reads would pass null.
         */
        private void initComponents(final Fragment fragmentParam, final GlobalSearchArguments argumentsParam) {
            searchUiProvider = ((a1c) (to4.b(ChatSearchUiFactory.create(ActivityComponent.getActivity(activityComponent)))));
            globalSearchUseCaseProvider = ((a1c) (GlobalSearchUseCaseFactory.create(ProfileComponent.getApiCalls(profileComponent), SdkComponentImpl.getSdkScope(sdkComponent))));
            chatsRepositoryProvider = ((a1c) (ChatsRepositoryFactory.create(SdkComponentImpl.getSdkScope(sdkComponent), ProfileComponent.getChatsDatabase(profileComponent), ChatsRepositoryOptionsFactory.create())));
            userOnlineStatusProvider = ((a1c) (GetUserOnlineStatusUseCaseFactory.create(ProfileComponent.getApiCalls(profileComponent), SdkComponentImpl.getSdkScope(sdkComponent))));
            chatOnlineStatusProvider = ((a1c) (GetOnlineStatusByChatUseCaseFactory.create(chatsRepositoryProvider, userOnlineStatusProvider, SdkComponentImpl.getSdkScope(sdkComponent))));
            chatOnlineRequestProvider = ((a1c) (GetOnlineStatusByChatRequestUseCaseFactory.create(ProfileComponent.getChatRequestResolver(profileComponent), chatOnlineStatusProvider, SdkComponentImpl.getSdkScope(sdkComponent))));
            // ClockFactory.create() is called again for the display status use case below rather
            // than being kept in a field.
            lastSeenFormatterProvider = ((a1c) (to4.b(LastSeenFormatterFactory.create(ClockFactory.create()))));
            statusByGuidProvider = ((a1c) (GetStatusByGuidUseCaseFactory.create(SdkComponentImpl.getSdkScope(sdkComponent), ProfileComponent.getApiCalls(profileComponent))));
            personalStatusProvider = ((a1c) (GetCurrentPersonalStatusUseCaseFactory.create(SdkComponentImpl.getSdkScope(sdkComponent), ProfileComponent.getUserStatusRepository(profileComponent), ProfileComponent.getPersonalStatusStorage(profileComponent), statusByGuidProvider)));
            // Depends on statusByGuid, personalStatus and userOnlineStatus, all assigned earlier.
            displayStatusProvider = ((a1c) (GetDisplayUserStatusUseCaseFactory.create(statusByGuidProvider, personalStatusProvider, ProfileComponent.getUserStatusRepository(profileComponent), userOnlineStatusProvider, SdkComponentImpl.getSdkScope(sdkComponent), ClockFactory.create())));
            statusTextFormatterProvider = ((a1c) (to4.b(StatusTextFormatterFactory.create(ActivityComponent.getActivity(activityComponent), lastSeenFormatterProvider))));
            // Gathers fifteen inputs, mixing profile, activity and SDK providers with the
            // online-status and status-text chain built above.
            itemDependenciesProvider = ((a1c) (to4.b(GlobalSearchItemDependenciesFactory.create(ProfileComponent.getGlobalSearchConfig(profileComponent), ProfileComponent.getLinksProvider(profileComponent), ProfileComponent.getChatInfoProvider(profileComponent), ProfileComponent.getTelemostProvider(profileComponent), ProfileComponent.getSpannableMessageObservable2(profileComponent), chatOnlineRequestProvider, userOnlineStatusProvider, lastSeenFormatterProvider, ActivityComponent.getImageLoader(activityComponent), ActivityComponent.getContext(activityComponent), SdkComponentImpl.getSdkSchedulers(sdkComponent), ProfileComponent.getDisplayUserObservable(profileComponent), displayStatusProvider, statusTextFormatterProvider, ProfileComponent.getStatusesFeatureProvider(profileComponent)))));
            // Assigned straight from its factory with no cast or to4.b call.
            environmentConfigProvider = MessengerEnvironmentConfigFactory.create(SdkComponentImpl.getSdkSettings(sdkComponent), ProfileComponent.getMessengerEnvironment(profileComponent), SdkComponentImpl.getSdkHolder(sdkComponent));
            pinnedChatsProvider = ((a1c) (GetPinnedChatsUseCaseFactory.create(SdkComponentImpl.getSdkScope(sdkComponent), ProfileComponent.getStorageProvider(profileComponent), ProfileComponent.getApiCalls(profileComponent))));
            organizationsDependenciesProvider = ((a1c) (PersonalOrganizationsAdapterDependenciesFactory.create(SdkComponentImpl.getSdkSchedulers(sdkComponent), ProfileComponent.getOrganizationsProvider(profileComponent))));
            organizationsAdapterProvider = ((a1c) (PersonalOrganizationsAdapterFactory.create(organizationsDependenciesProvider)));
            menuProvider = ((a1c) (ChatMenuTrackerFactory.create(SdkComponentImpl.getSdkUserStore(sdkComponent))));
            callStarterProvider = ((a1c) (OngoingMeetingProvider.create(ActivityComponent.getFragmentManager(activityComponent), ProfileComponent.getChatInfoWithErrorUseCase(profileComponent), ActivityComponent.getContext(activityComponent))));
            // Takes twenty inputs. Besides profile and SDK providers, it needs environmentConfig,
            // pinnedChats, organizationsAdapter, menuProvider, displayStatus and callStarter, all
            // assigned on the lines just above.
            contextMenuProvider = ((a1c) (to4.b(ChatContextMenuFactory.create(ActivityComponent.getActivity(activityComponent), ProfileComponent.getAnalytics(profileComponent), SdkComponentImpl.getSdkAccount(sdkComponent), ActivityComponent.getContext(activityComponent), SdkComponentImpl.getSdkScope(sdkComponent), environmentConfigProvider, ProfileComponent.getLinksProvider(profileComponent), ProfileComponent.getAuthorizationObservable(profileComponent), pinnedChatsProvider, ProfileComponent.getOrganizationUpdateUseCase(profileComponent), ProfileComponent.getChatMenuActions(profileComponent), organizationsAdapterProvider, ProfileComponent.getUnreadCountObservable(profileComponent), ProfileComponent.getNotificationSettings(profileComponent), ProfileComponent.getChatRoleResolver(profileComponent), menuProvider, ProfileComponent.getChatInfoWithErrorUseCase(profileComponent), displayStatusProvider, callStarterProvider, SdkComponentImpl.getSdkHolder(sdkComponent)))));
            // The primary, search and secondary adapters take the same six arguments in the same
            // order and differ only in the factory called.
            primaryAdapterProvider = ((a1c) (to4.b(GlobalSearchPrimaryAdapterFactory.create(ActivityComponent.getActivity(activityComponent), itemDependenciesProvider, contextMenuProvider, ActivityComponent.getContext(activityComponent), ActivityComponent.getClipboard(activityComponent), ProfileComponent.getSearchItemAnalytics(profileComponent)))));
            searchAdapterProvider = ((a1c) (to4.b(GlobalSearchAdapterFactory.create(ActivityComponent.getActivity(activityComponent), itemDependenciesProvider, contextMenuProvider, ActivityComponent.getContext(activityComponent), ActivityComponent.getClipboard(activityComponent), ProfileComponent.getSearchItemAnalytics(profileComponent)))));
            secondaryAdapterProvider = ((a1c) (to4.b(GlobalSearchSecondaryAdapterFactory.create(ActivityComponent.getActivity(activityComponent), itemDependenciesProvider, contextMenuProvider, ActivityComponent.getContext(activityComponent), ActivityComponent.getClipboard(activityComponent), ProfileComponent.getSearchItemAnalytics(profileComponent)))));
            recentsSearchProvider = ((a1c) (to4.b(GlobalSearchHeaderAdapterFactory.create(itemDependenciesProvider))));
            clearRecentsProvider = ((a1c) (ClearRecentGlobalSearchItemsFactory.create(ProfileComponent.getRecentSearchStorage(profileComponent), SdkComponentImpl.getSdkScope(sdkComponent), ProfileComponent.getRecentSearchObservable(profileComponent))));
            // The recents adapter takes the SDK executor instead of the activity and adds the
            // clear-recents use case.
            recentsAdapterProvider = ((a1c) (to4.b(GlobalSearchRecentsAdapterFactory.create(SdkComponentImpl.getSdkExecutor(sdkComponent), itemDependenciesProvider, contextMenuProvider, ActivityComponent.getContext(activityComponent), ActivityComponent.getClipboard(activityComponent), ProfileComponent.getSearchItemAnalytics(profileComponent), clearRecentsProvider))));
            recentsRecyclerProvider = ((a1c) (to4.b(GlobalInviteAdapterFactory.create(ActivityComponent.getActivity(activityComponent), itemDependenciesProvider, contextMenuProvider, ActivityComponent.getContext(activityComponent), ActivityComponent.getClipboard(activityComponent)))));
            // The argument order here decides which adapter fills which slot of
            // GlobalSearchAdapters.
            adaptersProvider = ((a1c) (to4.b(GlobalSearchAdaptersFactory.create(primaryAdapterProvider, searchAdapterProvider, secondaryAdapterProvider, recentsSearchProvider, recentsAdapterProvider, recentsRecyclerProvider))));
            viewShownLoggerProvider = ((a1c) (ViewShownLoggerFactory.create(SdkComponentImpl.getSdkUserStore(sdkComponent))));
            // Takes fourteen arguments: the search UI, query controller, search use case, adapter
            // set, user suggest, results cache, features, experiment config, view logger and SDK
            // account, store and holder.
            globalSearchBrickProvider = ((a1c) (to4.b(GlobalSearchBrickFactory.create(searchUiProvider, ActivityComponent.getActivity(activityComponent), ActivityComponent.getContext(activityComponent), ProfileComponent.getSearchQueryController(profileComponent), globalSearchUseCaseProvider, adaptersProvider, SdkComponentImpl.getSdkAccount(sdkComponent), SdkComponentImpl.getSdkUserStore(sdkComponent), ProfileComponent.getUserSuggestUseCase(profileComponent), ProfileComponent.getSearchResultsCache(profileComponent), SdkComponentImpl.getSdkFeatures(sdkComponent), SdkComponentImpl.getSdkHolder(sdkComponent), ProfileComponent.getExperimentConfig(profileComponent), viewShownLoggerProvider))));
        }
    }

    /**
     * Builds the status editing screen. An edit UI, a presenter tied to the save-button toolbar
     * and the save-preset dialog, and an emoji controller all feed EditStatusBrick.
     */
    private static final class StatusesComponent implements EditStatusComponent {

        private final SdkComponentImpl sdkComponent;
        private final ProfileComponent profileComponent;
        private final ActivityComponent activityComponent;
        /**
         * Read through getSelf so the child builder in initComponents receives this component.
         */
        private final StatusesComponent self;

        private StatusesComponent(final SdkComponentImpl sdkComponent, final ProfileComponent profileComponent,
                                  final ActivityComponent activityComponent,
                                  final EditStatusFragment fragment, final EditStatusArguments startArguments) {
            this.self = this;
            this.sdkComponent = sdkComponent;
            this.profileComponent = profileComponent;
            this.activityComponent = activityComponent;
            initComponents(fragment, startArguments);
        }

        /**
         * These static accessors let the anonymous provider in initComponents read the private
         * fields. getSelf returns the same object as the component passed in.
         */
        static StatusesComponent getSelf(StatusesComponent component) {
            return component.self;
        }

        static ActivityComponent getActivityComponent(StatusesComponent component) {
            return component.activityComponent;
        }

        static ProfileComponent getProfileComponent(StatusesComponent component) {
            return component.profileComponent;
        }

        static SdkComponentImpl getSdkComponent(StatusesComponent component) {
            return component.sdkComponent;
        }

        @Override
        public EditStatusBrick brick() {
            // The constructor always runs initComponents, so this provider is assigned before any
            // caller can reach brick().
            return editStatusBrickProvider.get();
        }

        private a1c<EditStatusUi> editStatusUiProvider;

        private a1c<ToolbarConfig> toolbarProvider;

        private a1c<BaseBackButtonBrick> backButtonProvider;

        private a1c<ToolbarWithSaveButtonUi> toolbarSaveProvider;

        /**
         * Supplies builders for the save-preset child component. It is defined by hand in
         * initComponents.
         */
        private a1c<SavePresetActionComponent.Builder> presetProvider;

        /**
         * The save-preset dialog. It takes presetProvider and analytics, and the presenter
         * receives it.
         */
        private a1c<SavePresetActionDialog> savePresetDialogProvider;

        /**
         * Presenter built from the save toolbar, analytics, the dialog and the context.
         */
        private a1c<EditStatusPresenter> presenterProvider;

        private a1c<EditStatusArguments> argumentsProvider;

        /**
         * Emoji loader on the SDK executor, feeding emojiPanelProvider.
         */
        private a1c<EmojiLoader> emojiLoaderProvider;

        private a1c<EmojiPanel> emojiPanelProvider;

        /**
         * Emoji controller built from the panel, SDK network, account, user store and schedulers.
         * The brick consumes it.
         */
        private a1c<PreferencesEmojiController> emojiControllerProvider;

        private a1c<EditStatusBrick> editStatusBrickProvider;

        /**
         * Builds the toolbar pieces first, then the save-preset path to the presenter, then
         * arguments and the emoji path, and finally the brick.
         */
        private void initComponents(final EditStatusFragment fragmentParam, final EditStatusArguments argumentsParam) {
            editStatusUiProvider = ((a1c) (to4.b(EditStatusUiFactory.create(ActivityComponent.getActivity(activityComponent)))));
            toolbarProvider = ((a1c) (to4.b(ToolbarConfigFactory.create())));
            backButtonProvider = ((a1c) (to4.b(BaseBackButtonBrickFactory.create(ActivityComponent.getActivity(activityComponent), ActivityComponent.getContext(activityComponent)))));
            toolbarSaveProvider = ((a1c) (to4.b(ToolbarWithSaveButtonUiFactory.create(ActivityComponent.getActivity(activityComponent), toolbarProvider, backButtonProvider))));
            // A hand-written provider. Each get() returns a new SaveStatusBuilder over the same
            // three parents and this component, so nothing is cached here. StatusesComponent.this
            // is needed because a plain this would refer to the anonymous provider.
            presetProvider = new a1c<SavePresetActionComponent.Builder>() {
                @Override
                public SavePresetActionComponent.Builder get() {
                    return new SaveStatusBuilder(StatusesComponent.getSdkComponent(StatusesComponent.this),
                            StatusesComponent.getProfileComponent(StatusesComponent.this),
                            StatusesComponent.getActivityComponent(StatusesComponent.this),
                            StatusesComponent.getSelf(StatusesComponent.this));
                }
            };
            // The dialog factory receives the provider itself, not a builder, so a builder is
            // created only when something calls that provider's get().
            savePresetDialogProvider = ((a1c) (SavePresetActionDialogFactory.create(ActivityComponent.getActivity(activityComponent), presetProvider, ProfileComponent.getAnalytics(profileComponent))));
            // Must follow the dialog line, because the presenter takes savePresetDialogProvider
            // and toolbarSaveProvider.
            presenterProvider = ((a1c) (to4.b(EditStatusPresenterFactory.create(toolbarSaveProvider, ProfileComponent.getAnalytics(profileComponent), savePresetDialogProvider, ActivityComponent.getContext(activityComponent)))));
            argumentsProvider = ((a1c) (ul7.a(argumentsParam)));
            // Emoji chain: the loader on the SDK executor feeds the panel, and the panel feeds the
            // preferences controller two lines below.
            emojiLoaderProvider = ((a1c) (EmojiLoaderFactory.create(SdkComponentImpl.getSdkExecutor(sdkComponent))));
            emojiPanelProvider = ((a1c) (EmojiPanelFactory.create(ActivityComponent.getActivity(activityComponent), SdkComponentImpl.getSdkNetwork(sdkComponent), emojiLoaderProvider)));
            emojiControllerProvider = ((a1c) (to4.b(PreferencesEmojiControllerFactory.create(ActivityComponent.getActivity(activityComponent), SdkComponentImpl.getSdkNetwork(sdkComponent), emojiPanelProvider, SdkComponentImpl.getSdkAccount(sdkComponent), SdkComponentImpl.getSdkUserStore(sdkComponent), SdkComponentImpl.getSdkSchedulers(sdkComponent)))));
            // The brick needs the UI, presenter, arguments, emoji controller, analytics and the
            // activity's vibrator, all assigned above.
            editStatusBrickProvider = ((a1c) (to4.b(EditStatusBrickFactory.create(ActivityComponent.getActivity(activityComponent), editStatusUiProvider, presenterProvider, argumentsProvider, emojiControllerProvider, ProfileComponent.getAnalytics(profileComponent), ActivityComponent.getVibrator(activityComponent)))));
        }
    }

    /**
     * Builds the save-preset dialog content without stored providers. Every brick() call creates a
     * fresh SavePresetActionBrick along with new helpers. It reads the activity, resources, status
     * preferences and SDK scope from the parent components at that moment.
     */
    private static final class SaveStatusComponent implements SavePresetActionComponent {

        private final SdkComponentImpl sdkComponent;
        private final ProfileComponent profileComponent;
        private final ActivityComponent activityComponent;
        private final StatusesComponent editStatusComponent;
        private final SaveStatusComponent self;
        /**
         * Parameters of the preset being saved. The same instance goes to the brick and to the
         * duration adapter.
         */
        private final SavePresetParams scope;

        /**
         * Does no wiring in its constructor, unlike the other components. All construction happens
         * in brick() and its helpers.
         */
        private SaveStatusComponent(final SdkComponentImpl sdkComponent, final ProfileComponent profileComponent,
                                    final ActivityComponent activityComponent,
                                    final StatusesComponent editStatusComponent, final SavePresetParams scope) {
            this.self = this;
            this.sdkComponent = sdkComponent;
            this.profileComponent = profileComponent;
            this.activityComponent = activityComponent;
            this.editStatusComponent = editStatusComponent;
            this.scope = scope;
        }

        @Override
        public SavePresetActionBrick brick() {
            // The activity provider's value is cast to Activity here and in each helper. If the
            // provider yields any other type, the cast throws ClassCastException.
            return new SavePresetActionBrick((Activity) ActivityComponent.getActivity(activityComponent).get(),
                    createActivityHelper(), createDurationAdapter(), createSaveStatusPresetUseCase(), scope);
        }

        /**
         * Returns a new TopBarBrick on every call, over the activity current at that call.
         */
        private TopBarBrick createActivityHelper() {
            return new TopBarBrick((Activity) ActivityComponent.getActivity(activityComponent).get());
        }

        /**
         * Combines the activity, the shared scope and a newly built formatter. The formatter chain
         * below reads status preferences at this point.
         */
        private PersonalStatusDurationAdapter createDurationAdapter() {
            return new PersonalStatusDurationAdapter(
                    (Activity) ActivityComponent.getActivity(activityComponent).get(),
                    scope,
                    createDurationFormatter());
        }

        /**
         * Pairs the durations provider with the activity component's Resources, cast from that
         * provider's value.
         */
        private StatusDurationFormatter createDurationFormatter() {
            return new StatusDurationFormatter(createSettingsHelper(),
                    (Resources) ActivityComponent.getResources(activityComponent).get());
        }

        /**
         * Durations come from the profile's StatusPreferences, which are fetched each time the
         * brick is created.
         */
        private StatusDurationsProvider createSettingsHelper() {
            return new StatusDurationsProvider(
                    (StatusPreferences) ProfileComponent.getStatusPreferences(profileComponent).get());
        }

        /**
         * Reads the SDK scope provider's value as a DispatcherProvider. The same getSdkScope
         * provider is given to the use case factories elsewhere in this file.
         */
        private SaveStatusPresetUseCase createSaveStatusPresetUseCase() {
            return new SaveStatusPresetUseCase(
                    (DispatcherProvider) SdkComponentImpl.getSdkScope(sdkComponent).get());
        }
    }

    /**
     * Builds the chat editing screen. A chat request taken from the arguments drives the
     * description, link, alias, rights and settings lookups. An attachments controller combines a
     * child attachments builder with system attachment selection, and everything meets in
     * EditChatContentBrick.
     */
    private static final class EditChatCallbacks implements EditChatComponent {

        private final SdkComponentImpl sdkComponent;
        private final ProfileComponent profileComponent;
        private final ActivityComponent activityComponent;
        /**
         * Read through getSelf so the attachments builder receives this component.
         */
        private final EditChatCallbacks self;

        private EditChatCallbacks(final SdkComponentImpl sdkComponent, final ProfileComponent profileComponent,
                                  final ActivityComponent activityComponent,
                                  final Fragment fragment, final EditChatArguments startParams,
                                  final PermissionManager permissionManager) {
            this.self = this;
            this.sdkComponent = sdkComponent;
            this.profileComponent = profileComponent;
            this.activityComponent = activityComponent;
            initComponents(fragment,startParams,permissionManager);
        }

        /**
         * These static accessors let the anonymous provider in initComponents read the private
         * fields. getSelf returns the same object as the component passed in.
         */
        static EditChatCallbacks getSelf(EditChatCallbacks component) {
            return component.self;
        }

        static ActivityComponent getActivityComponent(EditChatCallbacks component) {
            return component.activityComponent;
        }

        static ProfileComponent getProfileComponent(EditChatCallbacks component) {
            return component.profileComponent;
        }

        static SdkComponentImpl getSdkComponent(EditChatCallbacks component) {
            return component.sdkComponent;
        }

        @Override
        public EditChatBrick brick() {
            // The constructor always runs initComponents, so this provider is assigned before
            // brick() can be called.
            return editChatBrickProvider.get();
        }

        private a1c<ToolbarConfig> toolbarProvider;

        private a1c<BaseBackButtonBrick> backButtonProvider;

        /**
         * Save-button toolbar built from toolbarProvider and backButtonProvider.
         * editChatUiProvider wraps it.
         */
        private a1c<ToolbarWithSaveButtonUi> toolbarSaveProvider;

        private a1c<EditChatUi> editChatUiProvider;

        private a1c<EditChatArguments> argumentsProvider;

        /**
         * Derived from the arguments. chatRequestProvider is built from it.
         */
        private a1c<ExistingChatRequest> existingRequestProvider;

        /**
         * Shared by the call factory, the settings brick and the content brick, so all three refer
         * to the chat named in the arguments.
         */
        private a1c<ChatRequest> chatRequestProvider;

        private a1c<GetChatDescriptionUseCase> descriptionUseCaseProvider;

        /**
         * Built from the profile's backend config bridge and chat data. linkHiddenProvider is
         * derived from it.
         */
        private a1c<GetChatBackendConfigUseCase> backendConfigProvider;

        private a1c<GetChatLinkHiddenUseCase> linkHiddenProvider;

        private a1c<GetChatLinkUseCase> linkUseCaseProvider;

        private a1c<GetChatAliasUseCase> aliasUseCaseProvider;

        private a1c<GetChatRightsUseCase> rightsUseCaseProvider;

        /**
         * Call factory bound to the chat request and chat data source. Only the content brick
         * takes it.
         */
        private a1c<EditChatCallFactory> callFactoryProvider;

        private a1c<ChatSettingsBrick> settingsBrickProvider;

        /**
         * Supplies builders for the attachments child component. It is defined by hand in
         * initComponents.
         */
        private a1c<AttachmentsComponent.Builder> attachmentsProvider;

        private a1c<SystemAttachmentsSelectionUi> systemUiProvider;

        /**
         * Permission manager from the constructor. Only the system attachments controller uses it.
         */
        private a1c<PermissionManager> permissionProvider;

        private a1c<SystemAttachmentsController> systemControllerProvider;

        /**
         * Joins the child builder provider with the system controller. The content brick receives
         * it.
         */
        private a1c<AttachmentsController> attachmentsControllerProvider;

        private a1c<EditChatContentBrick> contentBrickProvider;

        private a1c<EditChatBrick> editChatBrickProvider;

        /**
         * Wires the toolbar and UI first, then arguments to chat request, then the lookup use
         * cases, settings, attachments, the content brick and finally the root brick.
         */
        private void initComponents(final Fragment fragmentParam, final EditChatArguments startParamsParam,
                                    final PermissionManager permissionManagerParam) {
            toolbarProvider = ((a1c) (to4.b(ToolbarConfigFactory.create())));
            backButtonProvider = ((a1c) (to4.b(BaseBackButtonBrickFactory.create(ActivityComponent.getActivity(activityComponent), ActivityComponent.getContext(activityComponent)))));
            toolbarSaveProvider = ((a1c) (to4.b(ToolbarWithSaveButtonUiFactory.create(ActivityComponent.getActivity(activityComponent), toolbarProvider, backButtonProvider))));
            editChatUiProvider = ((a1c) (to4.b(EditChatUiFactory.create(ActivityComponent.getActivity(activityComponent), toolbarSaveProvider))));
            argumentsProvider = ((a1c) (ul7.a(startParamsParam)));
            existingRequestProvider = ((a1c) (to4.b(EditChatExistingChatRequestFactory.create(argumentsProvider))));
            // chatRequestProvider depends on existingRequestProvider, which depends on
            // argumentsProvider, so these three lines must keep their order.
            chatRequestProvider = ((a1c) ((a1c) to4.b(EditChatChatRequestFactory.create(existingRequestProvider))));
            descriptionUseCaseProvider = ((a1c) (GetChatDescriptionUseCaseFactory.create(ProfileComponent.getChatDataSource(profileComponent), SdkComponentImpl.getSdkScope(sdkComponent))));
            backendConfigProvider = ((a1c) (GetChatBackendConfigUseCaseFactory.create(ProfileComponent.getBackendConfigBridge(profileComponent), ProfileComponent.getChatDataSource(profileComponent), SdkComponentImpl.getSdkScope(sdkComponent))));
            // Needs backendConfigProvider from the line above.
            linkHiddenProvider = ((a1c) (GetChatLinkHiddenUseCaseFactory.create(backendConfigProvider, SdkComponentImpl.getSdkScope(sdkComponent))));
            linkUseCaseProvider = ((a1c) (GetChatLinkUseCaseFactory.create(ProfileComponent.getChatDataSource(profileComponent), SdkComponentImpl.getSdkScope(sdkComponent), ProfileComponent.getMessengerEnvironment(profileComponent))));
            // Alias lookup draws on chat data, the chats database and alias storage in the SDK
            // scope.
            aliasUseCaseProvider = ((a1c) (GetChatAliasUseCaseFactory.create(ProfileComponent.getChatDataSource(profileComponent), ProfileComponent.getChatsDatabase(profileComponent), SdkComponentImpl.getSdkScope(sdkComponent), ProfileComponent.getChatAliasStorage(profileComponent))));
            rightsUseCaseProvider = ((a1c) (GetChatRightsUseCaseFactory.create(ProfileComponent.getLinksProvider(profileComponent), SdkComponentImpl.getSdkScope(sdkComponent))));
            callFactoryProvider = ((a1c) EditChatCallFactoryFactory.create(chatRequestProvider, ProfileComponent.getChatDataSource(profileComponent)));
            // The settings brick gets seven inputs. It is passed into the content brick rather
            // than to the root brick.
            settingsBrickProvider = ((a1c) (ChatSettingsBrickFactory.create(ActivityComponent.getActivity(activityComponent), chatRequestProvider, ProfileComponent.getChatSettingsProvider(profileComponent), ProfileComponent.getChatSettingsActions(profileComponent), ProfileComponent.getExperimentConfig(profileComponent), ProfileComponent.getChatRoleResolver(profileComponent), SdkComponentImpl.getSdkHolder(sdkComponent))));
            // A hand-written provider. Each get() returns a new AttachmentsBuilder over the three
            // parents and this component. EditChatCallbacks.this is needed because a plain this
            // would refer to the anonymous provider.
            attachmentsProvider = new a1c<AttachmentsComponent.Builder>() {
                @Override
                public AttachmentsComponent.Builder get() {
                    return new AttachmentsBuilder(EditChatCallbacks.getSdkComponent(EditChatCallbacks.this),
                            EditChatCallbacks.getProfileComponent(EditChatCallbacks.this),
                            EditChatCallbacks.getActivityComponent(EditChatCallbacks.this),
                            EditChatCallbacks.getSelf(EditChatCallbacks.this));
                }
            };
            systemUiProvider = ((a1c) (AttachmentsSelectionFactory.create(ActivityComponent.getActivity(activityComponent))));
            permissionProvider = ((a1c) (ul7.a(permissionManagerParam)));
            // Needs the selection UI and the permission manager, so both are assigned on the two
            // lines above.
            systemControllerProvider = ((a1c) (to4.b(SystemAttachmentsControllerFactory.create(ActivityComponent.getActivity(activityComponent), SdkComponentImpl.getSdkSchedulers(sdkComponent), systemUiProvider, permissionProvider))));
            // Receives the provider attachmentsProvider rather than a builder, so a new
            // AttachmentsBuilder is made each time that provider's get() is called.
            attachmentsControllerProvider = ((a1c) (to4.b(AttachmentsControllerFactory.create(attachmentsProvider, systemControllerProvider))));
            // Takes sixteen inputs, including every lookup use case, the call factory, the
            // settings brick and the attachments controller. It is stored without to4.b, unlike
            // the root brick that consumes it.
            contentBrickProvider = ((a1c) (EditChatContentBrickFactory.create(ActivityComponent.getActivity(activityComponent), chatRequestProvider, ProfileComponent.getChatInfoProvider(profileComponent), descriptionUseCaseProvider, ProfileComponent.getLinksProvider(profileComponent), linkHiddenProvider, linkUseCaseProvider, aliasUseCaseProvider, rightsUseCaseProvider, ProfileComponent.getChatAvatarLoader(profileComponent), callFactoryProvider, ActivityComponent.getActivityResults(activityComponent), settingsBrickProvider, SdkComponentImpl.getSdkHolder(sdkComponent), attachmentsControllerProvider, ProfileComponent.getExperimentConfig(profileComponent))));
            // Root brick built from the UI, context, content brick and arguments, and returned by
            // brick().
            editChatBrickProvider = ((a1c) (to4.b(EditChatBrickFactory.create(editChatUiProvider, ActivityComponent.getContext(activityComponent), contentBrickProvider, argumentsProvider))));
        }
    }
}
