/*
 * Tracks the time of each chat's last action and decides throttling.
 */
package unnamed

interface ChatActionTracker {
    fun getLastActionTime(chatInternalId: Long): Long


    /**
     * Defined as the negation of isThrottled, so implementers supply only isThrottled.
     */
    fun isAllowed(chatInternalId: Long, lastActionTimestamp: Long): Boolean {
        return !isThrottled(chatInternalId, lastActionTimestamp)
    }

    fun isThrottled(chatInternalId: Long, lastActionTimestamp: Long): Boolean

    fun getTimestampOf(entity: ChatActionEntity): Long
}
