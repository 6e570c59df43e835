/*
 * Builds messenger UI objects from a chain of nested scopes. SDK, profile, activity and timeline
 * components supply shared providers, and each inner component keeps references to all of its
 * parents. It reaches what it needs through their static accessors, such as
 * ProfileComponentImpl.apiCalls or TimelineComponentImpl.chatProvider. Some inner components build
 * a provider graph once in an initialize method, where each factory captures the current values of
 * earlier provider fields, so the order of assignments matters. Others assemble fresh objects on
 * every call: values fetched with get() come from parent scopes, while objects created with new
 * belong only to the result being built.
 */
package com.yandex.messaging.sdk;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import com.yandex.alicekit.core.permissions.PermissionManager;
import com.yandex.images.ImageManager;
import com.yandex.messaging.MessengerEnvironment;
import com.yandex.messaging.analytics.msgsent.MessageSentAnalytics;
import com.yandex.messaging.analytics.msgsent.MessageSentReporter;
import com.yandex.messaging.sdk.AttachmentsComponent;
import com.yandex.messaging.audio.AsyncPlaylistFactory;
import com.yandex.messaging.audio.PlayerHolder;
import com.yandex.messaging.chat.attachments.YaDiskSpaceErrorInteractor;
import com.yandex.messaging.sdk.DivComponent;
import com.yandex.messaging.div.DivController;
import com.yandex.messaging.div.DivModule;
import com.yandex.messaging.domain.poll.GetPollInfoUseCase;
import com.yandex.messaging.domain.threads.CanShowThreadListUseCase;
import com.yandex.messaging.domain.threads.GetThreadCountUseCase;
import com.yandex.messaging.domain.threads.GetThreadListUseCase;
import com.yandex.messaging.formatting.DefaultSpanCreator;
import com.yandex.messaging.sdk.VoiceInputComponent;
import com.yandex.messaging.internal.GetChatMetadataUseCase;
import com.yandex.messaging.internal.LocalMessageRef;
import com.yandex.messaging.internal.ServerMessageRef;
import com.yandex.messaging.internal.auth.AuthorizationObservable;
import com.yandex.messaging.internal.avatar.MessengerAvatarLoader;
import com.yandex.messaging.internal.net.file.FileProgressObservable;
import com.yandex.messaging.internal.translator.ChangeChatTranslationUseCase;
import com.yandex.messaging.internal.translator.ClearChatTranslationUseCase;
import com.yandex.messaging.internal.translator.TranslationLanguageUiController;
import com.yandex.messaging.internal.urlpreview.reporter.UrlPreviewReporter;
import com.yandex.messaging.internal.view.input.GetQuoteUseCase;
import com.yandex.messaging.internal.view.messagemenu.MessageMenu;
import com.yandex.messaging.internal.view.messagemenu.MessageMenuBrick;
import com.yandex.messaging.internal.view.messagemenu.MessageMenuBrickFactory;
import com.yandex.messaging.sdk.MessageMenuComponent;
import com.yandex.messaging.internal.view.messagemenu.MessageMenuHost;
import com.yandex.messaging.internal.view.messagemenu.ReactionListComponent;
import com.yandex.messaging.internal.view.messagemenu.reactionschooser.ReactionsChooserBrick;
import com.yandex.messaging.internal.view.timeline.DivMessageViewHolder;
import com.yandex.messaging.internal.view.timeline.MessageViewHolderArgs;
import com.yandex.messaging.internal.view.timeline.MessageViewHolderArgsFactory;
import com.yandex.messaging.internal.view.timeline.OtherFileMessageViewHolder;
import com.yandex.messaging.internal.view.timeline.OtherGalleryMessageViewHolder;
import com.yandex.messaging.internal.view.timeline.OtherImageMessageViewHolder;
import com.yandex.messaging.internal.view.timeline.OtherStickerMessageViewHolder;
import com.yandex.messaging.internal.view.timeline.OtherTextMessageViewHolder;
import com.yandex.messaging.internal.view.timeline.OtherUnsupportedMessageViewHolder;
import com.yandex.messaging.internal.view.timeline.OtherUrlPreviewMessageViewHolder;
import com.yandex.messaging.internal.view.timeline.OwnFileMessageViewHolder;
import com.yandex.messaging.internal.view.timeline.OwnGalleryMessageViewHolder;
import com.yandex.messaging.internal.view.timeline.OwnImageMessageViewHolder;
import com.yandex.messaging.internal.view.timeline.OwnStickerMessageViewHolder;
import com.yandex.messaging.internal.view.timeline.OwnTextMessageViewHolder;
import com.yandex.messaging.internal.view.timeline.OwnUnsupportedMessageViewHolder;
import com.yandex.messaging.internal.view.timeline.OwnUrlPreviewMessageViewHolder;
import com.yandex.messaging.internal.view.timeline.ServiceMessageViewHolder;
import com.yandex.messaging.internal.view.timeline.TimelineLayoutManager;
import com.yandex.messaging.internal.view.timeline.TimelineModule;
import com.yandex.messaging.internal.view.timeline.TimelineScrollHelper;
import com.yandex.messaging.internal.view.timeline.overlay.MessageOverlayHelper;
import com.yandex.messaging.internal.view.timeline.overlay.MessageOverlays;
import com.yandex.messaging.internal.view.timeline.overlay.ReactionsViewHelperFactory;
import com.yandex.messaging.internal.view.timeline.overlay.StarDecorationsHelper;
import com.yandex.messaging.internal.view.timeline.overlay.ThreadCounterHelper;
import com.yandex.messaging.internal.view.timeline.suggest.ButtonsViewHolder;
import com.yandex.messaging.internal.view.timeline.translations.MessageTextTranslationHelper;
import com.yandex.messaging.internal.view.timeline.translations.TranslationsViewStateHolder;
import com.yandex.messaging.internal.view.timeline.voice.OtherVoiceMessageViewHolder;
import com.yandex.messaging.internal.view.timeline.voice.OwnVoiceMessageViewHolder;
import com.yandex.messaging.miniapps.js.listeners.CommitListener;
import com.yandex.messaging.miniapps.js.listeners.NotifyListener;
import com.yandex.messaging.miniapps.js.listeners.SetHeightListener;
import com.yandex.messaging.paging.PagedLoader;
import com.yandex.messaging.ui.reactions.PublicReactionListBrick;
import com.yandex.messaging.ui.threadlist.ThreadListAdapter;
import com.yandex.messaging.ui.threadlist.ThreadListBrick;
import com.yandex.messaging.ui.threadlist.ThreadListComponent;
import com.yandex.messaging.ui.threadlist.ThreadListUi;
import com.yandex.messaging.ui.timeline.TimelineBubbles;
import com.yandex.messaging.ui.yadisk.AskDiskSpaceDialog;
import unnamed.AnalyticsReporter;
import unnamed.AudioPlayerController;
import unnamed.AvailableReactions;
import unnamed.AvailableReactionsFactory;
import unnamed.ChatActionsHandler;
import unnamed.ChatContext;
import unnamed.ClickThrottler;
import unnamed.CommitListenerFactory;
import unnamed.CoroutineDispatchers;
import unnamed.DisplayUserObservable;
import unnamed.DivActionHandler;
import unnamed.DivConfiguration;
import unnamed.DivImageLoader;
import unnamed.ExperimentConfig;
import unnamed.ExternalUrlModule;
import unnamed.FeatureToggles;
import unnamed.FileDownloader;
import unnamed.InstanceFactories;
import unnamed.LastSeenFormatter;
import unnamed.LinkRouterModule;
import unnamed.ListScreenUi;
import unnamed.ListScreenUiFactory;
import unnamed.MarkdownSpan;
import unnamed.MarkdownSpanFactory2;
import unnamed.Memoizer;
import unnamed.MessageReactions;
import unnamed.MessageReactionsFactory;
import unnamed.MessageReactionsHandler;
import unnamed.MessageMenuHostFactory;
import unnamed.MessageViewHolderProvider;
import unnamed.MiniAppJsBridge;
import unnamed.MiniAppJsBridgeFactory;
import unnamed.MiniAppWebViewComponent;
import unnamed.MissedCallMessageViewHolder;
import unnamed.NetworkStatusMonitor;
import unnamed.NotifyListenerFactory;
import unnamed.OtherCallMessageViewHolder;
import unnamed.OtherPollMessageViewHolder;
import unnamed.OtherRemovedMessageViewHolder;
import unnamed.OwnCallMessageViewHolder;
import unnamed.OwnPollMessageViewHolder;
import unnamed.OwnRemovedMessageViewHolder;
import unnamed.PermissionRequester;
import unnamed.Provider;
import unnamed.PublicReactionListBrickFactory;
import unnamed.QuoteNavigator;
import unnamed.ReactionFilter;
import unnamed.ReactionImageLoader;
import unnamed.ReactionImageLoaderFactory;
import unnamed.ReactionsAdapter;
import unnamed.ReactionsChooserBrickFactory;
import unnamed.ReactionsChooserConfigFactory;
import unnamed.ReactionsDataSource;
import unnamed.ReactionsPagedLoaderFactory;
import unnamed.ReadMarkerTracker;
import unnamed.Router;
import unnamed.SelectionModeController;
import unnamed.SetHeightListenerFactory;
import unnamed.StickyDateHelper;
import unnamed.SwipeReplyHelper;
import unnamed.TechnicalMessageViewHolder;
import unnamed.ThreadListArguments;
import unnamed.ThreadListNavigator;
import unnamed.ThreadListScrollFrameRateReporter;
import unnamed.ThreadListScrollListener;
import unnamed.TimelineActionsHandler;
import unnamed.TimelineCursor;
import unnamed.TimelineDataProvider;
import unnamed.TimelineMessageObserver;
import unnamed.TimelineMessageObserverFactory;
import unnamed.TimelineMessageSelection;
import unnamed.TimelineStyle;
import unnamed.TimelineViewHolderComponent;
import unnamed.TimelineViewHolderFactory;
import unnamed.TimelineViewHolderRegistry;
import unnamed.TopBarBrick;
import unnamed.TopBarBrickFactory;
import unnamed.TranslationLanguagePicker;
import unnamed.TranslationSettings;
import unnamed.UserClickHandler;
import unnamed.UserProfileOpener;
import unnamed.UserReaction;
import unnamed.ViewShownLogger;

/**
 * Holds the generated dependency graph implementations of the messenger SDK.
 */
public final class MessengerSdkComponent {

    /**
     * Supplies the script bridge and the commit, notify and set-height listeners for one WebView.
     * It is created with that view, the four enclosing scopes (SDK, profile, activity, timeline)
     * and the mini app scope.
     */
    private static final class MiniAppWebViewComponentImpl implements MiniAppWebViewComponent {
        /**
         * Wraps the WebView given to the constructor; it is assigned inside the first statement of
         * initialize, and the bridge is built over it.
         */
        private Provider<WebView> webViewProvider;
        private Provider<MiniAppJsBridge> jsBridgeProvider;
        /**
         * The commit, notify and set-height providers all receive the same jsBridgeProvider, so
         * every listener reaches the bridge through one shared provider object.
         */
        private Provider<CommitListener> commitListenerProvider;
        private Provider<NotifyListener> notifyListenerProvider;
        private Provider<SetHeightListener> setHeightListenerProvider;
        private final MiniAppWebViewComponentImpl self = this;
        /**
         * Parent scopes are kept so that initialize can pass them to the static accessors of each
         * scope.
         */
        private final SdkComponentImpl sdkComponent;
        private final ProfileComponentImpl profileComponent;
        private final ActivityComponentImpl activityComponent;
        private final TimelineComponentImpl timelineComponent;
        /**
         * Supplies the mini app and the mini app scope to all three listeners.
         */
        private final MiniAppComponentImpl miniAppComponent;

        /**
         * The parents are stored before initialize runs because initialize reads them; if the
         * order were swapped, the accessors would be handed null components.
         */
        private MiniAppWebViewComponentImpl(SdkComponentImpl sdkComponent, ProfileComponentImpl profileComponent,
                ActivityComponentImpl activityComponent, TimelineComponentImpl timelineComponent,
                MiniAppComponentImpl miniAppComponent, WebView view) {
            this.sdkComponent = sdkComponent;
            this.profileComponent = profileComponent;
            this.activityComponent = activityComponent;
            this.timelineComponent = timelineComponent;
            this.miniAppComponent = miniAppComponent;
            initialize(view);
        }

        private void initialize(WebView view) {
            // jsBridgeProvider must be assigned here, before the listener factories below, because
            // each of them takes the field's current value; moved later, they would capture null.
            // All four providers here are wrapped with Memoizer.provider, unlike those in
            // MessageMenuComponentImpl.
            jsBridgeProvider = Memoizer.provider(MiniAppJsBridgeFactory.create(webViewProvider = InstanceFactories.create(view)));
            // Commit and notify listeners take the same six inputs: the chat, the profile's
            // message sender, the mini app, the bridge, the mini app scope and the SDK analytics
            // reporter.
            commitListenerProvider = Memoizer.provider(CommitListenerFactory.create(
                    TimelineComponentImpl.chatProvider(timelineComponent),
                    ProfileComponentImpl.messageSenderProvider(profileComponent),
                    MiniAppComponentImpl.miniAppProvider(miniAppComponent), jsBridgeProvider,
                    MiniAppComponentImpl.miniAppScopeProvider(miniAppComponent),
                    SdkComponentImpl.analyticsReporterProvider(sdkComponent)));
            notifyListenerProvider = Memoizer.provider(NotifyListenerFactory.create(
                    TimelineComponentImpl.chatProvider(timelineComponent),
                    ProfileComponentImpl.messageSenderProvider(profileComponent),
                    MiniAppComponentImpl.miniAppProvider(miniAppComponent), jsBridgeProvider,
                    MiniAppComponentImpl.miniAppScopeProvider(miniAppComponent),
                    SdkComponentImpl.analyticsReporterProvider(sdkComponent)));
            // The set-height listener gets the same inputs minus the message sender.
            setHeightListenerProvider = Memoizer.provider(SetHeightListenerFactory.create(
                    TimelineComponentImpl.chatProvider(timelineComponent),
                    MiniAppComponentImpl.miniAppProvider(miniAppComponent), jsBridgeProvider,
                    MiniAppComponentImpl.miniAppScopeProvider(miniAppComponent),
                    SdkComponentImpl.analyticsReporterProvider(sdkComponent)));
        }

        /**
         * These accessors only delegate to providers built in initialize; none of them constructs
         * anything itself.
         */
        @Override
        public MiniAppJsBridge jsBridge() {
            return jsBridgeProvider.get();
        }

        @Override
        public NotifyListener notifyListener() {
            return notifyListenerProvider.get();
        }

        @Override
        public CommitListener commitListener() {
            return commitListenerProvider.get();
        }

        @Override
        public SetHeightListener setHeightListener() {
            return setHeightListenerProvider.get();
        }
    }

    /**
     * Exposes the current activity to attachment code by reading it from the activity scope; of
     * its four parents only the activity one is read.
     */
    private static final class AttachmentsComponentImpl implements AttachmentsComponent {
        private final AttachmentsComponentImpl self = this;
        private final SdkComponentImpl sdkComponent;
        private final ProfileComponentImpl profileComponent;
        private final ActivityComponentImpl activityComponent;
        private final TimelineComponentImpl timelineComponent;

        private AttachmentsComponentImpl(SdkComponentImpl sdkComponent, ProfileComponentImpl profileComponent,
                ActivityComponentImpl activityComponent, TimelineComponentImpl timelineComponent) {
            this.sdkComponent = sdkComponent;
            this.profileComponent = profileComponent;
            this.activityComponent = activityComponent;
            this.timelineComponent = timelineComponent;
        }

        @Override
        public Activity getActivity() {
            // The cast narrows the provider's result to Activity; a provider yielding another type
            // would fail here with ClassCastException at call time.
            return (Activity) ActivityComponentImpl.activityProvider(activityComponent).get();
        }
    }

    /**
     * Holds the SDK, profile, activity and timeline scopes so that div-related code resolves
     * through the same parents as the timeline it belongs to.
     */
    private static final class DivComponentImpl implements DivComponent {
        private final DivComponentImpl self = this;
        private final SdkComponentImpl sdkComponent;
        private final ProfileComponentImpl profileComponent;
        private final ActivityComponentImpl activityComponent;
        private final TimelineComponentImpl timelineComponent;

        private DivComponentImpl(SdkComponentImpl sdkComponent, ProfileComponentImpl profileComponent,
                ActivityComponentImpl activityComponent, TimelineComponentImpl timelineComponent) {
            this.sdkComponent = sdkComponent;
            this.profileComponent = profileComponent;
            this.activityComponent = activityComponent;
            this.timelineComponent = timelineComponent;
        }
    }

    /**
     * Builds every kind of timeline message view holder for one container view. Each factory
     * method creates a new MessageViewHolderArgs, so holders never share the helpers that
     * messageViewHolderArgs creates with new. Objects fetched from parent providers are whatever
     * those providers return.
     */
    private static final class TimelineViewHolderComponentImpl implements TimelineViewHolderComponent {
        private final TimelineViewHolderComponentImpl self = this;
        private final SdkComponentImpl sdkComponent;
        private final ProfileComponentImpl profileComponent;
        private final ActivityComponentImpl activityComponent;
        private final TimelineComponentImpl timelineComponent;
        /**
         * Parent view placed in every MessageViewHolderArgs; DivMessageViewHolder also receives it
         * directly.
         */
        private final ViewGroup container;

        private TimelineViewHolderComponentImpl(SdkComponentImpl sdkComponent, ProfileComponentImpl profileComponent,
                ActivityComponentImpl activityComponent, TimelineComponentImpl timelineComponent, ViewGroup container) {
            this.sdkComponent = sdkComponent;
            this.profileComponent = profileComponent;
            this.activityComponent = activityComponent;
            this.timelineComponent = timelineComponent;
            this.container = container;
        }

        /**
         * Combines a link router derived from the SDK messenger host with the profile's
         * environment and the activity's chat context. The result is typed as Object, so callers
         * can only pass it on, as messageViewHolderArgs does.
         */
        private Object messageLinkHandler() {
            return TimelineModule.provideMessageLinkHandler(
                    LinkRouterModule.provide(SdkComponentImpl.messengerHost(sdkComponent)),
                    (MessengerEnvironment) ProfileComponentImpl.messengerEnvironmentProvider(profileComponent).get(),
                    (ChatContext) ActivityComponentImpl.chatContextProvider(activityComponent).get());
        }

        /**
         * Each call creates a new observer bound to the SDK logic looper and the profile's API
         * calls, so every view holder gets its own observer rather than one per timeline.
         */
        private TimelineMessageObserver timelineMessageObserver() {
            return TimelineMessageObserverFactory.create((Looper) SdkComponentImpl.logicLooperProvider(sdkComponent).get(),
                    ProfileComponentImpl.apiCalls(profileComponent));
        }

        /**
         * A new reporter per call, wrapping the SDK-wide analytics reporter fetched from its
         * provider.
         */
        private MessageSentReporter messageSentReporter() {
            return new MessageSentReporter((AnalyticsReporter) SdkComponentImpl.analyticsReporterProvider(sdkComponent).get());
        }

        /**
         * Only the two voice holders receive dialog helpers; each call makes a new helper tied to
         * the activity currently held by the activity scope.
         */
        private OwnVoiceMessageViewHolder.DialogHelper ownVoiceDialogHelper() {
            return new OwnVoiceMessageViewHolder.DialogHelper(
                    (Activity) ActivityComponentImpl.activityProvider(activityComponent).get());
        }

        /**
         * Built the same way as ownVoiceDialogHelper, but it is a distinct nested type used only
         * by OtherVoiceMessageViewHolder.
         */
        private OtherVoiceMessageViewHolder.DialogHelper otherVoiceDialogHelper() {
            return new OtherVoiceMessageViewHolder.DialogHelper(
                    (Activity) ActivityComponentImpl.activityProvider(activityComponent).get());
        }

        /**
         * Each call builds its own UserProfileOpener; the handler and opener read the same
         * activity from the activity scope.
         */
        private UserClickHandler userClickHandler() {
            return new UserClickHandler(userProfileOpener(),
                    (Activity) ActivityComponentImpl.activityProvider(activityComponent).get(),
                    (DisplayUserObservable) ProfileComponentImpl.displayUserObservableProvider(profileComponent).get());
        }

        /**
         * Bound to the activity; userClickHandler creates one per handler instead of sharing it.
         */
        private UserProfileOpener userProfileOpener() {
            return new UserProfileOpener((Activity) ActivityComponentImpl.activityProvider(activityComponent).get());
        }

        /**
         * Gathers the dependencies shared by all message view holders. Most are read with get()
         * from the SDK, profile, activity and timeline scopes. messageSentReporter,
         * timelineMessageObserver, messageLinkHandler and userClickHandler are created anew on
         * each call. The image manager is passed wrapped by Memoizer.lazy instead of being fetched
         * with get(). Arguments are positional, so a new dependency must be inserted at the
         * matching position of MessageViewHolderArgsFactory.create.
         */
        private MessageViewHolderArgs messageViewHolderArgs() {
            // ExternalUrlModule here and LinkRouterModule in messageLinkHandler are both derived
            // from the same SDK messenger host.
            return MessageViewHolderArgsFactory.create(container,
                    (AnalyticsReporter) SdkComponentImpl.analyticsReporterProvider(sdkComponent).get(),
                    (Router) ActivityComponentImpl.routerProvider(activityComponent).get(),
                    (AuthorizationObservable) ProfileComponentImpl.authorizationObservableProvider(profileComponent).get(),
                    ExternalUrlModule.provide(SdkComponentImpl.messengerHost(sdkComponent)),
                    (MessageSentAnalytics) ProfileComponentImpl.messageSentAnalyticsProvider(profileComponent).get(),
                    messageSentReporter(),
                    (FileProgressObservable) ProfileComponentImpl.fileProgressObservableProvider(profileComponent).get(),
                    (MessageOverlayHelper.Factory) TimelineComponentImpl.overlayHelperFactoryProvider(timelineComponent).get(),
                    (ReadMarkerTracker) ProfileComponentImpl.readMarkerTrackerProvider(profileComponent).get(),
                    (MarkdownSpanFactory2) TimelineComponentImpl.markdownSpanFactoryProvider(timelineComponent).get(),
                    (DisplayUserObservable) ProfileComponentImpl.displayUserObservableProvider(profileComponent).get(),
                    (ExperimentConfig) SdkComponentImpl.experimentConfigProvider(sdkComponent).get(),
                    ProfileComponentImpl.chatActions(profileComponent),
                    Memoizer.lazy(ProfileComponentImpl.imageManagerProvider(profileComponent)),
                    (TimelineStyle) TimelineComponentImpl.timelineStyleProvider(timelineComponent).get(),
                    (CoroutineDispatchers) SdkComponentImpl.coroutineDispatchersProvider(sdkComponent).get(),
                    timelineMessageObserver(),
                    (NetworkStatusMonitor) SdkComponentImpl.networkStatusMonitorProvider(sdkComponent).get(),
                    TimelineComponentImpl.messageHighlighter(timelineComponent), messageLinkHandler(),
                    ProfileComponentImpl.messageTranslator(profileComponent),
                    (YaDiskSpaceErrorInteractor) ProfileComponentImpl.yaDiskSpaceErrorInteractorProvider(profileComponent).get(),
                    (AskDiskSpaceDialog) TimelineComponentImpl.askDiskSpaceDialogProvider(timelineComponent).get(),
                    (FeatureToggles) SdkComponentImpl.featureTogglesProvider(sdkComponent).get(),
                    (FileDownloader) ProfileComponentImpl.fileDownloaderProvider(profileComponent).get(),
                    userClickHandler(),
                    (GetPollInfoUseCase) TimelineComponentImpl.getPollInfoUseCaseProvider(timelineComponent).get(),
                    (PlayerHolder) TimelineComponentImpl.playerHolderProvider(timelineComponent).get(),
                    (AsyncPlaylistFactory) TimelineComponentImpl.asyncPlaylistFactoryProvider(timelineComponent).get(),
                    TimelineComponentImpl.audioMessageTranscriber(timelineComponent),
                    ProfileComponentImpl.stickerLoader(profileComponent),
                    (TranslationSettings) ProfileComponentImpl.translationSettingsProvider(profileComponent).get(),
                    (MessageTextTranslationHelper.Factory) TimelineComponentImpl.messageTextTranslationHelperFactoryProvider(timelineComponent).get(),
                    (ChatContext) ActivityComponentImpl.chatContextProvider(activityComponent).get());
        }

        /**
         * Like every holder method below, this returns a new holder with freshly built arguments
         * on each call; nothing here caches holders, so any reuse must be handled by the caller.
         */
        @Override
        public OwnImageMessageViewHolder ownImageMessageViewHolder() {
            return new OwnImageMessageViewHolder(messageViewHolderArgs());
        }

        @Override
        public OtherImageMessageViewHolder otherImageMessageViewHolder() {
            return new OtherImageMessageViewHolder(messageViewHolderArgs());
        }

        @Override
        public OwnFileMessageViewHolder ownFileMessageViewHolder() {
            return new OwnFileMessageViewHolder(messageViewHolderArgs());
        }

        @Override
        public OtherFileMessageViewHolder otherFileMessageViewHolder() {
            return new OtherFileMessageViewHolder(messageViewHolderArgs());
        }

        @Override
        public OwnStickerMessageViewHolder ownStickerMessageViewHolder() {
            return new OwnStickerMessageViewHolder(messageViewHolderArgs());
        }

        @Override
        public OwnTextMessageViewHolder ownTextMessageViewHolder() {
            return new OwnTextMessageViewHolder(messageViewHolderArgs());
        }

        @Override
        public OtherStickerMessageViewHolder otherStickerMessageViewHolder() {
            return new OtherStickerMessageViewHolder(messageViewHolderArgs());
        }

        @Override
        public OwnGalleryMessageViewHolder ownGalleryMessageViewHolder() {
            return new OwnGalleryMessageViewHolder(messageViewHolderArgs());
        }

        @Override
        public OwnVoiceMessageViewHolder ownVoiceMessageViewHolder() {
            // Voice holders take their dialog helper first, then the shared arguments.
            return new OwnVoiceMessageViewHolder(ownVoiceDialogHelper(), messageViewHolderArgs());
        }

        @Override
        public OtherGalleryMessageViewHolder otherGalleryMessageViewHolder() {
            return new OtherGalleryMessageViewHolder(messageViewHolderArgs());
        }

        @Override
        public OwnRemovedMessageViewHolder ownRemovedMessageViewHolder() {
            return new OwnRemovedMessageViewHolder(messageViewHolderArgs());
        }

        @Override
        public OwnPollMessageViewHolder ownPollMessageViewHolder() {
            return new OwnPollMessageViewHolder(messageViewHolderArgs());
        }

        @Override
        public TechnicalMessageViewHolder technicalMessageViewHolder() {
            // Technical, service and button holders use the same shared arguments as the message
            // holders.
            return new TechnicalMessageViewHolder(messageViewHolderArgs());
        }

        @Override
        public OtherRemovedMessageViewHolder otherRemovedMessageViewHolder() {
            return new OtherRemovedMessageViewHolder(messageViewHolderArgs());
        }

        @Override
        public OtherVoiceMessageViewHolder otherVoiceMessageViewHolder() {
            return new OtherVoiceMessageViewHolder(otherVoiceDialogHelper(), messageViewHolderArgs());
        }

        @Override
        public OwnCallMessageViewHolder ownCallMessageViewHolder() {
            return new OwnCallMessageViewHolder(messageViewHolderArgs());
        }

        @Override
        public OtherCallMessageViewHolder otherCallMessageViewHolder() {
            return new OtherCallMessageViewHolder(messageViewHolderArgs());
        }

        @Override
        public OwnUnsupportedMessageViewHolder ownUnsupportedMessageViewHolder() {
            return new OwnUnsupportedMessageViewHolder(messageViewHolderArgs());
        }

        @Override
        public OtherUnsupportedMessageViewHolder otherUnsupportedMessageViewHolder() {
            return new OtherUnsupportedMessageViewHolder(messageViewHolderArgs());
        }

        @Override
        public DivMessageViewHolder divMessageViewHolder() {
            // The only holder given the container directly, in addition to the arguments that
            // already carry it.
            return new DivMessageViewHolder(container, messageViewHolderArgs());
        }

        @Override
        public MissedCallMessageViewHolder missedCallMessageViewHolder() {
            return new MissedCallMessageViewHolder(messageViewHolderArgs());
        }

        @Override
        public ButtonsViewHolder buttonsViewHolder() {
            return new ButtonsViewHolder(messageViewHolderArgs());
        }

        @Override
        public OtherTextMessageViewHolder otherTextMessageViewHolder() {
            return new OtherTextMessageViewHolder(messageViewHolderArgs());
        }

        @Override
        public OwnUrlPreviewMessageViewHolder ownUrlPreviewMessageViewHolder() {
            return new OwnUrlPreviewMessageViewHolder(messageViewHolderArgs());
        }

        @Override
        public OtherUrlPreviewMessageViewHolder otherUrlPreviewMessageViewHolder() {
            return new OtherUrlPreviewMessageViewHolder(messageViewHolderArgs());
        }

        @Override
        public ServiceMessageViewHolder serviceMessageViewHolder() {
            return new ServiceMessageViewHolder(messageViewHolderArgs());
        }

        @Override
        public OtherPollMessageViewHolder otherPollMessageViewHolder() {
            return new OtherPollMessageViewHolder(messageViewHolderArgs());
        }
    }

    /**
     * Holds the four enclosing scopes for voice input code, the same set kept by DivComponentImpl
     * and AttachmentsComponentImpl.
     */
    private static final class VoiceInputComponentImpl implements VoiceInputComponent {
        private final VoiceInputComponentImpl self = this;
        private final SdkComponentImpl sdkComponent;
        private final ProfileComponentImpl profileComponent;
        private final ActivityComponentImpl activityComponent;
        private final TimelineComponentImpl timelineComponent;

        private VoiceInputComponentImpl(SdkComponentImpl sdkComponent, ProfileComponentImpl profileComponent,
                ActivityComponentImpl activityComponent, TimelineComponentImpl timelineComponent) {
            this.sdkComponent = sdkComponent;
            this.profileComponent = profileComponent;
            this.activityComponent = activityComponent;
            this.timelineComponent = timelineComponent;
        }
    }

    /**
     * Builds the context menu for one message. Reactions available in the chat and reactions
     * already on the message feed the reactions chooser brick, which, together with the menu
     * params, feeds the menu brick. A top bar, a list screen and a reaction list builder feed the
     * public reaction list brick. The host combines the menu brick, that list brick and the SDK UI
     * config.
     */
    private static final class MessageMenuComponentImpl implements MessageMenuComponent {
        private Provider<AvailableReactions> availableReactionsProvider;
        private Provider<ReactionImageLoader> reactionImageLoaderProvider;
        private Provider<LocalMessageRef> messageRefProvider;
        private Provider<MessageReactions> messageReactionsProvider;
        private Provider<ReactionsChooserBrick> reactionsChooserBrickProvider;
        private Provider<MessageMenu.Params> messageMenuParamsProvider;
        private Provider<MessageMenuBrick> messageMenuBrickProvider;
        private Provider<TopBarBrick> topBarBrickProvider;
        private Provider<ReactionListComponent.Builder> reactionListComponentBuilderProvider;
        private Provider<ListScreenUi> listScreenUiProvider;
        private Provider<PublicReactionListBrick> publicReactionListBrickProvider;
        private Provider<MessageMenuHost> messageMenuHostProvider;
        /**
         * Returned by the static self accessor and passed to each ReactionListComponentBuilder as
         * the parent menu scope.
         */
        private final MessageMenuComponentImpl self = this;
        private final SdkComponentImpl sdkComponent;
        private final ProfileComponentImpl profileComponent;
        private final ActivityComponentImpl activityComponent;
        private final TimelineComponentImpl timelineComponent;

        /**
         * Parents are stored before initialize because its factories read them through the static
         * accessors.
         */
        private MessageMenuComponentImpl(SdkComponentImpl sdkComponent, ProfileComponentImpl profileComponent,
                ActivityComponentImpl activityComponent, TimelineComponentImpl timelineComponent,
                MessageMenu.Params params, LocalMessageRef messageRef) {
            this.sdkComponent = sdkComponent;
            this.profileComponent = profileComponent;
            this.activityComponent = activityComponent;
            this.timelineComponent = timelineComponent;
            initialize(params, messageRef);
        }

        /**
         * These static accessors are used by the anonymous builder provider in initialize to reach
         * this component and its scopes; each one returns a stored field.
         */
        static MessageMenuComponentImpl self(MessageMenuComponentImpl component) {
            return component.self;
        }

        static ActivityComponentImpl activityComponent(MessageMenuComponentImpl component) {
            return component.activityComponent;
        }

        static ProfileComponentImpl profileComponent(MessageMenuComponentImpl component) {
            return component.profileComponent;
        }

        static SdkComponentImpl sdkComponent(MessageMenuComponentImpl component) {
            return component.sdkComponent;
        }

        static TimelineComponentImpl timelineComponent(MessageMenuComponentImpl component) {
            return component.timelineComponent;
        }

        /**
         * Provider fields are assigned in dependency order: each factory takes the current value
         * of earlier fields, so moving an assignment below its first use would hand that factory
         * null. None of these providers is wrapped with Memoizer.provider, unlike those of
         * MiniAppWebViewComponentImpl.
         */
        private void initialize(MessageMenu.Params params, LocalMessageRef messageRef) {
            // Available reactions depend on the chat, the profile's reactions storage and its
            // feature config, not on the message.
            availableReactionsProvider = AvailableReactionsFactory.create(TimelineComponentImpl.chatProvider(timelineComponent),
                    ProfileComponentImpl.reactionsStorageProvider(profileComponent),
                    ProfileComponentImpl.featureConfigProvider(profileComponent));
            reactionImageLoaderProvider = ReactionImageLoaderFactory.create(ProfileComponentImpl.imageManagerProvider(profileComponent),
                    ProfileComponentImpl.reactionImagesProvider(profileComponent));
            // messageRef goes through createNullable while params below goes through create; only
            // the message reference is treated as optional.
            messageRefProvider = InstanceFactories.createNullable(messageRef);
            // Reactions on this message use the same chat and storage as available reactions, plus
            // the message reference.
            messageReactionsProvider = MessageReactionsFactory.create(TimelineComponentImpl.chatProvider(timelineComponent),
                    ProfileComponentImpl.reactionsStorageProvider(profileComponent), messageRefProvider);
            // ReactionsChooserConfigFactory.create() takes no inputs, so the chooser's
            // configuration does not depend on any scope.
            reactionsChooserBrickProvider = ReactionsChooserBrickFactory.create(
                    ActivityComponentImpl.activityProvider(activityComponent), availableReactionsProvider,
                    reactionImageLoaderProvider, messageReactionsProvider,
                    TimelineComponentImpl.reactionsControllerProvider(timelineComponent),
                    ReactionsChooserConfigFactory.create());
            // Params are fixed for the lifetime of this component; every menu brick built from it
            // sees the same params object.
            messageMenuParamsProvider = InstanceFactories.create(params);
            // The menu brick needs the chooser brick, feature config, chat, the timeline's message
            // actions and the params given to this component.
            messageMenuBrickProvider = MessageMenuBrickFactory.create(ActivityComponentImpl.activityProvider(activityComponent),
                    reactionsChooserBrickProvider, ProfileComponentImpl.featureConfigProvider(profileComponent),
                    TimelineComponentImpl.chatProvider(timelineComponent),
                    TimelineComponentImpl.messageActionsProvider(timelineComponent), messageMenuParamsProvider);
            // The top bar and, below, the list screen depend only on the activity.
            topBarBrickProvider = TopBarBrickFactory.create(ActivityComponentImpl.activityProvider(activityComponent));
            // A new builder is handed out on every request.
            reactionListComponentBuilderProvider = new Provider<ReactionListComponent.Builder>() {
                @Override
                public ReactionListComponent.Builder get() {
                    // Passes this menu component as the parent, so each reaction list component
                    // sits below the menu scope and can reach all four outer scopes.
                    return new ReactionListComponentBuilder(MessageMenuComponentImpl.sdkComponent(MessageMenuComponentImpl.this),
                            MessageMenuComponentImpl.profileComponent(MessageMenuComponentImpl.this),
                            MessageMenuComponentImpl.activityComponent(MessageMenuComponentImpl.this),
                            MessageMenuComponentImpl.timelineComponent(MessageMenuComponentImpl.this),
                            MessageMenuComponentImpl.self(MessageMenuComponentImpl.this));
                }
            };
            listScreenUiProvider = ListScreenUiFactory.create(ActivityComponentImpl.activityProvider(activityComponent));
            // The public reaction list brick receives this provider rather than a single builder,
            // so it can request a builder whenever it needs one.
            publicReactionListBrickProvider = PublicReactionListBrickFactory.create(
                    ActivityComponentImpl.activityProvider(activityComponent), topBarBrickProvider,
                    reactionListComponentBuilderProvider, ActivityComponentImpl.routerProvider(activityComponent),
                    listScreenUiProvider);
            // The host is the last node of the graph and the only one messageMenu uses directly.
            messageMenuHostProvider = MessageMenuHostFactory.create(ActivityComponentImpl.activityProvider(activityComponent),
                    messageMenuBrickProvider, publicReactionListBrickProvider,
                    SdkComponentImpl.uiConfigProvider(sdkComponent));
        }

        @Override
        public MessageMenu messageMenu() {
            // Each call creates a new MessageMenu; the host provider is handed over through
            // Memoizer.lazy, and this method itself never calls get() on it.
            return new MessageMenu(Memoizer.lazy(messageMenuHostProvider));
        }
    }

    /**
     * Lists users' reactions to one server message. reactionsAdapter builds a ReactionsDataSource
     * for the message over the profile's API calls, wraps it in a paged loader with the reaction
     * filter, and gives that loader to a ReactionsAdapter along with avatar, image and style
     * dependencies.
     */
    private static final class ReactionListComponentImpl implements ReactionListComponent {
        private final ReactionListComponentImpl self = this;
        private final SdkComponentImpl sdkComponent;
        private final ProfileComponentImpl profileComponent;
        private final ActivityComponentImpl activityComponent;
        private final TimelineComponentImpl timelineComponent;
        private final MessageMenuComponentImpl messageMenuComponent;
        /**
         * Applied by the paged loader; fixed for the lifetime of this component.
         */
        private final ReactionFilter reactionFilter;
        /**
         * A server-side reference, unlike the LocalMessageRef given to the menu component;
         * reaction lookups go through it.
         */
        private final ServerMessageRef messageRef;

        private ReactionListComponentImpl(SdkComponentImpl sdkComponent, ProfileComponentImpl profileComponent,
                ActivityComponentImpl activityComponent, TimelineComponentImpl timelineComponent,
                MessageMenuComponentImpl messageMenuComponent, ReactionFilter reactionFilter,
                ServerMessageRef messageRef) {
            this.sdkComponent = sdkComponent;
            this.profileComponent = profileComponent;
            this.activityComponent = activityComponent;
            this.timelineComponent = timelineComponent;
            this.messageMenuComponent = messageMenuComponent;
            this.reactionFilter = reactionFilter;
            this.messageRef = messageRef;
        }

        /**
         * Pages are keyed by Long and hold UserReaction items; a new loader and a new data source
         * are created on each call.
         */
        private PagedLoader<Long, UserReaction> pagedLoader() {
            return ReactionsPagedLoaderFactory.create(reactionFilter, reactionsDataSource());
        }

        /**
         * A new data source per call, querying reactions of messageRef through the profile's API
         * calls.
         */
        private ReactionsDataSource reactionsDataSource() {
            return new ReactionsDataSource(messageRef, ProfileComponentImpl.apiCalls(profileComponent));
        }

        /**
         * Every call builds a new loader chain, so two adapters from this component page
         * independently.
         */
        @Override
        public ReactionsAdapter reactionsAdapter() {
            // Combines the new paged loader with scope-level dependencies fetched with get() and
            // the profile's user click listener.
            return new ReactionsAdapter(pagedLoader(),
                    (MessengerAvatarLoader) ProfileComponentImpl.messengerAvatarLoaderProvider(profileComponent).get(),
                    (CoroutineDispatchers) SdkComponentImpl.coroutineDispatchersProvider(sdkComponent).get(),
                    (ImageManager) ProfileComponentImpl.imageManagerProvider(profileComponent).get(),
                    (TimelineStyle) TimelineComponentImpl.timelineStyleProvider(timelineComponent).get(),
                    (MessengerEnvironment) ProfileComponentImpl.messengerEnvironmentProvider(profileComponent).get(),
                    ProfileComponentImpl.userClickListener(profileComponent));
        }
    }

    /**
     * Scope for a thread list screen, placed directly under the activity scope with no timeline
     * component. It therefore keeps its own timeline-level providers, such as timeline style,
     * overlay helper factory and markdown span factory.
     */
    private static final class ThreadListComponentImpl implements ThreadListComponent {
        private Provider<GetThreadCountUseCase> getThreadCountUseCaseProvider;
        private Provider<CanShowThreadListUseCase> canShowThreadListUseCaseProvider;
        private Provider<ThreadListBrick> threadListBrickProvider;
        private Provider<ThreadListNavigator> threadListNavigatorProvider;
        private Provider<MessageOverlays> messageOverlaysProvider;
        private Provider<MessageReactionsHandler> messageReactionsHandlerProvider;
        private Provider<ReactionsViewHelperFactory> reactionsViewHelperFactoryProvider;
        private Provider<GetChatMetadataUseCase> getChatMetadataUseCaseProvider;
        private Provider<StarDecorationsHelper.Factory> starDecorationsHelperFactoryProvider;
        private Provider<ThreadCounterHelper.Factory> threadCounterHelperFactoryProvider;
        private Provider<MessageOverlayHelper.Factory> overlayHelperFactoryProvider;
        private Provider<DefaultSpanCreator> defaultSpanCreatorProvider;
        private Provider<MarkdownSpanFactory2> markdownSpanFactoryProvider;
        private Provider<TimelineStyle> timelineStyleProvider;
        private Provider<AskDiskSpaceDialog> askDiskSpaceDialogProvider;
        private Provider<GetPollInfoUseCase> getPollInfoUseCaseProvider;
        private Provider<AsyncPlaylistFactory> asyncPlaylistFactoryProvider;
        private Provider<DivComponent.Builder> divComponentBuilderProvider;
        private Provider<DivImageLoader> divImageLoaderProvider;
        private Provider<DivActionHandler> divActionHandlerProvider;
        private Provider<DivController> divControllerProvider;
        private Provider<ChatActionsHandler> chatActionsHandlerProvider;
        private Provider<Fragment> fragmentProvider;
        private Provider<Lifecycle> lifecycleProvider;
        private Provider<ClearChatTranslationUseCase> clearChatTranslationUseCaseProvider;
        private Provider<ChangeChatTranslationUseCase> changeChatTranslationUseCaseProvider;
        private Provider<TranslationLanguageUiController> translationLanguageUiControllerProvider;
        private Provider<TranslationsViewStateHolder> translationsViewStateHolderProvider;
        private Provider<TranslationLanguagePicker> translationLanguagePickerProvider;
        private Provider<MessageTextTranslationHelper.Factory> messageTextTranslationHelperFactoryProvider;
        private Provider<ThreadListUi> threadListUiProvider;
        private Provider<PermissionRequester> permissionRequesterProvider;
        private Provider<TimelineViewHolderComponent.Builder> timelineViewHolderComponentBuilderProvider;
        private Provider<MarkdownSpan> markdownSpanProvider;
        private Provider<TimelineViewHolderFactory> timelineViewHolderFactoryProvider;
        private Provider<PermissionManager> permissionManagerProvider;
        private Provider<TimelineScrollHelper> timelineScrollHelperProvider;
        private Provider<SelectionModeController> selectionModeControllerProvider;
        private Provider<ThreadListComponent> threadListComponentProvider;
        private Provider<LastSeenFormatter> lastSeenFormatterProvider;
        private Provider<ThreadListAdapter> threadListAdapterProvider;
        private Provider<UrlPreviewReporter> urlPreviewReporterProvider;
        private Provider<TimelineMessageSelection> timelineMessageSelectionProvider;
        private Provider<GetThreadListUseCase> getThreadListUseCaseProvider;
        private Provider<TimelineDataProvider> timelineDataProvider;
        private Provider<TimelineCursor> timelineCursorProvider;
        private Provider<ThreadListScrollListener> scrollListenerProvider;
        private Provider<ViewShownLogger> viewShownLoggerProvider;
        private Provider<ThreadListScrollFrameRateReporter> scrollFrameRateReporterProvider;
        private Provider<SwipeReplyHelper> swipeReplyHelperProvider;
        private Provider<TimelineLayoutManager> timelineLayoutManagerProvider;
        private Provider<StickyDateHelper> stickyDateHelperProvider;
        private Provider<TimelineBubbles> timelineBubblesProvider;
        private Provider<TimelineViewHolderRegistry> timelineViewHolderRegistryProvider;
        private Provider<GetQuoteUseCase> getQuoteUseCaseProvider;
        private Provider<QuoteNavigator> quoteNavigatorProvider;
        private Provider<PlayerHolder> playerHolderProvider;
        private Provider<AudioPlayerController> audioPlayerControllerProvider;
        private final ThreadListComponentImpl self = this;
        private final SdkComponentImpl sdkComponent;
        private final ProfileComponentImpl profileComponent;
        /**
         * Only three parent scopes are stored; anything timeline-related must come from this
         * component's own providers.
         */
        private final ActivityComponentImpl activityComponent;

        /**
         * Parents are stored before initialize is called, so providers built there from the parent
         * scopes see the stored references. The arguments, view holder provider, scroll listener
         * and fragment are passed straight to initialize.
         */
        private ThreadListComponentImpl(SdkComponentImpl sdkComponent, ProfileComponentImpl profileComponent,
                ActivityComponentImpl activityComponent, ThreadListArguments arguments,
                MessageViewHolderProvider viewHolderProvider, ThreadListScrollListener scrollListener,
                Fragment fragment) {
            this.sdkComponent = sdkComponent;
            this.profileComponent = profileComponent;
            this.activityComponent = activityComponent;
            initialize(arguments, viewHolderProvider, scrollListener, fragment);
        }

        /**
         * Builds a new handler on each call from the menu, reply and forward launchers, bot
         * buttons, URL opening, mention clicks and copying. Each handler gets a fresh
         * ClickThrottler that is not shared with other handlers.
         */
        private TimelineActionsHandler timelineActionsHandler() {
            return new TimelineActionsHandler(messageMenuLauncher(), messageReplyLauncher(), new ClickThrottler(),
                    botButtonsHandler(), messageForwardLauncher(), urlOpener(), mentionClickHandler(),
                    messageCopyHandler());
        }

        /**
         * Reads divControllerProvider at call time, so it relies on initialize having assigned
         * that field; called earlier, it would throw NullPointerException.
         */
        private DivConfiguration divConfiguration() {
            // Each call asks the provider again and passes the controller it returns to
            // DivModule.provideConfiguration.
            return DivModule.provideConfiguration(divControllerProvider.get());
        }
    }
}
