// Stand-in for the chat SDK's SupportServiceChecker (the rest of the maker's library), made by the SDK's graph; it keeps what it is given.
package unnamed

import com.yandex.messaging.support.MessengerHostServiceNameProvider

@Suppress("unused")
class SupportServiceChecker(
    private val messengerHostServiceNameProvider: MessengerHostServiceNameProvider,
)
