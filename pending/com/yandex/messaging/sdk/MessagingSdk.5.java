/*
 * Wires the dependencies for several messaging screens: contact info, the chat chooser, chat
 * creation, the chat-creation info step with attachments, and the chat timeline. Each nested
 * component gets shared SdkComponentImpl, ProfileComponent and ActivityComponent instances and
 * builds its provider fields in an initialize step. It then exposes a brick accessor that reads
 * those providers, or builds a brick from them. Providers are assigned in dependency order because
 * each factory call receives the current value of the fields it names. Every screen builds the
 * same toolbar chain: content and back-button providers feed a toolbar brick provider, which feeds
 * the screen's own toolbar UI or controller.
 */
package com.yandex.messaging.sdk;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import com.yandex.alicekit.core.permissions.PermissionManager;
import com.yandex.messaging.attachments.AttachmentsController;
import com.yandex.messaging.attachments.SystemAttachmentsController;
import com.yandex.messaging.attachments.SystemAttachmentsSelectionUi;
import com.yandex.messaging.audio.AsyncPlaylistFactory;
import com.yandex.messaging.div.DivController;
import com.yandex.messaging.domain.botrequest.ChatOpenBotRequestUseCase;
import com.yandex.messaging.domain.botrequest.ConnectedChatOpenBotRequestUseCase;
import com.yandex.messaging.domain.poll.GetPollInfoUseCase;
import com.yandex.messaging.domain.statuses.GetCurrentPersonalStatusUseCase;
import com.yandex.messaging.domain.statuses.GetDisplayUserStatusUseCase;
import com.yandex.messaging.domain.statuses.GetStatusByGuidUseCase;
import com.yandex.messaging.formatting.DefaultSpanCreator;
import com.yandex.messaging.input.ChatEmojiController;
import com.yandex.messaging.input.TimelineSendMessageFacade;
import com.yandex.messaging.input.bricks.ChatInputUnblockBrick;
import com.yandex.messaging.input.bricks.writing.ChatInputAttachController;
import com.yandex.messaging.input.bricks.writing.InputDraftController;
import com.yandex.messaging.input.bricks.writing.InputWritingBrickModel;
import com.yandex.messaging.input.preview.PanelUrlPreviewController;
import com.yandex.messaging.input.preview.PanelUrlPreviewModel;
import com.yandex.messaging.input.quote.QuoteViewModel;
import com.yandex.messaging.input.util.Keyboarder;
import com.yandex.messaging.input.voice.VoiceMessageInputControllerProvider;
import com.yandex.messaging.internal.GetMessageTypeUseCase;
import com.yandex.messaging.internal.GetMessageUseCase;
import com.yandex.messaging.internal.GetThreadMessagePreviewUseCase;
import com.yandex.messaging.internal.backendconfig.GetChatBackendConfigUseCase;
import com.yandex.messaging.internal.chat.info.settings.domain.GetCanMarkAsImportantUseCase;
import com.yandex.messaging.internal.chat.info.settings.domain.GetChatRightsUseCase;
import com.yandex.messaging.internal.storage.stickers.GetStickersUseCase;
import com.yandex.messaging.internal.team.gaps.CalcCurrentUserWorkflowUseCase;
import com.yandex.messaging.internal.translator.ChangeChatTranslationUseCase;
import com.yandex.messaging.internal.translator.TranslationLanguageUiController;
import com.yandex.messaging.internal.view.chat.ChatInputHeightState;
import com.yandex.messaging.internal.view.chat.input.InputTextController;
import com.yandex.messaging.internal.view.chat.input.MentionSuggestBrick;
import com.yandex.messaging.internal.view.input.GetQuoteUseCase;
import com.yandex.messaging.internal.view.input.StarBrick;
import com.yandex.messaging.internal.view.input.StarInputController;
import com.yandex.messaging.internal.view.input.mesix.Mesix;
import com.yandex.messaging.internal.view.stickers.panel.StickerPanelViewController;
import com.yandex.messaging.internal.view.timeline.ChatTimelineAdapter;
import com.yandex.messaging.internal.view.timeline.TimelineActions;
import com.yandex.messaging.internal.view.timeline.overlay.ReactionsViewHelperFactory;
import com.yandex.messaging.internal.view.timeline.overlay.StarDecorationsHelper;
import com.yandex.messaging.internal.view.timeline.overlay.ThreadCounterHelper;
import com.yandex.messaging.internal.view.timeline.translations.MessageTranslationUpdater;
import com.yandex.messaging.internal.view.timeline.translations.TranslationsViewStateHolder;
import com.yandex.messaging.navigation.MessengerFragmentScope;
import com.yandex.messaging.telemost.ui.StartPersonalMeetingMenuDialog;
import com.yandex.messaging.ui.chatcreate.chatcreateinfo.ChatCreateInfoBrick;
import com.yandex.messaging.ui.chatinfo.ContactInfoFragmentBrick;
import com.yandex.messaging.ui.chatinfo.ContactInfoFragmentUi;
import com.yandex.messaging.ui.chatinfo.ContactInfoViewModel;
import com.yandex.messaging.ui.settings.EmployeeInfoBrick;
import com.yandex.messaging.ui.threadlist.PashalkaController;
import com.yandex.messaging.ui.timeline.MiniAppEmbedded;
import com.yandex.messaging.ui.timeline.TimelineBubbles;
import com.yandex.messaging.ui.timeline.TimelineFloatingButtonController;
import com.yandex.messaging.ui.timeline.TimelineFragmentBrick;
import com.yandex.messaging.ui.timeline.TimelineToolbarStatusUpdater;
import com.yandex.messaging.ui.timeline.TimelineToolbarUi;
import com.yandex.messaging.ui.toolbar.BaseBackButtonBrick;
import com.yandex.messaging.ui.yadisk.AskDiskSpaceDialog;
import com.yandex.messaging.user.GetUserOnlineStatusUseCase;
import unnamed.a1c;
import unnamed.AudioPlaybackState;
import unnamed.MessageMenuController;
import unnamed.ChatCreateChooserBrick;
import unnamed.ImageManager;
import unnamed.ContactInfoViewModelFactory;
import unnamed.ChatChooserParams;
import unnamed.EmployeeInfoBrickFactory;
import unnamed.AudioPlayerController;
import unnamed.ChatChooserDependencies;
import unnamed.ChatScrollController;
import unnamed.CardDetailsUi;
import unnamed.ChatMetadataCache;
import unnamed.ChatChooserToolbarUi;
import unnamed.MessageHighlighter;
import unnamed.CallAvailabilityChecker;
import unnamed.CardDetailsUiFactory;
import unnamed.ChatChooserToolbarUiFactory;
import unnamed.CallAvailabilityCheckerFactory;
import unnamed.ReplyController;
import unnamed.ChatCreateDependencies;
import unnamed.GoToNextArguments;
import unnamed.ChatTimelineObserver;
import unnamed.CalcCurrentUserWorkflowUseCaseFactory;
import unnamed.InstantExperimentsProvider;
import unnamed.ChatInfoStarter;
import unnamed.ReactionsController;
import unnamed.TextProcessor;
import unnamed.AttachmentsPanelController;
import unnamed.ChatInputBlocker;
import unnamed.MessageSender;
import unnamed.ChatNotificationsController;
import unnamed.CallStarter;
import unnamed.GetStatusByGuidUseCaseFactory;
import unnamed.TimelineReadTracker;
import unnamed.ChatArguments;
import unnamed.OngoingMeetingProvider;
import unnamed.MessageEditController;
import unnamed.DateDividerFormatter;
import unnamed.DraftsRepository;
import unnamed.ScrollToMessageController;
import unnamed.ChatCreateInfoConfiguration;
import unnamed.GetChatMemberStatusUseCase;
import unnamed.ChatCreateParams;
import unnamed.BaseBackButtonBrickFactory;
import unnamed.ToolbarContentFactory;
import unnamed.ChatCreateInfoDependencies;
import unnamed.SeenMarkerController;
import unnamed.ToolbarBrickFactory;
import unnamed.GoToNextMenuController;
import unnamed.ChatInputPresenter;
import unnamed.InputWritingState;
import unnamed.StickerLoader;
import unnamed.GoToNextMenuControllerFactory;
import unnamed.GetDisplayUserStatusUseCaseFactory;
import unnamed.AccessibilityHelper;
import unnamed.DivImageLoader;
import unnamed.ChatCreateToolbarUi;
import unnamed.ScrollToUnreadController;
import unnamed.BotRequestHandler;
import unnamed.ChatCreateToolbarUiFactory;
import unnamed.InputModeController;
import unnamed.ClockFactory;
import unnamed.AnimationSettings;
import unnamed.to4;
import unnamed.GetUserOnlineStatusUseCaseFactory;
import unnamed.Router;
import unnamed.SelectedMessagesController;
import unnamed.ExperimentConfig;
import unnamed.ul7;
import unnamed.LastSeenFormatter;
import unnamed.ViewShownLogger;
import unnamed.ContactInfoFragmentBrickFactory;
import unnamed.CropImageScenario;
import unnamed.ChatCreateBrick;
import unnamed.ChatInputBlockReasons;
import unnamed.GetCurrentPersonalStatusUseCaseFactory;
import unnamed.AttachmentsSelectionFactory;
import unnamed.LastSeenFormatterFactory;
import unnamed.ViewShownLoggerFactory;
import unnamed.ContactInfoFragmentUiFactory;
import unnamed.LinkInfoResolver;
import unnamed.ChatChooserConfiguration;
import unnamed.SystemAttachmentsSelectionUiFactory;
import unnamed.MiniAppController;
import unnamed.MarkdownSpanFactory2;
import unnamed.CallsMenuController;
import unnamed.PashalkaControllerFactory;
import unnamed.EmojiSuggestController;
import unnamed.MiniAppPresenter;
import unnamed.CallButtonController;
import unnamed.zi5;
import unnamed.ImageViewerStarter;

/**
 * Serves as the container for private static component classes, each building one screen's graph
 * against the SDK-wide, profile and activity components handed to it.
 */
public final class MessagingSdk {

    /**
     * Builds the contact info screen: initialize turns the chat arguments and the parents'
     * providers into a chain that ends in contactInfoFragmentBrickProvider, which contactInfoBrick
     * reads.
     */
    private static final class ContactInfoSubcomponent implements com.yandex.messaging.ui.chatinfo.ContactInfoComponent {
        /**
         * The toolbar content and back button providers are both passed to the toolbar brick
         * factory, and the toolbar brick provider is then passed to the contact info fragment UI
         * factory.
         */
        private a1c<com.yandex.messaging.ui.toolbar.ToolbarContent> toolbarContentProvider;
        private a1c<BaseBackButtonBrick> backButtonBrickProvider;
        private a1c<com.yandex.messaging.ui.toolbar.ToolbarBrick> toolbarBrickProvider;
        /**
         * Built on top of toolbarBrickProvider, so it can only be created after the whole toolbar
         * chain exists; the fragment brick factory is its consumer.
         */
        private a1c<ContactInfoFragmentUi> contactInfoFragmentUiProvider;
        /**
         * Holds the ChatArguments passed to initialize; the same field is handed to the view
         * model, the employee info brick and the fragment brick.
         */
        private a1c<ChatArguments> chatArgumentsProvider;
        /**
         * Combines calls configuration, profile scope and messaging configuration; its sole
         * consumer in this component is the view model factory.
         */
        private a1c<CallAvailabilityChecker> callAvailabilityCheckerProvider;
        /**
         * Declared as CallStarter yet built by OngoingMeetingProvider.create from the activity's
         * meeting holder, the profile's calls controller and the router.
         */
        private a1c<CallStarter> callStarterProvider;
        /**
         * Takes the largest set of inputs here, mixing profile repositories and controllers with
         * chatArgumentsProvider, callAvailabilityCheckerProvider and callStarterProvider, so those
         * three must already be assigned when it is created.
         */
        private a1c<ContactInfoViewModel> contactInfoViewModelProvider;
        private a1c<ViewShownLogger> viewShownLoggerProvider;
        /**
         * Built with its own ClockFactory.create() result; other consumers in initialize call
         * ClockFactory.create() separately rather than sharing one value.
         */
        private a1c<LastSeenFormatter> lastSeenFormatterProvider;
        private a1c<CalcCurrentUserWorkflowUseCase> calcCurrentUserWorkflowUseCaseProvider;
        /**
         * Assigned inside the argument list of the employee info brick factory call, so the field
         * is set at the same moment it is first consumed.
         */
        private a1c<CardDetailsUi> cardDetailsUiProvider;
        /**
         * Receives the card details UI, the profile's employee info loader, the chat arguments and
         * the profile scope.
         */
        private a1c<EmployeeInfoBrick> employeeInfoBrickProvider;
        /**
         * Created from the SDK context and consumed only by pashalkaControllerProvider in this
         * component.
         */
        private a1c<com.yandex.messaging.internal.view.input.emojipanel.EmojiCatalog> emojiCatalogProvider;
        private a1c<PashalkaController> pashalkaControllerProvider;
        /**
         * Base of the status chain: both the personal status use case and the display status use
         * case take this provider as an input.
         */
        private a1c<GetStatusByGuidUseCase> getStatusByGuidUseCaseProvider;
        /**
         * Built from dispatchers, the user statuses repository, personal status storage and
         * getStatusByGuidUseCaseProvider, so it must come after that provider.
         */
        private a1c<GetCurrentPersonalStatusUseCase> getCurrentPersonalStatusUseCaseProvider;
        private a1c<GetUserOnlineStatusUseCase> getUserOnlineStatusUseCaseProvider;
        /**
         * Combines the guid lookup, the personal status and the online status use cases with
         * dispatchers and a clock, so it is assigned after all three.
         */
        private a1c<GetDisplayUserStatusUseCase> getDisplayUserStatusUseCaseProvider;
        /**
         * Final product of initialize; almost every other provider field ends up as one of its
         * inputs.
         */
        private a1c<ContactInfoFragmentBrick> contactInfoFragmentBrickProvider;
        private final ContactInfoSubcomponent self = this;
        /**
         * Parent components read by initialize through the static accessors, for example
         * SdkComponentImpl.contextProvider(parentComponent) or
         * ProfileComponent.userInfoProvider(profileComponent).
         */
        private final SdkComponentImpl parentComponent;
        private final ProfileComponent profileComponent;
        private final ActivityComponent activityComponent;

        private ContactInfoSubcomponent(SdkComponentImpl parentComponent, ProfileComponent profileComponent, ActivityComponent activityComponent, Fragment fragment, ChatArguments chatArguments) {
            this.parentComponent = parentComponent;
            this.profileComponent = profileComponent;
            this.activityComponent = activityComponent;
            initialize(fragment, chatArguments);
        }

        /**
         * Assigns every provider field in dependency order; each factory gets the field values
         * current at that line, so moving a consumer above its input would hand that factory null.
         */
        private void initialize(Fragment fragment, ChatArguments chatArguments) {
            // Start of the toolbar chain; the back button brick needs the activity and router from
            // the activity component.
            toolbarContentProvider = to4.b(ToolbarContentFactory.create());
            backButtonBrickProvider = to4.b(BaseBackButtonBrickFactory.create(ActivityComponent.activityProvider(activityComponent), ActivityComponent.routerProvider(activityComponent)));
            // Needs toolbarContentProvider and backButtonBrickProvider from the two preceding
            // lines.
            toolbarBrickProvider = to4.b(ToolbarBrickFactory.create(ActivityComponent.activityProvider(activityComponent), toolbarContentProvider, backButtonBrickProvider));
            // Depends on toolbarBrickProvider, so the toolbar chain has to be complete before this
            // line.
            contactInfoFragmentUiProvider = to4.b(ContactInfoFragmentUiFactory.create(ActivityComponent.activityProvider(activityComponent), toolbarBrickProvider));
            // Turns the chatArguments parameter into a provider field so factories that take
            // providers can consume it.
            chatArgumentsProvider = ul7.a(chatArguments);
            // Assigned before the view model on the next lines because the view model factory
            // takes this field as an argument.
            callAvailabilityCheckerProvider = CallAvailabilityCheckerFactory.create(SdkComponentImpl.callsConfigurationProvider(parentComponent), ProfileComponent.profileScopeProvider(profileComponent), SdkComponentImpl.messagingConfigurationProvider(parentComponent));
            callStarterProvider = OngoingMeetingProvider.create(ActivityComponent.meetingHolderProvider(activityComponent), ProfileComponent.callsControllerProvider(profileComponent), ActivityComponent.routerProvider(activityComponent));
            // Every input here must already exist: the profile and SDK accessors are read from the
            // parent components, and the three local provider fields were set on the lines above.
            contactInfoViewModelProvider = ContactInfoViewModelFactory.create(ProfileComponent.contactsRepositoryProvider(profileComponent), ProfileComponent.chatInfoControllerProvider(profileComponent), ProfileComponent.userInfoProvider(profileComponent), ProfileComponent.userStatusesRepositoryProvider(profileComponent), ProfileComponent.blockedUsersControllerProvider(profileComponent), ProfileComponent.chatActionsProvider(profileComponent), SdkComponentImpl.messagingConfigurationProvider(parentComponent), ProfileComponent.onlineStatusRepositoryProvider(profileComponent), SdkComponentImpl.featuresProvider(parentComponent),
                    SdkComponentImpl.contextProvider(parentComponent), ProfileComponent.spamReporterProvider(profileComponent), ActivityComponent.routerProvider(activityComponent), chatArgumentsProvider, ProfileComponent.callsControllerProvider(profileComponent), callAvailabilityCheckerProvider, ProfileComponent.addressBookProvider(profileComponent), callStarterProvider);
            // Feeds the fragment brick; built from the SDK analytics provider.
            viewShownLoggerProvider = ViewShownLoggerFactory.create(SdkComponentImpl.analyticsProvider(parentComponent));
            // Uses a fresh ClockFactory.create() result; the formatter is later passed to the
            // fragment brick.
            lastSeenFormatterProvider = to4.b(LastSeenFormatterFactory.create(ClockFactory.create()));
            calcCurrentUserWorkflowUseCaseProvider = CalcCurrentUserWorkflowUseCaseFactory.create(ProfileComponent.userInfoProvider(profileComponent), ClockFactory.create());
            // The inner assignment stores cardDetailsUiProvider and passes the same value to
            // EmployeeInfoBrickFactory in one step.
            employeeInfoBrickProvider = to4.b(EmployeeInfoBrickFactory.create(cardDetailsUiProvider = to4.b(CardDetailsUiFactory.create(ActivityComponent.activityProvider(activityComponent))), ProfileComponent.employeeInfoLoaderProvider(profileComponent), chatArgumentsProvider, ProfileComponent.profileScopeProvider(profileComponent)));
            // Assigned before the pashalka controller, which takes this catalog provider together
            // with emoji settings and pashalka preferences.
            emojiCatalogProvider = com.yandex.messaging.internal.view.input.emojipanel.EmojiCatalogFactory.create(SdkComponentImpl.contextProvider(parentComponent));
            pashalkaControllerProvider = PashalkaControllerFactory.create(ActivityComponent.activityProvider(activityComponent), ClockFactory.create(), emojiCatalogProvider, ProfileComponent.pashalkaPreferencesProvider(profileComponent), ProfileComponent.emojiSettingsProvider(profileComponent), ProfileComponent.profileScopeProvider(profileComponent));
            // First link of the status chain; the lines after it depend on it directly or
            // indirectly.
            getStatusByGuidUseCaseProvider = GetStatusByGuidUseCaseFactory.create(SdkComponentImpl.dispatchersProvider(parentComponent), ProfileComponent.onlineStatusRepositoryProvider(profileComponent));
            // Reuses getStatusByGuidUseCaseProvider from the previous line as its last argument.
            getCurrentPersonalStatusUseCaseProvider = GetCurrentPersonalStatusUseCaseFactory.create(SdkComponentImpl.dispatchersProvider(parentComponent), ProfileComponent.userStatusesRepositoryProvider(profileComponent), ProfileComponent.personalStatusStorageProvider(profileComponent), getStatusByGuidUseCaseProvider);
            getUserOnlineStatusUseCaseProvider = GetUserOnlineStatusUseCaseFactory.create(ProfileComponent.onlineStatusRepositoryProvider(profileComponent), SdkComponentImpl.dispatchersProvider(parentComponent));
            // Needs the guid, personal and online status providers from the three lines above it.
            getDisplayUserStatusUseCaseProvider = GetDisplayUserStatusUseCaseFactory.create(getStatusByGuidUseCaseProvider, getCurrentPersonalStatusUseCaseProvider, ProfileComponent.userStatusesRepositoryProvider(profileComponent), getUserOnlineStatusUseCaseProvider, SdkComponentImpl.dispatchersProvider(parentComponent), ClockFactory.create());
            // Last step: it consumes the UI, view model, logger, formatter, workflow use case,
            // employee info brick, pashalka controller and both user status providers built
            // earlier, plus many activity and profile accessors.
            contactInfoFragmentBrickProvider = to4.b(ContactInfoFragmentBrickFactory.create(contactInfoFragmentUiProvider, ActivityComponent.activityProvider(activityComponent), chatArgumentsProvider, ActivityComponent.routerProvider(activityComponent), ProfileComponent.avatarLoaderProvider(profileComponent), contactInfoViewModelProvider, viewShownLoggerProvider, ProfileComponent.profileScopeProvider(profileComponent), ProfileComponent.displayUserObservableProvider(profileComponent), lastSeenFormatterProvider, calcCurrentUserWorkflowUseCaseProvider, ProfileComponent.chatOpenerProvider(profileComponent), ActivityComponent.uiHandlerProvider(activityComponent),
                    ActivityComponent.permissionManagerProvider(activityComponent), employeeInfoBrickProvider, pashalkaControllerProvider, ProfileComponent.userStatusDialogProvider(profileComponent), getDisplayUserStatusUseCaseProvider, getUserOnlineStatusUseCaseProvider));
        }

        @Override
        public ContactInfoFragmentBrick contactInfoBrick() {
            // Reads the provider that initialize sets last; calling this before initialize has run
            // would dereference a null field.
            return contactInfoFragmentBrickProvider.get();
        }
    }

    /**
     * Builds the chat chooser screen; the permission manager, reporter, dependencies and params
     * are kept as plain fields and passed directly into ChatCreateChooserBrick, while only the
     * configuration becomes a provider.
     */
    private static final class ChatChooserSubcomponent implements com.yandex.messaging.ui.chatcreate.chooser.ChatCreateChooserComponent {
        private a1c<com.yandex.messaging.ui.toolbar.ToolbarContent> toolbarContentProvider;
        private a1c<BaseBackButtonBrick> backButtonBrickProvider;
        private a1c<com.yandex.messaging.ui.toolbar.ToolbarBrick> toolbarBrickProvider;
        /**
         * Holds the configuration passed to the constructor; initialize also casts this same
         * object to zi5 for the toolbar UI factory.
         */
        private a1c<ChatChooserConfiguration> chooserConfigurationProvider;
        /**
         * Built from the toolbar brick chain plus the configuration; chatCreateChooserBrick passes
         * it to the brick through to4.a.
         */
        private a1c<ChatChooserToolbarUi> chooserToolbarUiProvider;
        private final ChatChooserSubcomponent self = this;
        /**
         * The parent components are used both by initialize and by chatCreateChooserBrick, which
         * passes them on to new user carousel and user list builders.
         */
        private final SdkComponentImpl sdkComponent;
        private final ProfileComponent profileComponent;
        private final ActivityComponent activityComponent;
        /**
         * Kept as plain fields because chatCreateChooserBrick forwards them unchanged to every
         * brick it creates.
         */
        private final PermissionManager permissionManager;
        private final com.yandex.messaging.metrica.MetricaReporter metricaReporter;
        private final ChatChooserDependencies chooserDeps;
        private final ChatChooserParams chooserParams;

        /**
         * Stores every collaborator before calling initialize, because initialize reads
         * activityComponent through ActivityComponent.activityProvider and would receive null if
         * the order were swapped.
         */
        private ChatChooserSubcomponent(SdkComponentImpl sdkComponent, ProfileComponent profileComponent, ActivityComponent activityComponent, ChatChooserDependencies chooserDeps, com.yandex.messaging.metrica.MetricaReporter metricaReporter, ChatChooserConfiguration configuration, PermissionManager permissionManager, ChatChooserParams chooserParams) {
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
        private void initialize(ChatChooserDependencies dependencies, com.yandex.messaging.metrica.MetricaReporter reporter, ChatChooserConfiguration configuration, PermissionManager manager, ChatChooserParams params) {
            toolbarContentProvider = to4.b(ToolbarContentFactory.create());
            backButtonBrickProvider = to4.b(BaseBackButtonBrickFactory.create(ActivityComponent.activityProvider(activityComponent), ActivityComponent.routerProvider(activityComponent)));
            toolbarBrickProvider = to4.b(ToolbarBrickFactory.create(ActivityComponent.activityProvider(activityComponent), toolbarContentProvider, backButtonBrickProvider));
            // The assignment stores the configuration provider in its field and passes the same
            // object on; the cast to zi5 throws ClassCastException at runtime if that object does
            // not implement zi5.
            zi5 configurationFactory = (zi5) (chooserConfigurationProvider = ul7.a(configuration));
            // Combines the toolbar brick provider with the configuration object cast on the
            // previous line.
            chooserToolbarUiProvider = to4.b(ChatChooserToolbarUiFactory.create(toolbarBrickProvider, configurationFactory));
        }

        @Override
        public ChatCreateChooserBrick chatCreateChooserBrick() {
            // Each call builds a new brick together with new UserCarouselComponentBuilder and
            // UserListComponentBuilder instances over the same three parents; the activity is
            // resolved on every call and the cast fails if the provided object is not an Activity.
            return new ChatCreateChooserBrick((Activity) ActivityComponent.activityProvider(activityComponent).get(), new UserCarouselComponentBuilder(sdkComponent, profileComponent, activityComponent), new UserListComponentBuilder(sdkComponent, profileComponent, activityComponent), permissionManager, metricaReporter, activityComponent.getDispatchers(), chooserDeps, to4.a(chooserToolbarUiProvider), chooserParams);
        }
    }

    /**
     * Builds the chat-creation info step: a toolbar-driven go-to-next menu plus an attachments
     * controller that pairs a system attachment picker with a provider of attachments component
     * builders.
     */
    private static final class ChatCreateInfoComponentImpl implements com.yandex.messaging.ui.chatcreate.chatcreateinfo.ChatCreateInfoComponent {
        private a1c<com.yandex.messaging.ui.toolbar.ToolbarContent> toolbarContentProvider;
        private a1c<BaseBackButtonBrick> backButtonBrickProvider;
        private a1c<com.yandex.messaging.ui.toolbar.ToolbarBrick> toolbarBrickProvider;
        /**
         * Holds the GoToNextArguments given to the constructor; initialize passes the same object,
         * cast to zi5, to the go-to-next menu factory.
         */
        private a1c<GoToNextArguments> goToNextArgumentsProvider;
        /**
         * Built from the toolbar brick chain, the go-to-next arguments and the messaging
         * configuration; chatCreateInfoBrick resolves it with get().
         */
        private a1c<GoToNextMenuController> goToNextMenuControllerProvider;
        /**
         * Set to the hand-written provider created in initialize, whose get() returns a fresh
         * AttachmentsBuilder each time.
         */
        private a1c<com.yandex.messaging.sdk.AttachmentsComponent.Builder> attachmentsComponentBuilderProvider;
        private a1c<SystemAttachmentsSelectionUi> systemAttachmentsSelectionUiProvider;
        /**
         * Wraps the manager constructor argument; the manager itself is not kept as a field, so
         * after construction this provider is the sole route to it in this class.
         */
        private a1c<PermissionManager> permissionManagerProvider;
        /**
         * Holds the system attachment selection chain built from the activity, SDK media storage,
         * the selection UI and the permission manager.
         */
        private a1c<SystemAttachmentsController> systemAttachmentsControllerProvider;
        /**
         * Combines the builder provider with the system attachments controller;
         * chatCreateInfoBrick resolves it with get().
         */
        private a1c<AttachmentsController> attachmentsControllerProvider;
        /**
         * Always the same object as this; getComponent hands it to the attachments builder
         * provider.
         */
        private final ChatCreateInfoComponentImpl self = this;
        private final SdkComponentImpl sdkComponent;
        private final ProfileComponent profileComponent;
        private final ActivityComponent activityComponent;
        /**
         * Kept as fields because chatCreateInfoBrick passes them straight to each
         * ChatCreateInfoBrick it builds.
         */
        private final GoToNextArguments infoParams;
        private final ChatCreateInfoDependencies infoDeps;
        private final ChatCreateInfoConfiguration infoCallbacks;

        /**
         * Assigns the fields before calling initialize, since initialize reads activityComponent
         * and sdkComponent, and the anonymous builder provider reads all three parents later.
         */
        private ChatCreateInfoComponentImpl(SdkComponentImpl sdkComponent, ProfileComponent profileComponent, ActivityComponent activityComponent, GoToNextArguments infoParams, ChatCreateInfoDependencies infoDeps, PermissionManager manager, ChatCreateInfoConfiguration infoCallbacks) {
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

        /**
         * Lets the anonymous provider in initialize reach the activity component through an
         * explicit component argument.
         */
        static ActivityComponent getActivityComponent(ChatCreateInfoComponentImpl component) {
            return component.activityComponent;
        }

        /**
         * Supplies the profile component to the builder created by the anonymous provider.
         */
        static ProfileComponent getProfileComponent(ChatCreateInfoComponentImpl component) {
            return component.profileComponent;
        }

        /**
         * Supplies the SDK component to the builder created by the anonymous provider.
         */
        static SdkComponentImpl getSdkComponent(ChatCreateInfoComponentImpl component) {
            return component.sdkComponent;
        }

        /**
         * Builds the toolbar chain and the go-to-next menu first, then the attachments pieces; the
         * attachments controller line must come last because it consumes both the builder provider
         * and the system attachments controller.
         */
        private void initialize(GoToNextArguments arguments, ChatCreateInfoDependencies dependencies, PermissionManager manager, ChatCreateInfoConfiguration configuration) {
            toolbarContentProvider = to4.b(ToolbarContentFactory.create());
            backButtonBrickProvider = to4.b(BaseBackButtonBrickFactory.create(ActivityComponent.activityProvider(activityComponent), ActivityComponent.routerProvider(activityComponent)));
            toolbarBrickProvider = to4.b(ToolbarBrickFactory.create(ActivityComponent.activityProvider(activityComponent), toolbarContentProvider, backButtonBrickProvider));
            // The assignment stores the arguments provider and passes the same object on as zi5;
            // the cast throws ClassCastException if the object does not implement zi5.
            zi5 argumentsFactory = (zi5) (goToNextArgumentsProvider = ul7.a(arguments));
            goToNextMenuControllerProvider = to4.b(GoToNextMenuControllerFactory.create(toolbarBrickProvider, argumentsFactory, SdkComponentImpl.messagingConfigurationProvider(sdkComponent)));
            // This anonymous provider captures the enclosing instance during construction; by then
            // the constructor has assigned all three parent fields, so every get() sees them set.
            attachmentsComponentBuilderProvider = new a1c<com.yandex.messaging.sdk.AttachmentsComponent.Builder>() {
                @Override
                public com.yandex.messaging.sdk.AttachmentsComponent.Builder get() {
                    // Builds a new AttachmentsBuilder on each call from the three parents and this
                    // component, read through the static accessors above.
                    return new AttachmentsBuilder(ChatCreateInfoComponentImpl.getSdkComponent(ChatCreateInfoComponentImpl.this), ChatCreateInfoComponentImpl.getProfileComponent(ChatCreateInfoComponentImpl.this), ChatCreateInfoComponentImpl.getActivityComponent(ChatCreateInfoComponentImpl.this), ChatCreateInfoComponentImpl.getComponent(ChatCreateInfoComponentImpl.this));
                }
            };
            // Needs only the activity provider; it is passed on as the selection UI for the system
            // attachments controller.
            systemAttachmentsSelectionUiProvider = SystemAttachmentsSelectionUiFactory.create(ActivityComponent.activityProvider(activityComponent));
            permissionManagerProvider = ul7.a(manager);
            // The raw local keeps the same value as systemAttachmentsControllerProvider so it can
            // be passed to the factory on the next line.
            a1c systemAttachmentsController = systemAttachmentsControllerProvider = to4.b(AttachmentsSelectionFactory.create(ActivityComponent.activityProvider(activityComponent), SdkComponentImpl.mediaStorageProvider(sdkComponent), systemAttachmentsSelectionUiProvider, permissionManagerProvider));
            // Pairs the builder provider from the anonymous class with the system attachments
            // controller.
            attachmentsControllerProvider = to4.b(com.yandex.messaging.attachments.AttachmentsControllerFactory.create(attachmentsComponentBuilderProvider, systemAttachmentsController));
        }

        @Override
        public ChatCreateInfoBrick chatCreateInfoBrick() {
            // Builds a new brick per call; the activity and image manager are resolved and cast
            // here, and the cast fails if the provided objects are not an Activity and an
            // ImageManager, while the chat creator provider is passed through to4.a rather than
            // resolved.
            return new ChatCreateInfoBrick((Activity) ActivityComponent.activityProvider(activityComponent).get(), infoParams, infoDeps, (ImageManager) ProfileComponent.imageManagerProvider(profileComponent).get(), goToNextMenuControllerProvider.get(), infoCallbacks, attachmentsControllerProvider.get(),
                    to4.a(ProfileComponent.chatCreatorProvider(profileComponent)));
        }
    }

    /**
     * Keeps the three parent components and the owning ChatCreateInfoComponentImpl; getActivity is
     * the accessor this class exposes.
     */
    private static final class AttachmentsComponentImpl implements com.yandex.messaging.sdk.AttachmentsComponent {
        private final AttachmentsComponentImpl self = this;
        private final SdkComponentImpl sdkComponent;
        private final ProfileComponent profileComponent;
        private final ActivityComponent activityComponent;
        private final ChatCreateInfoComponentImpl chatCreateInfoComponent;

        /**
         * Receives the same four objects that the anonymous builder provider in
         * ChatCreateInfoComponentImpl passes to AttachmentsBuilder.
         */
        private AttachmentsComponentImpl(SdkComponentImpl sdkComponent, ProfileComponent profileComponent, ActivityComponent activityComponent, ChatCreateInfoComponentImpl chatCreateInfoComponent) {
            this.sdkComponent = sdkComponent;
            this.profileComponent = profileComponent;
            this.activityComponent = activityComponent;
            this.chatCreateInfoComponent = chatCreateInfoComponent;
        }

        @Override
        public Activity getActivity() {
            // Resolves the activity through the activity component on each call; the cast fails if
            // the provided object is not an Activity.
            return (Activity) ActivityComponent.activityProvider(activityComponent).get();
        }
    }

    /**
     * Builds the chat creation screen: initialize sets up the toolbar chain and the chat creation
     * toolbar UI, and chatCreateBrick combines them with the stored params, permission manager and
     * dependencies.
     */
    private static final class ChatCreateSubcomponent implements com.yandex.messaging.ui.chatcreate.ChatCreateComponent {
        private a1c<com.yandex.messaging.ui.toolbar.ToolbarContent> toolbarContentProvider;
        private a1c<BaseBackButtonBrick> backButtonBrickProvider;
        private a1c<com.yandex.messaging.ui.toolbar.ToolbarBrick> toolbarBrickProvider;
        private a1c<ChatCreateToolbarUi> chatCreateToolbarUiProvider;
        private final ChatCreateSubcomponent self = this;
        private final SdkComponentImpl sdkComponent;
        private final ProfileComponent profileComponent;
        private final ActivityComponent activityComponent;
        /**
         * Kept as plain fields so chatCreateBrick can pass them unchanged to every brick it
         * builds.
         */
        private final ChatCreateParams chatCreateParams;
        private final PermissionManager permissionManager;
        private final ChatCreateDependencies chatCreateDeps;

        /**
         * Stores every field before initialize runs, because initialize reads activityComponent
         * through the static ActivityComponent accessors.
         */
        private ChatCreateSubcomponent(SdkComponentImpl sdkComponent, ProfileComponent profileComponent, ActivityComponent activityComponent, ChatCreateParams chatCreateParams, PermissionManager permissionManager, ChatCreateDependencies chatCreateDeps) {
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
        private void initialize(ChatCreateParams params, PermissionManager manager, ChatCreateDependencies dependencies) {
            toolbarContentProvider = to4.b(ToolbarContentFactory.create());
            backButtonBrickProvider = to4.b(BaseBackButtonBrickFactory.create(ActivityComponent.activityProvider(activityComponent), ActivityComponent.routerProvider(activityComponent)));
            // The inner assignment stores toolbarBrickProvider and passes the same value to
            // ChatCreateToolbarUiFactory, so both fields are set in one statement.
            chatCreateToolbarUiProvider = to4.b(ChatCreateToolbarUiFactory.create(toolbarBrickProvider = to4.b(ToolbarBrickFactory.create(ActivityComponent.activityProvider(activityComponent), toolbarContentProvider, backButtonBrickProvider))));
        }

        @Override
        public ChatCreateBrick chatCreateBrick() {
            // Builds a new brick per call with a new UserListComponentBuilder; the activity and
            // router are resolved here, and the casts fail if the provided objects are not an
            // Activity and a Router.
            return new ChatCreateBrick((Activity) ActivityComponent.activityProvider(activityComponent).get(), (Router) ActivityComponent.routerProvider(activityComponent).get(), new UserListComponentBuilder(sdkComponent, profileComponent, activityComponent), chatCreateParams, permissionManager, chatCreateDeps, chatCreateToolbarUiProvider.get());
        }
    }

    /**
     * Declares the provider fields for the chat timeline screen, covering the message list adapter
     * and view holders, the input panel, quotes and drafts, translations, stickers and emoji,
     * reactions, calls, mini apps and attachments.
     */
    private static final class TimelineComponentImpl implements com.yandex.messaging.sdk.TimelineComponent {
        /**
         * Translation-related providers are spread through this list: this use case, the language
         * UI controller, the translations cache, the translation updater and the translations view
         * state holder.
         */
        private a1c<ChangeChatTranslationUseCase> changeChatTranslationUseCaseProvider;
        private a1c<MessageEditController> messageEditControllerProvider;
        private a1c<CropImageScenario> cropImageScenarioProvider;
        private a1c<GetMessageUseCase> getMessageUseCaseProvider;
        private a1c<TimelineFloatingButtonController> timelineFloatingButtonControllerProvider;
        private a1c<TranslationLanguageUiController> translationLanguageUiControllerProvider;
        private a1c<InputModeController> inputModeControllerProvider;
        private a1c<MessageHighlighter> messageHighlighterProvider;
        private a1c<GetThreadMessagePreviewUseCase> getThreadMessagePreviewUseCaseProvider;
        private a1c<MiniAppController.Factory> miniAppControllerFactoryProvider;
        private a1c<TimelineActions> timelineActionsProvider;
        /**
         * The quote state holder sits next to quoteViewModelProvider and getQuoteUseCaseProvider,
         * which together cover quoting in the input.
         */
        private a1c<com.yandex.messaging.input.quote.QuoteStateHolder> quoteStateHolderProvider;
        private a1c<DraftsRepository> draftsRepositoryProvider;
        private a1c<TimelineToolbarStatusUpdater> timelineToolbarStatusUpdaterProvider;
        private a1c<MiniAppEmbedded> miniAppEmbeddedProvider;
        private a1c<AnimationSettings> animationSettingsProvider;
        private a1c<GetQuoteUseCase> getQuoteUseCaseProvider;
        private a1c<AccessibilityHelper> accessibilityHelperProvider;
        private a1c<GetChatMemberStatusUseCase> getChatMemberStatusUseCaseProvider;
        private a1c<MiniAppPresenter> miniAppPresenterProvider;
        private a1c<ChatNotificationsController> chatNotificationsControllerProvider;
        private a1c<QuoteViewModel> quoteViewModelProvider;
        /**
         * Same kind of translations cache that messageTranslationUpdaterProvider and
         * translationsViewStateHolderProvider work alongside.
         */
        private a1c<com.yandex.messaging.internal.view.timeline.translations.MessageTranslationsCache> messageTranslationsCacheProvider;
        private a1c<TimelineToolbarUi> timelineToolbarUiProvider;
        private a1c<GetMessageTypeUseCase> getMessageTypeUseCaseProvider;
        private a1c<ReplyController> replyControllerProvider;
        private a1c<InputTextController> inputTextControllerProvider;
        private a1c<MessageTranslationUpdater> messageTranslationUpdaterProvider;
        private a1c<AttachmentsPanelController> attachmentsPanelControllerProvider;
        private a1c<TimelineFragmentBrick> timelineFragmentBrickProvider;
        /**
         * The same EmojiCatalog type that ContactInfoSubcomponent builds from the SDK context.
         */
        private a1c<com.yandex.messaging.internal.view.input.emojipanel.EmojiCatalog> emojiCatalogProvider;
        private a1c<Mesix> mesixProvider;
        private a1c<ChatTimelineObserver> chatTimelineObserverProvider;
        private a1c<AudioPlayerController> audioPlayerControllerProvider;
        private a1c<ChatOpenBotRequestUseCase> chatOpenBotRequestUseCaseProvider;
        private a1c<com.yandex.messaging.internal.view.stickers.StickerCatalog> stickerCatalogProvider;
        private a1c<ChatInputPresenter> chatInputPresenterProvider;
        private a1c<ChatTimelineAdapter> chatTimelineAdapterProvider;
        private a1c<ImageViewerStarter> imageViewerStarterProvider;
        /**
         * Sits beside chatOpenBotRequestUseCaseProvider and botRequestHandlerProvider, which
         * together handle bot requests.
         */
        private a1c<ConnectedChatOpenBotRequestUseCase> connectedChatOpenBotRequestUseCaseProvider;
        private a1c<ChatScrollController> chatScrollControllerProvider;
        private a1c<PanelUrlPreviewModel.Factory> panelUrlPreviewModelFactoryProvider;
        private a1c<com.yandex.messaging.internal.view.timeline.TimelineAdapterObserver> timelineAdapterObserverProvider;
        private a1c<ChatInfoStarter> chatInfoStarterProvider;
        private a1c<BotRequestHandler> botRequestHandlerProvider;
        private a1c<MessengerFragmentScope> messengerFragmentScopeProvider;
        private a1c<PanelUrlPreviewController> panelUrlPreviewControllerProvider;
        private a1c<SeenMarkerController> seenMarkerControllerProvider;
        private a1c<LinkInfoResolver> linkInfoResolverProvider;
        private a1c<MessageMenuController> messageMenuControllerProvider;
        private a1c<StarBrick> starBrickProvider;
        private a1c<InputWritingBrickModel> inputWritingBrickModelProvider;
        private a1c<ScrollToUnreadController> scrollToUnreadControllerProvider;
        private a1c<TextProcessor> textProcessorProvider;
        /**
         * The message overlay helper belongs with the overlay renderer factory, reactions view
         * helper factory, star decorations and thread counter helpers declared below.
         */
        private a1c<com.yandex.messaging.internal.view.timeline.overlay.MessageOverlayHelper> messageOverlayHelperProvider;
        private a1c<GetChatRightsUseCase> getChatRightsUseCaseProvider;
        private a1c<InputWritingState> inputWritingStateProvider;
        private a1c<TimelineBubbles> timelineBubblesProvider;
        private a1c<ChatInputBlocker> chatInputBlockerProvider;
        private a1c<ReactionsController> reactionsControllerProvider;
        private a1c<GetChatBackendConfigUseCase> getChatBackendConfigUseCaseProvider;
        private a1c<ChatInputAttachController> chatInputAttachControllerProvider;
        private a1c<com.yandex.messaging.internal.view.timeline.TimelineItemDecoration> timelineItemDecorationProvider;
        private a1c<AudioPlaybackState> audioPlaybackStateProvider;
        private a1c<ReactionsViewHelperFactory> reactionsViewHelperFactoryProvider;
        private a1c<GetCanMarkAsImportantUseCase> getCanMarkAsImportantUseCaseProvider;
        private a1c<InstantExperimentsProvider> instantExperimentsProvider;
        /**
         * Declared without a type argument, so any value read from it has static type Object and
         * callers must cast it.
         */
        private a1c timelineOverlaysProvider;
        /**
         * The input blocking providers include this reason set, chatInputBlockerProvider and
         * chatInputUnblockBrickProvider.
         */
        private a1c<ChatInputBlockReasons> chatInputBlockReasonsProvider;
        private a1c<StarDecorationsHelper.Factory> starDecorationsHelperFactoryProvider;
        private a1c<StarInputController> starInputControllerProvider;
        private a1c<InputDraftController> inputDraftControllerProvider;
        private a1c<TimelineReadTracker> timelineReadTrackerProvider;
        private a1c<ChatInputUnblockBrick> chatInputUnblockBrickProvider;
        private a1c<ThreadCounterHelper.Factory> threadCounterHelperFactoryProvider;
        private a1c<MessageSender> messageSenderProvider;
        private a1c<com.yandex.messaging.input.voice.VoiceMessageInputController.Factory> voiceMessageInputControllerFactoryProvider;
        private a1c<com.yandex.messaging.internal.view.timeline.TimelineViewHolderFactory> timelineViewHolderFactoryProvider;
        private a1c<Keyboarder> keyboarderProvider;
        private a1c<com.yandex.messaging.internal.view.timeline.overlay.MessageOverlayRenderer.Factory> messageOverlayRendererFactoryProvider;
        private a1c<TimelineSendMessageFacade> timelineSendMessageFacadeProvider;
        private a1c<VoiceMessageInputControllerProvider> voiceInputControllerProvider;
        /**
         * The view holder binder appears alongside timelineViewHolderFactoryProvider and
         * chatTimelineAdapterProvider, which together render the message list.
         */
        private a1c<com.yandex.messaging.internal.view.timeline.TimelineViewHolderBinder> timelineViewHolderBinderProvider;
        private a1c<GetStickersUseCase> getStickersUseCaseProvider;
        private a1c<DefaultSpanCreator> defaultSpanCreatorProvider;
        private a1c<SelectedMessagesController> selectedMessagesControllerProvider;
        private a1c<ExperimentConfig> experimentConfigProvider;
        private a1c<com.yandex.messaging.div.DivMessageRenderer.Factory> divMessageRendererFactoryProvider;
        private a1c<StickerLoader> stickerLoaderProvider;
        private a1c<MarkdownSpanFactory2> markdownSpanFactoryProvider;
        private a1c<ScrollToMessageController> scrollToMessageControllerProvider;
        private a1c<EmojiSuggestController> emojiSuggestControllerProvider;
        private a1c<DateDividerFormatter> dateDividerFormatterProvider;
        private a1c<StickerPanelViewController> stickerPanelViewControllerProvider;
        private a1c<AskDiskSpaceDialog> askDiskSpaceDialogProvider;
        /**
         * Same PermissionManager type that ChatCreateInfoComponentImpl wraps from its constructor
         * argument.
         */
        private a1c<PermissionManager> permissionManagerProvider;
        private a1c<CallButtonController> callButtonControllerProvider;
        private a1c<DivImageLoader> divImageLoaderProvider;
        private a1c<ChatEmojiController> chatEmojiControllerProvider;
        private a1c<GetPollInfoUseCase> getPollInfoUseCaseProvider;
        private a1c<ChatInputHeightState> chatInputHeightStateProvider;
        /**
         * Same CallStarter type that ContactInfoSubcomponent fills with
         * OngoingMeetingProvider.create.
         */
        private a1c<CallStarter> callStarterProvider;
        private a1c<DivController> divControllerProvider;
        private a1c<MentionSuggestBrick> mentionSuggestBrickProvider;
        private a1c<AsyncPlaylistFactory> asyncPlaylistFactoryProvider;
        /**
         * Raw type like timelineOverlaysProvider: values read from it are typed Object and need a
         * cast.
         */
        private a1c inputPanelStateProvider;
        private a1c<CallsMenuController> callsMenuControllerProvider;
        private a1c<com.yandex.messaging.internal.view.timeline.TimelineStateHolder> timelineStateHolderProvider;
        /**
         * Same builder provider type that ChatCreateInfoComponentImpl fills with an anonymous
         * class returning a new AttachmentsBuilder per get().
         */
        private a1c<com.yandex.messaging.sdk.AttachmentsComponent.Builder> attachmentsComponentBuilderProvider;
        private a1c<TranslationsViewStateHolder> translationsViewStateHolderProvider;
        /**
         * Also raw, so reads yield Object; it sits next to chatInputHeightStateProvider in the
         * input height handling.
         */
        private a1c inputHeightObserverProvider;
        private a1c<StartPersonalMeetingMenuDialog> startPersonalMeetingMenuDialogProvider;
        private a1c<ChatMetadataCache> chatMetadataCacheProvider;
    }
}
