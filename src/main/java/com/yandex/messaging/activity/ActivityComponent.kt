/*
 * Describes the dependency graph for one MessengerActivity. It exposes services shared across the
 * activity and builders for the nested components of its screens. A graph is made through the
 * nested Builder: pass the activity and a logout launcher to its chainable setters, then call
 * build. Callers that need a screen's dependencies take that screen's builder from here, so each
 * nested component gets its dependencies from this one graph.
 */
package com.yandex.messaging.activity

import android.app.Activity
import com.yandex.messaging.analytics.TimelineOpenLogger
import com.yandex.messaging.analytics.startup.MessengerReadyLogger
import com.yandex.messaging.sdk.MessagingConfiguration
import com.yandex.messaging.ui.about.AboutComponent
import com.yandex.messaging.ui.auth.fullscreen.FullscreenAuthComponent
import com.yandex.messaging.ui.blocked.BlockedComponent
import com.yandex.messaging.ui.chatcreate.ChatCreateComponent
import com.yandex.messaging.ui.chatcreate.chatcreateinfo.ChatCreateInfoComponent
import com.yandex.messaging.ui.chatcreate.chooser.ChatCreateChooserComponent
import com.yandex.messaging.ui.chatinfo.ChatInfoComponent
import com.yandex.messaging.ui.chatinfo.ChatInfoDialogsComponent
import com.yandex.messaging.ui.chatinfo.editchat.EditChatComponent
import com.yandex.messaging.ui.chatinfo.participants.ParticipantsComponent
import com.yandex.messaging.ui.chatinfo.participants.group.GroupParticipantsComponent
import com.yandex.messaging.ui.chatlist.ChatListComponent
import com.yandex.messaging.ui.debug.DebugComponent
import com.yandex.messaging.ui.globalsearch.GlobalSearchComponent
import com.yandex.messaging.ui.main.MainFragmentBrickComponent
import com.yandex.messaging.ui.onboarding.OnboardingComponent
import com.yandex.messaging.ui.pin.PinComponent
import com.yandex.messaging.ui.selectusers.SelectUsersComponent
import com.yandex.messaging.ui.settings.SettingsComponent
import com.yandex.messaging.ui.sharing.SharingComponent
import com.yandex.messaging.ui.starred.StarredComponent
import com.yandex.messaging.ui.statuses.EditStatusComponent
import com.yandex.messaging.ui.threadlist.ThreadListComponent
import com.yandex.messaging.ui.timeline.TimelineComponent
import unnamed.AnalyticsDeps
import unnamed.AppDispatchers
import unnamed.Connectivity
import unnamed.DeviceInfo
import unnamed.LocalStorage
import unnamed.LogoutLauncher
import unnamed.MediaPickerComponent
import unnamed.ProfileProvider

/**
 * Component built for a [MessengerActivity].
 */
interface ActivityComponent {

    /**
     * Members typed as a Builder return a builder for one screen's or feature's nested component;
     * the other members are objects shared by those screens.
     */
    val selectUsersComponent: SelectUsersComponent.Builder

    val analyticsDeps: AnalyticsDeps

    val statusesComponent: EditStatusComponent.Builder

    val groupParticipantsComponent: GroupParticipantsComponent.Builder

    val deviceInfo: DeviceInfo

    val mediaPickerComponent: MediaPickerComponent.Builder

    val chatCreateChooser: ChatCreateChooserComponent.Builder

    val chatInfoDialogs: ChatInfoDialogsComponent.Builder

    val blockedComponent: BlockedComponent.Builder

    val chatInfoComponent: ChatInfoComponent.Builder

    val chatListComponent: ChatListComponent.Builder

    val threadListComponent: ThreadListComponent.Builder

    val debugComponent: DebugComponent.Builder

    val onboardingComponent: OnboardingComponent.Builder

    val settingsComponent: SettingsComponent.Builder

    /**
     * The activity given to Builder.setActivity, typed here only as the base Activity class.
     */
    val activity: Activity

    val config: MessagingConfiguration

    val participantsComponent: ParticipantsComponent.Builder

    val chatCreateInfoComponent: ChatCreateInfoComponent.Builder

    /**
     * Startup logger; it is separate from analyticsDeps and from timelineOpenLogger below.
     */
    val readyLogger: MessengerReadyLogger

    val sharingComponent: SharingComponent.Builder

    val timelineComponent: TimelineComponent.Builder

    val pinComponent: PinComponent.Builder

    val connectivity: Connectivity

    val globalSearchComponent: GlobalSearchComponent.Builder

    val starredComponent: StarredComponent.Builder

    val profileProvider: ProfileProvider

    val localStorage: LocalStorage

    val editChatComponent: EditChatComponent.Builder

    val authComponent: FullscreenAuthComponent.Builder

    /**
     * Unlike the other nested components, the main screen's component is reached through a
     * ComponentBuilder type rather than a Builder.
     */
    val mainComponent: MainFragmentBrickComponent.ComponentBuilder

    val chatCreateComponent: ChatCreateComponent.Builder

    val aboutComponent: AboutComponent.Builder

    val timelineOpenLogger: TimelineOpenLogger

    val dispatchers: AppDispatchers

    /**
     * Bootstrap object kept alongside the services for this activity.
     */
    val bootstrap: ActivityComponentBootstrap

    interface Builder {

        fun build(): ActivityComponent

        /**
         * Takes a MessengerActivity specifically, so this graph can only be built for that
         * activity type.
         */
        fun setActivity(activity: MessengerActivity): Builder

        /**
         * The logout launcher comes from outside the graph through the builder, not from its other
         * members.
         */
        fun setLogoutLauncher(logoutLauncher: LogoutLauncher): Builder
    }
}
