/*
 * A chat matches the backend's thread restrictions when its id is one of them.
 */
package unnamed

import com.yandex.messaging.internal.ChatInfo

object RestrictionChecks {
    fun matches(restrictions: List<String>, chatInfo: ChatInfo) = chatInfo.chatId in restrictions
}
