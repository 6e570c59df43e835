/*
 * Builds the dependency graph for a single isolated chat screen. The nested component keeps one
 * provider per dependency, covering routing, chat rights, input, timeline, toolbar, translation,
 * call and emoji controllers, and calls get() on them whenever an object is requested. Objects
 * that live at the app or profile level come from the providers of three enclosing components,
 * which it holds by reference. The analytics factory below shows this, pulling dispatchers from
 * one parent and the environment from another. Construction runs in a fixed order: the parent
 * references are stored first, then three initialize steps run one after another, and only after
 * that do the factory methods read provider fields.
 */
package com.yandex.messaging.sdk;

import androidx.fragment.app.Fragment;
import com.yandex.alicekit.core.permissions.PermissionManager;
import com.yandex.messaging.ChatRequest;
import com.yandex.messaging.MessengerEnvironment;
import com.yandex.messaging.audio.AsyncPlaylistFactory;
import com.yandex.messaging.audio.PlayerHolder;
import com.yandex.messaging.chat.ChatsRepository;
import com.yandex.messaging.chat.DeleteMessageUseCase;
import com.yandex.messaging.chat.GetOnlineStatusByChatRequestUseCase;
import com.yandex.messaging.chat.GetOnlineStatusByChatUseCase;
import com.yandex.messaging.div.DivController;
import com.yandex.messaging.domain.GetDisplayedConnectionStatusUseCase;
import com.yandex.messaging.domain.chat.GetChatAddresseeGuidUseCase;
import com.yandex.messaging.domain.chat.GetParticipantsCountUseCase;
import com.yandex.messaging.domain.poll.GetPollInfoUseCase;
import com.yandex.messaging.domain.statuses.GetDndWarningUseCase;
import com.yandex.messaging.domain.statuses.LegacyCallStateUseCase;
import com.yandex.messaging.domain.unreadcount.GetCurrentOrgUnreadCountUseCase;
import com.yandex.messaging.input.InputDispatcherBrick;
import com.yandex.messaging.input.InputEditController;
import com.yandex.messaging.input.bricks.ChatInputUnblockBrick;
import com.yandex.messaging.input.bricks.writing.ChatInputAttachController;
import com.yandex.messaging.input.bricks.writing.InputDraftController;
import com.yandex.messaging.input.bricks.writing.InputWritingBrickModel;
import com.yandex.messaging.input.preview.PanelUrlPreviewController;
import com.yandex.messaging.input.preview.PanelUrlPreviewModel;
import com.yandex.messaging.input.quote.QuoteViewModel;
import com.yandex.messaging.input.voice.reply.VoiceMessageReplyController;
import com.yandex.messaging.input.voice.reply.VoiceMessageReplyTrackLoader;
import com.yandex.messaging.internal.ChatSearchObservable;
import com.yandex.messaging.internal.GetChatMetadataUseCase;
import com.yandex.messaging.internal.GetMessageMenuUseCase;
import com.yandex.messaging.internal.GetMessageUseCase;
import com.yandex.messaging.internal.GetSpamSuggestUseCase;
import com.yandex.messaging.internal.GetThreadMessagePreviewUseCase;
import com.yandex.messaging.internal.authorized.chat.GetRateLimitUseCase;
import com.yandex.messaging.internal.chat.info.settings.domain.GetChatRightsUseCase;
import com.yandex.messaging.internal.translator.ChatTranslatorReporter;
import com.yandex.messaging.internal.translator.IsTranslatorEnabledUseCase;
import com.yandex.messaging.internal.urlpreview.reporter.UrlPreviewReporter;
import com.yandex.messaging.internal.view.chat.ChatMetadataBrick;
import com.yandex.messaging.internal.view.chat.ChatPinnedMessageBrick;
import com.yandex.messaging.internal.view.chat.ChatTranslatorBrick;
import com.yandex.messaging.internal.view.chat.input.InputTextController;
import com.yandex.messaging.internal.view.input.GetQuoteUseCase;
import com.yandex.messaging.internal.view.input.channel.ChannelInput;
import com.yandex.messaging.internal.view.input.mesix.Mesix;
import com.yandex.messaging.internal.view.messagemenu.MessageMenuController;
import com.yandex.messaging.internal.view.messagemenu.MessageMenuReporter;
import com.yandex.messaging.internal.view.timeline.ChatTimelineAdapter;
import com.yandex.messaging.internal.view.timeline.TimelineActions;
import com.yandex.messaging.internal.view.timeline.translations.MessageTextTranslationHelper;
import com.yandex.messaging.internal.view.timeline.translations.MessageTranslationUpdater;
import com.yandex.messaging.internal.view.timeline.translations.TranslationsViewStateHolder;
import com.yandex.messaging.isolated.IsolatedChatConfig;
import com.yandex.messaging.navigation.MessengerFragmentScope;
import com.yandex.messaging.telemost.TelemostController;
import com.yandex.messaging.telemost.ui.StartPersonalMeetingMenuDialog;
import com.yandex.messaging.ui.calls.LegacyCallIndicationBrick;
import com.yandex.messaging.ui.settings.ChooseOrganizationBrick;
import com.yandex.messaging.ui.settings.PersonalOrganizationsAdapter;
import com.yandex.messaging.ui.statuses.ChatDndWarningBrick;
import com.yandex.messaging.ui.timeline.TimelineFragmentUi;
import com.yandex.messaging.ui.timeline.TimelineFragmentViewController;
import com.yandex.messaging.ui.timeline.TimelineToolbarContentBrick;
import com.yandex.messaging.ui.timeline.TimelineToolbarStatusUpdater;
import com.yandex.messaging.ui.timeline.TimelineToolbarUi;
import com.yandex.messaging.ui.timeline.TimelineUserActions;
import com.yandex.messaging.ui.toolbar.MessengerToolbarUi;
import com.yandex.messaging.ui.toolbar.ToolbarBackWithCounterBrick;
import com.yandex.messaging.ui.yadisk.AskDiskSpaceDialog;
import com.yandex.messaging.user.GetUserOnlineStatusUseCase;
import unnamed.a1c;
import unnamed.AttachmentsShowDelegate;
import unnamed.ThreadsController;
import unnamed.MessengerDispatchers;
import unnamed.ChannelInputController;
import unnamed.AttachmentsViewer;
import unnamed.ChatTimelineController;
import unnamed.ChatScreenHost;
import unnamed.MessageHighlighter;
import unnamed.ChatScreenAnalytics;
import unnamed.ChatStatusText;
import unnamed.SendMessageController;
import unnamed.BubbleStyles;
import unnamed.PushSettingsReporter;
import unnamed.MessageViewsRefresher;
import unnamed.ChatTimelineObservable;
import unnamed.InputVoiceController;
import unnamed.QuoteFormatter;
import unnamed.ToolbarStatusFormatter;
import unnamed.ImageViewerController;
import unnamed.ChatMembershipObservable;
import unnamed.AvatarLoader;
import unnamed.ChatInputState;
import unnamed.CallStatusObservable;
import unnamed.CallStarter;
import unnamed.TypingUsersObservable;
import unnamed.DivDependencies;
import unnamed.MentionSuggestController;
import unnamed.SpamSuggestController;
import unnamed.mn9;
import unnamed.ChatInputModeObservable;
import unnamed.ChatTitleFormatter;
import unnamed.DateFormatter;
import unnamed.MessageNavigator;
import unnamed.ChatInputUi;
import unnamed.ConnectionStatusFormatter;
import unnamed.CallsAvailabilityObservable;
import unnamed.MessageLongTapHandler;
import unnamed.SelectionModeController;
import unnamed.ChatInputPresenter;
import unnamed.AttachmentsButtonController;
import unnamed.ActivityXmlUi;
import unnamed.ChatInfoObservable;
import unnamed.SendActionObservable;
import unnamed.AccessibilityHelper;
import unnamed.DiskUploadController;
import unnamed.InputSuggestController;
import unnamed.ChatBlockStateObservable;
import unnamed.ChatViewConfig;
import unnamed.Router;
import unnamed.StickerSuggestController;
import unnamed.InputFocusController;
import unnamed.MessageClickHandler;
import unnamed.LastSeenFormatter;
import unnamed.ViewShownLogger;
import unnamed.ReadMarkerController;
import unnamed.ChatInputVisibilityController;
import unnamed.MessageDeleteConfirmation;
import unnamed.MarkdownSpan;
import unnamed.UnblockUserUseCase;
import unnamed.UrlPreviewLoader;
import unnamed.TimelineViewPool;
import unnamed.InputPanelState;
import unnamed.LinkSpanFactory;
import unnamed.ChatActions;
import unnamed.MarkdownSpanFactory2;
import unnamed.ChatBackgroundController;
import unnamed.MessageForwardHelper;
import unnamed.ChatBackgroundSource;
import unnamed.TranslationLanguages;
import unnamed.MessageViewFactory;
import unnamed.ReactionsController;
import unnamed.ImageViewerLauncher;

/**
 * Outer class for the component implementations. Because they are nested in one top-level class,
 * Java lets them reach each other's private members, which is how the fragment component reads
 * providers held by its parent components.
 */
public final class MessengerSdkComponent {

    /**
     * Implementation of IsolatedChatFragmentComponent for one fragment. Its constructor is
     * private, so only code inside MessengerSdkComponent can create one. Each field stands for one
     * dependency and is read only through get() when a consumer asks for it. Whether that yields a
     * shared or a new instance depends on how the provider was built, not on this class.
     */
    private static final class IsolatedChatFragmentComponentImpl implements com.yandex.messaging.isolated.IsolatedChatFragmentComponent {
        /**
         * Provider fields are not final and are assigned neither in their declarations nor in the
         * constructor body, so each starts as null. Calling get() on one before it has been
         * assigned throws a NullPointerException.
         */
        private a1c<Router> routerProvider;
        private a1c<GetChatRightsUseCase> getChatRightsUseCaseProvider;
        private a1c<TimelineActions> timelineActionsProvider;
        /**
         * divDependencies() reads this field, so it must have been assigned before that method is
         * called.
         */
        private a1c<DivController> divControllerProvider;
        private a1c<com.yandex.messaging.internal.view.timeline.overlay.TimelineOverlay.Factory> timelineOverlayFactoryProvider;
        private a1c<MarkdownSpanFactory2> markdownSpanFactory2Provider;
        private a1c<ChatSearchObservable> chatSearchObservableProvider;
        private a1c<DiskUploadController> diskUploadControllerProvider;
        private a1c<AskDiskSpaceDialog> askDiskSpaceDialogProvider;
        private a1c<ChatInputModeObservable> chatInputModeObservableProvider;
        private a1c<ChannelInput> channelInputProvider;
        private a1c<GetPollInfoUseCase> getPollInfoUseCaseProvider;
        private a1c<LinkSpanFactory> linkSpanFactoryProvider;
        /**
         * Unlike most of its neighbours, this field uses the raw a1c type, so get() returns Object
         * and any consumer must cast the result. emojiKeyboardProvider and emojiSearchProvider are
         * declared the same way.
         */
        private a1c divActionsProvider;
        private a1c<SendActionObservable> sendActionObservableProvider;
        private a1c<InputDispatcherBrick> inputDispatcherBrickProvider;
        private a1c<AsyncPlaylistFactory> asyncPlaylistFactoryProvider;
        private a1c<GetQuoteUseCase> getQuoteUseCaseProvider;
        private a1c<GetSpamSuggestUseCase> getSpamSuggestUseCaseProvider;
        private a1c<InputEditController> inputEditControllerProvider;
        private a1c<ChannelInputController> channelInputControllerProvider;
        private a1c<TranslationsViewStateHolder> translationsViewStateHolderProvider;
        private a1c<QuoteFormatter> quoteFormatterProvider;
        private a1c<SpamSuggestController> spamSuggestControllerProvider;
        private a1c<MessageMenuReporter> messageMenuReporterProvider;
        private a1c<GetDndWarningUseCase> getDndWarningUseCaseProvider;
        private a1c<TranslationLanguages> translationLanguagesProvider;
        private a1c<PlayerHolder> playerHolderProvider;
        private a1c<ChatViewConfig> chatViewConfigProvider;
        private a1c<InputPanelState> inputPanelStateProvider;
        private a1c<ChatDndWarningBrick> chatDndWarningBrickProvider;
        private a1c<MessageTextTranslationHelper.Factory> messageTextTranslationHelperFactoryProvider;
        private a1c<VoiceMessageReplyTrackLoader> voiceMessageReplyTrackLoaderProvider;
        private a1c<com.yandex.messaging.internal.view.chat.ChatSearchController> chatSearchControllerProvider;
        private a1c<ChatBlockStateObservable> chatBlockStateObservableProvider;
        private a1c<TimelineUserActions> timelineUserActionsProvider;
        private a1c<VoiceMessageReplyController> voiceMessageReplyControllerProvider;
        private a1c<ChatPinnedMessageBrick> chatPinnedMessageBrickProvider;
        private a1c<UnblockUserUseCase> unblockUserUseCaseProvider;
        private a1c<InputFocusController> inputFocusControllerProvider;
        private a1c<MarkdownSpan> markdownSpanProvider;
        private a1c<ChatTranslatorBrick> chatTranslatorBrickProvider;
        private a1c<ChatMembershipObservable> chatMembershipObservableProvider;
        private a1c<PersonalOrganizationsAdapter.Listener> personalOrganizationsAdapterListenerProvider;
        private a1c<LastSeenFormatter> lastSeenFormatterProvider;
        private a1c<ChatTitleFormatter> chatTitleFormatterProvider;
        private a1c<ChatInputState> chatInputStateProvider;
        private a1c<PersonalOrganizationsAdapter> personalOrganizationsAdapterProvider;
        private a1c<UrlPreviewReporter> urlPreviewReporterProvider;
        private a1c<GetChatMetadataUseCase> getChatMetadataUseCaseProvider;
        private a1c<AttachmentsShowDelegate> attachmentsShowDelegateProvider;
        private a1c<ChooseOrganizationBrick> chooseOrganizationBrickProvider;
        private a1c<MessengerToolbarUi.Config> messengerToolbarUiConfigProvider;
        private a1c<UrlPreviewLoader> urlPreviewLoaderProvider;
        private a1c<ChatMetadataBrick> chatMetadataBrickProvider;
        private a1c<ChatInputVisibilityController> chatInputVisibilityControllerProvider;
        private a1c<TelemostController.Factory> telemostControllerFactoryProvider;
        /**
         * This field is separate from the final timelineArguments field below, which always holds
         * the reference passed to the constructor. The two are independent, and whether they hold
         * the same object depends on how this provider is assigned.
         */
        private a1c<com.yandex.messaging.ui.timeline.TimelineArguments> timelineArgumentsProvider;
        private a1c<MessageViewFactory> messageViewFactoryProvider;
        private a1c<DeleteMessageUseCase> deleteMessageUseCaseProvider;
        private a1c<ChatInputUnblockBrick> chatInputUnblockBrickProvider;
        private a1c<TimelineFragmentViewController> timelineFragmentViewControllerProvider;
        /**
         * Holds the chat request that many chat-scoped use cases and controllers in this graph
         * depend on, so it must be assigned before any of them is resolved.
         */
        private a1c<ChatRequest> chatRequestProvider;
        private a1c<MessageClickHandler> messageClickHandlerProvider;
        private a1c<ChatInfoObservable> chatInfoObservableProvider;
        private a1c<ChatInputUi> chatInputUiProvider;
        private a1c<GetMessageMenuUseCase> getMessageMenuUseCaseProvider;
        private a1c<TimelineToolbarContentBrick> timelineToolbarContentBrickProvider;
        private a1c<MessageLongTapHandler> messageLongTapHandlerProvider;
        private a1c<MessageDeleteConfirmation> messageDeleteConfirmationProvider;
        private a1c<InputTextController> inputTextControllerProvider;
        private a1c<com.yandex.messaging.internal.view.messagemenu.MessageMenuDialog.Factory> messageMenuDialogFactoryProvider;
        private a1c<ChatsRepository> chatsRepositoryProvider;
        private a1c<BubbleStyles> bubbleStylesProvider;
        private a1c<CallsAvailabilityObservable> callsAvailabilityObservableProvider;
        private a1c<Mesix> mesixProvider;
        private a1c<MessageMenuController> messageMenuControllerProvider;
        private a1c<GetUserOnlineStatusUseCase> getUserOnlineStatusUseCaseProvider;
        private a1c<MessageViewsRefresher> messageViewsRefresherProvider;
        private a1c<ActivityXmlUi> activityXmlUiProvider;
        private a1c<ChatInputPresenter> chatInputPresenterProvider;
        private a1c<MessageForwardHelper> messageForwardHelperProvider;
        private a1c<GetOnlineStatusByChatUseCase> getOnlineStatusByChatUseCaseProvider;
        private a1c<ReactionsController> reactionsControllerProvider;
        private a1c<GetChatAddresseeGuidUseCase> getChatAddresseeGuidUseCaseProvider;
        private a1c<PanelUrlPreviewModel.Factory> panelUrlPreviewModelFactoryProvider;
        private a1c<ChatBackgroundSource> chatBackgroundSourceProvider;
        private a1c<GetOnlineStatusByChatRequestUseCase> getOnlineStatusByChatRequestUseCaseProvider;
        private a1c<ReadMarkerController> readMarkerControllerProvider;
        private a1c<LegacyCallStateUseCase> legacyCallStateUseCaseProvider;
        private a1c<PanelUrlPreviewController> panelUrlPreviewControllerProvider;
        private a1c<CallStarter> callStarterProvider;
        private a1c<GetDisplayedConnectionStatusUseCase> getDisplayedConnectionStatusUseCaseProvider;
        private a1c<MessageHighlighter> messageHighlighterProvider;
        private a1c<CallStatusObservable> callStatusObservableProvider;
        private a1c<MentionSuggestController> mentionSuggestControllerProvider;
        private a1c<ChatBackgroundController> chatBackgroundControllerProvider;
        private a1c<ToolbarStatusFormatter> toolbarStatusFormatterProvider;
        private a1c<DateFormatter> dateFormatterProvider;
        private a1c<LegacyCallIndicationBrick> legacyCallIndicationBrickProvider;
        private a1c<InputSuggestController> inputSuggestControllerProvider;
        private a1c<StartPersonalMeetingMenuDialog> startPersonalMeetingMenuDialogProvider;
        private a1c<TypingUsersObservable> typingUsersObservableProvider;
        private a1c<ChatTimelineController> chatTimelineControllerProvider;
        private a1c<TimelineToolbarUi> timelineToolbarUiProvider;
        private a1c<com.yandex.messaging.input.quote.QuoteController> quoteControllerProvider;
        private a1c<com.yandex.messaging.internal.authorized.chat.ChatTimelineLoader> chatTimelineLoaderProvider;
        private a1c<ChatStatusText> chatStatusTextProvider;
        private a1c<AccessibilityHelper> accessibilityHelperProvider;
        private a1c<AvatarLoader> avatarLoaderProvider;
        private a1c<QuoteViewModel> quoteViewModelProvider;
        private a1c<MessageNavigator> messageNavigatorProvider;
        private a1c<GetParticipantsCountUseCase> getParticipantsCountUseCaseProvider;
        private a1c<com.yandex.messaging.internal.view.timeline.translations.TranslationsController> translationsControllerProvider;
        private a1c<AttachmentsViewer> attachmentsViewerProvider;
        private a1c<InputWritingBrickModel> inputWritingBrickModelProvider;
        private a1c<ThreadsController> threadsControllerProvider;
        private a1c<GetMessageUseCase> getMessageUseCaseProvider;
        private a1c<IsTranslatorEnabledUseCase> isTranslatorEnabledUseCaseProvider;
        private a1c<ImageViewerLauncher> imageViewerLauncherProvider;
        private a1c<AttachmentsButtonController> attachmentsButtonControllerProvider;
        private a1c<GetThreadMessagePreviewUseCase> getThreadMessagePreviewUseCaseProvider;
        /**
         * The constructor does not keep the Fragment in a field of its own. After construction,
         * this provider is the only member through which the fragment can be reached.
         */
        private a1c<Fragment> fragmentProvider;
        private a1c<ChatTranslatorReporter> chatTranslatorReporterProvider;
        private a1c<ImageViewerController> imageViewerControllerProvider;
        private a1c<ChatInputAttachController> chatInputAttachControllerProvider;
        private a1c<TimelineToolbarStatusUpdater> timelineToolbarStatusUpdaterProvider;
        private a1c<GetRateLimitUseCase> getRateLimitUseCaseProvider;
        private a1c<MessageTranslationUpdater> messageTranslationUpdaterProvider;
        /**
         * Typed to the fragment-level scope. Like the other provider fields, it is null until
         * assigned.
         */
        private a1c<MessengerFragmentScope> messengerFragmentScopeProvider;
        private a1c<InputVoiceController> inputVoiceControllerProvider;
        private a1c<ConnectionStatusFormatter> connectionStatusFormatterProvider;
        private a1c<ChatActions> chatActionsProvider;
        private a1c<ChatTimelineObservable> chatTimelineObservableProvider;
        /**
         * Raw-typed like divActionsProvider, so values taken from it arrive as Object and must be
         * cast by whoever consumes them.
         */
        private a1c emojiKeyboardProvider;
        private a1c<InputDraftController> inputDraftControllerProvider;
        private a1c<GetCurrentOrgUnreadCountUseCase> getCurrentOrgUnreadCountUseCaseProvider;
        private a1c<TimelineFragmentUi> timelineFragmentUiProvider;
        private a1c<ChatTimelineAdapter> chatTimelineAdapterProvider;
        /**
         * Also raw-typed, so its get() result needs a cast at the point of use.
         */
        private a1c emojiSearchProvider;
        private a1c<SendMessageController> sendMessageControllerProvider;
        private a1c<ToolbarBackWithCounterBrick> toolbarBackWithCounterBrickProvider;
        private a1c<ViewShownLogger> viewShownLoggerProvider;
        private a1c<com.yandex.messaging.internal.view.timeline.TimelineScrollController> timelineScrollControllerProvider;
        private a1c<com.yandex.messaging.internal.view.input.emojipanel.EmojiPanelController> emojiPanelControllerProvider;
        private a1c<com.yandex.messaging.internal.view.stickers.StickersPanelController> stickersPanelControllerProvider;
        private a1c<com.yandex.messaging.internal.authorized.chat.ChatHistoryLoader> chatHistoryLoaderProvider;
        private a1c<TimelineViewPool.Factory> timelineViewPoolFactoryProvider;
        private a1c<SelectionModeController> selectionModeControllerProvider;
        private a1c<com.yandex.messaging.internal.view.input.emojipanel.EmojiPanelModel> emojiPanelModelProvider;
        private a1c<StickerSuggestController> stickerSuggestControllerProvider;
        private a1c<PushSettingsReporter> pushSettingsReporterProvider;
        /**
         * Set by a field initializer, which Java runs before the constructor body. It therefore
         * already refers to this instance when the initialize steps run, and it always equals
         * this.
         */
        private final IsolatedChatFragmentComponentImpl isolatedChatFragmentComponentImpl = this;
        /**
         * These three parent references are final and assigned once in the constructor, before any
         * initialize step. The factory methods read shared providers through them, so they cannot
         * change for the life of the component.
         */
        private final SdkComponentImpl sdkComponentImpl;
        private final ProfileComponentImpl profileComponentImpl;
        private final IsolatedChatComponentImpl isolatedChatComponentImpl;
        /**
         * Kept in a field as well as passed to the initialize steps, so it stays available to
         * members after construction. timelineArguments is the only other constructor argument
         * stored this way.
         */
        private final PermissionManager permissionManager;
        /**
         * Holds the exact reference the constructor received and is never reassigned, because it
         * is final.
         */
        private final com.yandex.messaging.ui.timeline.TimelineArguments timelineArguments;

        /**
         * chatScreenHost, fragment and config go only to the initialize steps and are not stored.
         * permissionManager and timelineArguments are both stored and passed on. All three
         * initialize steps receive the same five arguments in the same order.
         */
        private IsolatedChatFragmentComponentImpl(SdkComponentImpl sdkComponentImpl, ProfileComponentImpl profileComponentImpl,
                IsolatedChatComponentImpl isolatedChatComponentImpl, ChatScreenHost chatScreenHost, Fragment fragment,
                com.yandex.messaging.ui.timeline.TimelineArguments timelineArguments,
                IsolatedChatConfig config, PermissionManager permissionManager) {
            // The parent references are assigned before any initialize step runs. Anything those
            // steps reach through sdkComponentImpl, profileComponentImpl or
            // isolatedChatComponentImpl therefore sees the final values. Moving these assignments
            // below the calls would leave the fields null while the steps run.
            this.sdkComponentImpl = sdkComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
            this.isolatedChatComponentImpl = isolatedChatComponentImpl;
            // Stored before the initialize calls for the same reason as the parent references: any
            // member read during setup already holds the constructor's value.
            this.permissionManager = permissionManager;
            this.timelineArguments = timelineArguments;
            // The three setup steps run strictly in this order on the constructing thread. The
            // constructor returns only after the third one finishes, so whatever they assign is in
            // place before a caller receives the component.
            initialize(chatScreenHost, fragment, timelineArguments, config, permissionManager);
            // Runs after the first step has returned, so it sees every field that step assigned.
            initialize2(chatScreenHost, fragment, timelineArguments, config, permissionManager);
            // The last step. Once it returns, construction is complete and the factory methods may
            // read the provider fields.
            initialize3(chatScreenHost, fragment, timelineArguments, config, permissionManager);
        }

        /**
         * Builds a new ChatScreenAnalytics on every call rather than caching one, so two callers
         * get two distinct objects. Dispatchers come from the SDK-level component and the
         * environment from the profile-level component, both resolved through get() at call time.
         * For the analytics reporter, the provider itself is passed to mn9.c rather than a value
         * taken from it, and that call's result becomes the third argument. The casts make the two
         * get() results match the constructor's parameter types.
         */
        private ChatScreenAnalytics chatScreenAnalytics() {
            // Both parent providers are read fresh on each call, so a change in what they return
            // shows up in the next analytics object built here.
            return new ChatScreenAnalytics((MessengerDispatchers) sdkComponentImpl.messengerDispatchersProvider.get(),
                    (MessengerEnvironment) profileComponentImpl.messengerEnvironmentProvider.get(),
                    mn9.c(sdkComponentImpl.analyticsReporterProvider));
        }

        /**
         * Resolves the current DivController through divControllerProvider and passes it to
         * DivModule.provideDivDependencies, producing a DivDependencies on each call.
         * divControllerProvider is not assigned in its declaration or in the constructor body, so
         * calling this method before it has been assigned throws a NullPointerException.
         */
        private DivDependencies divDependencies() {
            // The controller is taken at call time rather than captured once, so each call uses
            // whatever the provider returns at that moment.
            return com.yandex.messaging.div.DivModule.provideDivDependencies(divControllerProvider.get());
        }
    }
}
