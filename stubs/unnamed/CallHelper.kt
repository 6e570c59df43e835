// Stand-in for the chat SDK's CallHelper (the maker's library): calls are off in this host (MessengerHost's enableCalls=false).
package unnamed

import com.yandex.messaging.internal.ChatInfo

class CallHelper {
    fun isCallAvailable(chatInfo: ChatInfo) = false
}
