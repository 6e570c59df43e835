/*
 * Bundles a caller, a calling message and optional push data into one value whose generated
 * equality covers all three.
 */
package unnamed

import com.yandex.messaging.core.net.entities.proto.message.ReducedUserInfo
import com.yandex.messaging.core.net.entities.proto.telemost.MeetingCallingMessage

data class MeetingCallingMessageWrapper(
        private val caller: ReducedUserInfo,
        private val callingMessage: MeetingCallingMessage,
        private val pushXivaData: PushXivaData?
)
