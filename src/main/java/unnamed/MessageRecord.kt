/*
 * Read-only view of a message: its reply, time data, flag state, text and typed payload.
 */
package unnamed

import com.yandex.messaging.internal.entities.MessageData
import com.yandex.messaging.internal.entities.ReplyData
import java.util.Date

/**
 * Because DataType is covariant, a record of any MessageData subtype can stand in for a record of
 * the base type.
 */
interface MessageRecord<out DataType : MessageData> {

    fun getReply(): ReplyData

    fun isDeleted(): Boolean

    fun isSending(): Boolean

    fun getTimestamp(): Long

    fun isLocal(): Boolean

    fun getDate(): Date

    fun isHidden(): Boolean

    fun getData(): DataType

    fun getText(): String

    fun getSeen(): Boolean?

    fun getSenderId(): String?

    fun getUpdateTime(): Long?

    fun getCreatorId(): String?
}
