/*
 * Builds a tree of scoped components. Each nested builder or factory holds references to its
 * already-built parent scopes, gathers the inputs its child scope needs, and then constructs that
 * child. The chain starts from an SDK scope, which yields a profile scope from an id and a path.
 * The profile scope is the parent for the activity, auth, authorized, chat, telemost, markdown and
 * onboarding-next scopes. The activity scope leads on to the chat list, thread list and onboarding
 * scopes. Parents are passed on by reference, so siblings built from the same parents share their
 * state, while helpers and modules created inside build are new on every call.
 */
package com.yandex.messaging.sdk;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import com.yandex.messaging.ChatRequest;
import com.yandex.messaging.activity.ActivityComponent;
import com.yandex.messaging.activity.MessengerActivity;
import com.yandex.messaging.internal.LocalMessageRef;
import com.yandex.messaging.sdk.AuthComponent;
import com.yandex.messaging.sdk.AuthorizedComponent;
import com.yandex.messaging.internal.authorized.chat.ChatComponent;
import com.yandex.messaging.internal.net.file.FileUploadClient;
import com.yandex.messaging.sdk.FileUploadComponent;
import com.yandex.messaging.internal.net.file.FileUploadRepository;
import com.yandex.messaging.internal.view.messagemenu.MessageMenu;
import com.yandex.messaging.sdk.MessageMenuComponent;
import com.yandex.messaging.sdk.MarkdownSpanComponent;
import com.yandex.messaging.profile.ProfileComponent;
import com.yandex.messaging.profile.ProfileModule;
import com.yandex.messaging.sdk.TelemostComponent;
import com.yandex.messaging.ui.auth.AuthStarterBrick;
import com.yandex.messaging.sdk.ChatListComponent;
import com.yandex.messaging.sdk.OnboardingComponent;
import com.yandex.messaging.ui.onboarding.OnboardingFragment;
import com.yandex.messaging.ui.onboarding.OnboardingFragmentComponent;
import com.yandex.messaging.ui.onboarding.OnboardingNextComponent;
import com.yandex.messaging.sdk.StatusesComponent;
import com.yandex.messaging.ui.statuses.StatusesListener;
import com.yandex.messaging.ui.statuses.adapter.StatusesAdapterComponent;
import com.yandex.messaging.ui.threadlist.ThreadListChatComponent;
import com.yandex.messaging.ui.threadlist.ThreadListFragmentComponent;

import java.io.File;
import unnamed.AuthorizedArgs;
import unnamed.ChatComponents;
import unnamed.ChatListArgs;
import unnamed.ChatListFooter;
import unnamed.ChatListHelper;
import unnamed.ChatListScreen;
import unnamed.ComponentPreconditions;
import unnamed.FileUploadArgs;
import unnamed.LogoutLauncher;
import unnamed.MessageViewHolderProvider;
import unnamed.PersistentChat;
import unnamed.ProfileHelper;
import unnamed.ThreadListChatModule;
import unnamed.ThreadListHelper;
import unnamed.ThreadListModel;
import unnamed.ThreadListViewComponent;

/**
 * Declares no state of its own; all work happens in the nested types. Their constructors are
 * private, so only code inside this class can create a builder or factory and hand it the matching
 * parent scopes.
 */
public final class MessagingSdk {

    /**
     * Produces the deepest scope shown, five levels below the SDK scope, under a thread-list chat
     * scope. A binder must be set before build; a message reference can also be given.
     */
    private static final class MessageMenuComponentBuilder implements MessageMenuComponent.Builder {
        /**
         * Stays null until binder(...) is called; build passes it to checkBuilderRequirement
         * before any component is created.
         */
        private MessageMenu.MessageMenuBinder binder;
        private LocalMessageRef messageRef;
        private final SdkComponentImpl sdkComponentImpl;
        private final ProfileComponentImpl profileComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;
        private final ThreadListFragmentComponentImpl threadListFragmentComponentImpl;
        private final ThreadListChatComponentImpl threadListChatComponentImpl;

        /**
         * Captures the five parent scopes by reference without checking them here, so whatever is
         * passed in reaches the built component unchanged.
         */
        private MessageMenuComponentBuilder(SdkComponentImpl sdkComponentImpl, ProfileComponentImpl profileComponentImpl,
                ActivityComponentImpl activityComponentImpl, ThreadListFragmentComponentImpl threadListFragmentComponentImpl,
                ThreadListChatComponentImpl threadListChatComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
            this.threadListFragmentComponentImpl = threadListFragmentComponentImpl;
            this.threadListChatComponentImpl = threadListChatComponentImpl;
        }

        @Override
        public MessageMenuComponent build() {
            // Only the binder goes through a requirement check; messageRef is forwarded even when
            // never set, so a menu built without it receives null for that argument.
            ComponentPreconditions.checkBuilderRequirement(binder, MessageMenu.MessageMenuBinder.class);
            // Each call creates a new MessageMenuComponentImpl and leaves the builder's fields in
            // place, so two build calls give two components with the same binder, reference and
            // parents.
            return new MessageMenuComponentImpl(sdkComponentImpl, profileComponentImpl, activityComponentImpl,
                    threadListFragmentComponentImpl, threadListChatComponentImpl, binder, messageRef);
        }

        // Optional: may be left null.
        @Override
        public MessageMenuComponentBuilder messageRef(LocalMessageRef messageRef) {
            this.messageRef = messageRef;
            return this;
        }

        @Override
        public MessageMenuComponentBuilder binder(MessageMenu.MessageMenuBinder binder) {
            // The value is screened at set time rather than at build, and the field stores what
            // checkNotNull returns.
            this.binder = ComponentPreconditions.checkNotNull(binder);
            return this;
        }
    }

    /**
     * Creates a per-chat scope beneath a thread-list fragment scope; the ChatRequest is its only
     * required input, and the resulting scope is the parent that MessageMenuComponentBuilder
     * expects.
     */
    private static final class ThreadListChatComponentBuilder implements ThreadListChatComponent.Builder {
        private ChatRequest chatRequest;
        private final SdkComponentImpl sdkComponentImpl;
        private final ProfileComponentImpl profileComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;
        private final ThreadListFragmentComponentImpl threadListFragmentComponentImpl;

        private ThreadListChatComponentBuilder(SdkComponentImpl sdkComponentImpl, ProfileComponentImpl profileComponentImpl,
                ActivityComponentImpl activityComponentImpl, ThreadListFragmentComponentImpl threadListFragmentComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
            this.threadListFragmentComponentImpl = threadListFragmentComponentImpl;
        }

        @Override
        public ThreadListChatComponentBuilder chatRequest(ChatRequest request) {
            // Screened when set; the last request given wins if chatRequest is called more than
            // once before build.
            chatRequest = ComponentPreconditions.checkNotNull(request);
            return this;
        }

        @Override
        public ThreadListChatComponent build() {
            ComponentPreconditions.checkBuilderRequirement(chatRequest, ChatRequest.class);
            // A new ThreadListChatModule is created on every build, so two chat scopes under the
            // same fragment scope never share a module instance, though they share all four
            // parents.
            return new ThreadListChatComponentImpl(sdkComponentImpl, profileComponentImpl, activityComponentImpl,
                    threadListFragmentComponentImpl, new ThreadListChatModule(), chatRequest);
        }
    }

    /**
     * Binds a ViewGroup container to an existing thread-list fragment scope. It sits beside
     * ThreadListChatComponentBuilder under the same parent, so views and chats built from one
     * fragment scope see the same fragment-level objects.
     */
    private static final class ThreadListViewComponentBuilder implements ThreadListViewComponent.Builder {
        private ViewGroup container;
        private final SdkComponentImpl sdkComponentImpl;
        private final ProfileComponentImpl profileComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;
        private final ThreadListFragmentComponentImpl threadListFragmentComponentImpl;

        private ThreadListViewComponentBuilder(SdkComponentImpl sdkComponentImpl, ProfileComponentImpl profileComponentImpl,
                ActivityComponentImpl activityComponentImpl, ThreadListFragmentComponentImpl threadListFragmentComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
            this.threadListFragmentComponentImpl = threadListFragmentComponentImpl;
        }

        @Override
        public ThreadListViewComponentBuilder container(ViewGroup group) {
            container = ComponentPreconditions.checkNotNull(group);
            return this;
        }

        @Override
        public ThreadListViewComponent build() {
            // Build proceeds only after the container passes its requirement check; the parents
            // are not checked again here.
            ComponentPreconditions.checkBuilderRequirement(container, ViewGroup.class);
            return new ThreadListViewComponentImpl(sdkComponentImpl, profileComponentImpl, activityComponentImpl,
                    threadListFragmentComponentImpl, container);
        }
    }

    /**
     * Produces the thread-list fragment scope under the activity scope. It needs both a
     * ThreadListModel and a Fragment, and it is the parent for the thread-list view and chat
     * builders.
     */
    private static final class ThreadListFragmentComponentBuilder implements ThreadListFragmentComponent.Builder {
        private ThreadListModel threadListModel;
        private Fragment fragment;
        private final SdkComponentImpl sdkComponentImpl;
        private final ProfileComponentImpl profileComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;

        private ThreadListFragmentComponentBuilder(SdkComponentImpl sdkComponentImpl, ProfileComponentImpl profileComponentImpl,
                ActivityComponentImpl activityComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }

        @Override
        public ThreadListFragmentComponent build() {
            // Both inputs are checked before anything is constructed, the model first. If neither
            // was set, the model check is the one that runs first.
            ComponentPreconditions.checkBuilderRequirement(threadListModel, ThreadListModel.class);
            ComponentPreconditions.checkBuilderRequirement(fragment, Fragment.class);
            // ThreadListHelper and MessageViewHolderProvider are created new on each build, so
            // every fragment scope gets its own pair while sharing the sdk, profile and activity
            // parents with other scopes.
            return new ThreadListFragmentComponentImpl(sdkComponentImpl, profileComponentImpl, activityComponentImpl,
                    new ThreadListHelper(), new MessageViewHolderProvider(), threadListModel, fragment);
        }

        @Override
        public ThreadListFragmentComponentBuilder threadListModel(ThreadListModel model) {
            threadListModel = ComponentPreconditions.checkNotNull(model);
            return this;
        }

        @Override
        public ThreadListFragmentComponentBuilder fragment(Fragment fragment) {
            // The this qualifier is needed because the parameter shadows the field; without it the
            // assignment would hit the parameter and leave the field null, and build would then
            // see no fragment.
            this.fragment = ComponentPreconditions.checkNotNull(fragment);
            return this;
        }
    }

    /**
     * Creates the adapter scope for statuses, two levels under the chat list. It needs both the
     * chat list scope and the statuses scope as parents, plus a ViewGroup container.
     */
    private static final class StatusesAdapterComponentBuilder implements StatusesAdapterComponent.Builder {
        private ViewGroup container;
        private final SdkComponentImpl sdkComponentImpl;
        private final ProfileComponentImpl profileComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;
        private final ChatListComponentImpl chatListComponentImpl;
        private final StatusesComponentImpl statusesComponentImpl;

        private StatusesAdapterComponentBuilder(SdkComponentImpl sdkComponentImpl, ProfileComponentImpl profileComponentImpl,
                ActivityComponentImpl activityComponentImpl, ChatListComponentImpl chatListComponentImpl,
                StatusesComponentImpl statusesComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
            this.chatListComponentImpl = chatListComponentImpl;
            this.statusesComponentImpl = statusesComponentImpl;
        }

        @Override
        public StatusesAdapterComponentBuilder container(ViewGroup group) {
            // Screened at set time; a later call replaces the stored container.
            container = ComponentPreconditions.checkNotNull(group);
            return this;
        }

        @Override
        public StatusesAdapterComponent build() {
            ComponentPreconditions.checkBuilderRequirement(container, ViewGroup.class);
            // The statuses scope is forwarded by reference, so the adapter works against the same
            // listener-bearing statuses scope it was built from.
            return new StatusesAdapterComponentImpl(sdkComponentImpl, profileComponentImpl, activityComponentImpl,
                    chatListComponentImpl, statusesComponentImpl, container);
        }
    }

    /**
     * Builds the statuses scope under a chat list scope. A StatusesListener is the only required
     * input, and the result is the parent that StatusesAdapterComponentBuilder takes.
     */
    private static final class StatusesComponentBuilder implements StatusesComponent.Builder {
        private StatusesListener listener;
        private final SdkComponentImpl sdkComponentImpl;
        private final ProfileComponentImpl profileComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;
        private final ChatListComponentImpl chatListComponentImpl;

        private StatusesComponentBuilder(SdkComponentImpl sdkComponentImpl, ProfileComponentImpl profileComponentImpl,
                ActivityComponentImpl activityComponentImpl, ChatListComponentImpl chatListComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
            this.chatListComponentImpl = chatListComponentImpl;
        }

        @Override
        public StatusesComponentBuilder listener(StatusesListener listener) {
            // The field is qualified with this because the parameter has the same name; otherwise
            // the listener would never be stored.
            this.listener = ComponentPreconditions.checkNotNull(listener);
            return this;
        }

        @Override
        public StatusesComponent build() {
            // No statuses scope is created without a listener having been set through
            // listener(...).
            ComponentPreconditions.checkBuilderRequirement(listener, StatusesListener.class);
            return new StatusesComponentImpl(sdkComponentImpl, profileComponentImpl, activityComponentImpl,
                    chatListComponentImpl, listener);
        }
    }

    /**
     * Builds the chat list screen from a chat list scope and a container. A screen and a footer
     * built from the same chat list scope share that scope's state.
     */
    private static final class ChatListScreenBuilder implements ChatListScreen.Builder {
        private ViewGroup container;
        private final SdkComponentImpl sdkComponentImpl;
        private final ProfileComponentImpl profileComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;
        private final ChatListComponentImpl chatListComponentImpl;

        private ChatListScreenBuilder(SdkComponentImpl sdkComponentImpl, ProfileComponentImpl profileComponentImpl,
                ActivityComponentImpl activityComponentImpl, ChatListComponentImpl chatListComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
            this.chatListComponentImpl = chatListComponentImpl;
        }

        @Override
        public ChatListScreenBuilder container(ViewGroup group) {
            container = ComponentPreconditions.checkNotNull(group);
            return this;
        }

        @Override
        public ChatListScreen build() {
            // Only the container is required; the four parents are taken as given from the
            // constructor.
            ComponentPreconditions.checkBuilderRequirement(container, ViewGroup.class);
            return new ChatListScreenImpl(sdkComponentImpl, profileComponentImpl, activityComponentImpl,
                    chatListComponentImpl, container);
        }
    }

    /**
     * Has the same shape as ChatListScreenBuilder, with the same parents and one container, but it
     * produces a ChatListFooterImpl instead of a screen.
     */
    private static final class ChatListFooterBuilder implements ChatListFooter.Builder {
        private ViewGroup container;
        private final SdkComponentImpl sdkComponentImpl;
        private final ProfileComponentImpl profileComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;
        private final ChatListComponentImpl chatListComponentImpl;

        private ChatListFooterBuilder(SdkComponentImpl sdkComponentImpl, ProfileComponentImpl profileComponentImpl,
                ActivityComponentImpl activityComponentImpl, ChatListComponentImpl chatListComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
            this.chatListComponentImpl = chatListComponentImpl;
        }

        @Override
        public ChatListFooterBuilder container(ViewGroup group) {
            container = ComponentPreconditions.checkNotNull(group);
            return this;
        }

        @Override
        public ChatListFooter build() {
            // Build goes ahead only once a container has been set through container(...).
            ComponentPreconditions.checkBuilderRequirement(container, ViewGroup.class);
            return new ChatListFooterImpl(sdkComponentImpl, profileComponentImpl, activityComponentImpl,
                    chatListComponentImpl, container);
        }
    }

    /**
     * Produces the chat list scope under the activity scope. It needs an AuthStarterBrick and
     * ChatListArgs, and it is the parent for the statuses, screen and footer builders.
     */
    private static final class ChatListComponentBuilder implements ChatListComponent.Builder {
        private AuthStarterBrick authStarterBrick;
        private ChatListArgs args;
        private final SdkComponentImpl sdkComponentImpl;
        private final ProfileComponentImpl profileComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;

        private ChatListComponentBuilder(SdkComponentImpl sdkComponentImpl, ProfileComponentImpl profileComponentImpl,
                ActivityComponentImpl activityComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }

        @Override
        public ChatListComponentBuilder args(ChatListArgs args) {
            // Screened at set time; the field keeps the last args given.
            this.args = ComponentPreconditions.checkNotNull(args);
            return this;
        }

        @Override
        public ChatListComponentBuilder authStarterBrick(AuthStarterBrick brick) {
            authStarterBrick = ComponentPreconditions.checkNotNull(brick);
            return this;
        }

        @Override
        public ChatListComponent build() {
            // The brick is checked before the args; both must have been set, in any order, before
            // build.
            ComponentPreconditions.checkBuilderRequirement(authStarterBrick, AuthStarterBrick.class);
            ComponentPreconditions.checkBuilderRequirement(args, ChatListArgs.class);
            // A new ChatListHelper is created for each build, so separate chat list scopes never
            // share a helper even when built from one activity scope.
            return new ChatListComponentImpl(sdkComponentImpl, profileComponentImpl, activityComponentImpl,
                    new ChatListHelper(), authStarterBrick, args);
        }
    }

    /**
     * Needs no inputs; it only forwards its four parents, including an onboarding fragment scope,
     * so build has no requirement to check.
     */
    private static final class OnboardingComponentBuilder implements OnboardingComponent.Builder {
        private final SdkComponentImpl sdkComponentImpl;
        private final ProfileComponentImpl profileComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;
        private final OnboardingFragmentComponentImpl onboardingFragmentComponentImpl;

        private OnboardingComponentBuilder(SdkComponentImpl sdkComponentImpl, ProfileComponentImpl profileComponentImpl,
                ActivityComponentImpl activityComponentImpl, OnboardingFragmentComponentImpl onboardingFragmentComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
            this.onboardingFragmentComponentImpl = onboardingFragmentComponentImpl;
        }

        @Override
        public OnboardingComponent build() {
            // No precondition applies here, so a build right after construction always reaches the
            // OnboardingComponentImpl constructor.
            return new OnboardingComponentImpl(sdkComponentImpl, profileComponentImpl, activityComponentImpl,
                    onboardingFragmentComponentImpl);
        }
    }

    /**
     * Builds the onboarding fragment scope under the activity scope. Unlike the thread-list
     * fragment builder, it accepts only an OnboardingFragment rather than any Fragment.
     */
    private static final class OnboardingFragmentComponentBuilder implements OnboardingFragmentComponent.Builder {
        private OnboardingFragment fragment;
        private final SdkComponentImpl sdkComponentImpl;
        private final ProfileComponentImpl profileComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;

        private OnboardingFragmentComponentBuilder(SdkComponentImpl sdkComponentImpl, ProfileComponentImpl profileComponentImpl,
                ActivityComponentImpl activityComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }

        @Override
        public OnboardingFragmentComponentBuilder fragment(OnboardingFragment fragment) {
            // The parameter shadows the field, so the this qualifier is what makes the value
            // stick.
            this.fragment = ComponentPreconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public OnboardingFragmentComponent build() {
            // Build goes ahead only after fragment(...) has stored a value.
            ComponentPreconditions.checkBuilderRequirement(fragment, OnboardingFragment.class);
            return new OnboardingFragmentComponentImpl(sdkComponentImpl, profileComponentImpl, activityComponentImpl, fragment);
        }
    }

    /**
     * Produces the activity scope from sdk and profile parents. The MessengerActivity is required
     * and the logout launcher can also be given; the result is the parent for the thread-list,
     * chat list and onboarding fragment builders.
     */
    private static final class ActivityComponentBuilder implements ActivityComponent.Builder {
        private MessengerActivity activity;
        private LogoutLauncher logoutLauncher;
        private final SdkComponentImpl sdkComponentImpl;
        private final ProfileComponentImpl profileComponentImpl;

        private ActivityComponentBuilder(SdkComponentImpl sdkComponentImpl, ProfileComponentImpl profileComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
        }

        @Override
        public ActivityComponent build() {
            // Only the activity is checked; logoutLauncher is forwarded as is, so an activity
            // scope built without one receives null for it.
            ComponentPreconditions.checkBuilderRequirement(activity, MessengerActivity.class);
            return new ActivityComponentImpl(sdkComponentImpl, profileComponentImpl, activity, logoutLauncher);
        }

        @Override
        public ActivityComponentBuilder activity(MessengerActivity activity) {
            // Screened at set time, unlike logoutLauncher below.
            this.activity = ComponentPreconditions.checkNotNull(activity);
            return this;
        }

        // Optional: may be left null.
        @Override
        public ActivityComponentBuilder logoutLauncher(LogoutLauncher logoutLauncher) {
            // This setter skips checkNotNull, so passing null simply clears a launcher set
            // earlier, and build still succeeds.
            this.logoutLauncher = logoutLauncher;
            return this;
        }
    }

    /**
     * Sits directly under the profile scope and takes no inputs; each build returns a new
     * TelemostComponentImpl over the same two parents.
     */
    private static final class TelemostComponentBuilder implements TelemostComponent.Builder {
        private final SdkComponentImpl sdkComponentImpl;
        private final ProfileComponentImpl profileComponentImpl;

        private TelemostComponentBuilder(SdkComponentImpl sdkComponentImpl, ProfileComponentImpl profileComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
        }

        @Override
        public TelemostComponent build() {
            return new TelemostComponentImpl(sdkComponentImpl, profileComponentImpl);
        }
    }

    /**
     * Has the same input-free shape as TelemostComponentBuilder; the only difference is that it
     * produces an OnboardingNextComponentImpl.
     */
    private static final class OnboardingNextComponentBuilder implements OnboardingNextComponent.Builder {
        private final SdkComponentImpl sdkComponentImpl;
        private final ProfileComponentImpl profileComponentImpl;

        private OnboardingNextComponentBuilder(SdkComponentImpl sdkComponentImpl, ProfileComponentImpl profileComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
        }

        @Override
        public OnboardingNextComponent build() {
            return new OnboardingNextComponentImpl(sdkComponentImpl, profileComponentImpl);
        }
    }

    /**
     * Another input-free builder under the profile scope; repeated builds share the sdk and
     * profile parents but give separate MarkdownSpanComponentImpl objects.
     */
    private static final class MarkdownSpanComponentBuilder implements MarkdownSpanComponent.Builder {
        private final SdkComponentImpl sdkComponentImpl;
        private final ProfileComponentImpl profileComponentImpl;

        private MarkdownSpanComponentBuilder(SdkComponentImpl sdkComponentImpl, ProfileComponentImpl profileComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
        }

        @Override
        public MarkdownSpanComponent build() {
            return new MarkdownSpanComponentImpl(sdkComponentImpl, profileComponentImpl);
        }
    }

    /**
     * Unlike the builders, it takes its input in one create call and keeps no mutable fields. One
     * factory can therefore create any number of chat components, each bound to its own
     * PersistentChat.
     */
    private static final class ChatComponentFactory implements ChatComponent.Factory {
        private final SdkComponentImpl sdkComponentImpl;
        private final ProfileComponentImpl profileComponentImpl;

        private ChatComponentFactory(SdkComponentImpl sdkComponentImpl, ProfileComponentImpl profileComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
        }

        @Override
        public ChatComponent create(PersistentChat persistentChat) {
            // The return value of checkNotNull is discarded and the original argument is passed
            // on, so the call serves only as a null screen before construction.
            ComponentPreconditions.checkNotNull(persistentChat);
            return new ChatComponentImpl(sdkComponentImpl, profileComponentImpl, persistentChat);
        }
    }

    /**
     * Needs no inputs beyond the sdk and profile parents; each build gives a new
     * AuthComponentImpl.
     */
    private static final class AuthComponentBuilder implements AuthComponent.Builder {
        private final SdkComponentImpl sdkComponentImpl;
        private final ProfileComponentImpl profileComponentImpl;

        private AuthComponentBuilder(SdkComponentImpl sdkComponentImpl, ProfileComponentImpl profileComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
        }

        @Override
        public AuthComponent build() {
            return new AuthComponentImpl(sdkComponentImpl, profileComponentImpl);
        }
    }

    /**
     * Creates file upload scopes under an authorized scope. It therefore needs the authorized
     * parent in addition to sdk and profile, and it takes its three inputs per call instead of
     * through setters.
     */
    private static final class FileUploadComponentFactory implements FileUploadComponent.Factory {
        private final SdkComponentImpl sdkComponentImpl;
        private final ProfileComponentImpl profileComponentImpl;
        private final AuthorizedComponentImpl authorizedComponentImpl;

        private FileUploadComponentFactory(SdkComponentImpl sdkComponentImpl, ProfileComponentImpl profileComponentImpl,
                AuthorizedComponentImpl authorizedComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
            this.authorizedComponentImpl = authorizedComponentImpl;
        }

        @Override
        public FileUploadComponent create(FileUploadArgs args, FileUploadRepository.Factory factory,
                FileUploadClient.Provider fileClientProvider) {
            // The arguments are screened in the order args, factory, provider, before any object
            // is created. With several nulls, args is the first one checked.
            ComponentPreconditions.checkNotNull(args);
            ComponentPreconditions.checkNotNull(factory);
            ComponentPreconditions.checkNotNull(fileClientProvider);
            // The repository factory and client provider are handed over as given, so every upload
            // scope created here uses the caller's choice of both.
            return new FileUploadComponentImpl(sdkComponentImpl, profileComponentImpl, authorizedComponentImpl,
                    args, factory, fileClientProvider);
        }
    }

    /**
     * Creates per-chat component sets under the authorized scope. Unlike ChatComponentFactory,
     * which hangs off the profile scope, it also needs the ChatRequest alongside the
     * PersistentChat.
     */
    private static final class ChatComponentsFactory implements ChatComponents.Factory {
        private final SdkComponentImpl sdkComponentImpl;
        private final ProfileComponentImpl profileComponentImpl;
        private final AuthorizedComponentImpl authorizedComponentImpl;

        private ChatComponentsFactory(SdkComponentImpl sdkComponentImpl, ProfileComponentImpl profileComponentImpl,
                AuthorizedComponentImpl authorizedComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
            this.authorizedComponentImpl = authorizedComponentImpl;
        }

        @Override
        public ChatComponents create(PersistentChat persistentChat, ChatRequest request) {
            // Both inputs are screened, the chat first, and neither checked value is kept; the
            // original references go into the new ChatComponentsImpl.
            ComponentPreconditions.checkNotNull(persistentChat);
            ComponentPreconditions.checkNotNull(request);
            return new ChatComponentsImpl(sdkComponentImpl, profileComponentImpl, authorizedComponentImpl,
                    persistentChat, request);
        }
    }

    /**
     * Produces the authorized scope from AuthorizedArgs. That scope is the parent that
     * FileUploadComponentFactory and ChatComponentsFactory take in their constructors.
     */
    private static final class AuthorizedComponentFactory implements AuthorizedComponent.Factory {
        private final SdkComponentImpl sdkComponentImpl;
        private final ProfileComponentImpl profileComponentImpl;

        private AuthorizedComponentFactory(SdkComponentImpl sdkComponentImpl, ProfileComponentImpl profileComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
        }

        @Override
        public AuthorizedComponent create(AuthorizedArgs args) {
            // The args are screened once per create, and each call returns a new
            // AuthorizedComponentImpl, so two calls with the same args give two distinct scopes.
            ComponentPreconditions.checkNotNull(args);
            return new AuthorizedComponentImpl(sdkComponentImpl, profileComponentImpl, args);
        }
    }

    /**
     * Builds the first scope below the SDK scope, so it holds only the SdkComponentImpl parent.
     * Both a profile id and a profile path must be supplied.
     */
    private static final class ProfileComponentBuilder implements ProfileComponent.Builder {
        private String profileId;
        private File profilePath;
        private final SdkComponentImpl sdkComponentImpl;

        private ProfileComponentBuilder(SdkComponentImpl sdkComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
        }

        @Override
        public ProfileComponent build() {
            // The id is checked before the path, and construction starts only when both have been
            // set.
            ComponentPreconditions.checkBuilderRequirement(profileId, String.class);
            ComponentPreconditions.checkBuilderRequirement(profilePath, File.class);
            // ProfileModule and ProfileHelper are created new per build. Building with id a, then
            // calling profileId with b and building again, gives two profile scopes with separate
            // modules that share only the sdk scope.
            return new ProfileComponentImpl(sdkComponentImpl, new ProfileModule(), new ProfileHelper(), profileId, profilePath);
        }

        @Override
        public ProfileComponentBuilder profileId(String profileId) {
            // The builder keeps the last id set, so a second profileId call replaces the first
            // before build.
            this.profileId = ComponentPreconditions.checkNotNull(profileId);
            return this;
        }

        @Override
        public ProfileComponentBuilder profilePath(File file) {
            // The File is stored as given; this builder does not check whether it exists or
            // whether it is a directory.
            profilePath = ComponentPreconditions.checkNotNull(file);
            return this;
        }
    }
}
