/*
 * Builds and holds the object graph for one chat timeline screen. TimelineComponentImpl takes its
 * three enclosing-scope components (sdk, profile and activity) plus the screen's fragment,
 * arguments, auth starter brick and permission manager. It then fills 147 provider fields through
 * three initializer steps run in a fixed order. Other code in the package reads selected providers
 * and the parent components through static accessors that take the component as an argument. Two
 * factory methods build a LinkOpener and a DivViewBinder on demand by combining providers from
 * this scope and the parent scopes.
 */
package com.yandex.messaging.sdk;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import com.yandex.alicekit.core.permissions.PermissionManager;
import com.yandex.messaging.ChatRequest;
import com.yandex.messaging.MessengerEnvironment;
import com.yandex.messaging.attachments.AttachmentsController;
import com.yandex.messaging.attachments.SystemAttachmentsController;
import com.yandex.messaging.attachments.SystemAttachmentsSelectionUi;
import com.yandex.messaging.audio.AsyncPlaylistFactory;
import com.yandex.messaging.audio.PlayerHolder;
import com.yandex.messaging.chat.ChatsRepository;
import com.yandex.messaging.chat.DeleteMessageUseCase;
import com.yandex.messaging.chat.GetOnlineStatusByChatRequestUseCase;
import com.yandex.messaging.chat.GetOnlineStatusByChatUseCase;
import com.yandex.messaging.div.DivController;
import com.yandex.messaging.div.DivViewBinders;
import com.yandex.messaging.domain.GetCanReportChatUseCase;
import com.yandex.messaging.domain.GetChatAdminsUseCase;
import com.yandex.messaging.domain.GetDisplayedConnectionStatusUseCase;
import com.yandex.messaging.domain.chat.GetChatAddresseeGuidUseCase;
import com.yandex.messaging.domain.chat.GetParticipantsCountUseCase;
import com.yandex.messaging.domain.poll.GetPollInfoUseCase;
import com.yandex.messaging.domain.statuses.GetCurrentPersonalStatusUseCase;
import com.yandex.messaging.domain.statuses.GetDisplayUserStatusUseCase;
import com.yandex.messaging.domain.statuses.GetDndWarningUseCase;
import com.yandex.messaging.domain.statuses.GetStatusByGuidUseCase;
import com.yandex.messaging.domain.statuses.LegacyCallStateUseCase;
import com.yandex.messaging.domain.unreadcount.GetCurrentOrgUnreadCountUseCase;
import com.yandex.messaging.input.InputDispatcher;
import com.yandex.messaging.input.InputDispatcherBrick;
import com.yandex.messaging.input.InputEditController;
import com.yandex.messaging.input.bricks.writing.InputWritingBrick;
import com.yandex.messaging.input.voice.reply.VoiceMessageReplyController;
import com.yandex.messaging.input.voice.reply.VoiceMessageReplyTrackLoader;
import com.yandex.messaging.internal.ChatSearchObservable;
import com.yandex.messaging.internal.GetChatMetadataUseCase;
import com.yandex.messaging.internal.GetMentionSuggestUseCase;
import com.yandex.messaging.internal.GetMessageMenuUseCase;
import com.yandex.messaging.internal.GetSpamSuggestUseCase;
import com.yandex.messaging.internal.authorized.chat.ChatScopeHolder;
import com.yandex.messaging.internal.authorized.chat.ChatTimelineController;
import com.yandex.messaging.internal.authorized.chat.GetRateLimitUseCase;
import com.yandex.messaging.internal.chat.domain.GetChatLinkUseCase;
import com.yandex.messaging.internal.chat.info.settings.domain.GetChatRightsUseCase;
import com.yandex.messaging.internal.team.gaps.CalcCurrentUserWorkflowUseCase;
import com.yandex.messaging.internal.translator.ChatTranslationSubscribeUseCase;
import com.yandex.messaging.internal.translator.ChatTranslatorReporter;
import com.yandex.messaging.internal.translator.ClearChatTranslationUseCase;
import com.yandex.messaging.internal.translator.IsTranslatorEnabledUseCase;
import com.yandex.messaging.internal.urlpreview.reporter.UrlPreviewReporter;
import com.yandex.messaging.internal.view.chat.ChatBanController;
import com.yandex.messaging.internal.view.chat.ChatMetadataBrick;
import com.yandex.messaging.internal.view.chat.ChatPinnedMessageBrick;
import com.yandex.messaging.internal.view.chat.ChatTranslatorBrick;
import com.yandex.messaging.internal.view.chat.input.MentionSuggestBrick;
import com.yandex.messaging.internal.view.input.channel.ChannelInput;
import com.yandex.messaging.internal.view.input.edit.EditMessageBrick;
import com.yandex.messaging.internal.view.input.emojipanel.EmojiPanelController;
import com.yandex.messaging.internal.view.messagemenu.MessageMenuController;
import com.yandex.messaging.internal.view.messagemenu.MessageMenuItems;
import com.yandex.messaging.internal.view.messagemenu.MessageMenuReporter;
import com.yandex.messaging.internal.view.timeline.ChatTimelineViewController;
import com.yandex.messaging.internal.view.timeline.MessageViewsRefresher;
import com.yandex.messaging.internal.view.timeline.TimelineActions;
import com.yandex.messaging.internal.view.timeline.TimelineViewHolderFactory;
import com.yandex.messaging.internal.view.timeline.common.TimelineUnreadCountObservable;
import com.yandex.messaging.internal.view.timeline.overlay.TimelineOverlay;
import com.yandex.messaging.internal.view.timeline.suggest.ButtonsAdapter;
import com.yandex.messaging.internal.view.timeline.translations.ChatTranslatorViewController;
import com.yandex.messaging.internal.view.timeline.translations.MessageTextTranslationHelper;
import com.yandex.messaging.telemost.TelemostController;
import com.yandex.messaging.ui.auth.AuthProcessor;
import com.yandex.messaging.ui.auth.AuthStarterBrick;
import com.yandex.messaging.ui.calls.LegacyCallIndicationBrick;
import com.yandex.messaging.ui.settings.ChooseOrganizationBrick;
import com.yandex.messaging.ui.settings.PersonalOrganizationsAdapter;
import com.yandex.messaging.ui.statuses.ChatDndWarningBrick;
import com.yandex.messaging.ui.timeline.ChatReporter;
import com.yandex.messaging.ui.timeline.TimelineArguments;
import com.yandex.messaging.sdk.TimelineComponent;
import com.yandex.messaging.ui.timeline.TimelineErrorUi;
import com.yandex.messaging.ui.timeline.TimelineFragmentUi;
import com.yandex.messaging.ui.timeline.TimelineFragmentViewController;
import com.yandex.messaging.ui.timeline.TimelineNavigator;
import com.yandex.messaging.ui.timeline.TimelineToolbarContentBrick;
import com.yandex.messaging.ui.timeline.TimelineUserActions;
import com.yandex.messaging.ui.timeline.TimelineViewModel;
import com.yandex.messaging.ui.toolbar.MessengerToolbarUi;
import com.yandex.messaging.ui.toolbar.ToolbarBackWithCounterBrick;
import com.yandex.messaging.ui.yadisk.AskDiskSpaceDialog;
import com.yandex.messaging.user.GetUserOnlineStatusUseCase;
import unnamed.ActivityLauncher;
import unnamed.ApiConfig;
import unnamed.AppActiveState;
import unnamed.AppConfiguration;
import unnamed.AppForegroundBrick;
import unnamed.AudioFocusManager;
import unnamed.AuthStateObserver;
import unnamed.CallBannerController;
import unnamed.CallIndicatorController;
import unnamed.CallStatusObservable;
import unnamed.ChangeNotifier;
import unnamed.ChatActionsHelper;
import unnamed.ChatBlockedObservable;
import unnamed.ChatComponentHolder;
import unnamed.ChatFlagsReader;
import unnamed.ChatInfoObservable;
import unnamed.ChatListHolder;
import unnamed.ChatListProvider;
import unnamed.ChatMembersObservable;
import unnamed.ChatOnlineController;
import unnamed.ChatParticipantsObservable;
import unnamed.ChatStatusListener;
import unnamed.ChatSubscriptionBrick;
import unnamed.ChatSuggestBrick;
import unnamed.ComponentDependencies;
import unnamed.ConnectionObserver;
import unnamed.ConnectionStatusObservable;
import unnamed.CoroutineDispatchers;
import unnamed.CurrentAndroidContext;
import unnamed.DivViewBinder;
import unnamed.DraftStorage;
import unnamed.EmojiPanelHelper;
import unnamed.EnvironmentHolder;
import unnamed.EventNotifier;
import unnamed.IgnoreHandler;
import unnamed.ImageLoadingParams;
import unnamed.InstanceProvider;
import unnamed.LazyProviders;
import unnamed.LinkOpener;
import unnamed.LinkPreviewLoader;
import unnamed.LocaleProvider;
import unnamed.MentionDetector;
import unnamed.MessageLoader;
import unnamed.MessageSelectionObservable;
import unnamed.MessengerAnalytics;
import unnamed.MetadataCache;
import unnamed.NavigationHandler;
import unnamed.OnlineStatusObservable;
import unnamed.PinnedMessagesObservable;
import unnamed.ProfileHolder;
import unnamed.ReactionsController;
import unnamed.SelectionController;
import unnamed.ServerTimeProvider;
import unnamed.SettingsHolder;
import unnamed.StickerLoader;
import unnamed.SuggestRepository;
import unnamed.ThemeProvider;
import unnamed.TokenStorage;
import unnamed.TypingController;
import unnamed.TypingIndicator;
import unnamed.UnreadBadgeController;
import unnamed.UserPreferences;
import unnamed.VoiceRecorderController;

/**
 * Final, so it cannot be subclassed; it encloses the timeline component. The sibling types
 * SdkComponentImpl, ProfileComponentImpl and ActivityComponentImpl are used without imports, so
 * they resolve within this class or this package.
 */
public final class MessagingSdk {

    /**
     * Private static nested class, so it holds no hidden reference to a MessagingSdk instance.
     * Because its constructor is private, only code inside MessagingSdk can create one. Each
     * instance is built for one fragment with its own TimelineArguments and AuthStarterBrick,
     * while the parent components passed in may be shared.
     */
    private static final class TimelineComponentImpl implements TimelineComponent {
        /**
         * Provider fields start out null and are filled by the initializer steps the constructor
         * runs. Each holds a supplier rather than an instance, so whether get() returns a fresh or
         * a shared object depends on how the provider was built, not on this class.
         */
        private InstanceProvider<TimelineActions> timelineActionsProvider;
        private InstanceProvider<AppForegroundBrick> appForegroundBrickProvider;
        private InstanceProvider<GetChatRightsUseCase> getChatRightsUseCaseProvider;
        private InstanceProvider<TimelineOverlay.Factory> overlayFactoryProvider;
        private InstanceProvider<ConnectionStatusObservable> connectionStatusObservableProvider;
        private InstanceProvider<AskDiskSpaceDialog> askDiskSpaceDialogProvider;
        private InstanceProvider<GetPollInfoUseCase> getPollInfoUseCaseProvider;
        /**
         * createDivViewBinder reads this field directly, so it must be assigned before that method
         * is first called.
         */
        private InstanceProvider<DivController> divControllerProvider;
        private InstanceProvider<AsyncPlaylistFactory> asyncPlaylistFactoryProvider;
        private InstanceProvider<SystemAttachmentsSelectionUi> systemAttachmentsSelectionUiProvider;
        private InstanceProvider<SuggestRepository> suggestRepositoryProvider;
        private InstanceProvider<EmojiPanelController> emojiPanelControllerProvider;
        private InstanceProvider<ChatTimelineController> chatTimelineControllerProvider;
        private InstanceProvider<NavigationHandler> navigationHandlerProvider;
        private InstanceProvider<SystemAttachmentsController> systemAttachmentsControllerProvider;
        private InstanceProvider<MessageTextTranslationHelper.Factory> translationHelperFactoryProvider;
        private InstanceProvider<EmojiPanelHelper> emojiPanelHelperProvider;
        private InstanceProvider<MessageLoader> messageLoaderProvider;
        private InstanceProvider<TimelineUnreadCountObservable> timelineUnreadCountObservableProvider;
        private InstanceProvider<AttachmentsController> attachmentsControllerProvider;
        private InstanceProvider<CalcCurrentUserWorkflowUseCase> calcCurrentUserWorkflowUseCaseProvider;
        private InstanceProvider<ChatListProvider> chatListProviderProvider;
        private InstanceProvider<ChatTranslationSubscribeUseCase> chatTranslationSubscribeUseCaseProvider;
        private InstanceProvider<AuthStarterBrick> authStarterBrickProvider;
        private InstanceProvider<GetMentionSuggestUseCase> getMentionSuggestUseCaseProvider;
        private InstanceProvider<IgnoreHandler> ignoreHandlerProvider;
        private InstanceProvider<ChatTranslatorViewController> chatTranslatorViewControllerProvider;
        private InstanceProvider<AppConfiguration> appConfigurationProvider;
        private InstanceProvider<MentionDetector> mentionDetectorProvider;
        private InstanceProvider<ChatOnlineController> chatOnlineControllerProvider;
        private InstanceProvider<ChatTimelineViewController> chatTimelineViewControllerProvider;
        private InstanceProvider<ImageLoadingParams> imageLoadingParamsProvider;
        private InstanceProvider<GetStatusByGuidUseCase> getStatusByGuidUseCaseProvider;
        private InstanceProvider<ConnectionObserver> connectionObserverProvider;
        private InstanceProvider<TimelineErrorUi> timelineErrorUiProvider;
        private InstanceProvider<PinnedMessagesObservable> pinnedMessagesObservableProvider;
        private InstanceProvider<GetCurrentPersonalStatusUseCase> getCurrentPersonalStatusUseCaseProvider;
        private InstanceProvider<GetChatAdminsUseCase> getChatAdminsUseCaseProvider;
        private InstanceProvider<ActivityLauncher> activityLauncherProvider;
        private InstanceProvider<AuthProcessor.Wrapper> authProcessorWrapperProvider;
        private InstanceProvider<GetUserOnlineStatusUseCase> getUserOnlineStatusUseCaseProvider;
        private InstanceProvider<CurrentAndroidContext> currentAndroidContextProvider;
        /**
         * Declared with a raw InstanceProvider type, unlike its neighbours, so get() returns
         * Object. Any reader must cast the result itself, and that cast is only checked at run
         * time.
         */
        private InstanceProvider chatBindingProvider;
        private InstanceProvider<InputWritingBrick> inputWritingBrickProvider;
        private InstanceProvider<GetDisplayUserStatusUseCase> getDisplayUserStatusUseCaseProvider;
        private InstanceProvider<TypingController.Factory> typingControllerFactoryProvider;
        private InstanceProvider<GetSpamSuggestUseCase> getSpamSuggestUseCaseProvider;
        private InstanceProvider<EnvironmentHolder> environmentHolderProvider;
        private InstanceProvider<MentionSuggestBrick> mentionSuggestBrickProvider;
        private InstanceProvider<TypingIndicator> typingIndicatorProvider;
        private InstanceProvider<AudioFocusManager> audioFocusManagerProvider;
        private InstanceProvider<GetChatLinkUseCase> getChatLinkUseCaseProvider;
        private InstanceProvider<LinkOpener> linkOpenerProvider;
        private InstanceProvider<SettingsHolder> settingsHolderProvider;
        private InstanceProvider<TimelineViewHolderFactory> timelineViewHolderFactoryProvider;
        private InstanceProvider<GetChatMetadataUseCase> getChatMetadataUseCaseProvider;
        private InstanceProvider<ChannelInput> channelInputProvider;
        private InstanceProvider<TimelineArguments> timelineArgumentsProvider;
        private InstanceProvider<ChatActionsHelper> chatActionsHelperProvider;
        private InstanceProvider<AuthStateObserver> authStateObserverProvider;
        private InstanceProvider<ChatMetadataBrick> chatMetadataBrickProvider;
        private InstanceProvider<InputDispatcherBrick> inputDispatcherBrickProvider;
        /**
         * Exposed through getChatRequestProvider, so code elsewhere in the package reads this same
         * provider object rather than one of its own.
         */
        private InstanceProvider<ChatRequest> chatRequestProvider;
        private InstanceProvider<MetadataCache> metadataCacheProvider;
        private InstanceProvider<ChatSubscriptionBrick> chatSubscriptionBrickProvider;
        private InstanceProvider<DeleteMessageUseCase> deleteMessageUseCaseProvider;
        private InstanceProvider<CallBannerController> callBannerControllerProvider;
        private InstanceProvider<EventNotifier> eventNotifierProvider;
        private InstanceProvider<EditMessageBrick> editMessageBrickProvider;
        private InstanceProvider<ButtonsAdapter> buttonsAdapterProvider;
        private InstanceProvider<ChatSuggestBrick> chatSuggestBrickProvider;
        private InstanceProvider<GetDndWarningUseCase> getDndWarningUseCaseProvider;
        private InstanceProvider<TimelineFragmentUi> timelineFragmentUiProvider;
        private InstanceProvider<InputEditController> inputEditControllerProvider;
        private InstanceProvider<MessageViewsRefresher> messageViewsRefresherProvider;
        private InstanceProvider<CallIndicatorController> callIndicatorControllerProvider;
        private InstanceProvider<ChatDndWarningBrick> chatDndWarningBrickProvider;
        private InstanceProvider<VoiceRecorderController> voiceRecorderControllerProvider;
        private InstanceProvider<InputDispatcher> inputDispatcherProvider;
        private InstanceProvider<ChatFlagsReader> chatFlagsReaderProvider;
        private InstanceProvider<LocaleProvider> localeProviderProvider;
        private InstanceProvider<PersonalOrganizationsAdapter.Factory> personalOrganizationsAdapterFactoryProvider;
        private InstanceProvider<GetRateLimitUseCase> getRateLimitUseCaseProvider;
        private InstanceProvider<ReactionsController> reactionsControllerProvider;
        private InstanceProvider<ChatListHolder> chatListHolderProvider;
        private InstanceProvider<GetChatAddresseeGuidUseCase> getChatAddresseeGuidUseCaseProvider;
        private InstanceProvider<PersonalOrganizationsAdapter> personalOrganizationsAdapterProvider;
        private InstanceProvider<TimelineUserActions> timelineUserActionsProvider;
        private InstanceProvider<ChatBlockedObservable> chatBlockedObservableProvider;
        /**
         * One of the providers handed out by a static accessor; code that receives it shares this
         * component's provider object.
         */
        private InstanceProvider<PlayerHolder> playerHolderProvider;
        private InstanceProvider<LegacyCallStateUseCase> legacyCallStateUseCaseProvider;
        private InstanceProvider<ChooseOrganizationBrick> chooseOrganizationBrickProvider;
        private InstanceProvider<DraftStorage> draftStorageProvider;
        private InstanceProvider<ChatBanController> chatBanControllerProvider;
        private InstanceProvider<VoiceMessageReplyTrackLoader> voiceMessageReplyTrackLoaderProvider;
        private InstanceProvider<CallStatusObservable> callStatusObservableProvider;
        private InstanceProvider<TelemostController.Factory> telemostControllerFactoryProvider;
        private InstanceProvider<GetMessageMenuUseCase> getMessageMenuUseCaseProvider;
        private InstanceProvider<ChatParticipantsObservable> chatParticipantsObservableProvider;
        private InstanceProvider<VoiceMessageReplyController> voiceMessageReplyControllerProvider;
        private InstanceProvider<LegacyCallIndicationBrick> legacyCallIndicationBrickProvider;
        private InstanceProvider<TimelineFragmentViewController> timelineFragmentViewControllerProvider;
        private InstanceProvider<SelectionController> selectionControllerProvider;
        private InstanceProvider<ChatPinnedMessageBrick> chatPinnedMessageBrickProvider;
        private InstanceProvider<LinkPreviewLoader> linkPreviewLoaderProvider;
        private InstanceProvider<TimelineToolbarContentBrick> timelineToolbarContentBrickProvider;
        private InstanceProvider<TimelineNavigator> timelineNavigatorProvider;
        private InstanceProvider<MessageMenuItems.Factory> messageMenuItemsFactoryProvider;
        private InstanceProvider<IsTranslatorEnabledUseCase> isTranslatorEnabledUseCaseProvider;
        private InstanceProvider<UrlPreviewReporter> urlPreviewReporterProvider;
        private InstanceProvider<ChatsRepository> chatsRepositoryProvider;
        private InstanceProvider<TimelineViewModel> timelineViewModelProvider;
        private InstanceProvider<MessageMenuReporter> messageMenuReporterProvider;
        private InstanceProvider<ChatTranslatorReporter> chatTranslatorReporterProvider;
        private InstanceProvider<ThemeProvider> themeProviderProvider;
        private InstanceProvider<GetOnlineStatusByChatUseCase> getOnlineStatusByChatUseCaseProvider;
        private InstanceProvider<UserPreferences> userPreferencesProvider;
        private InstanceProvider<ChatInfoObservable> chatInfoObservableProvider;
        private InstanceProvider<ChatTranslatorBrick> chatTranslatorBrickProvider;
        private InstanceProvider<ChatStatusListener> chatStatusListenerProvider;
        private InstanceProvider<GetOnlineStatusByChatRequestUseCase> getOnlineStatusByChatRequestUseCaseProvider;
        private InstanceProvider<MessengerToolbarUi.Factory> messengerToolbarUiFactoryProvider;
        private InstanceProvider<MessageMenuController> messageMenuControllerProvider;
        private InstanceProvider<ChatSearchObservable> chatSearchObservableProvider;
        private InstanceProvider<UnreadBadgeController> unreadBadgeControllerProvider;
        private InstanceProvider<GetDisplayedConnectionStatusUseCase> getDisplayedConnectionStatusUseCaseProvider;
        private InstanceProvider<GetCurrentOrgUnreadCountUseCase> getCurrentOrgUnreadCountUseCaseProvider;
        private InstanceProvider<StickerLoader> stickerLoaderProvider;
        private InstanceProvider<ChatReporter> chatReporterProvider;
        private InstanceProvider<OnlineStatusObservable> onlineStatusObservableProvider;
        private InstanceProvider<ServerTimeProvider> serverTimeProviderProvider;
        private InstanceProvider<ToolbarBackWithCounterBrick> toolbarBackWithCounterBrickProvider;
        private InstanceProvider<Fragment> fragmentProvider;
        private InstanceProvider<ChatMembersObservable> chatMembersObservableProvider;
        private InstanceProvider<ChatComponentHolder> chatComponentHolderProvider;
        private InstanceProvider<ApiConfig> apiConfigProvider;
        private InstanceProvider<ChatScopeHolder> chatScopeHolderProvider;
        private InstanceProvider<Lifecycle> lifecycleProvider;
        private InstanceProvider<CoroutineDispatchers> coroutineDispatchersProvider;
        private InstanceProvider<MessageSelectionObservable> messageSelectionObservableProvider;
        private InstanceProvider<ChangeNotifier> changeNotifierProvider;
        private InstanceProvider<ProfileHolder> profileHolderProvider;
        private InstanceProvider<ClearChatTranslationUseCase> clearChatTranslationUseCaseProvider;
        private InstanceProvider<TokenStorage> tokenStorageProvider;
        private InstanceProvider<AppActiveState> appActiveStateProvider;
        private InstanceProvider<GetParticipantsCountUseCase> getParticipantsCountUseCaseProvider;
        private InstanceProvider<GetCanReportChatUseCase> getCanReportChatUseCaseProvider;
        /**
         * Field initializers run before the constructor body, so self already equals this when the
         * initializer steps execute. getSelf returns this same reference.
         */
        private final TimelineComponentImpl self = this;
        /**
         * The three parent components are final and assigned first in the constructor.
         * createLinkOpener reads analytics and the lazy dependency provider from sdkComponent and
         * the messenger environment from profileComponent. The accessors hand all three out
         * unchanged.
         */
        private final SdkComponentImpl sdkComponent;
        private final ProfileComponentImpl profileComponent;
        private final ActivityComponentImpl activityComponent;
        /**
         * permissionManager, timelineArguments and authStarterBrick are kept as final fields and
         * are also passed to each initializer step, so they stay reachable after construction;
         * none of the accessors below return them.
         */
        private final PermissionManager permissionManager;
        private final TimelineArguments timelineArguments;
        private final AuthStarterBrick authStarterBrick;

        /**
         * Takes every scope-specific input at once: the parent components, ComponentDependencies,
         * the fragment, and this screen's arguments, auth starter brick and permission manager.
         * dependencies and fragment are not stored in fields; in the constructor they go only to
         * the initializer steps.
         */
        private TimelineComponentImpl(SdkComponentImpl sdkComponent, ProfileComponentImpl profileComponent,
                ActivityComponentImpl activityComponent, ComponentDependencies dependencies, Fragment fragment,
                TimelineArguments timelineArguments, AuthStarterBrick authStarterBrick,
                PermissionManager permissionManager) {
            // All field assignments come before any initializer call, so any code in those steps
            // that reads sdkComponent, profileComponent or activityComponent sees the parent
            // components rather than null. Moving these assignments after the calls would break
            // that.
            this.sdkComponent = sdkComponent;
            this.profileComponent = profileComponent;
            this.activityComponent = activityComponent;
            this.permissionManager = permissionManager;
            this.timelineArguments = timelineArguments;
            this.authStarterBrick = authStarterBrick;
            // Provider wiring is split across three initializer methods.
            initializeFirstPart(dependencies, fragment, timelineArguments, authStarterBrick, permissionManager);
            // The steps run in this order and each receives the same five arguments. A provider
            // field is still null until the step that assigns it has run, so a step must not call
            // get() on, or copy, a field that only a later step assigns.
            initializeSecondPart(dependencies, fragment, timelineArguments, authStarterBrick, permissionManager);
            // The constructor ends with this call and assigns nothing afterwards, so everything a
            // provider needs must be in place once the three steps have finished.
            initializeThirdPart(dependencies, fragment, timelineArguments, authStarterBrick, permissionManager);
        }

        // Static accessors used by sibling components.
        static InstanceProvider getAskDiskSpaceDialogProvider(TimelineComponentImpl component) {
            // The accessors return a raw InstanceProvider, which drops the element type, so the
            // caller must cast what get() returns, as createLinkOpener does with similar
            // accessors. Being package-private static methods that take the component as an
            // argument, they let other code in this package reach these private fields.
            return component.askDiskSpaceDialogProvider;
        }

        static InstanceProvider getAsyncPlaylistFactoryProvider(TimelineComponentImpl component) {
            // Returns the field itself, not a copy or a wrapper, so every caller shares the
            // provider this component holds.
            return component.asyncPlaylistFactoryProvider;
        }

        static InstanceProvider getAppForegroundBrickProvider(TimelineComponentImpl component) {
            // Each accessor reads its field at call time, so it returns whatever the initializer
            // steps assigned. None of them creates or wraps a provider.
            return component.appForegroundBrickProvider;
        }

        static InstanceProvider getOverlayFactoryProvider(TimelineComponentImpl component) {
            // The field declares the element type as TimelineOverlay.Factory; callers get a
            // provider of a factory and must restore that type by casting.
            return component.overlayFactoryProvider;
        }

        static InstanceProvider getTranslationHelperFactoryProvider(TimelineComponentImpl component) {
            // Like the overlay accessor, this hands out a provider of a factory,
            // MessageTextTranslationHelper.Factory, rather than a helper itself.
            return component.translationHelperFactoryProvider;
        }

        static InstanceProvider getChatRightsUseCaseProvider(TimelineComponentImpl component) {
            // The method name drops the field's leading word, but it returns
            // getChatRightsUseCaseProvider itself: a provider of a GetChatRightsUseCase, not the
            // result of a rights lookup.
            return component.getChatRightsUseCaseProvider;
        }

        static InstanceProvider getPollInfoUseCaseProvider(TimelineComponentImpl component) {
            // As with chat rights, this returns the provider for GetPollInfoUseCase, and get() on
            // it yields the use case object.
            return component.getPollInfoUseCaseProvider;
        }

        static ActivityComponentImpl getActivityComponent(TimelineComponentImpl component) {
            // Returns the activity-scoped parent passed to the constructor, so callers can reach
            // that wider scope through this component.
            return component.activityComponent;
        }

        static ProfileComponentImpl getProfileComponent(TimelineComponentImpl component) {
            // Returns the profile-scoped parent; createLinkOpener uses the same component to
            // obtain the messenger environment.
            return component.profileComponent;
        }

        static InstanceProvider getPlayerHolderProvider(TimelineComponentImpl component) {
            // Returns playerHolderProvider, so code outside this class shares the timeline's
            // PlayerHolder provider.
            return component.playerHolderProvider;
        }

        static InstanceProvider getChatRequestProvider(TimelineComponentImpl component) {
            // Returns the chat request provider; the field declares ChatRequest as its type, but
            // that type is erased in this return value.
            return component.chatRequestProvider;
        }

        static SdkComponentImpl getSdkComponent(TimelineComponentImpl component) {
            // Returns the sdk-scoped parent, which supplies the analytics and lazy dependency
            // providers used in createLinkOpener.
            return component.sdkComponent;
        }

        static InstanceProvider getConnectionStatusObservableProvider(TimelineComponentImpl component) {
            // Hands out the ConnectionStatusObservable provider unchanged.
            return component.connectionStatusObservableProvider;
        }

        static InstanceProvider getTimelineActionsProvider(TimelineComponentImpl component) {
            // Hands out the TimelineActions provider, the first field declared; like the others,
            // it holds whatever the initializer steps assigned.
            return component.timelineActionsProvider;
        }

        static TimelineComponentImpl getSelf(TimelineComponentImpl component) {
            // component.self always equals component because the final field is initialized to
            // this, so this accessor returns its own argument, typed as TimelineComponentImpl.
            return component.self;
        }

        static LinkOpener getLinkOpener(TimelineComponentImpl component) {
            // Unlike the provider accessors, this builds a new LinkOpener on every call through
            // createLinkOpener, so two calls return two distinct objects.
            return component.createLinkOpener();
        }

        static DivViewBinder getDivViewBinder(TimelineComponentImpl component) {
            // This also builds a new binder on every call, through createDivViewBinder; nothing is
            // cached on the component.
            return component.createDivViewBinder();
        }

        /**
         * Combines three scopes. Analytics from the sdk component and the messenger environment
         * from the profile component are resolved now with get() and then cast, since those
         * accessors hand them back untyped. The lazy dependency provider is passed whole to
         * LazyProviders.lazyOf, with no get() call here. If either resolved accessor returned
         * null, the get() call would throw NullPointerException.
         */
        private LinkOpener createLinkOpener() {
            return new LinkOpener((MessengerAnalytics) SdkComponentImpl.getAnalyticsProvider(sdkComponent).get(),
                    (MessengerEnvironment) ProfileComponentImpl.getMessengerEnvironmentProvider(profileComponent).get(),
                    LazyProviders.lazyOf(SdkComponentImpl.getLazyDependencyProvider(sdkComponent)));
        }

        /**
         * Calls divControllerProvider.get() at the moment of the call and passes the result to
         * DivViewBinders.create. If the field has not been assigned yet, this throws
         * NullPointerException. Whether repeated calls receive the same DivController depends on
         * that provider.
         */
        private DivViewBinder createDivViewBinder() {
            return DivViewBinders.create(divControllerProvider.get());
        }
    }
}
