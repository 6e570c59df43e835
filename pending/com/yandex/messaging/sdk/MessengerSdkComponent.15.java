/*
 * Builds the object graph for a thread-list screen and for each chat opened from it. DivHolderImpl
 * takes three parent components, a ThreadListModule, a view-holder provider, a router and the host
 * fragment, and creates one a1c provider per dependency. ChatComponentImpl2 adds per-chat
 * providers for one ChatRequest and borrows the list's shared providers (lifecycle, DataStore,
 * translation controller, permission manager) through DivHolderImpl's static accessors. Objects
 * are pulled out with get() only in getBrick, createChatView and the small create helpers. Each
 * factory call receives field values as they are at that moment, so every assignment order below
 * follows the dependencies.
 */
package com.yandex.messaging.sdk;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import com.yandex.alicekit.core.permissions.PermissionManager;
import com.yandex.messaging.ChatRequest;
import com.yandex.messaging.MessengerEnvironment;
import com.yandex.messaging.audio.AsyncPlaylistFactory;
import com.yandex.messaging.audio.PlayerHolder;
import com.yandex.messaging.div.DivController;
import com.yandex.messaging.domain.poll.GetPollInfoUseCase;
import com.yandex.messaging.domain.threads.CanShowThreadListUseCase;
import com.yandex.messaging.domain.threads.GetThreadCountUseCase;
import com.yandex.messaging.domain.threads.GetThreadListUseCase;
import com.yandex.messaging.formatting.DefaultSpanCreator;
import com.yandex.messaging.input.voice.reply.VoiceMessageReplyController;
import com.yandex.messaging.input.voice.reply.VoiceMessageReplyTrackLoader;
import com.yandex.messaging.internal.GetChatMetadataUseCase;
import com.yandex.messaging.internal.GetMessageMenuUseCase;
import com.yandex.messaging.internal.actions.Actions;
import com.yandex.messaging.internal.authorized.chat.GetRateLimitUseCase;
import com.yandex.messaging.internal.translator.ChangeChatTranslationUseCase;
import com.yandex.messaging.internal.translator.ChatTranslatorReporter;
import com.yandex.messaging.internal.translator.ClearChatTranslationUseCase;
import com.yandex.messaging.internal.translator.IsTranslatorEnabledUseCase;
import com.yandex.messaging.internal.translator.TranslationLanguageUiController;
import com.yandex.messaging.internal.urlpreview.reporter.UrlPreviewReporter;
import com.yandex.messaging.internal.view.input.GetQuoteUseCase;
import com.yandex.messaging.internal.view.messagemenu.MessageMenuController;
import com.yandex.messaging.internal.view.messagemenu.MessageMenuReporter;
import com.yandex.messaging.internal.view.timeline.MessageViewsRefresher;
import com.yandex.messaging.internal.view.timeline.TimelineActions;
import com.yandex.messaging.internal.view.timeline.overlay.ReactionsViewHelperFactory;
import com.yandex.messaging.internal.view.timeline.overlay.StarDecorationsHelper;
import com.yandex.messaging.internal.view.timeline.overlay.ThreadCounterHelper;
import com.yandex.messaging.internal.view.timeline.translations.MessageTextTranslationHelper;
import com.yandex.messaging.internal.view.timeline.translations.MessageTranslationUpdater;
import com.yandex.messaging.internal.view.timeline.translations.TranslationsViewStateHolder;
import com.yandex.messaging.ui.threadlist.ThreadListBrick;
import com.yandex.messaging.ui.threadlist.ThreadListUi;
import com.yandex.messaging.ui.timeline.TimelineBubbles;
import com.yandex.messaging.ui.yadisk.AskDiskSpaceDialog;
import unnamed.a1c;
import unnamed.ChatViewBrick;
import unnamed.ChatSettingsFactory;
import unnamed.MessagesSource;
import unnamed.ChatBinderFactory;
import unnamed.UrlPreviewReporterFactory;
import unnamed.ThreadListPresenterFactory;
import unnamed.TranslationLanguageUiControllerFactory;
import unnamed.ChatBrickCreator;
import unnamed.MessagesSourceFactory;
import unnamed.AttachmentsProvider;
import unnamed.ThreadListDelegate;
import unnamed.ChatUiConfig;
import unnamed.ChatBrickCreatorFactory;
import unnamed.ChatParams;
import unnamed.GetQuoteUseCaseFactory;
import unnamed.ThreadListDelegateFactory;
import unnamed.MessageMenuReporterFactory;
import unnamed.MessageViewsRefresherFactory;
import unnamed.OverlayHelperFactory;
import unnamed.GetChatMetadataUseCaseFactory;
import unnamed.ChatLinkHandler;
import unnamed.GetRateLimitUseCaseFactory;
import unnamed.ThreadListAdapter;
import unnamed.VoiceMessageReplyControllerFactory;
import unnamed.ThreadListAdapterFactory;
import unnamed.VoiceMessageReplyTrackLoaderFactory;
import unnamed.TimelineDefaultsFactory;
import unnamed.GetThreadCountUseCaseFactory;
import unnamed.ThreadListUiFactory;
import unnamed.FeatureConfig;
import unnamed.TranslationsViewStateHolderFactory;
import unnamed.FeatureConfigMapper;
import unnamed.EnvironmentLinkHandler;
import unnamed.GetThreadListUseCaseFactory;
import unnamed.ChatViewController;
import unnamed.ThreadListModule;
import unnamed.AttachmentLoader;
import unnamed.DataStoreFactory;
import unnamed.DecorationsSource;
import unnamed.AttachmentLoaderFactory;
import unnamed.MessageTranslationsStateFactory;
import unnamed.PermissionProviderFactory;
import unnamed.MarkdownSpanProvider;
import unnamed.DecorationsSourceFactory;
import unnamed.CanShowThreadListUseCaseFactory;
import unnamed.LifecycleFactory;
import unnamed.IsTranslatorEnabledUseCaseFactory;
import unnamed.AskDiskSpaceDialogFactory;
import unnamed.PermissionManagerFactory;
import unnamed.DivViewCreator;
import unnamed.AttachmentsProviderFactory;
import unnamed.TimelineActionsFactory;
import unnamed.DivContext;
import unnamed.PlayerController;
import unnamed.MessageEventsSource;
import unnamed.ThreadListInteractor;
import unnamed.ClearChatTranslationUseCaseFactory;
import unnamed.ChatStateHolder;
import unnamed.DivContextFactory;
import unnamed.GetMessageMenuUseCaseFactory;
import unnamed.PlayerControllerFactory;
import unnamed.MessageEventsSourceFactory;
import unnamed.ChatStateHolderFactory;
import unnamed.PlayerHolderFactory;
import unnamed.UserLinkHandler;
import unnamed.ChatTranslatorReporterFactory;
import unnamed.ThreadListRouter;
import unnamed.TimelineAdapter;
import unnamed.MessageTranslationUpdaterFactory;
import unnamed.ThreadListBrickFactory;
import unnamed.TimelineHolderFactory;
import unnamed.TimelineAdapterFactory;
import unnamed.ThreadChatBrick;
import unnamed.ChatRequestBrick;
import unnamed.DivBinder;
import unnamed.TimelineBubblesSource;
import unnamed.DivBinderFactory;
import unnamed.DiskSpaceChecker;
import unnamed.TimelineSchedulerFactory;
import unnamed.ThreadChatBrickFactory;
import unnamed.ClockFactory;
import unnamed.TimelineBubblesSourceFactory;
import unnamed.ThreadItemComponent;
import unnamed.DiskSpaceCheckerFactory;
import unnamed.to4;
import unnamed.PermissionProvider;
import unnamed.TimelineControllerFactory;
import unnamed.Router;
import unnamed.TimelineBubblesFactory;
import unnamed.ThreadListPresenter;
import unnamed.ul7;
import unnamed.LinkHandler;
import unnamed.LastSeenFormatter;
import unnamed.ViewShownLogger;
import unnamed.ChangeChatTranslationUseCaseFactory;
import unnamed.ActionsExecutor;
import unnamed.ChatModule;
import unnamed.SessionState;
import unnamed.MarkdownSpan;
import unnamed.ThreadListScrollFrameRateReporter;
import unnamed.LastSeenFormatterFactory;
import unnamed.ViewShownLoggerFactory;
import unnamed.TimelineConfigFactory;
import unnamed.VoiceReplyBinder;
import unnamed.DataStore;
import unnamed.ThreadListScrollFrameRateReporterFactory;
import unnamed.LinkSpanFactory;
import unnamed.ReactionsViewHelperFactoryProvider;
import unnamed.ChatActions;
import unnamed.ChatViewBrickFactory;
import unnamed.VoiceReplyBinderFactory;
import unnamed.MarkdownSpanFactory2;
import unnamed.QuoteProvider;
import unnamed.ChatActionsFactory;
import unnamed.ThreadListHandlerFactory;
import unnamed.ChatInputParams;
import unnamed.GetPollInfoUseCaseFactory;
import unnamed.AsyncPlaylistFactoryProvider;
import unnamed.MarkdownSpanFactory2Provider;
import unnamed.QuoteProviderFactory;
import unnamed.ChatSettings;
import unnamed.ChatBinder;
import unnamed.ActionsSender;
import unnamed.ChatInputParamsFactory;
import unnamed.DefaultSpanCreatorFactory;
import unnamed.MessageViewHolderProvider;

// Dependency graph of the messenger SDK. The components here wire the thread list screen,
// its div component and the chats opened from the thread list.
public final class MessengerSdkComponent {

    /**
     * Scope for one thread-list screen. It implements ThreadListComponent, so callers get the list
     * brick from getBrick and a chat builder from createAdapterFactory. Its provider fields are
     * assigned only in initThreadListProviders, which the constructor runs once.
     */
    private static final class DivHolderImpl implements com.yandex.messaging.ui.threadlist.ThreadListComponent {
        private a1c<GetThreadCountUseCase> getThreadCountUseCase;
        private a1c<CanShowThreadListUseCase> canShowThreadListUseCase;
        private a1c<ThreadListBrick> threadListBrick;
        private a1c<MessagesSource> messagesSource;
        private a1c<com.yandex.messaging.internal.view.timeline.overlay.OverlayHelper> overlayHelper;
        private a1c<DecorationsSource> decorationsSource;
        private a1c<ReactionsViewHelperFactory> reactionsViewHelperFactory;
        private a1c<GetChatMetadataUseCase> chatMetadataProvider;
        private a1c<StarDecorationsHelper.Factory> starDecorationsHelper;
        private a1c<ThreadCounterHelper.Factory> threadCounterHelper;
        private a1c<com.yandex.messaging.internal.view.timeline.overlay.OverlayController.Factory> overlayController;
        private a1c<DefaultSpanCreator> spanCreator;
        /**
         * Despite its name, this supplies a MarkdownSpanFactory2 built from spanCreator and the
         * profile's span and mention configs; getViewsController exposes it.
         */
        private a1c<MarkdownSpanFactory2> pollHelperProvider;
        private a1c<DiskSpaceChecker> diskHelperProvider;
        private a1c<AskDiskSpaceDialog> askDiskSpaceDialog;
        private a1c<GetPollInfoUseCase> getPollInfoUseCase;
        private a1c<AsyncPlaylistFactory> asyncPlaylistFactory;
        /**
         * Its get() returns a new DivViewFactory on every call, typed as a DivComponent.Builder.
         * It is handed unresolved to the div controller factory.
         */
        private a1c<com.yandex.messaging.sdk.DivComponent.Builder> divViewFactoryProvider;
        private a1c<DivContext> divHolderProvider;
        private a1c<DivBinder> divBinder;
        private a1c<DivController> divController;
        private a1c<DataStore> dataStore;
        private a1c<Fragment> fragment;
        private a1c<Lifecycle> lifecycle;
        private a1c<ClearChatTranslationUseCase> clearChatTranslationUseCase;
        private a1c<ChangeChatTranslationUseCase> changeChatTranslationUseCase;
        private a1c<TranslationLanguageUiController> translationLanguageUiController;
        private a1c<TranslationsViewStateHolder> translationStateProvider;
        private a1c<ChatSettings> chatSettingsProvider;
        private a1c<MessageTextTranslationHelper.Factory> messageTextTranslationHelper;
        private a1c<PermissionProvider> permissionProvider;
        private a1c<MarkdownSpan> stateStore;
        private a1c<PermissionManager> permissionManager;
        private a1c<AttachmentsProvider> attachmentsProvider;
        /**
         * Supplies a LastSeenFormatter built on a clock, not analytics. Chats reach it through
         * getSystemClock and pass it to VoiceReplyBinderFactory.
         */
        private a1c<LastSeenFormatter> analyticsProvider;
        private a1c<UrlPreviewReporter> urlPreviewReporter;
        private a1c<ThreadListPresenter> threadListPresenter;
        /**
         * Its get() builds a new TranslationStateFactory on every call, so no
         * ThreadItemComponent.Builder is ever shared between callers. The presenter factory
         * receives this provider, not a builder.
         */
        private a1c<ThreadItemComponent.Builder> dataFactory;
        private a1c<com.yandex.messaging.internal.view.timeline.TimelineController> timelineController;
        /**
         * Holds this component itself, wrapped through ul7.a, so it can be passed where a provider
         * of ThreadListComponent is expected.
         */
        private a1c<com.yandex.messaging.ui.threadlist.ThreadListComponent> threadListComponent;
        private a1c<com.yandex.messaging.ui.threadlist.ThreadListHandler> threadListHandler;
        private a1c<MessageEventsSource> messageEventsProvider;
        private a1c<GetThreadListUseCase> getThreadListUseCase;
        private a1c<ThreadListAdapter> threadListAdapter;
        private a1c<ThreadListDelegate> threadListDelegate;
        private a1c<ThreadListRouter> threadListRouterProvider;
        /**
         * The names here do not match the types: bubblesProvider supplies a ViewShownLogger, and
         * threadBinder below supplies a ThreadListScrollFrameRateReporter. Both feed the list
         * brick.
         */
        private a1c<ViewShownLogger> bubblesProvider;
        private a1c<ThreadListScrollFrameRateReporter> threadBinder;
        private a1c<TimelineAdapter> timelineAdapterProvider;
        private a1c<com.yandex.messaging.internal.view.timeline.TimelineHolder> timelineHolder;
        private a1c<TimelineBubblesSource> timelineBubblesProvider;
        private a1c<TimelineBubbles> timelineBubbles;
        private a1c<QuoteProvider> quoteProvider;
        private a1c<GetQuoteUseCase> getQuoteUseCase;
        private a1c<AttachmentLoader> attachmentLoader;
        private a1c<PlayerHolder> playerHolder;
        private a1c<PlayerController> playerController;
        private a1c<ThreadListUi> threadListUi;
        /**
         * Field initializers run before the constructor body, so self is already non-null when
         * initThreadListProviders passes it to the handler factory and to the anonymous builders.
         */
        private final DivHolderImpl self = this;
        /**
         * These are the parent scopes. The factories read them through static getters, and the
         * nested chat components get them back through the accessors below.
         */
        private final SdkComponentImpl appComponent;
        private final ProfileComponent profileComponent;
        private final ActivityComponent activityComponent;

        private DivHolderImpl(SdkComponentImpl appComponent, ProfileComponent profileComponent,
                ActivityComponent activityComponent, ThreadListModule args,
                MessageViewHolderProvider messageViewHolderProvider, ThreadListRouter threadListRouter,
                Fragment hostFragment) {
            // The three parents must be stored before initThreadListProviders runs, because nearly
            // every line there reads them. Until they are assigned, these fields are still null.
            this.appComponent = appComponent;
            this.profileComponent = profileComponent;
            this.activityComponent = activityComponent;
            initThreadListProviders(args, messageViewHolderProvider, threadListRouter, hostFragment);
        }

        /**
         * Creates every provider for the screen in dependency order. For example,
         * timelineAdapterProvider is assigned before TimelineHolderFactory,
         * TimelineBubblesSourceFactory, the list brick and the translation helper receive it;
         * moving it lower would hand each of them null.
         */
        private void initThreadListProviders(ThreadListModule args, MessageViewHolderProvider messageViewHolderProvider, ThreadListRouter threadListRouter,
                Fragment hostFragment) {
            // threadListUi comes first because ThreadListBrickFactory needs it much later.
            threadListUi = to4.b(ThreadListUiFactory.create(ActivityComponent.getActivityProvider(activityComponent)));
            // Java evaluates arguments before the call. So dataFactory is set first, then the
            // to4.b-wrapped presenter is stored in threadListPresenter, and only then does
            // TimelineControllerFactory receive that presenter with default timeline settings, a
            // scheduler, and the app's sync and session providers.
            timelineController = TimelineControllerFactory.create(threadListPresenter = to4.b(ThreadListPresenterFactory.create(messageViewHolderProvider, dataFactory = new a1c<ThreadItemComponent.Builder>() {
                @Override
                public ThreadItemComponent.Builder get() {
                    // The activity component comes from getCoreComponent, whatever its name
                    // suggests. This body runs on each get() call, not while the providers are
                    // being wired.
                    return new TranslationStateFactory(DivHolderImpl.getSdkComponent(DivHolderImpl.this), DivHolderImpl.getProfileComponent(DivHolderImpl.this), DivHolderImpl.getCoreComponent(DivHolderImpl.this), DivHolderImpl.getSelf(DivHolderImpl.this));
                }
            })), TimelineDefaultsFactory.create(), TimelineSchedulerFactory.create(), SdkComponentImpl.getSyncProvider(appComponent), SdkComponentImpl.getSessionProvider(appComponent));
            // self goes through ul7.a into threadListComponent and then into
            // ThreadListHandlerFactory. The to4.b-wrapped result is stored in threadListHandler
            // and in the raw local handlerProvider. Fields assigned further down, such as
            // threadListBrick, are still null at this point.
            a1c handlerProvider = threadListHandler = to4.b(ThreadListHandlerFactory.create(threadListComponent = ul7.a(self)));
            // The event source needs both the timeline controller and the handler, so both are
            // assigned above it. It later becomes an input of the list brick.
            messageEventsProvider = to4.b(MessageEventsSourceFactory.create(timelineController, handlerProvider));
            // The count use case, built further down, takes the same chats, cache-storage,
            // threads, user-id and session providers in a different argument order.
            getThreadListUseCase = GetThreadListUseCaseFactory.create(ProfileComponent.getChatsProvider(profileComponent), ProfileComponent.getCacheStorageProvider(profileComponent), ProfileComponent.getThreadsProvider(profileComponent), SdkComponentImpl.getUserIdProvider(appComponent), SdkComponentImpl.getSessionProvider(appComponent));
            // threadListAdapter is assigned inside the argument. The delegate factory and the
            // field therefore share one provider object.
            threadListDelegate = ThreadListDelegateFactory.create(threadListAdapter = to4.b(ThreadListAdapterFactory.create(ActivityComponent.getActivityProvider(activityComponent), ProfileComponent.getAvatarLoaderProvider(profileComponent))));
            // Wraps the router instance the caller passed in, so it can go where a provider is
            // expected.
            threadListRouterProvider = ul7.a(threadListRouter);
            bubblesProvider = ViewShownLoggerFactory.create(SdkComponentImpl.getAccountProvider(appComponent));
            // The frame-rate reporter reads the activity, account, environment and the profile's
            // frame-rate config.
            threadBinder = to4.b(ThreadListScrollFrameRateReporterFactory.create(ActivityComponent.getActivityProvider(activityComponent), SdkComponentImpl.getAccountProvider(appComponent), SdkComponentImpl.getEnvironmentProvider(appComponent), ProfileComponent.getFrameRateConfigProvider(profileComponent)));
            // timelineAdapterProvider has four consumers: TimelineHolder, TimelineBubblesSource,
            // the list brick and the message text translation helper.
            timelineAdapterProvider = to4.b(TimelineAdapterFactory.create());
            timelineHolder = TimelineHolderFactory.create(ActivityComponent.getActivityProvider(activityComponent), SdkComponentImpl.getBackendProvider(appComponent), ProfileComponent.getTelemostProvider(profileComponent), timelineAdapterProvider);
            timelineBubblesProvider = to4.b(TimelineBubblesSourceFactory.create(SdkComponentImpl.getNetworkProvider(appComponent), timelineAdapterProvider));
            timelineBubbles = to4.b(TimelineBubblesFactory.create(ActivityComponent.getActivityProvider(activityComponent), timelineBubblesProvider));
            // QuoteProvider needs timelineHolder and timelineBubbles, so both must be assigned
            // just above it.
            quoteProvider = QuoteProviderFactory.create(ActivityComponent.getActivityProvider(activityComponent), timelineHolder, timelineBubbles, ActivityComponent.getRouterProvider(activityComponent));
            getQuoteUseCase = GetQuoteUseCaseFactory.create(ProfileComponent.getChatScopeProvider(profileComponent), ProfileComponent.getMessageStorageProvider(profileComponent), ProfileComponent.getQuoteFormatterProvider(profileComponent), SdkComponentImpl.getUserIdProvider(appComponent));
            attachmentLoader = to4.b(AttachmentLoaderFactory.create(SdkComponentImpl.getNetworkProvider(appComponent), ProfileComponent.getChatInfoWithErrorUseCase(profileComponent)));
            // PlayerHolder depends on getQuoteUseCase and attachmentLoader from the two lines
            // above. The same playerHolder feeds PlayerController here and, through
            // getPlayerHolder, VoiceMessageReplyController in every chat.
            playerHolder = to4.b(PlayerHolderFactory.create(getQuoteUseCase, ProfileComponent.getActions(profileComponent), ProfileComponent.getAudioManagerProvider(profileComponent), attachmentLoader));
            playerController = to4.b(PlayerControllerFactory.create(ActivityComponent.getActivityProvider(activityComponent), playerHolder));
            getThreadCountUseCase = GetThreadCountUseCaseFactory.create(ProfileComponent.getChatsProvider(profileComponent), SdkComponentImpl.getUserIdProvider(appComponent), ProfileComponent.getCacheStorageProvider(profileComponent), ProfileComponent.getThreadsProvider(profileComponent), SdkComponentImpl.getSessionProvider(appComponent));
            // canShowThreadListUseCase consumes getThreadCountUseCase, so the count use case is
            // created first.
            canShowThreadListUseCase = CanShowThreadListUseCaseFactory.create(ProfileComponent.getExperimentsProvider(profileComponent), SdkComponentImpl.getUserIdProvider(appComponent), getThreadCountUseCase);
            // The list brick gathers fifteen inputs, and every provider among them is assigned
            // above. getBrick is the only place it is resolved.
            threadListBrick = to4.b(ThreadListBrickFactory.create(ActivityComponent.getActivityProvider(activityComponent), threadListUi, messageEventsProvider, ActivityComponent.getChatNavigatorProvider(activityComponent), getThreadListUseCase, threadListDelegate, ProfileComponent.getMessageStorageProvider(profileComponent), threadListRouterProvider, bubblesProvider, threadBinder, quoteProvider, playerController, canShowThreadListUseCase, threadListHandler, timelineAdapterProvider));
            // messagesSource is assigned inside the argument. overlayHelper is used again by the
            // overlay controller and by the message text translation helper.
            overlayHelper = to4.b(OverlayHelperFactory.create(messagesSource = MessagesSourceFactory.create(ProfileComponent.getChatScopeProvider(profileComponent))));
            decorationsSource = DecorationsSourceFactory.create(ProfileComponent.getNotificationsProvider(profileComponent), ProfileComponent.getChatScopeProvider(profileComponent));
            reactionsViewHelperFactory = ReactionsViewHelperFactoryProvider.create(SdkComponentImpl.getBackendProvider(appComponent), ProfileComponent.getReactionsConfigProvider(profileComponent), decorationsSource, ProfileComponent.getMessengerBridgeProvider(profileComponent));
            // chatMetadataProvider is created inline and stored as a side effect, while the
            // star-decorations factory receives it.
            starDecorationsHelper = to4.b(com.yandex.messaging.internal.view.timeline.overlay.StarDecorationsHelperFactoryProvider.create(chatMetadataProvider = GetChatMetadataUseCaseFactory.create(ProfileComponent.getChatScopeProvider(profileComponent), SdkComponentImpl.getUserIdProvider(appComponent)),
                    ProfileComponent.getPendingStarsProvider(profileComponent), SdkComponentImpl.getBindingProvider(appComponent)));
            // threadCounterProvider is a raw local alias of threadCounterHelper, used in the next
            // statement.
            a1c threadCounterProvider = threadCounterHelper = to4.b(com.yandex.messaging.internal.view.timeline.overlay.ThreadCounterHelperFactoryProvider.create(ProfileComponent.getLinksProvider(profileComponent), ProfileComponent.getThreadCountersProvider(profileComponent),
                    SdkComponentImpl.getBindingProvider(appComponent)));
            // The overlay controller needs overlayHelper, reactions, star decorations, thread
            // counters and experiments, so all of them are assigned before it.
            overlayController = to4.b(com.yandex.messaging.internal.view.timeline.overlay.OverlayControllerFactoryProvider.create(overlayHelper, reactionsViewHelperFactory, starDecorationsHelper, threadCounterProvider, ProfileComponent.getExperimentsProvider(profileComponent)));
            // spanCreator is created inline from the activity's URL handler and becomes the first
            // input of pollHelperProvider.
            pollHelperProvider = to4.b(MarkdownSpanFactory2Provider.create(spanCreator = to4.b(DefaultSpanCreatorFactory.create(ActivityComponent.getUrlHandler(activityComponent))), ProfileComponent.getSpanConfigProvider(profileComponent), ProfileComponent.getMentionsProvider(profileComponent)));
            diskHelperProvider = to4.b(DiskSpaceCheckerFactory.create(SdkComponentImpl.getNetworkProvider(appComponent)));
            askDiskSpaceDialog = to4.b(AskDiskSpaceDialogFactory.create(ActivityComponent.getActivityProvider(activityComponent), ActivityComponent.getRouterProvider(activityComponent), SdkComponentImpl.getUserIdProvider(appComponent), ProfileComponent.getActionsProvider(profileComponent)));
            getPollInfoUseCase = to4.b(GetPollInfoUseCaseFactory.create(ProfileComponent.getPollsProvider(profileComponent), SdkComponentImpl.getUserIdProvider(appComponent)));
            asyncPlaylistFactory = to4.b(AsyncPlaylistFactoryProvider.create(ProfileComponent.getChatScopeProvider(profileComponent), ProfileComponent.getFileCacheProvider(profileComponent), ProfileComponent.getActionsProvider(profileComponent)));
            divViewFactoryProvider = new a1c<com.yandex.messaging.sdk.DivComponent.Builder>() {
                @Override
                public com.yandex.messaging.sdk.DivComponent.Builder get() {
                    return new DivViewFactory(DivHolderImpl.getSdkComponent(DivHolderImpl.this), DivHolderImpl.getProfileComponent(DivHolderImpl.this), DivHolderImpl.getCoreComponent(DivHolderImpl.this), DivHolderImpl.getSelf(DivHolderImpl.this));
                }
            };
            divHolderProvider = DivContextFactory.create(ActivityComponent.getActivityProvider(activityComponent));
            // The object returned by DivBinderFactory.create is stored as the divBinder provider.
            // Cast back to DivBinderFactory, that same object is passed to the div controller
            // factory together with divViewFactoryProvider.
            DivBinderFactory divBinderSource = (DivBinderFactory) (divBinder = DivBinderFactory.create(ActivityComponent.getActivityProvider(activityComponent), divHolderProvider));
            divController = to4.b(com.yandex.messaging.div.DivControllerFactory.create(divViewFactoryProvider, divBinderSource));
            // dataStore comes from the module args and translator settings. Chats reuse it through
            // getDataStore for their menu controller, brick, reporter and ChatViewController.
            dataStore = to4.b(DataStoreFactory.create(args, ProfileComponent.getTranslatorSettingsProvider(profileComponent)));
            // fragment is assigned inside the argument from the host fragment. It must exist
            // before permissionManager, which reuses it a few lines down.
            lifecycle = to4.b(LifecycleFactory.create(args, fragment = ul7.a(hostFragment)));
            // The clear and change translation use cases take identical inputs, and both are wired
            // only into the language UI controller.
            clearChatTranslationUseCase = ClearChatTranslationUseCaseFactory.create(ProfileComponent.getChatScopeProvider(profileComponent), ProfileComponent.getCacheStorageProvider(profileComponent), ProfileComponent.getTranslatorProvider(profileComponent));
            changeChatTranslationUseCase = ChangeChatTranslationUseCaseFactory.create(ProfileComponent.getChatScopeProvider(profileComponent), ProfileComponent.getCacheStorageProvider(profileComponent), ProfileComponent.getTranslatorProvider(profileComponent));
            // Needs lifecycle, dataStore and both translation use cases, all assigned above. Each
            // chat's TimelineActions and ChatTranslatorReporter reuse this same provider.
            translationLanguageUiController = to4.b(TranslationLanguageUiControllerFactory.create(lifecycle, ProfileComponent.getTranslationsStorageProvider(profileComponent), SdkComponentImpl.getSessionProvider(appComponent), dataStore, clearChatTranslationUseCase, changeChatTranslationUseCase));
            translationStateProvider = to4.b(TranslationsViewStateHolderFactory.create(lifecycle));
            chatSettingsProvider = to4.b(ChatSettingsFactory.create(ActivityComponent.getActivityProvider(activityComponent)));
            // This is the longest chain in the method. The helper needs overlayHelper,
            // translationLanguageUiController, translationStateProvider and chatSettingsProvider,
            // so it has to come after all four.
            messageTextTranslationHelper = to4.b(com.yandex.messaging.internal.view.timeline.translations.MessageTextTranslationHelperFactoryProvider.create(dataStore, ProfileComponent.getTranslatorSettingsProvider(profileComponent), ProfileComponent.getLinksProvider(profileComponent),
                    ProfileComponent.getTranslationCacheProvider(profileComponent), translationLanguageUiController, SdkComponentImpl.getBindingProvider(appComponent), timelineAdapterProvider, overlayHelper,
                    SdkComponentImpl.getSessionProvider(appComponent), translationStateProvider, chatSettingsProvider));
            // Built from the module args. Chats reach it through getPreviewSource and pass it to
            // their message menu controller.
            permissionProvider = to4.b(PermissionProviderFactory.create(args));
            // The MarkdownSpan provider is built from the markdown config. Chats use it in the
            // message menu controller and the voice reply binder.
            stateStore = MarkdownSpanProvider.create(ProfileComponent.getMarkdownConfigProvider(profileComponent));
            permissionManager = to4.b(PermissionManagerFactory.create(args, fragment));
            attachmentsProvider = to4.b(AttachmentsProviderFactory.create(args));
            // Each LastSeenFormatter is given a clock from ClockFactory.create().
            analyticsProvider = to4.b(LastSeenFormatterFactory.create(ClockFactory.create()));
            // Every chat's VoiceReplyBinder and ChatBinder receive this reporter.
            urlPreviewReporter = to4.b(UrlPreviewReporterFactory.create(SdkComponentImpl.getAccountProvider(appComponent)));
        }

        /**
         * Each handler helper resolves the router provider with get() at call time and returns a
         * new handler per call. The link, chat-link and user-link variants differ only in the
         * class they build.
         */
        private LinkHandler createLinkHandler() {
            return new LinkHandler((Router) ActivityComponent.getRouterProvider(activityComponent).get());
        }

        private ChatLinkHandler createChatLinkHandler() {
            return new ChatLinkHandler((Router) ActivityComponent.getRouterProvider(activityComponent).get());
        }

        /**
         * Also resolves the profile's MessengerEnvironment at call time, alongside the router.
         */
        private EnvironmentLinkHandler createEnvironmentLinkHandler() {
            return new EnvironmentLinkHandler((Router) ActivityComponent.getRouterProvider(activityComponent).get(), (MessengerEnvironment) ProfileComponent.getMessengerEnvironment(profileComponent).get());
        }

        private UserLinkHandler createUserLinkHandler() {
            return new UserLinkHandler((Router) ActivityComponent.getRouterProvider(activityComponent).get());
        }

        /**
         * Resolves Actions at call time and wraps it in a new executor on each call.
         */
        private ActionsExecutor createActionsExecutor() {
            return new ActionsExecutor((Actions) ProfileComponent.getActionsProvider(profileComponent).get());
        }

        /**
         * The sender resolves both Actions and SessionState when called, and builds a new instance
         * each time.
         */
        private ActionsSender createActionsSender() {
            return new ActionsSender((Actions) ProfileComponent.getActionsProvider(profileComponent).get(), (SessionState) ProfileComponent.getSessionStateProvider(profileComponent).get());
        }

        /**
         * These static accessors return the field itself, so the caller gets the same provider
         * object this component stores. ChatComponentImpl2 and the anonymous builders read this
         * component's state only through them.
         */
        static a1c getAskDiskSpaceDialog(DivHolderImpl holder) {
            return holder.askDiskSpaceDialog;
        }

        static a1c getAsyncPlaylistFactory(DivHolderImpl holder) {
            return holder.asyncPlaylistFactory;
        }

        static a1c getDiskSpaceChecker(DivHolderImpl holder) {
            return holder.diskHelperProvider;
        }

        static a1c getOverlayController(DivHolderImpl holder) {
            return holder.overlayController;
        }

        static a1c getMessageTextTranslationHelper(DivHolderImpl holder) {
            return holder.messageTextTranslationHelper;
        }

        static a1c getPollInfoUseCase(DivHolderImpl holder) {
            return holder.getPollInfoUseCase;
        }

        /**
         * Despite the name, this returns the LastSeenFormatter provider.
         */
        static a1c getSystemClock(DivHolderImpl holder) {
            return holder.analyticsProvider;
        }

        /**
         * Returns the activity component. Builders here and in ChatComponentImpl2 pass it where a
         * core component is expected.
         */
        static ActivityComponent getCoreComponent(DivHolderImpl holder) {
            return holder.activityComponent;
        }

        static ProfileComponent getProfileComponent(DivHolderImpl holder) {
            return holder.profileComponent;
        }

        static a1c getPlayerHolder(DivHolderImpl holder) {
            return holder.playerHolder;
        }

        static a1c getDataStore(DivHolderImpl holder) {
            return holder.dataStore;
        }

        /**
         * Returns permissionProvider, not a preview source. The chat message menu controller
         * receives it.
         */
        static a1c getPreviewSource(DivHolderImpl holder) {
            return holder.permissionProvider;
        }

        static a1c getLifecycle(DivHolderImpl holder) {
            return holder.lifecycle;
        }

        static a1c getStateStore(DivHolderImpl holder) {
            return holder.stateStore;
        }

        static a1c getPermissionManager(DivHolderImpl holder) {
            return holder.permissionManager;
        }

        /**
         * Returns the attachments provider built from the module args. ThreadChatBrickFactory
         * receives it in each chat.
         */
        static a1c getFileSelector(DivHolderImpl holder) {
            return holder.attachmentsProvider;
        }

        static SdkComponentImpl getSdkComponent(DivHolderImpl holder) {
            return holder.appComponent;
        }

        /**
         * Returns the MarkdownSpanFactory2 provider held in pollHelperProvider.
         */
        static a1c getViewsController(DivHolderImpl holder) {
            return holder.pollHelperProvider;
        }

        static DivHolderImpl getSelf(DivHolderImpl holder) {
            return holder.self;
        }

        static a1c getTranslationLanguageUiController(DivHolderImpl holder) {
            return holder.translationLanguageUiController;
        }

        static a1c getUrlPreviewReporter(DivHolderImpl holder) {
            return holder.urlPreviewReporter;
        }

        /**
         * Each call builds a new ThreadListInteractor through createThreadListInteractor.
         * ChatComponentImpl2 calls it every time it creates a ChatRequestBrick.
         */
        static ThreadListInteractor getBlockingLoader(DivHolderImpl holder) {
            return holder.createThreadListInteractor();
        }

        /**
         * Each call delegates to createDivViewFactory and returns its DivViewCreator.
         */
        static DivViewCreator getProfileLoader(DivHolderImpl holder) {
            return holder.createDivViewFactory();
        }

        /**
         * Maps the SDK configuration through FeatureConfigMapper on every call, so each call
         * returns a new FeatureConfig.
         */
        private FeatureConfig createFeatureConfig() {
            return new FeatureConfig(FeatureConfigMapper.fromConfiguration(SdkComponentImpl.getConfiguration(appComponent)));
        }

        @Override
        public ThreadListBrick getBrick() {
            // Resolves the brick provider wired in initThreadListProviders. Because the
            // constructor fills that field, this always works once the object exists.
            return threadListBrick.get();
        }

        @Override
        public com.yandex.messaging.ui.threadlist.ThreadListChatComponent.Builder createAdapterFactory() {
            // Returns a new ThreadListBuilder on every call. It carries the three parent scopes
            // and this component, which is how a chat gets access to the list's shared providers.
            return new ThreadListBuilder(appComponent, profileComponent, activityComponent, self);
        }
    }

    /**
     * A div scope that stores the SDK, profile, activity and thread-list scopes it was created
     * with; its body declares nothing else.
     */
    private static final class DivComponentImpl implements com.yandex.messaging.sdk.DivComponent {
        private final DivComponentImpl self = this;
        private final SdkComponentImpl sdkComponent;
        private final ProfileComponent profileComponent;
        private final ActivityComponent coreComponent;
        private final DivHolderImpl threadListComponent;

        private DivComponentImpl(SdkComponentImpl sdkComponent, ProfileComponent profileComponent, ActivityComponent coreComponent, DivHolderImpl threadListComponent) {
            this.sdkComponent = sdkComponent;
            this.profileComponent = profileComponent;
            this.coreComponent = coreComponent;
            this.threadListComponent = threadListComponent;
        }
    }

    /**
     * Per-chat scope for one ChatRequest, layered on a DivHolderImpl. initialize wires the chat's
     * providers, reusing the list's shared ones, and createChatView turns them into a
     * ChatViewController.
     */
    private static final class ChatComponentImpl2 implements com.yandex.messaging.ui.threadlist.ThreadListChatComponent {
        private a1c<IsTranslatorEnabledUseCase> isTranslatorEnabledUseCase;
        private a1c<ChatTranslatorReporter> chatTranslatorReporter;
        private a1c<MessageTranslationUpdater> messageTranslationUpdater;
        private a1c<ChatRequest> requestProvider;
        private a1c<TimelineActions> timelineActions;
        private a1c<MessageViewsRefresher> timelineRefresher;
        private a1c<GetRateLimitUseCase> getRateLimitUseCase;
        private a1c<GetMessageMenuUseCase> getMessageMenuUseCase;
        /**
         * Its get() builds a new MessageMenuFactory each time, passing this chat's scope as well.
         * The menu controller receives the provider itself.
         */
        private a1c<com.yandex.messaging.sdk.MessageMenuComponent.Builder> messageMenuFactory;
        private a1c<MessageMenuReporter> messageMenuReporter;
        private a1c<MessageMenuController> messageMenuController;
        /**
         * Provider-built ChatActions that feed ChatInputParams. createActionHandler builds
         * separate ChatActions directly for the view controller.
         */
        private a1c<ChatActions> actionHandler;
        /**
         * Holds ChatInputParams. This is not the same as the ChatParams that createChatParams
         * builds for the view controller and ChatRequestBrick.
         */
        private a1c<ChatInputParams> chatParams;
        private a1c<ChatStateHolder> chatStateHolder;
        private a1c<ChatBrickCreator> chatBrickFactory;
        private a1c<ThreadChatBrick> chatBrick;
        private a1c<ChatViewBrick> chatViewBrick;
        /**
         * Despite the names, translationsBrick supplies a VoiceMessageReplyTrackLoader, voiceBrick
         * a VoiceMessageReplyController and voiceReplyController a VoiceReplyBinder.
         */
        private a1c<VoiceMessageReplyTrackLoader> translationsBrick;
        private a1c<VoiceMessageReplyController> voiceBrick;
        private a1c<VoiceReplyBinder> voiceReplyController;
        private a1c<ChatBinder> chatBinder;
        private a1c<com.yandex.messaging.internal.view.timeline.translations.MessageTranslationsState> translationsViewStateHolder;
        /**
         * Supplies the TimelineConfig built from the ChatModule and request;
         * IsTranslatorEnabledUseCase depends on it.
         */
        private a1c<com.yandex.messaging.ui.timeline.TimelineConfig> timelineBubbles;
        private final ChatComponentImpl2 self = this;
        private final ChatRequest chatRequest;
        private final SdkComponentImpl sdkComponent;
        private final ProfileComponent profileComponent;
        private final ActivityComponent coreComponent;
        private final DivHolderImpl threadListComponent;

        private ChatComponentImpl2(SdkComponentImpl sdkComponent, ProfileComponent profileComponent, ActivityComponent coreComponent, DivHolderImpl threadListComponent, ChatModule menuArgs, ChatRequest chatRequest) {
            // The parent scopes and chatRequest must be stored before initialize, which reads the
            // scope fields throughout. createChatParams and the other helpers also read
            // chatRequest later.
            this.sdkComponent = sdkComponent;
            this.profileComponent = profileComponent;
            this.coreComponent = coreComponent;
            this.threadListComponent = threadListComponent;
            this.chatRequest = chatRequest;
            initialize(menuArgs, chatRequest);
        }

        /**
         * The anonymous messageMenuFactory reads this chat's scopes through these accessors.
         */
        static ChatComponentImpl2 getSelf(ChatComponentImpl2 component) {
            return component.self;
        }

        static a1c getRequestProvider(ChatComponentImpl2 component) {
            return component.requestProvider;
        }

        static ActivityComponent getCoreComponent(ChatComponentImpl2 component) {
            return component.coreComponent;
        }

        static ProfileComponent getProfileComponent(ChatComponentImpl2 component) {
            return component.profileComponent;
        }

        static SdkComponentImpl getSdkComponent(ChatComponentImpl2 component) {
            return component.sdkComponent;
        }

        static DivHolderImpl getThreadListComponent(ChatComponentImpl2 component) {
            return component.threadListComponent;
        }

        static a1c getTimelineActions(ChatComponentImpl2 component) {
            return component.timelineActions;
        }

        private ChatRequestBrick createChatRequestBrick() {
            // Each call builds a new brick, a new ThreadListInteractor from the list component and
            // new ChatParams.
            return new ChatRequestBrick(DivHolderImpl.getBlockingLoader(threadListComponent), chatRequest, createChatParams());
        }

        private ChatActions createActionHandler() {
            // Resolves Actions at call time, so each call returns new ChatActions for this chat's
            // request.
            return new ChatActions((Actions) ProfileComponent.getActionsProvider(profileComponent).get(), chatRequest);
        }

        private ChatParams createChatParams() {
            // Resolves SessionState and Actions when called, so the values reflect those providers
            // at that moment.
            return new ChatParams(chatRequest, (SessionState) ProfileComponent.getSessionStateProvider(profileComponent).get(), (Actions) ProfileComponent.getActionsProvider(profileComponent).get());
        }

        /**
         * Builds the per-chat providers in dependency order. For example, timelineBubbles (the
         * TimelineConfig) must come before IsTranslatorEnabledUseCase, which must come before
         * ChatTranslatorReporter, which must come before MessageTranslationUpdater.
         */
        private void initialize(ChatModule menuArgs, ChatRequest request) {
            // Wraps the request so it can be passed as a provider. Most factories below take it.
            requestProvider = ul7.a(request);
            // TimelineActions reuses the list's lifecycle and translation language controller, so
            // every chat shares them with the thread list.
            timelineActions = to4.b(TimelineActionsFactory.create(ProfileComponent.getActionsProvider(profileComponent), requestProvider, DivHolderImpl.getLifecycle(threadListComponent), DivHolderImpl.getTranslationLanguageUiController(threadListComponent)));
            timelineRefresher = to4.b(MessageViewsRefresherFactory.create(requestProvider, ProfileComponent.getChatScopeProvider(profileComponent)));
            getRateLimitUseCase = GetRateLimitUseCaseFactory.create(ProfileComponent.getChatScopeProvider(profileComponent), SdkComponentImpl.getUserIdProvider(sdkComponent));
            getMessageMenuUseCase = GetMessageMenuUseCaseFactory.create(ProfileComponent.getChatScopeProvider(profileComponent), SdkComponentImpl.getUserIdProvider(sdkComponent));
            messageMenuFactory = new a1c<com.yandex.messaging.sdk.MessageMenuComponent.Builder>() {
                @Override
                public com.yandex.messaging.sdk.MessageMenuComponent.Builder get() {
                    return new MessageMenuFactory(ChatComponentImpl2.getSdkComponent(ChatComponentImpl2.this), ChatComponentImpl2.getProfileComponent(ChatComponentImpl2.this), ChatComponentImpl2.getCoreComponent(ChatComponentImpl2.this), ChatComponentImpl2.getThreadListComponent(ChatComponentImpl2.this), ChatComponentImpl2.getSelf(ChatComponentImpl2.this));
                }
            };
            messageMenuReporter = MessageMenuReporterFactory.create(SdkComponentImpl.getAccountProvider(sdkComponent));
            // The menu controller mixes per-chat providers (rate limit, menu use case, request,
            // builder provider, reporter) with list-wide ones reached through accessors
            // (permission provider, markdown span, DataStore).
            messageMenuController = com.yandex.messaging.internal.view.messagemenu.MessageMenuControllerFactory.create(ProfileComponent.getSpannableMessageObservable2(profileComponent), getRateLimitUseCase, DivHolderImpl.getPreviewSource(threadListComponent), getMessageMenuUseCase, requestProvider, DivHolderImpl.getStateStore(threadListComponent), ProfileComponent.getChatPermissionsProvider(profileComponent), messageMenuFactory, messageMenuReporter, DivHolderImpl.getDataStore(threadListComponent), SdkComponentImpl.getSessionProvider(sdkComponent));
            actionHandler = ChatActionsFactory.create(ProfileComponent.getActionsProvider(profileComponent), requestProvider);
            // ChatInputParams combines the network provider, the list's permission manager,
            // actionHandler and the account string.
            chatParams = to4.b(ChatInputParamsFactory.create(SdkComponentImpl.getNetworkProvider(sdkComponent), DivHolderImpl.getPermissionManager(threadListComponent), actionHandler, ProfileComponent.getAccountStringProvider(profileComponent)));
            chatStateHolder = ChatStateHolderFactory.create(requestProvider, ActivityComponent.getActivityProvider(coreComponent), ProfileComponent.getActionsProvider(profileComponent), messageMenuReporter);
            chatBrickFactory = ChatBrickCreatorFactory.create(ActivityComponent.getActivityProvider(coreComponent), requestProvider, ProfileComponent.getActionsProvider(profileComponent), chatStateHolder, ActivityComponent.getChatUiConfigProvider(coreComponent));
            // chatBrick is created inline and stored, and chatViewBrick then wraps it with the
            // ChatModule. The thread chat brick itself takes fourteen inputs, including the menu
            // controller, chatParams and chatBrickFactory built above.
            chatViewBrick = to4.b(ChatViewBrickFactory.create(menuArgs, chatBrick = to4.b(ThreadChatBrickFactory.create(ActivityComponent.getActivityProvider(coreComponent), messageMenuController, ProfileComponent.getActionsProvider(profileComponent), ActivityComponent.getUrlHandler(coreComponent), DivHolderImpl.getPermissionManager(threadListComponent), chatParams, chatBrickFactory, DivHolderImpl.getDataStore(threadListComponent), ActivityComponent.getRouterProvider(coreComponent), ActivityComponent.getThemeProvider(coreComponent), ActivityComponent.getSettingsProvider(coreComponent), SdkComponentImpl.getTimerProvider(sdkComponent), ActivityComponent.getChatNavigatorProvider(coreComponent), DivHolderImpl.getFileSelector(threadListComponent)))));
            translationsBrick = to4.b(VoiceMessageReplyTrackLoaderFactory.create(requestProvider, ProfileComponent.getChatScopeProvider(profileComponent), SdkComponentImpl.getUserIdProvider(sdkComponent), ProfileComponent.getFileCacheProvider(profileComponent), ProfileComponent.getActionsProvider(profileComponent)));
            // The voice reply controller needs the track loader from the line above and the list's
            // shared playerHolder.
            voiceBrick = VoiceMessageReplyControllerFactory.create(ActivityComponent.getActivityProvider(coreComponent), DivHolderImpl.getPlayerHolder(threadListComponent), SdkComponentImpl.getUserIdProvider(sdkComponent), translationsBrick, SdkComponentImpl.getSyncProvider(sdkComponent));
            // The binder takes chatViewBrick, so it comes after the brick chain. The formatter and
            // reporter come from the list scope.
            voiceReplyController = VoiceReplyBinderFactory.create(ProfileComponent.getContactsStorage(profileComponent), ProfileComponent.getUserInfoProvider(profileComponent), ProfileComponent.getImageManager(profileComponent), DivHolderImpl.getStateStore(threadListComponent), DivHolderImpl.getSystemClock(threadListComponent), chatViewBrick, SdkComponentImpl.getUserIdProvider(sdkComponent), DivHolderImpl.getUrlPreviewReporter(threadListComponent));
            chatBinder = ChatBinderFactory.create(ProfileComponent.getChatPermissionsProvider(profileComponent), voiceReplyController, DivHolderImpl.getUrlPreviewReporter(threadListComponent));
            translationsViewStateHolder = to4.b(MessageTranslationsStateFactory.create());
            timelineBubbles = to4.b(TimelineConfigFactory.create(menuArgs, requestProvider));
            isTranslatorEnabledUseCase = IsTranslatorEnabledUseCaseFactory.create(ProfileComponent.getLinksProvider(profileComponent), ProfileComponent.getTranslatorSettingsProvider(profileComponent), timelineBubbles);
            // The reporter depends on isTranslatorEnabledUseCase and on the list's DataStore,
            // lifecycle and language controller.
            chatTranslatorReporter = to4.b(ChatTranslatorReporterFactory.create(requestProvider, SdkComponentImpl.getAccountProvider(sdkComponent), DivHolderImpl.getDataStore(threadListComponent), DivHolderImpl.getLifecycle(threadListComponent), isTranslatorEnabledUseCase, DivHolderImpl.getTranslationLanguageUiController(threadListComponent)));
            // The updater is last because it needs chatTranslatorReporter and
            // translationsViewStateHolder, both assigned above.
            messageTranslationUpdater = to4.b(MessageTranslationUpdaterFactory.create(DivHolderImpl.getLifecycle(threadListComponent), requestProvider, ProfileComponent.getChatScopeProvider(profileComponent), SdkComponentImpl.getUserIdProvider(sdkComponent), ProfileComponent.getTranslationsStorageProvider(profileComponent), chatTranslatorReporter, translationsViewStateHolder));
        }

        private LinkSpanFactory createChatBrick() {
            // Despite the name, this builds a LinkSpanFactory from the resolved chat view brick
            // and ChatUiConfig, a new one per call.
            return new LinkSpanFactory(chatViewBrick.get(), (ChatUiConfig) ActivityComponent.getChatUiConfigProvider(coreComponent).get());
        }

        @Override
        public ChatViewController createChatView() {
            // Each call creates a new controller. The arguments are evaluated left to right:
            // several providers are resolved with get() now, the helpers build new actions,
            // link-span factory, request brick and params, while voiceBrick and chatBinder are
            // passed as unresolved providers.
            return new ChatViewController(timelineRefresher.get(), (DataStore) DivHolderImpl.getDataStore(threadListComponent).get(), createActionHandler(), chatRequest, timelineActions.get(), chatViewBrick.get(), createChatBrick(), voiceBrick, chatBinder, createChatRequestBrick(), createChatParams(), translationsViewStateHolder.get(), messageTranslationUpdater.get(), chatTranslatorReporter.get());
        }
    }
}
