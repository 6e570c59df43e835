/*
 * Defines the storage handle a messaging profile works through. It exposes the self user id, a
 * chat id map and a wide set of data-access objects, plus ways to run code against them.
 * runInTransaction and runWithStorage hand the component itself to the block, so work inside the
 * block reaches the DAOs through that argument. Snapshots come either on demand through
 * takeSnapshot or pushed to registered listeners. getOrCreateChatRowId is the only member with a
 * body; it combines chatIdMap and selfId to resolve a chat's row id.
 */
package com.yandex.messaging.internal.storage

import android.util.SparseArray
import com.yandex.messaging.core.db.members.AdminsDao
import com.yandex.messaging.core.db.members.MembersDao
import com.yandex.messaging.core.db.stickers.StickersViewDao
import com.yandex.messaging.internal.storage.pending.PendingMessageDao
import unnamed.AttachmentsDao
import unnamed.BlacklistUpdater
import unnamed.BlockedUsersDao
import unnamed.BotsDao
import unnamed.CacheDao
import unnamed.CacheMetaDao
import unnamed.CallsDao
import unnamed.ChatActionTracker
import unnamed.ChatAvatarsDao
import unnamed.ChatBansDao
import unnamed.ChatDraftsDao
import unnamed.ChatHistoryDao
import unnamed.ChatIdMap
import unnamed.ChatIndexDao
import unnamed.ChatInfoDao
import unnamed.ChatMutingsDao
import unnamed.ChatPermissionsDao
import unnamed.ChatRolesDao
import unnamed.ChatSeenMarkersDao
import unnamed.ChatSettingsDao
import unnamed.ChatSyncDao
import unnamed.ChatsDao
import unnamed.ContactsDao
import unnamed.DbConnection
import unnamed.FilesDao
import unnamed.InvitesDao
import unnamed.LinksDao
import unnamed.MediaDao
import unnamed.MemberDao
import unnamed.MentionsDao
import unnamed.MessageEditsDao
import unnamed.MessageStorage
import unnamed.MessagesCounter
import unnamed.MessagesDao
import unnamed.NotificationsDao
import unnamed.OrganizationsDao
import unnamed.PinnedMessagesDao
import unnamed.PollVoteDao
import unnamed.ReactionsDao
import unnamed.ScheduledMessagesDao
import unnamed.ScopeConfig
import unnamed.SearchIndexDao
import unnamed.StarredMessagesDao
import unnamed.StickerPacksDao
import unnamed.StorageSnapshot
import unnamed.SyncStateDao
import unnamed.ThreadsDao
import unnamed.TranslationsDao
import unnamed.UserInfoRepository
import unnamed.UserPresenceDao
import unnamed.UsersDao
import unnamed.AppStorageDao
import unnamed.InternalIdDao
import unnamed.StatusStorage
import unnamed.Transaction
import unnamed.MessageLookupDao
import unnamed.ThreadInfoDao

interface StorageComponent {

    /**
     * Returns nothing. Use runWithStorage when the block must produce a value.
     */
    fun runInTransaction(block: (StorageComponent) -> Unit)
    /**
     * The block's result of type T is passed back to the caller unchanged.
     */
    fun <T> runWithStorage(block: (StorageComponent) -> T): T?

    fun flush()

    val messengerVersion: Long
    /**
     * Passed to chatIdMap.getOrCreate when a chat's row id has to be created.
     */
    val selfId: Long
    val chatIdMap: ChatIdMap
    /**
     * The type comes from the core db members package, like AdminsDao behind admins. memberDao
     * further down is a separate type.
     */
    val membersDao: MembersDao

    val reactionsDao: ReactionsDao
    val chatsDao: ChatsDao

    val chatDraftsDao: ChatDraftsDao
    val chatMutingsDao: ChatMutingsDao
    val chatHistoryDao: ChatHistoryDao
    val mentionsDao: MentionsDao
    val usersDao: UsersDao
    val messagesDao: MessagesDao
    val admins: AdminsDao
    val chatRolesDao: ChatRolesDao
    val pinnedMessagesDao: PinnedMessagesDao
    val filesDao: FilesDao
    val messageStorage: MessageStorage
    val invitesDao: InvitesDao
    val linksDao: LinksDao
    val blacklistUpdater: BlacklistUpdater
    val chatActionTracker: ChatActionTracker
    val cacheDao: CacheDao
    val messagesCounter: MessagesCounter
    val scopeConfig: ScopeConfig
    val chatSettingsDao: ChatSettingsDao
    val contactsDao: ContactsDao
    val chatInfoDao: ChatInfoDao
    val chatBansDao: ChatBansDao
    val botsDao: BotsDao
    val chatSyncDao: ChatSyncDao
    val threadsDao: ThreadsDao
    val userPresenceDao: UserPresenceDao
    val userInfoRepository: UserInfoRepository
    val syncStateDao: SyncStateDao
    val chatSeenMarkersDao: ChatSeenMarkersDao
    val scheduledMessagesDao: ScheduledMessagesDao
    val searchIndexDao: SearchIndexDao
    val dbConnection: DbConnection
    val chatIndexDao: ChatIndexDao
    /**
     * Comes from the core db stickers package, unlike stickerPacksDao, which is a different type.
     */
    val stickersViewDao: StickersViewDao
    val starredMessagesDao: StarredMessagesDao
    val notificationsDao: NotificationsDao
    val memberDao: MemberDao
    val mediaDao: MediaDao
    val organizationsDao: OrganizationsDao
    val pollVoteDao: PollVoteDao
    val callsDao: CallsDao
    val pendingMessageDao: PendingMessageDao
    val blockedUsersDao: BlockedUsersDao
    val stickerPacksDao: StickerPacksDao
    val translationsDao: TranslationsDao
    val chatPermissionsDao: ChatPermissionsDao
    val messageEditsDao: MessageEditsDao
    val cacheMetaDao: CacheMetaDao
    val attachmentsDao: AttachmentsDao
    val chatAvatarsDao: ChatAvatarsDao

    /**
     * Returns a StorageSnapshot, while listeners receive a SparseArray, so the two delivery paths
     * use different types.
     */
    fun takeSnapshot(): StorageSnapshot

    // Uses the stored row id when it is positive, otherwise creates a new one.
    fun getOrCreateChatRowId(chatId: String): Long {
        // If get returns 42, that value is returned and nothing is created. If get returns 0,
        // takeIf yields null and getOrCreate(chatId, selfId) supplies the id.
        return chatIdMap.get(chatId).takeIf { it > 0 }
                ?: chatIdMap.getOrCreate(chatId, selfId)
    }

    fun isOpen(): Boolean

    fun addSnapshotListener(listener: SnapshotListener)

    fun appStorageDao(): AppStorageDao
    fun internalIdDao(): InternalIdDao
    fun isReadable(): Boolean
    fun startTransaction(): Transaction
    fun statusStorage(): StatusStorage
    fun messageLookupDao(): MessageLookupDao
    fun threadInfoDao(): ThreadInfoDao
    fun chatRolesDao() = chatRolesDao
    fun messagesDao() = messagesDao
    fun threadsDao() = threadsDao
    fun chatsDao() = chatsDao
    // The storage facade's names for the same DAOs; its counter DAO is the messages counter.
    fun chatIndexDao() = chatIndexDao
    fun chatSyncDao() = chatSyncDao
    fun counterDao() = messagesCounter
    fun cacheDao() = cacheDao
    fun memberDao() = memberDao
    fun cacheMetaDao() = cacheMetaDao
    fun dbConnection() = dbConnection
    // ChatInfoProvider's names: the chats' names are the chat info DAO's.
    fun chatNames() = chatInfoDao
    fun chatAvatars() = chatAvatarsDao
    fun usersDao() = usersDao
    fun userInfoDao() = usersDao
    fun <T> runIfReadyToReadLocked(block: StorageComponent.() -> T): T? = if (isReadable()) block() else null

    interface SnapshotListener {
        // The snapshot is keyed by Int and allows null values. The meaning of the keys is not
        // defined in this interface.
        fun onSnapshot(snapshot: SparseArray<Any?>)
    }
}
