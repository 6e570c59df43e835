// Stand-in for the chat SDK's Message (the rest of the maker's library): a message as built from the server's
// answer, in its chat at its timestamp, with its author, data and the users it names.
package com.yandex.messaging.internal.entities

import com.yandex.messaging.core.net.entities.proto.message.ReducedUserInfo
import com.yandex.messaging.core.net.entities.proto.message.ThreadState

class Message(
    @JvmField val chatId: String,
    @JvmField val timestamp: Long,
    @JvmField val authorId: String = "",
    @JvmField val data: MessageData = MessageData(),
) {
    @JvmField var reducedUsers: List<ReducedUserInfo>? = null
    @JvmField var reducedUserInfo: ReducedUserInfo? = null
    @JvmField var customFromUserInfo: CustomFromUserInfo? = null
    @JvmField var translation: MessageTranslation? = null
    @JvmField var threadState: ThreadState? = null
}
