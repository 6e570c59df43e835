// Stand-in for the chat SDK's storage DAOs (the rest of the maker's library): the types that the
// storage component hands out; the store (AppDatabaseRoom_Impl) makes one of each.
package unnamed

class AttachmentsDao
class BlockedUsersDao
class BotsDao
class CacheMetaDao
class CallsDao
class ChatBansDao
class ChatDraftsDao
class ChatHistoryDao
class ChatMutingsDao
class ChatPermissionsDao
class ChatSeenMarkersDao
class ChatSettingsDao
class ContactsDao
class FilesDao
class InvitesDao
class LinksDao
class MediaDao
class MentionsDao
class MessageEditsDao
class NotificationsDao
class OrganizationsDao
class PinnedMessagesDao
class ReactionsDao
class ScheduledMessagesDao
class SearchIndexDao
class StarredMessagesDao
class StickerPacksDao
class SyncStateDao
class TranslationsDao
class UserPresenceDao
interface AppStorageDao
class AppRoomDao : AppStorageDao

interface ChatRolesDao {
    fun findRole(chatInternalId: Long): Int?
}

interface ChatsDao {
    class ChatEntity(val flags: Long, val isReadOnly: Boolean)

    fun findChat(chatInternalId: Long): ChatEntity?
    fun countChats(): Int
    fun countThreads(): Int
}

interface MessagesDao {
    class TypeInfo(val type: Int)

    fun count(): Int = countMessages()
    /** The thread whose root is the chat's message at that timestamp. */
    fun getThreadRef(chatInternalId: Long, timestamp: Long): ThreadRef?

    fun countMessages(): Int
    /** How many messages the chat has stored. */
    fun messageCount(chatInternalId: Long): Long?
    fun positionOf(chatInternalId: Long, messageInternalId: Long): Int
    fun threadReplyIds(chatInternalId: Long, rootMessageInternalId: Long): List<Long>
    fun findTypeInfo(chatInternalId: Long, messageInternalId: Long): TypeInfo?
}

fun interface MessageLookupDao {
    fun findInternalId(chatInternalId: Long, messageHistoryId: Long): Long?
}

interface ThreadsDao {
    fun deleteAllThreads()
    fun deleteAllThreadMessages()
    fun deleteThread(threadChatInternalId: Long)
    fun deleteThreadMessages(threadChatInternalId: Long)
    fun findThread(threadChatInternalId: Long): ThreadRef?
    fun knownMessageIds(threadChatInternalId: Long): List<Long>
    fun insertThreadMessages(entities: List<ThreadMessageEntity>)
    fun insertThread(thread: ThreadRef)
}

interface ThreadInfoDao {
    class ThreadInfo(
        val chatInternalId: Long,
        val chatId: String,
        val authorId: String?,
        val seqNo: Int,
        val lastSeenSeqNo: Int,
        val lastSeenReply: Long,
        val parentInternalId: Long?,
        val rootMessageInternalId: Long?,
        val pinTimestamp: Long,
        val rights: Int,
        val createTimestamp: Double,
    )

    fun find(threadChatInternalId: Long): ThreadInfo?
}

data class ThreadMessageEntity(val messageInternalId: Long, val threadChatInternalId: Long)

data class ThreadRef(
    val threadChatInternalId: Long,
    val threadId: String,
    val unseenCount: Int,
    val lastSeenSeqNo: Int?,
    val isReadonly: Boolean,
    val hasWriteRole: Boolean,
    val pinTime: Long,
    val parentChatInternalId: Long,
    val rootMessageInternalId: Long,
) {
    fun getInternalId() = threadChatInternalId
}

/** The cache's status as the sync last set it ("U" and "Lu" make the facade reset its chats). */
class CacheDao {
    var status: String? = null
}

/** A chat's row id and id, as the store keeps them. */
interface ChatIndexDao {
    class ChatRef(val internalId: Long, val chatId: String)

    fun getChatRef(chatInternalId: Long): ChatRef?
    fun getChatInternalIdOrNull(chatId: String): Long?
    fun getLastRemoved(chatInternalId: Long): Long?
    fun getLastTranslationSeqNo(chatInternalId: Long): Long?
}

interface ChatSyncDao {
    fun count(): Int
    fun unreadCount(): Int
    fun findChatId(chatId: String): Long?
}

/** Members' flags by chat, as given. */
class MemberDao {
    val flags = mutableMapOf<Pair<String, Long>, Boolean>()

    fun updateFlags(chatId: String, memberId: Long, flag: Boolean) {
        flags[chatId to memberId] = flag
    }
}

/** The chat list's totals, as last saved. */
class MessagesCounter {
    class Counter(private val total: Int, private val unread: Int, private val messages: Int) {
        fun totalCount() = total
        fun totalUnreadCount() = unread
        fun messageCount() = messages
    }

    var counter: Counter? = null

    fun saveCounters(totalCount: Int, totalUnreadCount: Int, messageCount: Int) {
        counter = Counter(totalCount, totalUnreadCount, messageCount)
    }
}

/** The store's change records: enqueued ones reach the listeners on flush. */
class DbConnection {
    private val queue = mutableListOf<ChangeRecord>()
    private val listeners = mutableListOf<(ChangeRecord) -> Unit>()
    var isClosed = false

    fun addListener(listener: (ChangeRecord) -> Unit) {
        listeners += listener
    }

    fun enqueue(change: ChangeRecord) {
        queue += change
    }

    fun flush() {
        val changes = queue.toList()
        queue.clear()
        changes.forEach { change -> listeners.forEach { it(change) } }
    }

    fun close() {
        isClosed = true
    }
}

/** A change the store tells its listeners of: what kind, and whose (a user's guid, a chat's id). */
data class ChangeRecord(val kind: String, val key: String)

fun ChatIndexDao.ChatRef.toPersistentChat() = PersistentChat(internalId, chatId)

fun interface DatabaseProxy {
    fun databaseSize(): Long
}

object MathUtils {
    fun atLeast(min: Int, value: Int) = maxOf(min, value)
}

object TimeUtils {
    /** Server times are seconds. */
    fun toMillis(seconds: Double) = (seconds * 1000).toLong()
}

/** Chats' avatar urls by row id, as given. */
class ChatAvatarsDao {
    val urls = mutableMapOf<Long, String>()

    fun avatarUrl(chatInternalId: Long) = urls[chatInternalId]
}

/** Chats' display names and their other user's name by row id, as given. */
class ChatInfoDao {
    val displayNames = mutableMapOf<Long, String>()
    val otherUserNames = mutableMapOf<Long, String>()

    fun displayName(chatInternalId: Long) = displayNames[chatInternalId]
    fun otherUserName(chatInternalId: Long) = otherUserNames[chatInternalId]
}

/** Users' info by id, as the storage facade saved it. */
class UsersDao {
    private val users = java.util.concurrent.ConcurrentHashMap<String, UserInfo>()

    fun save(user: UserInfo) {
        users[user.userId] = user
    }

    fun remove(userId: String) = users.remove(userId) != null

    fun getUserInfo(userId: String) = users[userId]
}
