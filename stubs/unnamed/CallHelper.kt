// Stand-in for the chat SDK's CallHelper (the rest of the maker's library): a call is offered when the host's configuration enables calls and the chat allows them (none without a configuration).
package unnamed

import com.yandex.messaging.internal.ChatInfo
import com.yandex.messaging.sdk.MessagingConfiguration

internal class CallHelper(private val configuration: MessagingConfiguration? = null) {
    fun isCallAvailable(chatInfo: ChatInfo): Boolean = configuration?.enableCalls == true && chatInfo.canCall
}
