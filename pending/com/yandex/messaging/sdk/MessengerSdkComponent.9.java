/*
 * Builds and holds the object graph for one chat screen and for a mini-app shown inside it.
 * IsolatedChatComponentImpl keeps an a1c provider field for each chat-screen piece, and
 * initializeTimeline assigns them in dependency order. Shared services come from the SDK, profile
 * and isolated components through static accessors, while chat-level providers are passed between
 * factories. Builders for the message-menu and mini-app components are given those parent
 * components plus a self reference, so the child components wire into the same chat graph.
 * MiniAppBrickComponent stores its parent components before it initialises and exposes them
 * through static accessors.
 */
package com.yandex.messaging.sdk;

import androidx.fragment.app.Fragment;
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
import com.yandex.messaging.formatting.DefaultSpanCreator;
import com.yandex.messaging.input.ChatEmojiController;
import com.yandex.messaging.input.InputDispatcher;
import com.yandex.messaging.input.InputDispatcherBrick;
import com.yandex.messaging.input.InputEditController;
import com.yandex.messaging.input.bricks.writing.InputWritingBrick;
import com.yandex.messaging.input.util.Keyboarder;
import com.yandex.messaging.input.voice.reply.VoiceMessageReplyTrackLoader;
import com.yandex.messaging.internal.ChatSearchObservable;
import com.yandex.messaging.internal.GetMessageTypeUseCase;
import com.yandex.messaging.internal.chat.domain.GetChatLinkUseCase;
import com.yandex.messaging.internal.chat.info.settings.domain.GetCanMarkAsImportantUseCase;
import com.yandex.messaging.internal.storage.stickers.GetStickersUseCase;
import com.yandex.messaging.internal.team.gaps.CalcCurrentUserWorkflowUseCase;
import com.yandex.messaging.internal.translator.ChangeChatTranslationUseCase;
import com.yandex.messaging.internal.translator.TranslationLanguageUiController;
import com.yandex.messaging.internal.view.chat.ChatInputHeightState;
import com.yandex.messaging.internal.view.chat.ChatPinnedMessageBrick;
import com.yandex.messaging.internal.view.chat.input.MentionSuggestBrick;
import com.yandex.messaging.internal.view.input.GetQuoteUseCase;
import com.yandex.messaging.internal.view.input.channel.ChannelInput;
import com.yandex.messaging.internal.view.input.edit.EditMessageBrick;
import com.yandex.messaging.internal.view.messagemenu.MessageMenuReporter;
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
import com.yandex.messaging.miniapps.js.MiniAppJsInterface;
import com.yandex.messaging.miniapps.view.MiniAppBrick;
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
import unnamed.ChatLinkHandlerFactory;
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
import unnamed.DefaultSpanCreatorFactory;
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
import unnamed.MessageActionsHandler;
import unnamed.MessageActionsHandlerFactory;
import unnamed.MessageClickDelegate;
import unnamed.MessageClickDelegateFactory;
import unnamed.MessageClickListener;
import unnamed.MessageClickListenerFactory;
import unnamed.MessageReplyHandlerFactory;
import unnamed.MessageReportHandlerFactory;
import unnamed.MessageSelectionController;
import unnamed.MessageSharerFactory;
import unnamed.MiniAppCallbacks;
import unnamed.MiniAppComponent;
import unnamed.MiniAppConfig;
import unnamed.MiniAppData;
import unnamed.MiniAppEmbeddedFactory;
import unnamed.MiniAppHost;
import unnamed.MiniAppHostFactory;
import unnamed.MiniAppJsBridge;
import unnamed.MiniAppLoader;
import unnamed.MiniAppMenu;
import unnamed.MiniAppRuntime;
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
import unnamed.TimelineFragmentUiFactory;
import unnamed.TimelineFragmentViewControllerFactory;
import unnamed.TimelineHeaderBrick;
import unnamed.TimelineHostParams;
import unnamed.TimelineMediaControllerFactory;
import unnamed.TimelineOverlay;
import unnamed.TimelineOverlayFactory;
import unnamed.TimelineToolbarContentBrickFactory;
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
import unnamed.a1c;
import unnamed.es3;
import unnamed.to4;

/**
 * Holds the component classes as static nested types, so each instance gets its parents (SDK,
 * profile, isolated and chat components) as explicit constructor or builder arguments rather than
 * through an implicit outer reference.
 */
public final class MessengerSdkComponent {

    /**
     * Chat-level component whose getters read provider fields that initializeTimeline assigns,
     * such as timelineFragmentBrick and connectedOpenBotRequestUseCase. That method must therefore
     * run before any getter is used. In Java an unassigned field is null, and calling get() on it
     * throws NullPointerException.
     */
    private static final class IsolatedChatComponentImpl implements ChatComponent {
        private a1c<ChatInfoSource> chatInfoSource;
        private a1c<TimelineAdapter> timelineAdapter;
        private a1c<GetCanReportChatUseCase> canReportChatUseCase;
        private a1c<ChatScreenScope> chatScreenScope;
        private a1c<TimelineBubbles> timelineBubbles;
        private a1c<CalcCurrentUserWorkflowUseCase> calcCurrentUserWorkflowUseCase;
        private a1c<com.yandex.messaging.ui.timeline.TimelineMediaController> timelineMediaController;
        /**
         * Filled in by es3.a inside initializeTimeline. The message click delegate, the fragment
         * brick and other consumers are built afterwards and receive this same field value.
         */
        private a1c<MessageActionsHandler> messageActionsHandler;
        private a1c<com.yandex.messaging.internal.view.timeline.TimelineViewHelper> timelineViewHelper;
        private a1c<TimelineFloatingButtonController> floatingButtonController;
        private a1c<ChatStateHolder> chatStateHolder;
        /**
         * Raw a1c with no type argument, so get() on it yields Object and any reader has to cast
         * the result.
         */
        private a1c chatLoadingState;
        private a1c<DiskSpaceProvider> diskSpaceProvider;
        private a1c<PermissionManager> permissionManager;
        private a1c<MiniAppComponent.Builder> miniAppComponentBuilder;
        private a1c<MessageSelectionController> messageSelectionController;
        private a1c<GetStatusByGuidUseCase> statusByGuidUseCase;
        private a1c<Keyboarder> keyboarder;
        private a1c<MiniAppEmbedded> miniAppEmbedded;
        private a1c<FileUploadProvider> fileUploadProvider;
        private a1c<GetStickersUseCase> stickersUseCase;
        private a1c<MiniAppHost> miniAppHost;
        private a1c<Lifecycle> lifecycle;
        private a1c<GetDisplayUserStatusUseCase> displayUserStatusUseCase;
        private a1c<GetMessageTypeUseCase> messageTypeUseCase;
        private a1c<IsolatedChatConfig> isolatedChatConfig;
        private a1c<com.yandex.messaging.internal.view.timeline.TimelineItemBinder> timelineItemBinder;
        private a1c<TimelineFragmentBrick> timelineFragmentBrick;
        private a1c<ChatDataProvider> chatDataProvider;
        private a1c<ChatInputHeightState> chatInputHeightState;
        private a1c<ChatEmojiController> emojiController;
        private a1c<ChatPollProvider> chatPollProvider;
        private a1c<MentionSuggestBrick> mentionSuggestBrick;
        private a1c<ChatOpenBotRequestUseCase> openBotRequestUseCase;
        private a1c<ChangeChatTranslationUseCase> changeTranslationUseCase;
        private a1c<ConnectedChatOpenBotRequestUseCase> connectedOpenBotRequestUseCase;
        private a1c<TranslationLanguageUiController> translationLanguageController;
        private a1c<GetCanMarkAsImportantUseCase> canMarkAsImportantUseCase;
        private a1c<ChatSearchProvider> chatSearchProvider;
        private a1c<TimelineActions> timelineActions;
        private a1c<SystemAttachmentsController> systemAttachmentsController;
        private a1c<com.yandex.messaging.internal.view.timeline.overlay.OverlaySelectionState> overlaySelectionState;
        private a1c<ChatMessagesProvider> chatMessagesProvider;
        private a1c<com.yandex.messaging.internal.view.timeline.TimelineScrollProvider> timelineScrollProvider;
        private a1c<AttachmentsController> attachmentsController;
        private a1c<ChatPresenceProvider> chatPresenceProvider;
        private a1c<ChatHeaderProvider> chatHeaderProvider;
        private a1c<ReactionsViewHelperFactory> reactionsViewHelperFactory;
        private a1c<ChatUiConfig> chatUiConfig;
        private a1c<TimelineToolbarState> timelineToolbarState;
        private a1c<ChatPayloadBuilder> chatPayloadBuilder;
        private a1c<StarDecorationsHelper.Factory> starDecorationsFactory;
        private a1c<TimelineUnreadCountObservable> timelineUnreadCountObservable;
        private a1c<AuthFlowHelper> authFlowHelper;
        private a1c<ThreadCounterHelper.Factory> threadCounterFactory;
        private a1c<MessageClickDelegate> messageClickDelegate;
        private a1c<ChatTypingState> chatTypingState;
        private a1c<AttachmentsMenuState> attachmentsMenuState;
        private a1c<com.yandex.messaging.internal.view.timeline.overlay.MessageOverlayHelper.Factory> messageOverlayHelperFactory;
        private a1c<ChatContextSource> chatContextSource;
        private a1c<EditMessageBrick> editMessageBrick;
        private a1c<DefaultSpanCreator> spanCreator;
        private a1c<ChatTimelineViewController> chatTimelineViewController;
        private a1c<InputDispatcher> inputDispatcher;
        private a1c<InputWritingBrick> inputWritingBrick;
        private a1c<TimelineOverlay> timelineOverlay;
        private a1c<ChatIntroRenderer> chatIntroRenderer;
        private a1c<QuoteBinder> quoteBinder;
        private a1c<ChatSearchObservable> chatSearchObservable;
        private a1c<ChatJoinBrick> chatJoinBrick;
        private a1c<IntentLauncher> intentLauncher;
        private a1c<AudioPlayerController> audioPlayerController;
        private a1c<TimelineErrorUi> timelineErrorUi;
        private a1c<ChatReporter> chatReporter;
        private a1c<GetChatLinkUseCase> chatLinkUseCase;
        private a1c<AskDiskSpaceDialog> askDiskSpaceDialog;
        private a1c<ChatBannerBrick> chatBannerBrick;
        private a1c<ChatInputBrick> chatInputBrick;
        private a1c<ChannelInput> channelInput;
        private a1c<GetPollInfoUseCase> pollInfoUseCase;
        private a1c<MessageClickListener> messageClickListener;
        private a1c<InputEventsProvider> inputEventsProvider;
        private a1c<InputDispatcherBrick> inputDispatcherBrick;
        private a1c<AsyncPlaylistFactory> asyncPlaylistFactory;
        private a1c<GetQuoteUseCase> quoteUseCase;
        private a1c<InputEditController> inputEditController;
        private a1c<ChatDndWarningUi> chatDndWarningUi;
        private a1c<TranslationsViewStateHolder> translationsViewStateHolder;
        private a1c<PollStateHolder> pollStateHolder;
        private a1c<MessageMenuReporter> messageMenuReporter;
        private a1c<GetDndWarningUseCase> dndWarningUseCase;
        private a1c<DraftStore> draftStore;
        private a1c<PlayerHolder> playerHolder;
        private a1c<TimelineHeaderBrick> timelineHeaderBrick;
        private a1c<MessageActionsBrick> messageActionsBrick;
        private a1c<ChatDndWarningBrick> chatDndWarningBrick;
        private a1c<MessageTextTranslationHelper.Factory> messageTextTranslationHelperFactory;
        private a1c<VoiceMessageReplyTrackLoader> voiceMessageReplyTrackLoader;
        private a1c<com.yandex.messaging.internal.view.chat.ChatTimelineState> chatTimelineState;
        private a1c<UserActionsDelegate> userActionsDelegate;
        /**
         * Assigned a fresh es3 at the start of the timeline wiring and given its real delegate a
         * few statements later. Every consumer built in between holds this placeholder object, not
         * the final provider.
         */
        private a1c<TimelineUserActions> timelineUserActions;
        private a1c<ChatPinnedMessageBrick> chatPinnedMessageBrick;
        private a1c<InputStateController> inputStateController;
        private a1c<ChatFeatureProvider> chatFeatureProvider;
        private a1c<ChannelJoinController> channelJoinController;

        // Providers wrapped in es3 are created first and receive their delegate later, which breaks dependency cycles.
        private void initializeTimeline(TimelineHostParams timelineParams, Fragment fragment,
                com.yandex.messaging.ui.timeline.TimelineFragmentArguments arguments, IsolatedChatConfig config,
                PermissionManager manager) {
            permissionManager = new a1c<PermissionManager>() {
                @Override
                public PermissionManager get() {
                    return manager;
                }
            };
            // Built first because the channel input on the next statement takes it as an argument.
            // Every factory call receives the field's current value, so a provider must be
            // assigned before it is passed, unless it is an es3 placeholder filled later.
            chatLinkUseCase = GetChatLinkUseCaseFactory.create(ProfileComponent.getProfileCoroutineScope(profileComponent),
                    SdkComponentImpl.getDispatchers(sdkComponent), ProfileComponent.getChatInfoRepository(profileComponent));
            // Passes through to4.b like most UI pieces here. The chat link use case above is
            // passed in its raw factory form. channelInputBinder, chatInitialState and
            // chatStatusProvider are read from fields of this component at this moment.
            channelInput = to4.b(ChannelInputFactory.create(IsolatedComponent.getActivity(isolatedComponent), chatRequest,
                    ProfileComponent.getChatObservable(profileComponent), chatLinkUseCase,
                    SdkComponentImpl.getImageManager(sdkComponent), channelInputBinder,
                    SdkComponentImpl.getLinkOpener(sdkComponent), authFlowHelper, attachmentsMenuState,
                    ProfileComponent.getChannelRepository(profileComponent),
                    ProfileComponent.getSubscriptionController(profileComponent), chatScreenScope,
                    chatInputHeightState, chatInitialState, chatStatusProvider, channelJoinController));
            // Receives one provider per input mode: regular chat input, voice, sticker, read-only,
            // writing, join, channel and edit. channelInput was assigned just above. If the two
            // statements were swapped, this factory would receive null for it.
            inputDispatcherBrick = to4.b(InputDispatcherBrickFactory.create(IsolatedComponent.getActivity(isolatedComponent),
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
                            statusByGuidUseCase, ProfileComponent.getUserStatusProvider(profileComponent),
                            ProfileComponent.getStatusesFeature(profileComponent), chatMembersProvider,
                            ProfileComponent.getChatPermissionsProvider(profileComponent)));
            // Combines the chat request, the warning UI, the DND use case, the shared input height
            // state and the SDK's DND settings opener into the brick that the timeline view
            // controller later receives.
            chatDndWarningBrick = to4.b(ChatDndWarningBrickFactory.create(chatRequest, chatDndWarningUi,
                    dndWarningUseCaseFactory, chatInputHeightState, SdkComponentImpl.getDndSettingsOpener(sdkComponent)));
            // Breaks the cycle between user actions and the view controller. The controller built
            // below takes timelineUserActions, and the real user actions are then built from that
            // controller. So this placeholder must exist before the controller is created, and its
            // delegate can only be set after.
            timelineUserActions = new es3<>();
            // Derives input state from the text, focus and event sources plus the edit controller.
            // The message actions handler reuses this instance further down.
            inputStateController = to4.b(InputStateControllerFactory.create(inputTextState, inputFocusState,
                    inputEventsProvider, inputEditController));
            // Nested assignment: chatSettingsRepository is assigned inside the argument list, and
            // the use case is built on top of it, so both fields are set by this single statement.
            chatSettingsUseCase = com.yandex.messaging.ui.settings.ChatSettingsUseCaseFactory.create(
                    chatSettingsRepository = com.yandex.messaging.ui.settings.ChatSettingsRepositoryFactory.create(
                            SdkComponentImpl.getExperimentConfig(sdkComponent),
                            ProfileComponent.getUserPreferences(profileComponent)));
            // Depends on chatSettingsUseCase from the previous statement, together with the
            // wallpaper repository and theme provider of the profile.
            chatBackgroundController = ChatBackgroundControllerFactory.create(IsolatedComponent.getActivity(isolatedComponent),
                    ProfileComponent.getWallpaperRepository(profileComponent), chatSettingsUseCase,
                    ProfileComponent.getThemeProvider(profileComponent));
            // Receives chatReporter as it currently stands. The view controller on the next
            // statement is the consumer of this controller.
            telemostController = to4.b(com.yandex.messaging.telemost.TelemostControllerFactory.create(
                    IsolatedComponent.getTelemostLauncher(isolatedComponent), chatRequest, chatReporter));
            // Central view controller for the timeline screen, taking about thirty providers.
            // toolbarContentBrick, timelineToolbarUi and timelineFragmentUi only get their
            // delegates through es3.a further down, so at this point the controller holds
            // placeholders for them. These must be filled before anything calls get() on them.
            timelineFragmentViewController = to4.b(TimelineFragmentViewControllerFactory.create(
                    IsolatedComponent.getActivity(isolatedComponent), chatRequest, timelineFragmentUi, chatStatusProvider,
                    chatScreenScope, quoteBinder, chatTimelineViewController, timelineErrorUi, chatBannerBrick,
                    timelineHeaderBrick, chatPinnedMessageBrick, callIndicatorBrick, joinCallBrick, chatActionsBrick,
                    scrollToBottomBrick, mentionsBrick, reactionsBrick, toolbarContentBrick, timelineToolbarUi,
                    searchBrick, inputDispatcherBrick, chatDndWarningBrick, mentionSuggestBrick, timelineUserActions,
                    inputStateController, ProfileComponent.getConnectionStatusObservable(profileComponent),
                    chatBackgroundController, ProfileComponent.getTimelineInsetsHelper(profileComponent),
                    telemostController, SdkComponentImpl.getExperimentConfig(sdkComponent)));
            // Closes the cycle opened above. The real TimelineUserActions is built from
            // timelineFragmentViewController and then set as the delegate of the placeholder that
            // the controller already holds.
            es3.a(timelineUserActions, to4.b(TimelineUserActionsFactory.create(IsolatedComponent.getActivity(isolatedComponent),
                    SdkComponentImpl.getDispatchers(sdkComponent), SdkComponentImpl.getExperimentConfig(sdkComponent),
                    chatInitialState, timelineFragmentViewController, chatPayloadBuilder, chatScreenScope,
                    scrollToBottomBrick, inputEventsProvider)));
            // Wraps timelineUserActions, whose delegate was set on the previous statement. Keeping
            // this after that statement means the delegate chain is complete before the message
            // menu controller below receives userActionsDelegate.
            userActionsDelegate = new es3<>();
            es3.a(userActionsDelegate, to4.b(UserActionsDelegateFactory.create(timelineUserActions)));
            // Plain factory on the profile coroutine scope and SDK dispatchers. Its only consumer
            // here is the message menu controller.
            getMessageUseCase = GetMessageUseCaseFactory.create(ProfileComponent.getProfileCoroutineScope(profileComponent),
                    SdkComponentImpl.getDispatchers(sdkComponent));
            // Inline a1c whose get() constructs a new MessageMenuComponentBuilder on every call.
            // It is not passed through to4.b, so two calls yield two separate builders that share
            // the same parent components.
            messageMenuComponentBuilder = new a1c<com.yandex.messaging.sdk.MessageMenuComponent.Builder>() {
                @Override
                public com.yandex.messaging.sdk.MessageMenuComponent.Builder get() {
                    // The parents and this component are read through static accessors taking
                    // IsolatedChatComponentImpl.this. The self reference gives the built menu
                    // component access to the providers of this chat graph.
                    return new MessageMenuComponentBuilder(
                            IsolatedChatComponentImpl.getSdkComponent(IsolatedChatComponentImpl.this),
                            IsolatedChatComponentImpl.getProfileComponent(IsolatedChatComponentImpl.this),
                            IsolatedChatComponentImpl.getIsolatedComponent(IsolatedChatComponentImpl.this),
                            IsolatedChatComponentImpl.getSelfRef(IsolatedChatComponentImpl.this));
                }
            };
            // Takes the builder provider above rather than a builder. A menu component is
            // therefore created only when the controller calls get(), and it sees
            // userActionsDelegate, chatFeatureProvider and chatDataProvider from this component.
            messageMenuController = com.yandex.messaging.internal.view.messagemenu.MessageMenuControllerFactory.create(
                    ProfileComponent.getMessageObservable(profileComponent), messageMenuItemsProvider,
                    userActionsDelegate, getMessageUseCase, chatRequest, chatFeatureProvider,
                    ProfileComponent.getMessageMenuConfig(profileComponent), messageMenuComponentBuilder,
                    messageMenuReporter, chatDataProvider, SdkComponentImpl.getReporter(sdkComponent));
            // Needs the application context and the permission manager for saving downloads. The
            // same provider is shared by the message actions handler and by the timeline fragment
            // brick.
            fileSaver = to4.b(FileSaverFactory.create(SdkComponentImpl.getContext(sdkComponent), permissionManager,
                    chatInitialState, ProfileComponent.getDownloadController(profileComponent)));
            // Share targets are resolved per activity. They are combined with shareUseCase below
            // into the message sharer.
            shareTargetsProvider = to4.b(ShareTargetsProviderFactory.create(IsolatedComponent.getActivity(isolatedComponent)));
            // Not wrapped in to4.b. It is used by the message sharer and later by the timeline
            // media controller.
            shareUseCase = ShareUseCaseFactory.create(shareSettings, ProfileComponent.getShareController(profileComponent),
                    chatScreenScope);
            // Depends on both statements above, so it has to stay after them.
            messageSharer = to4.b(MessageSharerFactory.create(shareTargetsProvider,
                    IsolatedComponent.getActivity(isolatedComponent), shareUseCase, chatRequest));
            // Reply handling goes through the profile's reply and share controllers and is scoped
            // to chatScreenScope, like most chat-level pieces.
            messageReplyHandler = to4.b(MessageReplyHandlerFactory.create(IsolatedComponent.getActivity(isolatedComponent),
                    chatRequest, ProfileComponent.getReplyController(profileComponent),
                    ProfileComponent.getShareController(profileComponent), chatScreenScope));
            // Clipboard copying runs on the profile coroutine scope rather than the chat screen
            // scope.
            clipboardCopier = to4.b(ClipboardCopierFactory.create(ProfileComponent.getProfileCoroutineScope(profileComponent)));
            // Built before the report dialog launcher, which takes it as an argument. It shares
            // messageMenuReporter with the menu controller above.
            messageReportHandler = MessageReportHandlerFactory.create(chatRequest,
                    IsolatedComponent.getActivity(isolatedComponent), ProfileComponent.getAuthState(profileComponent),
                    messageMenuReporter);
            // Uses the router of the isolated component to show the report dialog, and the auth
            // state, which the report handler also receives.
            reportDialogLauncher = ReportDialogLauncherFactory.create(IsolatedComponent.getActivity(isolatedComponent),
                    chatRequest, ProfileComponent.getAuthState(profileComponent), messageReportHandler,
                    IsolatedComponent.getRouter(isolatedComponent));
            // Gathers the menu controller, file saver, sharer, reply handler, clipboard copier and
            // report launcher built just above. That is why this delegate is set only after all of
            // them exist. timelineUserActions passed here already has its delegate.
            messageActionsHandler = new es3<>();
            es3.a(messageActionsHandler, to4.b(MessageActionsHandlerFactory.create(
                    IsolatedComponent.getActivity(isolatedComponent), chatRequest, messageMenuController,
                    messageActionsBrick, timelineActions, chatIntroRenderer, timelineUserActions, quoteBinder,
                    IsolatedComponent.getThemedContext(isolatedComponent), chatInitialState, timelineAdapter,
                    permissionManager, inputEditController, inputStateController, fileSaver,
                    ProfileComponent.getAuthState(profileComponent), messageSharer, messageReplyHandler, clipboardCopier,
                    reportDialogLauncher, chatDataProvider, chatScreenScope,
                    IsolatedComponent.getNavigationHandler(isolatedComponent),
                    IsolatedComponent.getChatActionsHandler(isolatedComponent), messageSelectionController,
                    SdkComponentImpl.getSystemServices(sdkComponent), chatReporter, chatPayloadBuilder)));
            // Not wrapped in to4.b, unlike the actions handler it wraps. Clicks are resolved
            // against the themed context, navigation handler and deeplink handler.
            es3.a(messageClickDelegate, MessageClickDelegateFactory.create(messageClickState,
                    IsolatedComponent.getThemedContext(isolatedComponent), messageActionsHandler,
                    IsolatedComponent.getNavigationHandler(isolatedComponent),
                    SdkComponentImpl.getSystemServices(sdkComponent), chatDataProvider,
                    SdkComponentImpl.getDeeplinkHandler(sdkComponent)));
            // Completes the click chain: the listener forwards to messageClickDelegate, which in
            // turn uses messageActionsHandler. The three es3.a calls therefore run in this order.
            es3.a(messageClickListener, MessageClickListenerFactory.create(messageClickDelegate,
                    IsolatedComponent.getRouter(isolatedComponent)));
            // Receives messageClickListener after its delegate was set above, so clicks on toolbar
            // subtitle content reach the same handler as clicks in the timeline.
            toolbarSubtitleBinder = ToolbarSubtitleBinderFactory.create(IsolatedComponent.getActivity(isolatedComponent),
                    ProfileComponent.getChatObservable(profileComponent),
                    ProfileComponent.getTypingObservable(profileComponent), toolbarAvatarBinder,
                    ProfileComponent.getMessageObservable(profileComponent), messageClickListener,
                    SdkComponentImpl.getDispatchers(sdkComponent), chatFeatureProvider);
            // Takes toolbarContentBrick while it is still a placeholder. The content brick set
            // below in turn needs this UI, which is why the brick can only be filled afterwards.
            toolbarContentUi = TimelineToolbarContentUiFactory.create(IsolatedComponent.getActivity(isolatedComponent),
                    chatRequest, toolbarContentBrick, toolbarAvatarBrick, toolbarTitleBrick, toolbarStatusBrick,
                    toolbarCallButtonBrick, SdkComponentImpl.getExperimentConfig(sdkComponent), toolbarMenuBrick,
                    toolbarSubtitleBinder, ProfileComponent.getOnlineStatusObservable(profileComponent),
                    displayUserStatusUseCase, ProfileComponent.getStatusesFeature(profileComponent));
            // Depends on the activity and chatActionsSource. It is only consumed by the toolbar
            // content brick below.
            toolbarActionsState = to4.b(ToolbarActionsStateFactory.create(IsolatedComponent.getActivity(isolatedComponent),
                    chatActionsSource));
            // Second cycle: the content brick is built from toolbarContentUi, which already holds
            // this placeholder. Setting the delegate here lets both the UI and the view controller
            // reach the real brick.
            es3.a(toolbarContentBrick, to4.b(TimelineToolbarContentBrickFactory.create(
                    IsolatedComponent.getActivity(isolatedComponent), chatRequest,
                    ProfileComponent.getChatObservable(profileComponent), toolbarContentUi,
                    ProfileComponent.getCallsAvailability(profileComponent), calcCurrentUserWorkflowUseCase,
                    toolbarActionsState)));
            // Created just for the back button brick on the next statement.
            chatNameUseCase = ChatNameUseCaseFactory.create(ProfileComponent.getUserRepository(profileComponent),
                    ProfileComponent.getUserPreferences(profileComponent), SdkComponentImpl.getReporter(sdkComponent),
                    SdkComponentImpl.getDispatchers(sdkComponent));
            // The back button also reports through chatReporter and the SDK reporter. The toolbar
            // UI below receives it.
            toolbarBackButtonBrick = to4.b(ToolbarBackButtonBrickFactory.create(IsolatedComponent.getActivity(isolatedComponent),
                    chatScreenScope, chatNameUseCase, chatRequest, chatReporter, SdkComponentImpl.getReporter(sdkComponent)));
            // Needs toolbarContentBrick to be filled first, which happens on the previous es3.a.
            // The chain runs from content brick to toolbar UI to fragment UI.
            es3.a(timelineToolbarUi, to4.b(TimelineToolbarUiFactory.create(IsolatedComponent.getActivity(isolatedComponent),
                    toolbarView, toolbarContentBrick, chatRequest, toolbarBackButtonBrick)));
            // Last link of that chain: the fragment UI wraps timelineToolbarUi. The view
            // controller built earlier has held this placeholder since its creation.
            es3.a(timelineFragmentUi, to4.b(TimelineFragmentUiFactory.create(IsolatedComponent.getActivity(isolatedComponent),
                    timelineToolbarUi)));
            // Model built only on the profile coroutine scope. It is consumed by the timeline
            // fragment brick.
            chatAuthorizedModel = ChatAuthorizedModelFactory.create(ProfileComponent.getProfileCoroutineScope(profileComponent));
            // ClockFactory.create() is called inline, so the link handler gets its own clock
            // provider. Link resolving combines the invite link handler, the scheme handler and
            // the browser opener.
            chatLinkHandler = ChatLinkHandlerFactory.create(ProfileComponent.getLinkResolver(profileComponent),
                    ClockFactory.create(), ProfileComponent.getInviteLinkHandler(profileComponent),
                    SdkComponentImpl.getSchemeHandler(sdkComponent), SdkComponentImpl.getBrowserOpener(sdkComponent),
                    SdkComponentImpl.getImageManager(sdkComponent));
            // Reads the chat observable, the permissions and the chat info repository of the
            // profile. The fragment brick receives it to decide whether reporting the chat is
            // offered.
            canReportChatUseCase = GetCanReportChatUseCaseFactory.create(ProfileComponent.getUserRepository(profileComponent),
                    ProfileComponent.getChatObservable(profileComponent),
                    ProfileComponent.getChatPermissionsProvider(profileComponent),
                    SdkComponentImpl.getReporter(sdkComponent), ProfileComponent.getChatInfoRepository(profileComponent));
            // Receives timelineUserActions and timelineFragmentViewController, both complete by
            // now, plus the shareUseCase built earlier.
            timelineMediaController = to4.b(TimelineMediaControllerFactory.create(
                    IsolatedComponent.getActivity(isolatedComponent), audioPlayerController, timelineUserActions,
                    timelineFragmentViewController, IsolatedComponent.getThemedContext(isolatedComponent),
                    IsolatedComponent.getNavigationHandler(isolatedComponent), chatReporter, shareUseCase,
                    SdkComponentImpl.getReporter(sdkComponent)));
            // Combines the unread counter, the scroll button visibility, the input height and the
            // selection state to drive the floating button. It depends on timelineFragmentUi being
            // filled above.
            floatingButtonController = to4.b(TimelineFloatingButtonControllerFactory.create(timelineFragmentUi,
                    timelineUnreadCountObservable, scrollButtonVisibility, chatInputHeightState,
                    messageSelectionController, inputDispatcher, SdkComponentImpl.getExperimentConfig(sdkComponent),
                    SdkComponentImpl.getReporter(sdkComponent), chatDataProvider,
                    ProfileComponent.getThreadsObservable(profileComponent), chatRequest, chatTimelineViewController));
            // Same pattern as the message menu provider: every get() constructs a new
            // MiniAppComponentBuilder bound to this component's parents and self reference. The
            // value is kept both in the field and in a raw local.
            a1c miniAppComponentBuilderProvider = (miniAppComponentBuilder = new a1c<MiniAppComponent.Builder>() {
                @Override
                public MiniAppComponent.Builder get() {
                    return new MiniAppComponentBuilder(
                            IsolatedChatComponentImpl.getSdkComponent(IsolatedChatComponentImpl.this),
                            IsolatedChatComponentImpl.getProfileComponent(IsolatedChatComponentImpl.this),
                            IsolatedChatComponentImpl.getIsolatedComponent(IsolatedChatComponentImpl.this),
                            IsolatedChatComponentImpl.getSelfRef(IsolatedChatComponentImpl.this));
                }
            });
            // Takes the builder provider instead of a component, so mini-app components are
            // created only when this object asks for one. It shares keyboarder and
            // chatInputHeightState with the input side.
            miniAppEmbedded = to4.b(MiniAppEmbeddedFactory.create(timelineFragmentUi, miniAppComponentBuilderProvider,
                    SdkComponentImpl.getDispatchers(sdkComponent), SdkComponentImpl.getImageManager(sdkComponent),
                    chatInputHeightState, keyboarder));
            // timelineParams, passed into initializeTimeline, enters the graph here and only here.
            miniAppHost = to4.b(MiniAppHostFactory.create(timelineParams, SdkComponentImpl.getReporter(sdkComponent),
                    miniAppEmbedded));
            // Plain factory on the profile scope. The fragment brick is its consumer.
            messageTypeUseCase = GetMessageTypeUseCaseFactory.create(ProfileComponent.getProfileCoroutineScope(profileComponent),
                    SdkComponentImpl.getDispatchers(sdkComponent));
            // Top of the timeline graph: getTimelineBrick returns this provider's value. It takes
            // the view controller, media controller, floating button, file saver, actions handler
            // and mini-app host, so it has to stay after all of them.
            timelineFragmentBrick = to4.b(TimelineFragmentBrickFactory.create(IsolatedComponent.getActivity(isolatedComponent),
                    timelineFragmentUi, timelineFragmentViewController, chatRequest, chatAuthorizedModel,
                    ProfileComponent.getChatTimelineRepository(profileComponent), chatOpenHandler,
                    ProfileComponent.getAuthState(profileComponent), timelineUserActions,
                    ProfileComponent.getMessengerSettings(profileComponent), chatLinkHandler,
                    ProfileComponent.getChatListProvider(profileComponent), canReportChatUseCase, messageHighlightState,
                    ProfileComponent.getShareController(profileComponent),
                    ProfileComponent.getPinnedMessagesObservable(profileComponent), chatReporter, timelineMediaController,
                    floatingButtonController, fileSaver, messageActionsHandler, inputEditController,
                    ProfileComponent.getCallsController(profileComponent), miniAppHost,
                    SdkComponentImpl.getReporter(sdkComponent), ProfileComponent.getGroupChatController(profileComponent),
                    messageTypeUseCase, SdkComponentImpl.getImageManager(sdkComponent)));
            // Links input events to pollStateHolder, which is read as currently assigned.
            chatPollProvider = to4.b(ChatPollProviderFactory.create(inputEventsProvider, pollStateHolder));
            // Bot requests use the chat open handler, the profile scope and the SDK bot request
            // config.
            openBotRequestUseCase = to4.b(ChatOpenBotRequestUseCaseFactory.create(SdkComponentImpl.getDispatchers(sdkComponent),
                    chatOpenHandler, ProfileComponent.getProfileCoroutineScope(profileComponent),
                    ProfileComponent.getBotRequestRepository(profileComponent),
                    SdkComponentImpl.getBotRequestConfig(sdkComponent)));
            // Wraps the use case above with the connection observable. This is the provider
            // returned by getChatOpenBotRequestUseCase.
            connectedOpenBotRequestUseCase = to4.b(ConnectedChatOpenBotRequestUseCaseFactory.create(
                    ProfileComponent.getConnectionObservable(profileComponent), openBotRequestUseCase));
            // chatSearchProvider is assigned inline and immediately handed to the overlay
            // selection state, which the overlay helper and the translation helper reuse below.
            overlaySelectionState = to4.b(OverlaySelectionStateFactory.create(chatSearchProvider =
                    ChatSearchProviderFactory.create(ProfileComponent.getProfileCoroutineScope(profileComponent))));
            // Presence data comes from the profile repository on the profile scope. It is built
            // here because the reactions factory on the next statement needs it.
            chatPresenceProvider = ChatPresenceProviderFactory.create(ProfileComponent.getPresenceRepository(profileComponent),
                    ProfileComponent.getProfileCoroutineScope(profileComponent));
            // Not wrapped in to4.b. It combines the reactions config and repository with the
            // presence provider above and the current user provider.
            reactionsViewHelperFactory = ReactionsViewHelperFactoryProvider.create(
                    SdkComponentImpl.getReactionsConfig(sdkComponent),
                    ProfileComponent.getReactionsRepository(profileComponent), chatPresenceProvider,
                    ProfileComponent.getCurrentUserProvider(profileComponent));
            // Star decorations follow messageHighlightState and the starred messages observable,
            // gated by the experiment config.
            starDecorationsFactory = to4.b(com.yandex.messaging.internal.view.timeline.overlay.StarDecorationsHelperFactoryProvider.create(
                    messageHighlightState, ProfileComponent.getStarredMessagesObservable(profileComponent),
                    SdkComponentImpl.getExperimentConfig(sdkComponent)));
            // The chained assignment keeps the same provider in the field and in a raw local. The
            // local is what the overlay helper factory receives.
            a1c threadCounterFactoryProvider = threadCounterFactory = to4.b(
                    com.yandex.messaging.internal.view.timeline.overlay.ThreadCounterHelperFactoryProvider.create(
                            ProfileComponent.getChatObservable(profileComponent),
                            ProfileComponent.getThreadsObservable(profileComponent),
                            SdkComponentImpl.getExperimentConfig(sdkComponent)));
            // Built last in the overlay group because it takes overlaySelectionState and the
            // reactions, star and thread counter factories, which are all assigned above.
            messageOverlayHelperFactory = to4.b(com.yandex.messaging.internal.view.timeline.overlay.MessageOverlayHelperFactoryProvider.create(
                    overlaySelectionState, reactionsViewHelperFactory, starDecorationsFactory,
                    threadCounterFactoryProvider, ProfileComponent.getMessageOverlayConfig(profileComponent)));
            // spanCreator is assigned inline, built from the themed context, and passed as the
            // first argument of the overlay.
            timelineOverlay = to4.b(TimelineOverlayFactory.create(spanCreator = to4.b(DefaultSpanCreatorFactory.create(
                    IsolatedComponent.getThemedContext(isolatedComponent))),
                    ProfileComponent.getLinkPreviewLoader(profileComponent),
                    ProfileComponent.getSpannableMessageFactory(profileComponent)));
            // Uses the application context from the SDK component, not the activity.
            intentLauncher = to4.b(IntentLauncherFactory.create(SdkComponentImpl.getContext(sdkComponent)));
            // Asks for disk space within chatScreenScope, using the SDK dispatchers and the auth
            // state.
            askDiskSpaceDialog = to4.b(AskDiskSpaceDialogFactory.create(IsolatedComponent.getActivity(isolatedComponent),
                    chatScreenScope, SdkComponentImpl.getDispatchers(sdkComponent),
                    ProfileComponent.getAuthState(profileComponent)));
            // Reads polls from the profile repository on the SDK dispatchers.
            pollInfoUseCase = to4.b(GetPollInfoUseCaseFactory.create(ProfileComponent.getPollRepository(profileComponent),
                    SdkComponentImpl.getDispatchers(sdkComponent)));
            // Playlists are loaded on the profile scope and depend on the auth state.
            asyncPlaylistFactory = to4.b(AsyncPlaylistFactoryProvider.create(
                    ProfileComponent.getProfileCoroutineScope(profileComponent),
                    ProfileComponent.getPlaylistRepository(profileComponent),
                    ProfileComponent.getAuthState(profileComponent)));
            // Takes the lifecycle provider as currently assigned.
            translationsViewStateHolder = to4.b(TranslationsViewStateHolderFactory.create(lifecycle));
            // Drafts are stored per activity. The translation helper factory below is the
            // consumer.
            draftStore = to4.b(DraftStoreFactory.create(IsolatedComponent.getActivity(isolatedComponent)));
            // Final step of the wiring. It reuses the translations state holder and the draft
            // store from the two statements above, plus overlaySelectionState, and must therefore
            // stay after them.
            messageTextTranslationHelperFactory = to4.b(
                    com.yandex.messaging.internal.view.timeline.translations.MessageTextTranslationHelperFactoryProvider.create(
                            chatDataProvider, ProfileComponent.getTranslationRepository(profileComponent),
                            ProfileComponent.getChatObservable(profileComponent),
                            ProfileComponent.getChatPermissionsProvider(profileComponent), translationLanguageController,
                            SdkComponentImpl.getExperimentConfig(sdkComponent), translationSettings,
                            overlaySelectionState, SdkComponentImpl.getReporter(sdkComponent),
                            translationsViewStateHolder, draftStore));
        }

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
     * Mini-app component bound to one chat component. It holds its parent components in final
     * fields, and the static accessors below expose them.
     */
    private static final class MiniAppBrickComponent implements MiniAppComponent {
        private a1c<MiniAppJsInterface> jsInterfaceProvider;
        private a1c<MiniAppData> miniAppDataProvider;
        private a1c<MiniAppRuntime> miniAppRuntimeProvider;
        private a1c<com.yandex.messaging.miniapps.MiniAppRepository> miniAppRepositoryProvider;
        private a1c<MiniAppLoader> miniAppLoaderProvider;
        private a1c<MiniAppMenu> miniAppMenuProvider;
        private a1c<MiniAppCallbacks> miniAppCallbacksProvider;
        private a1c<MiniAppJsBridge.Factory> jsInterfaceFactoryProvider;
        private a1c<MiniAppConfig> miniAppConfigProvider;
        private a1c<MiniAppBrick> miniAppBrickProvider;
        /**
         * Self reference handed out by getSelfRef. It is set during field initialisation, so it is
         * never null once the constructor body runs.
         */
        private final MiniAppBrickComponent component = this;
        private final SdkComponentImpl appComponent;
        private final ProfileComponent profileComponent;
        private final IsolatedComponent activityComponent;
        private final IsolatedChatComponentImpl brickComponent;

        /**
         * data, callbacks and config are not stored here; they are only passed on to initMiniApp.
         */
        private MiniAppBrickComponent(SdkComponentImpl appComponent, ProfileComponent profileComponent,
                IsolatedComponent activityComponent, IsolatedChatComponentImpl brickComponent, MiniAppData data,
                MiniAppCallbacks callbacks, MiniAppConfig config) {
            this.appComponent = appComponent;
            this.profileComponent = profileComponent;
            this.activityComponent = activityComponent;
            this.brickComponent = brickComponent;
            // Runs after all four parent references are stored, so initMiniApp can already read
            // them.
            initMiniApp(data, callbacks, config);
        }

        /**
         * Static accessor in the style of the chat component's getSelfRef, letting nested builders
         * obtain this component as a parent.
         */
        static MiniAppBrickComponent getSelfRef(MiniAppBrickComponent miniAppComponent) {
            return miniAppComponent.component;
        }

        /**
         * Returns the activity-level IsolatedComponent given at construction.
         */
        static IsolatedComponent getActivityComponent(MiniAppBrickComponent miniAppComponent) {
            return miniAppComponent.activityComponent;
        }

        /**
         * Returns the chat component that created this mini-app component, giving access to that
         * chat's providers.
         */
        static IsolatedChatComponentImpl getBrickComponent(MiniAppBrickComponent miniAppComponent) {
            return miniAppComponent.brickComponent;
        }

        /**
         * Returns the profile component, the same one the owning chat component uses.
         */
        static ProfileComponent getProfileComponent(MiniAppBrickComponent miniAppComponent) {
            return miniAppComponent.profileComponent;
        }
    }
}
