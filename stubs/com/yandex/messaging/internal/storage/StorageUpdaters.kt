// Stand-in for the chat SDK's storage updaters (the rest of the maker's library) that the storage facade
// hands its writes to: users into the store's users DAO; the changes collector (chats and threads touched, other changes to the store's
// connection), users, chats, the timeline (messages into the store's MessageStorage, read back from it, each message's
// text spans set by the first commit's updateTextSpans with a formatter from the facade's text formatter factory)
// and restrictions (the blacklist through the store's BlacklistUpdater). What has no table in the store
// is held in memory as given.
package com.yandex.messaging.internal.storage

import android.content.Context
import com.squareup.moshi.Moshi
import com.yandex.messaging.core.net.entities.ChatData
import com.yandex.messaging.core.net.entities.ChatMutingsBucket
import com.yandex.messaging.core.net.entities.RestrictionsBucket
import com.yandex.messaging.core.net.entities.UserData
import com.yandex.messaging.core.net.entities.proto.ShortMessageInfo
import com.yandex.messaging.core.net.entities.proto.message.CustomPayload
import com.yandex.messaging.core.net.entities.proto.message.PlainMessage
import com.yandex.messaging.core.net.entities.proto.message.ReducedUserInfo
import com.yandex.messaging.core.net.entities.proto.message.ThreadState
import com.yandex.messaging.core.net.entities.proto.message.UpdateFields
import com.yandex.messaging.internal.entities.CustomFromUserInfo
import com.yandex.messaging.internal.entities.GalleryMessageData
import com.yandex.messaging.internal.entities.ImageMessageData
import com.yandex.messaging.internal.entities.Message
import com.yandex.messaging.internal.entities.MessageData
import com.yandex.messaging.internal.entities.MessageReactions
import com.yandex.messaging.internal.entities.MessageTranslation
import com.yandex.messaging.internal.entities.ReducedMessage
import com.yandex.messaging.internal.entities.ReplyData
import com.yandex.messaging.internal.storage.contacts.ContactsStorage
import org.json.JSONArray
import org.json.JSONObject
import unnamed.AnalyticsReporter
import unnamed.BooleanList
import unnamed.CacheOwnerCredentials
import unnamed.ChangeRecord
import unnamed.ChatMemberWriter
import unnamed.ChatViewUpdater
import unnamed.DbConnection
import unnamed.DbMessageLogger
import unnamed.ExperimentConfig
import unnamed.FeatureProvider
import unnamed.MarkdownSpanFactoryImpl
import unnamed.PersistentChat
import unnamed.ProtoMetadataConverter
import unnamed.ThreadStateUpdater
import unnamed.UserIdChecker
import unnamed.UserInfo
import unnamed.updateTextSpans

class ChangesCollector(private val database: StorageComponent, private val connection: DbConnection) {
    private val chats = linkedSetOf<Long>()
    private val threads = linkedSetOf<Long>()
    val messages = mutableMapOf<Long, MutableSet<Long>>()

    /** A thread's row is among the store's threads; any other id is a chat's. */
    fun markChatChanged(chatInternalId: Long) {
        if (database.threadsDao().findThread(chatInternalId) != null) threads += chatInternalId else chats += chatInternalId
    }

    fun markChatsChanged(chatInternalIds: List<Long>) = chatInternalIds.forEach(::markChatChanged)

    fun markMessagesChanged(chatInternalId: Long, ids: List<Long>) {
        messages.getOrPut(chatInternalId) { mutableSetOf() } += ids
        markChatChanged(chatInternalId)
    }

    fun markTimestampChanged(chatInternalId: Long, timestamp: Long) = markMessagesChanged(chatInternalId, listOf(timestamp))

    fun markChatLanguageChanged(chatInternalId: Long, language: String?) =
        connection.enqueue(ChangeRecord("chat_language", "$chatInternalId:${language.orEmpty()}"))

    fun markCountersChanged() = connection.enqueue(ChangeRecord("counters", ""))

    fun markChanged(change: Any) = connection.enqueue(change as? ChangeRecord ?: ChangeRecord("other", change.toString()))

    /** Hands over the chats and threads touched since the last call, and forgets them. */
    fun collectChanges(chatsOut: BooleanList<Boolean>, threadsOut: BooleanList<Boolean>) {
        chats.forEach(chatsOut::add)
        threads.forEach(threadsOut::add)
        chats.clear()
        threads.clear()
        messages.clear()
    }
}

class UsersUpdater(
    context: Context?,
    private val database: StorageComponent,
    localContacts: FeatureProvider<ContactsStorage>,
    private val owner: CacheOwnerCredentials,
    converter: ProtoMetadataConverter,
    userIdChecker: UserIdChecker,
    moshi: Moshi,
    private val changes: ChangesCollector,
) {
    val statuses = mutableMapOf<String, Int>()

    /** Into the store's users; the user's change is told on flush. */
    private fun put(userId: String, name: String?) {
        database.usersDao.save(UserInfo(userId, name, null))
        changes.markChanged(ChangeRecord("user", userId))
    }

    fun saveUser(user: UserData) = put(user.userId, user.displayName)
    fun saveUserData(user: UserData) = put(user.userId, user.displayName)
    fun saveReducedUser(user: ReducedUserInfo) = put(user.guid, user.displayName)
    fun saveReducedUsers(users: List<ReducedUserInfo>) = users.forEach(::saveReducedUser)
    fun saveCustomFromUser(user: CustomFromUserInfo) = put(user.userId!!, user.displayName)

    fun saveUserWithStatus(user: UserData, status: Int) {
        statuses[user.userId] = status
        saveUser(user)
    }

    fun removePhoneUser(userId: String) {
        if (database.usersDao.remove(userId)) changes.markChanged(ChangeRecord("user", userId))
    }
}

class ChatsUpdater(
    private val database: StorageComponent,
    cacheStorage: MessengerCacheStorage,
    owner: CacheOwnerCredentials,
    converter: ProtoMetadataConverter,
    usersUpdater: UsersUpdater,
    chatViewUpdater: ChatViewUpdater,
    private val threadViewUpdater: ThreadStateUpdater,
    memberWriter: ChatMemberWriter,
    private val changes: ChangesCollector,
) {
    /** Each chat's settings as given, by name ("readOnly", "language", "lastMessage"...). */
    val chats = mutableMapOf<Long, MutableMap<String, Any?>>()
    val threadStates = mutableMapOf<String, ThreadState>()
    private var mutingsVersion = 0L

    private fun set(chatInternalId: Long, vararg values: Pair<String, Any?>) {
        chats.getOrPut(chatInternalId) { mutableMapOf() } += values
        changes.markChatChanged(chatInternalId)
    }

    fun getOrCreateChatInternalId(chatId: String, reason: String) = database.getOrCreateChatRowId(chatId)

    fun saveChat(chat: ChatData, readOnly: Boolean): Long =
        getOrCreateChatInternalId(chat.chatId, "save").also { set(it, "readOnly" to readOnly, "version" to chat.version) }

    fun setChatFlag(chatInternalId: Long, flag: Boolean) = set(chatInternalId, "flag" to flag)
    fun setChatLanguage(chatInternalId: Long, language: String) = set(chatInternalId, "language" to language)
    fun updateCounters(chatInternalId: Long, unread: Long, total: Long, version: Long) =
        set(chatInternalId, "unread" to unread, "total" to total, "version" to version)
    fun updateSetting(chatInternalId: Long, setting: Long, version: Long) = set(chatInternalId, "setting" to setting, "version" to version)
    fun updateTimestamp(chatInternalId: Long, timestamp: Long) = set(chatInternalId, "timestamp" to timestamp)
    fun updateFromTimestamp(chatInternalId: Long, timestamp: Long) = set(chatInternalId, "fromTimestamp" to timestamp)
    fun updateLastRead(chatInternalId: Long, timestamp: Long) = set(chatInternalId, "lastRead" to timestamp)
    fun updateChatMessage(chatInternalId: Long, message: Message) = set(chatInternalId, "lastMessage" to message)

    fun saveMutings(mutings: ChatMutingsBucket) {
        mutingsVersion = mutings.version
    }

    fun saveThreadState(chatInternalId: Long, threadId: String, state: ThreadState) {
        threadStates[threadId] = state
        changes.markChatChanged(chatInternalId)
    }

    fun setChatState(chatId: String, pending: Boolean) = set(database.getOrCreateChatRowId(chatId), "pending" to pending)

    fun deleteChat(chatInternalId: Long) {
        chats.remove(chatInternalId)
        changes.markChatChanged(chatInternalId)
    }

    fun removeChat(chatInternalId: Long) = deleteChat(chatInternalId)

    /** Forgets every chat's pending state. */
    fun resetAll() = chats.values.forEach { it.remove("pending") }

    fun resetChats() = chats.keys.toList().forEach(::deleteChat)

    /** The timestamp the chat's messages were synced up to; the range up to the target counts as synced next. */
    fun getSyncedTimestamp(chatInternalId: Long, targetTimestamp: Long): Long {
        val synced = chats[chatInternalId]?.get("synced") as Long? ?: 0L
        if (synced < targetTimestamp) set(chatInternalId, "synced" to targetTimestamp)
        return synced
    }
}

internal class TimelineUpdater(
    context: Context?,
    private val database: StorageComponent,
    private val moshi: Moshi,
    owner: CacheOwnerCredentials,
    private val textFormatterFactory: MarkdownSpanFactoryImpl,
    private val logger: DbMessageLogger,
    private val changes: ChangesCollector,
    analytics: AnalyticsReporter,
    experimentConfig: ExperimentConfig,
) {
    private val storage get() = database.messageStorage
    /** What the store has no columns for, by chat and timestamp or message id. */
    val given = mutableMapOf<Pair<Long, Any>, Any?>()

    private fun historyIds(chatInternalId: Long, from: Long) = storage.queryMessagesFrom(moshi, 0, chatInternalId, from).use { c ->
        generateSequence { if (c.moveToNext()) c.historyId() else null }.toList()
    }

    private fun has(chatInternalId: Long, timestamp: Long) = storage.hasMessageInHistory(chatInternalId, timestamp)

    private fun keep(chatInternalId: Long, key: Any, value: Any?): Boolean {
        given[chatInternalId to key] = value
        return true
    }

    /** An image's data type is 1, a gallery's 10; the store keeps their file ids beside the text. */
    private fun type(data: MessageData) = when (data) {
        is ImageMessageData -> 1
        is GalleryMessageData -> 10
        else -> null
    }

    /** The message's data as the store keeps it; its text spans (links) are set from its text first. */
    private fun json(data: MessageData) = JSONObject().put("text", data.text).put("type", type(data)).apply {
        data.updateTextSpans(textFormatterFactory.create())
        put("spans", data.textSpans?.let { spans ->
            JSONArray(spans.map { JSONObject().put("start", it.start).put("end", it.end).put("flags", it.flags).put("uri", it.strUri) })
        })
        if (data is ImageMessageData) put("image", data.fileId)
        if (data is GalleryMessageData) put("images", JSONArray(data.items.map { it.image.fileId }))
    }.toString()

    /**
     * Writes the message into the store's messages (a timestamp already there gets the new data) and
     * returns its row id, or -1 when the store has no row for it.
     */
    fun saveMessage(chat: PersistentChat, message: Message, applySettings: Boolean): Long {
        if (has(chat.internalId, message.timestamp)) {
            storage.updateMessageData(chat.internalId, message.timestamp, json(message.data), type(message.data))
        } else {
            storage.insertMessage(
                chat.internalId, chat.chatId, database.selfId, null, message.timestamp, 0, message.timestamp, 0, 0,
                message.timestamp / 1000.0, message.authorId, json(message.data), null, null, null, null, null, 0,
                null, null, 0, null, null, null, null, null, null, null, null, null
            )
        }
        logger.log(chat.chatId, message.timestamp)
        return storage.findInternalId(chat.internalId, message.timestamp) ?: -1
    }

    fun findMessagesAfter(chatInternalId: Long, timestamp: Long): List<Long>? =
        historyIds(chatInternalId, timestamp + 1).takeIf { it.isNotEmpty() }

    fun getRemovedMessages(chatInternalId: Long, timestamp: Long): List<Long>? = findMessagesAfter(chatInternalId, timestamp - 1)

    fun getTranslationChanges(chatInternalId: Long, translation: MessageTranslation): List<Long>? {
        keep(chatInternalId, "translation", translation)
        return historyIds(chatInternalId, 0).takeIf { it.isNotEmpty() }
    }

    fun saveMessageContent(
        chat: PersistentChat, timestamp: Long, messageId: String?, frc: Double, data: MessageData, replyData: ReplyData?,
        payload: CustomPayload?, withMessage: Boolean, updatedText: String?
    ) {
        data.text = updatedText ?: data.text
        if (has(chat.internalId, timestamp)) storage.updateMessageData(chat.internalId, timestamp, json(data), null)
    }

    fun applyMessageRefData(chatInternalId: Long, timestamp: Long, data: MessageData): Boolean =
        has(chatInternalId, timestamp) && storage.updateMessageData(chatInternalId, timestamp, json(data), null) > 0

    fun applyMessageRefTimeline(chatId: String, chatInternalId: Long, timestamp: Long, data: MessageData) =
        keep(chatInternalId, timestamp, data)

    fun applyMessage(chatInternalId: Long, timestamp: Long, message: ReducedMessage) = keep(chatInternalId, timestamp, message)
    fun replaceMessage(chatInternalId: Long, oldTimestamp: Long, message: ReducedMessage) = keep(chatInternalId, oldTimestamp, message)
    fun updateFlags(chatInternalId: Long, memberId: Long, flag: Boolean) = keep(chatInternalId, memberId, flag)
    fun applyItems(chatInternalId: Long, timestamp: Long, items: Array<PlainMessage.Item>) =
        has(chatInternalId, timestamp) && keep(chatInternalId, timestamp, items)
    fun updateTimeline(chatInternalId: Long, timestamp: Long) = keep(chatInternalId, "timeline", timestamp)
    fun applyFileUpdate(chatInternalId: Long, timestamp: Long, fileId: String) =
        has(chatInternalId, timestamp) && keep(chatInternalId, timestamp, fileId)
    fun deleteMessage(chatInternalId: Long, messageId: String) = keep(chatInternalId, messageId, null)
    fun detainMessage(chatInternalId: Long, messageId: String, reason: Int) = keep(chatInternalId, messageId, reason)
    fun applyReactions(chatInternalId: Long, timestamp: Long, version: Long, reactions: MessageReactions?) =
        has(chatInternalId, timestamp) && keep(chatInternalId, timestamp, reactions)
    fun applyShortInfo(chatInternalId: Long, messageId: String, info: ShortMessageInfo) = keep(chatInternalId, messageId, info)
    fun applyUpdateFields(chatInternalId: Long, seqNo: Long, fields: UpdateFields) = keep(chatInternalId, seqNo, fields)
    fun syncRange(chatInternalId: Long, fromTimestamp: Long, toTimestamp: Long) = keep(chatInternalId, "synced", fromTimestamp..toTimestamp)
}

class RestrictionsUpdater(
    private val database: StorageComponent,
    chatViewUpdater: ChatViewUpdater,
    usersUpdater: UsersUpdater,
    private val changes: ChangesCollector,
) {
    fun save(restrictions: RestrictionsBucket) {
        database.blacklistUpdater.applyRestrictions(restrictions.value)
        changes.markChanged(ChangeRecord("restrictions", ""))
    }
}
