// Stand-in for the chat SDK's timeline entries and readers (the rest of the maker's library): a timeline
// entry (a message record shown with or without its time, or a date row) and the visitor it takes; a
// record as given; the timeline's and the pinned message's readers holding what they are given; the
// backend config's reactions, link and stars switches and the public reactions toggle, as set; and the
// chat preview (the chat's name).
package unnamed

import com.yandex.messaging.internal.LocalMessageRef
import com.yandex.messaging.internal.ServerMessageRef
import com.yandex.messaging.internal.entities.MessageData
import com.yandex.messaging.internal.entities.RemovedMessageData
import com.yandex.messaging.internal.entities.ReplyData
import com.yandex.messaging.internal.entities.TechBaseMessage
import com.yandex.messaging.internal.entities.UnsupportedMessageData
import java.util.Date

interface MessageVisitor<T> {
    fun onMessage(dataWrapper: MessageRecord<out MessageData>, isTimeVisible: Boolean): T
    fun onDate(date: Date?): T
    fun onRemoved(date: Date?, data: RemovedMessageData): T
    fun onTechBase(date: Date?, data: TechBaseMessage, initiator: String, isTimeVisible: Boolean): T
    fun onUnsupported(date: Date?, author: String, data: UnsupportedMessageData): T
}

class LocalMessage(private val record: MessageRecord<MessageData>?, private val isTimeVisible: Boolean = true, private val date: Date? = null) {
    fun <T> accept(visitor: MessageVisitor<T>): T = when {
        record == null -> visitor.onDate(date)
        record.getData() is RemovedMessageData -> visitor.onRemoved(record.getDate(), record.getData() as RemovedMessageData)
        else -> visitor.onMessage(record, isTimeVisible)
    }

    /** A message record as given. */
    class Record(
        private val data: MessageData,
        private val timestamp: Long,
        private val sending: Boolean = true,
        private val deleted: Boolean = false,
        private val local: Boolean = false,
        private val seen: Boolean? = null,
        private val senderId: String? = null,
    ) : MessageRecord<MessageData> {
        override fun getReply() = ReplyData(null, 0, null)
        override fun isDeleted() = deleted
        override fun isSending() = sending
        override fun getTimestamp() = timestamp
        override fun isLocal() = local
        override fun getDate() = Date(timestamp)
        override fun isHidden() = false
        override fun getData() = data
        override fun getText() = data.text.orEmpty()
        override fun getSeen() = seen
        override fun getSenderId() = senderId
        override fun getUpdateTime(): Long? = null
        override fun getCreatorId() = senderId
    }
}

class TimelineReader {
    val messages = mutableMapOf<LocalMessageRef, Pair<LocalMessage, ServerMessageRef?>>()

    fun findMessage(ref: LocalMessageRef) = messages[ref]?.first
    fun findServerRef(ref: LocalMessageRef) = messages[ref]?.second
}

class PinnedMessageReader(private val pinned: ServerMessageRef? = null) {
    fun pinnedRef() = pinned
}

class ChatBackendConfigReader(
    private val publicReactions: Boolean = false,
    private val messageLinkHidden: Boolean = false,
    private val stars: Boolean = false,
) {
    fun isPublicReactionsEnabled() = publicReactions
    fun isMessageLinkHidden() = messageLinkHidden
    fun isStarsEnabled() = stars
}

class PublicReactionsFeatureToggle(private val enabled: Boolean = false) {
    fun isEnabled() = enabled
}

object ChatPreviewFormatter {
    fun format(chat: PersistentChat): String? = chat.name
}
