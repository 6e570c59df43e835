// Stand-in for the chat SDK's MessageCursor (the maker's library): one timeline message as given
// (its chat, server ref, data, reply, forward and edit marks, disk URL, suggest buttons), or the
// rows of a timeline, one cursor each.
package unnamed

import com.yandex.messaging.internal.ServerMessageRef
import com.yandex.messaging.internal.entities.MessageData

class MessageCursor(
    val chatId: String?,
    private val serverRef: ServerMessageRef? = null,
    private val messageData: MessageData? = null,
    private val replyData: Any? = null,
    val isForwarded: Boolean = false,
    private val forwardedAuthorId: String? = null,
    private val forwardChatId: String? = null,
    private val forwardHistoryId: Long? = null,
    val isEdited: Boolean = false,
    val isSilent: Boolean = false,
    private val diskUrl: String? = null,
    private val rows: List<MessageCursor>? = null,
    private val suggestButtons: List<SuggestButton> = emptyList(),
) {
    fun count() = rows?.size ?: 1
    fun at(position: Int) = rows?.get(position) ?: this
    fun suggestButtons() = suggestButtons
    fun serverRef() = serverRef
    fun messageData() = messageData
    fun replyData() = replyData
    fun forwardedAuthorId() = forwardedAuthorId
    fun forwardChatId() = forwardChatId
    fun forwardHistoryId() = forwardHistoryId
    fun diskUrl() = diskUrl
}
