// Stand-in for the chat SDK's storage keys (the rest of the maker's library): the stored id
// counter, the chat id → row id map and users' statuses, as the store's DAOs answer them.
package unnamed

interface InternalIdDao {
    fun currentInternalId(): Long?

    fun updateInternalId(value: Long): Int
}

interface ChatIdMap {
    /** The chat's row id, or 0 when it has none. */
    fun get(chatId: String): Long

    fun getOrCreate(chatId: String, selfId: Long): Long
}

data class UserStatusEntity(
    val guid: String,
    val timestamp: Long,
    val availability: Int,
    val isMuted: Int,
    val duration: Long,
    val customStatusText: String?,
    val customStatusEmoji: String?,
    val id: Long = 0,
)

interface StatusStorage {
    fun findByGuid(guid: String): UserStatusEntity?

    fun save(entity: UserStatusEntity): Long
}

fun interface CursorWrapperProvider {
    fun wrap(cursor: android.database.Cursor): android.database.Cursor
}
