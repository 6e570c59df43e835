/*
 * Builds the object graph behind the messaging screens. Each nested class is a component that
 * keeps references to its parent components and turns their providers into the objects one feature
 * needs. Parents are reached only through static accessors such as
 * SdkComponentImpl.getAnalyticsReporterProvider or IsolatedChatComponentImpl.getChatInfoProvider,
 * so a child shares whatever instances its parents cache. Several components build their providers
 * once, in an init method run from the constructor after the parent fields are set, and later
 * providers take earlier ones as input, so that order matters. Interface methods then return a
 * cached instance, hand out a Provider, or assemble a new object on every call.
 */
package com.yandex.messaging.sdk;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import com.yandex.alicekit.core.permissions.PermissionManager;
import com.yandex.images.ImageManager;
import com.yandex.messaging.ChatRequest;
import com.yandex.messaging.MessengerEnvironment;
import com.yandex.messaging.activity.MessengerActivityBase;
import com.yandex.messaging.activity.calls.MessengerCallFeedbackArguments;
import com.yandex.messaging.analytics.msgsent.MessageSentReporter;
import com.yandex.messaging.analytics.msgsent.MessageSentTracker;
import com.yandex.messaging.attachments.AttachmentsDependencies;
import com.yandex.messaging.audio.AsyncPlaylistFactory;
import com.yandex.messaging.audio.PlayerHolder;
import com.yandex.messaging.chat.attachments.YaDiskSpaceErrorInteractor;
import com.yandex.messaging.div.DivDependencies;
import com.yandex.messaging.domain.poll.GetPollInfoUseCase;
import com.yandex.messaging.input.voice.VoiceInputDependencies;
import com.yandex.messaging.internal.GetChatInfoWithErrorUseCase;
import com.yandex.messaging.internal.LocalMessageRef;
import com.yandex.messaging.internal.ServerMessageRef;
import com.yandex.messaging.internal.auth.AuthorizationObservable;
import com.yandex.messaging.internal.avatar.MessengerAvatarLoader;
import com.yandex.messaging.internal.entities.message.calls.CallParams;
import com.yandex.messaging.internal.net.file.FileProgressObservable;
import com.yandex.messaging.internal.view.messagemenu.MessageMenuBrick;
import com.yandex.messaging.internal.view.messagemenu.MessageMenuBrickFactory;
import com.yandex.messaging.sdk.MessageMenuComponent;
import com.yandex.messaging.internal.view.messagemenu.MessageMenuController;
import com.yandex.messaging.internal.view.messagemenu.MessageMenuDialogHolder;
import com.yandex.messaging.internal.view.messagemenu.MessageMenuPresenter;
import com.yandex.messaging.internal.view.messagemenu.reactionschooser.ReactionsChooserBrick;
import com.yandex.messaging.internal.view.timeline.CallInfoViewHolder;
import com.yandex.messaging.internal.view.timeline.ChatHeaderViewHolder;
import com.yandex.messaging.internal.view.timeline.DivMessageViewHolder;
import com.yandex.messaging.internal.view.timeline.ForwardedMessageViewHolder;
import com.yandex.messaging.internal.view.timeline.MessageViewHolderArgs;
import com.yandex.messaging.internal.view.timeline.MessageViewHolderArgsFactory;
import com.yandex.messaging.internal.view.timeline.OtherFileMessageViewHolder;
import com.yandex.messaging.internal.view.timeline.OtherGalleryMessageViewHolder;
import com.yandex.messaging.internal.view.timeline.OtherImageMessageViewHolder;
import com.yandex.messaging.internal.view.timeline.OtherTextMessageViewHolder;
import com.yandex.messaging.internal.view.timeline.OwnFileMessageViewHolder;
import com.yandex.messaging.internal.view.timeline.OwnGalleryMessageViewHolder;
import com.yandex.messaging.internal.view.timeline.OwnImageMessageViewHolder;
import com.yandex.messaging.internal.view.timeline.OwnTextMessageViewHolder;
import com.yandex.messaging.internal.view.timeline.RemovedMessageViewHolder;
import com.yandex.messaging.internal.view.timeline.TechnicalMessageViewHolder;
import com.yandex.messaging.internal.view.timeline.TimelineTextHelper;
import com.yandex.messaging.internal.view.timeline.UnsupportedMessageViewHolder;
import com.yandex.messaging.internal.view.timeline.UrlPreviewViewHolder;
import com.yandex.messaging.internal.view.timeline.overlay.TimelineOverlay;
import com.yandex.messaging.internal.view.timeline.suggest.ButtonsViewHolder;
import com.yandex.messaging.internal.view.timeline.translations.MessageTextTranslationHelper;
import com.yandex.messaging.internal.view.timeline.voice.OtherVoiceMessageViewHolder;
import com.yandex.messaging.internal.view.timeline.voice.OwnVoiceMessageViewHolder;
import com.yandex.messaging.links.LinkHandler;
import com.yandex.messaging.miniapps.ThemeParamsBuilder;
import com.yandex.messaging.miniapps.js.MiniAppJsInterface;
import com.yandex.messaging.miniapps.js.listeners.CommitListener;
import com.yandex.messaging.miniapps.js.listeners.NotifyListener;
import com.yandex.messaging.miniapps.js.listeners.SetHeightListener;
import com.yandex.messaging.miniapps.view.MiniAppBrick;
import com.yandex.messaging.paging.PagedLoader;
import com.yandex.messaging.ui.calls.CallConfirmBrick;
import com.yandex.messaging.ui.calls.feedback.CallFeedbackBrick;
import com.yandex.messaging.ui.reactions.PublicReactionListBrick;
import com.yandex.messaging.ui.yadisk.AskDiskSpaceDialog;
import unnamed.ActivityHolderFactory;
import unnamed.AnalyticsReporter;
import unnamed.BlockMessageHolder;
import unnamed.CallConfirmBrickProvider;
import unnamed.CallConfirmDependencies;
import unnamed.CallConfirmFlow;
import unnamed.CallConfirmInteractor;
import unnamed.CallNotifier;
import unnamed.CallSessionManager;
import unnamed.ChatDraftStore;
import unnamed.ChatEnvironmentSource;
import unnamed.ChatReactionsHolder;
import unnamed.ChatSettingsStore;
import unnamed.ChatStatusSource;
import unnamed.CommitListenerFactory;
import unnamed.ContactMessageHolder;
import unnamed.DisplayUserObservable;
import unnamed.DoubleCheck;
import unnamed.FeedbackDependencies;
import unnamed.FileDownloader;
import unnamed.GifMessageHolder;
import unnamed.InstanceFactory;
import unnamed.ListScreenUi;
import unnamed.ListScreenUiFactory;
import unnamed.LocationMessageHolder;
import unnamed.MenuActionFactory;
import unnamed.MenuSpanSource;
import unnamed.MenuStateHolder;
import unnamed.MessageMenuControllerFactory;
import unnamed.MessageMenuDataFactory;
import unnamed.MessageMenuItem;
import unnamed.MessageMenuPagerFactory;
import unnamed.MessageMenuPagingFactory;
import unnamed.MessageMenuPositionFactory;
import unnamed.MessageMenuRequest;
import unnamed.MessageMenuSpanFactory;
import unnamed.MessageTextFormatterFactory;
import unnamed.MessagingIntentSender;
import unnamed.MiniAppAuthProvider;
import unnamed.MiniAppBrickDependencies;
import unnamed.MiniAppBrickFactory;
import unnamed.MiniAppCallbacks;
import unnamed.MiniAppConfiguration;
import unnamed.MiniAppJsDependencies;
import unnamed.MiniAppJsInterfaceFactory;
import unnamed.MiniAppLoader;
import unnamed.MiniAppLoaderFactory;
import unnamed.MiniAppState;
import unnamed.MiniAppStateFactory;
import unnamed.MiniAppUrlContainer;
import unnamed.MiniAppUrlContainerFactory;
import unnamed.MiniAppWebViewFactory;
import unnamed.MiniAppWebViewHost;
import unnamed.NetworkState;
import unnamed.NotifyListenerFactory;
import unnamed.PollMessageHolder;
import unnamed.Provider;
import unnamed.PublicReactionListFactory;
import unnamed.ReactionsAdapter;
import unnamed.ReactionsChooserFactory;
import unnamed.ReactionsRepository;
import unnamed.Router;
import unnamed.ServiceMessageHolder;
import unnamed.SetHeightListenerFactory;
import unnamed.StickerMessageHolder;
import unnamed.StorageCleaner;
import unnamed.ThemeParamsBuilderFactory;
import unnamed.TimelineDispatcher;
import unnamed.TimelineHandlerFactory;
import unnamed.TimelineHolderProvider;
import unnamed.TimelineSelectionState;
import unnamed.TimelineTextFactory;
import unnamed.TimelineVoiceState;
import unnamed.TopBarBrick;
import unnamed.TopBarBrickFactory;
import unnamed.VideoMessageHolder;
import unnamed.VoiceTimelineMapper;
import unnamed.VoiceTimelineStyle;

// Dependency graph of the messaging SDK: component implementations and the providers they wire together.
public final class MessagingSdk {

    /**
     * Mini-app graph for one chat. It stacks on the app-level SdkComponentImpl, ProfileComponent,
     * IsolatedComponent and IsolatedChatComponentImpl. It turns a MiniAppConfiguration, a
     * MiniAppCallbacks and a MiniAppAuthProvider into the providers that MiniAppBrickFactory and
     * the JS child graph read. All provider fields stay null until initMiniApp has run.
     */
    private static final class MiniAppBrickComponent implements MiniAppBrickDependencies {
        private Provider<MiniAppJsInterface> jsInterfaceProvider;
        private Provider<MiniAppConfiguration> miniAppDataProvider;
        /**
         * Cached MiniAppUrlContainer. The brick, the loader and the state all receive this same
         * provider, so they share one container built from the configuration.
         */
        private Provider<MiniAppUrlContainer> miniAppRuntimeProvider;
        private Provider<ThemeParamsBuilder> themeParamsBuilderProvider;
        private Provider<MiniAppLoader> miniAppLoaderProvider;
        /**
         * Cached MiniAppState. MiniAppJsComponent reads it through getMiniAppStateProvider, so its
         * listeners and the brick see one state object.
         */
        private Provider<MiniAppState> miniAppStateProvider;
        private Provider<MiniAppCallbacks> miniAppCallbacksProvider;
        private Provider<MiniAppJsDependencies.Factory> jsInterfaceFactoryProvider;
        private Provider<MiniAppAuthProvider> authProviderProvider;
        private Provider<MiniAppBrick> miniAppBrickProvider;
        /**
         * Reference to this instance, handed to child builders so a child graph can reach the
         * providers held here.
         */
        private final MiniAppBrickComponent self = this;
        private final SdkComponentImpl appComponent;
        private final ProfileComponent serviceComponent;
        private final IsolatedComponent activityComponent;
        private final IsolatedChatComponentImpl brickComponent;

        private MiniAppBrickComponent(SdkComponentImpl appComponent, ProfileComponent serviceComponent,
                IsolatedComponent activityComponent, IsolatedChatComponentImpl brickComponent,
                MiniAppConfiguration configuration, MiniAppCallbacks callbacks, MiniAppAuthProvider authProvider) {
            this.appComponent = appComponent;
            this.serviceComponent = serviceComponent;
            this.activityComponent = activityComponent;
            this.brickComponent = brickComponent;
            initMiniApp(configuration, callbacks, authProvider);
        }

        /**
         * Lets MiniAppJsComponent reach the state provider without widening field access. It
         * returns null if called before initMiniApp.
         */
        static Provider getMiniAppStateProvider(MiniAppBrickComponent component) {
            return component.miniAppStateProvider;
        }

        /**
         * Gives the JS listeners the same fixed auth provider instance that the brick receives.
         */
        static Provider getAuthProviderProvider(MiniAppBrickComponent component) {
            return component.authProviderProvider;
        }

        /**
         * Read by the anonymous JS dependencies provider in initMiniApp when it opens a child
         * builder.
         */
        static SdkComponentImpl getAppComponent(MiniAppBrickComponent component) {
            return component.appComponent;
        }

        static ProfileComponent getServiceComponent(MiniAppBrickComponent component) {
            return component.serviceComponent;
        }

        static IsolatedComponent getActivityComponent(MiniAppBrickComponent component) {
            return component.activityComponent;
        }

        static IsolatedChatComponentImpl getBrickComponent(MiniAppBrickComponent component) {
            return component.brickComponent;
        }

        static MiniAppBrickComponent getSelf(MiniAppBrickComponent component) {
            return component.self;
        }

        /**
         * Order matters. The JS interface, url container, theme builder, loader and state are
         * created first because the state and the brick take them as arguments.
         * miniAppDataProvider and miniAppLoaderProvider are assigned inside the argument lists of
         * the calls that consume them. Moving these calls around would pass a null provider to a
         * factory.
         */
        private void initMiniApp(MiniAppConfiguration configuration, MiniAppCallbacks callbacks,
                MiniAppAuthProvider authProvider) {
            // Wrapped with DoubleCheck.provider so every get() returns one cached JS interface. It
            // is built from the app-level analytics reporter and chat status source.
            jsInterfaceProvider = DoubleCheck.provider(MiniAppJsInterfaceFactory.create(
                    SdkComponentImpl.getAnalyticsReporterProvider(appComponent),
                    SdkComponentImpl.getChatStatusSourceProvider(appComponent)));
            // The configuration is first bound as a fixed-instance provider, stored in
            // miniAppDataProvider, and in the same expression fed to the url container factory.
            // Because the container is cached, later get() calls reuse the container derived from
            // that one configuration.
            miniAppRuntimeProvider = DoubleCheck.provider(
                    MiniAppUrlContainerFactory.create(miniAppDataProvider = InstanceFactory.create(configuration)));
            // The value stored as themeParamsBuilderProvider is the same object that is passed on,
            // typed as ThemeParamsBuilderFactory, to the loader factory. The cast succeeds only if
            // ThemeParamsBuilderFactory.create returns that type. The builder depends on the
            // activity from the IsolatedComponent.
            ThemeParamsBuilderFactory themeParamsBuilderFactory = (ThemeParamsBuilderFactory) (themeParamsBuilderProvider =
                    ThemeParamsBuilderFactory.create(IsolatedComponent.getActivityProvider(activityComponent)));
            // The loader is cached and built from configuration, url container and theme builder.
            // The state is cached and built from that loader plus the same url container, so both
            // read one shared container.
            miniAppStateProvider = DoubleCheck.provider(MiniAppStateFactory.create(
                    miniAppLoaderProvider = DoubleCheck.provider(MiniAppLoaderFactory.create(miniAppDataProvider,
                            miniAppRuntimeProvider, themeParamsBuilderFactory)),
                    miniAppRuntimeProvider));
            // Fixed provider around the caller's callbacks, passed unchanged to the brick factory.
            miniAppCallbacksProvider = InstanceFactory.create(callbacks);
            // Each get() opens a new JS dependencies builder that carries all four parent
            // components and this one. This is how a WebView-level child graph is created per
            // request while still sharing the cached state and auth providers held here.
            jsInterfaceFactoryProvider = new Provider<MiniAppJsDependencies.Factory>() {
                @Override
                public MiniAppJsDependencies.Factory get() {
                    return new MiniAppBrickComponent_MiniAppJsDependenciesComponentBuilderImpl(
                            MiniAppBrickComponent.getAppComponent(MiniAppBrickComponent.this),
                            MiniAppBrickComponent.getServiceComponent(MiniAppBrickComponent.this),
                            MiniAppBrickComponent.getActivityComponent(MiniAppBrickComponent.this),
                            MiniAppBrickComponent.getBrickComponent(MiniAppBrickComponent.this),
                            MiniAppBrickComponent.getSelf(MiniAppBrickComponent.this));
                }
            };
            // Fixed provider for the auth provider. It is stored in a field so
            // getAuthProviderProvider can expose it to the JS child graph.
            authProviderProvider = InstanceFactory.create(authProvider);
            // The brick takes the activity, JS interface, state, callbacks, the child-graph
            // opener, url container, configuration, analytics and the profile-level retry manager.
            // This provider is not wrapped with DoubleCheck, so whether bricks are shared depends
            // on MiniAppBrickFactory.
            miniAppBrickProvider = MiniAppBrickFactory.create(IsolatedComponent.getActivityProvider(activityComponent),
                    jsInterfaceProvider, miniAppStateProvider, miniAppCallbacksProvider, jsInterfaceFactoryProvider,
                    miniAppRuntimeProvider, miniAppDataProvider,
                    SdkComponentImpl.getAnalyticsReporterProvider(appComponent),
                    ProfileComponent.getRetryManagerProvider(serviceComponent), authProviderProvider);
        }

        /**
         * Returns the cached url container. It throws NullPointerException if initMiniApp has not
         * yet assigned the provider.
         */
        @Override
        public MiniAppUrlContainer getMiniAppRuntime() {
            return miniAppRuntimeProvider.get();
        }

        /**
         * Hands out the provider rather than a brick, so the caller decides when and how often to
         * build one.
         */
        @Override
        public Provider<MiniAppBrick> getMiniAppBrickProvider() {
            return miniAppBrickProvider;
        }
    }

    /**
     * WebView-level child of MiniAppBrickComponent. It binds one WebView to a cached bridge and
     * builds the commit, notify and set-height listeners on that bridge. Each listener also uses
     * the chat info, the mini-app state and auth provider from its parent, and app-level
     * analytics.
     */
    private static final class MiniAppJsComponent implements MiniAppJsDependencies {
        private Provider<WebView> webViewProvider;
        private Provider<MiniAppWebViewHost> jsBridgeProvider;
        private Provider<CommitListener> commitListenerProvider;
        private Provider<NotifyListener> notifyListenerProvider;
        private Provider<SetHeightListener> setHeightListenerProvider;
        private final MiniAppJsComponent self = this;
        private final SdkComponentImpl appComponent;
        private final ProfileComponent serviceComponent;
        private final IsolatedComponent activityComponent;
        private final IsolatedChatComponentImpl brickComponent;
        /**
         * Parent mini-app component. It is the source of the shared state and auth providers, so
         * listeners act on the same mini-app the brick shows.
         */
        private final MiniAppBrickComponent miniAppComponent;

        /**
         * Stores the whole parent chain and then wires the listeners for the given WebView.
         */
        private MiniAppJsComponent(SdkComponentImpl appComponent, ProfileComponent serviceComponent,
                IsolatedComponent activityComponent, IsolatedChatComponentImpl brickComponent,
                MiniAppBrickComponent miniAppComponent, WebView webView) {
            this.appComponent = appComponent;
            this.serviceComponent = serviceComponent;
            this.activityComponent = activityComponent;
            this.brickComponent = brickComponent;
            this.miniAppComponent = miniAppComponent;
            // Must come after the field assignments, because initializeListeners reads
            // brickComponent, serviceComponent, miniAppComponent and appComponent. Called earlier,
            // those would still be null.
            initializeListeners(webView);
        }

        private void initializeListeners(WebView webView) {
            // webViewProvider is assigned inside the argument, wrapping the WebView as a fixed
            // instance. The bridge is cached, so all three listeners and getJsBridge share one
            // MiniAppWebViewHost over that WebView. The bridge must be created before the
            // listeners that take it.
            jsBridgeProvider = DoubleCheck.provider(MiniAppWebViewFactory.create(webViewProvider = InstanceFactory.create(webView)));
            // The commit listener gets chat info, profile-level pending stars storage, auth
            // provider, the shared bridge, mini-app state and analytics. It is cached per WebView
            // component.
            commitListenerProvider = DoubleCheck.provider(CommitListenerFactory.create(
                    IsolatedChatComponentImpl.getChatInfoProvider(brickComponent),
                    ProfileComponent.getPendingStarsStorageProvider(serviceComponent),
                    MiniAppBrickComponent.getAuthProviderProvider(miniAppComponent), jsBridgeProvider,
                    MiniAppBrickComponent.getMiniAppStateProvider(miniAppComponent),
                    SdkComponentImpl.getAnalyticsReporterProvider(appComponent)));
            // Takes the same six inputs as the commit listener, so both act on identical chat,
            // state and bridge instances.
            notifyListenerProvider = DoubleCheck.provider(NotifyListenerFactory.create(
                    IsolatedChatComponentImpl.getChatInfoProvider(brickComponent),
                    ProfileComponent.getPendingStarsStorageProvider(serviceComponent),
                    MiniAppBrickComponent.getAuthProviderProvider(miniAppComponent), jsBridgeProvider,
                    MiniAppBrickComponent.getMiniAppStateProvider(miniAppComponent),
                    SdkComponentImpl.getAnalyticsReporterProvider(appComponent)));
            // Same wiring as the other listeners minus the pending stars storage.
            setHeightListenerProvider = DoubleCheck.provider(SetHeightListenerFactory.create(
                    IsolatedChatComponentImpl.getChatInfoProvider(brickComponent),
                    MiniAppBrickComponent.getAuthProviderProvider(miniAppComponent), jsBridgeProvider,
                    MiniAppBrickComponent.getMiniAppStateProvider(miniAppComponent),
                    SdkComponentImpl.getAnalyticsReporterProvider(appComponent)));
        }

        /**
         * Each call returns the same cached bridge, so callers may call it repeatedly.
         */
        @Override
        public MiniAppWebViewHost getJsBridge() {
            return jsBridgeProvider.get();
        }

        @Override
        public NotifyListener getNotifyListener() {
            // Cached, like the other listener getters here. Repeated calls yield one
            // NotifyListener per component.
            return notifyListenerProvider.get();
        }

        @Override
        public CommitListener getCommitListener() {
            return commitListenerProvider.get();
        }

        @Override
        public SetHeightListener getSetHeightListener() {
            return setHeightListenerProvider.get();
        }
    }

    /**
     * Context-menu graph for a single message. It is created with a MessageMenuBinder and a
     * LocalMessageRef that may be null. It assembles the reactions chooser, menu brick, public
     * reaction list and finally a MessageMenuController. The providers are built once in
     * initialize, and only the controller is reached from outside, lazily, through
     * getDialogHolder.
     */
    private static final class MessageMenuComponent2 implements MessageMenuComponent {
        private Provider<MenuSpanSource> messageActionsProvider;
        private Provider<MenuStateHolder> menuStateProvider;
        private Provider<LocalMessageRef> localMessageRefProvider;
        private Provider<ChatReactionsHolder> chatReactionsProvider;
        private Provider<ReactionsChooserBrick> reactionsChooserBrickProvider;
        /**
         * Fixed provider for the binder passed at construction, consumed by the menu brick
         * factory.
         */
        private Provider<MessageMenuDialogHolder.MessageMenuBinder> menuArgumentsProvider;
        private Provider<MessageMenuBrick> messageMenuBrickProvider;
        private Provider<TopBarBrick> topBarBrickProvider;
        private Provider<MessageMenuPresenter.Factory> reactionListFactoryProvider;
        private Provider<ListScreenUi> listScreenUiProvider;
        private Provider<PublicReactionListBrick> publicReactionListBrickProvider;
        private Provider<MessageMenuController> messageMenuControllerProvider;
        /**
         * Reference to this component, passed into the presenter-factory builder so the reaction
         * list child graph can reach these providers.
         */
        private final MessageMenuComponent2 self = this;
        private final SdkComponentImpl appComponent;
        private final ProfileComponent serviceComponent;
        private final IsolatedComponent activityComponent;
        private final IsolatedChatComponentImpl brickComponent;

        /**
         * Sets the parent fields and then initialize. That order is required because initialize
         * reads every parent.
         */
        private MessageMenuComponent2(SdkComponentImpl appComponent, ProfileComponent serviceComponent,
                IsolatedComponent activityComponent, IsolatedChatComponentImpl brickComponent,
                MessageMenuDialogHolder.MessageMenuBinder binder, LocalMessageRef ref) {
            this.appComponent = appComponent;
            this.serviceComponent = serviceComponent;
            this.activityComponent = activityComponent;
            this.brickComponent = brickComponent;
            initialize(binder, ref);
        }

        /**
         * Static accessors like this one exist only for the anonymous presenter-factory provider
         * in initialize, which passes all five values to a new builder.
         */
        static MessageMenuComponent2 getSelf(MessageMenuComponent2 component) {
            return component.self;
        }

        static IsolatedComponent getActivityComponent(MessageMenuComponent2 component) {
            return component.activityComponent;
        }

        static IsolatedChatComponentImpl getBrickComponent(MessageMenuComponent2 component) {
            return component.brickComponent;
        }

        static ProfileComponent getServiceComponent(MessageMenuComponent2 component) {
            return component.serviceComponent;
        }

        static SdkComponentImpl getAppComponent(MessageMenuComponent2 component) {
            return component.appComponent;
        }

        /**
         * Wiring order: span source, position state, message ref and reaction data feed the
         * reactions chooser. The chooser feeds the menu brick. The top bar, presenter factory and
         * list UI feed the public reaction list. The menu brick and reaction list feed the
         * controller. Each factory must receive already-assigned providers.
         */
        private void initialize(MessageMenuDialogHolder.MessageMenuBinder binder, LocalMessageRef ref) {
            // Menu span source from the chat info, reactions settings and available menu actions.
            // It is passed as the first message-actions input to the reactions chooser.
            messageActionsProvider = MessageMenuSpanFactory.create(IsolatedChatComponentImpl.getChatInfoProvider(brickComponent),
                    ProfileComponent.getReactionsSettingsProvider(serviceComponent),
                    ProfileComponent.getMenuActionsProvider(serviceComponent));
            // Position and state for the menu, built from the image manager and emoji source.
            menuStateProvider = MessageMenuPositionFactory.create(ProfileComponent.getImageManagerProvider(serviceComponent),
                    ProfileComponent.getEmojiSourceProvider(serviceComponent));
            // createNullable instead of create because the LocalMessageRef argument may be null.
            // The reaction data factory then receives a provider that can yield null.
            localMessageRefProvider = InstanceFactory.createNullable(ref);
            // Reaction data for this chat and message: chat info, reactions settings and the
            // possibly null local message ref.
            chatReactionsProvider = MessageMenuDataFactory.create(IsolatedChatComponentImpl.getChatInfoProvider(brickComponent),
                    ProfileComponent.getReactionsSettingsProvider(serviceComponent), localMessageRefProvider);
            // The chooser combines the span source, menu state, reaction data, the chat-level
            // reactions state, and a MenuActionFactory made here. None of these inputs are cached,
            // so caching is up to the factories.
            reactionsChooserBrickProvider = ReactionsChooserFactory.create(IsolatedComponent.getActivityProvider(activityComponent),
                    messageActionsProvider, menuStateProvider, chatReactionsProvider,
                    IsolatedChatComponentImpl.getReactionsStateProvider(brickComponent), MenuActionFactory.create());
            menuArgumentsProvider = InstanceFactory.create(binder);
            // The menu brick receives the chooser provider, menu actions, chat info, the
            // chat-level message menu actions and the binder.
            messageMenuBrickProvider = MessageMenuBrickFactory.create(IsolatedComponent.getActivityProvider(activityComponent),
                    reactionsChooserBrickProvider, ProfileComponent.getMenuActionsProvider(serviceComponent),
                    IsolatedChatComponentImpl.getChatInfoProvider(brickComponent),
                    IsolatedChatComponentImpl.getMessageMenuActionsProvider(brickComponent), menuArgumentsProvider);
            topBarBrickProvider = TopBarBrickFactory.create(IsolatedComponent.getActivityProvider(activityComponent));
            // Each get() creates a new presenter-factory builder holding the parent chain and this
            // component. PublicReactionListFactory receives this opener to build the reaction list
            // when needed.
            reactionListFactoryProvider = new Provider<MessageMenuPresenter.Factory>() {
                @Override
                public MessageMenuPresenter.Factory get() {
                    return new MessageMenuComponent2_MessageMenuPresenterFactoryComponentBuilderImpl(
                            MessageMenuComponent2.getAppComponent(MessageMenuComponent2.this),
                            MessageMenuComponent2.getServiceComponent(MessageMenuComponent2.this),
                            MessageMenuComponent2.getActivityComponent(MessageMenuComponent2.this),
                            MessageMenuComponent2.getBrickComponent(MessageMenuComponent2.this),
                            MessageMenuComponent2.getSelf(MessageMenuComponent2.this));
                }
            };
            listScreenUiProvider = ListScreenUiFactory.create(IsolatedComponent.getActivityProvider(activityComponent));
            // The public reaction list is built from the activity, top bar, presenter-factory
            // opener, chat router and list screen UI.
            publicReactionListBrickProvider = PublicReactionListFactory.create(IsolatedComponent.getActivityProvider(activityComponent),
                    topBarBrickProvider, reactionListFactoryProvider, IsolatedChatComponentImpl.getRouterProvider(brickComponent),
                    listScreenUiProvider);
            // The controller ties the menu brick and the public reaction list together with the
            // app-level menu settings. It is the only provider the outside world reaches.
            messageMenuControllerProvider = MessageMenuControllerFactory.create(IsolatedComponent.getActivityProvider(activityComponent),
                    messageMenuBrickProvider, publicReactionListBrickProvider,
                    SdkComponentImpl.getMessageMenuSettingsProvider(appComponent));
        }

        /**
         * DoubleCheck.lazy delays building the controller and its whole brick tree until the
         * holder first asks for it, then reuses it inside that Lazy. A new holder and a new Lazy
         * are made on every call.
         */
        @Override
        public MessageMenuDialogHolder getDialogHolder() {
            return new MessageMenuDialogHolder(DoubleCheck.lazy(messageMenuControllerProvider));
        }
    }

    /**
     * Presenter for the reaction list of one server message. Each getController call builds a
     * paged loader over that message and wraps it in a ReactionsAdapter with avatar, status,
     * image, download and environment services from the parents.
     */
    private static final class MessageMenuItemsComponent implements MessageMenuPresenter {
        private final MessageMenuItemsComponent self = this;
        private final SdkComponentImpl appComponent;
        private final ProfileComponent serviceComponent;
        private final IsolatedComponent activityComponent;
        private final IsolatedChatComponentImpl brickComponent;
        private final MessageMenuComponent2 messageMenuComponent;
        /**
         * Paging factory supplied at construction. Together with the request from createRequest it
         * becomes the PagedLoader.
         */
        private final MessageMenuPagingFactory pagerFactory;
        private final ServerMessageRef serverMessageRef;

        private MessageMenuItemsComponent(SdkComponentImpl appComponent, ProfileComponent serviceComponent,
                IsolatedComponent activityComponent, IsolatedChatComponentImpl brickComponent,
                MessageMenuComponent2 messageMenuComponent, MessageMenuPagingFactory pagerFactory,
                ServerMessageRef serverMessageRef) {
            this.appComponent = appComponent;
            this.serviceComponent = serviceComponent;
            this.activityComponent = activityComponent;
            this.brickComponent = brickComponent;
            this.messageMenuComponent = messageMenuComponent;
            this.pagerFactory = pagerFactory;
            this.serverMessageRef = serverMessageRef;
        }

        /**
         * A new loader per call, bound to a new request. Two adapters never share paging state.
         */
        private PagedLoader<Long, MessageMenuItem> createPagedLoader() {
            return MessageMenuPagerFactory.create(pagerFactory, createRequest());
        }

        /**
         * Pairs the server message ref with the profile's authorized component, which the pager
         * uses to fetch reaction pages.
         */
        private MessageMenuRequest createRequest() {
            return new MessageMenuRequest(serverMessageRef, ProfileComponent.getAuthorizedComponent(serviceComponent));
        }

        /**
         * Every call builds a new loader and adapter. The other services are pulled with get() at
         * call time, so the adapter gets whatever instances the parent providers return then. The
         * user info helper is read directly, not through a provider.
         */
        @Override
        public ReactionsAdapter getController() {
            return new ReactionsAdapter(createPagedLoader(),
                    (MessengerAvatarLoader) ProfileComponent.getAvatarLoaderProvider(serviceComponent).get(),
                    (ChatStatusSource) SdkComponentImpl.getChatStatusSourceProvider(appComponent).get(),
                    (ImageManager) ProfileComponent.getImageManagerProvider(serviceComponent).get(),
                    (FileDownloader) IsolatedChatComponentImpl.getFileDownloaderProvider(brickComponent).get(),
                    (MessengerEnvironment) ProfileComponent.getEnvironmentProvider(serviceComponent).get(),
                    ProfileComponent.getUserInfoHelper(serviceComponent));
        }
    }

    /**
     * Attachments dependencies for a chat screen. Of the parent chain it exposes only the Activity
     * held by the IsolatedComponent.
     */
    private static final class AttachmentsComponent implements AttachmentsDependencies {
        private final AttachmentsComponent self = this;
        private final SdkComponentImpl appComponent;
        private final ProfileComponent serviceComponent;
        private final IsolatedComponent activityComponent;
        private final IsolatedChatComponentImpl brickComponent;

        private AttachmentsComponent(SdkComponentImpl appComponent, ProfileComponent serviceComponent,
                IsolatedComponent activityComponent, IsolatedChatComponentImpl brickComponent) {
            this.appComponent = appComponent;
            this.serviceComponent = serviceComponent;
            this.activityComponent = activityComponent;
            this.brickComponent = brickComponent;
        }

        /**
         * Delegates to the IsolatedComponent, so attachments run against the same Activity as the
         * rest of the chat screen.
         */
        @Override
        public Activity getActivity() {
            return IsolatedComponent.getActivity(activityComponent);
        }
    }

    /**
     * Voice input dependencies bound to the same four-level parent chain as the other chat-scoped
     * components. All state is the parent references set in the constructor.
     */
    private static final class VoiceInputComponent implements VoiceInputDependencies {
        private final VoiceInputComponent self = this;
        private final SdkComponentImpl appComponent;
        private final ProfileComponent serviceComponent;
        private final IsolatedComponent activityComponent;
        private final IsolatedChatComponentImpl brickComponent;

        private VoiceInputComponent(SdkComponentImpl appComponent, ProfileComponent serviceComponent,
                IsolatedComponent activityComponent, IsolatedChatComponentImpl brickComponent) {
            this.appComponent = appComponent;
            this.serviceComponent = serviceComponent;
            this.activityComponent = activityComponent;
            this.brickComponent = brickComponent;
        }
    }

    /**
     * Div dependencies bound to the same four-level parent chain as the other chat-scoped
     * components.
     */
    private static final class DivComponent2 implements DivDependencies {
        private final DivComponent2 self = this;
        private final SdkComponentImpl appComponent;
        private final ProfileComponent serviceComponent;
        private final IsolatedComponent activityComponent;
        private final IsolatedChatComponentImpl brickComponent;

        private DivComponent2(SdkComponentImpl appComponent, ProfileComponent serviceComponent,
                IsolatedComponent activityComponent, IsolatedChatComponentImpl brickComponent) {
            this.appComponent = appComponent;
            this.serviceComponent = serviceComponent;
            this.activityComponent = activityComponent;
            this.brickComponent = brickComponent;
        }
    }

    /**
     * Factory of timeline view holders for one list container. Every create method builds a new
     * MessageViewHolderArgs through createViewHolderArgs, so holders never share args, reporters,
     * dispatchers or text helpers. Voice holders also get per-holder resources from the activity.
     */
    private static final class TimelineComponent implements TimelineHolderProvider {
        private final TimelineComponent self = this;
        private final SdkComponentImpl appComponent;
        private final ProfileComponent serviceComponent;
        private final IsolatedComponent activityComponent;
        private final IsolatedChatComponentImpl brickComponent;
        /**
         * Parent ViewGroup for new holders. It goes into every MessageViewHolderArgs and, in
         * addition, straight into ChatHeaderViewHolder.
         */
        private final ViewGroup container;

        private TimelineComponent(SdkComponentImpl appComponent, ProfileComponent serviceComponent,
                IsolatedComponent activityComponent, IsolatedChatComponentImpl brickComponent, ViewGroup container) {
            this.appComponent = appComponent;
            this.serviceComponent = serviceComponent;
            this.activityComponent = activityComponent;
            this.brickComponent = brickComponent;
            this.container = container;
        }

        /**
         * The text helper combines a formatter from the app core module with the profile
         * environment and the chat environment. It is typed Object here and passed on as is to
         * MessageViewHolderArgsFactory.
         */
        private Object createTextHelper() {
            return TimelineTextHelper.create(MessageTextFormatterFactory.provide(SdkComponentImpl.getCoreModule(appComponent)),
                    (MessengerEnvironment) ProfileComponent.getEnvironmentProvider(serviceComponent).get(),
                    (ChatEnvironmentSource) IsolatedComponent.getChatEnvironmentProvider(activityComponent).get());
        }

        /**
         * Dispatcher bound to the app-level Looper and the authorized profile component. A new one
         * is made per args object.
         */
        private TimelineDispatcher createTimelineDispatcher() {
            return TimelineHandlerFactory.create((Looper) SdkComponentImpl.getLooperProvider(appComponent).get(),
                    ProfileComponent.getAuthorizedComponent(serviceComponent));
        }

        /**
         * A new reporter per args object, wrapping the shared app-level analytics reporter.
         */
        private MessageSentReporter createMessageSentReporter() {
            return new MessageSentReporter((AnalyticsReporter) SdkComponentImpl.getAnalyticsReporterProvider(appComponent).get());
        }

        /**
         * Resources for own voice messages, built from the chat activity.
         */
        private OwnVoiceMessageViewHolder.Resources createOwnVoiceResources() {
            return new OwnVoiceMessageViewHolder.Resources(IsolatedComponent.getActivity(activityComponent));
        }

        private OtherVoiceMessageViewHolder.Resources createOtherVoiceResources() {
            return new OtherVoiceMessageViewHolder.Resources(IsolatedComponent.getActivity(activityComponent));
        }

        /**
         * Builds its own VoiceTimelineStyle, so every mapper, and thus every args object, gets a
         * separate style over the same activity and display-user observable.
         */
        private VoiceTimelineMapper createVoiceTimelineMapper() {
            return new VoiceTimelineMapper(createVoiceTimelineStyle(), IsolatedComponent.getActivity(activityComponent),
                    (DisplayUserObservable) ProfileComponent.getDisplayUserObservableProvider(serviceComponent).get());
        }

        private VoiceTimelineStyle createVoiceTimelineStyle() {
            return new VoiceTimelineStyle(IsolatedComponent.getActivity(activityComponent));
        }

        /**
         * Assembles the shared holder arguments. Most services are pulled with get() at call time.
         * The image manager is passed as a DoubleCheck Lazy so it is resolved only when a holder
         * first needs it. Example: createOwnVoiceMessageViewHolder runs this once and creates one
         * MessageSentReporter, one TimelineDispatcher, one text helper, one VoiceTimelineMapper
         * and one VoiceTimelineStyle just for that holder.
         */
        private MessageViewHolderArgs createViewHolderArgs() {
            return MessageViewHolderArgsFactory.create(container,
                    (AnalyticsReporter) SdkComponentImpl.getAnalyticsReporterProvider(appComponent).get(),
                    (Router) IsolatedChatComponentImpl.getRouterProvider(brickComponent).get(),
                    (AuthorizationObservable) ProfileComponent.getAuthorizationObservableProvider(serviceComponent).get(),
                    TimelineTextFactory.provide(SdkComponentImpl.getCoreModule(appComponent)),
                    (MessageSentTracker) ProfileComponent.getMessageSentTrackerProvider(serviceComponent).get(),
                    createMessageSentReporter(),
                    (FileProgressObservable) ProfileComponent.getFileProgressObservableProvider(serviceComponent).get(),
                    (TimelineOverlay.Factory) IsolatedChatComponentImpl.getOverlayFactoryProvider(brickComponent).get(),
                    (TimelineVoiceState) ProfileComponent.getVoiceStateProvider(serviceComponent).get(),
                    (TimelineSelectionState) IsolatedChatComponentImpl.getSelectionStateProvider(brickComponent).get(),
                    (DisplayUserObservable) ProfileComponent.getDisplayUserObservableProvider(serviceComponent).get(),
                    (NetworkState) SdkComponentImpl.getNetworkStateProvider(appComponent).get(),
                    ProfileComponent.getTimelineSettings(serviceComponent),
                    DoubleCheck.lazy(ProfileComponent.getImageManagerProvider(serviceComponent)),
                    (FileDownloader) IsolatedChatComponentImpl.getFileDownloaderProvider(brickComponent).get(),
                    (ChatStatusSource) SdkComponentImpl.getChatStatusSourceProvider(appComponent).get(),
                    createTimelineDispatcher(),
                    (ReactionsRepository) SdkComponentImpl.getReactionsRepositoryProvider(appComponent).get(),
                    IsolatedChatComponentImpl.getTimelinePreferences(brickComponent), createTextHelper(),
                    ProfileComponent.getTimelineActions(serviceComponent),
                    (YaDiskSpaceErrorInteractor) ProfileComponent.getYaDiskSpaceErrorInteractorProvider(serviceComponent).get(),
                    (AskDiskSpaceDialog) IsolatedChatComponentImpl.getAskDiskSpaceDialogProvider(brickComponent).get(),
                    (StorageCleaner) SdkComponentImpl.getStorageCleanerProvider(appComponent).get(),
                    (ChatSettingsStore) ProfileComponent.getChatSettingsStoreProvider(serviceComponent).get(),
                    createVoiceTimelineMapper(),
                    (GetPollInfoUseCase) IsolatedChatComponentImpl.getPollInfoUseCaseProvider(brickComponent).get(),
                    (PlayerHolder) IsolatedChatComponentImpl.getPlayerHolderProvider(brickComponent).get(),
                    (AsyncPlaylistFactory) IsolatedChatComponentImpl.getPlaylistFactoryProvider(brickComponent).get(),
                    IsolatedChatComponentImpl.getVoiceSettings(brickComponent),
                    ProfileComponent.getTimelineFeatures(serviceComponent),
                    (ChatDraftStore) ProfileComponent.getChatDraftStoreProvider(serviceComponent).get(),
                    (MessageTextTranslationHelper.Factory) IsolatedChatComponentImpl.getTranslationHelperFactoryProvider(brickComponent).get(),
                    (ChatEnvironmentSource) IsolatedComponent.getChatEnvironmentProvider(activityComponent).get());
        }

        /**
         * Own and other variants of a message type get the same args shape. Only the holder class
         * differs.
         */
        @Override
        public OwnFileMessageViewHolder createOwnFileMessageViewHolder() {
            return new OwnFileMessageViewHolder(createViewHolderArgs());
        }

        @Override
        public OtherFileMessageViewHolder createOtherFileMessageViewHolder() {
            return new OtherFileMessageViewHolder(createViewHolderArgs());
        }

        @Override
        public OwnImageMessageViewHolder createOwnImageMessageViewHolder() {
            return new OwnImageMessageViewHolder(createViewHolderArgs());
        }

        @Override
        public OtherImageMessageViewHolder createOtherImageMessageViewHolder() {
            return new OtherImageMessageViewHolder(createViewHolderArgs());
        }

        @Override
        public OwnGalleryMessageViewHolder createOwnGalleryMessageViewHolder() {
            return new OwnGalleryMessageViewHolder(createViewHolderArgs());
        }

        @Override
        public OwnTextMessageViewHolder createOwnTextMessageViewHolder() {
            return new OwnTextMessageViewHolder(createViewHolderArgs());
        }

        @Override
        public OtherGalleryMessageViewHolder createOtherGalleryMessageViewHolder() {
            return new OtherGalleryMessageViewHolder(createViewHolderArgs());
        }

        @Override
        public TechnicalMessageViewHolder createTechnicalMessageViewHolder() {
            return new TechnicalMessageViewHolder(createViewHolderArgs());
        }

        /**
         * Java evaluates arguments left to right, so the voice resources are created before the
         * args. Both come from the same activity.
         */
        @Override
        public OwnVoiceMessageViewHolder createOwnVoiceMessageViewHolder() {
            return new OwnVoiceMessageViewHolder(createOwnVoiceResources(), createViewHolderArgs());
        }

        @Override
        public RemovedMessageViewHolder createRemovedMessageViewHolder() {
            return new RemovedMessageViewHolder(createViewHolderArgs());
        }

        @Override
        public StickerMessageHolder createStickerMessageHolder() {
            return new StickerMessageHolder(createViewHolderArgs());
        }

        @Override
        public GifMessageHolder createGifMessageHolder() {
            return new GifMessageHolder(createViewHolderArgs());
        }

        @Override
        public VideoMessageHolder createVideoMessageHolder() {
            return new VideoMessageHolder(createViewHolderArgs());
        }

        @Override
        public LocationMessageHolder createLocationMessageHolder() {
            return new LocationMessageHolder(createViewHolderArgs());
        }

        @Override
        public OtherVoiceMessageViewHolder createOtherVoiceMessageViewHolder() {
            // Mirrors the own-voice case with the resources for others' voice messages.
            return new OtherVoiceMessageViewHolder(createOtherVoiceResources(), createViewHolderArgs());
        }

        @Override
        public PollMessageHolder createPollMessageHolder() {
            return new PollMessageHolder(createViewHolderArgs());
        }

        @Override
        public ContactMessageHolder createContactMessageHolder() {
            return new ContactMessageHolder(createViewHolderArgs());
        }

        @Override
        public UnsupportedMessageViewHolder createUnsupportedMessageViewHolder() {
            return new UnsupportedMessageViewHolder(createViewHolderArgs());
        }

        @Override
        public UrlPreviewViewHolder createUrlPreviewViewHolder() {
            return new UrlPreviewViewHolder(createViewHolderArgs());
        }

        /**
         * The header is the only holder here that takes the container directly as well as inside
         * the args.
         */
        @Override
        public ChatHeaderViewHolder createChatHeaderViewHolder() {
            return new ChatHeaderViewHolder(container, createViewHolderArgs());
        }

        @Override
        public BlockMessageHolder createBlockMessageHolder() {
            return new BlockMessageHolder(createViewHolderArgs());
        }

        @Override
        public ButtonsViewHolder createButtonsViewHolder() {
            return new ButtonsViewHolder(createViewHolderArgs());
        }

        @Override
        public OtherTextMessageViewHolder createOtherTextMessageViewHolder() {
            return new OtherTextMessageViewHolder(createViewHolderArgs());
        }

        @Override
        public CallInfoViewHolder createCallInfoViewHolder() {
            return new CallInfoViewHolder(createViewHolderArgs());
        }

        @Override
        public ForwardedMessageViewHolder createForwardedMessageViewHolder() {
            return new ForwardedMessageViewHolder(createViewHolderArgs());
        }

        @Override
        public DivMessageViewHolder createDivMessageViewHolder() {
            return new DivMessageViewHolder(createViewHolderArgs());
        }

        @Override
        public ServiceMessageHolder createServiceMessageHolder() {
            return new ServiceMessageHolder(createViewHolderArgs());
        }
    }

    /**
     * Call-confirmation graph tied to one MessengerActivityBase. It caches the activity holder,
     * hands out a builder for per-call bricks, and supplies the intent sender, call notifier and
     * link handler from the app and profile components.
     */
    private static final class CallConfirmComponent implements CallConfirmDependencies {
        private Provider<MessengerActivityBase> messengerActivityProvider;
        private Provider<Activity> activityProvider;
        private final CallConfirmComponent self = this;
        private final SdkComponentImpl appComponent;
        private final ProfileComponent serviceComponent;
        /**
         * Delegate supplied by the caller. CallConfirmBrickComponent passes it into every
         * CallConfirmBrick it builds.
         */
        private final CallConfirmBrick.Delegate callConfirmArgs;

        /**
         * Stores the parents and the delegate, then builds the activity provider. The bricks read
         * both later through the static accessors.
         */
        private CallConfirmComponent(SdkComponentImpl appComponent, ProfileComponent serviceComponent,
                MessengerActivityBase base, View view, CallConfirmBrick.Delegate callConfirmArgs) {
            this.appComponent = appComponent;
            this.serviceComponent = serviceComponent;
            this.callConfirmArgs = callConfirmArgs;
            initialize(base, view, callConfirmArgs);
        }

        /**
         * Read by CallConfirmBrickComponent.getBrick when building a brick.
         */
        static CallConfirmBrick.Delegate getCallConfirmArgs(CallConfirmComponent component) {
            return component.callConfirmArgs;
        }

        /**
         * Returns the cached activity provider. It is null until initialize has run in the
         * constructor.
         */
        static Provider getActivityProvider(CallConfirmComponent component) {
            return component.activityProvider;
        }

        /**
         * messengerActivityProvider is assigned inside the argument as a fixed provider over the
         * activity. The activity holder built from it is cached, so every brick from this
         * component gets one Activity object.
         */
        private void initialize(MessengerActivityBase base, View view, CallConfirmBrick.Delegate delegate) {
            activityProvider = DoubleCheck.provider(ActivityHolderFactory.create(messengerActivityProvider = InstanceFactory.create(base)));
        }

        /**
         * Pulls the app-level intent sender on each call.
         */
        @Override
        public MessagingIntentSender getIntentSender() {
            return (MessagingIntentSender) SdkComponentImpl.getIntentSenderProvider(appComponent).get();
        }

        /**
         * A new notifier per call. The profile's call notifications are wrapped in a Lazy so they
         * are created only when the notifier first uses them. The notifier runs on the app-level
         * Looper.
         */
        @Override
        public CallNotifier createCallNotifier() {
            return new CallNotifier(DoubleCheck.lazy(ProfileComponent.getCallNotificationsProvider(serviceComponent)),
                    (Looper) SdkComponentImpl.getLooperProvider(appComponent).get());
        }

        /**
         * A new builder on each call, carrying the app and profile components and this component.
         * Bricks it creates therefore share this component's cached activity and delegate.
         */
        @Override
        public CallConfirmBrickProvider.Factory getCallConfirmBrickFactory() {
            return new CallConfirmBrickComponent_CallConfirmBrickComponentBuilderImpl(appComponent, serviceComponent, self);
        }

        /**
         * Taken straight from the profile component, not through a provider.
         */
        @Override
        public LinkHandler getLinkHandler() {
            return ProfileComponent.getLinkHandler(serviceComponent);
        }
    }

    /**
     * Brick graph for one confirmation request. It binds a ChatRequest and CallParams to the
     * activity and delegate of its CallConfirmComponent and to the profile and app services needed
     * to show the prompt and start the call.
     */
    private static final class CallConfirmBrickComponent implements CallConfirmBrickProvider {
        private final CallConfirmBrickComponent self = this;
        private final SdkComponentImpl appComponent;
        private final ProfileComponent serviceComponent;
        private final CallConfirmComponent callConfirmComponent;
        private final ChatRequest chatRequest;
        private final CallParams callParams;

        private CallConfirmBrickComponent(SdkComponentImpl appComponent, ProfileComponent serviceComponent,
                CallConfirmComponent callConfirmComponent, ChatRequest chatRequest, CallParams callParams) {
            this.appComponent = appComponent;
            this.serviceComponent = serviceComponent;
            this.callConfirmComponent = callConfirmComponent;
            this.chatRequest = chatRequest;
            this.callParams = callParams;
        }

        /**
         * A new CallConfirmFlow per call, built from the app-level call session manager, the
         * profile environment and a text factory from the core module.
         */
        private CallConfirmFlow createCallSession() {
            return new CallConfirmFlow((CallSessionManager) SdkComponentImpl.getCallSessionManagerProvider(appComponent).get(),
                    (MessengerEnvironment) ProfileComponent.getEnvironmentProvider(serviceComponent).get(),
                    TimelineTextFactory.provide(SdkComponentImpl.getCoreModule(appComponent)));
        }

        /**
         * Every call makes a new brick with a new CallConfirmInteractor and a new flow. The
         * activity, delegate, authorization observable, chat info use case and call session
         * manager come from the shared parents, so two bricks from one component act on the same
         * activity and call session manager.
         */
        @Override
        public CallConfirmBrick getBrick() {
            return new CallConfirmBrick(new CallConfirmInteractor(),
                    (Activity) CallConfirmComponent.getActivityProvider(callConfirmComponent).get(), chatRequest, callParams,
                    CallConfirmComponent.getCallConfirmArgs(callConfirmComponent),
                    (AuthorizationObservable) ProfileComponent.getAuthorizationObservableProvider(serviceComponent).get(),
                    (GetChatInfoWithErrorUseCase) ProfileComponent.getChatInfoUseCaseProvider(serviceComponent).get(),
                    (CallSessionManager) SdkComponentImpl.getCallSessionManagerProvider(appComponent).get(),
                    createCallSession(), TimelineTextFactory.provide(SdkComponentImpl.getCoreModule(appComponent)));
        }
    }

    /**
     * Call-feedback graph for one activity. It keeps the feedback arguments and the brick delegate
     * given at construction and exposes them to child code through static accessors.
     */
    private static final class ActivityScopedComponent implements FeedbackDependencies {
        private Provider<MessengerActivityBase> messengerActivityProvider;
        private Provider<Activity> activityProvider;
        private Provider<MessengerCallFeedbackArguments> feedbackArgumentsProvider;
        /**
         * Provider fields here are filled by initProviders during construction.
         */
        private Provider<ChatRequest> chatRequestProvider;
        private final ActivityScopedComponent self = this;
        private final SdkComponentImpl appComponent;
        private final ProfileComponent serviceComponent;
        private final CallFeedbackBrick.Delegate feedbackBrickBuilder;
        private final MessengerCallFeedbackArguments feedbackArguments;

        /**
         * Stores the parents and the two caller-supplied values before initProviders, which
         * receives every construction argument.
         */
        private ActivityScopedComponent(SdkComponentImpl appComponent, ProfileComponent serviceComponent,
                MessengerCallFeedbackArguments feedbackArguments, MessengerActivityBase base, View view,
                PermissionManager manager, CallFeedbackBrick.Delegate feedbackBrickBuilder) {
            this.appComponent = appComponent;
            this.serviceComponent = serviceComponent;
            this.feedbackBrickBuilder = feedbackBrickBuilder;
            this.feedbackArguments = feedbackArguments;
            initProviders(feedbackArguments, base, view, manager, feedbackBrickBuilder);
        }

        /**
         * Returns the arguments passed at construction, unchanged.
         */
        static MessengerCallFeedbackArguments getFeedbackArguments(ActivityScopedComponent component) {
            return component.feedbackArguments;
        }

        /**
         * Returns the delegate passed at construction, so child code reports feedback through the
         * caller's delegate.
         */
        static CallFeedbackBrick.Delegate getFeedbackBrickBuilder(ActivityScopedComponent component) {
            return component.feedbackBrickBuilder;
        }
    }
}
