// Stand-in for the chat SDK's ConfigurationOptions (the rest of the maker's library), made by the SDK's graph; it keeps what it is given.
package unnamed

import com.yandex.messaging.sdk.MessagingConfiguration

@Suppress("unused")
class ConfigurationOptions(
    private val messagingConfiguration: MessagingConfiguration,
)
