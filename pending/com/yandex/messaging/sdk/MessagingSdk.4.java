/*
 * Wires the object graphs behind several messaging screens: attachments, group participants, chat
 * participants with search, blocked users, sharing and the starred list. Each nested component
 * receives the same three parents, SdkComponentImpl, ProfileComponent and ActivityComponent. It
 * reads shared dependencies from them through static accessors such as
 * ActivityComponent.activityProvider or ProfileComponent.getMessengerActions. Values handed in per
 * screen, such as arguments, a fragment or a permission manager, are wrapped with ul7.a so
 * factories can take them like any other provider. Each constructor stores its parents and then
 * calls initialize, which assigns provider fields in dependency order. getBrick then asks the last
 * provider in that chain for the screen's root brick.
 */
package com.yandex.messaging.sdk;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import com.yandex.alicekit.core.permissions.PermissionManager;
import com.yandex.messaging.ChatRequest;
import com.yandex.messaging.ExistingChatRequest;
import com.yandex.messaging.chat.ChatsRepository;
import com.yandex.messaging.chat.GetOnlineStatusByChatRequestUseCase;
import com.yandex.messaging.chat.GetOnlineStatusByChatUseCase;
import com.yandex.messaging.domain.GetChatAdminsUseCase;
import com.yandex.messaging.domain.GetChatParticipantsUseCase;
import com.yandex.messaging.domain.SearchChatParticipantsUseCase;
import com.yandex.messaging.domain.statuses.GetCurrentPersonalStatusUseCase;
import com.yandex.messaging.domain.statuses.GetDisplayUserStatusUseCase;
import com.yandex.messaging.domain.statuses.GetStatusByGuidUseCase;
import com.yandex.messaging.formatting.DefaultSpanCreator;
import com.yandex.messaging.internal.search.GlobalSearchUseCase;
import com.yandex.messaging.navigation.MessengerFragmentScope;
import com.yandex.messaging.ui.blocked.BlockedUsersUi;
import com.yandex.messaging.ui.chatinfo.participants.ChatAdminsSearchManager;
import com.yandex.messaging.ui.chatinfo.participants.ChatGroupsSearchManager;
import com.yandex.messaging.ui.chatinfo.participants.ChatMembersSearchManager;
import com.yandex.messaging.ui.chatinfo.participants.ChatParticipantsBrick;
import com.yandex.messaging.ui.chatinfo.participants.ChatParticipantsListManager;
import com.yandex.messaging.ui.chatinfo.participants.ChatParticipantsSearchInputBrick;
import com.yandex.messaging.ui.chatinfo.participants.ChatParticipantsSearchLoader;
import com.yandex.messaging.ui.chatinfo.participants.ParticipantsBrick;
import com.yandex.messaging.ui.chatinfo.participants.ParticipantsListDelegate;
import com.yandex.messaging.ui.chatinfo.participants.ParticipantsUi;
import com.yandex.messaging.ui.chatinfo.participants.group.GroupParticipantsBrick;
import com.yandex.messaging.ui.chatinfo.participants.group.GroupParticipantsListManager;
import com.yandex.messaging.ui.chatinfo.participants.group.GroupParticipantsUi;
import com.yandex.messaging.ui.sharing.SharingAdapter;
import com.yandex.messaging.ui.sharing.SharingBrick;
import com.yandex.messaging.ui.sharing.SharingContentBrick;
import com.yandex.messaging.ui.sharing.SharingReporter;
import com.yandex.messaging.ui.sharing.SharingToolbarUi;
import com.yandex.messaging.ui.sharing.SharingToolbarViewController;
import com.yandex.messaging.ui.sharing.SharingUi;
import com.yandex.messaging.ui.starred.StarredListBrick;
import com.yandex.messaging.ui.starred.StarredListUi;
import com.yandex.messaging.ui.toolbar.BaseBackButtonBrick;
import com.yandex.messaging.user.GetUserOnlineStatusUseCase;
import unnamed.a1c;
import unnamed.AdminsSearchAdapterFactory;
import unnamed.BaseBackButtonBrickFactory;
import unnamed.BlockedUsersBrick;
import unnamed.BlockedUsersBrickFactory;
import unnamed.BlockedUsersRepository;
import unnamed.BlockedUsersRepositoryFactory;
import unnamed.BlockedUsersUiFactory;
import unnamed.ChatActions;
import unnamed.ChatActionsFactory;
import unnamed.ChatAdminsSearchManagerFactory;
import unnamed.ChatGroupsSearchManagerFactory;
import unnamed.ChatMemberRepository;
import unnamed.ChatMemberRepositoryFactory;
import unnamed.ChatMembersSearchManagerFactory;
import unnamed.ChatParticipantsBrickFactory;
import unnamed.ChatParticipantsSearchLoaderFactory;
import unnamed.ChatsRepositoryFactory;
import unnamed.ChatsRepositoryScopeFactory;
import unnamed.ContactsAccess;
import unnamed.ContactsAccessFactory;
import unnamed.ContactsAutoSyncFactory;
import unnamed.ContactsSearch;
import unnamed.ContactsSearchFactory;
import unnamed.DefaultStatusFilter;
import unnamed.DefaultStatusFilterFactory;
import unnamed.GetChatAdminsUseCaseFactory;
import unnamed.GetChatParticipantsUseCaseFactory;
import unnamed.GetCurrentPersonalStatusUseCaseFactory;
import unnamed.GetDisplayUserStatusUseCaseFactory;
import unnamed.GetOnlineStatusByChatRequestUseCaseFactory;
import unnamed.GetOnlineStatusByChatUseCaseFactory;
import unnamed.GetStatusByGuidUseCaseFactory;
import unnamed.GetUserOnlineStatusUseCaseFactory;
import unnamed.GlobalSearchUseCaseFactory;
import unnamed.GroupChatRequestFactory;
import unnamed.GroupExistingChatRequestFactory;
import unnamed.GroupParticipantsArguments;
import unnamed.GroupParticipantsBrickFactory;
import unnamed.GroupParticipantsUiFactory;
import unnamed.GroupsSearchAdapterFactory;
import unnamed.LastSeenFormatter;
import unnamed.LastSeenFormatterFactory;
import unnamed.MarkdownSpanFactory2;
import unnamed.MembersSearchAdapterFactory;
import unnamed.MessengerFragmentScopeFactory;
import unnamed.ParticipantLastSeenFormatter;
import unnamed.ParticipantLastSeenFormatterFactory;
import unnamed.ParticipantsArguments;
import unnamed.ParticipantsBrickFactory;
import unnamed.ParticipantsChatRequestFactory;
import unnamed.ParticipantsExistingChatRequestFactory;
import unnamed.ParticipantsListAdapters;
import unnamed.ParticipantsListAdaptersFactory;
import unnamed.ParticipantsListConfigFactory;
import unnamed.ParticipantsListDelegateFactory;
import unnamed.ParticipantsSearchAdapters;
import unnamed.ParticipantsSearchAdaptersFactory;
import unnamed.ParticipantsUiFactory;
import unnamed.SearchChatParticipantsUseCaseFactory;
import unnamed.SharingAdapterFactory;
import unnamed.SharingArguments;
import unnamed.SharingBrickFactory;
import unnamed.SharingCache;
import unnamed.SharingCacheFactory;
import unnamed.SharingChatsLoader;
import unnamed.SharingChatsLoaderFactory;
import unnamed.SharingContentBrickFactory;
import unnamed.SharingData;
import unnamed.SharingDataFactory;
import unnamed.SharingReporterFactory;
import unnamed.SharingRepository;
import unnamed.SharingRepositoryFactory;
import unnamed.SharingSearchUseCase;
import unnamed.SharingSearchUseCaseFactory;
import unnamed.SharingStatus;
import unnamed.SharingStatusFactory;
import unnamed.SharingToolbarUiFactory;
import unnamed.SharingToolbarViewControllerFactory;
import unnamed.SharingUiFactory;
import unnamed.StarredCache;
import unnamed.StarredData;
import unnamed.StarredListArguments;
import unnamed.StarredListData;
import unnamed.StarredListMessageFactory;
import unnamed.StarredMessageUi;
import unnamed.StarredUseCase;
import unnamed.TimeProviderFactory;
import unnamed.ToolbarScreenFactory;
import unnamed.ToolbarViewFactory;
import unnamed.ViewShownLogger;
import unnamed.ViewShownLoggerFactory;
import unnamed.to4;
import unnamed.ul7;

/**
 * The nested components are private static classes with private constructors, so instances can
 * only be created from code inside MessagingSdk.
 */
public final class MessagingSdk {

  /**
   * Gives the attachments component the hosting Activity, taken from the activity-level parent. It
   * builds no providers of its own.
   */
  private static final class AttachmentsActivityProvider implements com.yandex.messaging.attachments.AttachmentsActivityComponent {
    private final MessagingSdk.SdkComponentImpl sdkComponent;

    private final MessagingSdk.ProfileComponent profileComponent;

    private final MessagingSdk.ActivityComponent activityComponent;

    private final MessagingSdk.EditChatComponentImpl editChatComponent;

    private final MessagingSdk.AttachmentsActivityProvider self = this;

    /**
     * Only stores the four parents and builds nothing up front. getActivity therefore goes through
     * the parent's provider on every call instead of keeping a copy.
     */
    private AttachmentsActivityProvider(MessagingSdk.SdkComponentImpl sdkComponent,
        MessagingSdk.ProfileComponent profileComponent,
        MessagingSdk.ActivityComponent activityComponent,
        MessagingSdk.EditChatComponentImpl editChatComponent) {
      this.sdkComponent = sdkComponent;
      this.profileComponent = profileComponent;
      this.activityComponent = activityComponent;
      this.editChatComponent = editChatComponent;
    }

    @Override
    public Activity getActivity() {
      // The cast requires the activity-level provider to yield an Activity; any other object makes
      // this throw ClassCastException.
      return (Activity) MessagingSdk.ActivityComponent.activityProvider(activityComponent).get();
    }
  }

  /**
   * Builds the group participants screen. A toolbar chain, a chat request derived from
   * GroupParticipantsArguments, admin and participant use cases over the profile's chat
   * participants source, and a group ParticipantsAdapter all feed into GroupParticipantsBrick.
   */
  private static final class GroupParticipantsComponent implements com.yandex.messaging.ui.chatinfo.participants.group.GroupParticipantsBrickComponent {
    private final MessagingSdk.SdkComponentImpl sdkComponent;

    private final MessagingSdk.ProfileComponent profileComponent;

    private final MessagingSdk.ActivityComponent activityComponent;

    /**
     * This field and the next two form the toolbar chain: ToolbarView is built from the screen and
     * the back button, and GroupParticipantsUi is then built on top of the ToolbarView.
     */
    private a1c<com.yandex.messaging.ui.toolbar.ToolbarScreen> toolbarScreenProvider;

    private a1c<BaseBackButtonBrick> backButtonBrickProvider;

    private a1c<com.yandex.messaging.ui.toolbar.ToolbarView> toolbarViewProvider;

    private a1c<GroupParticipantsUi> groupParticipantsUiProvider;

    /**
     * Caller-supplied arguments. Both the chat request and the adapter are built from them, so
     * they must be wrapped before either.
     */
    private a1c<GroupParticipantsArguments> groupArgumentsProvider;

    /**
     * ExistingChatRequest form of the target chat, derived from the arguments.
     * asChatRequestProvider is built from this provider, so the ChatRequest and
     * ExistingChatRequest views share one source.
     */
    private a1c<ExistingChatRequest> chatRequestProvider;

    private a1c<ChatRequest> asChatRequestProvider;

    private a1c<ViewShownLogger> viewShownLoggerProvider;

    private a1c<GetChatAdminsUseCase> getChatAdminsUseCaseProvider;

    private a1c<ChatMemberRepository> chatsMemberRepositoryProvider;

    private a1c<ChatActions> chatActionsProvider;

    private a1c<ParticipantLastSeenFormatter> lastSeenFormatterProvider;

    private a1c<GetChatParticipantsUseCase> getChatParticipantsUseCaseProvider;

    /**
     * The adapter is given this factory rather than a ready list manager.
     */
    private a1c<GroupParticipantsListManager.Factory> listManagerFactoryProvider;

    /**
     * Supplied from outside rather than built by this component; the adapter is the only consumer
     * here.
     */
    private a1c<PermissionManager> permissionManagerProvider;

    private a1c<ParticipantsListDelegate> participantsListDelegateProvider;

    private a1c<com.yandex.messaging.ui.chatinfo.participants.ParticipantsAdapter> participantsAdapterProvider;

    private a1c<GroupParticipantsBrick> groupParticipantsBrickProvider;

    private final MessagingSdk.GroupParticipantsComponent self = this;

    /**
     * The parents must be stored before initialize runs, because every factory call there reads
     * them through the static accessors. Swapping the two steps would hand null parents to those
     * accessors.
     */
    private GroupParticipantsComponent(MessagingSdk.SdkComponentImpl sdkComponent,
        MessagingSdk.ProfileComponent profileComponent,
        MessagingSdk.ActivityComponent activityComponent, Fragment fragmentArg,
        GroupParticipantsArguments groupArgumentsArg,
        PermissionManager permissionManagerArg) {
      this.sdkComponent = sdkComponent;
      this.profileComponent = profileComponent;
      this.activityComponent = activityComponent;


      initialize(fragmentArg, groupArgumentsArg, permissionManagerArg);
    }

    /**
     * Assigns providers strictly in dependency order. Each factory call reads the fields it is
     * given at that moment, so a field passed before its own assignment goes in as null. Example:
     * chatActionsProvider takes asChatRequestProvider, so moving the chatActions assignment above
     * the asChatRequestProvider assignment would give ChatActionsFactory a null request provider.
     * Some bindings are wrapped with to4.b and others are kept as the factory returns them; keep
     * each binding's wrapping unchanged when reordering.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Fragment fragmentArg, final GroupParticipantsArguments groupArgumentsArg,
        final PermissionManager permissionManagerArg) {
      this.toolbarScreenProvider = to4.b(ToolbarScreenFactory.create());
      this.backButtonBrickProvider = to4.b(BaseBackButtonBrickFactory.create(MessagingSdk.ActivityComponent.activityProvider(activityComponent), MessagingSdk.ActivityComponent.getContext(activityComponent)));
      this.toolbarViewProvider = to4.b(ToolbarViewFactory.create(MessagingSdk.ActivityComponent.activityProvider(activityComponent), toolbarScreenProvider, backButtonBrickProvider));
      this.groupParticipantsUiProvider = to4.b(GroupParticipantsUiFactory.create(MessagingSdk.ActivityComponent.activityProvider(activityComponent), toolbarViewProvider));
      this.groupArgumentsProvider = ul7.a(groupArgumentsArg);
      // The request depends on nothing but the wrapped arguments, which is why
      // groupArgumentsProvider is assigned immediately before it.
      this.chatRequestProvider = to4.b(GroupExistingChatRequestFactory.create(groupArgumentsProvider));
      this.asChatRequestProvider = to4.b(GroupChatRequestFactory.create(chatRequestProvider));
      // The logger needs only the SDK dispatchers. Unlike the UI bindings above it, it is kept
      // unwrapped.
      this.viewShownLoggerProvider = ViewShownLoggerFactory.create(MessagingSdk.SdkComponentImpl.getDispatchers(sdkComponent));
      // The admins use case, the member repository and the participants use case all draw on the
      // same ProfileComponent.getChatParticipantsSource binding, so they read membership from one
      // source.
      this.getChatAdminsUseCaseProvider = GetChatAdminsUseCaseFactory.create(MessagingSdk.ProfileComponent.getChatParticipantsSource(profileComponent), MessagingSdk.SdkComponentImpl.getAppContext(sdkComponent));
      // The member repository also reads the SDK-wide shared preferences, alongside the
      // participants source.
      this.chatsMemberRepositoryProvider = ChatMemberRepositoryFactory.create(MessagingSdk.SdkComponentImpl.getSharedPrefs(sdkComponent), MessagingSdk.ProfileComponent.getChatParticipantsSource(profileComponent));
      // Combines the profile-wide messenger actions with this screen's chat, supplied as a
      // ChatRequest rather than an ExistingChatRequest.
      this.chatActionsProvider = ChatActionsFactory.create(MessagingSdk.ProfileComponent.getMessengerActions(profileComponent), asChatRequestProvider);
      this.lastSeenFormatterProvider = to4.b(ParticipantLastSeenFormatterFactory.create());
      this.getChatParticipantsUseCaseProvider = GetChatParticipantsUseCaseFactory.create(MessagingSdk.ProfileComponent.getChatParticipantsSource(profileComponent), MessagingSdk.SdkComponentImpl.getAppContext(sdkComponent));
      // The group list manager factory needs the participants use case, the app context and the
      // ChatRequest, so it has to follow both the use case and asChatRequestProvider.
      this.listManagerFactoryProvider = com.yandex.messaging.ui.chatinfo.participants.group.GroupParticipantsListManagerFactoryImpl.create(getChatParticipantsUseCaseProvider, MessagingSdk.SdkComponentImpl.getAppContext(sdkComponent), asChatRequestProvider);
      this.permissionManagerProvider = ul7.a(permissionManagerArg);
      // Takes the ExistingChatRequest form plus user actions, settings and contacts storage.
      // ParticipantsComponent builds its delegate from the same inputs.
      this.participantsListDelegateProvider = ParticipantsListDelegateFactory.create(MessagingSdk.SdkComponentImpl.getMessengerSettings(sdkComponent), MessagingSdk.ActivityComponent.getContext(activityComponent), chatRequestProvider, MessagingSdk.ProfileComponent.getUserActions(profileComponent), MessagingSdk.SdkComponentImpl.getContactsStorage(sdkComponent));
      // The adapter is the widest consumer here: chat actions, arguments, formatter, settings,
      // list manager factory, business access, clock, permission manager and delegate. It must
      // therefore come after every one of them.
      this.participantsAdapterProvider = to4.b(com.yandex.messaging.ui.chatinfo.participants.group.GroupParticipantsAdapterFactory.create(chatActionsProvider, groupArgumentsProvider, lastSeenFormatterProvider, MessagingSdk.SdkComponentImpl.getMessengerSettings(sdkComponent), listManagerFactoryProvider, MessagingSdk.SdkComponentImpl.getBusinessAccess(sdkComponent), MessagingSdk.ActivityComponent.getClock(activityComponent), permissionManagerProvider, participantsListDelegateProvider));
      // Root of this graph. The brick also receives the links provider and user observable
      // directly from the profile parent, and it needs the adapter, so it is assigned last.
      this.groupParticipantsBrickProvider = to4.b(GroupParticipantsBrickFactory.create(MessagingSdk.ActivityComponent.activityProvider(activityComponent), groupParticipantsUiProvider, asChatRequestProvider, viewShownLoggerProvider, MessagingSdk.ProfileComponent.getLinksProvider(profileComponent), getChatAdminsUseCaseProvider, chatsMemberRepositoryProvider, MessagingSdk.ProfileComponent.getUserObservable(profileComponent), groupArgumentsProvider, participantsAdapterProvider));
    }

    @Override
    public GroupParticipantsBrick getBrick() {
      // The constructor always runs initialize, so this field is set whenever getBrick can be
      // reached.
      return groupParticipantsBrickProvider.get();
    }
  }

  /**
   * Builds the chat participants screen with both list and search modes. Admins, groups and
   * members each get a list adapter, grouped into ParticipantsListAdapters, and a search adapter
   * driven by its own search manager, grouped into ParticipantsSearchAdapters. Both groups, plus a
   * single ChatParticipantsSearchLoader, reach ChatParticipantsBrick. ParticipantsBrick then wraps
   * that brick together with the search input brick.
   */
  private static final class ParticipantsComponent implements com.yandex.messaging.ui.chatinfo.participants.ParticipantsBrickComponent {
    private final MessagingSdk.SdkComponentImpl sdkComponent;

    private final MessagingSdk.ProfileComponent profileComponent;

    private final MessagingSdk.ActivityComponent activityComponent;

    private a1c<com.yandex.messaging.ui.toolbar.ToolbarScreen> toolbarScreenProvider;

    private a1c<BaseBackButtonBrick> backButtonBrickProvider;

    private a1c<com.yandex.messaging.ui.toolbar.ToolbarView> toolbarViewProvider;

    private a1c<ParticipantsArguments> participantsArgsProvider;

    private a1c<ParticipantsUi> participantsUiProvider;

    private a1c<ExistingChatRequest> chatRequestProvider;

    private a1c<ChatRequest> asChatRequestProvider;

    private a1c<ViewShownLogger> viewShownLoggerProvider;

    /**
     * Listener handed to the search input brick. The input brick itself is built from the
     * activity, the profile's search cache and this listener.
     */
    private a1c<ChatParticipantsSearchInputBrick.Listener> searchInputListenerProvider;

    private a1c<ChatParticipantsSearchInputBrick> chatParticipantsSearchInputBrickProvider;

    private a1c<GetChatAdminsUseCase> getChatAdminsUseCaseProvider;

    private a1c<ChatActions> chatActionsProvider;

    private a1c<ParticipantLastSeenFormatter> lastSeenFormatterProvider;

    private a1c<ChatMemberRepository> chatsMemberRepositoryProvider;

    private a1c<GetChatParticipantsUseCase> getChatParticipantsUseCaseProvider;

    private a1c<ChatParticipantsListManager.Factory> listManagerFactoryProvider;

    private a1c<PermissionManager> permissionManagerProvider;

    private a1c<ParticipantsListDelegate> participantsListDelegateProvider;

    /**
     * Admins, groups and members each get a separate ParticipantsAdapter field. They share chat
     * actions, formatter, delegate and permission manager, but their factories take different
     * argument lists.
     */
    private a1c<com.yandex.messaging.ui.chatinfo.participants.ParticipantsAdapter> adminsAdapterProvider;

    private a1c<com.yandex.messaging.ui.chatinfo.participants.ParticipantsAdapter> groupsAdapterProvider;

    private a1c<com.yandex.messaging.ui.chatinfo.participants.ParticipantsAdapter> membersAdapterProvider;

    private a1c<ParticipantsListAdapters> listAdaptersProvider;

    private a1c<SearchChatParticipantsUseCase> searchChatParticipantsUseCaseProvider;

    /**
     * One loader binding feeds all three search managers, ChatParticipantsBrick and
     * ParticipantsBrick, so each of them is given the same provider.
     */
    private a1c<ChatParticipantsSearchLoader> chatParticipantsSearchLoaderProvider;

    private a1c<ChatAdminsSearchManager> chatAdminsSearchManagerProvider;

    private a1c<com.yandex.messaging.ui.chatinfo.participants.ParticipantsAdapter> adminsSearchAdapterProvider;

    private a1c<ChatGroupsSearchManager> chatGroupsSearchManagerProvider;

    private a1c<com.yandex.messaging.ui.chatinfo.participants.ParticipantsAdapter> groupsSearchAdapterProvider;

    private a1c<ChatMembersSearchManager> chatMembersSearchManagerProvider;

    private a1c<com.yandex.messaging.ui.chatinfo.participants.ParticipantsAdapter> membersSearchAdapterProvider;

    private a1c<ParticipantsSearchAdapters> searchAdaptersProvider;

    /**
     * Only this component wraps the fragment. It is used solely to build MessengerFragmentScope.
     */
    private a1c<Fragment> fragmentProvider;

    private a1c<MessengerFragmentScope> messengerFragmentScopeProvider;

    private a1c<ChatParticipantsBrick> chatParticipantsBrickProvider;

    private a1c<ParticipantsBrick> participantsBrickProvider;

    private final MessagingSdk.ParticipantsComponent self = this;

    /**
     * The parameter order differs from GroupParticipantsComponent: the permission manager comes
     * before the arguments, and initialize keeps that order.
     */
    private ParticipantsComponent(MessagingSdk.SdkComponentImpl sdkComponent,
        MessagingSdk.ProfileComponent profileComponent,
        MessagingSdk.ActivityComponent activityComponent, Fragment fragmentArg,
        PermissionManager permissionManagerArg, ParticipantsArguments participantsArgsArg) {
      this.sdkComponent = sdkComponent;
      this.profileComponent = profileComponent;
      this.activityComponent = activityComponent;


      initialize(fragmentArg, permissionManagerArg, participantsArgsArg);
    }

    /**
     * Same ordering rule as the group component, over a longer chain. Example:
     * listAdaptersProvider reads the admins, groups and members adapter providers. Placed before
     * those three assignments, it would receive three nulls.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Fragment fragmentArg, final PermissionManager permissionManagerArg,
        final ParticipantsArguments participantsArgsArg) {
      this.toolbarScreenProvider = to4.b(ToolbarScreenFactory.create());
      this.backButtonBrickProvider = to4.b(BaseBackButtonBrickFactory.create(MessagingSdk.ActivityComponent.activityProvider(activityComponent), MessagingSdk.ActivityComponent.getContext(activityComponent)));
      this.toolbarViewProvider = to4.b(ToolbarViewFactory.create(MessagingSdk.ActivityComponent.activityProvider(activityComponent), toolbarScreenProvider, backButtonBrickProvider));
      // Wrapped before the UI because ParticipantsUi, unlike GroupParticipantsUi, takes the
      // arguments as a third dependency.
      this.participantsArgsProvider = ul7.a(participantsArgsArg);
      this.participantsUiProvider = to4.b(ParticipantsUiFactory.create(MessagingSdk.ActivityComponent.activityProvider(activityComponent), toolbarViewProvider, participantsArgsProvider));
      this.chatRequestProvider = to4.b(ParticipantsExistingChatRequestFactory.create(participantsArgsProvider));
      this.asChatRequestProvider = to4.b(ParticipantsChatRequestFactory.create(chatRequestProvider));
      this.viewShownLoggerProvider = ViewShownLoggerFactory.create(MessagingSdk.SdkComponentImpl.getDispatchers(sdkComponent));
      this.searchInputListenerProvider = to4.b(com.yandex.messaging.ui.chatinfo.participants.SearchInputListenerFactory.create());
      // Left unwrapped, unlike the listener it receives; ParticipantsBrick is its only consumer.
      this.chatParticipantsSearchInputBrickProvider = com.yandex.messaging.ui.chatinfo.participants.ChatParticipantsSearchInputBrickFactory.create(MessagingSdk.ActivityComponent.activityProvider(activityComponent), MessagingSdk.ProfileComponent.getSearchCache(profileComponent), searchInputListenerProvider);
      this.getChatAdminsUseCaseProvider = GetChatAdminsUseCaseFactory.create(MessagingSdk.ProfileComponent.getChatParticipantsSource(profileComponent), MessagingSdk.SdkComponentImpl.getAppContext(sdkComponent));
      this.chatActionsProvider = ChatActionsFactory.create(MessagingSdk.ProfileComponent.getMessengerActions(profileComponent), asChatRequestProvider);
      this.lastSeenFormatterProvider = to4.b(ParticipantLastSeenFormatterFactory.create());
      // Assigned earlier than in the group component because the list manager factory and the
      // search use case below both take it.
      this.chatsMemberRepositoryProvider = ChatMemberRepositoryFactory.create(MessagingSdk.SdkComponentImpl.getSharedPrefs(sdkComponent), MessagingSdk.ProfileComponent.getChatParticipantsSource(profileComponent));
      this.getChatParticipantsUseCaseProvider = GetChatParticipantsUseCaseFactory.create(MessagingSdk.ProfileComponent.getChatParticipantsSource(profileComponent), MessagingSdk.SdkComponentImpl.getAppContext(sdkComponent));
      // Richer than the group variant. It also takes the member repository, the profile's business
      // item resolver, a fresh ParticipantsListConfigFactory.create() result and messenger
      // settings.
      this.listManagerFactoryProvider = com.yandex.messaging.ui.chatinfo.participants.ChatParticipantsListManagerFactoryImpl.create(chatsMemberRepositoryProvider, getChatParticipantsUseCaseProvider, asChatRequestProvider, MessagingSdk.ProfileComponent.getResolveBusinessItemUseCase(profileComponent), ParticipantsListConfigFactory.create(), MessagingSdk.SdkComponentImpl.getMessengerSettings(sdkComponent));
      this.permissionManagerProvider = ul7.a(permissionManagerArg);
      this.participantsListDelegateProvider = ParticipantsListDelegateFactory.create(MessagingSdk.SdkComponentImpl.getMessengerSettings(sdkComponent), MessagingSdk.ActivityComponent.getContext(activityComponent), chatRequestProvider, MessagingSdk.ProfileComponent.getUserActions(profileComponent), MessagingSdk.SdkComponentImpl.getContactsStorage(sdkComponent));
      // The three list adapter factories order their arguments differently. The chat request comes
      // second here, fourth for groups and third for members, so follow each factory's own order
      // when adding a dependency. The admins adapter alone takes no participantsArgsProvider.
      this.adminsAdapterProvider = to4.b(com.yandex.messaging.ui.chatinfo.participants.AdminsListAdapterFactory.create(chatActionsProvider, chatRequestProvider, lastSeenFormatterProvider, MessagingSdk.ActivityComponent.getContext(activityComponent), MessagingSdk.ProfileComponent.getLinksProvider(profileComponent), MessagingSdk.SdkComponentImpl.getMessengerSettings(sdkComponent), listManagerFactoryProvider, MessagingSdk.SdkComponentImpl.getBusinessAccess(sdkComponent), MessagingSdk.ActivityComponent.getClock(activityComponent), permissionManagerProvider, participantsListDelegateProvider));
      // The groups adapter additionally receives contacts storage, appended after the delegate.
      this.groupsAdapterProvider = to4.b(com.yandex.messaging.ui.chatinfo.participants.GroupsListAdapterFactory.create(participantsArgsProvider, chatActionsProvider, lastSeenFormatterProvider, chatRequestProvider, MessagingSdk.ActivityComponent.getContext(activityComponent), MessagingSdk.ProfileComponent.getLinksProvider(profileComponent), MessagingSdk.SdkComponentImpl.getMessengerSettings(sdkComponent), listManagerFactoryProvider, MessagingSdk.SdkComponentImpl.getBusinessAccess(sdkComponent), MessagingSdk.ActivityComponent.getClock(activityComponent), permissionManagerProvider, participantsListDelegateProvider, MessagingSdk.SdkComponentImpl.getContactsStorage(sdkComponent)));
      // The members adapter also takes contacts storage, but placed before the delegate rather
      // than after it.
      this.membersAdapterProvider = to4.b(com.yandex.messaging.ui.chatinfo.participants.MembersListAdapterFactory.create(participantsArgsProvider, chatActionsProvider, chatRequestProvider, lastSeenFormatterProvider, MessagingSdk.ActivityComponent.getContext(activityComponent), MessagingSdk.ProfileComponent.getLinksProvider(profileComponent), MessagingSdk.SdkComponentImpl.getMessengerSettings(sdkComponent), listManagerFactoryProvider, MessagingSdk.SdkComponentImpl.getBusinessAccess(sdkComponent), MessagingSdk.ActivityComponent.getClock(activityComponent), permissionManagerProvider, MessagingSdk.SdkComponentImpl.getContactsStorage(sdkComponent), participantsListDelegateProvider));
      // Groups the three list adapters in admins, groups, members order, matching the order of the
      // search adapter group below.
      this.listAdaptersProvider = to4.b(ParticipantsListAdaptersFactory.create(adminsAdapterProvider, groupsAdapterProvider, membersAdapterProvider));
      // Search also consults the member repository, so the repository must precede this use case
      // as well as the list manager factory.
      this.searchChatParticipantsUseCaseProvider = SearchChatParticipantsUseCaseFactory.create(MessagingSdk.ProfileComponent.getChatParticipantsSource(profileComponent), MessagingSdk.SdkComponentImpl.getAppContext(sdkComponent), chatsMemberRepositoryProvider);
      // The loader uses the ChatRequest form, the search use case, the app context and settings.
      // Every search manager and both bricks read it.
      this.chatParticipantsSearchLoaderProvider = to4.b(ChatParticipantsSearchLoaderFactory.create(asChatRequestProvider, searchChatParticipantsUseCaseProvider, MessagingSdk.SdkComponentImpl.getAppContext(sdkComponent), MessagingSdk.SdkComponentImpl.getMessengerSettings(sdkComponent)));
      // The admins search manager combines the shared loader with the chat request and the admins
      // use case.
      this.chatAdminsSearchManagerProvider = ChatAdminsSearchManagerFactory.create(chatParticipantsSearchLoaderProvider, asChatRequestProvider, getChatAdminsUseCaseProvider, MessagingSdk.SdkComponentImpl.getMessengerSettings(sdkComponent));
      this.adminsSearchAdapterProvider = to4.b(AdminsSearchAdapterFactory.create(participantsArgsProvider, chatActionsProvider, chatRequestProvider, lastSeenFormatterProvider, MessagingSdk.ActivityComponent.getContext(activityComponent), MessagingSdk.ProfileComponent.getLinksProvider(profileComponent), MessagingSdk.SdkComponentImpl.getMessengerSettings(sdkComponent), chatAdminsSearchManagerProvider, MessagingSdk.SdkComponentImpl.getBusinessAccess(sdkComponent), MessagingSdk.ActivityComponent.getClock(activityComponent), permissionManagerProvider, participantsListDelegateProvider));
      // The groups search manager takes only the shared loader and settings, with no chat request
      // or use case.
      this.chatGroupsSearchManagerProvider = ChatGroupsSearchManagerFactory.create(chatParticipantsSearchLoaderProvider, MessagingSdk.SdkComponentImpl.getMessengerSettings(sdkComponent));
      this.groupsSearchAdapterProvider = to4.b(GroupsSearchAdapterFactory.create(participantsArgsProvider, chatActionsProvider, lastSeenFormatterProvider, chatRequestProvider, MessagingSdk.ActivityComponent.getContext(activityComponent), MessagingSdk.ProfileComponent.getLinksProvider(profileComponent), MessagingSdk.SdkComponentImpl.getMessengerSettings(sdkComponent), chatGroupsSearchManagerProvider, MessagingSdk.SdkComponentImpl.getBusinessAccess(sdkComponent), MessagingSdk.ActivityComponent.getClock(activityComponent), permissionManagerProvider, participantsListDelegateProvider, MessagingSdk.SdkComponentImpl.getContactsStorage(sdkComponent)));
      // Takes the same four inputs as the admins search manager, including
      // getChatAdminsUseCaseProvider.
      this.chatMembersSearchManagerProvider = ChatMembersSearchManagerFactory.create(chatParticipantsSearchLoaderProvider, asChatRequestProvider, getChatAdminsUseCaseProvider, MessagingSdk.SdkComponentImpl.getMessengerSettings(sdkComponent));
      // Mirrors the list adapters, but the search adapters receive a search manager where the list
      // adapters receive the list manager factory.
      this.membersSearchAdapterProvider = to4.b(MembersSearchAdapterFactory.create(participantsArgsProvider, chatActionsProvider, chatRequestProvider, lastSeenFormatterProvider, MessagingSdk.ActivityComponent.getContext(activityComponent), MessagingSdk.ProfileComponent.getLinksProvider(profileComponent), MessagingSdk.SdkComponentImpl.getMessengerSettings(sdkComponent), chatMembersSearchManagerProvider, MessagingSdk.SdkComponentImpl.getBusinessAccess(sdkComponent), MessagingSdk.ActivityComponent.getClock(activityComponent), permissionManagerProvider, participantsListDelegateProvider));
      // Groups the search adapters in the same admins, groups, members order as
      // ParticipantsListAdapters.
      this.searchAdaptersProvider = to4.b(ParticipantsSearchAdaptersFactory.create(adminsSearchAdapterProvider, groupsSearchAdapterProvider, membersSearchAdapterProvider));
      this.fragmentProvider = ul7.a(fragmentArg);
      // The scope is built from the wrapped fragment, settings and app context, so
      // fragmentProvider must be assigned just before it.
      this.messengerFragmentScopeProvider = to4.b(MessengerFragmentScopeFactory.create(fragmentProvider, MessagingSdk.SdkComponentImpl.getMessengerSettings(sdkComponent), MessagingSdk.SdkComponentImpl.getAppContext(sdkComponent)));
      // Takes the ExistingChatRequest form, both adapter groups, the profile's chat info and chat
      // members observables, the shared loader, dispatchers and the fragment scope. It is among
      // the last bindings because it depends on nearly everything above.
      this.chatParticipantsBrickProvider = to4.b(ChatParticipantsBrickFactory.create(MessagingSdk.ActivityComponent.activityProvider(activityComponent), chatRequestProvider, MessagingSdk.ProfileComponent.getLinksProvider(profileComponent), getChatAdminsUseCaseProvider, listAdaptersProvider, searchAdaptersProvider, MessagingSdk.ProfileComponent.getChatInfoObservable(profileComponent), MessagingSdk.ProfileComponent.getChatMembersObservable(profileComponent), chatParticipantsSearchLoaderProvider, MessagingSdk.SdkComponentImpl.getDispatchers(sdkComponent), messengerFragmentScopeProvider));
      // Root brick, combining the UI, the ChatRequest form, the logger, the search input brick,
      // the participants brick and the shared loader. It must stay the final assignment.
      this.participantsBrickProvider = to4.b(ParticipantsBrickFactory.create(participantsUiProvider, asChatRequestProvider, viewShownLoggerProvider, chatParticipantsSearchInputBrickProvider, chatParticipantsBrickProvider, chatParticipantsSearchLoaderProvider));
    }

    @Override
    public ParticipantsBrick getBrick() {
      // Set by the constructor's initialize call before any caller can reach this method.
      return participantsBrickProvider.get();
    }
  }

  /**
   * Builds the blocked users screen with no caller-supplied values. It consists of the toolbar
   * chain, a BlockedUsersUi on top of it, and a BlockedUsersRepository over three profile-level
   * dependencies.
   */
  private static final class BlockedComponentImpl implements com.yandex.messaging.ui.blocked.BlockedUsersComponent {
    private final MessagingSdk.SdkComponentImpl sdkComponent;

    private final MessagingSdk.ProfileComponent profileComponent;

    private final MessagingSdk.ActivityComponent activityComponent;

    private a1c<com.yandex.messaging.ui.toolbar.ToolbarScreen> toolbarScreenProvider;

    private a1c<BaseBackButtonBrick> backButtonBrickProvider;

    private a1c<com.yandex.messaging.ui.toolbar.ToolbarView> toolbarViewProvider;

    private a1c<BlockedUsersUi> blockedUsersUiProvider;

    private a1c<BlockedUsersRepository> blockedUsersRepositoryProvider;

    private a1c<BlockedUsersBrick> blockedUsersBrickProvider;

    private final MessagingSdk.BlockedComponentImpl self = this;

    /**
     * No screen arguments, fragment or permission manager are taken, so initialize has no
     * parameters.
     */
    private BlockedComponentImpl(MessagingSdk.SdkComponentImpl sdkComponent,
        MessagingSdk.ProfileComponent profileComponent,
        MessagingSdk.ActivityComponent activityComponent) {
      this.sdkComponent = sdkComponent;
      this.profileComponent = profileComponent;
      this.activityComponent = activityComponent;


      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.toolbarScreenProvider = to4.b(ToolbarScreenFactory.create());
      this.backButtonBrickProvider = to4.b(BaseBackButtonBrickFactory.create(MessagingSdk.ActivityComponent.activityProvider(activityComponent), MessagingSdk.ActivityComponent.getContext(activityComponent)));
      this.toolbarViewProvider = to4.b(ToolbarViewFactory.create(MessagingSdk.ActivityComponent.activityProvider(activityComponent), toolbarScreenProvider, backButtonBrickProvider));
      this.blockedUsersUiProvider = to4.b(BlockedUsersUiFactory.create(MessagingSdk.ActivityComponent.activityProvider(activityComponent), toolbarViewProvider));
      // The repository reads the profile's cache storage, getTelemostProvider and messenger
      // actions, all from the profile parent.
      this.blockedUsersRepositoryProvider = to4.b(BlockedUsersRepositoryFactory.create(MessagingSdk.ProfileComponent.getCacheStorage(profileComponent), MessagingSdk.ProfileComponent.getTelemostProvider(profileComponent), MessagingSdk.ProfileComponent.getMessengerActions(profileComponent)));
      // Messenger actions go to both the repository and the brick, so both act through the same
      // profile-level binding.
      this.blockedUsersBrickProvider = to4.b(BlockedUsersBrickFactory.create(blockedUsersUiProvider, blockedUsersRepositoryProvider, MessagingSdk.ProfileComponent.getMessengerActions(profileComponent)));
    }

    @Override
    public BlockedUsersBrick getBrick() {
      return blockedUsersBrickProvider.get();
    }
  }

  /**
   * Builds the sharing screen. Arguments and the activity intent flow through a repository, data
   * and cache into the toolbar UI and the sharing UI. In parallel, contacts, chat loading, global
   * search and two chains of status use cases feed SharingSearchUseCase, then SharingAdapter and
   * SharingContentBrick. SharingBrick ties the UI, content brick, toolbar controller, contacts
   * search and permission manager together.
   */
  private static final class SharingComponent implements com.yandex.messaging.ui.sharing.SharingBrickComponent {
    private final MessagingSdk.SdkComponentImpl sdkComponent;

    private final MessagingSdk.ProfileComponent profileComponent;

    private final MessagingSdk.ActivityComponent activityComponent;

    /**
     * Read by the repository, the reporter, the content brick, the toolbar view controller and the
     * root brick.
     */
    private a1c<SharingArguments> sharingArgsProvider;

    /**
     * Head of a three-step chain: SharingData is derived from the repository and SharingCache from
     * the data. The toolbar UI then reads the cache.
     */
    private a1c<SharingRepository> sharingRepositoryProvider;

    private a1c<SharingData> sharingDataProvider;

    private a1c<SharingCache> sharingCacheProvider;

    /**
     * Used directly by SharingToolbarUi. This screen builds no ToolbarScreen or ToolbarView.
     */
    private a1c<BaseBackButtonBrick> backButtonBrickProvider;

    private a1c<SharingToolbarUi> sharingToolbarUiProvider;

    private a1c<SharingUi> sharingUiProvider;

    private a1c<PermissionManager> permissionManagerProvider;

    private a1c<ViewShownLogger> viewShownLoggerProvider;

    /**
     * Contacts access is kept unwrapped; contacts search is built over it and handed to the root
     * brick.
     */
    private a1c<ContactsAccess> contactsProvider;

    private a1c<ContactsSearch> contactsSearchProvider;

    private a1c<SharingStatus> sharingStatusProvider;

    private a1c<GlobalSearchUseCase> globalSearchUseCaseProvider;

    /**
     * The field is named chatsProvider but holds a SharingChatsLoader. It needs the permission
     * manager, so permissionManagerProvider must be assigned first.
     */
    private a1c<SharingChatsLoader> chatsProvider;

    private a1c<SharingReporter> sharingReporterProvider;

    /**
     * Start of the online status chain: the user online status use case feeds the by-chat use
     * case, which together with the chats repository feeds the by-chat-request use case.
     */
    private a1c<ChatsRepository> chatsRepositoryProvider;

    private a1c<GetUserOnlineStatusUseCase> getUserOnlineStatusUseCaseProvider;

    private a1c<GetOnlineStatusByChatUseCase> getOnlineStatusByChatUseCaseProvider;

    private a1c<GetOnlineStatusByChatRequestUseCase> getOnlineStatusByChatRequestUseCaseProvider;

    /**
     * A LastSeenFormatter, not the ParticipantLastSeenFormatter used by the participants
     * components. It is built over TimeProviderFactory.
     */
    private a1c<LastSeenFormatter> lastSeenFormatterProvider;

    /**
     * Start of the personal status chain: status by guid feeds the current personal status use
     * case, and both feed the display user status use case.
     */
    private a1c<GetStatusByGuidUseCase> getStatusByGuidUseCaseProvider;

    private a1c<GetCurrentPersonalStatusUseCase> getCurrentPersonalStatusUseCaseProvider;

    private a1c<GetDisplayUserStatusUseCase> getDisplayUserStatusUseCaseProvider;

    private a1c<DefaultStatusFilter> defaultStatusFilterProvider;

    /**
     * Collects the status chains, the formatter, the status filter and many profile dependencies.
     * The adapter depends on it, so it must precede the adapter.
     */
    private a1c<SharingSearchUseCase> searchUseCaseProvider;

    private a1c<SharingAdapter> sharingAdapterProvider;

    private a1c<SharingContentBrick> sharingContentBrickProvider;

    /**
     * Used only by the toolbar view controller.
     */
    private a1c<com.yandex.messaging.contacts.sync.ContactsAutoSync> autoSyncProvider;

    private a1c<SharingToolbarViewController> sharingToolbarViewControllerProvider;

    private a1c<SharingBrick> sharingBrickProvider;

    private final MessagingSdk.SharingComponent self = this;

    /**
     * Stores the parents first, since initialize reads them through the static accessors.
     */
    private SharingComponent(MessagingSdk.SdkComponentImpl sdkComponent,
        MessagingSdk.ProfileComponent profileComponent,
        MessagingSdk.ActivityComponent activityComponent, Fragment fragmentArg,
        SharingArguments sharingArgsArg, PermissionManager permissionManagerArg) {
      this.sdkComponent = sdkComponent;
      this.profileComponent = profileComponent;
      this.activityComponent = activityComponent;


      initialize(fragmentArg, sharingArgsArg, permissionManagerArg);
    }

    /**
     * Ordering matters across chains. Example: sharingCacheProvider reads sharingDataProvider,
     * which reads sharingRepositoryProvider, which reads sharingArgsProvider. Swapping any two of
     * those four assignments would pass a null provider into the later factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Fragment fragmentArg, final SharingArguments sharingArgsArg,
        final PermissionManager permissionManagerArg) {
      this.sharingArgsProvider = ul7.a(sharingArgsArg);
      // The repository reads the activity's intent through ActivityComponent.getActivityIntent, in
      // addition to the arguments.
      this.sharingRepositoryProvider = to4.b(SharingRepositoryFactory.create(MessagingSdk.ActivityComponent.activityProvider(activityComponent), sharingArgsProvider, MessagingSdk.ActivityComponent.getActivityIntent(activityComponent)));
      this.sharingDataProvider = to4.b(SharingDataFactory.create(sharingRepositoryProvider));
      this.sharingCacheProvider = to4.b(SharingCacheFactory.create(sharingDataProvider));
      this.backButtonBrickProvider = to4.b(BaseBackButtonBrickFactory.create(MessagingSdk.ActivityComponent.activityProvider(activityComponent), MessagingSdk.ActivityComponent.getContext(activityComponent)));
      // The toolbar UI takes the sharing cache and the back button, so both must be assigned
      // before it.
      this.sharingToolbarUiProvider = to4.b(SharingToolbarUiFactory.create(MessagingSdk.ActivityComponent.activityProvider(activityComponent), sharingCacheProvider, backButtonBrickProvider));
      this.sharingUiProvider = to4.b(SharingUiFactory.create(MessagingSdk.ActivityComponent.activityProvider(activityComponent), sharingToolbarUiProvider));
      this.permissionManagerProvider = ul7.a(permissionManagerArg);
      this.viewShownLoggerProvider = ViewShownLoggerFactory.create(MessagingSdk.SdkComponentImpl.getDispatchers(sdkComponent));
      this.contactsProvider = ContactsAccessFactory.create(MessagingSdk.ActivityComponent.activityProvider(activityComponent));
      this.contactsSearchProvider = ContactsSearchFactory.create(MessagingSdk.ActivityComponent.activityProvider(activityComponent), contactsProvider);
      // Sharing status depends only on the activity, so it could move earlier; the content brick
      // is its only consumer.
      this.sharingStatusProvider = to4.b(SharingStatusFactory.create(MessagingSdk.ActivityComponent.activityProvider(activityComponent)));
      this.globalSearchUseCaseProvider = GlobalSearchUseCaseFactory.create(MessagingSdk.ProfileComponent.getApiCalls(profileComponent), MessagingSdk.SdkComponentImpl.getAppContext(sdkComponent));
      // Also takes the SDK's authorized dependencies and dispatchers, besides the activity and
      // permission manager.
      this.chatsProvider = to4.b(SharingChatsLoaderFactory.create(MessagingSdk.ActivityComponent.activityProvider(activityComponent), permissionManagerProvider, MessagingSdk.SdkComponentImpl.getAuthorizedDeps(sdkComponent), MessagingSdk.SdkComponentImpl.getDispatchers(sdkComponent)));
      // The reporter takes the arguments, dispatchers and the profile's storage provider, and is
      // kept unwrapped.
      this.sharingReporterProvider = SharingReporterFactory.create(sharingArgsProvider, MessagingSdk.SdkComponentImpl.getDispatchers(sdkComponent), MessagingSdk.ProfileComponent.getStorageProvider(profileComponent));
      // The chats repository gets a fresh ChatsRepositoryScopeFactory.create() result as its
      // scope, plus app context and the profile's chats storage.
      this.chatsRepositoryProvider = ChatsRepositoryFactory.create(MessagingSdk.SdkComponentImpl.getAppContext(sdkComponent), MessagingSdk.ProfileComponent.getChatsStorage(profileComponent), ChatsRepositoryScopeFactory.create());
      this.getUserOnlineStatusUseCaseProvider = GetUserOnlineStatusUseCaseFactory.create(MessagingSdk.ProfileComponent.getApiCalls(profileComponent), MessagingSdk.SdkComponentImpl.getAppContext(sdkComponent));
      this.getOnlineStatusByChatUseCaseProvider = GetOnlineStatusByChatUseCaseFactory.create(chatsRepositoryProvider, getUserOnlineStatusUseCaseProvider, MessagingSdk.SdkComponentImpl.getAppContext(sdkComponent));
      // Resolves a chat request through the profile's chat resolver, then delegates to the by-chat
      // use case assigned just above.
      this.getOnlineStatusByChatRequestUseCaseProvider = GetOnlineStatusByChatRequestUseCaseFactory.create(MessagingSdk.ProfileComponent.getChatResolver(profileComponent), getOnlineStatusByChatUseCaseProvider, MessagingSdk.SdkComponentImpl.getAppContext(sdkComponent));
      // Each TimeProviderFactory.create() call here and in the display status use case is
      // separate. The two consumers therefore receive distinct factory results rather than one
      // shared value.
      this.lastSeenFormatterProvider = to4.b(LastSeenFormatterFactory.create(TimeProviderFactory.create()));
      this.getStatusByGuidUseCaseProvider = GetStatusByGuidUseCaseFactory.create(MessagingSdk.SdkComponentImpl.getAppContext(sdkComponent), MessagingSdk.ProfileComponent.getApiCalls(profileComponent));
      this.getCurrentPersonalStatusUseCaseProvider = GetCurrentPersonalStatusUseCaseFactory.create(MessagingSdk.SdkComponentImpl.getAppContext(sdkComponent), MessagingSdk.ProfileComponent.getStatusesRepository(profileComponent), MessagingSdk.ProfileComponent.getPersonalInfo(profileComponent), getStatusByGuidUseCaseProvider);
      // Needs both status-by-guid and current personal status, so it must follow them. It also
      // reuses the user online status use case from the online chain.
      this.getDisplayUserStatusUseCaseProvider = GetDisplayUserStatusUseCaseFactory.create(getStatusByGuidUseCaseProvider, getCurrentPersonalStatusUseCaseProvider, MessagingSdk.ProfileComponent.getStatusesRepository(profileComponent), getUserOnlineStatusUseCaseProvider, MessagingSdk.SdkComponentImpl.getAppContext(sdkComponent), TimeProviderFactory.create());
      // The status filter takes the activity and the LastSeenFormatter, so it follows the
      // formatter.
      this.defaultStatusFilterProvider = to4.b(DefaultStatusFilterFactory.create(MessagingSdk.ActivityComponent.activityProvider(activityComponent), lastSeenFormatterProvider));
      this.searchUseCaseProvider = to4.b(SharingSearchUseCaseFactory.create(MessagingSdk.ProfileComponent.getUserObservable(profileComponent), MessagingSdk.ProfileComponent.getLinksProvider(profileComponent), MessagingSdk.ProfileComponent.getAvatarLoader(profileComponent), MessagingSdk.ProfileComponent.getTelemostProvider(profileComponent), MessagingSdk.ProfileComponent.getSpannableMessageObservable2(profileComponent), getOnlineStatusByChatRequestUseCaseProvider, getUserOnlineStatusUseCaseProvider, lastSeenFormatterProvider, MessagingSdk.ActivityComponent.getLocalStorage(activityComponent), MessagingSdk.ActivityComponent.getContext(activityComponent), MessagingSdk.SdkComponentImpl.getMessengerSettings(sdkComponent), MessagingSdk.ProfileComponent.getExperimentConfig(profileComponent), getDisplayUserStatusUseCaseProvider, defaultStatusFilterProvider, MessagingSdk.ProfileComponent.getSearchFeatureProvider(profileComponent)));
      // The adapter reads the search use case and the SDK contacts storage; it is left unwrapped.
      this.sharingAdapterProvider = SharingAdapterFactory.create(searchUseCaseProvider, MessagingSdk.SdkComponentImpl.getContactsStorage(sdkComponent));
      // The content brick takes the adapter, the chats loader, global search, the reporter,
      // sharing status and several profile and SDK storages. All of these are assigned above it.
      this.sharingContentBrickProvider = to4.b(SharingContentBrickFactory.create(MessagingSdk.ActivityComponent.activityProvider(activityComponent), sharingStatusProvider, MessagingSdk.ActivityComponent.getContext(activityComponent), sharingArgsProvider, MessagingSdk.SdkComponentImpl.getDispatchers(sdkComponent), MessagingSdk.ProfileComponent.getChatListProvider(profileComponent), globalSearchUseCaseProvider, chatsProvider, sharingReporterProvider, MessagingSdk.ProfileComponent.getMessageSender(profileComponent), MessagingSdk.ProfileComponent.getStorageProvider(profileComponent), sharingAdapterProvider, MessagingSdk.SdkComponentImpl.getContactsStorage(sdkComponent), MessagingSdk.ProfileComponent.getForwardHelper(profileComponent), MessagingSdk.SdkComponentImpl.getMessageStorage(sdkComponent)));
      this.autoSyncProvider = to4.b(ContactsAutoSyncFactory.create(MessagingSdk.ProfileComponent.getApiCalls(profileComponent)));
      // The toolbar controller shares sharingToolbarUiProvider with SharingUi, so both act on the
      // same toolbar binding.
      this.sharingToolbarViewControllerProvider = to4.b(SharingToolbarViewControllerFactory.create(sharingToolbarUiProvider, sharingArgsProvider, MessagingSdk.ActivityComponent.activityProvider(activityComponent), autoSyncProvider));
      // Root brick. It needs the content brick and the toolbar view controller, so it must remain
      // the last assignment.
      this.sharingBrickProvider = to4.b(SharingBrickFactory.create(sharingUiProvider, MessagingSdk.ActivityComponent.activityProvider(activityComponent), permissionManagerProvider, sharingArgsProvider, viewShownLoggerProvider, MessagingSdk.ProfileComponent.getSharingConfig(profileComponent), contactsSearchProvider, sharingContentBrickProvider, sharingToolbarViewControllerProvider));
    }

    @Override
    public SharingBrick getBrick() {
      // The constructor's initialize call sets this provider before any caller can reach this
      // method.
      return sharingBrickProvider.get();
    }
  }

  /**
   * Holds the dependency slots for the starred messages list. These are the toolbar chain,
   * StarredListUi, arguments, a use case, per-message UI and message factory, DefaultSpanCreator
   * and MarkdownSpanFactory2, cache and data holders, and StarredListBrick.
   */
  private static final class StarredComponentImpl implements com.yandex.messaging.ui.starred.StarredListComponent {
    private final MessagingSdk.SdkComponentImpl sdkComponent;

    private final MessagingSdk.ProfileComponent profileComponent;

    private final MessagingSdk.ActivityComponent activityComponent;

    private a1c<com.yandex.messaging.ui.toolbar.ToolbarScreen> toolbarScreenProvider;

    private a1c<BaseBackButtonBrick> backButtonBrickProvider;

    /**
     * The field is named toolbarBrickProvider but holds a ToolbarView, the same role
     * toolbarViewProvider plays in the other components.
     */
    private a1c<com.yandex.messaging.ui.toolbar.ToolbarView> toolbarBrickProvider;

    private a1c<StarredListUi> starredListUiProvider;

    private a1c<StarredListArguments> starredListArgumentsProvider;

    private a1c<StarredUseCase> starredUseCaseProvider;

    /**
     * StarredMessageUi and StarredListMessageFactory sit next to each other as the per-message
     * pieces of the list.
     */
    private a1c<StarredMessageUi> starredMessageUiProvider;

    private a1c<StarredListMessageFactory> starredListMessageFactoryProvider;

    /**
     * DefaultSpanCreator and MarkdownSpanFactory2 are separate slots, held alongside the message
     * pieces.
     */
    private a1c<DefaultSpanCreator> defaultSpanCreatorProvider;

    private a1c<MarkdownSpanFactory2> markdownSpanFactory2Provider;

    /**
     * StarredCache, StarredListData and StarredData are three distinct slots with their own types.
     */
    private a1c<StarredCache> starredCacheProvider;

    private a1c<StarredListData> starredListDataProvider;

    private a1c<StarredData> starredDataProvider;

    private a1c<StarredListBrick> starredListBrickProvider;

    private final MessagingSdk.StarredComponentImpl self = this;

    /**
     * Besides the three parents, it takes the fragment and StarredListArguments and hands both
     * screen values to initialize.
     */
    private StarredComponentImpl(MessagingSdk.SdkComponentImpl sdkComponent,
        MessagingSdk.ProfileComponent profileComponent,
        MessagingSdk.ActivityComponent activityComponent, Fragment fragmentArg,
        StarredListArguments starredListArgumentsArg) {
      // The parents are stored before the initialize call, following the same pattern as the other
      // components.
      this.sdkComponent = sdkComponent;
      this.profileComponent = profileComponent;
      this.activityComponent = activityComponent;


      initialize(fragmentArg, starredListArgumentsArg);
    }
  }
}
