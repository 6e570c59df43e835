/*
 * Identifies a forwarded message by its own timestamp plus the source chat and source timestamp,
 * compared by value.
 */
package unnamed

data class ForwardMessageKey(
    val timestamp: Long,
    val originalChatId: String,
    val originalTimestamp: Long
)
