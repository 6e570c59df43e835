/*
 * The message and contact DAOs of AppDatabaseRoom_Impl over its SQLite tables, as Room would
 * generate them from the DAO declarations (MessageStorage, UserInfoRepository). A message's
 * timestamp is its history id.
 */
package com.yandex.messaging.internal.storage

import android.database.Cursor
import unnamed.ContactEntity
import unnamed.MessageEntity
import unnamed.MessageStorage
import unnamed.UserInfo
import unnamed.UserInfoRepository

/**
 * Reads and writes chat messages in the messages table. Most methods pick a row by
 * chat_internal_id plus message_history_id. Some pick a row by msg_internal_id or message_id
 * instead, and a few use the chat_id string. The cursor queries share one base SELECT and differ
 * only in the clauses appended to it.
 */
internal class MessageStore(private val db: AppDatabaseRoom_Impl) : MessageStorage() {
    /**
     * Base query for a single chat. Other queries append " AND ..." clauses, then an ORDER BY from
     * order(), then an optional LIMIT, so this string must stay first in each of them.
     */
    private val inChat = "SELECT * FROM messages WHERE chat_internal_id = ?"

    /**
     * The leading space lets the clause be glued straight onto a WHERE condition. For example,
     * inChat + order(false) ends in "= ? ORDER BY message_history_id", so rows come in ascending
     * history-id order unless desc is true.
     */
    private fun order(desc: Boolean) = if (desc) " ORDER BY message_history_id DESC" else " ORDER BY message_history_id"

    /**
     * Builds n comma-joined bind placeholders for an IN list; marks(3) gives "?,?,?". The caller
     * must spread exactly n values in the same position.
     */
    private fun marks(n: Int) = List(n) { "?" }.joinToString(",")

    /**
     * Reads columns by name rather than position, so the order of columns in the table does not
     * matter here. data_type is checked for NULL first, so a missing type stays null instead of
     * being read as a number.
     */
    private fun info(c: Cursor) = MessageEntity.Info(
        c.getLong(c.getColumnIndexOrThrow("message_history_id")),
        c.getString(c.getColumnIndexOrThrow("message_id")),
        c.getString(c.getColumnIndexOrThrow("author")),
        c.getDouble(c.getColumnIndexOrThrow("time")),
        c.getLong(c.getColumnIndexOrThrow("flags")),
        c.getColumnIndexOrThrow("data_type").let { if (c.isNull(it)) null else c.getInt(it) },
        c.getString(c.getColumnIndexOrThrow("data")),
    )

    /**
     * Shared lookup of one row's Info by chat and history id. getMessageDetails, getMessageEntity,
     * getMessageInfo and getMessageSummary all return exactly this.
     */
    private fun infoOf(chatInternalId: Long, messageHistoryId: Long) =
        db.one("$inChat AND message_history_id = ?", chatInternalId, messageHistoryId, read = ::info)

    /**
     * The VALUES list is positional. NULL goes to the first column, the 31 placeholders bind the
     * 31 listed properties in table column order, and a literal 0 fills the final column. Adding
     * or reordering a column means changing the marks count and this argument list together.
     */
    override fun insertMessageEntity(entity: MessageEntity): Long = with(entity) {
        db.insert(
            "INSERT INTO messages VALUES(NULL, ${marks(31)}, 0)",
            chatInternalId, chatId, messageHistoryId, messageSequenceNumber, messagePrevHistoryId, msgInternalId,
            messageVersion, flags, messageId, time, authorGuid, messageData, dataType, customPayloadData, replyData,
            forwardedAuthorId, hostMessageHistoryId, viewsCount, originalMessageChatId, originalMessageHistoryId,
            customFrom, forwardCount, notificationMeta, originalLang, translatedLang, translatedText, originalReplyLang,
            translatedReplyText, translatedSuggests, forcedTranslatedText, forcedTranslatedReplyText
        )
    }

    /**
     * Only chat_id is read from each row; chatInternalId and messageHistoryId in each Reference
     * are copied from the arguments.
     */
    override fun findMessages(chatInternalId: Long, messageHistoryId: Long) =
        db.all("$inChat AND message_history_id = ?", chatInternalId, messageHistoryId) {
            MessageEntity.Reference(chatInternalId, it.getString(it.getColumnIndexOrThrow("chat_id")), messageHistoryId)
        }

    /**
     * Same change as updateMessageDataRaw, but the row is addressed by chat and history id instead
     * of msg_internal_id.
     */
    override fun updateMessageData(chatInternalId: Long, messageHistoryId: Long, messageData: String?, dataType: Int?) =
        db.write(
            "UPDATE messages SET data = ?, data_type = ? WHERE chat_internal_id = ? AND message_history_id = ?",
            messageData, dataType, chatInternalId, messageHistoryId
        )

    /**
     * Finds the chat holding a copy of the message identified by the original_message_chat_id and
     * original_message_history_id columns.
     */
    override fun findChatIdForOriginal(originalMessageChatId: String, originalMessageHistoryId: Long) = db.stringOf(
        "SELECT chat_id FROM messages WHERE original_message_chat_id = ? AND original_message_history_id = ?",
        originalMessageChatId, originalMessageHistoryId
    )

    /**
     * Overwrites the whole flags value; no bits are merged with the stored flags.
     */
    override fun updateFlagsRaw(msgInternalId: Long, flags: Long) =
        db.write("UPDATE messages SET flags = ? WHERE msg_internal_id = ?", flags, msgInternalId)

    /**
     * Returns null when no row matches, which hasMessageInHistory relies on.
     */
    override fun findInternalId(chatInternalId: Long, messageHistoryId: Long) = db.longOf(
        "SELECT msg_internal_id FROM messages WHERE chat_internal_id = ? AND message_history_id = ?",
        chatInternalId, messageHistoryId
    )

    /**
     * COUNT(*) yields exactly one row even when nothing matches, which is why the !! is applied to
     * its result.
     */
    override fun hasMessage(msgInternalId: Long) =
        db.longOf("SELECT COUNT(*) FROM messages WHERE msg_internal_id = ?", msgInternalId)!! > 0

    /**
     * Matches on the chat_id string, not chat_internal_id.
     */
    override fun deleteChatById(chatId: String) {
        db.write("DELETE FROM messages WHERE chat_id = ?", chatId)
    }

    override fun hasMessageInHistory(chatInternalId: Long, messageHistoryId: Long) = findInternalId(chatInternalId, messageHistoryId) != null

    /**
     * Bind order is chatId, dataType, then every history id, matching the placeholder order. For
     * ids [5, 7] the clause becomes IN (?,?) with arguments chatId, dataType, 5, 7.
     */
    override fun containsMessagesOfType(chatId: String, messageHistoryIds: List<Long>, dataType: Int) = db.longOf(
        "SELECT COUNT(*) FROM messages WHERE chat_id = ? AND data_type = ? AND message_history_id IN (${marks(messageHistoryIds.size)})",
        chatId, dataType, *messageHistoryIds.toTypedArray()
    )!! > 0

    /** A sent message gets its server history id; minMessageHistoryId is not a column here. */
    override fun updateMessageHistoryRaw(
        chatInternalId: Long, messageHistoryId: Long, messagePrevHistoryId: Long, messageSequenceNumber: Long,
        messageId: String, minMessageHistoryId: Long
    ) = db.write(
        "UPDATE messages SET message_history_id = ?, message_previous_history_id = ?, message_sequence_number = ? " +
            "WHERE chat_internal_id = ? AND message_id = ?",
        messageHistoryId, messagePrevHistoryId, messageSequenceNumber, chatInternalId, messageId
    )

    /**
     * message_version is written together with the translation columns, so a translation update
     * also sets the row's version.
     */
    override fun updateTranslation(
        chatInternalId: Long, messageHistoryId: Long, messageVersion: Long, translatedLang: String?, originalLang: String?,
        translatedText: String?, originalReplyLang: String?, translatedReplyText: String?, translatedSuggests: String?
    ) = db.write(
        "UPDATE messages SET message_version = ?, translated_lang = ?, original_lang = ?, translated_text = ?, " +
            "original_reply_lang = ?, translated_reply_text = ?, translated_suggests = ? " +
            "WHERE chat_internal_id = ? AND message_history_id = ?",
        messageVersion, translatedLang, originalLang, translatedText, originalReplyLang, translatedReplyText,
        translatedSuggests, chatInternalId, messageHistoryId
    )

    /**
     * Replaces views_count outright; updateCountersRaw sets it together with forward_count.
     */
    override fun updateViewsRaw(msgInternalId: Long, viewsCount: Long) =
        db.write("UPDATE messages SET views_count = ? WHERE msg_internal_id = ?", viewsCount, msgInternalId)

    /** Keeps the chat's last message (messageHistoryId) whatever its age. */
    override fun deleteOlderMessagesRaw(chatInternalId: Long, minMessageTimestamp: Long, messageHistoryId: Long) = db.write(
        "DELETE FROM messages WHERE chat_internal_id = ? AND message_history_id < ? AND message_history_id <> ?",
        chatInternalId, minMessageTimestamp, messageHistoryId
    )

    /**
     * Every message of the chat, oldest history id first.
     */
    override fun queryMessagesCursor(chatInternalId: Long) = db.cursor(inChat + order(false), chatInternalId)

    /**
     * Strictly earlier messages, newest first, so the message nearest to before comes out first.
     */
    override fun queryMessagesBeforeCursor(chatInternalId: Long, before: Long) =
        db.cursor("$inChat AND message_history_id < ?" + order(true), chatInternalId, before)

    /**
     * Includes the message at from itself, ascending.
     */
    override fun queryMessagesFromCursor(chatInternalId: Long, from: Long) =
        db.cursor("$inChat AND message_history_id >= ?" + order(false), chatInternalId, from)

    /**
     * Pages forward: at most limit rows, starting at from inclusive.
     */
    override fun queryMessagesForwardCursor(chatInternalId: Long, from: Long, limit: Int) =
        db.cursor("$inChat AND message_history_id >= ?" + order(false) + " LIMIT ?", chatInternalId, from, limit)

    /**
     * Pages backward from from inclusive. With from = 100 and limit = 2, it returns 100 and then
     * the next lower history id.
     */
    override fun queryMessagesBackwardCursor(chatInternalId: Long, from: Long, limit: Int) =
        db.cursor("$inChat AND message_history_id <= ?" + order(true) + " LIMIT ?", chatInternalId, from, limit)

    /**
     * The newest limit messages of the chat, newest first.
     */
    override fun queryMessagesLimitCursor(chatInternalId: Long, limit: Int) =
        db.cursor(inChat + order(true) + " LIMIT ?", chatInternalId, limit)

    /**
     * BETWEEN includes both from and to; desc only picks the sort direction.
     */
    override fun queryMessagesRangeCursor(chatInternalId: Long, from: Long, to: Long, limit: Int, desc: Boolean) =
        db.cursor("$inChat AND message_history_id BETWEEN ? AND ?" + order(desc) + " LIMIT ?", chatInternalId, from, to, limit)

    /**
     * A row matches when it shares any bit with the mask. With flags = 5 (bits 0 and 2), a row
     * with flags 4 matches and a row with flags 2 does not.
     */
    override fun queryMessagesByFlagsCursor(chatInternalId: Long, from: Long, to: Long, limit: Int, flags: Long, desc: Boolean) =
        db.cursor(
            "$inChat AND message_history_id BETWEEN ? AND ? AND (flags & ?) <> 0" + order(desc) + " LIMIT ?",
            chatInternalId, from, to, flags, limit
        )

    /**
     * Marks every message up to and including messageHistoryId, not just that one.
     */
    override fun markMessagesRead(chatInternalId: Long, messageHistoryId: Long) {
        db.write("UPDATE messages SET read = 1 WHERE chat_internal_id = ? AND message_history_id <= ?", chatInternalId, messageHistoryId)
    }

    /**
     * The type values are spread between to and limit, matching the placeholder order chat, from,
     * to, types, limit.
     */
    override fun queryMessagesByTypesCursor(chatInternalId: Long, from: Long, to: Long, limit: Int, dataTypes: IntArray, desc: Boolean) =
        db.cursor(
            "$inChat AND message_history_id BETWEEN ? AND ? AND data_type IN (${marks(dataTypes.size)})" + order(desc) + " LIMIT ?",
            chatInternalId, from, to, *dataTypes.toTypedArray(), limit
        )

    /**
     * Empties the table for every chat at once.
     */
    override fun clearMessages() {
        db.write("DELETE FROM messages")
    }

    /**
     * Assigns message_version its own value, so no stored value changes for the matching row.
     */
    override fun refreshMessageRaw(chatInternalId: Long, messageHistoryId: Long) = db.write(
        "UPDATE messages SET message_version = message_version WHERE chat_internal_id = ? AND message_history_id = ?",
        chatInternalId, messageHistoryId
    )

    /**
     * Both ends are inclusive, with no row limit.
     */
    override fun queryMessagesBetweenCursor(chatInternalId: Long, from: Long, to: Long) =
        db.cursor("$inChat AND message_history_id BETWEEN ? AND ?" + order(false), chatInternalId, from, to)

    override fun queryMessagesBetweenLimitCursor(chatInternalId: Long, from: Long, to: Long, limit: Int) =
        db.cursor("$inChat AND message_history_id BETWEEN ? AND ?" + order(false) + " LIMIT ?", chatInternalId, from, to, limit)

    /**
     * The count is narrowed from Long to Int.
     */
    override fun countChatMessages(chatInternalId: Long) =
        db.longOf("SELECT COUNT(*) FROM messages WHERE chat_internal_id = ?", chatInternalId)!!.toInt()

    /**
     * Counts only messages strictly before timestamp.
     */
    override fun countMessagesBefore(chatInternalId: Long, timestamp: Long) = db.longOf(
        "SELECT COUNT(*) FROM messages WHERE chat_internal_id = ? AND message_history_id < ?", chatInternalId, timestamp
    )!!.toInt()

    /**
     * The number of placeholders follows the list size, and each id binds in list order after
     * chatInternalId.
     */
    override fun queryMessagesByHistoryIdsCursor(chatInternalId: Long, messageHistoryIds: List<Long>, desc: Boolean) = db.cursor(
        "$inChat AND message_history_id IN (${marks(messageHistoryIds.size)})" + order(desc),
        chatInternalId, *messageHistoryIds.toTypedArray()
    )

    override fun deleteMessageRaw(chatInternalId: Long, messageHistoryId: Long) = db.write(
        "DELETE FROM messages WHERE chat_internal_id = ? AND message_history_id = ?", chatInternalId, messageHistoryId
    )

    override fun getMessageData(chatInternalId: Long, messageHistoryId: Long) = db.stringOf(
        "SELECT data FROM messages WHERE chat_internal_id = ? AND message_history_id = ?", chatInternalId, messageHistoryId
    )

    override fun queryMessageByHistoryIdCursor(chatInternalId: Long, messageHistoryId: Long) =
        db.cursor("$inChat AND message_history_id = ?", chatInternalId, messageHistoryId)

    /**
     * Looks up by message_id, which updateMessageHistoryRaw also uses to find a row before its
     * history id is rewritten.
     */
    override fun getMessageDataByMessageId(chatInternalId: Long, messageId: String) = db.stringOf(
        "SELECT data FROM messages WHERE chat_internal_id = ? AND message_id = ?", chatInternalId, messageId
    )

    /**
     * Returns -1 when no row matches, otherwise the id column narrowed to Int.
     */
    override fun getMessageRowId(chatInternalId: Long, messageHistoryId: Long) = (db.longOf(
        "SELECT id FROM messages WHERE chat_internal_id = ? AND message_history_id = ?", chatInternalId, messageHistoryId
    ) ?: -1L).toInt()

    override fun queryMessageByChatIdCursor(chatId: String, messageHistoryId: Long) =
        db.cursor("SELECT * FROM messages WHERE chat_id = ? AND message_history_id = ?", chatId, messageHistoryId)

    /**
     * Returns -1 for a missing message, the same sentinel as getMessageRowId.
     */
    override fun getMessageVersion(chatInternalId: Long, messageHistoryId: Long) = (db.longOf(
        "SELECT message_version FROM messages WHERE chat_internal_id = ? AND message_history_id = ?", chatInternalId, messageHistoryId
    ) ?: -1L).toInt()

    /**
     * Column 0 is message_history_id, the only selected column; results come in ascending order.
     */
    override fun getHistoryIdsBefore(chatInternalId: Long, messageTimestamp: Long) = db.all(
        "SELECT message_history_id FROM messages WHERE chat_internal_id = ? AND message_history_id < ?" + order(false),
        chatInternalId, messageTimestamp
    ) { it.getLong(0) }

    /**
     * Like getMessageRowId, but keyed by msg_internal_id, and also returns -1 when absent.
     */
    override fun getRowIdByInternal(chatInternalId: Long, msgInternalId: Long) = (db.longOf(
        "SELECT id FROM messages WHERE chat_internal_id = ? AND msg_internal_id = ?", chatInternalId, msgInternalId
    ) ?: -1L).toInt()

    /**
     * Counts messages with fromHistoryId <= id <= toHistoryId.
     */
    override fun countMessagesInRange(chatInternalId: Long, fromHistoryId: Long, toHistoryId: Long) = db.longOf(
        "SELECT COUNT(*) FROM messages WHERE chat_internal_id = ? AND message_history_id BETWEEN ? AND ?",
        chatInternalId, fromHistoryId, toHistoryId
    )!!.toInt()

    /**
     * SQL MAX over no rows gives NULL, so a chat without messages has no last history id.
     */
    override fun getLastHistoryId(chatInternalId: Long) =
        db.longOf("SELECT MAX(message_history_id) FROM messages WHERE chat_internal_id = ?", chatInternalId)

    /**
     * Same query as queryMessageByHistoryIdCursor.
     */
    override fun queryMessageAtCursor(chatInternalId: Long, messageHistoryId: Long) =
        queryMessageByHistoryIdCursor(chatInternalId, messageHistoryId)

    override fun getMessageDetails(chatInternalId: Long, messageHistoryId: Long) = infoOf(chatInternalId, messageHistoryId)

    /**
     * Cursor for the row with the given message_id in this chat.
     */
    override fun queryMessageByMessageIdCursor(chatInternalId: Long, messageId: String) =
        db.cursor("$inChat AND message_id = ?", chatInternalId, messageId)

    override fun getMessageEntity(chatInternalId: Long, messageHistoryId: Long) = infoOf(chatInternalId, messageHistoryId)

    override fun getMessageInfo(chatInternalId: Long, messageHistoryId: Long) = infoOf(chatInternalId, messageHistoryId)

    /**
     * Strictly after messageTimestamp, ascending.
     */
    override fun queryMessagesAfterTimestamp(chatInternalId: Long, messageTimestamp: Long) =
        db.cursor("$inChat AND message_history_id > ?" + order(false), chatInternalId, messageTimestamp)

    override fun getMessageNotification(chatInternalId: Long, messageHistoryId: Long) = db.stringOf(
        "SELECT notification_meta FROM messages WHERE chat_internal_id = ? AND message_history_id = ?", chatInternalId, messageHistoryId
    )

    /**
     * Columns are read by position, so the SELECT list order must match the TranslationInfo
     * argument order.
     */
    override fun getTranslationInfo(chatInternalId: Long, messageHistoryId: Long) = db.one(
        "SELECT original_lang, translated_lang, translated_text FROM messages WHERE chat_internal_id = ? AND message_history_id = ?",
        chatInternalId, messageHistoryId
    ) { MessageEntity.TranslationInfo(it.getString(0), it.getString(1), it.getString(2)) }

    /**
     * A history id can occur in several chats, so this returns each distinct chat that has one.
     */
    override fun getChatInternalIds(messageHistoryId: Long) = db.all(
        "SELECT DISTINCT chat_internal_id FROM messages WHERE message_history_id = ?", messageHistoryId
    ) { it.getLong(0) }

    /**
     * Rewrites the row found by msg_internal_id. chat_id, message_id and the translation columns
     * are left untouched.
     */
    override fun replaceMessageRaw(
        msgInternalId: Long, messageHistoryId: Long, previousHistoryId: Long, messageSequenceNumber: Long,
        messageVersion: Long, flags: Long, messageData: String, dataType: Int?, time: Double, customPayloadData: String?,
        replyData: String?, author: String, viewsCount: Long, forwardCount: Long, notificationMeta: String?
    ) = db.write(
        "UPDATE messages SET message_history_id = ?, message_previous_history_id = ?, message_sequence_number = ?, " +
            "message_version = ?, flags = ?, data = ?, data_type = ?, time = ?, custom_payload = ?, reply_data = ?, " +
            "author = ?, views_count = ?, forward_count = ?, notification_meta = ? WHERE msg_internal_id = ?",
        messageHistoryId, previousHistoryId, messageSequenceNumber, messageVersion, flags, messageData, dataType, time,
        customPayloadData, replyData, author, viewsCount, forwardCount, notificationMeta, msgInternalId
    )

    /** The message's own data is its one attachment record; a message without data has none. */
    override fun getMessageAttachments(chatInternalId: Long, messageHistoryId: Long) =
        listOfNotNull(getMessageData(chatInternalId, messageHistoryId)?.let { MessageEntity.Attachment(messageHistoryId, it) })

    /**
     * Sets both counters in one statement.
     */
    override fun updateCountersRaw(msgInternalId: Long, viewsCount: Long, forwardsCount: Long) = db.write(
        "UPDATE messages SET views_count = ?, forward_count = ? WHERE msg_internal_id = ?", viewsCount, forwardsCount, msgInternalId
    )

    /**
     * The highest msg_internal_id across all chats; NULL from MAX when the table is empty.
     */
    override fun getLastInternalId() = db.longOf("SELECT MAX(msg_internal_id) FROM messages")

    /**
     * The oldest history id of the chat; NULL from MIN when the chat has no rows.
     */
    override fun getFirstHistoryId(chatInternalId: Long) =
        db.longOf("SELECT MIN(message_history_id) FROM messages WHERE chat_internal_id = ?", chatInternalId)

    override fun updateMessageDataRaw(msgInternalId: Long, messageData: String?, dataType: Int?) =
        db.write("UPDATE messages SET data = ?, data_type = ? WHERE msg_internal_id = ?", messageData, dataType, msgInternalId)

    /**
     * Same result as getMessageInfo.
     */
    override fun getMessageSummary(chatInternalId: Long, messageHistoryId: Long) = infoOf(chatInternalId, messageHistoryId)
}

/**
 * Contact rows of the contacts table, looked up mostly by user_id. Reads use column positions 0 to
 * 8, which are the same positions saveEntity writes in its VALUES list.
 */
internal class ContactStore(private val db: AppDatabaseRoom_Impl) : UserInfoRepository {
    /**
     * Positions 6, 7 and 8 are stored as integers; any nonzero value reads as true.
     */
    private fun entity(c: Cursor) = ContactEntity(
        c.getLong(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4), c.getString(5),
        c.getInt(6) != 0, c.getInt(7) != 0, c.getInt(8) != 0
    )

    private fun byUser(userId: String) = db.one("SELECT * FROM contacts WHERE user_id = ?", userId, read = ::entity)

    /**
     * Throws NoSuchElementException for an unknown user, so the getters built on it never return
     * null for a missing contact.
     */
    private fun require(userId: String) = byUser(userId) ?: throw NoSuchElementException("no user $userId")

    /**
     * "IS ?" makes a null userId match rows whose user_id is NULL, which "=" would never match.
     * Returns -1 when no row exists.
     */
    override fun entityId(key: ContactEntity.ContactKey) = db.longOf(
        "SELECT id FROM contacts WHERE lookup_id = ? AND user_id IS ?", key.lookupId, key.userId
    ) ?: -1L

    /**
     * Always returns a PhoneRecord; its user id is null when no contact has this phone.
     */
    override fun findByPhone(phone: String) = db.one("SELECT * FROM contacts WHERE phone = ?", phone, read = ::entity)
        ?.let { ContactEntity.PhoneRecord(phone, it.userId) } ?: ContactEntity.PhoneRecord(phone, null)

    /**
     * Null both for an unknown user and for a contact without a shown name.
     */
    override fun getDisplayName(userId: String) = byUser(userId)?.shownName

    /**
     * An unknown user throws; a known user without a phone gives an empty string.
     */
    override fun getPhoneNumber(userId: String) = require(userId).phone.orEmpty()

    /**
     * Throws for an unknown user, like the other require-based getters.
     */
    override fun getUser(userId: String) = require(userId).let { UserInfo(userId, it.shownName, it.avatarUrl) }

    override fun getUserAvatarUrl(userId: String) = require(userId).avatarUrl.orEmpty()

    override fun getUserDetails(userId: String) = require(userId).let { ContactEntity.ContactDetails(userId, it.shownName, it.phone) }

    /**
     * Returns false rather than throwing when the user is unknown.
     */
    override fun hasUser(userId: String) = byUser(userId) != null

    /**
     * An unknown user counts as not blocked; the same rule holds for isContact and isOfficial
     * below.
     */
    override fun isBlocked(userId: String) = byUser(userId)?.blocked == true

    override fun isContact(userId: String) = byUser(userId)?.contact == true

    override fun isOfficial(userId: String) = byUser(userId)?.official == true

    /**
     * INSERT OR REPLACE replaces any row that conflicts on a unique key. A null entity writes
     * nothing and returns -1.
     */
    override fun saveEntity(contactEntity: ContactEntity?): Long = contactEntity?.run {
        db.insert(
            "INSERT OR REPLACE INTO contacts VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?)",
            id, lookupId, userId, shownName, phone, avatarUrl, blocked, contact, official
        )
    } ?: -1L

    /**
     * A null contactId matches no row, because "=" never holds against NULL.
     */
    override fun updateContact(contactId: Long?, lookupId: String, shownName: String?, userId: String?) = db.write(
        "UPDATE contacts SET lookup_id = ?, shown_name = ?, user_id = ? WHERE id = ?", lookupId, shownName, userId, contactId
    )
}
