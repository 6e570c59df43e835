/*
 * The store behind AppDatabaseRoom, written by hand where Room would generate it: the tables on
 * Android's SQLite, and the DAOs that the storage component hands out. Every statement binds its
 * values as parameters. Room's builder makes this class by name (AppDatabaseRoom + "_Impl").
 */
package com.yandex.messaging.internal.storage

import android.database.Cursor
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteQuery
import com.yandex.messaging.core.db.members.AdminsDao
import com.yandex.messaging.core.db.members.MembersDao
import com.yandex.messaging.core.db.stickers.StickersViewDao
import com.yandex.messaging.internal.storage.pending.PendingMessageDao
import unnamed.*

class AppDatabaseRoom_Impl : AppDatabaseRoom() {
    // Wraps raw SQL and its bound values for Room's query(). getArgs returns a new array built
    // with the spread operator, so the caller's vararg array is not handed out.
    private class Query(private val sql: String, private val args: Array<out Any?>) : SupportSQLiteQuery {
        override fun getSql() = sql
        override fun getArgs(): Array<Any?> = arrayOf(*args)
    }

    // Fetched from the open helper on every access rather than kept in a field.
    private val db: SupportSQLiteDatabase get() = openHelper.writableDatabase

    // The single path for statements that change data: insert, clearAllTables and the DAO writes
    // below all pass their values through here as bound parameters.
    internal fun write(sql: String, vararg args: Any?): Int = db.update(sql, arrayOf(*args))

    internal fun insert(sql: String, vararg args: Any?): Long {
        // last_insert_rowid() gives the rowid of the latest successful INSERT on this connection.
        // If the statement inserted nothing, for example an ignored INSERT OR IGNORE, the value
        // belongs to an earlier insert.
        write(sql, *args)
        return longOf("SELECT last_insert_rowid()") ?: -1L
    }

    // No cancellation signal is passed. The caller owns the returned cursor and must close it;
    // queryBlacklist hands one out as is.
    internal fun cursor(sql: String, vararg args: Any?): Cursor = query(Query(sql, args), null)

    // generateSequence stops at the first null from the lambda, so a read that returns null ends
    // the list at that row. For example, a three-row result whose second read gives null yields
    // one element.
    internal fun <T> all(sql: String, vararg args: Any?, read: (Cursor) -> T): List<T> =
        cursor(sql, *args).use { c -> generateSequence { if (c.moveToNext()) read(c) else null }.toList() }

    // Reads every matching row and keeps the first; an empty result gives null.
    internal fun <T> one(sql: String, vararg args: Any?, read: (Cursor) -> T): T? = all(sql, *args, read = read).firstOrNull()

    // SQL NULL in column 0 makes the lambda return null, which ends the sequence, so a NULL value
    // and a missing row both come out as null. COUNT(*) always yields one non-null row, which is
    // why the counting callers use !!.
    internal fun longOf(sql: String, vararg args: Any?): Long? = one(sql, *args) { if (it.isNull(0)) null else it.getLong(0) }

    // getString gives null for SQL NULL, and through the same sequence stop that reads the same as
    // no row at all.
    internal fun stringOf(sql: String, vararg args: Any?): String? = one(sql, *args) { it.getString(0) }

    override fun schemaVersion() = 64

    override fun createAllTables(db: SupportSQLiteDatabase) {
        // Tables are created in TABLES' insertion order. IF NOT EXISTS leaves an existing table as
        // it is, so a column-list change here does not alter a table that is already in the
        // database.
        TABLES.forEach { (name, columns) -> db.execSQL("CREATE TABLE IF NOT EXISTS $name($columns)") }
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        TABLES.keys.forEach { db.execSQL("DROP TABLE IF EXISTS $it") }
    }

    override fun clearAllTables() {
        // Rows are deleted but the tables remain. For the AUTOINCREMENT tables (messages,
        // contacts), SQLite's sequence counter survives, so new ids continue after the old
        // highest.
        TABLES.keys.forEach { write("DELETE FROM $it") }
    }

    private val appRoomDao = AppRoomDao()
    override fun appRoomDao() = appRoomDao

    private val internalIds = object : InternalIdDao {
        // internal_id is expected to hold one row; with none, the read gives null.
        // updateInternalId changes every row, so on an empty table it changes nothing.
        override fun currentInternalId() = longOf("SELECT next_internal_id FROM internal_id LIMIT 1")
        override fun updateInternalId(value: Long) = write("UPDATE internal_id SET next_internal_id = ?", value)
    }
    override fun internalIdDao() = internalIds

    private val statuses = object : StatusStorage {
        // rowid is selected first, which shifts the columns by one. Index 0 is rowid and 1 to 7
        // are user_status' seven columns in table order, guid at 1 and custom_status_emoji at 7.
        // The rowid is passed last to UserStatusEntity.
        override fun findByGuid(guid: String) = one("SELECT rowid, * FROM user_status WHERE guid = ?", guid) {
            UserStatusEntity(
                it.getString(1), it.getLong(2), it.getInt(3), it.getInt(4), it.getLong(5),
                it.getString(6), it.getString(7), it.getLong(0)
            )
        }
        // INSERT OR REPLACE on the guid primary key deletes an existing row for that guid and
        // inserts a new one. Each save of the same guid therefore returns a new rowid.
        override fun save(entity: UserStatusEntity) = with(entity) {
            insert(
                "INSERT OR REPLACE INTO user_status VALUES(?, ?, ?, ?, ?, ?, ?)",
                guid, timestamp, availability, isMuted, duration, customStatusText, customStatusEmoji
            )
        }
    }
    override fun statusStorage(): StatusStorage = statuses

    override val chatIdMap: ChatIdMap = object : ChatIdMap {
        // 0 stands for a chat id with no row.
        override fun get(chatId: String) = longOf("SELECT row_id FROM chat_ids WHERE chat_id = ?", chatId) ?: 0L
        override fun getOrCreate(chatId: String, selfId: Long): Long {
            // INSERT OR IGNORE keeps the first row for a chat id, and the stored row_id is read
            // back. For example, getOrCreate("a", 5) followed by getOrCreate("a", 9) returns 5
            // both times.
            write("INSERT OR IGNORE INTO chat_ids VALUES(?, ?)", chatId, selfId)
            return get(chatId)
        }
    }

    override val messageStorage: MessageStorage = MessageStore(this)

    override val pollVoteDao: PollVoteDao = object : PollVoteDao {
        override fun insert(entity: PollVoteEntity) = with(entity) {
            insert("INSERT INTO poll_votes VALUES(?, ?, ?, ?, ?, ?)", chatId, timestamp, choices, version, userId, updateTime)
        }
        // COUNT(*) always returns a row, so !! holds. The timestamp bound is inclusive.
        override fun countVotesSince(chatId: String, timestamp: Long) =
            longOf("SELECT COUNT(*) FROM poll_votes WHERE chat_id = ? AND timestamp >= ?", chatId, timestamp)!!.toInt()
        override fun getAll() = all("SELECT * FROM poll_votes") {
            // Columns are read by position in poll_votes' declared order.
            PollVoteEntity(it.getString(0), it.getLong(1), it.getString(2), it.getLong(3), it.getString(4), it.getLong(5))
        }
    }

    // Entries with blocked false are skipped, not deleted, so a full refresh needs prepare() first
    // and applyBlacklist after it.
    override val blacklistUpdater: BlacklistUpdater = object : BlacklistUpdater() {
        override fun prepare() {
            write("DELETE FROM blacklist")
        }
        override fun applyBlacklist(items: List<BlacklistEntry>) {
            // The user_id primary key makes a repeated id a no-op.
            items.filter { it.blocked }.forEach { write("INSERT OR IGNORE INTO blacklist VALUES(?)", it.userId) }
        }
        override fun isBlacklisted(userId: String) = longOf("SELECT COUNT(*) FROM blacklist WHERE user_id = ?", userId)!! > 0
        // The caller closes this cursor.
        override fun queryBlacklist() = cursor("SELECT user_id FROM blacklist ORDER BY user_id")
        override fun getBlacklistIds() = all("SELECT user_id FROM blacklist ORDER BY user_id") { it.getString(0) }
    }

    override val chatActionTracker: ChatActionTracker = object : ChatActionTracker {
        override fun getLastActionTime(chatInternalId: Long) =
            longOf("SELECT timestamp FROM chat_actions WHERE chat_internal_id = ?", chatInternalId) ?: 0L
        /** An action no newer than the last one kept for the chat is throttled; a newer one is kept. */
        override fun isThrottled(chatInternalId: Long, lastActionTimestamp: Long): Boolean {
            // getLastActionTime gives 0 for a chat with no row, so the first positive timestamp
            // passes. If 100 is kept, a call with 100 is throttled, while 101 is stored and
            // becomes the new bar. The check and the write are separate statements.
            if (lastActionTimestamp <= getLastActionTime(chatInternalId)) return true
            write("INSERT OR REPLACE INTO chat_actions VALUES(?, ?)", chatInternalId, lastActionTimestamp)
            return false
        }
        override fun getTimestampOf(entity: ChatActionEntity) = entity.timestamp
    }

    override val userInfoRepository: UserInfoRepository = ContactStore(this)

    override val chatRolesDao: ChatRolesDao = object : ChatRolesDao {
        override fun findRole(chatInternalId: Long) =
            longOf("SELECT role FROM chat_roles WHERE chat_internal_id = ?", chatInternalId)?.toInt()
    }

    override val chatsDao: ChatsDao = object : ChatsDao {
        override fun findChat(chatInternalId: Long) = one("SELECT flags, read_only FROM chats WHERE chat_internal_id = ?", chatInternalId) {
            // read_only is stored as an integer, and any non-zero value reads as true.
            ChatsDao.ChatEntity(it.getLong(0), it.getInt(1) != 0)
        }
        /** Every chat the store gave a row id. */
        override fun countChats() = longOf("SELECT COUNT(*) FROM chat_ids")!!.toInt()
        override fun countThreads() = longOf("SELECT COUNT(*) FROM threads")!!.toInt()
    }

    override val messagesDao: MessagesDao = object : MessagesDao {
        override fun countMessages() = longOf("SELECT COUNT(*) FROM messages")!!.toInt()
        override fun messageCount(chatInternalId: Long) = longOf("SELECT COUNT(*) FROM messages WHERE chat_internal_id = ?", chatInternalId)
        /** How many of the chat's messages come up to (and include) this one. */
        override fun positionOf(chatInternalId: Long, messageInternalId: Long) = longOf(
            "SELECT COUNT(*) FROM messages WHERE chat_internal_id = ? AND message_history_id <= " +
                "(SELECT message_history_id FROM messages WHERE chat_internal_id = ? AND msg_internal_id = ?)",
            chatInternalId, chatInternalId, messageInternalId
        )!!.toInt()
        /** The thread's root and the messages of the chat that it hosts. */
        override fun threadReplyIds(chatInternalId: Long, rootMessageInternalId: Long) = all(
            "SELECT msg_internal_id FROM messages WHERE chat_internal_id = ? AND (msg_internal_id = ? OR " +
                "host_message_history_id = (SELECT message_history_id FROM messages WHERE msg_internal_id = ?)) " +
                "ORDER BY message_history_id",
            chatInternalId, rootMessageInternalId, rootMessageInternalId
        ) { it.getLong(0) }
        // Resolves in two lookups: the timestamp, matched against message_history_id, gives the
        // root message's internal id, and that root with the chat selects the thread row. A miss
        // at any step gives null. threadsDao is declared further down but is read only when this
        // runs, after construction.
        override fun getThreadRef(chatInternalId: Long, timestamp: Long) = longOf(
            "SELECT msg_internal_id FROM messages WHERE chat_internal_id = ? AND message_history_id = ?", chatInternalId, timestamp
        )?.let { root ->
            longOf("SELECT thread_chat_internal_id FROM threads WHERE parent_chat_internal_id = ? AND root_message_internal_id = ?",
                chatInternalId, root)?.let { threadsDao.findThread(it) }
        }
        override fun findTypeInfo(chatInternalId: Long, messageInternalId: Long) = one(
            "SELECT data_type FROM messages WHERE chat_internal_id = ? AND msg_internal_id = ?", chatInternalId, messageInternalId
        ) { MessagesDao.TypeInfo(it.getInt(0)) }
    }

    // Lookups are delegated to messageStorage, the MessageStore built on this same database.
    private val messageLookup = MessageLookupDao { chat, historyId -> messageStorage.findInternalId(chat, historyId) }
    override fun messageLookupDao() = messageLookup

    private val threadInfos = object : ThreadInfoDao {
        override fun find(threadChatInternalId: Long) = one("SELECT * FROM thread_info WHERE chat_internal_id = ?", threadChatInternalId) {
            // Indexes 6 and 7 (parent_internal_id, root_message_internal_id) may be NULL and come
            // back as null. Index 10, create_timestamp, is REAL and is read as a Double.
            fun nullableLong(i: Int) = if (it.isNull(i)) null else it.getLong(i)
            ThreadInfoDao.ThreadInfo(
                it.getLong(0), it.getString(1), it.getString(2), it.getInt(3), it.getInt(4), it.getLong(5),
                nullableLong(6), nullableLong(7), it.getLong(8), it.getInt(9), it.getDouble(10)
            )
        }
    }
    override fun threadInfoDao(): ThreadInfoDao = threadInfos

    override val threadsDao: ThreadsDao = object : ThreadsDao {
        override fun deleteAllThreads() { write("DELETE FROM threads") }
        override fun deleteAllThreadMessages() { write("DELETE FROM thread_messages") }
        // Removes only the threads row; its thread_messages rows remain until deleteThreadMessages
        // is called for the same id.
        override fun deleteThread(threadChatInternalId: Long) {
            write("DELETE FROM threads WHERE thread_chat_internal_id = ?", threadChatInternalId)
        }
        override fun deleteThreadMessages(threadChatInternalId: Long) {
            write("DELETE FROM thread_messages WHERE thread_chat_internal_id = ?", threadChatInternalId)
        }
        override fun findThread(threadChatInternalId: Long) = one("SELECT * FROM threads WHERE thread_chat_internal_id = ?", threadChatInternalId) {
            // Positions follow the threads columns: 3 (last_seen_seq_no) may be null, and 4 and 5
            // are integer flags read as booleans.
            ThreadRef(
                it.getLong(0), it.getString(1), it.getInt(2), if (it.isNull(3)) null else it.getInt(3), it.getInt(4) != 0,
                it.getInt(5) != 0, it.getLong(6), it.getLong(7), it.getLong(8)
            )
        }
        override fun knownMessageIds(threadChatInternalId: Long) = all(
            "SELECT message_internal_id FROM thread_messages WHERE thread_chat_internal_id = ?", threadChatInternalId
        ) { it.getLong(0) }
        override fun insertThreadMessages(entities: List<ThreadMessageEntity>) = entities.forEach {
            // One statement per entity. thread_messages has no key, so inserting the same pair
            // twice stores two rows.
            write("INSERT INTO thread_messages VALUES(?, ?)", it.messageInternalId, it.threadChatInternalId)
        }
        override fun insertThread(thread: ThreadRef) = with(thread) {
            write(
                "INSERT OR REPLACE INTO threads VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?)", threadChatInternalId, threadId, unseenCount,
                lastSeenSeqNo, isReadonly, hasWriteRole, pinTime, parentChatInternalId, rootMessageInternalId
            )
            // The with block would otherwise return write's Int; this makes insertThread return
            // Unit.
            Unit
        }
    }

    // Built with no constructor arguments, so they receive nothing from this database that way.
    override val membersDao = MembersDao()
    override val reactionsDao = ReactionsDao()
    override val chatDraftsDao = ChatDraftsDao()
    override val chatMutingsDao = ChatMutingsDao()
    override val chatHistoryDao = ChatHistoryDao()
    override val mentionsDao = MentionsDao()
    override val usersDao = UsersDao()
    override val admins = AdminsDao()
    override val pinnedMessagesDao = PinnedMessagesDao()
    override val filesDao = FilesDao()
    override val invitesDao = InvitesDao()
    override val linksDao = LinksDao()
    override val cacheDao = CacheDao()
    override val messagesCounter = MessagesCounter()
    override val scopeConfig: ScopeConfig = object : ScopeConfig() {
        // getSize and hasNamespace each run the full namespace query again instead of keeping a
        // copy.
        override fun getSize() = getNamespaces().size
        override fun hasNamespace(namespace: Int) = namespace in getNamespaces()
        override fun getNamespaces() = all("SELECT namespace FROM scope_config ORDER BY namespace") { it.getInt(0) }
        override fun getVersion(namespace: Int) =
            longOf("SELECT version FROM scope_config WHERE namespace = ?", namespace) ?: 0L
    }
    override val chatSettingsDao = ChatSettingsDao()
    override val contactsDao = ContactsDao()
    override val chatInfoDao = ChatInfoDao()
    override val chatBansDao = ChatBansDao()
    override val botsDao = BotsDao()
    override val chatSyncDao: ChatSyncDao = object : ChatSyncDao {
        // Counts chat_ids rows, the same figure as chatsDao.countChats.
        override fun count() = longOf("SELECT COUNT(*) FROM chat_ids")!!.toInt()
        // read is NOT NULL DEFAULT 0, so a message inserted without a read value counts as unread.
        override fun unreadCount() = longOf("SELECT COUNT(*) FROM messages WHERE read = 0")!!.toInt()
        // Gives null for an unknown chat id, where chatIdMap.get gives 0.
        override fun findChatId(chatId: String) = longOf("SELECT row_id FROM chat_ids WHERE chat_id = ?", chatId)
    }
    override val userPresenceDao = UserPresenceDao()
    override val syncStateDao = SyncStateDao()
    override val chatSeenMarkersDao = ChatSeenMarkersDao()
    override val scheduledMessagesDao = ScheduledMessagesDao()
    override val searchIndexDao = SearchIndexDao()
    override val dbConnection = DbConnection()
    override val chatIndexDao: ChatIndexDao = object : ChatIndexDao {
        // The reverse of chatIdMap: it maps row_id back to chat_id and returns null when there is
        // no row.
        override fun getChatRef(chatInternalId: Long) = one("SELECT chat_id FROM chat_ids WHERE row_id = ?", chatInternalId) {
            ChatIndexDao.ChatRef(chatInternalId, it.getString(0))
        }
        override fun getChatInternalIdOrNull(chatId: String) = chatSyncDao.findChatId(chatId)
        // The store keeps no removed-message or translation marks.
        override fun getLastRemoved(chatInternalId: Long): Long? = null
        override fun getLastTranslationSeqNo(chatInternalId: Long): Long? = null
    }
    override val stickersViewDao = StickersViewDao()
    override val starredMessagesDao = StarredMessagesDao()
    override val notificationsDao = NotificationsDao()
    override val memberDao = MemberDao()
    override val mediaDao = MediaDao()
    override val organizationsDao = OrganizationsDao()
    override val callsDao = CallsDao()
    override val pendingMessageDao = PendingMessageDao()
    override val blockedUsersDao = BlockedUsersDao()
    override val stickerPacksDao = StickerPacksDao()
    override val translationsDao = TranslationsDao()
    override val chatPermissionsDao = ChatPermissionsDao()
    override val messageEditsDao = MessageEditsDao()
    override val cacheMetaDao = CacheMetaDao()
    override val attachmentsDao = AttachmentsDao()
    override val chatAvatarsDao = ChatAvatarsDao()

    companion object {
        // Columns of messages after its id, joined with ", " into the table definition. With id
        // first, this is the order SELECT * returns them in.
        val MESSAGE_COLUMNS = listOf(
            "chat_internal_id INTEGER NOT NULL", "chat_id TEXT NOT NULL", "message_history_id INTEGER NOT NULL",
            "message_sequence_number INTEGER", "message_previous_history_id INTEGER", "msg_internal_id INTEGER",
            "message_version INTEGER", "flags INTEGER", "message_id TEXT", "time REAL", "author TEXT", "data TEXT",
            "data_type INTEGER", "custom_payload TEXT", "reply_data TEXT", "forwarded_author_id TEXT",
            "host_message_history_id INTEGER", "views_count INTEGER", "original_message_chat_id TEXT",
            "original_message_history_id INTEGER", "custom_from TEXT", "forward_count INTEGER", "notification_meta TEXT",
            "original_lang TEXT", "translated_lang TEXT", "translated_text TEXT", "original_reply_lang TEXT",
            "translated_reply_text TEXT", "translated_suggests TEXT", "forced_translated_text TEXT",
            "forced_translated_reply_text TEXT", "read INTEGER NOT NULL DEFAULT 0"
        )

        // linkedMapOf keeps insertion order, so tables are created, dropped and cleared in this
        // order. Each value is placed into "CREATE TABLE IF NOT EXISTS name(columns)". Tables with
        // no key, such as poll_votes, thread_messages and internal_id, accept duplicate rows.
        val TABLES = linkedMapOf(
            "internal_id" to "next_internal_id INTEGER NOT NULL",
            "revisions" to "bootstrap_last_version INTEGER, last_message_timestamp INTEGER, " +
                "last_thread_message_timestamp INTEGER, max_role_version INTEGER, workspace_version INTEGER",
            "unseen_view" to "unseen INTEGER, unseen_show INTEGER, threads_unseen_show INTEGER",
            "hidden_namespaces" to "namespace INTEGER",
            "no_phone_namespaces" to "namespace INTEGER",
            "chat_ids" to "chat_id TEXT PRIMARY KEY, row_id INTEGER NOT NULL",
            "user_status" to "guid TEXT PRIMARY KEY, timestamp INTEGER, availability INTEGER, is_muted INTEGER, " +
                "duration INTEGER, custom_status_text TEXT, custom_status_emoji TEXT",
            "messages" to "id INTEGER PRIMARY KEY AUTOINCREMENT, " + MESSAGE_COLUMNS.joinToString(", "),
            "poll_votes" to "chat_id TEXT, timestamp INTEGER, choices TEXT, version INTEGER, user_id TEXT, update_time INTEGER",
            "contacts" to "id INTEGER PRIMARY KEY AUTOINCREMENT, lookup_id TEXT NOT NULL, user_id TEXT, shown_name TEXT, " +
                "phone TEXT, avatar_url TEXT, blocked INTEGER, contact INTEGER, official INTEGER",
            "blacklist" to "user_id TEXT PRIMARY KEY",
            "chat_actions" to "chat_internal_id INTEGER PRIMARY KEY, timestamp INTEGER",
            "scope_config" to "namespace INTEGER PRIMARY KEY, version INTEGER",
            "chats" to "chat_internal_id INTEGER PRIMARY KEY, flags INTEGER, read_only INTEGER",
            "chat_roles" to "chat_internal_id INTEGER PRIMARY KEY, role INTEGER",
            "thread_info" to "chat_internal_id INTEGER PRIMARY KEY, chat_id TEXT, author_id TEXT, seq_no INTEGER, " +
                "last_seen_seq_no INTEGER, last_seen_reply INTEGER, parent_internal_id INTEGER, " +
                "root_message_internal_id INTEGER, pin_timestamp INTEGER, rights INTEGER, create_timestamp REAL",
            "threads" to "thread_chat_internal_id INTEGER PRIMARY KEY, thread_id TEXT, unseen_count INTEGER, " +
                "last_seen_seq_no INTEGER, is_readonly INTEGER, has_write_role INTEGER, pin_time INTEGER, " +
                "parent_chat_internal_id INTEGER, root_message_internal_id INTEGER",
            "thread_messages" to "message_internal_id INTEGER, thread_chat_internal_id INTEGER",
        )
    }
}
