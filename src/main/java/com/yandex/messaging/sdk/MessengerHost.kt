/*
 * Builds the messaging SDK configuration from the plugin's shared init parameters. createConfig
 * reads host info once, but the nested providers and the theme and locale lambdas read the plugin
 * state again on each call, so later changes there reach the SDK. Logger callbacks are moved to
 * the main thread before they go to the plugin. Deep links are handed to the plugin rather than
 * opened here.
 */
package com.yandex.messaging.sdk

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.yandex.alicekit.core.experiments.ExperimentFlag
import com.yandex.messaging.MessagingFlags
import com.yandex.messaging.MessengerEnvironment
import com.yandex.messaging.TokenType
import ru.yandex.pro.ya_messenger_platform.YaMessengerPlatformPlugin
import ru.yandex.pro.ya_messenger_platform.logic.models.Theme
import unnamed.DeepLinkOpener
import unnamed.EnvironmentResolver
import unnamed.ExperimentConfig
import unnamed.Experiments
import unnamed.ExtraHeaders
import unnamed.HostInfo
import unnamed.MessagingOptions
import unnamed.ResolveContext
import unnamed.SdkConfig
import unnamed.SdkConfigProvider
import unnamed.SdkLogger
import unnamed.TokenSource

class MessengerHost(context: Context) : SdkConfigProvider {
    private val appContext: Context = context
    override val hostName: String = "yxpro"
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun createConfig(): SdkConfig {
        // Read once per createConfig call. Without host info, a default with the production
        // environment and debug off is used. The environment resolver below keeps returning this
        // captured value.
        val hostInfo : HostInfo = YaMessengerPlatformPlugin.Companion.initParams.hostInfo ?: HostInfo("", null, MessengerEnvironment.PRODUCTION, false)
        // Theme and locale are passed as lambdas, so the SDK gets the current plugin values each
        // time it asks, not the values at config time.
        return SdkConfig(
            context = appContext,
            logger = object : SdkLogger {
                override fun onEvent(
                    event: String,
                    params: Map<String, Any>?
                ) {
                    // Posting to the main looper means events reach the plugin on the main thread,
                    // whatever thread the SDK logs from. The call returns before the event is
                    // sent.
                    mainHandler.post { YaMessengerPlatformPlugin.Companion.sendEvent(
                        event, params
                    ) }
                }

                override fun onError(event: String, throwable: Throwable?) {
                    // Same main-thread hand-off as onEvent, so the plugin gets errors in the order
                    // they were posted alongside events.
                    mainHandler.post { YaMessengerPlatformPlugin.Companion.sendErrorEvent(event, throwable) }
                }
            },
            experimentConfig = ExperimentFlagProvider(),
            deepLinkOpener = DeepLinkHandler(),
            environmentResolver = EnvironmentResolver{ resolveContext ->
                resolveEnvironment(hostInfo, resolveContext)
            },
            tokenSource = TokenProvider(),
            configuration = MessagingConfiguration(
                serviceId = 121,
                hostName = hostInfo.hostName,
                enableCalls = false,
                d = hostInfo.debug,
                e = MessagingOptions() ,
                t = createExperiments(),
                l = {Theme.Companion.toResId(YaMessengerPlatformPlugin.Companion.initParams.theme)},
                L = {YaMessengerPlatformPlugin.Companion.initParams.locale}
            ),
            unreadQueue = YaMessengerPlatformPlugin.Companion.unreadQueue
        )
    }

    private fun createExperiments(): Experiments {
        return Experiments(ExtraHeadersProvider())
    }

    class ExtraHeadersProvider: ExtraHeaders{
        /**
         * Read from the plugin on every access, so header changes apply without rebuilding the
         * config.
         */
        override val headers: Map<String, String>
            get() = YaMessengerPlatformPlugin.Companion.initParams.extraHeaders
    }

    class TokenProvider: TokenSource {
        override val token: String?
            get() = YaMessengerPlatformPlugin.Companion.initParams.cloudToken?.value

        override fun getClientName(context: Context): String {
            // Uses the host label when host info has one; otherwise it falls back to the
            // interface's default client name.
            return YaMessengerPlatformPlugin.Companion.initParams.hostInfo?.label ?: super.getClientName(context)
        }

        override val tokenType: TokenType
            get() = YaMessengerPlatformPlugin.Companion.initParams.cloudToken?.type ?: TokenType.Fcm
    }

    // Always enables MessagingFlags.Q; other flags keep the default configuration.
    class ExperimentFlagProvider: ExperimentConfig(){
        override fun isEnabled(flag: ExperimentFlag<Boolean>): Boolean {
            val value = if (flag == MessagingFlags.Q){
                true
            } else {
                super.isEnabled(flag)
            }
            return value
        }
    }

    class DeepLinkHandler: DeepLinkOpener {
        override fun open(uri: Uri, returnIntent: Intent?): Boolean {
            YaMessengerPlatformPlugin.Companion.sendHandleExternalUri(uri)
            // Always returns true after forwarding the URI, which reports the link as handled.
            return true
        }
    }

    companion object{
        private fun resolveEnvironment(
                hostInfo: HostInfo,
                resolveContext: ResolveContext
        ): MessengerEnvironment {
            // resolveContext is ignored, so the result is always the environment captured in
            // createConfig.
            return hostInfo.environment
        }
    }
}
