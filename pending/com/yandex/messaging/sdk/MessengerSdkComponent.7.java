/*
 * Builds the dependency graph behind an isolated chat's timeline screen. IsolatedChatComponentImpl
 * keeps one a1c field per dependency, and initializeTimeline assigns them in a fixed order. Each
 * factory's create call receives provider objects that were assigned earlier in the method. Shared
 * services come from the SDK-wide, profile and host components through static accessor methods.
 * The fragment, the timeline arguments and the isolated chat config enter through ul7.a. The chain
 * ends in a few top-level objects: ChatTimelineViewController wrapped by TimelineControllerHolder,
 * the spam suggest view and presenter pair, and ChatHeaderController.
 */
package com.yandex.messaging.sdk;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import com.yandex.alicekit.core.permissions.PermissionManager;
import com.yandex.messaging.ChatRequest;
import com.yandex.messaging.attachments.AttachmentsController;
import com.yandex.messaging.attachments.SystemAttachmentsController;
import com.yandex.messaging.attachments.SystemAttachmentsSelectionUi;
import com.yandex.messaging.audio.PlayerHolder;
import com.yandex.messaging.chat.ChatsRepository;
import com.yandex.messaging.chat.DeleteMessageUseCase;
import com.yandex.messaging.chat.GetOnlineStatusByChatRequestUseCase;
import com.yandex.messaging.chat.GetOnlineStatusByChatUseCase;
import com.yandex.messaging.div.DivController;
import com.yandex.messaging.domain.GetChatAdminsUseCase;
import com.yandex.messaging.domain.GetDisplayedConnectionStatusUseCase;
import com.yandex.messaging.domain.chat.GetParticipantsCountUseCase;
import com.yandex.messaging.domain.statuses.GetDisplayUserStatusUseCase;
import com.yandex.messaging.input.bricks.ChatInputUnblockBrick;
import com.yandex.messaging.input.util.Keyboarder;
import com.yandex.messaging.input.voice.VoiceMessageInputControllerProvider;
import com.yandex.messaging.input.voice.reply.VoiceMessageReplyController;
import com.yandex.messaging.input.voice.reply.VoiceMessageReplyTrackLoader;
import com.yandex.messaging.internal.ChatSearchObservable;
import com.yandex.messaging.internal.GetMessageUseCase;
import com.yandex.messaging.internal.GetSpamSuggestUseCase;
import com.yandex.messaging.internal.authorized.chat.GetRateLimitUseCase;
import com.yandex.messaging.internal.backendconfig.GetChatBackendConfigUseCase;
import com.yandex.messaging.internal.chat.info.settings.domain.GetChatRightsUseCase;
import com.yandex.messaging.internal.storage.stickers.GetStickersUseCase;
import com.yandex.messaging.internal.translator.ChangeChatTranslationUseCase;
import com.yandex.messaging.internal.translator.ChatTranslationSubscribeUseCase;
import com.yandex.messaging.internal.translator.ChatTranslatorReporter;
import com.yandex.messaging.internal.translator.ClearChatTranslationUseCase;
import com.yandex.messaging.internal.translator.IsTranslatorEnabledUseCase;
import com.yandex.messaging.internal.translator.TranslationLanguageUiController;
import com.yandex.messaging.internal.urlpreview.reporter.UrlPreviewReporter;
import com.yandex.messaging.internal.view.chat.ChatInputHeightState;
import com.yandex.messaging.internal.view.input.GetQuoteUseCase;
import com.yandex.messaging.internal.view.timeline.ChatTimelineViewController;
import com.yandex.messaging.internal.view.timeline.MessageViewsRefresher;
import com.yandex.messaging.internal.view.timeline.TimelineActions;
import com.yandex.messaging.internal.view.timeline.common.TimelineUnreadCountObservable;
import com.yandex.messaging.internal.view.timeline.suggest.ButtonsAdapter;
import com.yandex.messaging.internal.view.timeline.translations.ChatTranslatorViewController;
import com.yandex.messaging.isolated.IsolatedChatConfig;
import com.yandex.messaging.ui.timeline.TimelineBubbles;
import com.yandex.messaging.ui.timeline.TimelineErrorUi;
import com.yandex.messaging.ui.timeline.TimelineToolbarContentBrick;
import com.yandex.messaging.ui.toolbar.MessengerToolbarUi;
import com.yandex.messaging.user.GetUserOnlineStatusUseCase;
import unnamed.AudioPlaybackTracker;
import unnamed.AudioPlaybackTracker_Factory;
import unnamed.BubbleStyle;
import unnamed.BubbleStyle_Factory;
import unnamed.ButtonsAdapter_Factory;
import unnamed.ChangeChatTranslationUseCase_Factory;
import unnamed.ChatActions;
import unnamed.ChatActions_Factory;
import unnamed.ChatDraftState;
import unnamed.ChatDraftState_Factory;
import unnamed.ChatHeaderController;
import unnamed.ChatHeaderController_Factory;
import unnamed.ChatInfoObservable;
import unnamed.ChatInfoObservable_Factory;
import unnamed.ChatInputHeightState_Factory;
import unnamed.ChatMembersObservable;
import unnamed.ChatMetadataObservable;
import unnamed.ChatMetadataObservable_Factory;
import unnamed.ChatSearchController;
import unnamed.ChatState;
import unnamed.ChatState_Factory;
import unnamed.ChatTimelineAdapter_Factory;
import unnamed.ChatTimelineViewController_Factory;
import unnamed.ChatTranslationSubscribeUseCase_Factory;
import unnamed.ChatTranslatorConfig;
import unnamed.ChatTranslatorConfig_Factory;
import unnamed.ChatTranslatorReporter_Factory;
import unnamed.ChatTranslatorViewController_Factory;
import unnamed.ChatsCache_Factory;
import unnamed.ChatsRepository_Factory;
import unnamed.ClearChatTranslationUseCase_Factory;
import unnamed.CopyLinkHandler_Factory;
import unnamed.CopyTextHandler;
import unnamed.CopyTextHandler_Factory;
import unnamed.DivConfiguration;
import unnamed.DivConfiguration_Factory;
import unnamed.DivImageLoader;
import unnamed.DivImageLoader_Factory;
import unnamed.ForwardHandler;
import unnamed.ForwardHandler_Factory;
import unnamed.FragmentLifecycle_Factory;
import unnamed.FragmentRouter;
import unnamed.FragmentRouterFactory_Factory;
import unnamed.FragmentRouter_Factory;
import unnamed.GetChatAdminsUseCase_Factory;
import unnamed.GetDisplayedConnectionStatusUseCase_Factory;
import unnamed.GetMessageUseCase_Factory;
import unnamed.GetOnlineStatusByChatRequestUseCase_Factory;
import unnamed.GetOnlineStatusByChatUseCase_Factory;
import unnamed.GetParticipantsCountUseCase_Factory;
import unnamed.GetQuoteUseCase_Factory;
import unnamed.GetRateLimitUseCase_Factory;
import unnamed.GetSpamSuggestUseCase_Factory;
import unnamed.GetUserOnlineStatusUseCase_Factory;
import unnamed.InputDraftStorage;
import unnamed.IsTranslatorEnabledUseCase_Factory;
import unnamed.MessageActionHandlers;
import unnamed.MessageActionHandlers_Factory;
import unnamed.MessageActionsDispatcher;
import unnamed.MessageActionsDispatcher_Factory;
import unnamed.MessageBackgrounds_Factory;
import unnamed.MessageBinder_Factory;
import unnamed.MessageCopier;
import unnamed.MessageHighlighter;
import unnamed.MessageHighlighter_Factory;
import unnamed.MessageLongClickHandler;
import unnamed.MessageLongClickHandler_Factory;
import unnamed.MessageSelectionController;
import unnamed.MessageStatusFormatter_Factory;
import unnamed.MessageTimeFormatter_Factory;
import unnamed.MessageTranslationUpdater_Factory;
import unnamed.MessageUrlPreviewBinder;
import unnamed.MessageUrlPreviewBinder_Factory;
import unnamed.MessageViewsRefresher_Factory;
import unnamed.OpenChatHandler;
import unnamed.OpenChatHandler_Factory;
import unnamed.OpenLinkHandler;
import unnamed.OpenLinkHandler_Factory;
import unnamed.OpenMediaHandler;
import unnamed.OpenMediaHandler_Factory;
import unnamed.OpenUserProfileHandler;
import unnamed.OpenUserProfileHandler_Factory;
import unnamed.PlayerHolder_Factory;
import unnamed.ReplyHandler;
import unnamed.ReplyHandler_Factory;
import unnamed.Router;
import unnamed.Router_Factory;
import unnamed.ScreenReporter_Factory;
import unnamed.ScrollToBottomState;
import unnamed.ScrollToBottomState_Factory;
import unnamed.SpamSuggestPresenter;
import unnamed.SpamSuggestPresenter_Factory;
import unnamed.SpamSuggestView_Factory;
import unnamed.SuggestActionsReporter;
import unnamed.SuggestActionsReporter_Factory;
import unnamed.SwipeToReplyConfig;
import unnamed.SwipeToReplyConfig_Factory;
import unnamed.TimeProvider_Factory;
import unnamed.TimelineActions_Factory;
import unnamed.TimelineBubbles_Factory;
import unnamed.TimelineChatRequest_Factory;
import unnamed.TimelineClickHandler;
import unnamed.TimelineClickHandler_Factory;
import unnamed.TimelineControllerHolder;
import unnamed.TimelineControllerHolder_Factory;
import unnamed.TimelineErrorUi_Factory;
import unnamed.TimelineItemComponent;
import unnamed.TimelineItemFactory;
import unnamed.TimelineItemFactory_Factory;
import unnamed.TimelineLayoutConfig_Factory;
import unnamed.TimelineLoader;
import unnamed.TimelineLoader_Factory;
import unnamed.TimelineMessageSource;
import unnamed.TimelineMessageSource_Factory;
import unnamed.TimelineModule;
import unnamed.TimelineScrollButton;
import unnamed.TimelineScrollButton_Factory;
import unnamed.TimelineScroller;
import unnamed.TimelineStyle_Factory;
import unnamed.TimelineUnreadCountObservable_Factory;
import unnamed.TimelineViewCallbacks;
import unnamed.TimelineViewSettings_Factory;
import unnamed.ToolbarConfiguration_Factory;
import unnamed.TranslationLanguageUiController_Factory;
import unnamed.TranslationStateHolder_Factory;
import unnamed.UrlPreviewCache;
import unnamed.UrlPreviewCache_Factory;
import unnamed.UrlPreviewController;
import unnamed.UrlPreviewController_Factory;
import unnamed.UrlPreviewDownloader;
import unnamed.UrlPreviewDownloader_Factory;
import unnamed.UrlPreviewReporter_Factory;
import unnamed.UserBlockController;
import unnamed.UserBlockController_Factory;
import unnamed.UserBlockState;
import unnamed.UserBlockState_Factory;
import unnamed.ViewHolderFactory_Factory;
import unnamed.VoiceMessageReplyController_Factory;
import unnamed.VoiceMessageReplyTrackLoader_Factory;
import unnamed.a1c;
import unnamed.es3;
import unnamed.to4;
import unnamed.ul7;

/**
 * Groups the nested component implementation below; because that class is static, it holds no
 * reference to an instance of this outer class.
 */
public final class MessengerSdkComponent {

    /**
     * Implements IsolatedChatComponent by holding one a1c field per dependency of the chat
     * timeline screen. initializeTimeline assigns these fields from its arguments and from the
     * sdkComponent, profileComponent and hostComponent references, read through static accessors
     * of SdkComponentImpl, ProfileComponentImpl and IsolatedHostComponentImpl.
     */
    private static final class IsolatedChatComponentImpl implements com.yandex.messaging.isolated.IsolatedChatComponent {
        /**
         * Assigned inside the Router_Factory call, so this field and the router refer to the same
         * FragmentRouter provider object.
         */
        private a1c<FragmentRouter> fragmentRouterProvider;
        private a1c<BubbleStyle> bubbleStyleProvider;
        private a1c<Router> routerProvider;
        private a1c<TimelineBubbles> timelineBubblesProvider;
        private a1c<TimelineScroller> timelineScrollerProvider;
        private a1c<com.yandex.messaging.internal.view.timeline.MessageBackgrounds> messageBackgroundsProvider;
        private a1c<VoiceMessageInputControllerProvider> voiceMessageInputControllerProvider;
        private a1c<TimelineLoader> timelineLoaderProvider;
        /**
         * Declared without a type argument, so anything read from it is typed as Object; it is
         * filled from TimelineItemDecoration_Factory and handed to TimelineViewConfig_Factory.
         */
        private a1c itemDecorationProvider;
        private a1c<PermissionManager> permissionManagerProvider;
        private a1c<ChatMetadataObservable> chatMetadataObservableProvider;
        private a1c<ChatDraftState> chatDraftStateProvider;
        private a1c<Keyboarder> keyboarderProvider;
        private a1c<GetChatAdminsUseCase> getChatAdminsUseCaseProvider;
        private a1c<SwipeToReplyConfig> swipeToReplyConfigProvider;
        private a1c<GetStickersUseCase> getStickersUseCaseProvider;
        /**
         * Derived from fragmentProvider through FragmentLifecycle_Factory, so the translator
         * objects, ButtonsAdapter and TimelineActions that take it are tied to the fragment passed
         * to initializeTimeline.
         */
        private a1c<Lifecycle> lifecycleProvider;
        private a1c<com.yandex.messaging.internal.view.timeline.TimelineLayoutConfig> timelineLayoutConfigProvider;
        private a1c<GetDisplayUserStatusUseCase> getDisplayUserStatusUseCaseProvider;
        /**
         * Wraps the config argument of initializeTimeline; it is assigned inside the
         * ChatTranslatorConfig_Factory call, which is the only consumer of the config in this
         * method.
         */
        private a1c<IsolatedChatConfig> isolatedChatConfigProvider;
        private a1c<com.yandex.messaging.internal.view.timeline.TimelineViewConfig> timelineViewConfigProvider;
        private a1c<ChatTranslatorConfig> chatTranslatorConfigProvider;
        private a1c<ChatInputHeightState> chatInputHeightStateProvider;
        private a1c<ClearChatTranslationUseCase> clearChatTranslationUseCaseProvider;
        /**
         * Holds an anonymous a1c whose get() builds a new DivComponentFactory on every call,
         * passing it this component's four parent components.
         */
        private a1c<com.yandex.messaging.sdk.DivComponent.Factory> divComponentFactoryProvider;
        private a1c<GetChatRightsUseCase> getChatRightsUseCaseProvider;
        private a1c<ChangeChatTranslationUseCase> changeChatTranslationUseCaseProvider;
        private a1c<DivImageLoader> divImageLoaderProvider;
        private a1c<GetChatBackendConfigUseCase> getChatBackendConfigUseCaseProvider;
        private a1c<TranslationLanguageUiController> translationLanguageUiControllerProvider;
        private a1c<DivConfiguration> divConfigurationProvider;
        private a1c<SystemAttachmentsSelectionUi> systemAttachmentsSelectionUiProvider;
        private a1c<TimelineActions> timelineActionsProvider;
        private a1c<DivController> divControllerProvider;
        private a1c<SystemAttachmentsController> systemAttachmentsControllerProvider;
        private a1c<TimelineMessageSource> timelineMessageSourceProvider;
        private a1c<com.yandex.messaging.internal.view.timeline.TimelineViewSettings> timelineViewSettingsProvider;
        private a1c<AttachmentsController> attachmentsControllerProvider;
        /**
         * Holds an anonymous a1c that constructs a new TimelineItemComponentFactory on every get()
         * call, rather than returning one stored instance.
         */
        private a1c<TimelineItemComponent.Factory> timelineItemComponentFactoryProvider;
        private a1c<MessageLongClickHandler> messageLongClickHandlerProvider;
        private a1c<TimelineItemFactory> timelineItemFactoryProvider;
        private a1c<TimelineScrollButton> timelineScrollButtonProvider;
        private a1c<com.yandex.messaging.internal.view.timeline.ViewHolderFactory> viewHolderFactoryProvider;
        private a1c<TimelineUnreadCountObservable> timelineUnreadCountObservableProvider;
        /**
         * Starts as an empty es3 and is handed to ButtonsAdapter, UrlPreviewController and
         * MessageBinder while it is still empty.
         */
        private a1c<TimelineViewCallbacks> timelineViewCallbacksProvider;
        private a1c<ChatTranslationSubscribeUseCase> chatTranslationSubscribeUseCaseProvider;
        private a1c<ChatSearchController> chatSearchControllerProvider;
        private a1c<SuggestActionsReporter> suggestActionsReporterProvider;
        private a1c<ChatTranslatorViewController> chatTranslatorViewControllerProvider;
        private a1c<ButtonsAdapter> buttonsAdapterProvider;
        /**
         * Assigned inside the TimelineControllerHolder_Factory call, so the holder and this field
         * share one wrapped controller provider.
         */
        private a1c<ChatTimelineViewController> chatTimelineViewControllerProvider;
        private a1c<MessageHighlighter> messageHighlighterProvider;
        private a1c<TimelineControllerHolder> timelineControllerHolderProvider;
        private a1c<ChatSearchObservable> chatSearchObservableProvider;
        private a1c<TimelineClickHandler> timelineClickHandlerProvider;
        private a1c<TimelineErrorUi> timelineErrorUiProvider;
        private a1c<MessageViewsRefresher> messageViewsRefresherProvider;
        /**
         * Starts as an empty es3 so the spam suggest view can receive it; es3.a later fills it
         * with the wrapped presenter factory.
         */
        private a1c<SpamSuggestPresenter> spamSuggestPresenterProvider;
        private a1c<ChatMembersObservable> chatMembersObservableProvider;
        private a1c<MessageSelectionController> messageSelectionControllerProvider;
        /**
         * Declared without a type argument; it stores the to4.b-wrapped SpamSuggestView factory,
         * which in turn holds the presenter placeholder.
         */
        private a1c spamSuggestViewProvider;
        private a1c<GetQuoteUseCase> getQuoteUseCaseProvider;
        private a1c<GetSpamSuggestUseCase> getSpamSuggestUseCaseProvider;
        private a1c<AudioPlaybackTracker> audioPlaybackTrackerProvider;
        private a1c<ScrollToBottomState> scrollToBottomStateProvider;
        private a1c<PlayerHolder> playerHolderProvider;
        private a1c<ChatHeaderController> chatHeaderControllerProvider;
        private a1c<VoiceMessageReplyTrackLoader> voiceMessageReplyTrackLoaderProvider;
        private a1c<VoiceMessageReplyController> voiceMessageReplyControllerProvider;
        private a1c<UrlPreviewDownloader> urlPreviewDownloaderProvider;
        private a1c<UrlPreviewCache> urlPreviewCacheProvider;
        private a1c<UrlPreviewReporter> urlPreviewReporterProvider;
        private a1c<MessengerToolbarUi.Configuration> toolbarConfigurationProvider;
        private a1c<UrlPreviewController> urlPreviewControllerProvider;
        private a1c<com.yandex.messaging.ui.timeline.TimelineArguments> timelineArgumentsProvider;
        private a1c<MessageUrlPreviewBinder> messageUrlPreviewBinderProvider;
        private a1c<DeleteMessageUseCase> deleteMessageUseCaseProvider;
        private a1c<ChatInputUnblockBrick> chatInputUnblockBrickProvider;
        /**
         * Derived from timelineArgumentsProvider through TimelineChatRequest_Factory; most
         * chat-scoped factories take it, so it is assigned at the top of initializeTimeline.
         */
        private a1c<ChatRequest> chatRequestProvider;
        private a1c<OpenUserProfileHandler> openUserProfileHandlerProvider;
        private a1c<MessageCopier> messageCopierProvider;
        private a1c<TimelineToolbarContentBrick> timelineToolbarContentBrickProvider;
        private a1c<OpenChatHandler> openChatHandlerProvider;
        private a1c<ChatsRepository> chatsRepositoryProvider;
        private a1c<CopyTextHandler> copyTextHandlerProvider;
        private a1c<GetUserOnlineStatusUseCase> getUserOnlineStatusUseCaseProvider;
        private a1c<OpenLinkHandler> openLinkHandlerProvider;
        private a1c<GetOnlineStatusByChatUseCase> getOnlineStatusByChatUseCaseProvider;
        private a1c<ReplyHandler> replyHandlerProvider;
        private a1c<GetOnlineStatusByChatRequestUseCase> getOnlineStatusByChatRequestUseCaseProvider;
        private a1c<ForwardHandler> forwardHandlerProvider;
        private a1c<GetDisplayedConnectionStatusUseCase> getDisplayedConnectionStatusUseCaseProvider;
        private a1c<OpenMediaHandler> openMediaHandlerProvider;
        /**
         * Set by the nested assignment inside the UserBlockController_Factory call, so the
         * controller and this field share one UserBlockState provider.
         */
        private a1c<UserBlockState> userBlockStateProvider;
        private a1c<MessageActionHandlers> messageActionHandlersProvider;
        private a1c<UserBlockController> userBlockControllerProvider;
        private a1c<ChatState> chatStateProvider;
        private a1c<ChatInfoObservable> chatInfoObservableProvider;
        private a1c<MessageActionsDispatcher> messageActionsDispatcherProvider;
        private a1c<GetParticipantsCountUseCase> getParticipantsCountUseCaseProvider;
        private a1c<com.yandex.messaging.internal.view.timeline.translations.TranslationStateHolder> translationStateHolderProvider;
        private a1c<GetMessageUseCase> getMessageUseCaseProvider;
        private a1c<IsTranslatorEnabledUseCase> isTranslatorEnabledUseCaseProvider;
        /**
         * Wraps the fragment argument; FragmentRouter and FragmentLifecycle both read it, so it
         * has to be set before either of them is created.
         */
        private a1c<Fragment> fragmentProvider;
        private a1c<ChatTranslatorReporter> chatTranslatorReporterProvider;
        private a1c<InputDraftStorage> inputDraftStorageProvider;
        private a1c<GetRateLimitUseCase> getRateLimitUseCaseProvider;
        private a1c<ChatActions> chatActionsProvider;
        private SdkComponentImpl sdkComponent;
        private ProfileComponentImpl profileComponent;
        private IsolatedHostComponentImpl hostComponent;
        private a1c timelineFragmentUiProvider;
        private a1c screenReporterProvider;
        private a1c fragmentRouterFactoryProvider;
        private a1c messageTranslationUpdaterProvider;
        private a1c messageBinderProvider;
        private a1c chatTimelineAdapterProvider;
        private a1c timelineScrollStateProvider;
        private a1c timelineStyleProvider;

        private static SdkComponentImpl accessSdkComponent(IsolatedChatComponentImpl component) {
            return component.sdkComponent;
        }

        private static ProfileComponentImpl accessProfileComponent(IsolatedChatComponentImpl component) {
            return component.profileComponent;
        }

        private static IsolatedHostComponentImpl accessHostComponent(IsolatedChatComponentImpl component) {
            return component.hostComponent;
        }

        private static IsolatedChatComponentImpl accessChatComponent(IsolatedChatComponentImpl component) {
            return component;
        }

        // Creates the providers of the timeline screen; placeholder providers are bound once their dependencies exist.
        private void initializeTimeline(TimelineModule timelineModule, Fragment fragment,
                com.yandex.messaging.ui.timeline.TimelineArguments arguments, IsolatedChatConfig config,
                PermissionManager manager) {
            // The toolbar configuration factory takes no inputs and reads no field, so its place
            // in the order has no effect on the other providers.
            toolbarConfigurationProvider = to4.b(ToolbarConfiguration_Factory.create());
            // The inner assignment stores the wrapped arguments in timelineArgumentsProvider
            // before TimelineChatRequest_Factory receives them. The chat request, ButtonsAdapter,
            // IsTranslatorEnabledUseCase and ChatTimelineViewController therefore share one
            // arguments provider. This line must precede every create call that takes
            // chatRequestProvider, because Java passes the field's current value, and a later
            // reassignment would not reach factories that were already built.
            chatRequestProvider = TimelineChatRequest_Factory.create(timelineArgumentsProvider = ul7.a(arguments));
            timelineToolbarContentBrickProvider = new es3<>();
            // The repository combines dispatchers, chat storage and a new ChatsCache factory. It
            // must be assigned before GetOnlineStatusByChatUseCase, which receives it below.
            chatsRepositoryProvider = ChatsRepository_Factory.create(SdkComponentImpl.dispatchers(sdkComponent),
                    ProfileComponentImpl.chatStorage(profileComponent), ChatsCache_Factory.create());
            // The assignment expression has the field's a1c type, so the cast recovers the
            // concrete GetUserOnlineStatusUseCase_Factory returned by create. The cast cannot
            // fail, because the field was just given that very object, which is then passed on
            // through the local variable.
            GetUserOnlineStatusUseCase_Factory userOnlineStatusUseCaseFactory = (GetUserOnlineStatusUseCase_Factory) (getUserOnlineStatusUseCaseProvider = GetUserOnlineStatusUseCase_Factory.create(
                    ProfileComponentImpl.presenceObservable(profileComponent), SdkComponentImpl.dispatchers(sdkComponent)));
            // The three online-status factories form a chain: each create call receives the one
            // assigned just before it. Reordering these statements would hand a still-null field
            // to the next factory.
            getOnlineStatusByChatUseCaseProvider = GetOnlineStatusByChatUseCase_Factory.create(chatsRepositoryProvider,
                    userOnlineStatusUseCaseFactory, SdkComponentImpl.dispatchers(sdkComponent));
            // Adds the profile's chat resolver in front of the by-chat use case, so this provider
            // starts from a chat request rather than from a resolved chat.
            getOnlineStatusByChatRequestUseCaseProvider = GetOnlineStatusByChatRequestUseCase_Factory.create(
                    ProfileComponentImpl.chatResolver(profileComponent), getOnlineStatusByChatUseCaseProvider,
                    SdkComponentImpl.dispatchers(sdkComponent));
            // Pairs the host activity with the profile's connection status observable; it takes no
            // chat request, so its position after the chat request is not required.
            getDisplayedConnectionStatusUseCaseProvider = GetDisplayedConnectionStatusUseCase_Factory.create(
                    IsolatedHostComponentImpl.activity(hostComponent),
                    ProfileComponentImpl.connectionStatusObservable(profileComponent));
            // The inner assignment builds UserBlockState from cache storage and keeps it in
            // userBlockStateProvider. The same object goes to UserBlockController together with
            // the blocked users controller and the application context.
            userBlockControllerProvider = UserBlockController_Factory.create(
                    userBlockStateProvider = UserBlockState_Factory.create(ProfileComponentImpl.cacheStorage(profileComponent)),
                    ProfileComponentImpl.blockedUsersController(profileComponent),
                    SdkComponentImpl.applicationContext(sdkComponent));
            // Wrapped in to4.b and built from the chat request and cache storage, so it depends on
            // the assignment of chatRequestProvider at the top of the method.
            chatInfoObservableProvider = to4.b(ChatInfoObservable_Factory.create(chatRequestProvider,
                    ProfileComponentImpl.cacheStorage(profileComponent)));
            // Unlike most chat-scoped use cases here, this one takes no chat request; it receives
            // only dispatchers and the authorization observable.
            getParticipantsCountUseCaseProvider = GetParticipantsCountUseCase_Factory.create(
                    SdkComponentImpl.dispatchers(sdkComponent), ProfileComponentImpl.authorizationObservable(profileComponent));
            getMessageUseCaseProvider = GetMessageUseCase_Factory.create(ProfileComponentImpl.cacheStorage(profileComponent),
                    SdkComponentImpl.dispatchers(sdkComponent));
            // Assigned here, before FragmentRouter_Factory and FragmentLifecycle_Factory read it
            // further down.
            fragmentProvider = ul7.a(fragment);
            getRateLimitUseCaseProvider = GetRateLimitUseCase_Factory.create(
                    ProfileComponentImpl.cacheStorage(profileComponent), SdkComponentImpl.dispatchers(sdkComponent));
            // ChatActions pairs the profile's chat scope holder with the chat request;
            // MessageBinder receives it later.
            chatActionsProvider = ChatActions_Factory.create(ProfileComponentImpl.chatScopeHolder(profileComponent),
                    chatRequestProvider);
            // Starts as an empty es3 that no create call in this method receives.
            timelineFragmentUiProvider = new es3<>();
            // One ScreenReporter provider built from analytics is shared by
            // ChatTimelineViewController and ChatHeaderController.
            screenReporterProvider = ScreenReporter_Factory.create(SdkComponentImpl.analytics(sdkComponent));
            // The fragment router factory must be assigned on its own line first, because
            // FragmentRouter_Factory reads this field in the next statement.
            fragmentRouterFactoryProvider = to4.b(FragmentRouterFactory_Factory.create());
            // The FragmentRouter provider is built and stored inside the Router call. It combines
            // the navigation registry, the fragment, the fragment router factory and the host
            // navigator. Every handler that opens a screen below takes the resulting
            // routerProvider.
            routerProvider = to4.b(Router_Factory.create(fragmentRouterProvider = to4.b(FragmentRouter_Factory.create(
                    SdkComponentImpl.navigationRegistry(sdkComponent), fragmentProvider, fragmentRouterFactoryProvider,
                    IsolatedHostComponentImpl.hostNavigator(hostComponent)))));
            // An empty es3 that ChatTimelineViewController_Factory receives as its first argument.
            timelineScrollerProvider = new es3<>();
            // The loader combines the SDK timeline settings with cache storage; it feeds
            // ChatTimelineViewController only through this field.
            timelineLoaderProvider = TimelineLoader_Factory.create(SdkComponentImpl.timelineSettings(sdkComponent),
                    ProfileComponentImpl.cacheStorage(profileComponent));
            chatMetadataObservableProvider = ChatMetadataObservable_Factory.create(
                    ProfileComponentImpl.cacheStorage(profileComponent));
            getChatAdminsUseCaseProvider = GetChatAdminsUseCase_Factory.create(
                    ProfileComponentImpl.cacheStorage(profileComponent), SdkComponentImpl.dispatchers(sdkComponent));
            // The lifecycle comes from the fragment provider assigned above; the translation
            // language controller, TimelineActions, ButtonsAdapter and the translator reporter all
            // take this single wrapped provider.
            lifecycleProvider = to4.b(FragmentLifecycle_Factory.create(fragmentProvider));
            // The nested assignment keeps the config provider in isolatedChatConfigProvider.
            // ChatTranslatorConfig merges it with the experiment config. The wrapped result is
            // shared by the translation controller, the reporter, MessageBinder, the subscribe use
            // case and ChatTimelineViewController.
            chatTranslatorConfigProvider = to4.b(ChatTranslatorConfig_Factory.create(isolatedChatConfigProvider = ul7.a(config),
                    ProfileComponentImpl.experimentConfig(profileComponent)));
            // The clear and change translation use cases take the same three inputs: cache
            // storage, translation API and translation preferences. Both must exist before the
            // translation language controller is built.
            clearChatTranslationUseCaseProvider = ClearChatTranslationUseCase_Factory.create(
                    ProfileComponentImpl.cacheStorage(profileComponent), ProfileComponentImpl.translationApi(profileComponent),
                    ProfileComponentImpl.translationPreferences(profileComponent));
            changeChatTranslationUseCaseProvider = ChangeChatTranslationUseCase_Factory.create(
                    ProfileComponentImpl.cacheStorage(profileComponent), ProfileComponentImpl.translationApi(profileComponent),
                    ProfileComponentImpl.translationPreferences(profileComponent));
            // Combines the lifecycle, the locale provider, feature flags, the translator config
            // and the two translation use cases. All five of these fields must be assigned before
            // this line, or the controller would receive null.
            translationLanguageUiControllerProvider = to4.b(TranslationLanguageUiController_Factory.create(lifecycleProvider,
                    ProfileComponentImpl.localeProvider(profileComponent), SdkComponentImpl.featureFlags(sdkComponent),
                    chatTranslatorConfigProvider, clearChatTranslationUseCaseProvider, changeChatTranslationUseCaseProvider));
            // TimelineActions depends on the translation language controller, so it must come
            // after it; MessageLongClickHandler, MessageBinder and ChatTimelineViewController take
            // it later.
            timelineActionsProvider = to4.b(TimelineActions_Factory.create(ProfileComponentImpl.chatScopeHolder(profileComponent),
                    chatRequestProvider, lifecycleProvider, translationLanguageUiControllerProvider));
            // The message source reads cache storage and is later passed to ChatTimelineAdapter
            // through a local alias.
            timelineMessageSourceProvider = TimelineMessageSource_Factory.create(
                    ProfileComponentImpl.cacheStorage(profileComponent));
            // Three nested factories are built and stored together. ViewHolderFactory wraps
            // TimelineItemFactory, which takes timelineModule and the anonymous component-factory
            // provider. ViewHolderFactory also receives new time and status formatter factories,
            // the UI executor and feature flags.
            viewHolderFactoryProvider = ViewHolderFactory_Factory.create(timelineItemFactoryProvider = to4.b(
                    TimelineItemFactory_Factory.create(timelineModule, timelineItemComponentFactoryProvider = new a1c<TimelineItemComponent.Factory>() {
                        @Override
                        public TimelineItemComponent.Factory get() {
                            // Reads the four parent components through static access methods at
                            // each get() call rather than once at construction, and returns a new
                            // factory every time.
                            return new TimelineItemComponentFactory(
                                    IsolatedChatComponentImpl.accessSdkComponent(IsolatedChatComponentImpl.this),
                                    IsolatedChatComponentImpl.accessProfileComponent(IsolatedChatComponentImpl.this),
                                    IsolatedChatComponentImpl.accessHostComponent(IsolatedChatComponentImpl.this),
                                    IsolatedChatComponentImpl.accessChatComponent(IsolatedChatComponentImpl.this));
                        }
                    })), MessageTimeFormatter_Factory.create(), MessageStatusFormatter_Factory.create(),
                    SdkComponentImpl.uiExecutor(sdkComponent), SdkComponentImpl.featureFlags(sdkComponent));
            // Created empty here because ButtonsAdapter, UrlPreviewController and MessageBinder
            // all take it as an argument.
            timelineViewCallbacksProvider = new es3<>();
            // The raw local alias holds the same wrapped reporter that is stored in
            // suggestActionsReporterProvider, and it is passed to ButtonsAdapter in the next
            // statement.
            a1c suggestReporter = suggestActionsReporterProvider = to4.b(SuggestActionsReporter_Factory.create(
                    chatRequestProvider, SdkComponentImpl.analytics(sdkComponent),
                    ProfileComponentImpl.cacheStorage(profileComponent)));
            // ButtonsAdapter takes the still-empty view callbacks placeholder along with the
            // reporter, authorization, the translation controller, experiment config, timeline
            // arguments, feature flags and the lifecycle.
            buttonsAdapterProvider = to4.b(ButtonsAdapter_Factory.create(timelineViewCallbacksProvider, suggestReporter,
                    ProfileComponentImpl.authorizationObservable(profileComponent), translationLanguageUiControllerProvider,
                    ProfileComponentImpl.experimentConfig(profileComponent), timelineArgumentsProvider,
                    SdkComponentImpl.featureFlags(sdkComponent), lifecycleProvider));
            // One wrapped highlighter built from the chat request is shared by ChatTimelineAdapter
            // and ChatTimelineViewController.
            messageHighlighterProvider = to4.b(MessageHighlighter_Factory.create(chatRequestProvider));
            // The click handler takes no chat-scoped input, only the SDK link handler, user info
            // repository and feature flags.
            timelineClickHandlerProvider = TimelineClickHandler_Factory.create(SdkComponentImpl.linkHandler(sdkComponent),
                    ProfileComponentImpl.userInfoRepository(profileComponent), SdkComponentImpl.featureFlags(sdkComponent));
            // The wrapped refresher is shared by MessageBinder and ChatTimelineViewController, so
            // both receive the same provider object.
            messageViewsRefresherProvider = to4.b(MessageViewsRefresher_Factory.create(chatRequestProvider,
                    ProfileComponentImpl.cacheStorage(profileComponent)));
            // An empty es3 that MessageBinder receives as its selection controller.
            messageSelectionControllerProvider = new es3<>();
            // The quote use case gathers cache storage, both formatters and dispatchers, and feeds
            // PlayerHolder on the next lines.
            getQuoteUseCaseProvider = GetQuoteUseCase_Factory.create(ProfileComponentImpl.cacheStorage(profileComponent),
                    ProfileComponentImpl.quoteFormatter(profileComponent),
                    ProfileComponentImpl.messageTextFormatter(profileComponent), SdkComponentImpl.dispatchers(sdkComponent));
            // The playback tracker combines the application context and the profile's audio
            // manager; PlayerHolder takes it below.
            audioPlaybackTrackerProvider = to4.b(AudioPlaybackTracker_Factory.create(
                    SdkComponentImpl.applicationContext(sdkComponent), ProfileComponentImpl.audioManager(profileComponent)));
            // PlayerHolder needs the quote use case and the playback tracker created just above,
            // plus the profile's audio player and playback preferences.
            playerHolderProvider = to4.b(PlayerHolder_Factory.create(getQuoteUseCaseProvider,
                    ProfileComponentImpl.audioPlayer(profileComponent), ProfileComponentImpl.playbackPreferences(profileComponent),
                    audioPlaybackTrackerProvider));
            // The track loader combines the chat request, cache storage, dispatchers, the file
            // cache manager and the chat scope holder.
            voiceMessageReplyTrackLoaderProvider = to4.b(VoiceMessageReplyTrackLoader_Factory.create(chatRequestProvider,
                    ProfileComponentImpl.cacheStorage(profileComponent), SdkComponentImpl.dispatchers(sdkComponent),
                    ProfileComponentImpl.fileCacheManager(profileComponent),
                    ProfileComponentImpl.chatScopeHolder(profileComponent)));
            // Not wrapped in to4.b. It combines the host activity, PlayerHolder, dispatchers, the
            // track loader and the UI executor, and its provider is passed to MessageBinder.
            voiceMessageReplyControllerProvider = VoiceMessageReplyController_Factory.create(
                    IsolatedHostComponentImpl.activity(hostComponent), playerHolderProvider,
                    SdkComponentImpl.dispatchers(sdkComponent), voiceMessageReplyTrackLoaderProvider,
                    SdkComponentImpl.uiExecutor(sdkComponent));
            urlPreviewDownloaderProvider = UrlPreviewDownloader_Factory.create(
                    ProfileComponentImpl.urlPreviewApi(profileComponent));
            // Each consumer in this method gets its own TimeProvider_Factory.create() call: this
            // cache, TimelineViewConfig and ChatTimelineViewController.
            urlPreviewCacheProvider = to4.b(UrlPreviewCache_Factory.create(TimeProvider_Factory.create()));
            // The wrapped reporter is passed to both UrlPreviewController and
            // MessageUrlPreviewBinder, so they share one reporter provider.
            urlPreviewReporterProvider = to4.b(UrlPreviewReporter_Factory.create(SdkComponentImpl.analytics(sdkComponent)));
            // The preview controller combines storage, settings, link metadata loader, downloader,
            // cache, the view callbacks placeholder, dispatchers and reporter. It must follow all
            // of them in the order.
            urlPreviewControllerProvider = UrlPreviewController_Factory.create(
                    ProfileComponentImpl.urlPreviewStorage(profileComponent),
                    ProfileComponentImpl.urlPreviewSettings(profileComponent),
                    ProfileComponentImpl.linkMetadataLoader(profileComponent), urlPreviewDownloaderProvider,
                    urlPreviewCacheProvider, timelineViewCallbacksProvider, SdkComponentImpl.dispatchers(sdkComponent),
                    urlPreviewReporterProvider);
            // The binder pairs the message image loader with the preview controller and reporter;
            // MessageBinder receives it later.
            messageUrlPreviewBinderProvider = MessageUrlPreviewBinder_Factory.create(
                    ProfileComponentImpl.messageImageLoader(profileComponent), urlPreviewControllerProvider,
                    urlPreviewReporterProvider);
            // The profile, chat, link and media handlers all take the same routerProvider, so any
            // navigation they trigger goes through the one FragmentRouter built above.
            openUserProfileHandlerProvider = OpenUserProfileHandler_Factory.create(routerProvider);
            openChatHandlerProvider = OpenChatHandler_Factory.create(routerProvider);
            copyTextHandlerProvider = CopyTextHandler_Factory.create(SdkComponentImpl.applicationContext(sdkComponent));
            openLinkHandlerProvider = OpenLinkHandler_Factory.create(routerProvider,
                    ProfileComponentImpl.userInfoRepository(profileComponent));
            // Reply and forward handlers work through the chat scope holder instead of the router;
            // reply also takes the message sender.
            replyHandlerProvider = ReplyHandler_Factory.create(ProfileComponentImpl.chatScopeHolder(profileComponent),
                    ProfileComponentImpl.messageSender(profileComponent));
            forwardHandlerProvider = ForwardHandler_Factory.create(ProfileComponentImpl.chatScopeHolder(profileComponent));
            openMediaHandlerProvider = OpenMediaHandler_Factory.create(routerProvider);
            // Gathers eight handlers in a fixed argument order; CopyLinkHandler is created inline
            // from a factory with no inputs.
            messageActionHandlersProvider = MessageActionHandlers_Factory.create(openUserProfileHandlerProvider,
                    openChatHandlerProvider, CopyLinkHandler_Factory.create(), copyTextHandlerProvider,
                    openLinkHandlerProvider, replyHandlerProvider, forwardHandlerProvider, openMediaHandlerProvider);
            // Same cast pattern as the user status factory: the concrete ChatState_Factory is
            // recovered from the assignment so the dispatcher can receive it through the local
            // variable.
            ChatState_Factory chatStateFactory = (ChatState_Factory) (chatStateProvider = ChatState_Factory.create(
                    chatRequestProvider, ProfileComponentImpl.messageSender(profileComponent),
                    ProfileComponentImpl.chatScopeHolder(profileComponent)));
            // The dispatcher combines the handler set with the chat request and ChatState, so an
            // action on a message is routed with both the chat and its state available.
            messageActionsDispatcherProvider = MessageActionsDispatcher_Factory.create((a1c) messageActionHandlersProvider,
                    chatRequestProvider, chatStateFactory);
            // A single wrapped TranslationStateHolder with no inputs; the translation updater,
            // MessageBinder and ChatTranslatorViewController all receive this same provider.
            translationStateHolderProvider = to4.b(TranslationStateHolder_Factory.create());
            // Decides from authorization, experiment config and the timeline arguments; the
            // reporter and the translator view controller both take it.
            isTranslatorEnabledUseCaseProvider = IsTranslatorEnabledUseCase_Factory.create(
                    ProfileComponentImpl.authorizationObservable(profileComponent),
                    ProfileComponentImpl.experimentConfig(profileComponent), timelineArgumentsProvider);
            // The reporter needs the translation language controller and
            // IsTranslatorEnabledUseCase, so both must be assigned before this statement.
            chatTranslatorReporterProvider = to4.b(ChatTranslatorReporter_Factory.create(chatRequestProvider,
                    SdkComponentImpl.analytics(sdkComponent), chatTranslatorConfigProvider, lifecycleProvider,
                    isTranslatorEnabledUseCaseProvider, translationLanguageUiControllerProvider));
            // The raw local alias holds the same wrapped updater stored in
            // messageTranslationUpdaterProvider and is passed to MessageBinder below.
            a1c translationUpdater = messageTranslationUpdaterProvider = to4.b(MessageTranslationUpdater_Factory.create(
                    lifecycleProvider, chatRequestProvider, ProfileComponentImpl.cacheStorage(profileComponent),
                    SdkComponentImpl.dispatchers(sdkComponent), ProfileComponentImpl.localeProvider(profileComponent),
                    chatTranslatorReporterProvider, translationStateHolderProvider));
            // MessageBinder is where the per-message providers meet: view refresher, translator
            // config, chat actions, timeline actions, view callbacks, selection, voice reply, URL
            // preview, action dispatcher, chat state and the translation objects. Every one of
            // them must be assigned above this line.
            messageBinderProvider = MessageBinder_Factory.create(messageViewsRefresherProvider, chatTranslatorConfigProvider,
                    chatActionsProvider, chatRequestProvider, timelineActionsProvider, timelineViewCallbacksProvider,
                    messageSelectionControllerProvider, voiceMessageReplyControllerProvider, messageUrlPreviewBinderProvider,
                    messageActionsDispatcherProvider, chatStateProvider, translationStateHolderProvider, translationUpdater,
                    chatTranslatorReporterProvider);
            // The locals copy fields that are already assigned above; the adapter call below reads
            // them instead of the fields.
            a1c<TimelineMessageSource> messageSource = timelineMessageSourceProvider;
            a1c<TimelineItemFactory> itemFactory = timelineItemFactoryProvider;
            a1c<com.yandex.messaging.internal.view.timeline.ViewHolderFactory> viewHolderFactory = viewHolderFactoryProvider;
            // The adapter combines the message source, item and view-holder factories, the buttons
            // adapter, highlighter, chat request, the actions menu, the click handler, timeline
            // experiments and MessageBinder.
            chatTimelineAdapterProvider = to4.b(ChatTimelineAdapter_Factory.create(messageSource, itemFactory,
                    viewHolderFactory, viewHolderFactory, buttonsAdapterProvider, messageHighlighterProvider,
                    chatRequestProvider, ProfileComponentImpl.chatActionsMenu(profileComponent), timelineClickHandlerProvider,
                    ProfileComponentImpl.timelineExperiments(profileComponent), messageBinderProvider));
            timelineScrollStateProvider = to4.b(com.yandex.messaging.internal.view.timeline.TimelineScrollState_Factory.create());
            // The style provider has no inputs and is wrapped once; bubble style, message
            // backgrounds, item decoration, layout config and ChatTimelineViewController all need
            // it, so it is built before them.
            timelineStyleProvider = to4.b(TimelineStyle_Factory.create());
            bubbleStyleProvider = to4.b(BubbleStyle_Factory.create(SdkComponentImpl.applicationContext(sdkComponent),
                    timelineStyleProvider));
            // Bubbles and backgrounds both use the host activity and rest on the style created
            // just above.
            timelineBubblesProvider = to4.b(TimelineBubbles_Factory.create(IsolatedHostComponentImpl.activity(hostComponent),
                    bubbleStyleProvider));
            messageBackgroundsProvider = to4.b(MessageBackgrounds_Factory.create(
                    IsolatedHostComponentImpl.activity(hostComponent), timelineStyleProvider));
            // The decoration combines the activity, the image manager and the style; its provider
            // is stored in the untyped itemDecorationProvider field.
            itemDecorationProvider = to4.b(com.yandex.messaging.internal.view.timeline.TimelineItemDecoration_Factory.create(
                    IsolatedHostComponentImpl.activity(hostComponent), SdkComponentImpl.imageManager(sdkComponent),
                    timelineStyleProvider));
            // Draft state pairs the draft repository with the chat request and reaches both
            // TimelineViewConfig and ChatTimelineViewController.
            chatDraftStateProvider = ChatDraftState_Factory.create(ProfileComponentImpl.draftRepository(profileComponent),
                    chatRequestProvider);
            swipeToReplyConfigProvider = SwipeToReplyConfig_Factory.create(IsolatedHostComponentImpl.activity(hostComponent));
            timelineLayoutConfigProvider = TimelineLayoutConfig_Factory.create(IsolatedHostComponentImpl.activity(hostComponent),
                    SdkComponentImpl.imageManager(sdkComponent), ProfileComponentImpl.displayMetrics(profileComponent),
                    timelineStyleProvider);
            // TimelineViewConfig bundles the visual pieces built on the preceding lines: bubbles,
            // backgrounds, decoration, draft state, swipe-to-reply config and layout config. It
            // must come after all of them.
            timelineViewConfigProvider = to4.b(com.yandex.messaging.internal.view.timeline.TimelineViewConfig_Factory.create(
                    IsolatedHostComponentImpl.activity(hostComponent), TimeProvider_Factory.create(),
                    SdkComponentImpl.imageManager(sdkComponent), timelineBubblesProvider, messageBackgroundsProvider,
                    itemDecorationProvider, chatDraftStateProvider, swipeToReplyConfigProvider, timelineLayoutConfigProvider));
            chatInputHeightStateProvider = to4.b(ChatInputHeightState_Factory.create());
            // The anonymous provider reads the parent components only when get() runs, and each
            // call yields a new DivComponentFactory.
            divComponentFactoryProvider = new a1c<com.yandex.messaging.sdk.DivComponent.Factory>() {
                @Override
                public com.yandex.messaging.sdk.DivComponent.Factory get() {
                    return new DivComponentFactory(
                            IsolatedChatComponentImpl.accessSdkComponent(IsolatedChatComponentImpl.this),
                            IsolatedChatComponentImpl.accessProfileComponent(IsolatedChatComponentImpl.this),
                            IsolatedChatComponentImpl.accessHostComponent(IsolatedChatComponentImpl.this),
                            IsolatedChatComponentImpl.accessChatComponent(IsolatedChatComponentImpl.this));
                }
            };
            divImageLoaderProvider = DivImageLoader_Factory.create(IsolatedHostComponentImpl.activity(hostComponent));
            // Same cast pattern as above; the concrete DivConfiguration_Factory is passed to
            // DivController_Factory, while the field keeps its a1c type.
            DivConfiguration_Factory divConfigurationFactory = (DivConfiguration_Factory) (divConfigurationProvider = DivConfiguration_Factory.create(
                    IsolatedHostComponentImpl.activity(hostComponent), divImageLoaderProvider));
            divControllerProvider = to4.b(com.yandex.messaging.div.DivController_Factory.create(divComponentFactoryProvider,
                    divConfigurationFactory));
            // View settings are derived from the same timelineModule that configures
            // TimelineItemFactory.
            timelineViewSettingsProvider = to4.b(TimelineViewSettings_Factory.create(timelineModule));
            // The long-click handler depends only on TimelineActions, so it sees the same actions
            // object as MessageBinder.
            messageLongClickHandlerProvider = to4.b(MessageLongClickHandler_Factory.create(timelineActionsProvider));
            timelineScrollButtonProvider = to4.b(TimelineScrollButton_Factory.create(
                    IsolatedHostComponentImpl.activity(hostComponent), SdkComponentImpl.analytics(sdkComponent),
                    SdkComponentImpl.scrollAnalytics(sdkComponent), ProfileComponentImpl.scrollPreferences(profileComponent)));
            // The unread count combines the profile's unread message source, the chat request and
            // the SDK unread counter.
            timelineUnreadCountObservableProvider = to4.b(TimelineUnreadCountObservable_Factory.create(
                    ProfileComponentImpl.unreadMessagesSource(profileComponent), chatRequestProvider,
                    SdkComponentImpl.unreadCounter(sdkComponent)));
            chatTranslationSubscribeUseCaseProvider = to4.b(ChatTranslationSubscribeUseCase_Factory.create(
                    ProfileComponentImpl.cacheStorage(profileComponent), chatTranslatorConfigProvider,
                    SdkComponentImpl.dispatchers(sdkComponent)));
            // The translator view controller takes nearly every translation object built above,
            // including the subscribe use case created just before it.
            chatTranslatorViewControllerProvider = to4.b(ChatTranslatorViewController_Factory.create(lifecycleProvider,
                    chatRequestProvider, translationLanguageUiControllerProvider,
                    ProfileComponentImpl.localeProvider(profileComponent), translationStateHolderProvider,
                    chatTranslatorConfigProvider, chatTranslationSubscribeUseCaseProvider,
                    ProfileComponentImpl.translationReporter(profileComponent), translationStateHolderProvider,
                    chatTranslatorReporterProvider, isTranslatorEnabledUseCaseProvider,
                    SdkComponentImpl.featureFlags(sdkComponent)));
            // The final composition: ChatTimelineViewController receives most providers built in
            // this method, and the inner assignment keeps it in
            // chatTimelineViewControllerProvider. The controller holder receives the same wrapped
            // provider.
            timelineControllerHolderProvider = to4.b(TimelineControllerHolder_Factory.create(
                    chatTimelineViewControllerProvider = to4.b(ChatTimelineViewController_Factory.create(
                            timelineScrollerProvider, chatRequestProvider, timelineLoaderProvider,
                            chatMetadataObservableProvider, ProfileComponentImpl.authorizationObservable(profileComponent),
                            getChatAdminsUseCaseProvider, timelineActionsProvider, chatTimelineAdapterProvider,
                            timelineScrollStateProvider, timelineViewConfigProvider, chatInputHeightStateProvider,
                            messageHighlighterProvider, timelineArgumentsProvider, divControllerProvider,
                            timelineViewSettingsProvider, messageBackgroundsProvider, TimeProvider_Factory.create(),
                            messageLongClickHandlerProvider, screenReporterProvider, messageViewsRefresherProvider,
                            timelineScrollButtonProvider, chatDraftStateProvider, chatTranslatorConfigProvider,
                            timelineUnreadCountObservableProvider, chatTranslatorViewControllerProvider,
                            timelineStyleProvider))));
            timelineErrorUiProvider = to4.b(TimelineErrorUi_Factory.create(IsolatedHostComponentImpl.activity(hostComponent)));
            // The spam suggest view and presenter each need the other. The presenter slot is
            // therefore created empty first, so the view factory can receive it.
            spamSuggestPresenterProvider = new es3<>();
            spamSuggestViewProvider = to4.b(SpamSuggestView_Factory.create(IsolatedHostComponentImpl.activity(hostComponent),
                    spamSuggestPresenterProvider));
            // Same cast pattern; the concrete GetSpamSuggestUseCase_Factory is passed straight to
            // the presenter factory below.
            GetSpamSuggestUseCase_Factory spamSuggestUseCaseFactory = (GetSpamSuggestUseCase_Factory) (getSpamSuggestUseCaseProvider = GetSpamSuggestUseCase_Factory.create(
                    ProfileComponentImpl.userInfoRepository(profileComponent),
                    ProfileComponentImpl.cacheStorage(profileComponent), SdkComponentImpl.dispatchers(sdkComponent),
                    SdkComponentImpl.featureFlags(sdkComponent)));
            // es3.a fills the placeholder with the wrapped presenter factory, closing the cycle.
            // The view factory already holds the placeholder, and the presenter factory receives
            // spamSuggestViewProvider directly.
            es3.a(spamSuggestPresenterProvider, to4.b(SpamSuggestPresenter_Factory.create(spamSuggestViewProvider,
                    spamSuggestUseCaseFactory, chatRequestProvider, ProfileComponentImpl.chatScopeHolder(profileComponent))));
            scrollToBottomStateProvider = to4.b(ScrollToBottomState_Factory.create());
            // The header controller combines the host activity, scroll-to-bottom state, screen
            // reporter, authorization and chat request. It reuses the screen reporter that
            // ChatTimelineViewController also received.
            chatHeaderControllerProvider = to4.b(ChatHeaderController_Factory.create(
                    IsolatedHostComponentImpl.activity(hostComponent), scrollToBottomStateProvider, screenReporterProvider,
                    ProfileComponentImpl.authorizationObservable(profileComponent), chatRequestProvider));
        }
    }
}
