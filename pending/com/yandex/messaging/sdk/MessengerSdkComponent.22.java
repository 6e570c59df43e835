/*
 * Wires the messenger SDK's object graph through one nested builder per feature screen or
 * sub-scope. Every builder is created with the root SdkComponentImpl and the ProfileComponent and
 * passes both into whatever it builds, so all components made here share those two objects.
 * Narrower scopes are passed in as extra constructor arguments: ActivityComponent for main-screen
 * features, IsolatedComponent and IsolatedChatComponentImpl for in-chat features, and the call
 * activity components for call screens. Callers first create a builder with its parent scopes,
 * then supply per-use inputs through chained setters, and finally call build (or create), which
 * runs the required-input checks and constructs a new component from the current field values.
 */
package com.yandex.messaging.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import com.yandex.alicekit.core.permissions.PermissionManager;
import com.yandex.messaging.ChatRequest;
import com.yandex.messaging.activity.MessengerActivityBase;
import com.yandex.messaging.activity.calls.MessengerCallFeedbackArguments;
import com.yandex.messaging.sdk.AttachmentsComponent;
import com.yandex.messaging.calls.CallsHost;
import com.yandex.messaging.sdk.DivComponent;
import com.yandex.messaging.sdk.VoiceInputComponent;
import com.yandex.messaging.internal.LocalMessageRef;
import com.yandex.messaging.internal.ServerMessageRef;
import com.yandex.messaging.internal.entities.message.calls.CallParams;
import com.yandex.messaging.sdk.MessageMenuComponent;
import com.yandex.messaging.internal.view.messagemenu.MessageMenuDialogHolder;
import com.yandex.messaging.internal.view.messagemenu.MessageMenuPresenter;
import com.yandex.messaging.isolated.IsolatedChatComponent;
import com.yandex.messaging.isolated.IsolatedChatConfig;
import com.yandex.messaging.isolated.IsolatedComponentProvider;
import com.yandex.messaging.sdk.AboutComponent;
import com.yandex.messaging.ui.auth.AuthDialog;
import com.yandex.messaging.ui.auth.fullscreen.AuthFullscreenComponent;
import com.yandex.messaging.ui.calls.CallConfirmBrick;
import com.yandex.messaging.ui.calls.feedback.CallFeedbackBrick;
import com.yandex.messaging.ui.debug.DebugComponent;
import com.yandex.messaging.ui.imageviewer.ImageViewerArgs;
import com.yandex.messaging.sdk.ImageViewerComponent;
import com.yandex.messaging.ui.main.MainComponent;
import com.yandex.messaging.ui.main.navigation.NavigatorModule;
import com.yandex.messaging.ui.pin.PinComponent;
import com.yandex.messaging.ui.selectusers.SelectUsersComponent;
import com.yandex.messaging.ui.timeline.TimelineBrick;
import com.yandex.messaging.ui.usercarousel.UserCarouselHost;
import com.yandex.messaging.ui.usercarousel.adapter.UserCarouselAdapterComponent;
import com.yandex.messaging.ui.userlist.UserListConfiguration;
import unnamed.AuthFullscreenArguments;
import unnamed.CallActivityComponent;
import unnamed.CallComponent;
import unnamed.CallConfirmActivityComponent;
import unnamed.CallConfirmScreen;
import unnamed.CallFeedbackActivityComponent;
import com.yandex.messaging.sdk.CallFeedbackComponent;
import unnamed.CallStateArguments;
import unnamed.CallsComponent;
import unnamed.ChatListArguments;
import com.yandex.messaging.sdk.ChatListComponent;
import unnamed.ChatListDependency;
import unnamed.Checks;
import unnamed.CreateUserPollArguments;
import unnamed.FragmentComponent;
import unnamed.IsolatedChatHelper;
import unnamed.MainTabArguments;
import unnamed.MessageMenuItemHelper;
import unnamed.MiniAppBrickProvider;
import unnamed.MiniAppConfiguration;
import unnamed.MiniAppErrorReporter;
import unnamed.MiniAppJsBridge;
import unnamed.MiniAppLoaderConfiguration;
import unnamed.PinArguments;
import unnamed.SelectUsersArguments;
import unnamed.TimelineHolder;
import unnamed.UserCarouselComponent;
import unnamed.UserCarouselDelegate;
import unnamed.UserCarouselDependency;
import unnamed.UserCarouselHostDependency;
import unnamed.UserListArguments;
import unnamed.UserListComponent;

/**
 * Every nested builder is private static with a private constructor, so builders can only be
 * created by code inside this class, and none holds a reference to an outer instance.
 */
public final class MessengerSdkComponent {

    /**
     * Builds a FragmentComponentImpl from the two shared scopes plus a CreateUserPollArguments
     * value supplied through arguments().
     */
    private static final class FragmentComponentBuilder implements FragmentComponent.Builder {
        private androidx.fragment.app.f fragment;

        private CreateUserPollArguments arguments;

        /**
         * Root scope; it is final, and the same instance is passed unchanged into every component
         * this builder makes.
         */
        private final SdkComponentImpl component;

        /**
         * Profile scope, passed alongside the root into the built component; like component it is
         * fixed for the builder's whole lifetime.
         */
        private final ProfileComponent dependencies;

        /**
         * Only the parent scopes are captured here, so a builder can exist before the per-use
         * inputs are known; those arrive later through setters.
         */
        private FragmentComponentBuilder(SdkComponentImpl component, ProfileComponent dependencies) {
            this.component = component;
            this.dependencies = dependencies;
        }

        @Override
        public FragmentComponentBuilder arguments(CreateUserPollArguments arguments) {
            this.arguments = Checks.checkNotNull(arguments);
            return this;
        }

        @Override
        public FragmentComponentBuilder fragment(androidx.fragment.app.f fragment) {
            this.fragment = Checks.checkNotNull(fragment);
            return this;
        }

        @Override
        public FragmentComponent build() {
            Checks.checkSet(this.fragment, androidx.fragment.app.f.class);
            Checks.checkSet(this.arguments, CreateUserPollArguments.class);
            return new FragmentComponentImpl(this.component, this.dependencies, this.fragment, this.arguments);
        }
    }

    /**
     * Collects the inputs for an image viewer component: fragment, ImageViewerArgs and
     * PermissionManager are required at build time, while the saved Bundle is optional.
     */
    private static final class ImageViewerComponentBuilder implements ImageViewerComponent.Builder {
        private androidx.fragment.app.f fragment;

        private ImageViewerArgs args;

        /**
         * Optional: stays null until savedState() is called, and that setter stores its argument
         * as given, so null can reach the built component.
         */
        private Bundle savedState;

        private PermissionManager permissionManager;

        /**
         * Root scope shared with every other builder in this class; it is final and is forwarded
         * unchanged into the built ImageViewerComponentImpl.
         */
        private final SdkComponentImpl component;

        private final ProfileComponent dependencies;

        private ImageViewerComponentBuilder(SdkComponentImpl component, ProfileComponent dependencies) {
            this.component = component;
            this.dependencies = dependencies;
        }

        @Override
        public ImageViewerComponent build() {
            Checks.checkSet(this.fragment, androidx.fragment.app.f.class);
            Checks.checkSet(this.args, ImageViewerArgs.class);
            Checks.checkSet(this.permissionManager, PermissionManager.class);
            return new ImageViewerComponentImpl(this.component, this.dependencies, this.fragment, this.args, this.savedState, this.permissionManager);
        }

        @Override
        public ImageViewerComponentBuilder fragment(androidx.fragment.app.f fragment) {
            this.fragment = Checks.checkNotNull(fragment);
            return this;
        }

        @Override
        public ImageViewerComponentBuilder args(ImageViewerArgs args) {
            this.args = Checks.checkNotNull(args);
            return this;
        }

        @Override
        public ImageViewerComponentBuilder permissionManager(PermissionManager permissionManager) {
            this.permissionManager = Checks.checkNotNull(permissionManager);
            return this;
        }

        @Override
        public ImageViewerComponentBuilder savedState(Bundle savedState) {
            this.savedState = savedState;
            return this;
        }
    }

    /**
     * Smallest setter-style builder: one required CallsHost.Arguments value on top of the root and
     * profile scopes.
     */
    private static final class CallsComponentBuilder implements CallsComponent.Builder {
        private CallsHost.Arguments callArgs;

        private final SdkComponentImpl component;

        private final ProfileComponent dependencies;

        private CallsComponentBuilder(SdkComponentImpl component, ProfileComponent dependencies) {
            this.component = component;
            this.dependencies = dependencies;
        }

        @Override
        public CallsComponentBuilder arguments(CallsHost.Arguments callArgs) {
            // The checked arguments are kept until build; calling this again simply overwrites
            // them, since nothing is constructed until build runs.
            this.callArgs = Checks.checkNotNull(callArgs);
            return this;
        }

        @Override
        public CallsComponent build() {
            Checks.checkSet(this.callArgs, CallsHost.Arguments.class);
            return new CallsComponentImpl(this.component, this.dependencies, this.callArgs);
        }
    }

    /**
     * Builds AuthDialogComponent, returned as an AuthDialog, bound to the Activity supplied before
     * build.
     */
    private static final class AuthComponentBuilder implements AuthDialog.Builder {
        private Activity activity;

        private final SdkComponentImpl component;

        private final ProfileComponent dependencies;

        private AuthComponentBuilder(SdkComponentImpl component, ProfileComponent dependencies) {
            this.component = component;
            this.dependencies = dependencies;
        }

        @Override
        public AuthComponentBuilder activity(Activity activity) {
            // The activity is stored as given after the check; its lifetime is not managed here,
            // so the built dialog component holds whatever Activity was passed last.
            this.activity = Checks.checkNotNull(activity);
            return this;
        }

        @Override
        public AuthDialog build() {
            // The activity is the only required input, so this single check is all that stands
            // between an unset field and the AuthDialogComponent constructor.
            Checks.checkSet(this.activity, Activity.class);
            return new AuthDialogComponent(this.component, this.dependencies, this.activity);
        }
    }

    /**
     * Factory rather than setter-style builder: all five scopes are captured once at construction,
     * and create makes one MiniAppJsComponent per WebView it is given.
     */
    private static final class WebViewComponentBuilder implements MiniAppJsBridge.Builder {
        private final SdkComponentImpl component;

        private final ProfileComponent dependencies;

        private final IsolatedComponent isolatedComponent;

        private final IsolatedChatComponentImpl chatComponent;

        /**
         * Mini-app brick scope this factory belongs to; every bridge created here is constructed
         * with this same MiniAppBrickComponent instance.
         */
        private final MiniAppBrickComponent miniAppComponent;

        private WebViewComponentBuilder(SdkComponentImpl component, ProfileComponent dependencies, IsolatedComponent isolatedComponent, IsolatedChatComponentImpl chatComponent, MiniAppBrickComponent miniAppComponent) {
            this.component = component;
            this.dependencies = dependencies;
            this.isolatedComponent = isolatedComponent;
            this.chatComponent = chatComponent;
            this.miniAppComponent = miniAppComponent;
        }

        @Override
        public MiniAppJsBridge create(WebView webView) {
            // The return value of checkNotNull is discarded; the call is there only to check the
            // argument before it reaches the constructor.
            Checks.checkNotNull(webView);
            return new MiniAppJsComponent(this.component, this.dependencies, this.isolatedComponent, this.chatComponent, this.miniAppComponent, webView);
        }
    }

    /**
     * Builds a MiniAppBrickComponent inside an isolated chat scope; configuration, error reporter
     * and loader configuration are all required.
     */
    private static final class MiniAppBrickComponentBuilder implements MiniAppBrickProvider.Builder {
        private MiniAppConfiguration configuration;

        private MiniAppErrorReporter errorReporter;

        private MiniAppLoaderConfiguration loaderConfig;

        private final SdkComponentImpl component;

        private final ProfileComponent dependencies;

        private final IsolatedComponent isolatedComponent;

        private final IsolatedChatComponentImpl chatComponent;

        private MiniAppBrickComponentBuilder(SdkComponentImpl component, ProfileComponent dependencies, IsolatedComponent isolatedComponent, IsolatedChatComponentImpl chatComponent) {
            this.component = component;
            this.dependencies = dependencies;
            this.isolatedComponent = isolatedComponent;
            this.chatComponent = chatComponent;
        }

        @Override
        public MiniAppBrickProvider build() {
            Checks.checkSet(this.configuration, MiniAppConfiguration.class);
            Checks.checkSet(this.errorReporter, MiniAppErrorReporter.class);
            Checks.checkSet(this.loaderConfig, MiniAppLoaderConfiguration.class);
            return new MiniAppBrickComponent(this.component, this.dependencies, this.isolatedComponent, this.chatComponent, this.configuration, this.errorReporter, this.loaderConfig);
        }

        @Override
        public MiniAppBrickComponentBuilder setConfiguration(MiniAppConfiguration configuration) {
            // Checked value replaces any earlier configuration; the builder is returned so the
            // three setters can be chained in any order.
            this.configuration = Checks.checkNotNull(configuration);
            return this;
        }

        @Override
        public MiniAppBrickComponentBuilder setErrorReporter(MiniAppErrorReporter errorReporter) {
            this.errorReporter = Checks.checkNotNull(errorReporter);
            return this;
        }

        @Override
        public MiniAppBrickComponentBuilder setLoaderConfig(MiniAppLoaderConfiguration loaderConfig) {
            this.loaderConfig = Checks.checkNotNull(loaderConfig);
            return this;
        }
    }

    /**
     * Presenter factory tied to one MessageMenuComponentImpl; createController may be called any
     * number of times, once per server message, and every presenter shares the five captured
     * scopes.
     */
    private static final class MessageMenuComponentBuilder implements MessageMenuPresenter.MessageMenuPresenterFactory {
        private final SdkComponentImpl component;

        private final ProfileComponent dependencies;

        private final IsolatedComponent isolatedComponent;

        private final IsolatedChatComponentImpl chatComponent;

        private final MessageMenuComponentImpl menuComponent;

        private MessageMenuComponentBuilder(SdkComponentImpl component, ProfileComponent dependencies, IsolatedComponent isolatedComponent, IsolatedChatComponentImpl chatComponent, MessageMenuComponentImpl menuComponent) {
            this.component = component;
            this.dependencies = dependencies;
            this.isolatedComponent = isolatedComponent;
            this.chatComponent = chatComponent;
            this.menuComponent = menuComponent;
        }

        @Override
        public MessageMenuPresenter createController(ServerMessageRef messageRef) {
            // Only the check matters here; its result is dropped and the original messageRef is
            // passed on.
            Checks.checkNotNull(messageRef);
            // A new MessageMenuItemHelper is made for each presenter, so presenters from this
            // factory never share a helper instance.
            return new MessageMenuItemsComponent(this.component, this.dependencies, this.isolatedComponent, this.chatComponent, this.menuComponent, new MessageMenuItemHelper(), messageRef);
        }
    }

    /**
     * Builds a MessageMenuComponentImpl, the same type that MessageMenuComponentBuilder takes as
     * its menuComponent scope, from a required binder and an optional LocalMessageRef.
     */
    private static final class MessageMenuItemComponentBuilder implements MessageMenuComponent.Builder {
        /**
         * Holds the value passed to binder(); it is the one input build requires.
         */
        private MessageMenuDialogHolder.MessageMenuBinder menuComponent;

        /**
         * Optional: messageRef() stores its argument unchecked, so this may be null and is then
         * forwarded as null to MessageMenuComponentImpl.
         */
        private LocalMessageRef messageRef;

        private final SdkComponentImpl component;

        private final ProfileComponent dependencies;

        private final IsolatedComponent isolatedComponent;

        private final IsolatedChatComponentImpl chatComponent;

        private MessageMenuItemComponentBuilder(SdkComponentImpl component, ProfileComponent dependencies, IsolatedComponent isolatedComponent, IsolatedChatComponentImpl chatComponent) {
            this.component = component;
            this.dependencies = dependencies;
            this.isolatedComponent = isolatedComponent;
            this.chatComponent = chatComponent;
        }

        @Override
        public MessageMenuComponent build() {
            // messageRef has no matching check, so a menu component can be built for a binder
            // alone; only the binder must have been set.
            Checks.checkSet(this.menuComponent, MessageMenuDialogHolder.MessageMenuBinder.class);
            return new MessageMenuComponentImpl(this.component, this.dependencies, this.isolatedComponent, this.chatComponent, this.menuComponent, this.messageRef);
        }

        @Override
        public MessageMenuItemComponentBuilder messageRef(LocalMessageRef messageRef) {
            this.messageRef = messageRef;
            return this;
        }

        @Override
        public MessageMenuItemComponentBuilder binder(MessageMenuDialogHolder.MessageMenuBinder menuComponent) {
            // Binder goes through Checks.checkNotNull, in contrast with messageRef above, which is
            // why only the binder is mandatory.
            this.menuComponent = Checks.checkNotNull(menuComponent);
            return this;
        }
    }

    /**
     * Has no setters and no checks: everything the attachments component receives comes from the
     * four captured scopes, so build can be called right after construction.
     */
    private static final class AttachmentsComponentBuilder implements AttachmentsComponent.Builder {
        private final SdkComponentImpl component;

        private final ProfileComponent dependencies;

        private final IsolatedComponent isolatedComponent;

        private final IsolatedChatComponentImpl chatComponent;

        private AttachmentsComponentBuilder(SdkComponentImpl component, ProfileComponent dependencies, IsolatedComponent isolatedComponent, IsolatedChatComponentImpl chatComponent) {
            this.component = component;
            this.dependencies = dependencies;
            this.isolatedComponent = isolatedComponent;
            this.chatComponent = chatComponent;
        }

        @Override
        public AttachmentsComponent build() {
            // Each call builds a new AttachmentsComponentImpl on the same four scopes; there is no
            // caching here.
            return new AttachmentsComponentImpl(this.component, this.dependencies, this.isolatedComponent, this.chatComponent);
        }
    }

    /**
     * Same shape as AttachmentsComponentBuilder: no per-use inputs, only the four scopes captured
     * at construction.
     */
    private static final class VoiceInputComponentBuilder implements VoiceInputComponent.Builder {
        private final SdkComponentImpl component;

        private final ProfileComponent dependencies;

        private final IsolatedComponent isolatedComponent;

        private final IsolatedChatComponentImpl chatComponent;

        private VoiceInputComponentBuilder(SdkComponentImpl component, ProfileComponent dependencies, IsolatedComponent isolatedComponent, IsolatedChatComponentImpl chatComponent) {
            this.component = component;
            this.dependencies = dependencies;
            this.isolatedComponent = isolatedComponent;
            this.chatComponent = chatComponent;
        }

        @Override
        public VoiceInputComponent build() {
            // A fresh VoiceInputComponentImpl per call, all sharing the captured root, profile,
            // isolated and chat scopes.
            return new VoiceInputComponentImpl(this.component, this.dependencies, this.isolatedComponent, this.chatComponent);
        }
    }

    /**
     * No per-use inputs; build only combines the four captured scopes into a new DivComponentImpl.
     */
    private static final class DivComponentBuilder implements DivComponent.Builder {
        private final SdkComponentImpl component;

        private final ProfileComponent dependencies;

        private final IsolatedComponent isolatedComponent;

        private final IsolatedChatComponentImpl chatComponent;

        private DivComponentBuilder(SdkComponentImpl component, ProfileComponent dependencies, IsolatedComponent isolatedComponent, IsolatedChatComponentImpl chatComponent) {
            this.component = component;
            this.dependencies = dependencies;
            this.isolatedComponent = isolatedComponent;
            this.chatComponent = chatComponent;
        }

        @Override
        public DivComponent build() {
            return new DivComponentImpl(this.component, this.dependencies, this.isolatedComponent, this.chatComponent);
        }
    }

    /**
     * Implements TimelineHolder.Builder and builds a TimelineComponent under the isolated chat
     * scopes; the ViewGroup from setContainer is the only required per-use input.
     */
    private static final class PlayerComponentBuilder implements TimelineHolder.Builder {
        private ViewGroup container;

        private final SdkComponentImpl component;

        private final ProfileComponent dependencies;

        private final IsolatedComponent isolatedComponent;

        private final IsolatedChatComponentImpl chatComponent;

        private PlayerComponentBuilder(SdkComponentImpl component, ProfileComponent dependencies, IsolatedComponent isolatedComponent, IsolatedChatComponentImpl chatComponent) {
            this.component = component;
            this.dependencies = dependencies;
            this.isolatedComponent = isolatedComponent;
            this.chatComponent = chatComponent;
        }

        @Override
        public PlayerComponentBuilder setContainer(ViewGroup container) {
            // The container is the view group the built TimelineComponent receives; a later call
            // replaces the earlier container before build.
            this.container = Checks.checkNotNull(container);
            return this;
        }

        @Override
        public TimelineHolder build() {
            Checks.checkSet(this.container, ViewGroup.class);
            // Every build returns a new TimelineComponent, so two builds with the same container
            // give two independent holders on that container.
            return new TimelineComponent(this.component, this.dependencies, this.isolatedComponent, this.chatComponent, this.container);
        }
    }

    /**
     * Builds the per-chat IsolatedChatComponentImpl under an IsolatedComponent; the four with*
     * setters supply fragment, timeline brick, config and permission manager, and all four are
     * required.
     */
    private static final class IsolatedChatComponentBuilder implements IsolatedChatComponent.Builder {
        private Fragment fragment;

        private TimelineBrick timelineBrick;

        private IsolatedChatConfig config;

        private PermissionManager permissionManager;

        private final SdkComponentImpl component;

        private final ProfileComponent dependencies;

        private final IsolatedComponent isolatedComponent;

        private IsolatedChatComponentBuilder(SdkComponentImpl component, ProfileComponent dependencies, IsolatedComponent isolatedComponent) {
            this.component = component;
            this.dependencies = dependencies;
            this.isolatedComponent = isolatedComponent;
        }

        @Override
        public IsolatedChatComponent build() {
            // Four checks, one per with* setter; since each setter already rejects null through
            // Checks.checkNotNull, these only catch a setter that was never called.
            Checks.checkSet(this.fragment, Fragment.class);
            Checks.checkSet(this.timelineBrick, TimelineBrick.class);
            Checks.checkSet(this.config, IsolatedChatConfig.class);
            Checks.checkSet(this.permissionManager, PermissionManager.class);
            // A new IsolatedChatHelper is constructed on every build, so each chat component gets
            // its own helper rather than one shared through the isolated scope.
            return new IsolatedChatComponentImpl(this.component, this.dependencies, this.isolatedComponent, new IsolatedChatHelper(), this.fragment, this.timelineBrick, this.config, this.permissionManager);
        }

        @Override
        public IsolatedChatComponentBuilder withTimelineBrick(TimelineBrick timelineBrick) {
            // Setter order is free: values are only stored here and not validated together until
            // build.
            this.timelineBrick = Checks.checkNotNull(timelineBrick);
            return this;
        }

        @Override
        public IsolatedChatComponentBuilder withFragment(Fragment fragment) {
            this.fragment = Checks.checkNotNull(fragment);
            return this;
        }

        @Override
        public IsolatedChatComponentBuilder withConfig(IsolatedChatConfig config) {
            this.config = Checks.checkNotNull(config);
            return this;
        }

        @Override
        public IsolatedChatComponentBuilder withPermissionManager(PermissionManager permissionManager) {
            this.permissionManager = Checks.checkNotNull(permissionManager);
            return this;
        }
    }

    /**
     * Creates the activity-bound IsolatedComponent, the type that the chat-level builders above
     * take as their isolatedComponent scope.
     */
    private static final class IsolatedComponentBuilder implements IsolatedComponentProvider.ComponentBuilder {
        private Activity activity;

        private final SdkComponentImpl component;

        private final ProfileComponent dependencies;

        private IsolatedComponentBuilder(SdkComponentImpl component, ProfileComponent dependencies) {
            this.component = component;
            this.dependencies = dependencies;
        }

        @Override
        public IsolatedComponentBuilder activity(Activity activity) {
            // The Activity is the single per-use input; it is stored after the check and passed to
            // IsolatedComponent at build.
            this.activity = Checks.checkNotNull(activity);
            return this;
        }

        @Override
        public IsolatedComponentProvider build() {
            Checks.checkSet(this.activity, Activity.class);
            return new IsolatedComponent(this.component, this.dependencies, this.activity);
        }
    }

    /**
     * Child builder under a CallConfirmComponent: builds one CallConfirmScreenImpl for a
     * ChatRequest and CallParams pair, both required.
     */
    private static final class CallConfirmComponentBuilder implements CallConfirmScreen.Builder {
        private ChatRequest request;

        private CallParams params;

        private final SdkComponentImpl component;

        private final ProfileComponent dependencies;

        /**
         * Parent call-confirm scope captured at construction, which ties every screen built here
         * to that one CallConfirmComponent.
         */
        private final CallConfirmComponent callConfirmComponent;

        private CallConfirmComponentBuilder(SdkComponentImpl component, ProfileComponent dependencies, CallConfirmComponent callConfirmComponent) {
            this.component = component;
            this.dependencies = dependencies;
            this.callConfirmComponent = callConfirmComponent;
        }

        @Override
        public CallConfirmScreen build() {
            Checks.checkSet(this.request, ChatRequest.class);
            Checks.checkSet(this.params, CallParams.class);
            // Both the request and the params must be set; one builder can produce screens for
            // different requests by changing them between build calls.
            return new CallConfirmScreenImpl(this.component, this.dependencies, this.callConfirmComponent, this.request, this.params);
        }

        @Override
        public CallConfirmComponentBuilder request(ChatRequest request) {
            this.request = Checks.checkNotNull(request);
            return this;
        }

        @Override
        public CallConfirmComponentBuilder params(CallParams params) {
            this.params = Checks.checkNotNull(params);
            return this;
        }
    }

    /**
     * Builds the CallConfirmComponent that CallConfirmComponentBuilder takes as its parent scope,
     * from an activity, a View and a CallConfirmBrick.Callback.
     */
    private static final class CallConfirmActivityComponentBuilder implements CallConfirmActivityComponent.Builder {
        private MessengerActivityBase activity;

        private View view;

        private CallConfirmBrick.Callback callback;

        private final SdkComponentImpl component;

        private final ProfileComponent dependencies;

        private CallConfirmActivityComponentBuilder(SdkComponentImpl component, ProfileComponent dependencies) {
            this.component = component;
            this.dependencies = dependencies;
        }

        @Override
        public CallConfirmActivityComponent build() {
            Checks.checkSet(this.activity, MessengerActivityBase.class);
            Checks.checkSet(this.view, View.class);
            Checks.checkSet(this.callback, CallConfirmBrick.Callback.class);
            // All three inputs are required and checked in activity, view, callback order before
            // the constructor runs.
            return new CallConfirmComponent(this.component, this.dependencies, this.activity, this.view, this.callback);
        }

        @Override
        public CallConfirmActivityComponentBuilder activity(MessengerActivityBase activity) {
            this.activity = Checks.checkNotNull(activity);
            return this;
        }

        @Override
        public CallConfirmActivityComponentBuilder callback(CallConfirmBrick.Callback callback) {
            this.callback = Checks.checkNotNull(callback);
            return this;
        }

        @Override
        public CallConfirmActivityComponentBuilder view(View view) {
            this.view = Checks.checkNotNull(view);
            return this;
        }
    }

    /**
     * No per-use inputs: it wraps the CallFeedbackActivityComponentImpl captured at construction,
     * so each build makes a new CallFeedbackComponentImpl on that same activity scope.
     */
    private static final class CallFeedbackComponentBuilder implements CallFeedbackComponent.Builder {
        private final SdkComponentImpl component;

        private final ProfileComponent dependencies;

        private final CallFeedbackActivityComponentImpl scopedComponent;

        private CallFeedbackComponentBuilder(SdkComponentImpl component, ProfileComponent dependencies, CallFeedbackActivityComponentImpl scopedComponent) {
            this.component = component;
            this.dependencies = dependencies;
            this.scopedComponent = scopedComponent;
        }

        @Override
        public CallFeedbackComponent build() {
            return new CallFeedbackComponentImpl(this.component, this.dependencies, this.scopedComponent);
        }
    }

    /**
     * Builds the CallFeedbackActivityComponentImpl that CallFeedbackComponentBuilder takes as its
     * scope; all five inputs are required.
     */
    private static final class CallFeedbackActivityComponentBuilder implements CallFeedbackActivityComponent.Builder {
        private MessengerCallFeedbackArguments arguments;

        private MessengerActivityBase activity;

        private View view;

        private PermissionManager permissionManager;

        private CallFeedbackBrick.BrickArgs brickArgs;

        private final SdkComponentImpl component;

        private final ProfileComponent dependencies;

        private CallFeedbackActivityComponentBuilder(SdkComponentImpl component, ProfileComponent dependencies) {
            this.component = component;
            this.dependencies = dependencies;
        }

        @Override
        public CallFeedbackActivityComponent build() {
            Checks.checkSet(this.arguments, MessengerCallFeedbackArguments.class);
            Checks.checkSet(this.activity, MessengerActivityBase.class);
            Checks.checkSet(this.view, View.class);
            Checks.checkSet(this.permissionManager, PermissionManager.class);
            Checks.checkSet(this.brickArgs, CallFeedbackBrick.BrickArgs.class);
            return new CallFeedbackActivityComponentImpl(this.component, this.dependencies, this.arguments, this.activity, this.view, this.permissionManager, this.brickArgs);
        }

        @Override
        public CallFeedbackActivityComponentBuilder activity(MessengerActivityBase activity) {
            this.activity = Checks.checkNotNull(activity);
            return this;
        }

        @Override
        public CallFeedbackActivityComponentBuilder arguments(MessengerCallFeedbackArguments arguments) {
            this.arguments = Checks.checkNotNull(arguments);
            return this;
        }

        @Override
        public CallFeedbackActivityComponentBuilder brickArgs(CallFeedbackBrick.BrickArgs brickArgs) {
            // Stores the brick arguments after the check; like every setter here, a second call
            // replaces the first value.
            this.brickArgs = Checks.checkNotNull(brickArgs);
            return this;
        }

        @Override
        public CallFeedbackActivityComponentBuilder permissionManager(PermissionManager permissionManager) {
            this.permissionManager = Checks.checkNotNull(permissionManager);
            return this;
        }

        @Override
        public CallFeedbackActivityComponentBuilder view(View view) {
            this.view = Checks.checkNotNull(view);
            return this;
        }
    }

    /**
     * Mirrors CallFeedbackComponentBuilder for the call screen: no inputs beyond the
     * CallActivityComponentImpl scope captured at construction.
     */
    private static final class CallComponentBuilder implements CallComponent.Builder {
        private final SdkComponentImpl component;

        private final ProfileComponent dependencies;

        private final CallActivityComponentImpl scopedComponent;

        private CallComponentBuilder(SdkComponentImpl component, ProfileComponent dependencies, CallActivityComponentImpl scopedComponent) {
            this.component = component;
            this.dependencies = dependencies;
            this.scopedComponent = scopedComponent;
        }

        @Override
        public CallComponent build() {
            // Builds a new CallComponentImpl on the captured activity scope each time it is
            // called.
            return new CallComponentImpl(this.component, this.dependencies, this.scopedComponent);
        }
    }

    /**
     * Builds the CallActivityComponentImpl that CallComponentBuilder takes as its scope: four
     * required inputs plus an optional saved Bundle.
     */
    private static final class CallActivityComponentBuilder implements CallActivityComponent.Builder {
        private Bundle savedState;

        private MessengerActivityBase activity;

        private View view;

        private PermissionManager permissionManager;

        private CallStateArguments stateArgs;

        private final SdkComponentImpl component;

        private final ProfileComponent dependencies;

        private CallActivityComponentBuilder(SdkComponentImpl component, ProfileComponent dependencies) {
            this.component = component;
            this.dependencies = dependencies;
        }

        @Override
        public CallActivityComponent build() {
            // savedState is not among the checks, so a call activity component can be built with
            // no saved state and then receives null.
            Checks.checkSet(this.activity, MessengerActivityBase.class);
            Checks.checkSet(this.view, View.class);
            Checks.checkSet(this.permissionManager, PermissionManager.class);
            Checks.checkSet(this.stateArgs, CallStateArguments.class);
            return new CallActivityComponentImpl(this.component, this.dependencies, this.savedState, this.activity, this.view, this.permissionManager, this.stateArgs);
        }

        @Override
        public CallActivityComponentBuilder activity(MessengerActivityBase activity) {
            this.activity = Checks.checkNotNull(activity);
            return this;
        }

        @Override
        public CallActivityComponentBuilder savedState(Bundle savedState) {
            this.savedState = savedState;
            return this;
        }

        @Override
        public CallActivityComponentBuilder stateArgs(CallStateArguments stateArgs) {
            this.stateArgs = Checks.checkNotNull(stateArgs);
            return this;
        }

        @Override
        public CallActivityComponentBuilder permissionManager(PermissionManager permissionManager) {
            this.permissionManager = Checks.checkNotNull(permissionManager);
            return this;
        }

        @Override
        public CallActivityComponentBuilder view(View view) {
            this.view = Checks.checkNotNull(view);
            return this;
        }
    }

    /**
     * Builds the main screen component under an ActivityComponent from tab arguments and a
     * fragment, both required.
     */
    private static final class MainComponentBuilder implements MainComponent.Builder {
        private MainTabArguments tabArguments;

        private Fragment fragment;

        private final SdkComponentImpl component;

        private final ProfileComponent dependencies;

        /**
         * Activity-level scope shared by every main-screen builder created for it; every component
         * built here receives this same instance.
         */
        private final ActivityComponent activity;

        private MainComponentBuilder(SdkComponentImpl component, ProfileComponent dependencies, ActivityComponent activity) {
            this.component = component;
            this.dependencies = dependencies;
            this.activity = activity;
        }

        @Override
        public MainComponent build() {
            Checks.checkSet(this.tabArguments, MainTabArguments.class);
            Checks.checkSet(this.fragment, Fragment.class);
            // A fresh NavigatorModule is created on every build, so main components from repeated
            // builds never share a NavigatorModule instance.
            return new MainComponentImpl(this.component, this.dependencies, this.activity, new NavigatorModule(), this.tabArguments, this.fragment);
        }

        @Override
        public MainComponentBuilder tabArguments(MainTabArguments tabArguments) {
            this.tabArguments = Checks.checkNotNull(tabArguments);
            return this;
        }

        @Override
        public MainComponentBuilder fragment(Fragment fragment) {
            this.fragment = Checks.checkNotNull(fragment);
            return this;
        }
    }

    /**
     * Builds a PinComponentImpl under the activity scope from a fragment and PinArguments, both
     * required.
     */
    private static final class PinComponentBuilder implements PinComponent.Builder {
        private Fragment fragment;

        private PinArguments args;

        private final SdkComponentImpl component;

        private final ProfileComponent dependencies;

        private final ActivityComponent activity;

        private PinComponentBuilder(SdkComponentImpl component, ProfileComponent dependencies, ActivityComponent activity) {
            this.component = component;
            this.dependencies = dependencies;
            this.activity = activity;
        }

        @Override
        public PinComponent build() {
            Checks.checkSet(this.fragment, Fragment.class);
            Checks.checkSet(this.args, PinArguments.class);
            // Each build constructs a new PinComponentImpl from whatever fragment and arguments
            // were set last.
            return new PinComponentImpl(this.component, this.dependencies, this.activity, this.fragment, this.args);
        }

        @Override
        public PinComponentBuilder arguments(PinArguments args) {
            this.args = Checks.checkNotNull(args);
            return this;
        }

        @Override
        public PinComponentBuilder fragment(Fragment fragment) {
            this.fragment = Checks.checkNotNull(fragment);
            return this;
        }
    }

    /**
     * Child builder of a UserCarouselComponentImpl, captured as brickFactory; builds an adapter
     * component for a container and a delegate, both required.
     */
    private static final class UserCarouselAdapterComponentBuilder implements UserCarouselAdapterComponent.Builder {
        private ViewGroup container;

        private UserCarouselDelegate delegate;

        private final SdkComponentImpl component;

        private final ProfileComponent dependencies;

        private final ActivityComponent activity;

        /**
         * The carousel component this adapter belongs to; every adapter component built here is
         * constructed with this same instance.
         */
        private final UserCarouselComponentImpl brickFactory;

        private UserCarouselAdapterComponentBuilder(SdkComponentImpl component, ProfileComponent dependencies, ActivityComponent activity, UserCarouselComponentImpl brickFactory) {
            this.component = component;
            this.dependencies = dependencies;
            this.activity = activity;
            this.brickFactory = brickFactory;
        }

        @Override
        public UserCarouselAdapterComponent build() {
            Checks.checkSet(this.container, ViewGroup.class);
            Checks.checkSet(this.delegate, UserCarouselDelegate.class);
            // Both checks must pass before the six scopes and inputs are combined into a new
            // UserCarouselAdapterComponentImpl.
            return new UserCarouselAdapterComponentImpl(this.component, this.dependencies, this.activity, this.brickFactory, this.container, this.delegate);
        }

        @Override
        public UserCarouselAdapterComponentBuilder container(ViewGroup container) {
            this.container = Checks.checkNotNull(container);
            return this;
        }

        @Override
        public UserCarouselAdapterComponentBuilder delegate(UserCarouselDelegate delegate) {
            this.delegate = Checks.checkNotNull(delegate);
            return this;
        }
    }

    /**
     * Builds the UserCarouselComponentImpl that UserCarouselAdapterComponentBuilder takes as
     * brickFactory; container, both dependencies and host are required.
     */
    private static final class UserCarouselComponentBuilder implements UserCarouselComponent.Builder {
        private ViewGroup container;

        private UserCarouselDependency carouselDependency;

        private UserCarouselHostDependency carouselHostDependency;

        private UserCarouselHost host;

        private final SdkComponentImpl component;

        private final ProfileComponent dependencies;

        private final ActivityComponent activity;

        private UserCarouselComponentBuilder(SdkComponentImpl component, ProfileComponent dependencies, ActivityComponent activity) {
            this.component = component;
            this.dependencies = dependencies;
            this.activity = activity;
        }

        @Override
        public UserCarouselComponent build() {
            Checks.checkSet(this.container, ViewGroup.class);
            Checks.checkSet(this.carouselDependency, UserCarouselDependency.class);
            Checks.checkSet(this.carouselHostDependency, UserCarouselHostDependency.class);
            Checks.checkSet(this.host, UserCarouselHost.class);
            // Four required inputs, each set through its own setter in any order, then checked
            // here before construction.
            return new UserCarouselComponentImpl(this.component, this.dependencies, this.activity, this.container, this.carouselDependency, this.carouselHostDependency, this.host);
        }

        @Override
        public UserCarouselComponentBuilder dependency(UserCarouselDependency carouselDependency) {
            this.carouselDependency = Checks.checkNotNull(carouselDependency);
            return this;
        }

        @Override
        public UserCarouselComponentBuilder container(ViewGroup container) {
            this.container = Checks.checkNotNull(container);
            return this;
        }

        @Override
        public UserCarouselComponentBuilder hostDependency(UserCarouselHostDependency carouselHostDependency) {
            this.carouselHostDependency = Checks.checkNotNull(carouselHostDependency);
            return this;
        }

        @Override
        public UserCarouselComponentBuilder host(UserCarouselHost host) {
            this.host = Checks.checkNotNull(host);
            return this;
        }
    }

    /**
     * Builds a user list component under the activity scope; arguments and configuration are
     * required, the PermissionManager is optional.
     */
    private static final class UserListComponentBuilder implements UserListComponent.Builder {
        private UserListArguments args;

        private PermissionManager permissionManager;

        private UserListConfiguration configuration;

        private final SdkComponentImpl component;

        private final ProfileComponent dependencies;

        private final ActivityComponent activity;

        private UserListComponentBuilder(SdkComponentImpl component, ProfileComponent dependencies, ActivityComponent activity) {
            this.component = component;
            this.dependencies = dependencies;
            this.activity = activity;
        }

        @Override
        public UserListComponent build() {
            Checks.checkSet(this.args, UserListArguments.class);
            // permissionManager has no check, matching its unchecked setter, so a user list can be
            // built without one and then receives null.
            Checks.checkSet(this.configuration, UserListConfiguration.class);
            return new UserListComponentImpl(this.component, this.dependencies, this.activity, this.args, this.permissionManager, this.configuration);
        }

        @Override
        public UserListComponentBuilder permissionManager(PermissionManager permissionManager) {
            // Unlike ChatListComponentBuilder below, this setter accepts null, so callers can
            // leave the permission manager out.
            this.permissionManager = permissionManager;
            return this;
        }

        @Override
        public UserListComponentBuilder configuration(UserListConfiguration configuration) {
            this.configuration = Checks.checkNotNull(configuration);
            return this;
        }

        @Override
        public UserListComponentBuilder arguments(UserListArguments args) {
            this.args = Checks.checkNotNull(args);
            return this;
        }
    }

    /**
     * Builds a chat list component under the activity scope; arguments, dependency and
     * PermissionManager are all required here.
     */
    private static final class ChatListComponentBuilder implements ChatListComponent.Builder {
        private ChatListArguments args;

        private ChatListDependency dependency;

        private PermissionManager permissionManager;

        private final SdkComponentImpl component;

        private final ProfileComponent dependencies;

        private final ActivityComponent activity;

        private ChatListComponentBuilder(SdkComponentImpl component, ProfileComponent dependencies, ActivityComponent activity) {
            this.component = component;
            this.dependencies = dependencies;
            this.activity = activity;
        }

        @Override
        public ChatListComponent build() {
            Checks.checkSet(this.args, ChatListArguments.class);
            Checks.checkSet(this.dependency, ChatListDependency.class);
            // The permission manager is mandatory for chat lists, in contrast with the user list
            // builder above, where it may be null.
            Checks.checkSet(this.permissionManager, PermissionManager.class);
            return new ChatListComponentImpl(this.component, this.dependencies, this.activity, this.args, this.dependency, this.permissionManager);
        }

        @Override
        public ChatListComponentBuilder arguments(ChatListArguments args) {
            this.args = Checks.checkNotNull(args);
            return this;
        }

        @Override
        public ChatListComponentBuilder permissionManager(PermissionManager permissionManager) {
            this.permissionManager = Checks.checkNotNull(permissionManager);
            return this;
        }

        @Override
        public ChatListComponentBuilder dependency(ChatListDependency dependency) {
            this.dependency = Checks.checkNotNull(dependency);
            return this;
        }
    }

    /**
     * Builds an AuthFullscreenComponentImpl under the activity scope from one required
     * AuthFullscreenArguments value.
     */
    private static final class AuthFullscreenComponentBuilder implements AuthFullscreenComponent.Builder {
        private AuthFullscreenArguments args;

        private final SdkComponentImpl component;

        private final ProfileComponent dependencies;

        private final ActivityComponent activity;

        private AuthFullscreenComponentBuilder(SdkComponentImpl component, ProfileComponent dependencies, ActivityComponent activity) {
            this.component = component;
            this.dependencies = dependencies;
            this.activity = activity;
        }

        @Override
        public AuthFullscreenComponentBuilder arguments(AuthFullscreenArguments args) {
            this.args = Checks.checkNotNull(args);
            return this;
        }

        @Override
        public AuthFullscreenComponent build() {
            // The arguments are the only per-use input; the root, profile and activity scopes come
            // from the constructor.
            Checks.checkSet(this.args, AuthFullscreenArguments.class);
            return new AuthFullscreenComponentImpl(this.component, this.dependencies, this.activity, this.args);
        }
    }

    /**
     * No per-use inputs: build combines the three captured scopes into a new DebugComponentImpl
     * each time.
     */
    private static final class DebugComponentBuilder implements DebugComponent.Builder {
        private final SdkComponentImpl component;

        private final ProfileComponent dependencies;

        private final ActivityComponent activity;

        private DebugComponentBuilder(SdkComponentImpl component, ProfileComponent dependencies, ActivityComponent activity) {
            this.component = component;
            this.dependencies = dependencies;
            this.activity = activity;
        }

        @Override
        public DebugComponent build() {
            return new DebugComponentImpl(this.component, this.dependencies, this.activity);
        }
    }

    /**
     * Same shape as DebugComponentBuilder: three captured scopes and no setters, so build only
     * constructs a new AboutComponentImpl.
     */
    private static final class AboutComponentBuilder implements AboutComponent.Builder {
        private final SdkComponentImpl component;

        private final ProfileComponent dependencies;

        private final ActivityComponent activity;

        private AboutComponentBuilder(SdkComponentImpl component, ProfileComponent dependencies, ActivityComponent activity) {
            this.component = component;
            this.dependencies = dependencies;
            this.activity = activity;
        }

        @Override
        public AboutComponent build() {
            return new AboutComponentImpl(this.component, this.dependencies, this.activity);
        }
    }

    /**
     * Builds a SelectUsersComponentImpl under the activity scope from a fragment,
     * SelectUsersArguments and a PermissionManager.
     */
    private static final class SelectUsersBuilder implements SelectUsersComponent.Builder {
        private Fragment fragment;

        private SelectUsersArguments args;

        private PermissionManager permissionManager;

        private final SdkComponentImpl component;

        private final ProfileComponent dependencies;

        private final ActivityComponent activity;

        private SelectUsersBuilder(SdkComponentImpl component, ProfileComponent dependencies, ActivityComponent activity) {
            this.component = component;
            this.dependencies = dependencies;
            this.activity = activity;
        }

        @Override
        public SelectUsersComponent build() {
            // All three fields must be set before construction; the permission manager is required
            // here, unlike in the user list builder.
            Checks.checkSet(this.fragment, Fragment.class);
            Checks.checkSet(this.args, SelectUsersArguments.class);
            Checks.checkSet(this.permissionManager, PermissionManager.class);
            return new SelectUsersComponentImpl(this.component, this.dependencies, this.activity, this.fragment, this.args, this.permissionManager);
        }

        @Override
        public SelectUsersBuilder setFragment(Fragment fragment) {
            this.fragment = Checks.checkNotNull(fragment);
            return this;
        }

        @Override
        public SelectUsersBuilder setArguments(SelectUsersArguments args) {
            this.args = Checks.checkNotNull(args);
            return this;
        }

        @Override
        public SelectUsersBuilder setPermissionManager(PermissionManager permissionManager) {
            this.permissionManager = Checks.checkNotNull(permissionManager);
            return this;
        }
    }
}
