/*
 * Builds the object graph for a chat timeline, its toolbar and its input panel as a set of
 * Provider fields on TimelineComponentImpl. initializeLaunchHandlers creates each binding from a
 * generated factory. Its inputs are providers already stored in fields, or SDK, profile and
 * activity providers reached through static accessors on their dependency holders. A factory
 * receives a field's value at the moment it is created, so the call order inside that method is
 * the dependency order. Mutual dependencies are broken with DelegateProvider: an empty delegate is
 * handed out first and given its target once that target has been built.
 */
package com.yandex.messaging.sdk;

import androidx.fragment.app.Fragment;
import com.yandex.alicekit.core.permissions.PermissionManager;
import com.yandex.messaging.ChatRequest;
import com.yandex.messaging.chat.DeleteMessageUseCase;
import com.yandex.messaging.div.DivController;
import com.yandex.messaging.domain.GetChatAdminsUseCase;
import com.yandex.messaging.domain.statuses.GetCurrentPersonalStatusUseCase;
import com.yandex.messaging.domain.statuses.GetDisplayUserStatusUseCase;
import com.yandex.messaging.input.ChatEmojiController;
import com.yandex.messaging.input.InputEditController;
import com.yandex.messaging.input.bricks.ChatInputUnblockBrick;
import com.yandex.messaging.input.bricks.writing.ChatInputAttachController;
import com.yandex.messaging.input.bricks.writing.InputDraftController;
import com.yandex.messaging.input.quote.QuoteViewModel;
import com.yandex.messaging.input.util.Keyboarder;
import com.yandex.messaging.internal.GetChatMetadataUseCase;
import com.yandex.messaging.internal.GetMentionSuggestUseCase;
import com.yandex.messaging.internal.GetMessageUseCase;
import com.yandex.messaging.internal.GetSpamSuggestUseCase;
import com.yandex.messaging.internal.GetThreadMessagePreviewUseCase;
import com.yandex.messaging.internal.chat.info.settings.domain.GetChatRightsUseCase;
import com.yandex.messaging.internal.storage.stickers.GetStickersUseCase;
import com.yandex.messaging.internal.team.gaps.CalcCurrentUserWorkflowUseCase;
import com.yandex.messaging.internal.translator.ChangeChatTranslationUseCase;
import com.yandex.messaging.internal.translator.ChatTranslationSubscribeUseCase;
import com.yandex.messaging.internal.translator.TranslationLanguageUiController;
import com.yandex.messaging.internal.view.chat.ChatInputHeightState;
import com.yandex.messaging.internal.view.chat.ChatMetadataBrick;
import com.yandex.messaging.internal.view.input.GetQuoteUseCase;
import com.yandex.messaging.internal.view.input.StarBrick;
import com.yandex.messaging.internal.view.input.StarInputController;
import com.yandex.messaging.internal.view.stickers.panel.StickerPanelViewController;
import com.yandex.messaging.internal.view.timeline.ChatTimelineAdapter;
import com.yandex.messaging.internal.view.timeline.ChatTimelineViewController;
import com.yandex.messaging.internal.view.timeline.TimelineActions;
import com.yandex.messaging.internal.view.timeline.common.TimelineUnreadCountObservable;
import com.yandex.messaging.internal.view.timeline.suggest.ButtonsAdapter;
import com.yandex.messaging.internal.view.timeline.translations.ChatTranslatorViewController;
import com.yandex.messaging.internal.view.timeline.translations.MessageTranslationUpdater;
import com.yandex.messaging.ui.auth.AuthStarterBrick;
import com.yandex.messaging.ui.timeline.TimelineBubbles;
import com.yandex.messaging.ui.timeline.TimelineErrorUi;
import com.yandex.messaging.ui.timeline.TimelineToolbarStatusUpdater;
import com.yandex.messaging.ui.timeline.TimelineToolbarUi;
import com.yandex.messaging.user.GetUserOnlineStatusUseCase;
import unnamed.AttachButtonBrick;
import unnamed.AttachButtonBrickFactory;
import unnamed.AttachPanelUi;
import unnamed.AttachPanelUiFactory;
import unnamed.AttachmentsController;
import unnamed.AttachmentsControllerFactory;
import unnamed.AttachmentsLimits;
import unnamed.AttachmentsLimitsFactory;
import unnamed.AttachmentsPanel;
import unnamed.AttachmentsPanelFactory;
import unnamed.AudioPlayerBar;
import unnamed.AudioPlayerBarFactory;
import unnamed.AudioPlayerFactory;
import unnamed.AudioRecorder;
import unnamed.BubbleDrawables;
import unnamed.BubbleDrawablesFactory;
import unnamed.BubbleShapeCache;
import unnamed.BubbleShapeCacheFactory;
import unnamed.ButtonsAdapterFactory;
import unnamed.CachedProvider;
import unnamed.ChatAccessCheckerFactory;
import unnamed.ChatBannerBrick;
import unnamed.ChatBannerBrickFactory;
import unnamed.ChatEmojiControllerFactory;
import unnamed.ChatIconLoader;
import unnamed.ChatIconLoaderFactory;
import unnamed.ChatInputUnblockBrickFactory;
import unnamed.ChatInputUnblockView;
import unnamed.ChatInputUnblockViewFactory;
import unnamed.ChatLoadingBrick;
import unnamed.ChatMembersCounterFactory;
import unnamed.ChatMetadataBrickFactory;
import unnamed.ChatNameObservableFactory;
import unnamed.ChatNotificationBrick;
import unnamed.ChatOpenState;
import unnamed.ChatSubscriptionState;
import unnamed.ChatSubscriptionStateFactory;
import unnamed.ChatTimelineAdapterFactory;
import unnamed.ChatTimelineViewControllerFactory;
import unnamed.ChatTranslationSubscribeUseCaseFactory;
import unnamed.ChatTranslatorViewControllerFactory;
import unnamed.ChatTypeUseCaseFactory;
import unnamed.ContactsUseCaseFactory;
import unnamed.CopyAction;
import unnamed.CopyActionFactory;
import unnamed.DebugModeBrick;
import unnamed.DelegateProvider;
import unnamed.DeleteMessageDialog;
import unnamed.DeleteMessageDialogFactory;
import unnamed.DeleteMessageUseCaseFactory;
import unnamed.DisplayStatusFactory;
import unnamed.DivConfiguration;
import unnamed.DivConfigurationFactory;
import unnamed.DivImageLoader;
import unnamed.DivImageLoaderFactory;
import unnamed.EditActionFactory;
import unnamed.EmojiSearch;
import unnamed.ForwardActionFactory;
import unnamed.GetChatAdminsUseCaseFactory;
import unnamed.GetChatMetadataUseCaseFactory;
import unnamed.GetMessageUseCaseFactory;
import unnamed.GetSpamSuggestUseCaseFactory;
import unnamed.GetStickersUseCaseFactory;
import unnamed.GetThreadMessagePreviewUseCaseFactory;
import unnamed.InputAttachmentsState;
import unnamed.InputFocusState;
import unnamed.InputPanelBrick;
import unnamed.InputPanelBrickFactory;
import unnamed.KeyboardStateObserver;
import unnamed.KeyboarderFactory;
import unnamed.MembersSubtitleFactory;
import unnamed.MentionControllerFactory;
import unnamed.MentionPopupFactory;
import unnamed.MentionSuggestFactory;
import unnamed.MentionSuggestState;
import unnamed.MessageActionsController;
import unnamed.MessageActionsControllerFactory;
import unnamed.MessageActionsSet;
import unnamed.MessageActionsSetFactory;
import unnamed.MessageBubbleDecoratorFactory;
import unnamed.MessageClickHandler;
import unnamed.MessageClickHandlerFactory;
import unnamed.MessageContextMenu;
import unnamed.MessageHighlighterFactory;
import unnamed.MessageSender;
import unnamed.MessageSenderFactory;
import unnamed.MessageTextFormatterFactory;
import unnamed.MessageTimeFormatterFactory;
import unnamed.MessageTranslationUpdaterFactory;
import unnamed.MessageTranslationsStoreFactory;
import unnamed.MessageViewDependencies;
import unnamed.MessageViewDependenciesFactory;
import unnamed.MessageViewsRefresherFactory;
import unnamed.OnlineStatusFormatterFactory;
import unnamed.OnlineStatusSourceFactory;
import unnamed.PinAction;
import unnamed.PinActionFactory;
import unnamed.PlayerHolderFactory;
import unnamed.Provider;
import unnamed.ReplyActionFactory;
import unnamed.ReportActionFactory;
import unnamed.SelectActionFactory;
import unnamed.SendButtonController;
import unnamed.SendButtonControllerFactory;
import unnamed.ShareActionFactory;
import unnamed.SpamSuggestBrick;
import unnamed.SpamSuggestBrickFactory;
import unnamed.SpamSuggestViewFactory;
import unnamed.StickerImageLoader;
import unnamed.StickerImageLoaderFactory;
import unnamed.StickerPanelViewControllerFactory;
import unnamed.ThreadBubbleDecorationFactory;
import unnamed.TimelineBubblesFactory;
import unnamed.TimelineContentBrick;
import unnamed.TimelineContentBrickFactory;
import unnamed.TimelineCoroutineScope;
import unnamed.TimelineCoroutineScopeFactory;
import unnamed.TimelineErrorUiFactory;
import unnamed.TimelineHeaderConfigFactory;
import unnamed.TimelineItemAnimator;
import unnamed.TimelineItemCache;
import unnamed.TimelineItemCacheFactory;
import unnamed.TimelineItemComponent;
import unnamed.TimelineItemComponentHolder;
import unnamed.TimelineItemComponentHolderFactory;
import unnamed.TimelineModule;
import unnamed.TimelineReadMarker;
import unnamed.TimelineReadMarkerFactory;
import unnamed.TimelineScrollController;
import unnamed.TimelineScrollControllerFactory;
import unnamed.TimelineStatusBar;
import unnamed.TimelineStatusBarFactory;
import unnamed.TimelineSwipeHelper;
import unnamed.TimelineSwipeHelperFactory;
import unnamed.TimelineToolbarContentBrickFactory;
import unnamed.TimelineToolbarStatusUpdaterFactory;
import unnamed.TimelineUnreadCountObservableFactory;
import unnamed.TimelineViewHolderCreatorFactory;
import unnamed.TimelineViewScope;
import unnamed.UiHandlerFactory;
import unnamed.UrlPreviewCacheFactory;
import unnamed.UrlPreviewControllerFactory;
import unnamed.UrlPreviewReporterFactory;
import unnamed.UrlPreviewsFactory;
import unnamed.UserStatusObservableFactory;
import unnamed.VoiceMessageControllerFactory;
import unnamed.VoicePlaybackFactory;
import unnamed.WorkflowStatusFormatterFactory;

/**
 * Outer holder for the generated component classes. TimelineComponentImpl reaches the SDK, profile
 * and activity scopes through static accessors such as SdkComponentImpl.dispatchersProvider,
 * applied to the sdkDependencies, profileDependencies and activityDependencies holders.
 */
public final class MessagingSdkComponents {

    /**
     * Implements TimelineComponent by keeping one Provider field per binding. Fields start as
     * null, and initializeLaunchHandlers assigns most of them. A factory keeps the provider
     * reference it was passed and never sees a later write to the field, so any field that method
     * reads without assigning must already hold its provider.
     */
    private static final class TimelineComponentImpl implements com.yandex.messaging.sdk.TimelineComponent {
        private Provider<ChangeChatTranslationUseCase> changeChatTranslationUseCaseProvider;
        private Provider<PinAction> pinActionProvider;
        private Provider<GetMessageUseCase> getMessageUseCaseProvider;
        private Provider<TranslationLanguageUiController> translationLanguageUiControllerProvider;
        private Provider<CopyAction> copyActionProvider;
        private Provider<GetThreadMessagePreviewUseCase> getThreadMessagePreviewUseCaseProvider;
        private Provider<TimelineActions> timelineActionsProvider;
        private Provider<com.yandex.messaging.input.quote.QuoteState> quoteStateProvider;
        private Provider<MessageActionsSet> messageActionsSetProvider;
        private Provider<TimelineToolbarStatusUpdater> timelineToolbarStatusUpdaterProvider;
        private Provider<MessageContextMenu> messageContextMenuProvider;
        private Provider<GetQuoteUseCase> getQuoteUseCaseProvider;
        private Provider<MessageActionsController> messageActionsControllerProvider;
        private Provider<ChatIconLoader> chatIconLoaderProvider;
        private Provider<TimelineContentBrick> timelineContentBrickProvider;
        private Provider<QuoteViewModel> quoteViewModelProvider;
        private Provider<com.yandex.messaging.internal.view.timeline.translations.MessageTranslationsStore> messageTranslationsStoreProvider;
        private Provider<TimelineToolbarUi> timelineToolbarUiProvider;
        private Provider<EmojiSearch> emojiSearchProvider;
        private Provider<MessageTranslationUpdater> messageTranslationUpdaterProvider;
        private Provider<AttachPanelUi> attachPanelUiProvider;
        private Provider<com.yandex.messaging.internal.view.input.emojipanel.EmojiPanelController> emojiPanelControllerProvider;
        private Provider<MessageViewDependencies> messageViewDependenciesProvider;
        private Provider<AttachmentsLimits> attachmentsLimitsProvider;
        private Provider<com.yandex.messaging.internal.view.stickers.StickerPanelHost> stickerPanelHostProvider;
        private Provider<ChatTimelineAdapter> chatTimelineAdapterProvider;
        private Provider<AttachmentsController> attachmentsControllerProvider;
        private Provider<ChatOpenState> chatOpenStateProvider;
        private Provider<com.yandex.messaging.internal.view.timeline.TimelineLayoutState> timelineLayoutStateProvider;
        private Provider<AttachmentsPanel> attachmentsPanelProvider;
        private Provider<BubbleShapeCache> bubbleShapeCacheProvider;
        private Provider<MessageSender> messageSenderProvider;
        private Provider<StarBrick> starBrickProvider;
        private Provider<BubbleDrawables> bubbleDrawablesProvider;
        private Provider<SendButtonController> sendButtonControllerProvider;
        private Provider<GetChatRightsUseCase> getChatRightsUseCaseProvider;
        private Provider<TimelineBubbles> timelineBubblesProvider;
        private Provider<InputPanelBrick> inputPanelBrickProvider;
        private Provider<ChatInputAttachController> chatInputAttachControllerProvider;
        private Provider<com.yandex.messaging.internal.view.timeline.MessageBubbleDecorator> messageBubbleDecoratorProvider;
        private Provider<AttachButtonBrick> attachButtonBrickProvider;
        private Provider<InputAttachmentsState> inputAttachmentsStateProvider;
        /**
         * Raw Provider with no type argument, so get() yields Object. It is filled from
         * DateHeaderDecorationFactory and passed into TimelineDecorationsFactory alongside the
         * other decorations.
         */
        private Provider dateHeaderDecorationProvider;
        private Provider<ChatInputUnblockView> chatInputUnblockViewProvider;
        private Provider<StarInputController> starInputControllerProvider;
        private Provider<InputDraftController> inputDraftControllerProvider;
        private Provider<TimelineSwipeHelper> timelineSwipeHelperProvider;
        private Provider<ChatInputUnblockBrick> chatInputUnblockBrickProvider;
        private Provider<DebugModeBrick> debugModeBrickProvider;
        private Provider<com.yandex.messaging.internal.view.timeline.ThreadBubbleDecoration> threadBubbleDecorationProvider;
        private Provider<Keyboarder> keyboarderProvider;
        private Provider<com.yandex.messaging.internal.view.timeline.TimelineDecorations> timelineDecorationsProvider;
        private Provider<GetStickersUseCase> getStickersUseCaseProvider;
        private Provider<KeyboardStateObserver> keyboardStateObserverProvider;
        /**
         * Supplies DivComponent.Factory instances tied to this component. DivControllerFactory is
         * its consumer.
         */
        private Provider<com.yandex.messaging.sdk.DivComponent.Factory> divComponentFactoryProvider;
        private Provider<StickerImageLoader> stickerImageLoaderProvider;
        private Provider<ChatNotificationBrick> chatNotificationBrickProvider;
        private Provider<DivImageLoader> divImageLoaderProvider;
        private Provider<StickerPanelViewController> stickerPanelViewControllerProvider;
        private Provider<PermissionManager> permissionManagerProvider;
        private Provider<DivConfiguration> divConfigurationProvider;
        private Provider<ChatEmojiController> chatEmojiControllerProvider;
        private Provider<ChatInputHeightState> chatInputHeightStateProvider;
        private Provider<DivController> divControllerProvider;
        private Provider composerProvider;
        private Provider<AudioRecorder> audioRecorderProvider;
        private Provider<com.yandex.messaging.internal.view.timeline.TimelineHeaderConfig> timelineHeaderConfigProvider;
        private Provider<MessageClickHandler> messageClickHandlerProvider;
        private Provider<com.yandex.messaging.internal.view.input.emojipanel.EmojiPanelPresenter> emojiPanelPresenterProvider;
        private Provider<TimelineStatusBar> timelineStatusBarProvider;
        private Provider<InputFocusState> inputFocusStateProvider;
        private Provider<TimelineUnreadCountObservable> timelineUnreadCountObservableProvider;
        private Provider<CalcCurrentUserWorkflowUseCase> calcCurrentUserWorkflowUseCaseProvider;
        private Provider<ChatTranslationSubscribeUseCase> chatTranslationSubscribeUseCaseProvider;
        private Provider<GetMentionSuggestUseCase> getMentionSuggestUseCaseProvider;
        private Provider<TimelineViewScope> timelineViewScopeProvider;
        private Provider<ChatTranslatorViewController> chatTranslatorViewControllerProvider;
        private Provider<MentionSuggestState> mentionSuggestStateProvider;
        private Provider<TimelineScrollController> timelineScrollControllerProvider;
        private Provider<ChatTimelineViewController> chatTimelineViewControllerProvider;
        private Provider<TimelineReadMarker> timelineReadMarkerProvider;
        private Provider<TimelineErrorUi> timelineErrorUiProvider;
        private Provider<GetCurrentPersonalStatusUseCase> getCurrentPersonalStatusUseCaseProvider;
        private Provider<GetChatAdminsUseCase> getChatAdminsUseCaseProvider;
        private Provider<SpamSuggestBrick> spamSuggestBrickProvider;
        private Provider<GetUserOnlineStatusUseCase> getUserOnlineStatusUseCaseProvider;
        private Provider<TimelineItemCache> timelineItemCacheProvider;
        /**
         * Raw Provider for the spam suggest view. The view and SpamSuggestBrick depend on each
         * other, and spamSuggestBrickProvider, created as a DelegateProvider, breaks that loop.
         */
        private Provider spamSuggestViewProvider;
        private Provider<GetDisplayUserStatusUseCase> getDisplayUserStatusUseCaseProvider;
        /**
         * Assigned inline while the view-holder creator is being built. It is an anonymous
         * provider whose every get() constructs a new TimelineItemComponentFactory.
         */
        private Provider<TimelineItemComponent.Factory> timelineItemComponentFactoryProvider;
        private Provider<GetSpamSuggestUseCase> getSpamSuggestUseCaseProvider;
        private Provider<TimelineItemComponentHolder> timelineItemComponentHolderProvider;
        private Provider<AudioPlayerBar> audioPlayerBarProvider;
        private Provider<TimelineItemAnimator> timelineItemAnimatorProvider;
        private Provider<com.yandex.messaging.internal.view.timeline.TimelineViewHolderCreator> timelineViewHolderCreatorProvider;
        private Provider<GetChatMetadataUseCase> getChatMetadataUseCaseProvider;
        private Provider<com.yandex.messaging.ui.timeline.TimelineRouter> timelineRouterProvider;
        private Provider<TimelineCoroutineScope> timelineCoroutineScopeProvider;
        private Provider<ChatMetadataBrick> chatMetadataBrickProvider;
        /**
         * Read by most chat-scoped factories in initializeLaunchHandlers but never assigned there.
         * It must be set before that method runs, or each of those factories is handed null.
         */
        private Provider<ChatRequest> chatRequestProvider;
        private Provider<ChatSubscriptionState> chatSubscriptionStateProvider;
        private Provider<DeleteMessageUseCase> deleteMessageUseCaseProvider;
        private Provider<ChatLoadingBrick> chatLoadingBrickProvider;
        private Provider<ButtonsAdapter> buttonsAdapterProvider;
        private Provider<DeleteMessageDialog> deleteMessageDialogProvider;
        private Provider<InputEditController> inputEditControllerProvider;
        private Provider<ChatBannerBrick> chatBannerBrickProvider;

        // Creates the timeline providers in dependency order; delegate providers are filled in once their targets exist.
        private void initializeLaunchHandlers(TimelineModule scopedHolder, Fragment fragment,
                com.yandex.messaging.ui.timeline.TimelineRouter router, AuthStarterBrick brick,
                PermissionManager manager) {
            // Needs only SDK scroll settings and the profile scope, so it is one of the first
            // bindings created. ChatTimelineViewControllerFactory picks it up from this field much
            // later, together with the read marker built next.
            timelineScrollControllerProvider = TimelineScrollControllerFactory.create(
                    SdkComponentImpl.scrollSettingsProvider(sdkDependencies),
                    ProfileComponentImpl.profileScopeProvider(profileDependencies));
            // Read marker depends on nothing but the profile scope. Its only consumer here is the
            // timeline view controller.
            timelineReadMarkerProvider = TimelineReadMarkerFactory.create(
                    ProfileComponentImpl.profileScopeProvider(profileDependencies));
            // Runs on the profile scope with the SDK dispatchers. The timeline view controller is
            // its only consumer in this method.
            getChatAdminsUseCaseProvider = GetChatAdminsUseCaseFactory.create(
                    ProfileComponentImpl.profileScopeProvider(profileDependencies),
                    SdkComponentImpl.dispatchersProvider(sdkDependencies));
            // Stored here and re-read through a local alias just before the adapter is created.
            // The adapter therefore receives this same provider object.
            timelineItemCacheProvider = TimelineItemCacheFactory.create(
                    ProfileComponentImpl.profileScopeProvider(profileDependencies));
            // Java evaluates arguments left to right. timelineItemComponentHolderProvider and,
            // inside it, timelineItemComponentFactoryProvider are both assigned during this call,
            // before TimelineViewHolderCreatorFactory.create runs. The holder is wrapped in
            // CachedProvider; the factory provider under it is the anonymous class.
            timelineViewHolderCreatorProvider = TimelineViewHolderCreatorFactory.create(
                    timelineItemComponentHolderProvider = CachedProvider.of(TimelineItemComponentHolderFactory.create(
                            scopedHolder,
                            timelineItemComponentFactoryProvider = new Provider<TimelineItemComponent.Factory>() {
                                @Override
                                public TimelineItemComponent.Factory get() {
                                    // Each call builds a fresh TimelineItemComponentFactory from
                                    // the four component views of this instance, fetched through
                                    // the static component-of helpers with
                                    // TimelineComponentImpl.this. The item factory is thus tied to
                                    // this TimelineComponentImpl rather than to a new graph.
                                    return new TimelineItemComponentFactory(
                                            TimelineComponentImpl.sdkComponentOf(TimelineComponentImpl.this),
                                            TimelineComponentImpl.profileComponentOf(TimelineComponentImpl.this),
                                            TimelineComponentImpl.activityComponentOf(TimelineComponentImpl.this),
                                            TimelineComponentImpl.timelineComponentOf(TimelineComponentImpl.this));
                                }
                            })),
                    MessageTimeFormatterFactory.create(),
                    MessageTextFormatterFactory.create(),
                    SdkComponentImpl.experimentsProvider(sdkDependencies),
                    SdkComponentImpl.appConfigProvider(sdkDependencies));
            // Built from timelineViewScopeProvider, which this method reads but never assigns. It
            // must precede ButtonsAdapter, MessageHighlighter, UrlPreviews and
            // MessageViewDependencies, which all take this field. Moved below them, they would
            // each be handed null.
            timelineCoroutineScopeProvider = CachedProvider.of(TimelineCoroutineScopeFactory.create(timelineViewScopeProvider));
            // The raw local and the field refer to the same CachedProvider object. The local is
            // what the buttons adapter receives next.
            Provider chatSubscriptionState = chatSubscriptionStateProvider = CachedProvider.of(
                    ChatSubscriptionStateFactory.create(chatRequestProvider,
                            SdkComponentImpl.analyticsProvider(sdkDependencies),
                            ProfileComponentImpl.profileScopeProvider(profileDependencies)));
            // Takes the coroutine scope created just above, plus
            // translationLanguageUiControllerProvider, timelineRouterProvider and
            // lifecycleProvider, none of which are assigned in this method. Those three must
            // already be in place when this runs.
            buttonsAdapterProvider = CachedProvider.of(ButtonsAdapterFactory.create(timelineCoroutineScopeProvider,
                    chatSubscriptionState,
                    ProfileComponentImpl.authorizationProvider(profileDependencies),
                    translationLanguageUiControllerProvider,
                    ProfileComponentImpl.botRequestsProvider(profileDependencies),
                    timelineRouterProvider,
                    SdkComponentImpl.appConfigProvider(sdkDependencies),
                    lifecycleProvider));
            // One cached refresher is shared: MessageViewDependencies and the timeline view
            // controller both receive this same provider.
            messageViewsRefresherProvider = CachedProvider.of(MessageViewsRefresherFactory.create(chatRequestProvider,
                    ProfileComponentImpl.profileScopeProvider(profileDependencies)));
            // Left uncached. MessageViewDependencies and GetThreadMessagePreviewUseCase both
            // receive this same provider object.
            messageHighlighterProvider = MessageHighlighterFactory.create(timelineCoroutineScopeProvider,
                    ActivityComponentImpl.navigatorProvider(activityDependencies));
            // Audio player, player holder and voice playback are created in dependency order. The
            // holder needs audioPlayerProvider, and the voice message controller needs both the
            // holder and voice playback.
            audioPlayerProvider = CachedProvider.of(AudioPlayerFactory.create(
                    SdkComponentImpl.contextProvider(sdkDependencies),
                    ProfileComponentImpl.audioSettingsProvider(profileDependencies)));
            // Also takes getQuoteUseCaseProvider, which this method reads before assigning
            // anywhere. AudioPlayerBar later reuses this holder, so the player bar and voice
            // messages draw on one holder provider.
            playerHolderProvider = CachedProvider.of(PlayerHolderFactory.create(getQuoteUseCaseProvider,
                    ProfileComponentImpl.mediaCacheProvider(profileDependencies),
                    ProfileComponentImpl.audioFocusProvider(profileDependencies),
                    audioPlayerProvider));
            // Cached voice playback built from the chat request, profile scope, dispatchers,
            // playback state and chat scope bridge. It must exist before the voice message
            // controller below.
            voicePlaybackProvider = CachedProvider.of(VoicePlaybackFactory.create(chatRequestProvider,
                    ProfileComponentImpl.profileScopeProvider(profileDependencies),
                    SdkComponentImpl.dispatchersProvider(sdkDependencies),
                    ProfileComponentImpl.playbackStateProvider(profileDependencies),
                    ProfileComponentImpl.chatScopeBridgeProvider(profileDependencies)));
            // Left uncached. It reaches message views only through MessageViewDependencies.
            voiceMessageControllerProvider = VoiceMessageControllerFactory.create(
                    ActivityComponentImpl.activityProvider(activityDependencies),
                    playerHolderProvider,
                    SdkComponentImpl.dispatchersProvider(sdkDependencies),
                    voicePlaybackProvider,
                    SdkComponentImpl.experimentsProvider(sdkDependencies));
            // Gets its own UiHandlerFactory.create() result, which is not stored elsewhere.
            // ChatIconLoader later receives this same cached provider, so link previews and chat
            // icons go through one cache provider.
            urlPreviewCacheProvider = CachedProvider.of(UrlPreviewCacheFactory.create(UiHandlerFactory.create()));
            // UrlPreviews and UrlPreviewController both receive this one cached reporter provider.
            urlPreviewReporterProvider = CachedProvider.of(UrlPreviewReporterFactory.create(
                    SdkComponentImpl.analyticsProvider(sdkDependencies)));
            // Combines the profile preview API and loaders, messageLinkParserProvider (read, not
            // set, here), the cache and reporter above, and the timeline coroutine scope. It has
            // to follow all of those assignments.
            urlPreviewsProvider = UrlPreviewsFactory.create(ProfileComponentImpl.previewApiProvider(profileDependencies),
                    ProfileComponentImpl.imageLoaderProvider(profileDependencies),
                    ProfileComponentImpl.avatarLoaderProvider(profileDependencies),
                    messageLinkParserProvider,
                    urlPreviewCacheProvider,
                    timelineCoroutineScopeProvider,
                    SdkComponentImpl.dispatchersProvider(sdkDependencies),
                    urlPreviewReporterProvider);
            // Joins the previews with the profile preview settings and the shared reporter. It
            // reaches message items only through MessageViewDependencies.
            urlPreviewControllerProvider = UrlPreviewControllerFactory.create(
                    ProfileComponentImpl.previewSettingsProvider(profileDependencies),
                    urlPreviewsProvider,
                    urlPreviewReporterProvider);
            // Reply, forward, report and copy all take the activity's chatActionsRouterProvider.
            // Share takes the SDK context instead.
            replyActionProvider = ReplyActionFactory.create(ActivityComponentImpl.chatActionsRouterProvider(activityDependencies));
            forwardActionProvider = ForwardActionFactory.create(ActivityComponentImpl.chatActionsRouterProvider(activityDependencies));
            shareActionProvider = ShareActionFactory.create(SdkComponentImpl.contextProvider(sdkDependencies));
            reportActionProvider = ReportActionFactory.create(ActivityComponentImpl.chatActionsRouterProvider(activityDependencies),
                    ProfileComponentImpl.spamSettingsProvider(profileDependencies));
            // Select and pin act through the profile chat scope bridge. Select also takes the
            // search index.
            selectActionProvider = SelectActionFactory.create(ProfileComponentImpl.chatScopeBridgeProvider(profileDependencies),
                    ProfileComponentImpl.searchIndexProvider(profileDependencies));
            pinActionProvider = PinActionFactory.create(ProfileComponentImpl.chatScopeBridgeProvider(profileDependencies));
            copyActionProvider = CopyActionFactory.create(ActivityComponentImpl.chatActionsRouterProvider(activityDependencies));
            // MessageActionsSetFactory is called inline, so messageActionsSetProvider is assigned
            // before the controller factory runs. The set takes actions in the order reply,
            // forward, edit, share, report, select, pin, copy. EditActionFactory.create() needs no
            // inputs and is not kept in a field. The controller also needs chatOpenStateProvider,
            // which is not assigned in this method.
            messageActionsControllerProvider = MessageActionsControllerFactory.create(
                    messageActionsSetProvider = MessageActionsSetFactory.create(
                            replyActionProvider,
                            forwardActionProvider,
                            EditActionFactory.create(),
                            shareActionProvider,
                            reportActionProvider,
                            selectActionProvider,
                            pinActionProvider,
                            copyActionProvider),
                    chatRequestProvider,
                    chatOpenStateProvider);
            // Takes no inputs. It must exist before the updater below, and is later passed to
            // MessageViewDependencies and, twice, to ChatTranslatorViewController.
            messageTranslationsStoreProvider = CachedProvider.of(MessageTranslationsStoreFactory.create());
            // Built from the lifecycle, chat request, profile scope, dispatchers, profile
            // translator, chatTranslatorReporterProvider and the store above. The raw local holds
            // the same cached provider and is what MessageViewDependencies receives.
            Provider messageTranslationUpdater = messageTranslationUpdaterProvider = CachedProvider.of(
                    MessageTranslationUpdaterFactory.create(lifecycleProvider,
                            chatRequestProvider,
                            ProfileComponentImpl.profileScopeProvider(profileDependencies),
                            SdkComponentImpl.dispatchersProvider(sdkDependencies),
                            ProfileComponentImpl.translatorProvider(profileDependencies),
                            chatTranslatorReporterProvider,
                            messageTranslationsStoreProvider));
            // Gathers fourteen providers and is handed to the adapter. Several were built just
            // above: the views refresher, highlighter, voice message controller, URL preview
            // controller, actions controller and the translation store and updater. It has to come
            // after all of them. chatLoadingBrickProvider and timelineActionsProvider are read
            // without being set here.
            messageViewDependenciesProvider = MessageViewDependenciesFactory.create(messageViewsRefresherProvider,
                    translationStateProvider,
                    chatLoadingBrickProvider,
                    chatRequestProvider,
                    timelineActionsProvider,
                    timelineCoroutineScopeProvider,
                    messageHighlighterProvider,
                    voiceMessageControllerProvider,
                    urlPreviewControllerProvider,
                    messageActionsControllerProvider,
                    chatOpenStateProvider,
                    messageTranslationsStoreProvider,
                    messageTranslationUpdater,
                    chatTranslatorReporterProvider);
            // Local copies of three fields assigned earlier. They hold the same provider objects,
            // so the adapter is wired to the same item cache, component holder and view-holder
            // creator as the rest of the graph.
            Provider<TimelineItemCache> timelineItemCache = timelineItemCacheProvider;
            Provider<TimelineItemComponentHolder> itemComponentHolder = timelineItemComponentHolderProvider;
            Provider<com.yandex.messaging.internal.view.timeline.TimelineViewHolderCreator> viewHolderCreator =
                    timelineViewHolderCreatorProvider;
            // viewHolderCreator fills two consecutive parameters, so one provider serves both
            // roles the adapter factory declares there. messageContextMenuProvider and
            // timelineItemAnimatorProvider are read without being assigned in this method. The
            // profile timeline items and message renderer come through the profile accessors.
            chatTimelineAdapterProvider = CachedProvider.of(ChatTimelineAdapterFactory.create(timelineItemCache,
                    itemComponentHolder,
                    viewHolderCreator,
                    viewHolderCreator,
                    buttonsAdapterProvider,
                    messageContextMenuProvider,
                    chatRequestProvider,
                    ProfileComponentImpl.timelineItemsProvider(profileDependencies),
                    timelineItemAnimatorProvider,
                    ProfileComponentImpl.messageRendererProvider(profileDependencies),
                    messageViewDependenciesProvider));
            // Takes no inputs. The timeline view controller is its consumer here.
            timelineLayoutStateProvider = CachedProvider.of(
                    com.yandex.messaging.internal.view.timeline.TimelineLayoutStateFactory.create());
            // Base of the bubble drawing chain. Drawables, the message bubble decorator, the date
            // header, the thread decoration and the timeline view controller all receive this one
            // cached provider, so it must be assigned before any of them.
            bubbleShapeCacheProvider = CachedProvider.of(BubbleShapeCacheFactory.create());
            // Drawables combine the SDK context with the shape cache. Bubbles are built on the
            // drawables, so the order is shape cache, then drawables, then bubbles.
            bubbleDrawablesProvider = CachedProvider.of(BubbleDrawablesFactory.create(
                    SdkComponentImpl.contextProvider(sdkDependencies),
                    bubbleShapeCacheProvider));
            timelineBubblesProvider = CachedProvider.of(TimelineBubblesFactory.create(
                    ActivityComponentImpl.activityProvider(activityDependencies),
                    bubbleDrawablesProvider));
            // Shares the shape cache with the drawables. The cached decorator goes both into
            // TimelineDecorations and directly into the timeline view controller.
            messageBubbleDecoratorProvider = CachedProvider.of(MessageBubbleDecoratorFactory.create(
                    ActivityComponentImpl.activityProvider(activityDependencies),
                    bubbleShapeCacheProvider));
            // Stored in a raw field and passed into TimelineDecorationsFactory with the other
            // decorations built here.
            dateHeaderDecorationProvider = CachedProvider.of(
                    com.yandex.messaging.internal.view.timeline.DateHeaderDecorationFactory.create(
                            ActivityComponentImpl.activityProvider(activityDependencies),
                            SdkComponentImpl.uiSettingsProvider(sdkDependencies),
                            bubbleShapeCacheProvider));
            // The swipe helper and the thread decoration after it are left uncached. Both feed
            // only TimelineDecorationsFactory below.
            timelineSwipeHelperProvider = TimelineSwipeHelperFactory.create(
                    ActivityComponentImpl.activityProvider(activityDependencies));
            threadBubbleDecorationProvider = ThreadBubbleDecorationFactory.create(
                    ActivityComponentImpl.activityProvider(activityDependencies),
                    SdkComponentImpl.uiSettingsProvider(sdkDependencies),
                    ProfileComponentImpl.bubbleSettingsProvider(profileDependencies),
                    bubbleShapeCacheProvider);
            // Combines bubbles, the message decorator, the date header,
            // timelineBackgroundProvider, the swipe helper and the thread decoration, so each of
            // those must be assigned first. timelineBackgroundProvider is read but not set in this
            // method.
            timelineDecorationsProvider = CachedProvider.of(
                    com.yandex.messaging.internal.view.timeline.TimelineDecorationsFactory.create(
                            ActivityComponentImpl.activityProvider(activityDependencies),
                            UiHandlerFactory.create(),
                            SdkComponentImpl.uiSettingsProvider(sdkDependencies),
                            timelineBubblesProvider,
                            messageBubbleDecoratorProvider,
                            dateHeaderDecorationProvider,
                            timelineBackgroundProvider,
                            timelineSwipeHelperProvider,
                            threadBubbleDecorationProvider));
            // Same pattern as the item component factory: each get() creates a new
            // DivComponentFactory over this instance's four component views.
            divComponentFactoryProvider = new Provider<com.yandex.messaging.sdk.DivComponent.Factory>() {
                @Override
                public com.yandex.messaging.sdk.DivComponent.Factory get() {
                    return new DivComponentFactory(
                            TimelineComponentImpl.sdkComponentOf(TimelineComponentImpl.this),
                            TimelineComponentImpl.profileComponentOf(TimelineComponentImpl.this),
                            TimelineComponentImpl.activityComponentOf(TimelineComponentImpl.this),
                            TimelineComponentImpl.timelineComponentOf(TimelineComponentImpl.this));
                }
            };
            divImageLoaderProvider = DivImageLoaderFactory.create(ActivityComponentImpl.activityProvider(activityDependencies));
            // The create result is stored in divConfigurationProvider and also cast to
            // DivConfigurationFactory, to be passed where the controller factory takes that type.
            // The field and the local are one object. If create returned any other type, the cast
            // would throw ClassCastException here.
            DivConfigurationFactory divConfigurationFactory = (DivConfigurationFactory) (divConfigurationProvider =
                    DivConfigurationFactory.create(ActivityComponentImpl.activityProvider(activityDependencies),
                            divImageLoaderProvider));
            // Cached div controller built over the per-call div component factory provider and the
            // uncached configuration factory above.
            divControllerProvider = CachedProvider.of(com.yandex.messaging.div.DivControllerFactory.create(
                    divComponentFactoryProvider, divConfigurationFactory));
            // scopedHolder, the TimelineModule argument, is used in two places: here for the
            // header config, and earlier for the item component holder.
            timelineHeaderConfigProvider = CachedProvider.of(TimelineHeaderConfigFactory.create(scopedHolder));
            // Depends only on timelineActionsProvider, which must already be set when this method
            // runs.
            messageClickHandlerProvider = CachedProvider.of(MessageClickHandlerFactory.create(timelineActionsProvider));
            // Cached status bar built from activity, analytics, locale and the profile user
            // status. The timeline view controller is its consumer.
            timelineStatusBarProvider = CachedProvider.of(TimelineStatusBarFactory.create(
                    ActivityComponentImpl.activityProvider(activityDependencies),
                    SdkComponentImpl.analyticsProvider(sdkDependencies),
                    SdkComponentImpl.localeProvider(sdkDependencies),
                    ProfileComponentImpl.userStatusProvider(profileDependencies)));
            // Joins the profile unread counter with the chat request and messenger features. It
            // goes to the timeline view controller.
            timelineUnreadCountObservableProvider = CachedProvider.of(TimelineUnreadCountObservableFactory.create(
                    ProfileComponentImpl.unreadCounterProvider(profileDependencies),
                    chatRequestProvider,
                    SdkComponentImpl.messengerFeaturesProvider(sdkDependencies)));
            // Built on translationStateProvider, which is set outside this method. It must precede
            // the translator view controller, its consumer.
            chatTranslationSubscribeUseCaseProvider = CachedProvider.of(ChatTranslationSubscribeUseCaseFactory.create(
                    ProfileComponentImpl.profileScopeProvider(profileDependencies),
                    translationStateProvider,
                    SdkComponentImpl.dispatchersProvider(sdkDependencies)));
            // messageTranslationsStoreProvider appears twice in this argument list, so two
            // parameters read the same store provider. translatorMenuProvider and
            // chatTranslatorReporterProvider are read here but not assigned in this method.
            chatTranslatorViewControllerProvider = CachedProvider.of(ChatTranslatorViewControllerFactory.create(
                    lifecycleProvider,
                    chatRequestProvider,
                    translationLanguageUiControllerProvider,
                    ProfileComponentImpl.translatorProvider(profileDependencies),
                    messageTranslationsStoreProvider,
                    translationStateProvider,
                    chatTranslationSubscribeUseCaseProvider,
                    ProfileComponentImpl.translationSettingsProvider(profileDependencies),
                    messageTranslationsStoreProvider,
                    chatTranslatorReporterProvider,
                    translatorMenuProvider,
                    SdkComponentImpl.appConfigProvider(sdkDependencies)));
            // The main timeline controller takes twenty-six providers. Each field it reads was
            // either assigned above in this method or must be set before it runs; otherwise null
            // is captured. chatViewConfigProvider and chatInputHeightStateProvider are among the
            // latter. The raw local is the same cached provider and goes to the content brick
            // next.
            Provider chatTimelineViewController = chatTimelineViewControllerProvider = CachedProvider.of(
                    ChatTimelineViewControllerFactory.create(timelineViewScopeProvider,
                            chatRequestProvider,
                            timelineScrollControllerProvider,
                            timelineReadMarkerProvider,
                            ProfileComponentImpl.authorizationProvider(profileDependencies),
                            getChatAdminsUseCaseProvider,
                            timelineActionsProvider,
                            chatTimelineAdapterProvider,
                            timelineLayoutStateProvider,
                            timelineDecorationsProvider,
                            chatInputHeightStateProvider,
                            messageContextMenuProvider,
                            timelineRouterProvider,
                            divControllerProvider,
                            timelineHeaderConfigProvider,
                            messageBubbleDecoratorProvider,
                            UiHandlerFactory.create(),
                            messageClickHandlerProvider,
                            chatViewConfigProvider,
                            messageViewsRefresherProvider,
                            timelineStatusBarProvider,
                            timelineBackgroundProvider,
                            translationStateProvider,
                            timelineUnreadCountObservableProvider,
                            chatTranslatorViewControllerProvider,
                            bubbleShapeCacheProvider));
            // setDelegate fills timelineContentBrickProvider, which is created here as an empty
            // DelegateProvider just before its target is set.
            timelineContentBrickProvider = new DelegateProvider<>();
            DelegateProvider.setDelegate(timelineContentBrickProvider,
                    CachedProvider.of(TimelineContentBrickFactory.create(chatTimelineViewController)));
            // Cached error UI that depends only on the activity.
            timelineErrorUiProvider = CachedProvider.of(TimelineErrorUiFactory.create(
                    ActivityComponentImpl.activityProvider(activityDependencies)));
            // The spam suggest view and brick need each other. The empty delegate is passed to
            // SpamSuggestViewFactory first. The brick, built from that view, is installed into the
            // same delegate afterwards.
            spamSuggestBrickProvider = new DelegateProvider<>();
            spamSuggestViewProvider = CachedProvider.of(SpamSuggestViewFactory.create(
                    ActivityComponentImpl.activityProvider(activityDependencies),
                    spamSuggestBrickProvider));
            // Cast as with DivConfigurationFactory: the field and the local are one object, passed
            // on to SpamSuggestBrickFactory where that factory type is required.
            GetSpamSuggestUseCaseFactory getSpamSuggestUseCaseFactory = (GetSpamSuggestUseCaseFactory)
                    (getSpamSuggestUseCaseProvider = GetSpamSuggestUseCaseFactory.create(
                            ProfileComponentImpl.spamSettingsProvider(profileDependencies),
                            ProfileComponentImpl.profileScopeProvider(profileDependencies),
                            SdkComponentImpl.dispatchersProvider(sdkDependencies),
                            SdkComponentImpl.appConfigProvider(sdkDependencies)));
            // Closes the loop by giving the delegate a cached brick built from the view provider
            // above. View and brick now refer to each other through providers.
            DelegateProvider.setDelegate(spamSuggestBrickProvider, CachedProvider.of(SpamSuggestBrickFactory.create(
                    spamSuggestViewProvider,
                    getSpamSuggestUseCaseFactory,
                    chatRequestProvider,
                    ProfileComponentImpl.chatScopeBridgeProvider(profileDependencies))));
            // Reuses playerHolderProvider from the voice message chain rather than creating a
            // second holder.
            audioPlayerBarProvider = CachedProvider.of(AudioPlayerBarFactory.create(
                    ActivityComponentImpl.activityProvider(activityDependencies),
                    playerHolderProvider));
            // Same cast pattern. The uncached metadata use case is stored in its field and passed,
            // typed as its factory class, to the metadata brick.
            GetChatMetadataUseCaseFactory getChatMetadataUseCaseFactory = (GetChatMetadataUseCaseFactory)
                    (getChatMetadataUseCaseProvider = GetChatMetadataUseCaseFactory.create(
                            ProfileComponentImpl.profileScopeProvider(profileDependencies),
                            SdkComponentImpl.dispatchersProvider(sdkDependencies)));
            chatMetadataBrickProvider = CachedProvider.of(ChatMetadataBrickFactory.create(chatRequestProvider,
                    getChatMetadataUseCaseFactory,
                    ProfileComponentImpl.avatarLoaderProvider(profileDependencies),
                    ActivityComponentImpl.activityProvider(activityDependencies),
                    SdkComponentImpl.analyticsProvider(sdkDependencies),
                    SdkComponentImpl.imageManagerProvider(sdkDependencies),
                    ActivityComponentImpl.fragmentManagerProvider(activityDependencies),
                    ProfileComponentImpl.chatInfoProvider(profileDependencies)));
            // Cached use case on the profile scope for the current chat request. It feeds the
            // delete dialog, which also takes the SDK dialog presenter.
            deleteMessageUseCaseProvider = CachedProvider.of(DeleteMessageUseCaseFactory.create(
                    ProfileComponentImpl.profileScopeProvider(profileDependencies),
                    chatRequestProvider,
                    SdkComponentImpl.dispatchersProvider(sdkDependencies)));
            deleteMessageDialogProvider = CachedProvider.of(DeleteMessageDialogFactory.create(
                    ActivityComponentImpl.activityProvider(activityDependencies),
                    deleteMessageUseCaseProvider,
                    SdkComponentImpl.dialogPresenterProvider(sdkDependencies)));
            // Cached banner built from activity, screen router, profile user preferences and chat
            // request.
            chatBannerBrickProvider = CachedProvider.of(ChatBannerBrickFactory.create(
                    ActivityComponentImpl.activityProvider(activityDependencies),
                    ActivityComponentImpl.screenRouterProvider(activityDependencies),
                    ProfileComponentImpl.userPreferencesProvider(profileDependencies),
                    chatRequestProvider));
            // Mention handling is assembled bottom-up: popup, contacts use case, suggest, access
            // checker, then the controller. The controller takes the popup, suggest and checker
            // directly; the contacts use case reaches it only through the suggest.
            mentionPopupProvider = MentionPopupFactory.create(ActivityComponentImpl.activityProvider(activityDependencies));
            contactsUseCaseProvider = ContactsUseCaseFactory.create(ProfileComponentImpl.contactsProvider(profileDependencies));
            mentionSuggestProvider = MentionSuggestFactory.create(
                    ProfileComponentImpl.userPreferencesProvider(profileDependencies),
                    contactsUseCaseProvider,
                    ProfileComponentImpl.displayNamesProvider(profileDependencies));
            // Checks chat access through the profile chat scope bridge for this chat request. Only
            // the mention controller consumes it here.
            chatAccessCheckerProvider = ChatAccessCheckerFactory.create(
                    ProfileComponentImpl.chatScopeBridgeProvider(profileDependencies),
                    chatRequestProvider);
            mentionControllerProvider = MentionControllerFactory.create(mentionPopupProvider,
                    ActivityComponentImpl.screenRouterProvider(activityDependencies),
                    timelineRouterProvider,
                    mentionSuggestProvider,
                    chatAccessCheckerProvider);
            // The toolbar content brick and the status updater need each other. This empty
            // delegate is passed to the updater below and receives its target once the updater
            // exists.
            timelineToolbarContentBrickProvider = new DelegateProvider<>();
            // onlineStatusSourceProvider is assigned inline as the first argument, before
            // UserStatusObservableFactory runs. getUserOnlineStatusUseCaseProvider is read here
            // without being assigned in this method.
            userStatusObservableProvider = UserStatusObservableFactory.create(
                    onlineStatusSourceProvider = OnlineStatusSourceFactory.create(
                            SdkComponentImpl.dispatchersProvider(sdkDependencies),
                            ProfileComponentImpl.onlineStatusObserverProvider(profileDependencies),
                            OnlineStatusFormatterFactory.create()),
                    getUserOnlineStatusUseCaseProvider,
                    SdkComponentImpl.dispatchersProvider(sdkDependencies));
            // Combines the profile personal status with the user status observable built just
            // above. It feeds the toolbar status updater.
            displayStatusProvider = DisplayStatusFactory.create(
                    ProfileComponentImpl.personalStatusProvider(profileDependencies),
                    userStatusObservableProvider,
                    SdkComponentImpl.dispatchersProvider(sdkDependencies));
            workflowStatusFormatterProvider = WorkflowStatusFormatterFactory.create(
                    ActivityComponentImpl.activityProvider(activityDependencies),
                    ProfileComponentImpl.workflowSettingsProvider(profileDependencies));
            // chatMembersCounterProvider is assigned inline as the first argument of the subtitle
            // factory, which also takes the profile participants count and the SDK context.
            membersSubtitleProvider = MembersSubtitleFactory.create(
                    chatMembersCounterProvider = ChatMembersCounterFactory.create(
                            ProfileComponentImpl.profileScopeProvider(profileDependencies)),
                    ProfileComponentImpl.participantsCountProvider(profileDependencies),
                    SdkComponentImpl.contextProvider(sdkDependencies));
            // Cached chat name source for this chat request. Only the toolbar status updater
            // consumes it here.
            chatNameObservableProvider = CachedProvider.of(ChatNameObservableFactory.create(chatRequestProvider,
                    ProfileComponentImpl.profileScopeProvider(profileDependencies)));
            chatTypeUseCaseProvider = ChatTypeUseCaseFactory.create(SdkComponentImpl.dispatchersProvider(sdkDependencies),
                    ProfileComponentImpl.authorizationProvider(profileDependencies));
            // Must come before the thread preview use case, which takes it.
            getMessageUseCaseProvider = GetMessageUseCaseFactory.create(
                    ProfileComponentImpl.profileScopeProvider(profileDependencies),
                    SdkComponentImpl.dispatchersProvider(sdkDependencies));
            // Also takes messageHighlighterProvider and messageLinkParserProvider, the same
            // providers given to MessageViewDependencies and UrlPreviews.
            getThreadMessagePreviewUseCaseProvider = GetThreadMessagePreviewUseCaseFactory.create(
                    ActivityComponentImpl.activityProvider(activityDependencies),
                    ProfileComponentImpl.authorizationProvider(profileDependencies),
                    ProfileComponentImpl.messageLoaderProvider(profileDependencies),
                    getMessageUseCaseProvider,
                    ProfileComponentImpl.threadsProvider(profileDependencies),
                    messageHighlighterProvider,
                    SdkComponentImpl.dispatchersProvider(sdkDependencies),
                    messageLinkParserProvider);
            // Gathers the toolbar inputs built above: display status, workflow formatter, members
            // subtitle, chat name, chat type and thread preview. It receives
            // timelineToolbarContentBrickProvider while that delegate is still empty.
            // getDisplayUserStatusUseCaseProvider is read without being set in this method.
            timelineToolbarStatusUpdaterProvider = TimelineToolbarStatusUpdaterFactory.create(
                    ActivityComponentImpl.activityProvider(activityDependencies),
                    chatRequestProvider,
                    timelineToolbarContentBrickProvider,
                    displayStatusProvider,
                    workflowStatusFormatterProvider,
                    membersSubtitleProvider,
                    chatNameObservableProvider,
                    SdkComponentImpl.messengerFeaturesProvider(sdkDependencies),
                    chatTypeUseCaseProvider,
                    getThreadMessagePreviewUseCaseProvider,
                    ProfileComponentImpl.chatMembersProvider(profileDependencies),
                    getDisplayUserStatusUseCaseProvider,
                    ProfileComponentImpl.displayNamesProvider(profileDependencies));
            // Reuses urlPreviewCacheProvider from the link preview chain together with the
            // activity.
            chatIconLoaderProvider = CachedProvider.of(ChatIconLoaderFactory.create(
                    ActivityComponentImpl.activityProvider(activityDependencies),
                    urlPreviewCacheProvider));
            // Fills the toolbar delegate with a cached brick built from the updater, closing the
            // updater–brick loop. calcCurrentUserWorkflowUseCaseProvider is read but not assigned
            // in this method.
            DelegateProvider.setDelegate(timelineToolbarContentBrickProvider, CachedProvider.of(
                    TimelineToolbarContentBrickFactory.create(
                            ActivityComponentImpl.activityProvider(activityDependencies),
                            chatRequestProvider,
                            ProfileComponentImpl.authorizationProvider(profileDependencies),
                            timelineToolbarStatusUpdaterProvider,
                            ProfileComponentImpl.callsProvider(profileDependencies),
                            calcCurrentUserWorkflowUseCaseProvider,
                            chatIconLoaderProvider)));
            // Created as an empty DelegateProvider. No delegate is set on it within this method.
            timelineToolbarUiProvider = new DelegateProvider<>();
            // Left uncached. AttachmentsController and InputPanelBrick both receive this same
            // provider.
            attachPanelUiProvider = AttachPanelUiFactory.create(ActivityComponentImpl.activityProvider(activityDependencies));
            // Limits come from the profile attachments config. The attachments controller is their
            // only consumer here.
            attachmentsLimitsProvider = AttachmentsLimitsFactory.create(
                    ProfileComponentImpl.attachmentsConfigProvider(profileDependencies));
            // Joins the panel UI, file picker, camera launcher, limits, chat request, loading
            // brick and SDK link handler. The attachments panel after it wraps this cached
            // controller.
            attachmentsControllerProvider = CachedProvider.of(AttachmentsControllerFactory.create(attachPanelUiProvider,
                    ActivityComponentImpl.filePickerProvider(activityDependencies),
                    ActivityComponentImpl.cameraLauncherProvider(activityDependencies),
                    attachmentsLimitsProvider,
                    chatRequestProvider,
                    chatLoadingBrickProvider,
                    SdkComponentImpl.linkHandlerProvider(sdkDependencies)));
            attachmentsPanelProvider = CachedProvider.of(AttachmentsPanelFactory.create(
                    ActivityComponentImpl.activityProvider(activityDependencies),
                    ProfileComponentImpl.authorizationProvider(profileDependencies),
                    SdkComponentImpl.uiSettingsProvider(sdkDependencies),
                    attachmentsControllerProvider,
                    chatRequestProvider));
            // Left uncached. It feeds the send button controller.
            messageSenderProvider = MessageSenderFactory.create(
                    ProfileComponentImpl.profileScopeProvider(profileDependencies),
                    chatRequestProvider);
            // Reads the message input, input text and forward state providers, which are not
            // assigned here, plus the message sender above. The input panel, attach button and
            // unblock brick all take this one provider.
            sendButtonControllerProvider = SendButtonControllerFactory.create(
                    ActivityComponentImpl.activityProvider(activityDependencies),
                    timelineActionsProvider,
                    messageContextMenuProvider,
                    messageInputStateProvider,
                    inputTextStateProvider,
                    messageSenderProvider,
                    forwardStateProvider,
                    translationStateProvider);
            // The input panel, attach button and unblock brick each receive chatViewConfigProvider
            // and chatInputHeightStateProvider, both set outside this method.
            inputPanelBrickProvider = CachedProvider.of(InputPanelBrickFactory.create(
                    ActivityComponentImpl.activityProvider(activityDependencies),
                    chatViewConfigProvider,
                    attachPanelUiProvider,
                    sendButtonControllerProvider,
                    chatInputHeightStateProvider));
            attachButtonBrickProvider = CachedProvider.of(AttachButtonBrickFactory.create(
                    ActivityComponentImpl.activityProvider(activityDependencies),
                    chatViewConfigProvider,
                    ActivityComponentImpl.filePickerProvider(activityDependencies),
                    sendButtonControllerProvider,
                    chatInputHeightStateProvider));
            // The unblock view must be assigned before the brick that takes it.
            chatInputUnblockViewProvider = CachedProvider.of(ChatInputUnblockViewFactory.create(
                    ActivityComponentImpl.activityProvider(activityDependencies)));
            chatInputUnblockBrickProvider = CachedProvider.of(ChatInputUnblockBrickFactory.create(
                    ActivityComponentImpl.activityProvider(activityDependencies),
                    chatInputUnblockViewProvider,
                    ProfileComponentImpl.chatScopeBridgeProvider(profileDependencies),
                    chatViewConfigProvider,
                    sendButtonControllerProvider,
                    chatInputHeightStateProvider,
                    chatRequestProvider,
                    ProfileComponentImpl.authorizationProvider(profileDependencies)));
            keyboarderProvider = CachedProvider.of(KeyboarderFactory.create(SdkComponentImpl.contextProvider(sdkDependencies)));
            // The profile stickers storage backs both this use case and the sticker image loader.
            getStickersUseCaseProvider = GetStickersUseCaseFactory.create(
                    ProfileComponentImpl.stickersStorageProvider(profileDependencies),
                    SdkComponentImpl.dispatchersProvider(sdkDependencies));
            stickerImageLoaderProvider = StickerImageLoaderFactory.create(SdkComponentImpl.contextProvider(sdkDependencies),
                    ProfileComponentImpl.stickersStorageProvider(profileDependencies),
                    UiHandlerFactory.create());
            // Needs stickerPanelHostProvider, which is read but not assigned here. The emoji
            // controller below consumes it.
            stickerPanelViewControllerProvider = StickerPanelViewControllerFactory.create(
                    ActivityComponentImpl.activityProvider(activityDependencies),
                    ProfileComponentImpl.avatarLoaderProvider(profileDependencies),
                    SdkComponentImpl.stickersConfigProvider(sdkDependencies),
                    getStickersUseCaseProvider,
                    stickerPanelHostProvider,
                    stickerImageLoaderProvider);
            // Last binding in the method. It takes emojiSearchProvider,
            // emojiPanelPresenterProvider and getChatRightsUseCaseProvider, none assigned in this
            // method, so they must be set beforehand.
            chatEmojiControllerProvider = CachedProvider.of(ChatEmojiControllerFactory.create(
                    ActivityComponentImpl.activityProvider(activityDependencies),
                    chatRequestProvider,
                    SdkComponentImpl.stickersConfigProvider(sdkDependencies),
                    emojiSearchProvider,
                    stickerPanelViewControllerProvider,
                    emojiPanelPresenterProvider,
                    SdkComponentImpl.uiSettingsProvider(sdkDependencies),
                    SdkComponentImpl.analyticsProvider(sdkDependencies),
                    getChatRightsUseCaseProvider,
                    SdkComponentImpl.messengerFeaturesProvider(sdkDependencies)));
        }
    }
}
