/*
 * Declares what a built profile graph exposes: factories for per-screen subcomponents, sync and
 * unread-count state, storage and settings. It also exposes the environment and registration that
 * ProfileManager uses when the profile becomes active. The nested Builder takes a profile path and
 * id and returns itself from each setter, so the setters can be chained before build.
 */
package com.yandex.messaging.profile

import com.yandex.messaging.MessengerEnvironment
import com.yandex.messaging.activity.ActivityComponent
import com.yandex.messaging.internal.auth.AuthorizationObservable
import com.yandex.messaging.internal.authorized.SyncStatus
import com.yandex.messaging.internal.authorized.sync.SyncManager
import com.yandex.messaging.internal.storage.StorageCleaner
import com.yandex.messaging.isolated.IsolatedComponentProvider
import com.yandex.messaging.sync.ProfileChatUnreadCountUseCase
import com.yandex.messaging.sync.ProfileUnreadCountUseCase
import com.yandex.messaging.ui.auth.AuthComponent
import com.yandex.messaging.ui.imageviewer.ImageViewerComponent
import com.yandex.messaging.ui.pollinfo.PollInfoComponent
import com.yandex.messaging.ui.polloptioninfo.PollOptionInfoComponent
import java.io.File
import unnamed.BaseProfileComponent
import unnamed.ContactsComponent
import unnamed.ForegroundFactory
import unnamed.GroupFactory
import unnamed.LocalStorage
import unnamed.LocationComponent
import unnamed.MessageComponent
import unnamed.NotificationHandler
import unnamed.NotificationSettings
import unnamed.OnRequestCloudKitForProfileUseCase
import unnamed.OnlineStatusSource
import unnamed.OptionsComponent
import unnamed.PollComponent
import unnamed.ProfileRegistration

interface ProfileComponent : BaseProfileComponent {
    val messagingEditor: OnlineStatusSource
    val groupFactory: GroupFactory
    val contactsFactory: ContactsComponent.Builder
    val foregroundFactory: ForegroundFactory
    val imageViewerFactory: ImageViewerComponent.Builder
    val pollFactory: PollComponent.Builder
    val pollInfoFactory: PollInfoComponent.Builder
    val pollOptionInfoFactory: PollOptionInfoComponent.Builder
    val locationFactory: LocationComponent.Builder
    val messageFactory: MessageComponent.Builder
    val activityFactory: ActivityComponent.Builder
    val optionsFactory: OptionsComponent.Builder
    val authFactory: AuthComponent.Builder
    val isolatedFactory: IsolatedComponentProvider.ComponentBuilder
    val syncStatus: SyncStatus
    val localStorage: LocalStorage
    val profileChatUnreadCount: ProfileChatUnreadCountUseCase
    val profileUnreadCount: ProfileUnreadCountUseCase
    val syncManager: SyncManager
    val notificationSettings: NotificationSettings
    /**
     * ProfileManager passes this to SdkComponentManager.updateComponents, which uses it to decide
     * the invite-link aliases.
     */
    val environment: MessengerEnvironment
    /**
     * ProfileManager releases this once a newer profile has loaded in its place; the module's
     * adapter then unregisters through the registration controller.
     */
    val registrationAdapter: ProfileRegistration
    val storageCleaner: StorageCleaner
    val authorization: AuthorizationObservable
    val onRequestCloudKitForProfileUseCase: OnRequestCloudKitForProfileUseCase?

    fun notificationHandler(): NotificationHandler

    interface Builder {
        fun withPath(
            profilePath: File
        ): Builder

        fun withId(
            profileId: String
        ): Builder

        fun build(): ProfileComponent
    }
}
