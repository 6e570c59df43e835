// Stand-in for the chat SDK's SdkComponent (the rest of the maker's library): what the SDK-wide graph hands out, and its builders.
package com.yandex.messaging.sdk

import androidx.appcompat.app.AppCompatActivity
import com.yandex.messaging.analytics.startup.StartupTimingsReporter
import com.yandex.messaging.links.MessagingLinkParser
import com.yandex.messaging.profile.ProfileHolder
import com.yandex.messaging.profile.ProfileLogoutController
import com.yandex.messaging.profile.ProfileManager
import com.yandex.messaging.sync.CrossProfileChatUnreadCountUseCase
import com.yandex.messaging.sync.CrossProfileUnreadCountUseCase
import unnamed.Analytics
import unnamed.CallStateHolder
import unnamed.Clock
import unnamed.ConfigurationStateHolder
import unnamed.CoroutineDispatchers
import unnamed.CoroutineScopes
import unnamed.HostAppInfo
import unnamed.HostServiceConnector
import unnamed.NetworkStatusHolder
import unnamed.QuasarCallApi
import unnamed.SdkConfig
import unnamed.WebLinksHandler

interface SdkComponent {
    val configurationStateHolder: ConfigurationStateHolder
    val analytics: Analytics
    val messagingConfiguration: MessagingConfiguration
    val hostServiceConnector: HostServiceConnector
    val webLinksHandler: WebLinksHandler
    val quasarCallApi: QuasarCallApi
    val hostAppInfo: HostAppInfo
    val clock: Clock
    val coroutineDispatchers: CoroutineDispatchers
    val coroutineScopes: CoroutineScopes
    val networkStatusHolder: NetworkStatusHolder
    val callStateHolder: CallStateHolder
    val profileHolder: ProfileHolder
    val profileLogoutController: ProfileLogoutController
    val profileManager: ProfileManager
    val messagingLinkParser: MessagingLinkParser
    val crossProfileUnreadCountUseCase: CrossProfileUnreadCountUseCase
    val crossProfileChatUnreadCountUseCase: CrossProfileChatUnreadCountUseCase

    /** The host's themes for the SDK's own screens: the configuration's theme, no extra ones. */
    val hostResolver: HostResolver get() = HostResolver(messagingConfiguration.themeRes(), emptyList())

    class HostResolver(val themeResId: Int, val extraThemeIds: List<Int>)

    fun authComponentBuilder(): AuthComponent.Builder

    fun activityComponentBuilder(): ActivityComponent.Builder

    interface Builder {
        fun withConfiguration(config: SdkConfig): Builder

        fun build(): SdkComponent
    }

    interface ActivityComponent {
        val startupTimings: StartupTimingsReporter

        interface Builder {
            fun activity(activity: AppCompatActivity): Builder

            fun build(): ActivityComponent
        }
    }
}
