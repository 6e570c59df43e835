/*
 * Assembles the object graph for a messenger timeline screen and the mini apps embedded in it.
 * Nested component classes hold one provider field per dependency. Each component keeps references
 * to its enclosing SDK, profile and activity components and reads shared providers from them
 * through static accessors. Its own providers are built in a single setup method. The timeline
 * component hands itself to the mini app and attachments component factories it creates, so those
 * child graphs are built on the same timeline graph. Setup order matters: a field passed into a
 * factory call is read at that moment, so it must already hold its provider.
 */
package com.yandex.messaging.sdk;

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
import com.yandex.messaging.domain.statuses.GetDisplayUserStatusUseCase;
import com.yandex.messaging.domain.statuses.GetStatusByGuidUseCase;
import com.yandex.messaging.formatting.DefaultSpanCreator;
import com.yandex.messaging.input.ChatEmojiController;
import com.yandex.messaging.input.bricks.ChatInputUnblockBrick;
import com.yandex.messaging.input.bricks.writing.ChatInputAttachController;
import com.yandex.messaging.input.bricks.writing.InputWritingBrick;
import com.yandex.messaging.input.bricks.writing.InputWritingBrickModel;
import com.yandex.messaging.input.preview.PanelUrlPreviewModel;
import com.yandex.messaging.input.quote.QuoteViewModel;
import com.yandex.messaging.input.util.Keyboarder;
import com.yandex.messaging.input.voice.VoiceMessageInputControllerProvider;
import com.yandex.messaging.internal.GetMentionSuggestUseCase;
import com.yandex.messaging.internal.GetMessageTypeUseCase;
import com.yandex.messaging.internal.backendconfig.GetChatBackendConfigUseCase;
import com.yandex.messaging.internal.chat.info.settings.domain.GetCanMarkAsImportantUseCase;
import com.yandex.messaging.internal.chat.info.settings.domain.GetChatRightsUseCase;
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
import com.yandex.messaging.internal.view.timeline.ChatTimelineViewController;
import com.yandex.messaging.internal.view.timeline.common.TimelineUnreadCountObservable;
import com.yandex.messaging.internal.view.timeline.overlay.ReactionsViewHelperFactory;
import com.yandex.messaging.internal.view.timeline.overlay.StarDecorationsHelper;
import com.yandex.messaging.internal.view.timeline.overlay.ThreadCounterHelper;
import com.yandex.messaging.internal.view.timeline.translations.MessageTextTranslationHelper;
import com.yandex.messaging.internal.view.timeline.translations.TranslationsViewStateHolder;
import com.yandex.messaging.miniapps.js.MiniAppJsInterface;
import com.yandex.messaging.miniapps.view.MiniAppBrick;
import com.yandex.messaging.navigation.MessengerFragmentScope;
import com.yandex.messaging.ui.auth.AuthProcessor;
import com.yandex.messaging.ui.auth.AuthStarterBrick;
import com.yandex.messaging.ui.timeline.MiniAppEmbedded;
import com.yandex.messaging.ui.timeline.TimelineBubbles;
import com.yandex.messaging.ui.timeline.TimelineErrorUi;
import com.yandex.messaging.ui.timeline.TimelineFloatingButtonController;
import com.yandex.messaging.ui.timeline.TimelineFragmentBrick;
import com.yandex.messaging.ui.timeline.TimelineToolbarUi;
import com.yandex.messaging.ui.yadisk.AskDiskSpaceDialog;
import unnamed.AdapterHolder;
import unnamed.AskDiskSpaceDialog_Factory;
import unnamed.AsyncPlaylistFactory_Factory;
import unnamed.AttachmentBroker;
import unnamed.AttachmentsState;
import unnamed.AuthDialogs;
import unnamed.AuthDialogs_Factory;
import unnamed.AuthLauncher;
import unnamed.AuthLauncher_Factory;
import unnamed.AuthStateChecker;
import unnamed.AuthStateChecker_Factory;
import unnamed.AuthorizedChat_Factory;
import unnamed.CanReportChat_Factory;
import unnamed.CardProvider;
import unnamed.ChannelInputConfig;
import unnamed.ChannelInput_Factory;
import unnamed.ChatAccessController;
import unnamed.ChatActions;
import unnamed.ChatAvatarRenderer;
import unnamed.ChatBlockerController;
import unnamed.ChatDisplayHelper;
import unnamed.ChatDndWarningBrick_Factory;
import unnamed.ChatHolder_Factory;
import unnamed.ChatInfoStarter;
import unnamed.ChatInputStubBrick;
import unnamed.ChatInputStubBrick_Factory;
import unnamed.ChatLinkUseCase_Factory;
import unnamed.ChatMemberRoster;
import unnamed.ChatOpenBotRequestUseCase_Factory;
import unnamed.ChatPinnedMessageController;
import unnamed.ChatReactionsBrick;
import unnamed.ChatScopeHolder;
import unnamed.ChatScopeHolder_Factory;
import unnamed.ChatToolbarHelper;
import unnamed.ChooseOrganizationBrick_Factory;
import unnamed.ClipboardHelper;
import unnamed.ConnectedChatOpenBotRequestUseCase_Factory;
import unnamed.ContactsSource;
import unnamed.CurrentOrgUnreadCountUseCase_Factory;
import unnamed.DefaultSpanCreator_Factory;
import unnamed.DefaultTimeSource_Factory;
import unnamed.DndStatusUseCase_Factory;
import unnamed.DndWarningUi_Factory;
import unnamed.DraftStore;
import unnamed.FocusController;
import unnamed.GestureHandler;
import unnamed.GetMessageTypeUseCase_Factory;
import unnamed.GetPollInfoUseCase_Factory;
import unnamed.InputDispatcherBrick_Factory;
import unnamed.InputDispatcherConfig;
import unnamed.InputStateHolder;
import unnamed.InputWritingBrick_Factory;
import unnamed.MentionSuggestBrick_Factory;
import unnamed.MentionSuggestRenderer;
import unnamed.MessageAnimator;
import unnamed.MessageHighlighter;
import unnamed.MiniAppArguments;
import unnamed.MiniAppAuthHandler;
import unnamed.MiniAppBrick_Factory;
import unnamed.MiniAppComponent;
import unnamed.MiniAppContainer;
import unnamed.MiniAppController;
import unnamed.MiniAppController_Factory;
import unnamed.MiniAppEmbedded_Factory;
import unnamed.MiniAppHost;
import unnamed.MiniAppHost_Factory;
import unnamed.MiniAppJsInterface_Factory;
import unnamed.MiniAppLoader;
import unnamed.MiniAppLoader_Factory;
import unnamed.MiniAppReactions;
import unnamed.MiniAppReactions_Factory;
import unnamed.MiniAppViewComponent;
import unnamed.MiniApp_Factory;
import unnamed.OverlayBricks_Factory;
import unnamed.OverlaySource;
import unnamed.OverlaySource_Factory;
import unnamed.ReactionsSource;
import unnamed.ReactionsSource_Factory;
import unnamed.ReactionsViewHelperFactory_Factory;
import unnamed.ScrollToBottomController;
import unnamed.SpanFormatter;
import unnamed.SpanFormatter_Factory;
import unnamed.SystemAttachmentsController_Factory;
import unnamed.SystemAttachmentsSelectionUi_Factory;
import unnamed.TimelineBrickSet;
import unnamed.TimelineContentBrick_Factory;
import unnamed.TimelineFloatingButtonController_Factory;
import unnamed.TimelineFragmentBrick_Factory;
import unnamed.TimelineFragmentScope;
import unnamed.TimelineFragmentUi_Factory;
import unnamed.TimelineFragmentViewController_Factory;
import unnamed.TimelineToolbarUi_Factory;
import unnamed.TimelineUserActions_Factory;
import unnamed.ToolbarBackWithCounterBrick_Factory;
import unnamed.ToolbarContent_Factory;
import unnamed.ToolbarTitleBrick_Factory;
import unnamed.ToolbarTitleUi_Factory;
import unnamed.TranslationDialogs;
import unnamed.TranslationDialogs_Factory;
import unnamed.TranslationsViewStateHolder_Factory;
import unnamed.a1c;
import unnamed.es3;
import unnamed.to4;
import unnamed.ul7;

/**
 * Holds the nested component implementations; the outer class declares no state or members of its
 * own.
 */
public final class MessengerSdkComponent {

    /**
     * Graph for one mini app. It is built from its parent components plus the arguments, container
     * and auth handler it is given, and exposes only the host and the brick provider through
     * MiniAppComponent.
     */
    private static final class MiniAppComponentImpl implements MiniAppComponent {
        /**
         * Built only from SDK-level experiment config and analytics, so its inputs do not depend
         * on the mini app arguments.
         */
        private a1c<MiniAppJsInterface> miniAppJsInterfaceProvider;
        /**
         * Holds the constructor's arguments after ul7.a. The host, the loader and the brick all
         * read this one field, so they share one arguments source.
         */
        private a1c<MiniAppArguments> miniAppArguments;
        private a1c<MiniAppHost> miniAppHost;
        /**
         * Receives the MiniApp_Factory built from the activity provider; the same object is reused
         * as a typed local for the loader call.
         */
        private a1c<com.yandex.messaging.miniapps.MiniApp> miniAppProvider;
        private a1c<MiniAppLoader> miniAppLoader;
        /**
         * Built from the loader and the host; returned raw-typed through getMiniAppController.
         */
        private a1c<MiniAppController> miniAppController;
        private a1c<MiniAppContainer> miniAppContainer;
        /**
         * Anonymous provider that creates a new MiniAppViewComponentFactory on each get() call.
         */
        private a1c<MiniAppViewComponent.Factory> miniAppViewComponentFactory;
        /**
         * Stores the caller's auth handler after ul7.a; the brick is its only consumer in
         * initProviders.
         */
        private a1c<MiniAppAuthHandler> authHandler;
        private a1c<MiniAppBrick> miniAppBrick;
        /**
         * Always refers to this instance. The view component factory receives it through getSelf,
         * which ties every view component to the mini app graph that created it.
         */
        private final MiniAppComponentImpl self = this;
        /**
         * Parent graphs shared with the timeline that created this component. They are final and
         * assigned once in the constructor.
         */
        private final SdkComponentImpl sdkComponent;
        private final ProfileComponent profileComponent;
        private final ActivityComponent activityComponent;
        private final TimelineComponentImpl timelineComponent;

        /**
         * Stores the four parents before calling initProviders, because initProviders reads
         * sdkComponent, profileComponent and activityComponent through the static accessors.
         * Calling it first would pass null parents to those accessors.
         */
        private MiniAppComponentImpl(SdkComponentImpl sdkComponent, ProfileComponent profileComponent,
                ActivityComponent activityComponent, TimelineComponentImpl timelineComponent, MiniAppArguments arguments,
                MiniAppContainer container, MiniAppAuthHandler auth) {
            this.sdkComponent = sdkComponent;
            this.profileComponent = profileComponent;
            this.activityComponent = activityComponent;
            this.timelineComponent = timelineComponent;
            initProviders(arguments, container, auth);
        }

        /**
         * Static accessor used from the anonymous provider in initProviders; it returns the field
         * unchanged.
         */
        static MiniAppComponentImpl getSelf(MiniAppComponentImpl component) {
            return component.self;
        }

        /**
         * Returns the stored activity component so child factories can reach activity-level
         * providers.
         */
        static ActivityComponent getActivityComponent(MiniAppComponentImpl component) {
            return component.activityComponent;
        }

        static ProfileComponent getProfileComponent(MiniAppComponentImpl component) {
            return component.profileComponent;
        }

        /**
         * Returns the controller provider itself as a raw a1c, not a controller. Callers must call
         * get() themselves.
         */
        static a1c getMiniAppController(MiniAppComponentImpl component) {
            return component.miniAppController;
        }

        /**
         * Like getMiniAppController, this returns the provider field rather than the handler it
         * yields.
         */
        static a1c getAuthHandler(MiniAppComponentImpl component) {
            return component.authHandler;
        }

        /**
         * Gives the anonymous view component provider access to the SDK parent.
         */
        static SdkComponentImpl getSdkComponent(MiniAppComponentImpl component) {
            return component.sdkComponent;
        }

        /**
         * Exposes the timeline graph this mini app belongs to, so view components built from it
         * can use timeline-level providers.
         */
        static TimelineComponentImpl getTimelineComponent(MiniAppComponentImpl component) {
            return component.timelineComponent;
        }

        // Builds the mini app providers from the bound arguments.
        private void initProviders(MiniAppArguments arguments, MiniAppContainer container, MiniAppAuthHandler auth) {
            // The JS interface is wired from SDK providers only and is handed to the brick at the
            // end of this method.
            miniAppJsInterfaceProvider = to4.b(MiniAppJsInterface_Factory.create(SdkComponentImpl.experimentConfigProvider(sdkComponent), SdkComponentImpl.analyticsProvider(sdkComponent)));
            // miniAppArguments is assigned inside this call, and the host is built from it. The
            // loader and the brick below read the same field.
            miniAppHost = to4.b(MiniAppHost_Factory.create(miniAppArguments = ul7.a(arguments)));
            // One expression stores the factory in miniAppProvider and keeps it as a concretely
            // typed local. The local is what the loader call on the next line receives.
            MiniApp_Factory miniAppFactory = (MiniApp_Factory) (miniAppProvider = MiniApp_Factory.create(ActivityComponent.activityProvider(activityComponent)));
            // miniAppLoader is assigned inside the controller's call. Both the loader and the
            // controller receive miniAppHost, so the host line above must run first.
            miniAppController = to4.b(MiniAppController_Factory.create(miniAppLoader = to4.b(MiniAppLoader_Factory.create(miniAppArguments, miniAppHost, miniAppFactory)), miniAppHost));
            // The container passed to the constructor goes through ul7.a and is read only by the
            // brick below.
            miniAppContainer = ul7.a(container);
            // get() builds a new factory on every call from this component's parents and self.
            // Callers that need a single shared factory must keep the result themselves.
            miniAppViewComponentFactory = new a1c<MiniAppViewComponent.Factory>() {
                @Override
                public MiniAppViewComponent.Factory get() {
                    return new MiniAppViewComponentFactory(MiniAppComponentImpl.getSdkComponent(MiniAppComponentImpl.this), MiniAppComponentImpl.getProfileComponent(MiniAppComponentImpl.this), MiniAppComponentImpl.getActivityComponent(MiniAppComponentImpl.this), MiniAppComponentImpl.getTimelineComponent(MiniAppComponentImpl.this), MiniAppComponentImpl.getSelf(MiniAppComponentImpl.this));
                }
            };
            // Assigned before the brick line, which passes authHandler as its last input.
            authHandler = ul7.a(auth);
            // Final step. The brick takes the activity, JS interface, controller, container, view
            // component factory, host, arguments, experiment config, the profile's retry manager
            // and the auth handler. All of the local ones are assigned above, which is why this
            // call comes last.
            miniAppBrick = MiniAppBrick_Factory.create(ActivityComponent.activityProvider(activityComponent), miniAppJsInterfaceProvider, miniAppController, miniAppContainer, miniAppViewComponentFactory, miniAppHost, miniAppArguments, SdkComponentImpl.experimentConfigProvider(sdkComponent), ProfileComponent.getRetryManager(profileComponent), authHandler);
        }

        /**
         * Calls get() on the host provider on every call. Whether repeated calls share one host
         * depends on the provider built in initProviders.
         */
        @Override
        public MiniAppHost getMiniAppHost() {
            return miniAppHost.get();
        }

        /**
         * Hands out the provider rather than a brick, so the caller decides when and how often
         * get() runs.
         */
        @Override
        public a1c<MiniAppBrick> getMiniAppBrick() {
            return miniAppBrick;
        }
    }

    /**
     * Graph for one timeline screen. wireDependencies fills the providers, and the two overrides
     * at the end return built objects, not providers, by calling get() on them.
     */
    private static final class TimelineComponentImpl implements com.yandex.messaging.sdk.TimelineComponent {
        private a1c<ChangeChatTranslationUseCase> changeChatTranslation;
        private a1c<TimelineFloatingButtonController> floatingButtonController;
        private a1c<TranslationLanguageUiController> translationLanguageController;
        private a1c<ChatInfoStarter> chatInfoStarter;
        /**
         * Anonymous provider creating a MiniAppComponentFactory bound to this timeline graph;
         * passed to the embedded mini app.
         */
        private a1c<MiniAppComponent.Factory> miniAppFactory;
        /**
         * Built from the fragment UI, the mini app factory provider, dispatchers, experiments,
         * input height and keyboarder. The reactions provider wraps it.
         */
        private a1c<MiniAppEmbedded> miniAppEmbedded;
        /**
         * Declared with the other timeline providers; wireDependencies neither assigns nor reads
         * it.
         */
        private a1c<MessageAnimator> animatorProvider;
        private a1c<GetQuoteUseCase> getQuoteUseCase;
        private a1c<AdapterHolder> adapterHolderProvider;
        /**
         * Like animatorProvider, this field is not touched by wireDependencies.
         */
        private a1c<ChatAccessController> chatAccessController;
        private a1c<MiniAppReactions> reactionsProvider;
        /**
         * The fragment view controller takes this brick set as one of its inputs.
         */
        private a1c<TimelineBrickSet> brickProviderSet;
        private a1c<QuoteViewModel> quoteViewModel;
        /**
         * Handed to the fragment view controller before es3.a is called with it, so the field must
         * already hold a provider when wireDependencies starts.
         */
        private a1c<TimelineToolbarUi> timelineToolbarUi;
        private a1c<GetMessageTypeUseCase> getMessageType;
        private a1c<ChatAvatarRenderer> chatAvatarRenderer;
        private a1c<InputTextController> inputTextController;
        private a1c<AttachmentBroker> attachmentBroker;
        /**
         * Assigned in wireDependencies and read by getTimelineFragmentBrick.
         */
        private a1c<TimelineFragmentBrick> timelineFragmentBrick;
        private a1c<com.yandex.messaging.internal.view.input.emojipanel.EmojiPanelController> emojiPanelController;
        private a1c<Mesix> mesix;
        private a1c<ChannelInputConfig> channelInputConfig;
        /**
         * Built from dispatchers, the timeline arguments, the message cache, a bot request sender
         * and the SDK bot request API. It is the only input of the connected variant besides
         * connection status.
         */
        private a1c<ChatOpenBotRequestUseCase> botRequestUseCase;
        private a1c<com.yandex.messaging.internal.view.stickers.StickersController> stickersProvider;
        private a1c<FocusController> focusProvider;
        private a1c<ChatActions> chatActionsProvider;
        /**
         * Combines botRequestUseCase with the profile's connection status; returned by
         * getConnectedChatOpenBotRequest.
         */
        private a1c<ConnectedChatOpenBotRequestUseCase> connectedBotRequestUseCase;
        private a1c<PanelUrlPreviewModel.Factory> panelUrlPreviewModelFactory;
        private a1c<com.yandex.messaging.internal.view.timeline.TimelineScroller> timelineScroller;
        private a1c<ChatPinnedMessageController> chatPinnedMessageController;
        /**
         * Built from the SDK scope provider alone.
         */
        private a1c<ChatScopeHolder> chatScopeHolder;
        private a1c<MessengerFragmentScope> messengerFragmentScope;
        /**
         * Read by the message text translation helper at the end of wireDependencies.
         */
        private a1c<DraftStore> draftStore;
        private a1c<OverlaySource> overlaySource;
        private a1c<StarBrick> starBrick;
        private a1c<InputWritingBrickModel> inputWritingModel;
        private a1c<ChatMemberRoster> chatMemberRoster;
        /**
         * Shared by the overlay helper factory and the translation helper. Both calls come after
         * it is assigned.
         */
        private a1c<com.yandex.messaging.internal.view.timeline.overlay.OverlayBricks> overlayBrickProvider;
        private a1c<GetChatRightsUseCase> getChatRightsUseCase;
        private a1c<TimelineBubbles> timelineBubbles;
        private a1c<CardProvider> cardProvider;
        private a1c<ReactionsSource> reactionsSource;
        private a1c<GetChatBackendConfigUseCase> chatBackendConfigUseCase;
        private a1c<ChatInputAttachController> chatInputAttachController;
        private a1c<InputDispatcherConfig> inputDispatcherConfig;
        /**
         * Combines the SDK reactions config, the profile's reactions settings, reactionsSource and
         * the emoji provider.
         */
        private a1c<ReactionsViewHelperFactory> reactionsHelperFactory;
        private a1c<GetCanMarkAsImportantUseCase> canMarkImportantUseCase;
        /**
         * Not assigned or read in wireDependencies.
         */
        private a1c<InputStateHolder> inputStateHolder;
        private a1c<ChatReactionsBrick> chatReactionsBrick;
        private a1c<StarDecorationsHelper.Factory> starDecorationsBuilder;
        private a1c<StarInputController> starInputController;
        private a1c<ChatInputUnblockBrick> chatInputUnblockBrick;
        private a1c<ThreadCounterHelper.Factory> threadCounterBuilder;
        private a1c<ChatBlockerController> chatBlockerController;
        /**
         * Declared here; wireDependencies neither assigns nor reads it.
         */
        private a1c<com.yandex.messaging.sdk.VoiceInputComponent.Factory> voiceInputProvider;
        private a1c<com.yandex.messaging.internal.view.timeline.TimelineViewConfig> timelineViewConfig;
        /**
         * One keyboarder provider is shared by the writing brick and the embedded mini app.
         */
        private a1c<Keyboarder> keyboarder;
        private a1c<com.yandex.messaging.internal.view.timeline.overlay.OverlayHelper.Factory> overlayHelperFactory;
        private a1c<VoiceMessageInputControllerProvider> voiceMessageInputControllerProvider;
        private a1c<DefaultSpanCreator> defaultSpanCreator;
        /**
         * Passed to the fragment view controller; wireDependencies does not assign it.
         */
        private a1c<AttachmentsState> attachmentsStateProvider;
        private a1c<com.yandex.messaging.div.DivActionHandler.Factory> divActionHandler;
        private a1c<SpanFormatter> spanFormatter;
        private a1c<GestureHandler> gestureProvider;
        private a1c<AskDiskSpaceDialog> askDiskSpaceDialog;
        /**
         * The system attachments controller and the writing brick both read this field, not the
         * manager parameter of wireDependencies.
         */
        private a1c<PermissionManager> permissionManager;
        private a1c<ClipboardHelper> clipboardProvider;
        private a1c<ChatEmojiController> chatEmojiController;
        private a1c<GetPollInfoUseCase> getPollInfo;
        /**
         * One height state provider is shared by the writing brick, the stub brick, channel input,
         * the DND warning, the floating button and the embedded mini app, so they all observe the
         * same value.
         */
        private a1c<ChatInputHeightState> chatInputHeightState;
        private a1c<ContactsSource> contactsProvider;
        private a1c<DivController> divController;
        /**
         * Shared between the writing brick and the fragment view controller, so it is built first.
         */
        private a1c<MentionSuggestBrick> mentionSuggestBrick;
        private a1c<AsyncPlaylistFactory> asyncPlaylistFactory;
        /**
         * Anonymous provider that creates a new AttachmentsComponentFactory bound to this timeline
         * on each get() call.
         */
        private a1c<com.yandex.messaging.sdk.AttachmentsComponent.Factory> attachmentsHostProvider;
        private a1c<TranslationsViewStateHolder> translationsViewStateHolder;
        private a1c<SystemAttachmentsSelectionUi> systemAttachmentsSelectionUi;
        private a1c<TranslationDialogs> translationDialogs;
        private a1c<com.yandex.messaging.internal.view.input.emojipanel.EmojiPanelPresenter> emojiPanelPresenter;
        private a1c<SystemAttachmentsController> systemAttachmentsController;
        private a1c<MessageTextTranslationHelper.Factory> messageTextTranslationHelper;
        private a1c<ChatDisplayHelper> chatDisplayHelper;
        /**
         * Feeds the floating button controller with the unread count.
         */
        private a1c<TimelineUnreadCountObservable> timelineUnreadCountObservable;
        private a1c<AttachmentsController> attachmentsController;
        private a1c<CalcCurrentUserWorkflowUseCase> calcCurrentUserWorkflowUseCase;
        /**
         * Holds the caller's starter brick after ul7.a; it is the first input of
         * authProcessorWrapper.
         */
        private a1c<AuthStarterBrick> authStarterBrickProvider;
        private a1c<GetMentionSuggestUseCase> getMentionSuggestUseCase;
        private a1c<MessageHighlighter> messageHighlighter;
        private a1c<AuthDialogs> authDialogs;
        private a1c<MentionSuggestRenderer> mentionSuggestRenderer;
        private a1c<ChatToolbarHelper> chatToolbarHelper;
        /**
         * Read by both the fragment view controller and the floating button controller.
         */
        private a1c<ChatTimelineViewController> chatTimelineViewController;
        /**
         * Reused by both the writing path, through authProcessorWrapper, and channel input. Both
         * inputs therefore share one launcher provider.
         */
        private a1c<AuthLauncher> authLauncher;
        private a1c<GetStatusByGuidUseCase> getStatusByGuid;
        private a1c<TimelineErrorUi> timelineErrorUi;
        private a1c<AuthStateChecker> authStateChecker;
        private a1c<ScrollToBottomController> scrollToBottomController;
        /**
         * Combines the starter brick, the profile's authorizer, the launcher and the state
         * checker; the writing brick is its only consumer here.
         */
        private a1c<AuthProcessor.Wrapper> authProcessorWrapper;
        private a1c<InputWritingBrick> inputWritingBrick;
        private a1c<GetDisplayUserStatusUseCase> getDisplayUserStatusUseCase;
        /**
         * Built from the activity, chat info, member roster, chat actions and input height.
         */
        private a1c<ChatInputStubBrick> chatInputStubBrick;

        // Wires the timeline screen's providers; later steps read the ones set before them.
        private void wireDependencies(TimelineFragmentScope scope, Fragment fragment,
                com.yandex.messaging.ui.timeline.TimelineArguments timeline, AuthStarterBrick brick,
                PermissionManager manager) {
            // Built first because the writing brick and the fragment view controller both take it.
            // It joins the workflow, mention suggest and display status use cases with two profile
            // providers and the renderer.
            mentionSuggestBrick = to4.b(MentionSuggestBrick_Factory.create(ActivityComponent.activityProvider(activityComponent), chatRequest, calcCurrentUserWorkflowUseCase, getMentionSuggestUseCase, getDisplayUserStatusUseCase, ProfileComponent.userStatusProvider(profileComponent), ProfileComponent.getTelemostProvider(profileComponent), mentionSuggestRenderer));
            // Every get() builds a new factory from this component's parents and self, so
            // attachments components are created on this timeline graph.
            attachmentsHostProvider = new a1c<com.yandex.messaging.sdk.AttachmentsComponent.Factory>() {
                @Override
                public com.yandex.messaging.sdk.AttachmentsComponent.Factory get() {
                    return new AttachmentsComponentFactory(TimelineComponentImpl.getSdkComponent(TimelineComponentImpl.this), TimelineComponentImpl.getProfileComponent(TimelineComponentImpl.this), TimelineComponentImpl.getActivityComponent(TimelineComponentImpl.this), TimelineComponentImpl.getSelf(TimelineComponentImpl.this));
                }
            };
            // The selection UI depends only on the activity provider and is consumed by the system
            // controller on the next line.
            systemAttachmentsSelectionUi = SystemAttachmentsSelectionUi_Factory.create(ActivityComponent.activityProvider(activityComponent));
            permissionManager = ul7.a(manager);
            // One step stores the controller in its field and in a raw local, which is what the
            // attachments controller call receives. It also reads the analytics provider and
            // permissionManager.
            a1c systemAttachmentsProvider = systemAttachmentsController = to4.b(SystemAttachmentsController_Factory.create(ActivityComponent.activityProvider(activityComponent), SdkComponentImpl.analyticsProvider(sdkComponent), systemAttachmentsSelectionUi, permissionManager));
            // Takes the host factory provider and the system controller, so both lines above must
            // run first.
            attachmentsController = to4.b(com.yandex.messaging.attachments.AttachmentsController_Factory.create(attachmentsHostProvider, systemAttachmentsProvider));
            // The caller's starter brick becomes a provider here so authProcessorWrapper can take
            // it like its other inputs.
            authStarterBrickProvider = ul7.a(brick);
            // authDialogs is assigned inside the launcher call. The launcher joins those
            // activity-bound dialogs with the profile's auth state, login controller and passport
            // providers.
            authLauncher = AuthLauncher_Factory.create(authDialogs = AuthDialogs_Factory.create(ActivityComponent.activityProvider(activityComponent)), ProfileComponent.authStateProvider(profileComponent), ProfileComponent.loginControllerProvider(profileComponent), ProfileComponent.passportProvider(profileComponent));
            // The checker reads auth state, account, profile scope, the auth observable and
            // experiment config. It is shared with channel input below.
            authStateChecker = AuthStateChecker_Factory.create(ProfileComponent.authStateProvider(profileComponent), SdkComponentImpl.accountProvider(sdkComponent), ProfileComponent.profileScopeProvider(profileComponent), SdkComponentImpl.authObservableProvider(sdkComponent), SdkComponentImpl.experimentConfigProvider(sdkComponent));
            // Needs the starter brick, launcher and checker from the three lines above, plus the
            // profile's authorizer.
            authProcessorWrapper = com.yandex.messaging.ui.auth.AuthProcessor_Wrapper_Factory.create(authStarterBrickProvider, ProfileComponent.authorizerProvider(profileComponent), authLauncher, authStateChecker);
            // The largest consumer here. It must come after mentionSuggestBrick,
            // attachmentsController and authProcessorWrapper, all of which it takes. Its other
            // inputs are not assigned in this method.
            inputWritingBrick = to4.b(InputWritingBrick_Factory.create(inputWritingUi, timelineArguments, ActivityComponent.activityProvider(activityComponent), inputWritingModel, chatInputHeightState, chatInputAttachController, ProfileComponent.chatsRepositoryProvider(profileComponent), chatBackendConfigUseCase, chatViewConfig, chatRequest, ActivityComponent.routerProvider(activityComponent), quoteViewModel, permissionManager, keyboarder, inputTextController, messageMenuPresenter, getRateLimitUseCase, SdkComponentImpl.experimentConfigProvider(sdkComponent), chatEmojiController, chatMemberRoster, mentionSuggestBrick, voiceMessageInputControllerProvider, starInputController, mesix, SdkComponentImpl.featuresProvider(sdkComponent), messengerFragmentScope, attachmentsController, authProcessorWrapper, inputWritingCallbacks, inputWritingAnalytics));
            // The stub brick shares chatMemberRoster and chatInputHeightState with the writing
            // brick.
            chatInputStubBrick = to4.b(ChatInputStubBrick_Factory.create(ActivityComponent.activityProvider(activityComponent), chatInfoSource, chatMemberRoster, chatActionsProvider, chatInputHeightState));
            // Built from the message cache, dispatchers and chat role. Channel input on the next
            // line is its only consumer.
            chatLinkUseCaseProvider = ChatLinkUseCase_Factory.create(ProfileComponent.messengerCacheProvider(profileComponent), SdkComponentImpl.dispatchersProvider(sdkComponent), ProfileComponent.chatRoleProvider(profileComponent));
            // Reuses authLauncher and authStateChecker built for the writing path, and takes the
            // chat link use case from the line above.
            channelInputProvider = to4.b(ChannelInput_Factory.create(ActivityComponent.activityProvider(activityComponent), chatRequest, ProfileComponent.chatsRepositoryProvider(profileComponent), chatLinkUseCaseProvider, SdkComponentImpl.experimentConfigProvider(sdkComponent), channelInputConfig, SdkComponentImpl.imageManagerProvider(sdkComponent), authLauncher, authStateChecker, ProfileComponent.channelJoinProvider(profileComponent), ProfileComponent.channelNotificationsProvider(profileComponent), ActivityComponent.routerProvider(activityComponent), chatInputHeightState, chatActionsHandler, chatInfoSource, chatMemberRoster));
            // The dispatcher gathers every input variant built so far: unblock, writing, stub and
            // channel input, plus the blocked-input brick, card provider, config and selector.
            // That is why it comes after all of them.
            inputDispatcherBrickProvider = to4.b(InputDispatcherBrick_Factory.create(ActivityComponent.activityProvider(activityComponent), chatViewState, inputBlockedBrick, cardProvider, inputDispatcherConfig, chatInputUnblockBrick, inputWritingBrick, chatInputStubBrick, channelInputProvider, inputBricksSelector));
            // The DND warning UI needs only the activity and is consumed by the warning brick
            // below.
            dndWarningUiProvider = DndWarningUi_Factory.create(ActivityComponent.activityProvider(activityComponent));
            // One step stores the status factory in dndStatusUseCase and keeps it as a typed local
            // for the warning brick call. It reads getStatusByGuid, the statuses repository, user
            // status, status settings and personal info.
            DndStatusUseCase_Factory dndStatusFactory = (DndStatusUseCase_Factory) (dndStatusUseCase = DndStatusUseCase_Factory.create(ActivityComponent.activityProvider(activityComponent), getStatusByGuid, ProfileComponent.statusesRepositoryProvider(profileComponent), ProfileComponent.userStatusProvider(profileComponent), userStatusSettings, ProfileComponent.personalInfoProvider(profileComponent)));
            // The warning brick combines the chat request, warning UI, status factory, input
            // height and SDK DND settings.
            chatDndWarningBrickProvider = to4.b(ChatDndWarningBrick_Factory.create(chatRequest, dndWarningUiProvider, dndStatusFactory, chatInputHeightState, SdkComponentImpl.dndSettingsProvider(sdkComponent)));
            // organizationsSource is assigned inside the adapter call. The adapter reads only that
            // source, which itself reads analytics and the organizations repository.
            personalOrganizationsAdapterProvider = com.yandex.messaging.ui.settings.PersonalOrganizationsAdapter_Factory.create(organizationsSource = com.yandex.messaging.ui.settings.OrganizationsSource_Factory.create(SdkComponentImpl.analyticsProvider(sdkComponent), ProfileComponent.organizationsRepositoryProvider(profileComponent)));
            // The organization chooser takes the adapter from the line above, the organization
            // switcher and organization analytics.
            chooseOrganizationBrickProvider = ChooseOrganizationBrick_Factory.create(ActivityComponent.activityProvider(activityComponent), ProfileComponent.organizationSwitcherProvider(profileComponent), personalOrganizationsAdapterProvider, ProfileComponent.organizationsAnalyticsProvider(profileComponent));
            // The call controller is built from the activity's call launcher, the chat request and
            // the chat reporter, and is passed to the fragment view controller next.
            telemostControllerProvider = to4.b(com.yandex.messaging.telemost.TelemostController_Factory.create(ActivityComponent.callLauncherProvider(activityComponent), chatRequest, chatReporter));
            // Collects nearly every screen brick, including the dispatcher, DND warning, mention
            // suggest, org chooser and call controller built above. timelineUserActions is passed
            // here, and the provider built for it on the next line takes this controller back, so
            // the two refer to each other.
            timelineFragmentViewControllerProvider = to4.b(TimelineFragmentViewController_Factory.create(ActivityComponent.activityProvider(activityComponent), chatRequest, timelineFragmentUi, chatInfoSource, ActivityComponent.routerProvider(activityComponent), brickProviderSet, chatTimelineViewController, timelineErrorUi, scrollToBottomController, chatTopBannerBrick, pinnedMessageBrick, callIndicatorBrick, chatLoadingBrick, chatEmptyStateBrick, chatSearchBrick, selectionModeBrick, chatOverlayBrick, toolbarMenuBrick, timelineToolbarUi, chatPinnedMessageController, inputDispatcherBrickProvider, chatDndWarningBrickProvider, mentionSuggestBrick, timelineUserActions, attachmentsStateProvider, ProfileComponent.timelineSettingsProvider(profileComponent), chooseOrganizationBrickProvider, ProfileComponent.chatBackgroundProvider(profileComponent), telemostControllerProvider, SdkComponentImpl.analyticsProvider(sdkComponent)));
            // es3.a receives the existing timelineUserActions field and a provider built from this
            // view controller. It must follow the controller line because of that mutual
            // reference.
            es3.a(timelineUserActions, to4.b(TimelineUserActions_Factory.create(ActivityComponent.activityProvider(activityComponent), SdkComponentImpl.dispatchersProvider(sdkComponent), SdkComponentImpl.analyticsProvider(sdkComponent), chatActionsHandler, timelineFragmentViewControllerProvider, chatViewConfig, ActivityComponent.routerProvider(activityComponent), chatSearchBrick, messageActionsDialog)));
            // The content brick reads timelineUserActions and the view controller, so it must
            // follow the two lines above.
            timelineContentBrick = to4.b(TimelineContentBrick_Factory.create(ActivityComponent.activityProvider(activityComponent), timelineConfig, timelineUserActions, timelineFragmentViewControllerProvider, ActivityComponent.contextProvider(activityComponent), ActivityComponent.lifecycleProvider(activityComponent), chatReporter, contactsProvider, SdkComponentImpl.featuresProvider(sdkComponent)));
            // Built inside out. The title UI is built from the activity and the content brick
            // above, the title brick from that UI and the message menu presenter, and the toolbar
            // content from the title brick.
            toolbarContentProvider = to4.b(ToolbarContent_Factory.create(toolbarTitleBrick = to4.b(ToolbarTitleBrick_Factory.create(toolbarTitleUi = to4.b(ToolbarTitleUi_Factory.create(ActivityComponent.activityProvider(activityComponent), timelineContentBrick)), messageMenuPresenter))));
            // Combines the chat list and organizations repositories with features and dispatchers;
            // consumed by the back-with-counter brick.
            currentOrgUnreadCountUseCaseProvider = CurrentOrgUnreadCountUseCase_Factory.create(ProfileComponent.chatListRepositoryProvider(profileComponent), ProfileComponent.organizationsRepositoryProvider(profileComponent), SdkComponentImpl.featuresProvider(sdkComponent), SdkComponentImpl.dispatchersProvider(sdkComponent));
            // The back button brick reads the unread count use case above, the router, chat
            // request and reporter.
            toolbarBackWithCounterBrickProvider = to4.b(ToolbarBackWithCounterBrick_Factory.create(ActivityComponent.activityProvider(activityComponent), ActivityComponent.routerProvider(activityComponent), currentOrgUnreadCountUseCaseProvider, chatRequest, chatReporter, SdkComponentImpl.featuresProvider(sdkComponent)));
            // timelineToolbarUi was already given to the view controller. Here es3.a receives it
            // with a provider built from toolbar content, the menu brick, the chat request and the
            // back brick.
            es3.a(timelineToolbarUi, to4.b(TimelineToolbarUi_Factory.create(ActivityComponent.activityProvider(activityComponent), toolbarContentProvider, toolbarMenuBrick, chatRequest, toolbarBackWithCounterBrickProvider)));
            // timelineFragmentUi was passed to the view controller earlier and is read again below
            // by the floating button, embedded mini app and fragment brick. es3.a receives it with
            // a provider built on the toolbar UI.
            es3.a(timelineFragmentUi, to4.b(TimelineFragmentUi_Factory.create(ActivityComponent.activityProvider(activityComponent), timelineToolbarUi)));
            // Built from the message cache alone and consumed only by the fragment brick.
            authorizedChatProvider = AuthorizedChat_Factory.create(ProfileComponent.messengerCacheProvider(profileComponent));
            // A new DefaultTimeSource_Factory is created inline and not stored, so nothing else in
            // this method shares it.
            chatHolderProvider = ChatHolder_Factory.create(ProfileComponent.authorizerProvider(profileComponent), DefaultTimeSource_Factory.create(), ProfileComponent.reportApiProvider(profileComponent), SdkComponentImpl.sdkConfigProvider(sdkComponent), SdkComponentImpl.environmentProvider(sdkComponent), SdkComponentImpl.experimentConfigProvider(sdkComponent));
            // Reads chat list, chats, personal info, features and chat role. It feeds the fragment
            // brick.
            canReportChatProvider = CanReportChat_Factory.create(ProfileComponent.chatListRepositoryProvider(profileComponent), ProfileComponent.chatsRepositoryProvider(profileComponent), ProfileComponent.personalInfoProvider(profileComponent), SdkComponentImpl.featuresProvider(sdkComponent), ProfileComponent.chatRoleProvider(profileComponent));
            // Combines the fragment UI, unread count, scroller, input height, scroll and view
            // state, the threads provider and the timeline view controller.
            floatingButtonController = to4.b(TimelineFloatingButtonController_Factory.create(timelineFragmentUi, timelineUnreadCountObservable, timelineScroller, chatInputHeightState, chatScrollState, chatViewState, SdkComponentImpl.analyticsProvider(sdkComponent), SdkComponentImpl.featuresProvider(sdkComponent), messageMenuPresenter, ProfileComponent.threadsProvider(profileComponent), chatRequest, chatTimelineViewController));
            // Stored in the field and a raw local in one step. get() creates a new
            // MiniAppComponentFactory bound to this timeline each time.
            a1c miniAppFactoryProvider = miniAppFactory = new a1c<MiniAppComponent.Factory>() {
                @Override
                public MiniAppComponent.Factory get() {
                    return new MiniAppComponentFactory(TimelineComponentImpl.getSdkComponent(TimelineComponentImpl.this), TimelineComponentImpl.getProfileComponent(TimelineComponentImpl.this), TimelineComponentImpl.getActivityComponent(TimelineComponentImpl.this), TimelineComponentImpl.getSelf(TimelineComponentImpl.this));
                }
            };
            // The embedded mini app takes the factory provider from above and shares keyboarder
            // and input height with the writing brick.
            miniAppEmbedded = to4.b(MiniAppEmbedded_Factory.create(timelineFragmentUi, miniAppFactoryProvider, SdkComponentImpl.dispatchersProvider(sdkComponent), SdkComponentImpl.experimentConfigProvider(sdkComponent), chatInputHeightState, keyboarder));
            // The scope parameter is passed directly here; this is its only use in the method.
            reactionsProvider = to4.b(MiniAppReactions_Factory.create(scope, SdkComponentImpl.featuresProvider(sdkComponent), miniAppEmbedded));
            // Built from the message cache and dispatchers and read by the fragment brick.
            getMessageType = GetMessageTypeUseCase_Factory.create(ProfileComponent.messengerCacheProvider(profileComponent), SdkComponentImpl.dispatchersProvider(sdkComponent));
            // The top-level brick returned by getTimelineFragmentBrick. It needs the authorized
            // chat, chat holder, can-report check, content brick, floating button, reactions and
            // message type providers built above.
            timelineFragmentBrick = to4.b(TimelineFragmentBrick_Factory.create(ActivityComponent.activityProvider(activityComponent), timelineFragmentUi, timelineFragmentViewControllerProvider, chatRequest, authorizedChatProvider, ProfileComponent.authStateProvider(profileComponent), timelineArguments, ProfileComponent.profileScopeProvider(profileComponent), timelineUserActions, ProfileComponent.timelineCacheProvider(profileComponent), chatHolderProvider, ProfileComponent.notificationsSettingsProvider(profileComponent), canReportChatProvider, getChatMetadataUseCase, ProfileComponent.sharingProvider(profileComponent), ProfileComponent.callsControllerProvider(profileComponent), chatReporter, timelineContentBrick, floatingButtonController, gestureProvider, messageHighlighter, timelineLifecycleObserver, ProfileComponent.messageSearchProvider(profileComponent), reactionsProvider, SdkComponentImpl.featuresProvider(sdkComponent), ProfileComponent.messageObservableProvider(profileComponent), getMessageType, SdkComponentImpl.experimentConfigProvider(sdkComponent)));
            // Stored so the connected variant on the next line can wrap it.
            botRequestUseCase = to4.b(ChatOpenBotRequestUseCase_Factory.create(SdkComponentImpl.dispatchersProvider(sdkComponent), timelineArguments, ProfileComponent.messengerCacheProvider(profileComponent), ProfileComponent.botRequestSenderProvider(profileComponent), SdkComponentImpl.botRequestApiProvider(sdkComponent)));
            // Must follow botRequestUseCase, which it takes with the profile's connection status.
            connectedBotRequestUseCase = to4.b(ConnectedChatOpenBotRequestUseCase_Factory.create(ProfileComponent.connectionStatusProvider(profileComponent), botRequestUseCase));
            // Assigned for the screen from the SDK scope provider alone.
            chatScopeHolder = to4.b(ChatScopeHolder_Factory.create(SdkComponentImpl.sdkScopeProvider(sdkComponent)));
            // overlaySource is assigned inside the call. OverlayBricks is built from that source,
            // which reads the message cache.
            overlayBrickProvider = to4.b(OverlayBricks_Factory.create(overlaySource = OverlaySource_Factory.create(ProfileComponent.messengerCacheProvider(profileComponent))));
            // Reactions data comes from the profile's reactions repository and the message cache,
            // and feeds only the helper factory.
            reactionsSource = ReactionsSource_Factory.create(ProfileComponent.reactionsRepositoryProvider(profileComponent), ProfileComponent.messengerCacheProvider(profileComponent));
            reactionsHelperFactory = ReactionsViewHelperFactory_Factory.create(SdkComponentImpl.reactionsConfigProvider(sdkComponent), ProfileComponent.reactionsSettingsProvider(profileComponent), reactionsSource, ProfileComponent.emojiProvider(profileComponent));
            // Star decorations read chat metadata, starred messages and analytics.
            starDecorationsBuilder = to4.b(com.yandex.messaging.internal.view.timeline.overlay.StarDecorationsHelper_Factory_Factory.create(getChatMetadataUseCase, ProfileComponent.starredMessagesProvider(profileComponent), SdkComponentImpl.analyticsProvider(sdkComponent)));
            // Stored in the field and in a raw local in one step; the local is what the overlay
            // helper call receives.
            a1c threadCounterProvider = threadCounterBuilder = to4.b(com.yandex.messaging.internal.view.timeline.overlay.ThreadCounterHelper_Factory_Factory.create(ProfileComponent.chatsRepositoryProvider(profileComponent), ProfileComponent.threadsProvider(profileComponent), SdkComponentImpl.analyticsProvider(sdkComponent)));
            // Joins overlay bricks, the reactions helper, star decorations, the thread counter and
            // overlay config, so it comes after lines that build each of them.
            overlayHelperFactory = to4.b(com.yandex.messaging.internal.view.timeline.overlay.OverlayHelper_Factory_Factory.create(overlayBrickProvider, reactionsHelperFactory, starDecorationsBuilder, threadCounterProvider, ProfileComponent.overlayConfigProvider(profileComponent)));
            // defaultSpanCreator is assigned inside the call from the context provider. The
            // formatter adds the profile's text formatter and link handler.
            spanFormatter = to4.b(SpanFormatter_Factory.create(defaultSpanCreator = to4.b(DefaultSpanCreator_Factory.create(ActivityComponent.contextProvider(activityComponent))), ProfileComponent.textFormatterProvider(profileComponent), ProfileComponent.linkHandlerProvider(profileComponent)));
            // The disk space dialog needs the activity, router, dispatchers and profile scope.
            askDiskSpaceDialog = to4.b(AskDiskSpaceDialog_Factory.create(ActivityComponent.activityProvider(activityComponent), ActivityComponent.routerProvider(activityComponent), SdkComponentImpl.dispatchersProvider(sdkComponent), ProfileComponent.profileScopeProvider(profileComponent)));
            // Poll info reads the poll repository on the SDK dispatchers.
            getPollInfo = to4.b(GetPollInfoUseCase_Factory.create(ProfileComponent.pollInfoRepositoryProvider(profileComponent), SdkComponentImpl.dispatchersProvider(sdkComponent)));
            // The playlist factory combines the message cache, audio player and profile scope.
            asyncPlaylistFactory = to4.b(AsyncPlaylistFactory_Factory.create(ProfileComponent.messengerCacheProvider(profileComponent), ProfileComponent.audioPlayerProvider(profileComponent), ProfileComponent.profileScopeProvider(profileComponent)));
            // Built from translationsSettings alone and read by the translation helper below.
            translationsViewStateHolder = to4.b(TranslationsViewStateHolder_Factory.create(translationsSettings));
            // Depends only on the activity; consumed by the translation helper.
            translationDialogs = to4.b(TranslationDialogs_Factory.create(ActivityComponent.activityProvider(activityComponent)));
            // Last step. It needs translationsViewStateHolder, translationDialogs and
            // overlayBrickProvider from the lines above, plus draftStore and the language
            // controller.
            messageTextTranslationHelper = to4.b(com.yandex.messaging.internal.view.timeline.translations.MessageTextTranslationHelper_Factory_Factory.create(messageMenuPresenter, ProfileComponent.translatorProvider(profileComponent), ProfileComponent.chatsRepositoryProvider(profileComponent), ProfileComponent.personalInfoProvider(profileComponent), translationLanguageController, SdkComponentImpl.analyticsProvider(sdkComponent), draftStore, overlayBrickProvider, SdkComponentImpl.featuresProvider(sdkComponent), translationsViewStateHolder, translationDialogs));
        }

        /**
         * Calls get() on the provider set in wireDependencies, so that method must have run before
         * this getter.
         */
        @Override
        public TimelineFragmentBrick getTimelineFragmentBrick() {
            return timelineFragmentBrick.get();
        }

        /**
         * Returns the connected bot request use case by calling get() on its provider, which
         * wireDependencies assigns.
         */
        @Override
        public ConnectedChatOpenBotRequestUseCase getConnectedChatOpenBotRequest() {
            return connectedBotRequestUseCase.get();
        }
    }

}
