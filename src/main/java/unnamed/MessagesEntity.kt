/*
 * Holds one stored message row: chat, history and sequence ids, flags, timestamps, payload strings
 * and counters. Two narrower tuples carry either the id-and-time fields or just the id with its
 * flags.
 */
package unnamed

/**
 * Only rowId has a default, null; every other field, including the nullable ones, must be passed
 * explicitly.
 */
data class MessagesEntity(
    val rowId: Long? = null,
    val chatInternalId: Long,
    val messageHistoryId: Long,
    val messageSeqNumber: Long,
    val messagePrevHistoryId: Long,
    val msgInternalId: Long,
    val flags: Long,
    val messageId: String?,
    val time: Double,
    val author: String,
    val data: String?,
    val customPayload: String?,
    val replyData: String?,
    val editTime: Long,
    val viewsCount: Long,
    val forwardsCount: Long,
    val notificationMeta: String?,
)
{
    data class IdsTimeTuple(

    val msgInternalId: Long,
    val messageId: String?,
    val messageSequenceNumber: Long,
    val messagePrevHistoryId: Long,
    val time: Double
) {
    }
    data class InternalIdFlagsTuple(
    val msgInternalId: Long,
    val flags: Long
    ) {
    }
}
