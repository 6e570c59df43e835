// Stand-in for the chat SDK's storage DAOs (the rest of the maker's library): the types that the
// storage component hands out; the store (AppDatabaseRoom_Impl) makes one of each.
package unnamed

class AttachmentsDao
class BlockedUsersDao
class BotsDao
class CacheDao
class CacheMetaDao
class CallsDao
class ChatAvatarsDao
class ChatBansDao
class ChatDraftsDao
class ChatHistoryDao
class ChatIndexDao
class ChatInfoDao
class ChatMutingsDao
class ChatPermissionsDao
class ChatSeenMarkersDao
class ChatSettingsDao
class ChatSyncDao
class ContactsDao
class DbConnection
class FilesDao
class InvitesDao
class LinksDao
class MediaDao
class MemberDao
class MentionsDao
class MessageEditsDao
class MessagesCounter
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
class UsersDao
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

    fun countMessages(): Int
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
)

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
