/*
 * Builds the object graph behind one chat timeline screen. initGraph creates one provider per
 * collaborator, each from a static factory. Each factory takes providers assigned earlier in the
 * method, or providers from the SDK, profile and activity dependency holders reached through
 * static accessors. Control runs strictly from top to bottom, so a provider must be assigned
 * before any later factory receives it. Dependency loops are broken by passing an empty
 * placeholder first and binding it later with es3.a. The provider fields are the shared state: one
 * object such as chatRequestProvider reaches many consumers, and TimelineFragmentController,
 * created last, receives most of the graph.
 */
package com.yandex.messaging.sdk;

import androidx.fragment.app.Fragment;
import com.yandex.alicekit.core.permissions.PermissionManager;
import com.yandex.messaging.ChatRequest;
import com.yandex.messaging.audio.PlayerHolder;
import com.yandex.messaging.div.DivController;
import com.yandex.messaging.domain.statuses.GetCurrentPersonalStatusUseCase;
import com.yandex.messaging.domain.statuses.GetDisplayUserStatusUseCase;
import com.yandex.messaging.domain.statuses.GetStatusByGuidUseCase;
import com.yandex.messaging.input.InputDispatcher;
import com.yandex.messaging.input.InputEditController;
import com.yandex.messaging.input.TimelineSendMessageFacade;
import com.yandex.messaging.input.bricks.writing.ChatInputAttachController;
import com.yandex.messaging.input.bricks.writing.InputDraftController;
import com.yandex.messaging.input.bricks.writing.InputWritingBrickModel;
import com.yandex.messaging.input.preview.PanelUrlPreviewController;
import com.yandex.messaging.input.preview.PanelUrlPreviewModel;
import com.yandex.messaging.input.quote.QuoteViewModel;
import com.yandex.messaging.input.voice.VoiceMessageInputControllerProvider;
import com.yandex.messaging.internal.ChatSearchObservable;
import com.yandex.messaging.internal.GetChatMetadataUseCase;
import com.yandex.messaging.internal.GetMentionSuggestUseCase;
import com.yandex.messaging.internal.GetMessageMenuUseCase;
import com.yandex.messaging.internal.authorized.chat.GetRateLimitUseCase;
import com.yandex.messaging.internal.backendconfig.GetChatBackendConfigUseCase;
import com.yandex.messaging.internal.chat.info.settings.domain.GetCanMarkAsImportantUseCase;
import com.yandex.messaging.internal.chat.info.settings.domain.GetChatRightsUseCase;
import com.yandex.messaging.internal.storage.stickers.GetStickersUseCase;
import com.yandex.messaging.internal.team.gaps.CalcCurrentUserWorkflowUseCase;
import com.yandex.messaging.internal.translator.ChangeChatTranslationUseCase;
import com.yandex.messaging.internal.translator.ChatTranslatorReporter;
import com.yandex.messaging.internal.translator.IsTranslatorEnabledUseCase;
import com.yandex.messaging.internal.translator.TranslationLanguageUiController;
import com.yandex.messaging.internal.view.chat.ChatInputHeightState;
import com.yandex.messaging.internal.view.chat.ChatPinnedMessageBrick;
import com.yandex.messaging.internal.view.chat.ChatTranslatorBrick;
import com.yandex.messaging.internal.view.chat.input.InputTextController;
import com.yandex.messaging.internal.view.chat.input.MentionSuggestBrick;
import com.yandex.messaging.internal.view.input.GetQuoteUseCase;
import com.yandex.messaging.internal.view.input.StarBrick;
import com.yandex.messaging.internal.view.input.StarInputController;
import com.yandex.messaging.internal.view.input.edit.EditMessageBrick;
import com.yandex.messaging.internal.view.input.mesix.Mesix;
import com.yandex.messaging.internal.view.messagemenu.MessageMenuController;
import com.yandex.messaging.internal.view.messagemenu.MessageMenuReporter;
import com.yandex.messaging.internal.view.timeline.ChatTimelineViewController;
import com.yandex.messaging.internal.view.timeline.TimelineActions;
import com.yandex.messaging.navigation.MessengerFragmentScope;
import com.yandex.messaging.telemost.ui.StartPersonalMeetingMenuDialog;
import com.yandex.messaging.ui.auth.AuthStarterBrick;
import com.yandex.messaging.ui.timeline.TimelineFragmentUi;
import com.yandex.messaging.ui.timeline.TimelineToolbarStatusUpdater;
import com.yandex.messaging.ui.timeline.TimelineToolbarUi;
import com.yandex.messaging.ui.timeline.TimelineUserActions;
import com.yandex.messaging.user.GetUserOnlineStatusUseCase;

import unnamed.CallLauncherFactory;
import unnamed.a1c;
import unnamed.EditAttachmentHelper;
import unnamed.AppBarController;
import unnamed.DraftRepository;
import unnamed.EditAttachmentHelperFactory;
import unnamed.TranslationLanguageUiControllerFactory;
import unnamed.TimelineMenuBrick;
import unnamed.SendMessageCallback;
import unnamed.AuthorizedChatObservableFactory;
import unnamed.DraftRepositoryFactory;
import unnamed.TimelineMenuBrickFactory;
import unnamed.ChatInputSendHelper;
import unnamed.GetQuoteUseCaseFactory;
import unnamed.TimelineHost;
import unnamed.StartPersonalMeetingMenuDialogFactory;
import unnamed.MessageMenuReporterFactory;
import unnamed.ScrollToBottomBrick;
import unnamed.ChatInputSendHelperFactory;
import unnamed.GetRateLimitUseCaseFactory;
import unnamed.TimelineOpenTracker;
import unnamed.es3;
import unnamed.TimelineOpenTrackerFactory;
import unnamed.MentionSuggestBrickFactory;
import unnamed.StickerPreviewHelper;
import unnamed.InputDispatcherFactory;
import unnamed.InputTextFormatterFactory;
import unnamed.MessengerFragmentScopeFactory;
import unnamed.ChatTranslatorStateFactory;
import unnamed.StickerPreviewHelperFactory;
import unnamed.TimelineFragmentController;
import unnamed.InputDraftControllerFactory;
import unnamed.StickerPanelControllerFactory;
import unnamed.ChatTranslatorPanel;
import unnamed.CalcCurrentUserWorkflowUseCaseFactory;
import unnamed.SendMessageCallbackFactory;
import unnamed.TimelineFragmentControllerFactory;
import unnamed.InputDraftSaver;
import unnamed.GetChatRightsUseCaseFactory;
import unnamed.InputDraftSaverFactory;
import unnamed.ChatInputAttachControllerFactory;
import unnamed.ChatAvatarLoader;
import unnamed.StickerSuggestBrick;
import unnamed.MarkdownSpanFactory;
import unnamed.InputEditControllerFactory;
import unnamed.ChatInputBrick;
import unnamed.GetCanMarkAsImportantUseCaseFactory;
import unnamed.ChatPinnedMessageBrickFactory;
import unnamed.SendMessageReporter;
import unnamed.TimelineScrollHandler;
import unnamed.CallStarter;
import unnamed.GetMentionSuggestUseCaseFactory;
import unnamed.IsTranslatorEnabledUseCaseFactory;
import unnamed.GetStatusByGuidUseCaseFactory;
import unnamed.SendMessageReporterFactory;
import unnamed.OngoingMeetingProvider;
import unnamed.PinnedMessageObservableFactory;
import unnamed.TimelineActionsFactory;
import unnamed.QuotePanelUi;
import unnamed.ChatScrollState;
import unnamed.InputWritingBrickModelFactory;
import unnamed.ChatInputHeightStateFactory;
import unnamed.ClearChatTranslationUseCaseFactory;
import unnamed.QuotePanelUiFactory;
import unnamed.StickerSendHandler;
import unnamed.TimelineMenuHelper;
import unnamed.ChatScrollStateFactory;
import unnamed.GetMessageMenuUseCaseFactory;
import unnamed.ChatSearchBrickFactory;
import unnamed.ChatTranslatorBrickFactory;
import unnamed.CallButtonBrick;
import unnamed.ChatRequestFactory;
import unnamed.StickerSendHandlerFactory;
import unnamed.TimelineMenuHelperFactory;
import unnamed.ChatInputUiFactory;
import unnamed.ChatSearchObservableFactory;
import unnamed.ChatTranslatorReporterFactory;
import unnamed.EmojiInputPanelFactory;
import unnamed.TimelineToolbarBrick;
import unnamed.ChatInputPresenter;
import unnamed.ChatPinState;
import unnamed.AttachButtonUi;
import unnamed.ChatInputPresenterFactory;
import unnamed.GetDisplayUserStatusUseCaseFactory;
import unnamed.ChatPinStateFactory;
import unnamed.AttachButtonUiFactory;
import unnamed.QuoteViewModelFactory;
import unnamed.StarBrickFactory;
import unnamed.MessageActionNavigator;
import unnamed.InputTextControllerFactory;
import unnamed.GetChatBackendConfigUseCaseFactory;
import unnamed.TimelineTopPanelsFactory;
import unnamed.QuoteBrickFactory;
import unnamed.MessageActionNavigatorFactory;
import unnamed.ChatInfoStarter;
import unnamed.ChatReporterFactory;
import unnamed.SystemClockFactory;
import unnamed.TimelineSendMessageFacadeFactory;
import unnamed.ChatTimelineState;
import unnamed.ChatInfoStarterFactory;
import unnamed.MesixFactory;
import unnamed.to4;
import unnamed.UserActionsDelegate;
import unnamed.ChatTopBarBrick;
import unnamed.GetUserOnlineStatusUseCaseFactory;
import unnamed.StarInputControllerFactory;
import unnamed.StickerSender;
import unnamed.ChatInputStateController;
import unnamed.ul7;
import unnamed.ChatPresenceObserver;
import unnamed.ChatTopBarBrickFactory;
import unnamed.ViewShownLogger;
import unnamed.StickerSenderFactory;
import unnamed.ChatTimelineStateFactory;
import unnamed.ChangeChatTranslationUseCaseFactory;
import unnamed.ChatInputStateControllerFactory;
import unnamed.GetCurrentPersonalStatusUseCaseFactory;
import unnamed.MarkdownSpan;
import unnamed.ViewShownLoggerFactory;
import unnamed.ChatTranslatorState;
import unnamed.UserActionsDelegateFactory;
import unnamed.MentionSuggestReporter;
import unnamed.ChatActions;
import unnamed.CallLauncher;
import unnamed.LifecycleFactory;
import unnamed.MentionSuggestReporterFactory;
import unnamed.MessageMenuHandlerFactory;
import unnamed.ChatActionsFactory;
import unnamed.CallPermissionHelper;
import unnamed.CallDialogUi;
import unnamed.TimelineMessagesBrick;
import unnamed.CallPermissionHelperFactory;
import unnamed.CallDialogUiFactory;

/**
 * Outer holder for the component implementation; apart from its nested class it has no fields or
 * methods here.
 */
public final class MessagingSdk {

    /**
     * Keeps one a1c field per collaborator of the timeline screen, all filled by initGraph. A
     * factory receives whatever reference a field holds at the moment of the call, so reassigning
     * a field afterwards would not reach consumers built earlier.
     */
    private static final class TimelineComponentImpl implements com.yandex.messaging.sdk.TimelineComponent {
        /**
         * Provider fields: each holds the object whose get() yields the named collaborator. Many
         * are handed to several consumers, so every consumer shares the same provider object
         * rather than a copy.
         */
        private a1c<ChangeChatTranslationUseCase> changeChatTranslationUseCaseProvider;
        private a1c<QuotePanelUi> quotePanelUiProvider;
        private a1c<TranslationLanguageUiController> translationLanguageUiControllerProvider;
        private a1c<ChatInfoStarter> chatInfoStarterProvider;
        private a1c<TimelineActions> timelineActionsProvider;
        private a1c<com.yandex.messaging.input.quote.QuoteBrick> quoteBrickProvider;
        private a1c<TimelineToolbarStatusUpdater> timelineToolbarStatusUpdaterProvider;
        private a1c<ChatTimelineState> chatTimelineStateProvider;
        private a1c<GetQuoteUseCase> getQuoteUseCaseProvider;
        private a1c<TimelineScrollHandler> timelineScrollHandlerProvider;
        private a1c<QuoteViewModel> quoteViewModelProvider;
        private a1c<TimelineToolbarUi> timelineToolbarUiProvider;
        private a1c<StickerPreviewHelper> stickerPreviewHelperProvider;
        private a1c<InputTextController> inputTextControllerProvider;
        private a1c<ChatAvatarLoader> chatAvatarLoaderProvider;
        private a1c<com.yandex.messaging.internal.view.input.emojipanel.EmojiPanelController> emojiPanelControllerProvider;
        private a1c<Mesix> mesixProvider;
        private a1c<ChatTranslatorPanel> chatTranslatorPanelProvider;
        private a1c<com.yandex.messaging.internal.view.stickers.StickerPanelController> stickerPanelControllerProvider;
        private a1c<ChatInputPresenter> chatInputPresenterProvider;
        private a1c<ChatInputSendHelper> chatInputSendHelperProvider;
        private a1c<PanelUrlPreviewModel.Factory> panelUrlPreviewModelFactoryProvider;
        private a1c<MessengerFragmentScope> messengerFragmentScopeProvider;
        private a1c<PanelUrlPreviewController> panelUrlPreviewControllerProvider;
        private a1c<TimelineToolbarBrick> timelineToolbarBrickProvider;
        private a1c<StarBrick> starBrickProvider;
        private a1c<InputWritingBrickModel> inputWritingBrickModelProvider;
        private a1c<GetChatRightsUseCase> getChatRightsUseCaseProvider;
        private a1c<AttachButtonUi> attachButtonUiProvider;
        private a1c<ChatInputBrick> chatInputBrickProvider;
        private a1c<GetChatBackendConfigUseCase> getChatBackendConfigUseCaseProvider;
        private a1c<ChatInputAttachController> chatInputAttachControllerProvider;
        private a1c<AppBarController> appBarControllerProvider;
        private a1c<GetCanMarkAsImportantUseCase> getCanMarkAsImportantUseCaseProvider;
        private a1c<InputDraftSaver> inputDraftSaverProvider;
        private a1c<StarInputController> starInputControllerProvider;
        private a1c<InputDraftController> inputDraftControllerProvider;
        private a1c<SendMessageReporter> sendMessageReporterProvider;
        /**
         * Filled in initGraph with an anonymous provider whose get() constructs a new
         * VoiceInputBuilder on each call instead of returning a stored builder.
         */
        private a1c<com.yandex.messaging.sdk.VoiceInputComponent.Builder> voiceInputProvider;
        private a1c<TimelineSendMessageFacade> timelineSendMessageFacadeProvider;
        private a1c<VoiceMessageInputControllerProvider> voiceMessageInputControllerProvider;
        private a1c<GetStickersUseCase> getStickersUseCaseProvider;
        private a1c<StickerSender> stickerSenderProvider;
        private a1c<ChatInputStateController> chatInputStateControllerProvider;
        private a1c<StickerSendHandler> stickerSendHandlerProvider;
        private a1c<CallPermissionHelper> callPermissionHelperProvider;
        private a1c<PermissionManager> permissionManagerProvider;
        private a1c<CallDialogUi> callDialogUiProvider;
        private a1c<ChatInputHeightState> chatInputHeightStateProvider;
        private a1c<CallStarter> callStarterProvider;
        private a1c<DivController> divControllerProvider;
        /**
         * Raw a1c, so its element type is not checked at compile time; it is filled from
         * EditMessageUseCaseFactory and passed only to EditMessageBrickFactory.
         */
        private a1c editMessageUseCaseProvider;
        private a1c<CallLauncher> callLauncherProvider;
        private a1c editMessageLoaderProvider;
        private a1c<StartPersonalMeetingMenuDialog> startPersonalMeetingMenuDialogProvider;
        private a1c<ScrollToBottomBrick> scrollToBottomBrickProvider;
        private a1c<com.yandex.messaging.internal.view.input.emojipanel.EmojiInputPanel> emojiInputPanelProvider;
        private a1c<com.yandex.messaging.internal.authorized.chat.AuthorizedChatObservable> authorizedChatObservableProvider;
        private a1c<DraftRepository> draftRepositoryProvider;
        private a1c<TimelineMenuHelper> timelineMenuHelperProvider;
        private a1c<CalcCurrentUserWorkflowUseCase> calcCurrentUserWorkflowUseCaseProvider;
        private a1c<TimelineMenuBrick> timelineMenuBrickProvider;
        private a1c<GetMentionSuggestUseCase> getMentionSuggestUseCaseProvider;
        private a1c<TimelineFragmentController> timelineFragmentControllerProvider;
        private a1c<MentionSuggestReporter> mentionSuggestReporterProvider;
        private a1c<ChatTimelineViewController> chatTimelineViewControllerProvider;
        private a1c<GetStatusByGuidUseCase> getStatusByGuidUseCaseProvider;
        private a1c<GetCurrentPersonalStatusUseCase> getCurrentPersonalStatusUseCaseProvider;
        private a1c<StickerSuggestBrick> stickerSuggestBrickProvider;
        private a1c<GetUserOnlineStatusUseCase> getUserOnlineStatusUseCaseProvider;
        private a1c<GetDisplayUserStatusUseCase> getDisplayUserStatusUseCaseProvider;
        private a1c<MentionSuggestBrick> mentionSuggestBrickProvider;
        private a1c<TimelineOpenTracker> timelineOpenTrackerProvider;
        private a1c<SendMessageCallback> sendMessageCallbackProvider;
        private a1c<GetChatMetadataUseCase> getChatMetadataUseCaseProvider;
        private a1c<com.yandex.messaging.ui.timeline.TimelineArguments> timelineArgumentsProvider;
        private a1c<EditAttachmentHelper> editAttachmentHelperProvider;
        private a1c<ChatRequest> chatRequestProvider;
        private a1c<MessageActionNavigator> messageActionNavigatorProvider;
        private a1c<ChatActions> chatActionsProvider;
        private a1c<EditMessageBrick> editMessageBrickProvider;
        private a1c<TimelineFragmentUi> timelineFragmentUiProvider;
        private a1c<InputEditController> inputEditControllerProvider;
        private a1c<CallButtonBrick> callButtonBrickProvider;
        private a1c<ViewShownLogger> viewShownLoggerProvider;
        private a1c<InputDispatcher> inputDispatcherProvider;
        private a1c<GetRateLimitUseCase> getRateLimitUseCaseProvider;
        private a1c<ChatScrollState> chatScrollStateProvider;
        private a1c<TimelineUserActions> timelineUserActionsProvider;
        private a1c<ChatTopBarBrick> chatTopBarBrickProvider;
        private a1c<PlayerHolder> playerHolderProvider;
        private a1c<UserActionsDelegate> userActionsDelegateProvider;
        private a1c<com.yandex.messaging.internal.view.chat.PinnedMessageObservable> pinnedMessageObservableProvider;
        private a1c<GetMessageMenuUseCase> getMessageMenuUseCaseProvider;
        private a1c<ChatPinState> chatPinStateProvider;
        private a1c<MarkdownSpan> markdownSpanProvider;
        private a1c<ChatPinnedMessageBrick> chatPinnedMessageBrickProvider;
        /**
         * Filled with an anonymous provider whose get() returns a fresh MessageMenuItemBuilder on
         * each call; MessageMenuController receives the provider itself, not a builder.
         */
        private a1c<com.yandex.messaging.sdk.MessageMenuComponent.Builder> messageMenuComponentBuilderProvider;
        private a1c<IsTranslatorEnabledUseCase> isTranslatorEnabledUseCaseProvider;
        private a1c<MessageMenuReporter> messageMenuReporterProvider;
        private a1c<ChatTranslatorReporter> chatTranslatorReporterProvider;
        private a1c<ChatTranslatorState> chatTranslatorStateProvider;
        private a1c<ChatTranslatorBrick> chatTranslatorBrickProvider;
        private a1c<TimelineMessagesBrick> timelineMessagesBrickProvider;
        private a1c<MessageMenuController> messageMenuControllerProvider;
        private a1c<ChatSearchObservable> chatSearchObservableProvider;
        private a1c<ChatPresenceObserver> chatPresenceObserverProvider;

        // Builds the timeline providers; delegate providers are bound once their targets exist.
        private void initGraph(TimelineHost dependencies, Fragment fragment,
                               com.yandex.messaging.ui.timeline.TimelineArguments timeline,
                               AuthStarterBrick authStarterBrick, PermissionManager permissionManager) {
            // The open tracker needs only SDK- and profile-level providers, so no provider built
            // in this method has to precede it.
            timelineOpenTrackerProvider = TimelineOpenTrackerFactory.create(
                    SdkComponentImpl.getPerformanceTrackerProvider(sdkDependencies),
                    ProfileComponent.getMessengerEnvironment(profileDependencies),
                    SdkComponentImpl.getExperimentConfigProvider(sdkDependencies));
            // The inner assignment stores the timeline-arguments provider in its field and passes
            // that same object to ChatRequestFactory. chatRequestProvider has to exist this early
            // because nearly every later factory, from ChatActions through
            // TimelineFragmentController, takes it.
            chatRequestProvider = ChatRequestFactory.create(timelineArgumentsProvider = ul7.a(timeline));
            // Pairs the profile chats repository with the chat request; chatActionsProvider is
            // later reused by InputWritingBrickModel, CallPermissionHelper and
            // TimelineFragmentController.
            chatActionsProvider = ChatActionsFactory.create(
                    ProfileComponent.getChatsRepositoryProvider(profileDependencies), chatRequestProvider);
            // Created empty, the placeholder pattern this method uses whenever a provider must
            // exist before its target can be built.
            timelineFragmentUiProvider = new es3<>();
            // Built from the analytics provider; ChatTopBarBrick, ChatSearchBrick and
            // EditMessageBrick all receive this one logger provider.
            viewShownLoggerProvider = ViewShownLoggerFactory.create(
                    SdkComponentImpl.getAnalyticsProvider(sdkDependencies));
            // Uses the chat scope holder and dispatchers. The rate-limit provider feeds
            // MessageMenuController, TimelineSendMessageFacade and StickerSender, so it must
            // precede all three.
            getRateLimitUseCaseProvider = GetRateLimitUseCaseFactory.create(
                    ProfileComponent.getChatScopeHolderProvider(profileDependencies),
                    SdkComponentImpl.getDispatchersProvider(sdkDependencies));
            // The inner assignment creates timelineUserActionsProvider as an empty placeholder and
            // hands it straight to UserActionsDelegateFactory. TimelineFragmentController later
            // receives the same placeholder, so both refer to whatever target is bound into it.
            userActionsDelegateProvider = to4.b(
                    UserActionsDelegateFactory.create(timelineUserActionsProvider = new es3<>()));
            // Built from the same chat scope holder and dispatchers as the rate-limit use case but
            // as a separate provider; MessageMenuController is its only consumer here.
            getMessageMenuUseCaseProvider = GetMessageMenuUseCaseFactory.create(
                    ProfileComponent.getChatScopeHolderProvider(profileDependencies),
                    SdkComponentImpl.getDispatchersProvider(sdkDependencies));
            // One markdown provider is shared by MessageMenuController, MessageActionNavigator,
            // EditMessageBrick, ChatPinnedMessageBrick, QuoteBrick, InputTextController and the
            // URL preview model factory, so they all use the same markdown configuration source.
            markdownSpanProvider = MarkdownSpanFactory.create(
                    ProfileComponent.getMarkdownConfigProvider(profileDependencies));
            // Anonymous provider: get() is defined inline instead of coming from a factory class,
            // and each call builds a new builder from this component's state.
            messageMenuComponentBuilderProvider =
                    new a1c<com.yandex.messaging.sdk.MessageMenuComponent.Builder>() {
                @Override
                public com.yandex.messaging.sdk.MessageMenuComponent.Builder get() {
                    // Reaches the enclosing instance's SDK, profile and activity dependencies and
                    // the component itself through static accessors given
                    // TimelineComponentImpl.this. This code runs only when a consumer calls get(),
                    // not during the assignment above.
                    return new MessageMenuItemBuilder(
                            TimelineComponentImpl.getSdkDependencies(TimelineComponentImpl.this),
                            TimelineComponentImpl.getProfileDependencies(TimelineComponentImpl.this),
                            TimelineComponentImpl.getActivityDependencies(TimelineComponentImpl.this),
                            TimelineComponentImpl.getTimelineComponentImpl(TimelineComponentImpl.this));
                }
            };
            // Analytics-backed reporter shared by MessageMenuController, MessageMenuHandler and
            // TimelineMenuHelper.
            messageMenuReporterProvider = MessageMenuReporterFactory.create(
                    SdkComponentImpl.getAnalyticsProvider(sdkDependencies));
            // The translator state provider goes to MessageMenuController,
            // TranslationLanguageUiController, StarInputController, InputDispatcher, the
            // translator reporter and brick, and TimelineFragmentController. It is assigned here,
            // before the first of these consumers.
            chatTranslatorStateProvider = to4.b(ChatTranslatorStateFactory.create(
                    ProfileComponent.getTranslatorConfigProvider(profileDependencies)));
            // Needs the rate limit, user actions delegate, menu use case, chat request, markdown,
            // menu builder, menu reporter and translator state providers, all assigned above.
            // Moving this call higher would hand over a field that has not been assigned yet.
            messageMenuControllerProvider =
                    com.yandex.messaging.internal.view.messagemenu.MessageMenuControllerFactory.create(
                            ProfileComponent.getSpannableMessageObservable2(profileDependencies),
                            getRateLimitUseCaseProvider, userActionsDelegateProvider, getMessageMenuUseCaseProvider,
                            chatRequestProvider, markdownSpanProvider,
                            ProfileComponent.getUrlHandlerProvider(profileDependencies),
                            messageMenuComponentBuilderProvider, messageMenuReporterProvider,
                            chatTranslatorStateProvider,
                            SdkComponentImpl.getExperimentConfigProvider(sdkDependencies));
            // Combines the activity provider with the shared message menu reporter;
            // TimelineFragmentController is its only consumer in this method.
            messageMenuHandlerProvider = MessageMenuHandlerFactory.create(
                    ActivityComponent.getActivityProvider(activityDependencies), messageMenuReporterProvider);
            // The fragment argument is wrapped by ul7.a and kept in fragmentProvider, which
            // MessengerFragmentScope also uses. The lifecycle provider built from it goes to the
            // translation language controller, TimelineActions, the translator reporter and the
            // quote view model.
            lifecycleProvider = to4.b(LifecycleFactory.create(fragmentProvider = ul7.a(fragment)));
            // Takes the chat scope holder, storage and translation storage;
            // TranslationLanguageUiController is its only consumer.
            clearChatTranslationUseCaseProvider = ClearChatTranslationUseCaseFactory.create(
                    ProfileComponent.getChatScopeHolderProvider(profileDependencies),
                    ProfileComponent.getStorageIProvider(profileDependencies),
                    ProfileComponent.getTranslationStorageProvider(profileDependencies));
            // Same three inputs as the clear use case, but built as a separate provider. It must
            // precede the TranslationLanguageUiController call, which takes both.
            changeChatTranslationUseCaseProvider = ChangeChatTranslationUseCaseFactory.create(
                    ProfileComponent.getChatScopeHolderProvider(profileDependencies),
                    ProfileComponent.getStorageIProvider(profileDependencies),
                    ProfileComponent.getTranslationStorageProvider(profileDependencies));
            // Joins lifecycle, language, experiment config, translator state and both translation
            // use cases. TimelineActions, the translator reporter and brick, and the quote view
            // model all take this provider, so it must come before them.
            translationLanguageUiControllerProvider = to4.b(TranslationLanguageUiControllerFactory.create(
                    lifecycleProvider, ProfileComponent.getLanguageProvider(profileDependencies),
                    SdkComponentImpl.getExperimentConfigProvider(sdkDependencies), chatTranslatorStateProvider,
                    clearChatTranslationUseCaseProvider, changeChatTranslationUseCaseProvider));
            // Depends on the chats repository, chat request, lifecycle and the translation
            // language controller, which is why it follows that controller.
            timelineActionsProvider = to4.b(TimelineActionsFactory.create(
                    ProfileComponent.getChatsRepositoryProvider(profileDependencies), chatRequestProvider,
                    lifecycleProvider, translationLanguageUiControllerProvider));
            // Built from the chat request alone; TimelineFragmentController is its only consumer
            // in this method.
            chatTimelineStateProvider = to4.b(ChatTimelineStateFactory.create(chatRequestProvider));
            // Empty placeholder given to both TimelineTopPanels and TimelineFragmentController, so
            // both hold the same provider object for the scroll handler.
            timelineScrollHandlerProvider = new es3<>();
            // Needs only the chats repository; StickerSender consumes it together with the sticker
            // panel controller.
            stickerPreviewHelperProvider = StickerPreviewHelperFactory.create(
                    ProfileComponent.getChatsRepositoryProvider(profileDependencies));
            // Built from the context provider; the same emoji panel controller provider feeds both
            // StickerPanelController and EmojiInputPanel.
            emojiPanelControllerProvider =
                    com.yandex.messaging.internal.view.input.emojipanel.EmojiPanelControllerFactory.create(
                            SdkComponentImpl.getContextProvider(sdkDependencies));
            // Must follow the emoji panel controller, which it takes along with context and image
            // manager; StickerSender consumes the result.
            stickerPanelControllerProvider = StickerPanelControllerFactory.create(
                    SdkComponentImpl.getContextProvider(sdkDependencies),
                    ProfileComponent.getImageManager(profileDependencies), emojiPanelControllerProvider);
            // Joins the chat request, message sender and chats repository;
            // TimelineSendMessageFacade is its only consumer.
            chatInputSendHelperProvider = ChatInputSendHelperFactory.create(chatRequestProvider,
                    ProfileComponent.getMessageSenderProvider(profileDependencies),
                    ProfileComponent.getChatsRepositoryProvider(profileDependencies));
            // Scope built from fragmentProvider, the main scope and dispatchers. It is shared by
            // the send facade, input dispatcher, URL preview controller, draft controller and
            // writing brick model.
            messengerFragmentScopeProvider = to4.b(MessengerFragmentScopeFactory.create(fragmentProvider,
                    SdkComponentImpl.getMainScopeProvider(sdkDependencies),
                    SdkComponentImpl.getDispatchersProvider(sdkDependencies)));
            // Built from activity and dispatchers; StarInputController is its only consumer.
            starBrickProvider = StarBrickFactory.create(
                    ActivityComponent.getActivityProvider(activityDependencies),
                    SdkComponentImpl.getDispatchersProvider(sdkDependencies));
            // Built from links and dispatchers; GetCanMarkAsImportantUseCase is its only consumer.
            getChatRightsUseCaseProvider = GetChatRightsUseCaseFactory.create(
                    ProfileComponent.getLinksProvider(profileDependencies),
                    SdkComponentImpl.getDispatchersProvider(sdkDependencies));
            // The assignment stores the provider in getChatBackendConfigUseCaseProvider, and the
            // cast exposes the same object as its concrete factory type, which is what
            // GetCanMarkAsImportantUseCaseFactory.create receives. The cast succeeds only if
            // create returned an instance of that class; otherwise it throws ClassCastException.
            GetChatBackendConfigUseCaseFactory backendConfigFactory = (GetChatBackendConfigUseCaseFactory)
                    (getChatBackendConfigUseCaseProvider = GetChatBackendConfigUseCaseFactory.create(
                            ProfileComponent.getBackendConfigProvider(profileDependencies),
                            ProfileComponent.getChatScopeHolderProvider(profileDependencies),
                            SdkComponentImpl.getDispatchersProvider(sdkDependencies)));
            // Needs chat rights and backend config, so both are built first; StarInputController
            // consumes the result.
            getCanMarkAsImportantUseCaseProvider = to4.b(GetCanMarkAsImportantUseCaseFactory.create(
                    getChatRightsUseCaseProvider, backendConfigFactory,
                    SdkComponentImpl.getDispatchersProvider(sdkDependencies)));
            // Joins chat request, star brick, analytics, input state storage, the
            // mark-as-important check, translator state and dispatchers. TimelineSendMessageFacade
            // and InputWritingBrickModel both take it, so it precedes them.
            starInputControllerProvider = to4.b(StarInputControllerFactory.create(chatRequestProvider,
                    starBrickProvider, SdkComponentImpl.getAnalyticsProvider(sdkDependencies),
                    ProfileComponent.getInputStateStorageProvider(profileDependencies),
                    getCanMarkAsImportantUseCaseProvider, chatTranslatorStateProvider,
                    SdkComponentImpl.getDispatchersProvider(sdkDependencies)));
            // Built from analytics, user preferences, environment and storage; its one consumer is
            // the send facade created next.
            sendMessageReporterProvider = SendMessageReporterFactory.create(
                    SdkComponentImpl.getAnalyticsProvider(sdkDependencies),
                    ProfileComponent.getUserPreferencesProvider(profileDependencies),
                    ProfileComponent.getMessengerEnvironment(profileDependencies),
                    ProfileComponent.getStorageIProvider(profileDependencies));
            // Takes the timeline arguments, not just the chat request, plus the send helper,
            // fragment scope, links, message queue, rate limit, star input controller, file
            // uploader, settings and the send reporter. StickerSender and SendMessageCallback both
            // take this facade, so it must be built before them.
            timelineSendMessageFacadeProvider = to4.b(TimelineSendMessageFacadeFactory.create(
                    ActivityComponent.getActivityProvider(activityDependencies), timelineArgumentsProvider,
                    chatInputSendHelperProvider, messengerFragmentScopeProvider,
                    ProfileComponent.getLinksProvider(profileDependencies),
                    ProfileComponent.getMessageQueueProvider(profileDependencies), getRateLimitUseCaseProvider,
                    starInputControllerProvider, SdkComponentImpl.getAnalyticsProvider(sdkDependencies),
                    SdkComponentImpl.getExperimentConfigProvider(sdkDependencies),
                    ProfileComponent.getFileUploaderProvider(profileDependencies),
                    SdkComponentImpl.getPreferencesProvider(sdkDependencies),
                    ProfileComponent.getUserPreferencesProvider(profileDependencies),
                    ProfileComponent.getMessengerEnvironment(profileDependencies),
                    ProfileComponent.getInputSettingsProvider(profileDependencies), sendMessageReporterProvider));
            // Nested assignment: the sticker sender is stored in stickerSenderProvider and passed
            // directly to StickerSendHandlerFactory. The sender needs the preview helper, sticker
            // panel controller and send facade, so this call comes after all three.
            stickerSendHandlerProvider = StickerSendHandlerFactory.create(
                    stickerSenderProvider = StickerSenderFactory.create(
                            ActivityComponent.getActivityProvider(activityDependencies),
                            ProfileComponent.getTextFormatterProvider(profileDependencies),
                            ProfileComponent.getLinksProvider(profileDependencies), getRateLimitUseCaseProvider,
                            ProfileComponent.getImageManager(profileDependencies), stickerPreviewHelperProvider,
                            stickerPanelControllerProvider, chatRequestProvider, timelineSendMessageFacadeProvider,
                            SdkComponentImpl.getAnalyticsProvider(sdkDependencies)));
            // The permission manager argument is wrapped once, and the same provider goes to
            // CallPermissionHelper and TimelineFragmentController.
            permissionManagerProvider = ul7.a(permissionManager);
            // Has no inputs; EditMessageBrick and ChatSearchBrick share this height state
            // provider.
            chatInputHeightStateProvider = to4.b(ChatInputHeightStateFactory.create());
            // The edit use case and the edit loader are both built from the chat scope holder and
            // chat request; EditMessageBrick consumes both.
            editMessageUseCaseProvider = com.yandex.messaging.internal.view.input.edit.EditMessageUseCaseFactory.create(
                    ProfileComponent.getChatScopeHolderProvider(profileDependencies), chatRequestProvider);
            editMessageLoaderProvider = com.yandex.messaging.internal.view.input.edit.EditMessageLoaderFactory.create(
                    ProfileComponent.getChatScopeHolderProvider(profileDependencies), chatRequestProvider);
            // Uses activity, emoji provider and the shared emoji panel controller;
            // EditMessageBrick is its only consumer.
            emojiInputPanelProvider = EmojiInputPanelFactory.create(
                    ActivityComponent.getActivityProvider(activityDependencies),
                    SdkComponentImpl.getEmojiProvider(sdkDependencies), emojiPanelControllerProvider);
            // Built from input state storage, chat request and preferences; EditMessageBrick and
            // InputEditController share this draft repository provider.
            draftRepositoryProvider = DraftRepositoryFactory.create(
                    ProfileComponent.getInputStateStorageProvider(profileDependencies), chatRequestProvider,
                    SdkComponentImpl.getPreferencesProvider(sdkDependencies));
            // Gets its own SystemClockFactory.create() result; the display status use case below
            // calls create() again for a separate clock provider.
            calcCurrentUserWorkflowUseCaseProvider = CalcCurrentUserWorkflowUseCaseFactory.create(
                    ProfileComponent.getWorkflowStorageProvider(profileDependencies), SystemClockFactory.create());
            // Mention suggestions come from the chat scope holder and dispatchers;
            // MentionSuggestBrick consumes them.
            getMentionSuggestUseCaseProvider = GetMentionSuggestUseCaseFactory.create(
                    ProfileComponent.getChatScopeHolderProvider(profileDependencies),
                    SdkComponentImpl.getDispatchersProvider(sdkDependencies));
            // Built from activity and analytics; MentionSuggestBrick is its only consumer.
            mentionSuggestReporterProvider = MentionSuggestReporterFactory.create(
                    ActivityComponent.getActivityProvider(activityDependencies),
                    SdkComponentImpl.getAnalyticsProvider(sdkDependencies));
            // Built first among the status use cases because both the personal status and the
            // display status use cases take it.
            getStatusByGuidUseCaseProvider = GetStatusByGuidUseCaseFactory.create(
                    SdkComponentImpl.getDispatchersProvider(sdkDependencies),
                    ProfileComponent.getUserStatusRepositoryProvider(profileDependencies));
            // Needs the status-by-guid provider from the line above, plus the personal status
            // repository and current user.
            getCurrentPersonalStatusUseCaseProvider = GetCurrentPersonalStatusUseCaseFactory.create(
                    SdkComponentImpl.getDispatchersProvider(sdkDependencies),
                    ProfileComponent.getPersonalStatusRepositoryProvider(profileDependencies),
                    ProfileComponent.getCurrentUserProvider(profileDependencies), getStatusByGuidUseCaseProvider);
            // Reads the user status repository on dispatchers; it feeds only the display status
            // use case.
            getUserOnlineStatusUseCaseProvider = GetUserOnlineStatusUseCaseFactory.create(
                    ProfileComponent.getUserStatusRepositoryProvider(profileDependencies),
                    SdkComponentImpl.getDispatchersProvider(sdkDependencies));
            // Combines status by guid, current personal status, personal status repository, online
            // status and a clock, so all four status providers must exist first.
            getDisplayUserStatusUseCaseProvider = GetDisplayUserStatusUseCaseFactory.create(
                    getStatusByGuidUseCaseProvider, getCurrentPersonalStatusUseCaseProvider,
                    ProfileComponent.getPersonalStatusRepositoryProvider(profileDependencies),
                    getUserOnlineStatusUseCaseProvider, SdkComponentImpl.getDispatchersProvider(sdkDependencies),
                    SystemClockFactory.create());
            // Receives the TimelineHost dependencies object directly rather than a provider, along
            // with the workflow, mention suggest, reporter, display status and formatter inputs.
            // EditMessageBrick consumes this brick.
            mentionSuggestBrickProvider = to4.b(MentionSuggestBrickFactory.create(dependencies,
                    ActivityComponent.getActivityProvider(activityDependencies), chatRequestProvider,
                    calcCurrentUserWorkflowUseCaseProvider, getMentionSuggestUseCaseProvider,
                    ProfileComponent.getTelemostProvider(profileDependencies), mentionSuggestReporterProvider,
                    getDisplayUserStatusUseCaseProvider,
                    ProfileComponent.getMentionFormatterProvider(profileDependencies)));
            // Also takes the TimelineHost object directly, together with the send facade.
            // EditAttachmentHelper, InputWritingBrickModel and TimelineFragmentController all use
            // this callback provider.
            sendMessageCallbackProvider = to4.b(
                    SendMessageCallbackFactory.create(dependencies, timelineSendMessageFacadeProvider));
            // Joins context, navigator, the send callback and analytics; EditMessageBrick is its
            // only consumer.
            editAttachmentHelperProvider = EditAttachmentHelperFactory.create(
                    SdkComponentImpl.getContextProvider(sdkDependencies),
                    ActivityComponent.getNavigatorProvider(activityDependencies), sendMessageCallbackProvider,
                    SdkComponentImpl.getAnalyticsProvider(sdkDependencies));
            // Built from activity, deeplink handler, markdown, experiment config and span factory;
            // EditMessageBrick consumes it.
            messageActionNavigatorProvider = MessageActionNavigatorFactory.create(
                    ActivityComponent.getActivityProvider(activityDependencies),
                    SdkComponentImpl.getDeeplinkHandlerProvider(sdkDependencies), markdownSpanProvider,
                    SdkComponentImpl.getExperimentConfigProvider(sdkDependencies),
                    ProfileComponent.getSpanFactoryProvider(profileDependencies));
            // EditMessageBrick takes the height state, edit use case and loader, emoji panel,
            // drafts, mention suggest brick, attachment helper and action navigator, so it sits
            // after all of them. InputTextFormatterFactory.create() is called here separately from
            // the input text controller's own call.
            editMessageBrickProvider = to4.b(com.yandex.messaging.internal.view.input.edit.EditMessageBrickFactory.create(
                    ActivityComponent.getActivityProvider(activityDependencies), chatInputHeightStateProvider,
                    editMessageUseCaseProvider, editMessageLoaderProvider, markdownSpanProvider,
                    ProfileComponent.getSpannableMessageObservable2(profileDependencies),
                    InputTextFormatterFactory.create(), SdkComponentImpl.getEmojiProvider(sdkDependencies),
                    emojiInputPanelProvider, viewShownLoggerProvider, draftRepositoryProvider,
                    ProfileComponent.getImageManager(profileDependencies), mentionSuggestBrickProvider,
                    SdkComponentImpl.getAnalyticsProvider(sdkDependencies),
                    ProfileComponent.getInputLimitsProvider(profileDependencies),
                    SdkComponentImpl.getExperimentConfigProvider(sdkDependencies),
                    ProfileComponent.getSpanFactoryProvider(profileDependencies), editAttachmentHelperProvider,
                    messageActionNavigatorProvider));
            // Breaks a dependency loop. InputDispatcher needs an edit controller provider,
            // InputEditController needs the dispatcher and the top panels, and the top panels also
            // need the dispatcher. This empty provider is passed now and bound by the es3.a call
            // below.
            inputEditControllerProvider = new es3<>();
            // Receives the still-empty inputEditControllerProvider, along with chat request,
            // links, fragment scope, input settings, cache storage and translator state.
            inputDispatcherProvider = to4.b(InputDispatcherFactory.create(chatRequestProvider,
                    ProfileComponent.getLinksProvider(profileDependencies), messengerFragmentScopeProvider,
                    ProfileComponent.getInputSettingsProvider(profileDependencies),
                    ProfileComponent.getCacheStorage(profileDependencies), inputEditControllerProvider,
                    chatTranslatorStateProvider));
            // Has no inputs; ChatTopBarBrick and ChatSearchBrick share this scroll state provider.
            chatScrollStateProvider = to4.b(ChatScrollStateFactory.create());
            // Joins activity, scroll state, view logger, links and chat request; TimelineTopPanels
            // consumes it.
            chatTopBarBrickProvider = to4.b(ChatTopBarBrickFactory.create(
                    ActivityComponent.getActivityProvider(activityDependencies), chatScrollStateProvider,
                    viewShownLoggerProvider, ProfileComponent.getLinksProvider(profileDependencies),
                    chatRequestProvider));
            // Built from the chat scope holder; ChatPinnedMessageBrick is its only consumer.
            pinnedMessageObservableProvider = PinnedMessageObservableFactory.create(
                    ProfileComponent.getChatScopeHolderProvider(profileDependencies));
            // Built from the pinned messages repository and chat request. It is shared by the
            // pinned message brick, the top panels and the fragment controller.
            chatPinStateProvider = ChatPinStateFactory.create(
                    ProfileComponent.getPinnedMessagesRepositoryProvider(profileDependencies), chatRequestProvider);
            // Needs the pinned observable, markdown and pin state built above; TimelineTopPanels
            // consumes it.
            chatPinnedMessageBrickProvider = to4.b(ChatPinnedMessageBrickFactory.create(
                    ProfileComponent.getChatsRepositoryProvider(profileDependencies),
                    ActivityComponent.getActivityProvider(activityDependencies), chatRequestProvider,
                    ProfileComponent.getImageManager(profileDependencies),
                    ProfileComponent.getLinksProvider(profileDependencies),
                    ProfileComponent.getSpannableMessageObservable2(profileDependencies),
                    pinnedMessageObservableProvider, markdownSpanProvider, chatPinStateProvider,
                    SdkComponentImpl.getMessagePreviewFormatterProvider(sdkDependencies),
                    SdkComponentImpl.getExperimentConfigProvider(sdkDependencies)));
            // Reads the timeline arguments rather than the chat request; the translator reporter
            // and translator brick both take it.
            isTranslatorEnabledUseCaseProvider = IsTranslatorEnabledUseCaseFactory.create(
                    ProfileComponent.getLinksProvider(profileDependencies),
                    ProfileComponent.getTranslatorConfigProvider(profileDependencies), timelineArgumentsProvider);
            // Joins chat request, analytics, translator state, lifecycle, the enabled check and
            // the language controller. It is built before the translator brick, which takes it.
            chatTranslatorReporterProvider = to4.b(ChatTranslatorReporterFactory.create(chatRequestProvider,
                    SdkComponentImpl.getAnalyticsProvider(sdkDependencies), chatTranslatorStateProvider,
                    lifecycleProvider, isTranslatorEnabledUseCaseProvider, translationLanguageUiControllerProvider));
            chatTranslatorBrickProvider = to4.b(ChatTranslatorBrickFactory.create(
                    ActivityComponent.getActivityProvider(activityDependencies), chatTranslatorStateProvider,
                    chatRequestProvider, translationLanguageUiControllerProvider, isTranslatorEnabledUseCaseProvider,
                    chatTranslatorReporterProvider));
            // Search results come from the chat scope holder and dispatchers; ChatSearchBrick is
            // its only consumer.
            chatSearchObservableProvider = ChatSearchObservableFactory.create(
                    ProfileComponent.getChatScopeHolderProvider(profileDependencies),
                    SdkComponentImpl.getDispatchersProvider(sdkDependencies));
            // The chat reporter is shared by ChatSearchBrick, TimelineTopPanels and
            // TimelineFragmentController, so it precedes all three.
            chatReporterProvider = to4.b(ChatReporterFactory.create(
                    SdkComponentImpl.getAnalyticsProvider(sdkDependencies),
                    ProfileComponent.getEventReporterProvider(profileDependencies),
                    SdkComponentImpl.getMainScopeProvider(sdkDependencies), timelineArgumentsProvider,
                    chatRequestProvider, ProfileComponent.getLinksProvider(profileDependencies),
                    ProfileComponent.getChatInfoWithErrorUseCase(profileDependencies)));
            // Assigns the field and a local in one expression; TimelineTopPanels receives the
            // local, which is the same object as chatSearchBrickProvider.
            a1c chatSearchBrickLocal = chatSearchBrickProvider = to4.b(ChatSearchBrickFactory.create(
                    ActivityComponent.getActivityProvider(activityDependencies), viewShownLoggerProvider,
                    chatInputHeightStateProvider, chatRequestProvider, chatScrollStateProvider,
                    chatSearchObservableProvider, ProfileComponent.getLinksProvider(profileDependencies),
                    chatReporterProvider));
            // Groups the top bar, pinned message, translator and search bricks with the input
            // dispatcher, scroll handler placeholder, pin state and chat reporter. The local alias
            // is passed to InputEditController just below.
            a1c topPanelsLocal = timelineTopPanelsProvider = to4.b(TimelineTopPanelsFactory.create(
                    chatTopBarBrickProvider, chatPinnedMessageBrickProvider, chatTranslatorBrickProvider,
                    inputDispatcherProvider, timelineScrollHandlerProvider, chatSearchBrickLocal,
                    chatPinStateProvider, chatReporterProvider));
            // Binds the placeholder created above to the real edit controller provider. This can
            // happen only now, once the edit brick, dispatcher, top panels and drafts all exist.
            // ChatInputStateController and TimelineFragmentController later receive the same, now
            // bound, object.
            es3.a(inputEditControllerProvider, to4.b(InputEditControllerFactory.create(editMessageBrickProvider,
                    inputDispatcherProvider, topPanelsLocal, draftRepositoryProvider)));

            // The inner assignment builds chatInputUiProvider from the activity, and QuotePanelUi
            // wraps that same provider. chatInputUiProvider is reused by ChatInfoStarter,
            // InputTextController, ChatInputPresenter, PanelUrlPreviewController and
            // AttachButtonUi.
            quotePanelUiProvider = to4.b(QuotePanelUiFactory.create(chatInputUiProvider = to4.b(
                    ChatInputUiFactory.create(ActivityComponent.getActivityProvider(activityDependencies)))));
            // Built from the shared chat input UI; the local alias goes to QuoteBrick.
            a1c chatInfoStarterLocal = chatInfoStarterProvider = to4.b(
                    ChatInfoStarterFactory.create(chatInputUiProvider));
            // Needs the quote panel and chat info starter built above, plus image manager, preview
            // formatter, markdown and config.
            quoteBrickProvider = to4.b(QuoteBrickFactory.create(quotePanelUiProvider, chatInfoStarterLocal,
                    ProfileComponent.getImageManager(profileDependencies),
                    SdkComponentImpl.getMessagePreviewFormatterProvider(sdkDependencies), markdownSpanProvider,
                    SdkComponentImpl.getExperimentConfigProvider(sdkDependencies)));
            // Built from chat scope holder, message repository, quote formatter and dispatchers;
            // the quote view model consumes it.
            getQuoteUseCaseProvider = GetQuoteUseCaseFactory.create(
                    ProfileComponent.getChatScopeHolderProvider(profileDependencies),
                    ProfileComponent.getMessageRepositoryProvider(profileDependencies),
                    ProfileComponent.getQuoteFormatterProvider(profileDependencies),
                    SdkComponentImpl.getDispatchersProvider(sdkDependencies));
            // Joins the quote brick, lifecycle, quote use case, author name and translation
            // language controller. InputWritingBrickModel and ChatInputStateController both take
            // this view model.
            quoteViewModelProvider = to4.b(QuoteViewModelFactory.create(
                    SdkComponentImpl.getContextProvider(sdkDependencies), quoteBrickProvider, lifecycleProvider,
                    getQuoteUseCaseProvider, ProfileComponent.getTelemostProvider(profileDependencies),
                    ProfileComponent.getAuthorNameProvider(profileDependencies),
                    ProfileComponent.getSpannableMessageObservable2(profileDependencies),
                    translationLanguageUiControllerProvider));
            // Shared by ChatInputPresenter, ChatInputAttachController and InputWritingBrickModel,
            // so it precedes all three.
            inputTextControllerProvider = to4.b(InputTextControllerFactory.create(chatInputUiProvider,
                    ProfileComponent.getSpannableMessageObservable2(profileDependencies),
                    InputTextFormatterFactory.create(), ProfileComponent.getInputLimitsProvider(profileDependencies),
                    markdownSpanProvider, SdkComponentImpl.getExperimentConfigProvider(sdkDependencies),
                    ProfileComponent.getSpanFactoryProvider(profileDependencies)));
            // mesixProvider is built from the activity; the local alias goes to
            // ChatInputPresenter.
            a1c mesixLocal = mesixProvider = to4.b(MesixFactory.create(
                    ActivityComponent.getActivityProvider(activityDependencies)));
            // Combines the chat input UI, input text controller and mesix provider;
            // InputWritingBrickModel consumes it.
            chatInputPresenterProvider = to4.b(ChatInputPresenterFactory.create(chatInputUiProvider,
                    inputTextControllerProvider, mesixLocal));
            // Built from contacts storage, markdown and context; PanelUrlPreviewController is its
            // only consumer.
            panelUrlPreviewModelFactoryProvider =
                    com.yandex.messaging.input.preview.PanelUrlPreviewModelFactoryFactory.create(
                            ProfileComponent.getContactsStorage(profileDependencies), markdownSpanProvider,
                            SdkComponentImpl.getContextProvider(sdkDependencies));
            // Needs the chat input UI, image manager, fragment scope, URL handler and the preview
            // model factory just built.
            panelUrlPreviewControllerProvider = to4.b(
                    com.yandex.messaging.input.preview.PanelUrlPreviewControllerFactory.create(chatInputUiProvider,
                            ProfileComponent.getImageManager(profileDependencies), messengerFragmentScopeProvider,
                            ProfileComponent.getUrlHandlerProvider(profileDependencies),
                            panelUrlPreviewModelFactoryProvider));
            // Second loop breaker: ChatInputAttachController needs the writing brick model, and
            // InputWritingBrickModel needs the attach controller. This empty provider goes to the
            // attach controller first and is bound once the model's other inputs exist.
            inputWritingBrickModelProvider = new es3<>();
            // Built from the shared chat input UI; ChatInputAttachController consumes it.
            attachButtonUiProvider = to4.b(AttachButtonUiFactory.create(chatInputUiProvider));
            // Receives the still-empty inputWritingBrickModelProvider together with image manager,
            // attach button UI and input text controller.
            chatInputAttachControllerProvider = to4.b(ChatInputAttachControllerFactory.create(
                    ProfileComponent.getImageManager(profileDependencies), inputWritingBrickModelProvider,
                    attachButtonUiProvider, inputTextControllerProvider));
            // Built from preferences; InputDraftController is its only consumer.
            inputDraftSaverProvider = InputDraftSaverFactory.create(
                    SdkComponentImpl.getPreferencesProvider(sdkDependencies));
            // Joins input state storage, chat request, links, fragment scope and the draft saver;
            // InputWritingBrickModel consumes it.
            inputDraftControllerProvider = InputDraftControllerFactory.create(
                    ProfileComponent.getInputStateStorageProvider(profileDependencies), chatRequestProvider,
                    ProfileComponent.getLinksProvider(profileDependencies), messengerFragmentScopeProvider,
                    inputDraftSaverProvider);
            // The inner assignment stores the anonymous provider in voiceInputProvider and hands
            // it to the voice controller factory.
            voiceMessageInputControllerProvider = to4.b(
                    com.yandex.messaging.input.voice.VoiceMessageInputControllerProviderFactory.create(
                            voiceInputProvider = new a1c<com.yandex.messaging.sdk.VoiceInputComponent.Builder>() {
                @Override
                public com.yandex.messaging.sdk.VoiceInputComponent.Builder get() {
                    // Each get() builds a new VoiceInputBuilder from this component's dependency
                    // holders and the component itself.
                    return new VoiceInputBuilder(TimelineComponentImpl.getSdkDependencies(TimelineComponentImpl.this),
                            TimelineComponentImpl.getProfileDependencies(TimelineComponentImpl.this),
                            TimelineComponentImpl.getActivityDependencies(TimelineComponentImpl.this),
                            TimelineComponentImpl.getTimelineComponentImpl(TimelineComponentImpl.this));
                }
            }));
            // Binds the writing brick model placeholder. The model takes fourteen providers, all
            // assigned above, including chatInputAttachControllerProvider, which already holds the
            // placeholder this call fills.
            es3.a(inputWritingBrickModelProvider, to4.b(InputWritingBrickModelFactory.create(
                    SdkComponentImpl.getContextProvider(sdkDependencies), messengerFragmentScopeProvider,
                    sendMessageCallbackProvider, chatActionsProvider, chatInputPresenterProvider,
                    panelUrlPreviewControllerProvider, quoteViewModelProvider, inputTextControllerProvider,
                    chatInputAttachControllerProvider, timelineArgumentsProvider, inputDraftControllerProvider,
                    stickerSendHandlerProvider, voiceMessageInputControllerProvider, starInputControllerProvider)));
            // Joins the quote view model with both bound placeholders (writing brick model and
            // edit controller) and the top panels; TimelineFragmentController consumes it.
            chatInputStateControllerProvider = to4.b(ChatInputStateControllerFactory.create(quoteViewModelProvider,
                    inputWritingBrickModelProvider, timelineTopPanelsProvider, inputEditControllerProvider));
            // Combines context, the wrapped permission manager, chat actions and account strings;
            // TimelineFragmentController consumes it.
            callPermissionHelperProvider = to4.b(CallPermissionHelperFactory.create(
                    SdkComponentImpl.getContextProvider(sdkDependencies), permissionManagerProvider,
                    chatActionsProvider, ProfileComponent.getAccountStringProvider(profileDependencies)));
            // Built from the activity; CallLauncher is its only consumer.
            callDialogUiProvider = to4.b(CallDialogUiFactory.create(
                    ActivityComponent.getActivityProvider(activityDependencies)));
            // callStarterProvider comes from OngoingMeetingProvider.create using the call
            // controller, chat info use case and meetings provider; CallLauncher consumes it.
            callStarterProvider = OngoingMeetingProvider.create(
                    ActivityComponent.getCallControllerProvider(activityDependencies),
                    ProfileComponent.getChatInfoWithErrorUseCase(profileDependencies),
                    ActivityComponent.getMeetingsProvider(activityDependencies));
            // Needs the call dialog UI and call starter built just above, plus activity and chat
            // request.
            callLauncherProvider = to4.b(CallLauncherFactory.create(callDialogUiProvider,
                    ActivityComponent.getActivityProvider(activityDependencies), callStarterProvider,
                    chatRequestProvider));
            // Joins activity, chat request, meetings repository, chat info use case and meetings;
            // TimelineFragmentController consumes it.
            startPersonalMeetingMenuDialogProvider = to4.b(StartPersonalMeetingMenuDialogFactory.create(
                    ActivityComponent.getActivityProvider(activityDependencies), chatRequestProvider,
                    ProfileComponent.getMeetingsRepositoryProvider(profileDependencies),
                    ProfileComponent.getChatInfoWithErrorUseCase(profileDependencies),
                    ActivityComponent.getMeetingsProvider(activityDependencies)));
            // Built from the chat scope holder; TimelineFragmentController is its only consumer.
            authorizedChatObservableProvider = to4.b(AuthorizedChatObservableFactory.create(
                    ProfileComponent.getChatScopeHolderProvider(profileDependencies)));
            // Built from chat request, activity, chats repository and the shared menu reporter;
            // TimelineMenuBrick is its only consumer.
            timelineMenuHelperProvider = TimelineMenuHelperFactory.create(chatRequestProvider,
                    ActivityComponent.getActivityProvider(activityDependencies),
                    ProfileComponent.getChatsRepositoryProvider(profileDependencies), messageMenuReporterProvider);
            // Needs the menu helper built above, along with activity, chat request, chats
            // repository and navigator.
            timelineMenuBrickProvider = TimelineMenuBrickFactory.create(
                    ActivityComponent.getActivityProvider(activityDependencies), chatRequestProvider,
                    ProfileComponent.getChatsRepositoryProvider(profileDependencies), timelineMenuHelperProvider,
                    ActivityComponent.getNavigatorProvider(activityDependencies));
            // Final step: the fragment controller gathers the message menu, actions, timeline
            // state, the user actions and scroll placeholders, sticker sending, permissions, edit
            // and input state controllers, call helpers, menu brick, translator and pin state,
            // reporters and the send callback. It therefore has to be the last call, and every
            // argument it takes is assigned above it.
            timelineFragmentControllerProvider = to4.b(TimelineFragmentControllerFactory.create(
                    ActivityComponent.getActivityProvider(activityDependencies), chatRequestProvider,
                    messageMenuControllerProvider, messageMenuHandlerProvider, timelineActionsProvider,
                    chatTimelineStateProvider, timelineUserActionsProvider, timelineScrollHandlerProvider,
                    ActivityComponent.getTimelineNavigatorProvider(activityDependencies), chatActionsProvider,
                    stickerSendHandlerProvider, permissionManagerProvider, inputEditControllerProvider,
                    chatInputStateControllerProvider, callPermissionHelperProvider,
                    ProfileComponent.getChatsRepositoryProvider(profileDependencies), callLauncherProvider,
                    startPersonalMeetingMenuDialogProvider, authorizedChatObservableProvider,
                    timelineMenuBrickProvider, chatTranslatorStateProvider,
                    ActivityComponent.getMeetingsProvider(activityDependencies),
                    ActivityComponent.getAlertDialogProvider(activityDependencies),
                    ActivityComponent.getSnackbarProvider(activityDependencies), chatPinStateProvider,
                    SdkComponentImpl.getTimelineConfigProvider(sdkDependencies), chatReporterProvider,
                    sendMessageCallbackProvider));
        }
    }
}
