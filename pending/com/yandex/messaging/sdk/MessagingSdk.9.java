package com.yandex.messaging.sdk;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import com.yandex.alicekit.core.permissions.PermissionManager;
import com.yandex.messaging.internal.LocalMessageRef;
import com.yandex.messaging.internal.ServerMessageRef;
import com.yandex.messaging.internal.view.messagemenu.MessageMenuPresenter;
import com.yandex.messaging.ui.auth.AuthStarterBrick;
import com.yandex.messaging.ui.statuses.EditStatusArguments;
import com.yandex.messaging.ui.statuses.EditStatusFragment;
import com.yandex.messaging.ui.timeline.TimelineArguments;
import unnamed.MiniAppNotifier;
import unnamed.ChatChooserArguments;
import unnamed.ChatChooserDependencies;
import unnamed.TimelineModule;
import unnamed.StarredListArguments;
import unnamed.SettingsArguments;
import unnamed.GlobalSearchArguments;
import unnamed.ChatCreateDependencies;
import unnamed.SharingArguments;
import unnamed.SelectUsersArguments;
import unnamed.GoToNextArguments;
import unnamed.MessageMenuModule;
import unnamed.ChatArguments;
import unnamed.ChatCreateInfoConfiguration;
import unnamed.ChatCreateArguments;
import unnamed.EditChatArguments;
import unnamed.ChatCreateInfoDependencies;
import unnamed.SavePresetDelegate;
import unnamed.MiniAppWebComponent;
import unnamed.GroupParticipantsArguments;
import unnamed.DivViewComponent;
import unnamed.ParticipantsCallbacks;
import unnamed.ChatChooserParams;
import unnamed.MiniAppComponent;
import unnamed.MiniAppConfiguration;
import unnamed.yob;
import unnamed.ChatInfoArguments;
import unnamed.MiniAppServices;

/**
 * Contains only private static nested classes, so all behaviour lives in them. Because those
 * classes are private, code outside MessagingSdk cannot name them and can only hold them through
 * the interfaces they implement, such as a component Builder or a Factory. Because their
 * constructors are private, only code inside MessagingSdk can create them.
 */
public final class MessagingSdk {

    /**
     * Collects the three inputs for a select-users component: a Fragment, SelectUsersArguments and
     * a PermissionManager. Each setter stores what yob.b returns for the value passed in and hands
     * back the same builder.
     */
    private static final class SelectUsersBuilder
            implements com.yandex.messaging.ui.selectusers.SelectUsersComponent.Builder {
        /**
         * Parent references are final and set once in the constructor, so every build from one
         * builder instance shares the same SDK, profile and activity objects.
         */
        private final SdkComponentImpl sdkComponentImpl;
        private final ProfileComponentImpl profileComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;
        /**
         * Per-screen inputs stay null until their setter runs. A later call to the same setter
         * overwrites the earlier value, since each setter is a plain field assignment.
         */
        private Fragment fragment;
        private SelectUsersArguments arguments;
        private PermissionManager permissionManager;

        /**
         * Private, so only code inside MessagingSdk creates this builder, and the three parents
         * must already exist at that point.
         */
        private SelectUsersBuilder(
                SdkComponentImpl sdkComponentImpl,
                ProfileComponentImpl profileComponentImpl,
                ActivityComponentImpl activityComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }

        @Override
        public SelectUsersBuilder setArguments(SelectUsersArguments arguments) {
            // The field holds the result of yob.b rather than the raw argument. Returning this
            // lets setters be chained in any order, because nothing is read until build().
            this.arguments = yob.b(arguments);
            return this;
        }

        @Override
        public SelectUsersBuilder setFragment(Fragment fragment) {
            this.fragment = yob.b(fragment);
            return this;
        }

        @Override
        public SelectUsersBuilder setPermissionManager(PermissionManager permissionManager) {
            this.permissionManager = yob.b(permissionManager);
            return this;
        }
    }

    /**
     * Builds the global-search component from a Fragment and GlobalSearchArguments only; unlike
     * the select-users and sharing builders it takes no PermissionManager.
     */
    private static final class GlobalSearchBuilder
            implements com.yandex.messaging.ui.globalsearch.GlobalSearchFragmentComponent.Builder {
        private final SdkComponentImpl sdkComponentImpl;
        private final ProfileComponentImpl profileComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;
        /**
         * Like every input field in these builders, this one is read only in build(), so it can be
         * set at any point before that call.
         */
        private Fragment fragment;
        private GlobalSearchArguments arguments;

        private GlobalSearchBuilder(
                SdkComponentImpl sdkComponentImpl,
                ProfileComponentImpl profileComponentImpl,
                ActivityComponentImpl activityComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }

        /**
         * Hands the fragment and then the arguments to yob.a, in the same order the
         * GlobalSearchComponent constructor takes them. The fields are never cleared, so calling
         * build() twice yields two separate components that share the same fragment and arguments.
         */
        @Override
        public com.yandex.messaging.ui.globalsearch.GlobalSearchFragmentComponent build() {
            yob.a(fragment, Fragment.class);
            yob.a(arguments, GlobalSearchArguments.class);
            return new GlobalSearchComponent(sdkComponentImpl, profileComponentImpl, activityComponentImpl, fragment, arguments);
        }

        /**
         * Setters return the concrete builder type, which narrows the interface's return type.
         */
        @Override
        public GlobalSearchBuilder setArguments(GlobalSearchArguments arguments) {
            this.arguments = yob.b(arguments);
            return this;
        }

        @Override
        public GlobalSearchBuilder setFragment(Fragment fragment) {
            this.fragment = yob.b(fragment);
            return this;
        }
    }

    /**
     * Builds the save-preset action component one level below the status scope. Besides the usual
     * three parents it holds a StatusesComponent, the type EditStatusBuilder.build() creates, so
     * that component has to be built first.
     */
    private static final class SaveStatusBuilder
            implements com.yandex.messaging.ui.statuses.save.SavePresetActionComponent.Builder {
        private final SdkComponentImpl sdkComponentImpl;

        private final ProfileComponentImpl profileComponentImpl;

        private final ActivityComponentImpl activityComponentImpl;

        /**
         * The enclosing status scope. SaveStatusComponent receives it after the activity parent
         * and before the delegate.
         */
        private final StatusesComponent statusesComponentImpl;

        /**
         * The only per-instance input of this builder; it stays null until delegate() is called.
         */
        private SavePresetDelegate delegate;

        private SaveStatusBuilder(SdkComponentImpl sdkComponentImpl,
                ProfileComponentImpl profileComponentImpl,
                ActivityComponentImpl activityComponentImpl,
                StatusesComponent statusesComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
            this.statusesComponentImpl = statusesComponentImpl;
        }

        /**
         * Named without a set prefix, unlike most setters here; the method name comes from the
         * interface it overrides.
         */
        @Override
        public SaveStatusBuilder delegate(SavePresetDelegate delegate) {
            this.delegate = yob.b(delegate);
            return this;
        }

        @Override
        public com.yandex.messaging.ui.statuses.save.SavePresetActionComponent build() {
            yob.a(delegate, SavePresetDelegate.class);
            return new SaveStatusComponent(sdkComponentImpl, profileComponentImpl, activityComponentImpl, statusesComponentImpl, delegate);
        }
    }

    /**
     * Creates the StatusesComponent that SaveStatusBuilder later takes as its parent. The fragment
     * is typed EditStatusFragment rather than Fragment, so this scope can only be bound to that
     * fragment class.
     */
    private static final class EditStatusBuilder
            implements com.yandex.messaging.ui.statuses.EditStatusComponent.Builder {
        private final SdkComponentImpl sdkComponentImpl;
        private final ProfileComponentImpl profileComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;
        private EditStatusFragment fragment;
        private EditStatusArguments arguments;

        private EditStatusBuilder(SdkComponentImpl sdkComponentImpl,
                ProfileComponentImpl profileComponentImpl,
                ActivityComponentImpl activityComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }

        /**
         * Passes the fragment and then the arguments to yob.a. It returns a StatusesComponent
         * typed as EditStatusComponent; that same concrete class is the parent SaveStatusBuilder's
         * constructor expects.
         */
        @Override
        public com.yandex.messaging.ui.statuses.EditStatusComponent build() {
            yob.a(fragment, EditStatusFragment.class);
            yob.a(arguments, EditStatusArguments.class);
            return new StatusesComponent(sdkComponentImpl, profileComponentImpl, activityComponentImpl, fragment, arguments);
        }

        /**
         * Like delegate() in SaveStatusBuilder, these setters drop the set prefix to match the
         * names in EditStatusComponent.Builder.
         */
        @Override
        public EditStatusBuilder arguments(EditStatusArguments arguments) {
            this.arguments = yob.b(arguments);
            return this;
        }

        @Override
        public EditStatusBuilder fragment(EditStatusFragment fragment) {
            this.fragment = yob.b(fragment);
            return this;
        }
    }

    /**
     * First of three AttachmentsComponent.Builder implementations, which differ only in their
     * fourth parent and the class they create. This one places attachments under an edit-chat
     * scope by taking an EditChatCallbacks, the type EditChatBuilder.build() returns.
     */
    private static final class AttachmentsBuilder
            implements com.yandex.messaging.sdk.AttachmentsComponent.Builder {
        private final SdkComponentImpl sdkComponentImpl;
        private final ProfileComponentImpl profileComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;
        /**
         * Fourth parent, held so the attachments component can reach objects of the edit-chat
         * scope it was created under.
         */
        private final EditChatCallbacks editChatCallbacksImpl;

        private AttachmentsBuilder(SdkComponentImpl sdkComponentImpl,
                ProfileComponentImpl profileComponentImpl,
                ActivityComponentImpl activityComponentImpl,
                EditChatCallbacks editChatCallbacksImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
            this.editChatCallbacksImpl = editChatCallbacksImpl;
        }

        /**
         * No inputs are set on this builder, so build() performs no checks and returns a new
         * AttachmentsActivityProvider on every call.
         */
        @Override
        public com.yandex.messaging.sdk.AttachmentsComponent build() {
            return new AttachmentsActivityProvider(sdkComponentImpl, profileComponentImpl, activityComponentImpl, editChatCallbacksImpl);
        }
    }

    /**
     * Builds the edit-chat scope from a Fragment, EditChatArguments and a PermissionManager. The
     * object it returns is an EditChatCallbacks, the same concrete class AttachmentsBuilder takes
     * as its parent.
     */
    private static final class EditChatBuilder
            implements com.yandex.messaging.ui.chatinfo.editchat.EditChatComponent.Builder {
        private final SdkComponentImpl sdkComponentImpl;
        private final ProfileComponentImpl profileComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;
        private Fragment fragment;
        private EditChatArguments editChatArguments;
        private PermissionManager permissionManager;

        private EditChatBuilder(SdkComponentImpl sdkComponentImpl,
                ProfileComponentImpl profileComponentImpl,
                ActivityComponentImpl activityComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }

        /**
         * All three inputs go to yob.a in the order EditChatCallbacks takes them: fragment,
         * arguments, then permission manager.
         */
        @Override
        public com.yandex.messaging.ui.chatinfo.editchat.EditChatComponent build() {
            yob.a(fragment, Fragment.class);
            yob.a(editChatArguments, EditChatArguments.class);
            yob.a(permissionManager, PermissionManager.class);
            return new EditChatCallbacks(sdkComponentImpl, profileComponentImpl, activityComponentImpl, fragment, editChatArguments, permissionManager);
        }

        /**
         * Named setEditChatArguments rather than setArguments as in the sibling builders, because
         * that is the name EditChatComponent.Builder declares.
         */
        @Override
        public EditChatBuilder setEditChatArguments(EditChatArguments editChatArguments) {
            this.editChatArguments = yob.b(editChatArguments);
            return this;
        }

        @Override
        public EditChatBuilder setFragment(Fragment fragment) {
            this.fragment = yob.b(fragment);
            return this;
        }

        @Override
        public EditChatBuilder setPermissionManager(PermissionManager permissionManager) {
            this.permissionManager = yob.b(permissionManager);
            return this;
        }
    }

    /**
     * Builds the group participant list. It takes the same three-input set as EditChatBuilder,
     * with GroupParticipantsArguments in place of EditChatArguments.
     */
    private static final class GroupParticipantsBuilder
            implements com.yandex.messaging.ui.chatinfo.participants.group.GroupParticipantsListComponent.Builder {
        private final SdkComponentImpl sdkComponentImpl;
        private final ProfileComponentImpl profileComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;
        private Fragment fragment;
        private GroupParticipantsArguments arguments;
        private PermissionManager permissionManager;

        private GroupParticipantsBuilder(SdkComponentImpl sdkComponentImpl,
                ProfileComponentImpl profileComponentImpl,
                ActivityComponentImpl activityComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }

        /**
         * Passes fragment, arguments and permission manager to yob.a, then returns a new
         * GroupParticipantsComponent holding them after the three parents.
         */
        @Override
        public com.yandex.messaging.ui.chatinfo.participants.group.GroupParticipantsListComponent build() {
            yob.a(fragment, Fragment.class);
            yob.a(arguments, GroupParticipantsArguments.class);
            yob.a(permissionManager, PermissionManager.class);
            return new GroupParticipantsComponent(sdkComponentImpl, profileComponentImpl, activityComponentImpl, fragment, arguments, permissionManager);
        }

        @Override
        public GroupParticipantsBuilder setArguments(GroupParticipantsArguments arguments) {
            this.arguments = yob.b(arguments);
            return this;
        }

        @Override
        public GroupParticipantsBuilder setFragment(Fragment fragment) {
            this.fragment = yob.b(fragment);
            return this;
        }

        @Override
        public GroupParticipantsBuilder setPermissionManager(PermissionManager permissionManager) {
            this.permissionManager = yob.b(permissionManager);
            return this;
        }
    }

    /**
     * Builds the ChatParticipantsComponent. In place of an arguments object it takes a
     * ParticipantsCallbacks value, supplied through setDependency.
     */
    private static final class ParticipantsBuilder
            implements com.yandex.messaging.ui.chatinfo.participants.ChatParticipantsComponent.Builder {
        private final SdkComponentImpl sdkComponentImpl;
        private final ProfileComponentImpl profileComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;
        private Fragment fragment;
        private PermissionManager permissionManager;
        /**
         * Stays null until setDependency is called. build() passes it to yob.a last, and it is the
         * final constructor argument.
         */
        private ParticipantsCallbacks dependency;

        private ParticipantsBuilder(SdkComponentImpl sdkComponentImpl, ProfileComponentImpl profileComponentImpl, ActivityComponentImpl activityComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }

        /**
         * Checks the fragment, the permission manager and the dependency in that order, matching
         * the ParticipantsComponent constructor, and creates a new component per call.
         */
        @Override
        public com.yandex.messaging.ui.chatinfo.participants.ChatParticipantsComponent build() {
            yob.a(fragment, Fragment.class);
            yob.a(permissionManager, PermissionManager.class);
            yob.a(dependency, ParticipantsCallbacks.class);
            return new ParticipantsComponent(sdkComponentImpl, profileComponentImpl, activityComponentImpl, fragment, permissionManager, dependency);
        }

        @Override
        public ParticipantsBuilder setDependency(ParticipantsCallbacks dependency) {
            this.dependency = yob.b(dependency);
            return this;
        }

        @Override
        public ParticipantsBuilder setFragment(Fragment fragment) {
            this.fragment = yob.b(fragment);
            return this;
        }

        @Override
        public ParticipantsBuilder setPermissionManager(PermissionManager permissionManager) {
            this.permissionManager = yob.b(permissionManager);
            return this;
        }
    }

    /**
     * Has no setters: the blocked component is built from the three parents alone, so build() has
     * nothing to check.
     */
    private static final class BlockedBuilder
            implements com.yandex.messaging.ui.blocked.BlockedComponent.Builder {
        private final SdkComponentImpl sdkComponentImpl;
        private final ProfileComponentImpl profileComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;

        private BlockedBuilder(
                SdkComponentImpl sdkComponentImpl,
                ProfileComponentImpl profileComponentImpl,
                ActivityComponentImpl activityComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }

        /**
         * Returns a new BlockedComponentImpl each time; two calls share the parents but produce
         * separate objects.
         */
        @Override
        public com.yandex.messaging.ui.blocked.BlockedComponent build() {
            return new BlockedComponentImpl(sdkComponentImpl, profileComponentImpl, activityComponentImpl);
        }
    }

    /**
     * Builds the sharing fragment scope from a Fragment, SharingArguments and a PermissionManager.
     */
    private static final class SharingBuilder
            implements com.yandex.messaging.ui.sharing.SharingFragmentComponent.Builder {
        private final SdkComponentImpl sdkComponentImpl;
        private final ProfileComponentImpl profileComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;
        private Fragment fragment;
        private SharingArguments arguments;
        private PermissionManager permissionManager;

        private SharingBuilder(SdkComponentImpl sdkComponentImpl,
                ProfileComponentImpl profileComponentImpl,
                ActivityComponentImpl activityComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }

        /**
         * The inputs reach yob.a and the SharingComponent constructor in the same order: fragment,
         * arguments, permission manager.
         */
        @Override
        public com.yandex.messaging.ui.sharing.SharingFragmentComponent build() {
            yob.a(fragment, Fragment.class);
            yob.a(arguments, SharingArguments.class);
            yob.a(permissionManager, PermissionManager.class);
            return new SharingComponent(sdkComponentImpl, profileComponentImpl, activityComponentImpl, fragment, arguments,
                    permissionManager);
        }

        @Override
        public SharingBuilder setArguments(SharingArguments arguments) {
            this.arguments = yob.b(arguments);
            return this;
        }

        @Override
        public SharingBuilder setFragment(Fragment fragment) {
            this.fragment = yob.b(fragment);
            return this;
        }

        @Override
        public SharingBuilder setPermissionManager(PermissionManager permissionManager) {
            this.permissionManager = yob.b(permissionManager);
            return this;
        }
    }

    /**
     * Builds the starred list component from a Fragment and StarredListArguments, with no
     * PermissionManager.
     */
    private static final class StarredBuilder
            implements com.yandex.messaging.ui.starred.StarredComponent.Builder {
        private final SdkComponentImpl sdkComponentImpl;
        private final ProfileComponentImpl profileComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;
        private Fragment fragment;
        private StarredListArguments arguments;

        private StarredBuilder(SdkComponentImpl sdkComponentImpl,
                ProfileComponentImpl profileComponentImpl,
                ActivityComponentImpl activityComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }

        /**
         * Checks the fragment and then the arguments, then creates a new StarredComponentImpl
         * after the three parents.
         */
        @Override
        public com.yandex.messaging.ui.starred.StarredComponent build() {
            yob.a(fragment, Fragment.class);
            yob.a(arguments, StarredListArguments.class);
            return new StarredComponentImpl(sdkComponentImpl, profileComponentImpl, activityComponentImpl, fragment, arguments);
        }

        @Override
        public StarredBuilder setArguments(StarredListArguments arguments) {
            this.arguments = yob.b(arguments);
            return this;
        }

        @Override
        public StarredBuilder setFragment(Fragment fragment) {
            this.fragment = yob.b(fragment);
            return this;
        }
    }

    /**
     * Like the chat-create builders, it takes no Fragment. The settings component is built from
     * SettingsArguments and a PermissionManager together with the three parents.
     */
    private static final class SettingsBuilder
            implements com.yandex.messaging.ui.settings.SettingsComponent.Builder {
        private final SdkComponentImpl sdkComponentImpl;
        private final ProfileComponentImpl profileComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;
        private SettingsArguments settingsArguments;
        private PermissionManager permissionManager;

        private SettingsBuilder(SdkComponentImpl sdkComponentImpl,
                ProfileComponentImpl profileComponentImpl,
                ActivityComponentImpl activityComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }

        /**
         * Both inputs pass through yob.a before SettingsComponentImpl is created, with the
         * arguments first, matching its constructor order.
         */
        @Override
        public com.yandex.messaging.ui.settings.SettingsComponent build() {
            yob.a(settingsArguments, SettingsArguments.class);
            yob.a(this.permissionManager, PermissionManager.class);
            return new SettingsComponentImpl(sdkComponentImpl, profileComponentImpl, activityComponentImpl, settingsArguments, permissionManager);
        }

        @Override
        public SettingsBuilder setSettingsArguments(SettingsArguments settingsArguments) {
            this.settingsArguments = yob.b(settingsArguments);
            return this;
        }

        @Override
        public SettingsBuilder setPermissionManager(PermissionManager permissionManager) {
            this.permissionManager = yob.b(permissionManager);
            return this;
        }
    }

    /**
     * Builds the chat-info scope from a Fragment and ChatInfoArguments.
     */
    private static final class ChatInfoBuilder
            implements com.yandex.messaging.ui.chatinfo.ChatInfoComponent.Builder {
        private final SdkComponentImpl sdkComponentImpl;
        private final ProfileComponentImpl profileComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;
        private Fragment fragment;
        private ChatInfoArguments arguments;

        private ChatInfoBuilder(SdkComponentImpl sdkComponentImpl,
                ProfileComponentImpl profileComponentImpl,
                ActivityComponentImpl activityComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }

        @Override
        public com.yandex.messaging.ui.chatinfo.ChatInfoComponent build() {
            yob.a(fragment, Fragment.class);
            yob.a(arguments, ChatInfoArguments.class);
            return new ChatInfoComponentImpl(sdkComponentImpl, profileComponentImpl, activityComponentImpl, fragment, arguments);
        }

        @Override
        public ChatInfoBuilder setArguments(ChatInfoArguments arguments) {
            this.arguments = yob.b(arguments);
            return this;
        }

        @Override
        public ChatInfoBuilder setFragment(Fragment fragment) {
            this.fragment = yob.b(fragment);
            return this;
        }
    }

    /**
     * Fed a plain ChatArguments, not ChatInfoArguments, and creates a ContactInfoSubcomponent that
     * callers see only as a ChatInfoDetailsComponent.
     */
    private static final class ChatInfoDetailsBuilder
            implements com.yandex.messaging.ui.chatinfo.ChatInfoDetailsComponent.Builder {
        private final SdkComponentImpl sdkComponentImpl;
        private final ProfileComponentImpl profileComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;
        private Fragment fragment;
        private ChatArguments arguments;

        private ChatInfoDetailsBuilder(SdkComponentImpl sdkComponentImpl,
                ProfileComponentImpl profileComponentImpl,
                ActivityComponentImpl activityComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }

        /**
         * Fragment and arguments both go to yob.a before the ContactInfoSubcomponent is created
         * with them after the parents.
         */
        @Override
        public com.yandex.messaging.ui.chatinfo.ChatInfoDetailsComponent build() {
            yob.a(fragment, Fragment.class);
            yob.a(arguments, ChatArguments.class);
            return new ContactInfoSubcomponent(sdkComponentImpl, profileComponentImpl, activityComponentImpl, fragment, arguments);
        }

        @Override
        public ChatInfoDetailsBuilder setArguments(ChatArguments arguments) {
            this.arguments = yob.b(arguments);
            return this;
        }

        @Override
        public ChatInfoDetailsBuilder setFragment(Fragment fragment) {
            this.fragment = yob.b(fragment);
            return this;
        }
    }

    /**
     * Has the largest input set among the builders here: chooser dependencies, a MetricaReporter,
     * chooser params, a PermissionManager and chooser arguments, all five passed to yob.a by
     * build().
     */
    private static final class ChatChooserBuilder
            implements com.yandex.messaging.ui.chatcreate.chooser.ChatChooserComponent.Builder {
        private final SdkComponentImpl sdkComponentImpl;

        private final ProfileComponentImpl profileComponentImpl;

        private final ActivityComponentImpl activityComponentImpl;

        private ChatChooserDependencies chooserDeps;

        /**
         * Supplied through a setter, so each chooser is built with whatever reporter its caller
         * passes in. The type is written fully qualified because it is not imported.
         */
        private com.yandex.messaging.metrica.MetricaReporter metricaReporter;

        private ChatChooserParams chooserParams;

        private PermissionManager permissionManager;

        private ChatChooserArguments chooserArgs;

        private ChatChooserBuilder(SdkComponentImpl sdkComponentImpl,
                ProfileComponentImpl profileComponentImpl,
                ActivityComponentImpl activityComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }

        /**
         * Checks follow the ChatChooserSubcomponent constructor's argument order, not the order in
         * which the setters are declared. Setter call order has no effect, since only build()
         * reads the fields.
         */
        @Override
        public com.yandex.messaging.ui.chatcreate.chooser.ChatChooserComponent build() {
            yob.a(chooserDeps, ChatChooserDependencies.class);
            yob.a(metricaReporter, com.yandex.messaging.metrica.MetricaReporter.class);
            yob.a(chooserParams, ChatChooserParams.class);
            yob.a(permissionManager, PermissionManager.class);
            yob.a(chooserArgs, ChatChooserArguments.class);
            return new ChatChooserSubcomponent(sdkComponentImpl, profileComponentImpl, activityComponentImpl, chooserDeps, metricaReporter, chooserParams, permissionManager, chooserArgs);
        }

        @Override
        public ChatChooserBuilder setChooserParams(ChatChooserParams chooserParams) {
            this.chooserParams = yob.b(chooserParams);
            return this;
        }

        @Override
        public ChatChooserBuilder setChooserDeps(ChatChooserDependencies chooserDeps) {
            this.chooserDeps = yob.b(chooserDeps);
            return this;
        }

        @Override
        public ChatChooserBuilder setChooserArgs(ChatChooserArguments chooserArgs) {
            this.chooserArgs = yob.b(chooserArgs);
            return this;
        }

        @Override
        public ChatChooserBuilder setPermissionManager(PermissionManager permissionManager) {
            this.permissionManager = yob.b(permissionManager);
            return this;
        }

        @Override
        public ChatChooserBuilder setMetricaReporter(com.yandex.messaging.metrica.MetricaReporter metricaReporter) {
            this.metricaReporter = yob.b(metricaReporter);
            return this;
        }
    }

    /**
     * Second AttachmentsComponent.Builder. Its fourth parent is the ChatCreateInfoComponentImpl
     * that ChatCreateInfoBuilder.build() produces, so that component must be built first.
     */
    private static final class AttachmentsBuilder2
            implements com.yandex.messaging.sdk.AttachmentsComponent.Builder {
        private final SdkComponentImpl sdkComponentImpl;
        private final ProfileComponentImpl profileComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;
        private final ChatCreateInfoComponentImpl chatCreateInfoComponentImpl;

        private AttachmentsBuilder2(SdkComponentImpl sdkComponentImpl,
                ProfileComponentImpl profileComponentImpl,
                ActivityComponentImpl activityComponentImpl,
                ChatCreateInfoComponentImpl chatCreateInfoComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
            this.chatCreateInfoComponentImpl = chatCreateInfoComponentImpl;
        }

        /**
         * No inputs and no checks; returns a new AttachmentsComponentImpl2 wired to the four
         * parents on every call.
         */
        @Override
        public com.yandex.messaging.sdk.AttachmentsComponent build() {
            return new AttachmentsComponentImpl2(sdkComponentImpl, profileComponentImpl, activityComponentImpl, chatCreateInfoComponentImpl);
        }
    }

    /**
     * Builds the chat-create info component from GoToNextArguments, ChatCreateInfoDependencies, a
     * PermissionManager and a ChatCreateInfoConfiguration. It returns the concrete
     * ChatCreateInfoComponentImpl that AttachmentsBuilder2 needs as its parent.
     */
    private static final class ChatCreateInfoBuilder
            implements com.yandex.messaging.ui.chatcreate.chatcreateinfo.ChatCreateInfoComponent.Builder {
        private final SdkComponentImpl sdkComponentImpl;
        private final ProfileComponentImpl profileComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;
        private GoToNextArguments goToNextArguments;
        private ChatCreateInfoDependencies infoDependencies;
        private PermissionManager permissionManager;
        /**
         * Declared last and set through setConfiguration; it is also the last value build() passes
         * to yob.a and to the constructor.
         */
        private ChatCreateInfoConfiguration configuration;

        private ChatCreateInfoBuilder(SdkComponentImpl sdkComponentImpl,
                ProfileComponentImpl profileComponentImpl,
                ActivityComponentImpl activityComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }

        /**
         * The checks and the constructor arguments both run: next-step arguments, dependencies,
         * permission manager, configuration. The setters may be called in any order before this.
         */
        @Override
        public com.yandex.messaging.ui.chatcreate.chatcreateinfo.ChatCreateInfoComponent build() {
            yob.a(goToNextArguments, GoToNextArguments.class);
            yob.a(infoDependencies, ChatCreateInfoDependencies.class);
            yob.a(permissionManager, PermissionManager.class);
            yob.a(configuration, ChatCreateInfoConfiguration.class);
            return new ChatCreateInfoComponentImpl(sdkComponentImpl, profileComponentImpl, activityComponentImpl, goToNextArguments, infoDependencies, permissionManager, configuration);
        }

        @Override
        public ChatCreateInfoBuilder setGoToNextArguments(GoToNextArguments goToNextArguments) {
            this.goToNextArguments = yob.b(goToNextArguments);
            return this;
        }

        @Override
        public ChatCreateInfoBuilder setInfoDependencies(ChatCreateInfoDependencies infoDependencies) {
            this.infoDependencies = yob.b(infoDependencies);
            return this;
        }

        @Override
        public ChatCreateInfoBuilder setConfiguration(ChatCreateInfoConfiguration configuration) {
            this.configuration = yob.b(configuration);
            return this;
        }

        @Override
        public ChatCreateInfoBuilder setPermissionManager(PermissionManager permissionManager) {
            this.permissionManager = yob.b(permissionManager);
            return this;
        }
    }

    /**
     * Builds the chat-create scope from ChatCreateArguments, a PermissionManager and
     * ChatCreateDependencies, without a Fragment.
     */
    private static final class ChatCreateBuilder
            implements com.yandex.messaging.ui.chatcreate.ChatCreateComponent.Builder {
        private final SdkComponentImpl sdkComponentImpl;
        private final ProfileComponentImpl profileComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;
        private ChatCreateArguments arguments;
        private PermissionManager permissionManager;
        private ChatCreateDependencies chatCreateDeps;

        private ChatCreateBuilder(SdkComponentImpl sdkComponentImpl,
                ProfileComponentImpl profileComponentImpl,
                ActivityComponentImpl activityComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }

        /**
         * Passes the arguments, the permission manager and the dependencies to yob.a, then creates
         * a new ChatCreateSubcomponent in that same argument order.
         */
        @Override
        public com.yandex.messaging.ui.chatcreate.ChatCreateComponent build() {
            yob.a(arguments, ChatCreateArguments.class);
            yob.a(permissionManager, PermissionManager.class);
            yob.a(chatCreateDeps, ChatCreateDependencies.class);
            return new ChatCreateSubcomponent(sdkComponentImpl, profileComponentImpl, activityComponentImpl, arguments, permissionManager, chatCreateDeps);
        }

        @Override
        public ChatCreateBuilder setChatCreateDeps(ChatCreateDependencies chatCreateDeps) {
            this.chatCreateDeps = yob.b(chatCreateDeps);
            return this;
        }

        @Override
        public ChatCreateBuilder setPermissionManager(PermissionManager permissionManager) {
            this.permissionManager = yob.b(permissionManager);
            return this;
        }

        @Override
        public ChatCreateBuilder setArguments(ChatCreateArguments arguments) {
            this.arguments = yob.b(arguments);
            return this;
        }
    }

    /**
     * A factory rather than a builder: each create call takes the WebView directly and returns a
     * new MiniAppBridgeComponent tied to it. It holds two parents beyond the activity, a
     * TimelineComponentImpl and the MiniAppComponentImpl that MessageWebBuilder produces, so both
     * must exist before this factory is made.
     */
    private static final class WebViewBuilder implements MiniAppWebComponent.Factory {
        private final SdkComponentImpl sdkComponentImpl;
        private final ProfileComponentImpl profileComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;
        private final TimelineComponentImpl timelineComponentImpl;
        /**
         * The mini-app scope this factory serves. Every bridge component it creates gets this same
         * instance, placed just before the WebView.
         */
        private final MiniAppComponentImpl miniAppComponentImpl;

        private WebViewBuilder(SdkComponentImpl sdkComponentImpl,
                ProfileComponentImpl profileComponentImpl,
                ActivityComponentImpl activityComponentImpl,
                TimelineComponentImpl timelineComponentImpl,
                MiniAppComponentImpl miniAppComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
            this.timelineComponentImpl = timelineComponentImpl;
            this.miniAppComponentImpl = miniAppComponentImpl;
        }

        @Override
        public MiniAppWebComponent create(WebView webView) {
            yob.b(webView);
            return new MiniAppBridgeComponent(sdkComponentImpl, profileComponentImpl, activityComponentImpl, timelineComponentImpl, miniAppComponentImpl, webView);
        }
    }

    /**
     * Builds the mini-app scope inside a timeline from MiniAppConfiguration, MiniAppServices and
     * MiniAppNotifier. Its product, a MiniAppComponentImpl, is the parent WebViewBuilder takes.
     */
    private static final class MessageWebBuilder implements MiniAppComponent.Builder {
        private final SdkComponentImpl sdkComponentImpl;
        private final ProfileComponentImpl profileComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;
        private final TimelineComponentImpl timelineComponentImpl;

        private MiniAppConfiguration miniAppConfiguration;

        private MiniAppServices miniAppServices;

        private MiniAppNotifier miniAppNotifier;

        private MessageWebBuilder(SdkComponentImpl sdkComponentImpl,
                ProfileComponentImpl profileComponentImpl,
                ActivityComponentImpl activityComponentImpl,
                TimelineComponentImpl timelineComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
            this.timelineComponentImpl = timelineComponentImpl;
        }

        /**
         * Checks configuration, services and notifier in constructor order, then creates a new
         * MiniAppComponentImpl below the timeline parent.
         */
        @Override
        public MiniAppComponent build() {
            yob.a(miniAppConfiguration, MiniAppConfiguration.class);
            yob.a(miniAppServices, MiniAppServices.class);
            yob.a(miniAppNotifier, MiniAppNotifier.class);
            return new MiniAppComponentImpl(sdkComponentImpl, profileComponentImpl, activityComponentImpl, timelineComponentImpl,
                    miniAppConfiguration, miniAppServices, miniAppNotifier);
        }

        /**
         * The parameter is named messageWebConfiguration, but its value fills
         * miniAppConfiguration, the first field build() checks.
         */
        @Override
        public MessageWebBuilder setMiniAppConfiguration(MiniAppConfiguration messageWebConfiguration) {
            this.miniAppConfiguration = yob.b(messageWebConfiguration);
            return this;
        }

        @Override
        public MessageWebBuilder setMiniAppServices(MiniAppServices miniAppServices) {
            this.miniAppServices = yob.b(miniAppServices);
            return this;
        }

        @Override
        public MessageWebBuilder setMiniAppNotifier(MiniAppNotifier miniAppNotifier) {
            this.miniAppNotifier = yob.b(miniAppNotifier);
            return this;
        }
    }

    /**
     * Third AttachmentsComponent.Builder, placed under a timeline. Like its two siblings it has no
     * inputs and returns a new AttachmentsComponent2 on every call.
     */
    private static final class AttachmentsBuilder3
            implements com.yandex.messaging.sdk.AttachmentsComponent.Builder {
        private final SdkComponentImpl sdkComponentImpl;
        private final ProfileComponentImpl profileComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;
        private final TimelineComponentImpl timelineComponentImpl;

        private AttachmentsBuilder3(SdkComponentImpl sdkComponentImpl,
                ProfileComponentImpl profileComponentImpl,
                ActivityComponentImpl activityComponentImpl,
                TimelineComponentImpl timelineComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
            this.timelineComponentImpl = timelineComponentImpl;
        }

        @Override
        public com.yandex.messaging.sdk.AttachmentsComponent build() {
            return new AttachmentsComponent2(sdkComponentImpl, profileComponentImpl, activityComponentImpl, timelineComponentImpl);
        }
    }

    /**
     * MessengerDivComponent.Builder for the timeline scope. DivBuilder2 implements the same
     * interface with a DivHolderImpl parent instead.
     */
    private static final class DivBuilder
            implements com.yandex.messaging.div.MessengerDivComponent.Builder {
        private final SdkComponentImpl sdkComponentImpl;
        private final ProfileComponentImpl profileComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;
        private final TimelineComponentImpl timelineComponentImpl;

        private DivBuilder(SdkComponentImpl sdkComponentImpl,
                ProfileComponentImpl profileComponentImpl,
                ActivityComponentImpl activityComponentImpl,
                TimelineComponentImpl timelineComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
            this.timelineComponentImpl = timelineComponentImpl;
        }

        /**
         * Takes no inputs, so build() creates a new DivComponent from the four parents without any
         * checks.
         */
        @Override
        public com.yandex.messaging.div.MessengerDivComponent build() {
            return new DivComponent(sdkComponentImpl, profileComponentImpl, activityComponentImpl, timelineComponentImpl);
        }
    }

    /**
     * Builds a timeline-scoped DivViewComponent bound to one container ViewGroup, which
     * setContainer must supply before build().
     */
    private static final class DivViewBuilder implements DivViewComponent.Builder {
        private final SdkComponentImpl sdkComponentImpl;
        private final ProfileComponentImpl profileComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;
        private final TimelineComponentImpl timelineComponentImpl;
        private ViewGroup viewGroup;

        private DivViewBuilder(SdkComponentImpl sdkComponentImpl,
                ProfileComponentImpl profileComponentImpl,
                ActivityComponentImpl activityComponentImpl,
                TimelineComponentImpl timelineComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
            this.timelineComponentImpl = timelineComponentImpl;
        }

        @Override
        public DivViewBuilder setContainer(ViewGroup viewGroup) {
            this.viewGroup = yob.b(viewGroup);
            return this;
        }

        /**
         * Only the container is checked; it is passed after the timeline parent, so each built
         * component is tied to the ViewGroup set most recently.
         */
        @Override
        public DivViewComponent build() {
            yob.a(viewGroup, ViewGroup.class);
            return new DivViewComponentImpl(sdkComponentImpl, profileComponentImpl, activityComponentImpl, timelineComponentImpl, viewGroup);
        }
    }

    /**
     * Timeline-scoped builder with no inputs; every build() returns a new VoiceInputComponent2.
     */
    private static final class VoiceInputBuilder
            implements com.yandex.messaging.sdk.VoiceInputComponent.Builder {
        private final SdkComponentImpl sdkComponentImpl;
        private final ProfileComponentImpl profileComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;
        private final TimelineComponentImpl timelineComponentImpl;

        private VoiceInputBuilder(SdkComponentImpl sdkComponentImpl,
                ProfileComponentImpl profileComponentImpl,
                ActivityComponentImpl activityComponentImpl,
                TimelineComponentImpl timelineComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
            this.timelineComponentImpl = timelineComponentImpl;
        }

        @Override
        public com.yandex.messaging.sdk.VoiceInputComponent build() {
            return new VoiceInputComponent2(sdkComponentImpl, profileComponentImpl, activityComponentImpl, timelineComponentImpl);
        }
    }

    /**
     * Creates a menu presenter for one server message. It holds the MessageMenuComponent that
     * MessageMenuItemBuilder creates, so the menu-items component must be built before any
     * presenter.
     */
    private static final class MessageMenuPresenterFactoryBuilder
            implements MessageMenuPresenter.Factory {
        private final SdkComponentImpl sdkComponentImpl;

        private final ProfileComponentImpl profileComponentImpl;

        private final ActivityComponentImpl activityComponentImpl;

        private final TimelineComponentImpl timelineComponentImpl;

        private final MessageMenuComponent messageMenuComponentImpl;

        private MessageMenuPresenterFactoryBuilder(SdkComponentImpl sdkComponentImpl,
                ProfileComponentImpl profileComponentImpl,
                ActivityComponentImpl activityComponentImpl,
                TimelineComponentImpl timelineComponentImpl,
                MessageMenuComponent messageMenuComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
            this.timelineComponentImpl = timelineComponentImpl;
            this.messageMenuComponentImpl = messageMenuComponentImpl;
        }

        @Override
        public MessageMenuPresenter createController(ServerMessageRef messageRef) {
            yob.b(messageRef);
            return new MessageMenuItemComponent(sdkComponentImpl, profileComponentImpl, activityComponentImpl, timelineComponentImpl,
                    messageMenuComponentImpl, new MessageMenuModule(), messageRef);
        }
    }

    /**
     * Builds the timeline-scoped menu-items component from a MessageMenu.Binder and an optional
     * LocalMessageRef. Its product, a MessageMenuComponent, is the parent
     * MessageMenuPresenterFactoryBuilder needs.
     */
    private static final class MessageMenuItemBuilder
            implements com.yandex.messaging.sdk.MessageMenuItemsComponent.Builder {
        private final SdkComponentImpl sdkComponentImpl;
        private final ProfileComponentImpl profileComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;
        private final TimelineComponentImpl timelineComponentImpl;
        private com.yandex.messaging.internal.view.messagemenu.MessageMenu.Binder menuBinder;
        /**
         * Unlike every other input here, it may still be null when build() runs.
         */
        private LocalMessageRef messageRef;

        private MessageMenuItemBuilder(SdkComponentImpl sdkComponentImpl, ProfileComponentImpl profileComponentImpl, ActivityComponentImpl activityComponentImpl, TimelineComponentImpl timelineComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
            this.timelineComponentImpl = timelineComponentImpl;
        }

        /**
         * Only the binder is checked. If setMessageRef was never called, messageRef is still null
         * when build() runs, and the new MessageMenuComponent receives null as its last argument.
         */
        @Override
        public com.yandex.messaging.sdk.MessageMenuItemsComponent build() {
            yob.a(menuBinder, com.yandex.messaging.internal.view.messagemenu.MessageMenu.Binder.class);
            return new MessageMenuComponent(sdkComponentImpl, profileComponentImpl, activityComponentImpl, timelineComponentImpl, menuBinder, messageRef);
        }

        // The message ref is optional, so it is not checked for null.
        @Override
        public MessageMenuItemBuilder setMessageRef(LocalMessageRef messageRef) {
            this.messageRef = messageRef;
            return this;
        }

        @Override
        public MessageMenuItemBuilder setMenuBinder(com.yandex.messaging.internal.view.messagemenu.MessageMenu.Binder menuBinder) {
            this.menuBinder = yob.b(menuBinder);
            return this;
        }
    }

    /**
     * Builds the TimelineComponentImpl that most later builders here take as their fourth parent,
     * so it must be built before them. It needs a Fragment, TimelineArguments, an AuthStarterBrick
     * and a PermissionManager.
     */
    private static final class TimelineBuilder
            implements com.yandex.messaging.sdk.TimelineComponent.Builder {
        private final SdkComponentImpl sdkComponentImpl;
        private final ProfileComponentImpl profileComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;
        private Fragment fragment;
        private TimelineArguments timelineArgs;
        /**
         * Set through setAuthStarterBrick and passed to yob.a third, between the timeline
         * arguments and the permission manager.
         */
        private AuthStarterBrick authStarterBrick;
        private PermissionManager permissionManager;

        private TimelineBuilder(SdkComponentImpl sdkComponentImpl, ProfileComponentImpl profileComponentImpl, ActivityComponentImpl activityComponentImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }

        /**
         * After the four checks, a new TimelineModule is created and passed ahead of the inputs,
         * so two timelines built from this builder never share a module instance.
         */
        @Override
        public com.yandex.messaging.sdk.TimelineComponent build() {
            yob.a(fragment, Fragment.class);
            yob.a(timelineArgs, TimelineArguments.class);
            yob.a(authStarterBrick, AuthStarterBrick.class);
            yob.a(permissionManager, PermissionManager.class);
            return new TimelineComponentImpl(sdkComponentImpl, profileComponentImpl, activityComponentImpl, new TimelineModule(), fragment, timelineArgs, authStarterBrick, permissionManager);
        }

        @Override
        public TimelineBuilder setTimelineArgs(TimelineArguments timelineArgs) {
            this.timelineArgs = yob.b(timelineArgs);
            return this;
        }

        @Override
        public TimelineBuilder setAuthStarterBrick(AuthStarterBrick authStarterBrick) {
            this.authStarterBrick = yob.b(authStarterBrick);
            return this;
        }

        @Override
        public TimelineBuilder setFragment(Fragment fragment) {
            this.fragment = yob.b(fragment);
            return this;
        }

        @Override
        public TimelineBuilder setPermissionManager(PermissionManager permissionManager) {
            this.permissionManager = yob.b(permissionManager);
            return this;
        }
    }

    /**
     * Second MessengerDivComponent.Builder, placed under a DivHolderImpl parent instead of a
     * timeline. build() takes no inputs and returns a new DivComponentImpl on every call.
     */
    private static final class DivBuilder2
            implements com.yandex.messaging.div.MessengerDivComponent.Builder {
        private final SdkComponentImpl sdkComponentImpl;
        private final ProfileComponentImpl profileComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;
        private final DivHolderImpl divHolderImpl;

        private DivBuilder2(SdkComponentImpl sdkComponentImpl,
                ProfileComponentImpl profileComponentImpl,
                ActivityComponentImpl activityComponentImpl,
                DivHolderImpl divHolderImpl) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
            this.divHolderImpl = divHolderImpl;
        }

        @Override
        public com.yandex.messaging.div.MessengerDivComponent build() {
            return new DivComponentImpl(sdkComponentImpl, profileComponentImpl, activityComponentImpl, divHolderImpl);
        }
    }

    /**
     * Presenter factory under the div-holder parent. Besides the DivHolderImpl it holds a
     * ChatComponentImpl2 and a MessageMenuComponent3, six parents in all, and each
     * createController call wraps one ServerMessageRef in a new MessageMenuComponentImpl2.
     */
    private static final class MessageMenuPresenterFactoryBuilder2 implements MessageMenuPresenter.Factory {
        private final SdkComponentImpl sdkComponentImpl;
        private final ProfileComponentImpl profileComponentImpl;
        private final ActivityComponentImpl activityComponentImpl;
        private final DivHolderImpl divHolderImpl;
        private final ChatComponentImpl2 chatComponentImpl2;
        /**
         * Menu scope shared by every presenter this factory creates; it is passed just before the
         * per-call module.
         */
        private final MessageMenuComponent3 messageMenuComponentImpl3;

        private MessageMenuPresenterFactoryBuilder2(SdkComponentImpl sdkComponentImpl,
                ProfileComponentImpl profileComponentImpl,
                ActivityComponentImpl activityComponentImpl,
                DivHolderImpl divHolderImpl,
                ChatComponentImpl2 chatComponentImpl2,
                MessageMenuComponent3 messageMenuComponentImpl3) {
            this.sdkComponentImpl = sdkComponentImpl;
            this.profileComponentImpl = profileComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
            this.divHolderImpl = divHolderImpl;
            this.chatComponentImpl2 = chatComponentImpl2;
            this.messageMenuComponentImpl3 = messageMenuComponentImpl3;
        }

        @Override
        public MessageMenuPresenter createController(ServerMessageRef messageRef) {
            // The return of yob.b is unused. A fresh MessageMenuModule is made per call, and
            // messageRef itself goes last into the component, after that module.
            yob.b(messageRef);
            return new MessageMenuComponentImpl2(sdkComponentImpl, profileComponentImpl, activityComponentImpl, divHolderImpl,
                    chatComponentImpl2, messageMenuComponentImpl3, new MessageMenuModule(), messageRef);
        }
    }

}
