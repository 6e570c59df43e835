/*
 * Hand-wires the messenger's object graphs as nested components at three levels: the SDK-wide
 * SdkComponentImpl, the per-profile ProfileComponent, and activity, call or screen components
 * built on top of them. Each component receives its parent scopes in its constructor, builds a
 * chain of InstanceProvider objects in an initProviders or initBricks step, and then answers its
 * interface methods by calling get() on those providers or by constructing objects on the spot.
 * Builders for child scopes always receive the app, profile and current component, and children
 * read shared objects through static accessor methods. Setup order matters because each factory
 * receives a provider field's value at the moment it is called. The activity router is closed into
 * a cycle through a DelegatingProvider that is bound late.
 */
package com.yandex.messaging.sdk;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.squareup.moshi.Moshi;
import com.yandex.alicekit.core.permissions.PermissionManager;
import com.yandex.messaging.ChatRequest;
import com.yandex.messaging.action.MessagingActionPerformer;
import com.yandex.messaging.action.MessagingActionPerformerImpl;
import com.yandex.messaging.action.MessagingActionPerformerImpl_Factory;
import com.yandex.messaging.activity.ActivityComponentBootstrap;
import com.yandex.messaging.activity.MessengerActivity;
import com.yandex.messaging.activity.MessengerActivityBase;
import com.yandex.messaging.activity.calls.MessengerCallFeedbackArguments;
import com.yandex.messaging.analytics.TimelineOpenLogger;
import com.yandex.messaging.analytics.startup.MessengerReadyLogger;
import com.yandex.messaging.calls.CallAction;
import com.yandex.messaging.domain.chatlist.GetChatListUseCase;
import com.yandex.messaging.domain.chatlist.GetPinnedChatsUseCase;
import com.yandex.messaging.domain.chatlist.HasChatsMentionsUseCase;
import com.yandex.messaging.domain.threads.GetUnreadThreadsCountUseCase;
import com.yandex.messaging.domain.threads.HasThreadsMentionUseCase;
import com.yandex.messaging.domain.unreadcount.GetCurrentOrgUnreadCountUseCase;
import com.yandex.messaging.internal.actions.Actions;
import com.yandex.messaging.internal.authorized.sync.SyncManager;
import com.yandex.messaging.internal.avatar.GroupAvatarProvider;
import com.yandex.messaging.internal.entities.message.calls.CallParams;
import com.yandex.messaging.internal.storage.CacheObserver;
import com.yandex.messaging.telemost.TelemostController;
import com.yandex.messaging.ui.calls.CallBrick;
import com.yandex.messaging.ui.calls.CallInfoBrick;
import com.yandex.messaging.ui.calls.CallRemoteUserBrick;
import com.yandex.messaging.ui.calls.feedback.CallFeedbackBrick;
import com.yandex.messaging.ui.calls.feedback.FeedbackReasonsPickerBrick;
import com.yandex.messaging.ui.main.MainFragmentBrick;
import com.yandex.messaging.ui.main.navigation.NavigatorModule;
import com.yandex.messaging.ui.pin.ReorderPinsAdapter;
import com.yandex.messaging.ui.pin.ReorderPinsBrick;
import com.yandex.messaging.ui.pin.ReorderPinsUi;
import com.yandex.messaging.views.MessengerLogoProvider;
import unnamed.ActionLinkHandlerFactory;
import unnamed.ActionPerformerFactory;
import unnamed.ActivityActions;
import unnamed.ActivityActionsFactory;
import unnamed.ActivityActionsImpl;
import unnamed.ActivityActionsImplFactory;
import unnamed.ActivityArguments;
import unnamed.ActivityComponentBootstrapFactory;
import unnamed.ActivityComponentHolder;
import unnamed.ActivityComponentHolderFactory;
import unnamed.ActivityContextHelper;
import unnamed.ActivityContextHelperFactory;
import unnamed.ActivityFactory;
import unnamed.ActivityHost;
import unnamed.ActivityHostFactory;
import unnamed.ActivityHostState;
import unnamed.ActivityHostStateFactory;
import unnamed.ActivityScreenController;
import unnamed.ActivityScreenControllerFactory;
import unnamed.ActivityServices;
import unnamed.ActivityServicesFactory;
import unnamed.ActivityStateController;
import unnamed.ActivityStateControllerFactory;
import unnamed.ActivityTaskRunner;
import unnamed.ActivityTaskRunnerFactory;
import unnamed.ApplicationScope;
import unnamed.CachingProviders;
import unnamed.CallActionFactory;
import unnamed.CallActivityComponent;
import unnamed.CallActivityFactory;
import unnamed.CallBrickDependencyFactory;
import unnamed.CallBrickFactory;
import unnamed.CallChatRequestFactory;
import unnamed.CallFeedbackActivityComponent;
import unnamed.CallFeedbackClient;
import unnamed.CallFeedbackSender;
import unnamed.CallFeedbackUiComponent;
import unnamed.CallInfoBrickFactory;
import unnamed.CallParamsFactory;
import unnamed.CallRemoteUserBrickFactory;
import unnamed.CallUiComponent;
import unnamed.CallUiParams;
import unnamed.CallsFacade;
import unnamed.ChatCallActions;
import unnamed.ChatCallActionsFactory;
import unnamed.ChatsRepository;
import unnamed.CompatActivityFactory;
import unnamed.ConfigurationAnalyticsFactory;
import unnamed.ConfigurationEnvironmentFactory;
import unnamed.DelegatingProvider;
import unnamed.DispatcherProvider;
import unnamed.ExperimentConfig;
import unnamed.ExperimentConfigFactory;
import unnamed.FeedbackChatRequestFactory;
import unnamed.FeedbackReasonsLoader;
import unnamed.GroupAvatarProviderFactory;
import unnamed.InstanceProvider;
import unnamed.InstanceProviders;
import unnamed.LinkOpener;
import unnamed.LinkOpenerFactory;
import unnamed.LinkResolverFactory;
import unnamed.LooperBoundLazy;
import unnamed.MainNavigator;
import unnamed.MainRouter;
import unnamed.MainScreenParams;
import unnamed.MessagingConfigurationFactory;
import unnamed.MessengerActivityBaseFactory;
import unnamed.MessengerFeatureComponent;
import unnamed.MessengerLogoProviderFactory;
import unnamed.MessengerNavigator;
import unnamed.MessengerNavigatorFactory;
import unnamed.NavigationHandle;
import unnamed.NavigationHandleFactory;
import unnamed.NavigatorFactory;
import unnamed.ProfileSession;
import unnamed.ResourcesFactory;
import unnamed.Router;
import unnamed.RouterFactory;
import unnamed.ScopedAnalytics;
import unnamed.ScopedAnalyticsFactory;
import unnamed.SettingsPanelComponent;
import unnamed.SettingsSheetComponent;
import unnamed.SyncLifecycleBinder;
import unnamed.SyncLifecycleBinderFactory;
import unnamed.UserInfoObservable;

/**
 * The nested components are private, so outside code reaches them only through the component
 * interfaces they implement, such as CallActivityComponent, CallUiComponent or
 * MainFragmentComponent, and through the builders that create them.
 */
public final class MessengerSdkComponent {

    /**
     * Activity scope for the call feedback screen. It keeps the Activity and the ChatRequest that
     * the feedback concerns, derived from MessengerCallFeedbackArguments, and passes itself to the
     * feedback UI builder so CallFeedbackComponent can read those providers.
     */
    private static final class ActivityScopedComponent implements CallFeedbackActivityComponent {

        /**
         * Always equal to this; it is passed to CallDialogComponentBuilder so the feedback UI
         * scope it creates holds a reference back to this activity scope.
         */
        private final ActivityScopedComponent self = this;
        private InstanceProvider<MessengerActivityBase> activityProvider;
        /**
         * The Activity that the feedback bricks see. It is built from activityProvider by
         * CallActivityFactory, wrapped in CachingProviders.cached, and handed out through
         * getActivityProvider2.
         */
        private InstanceProvider<Activity> activityProvider2;
        private InstanceProvider<MessengerCallFeedbackArguments> feedbackArgumentsProvider;
        /**
         * Derived by FeedbackChatRequestFactory from the feedback arguments. CallFeedbackComponent
         * reads it twice per brick build, once for the brick and once for ChatCallActions, both
         * through this one provider object.
         */
        private InstanceProvider<ChatRequest> chatRequestProvider;

        private final SdkComponentImpl appComponent;
        private final ProfileComponent profileComponent;
        private final MessengerCallFeedbackArguments feedbackArguments;

        private ActivityScopedComponent(SdkComponentImpl appComponent, ProfileComponent profileComponent,
                MessengerCallFeedbackArguments arguments, MessengerActivityBase base, View view,
                PermissionManager manager, CallFeedbackBrick.Callback callback) {
            this.appComponent = appComponent;
            this.profileComponent = profileComponent;
            this.feedbackArguments = arguments;
            initProviders(arguments, base, view, manager, callback);
        }

        /**
         * Static accessors let the sibling CallFeedbackComponent pull providers from a given
         * instance. They return the raw InstanceProvider, so callers must cast the result of
         * get().
         */
        static InstanceProvider getActivityProvider2(ActivityScopedComponent component) {
            return component.activityProvider2;
        }

        static InstanceProvider getChatRequestProvider(ActivityScopedComponent component) {
            return component.chatRequestProvider;
        }

        /**
         * Both statements assign a source field inside the argument list, so the source provider
         * and the wrapped provider are stored together and always refer to the same input.
         */
        private void initProviders(MessengerCallFeedbackArguments arguments, MessengerActivityBase base, View view,
                PermissionManager manager, CallFeedbackBrick.Callback callback) {
            // activityProvider is assigned before CallActivityFactory.create receives it, so the
            // field and the factory input are the same provider object wrapping base.
            activityProvider2 = CachingProviders.cached(CallActivityFactory.create(activityProvider = InstanceProviders.of(base)));
            chatRequestProvider = CachingProviders.cached(FeedbackChatRequestFactory.create(feedbackArgumentsProvider = InstanceProviders.of(arguments)));
        }

        @Override
        public SyncManager syncManager() {
            // Reads the SyncManager from the profile scope's provider. The cast is needed because
            // the static accessor returns a raw InstanceProvider whose get() yields Object.
            return (SyncManager) ProfileComponent.getSyncManagerProvider(profileComponent).get();
        }

        @Override
        public LooperBoundLazy looperBoundLazy() {
            // Builds a new LooperBoundLazy on every call, pairing the profile's lazy-target
            // provider with the Looper taken from the SDK scope. The provider is passed through
            // CachingProviders.lazy rather than having get() called on it, so the target isn't
            // resolved inside this method.
            return new LooperBoundLazy(CachingProviders.lazy(ProfileComponent.getLazyTargetProvider(profileComponent)),
                    (Looper) SdkComponentImpl.getLooperProvider(appComponent).get());
        }

        @Override
        public CallFeedbackUiComponent.Builder callFeedbackUiComponentBuilder() {
            // Each call returns a new builder that carries the SDK scope, the profile scope and
            // this component. The resulting CallFeedbackComponent reads its Activity and
            // ChatRequest from here.
            return new CallDialogComponentBuilder(appComponent, profileComponent, self);
        }

    }

    /**
     * Activity scope for a call screen. It turns the launch Bundle into the chat request, call
     * parameters and call action, and it also exposes the calls facade and profile session from
     * the parent scopes to the call UI builder.
     */
    private static final class CallScopedComponent implements CallActivityComponent {

        private final CallScopedComponent self = this;
        private InstanceProvider<MessengerActivityBase> activityBase;
        private InstanceProvider<Activity> activity;
        private InstanceProvider<PermissionManager> permissionManager;
        private InstanceProvider<ChatRequest> chatRequest;
        /**
         * May wrap null because it is created with InstanceProviders.ofNullable. chatRequest,
         * callParams and callAction are all derived from it, so those three factories receive a
         * possibly missing Bundle.
         */
        private InstanceProvider<Bundle> bundle;
        private InstanceProvider<CallUiParams> callUiParamsProvider;
        private final SdkComponentImpl appComponent;
        private final ProfileComponent profileComponent;
        private InstanceProvider<CallParams> callParams;
        private InstanceProvider<CallAction> callAction;

        /**
         * The parent scopes are stored before initProviders runs. initProviders itself doesn't
         * read them, but the interface methods below do.
         */
        private CallScopedComponent(SdkComponentImpl appComponent, ProfileComponent profileComponent, Bundle bundle,
                MessengerActivityBase base, View view, PermissionManager manager, CallUiParams callUiParams) {
            this.appComponent = appComponent;
            this.profileComponent = profileComponent;
            initProviders(bundle, base, view, manager, callUiParams);
        }

        /**
         * Accessors used by CallBrickComponent.initBricks to pass this scope's providers into the
         * brick factories. Each returns the provider object itself, not its value.
         */
        static InstanceProvider getCallUiParamsProvider(CallScopedComponent component) {
            return component.callUiParamsProvider;
        }

        static InstanceProvider getCallAction(CallScopedComponent component) {
            return component.callAction;
        }

        static InstanceProvider getChatRequest(CallScopedComponent component) {
            return component.chatRequest;
        }

        static InstanceProvider getCallParams(CallScopedComponent component) {
            return component.callParams;
        }

        static InstanceProvider getPermissionManager(CallScopedComponent component) {
            return component.permissionManager;
        }

        static InstanceProvider getActivity(CallScopedComponent component) {
            return component.activity;
        }

        private void initProviders(Bundle bundle, MessengerActivityBase base, View view, PermissionManager manager,
                CallUiParams callUiParams) {
            // activityBase is assigned inside the argument list, so CallActivityFactory derives
            // the Activity from the same provider that holds the MessengerActivityBase.
            activity = CachingProviders.cached(CallActivityFactory.create(activityBase = InstanceProviders.of(base)));
            // The permission manager and the call UI params are wrapped with InstanceProviders.of,
            // unlike the Bundle. Only the Bundle goes through ofNullable.
            permissionManager = InstanceProviders.of(manager);
            // this.bundle is assigned in this argument list, and the callParams and callAction
            // lines read it afterwards. Moving those two lines above this one would pass a null
            // provider to their factories.
            chatRequest = CallChatRequestFactory.create(this.bundle = InstanceProviders.ofNullable(bundle));
            callUiParamsProvider = InstanceProviders.of(callUiParams);
            // Unlike activity, the chatRequest, callParams and callAction providers aren't wrapped
            // in CachingProviders.cached. Each is passed on exactly as its factory returned it.
            callParams = CallParamsFactory.create(this.bundle);
            callAction = CallActionFactory.create(this.bundle);
        }

        @Override
        public SyncManager syncManager() {
            // Same profile delegation as the feedback scope: the SyncManager comes from the
            // profile's provider, cast from the raw InstanceProvider.
            return (SyncManager) ProfileComponent.getSyncManagerProvider(profileComponent).get();
        }

        @Override
        public LooperBoundLazy looperBoundLazy() {
            // Creates a fresh LooperBoundLazy per call, combining the profile's lazy target with
            // the SDK Looper, as ActivityScopedComponent does.
            return new LooperBoundLazy(CachingProviders.lazy(ProfileComponent.getLazyTargetProvider(profileComponent)),
                    (Looper) SdkComponentImpl.getLooperProvider(appComponent).get());
        }

        @Override
        public ProfileSession profileSession() {
            // Passed straight through from the profile scope, so the call UI sees the session of
            // the profile that built this component.
            return profileComponent.profileSession();
        }

        @Override
        public CallUiComponent.Builder callUiComponentBuilder() {
            // The call UI builder receives this component, so CallBrickComponent can reach the
            // Bundle-derived providers through the static accessors above.
            return new CallStateComponentBuilder(appComponent, profileComponent, self);
        }

        @Override
        public CallsFacade callsFacade() {
            // The facade comes from the SDK scope, not the profile scope, so it is read from
            // appComponent's provider.
            return (CallsFacade) SdkComponentImpl.getCallsFacadeProvider(appComponent).get();
        }

    }

    /**
     * Builds the call feedback UI for one ActivityScopedComponent. It holds no providers of its
     * own, so every method builds a new object tree from the three parent scopes.
     */
    private static final class CallFeedbackComponent implements CallFeedbackUiComponent {

        private final CallFeedbackComponent self = this;
        private final SdkComponentImpl appComponent;
        private final ProfileComponent profileComponent;
        private final ActivityScopedComponent activityComponent;

        @Override
        public CallFeedbackBrick callFeedbackBrick() {
            // Returns a new CallFeedbackBrick on each call. The Activity and ChatRequest come from
            // the activity scope's providers, and UserInfoObservable comes from the profile scope.
            // The last argument, reasonsPickerBrick(), builds a picker, a loader and a sender in
            // that order, so one brick build creates one of each.
            return new CallFeedbackBrick(
                    (Activity) ActivityScopedComponent.getActivityProvider2(activityComponent).get(),
                    ActivityScopedComponent.getFeedbackBrickBuilder(activityComponent),
                    ActivityScopedComponent.getFeedbackArguments(activityComponent),
                    (ChatRequest) ActivityScopedComponent.getChatRequestProvider(activityComponent).get(),
                    chatCallActions(),
                    (UserInfoObservable) ProfileComponent.getUserInfoObservableProvider(profileComponent).get(),
                    reasonsPickerBrick()
            );
        }

        /**
         * Pairs the profile's Actions with this activity's chat request. A new ChatCallActions is
         * made for every brick that asks for one.
         */
        private ChatCallActions chatCallActions() {
            return new ChatCallActions((Actions) ProfileComponent.getActionsProvider(profileComponent).get(),
                    (ChatRequest) ActivityScopedComponent.getChatRequestProvider(activityComponent).get());
        }

        /**
         * Gathers the sender's inputs from both parent scopes: the feedback client factory, chat
         * network helper, user id, a string value and feedback environment from the profile scope,
         * plus the environment derived from the SDK configuration and the SDK's Moshi instance.
         */
        private CallFeedbackSender feedbackSender() {
            return new CallFeedbackSender(
                    (CallFeedbackClient.Factory) ProfileComponent.getFeedbackClientFactoryProvider(profileComponent).get(),
                    ProfileComponent.getChatNetworkHelper(profileComponent),
                    ConfigurationEnvironmentFactory.provide(SdkComponentImpl.getConfiguration(appComponent)),
                    ProfileComponent.getUserId(profileComponent),
                    (String) ProfileComponent.getStringValue(profileComponent).get(),
                    (Moshi) SdkComponentImpl.getMoshiProvider(appComponent).get(),
                    ProfileComponent.getFeedbackEnvironment(profileComponent)
            );
        }

        /**
         * The loader takes the analytics part of the SDK configuration, the SDK Looper and a new
         * CallFeedbackSender. It is the only place in this component that creates a sender.
         */
        private FeedbackReasonsLoader reasonsLoader() {
            return new FeedbackReasonsLoader(
                    ConfigurationAnalyticsFactory.provide(SdkComponentImpl.getConfiguration(appComponent)),
                    (Looper) SdkComponentImpl.getLooperProvider(appComponent).get(),
                    feedbackSender()
            );
        }

        /**
         * The picker uses the same activity provider and feedback arguments as the outer
         * CallFeedbackBrick, so both bricks are bound to the same Activity.
         */
        private FeedbackReasonsPickerBrick reasonsPickerBrick() {
            return new FeedbackReasonsPickerBrick(
                    (Activity) ActivityScopedComponent.getActivityProvider2(activityComponent).get(),
                    reasonsLoader(),
                    ActivityScopedComponent.getFeedbackArguments(activityComponent)
            );
        }

        /**
         * Only stores the three scopes. Unlike CallBrickComponent, nothing is built until
         * callFeedbackBrick() is called.
         */
        private CallFeedbackComponent(
                SdkComponentImpl appComponent,
                ProfileComponent profileComponent,
                ActivityScopedComponent activityComponent
        ) {
            this.appComponent = appComponent;
            this.profileComponent = profileComponent;
            this.activityComponent = activityComponent;
        }

    }

    /**
     * Builds the call screen's brick tree once, in the constructor, and then hands out the top
     * CallBrick. The remote-user and call-info bricks appear only as dependencies of CallBrick,
     * not through methods of their own.
     */
    private static final class CallBrickComponent implements CallUiComponent {

        private InstanceProvider<CallRemoteUserBrick> remoteUserBrickProvider;
        private InstanceProvider<CallInfoBrick> callInfoBrickProvider;
        private InstanceProvider<ChatCallActions> chatCallActionsProvider;
        private InstanceProvider<CallBrick> callBrickProvider;

        private final CallBrickComponent self = this;
        private final SdkComponentImpl appComponent;
        private final ProfileComponent profileComponent;
        private final CallScopedComponent callComponent;

        /**
         * The first two bricks must be assigned before callBrickProvider, because their current
         * field values are passed to CallBrickFactory. Reordering would hand it null providers.
         */
        private void initBricks() {
            remoteUserBrickProvider = CachingProviders.cached(
                    CallRemoteUserBrickFactory.create(
                            CallBrickDependencyFactory.create(),
                            CallScopedComponent.getActivity(callComponent),
                            CallScopedComponent.getChatRequest(callComponent),
                            ProfileComponent.getUserInfoObservableProvider(profileComponent),
                            ProfileComponent.getCallStateProvider(profileComponent),
                            CallScopedComponent.getCallParams(callComponent),
                            ProfileComponent.getAvatarLoaderProvider(profileComponent)
                    )
            );
            // Takes the same activity, chat request, user info and call state providers as the
            // remote-user brick, but in a different argument order, so the two factory signatures
            // differ.
            callInfoBrickProvider = CachingProviders.cached(
                    CallInfoBrickFactory.create(
                            CallScopedComponent.getActivity(callComponent),
                            CallBrickDependencyFactory.create(),
                            CallScopedComponent.getChatRequest(callComponent),
                            ProfileComponent.getUserInfoObservableProvider(profileComponent),
                            ProfileComponent.getCallStateProvider(profileComponent)
                    )
            );
            // chatCallActionsProvider isn't wrapped in CachingProviders.cached, unlike the three
            // brick providers around it.
            chatCallActionsProvider = ChatCallActionsFactory.create(
                    ProfileComponent.getActionsProvider(profileComponent),
                    CallScopedComponent.getChatRequest(callComponent)
            );
            // CallBrick ties everything together: the permission manager and UI params from the
            // call scope, chat sync from the SDK scope, call state and brick dependency from the
            // profile scope, the two child brick providers, ChatCallActions, and the
            // Bundle-derived call params and action.
            callBrickProvider = CachingProviders.cached(
                    CallBrickFactory.create(
                            CallScopedComponent.getActivity(callComponent),
                            CallBrickDependencyFactory.create(),
                            CallScopedComponent.getPermissionManager(callComponent),
                            SdkComponentImpl.getChatSyncProvider(appComponent),
                            CallScopedComponent.getChatRequest(callComponent),
                            ProfileComponent.getCallStateProvider(profileComponent),
                            CallScopedComponent.getCallUiParamsProvider(callComponent),
                            remoteUserBrickProvider,
                            callInfoBrickProvider,
                            chatCallActionsProvider,
                            CallScopedComponent.getCallParams(callComponent),
                            CallScopedComponent.getCallAction(callComponent),
                            ProfileComponent.getCallBrickDependencyProvider(profileComponent)
                    )
            );
        }

        @Override
        public CallBrick callBrick() {
            // Goes through the cached wrapper set up in initBricks; the brick graph itself is
            // never rebuilt after construction.
            return callBrickProvider.get();
        }

        /**
         * initBricks runs last because it passes callComponent and profileComponent to static
         * accessors that dereference them. Calling it before the assignments would throw
         * NullPointerException.
         */
        private CallBrickComponent(
                SdkComponentImpl appComponent,
                ProfileComponent profileComponent,
                CallScopedComponent callComponent
        ) {
            this.appComponent = appComponent;
            this.profileComponent = profileComponent;
            this.callComponent = callComponent;
            initBricks();
        }

    }

    /**
     * Activity scope of the main messenger activity. It builds navigation, routing, link handling,
     * action performing, bootstrap and activity services once in initProviders, and it is the
     * parent passed to every screen builder below.
     */
    private static final class ActivityComponent implements com.yandex.messaging.activity.MessengerActivityComponent {

        private InstanceProvider<ActivityContextHelper> contextHelperProvider;
        private InstanceProvider<ActivityTaskRunner> taskRunnerProvider;
        private InstanceProvider<SyncLifecycleBinder> syncLifecycleBinderProvider;
        private InstanceProvider<ActivityServices> activityServicesProvider;
        private InstanceProvider<Activity> activityProvider2;
        private InstanceProvider<MessengerActivityBase> activityBaseProvider;
        private InstanceProvider<ActivityHost> activityHostProvider;
        /**
         * Always holds the DelegatingProvider created in initProviders, which setDelegate later
         * points at the cached RouterFactory provider. The action performer, bootstrap and
         * navigation handle all receive this same delegating object.
         */
        private InstanceProvider<Router> routerProvider;
        private InstanceProvider<ScopedAnalytics> scopedAnalyticsProvider;
        private InstanceProvider<MessengerNavigator> navigatorProvider;
        private InstanceProvider<LinkOpener> linkOpenerProvider;
        private InstanceProvider<MessagingActionPerformerImpl> actionPerformerImplProvider;
        private InstanceProvider<MessagingActionPerformer> actionPerformerProvider;
        private InstanceProvider<com.yandex.messaging.links.ActionLinkHandler> linksProvider;
        private InstanceProvider<ActivityScreenController> screenControllerProvider;
        private InstanceProvider<TelemostController.Starter> telemostProvider;
        private InstanceProvider<ActivityHostState> hostStateProvider;
        /**
         * Wraps this component itself, so ActivityComponentHolderFactory receives the component as
         * an ordinary dependency.
         */
        private InstanceProvider<com.yandex.messaging.activity.MessengerActivityComponent> activityComponentProvider;
        private InstanceProvider<ActivityComponentHolder> componentHolderProvider;
        private InstanceProvider<SettingsSheetComponent.Builder> settingsSheetBuilderProvider;
        private InstanceProvider<SettingsPanelComponent.Builder> settingsPanelBuilderProvider;
        private InstanceProvider<NavigationHandle> navigationHandleProvider;
        private InstanceProvider<MessengerActivity> activityProvider;
        private InstanceProvider<com.yandex.messaging.links.LinkResolver> linkResolverProvider;
        private InstanceProvider<ActivityStateController> stateControllerProvider;
        private InstanceProvider<ActivityComponentBootstrap> bootstrapProvider;
        private InstanceProvider<Resources> resourcesProvider;
        /**
         * Built by CompatActivityFactory from activityBaseProvider and passed to
         * SyncLifecycleBinderFactory.
         */
        private InstanceProvider<androidx.appcompat.app.c> appCompatDelegate;
        private InstanceProvider<MessengerLogoProvider> logoProvider;
        private InstanceProvider<ActivityActionsImpl> activityActionsImplProvider;
        private InstanceProvider<ActivityActions> activityActionsProvider;
        private InstanceProvider<GroupAvatarProvider> avatarProvider;
        private InstanceProvider<ActivityArguments> argumentsProvider;

        private final ActivityComponent self = this;
        private final SdkComponentImpl appComponent;
        private final ProfileComponent profileComponent;

        /**
         * Static accessors hand this component's providers and scopes to the screen components
         * created by its builders. MainScreenComponent, for example, reads getActivityProvider2 to
         * build its MainRouter and navigator.
         */
        static InstanceProvider getArgumentsProvider(ActivityComponent component) {
            return component.argumentsProvider;
        }

        static InstanceProvider getSettingsSheetBuilderProvider(ActivityComponent component) {
            return component.settingsSheetBuilderProvider;
        }

        static InstanceProvider getSettingsPanelBuilderProvider(ActivityComponent component) {
            return component.settingsPanelBuilderProvider;
        }

        static InstanceProvider getGroupAvatarProvider(ActivityComponent component) {
            return component.avatarProvider;
        }

        static InstanceProvider getScopedAnalyticsProvider(ActivityComponent component) {
            return component.scopedAnalyticsProvider;
        }

        static InstanceProvider getNavigatorProvider(ActivityComponent component) {
            return component.navigatorProvider;
        }

        static InstanceProvider getNavigationHandleProvider(ActivityComponent component) {
            return component.navigationHandleProvider;
        }

        /**
         * Returns the same object as the argument; the anonymous settings builder providers use it
         * to pass this component to their adapters.
         */
        static ActivityComponent getSelf(ActivityComponent component) {
            return component.self;
        }

        static InstanceProvider getLogoProvider(ActivityComponent component) {
            return component.logoProvider;
        }

        static ProfileComponent getProfileComponent(ActivityComponent component) {
            return component.profileComponent;
        }

        static InstanceProvider getActivityActionsProvider(ActivityComponent component) {
            return component.activityActionsProvider;
        }

        static InstanceProvider getActivityProvider2(ActivityComponent component) {
            return component.activityProvider2;
        }

        static InstanceProvider getContextHelperProvider(ActivityComponent component) {
            return component.contextHelperProvider;
        }

        static InstanceProvider getTaskRunnerProvider(ActivityComponent component) {
            return component.taskRunnerProvider;
        }

        static InstanceProvider getResourcesProvider(ActivityComponent component) {
            return component.resourcesProvider;
        }

        static InstanceProvider getScreenControllerProvider(ActivityComponent component) {
            return component.screenControllerProvider;
        }

        static InstanceProvider getRouterProvider(ActivityComponent component) {
            return component.routerProvider;
        }

        static InstanceProvider getTelemostProvider(ActivityComponent component) {
            return component.telemostProvider;
        }

        static InstanceProvider getLinkOpenerProvider(ActivityComponent component) {
            return component.linkOpenerProvider;
        }

        static SdkComponentImpl getAppComponent(ActivityComponent component) {
            return component.appComponent;
        }

        static InstanceProvider getSyncLifecycleBinderProvider(ActivityComponent component) {
            return component.syncLifecycleBinderProvider;
        }

        @Override
        public ActivityComponentBootstrap activityComponentBootstrap() {
            // Bootstrap, host, router, actions and holder are all served from providers wrapped in
            // CachingProviders.cached during initProviders.
            return bootstrapProvider.get();
        }

        @Override
        public ActivityHost activityHost() {
            return activityHostProvider.get();
        }

        @Override
        public Router router() {
            return routerProvider.get();
        }

        @Override
        public ActivityActions activityActions() {
            return activityActionsProvider.get();
        }

        @Override
        public ActivityComponentHolder activityComponentHolder() {
            return componentHolderProvider.get();
        }

        @Override
        public ScopedAnalytics scopedAnalytics() {
            // Builds a new ScopedAnalytics on every call from the SDK configuration's analytics
            // part and the application scope. It doesn't use scopedAnalyticsProvider, which is
            // built from the SDK analytics provider instead.
            return new ScopedAnalytics(ConfigurationAnalyticsFactory.provide(SdkComponentImpl.getConfiguration(appComponent)),
                    (ApplicationScope) SdkComponentImpl.getApplicationScopeProvider(appComponent).get());
        }

        @Override
        public TimelineOpenLogger timelineOpenLogger() {
            return (TimelineOpenLogger) ProfileComponent.getTimelineOpenLoggerProvider(profileComponent).get();
        }

        @Override
        public Activity getActivity() {
            // Returns the value of the same cached provider that screens reach through
            // getActivityProvider2.
            return activityProvider2.get();
        }

        @Override
        public MessengerReadyLogger messengerReadyLogger() {
            return (MessengerReadyLogger) ProfileComponent.getReadyLoggerProvider(profileComponent).get();
        }

        @Override
        public MessagingConfiguration getConfig() {
            // Both configuration getters re-derive their value from the SDK configuration on each
            // call rather than keeping a provider.
            return MessagingConfigurationFactory.provide(SdkComponentImpl.getConfiguration(appComponent));
        }

        @Override
        public ExperimentConfig experimentConfig() {
            return ExperimentConfigFactory.provide(SdkComponentImpl.getConfiguration(appComponent));
        }

        @Override
        public com.yandex.messaging.ui.chatcreate.chooser.ChatCreateChooserComponent.Builder chatCreateChooserComponentBuilder() {
            // Every builder method returns a new builder carrying the app scope, the profile scope
            // and this activity scope. Every screen component built from them therefore depends on
            // this same ActivityComponent and its providers.
            return new ChatCreateChooserComponentBuilder(appComponent, profileComponent, self);
        }

        @Override
        public com.yandex.messaging.ui.main.MainFragmentComponent.Builder mainFragmentComponentBuilder() {
            return new MainFragmentComponentBuilder(appComponent, profileComponent, self);
        }

        @Override
        public com.yandex.messaging.ui.pin.ReorderPinsComponent.Builder reorderPinsComponentBuilder() {
            return new ReorderPinsComponentBuilder(appComponent, profileComponent, self);
        }

        @Override
        public com.yandex.messaging.sdk.AboutComponent.Builder aboutComponentBuilder() {
            return new AboutComponentBuilder(appComponent, profileComponent, self);
        }

        @Override
        public com.yandex.messaging.ui.debug.DebugComponent.Builder debugComponentBuilder() {
            return new DebugComponentBuilder(appComponent, profileComponent, self);
        }

        @Override
        public com.yandex.messaging.ui.selectusers.SelectUsersComponent.Builder selectUsersComponentBuilder() {
            return new SelectUsersComponentBuilder(appComponent, profileComponent, self);
        }

        @Override
        public com.yandex.messaging.ui.settings.SettingsComponent.Builder settingsComponentBuilder() {
            return new SettingsComponentBuilder(appComponent, profileComponent, self);
        }

        @Override
        public com.yandex.messaging.sdk.SharingComponent.Builder sharingComponentBuilder() {
            return new SharingComponentBuilder(appComponent, profileComponent, self);
        }

        @Override
        public com.yandex.messaging.ui.chatcreate.ChatCreateComponent.Builder chatCreateComponentBuilder() {
            return new ChatCreateComponentBuilder(appComponent, profileComponent, self);
        }

        @Override
        public com.yandex.messaging.ui.chatcreate.chatcreateinfo.ChatCreateInfoComponent.Builder chatCreateInfoComponentBuilder() {
            return new ChatCreateInfoComponentBuilder(appComponent, profileComponent, self);
        }

        @Override
        public com.yandex.messaging.sdk.GlobalSearchComponent.Builder globalSearchComponentBuilder() {
            return new GlobalSearchComponentBuilder(appComponent, profileComponent, self);
        }

        @Override
        public com.yandex.messaging.ui.blocked.BlockedUsersComponent.Builder blockedUsersComponentBuilder() {
            return new BlockedUsersComponentBuilder(appComponent, profileComponent, self);
        }

        @Override
        public com.yandex.messaging.sdk.TimelineComponent.Builder timelineComponentBuilder() {
            return new TimelineComponentBuilder(appComponent, profileComponent, self);
        }

        @Override
        public com.yandex.messaging.ui.starred.StarredComponent.Builder starredComponentBuilder() {
            return new StarredComponentBuilder(appComponent, profileComponent, self);
        }

        @Override
        public com.yandex.messaging.ui.threadlist.ThreadListComponent.Builder threadListComponentBuilder() {
            return new ThreadListComponentBuilder(appComponent, profileComponent, self);
        }

        @Override
        public com.yandex.messaging.ui.chatinfo.ChatInfoScreenComponent.Builder chatInfoScreenComponentBuilder() {
            return new ChatInfoScreenComponentBuilder(appComponent, profileComponent, self);
        }

        @Override
        public com.yandex.messaging.ui.auth.fullscreen.FullscreenAuthComponent.Builder fullscreenAuthComponentBuilder() {
            return new FullscreenAuthComponentBuilder(appComponent, profileComponent, self);
        }

        @Override
        public com.yandex.messaging.ui.chatinfo.ChatInfoComponent.Builder chatInfoComponentBuilder() {
            return new ChatInfoComponentBuilder(appComponent, profileComponent, self);
        }

        @Override
        public com.yandex.messaging.sdk.OnboardingComponent.Builder onboardingComponentBuilder() {
            return new OnboardingComponentBuilder(appComponent, profileComponent, self);
        }

        @Override
        public com.yandex.messaging.sdk.StatusesComponent.Builder statusesComponentBuilder() {
            return new StatusesComponentBuilder(appComponent, profileComponent, self);
        }

        @Override
        public com.yandex.messaging.sdk.GroupParticipantsComponent.Builder groupParticipantsComponentBuilder() {
            return new GroupParticipantsComponentBuilder(appComponent, profileComponent, self);
        }

        @Override
        public com.yandex.messaging.ui.chatinfo.editchat.EditChatComponent.Builder editChatComponentBuilder() {
            return new EditChatComponentBuilder(appComponent, profileComponent, self);
        }

        @Override
        public com.yandex.messaging.sdk.ParticipantsComponent.Builder participantsComponentBuilder() {
            return new ParticipantsComponentBuilder(appComponent, profileComponent, self);
        }

        @Override
        public MessengerFeatureComponent.Builder messengerFeatureComponentBuilder() {
            return new MessengerFeatureComponentBuilder(appComponent, profileComponent, self);
        }

        @Override
        public com.yandex.messaging.sdk.ChatListComponent.Builder chatListComponentBuilder() {
            return new ChatListComponentBuilder(appComponent, profileComponent, self);
        }

        private void initProviders(MessengerActivity activity, ActivityArguments arguments) {
            // Builds the activity chain inside out: activityProvider wraps the MessengerActivity,
            // MessengerActivityBaseFactory derives the base from it, and ActivityFactory derives
            // the plain Activity. Each is assigned inline so later lines reuse the same provider
            // objects.
            this.activityProvider2 = CachingProviders.cached(ActivityFactory.create(this.activityBaseProvider = CachingProviders.cached(MessengerActivityBaseFactory.create(this.activityProvider = InstanceProviders.of(activity)))));
            // The host is derived from the base rather than the plain Activity. The screen
            // controller, host state, state controller and navigator all depend on it, so this
            // line must stay early.
            this.activityHostProvider = CachingProviders.cached(ActivityHostFactory.create(this.activityBaseProvider));
            this.activityServicesProvider = CachingProviders.cached(ActivityServicesFactory.create(this.activityProvider2, SdkComponentImpl.getApplicationScopeProvider(this.appComponent)));
            // routerProvider starts as an empty DelegatingProvider because the action performer
            // needs a router. The router comes from navigatorProvider, and the navigator in turn
            // depends on linkOpenerProvider, which reaches linksProvider and then
            // actionPerformerProvider.
            this.actionPerformerProvider = CachingProviders.cached(ActionPerformerFactory.create(this.actionPerformerImplProvider = MessagingActionPerformerImpl_Factory.create(this.routerProvider = new DelegatingProvider<>())));
            // linksProvider isn't wrapped in CachingProviders.cached; it combines the profile's
            // actions handler with the cached action performer.
            this.linksProvider = ActionLinkHandlerFactory.create(ProfileComponent.getActionsHandlerProvider(this.profileComponent), this.actionPerformerProvider);
            // linkResolverProvider is assigned inline and left unwrapped, while the LinkOpener
            // built from it is cached. The resolver draws analytics, link settings and the
            // application scope from the SDK.
            this.linkOpenerProvider = CachingProviders.cached(LinkOpenerFactory.create(this.linkResolverProvider = LinkResolverFactory.create(SdkComponentImpl.getAnalyticsProvider(this.appComponent), SdkComponentImpl.getLinkSettingsProvider(this.appComponent), this.linksProvider, SdkComponentImpl.getApplicationScopeProvider(this.appComponent))));
            // The screen controller, telemost starter and host state all read activityProvider2 or
            // activityHostProvider, so they must follow the first two lines.
            this.screenControllerProvider = CachingProviders.cached(ActivityScreenControllerFactory.create(this.activityProvider2, this.activityHostProvider));
            this.telemostProvider = CachingProviders.cached(com.yandex.messaging.telemost.TelemostStarterFactory.create(ProfileComponent.getTelemostProvider(this.profileComponent), this.activityProvider2));
            this.hostStateProvider = CachingProviders.cached(ActivityHostStateFactory.create(this.activityHostProvider));
            // Every provider of this component passed to the navigator must already be assigned
            // above. That is why this line comes after the link opener, screen controller, starter
            // and host state. Its remaining inputs come from the SDK and profile scopes.
            this.navigatorProvider = CachingProviders.cached(MessengerNavigatorFactory.create(this.activityProvider, this.activityHostProvider, SdkComponentImpl.getCallsFacadeProvider(this.appComponent), this.activityServicesProvider, this.linkOpenerProvider, this.screenControllerProvider, ProfileComponent.getTimelineOpenLoggerProvider(this.profileComponent), SdkComponentImpl.getNavigationConfigProvider(this.appComponent), SdkComponentImpl.getNavigationLoggerProvider(this.appComponent), this.telemostProvider, this.hostStateProvider, SdkComponentImpl.getActionsConfigProvider(this.appComponent)));
            // The router is bound late: it is built from the navigator, which needs providers that already use it.
            DelegatingProvider.setDelegate(this.routerProvider, CachingProviders.cached(RouterFactory.create(this.navigatorProvider)));
            // activityComponentProvider is assigned inline with InstanceProviders.of(self), so the
            // holder wraps this exact component.
            this.componentHolderProvider = CachingProviders.cached(ActivityComponentHolderFactory.create(this.activityComponentProvider = InstanceProviders.of(this.self)));
            this.stateControllerProvider = CachingProviders.cached(ActivityStateControllerFactory.create(this.activityHostProvider));
            // Receives the same delegating routerProvider object as the action performer, along
            // with profile bootstrap inputs and SDK chat sync.
            this.bootstrapProvider = CachingProviders.cached(ActivityComponentBootstrapFactory.create(this.activityHostProvider, this.routerProvider, ProfileComponent.getBootstrapDependencyProvider(this.profileComponent), ProfileComponent.getActionsHandlerProvider(this.profileComponent), this.actionPerformerProvider, this.stateControllerProvider, SdkComponentImpl.getActionsConfigProvider(this.appComponent), ProfileComponent.getProfileBootstrapProvider(this.profileComponent), SdkComponentImpl.getChatSyncProvider(this.appComponent)));
            // The impl provider is cached, and the ActivityActions provider built from it is
            // cached as well, so both fields exist and hold different provider objects.
            this.activityActionsProvider = CachingProviders.cached(ActivityActionsFactory.create(this.activityActionsImplProvider = CachingProviders.cached(ActivityActionsImplFactory.create(this.activityProvider2))));
            this.navigationHandleProvider = CachingProviders.cached(NavigationHandleFactory.create(this.routerProvider));
            this.resourcesProvider = CachingProviders.cached(ResourcesFactory.create(this.activityProvider2));
            this.appCompatDelegate = CachingProviders.cached(CompatActivityFactory.create(this.activityBaseProvider));
            // Combines the application scope, the profile's SyncManager provider and
            // appCompatDelegate, so it must follow the line that assigns appCompatDelegate.
            this.syncLifecycleBinderProvider = CachingProviders.cached(SyncLifecycleBinderFactory.create(SdkComponentImpl.getApplicationScopeProvider(this.appComponent), ProfileComponent.getSyncManagerProvider(this.profileComponent), this.appCompatDelegate));
            this.contextHelperProvider = CachingProviders.cached(ActivityContextHelperFactory.create(this.activityProvider2));
            this.taskRunnerProvider = CachingProviders.cached(ActivityTaskRunnerFactory.create(this.activityProvider2, SdkComponentImpl.getApplicationScopeProvider(this.appComponent)));
            // May wrap null: arguments goes through InstanceProviders.ofNullable, so consumers of
            // getArgumentsProvider must handle a missing ActivityArguments.
            this.argumentsProvider = InstanceProviders.ofNullable(arguments);
            // These two anonymous providers aren't cached: each get() returns a new adapter. They
            // reach this component's scopes through the static accessors with
            // ActivityComponent.this.
            this.settingsSheetBuilderProvider = new InstanceProvider<SettingsSheetComponent.Builder>() {
                @Override
                public SettingsSheetComponent.Builder get() {
                    return new SettingsComponentBuilderAdapter(ActivityComponent.getAppComponent(ActivityComponent.this),
                            ActivityComponent.getProfileComponent(ActivityComponent.this), ActivityComponent.getSelf(ActivityComponent.this));
                }
            };
            this.settingsPanelBuilderProvider = new InstanceProvider<SettingsPanelComponent.Builder>() {
                @Override
                public SettingsPanelComponent.Builder get() {
                    return new SettingsComponentBuilderAdapter2(ActivityComponent.getAppComponent(ActivityComponent.this),
                            ActivityComponent.getProfileComponent(ActivityComponent.this), ActivityComponent.getSelf(ActivityComponent.this));
                }
            };
            // Not wrapped in CachingProviders.cached, unlike most providers in this method.
            this.scopedAnalyticsProvider = ScopedAnalyticsFactory.create(SdkComponentImpl.getAnalyticsProvider(appComponent), SdkComponentImpl.getApplicationScopeProvider(appComponent));
            this.logoProvider = CachingProviders.cached(MessengerLogoProviderFactory.create());
            // Combines the profile's avatar cache with activityProvider2, so it must stay after
            // the first line of this method.
            this.avatarProvider = CachingProviders.cached(GroupAvatarProviderFactory.create(ProfileComponent.getAvatarCacheProvider(profileComponent), activityProvider2));
        }

        /**
         * The scopes are assigned before initProviders because it passes appComponent and
         * profileComponent into static accessors that dereference them.
         */
        private ActivityComponent(
                SdkComponentImpl appComponent,
                ProfileComponent profileComponent,
                MessengerActivity activity,
                ActivityArguments arguments
        ) {
            this.appComponent = appComponent;
            this.profileComponent = profileComponent;
            initProviders(activity, arguments);
        }

    }

    /**
     * Per-fragment scope of the main screen. It keeps no providers and builds the
     * MainFragmentBrick, its router, navigator and four unread or mention use cases anew on each
     * request.
     */
    private static final class MainScreenComponent implements com.yandex.messaging.ui.main.MainFragmentComponent {

        private final MainScreenComponent self = this;
        private final SdkComponentImpl appComponent;
        private final ProfileComponent profileComponent;
        private final ActivityComponent activityComponent;
        private final Fragment fragment;
        private final MainScreenParams params;
        private final NavigatorModule navigatorModule;

        @Override
        public MainFragmentBrick mainFragmentBrick() {
            // mainRouter() is called here and again inside mainNavigator(), so the brick and its
            // navigator get two separate MainRouter instances over the same Activity. Likewise,
            // currentOrgUnreadCountUseCase() runs here and inside unreadThreadsCountUseCase(), so
            // one build creates two of those use cases.
            return new MainFragmentBrick(
                    mainRouter(),
                    fragment,
                    params,
                    mainNavigator(),
                    currentOrgUnreadCountUseCase(),
                    hasChatsMentionsUseCase(),
                    hasThreadsMentionUseCase(),
                    unreadThreadsCountUseCase(),
                    ProfileComponent.getMainScreenDependency(profileComponent),
                    ExperimentConfigFactory.provide(SdkComponentImpl.getConfiguration(appComponent))
            );
        }

        /**
         * Public, unlike the other helpers, and returns a new MainRouter bound to the activity
         * scope's cached Activity on every call.
         */
        public MainRouter mainRouter() {
            return new MainRouter((Activity) ActivityComponent.getActivityProvider2(activityComponent).get());
        }

        private MainNavigator mainNavigator() {
            // NavigatorFactory.create combines the fragment's NavigatorModule with the Activity, a
            // fresh MainRouter and the fragment itself.
            return NavigatorFactory.create(
                    navigatorModule,
                    (Activity) ActivityComponent.getActivityProvider2(activityComponent).get(),
                    mainRouter(),
                    fragment
            );
        }

        private GetUnreadThreadsCountUseCase unreadThreadsCountUseCase() {
            // Combines the SDK dispatcher provider with its own new current-organisation unread
            // use case instead of sharing the one passed to the brick.
            return new GetUnreadThreadsCountUseCase(
                    (DispatcherProvider) SdkComponentImpl.getDispatcherProvider(appComponent).get(),
                    currentOrgUnreadCountUseCase()
            );
        }

        private HasThreadsMentionUseCase hasThreadsMentionUseCase() {
            // Takes exactly the same argument list as hasChatsMentionsUseCase: the chats
            // repository, storage and cache observer from the profile, plus the SDK dispatcher and
            // experiment config.
            return new HasThreadsMentionUseCase(
                    (ChatsRepository) ProfileComponent.getChatsRepositoryProvider(profileComponent).get(),
                    (DispatcherProvider) SdkComponentImpl.getDispatcherProvider(appComponent).get(),
                    (com.yandex.messaging.internal.storage.MessengerCacheStorage) ProfileComponent.getStorageProvider(profileComponent).get(),
                    (CacheObserver) ProfileComponent.getCacheObserverProvider(profileComponent).get(),
                    ExperimentConfigFactory.provide(SdkComponentImpl.getConfiguration(appComponent))
            );
        }

        private HasChatsMentionsUseCase hasChatsMentionsUseCase() {
            // Built independently of the threads variant, so the two use cases never share an
            // instance even though their inputs are identical.
            return new HasChatsMentionsUseCase(
                    (ChatsRepository) ProfileComponent.getChatsRepositoryProvider(profileComponent).get(),
                    (DispatcherProvider) SdkComponentImpl.getDispatcherProvider(appComponent).get(),
                    (com.yandex.messaging.internal.storage.MessengerCacheStorage) ProfileComponent.getStorageProvider(profileComponent).get(),
                    (CacheObserver) ProfileComponent.getCacheObserverProvider(profileComponent).get(),
                    ExperimentConfigFactory.provide(SdkComponentImpl.getConfiguration(appComponent))
            );
        }

        private GetCurrentOrgUnreadCountUseCase currentOrgUnreadCountUseCase() {
            // Combines the chats repository, the profile's unread count use case, the experiment
            // config and the SDK dispatcher. Both the brick and the unread-threads use case rely
            // on it.
            return new GetCurrentOrgUnreadCountUseCase(
                    (ChatsRepository) ProfileComponent.getChatsRepositoryProvider(profileComponent).get(),
                    ProfileComponent.getUnreadCountUseCase(profileComponent),
                    ExperimentConfigFactory.provide(SdkComponentImpl.getConfiguration(appComponent)),
                    (DispatcherProvider) SdkComponentImpl.getDispatcherProvider(appComponent).get()
            );
        }

        /**
         * The parameter order differs from the field order: navigatorModule, params and fragment
         * follow activityComponent, so callers must pass them in this constructor order.
         */
        private MainScreenComponent(
                SdkComponentImpl appComponent,
                ProfileComponent profileComponent,
                ActivityComponent activityComponent,
                NavigatorModule navigatorModule,
                MainScreenParams params,
                Fragment fragment
        ) {
            this.appComponent = appComponent;
            this.profileComponent = profileComponent;
            this.activityComponent = activityComponent;
            this.fragment = fragment;
            this.params = params;
            this.navigatorModule = navigatorModule;
        }

    }

    /**
     * Scope for the pinned-chat reordering screen. It declares providers for the reorder UI,
     * adapter, chat-list and pinned-chats use cases and the brick, alongside the SDK and profile
     * scopes it draws on.
     */
    private static final class PinComponentImpl implements com.yandex.messaging.ui.pin.ReorderPinsComponent {

        private InstanceProvider<ReorderPinsUi> reorderPinsUi;
        private InstanceProvider<ReorderPinsAdapter> reorderPinsAdapter;
        private InstanceProvider<GetChatListUseCase> chatListUseCase;
        private InstanceProvider<GetPinnedChatsUseCase> getPinnedChatsUseCaseProvider;
        private InstanceProvider<ReorderPinsBrick> reorderPinsBrick;

        /**
         * Equal to this, matching the self field of the other components.
         */
        private final PinComponentImpl self = this;
        private final SdkComponentImpl sdkComponent;
        private final ProfileComponent profileComponent;

    }

}
