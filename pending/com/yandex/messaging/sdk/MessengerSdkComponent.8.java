/*
 * Wires the object graph for one isolated chat screen.
 * `IsolatedChatComponentImpl.bindDependencies` builds a provider for each collaborator of the
 * screen and stores it in a field: timeline, input bar, message editing, mentions, quotes,
 * stickers, attachments, voice input and auth. Shared services come from the profile, SDK and
 * isolated components through static accessors. Each factory is handed the provider fields it
 * needs, so the order of statements is the order of construction. Cycles are closed by
 * `DeferredProvider` placeholders, which are handed out empty and bound afterwards. Voice input
 * and attachments get their own sub-components, built on demand from the same parent components.
 */
package com.yandex.messaging.sdk;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import com.yandex.alicekit.core.permissions.PermissionManager;
import com.yandex.messaging.ChatRequest;
import com.yandex.messaging.attachments.AttachmentsController;
import com.yandex.messaging.attachments.AttachmentsControllerFactory;
import com.yandex.messaging.attachments.SystemAttachmentsController;
import com.yandex.messaging.attachments.SystemAttachmentsSelectionUi;
import com.yandex.messaging.sdk.AttachmentsComponent;
import com.yandex.messaging.audio.PlayerHolder;
import com.yandex.messaging.chat.DeleteMessageUseCase;
import com.yandex.messaging.domain.GetChatAdminsUseCase;
import com.yandex.messaging.domain.chat.GetChatAddresseeGuidUseCase;
import com.yandex.messaging.domain.statuses.GetCurrentPersonalStatusUseCase;
import com.yandex.messaging.domain.statuses.GetDisplayUserStatusUseCase;
import com.yandex.messaging.domain.statuses.GetStatusByGuidUseCase;
import com.yandex.messaging.input.ChatEmojiController;
import com.yandex.messaging.input.InputDispatcher;
import com.yandex.messaging.input.InputEditController;
import com.yandex.messaging.input.TimelineSendMessageFacade;
import com.yandex.messaging.input.bricks.ChatInputUnblockBrick;
import com.yandex.messaging.input.bricks.writing.InputWritingBrick;
import com.yandex.messaging.input.preview.PanelUrlPreviewControllerFactory;
import com.yandex.messaging.input.preview.PanelUrlPreviewModel;
import com.yandex.messaging.input.preview.PanelUrlPreviewModelFactoryFactory;
import com.yandex.messaging.input.util.Keyboarder;
import com.yandex.messaging.input.voice.VoiceMessageInputControllerProvider;
import com.yandex.messaging.input.voice.VoiceMessageInputControllerProviderFactory;
import com.yandex.messaging.sdk.VoiceInputComponent;
import com.yandex.messaging.input.voice.reply.VoiceMessageReplyTrackLoader;
import com.yandex.messaging.internal.ChatSearchObservable;
import com.yandex.messaging.internal.GetChatMetadataUseCase;
import com.yandex.messaging.internal.GetMentionSuggestUseCase;
import com.yandex.messaging.internal.backendconfig.GetChatBackendConfigUseCase;
import com.yandex.messaging.internal.chat.info.settings.domain.GetCanMarkAsImportantUseCase;
import com.yandex.messaging.internal.chat.info.settings.domain.GetChatRightsUseCase;
import com.yandex.messaging.internal.storage.stickers.GetStickersUseCase;
import com.yandex.messaging.internal.team.gaps.CalcCurrentUserWorkflowUseCase;
import com.yandex.messaging.internal.translator.ChangeChatTranslationUseCase;
import com.yandex.messaging.internal.translator.ClearChatTranslationUseCase;
import com.yandex.messaging.internal.translator.TranslationLanguageUiController;
import com.yandex.messaging.internal.view.chat.ChatHolder;
import com.yandex.messaging.internal.view.chat.ChatInputHeightState;
import com.yandex.messaging.internal.view.chat.ChatMetadataBrick;
import com.yandex.messaging.internal.view.chat.ChatPinnedMessageBrick;
import com.yandex.messaging.internal.view.chat.ChatTranslatorBrick;
import com.yandex.messaging.internal.view.chat.input.InputTextController;
import com.yandex.messaging.internal.view.chat.input.MentionSuggestBrick;
import com.yandex.messaging.internal.view.input.GetQuoteUseCase;
import com.yandex.messaging.internal.view.input.StarBrick;
import com.yandex.messaging.internal.view.input.StarInputController;
import com.yandex.messaging.internal.view.input.edit.EditMessageBrick;
import com.yandex.messaging.internal.view.input.edit.EditMessageBrickFactory;
import com.yandex.messaging.internal.view.input.edit.EditMessageUseCaseFactory;
import com.yandex.messaging.internal.view.input.edit.EditedMessageLoaderFactory;
import com.yandex.messaging.internal.view.input.emojipanel.EmojiPanelFactoryFactory;
import com.yandex.messaging.internal.view.input.mesix.Mesix;
import com.yandex.messaging.internal.view.messagemenu.MessageMenuReporter;
import com.yandex.messaging.internal.view.stickers.panel.StickerPanelViewController;
import com.yandex.messaging.internal.view.timeline.TimelineActions;
import com.yandex.messaging.internal.view.timeline.TimelineState;
import com.yandex.messaging.internal.view.timeline.common.TimelineUnreadCountObservable;
import com.yandex.messaging.internal.view.timeline.translations.MessageTextTranslationHelper;
import com.yandex.messaging.isolated.ChatComponent;
import com.yandex.messaging.isolated.IsolatedChatConfig;
import com.yandex.messaging.ui.auth.AuthProcessor;
import com.yandex.messaging.ui.auth.AuthProcessorWrapperFactory;
import com.yandex.messaging.ui.auth.AuthStarterBrick;
import com.yandex.messaging.ui.timeline.ChatReporter;
import com.yandex.messaging.ui.timeline.TimelineDeps;
import com.yandex.messaging.ui.toolbar.MessengerToolbarUi;
import com.yandex.messaging.user.GetUserOnlineStatusUseCase;
import unnamed.ActivityXmlUi;
import unnamed.ActivityXmlUiFactory;
import unnamed.AttachButtonUiFactory;
import unnamed.AttachmentsHolder;
import unnamed.AttachmentsHolderFactory;
import unnamed.AttachmentsSelectionFactory;
import unnamed.AudioPlaybackController;
import unnamed.AudioPlaybackControllerFactory;
import unnamed.AuthChecker;
import unnamed.AuthCheckerFactory;
import unnamed.AuthStarterBrickFactory;
import unnamed.AuthUi;
import unnamed.AuthUiFactory;
import unnamed.CachingProvider;
import unnamed.CalcCurrentUserWorkflowUseCaseFactory;
import unnamed.ChatBottomPanel;
import unnamed.ChatBottomPanelFactory;
import unnamed.ChatCallInfoFactory;
import unnamed.ChatConnectionState;
import unnamed.ChatDataProvider;
import unnamed.ChatEmojiControllerFactory;
import unnamed.ChatFeatureProvider;
import unnamed.ChatHolderFactory;
import unnamed.ChatInfoProvider;
import unnamed.ChatInfoProviderFactory;
import unnamed.ChatInfoSource;
import unnamed.ChatInputAttachControllerFactory;
import unnamed.ChatInputPresenter;
import unnamed.ChatInputPresenterFactory;
import unnamed.ChatInputUi;
import unnamed.ChatInputUiFactory;
import unnamed.ChatInputUnblockBrickFactory;
import unnamed.ChatIntroRenderer;
import unnamed.ChatLayoutConfigFactory;
import unnamed.ChatMessageSearch;
import unnamed.ChatMessageSearchFactory;
import unnamed.ChatMetadataBrickFactory;
import unnamed.ChatPayloadBuilder;
import unnamed.ChatPayloadBuilderFactory;
import unnamed.ChatPinnedMessageBrickFactory;
import unnamed.ChatReporterFactory;
import unnamed.ChatSearchObservableFactory;
import unnamed.ChatSearchResults;
import unnamed.ChatSearchState;
import unnamed.ChatSearchStateFactory;
import unnamed.ChatStateHolder;
import unnamed.ChatSubscriptionState;
import unnamed.ChatSubscriptionStateFactory;
import unnamed.ChatTranslatorBrickFactory;
import unnamed.ChatTypingState;
import unnamed.ChatTypingStateFactory;
import unnamed.ChatUiModule;
import unnamed.ChatUserActions;
import unnamed.ChatViewStateFactory;
import unnamed.ChatViewportController;
import unnamed.ComposeHelper;
import unnamed.ComposeHelperFactory;
import unnamed.DeferredProvider;
import unnamed.DeleteMessageUseCaseFactory;
import unnamed.DiskSpaceProvider;
import unnamed.DiskSpaceProviderFactory;
import unnamed.DispatchersFactory;
import unnamed.DraftStorageFactory;
import unnamed.EmojiPanelControllerFactory;
import unnamed.ExternalActionHandler;
import unnamed.FileUploadProvider;
import unnamed.GetCanMarkAsImportantUseCaseFactory;
import unnamed.GetChatAddresseeGuidUseCaseFactory;
import unnamed.GetChatBackendConfigUseCaseFactory;
import unnamed.GetChatMetadataUseCaseFactory;
import unnamed.GetChatRightsUseCaseFactory;
import unnamed.GetCurrentPersonalStatusUseCaseFactory;
import unnamed.GetDisplayUserStatusUseCaseFactory;
import unnamed.GetMentionSuggestUseCaseFactory;
import unnamed.GetStatusByGuidUseCaseFactory;
import unnamed.GetStickersUseCaseFactory;
import unnamed.InputDispatcherFactory;
import unnamed.InputDraftControllerFactory;
import unnamed.InputEditControllerFactory;
import unnamed.InputEventsProvider;
import unnamed.InputEventsProviderFactory;
import unnamed.InputFeaturesFactory;
import unnamed.InputMentionSuggestBrickFactory;
import unnamed.InputPanelUiFactory;
import unnamed.InputTextControllerFactory;
import unnamed.InputWritingBrickFactory;
import unnamed.InputWritingBrickModelFactory;
import unnamed.InstanceProvider;
import unnamed.KeyboarderFactory;
import unnamed.LastSeenFormatter;
import unnamed.LegacyCallIndicationBrickFactory;
import unnamed.LegacyCallStateUseCaseFactory;
import unnamed.LoginHelper;
import unnamed.LoginHelperFactory;
import unnamed.MarkdownSpan;
import unnamed.MentionSuggestBrickFactory;
import unnamed.MentionSuggestState;
import unnamed.MentionSuggestStateFactory;
import unnamed.MessageActions;
import unnamed.MessageActionsFactory;
import unnamed.MessageDeleter;
import unnamed.MessageDeleterFactory;
import unnamed.MessageInfoProvider;
import unnamed.MessageMenuReporterFactory;
import unnamed.MessengerFragmentScopeFactory;
import unnamed.MesixFactory;
import unnamed.NotificationsProvider;
import unnamed.PermissionManagerFactory;
import unnamed.QuoteBinder;
import unnamed.QuoteFactoryFactory;
import unnamed.QuotePanelUiFactory;
import unnamed.QuoteViewModelFactory;
import unnamed.Router;
import unnamed.ScrollController;
import unnamed.SendingHelperFactory;
import unnamed.StarBrickFactory;
import unnamed.StarInputControllerFactory;
import unnamed.StickerPacksProvider;
import unnamed.StickerPacksProviderFactory;
import unnamed.StickerPanelViewControllerFactory;
import unnamed.StickersFactoryFactory;
import unnamed.SystemAttachmentsControllerFactory;
import unnamed.TimelineAdapter;
import unnamed.TimelineAdapterFactory;
import unnamed.TimelineAdapterSourceFactory;
import unnamed.TimelineAudioSession;
import unnamed.TimelineControllerFactory;
import unnamed.TimelineLoaderFactory;
import unnamed.TimelineOverlay;
import unnamed.TimelineOverlayFactory;
import unnamed.TimelineSendMessageFacadeFactory;
import unnamed.TypingIndicator;
import unnamed.TypingIndicatorFactory;
import unnamed.TypingState;
import unnamed.TypingStateFactory;
import unnamed.UrlPreviewStateFactory;

/**
 * Final outer holder for the chat-scope component implementation; it declares no state of its own
 * beyond the nested class.
 */
public final class MessengerSdkComponent {

    /**
     * Implements `ChatComponent` by keeping one `InstanceProvider` per collaborator. Each field is
     * null until `bindDependencies` assigns it. Every factory reads the provider fields at the
     * moment it is created, so the order of assignment inside `bindDependencies` is what connects
     * the graph.
     */
    private static final class IsolatedChatComponentImpl implements ChatComponent {
        /**
         * Read by `UrlPreviewStateFactory` when `urlPreviewState` is built.
         */
        private InstanceProvider<ChatInfoSource> chatInfoSource;
        /**
         * Filled from `AttachmentsHolderFactory`; the same provider is shared by the edit brick
         * and the input edit controller.
         */
        private InstanceProvider<AttachmentsHolder> attachmentsHolder;
        /**
         * Built from `timelineAdapterSource` and handed to the writing brick model factory.
         */
        private InstanceProvider<TimelineAdapter> timelineAdapter;
        private InstanceProvider<Router> router;
        private InstanceProvider<CalcCurrentUserWorkflowUseCase> currentUserWorkflow;
        /**
         * Holds an anonymous provider whose `get()` builds a new `VoiceInputComponentImpl` each
         * time; it is read by `VoiceMessageInputControllerProviderFactory`.
         */
        private InstanceProvider<VoiceInputComponent> voiceInputDependencies;
        private InstanceProvider<GetMentionSuggestUseCase> mentionSuggestUseCase;
        private InstanceProvider<VoiceMessageInputControllerProvider> voiceInputControllerProvider;
        /**
         * Not assigned in `bindDependencies`.
         */
        private InstanceProvider<ChatStateHolder> chatStateHolder;
        private InstanceProvider<DiskSpaceProvider> diskSpaceProvider;
        private InstanceProvider<PermissionManager> permissionManager;
        private InstanceProvider<NotificationsProvider> notificationsProvider;
        private InstanceProvider<GetStatusByGuidUseCase> statusByGuidUseCase;
        private InstanceProvider<Keyboarder> keyboarder;
        private InstanceProvider<GetChatAdminsUseCase> chatAdminsUseCase;
        private InstanceProvider<FileUploadProvider> fileUploadProvider;
        private InstanceProvider<GetCurrentPersonalStatusUseCase> personalStatusUseCase;
        private InstanceProvider<GetStickersUseCase> stickersUseCase;
        private InstanceProvider<Lifecycle> lifecycle;
        private InstanceProvider<TimelineState> timelineState;
        private InstanceProvider<GetDisplayUserStatusUseCase> displayUserStatusUseCase;
        private InstanceProvider<StickerPacksProvider> stickerPacksProvider;
        private InstanceProvider<IsolatedChatConfig> config;
        /**
         * Mention brick built with the `ChatUiModule` argument; it is wired into the edit-message
         * brick, while `inputMentionSuggestBrick` serves the writing brick.
         */
        private InstanceProvider<MentionSuggestBrick> mentionSuggestBrick;
        private InstanceProvider<StickerPanelViewController> stickerPanelViewController;
        private InstanceProvider<ChatDataProvider> chatDataProvider;
        private InstanceProvider<ChatInputHeightState> chatInputHeightState;
        private InstanceProvider<StarBrick> starBrick;
        private InstanceProvider<ChatEmojiController> chatEmojiController;
        private InstanceProvider<ClearChatTranslationUseCase> clearChatTranslationUseCase;
        private InstanceProvider<GetChatRightsUseCase> chatRightsUseCase;
        /**
         * Second `MentionSuggestBrick` provider, from `InputMentionSuggestBrickFactory` without
         * the `ChatUiModule`; the writing brick receives this one.
         */
        private InstanceProvider<MentionSuggestBrick> inputMentionSuggestBrick;
        private InstanceProvider<ChangeChatTranslationUseCase> changeChatTranslationUseCase;
        private InstanceProvider<GetChatBackendConfigUseCase> chatBackendConfigUseCase;
        /**
         * Anonymous provider that creates a new `AttachmentsComponentImpl` on every `get()`;
         * passed to `AttachmentsControllerFactory`.
         */
        private InstanceProvider<AttachmentsComponent> attachmentsDependencies;
        private InstanceProvider<TranslationLanguageUiController> translationLanguageController;
        private InstanceProvider<GetCanMarkAsImportantUseCase> canMarkAsImportantUseCase;
        private InstanceProvider<SystemAttachmentsSelectionUi> systemAttachmentsSelectionUi;
        private InstanceProvider<TimelineActions> timelineActions;
        private InstanceProvider<StarInputController> starInputController;
        private InstanceProvider<SystemAttachmentsController> systemAttachmentsController;
        private InstanceProvider<MessageInfoProvider> messageInfoProvider;
        private InstanceProvider<TypingIndicator> typingIndicator;
        private InstanceProvider<AttachmentsController> attachmentsController;
        private InstanceProvider<ScrollController> scrollController;
        private InstanceProvider<TimelineSendMessageFacade> timelineSendMessageFacade;
        private InstanceProvider<AuthStarterBrick> authStarterBrick;
        private InstanceProvider<ExternalActionHandler> externalActionHandler;
        private InstanceProvider<ChatPayloadBuilder> chatPayloadBuilder;
        private InstanceProvider<AuthUi> authUi;
        private InstanceProvider<TimelineUnreadCountObservable> unreadCountObservable;
        private InstanceProvider<ComposeHelper> composeHelper;
        private InstanceProvider<LoginHelper> loginHelper;
        private InstanceProvider<ChatTypingState> chatTypingState;
        private InstanceProvider<AuthChecker> authChecker;
        /**
         * Provider of the edit-message brick; `InputEditControllerFactory` receives it.
         */
        private InstanceProvider<EditMessageBrick> editBrickProvider;
        private InstanceProvider<AuthProcessor.Wrapper> authProcessorWrapper;
        /**
         * Starts as an empty `DeferredProvider` and is bound later in `bindDependencies`, because
         * the edit controller and events provider need it before the dispatcher itself can be
         * built.
         */
        private InstanceProvider<InputDispatcher> inputDispatcher;
        private InstanceProvider<InputWritingBrick> inputWritingBrick;
        private InstanceProvider<ChatIntroRenderer> chatIntroRenderer;
        private InstanceProvider<QuoteBinder> quoteBinder;
        private InstanceProvider<ChatSearchObservable> chatSearchObservable;
        private InstanceProvider<ChatBottomPanel> chatBottomPanel;
        private InstanceProvider<ChatReporter> chatReporter;
        private InstanceProvider<ChatMessageSearch> chatMessageSearch;
        private InstanceProvider<InputEventsProvider> inputEventsProvider;
        private InstanceProvider<GetQuoteUseCase> quoteUseCase;
        private InstanceProvider<InputEditController> inputEditController;
        private InstanceProvider<ChatSearchResults> chatSearchResults;
        private InstanceProvider<MessageMenuReporter> messageMenuReporter;
        private InstanceProvider<PlayerHolder> playerHolder;
        private InstanceProvider<TimelineAudioSession> timelineAudioSession;
        private InstanceProvider<MessageActions> messageActionsBrickProvider;
        private InstanceProvider<MessageTextTranslationHelper.Factory> messageTextTranslationHelperFactory;
        private InstanceProvider<VoiceMessageReplyTrackLoader> voiceMessageReplyTrackLoader;
        private InstanceProvider<ChatHolder> chatHolder;
        /**
         * Empty `DeferredProvider` given to `ChatInfoProviderFactory`.
         */
        private InstanceProvider<ChatUserActions> chatUserActionsProvider;
        private InstanceProvider<ChatPinnedMessageBrick> chatPinnedMessageBrick;
        private InstanceProvider<ChatSubscriptionState> chatSubscriptionState;
        private InstanceProvider<ChatFeatureProvider> chatFeatureProvider;
        private InstanceProvider<ChatTranslatorBrick> chatTranslatorBrick;
        private InstanceProvider<ChatInfoProvider> chatInfoProvider;
        private InstanceProvider<LastSeenFormatter> lastSeenFormatter;
        private InstanceProvider<AudioPlaybackController> audioPlaybackController;
        private InstanceProvider<ChatSearchState> chatSearchState;
        private InstanceProvider<GetChatMetadataUseCase> chatMetadataUseCase;
        private InstanceProvider<TimelineOverlay> timelineOverlay;
        private InstanceProvider<MessengerToolbarUi.Configuration> toolbarConfiguration;
        private InstanceProvider<ChatMetadataBrick> chatMetadataBrick;
        private InstanceProvider<TypingState> typingState;
        /**
         * `TimelineDeps` provider consumed by the call indication brick, send facade, chat
         * reporter, writing brick model and writing brick.
         */
        private InstanceProvider<TimelineDeps> timelineBuilder;
        private InstanceProvider<DeleteMessageUseCase> deleteMessageUseCase;
        private InstanceProvider<ChatInputUnblockBrick> chatInputUnblockBrick;
        private InstanceProvider<ChatRequest> chatRequest;
        private InstanceProvider<MessageDeleter> messageDeleter;
        /**
         * `ChatInputUi` provider shared by the text controller, input presenter, URL preview
         * controller, quote and input panels, attach button and writing brick.
         */
        private InstanceProvider<ChatInputUi> inputCoordinator;
        /**
         * Filled by `UrlPreviewStateFactory` and read by `mentionSuggestState` and the legacy call
         * indication brick.
         */
        private InstanceProvider<MarkdownSpan> urlPreviewState;
        private InstanceProvider<InputTextController> inputTextController;
        private InstanceProvider<MentionSuggestState> mentionSuggestState;
        private InstanceProvider<Mesix> mesix;
        private InstanceProvider<GetUserOnlineStatusUseCase> userOnlineStatusUseCase;
        private InstanceProvider<ChatConnectionState> connectionState;
        private InstanceProvider<ActivityXmlUi> activityXmlUi;
        /**
         * `ChatInputPresenter` provider built from the input UI, text controller and `mesix`;
         * passed to the writing brick model.
         */
        private InstanceProvider<ChatInputPresenter> inputBarController;
        private InstanceProvider<ChatViewportController> viewportController;
        private InstanceProvider<GetChatAddresseeGuidUseCase> chatAddresseeGuidUseCase;
        private InstanceProvider<PanelUrlPreviewModel.Factory> panelUrlPreviewModelFactory;
        /**
         * Raw `InstanceProvider`, so its `get()` is typed as `Object`; it holds the
         * `EditedMessageLoaderFactory` result that feeds the edit brick.
         */
        private InstanceProvider editedMessageLoader;

        /**
         * Builds every provider for the chat scope in a single pass and stores it in its field.
         * `dependencies` goes to the mention brick and payload builder factories, and `manager` is
         * wrapped by `PermissionManagerFactory`. Calling it again replaces each field with a
         * freshly built provider, but objects created earlier keep the providers they were given.
         */
        private void bindDependencies(ChatUiModule dependencies, Fragment hostFragment, TimelineDeps timelineDeps,
                IsolatedChatConfig config, PermissionManager manager) {
            // Built first because the pinned-message brick below takes it.
            chatHolder = ChatHolderFactory.create(ProfileComponent.chatScopeBridge(profileComponent));
            // Wrapped with `CachingProvider.of`, as most UI bricks here are; this provider is
            // later one of the sources given to `InputEventsProviderFactory`.
            chatPinnedMessageBrick = CachingProvider.of(ChatPinnedMessageBrickFactory.create(
                    ProfileComponent.appDatabase(profileComponent), IsolatedComponent.activity(isolatedComponent),
                    chatRequest, ProfileComponent.experimentConfig(profileComponent),
                    ProfileComponent.chatRepository(profileComponent), ProfileComponent.textFormatter(profileComponent),
                    chatHolder, chatFeatureProvider, notificationsProvider, SdkComponentImpl.imageManager(sdkComponent),
                    SdkComponentImpl.featureFlags(sdkComponent)));
            // The translator brick uses the translation language controller and is also passed to
            // `InputEventsProviderFactory` further down.
            chatTranslatorBrick = CachingProvider.of(ChatTranslatorBrickFactory.create(
                    IsolatedComponent.activity(isolatedComponent), chatDataProvider, chatRequest,
                    translationLanguageController, isTranslatorEnabledUseCase, chatTranslatorReporter));
            // The audio playback controller is built on top of `playerHolder`.
            audioPlaybackController = CachingProvider.of(AudioPlaybackControllerFactory.create(
                    IsolatedComponent.activity(isolatedComponent), playerHolder));
            // Kept in a local of the concrete factory type so that one object serves both as the
            // `chatMetadataUseCase` field and as the argument to `ChatMetadataBrickFactory`.
            GetChatMetadataUseCaseFactory metadataUseCaseFactory = GetChatMetadataUseCaseFactory.create(
                    ProfileComponent.chatScopeBridge(profileComponent), SdkComponentImpl.dispatchers(sdkComponent));
            // Assigning the factory to an `InstanceProvider` field works because the factory
            // object is itself the provider.
            chatMetadataUseCase = metadataUseCaseFactory;
            // Combines the request, the metadata use case, experiment config, analytics, avatar
            // loading, toolbar config and metadata settings.
            chatMetadataBrick = CachingProvider.of(ChatMetadataBrickFactory.create(chatRequest, metadataUseCaseFactory,
                    ProfileComponent.experimentConfig(profileComponent), IsolatedComponent.activity(isolatedComponent),
                    SdkComponentImpl.analytics(sdkComponent), SdkComponentImpl.avatarLoader(sdkComponent),
                    IsolatedComponent.toolbarConfig(isolatedComponent),
                    ProfileComponent.chatMetadataSettings(profileComponent)));
            // Must precede `messageDeleter`, which takes this provider; both are scoped to
            // `chatRequest`.
            deleteMessageUseCase = CachingProvider.of(DeleteMessageUseCaseFactory.create(
                    ProfileComponent.chatScopeBridge(profileComponent), chatRequest,
                    SdkComponentImpl.dispatchers(sdkComponent)));
            // Combines the delete use case with the activity and the messenger host.
            messageDeleter = CachingProvider.of(MessageDeleterFactory.create(IsolatedComponent.activity(isolatedComponent),
                    deleteMessageUseCase, SdkComponentImpl.messengerHost(sdkComponent)));
            // Assigned before `mentionSuggestState` and the call indication brick, the two
            // consumers that read this field below.
            urlPreviewState = CachingProvider.of(UrlPreviewStateFactory.create(chatInfoSource));
            // Takes the calls controller and `chatRequest` alongside the URL preview state.
            mentionSuggestState = CachingProvider.of(MentionSuggestStateFactory.create(
                    IsolatedComponent.activity(isolatedComponent), urlPreviewState,
                    ProfileComponent.callsController(profileComponent), chatRequest));
            // Plain factory, not wrapped; its only consumer in this method is the call indication
            // brick.
            activityXmlUi = ActivityXmlUiFactory.create(IsolatedComponent.activity(isolatedComponent));
            // Start of the legacy call chain: the addressee GUID feeds the call state use case,
            // which feeds the indication brick.
            chatAddresseeGuidUseCase = GetChatAddresseeGuidUseCaseFactory.create(
                    ProfileComponent.chatAddresseeSource(profileComponent));
            // Combines the calls controller and feature toggles with the addressee GUID use case.
            legacyCallStateUseCase = LegacyCallStateUseCaseFactory.create(ProfileComponent.callsController(profileComponent),
                    chatAddresseeGuidUseCase, ProfileComponent.featureToggles(profileComponent));
            // Local of the concrete type so that the same factory is stored as `chatCallInfo` and
            // passed to the indication brick.
            ChatCallInfoFactory callInfoFactory = ChatCallInfoFactory.create(ProfileComponent.appDatabase(profileComponent),
                    chatRequest);
            chatCallInfo = callInfoFactory;
            timelineBuilder = new InstanceProvider<TimelineDeps>() {
                @Override
                public TimelineDeps get() {
                    return timelineDeps;
                }
            };
            // Combines the XML UI, URL preview state, timeline deps, call state and call info
            // built just above; every one of them must already be assigned.
            legacyCallIndicationBrick = LegacyCallIndicationBrickFactory.create(activityXmlUi, urlPreviewState,
                    timelineBuilder, legacyCallStateUseCase, callInfoFactory);
            // Deferred providers break dependency cycles; they are bound once their targets exist.
            timelineToolbarUi = new DeferredProvider<>();
            // The view state is shared by the timeline loader and the chat search state.
            chatViewState = ChatViewStateFactory.create(IsolatedComponent.activity(isolatedComponent));
            // Layout config built from profile analytics; the timeline loader consumes it.
            chatLayoutConfig = ChatLayoutConfigFactory.create(ProfileComponent.analytics(profileComponent));
            // The loader combines view state, timeline arguments, saved state, layout config,
            // request, initial state and the SDK timeline cache; the controller below and the
            // bottom panel at the end both read it.
            timelineLoader = CachingProvider.of(TimelineLoaderFactory.create(chatViewState,
                    IsolatedComponent.timelineArguments(isolatedComponent), IsolatedComponent.savedState(isolatedComponent),
                    chatLayoutConfig, chatRequest, timelineInitialState, SdkComponentImpl.timelineCache(sdkComponent)));
            // Built after the loader, which it takes as input.
            timelineController = CachingProvider.of(TimelineControllerFactory.create(
                    IsolatedComponent.activity(isolatedComponent), ProfileComponent.chatRepository(profileComponent),
                    SdkComponentImpl.localeProvider(sdkComponent), timelineLoader, chatRequest));
            // The fragment scope is created from `fragmentProvider` and dispatchers. It must exist
            // before the send facade, dispatcher, URL preview, draft controller, writing model and
            // writing brick, all of which receive it.
            InstanceProvider<Fragment> fragmentProvider = new InstanceProvider<Fragment>() {
                @Override
                public Fragment get() {
                    return hostFragment;
                }
            };
            messengerFragmentScope = CachingProvider.of(MessengerFragmentScopeFactory.create(fragmentProvider,
                    SdkComponentImpl.activityProvider(sdkComponent), SdkComponentImpl.dispatchers(sdkComponent)));
            // Both the edited-message loader and the edit use case come from `chatScopeBridge` and
            // `chatRequest`, and both feed `EditMessageBrickFactory`.
            editedMessageLoader = EditedMessageLoaderFactory.create(ProfileComponent.chatScopeBridge(profileComponent),
                    chatRequest);
            editMessageUseCase = EditMessageUseCaseFactory.create(ProfileComponent.chatScopeBridge(profileComponent),
                    chatRequest);
            // The emoji panel factory is reused by the emoji panel controller and by
            // `StickersFactoryFactory`, so one instance backs both panels.
            emojiPanelFactory = EmojiPanelFactoryFactory.create(SdkComponentImpl.context(sdkComponent));
            // The emoji panel controller goes into the edit brick and the chat emoji controller.
            emojiPanelController = EmojiPanelControllerFactory.create(IsolatedComponent.activity(isolatedComponent),
                    SdkComponentImpl.emojiSettings(sdkComponent), emojiPanelFactory);
            // The attachments holder is keyed on `chatRequest` and the file provider.
            attachmentsHolder = AttachmentsHolderFactory.create(ProfileComponent.messengerPreferences(profileComponent),
                    chatRequest, SdkComponentImpl.fileProvider(sdkComponent));
            // Uses a new `DispatchersFactory.create()` rather than the SDK dispatchers; shared by
            // both mention bricks.
            currentUserWorkflow = CalcCurrentUserWorkflowUseCaseFactory.create(
                    ProfileComponent.workflowRepository(profileComponent), DispatchersFactory.create());
            // The mention suggest use case is shared by both mention bricks.
            mentionSuggestUseCase = GetMentionSuggestUseCaseFactory.create(
                    ProfileComponent.chatScopeBridge(profileComponent), SdkComponentImpl.dispatchers(sdkComponent));
            // The disk space provider also feeds both mention bricks.
            diskSpaceProvider = DiskSpaceProviderFactory.create(IsolatedComponent.activity(isolatedComponent),
                    SdkComponentImpl.analytics(sdkComponent));
            // Root of the status chain: the GUID lookup feeds the personal status use case, and
            // both feed the display status use case.
            statusByGuidUseCase = GetStatusByGuidUseCaseFactory.create(SdkComponentImpl.dispatchers(sdkComponent),
                    ProfileComponent.statusesRepository(profileComponent));
            // Local of the concrete type so the same object becomes `personalStatusUseCase` and an
            // input to `GetDisplayUserStatusUseCaseFactory`.
            GetCurrentPersonalStatusUseCaseFactory personalStatusFactory = GetCurrentPersonalStatusUseCaseFactory.create(
                    SdkComponentImpl.dispatchers(sdkComponent), ProfileComponent.personalStatusStorage(profileComponent),
                    ProfileComponent.userCredentials(profileComponent), statusByGuidUseCase);
            personalStatusUseCase = personalStatusFactory;
            // Receives both the SDK dispatchers and a separately created `DispatchersFactory`
            // instance, along with the online status use case.
            displayUserStatusUseCase = GetDisplayUserStatusUseCaseFactory.create(statusByGuidUseCase, personalStatusFactory,
                    ProfileComponent.personalStatusStorage(profileComponent), userOnlineStatusUseCase,
                    SdkComponentImpl.dispatchers(sdkComponent), DispatchersFactory.create());
            // Built after workflow, mentions, disk space and display status are assigned, since it
            // reads all four fields.
            mentionSuggestBrick = CachingProvider.of(MentionSuggestBrickFactory.create(dependencies,
                    IsolatedComponent.activity(isolatedComponent), chatRequest, currentUserWorkflow, mentionSuggestUseCase,
                    ProfileComponent.displayUserObservable(profileComponent), diskSpaceProvider, displayUserStatusUseCase,
                    ProfileComponent.featureToggles(profileComponent)));
            // Stored unwrapped; `starInputController` below wraps its own factory instead.
            starBrick = StarBrickFactory.create(IsolatedComponent.activity(isolatedComponent),
                    SdkComponentImpl.dispatchers(sdkComponent));
            // The chat rights use case is shared by the can-mark-important check and the chat
            // emoji controller.
            chatRightsUseCase = GetChatRightsUseCaseFactory.create(ProfileComponent.chatRepository(profileComponent),
                    SdkComponentImpl.dispatchers(sdkComponent));
            // Local of the concrete type so one factory is both `chatBackendConfigUseCase` and an
            // input to the can-mark-important factory.
            GetChatBackendConfigUseCaseFactory backendConfigFactory = GetChatBackendConfigUseCaseFactory.create(
                    ProfileComponent.backendConfigProvider(profileComponent),
                    ProfileComponent.chatScopeBridge(profileComponent), SdkComponentImpl.dispatchers(sdkComponent));
            chatBackendConfigUseCase = backendConfigFactory;
            // Derives whether a message can be marked important from chat rights plus backend
            // config.
            canMarkAsImportantUseCase = CachingProvider.of(GetCanMarkAsImportantUseCaseFactory.create(chatRightsUseCase,
                    backendConfigFactory, SdkComponentImpl.dispatchers(sdkComponent)));
            // Star controller shared by the send facade, writing brick model and writing brick; it
            // must precede all three.
            starInputController = CachingProvider.of(StarInputControllerFactory.create(chatRequest, starBrick,
                    SdkComponentImpl.analytics(sdkComponent), ProfileComponent.messengerPreferences(profileComponent),
                    canMarkAsImportantUseCase, chatDataProvider, SdkComponentImpl.dispatchers(sdkComponent)));
            // Not wrapped; the typing indicator is combined from the typing notifier, connection
            // status and typing settings, then passed to the send facade.
            typingIndicator = TypingIndicatorFactory.create(SdkComponentImpl.analytics(sdkComponent),
                    ProfileComponent.typingNotifier(profileComponent),
                    ProfileComponent.connectionStatusObservable(profileComponent),
                    ProfileComponent.typingSettings(profileComponent));
            // Central send path, which needs the fragment scope, star controller and typing
            // indicator already assigned; the payload builder and timeline adapter source depend
            // on it.
            timelineSendMessageFacade = CachingProvider.of(TimelineSendMessageFacadeFactory.create(
                    IsolatedComponent.activity(isolatedComponent), timelineBuilder, messageSender, messengerFragmentScope,
                    ProfileComponent.chatRepository(profileComponent), ProfileComponent.messageQueue(profileComponent),
                    rateLimitUseCase, starInputController, SdkComponentImpl.analytics(sdkComponent),
                    SdkComponentImpl.featureFlags(sdkComponent), ProfileComponent.outgoingMessageFactory(profileComponent),
                    SdkComponentImpl.fileProvider(sdkComponent), ProfileComponent.typingNotifier(profileComponent),
                    ProfileComponent.connectionStatusObservable(profileComponent),
                    ProfileComponent.analytics(profileComponent), typingIndicator));
            // Payload builder combining the `ChatUiModule` with the send facade; used by the
            // compose helper, writing model and writing brick.
            chatPayloadBuilder = CachingProvider.of(ChatPayloadBuilderFactory.create(dependencies,
                    timelineSendMessageFacade));
            // Combines context, compose config, payload builder and analytics.
            composeHelper = ComposeHelperFactory.create(SdkComponentImpl.context(sdkComponent),
                    IsolatedComponent.composeConfig(isolatedComponent), chatPayloadBuilder,
                    SdkComponentImpl.analytics(sdkComponent));
            // The typing state is shared by the edit brick and the writing brick.
            chatTypingState = ChatTypingStateFactory.create(IsolatedComponent.activity(isolatedComponent),
                    SdkComponentImpl.localeProvider(sdkComponent), chatFeatureProvider,
                    SdkComponentImpl.featureFlags(sdkComponent), ProfileComponent.markdownSettings(profileComponent));
            // Placed here because every provider it takes is assigned above it, including loader,
            // edit use case, emoji controller, attachments holder, mention brick, compose helper
            // and typing state. `InputFeaturesFactory.create()` is called separately for this
            // brick and for the text controller.
            editBrickProvider = CachingProvider.of(EditMessageBrickFactory.create(
                    IsolatedComponent.activity(isolatedComponent), chatInputHeightState, editedMessageLoader,
                    editMessageUseCase, chatFeatureProvider, ProfileComponent.textFormatter(profileComponent),
                    InputFeaturesFactory.create(), SdkComponentImpl.emojiSettings(sdkComponent), emojiPanelController,
                    chatUi, attachmentsHolder, ProfileComponent.experimentConfig(profileComponent), mentionSuggestBrick,
                    SdkComponentImpl.analytics(sdkComponent), ProfileComponent.spanFormatter(profileComponent),
                    SdkComponentImpl.featureFlags(sdkComponent), ProfileComponent.markdownSettings(profileComponent),
                    composeHelper, chatTypingState));
            // The dispatcher and the edit controller each need the other. This placeholder is
            // given to the events provider and edit controller first, then bound once the real
            // dispatcher can be built.
            inputDispatcher = new DeferredProvider<>();
            // The search observable feeds `ChatMessageSearchFactory`.
            chatSearchObservable = ChatSearchObservableFactory.create(ProfileComponent.chatScopeBridge(profileComponent),
                    SdkComponentImpl.dispatchers(sdkComponent));
            // The chat reporter is shared by message search and the input events provider, so it
            // is built before both.
            chatReporter = CachingProvider.of(ChatReporterFactory.create(SdkComponentImpl.analytics(sdkComponent),
                    ProfileComponent.reportingRepository(profileComponent), SdkComponentImpl.activityProvider(sdkComponent),
                    timelineBuilder, chatRequest, ProfileComponent.chatRepository(profileComponent),
                    ProfileComponent.chatSourceTracker(profileComponent)));
            // Combines UI, input height, request, search results, the search observable,
            // repository and reporter.
            chatMessageSearch = CachingProvider.of(ChatMessageSearchFactory.create(
                    IsolatedComponent.activity(isolatedComponent), chatUi, chatInputHeightState, chatRequest,
                    chatSearchResults, chatSearchObservable, ProfileComponent.chatRepository(profileComponent),
                    chatReporter));
            // Collects input-related sources such as audio session, pinned and translator bricks,
            // dispatcher placeholder, quote binder, search, notifications and reporter.
            inputEventsProvider = CachingProvider.of(InputEventsProviderFactory.create(timelineAudioSession,
                    chatPinnedMessageBrick, chatTranslatorBrick, inputDispatcher, quoteBinder, chatMessageSearch,
                    notificationsProvider, chatReporter));
            // Receives the still-unbound dispatcher placeholder, which is why the placeholder had
            // to exist first.
            inputEditController = CachingProvider.of(InputEditControllerFactory.create(editBrickProvider, inputDispatcher,
                    inputEventsProvider, attachmentsHolder));
            // Closes the dispatcher–edit-controller cycle. The dispatcher is built with the edit
            // controller created just above, and the placeholder already held by the edit
            // controller and events provider is now bound to it.
            DeferredProvider.bind(inputDispatcher, CachingProvider.of(InputDispatcherFactory.create(chatRequest,
                    ProfileComponent.chatRepository(profileComponent), messengerFragmentScope,
                    ProfileComponent.analytics(profileComponent), ProfileComponent.inputState(profileComponent),
                    inputEditController, chatDataProvider)));
            // One menu reporter instance is shared by message actions and the chat info provider.
            messageMenuReporter = MessageMenuReporterFactory.create(SdkComponentImpl.analytics(sdkComponent));
            messageActionsBrickProvider = MessageActionsFactory.create(IsolatedComponent.activity(isolatedComponent),
                    messageMenuReporter);
            // Placeholder handed to `ChatInfoProviderFactory` before any chat user actions object
            // is built.
            chatUserActionsProvider = new DeferredProvider<>();
            // Subscription state for `chatRequest`, read by the chat info provider.
            chatSubscriptionState = ChatSubscriptionStateFactory.create(ProfileComponent.chatScopeBridge(profileComponent),
                    chatRequest);
            // The chat info provider is consumed by search state, overlay, unblock brick, writing
            // brick and bottom panel, so it must precede them.
            chatInfoProvider = ChatInfoProviderFactory.create(IsolatedComponent.activity(isolatedComponent),
                    timelineActions, chatIntroRenderer, messageActionsBrickProvider, chatUserActionsProvider,
                    chatSubscriptionState, messageMenuReporter, chatDataProvider);
            // Search state ties the chat UI and view state to the info provider and input height.
            chatSearchState = CachingProvider.of(ChatSearchStateFactory.create(
                    IsolatedComponent.activity(isolatedComponent), chatUi, chatViewState, chatInfoProvider,
                    chatInputHeightState));
            // The overlay reads timeline arguments and the chat info provider.
            timelineOverlay = CachingProvider.of(TimelineOverlayFactory.create(
                    IsolatedComponent.activity(isolatedComponent), chatUi,
                    IsolatedComponent.timelineArguments(isolatedComponent), chatInfoProvider, chatInputHeightState));
            // The typing state is created first because the unblock brick takes it.
            typingState = CachingProvider.of(TypingStateFactory.create(IsolatedComponent.activity(isolatedComponent)));
            // Combines typing state, database, UI, chat info, input height, request and
            // repository.
            chatInputUnblockBrick = CachingProvider.of(ChatInputUnblockBrickFactory.create(
                    IsolatedComponent.activity(isolatedComponent), typingState,
                    ProfileComponent.appDatabase(profileComponent), chatUi, chatInfoProvider, chatInputHeightState,
                    chatRequest, ProfileComponent.chatRepository(profileComponent)));
            // The input UI every input-bar piece below is attached to; it must be assigned before
            // them.
            inputCoordinator = CachingProvider.of(ChatInputUiFactory.create(IsolatedComponent.activity(isolatedComponent)));
            // The text controller combines formatting, span formatting, features, feature flags
            // and markdown settings around the input UI.
            inputTextController = CachingProvider.of(InputTextControllerFactory.create(inputCoordinator,
                    ProfileComponent.textFormatter(profileComponent), InputFeaturesFactory.create(),
                    ProfileComponent.spanFormatter(profileComponent), chatFeatureProvider,
                    SdkComponentImpl.featureFlags(sdkComponent), ProfileComponent.markdownSettings(profileComponent)));
            // `mesix` is shared by the input presenter and the writing brick.
            mesix = CachingProvider.of(MesixFactory.create(IsolatedComponent.activity(isolatedComponent)));
            inputBarController = CachingProvider.of(ChatInputPresenterFactory.create(inputCoordinator, inputTextController,
                    mesix));
            // Model factory for link previews, fed into the panel URL preview controller.
            panelUrlPreviewModelFactory = PanelUrlPreviewModelFactoryFactory.create(
                    ProfileComponent.urlPreviewLoader(profileComponent), chatFeatureProvider,
                    SdkComponentImpl.context(sdkComponent));
            // The URL preview controller runs in the fragment scope and honours the URL preview
            // settings; passed to the writing brick model.
            panelUrlPreviewController = CachingProvider.of(PanelUrlPreviewControllerFactory.create(inputCoordinator,
                    ProfileComponent.experimentConfig(profileComponent), messengerFragmentScope,
                    ProfileComponent.urlPreviewSettings(profileComponent), panelUrlPreviewModelFactory));
            // The quote and input panel UIs are both built on the input UI and both feed the quote
            // factory.
            quotePanelUi = CachingProvider.of(QuotePanelUiFactory.create(inputCoordinator));
            inputPanelUi = CachingProvider.of(InputPanelUiFactory.create(inputCoordinator));
            // Combines both panels with image loading, experiment config and feature flags.
            quoteFactory = CachingProvider.of(QuoteFactoryFactory.create(quotePanelUi, inputPanelUi,
                    ProfileComponent.experimentConfig(profileComponent), SdkComponentImpl.imageManager(sdkComponent),
                    chatFeatureProvider, SdkComponentImpl.featureFlags(sdkComponent)));
            // The quote view model combines the quote factory, lifecycle, quote use case, user
            // data, quote repository, formatting and translation language; shared by the writing
            // model and writing brick.
            quoteViewModel = CachingProvider.of(QuoteViewModelFactory.create(SdkComponentImpl.context(sdkComponent),
                    quoteFactory, lifecycle, quoteUseCase, ProfileComponent.displayUserObservable(profileComponent),
                    ProfileComponent.quoteRepository(profileComponent), ProfileComponent.textFormatter(profileComponent),
                    translationLanguageController));
            // The attach controller needs the writing brick model, while the model's factory needs
            // the attach controller. This placeholder breaks that loop and is bound after the
            // model's other inputs exist.
            inputWritingBrickModel = new DeferredProvider<>();
            // The attach button UI sits on the input UI and is passed to the attach controller.
            attachButtonUi = CachingProvider.of(AttachButtonUiFactory.create(inputCoordinator));
            // Receives the still-empty model placeholder.
            chatInputAttachController = CachingProvider.of(ChatInputAttachControllerFactory.create(
                    ProfileComponent.experimentConfig(profileComponent), inputWritingBrickModel, attachButtonUi,
                    inputTextController));
            // Draft storage is backed by the file provider and feeds the draft controller.
            draftStorage = DraftStorageFactory.create(SdkComponentImpl.fileProvider(sdkComponent));
            // The draft controller persists drafts per `chatRequest` using preferences,
            // repository, fragment scope and storage; passed to the writing model.
            inputDraftController = InputDraftControllerFactory.create(ProfileComponent.messengerPreferences(profileComponent),
                    chatRequest, ProfileComponent.chatRepository(profileComponent), messengerFragmentScope, draftStorage);
            // The sending helper is shared by the timeline adapter source and the chat emoji
            // controller.
            sendingHelper = SendingHelperFactory.create(ProfileComponent.appDatabase(profileComponent));
            // The stickers factory reuses `emojiPanelFactory` and is shared by the adapter source
            // and the sticker panel.
            stickersFactory = StickersFactoryFactory.create(SdkComponentImpl.context(sdkComponent),
                    ProfileComponent.experimentConfig(profileComponent), emojiPanelFactory);
            // Needs the send facade and sending helper already assigned, since it receives both.
            timelineAdapterSource = TimelineAdapterSourceFactory.create(IsolatedComponent.activity(isolatedComponent),
                    ProfileComponent.timelineSettings(profileComponent), ProfileComponent.chatRepository(profileComponent),
                    rateLimitUseCase, ProfileComponent.experimentConfig(profileComponent), sendingHelper, stickersFactory,
                    chatRequest, timelineSendMessageFacade, SdkComponentImpl.analytics(sdkComponent));
            // The adapter itself only wraps the source built just above.
            timelineAdapter = TimelineAdapterFactory.create(timelineAdapterSource);
            // Each `get()` constructs a new `VoiceInputComponentImpl`. The four parent components
            // are read through the static accessors on the enclosing instance at call time, not
            // when this provider is created.
            voiceInputDependencies = new InstanceProvider<VoiceInputComponent>() {
                @Override
                public VoiceInputComponent get() {
                    return new VoiceInputComponentImpl(
                            IsolatedChatComponentImpl.sdkComponentOf(IsolatedChatComponentImpl.this),
                            IsolatedChatComponentImpl.profileComponentOf(IsolatedChatComponentImpl.this),
                            IsolatedChatComponentImpl.isolatedComponentOf(IsolatedChatComponentImpl.this),
                            IsolatedChatComponentImpl.parentComponentOf(IsolatedChatComponentImpl.this));
                }
            };
            // Wraps the voice sub-component provider; the writing brick model and writing brick
            // both receive this field.
            voiceInputControllerProvider = CachingProvider.of(VoiceMessageInputControllerProviderFactory.create(
                    voiceInputDependencies));
            // Binds the placeholder that the attach controller already holds. Every listed input,
            // from the payload builder through the voice controller, is assigned above, which is
            // why this binding comes this late.
            DeferredProvider.bind(inputWritingBrickModel, CachingProvider.of(InputWritingBrickModelFactory.create(
                    SdkComponentImpl.context(sdkComponent), messengerFragmentScope, chatPayloadBuilder,
                    timelineInitialState, inputBarController, panelUrlPreviewController, quoteViewModel,
                    inputTextController, chatInputAttachController, timelineBuilder, inputDraftController,
                    timelineAdapter, voiceInputControllerProvider, starInputController)));
            // Wraps the `manager` argument; shared by the system attachments controller and the
            // writing brick.
            permissionManager = PermissionManagerFactory.create(manager);
            // The keyboarder is built from the SDK context and passed to the writing brick.
            keyboarder = CachingProvider.of(KeyboarderFactory.create(SdkComponentImpl.context(sdkComponent)));
            // The stickers use case and pack provider read the same stickers storage; the pack
            // provider uses a newly created `DispatchersFactory` instance.
            stickersUseCase = GetStickersUseCaseFactory.create(ProfileComponent.stickersStorage(profileComponent),
                    SdkComponentImpl.dispatchers(sdkComponent));
            stickerPacksProvider = StickerPacksProviderFactory.create(SdkComponentImpl.context(sdkComponent),
                    ProfileComponent.stickersStorage(profileComponent), DispatchersFactory.create());
            // The sticker panel controller combines emoji settings, the stickers use case,
            // stickers factory and pack provider.
            stickerPanelViewController = StickerPanelViewControllerFactory.create(
                    IsolatedComponent.activity(isolatedComponent), ProfileComponent.experimentConfig(profileComponent),
                    SdkComponentImpl.emojiSettings(sdkComponent), stickersUseCase, stickersFactory, stickerPacksProvider);
            // Combines the sticker panel, emoji panel, sending helper, rights and locale for the
            // input bar.
            chatEmojiController = CachingProvider.of(ChatEmojiControllerFactory.create(
                    IsolatedComponent.activity(isolatedComponent), chatRequest,
                    SdkComponentImpl.emojiSettings(sdkComponent), sendingHelper, stickerPanelViewController,
                    emojiPanelController, SdkComponentImpl.localeProvider(sdkComponent),
                    SdkComponentImpl.analytics(sdkComponent), chatRightsUseCase,
                    SdkComponentImpl.activityProvider(sdkComponent)));
            // Same inputs as the earlier mention brick except the `ChatUiModule`; this instance is
            // the one the writing brick takes.
            inputMentionSuggestBrick = CachingProvider.of(InputMentionSuggestBrickFactory.create(
                    IsolatedComponent.activity(isolatedComponent), chatRequest, currentUserWorkflow, mentionSuggestUseCase,
                    displayUserStatusUseCase, ProfileComponent.featureToggles(profileComponent),
                    ProfileComponent.displayUserObservable(profileComponent), diskSpaceProvider));
            // Like the voice provider, it builds a fresh `AttachmentsComponentImpl` per `get()`
            // from the parent components read at call time.
            attachmentsDependencies = new InstanceProvider<AttachmentsComponent>() {
                @Override
                public AttachmentsComponent get() {
                    return new AttachmentsComponentImpl(
                            IsolatedChatComponentImpl.sdkComponentOf(IsolatedChatComponentImpl.this),
                            IsolatedChatComponentImpl.profileComponentOf(IsolatedChatComponentImpl.this),
                            IsolatedChatComponentImpl.isolatedComponentOf(IsolatedChatComponentImpl.this),
                            IsolatedChatComponentImpl.parentComponentOf(IsolatedChatComponentImpl.this));
                }
            };
            // The selection UI is built first because the system attachments controller takes it.
            systemAttachmentsSelectionUi = AttachmentsSelectionFactory.create(IsolatedComponent.activity(isolatedComponent));
            // Combines the selection UI with the activity provider and permission manager.
            systemAttachmentsController = CachingProvider.of(SystemAttachmentsControllerFactory.create(
                    IsolatedComponent.activity(isolatedComponent), SdkComponentImpl.activityProvider(sdkComponent),
                    systemAttachmentsSelectionUi, permissionManager));
            // Joins the attachments sub-component provider with the system attachments controller.
            attachmentsController = CachingProvider.of(AttachmentsControllerFactory.create(attachmentsDependencies,
                    systemAttachmentsController));
            // The auth starter brick is consumed by the auth processor wrapper.
            authStarterBrick = CachingProvider.of(AuthStarterBrickFactory.create(
                    IsolatedComponent.activity(isolatedComponent)));
            // The auth UI is created for the login helper.
            authUi = AuthUiFactory.create(IsolatedComponent.activity(isolatedComponent));
            // The login helper combines account provider, login launcher and auth config.
            loginHelper = LoginHelperFactory.create(authUi, ProfileComponent.accountProvider(profileComponent),
                    ProfileComponent.loginLauncher(profileComponent), ProfileComponent.authConfig(profileComponent));
            // The auth checker combines account, environment, database, identity provider and
            // analytics.
            authChecker = AuthCheckerFactory.create(ProfileComponent.accountProvider(profileComponent),
                    SdkComponentImpl.authEnvironment(sdkComponent), ProfileComponent.appDatabase(profileComponent),
                    SdkComponentImpl.identityProvider(sdkComponent), SdkComponentImpl.analytics(sdkComponent));
            // Assembles the starter brick, analytics, login helper and checker into the wrapper
            // given to the writing brick.
            authProcessorWrapper = AuthProcessorWrapperFactory.create(authStarterBrick,
                    ProfileComponent.analytics(profileComponent), loginHelper, authChecker);
            // The largest consumer, built near the end because it reads almost every input-side
            // provider assigned above, including the writing model placeholder, which is bound by
            // now.
            inputWritingBrick = CachingProvider.of(InputWritingBrickFactory.create(inputCoordinator, timelineBuilder,
                    IsolatedComponent.activity(isolatedComponent), inputWritingBrickModel, chatInputHeightState,
                    chatInputAttachController, ProfileComponent.chatRepository(profileComponent),
                    chatBackendConfigUseCase, chatPayloadBuilder, chatRequest, router, quoteViewModel, permissionManager,
                    keyboarder, inputTextController, chatDataProvider, rateLimitUseCase,
                    SdkComponentImpl.analytics(sdkComponent), chatEmojiController, chatInfoProvider,
                    inputMentionSuggestBrick, voiceInputControllerProvider, starInputController, mesix,
                    SdkComponentImpl.featureFlags(sdkComponent), messengerFragmentScope, attachmentsController,
                    authProcessorWrapper, composeHelper, chatTypingState));
            // The bottom panel combines chat info, the timeline loader and input height.
            chatBottomPanel = CachingProvider.of(ChatBottomPanelFactory.create(
                    IsolatedComponent.activity(isolatedComponent), chatUi, chatInfoProvider, timelineLoader,
                    chatInputHeightState));
        }
    }
}
