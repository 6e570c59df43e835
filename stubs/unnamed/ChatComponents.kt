// Stand-in for the maker's chat SDK (ChatComponents): one chat's scope as the chat scope bridge hands it (built by
// MessengerSdkComponent's ChatComponentImpl): the chat's info, timeline, metadata and search.
package unnamed

import com.yandex.messaging.ChatRequest
import com.yandex.messaging.internal.ChatInfo
import com.yandex.messaging.internal.authorized.chat.ChatMetadataController
import com.yandex.messaging.internal.authorized.chat.ChatTimelineController
import com.yandex.messaging.internal.authorized.chat.MessageSearchController

interface ChatComponents {
    val chatInfo: ChatInfo
    val chatTimelineController: ChatTimelineController
    val metadataComponent: ChatMetadataController

    fun messageSearchController(): MessageSearchController

    fun pollVoteSender(): com.yandex.messaging.domain.poll.PollMessageVoteController

    fun interface Factory {
        fun create(persistentChat: PersistentChat, request: ChatRequest): ChatComponents
    }
}
