// Stand-in for the chat SDK's SdkConfig (the rest of the maker's library): what the host hands the SDK at start; it keeps it.
package unnamed

import android.content.Context
import com.yandex.messaging.sdk.MessagingConfiguration
import java.util.Queue

class SdkConfig(
    val context: Context,
    val logger: SdkLogger,
    val experimentConfig: ExperimentConfig,
    val deepLinkOpener: DeepLinkOpener,
    val environmentResolver: EnvironmentResolver,
    val tokenSource: TokenSource,
    val configuration: MessagingConfiguration,
    val unreadQueue: Queue<Int>,
) {
    val hostAppInfo: HostAppInfo get() = HostAppInfo(this)
}
