// Stand-in for the chat SDK's HostServiceConnector (the rest of the maker's library), made by the SDK's graph; it keeps what it is given.
package unnamed

import com.yandex.messaging.support.MessengerHostServiceNameProvider

@Suppress("unused")
class HostServiceConnector(
    private val analyticsImpl: AnalyticsImpl,
    private val messengerHostServiceNameProvider: MessengerHostServiceNameProvider,
    private val packageManagerWrapper: PackageManagerWrapper,
)
