/*
 * Defines a message store as an abstract base: a subclass supplies the protected cursor queries
 * and the *Raw writes, and the public methods wrap them with shared logic. Write paths run a Raw
 * update or insert, then look up the row id and wrap it as a StorageChanges insert, replace or
 * delete change, or as reloadAll. Some of them first derive a data type from the message JSON, and
 * several return null when the Raw call reports fewer than one affected row. Read paths fetch a
 * Cursor and wrap it in a MessageCursor together with the given Moshi and seen marker. Row-id
 * lookups run after the write so they see the stored row, except on deletion, where the lookup
 * must come first.
 */
package unnamed

import android.database.Cursor
import com.squareup.moshi.Moshi
import com.yandex.messaging.internal.storage.StorageChanges
import org.json.JSONException
import org.json.JSONObject

public abstract class MessageStorage {
    public companion object

    /**
     * Pulls the integer "type" field out of the message JSON. It returns null in three cases: the
     * data is null, the text is not valid JSON, or the field is missing or not an integer, because
     * getInt throws JSONException in the last two cases. For example, {"type": 3} gives 3, while
     * {} and a plain non-JSON string both give null. Every write that stores message data uses
     * this to fill the stored data type.
     */
    private fun parseMessageType(messageData: String?): Int? {
        return try {
            if (messageData != null) {
                JSONObject(messageData).getInt("type")
            } else {
                null
            }
        } catch (e: JSONException) {
            null
        }
    }

    // No-op.
    private fun checkMessageArgs(
        chatId: String?,
        chatInternalId: Long,
        messageHistoryId: Long,
        messageSequenceNumber: Long,
        messageData: String?
    ) {
    }

    public abstract fun findMessages(chatInternalId: Long, messageHistoryId: Long): List<MessageEntity.Reference>

    public abstract fun updateMessageData(chatInternalId: Long, messageHistoryId: Long, messageData: String?, dataType: Int?): Int

    public abstract fun findChatIdForOriginal(originalMessageChatId: String, originalMessageHistoryId: Long): String?

    protected abstract fun updateFlagsRaw(msgInternalId: Long, flags: Long): Int

    public abstract fun findInternalId(chatInternalId: Long, messageHistoryId: Long): Long?

    public fun updateFlags(chatInternalId: Long, msgInternalId: Long, flags: Long): StorageChanges.Change {
        // The affected-row count from updateFlagsRaw is ignored, so a replace change is returned
        // even when no row matched. That row is found by msgInternalId within chatInternalId, not
        // by history id.
        updateFlagsRaw(msgInternalId, flags)
        return StorageChanges.replace(getRowIdByInternal(chatInternalId, msgInternalId))
    }

    public abstract fun hasMessage(msgInternalId: Long): Boolean

    public abstract fun deleteChatById(chatId: String)

    public abstract fun hasMessageInHistory(chatInternalId: Long, messageHistoryId: Long): Boolean

    /**
     * Moves a message to new history coordinates and reports the result as a change for listeners.
     * It returns null when nothing was updated, so callers can skip notifying.
     */
    public fun updateMessageHistory(
        chatInternalId: Long,
        messageHistoryId: Long,
        messagePrevHistoryId: Long,
        messageSequenceNumber: Long,
        messageId: String,
        minMessageHistoryId: Long
    ): StorageChanges.Change? {
        // A Raw count of 0, or any negative count, means no row changed, and the method returns
        // null instead of a change.
        if (updateMessageHistoryRaw(
                chatInternalId, messageHistoryId, messagePrevHistoryId, messageSequenceNumber, messageId,
                minMessageHistoryId
            ) < 1
        ) {
            return null
        }
        // Unlike the single-row updates, this returns reloadAll rather than a replace of one row
        // id, so the whole result set is refreshed.
        return StorageChanges.reloadAll()
    }

    public abstract fun containsMessagesOfType(chatId: String, messageHistoryIds: List<Long>, dataType: Int): Boolean

    protected abstract fun updateMessageHistoryRaw(
        chatInternalId: Long,
        messageHistoryId: Long,
        messagePrevHistoryId: Long,
        messageSequenceNumber: Long,
        messageId: String,
        minMessageHistoryId: Long
    ): Int

    public abstract fun insertMessageEntity(entity: MessageEntity): Long

    /**
     * Stores a new translation for one message and reports it as a replacement of that message's
     * row.
     */
    public fun replaceTranslation(
        chatInternalId: Long,
        messageHistoryId: Long,
        translatedVersion: Long,
        translatedLang: String?,
        originalLang: String?,
        translatedText: String?,
        originalReplyLang: String?,
        translatedReplyText: String?,
        translatedSuggests: String?
    ): StorageChanges.Change? {
        // translatedVersion is passed into updateTranslation's messageVersion parameter. When
        // fewer than one row is updated the method returns null. Otherwise it looks up the row by
        // chat and history id after the update.
        if (updateTranslation(
                chatInternalId, messageHistoryId, translatedVersion, translatedLang, originalLang, translatedText,
                originalReplyLang, translatedReplyText, translatedSuggests
            ) < 1
        ) {
            return null
        }
        return StorageChanges.replace(getMessageRowId(chatInternalId, messageHistoryId))
    }

    /**
     * Builds a MessageEntity from the individual fields and inserts it, then reports the new row
     * as an insert change. Callers never supply dataType; it is always derived from messageData.
     */
    public fun insertMessage(
        chatInternalId: Long,
        chatId: String,
        msgInternalId: Long,
        messageId: String?,
        messageHistoryId: Long,
        messagePrevHistoryId: Long,
        messageSequenceNumber: Long,
        messageVersion: Long,
        flags: Long,
        time: Double,
        authorGuid: String,
        messageData: String?,
        customPayloadData: String?,
        customFrom: String?,
        replyData: String?,
        forwardedAuthorId: String?,
        hostMessageHistoryId: Long?,
        viewsCount: Long,
        originalMessageChatId: String?,
        originalMessageHistoryId: Long?,
        forwardCount: Long,
        notificationMeta: String?,
        originalLang: String?,
        translatedLang: String?,
        translatedText: String?,
        originalReplyLang: String?,
        translatedReplyText: String?,
        translatedSuggests: String?,
        forcedTranslatedText: String?,
        forcedTranslatedReplyText: String?
    ): StorageChanges.Change {
        checkMessageArgs(chatId, chatInternalId, messageHistoryId, messageSequenceNumber, messageData)
        // A null or unparsable messageData stores a null data type rather than failing the insert.
        val dataType = parseMessageType(messageData)
        insertMessageEntity(
            MessageEntity(
                null, chatInternalId, chatId, messageHistoryId, messageSequenceNumber, messagePrevHistoryId,
                msgInternalId, messageVersion, flags, messageId, time, authorGuid, messageData, dataType,
                customPayloadData, replyData, forwardedAuthorId, hostMessageHistoryId, viewsCount,
                originalMessageChatId, originalMessageHistoryId, customFrom, forwardCount, notificationMeta,
                originalLang, translatedLang, translatedText, originalReplyLang, translatedReplyText,
                translatedSuggests, forcedTranslatedText, forcedTranslatedReplyText
            )
        )
        // The row id is queried after insertion so that it resolves to the newly stored row. The
        // Long returned by insertMessageEntity is not used for this.
        return StorageChanges.insert(getMessageRowId(chatInternalId, messageHistoryId))
    }

    protected abstract fun updateTranslation(
        chatInternalId: Long,
        messageHistoryId: Long,
        messageVersion: Long,
        translatedLang: String?,
        originalLang: String?,
        translatedText: String?,
        originalReplyLang: String?,
        translatedReplyText: String?,
        translatedSuggests: String?
    ): Int

    /**
     * Deletes messages older than a timestamp, bounded by the chat's last history id, and returns
     * the count reported by the Raw delete.
     */
    public fun deleteOlderMessages(chatInternalId: Long, minMessageTimestamp: Long): Int {
        val lastHistoryId = getLastHistoryId(chatInternalId)
        // A chat with no last history id returns 0 without calling deleteOlderMessagesRaw.
        // Otherwise that last history id is handed to the Raw delete alongside the timestamp
        // bound.
        return if (lastHistoryId != null) {
            deleteOlderMessagesRaw(chatInternalId, minMessageTimestamp, lastHistoryId)
        } else {
            0
        }
    }

    protected abstract fun updateViewsRaw(msgInternalId: Long, viewsCount: Long): Int

    protected abstract fun deleteOlderMessagesRaw(chatInternalId: Long, minMessageTimestamp: Long, messageHistoryId: Long): Int

    public fun updateViews(chatInternalId: Long, msgInternalId: Long, viewsCount: Long): StorageChanges.Change {
        // Same pattern as updateFlags: the Raw count is ignored and a replace change is always
        // returned. The row id is resolved through msgInternalId.
        updateViewsRaw(msgInternalId, viewsCount)
        return StorageChanges.replace(getRowIdByInternal(chatInternalId, msgInternalId))
    }

    /**
     * Every query wrapper in this class has the same shape: get a Cursor from the subclass, then
     * wrap it in a MessageCursor with moshi and the seen marker. The caller is responsible for
     * closing the result, as getMaxHistoryId does with use.
     */
    public fun queryMessages(moshi: Moshi, otherSeenMarker: Long, chatInternalId: Long): MessageCursor {
        val cursor = queryMessagesCursor(chatInternalId)
        return MessageCursor(cursor, moshi, otherSeenMarker)
    }

    protected abstract fun queryMessagesCursor(chatInternalId: Long): Cursor

    public fun queryMessagesBefore(moshi: Moshi, otherSeenMarker: Long, chatInternalId: Long, before: Long): MessageCursor {
        val cursor = queryMessagesBeforeCursor(chatInternalId, before)
        return MessageCursor(cursor, moshi, otherSeenMarker)
    }

    protected abstract fun queryMessagesBeforeCursor(chatInternalId: Long, before: Long): Cursor

    public fun queryMessagesFrom(moshi: Moshi, otherSeenMarker: Long, chatInternalId: Long, from: Long): MessageCursor {
        val cursor = queryMessagesFromCursor(chatInternalId, from)
        return MessageCursor(cursor, moshi, otherSeenMarker)
    }

    protected abstract fun queryMessagesFromCursor(chatInternalId: Long, from: Long): Cursor

    public fun queryMessagesForward(moshi: Moshi, otherSeenMarker: Long, chatInternalId: Long, from: Long, limit: Int): MessageCursor {
        val cursor = queryMessagesForwardCursor(chatInternalId, from, limit)
        return MessageCursor(cursor, moshi, otherSeenMarker)
    }

    protected abstract fun queryMessagesForwardCursor(chatInternalId: Long, from: Long, limit: Int): Cursor

    public fun queryMessagesBackward(moshi: Moshi, otherSeenMarker: Long, chatInternalId: Long, from: Long, limit: Int): MessageCursor {
        val cursor = queryMessagesBackwardCursor(chatInternalId, from, limit)
        return MessageCursor(cursor, moshi, otherSeenMarker)
    }

    protected abstract fun queryMessagesBackwardCursor(chatInternalId: Long, from: Long, limit: Int): Cursor

    public fun queryMessagesLimit(moshi: Moshi, otherSeenMarker: Long, chatInternalId: Long, limit: Int): MessageCursor {
        val cursor = queryMessagesLimitCursor(chatInternalId, limit)
        return MessageCursor(cursor, moshi, otherSeenMarker)
    }

    protected abstract fun queryMessagesLimitCursor(chatInternalId: Long, limit: Int): Cursor

    public fun queryMessagesByTypes(
        moshi: Moshi,
        otherSeenMarker: Long,
        chatInternalId: Long,
        from: Long,
        to: Long,
        limit: Int,
        dataTypes: IntArray?,
        desc: Boolean
    ): MessageCursor {
        // Only a null dataTypes skips type filtering and uses the plain range query. An empty
        // array is still non-null, so it goes to queryMessagesByTypesCursor.
        val cursor = if (dataTypes == null) {
            queryMessagesRangeCursor(chatInternalId, from, to, limit, desc)
        } else {
            queryMessagesByTypesCursor(chatInternalId, from, to, limit, dataTypes, desc)
        }
        return MessageCursor(cursor, moshi, otherSeenMarker)
    }

    protected abstract fun queryMessagesRangeCursor(chatInternalId: Long, from: Long, to: Long, limit: Int, desc: Boolean): Cursor

    public fun queryMessagesByFlags(
        moshi: Moshi,
        otherSeenMarker: Long,
        chatInternalId: Long,
        from: Long,
        to: Long,
        limit: Int,
        flags: Long,
        desc: Boolean
    ): MessageCursor {
        val cursor = queryMessagesByFlagsCursor(chatInternalId, from, to, limit, flags, desc)
        return MessageCursor(cursor, moshi, otherSeenMarker)
    }

    protected abstract fun queryMessagesByFlagsCursor(chatInternalId: Long, from: Long, to: Long, limit: Int, flags: Long, desc: Boolean): Cursor

    public abstract fun markMessagesRead(chatInternalId: Long, messageHistoryId: Long)

    protected abstract fun queryMessagesByTypesCursor(
        chatInternalId: Long,
        from: Long,
        to: Long,
        limit: Int,
        dataTypes: IntArray,
        desc: Boolean
    ): Cursor

    public abstract fun clearMessages()

    public fun queryMessagesBetween(moshi: Moshi, otherSeenMarker: Long, chatInternalId: Long, from: Long, to: Long): MessageCursor {
        val cursor = queryMessagesBetweenCursor(chatInternalId, from, to)
        return MessageCursor(cursor, moshi, otherSeenMarker)
    }

    public fun refreshMessage(chatInternalId: Long, messageHistoryId: Long): StorageChanges.Change? {
        // Zero affected rows yields null. Otherwise the refreshed row is reported as a replace
        // change, looked up by chat and history id.
        if (refreshMessageRaw(chatInternalId, messageHistoryId) < 1) {
            return null
        }
        return StorageChanges.replace(getMessageRowId(chatInternalId, messageHistoryId))
    }

    public fun queryMessagesBetweenLimit(
        moshi: Moshi,
        otherSeenMarker: Long,
        chatInternalId: Long,
        from: Long,
        to: Long,
        limit: Int
    ): MessageCursor {
        val cursor = queryMessagesBetweenLimitCursor(chatInternalId, from, to, limit)
        return MessageCursor(cursor, moshi, otherSeenMarker)
    }

    protected abstract fun refreshMessageRaw(chatInternalId: Long, messageHistoryId: Long): Int

    protected abstract fun queryMessagesBetweenCursor(chatInternalId: Long, from: Long, to: Long): Cursor

    public fun deleteMessageByHistoryId(chatInternalId: Long, messageHistoryId: Long): StorageChanges.Change {
        // The row id is read before deleteMessageRaw runs, while the row still exists. The count
        // returned by the delete is ignored, so a delete change is always returned.
        val rowId = getMessageRowId(chatInternalId, messageHistoryId)
        deleteMessageRaw(chatInternalId, messageHistoryId)
        return StorageChanges.delete(rowId)
    }

    protected abstract fun queryMessagesBetweenLimitCursor(chatInternalId: Long, from: Long, to: Long, limit: Int): Cursor

    public abstract fun countChatMessages(chatInternalId: Long): Int

    public fun queryMessagesByHistoryIds(
        moshi: Moshi,
        otherSeenMarker: Long,
        chatInternalId: Long,
        messageHistoryIds: List<Long>,
        desc: Boolean
    ): MessageCursor {
        val cursor = queryMessagesByHistoryIdsCursor(chatInternalId, messageHistoryIds, desc)
        return MessageCursor(cursor, moshi, otherSeenMarker)
    }

    public abstract fun countMessagesBefore(chatInternalId: Long, timestamp: Long): Int

    protected abstract fun queryMessagesByHistoryIdsCursor(chatInternalId: Long, messageHistoryIds: List<Long>, desc: Boolean): Cursor

    protected abstract fun deleteMessageRaw(chatInternalId: Long, messageHistoryId: Long): Int

    public fun queryMessageByHistoryId(moshi: Moshi, chatInternalId: Long, messageHistoryId: Long): MessageCursor {
        val cursor = queryMessageByHistoryIdCursor(chatInternalId, messageHistoryId)
        // Single-message lookups take no seen marker from the caller and always pass 0L.
        return MessageCursor(cursor, moshi, 0L)
    }

    public abstract fun getMessageData(chatInternalId: Long, messageHistoryId: Long): String?

    protected abstract fun queryMessageByHistoryIdCursor(chatInternalId: Long, messageHistoryId: Long): Cursor

    public abstract fun getMessageDataByMessageId(chatInternalId: Long, messageId: String): String?

    public fun queryMessageByChatId(moshi: Moshi, chatId: String, messageHistoryId: Long): MessageCursor {
        val cursor = queryMessageByChatIdCursor(chatId, messageHistoryId)
        return MessageCursor(cursor, moshi, 0L)
    }

    public abstract fun getMessageRowId(chatInternalId: Long, messageHistoryId: Long): Int

    protected abstract fun queryMessageByChatIdCursor(chatId: String, messageHistoryId: Long): Cursor

    public abstract fun getMessageVersion(chatInternalId: Long, messageHistoryId: Long): Int

    public abstract fun getHistoryIdsBefore(chatInternalId: Long, messageTimestamp: Long): List<Long>

    protected abstract fun getRowIdByInternal(chatInternalId: Long, msgInternalId: Long): Int

    public fun queryMessageAt(moshi: Moshi, chatInternalId: Long, messageHistoryId: Long): MessageCursor {
        val cursor = queryMessageAtCursor(chatInternalId, messageHistoryId)
        return MessageCursor(cursor, moshi, 0L)
    }

    public abstract fun countMessagesInRange(chatInternalId: Long, fromHistoryId: Long, toHistoryId: Long): Int

    public fun queryMessageByMessageId(moshi: Moshi, chatInternalId: Long, messageId: String): MessageCursor {
        val cursor = queryMessageByMessageIdCursor(chatInternalId, messageId)
        return MessageCursor(cursor, moshi, 0L)
    }

    public abstract fun getLastHistoryId(chatInternalId: Long): Long?

    protected abstract fun queryMessageAtCursor(chatInternalId: Long, messageHistoryId: Long): Cursor

    public abstract fun getMessageDetails(chatInternalId: Long, messageHistoryId: Long): MessageEntity.Info?

    protected abstract fun queryMessageByMessageIdCursor(chatInternalId: Long, messageId: String): Cursor

    public abstract fun getMessageEntity(chatInternalId: Long, messageHistoryId: Long): MessageEntity.Info?

    public fun queryHostMessage(moshi: Moshi, chatInternalId: Long, hostMessageHistoryId: Long): MessageCursor {
        // hostMessageHistoryId is passed unchanged as the second argument of
        // queryMessageByHistoryIdCursor. The result is wrapped with seen marker 0L.
        val cursor = queryMessageByHistoryIdCursor(chatInternalId, hostMessageHistoryId)
        return MessageCursor(cursor, moshi, 0L)
    }

    public abstract fun getMessageInfo(chatInternalId: Long, messageHistoryId: Long): MessageEntity.Info?

    public abstract fun queryMessagesAfterTimestamp(chatInternalId: Long, messageTimestamp: Long): Cursor

    public abstract fun getMessageNotification(chatInternalId: Long, messageHistoryId: Long): String?

    public abstract fun getTranslationInfo(chatInternalId: Long, messageHistoryId: Long): MessageEntity.TranslationInfo?

    public abstract fun getChatInternalIds(messageHistoryId: Long): List<Long>

    protected abstract fun replaceMessageRaw(
        msgInternalId: Long,
        messageHistoryId: Long,
        previousHistoryId: Long,
        messageSequenceNumber: Long,
        messageVersion: Long,
        flags: Long,
        messageData: String,
        dataType: Int?,
        time: Double,
        customPayloadData: String?,
        replyData: String?,
        author: String,
        viewsCount: Long,
        forwardCount: Long,
        notificationMeta: String?
    ): Int

    public abstract fun getMessageAttachments(chatInternalId: Long, messageHistoryId: Long): List<MessageEntity.Attachment>

    public fun replaceMessage(
        chatInternalId: Long,
        msgInternalId: Long,
        messageHistoryId: Long,
        previousHistoryId: Long,
        messageSequenceNumber: Long,
        messageVersion: Long,
        flags: Long,
        messageData: String,
        time: Double,
        customPayloadData: String?,
        replyData: String?,
        author: String,
        viewsCount: Long,
        forwardCount: Long,
        notificationMeta: String?
    ): StorageChanges.Change {
        checkMessageArgs(null, chatInternalId, messageHistoryId, messageSequenceNumber, messageData)
        // messageData is non-null here, but parseMessageType can still yield null when it is not
        // JSON with an integer type. chatInternalId is not passed to replaceMessageRaw; it is used
        // only for the row-id lookup afterwards, and the Raw count is ignored.
        replaceMessageRaw(
            msgInternalId, messageHistoryId, previousHistoryId, messageSequenceNumber, messageVersion, flags,
            messageData, parseMessageType(messageData), time, customPayloadData, replyData, author, viewsCount,
            forwardCount, notificationMeta
        )
        return StorageChanges.replace(getMessageRowId(chatInternalId, messageHistoryId))
    }

    /**
     * Returns the history id of the first row that queryMessagesBefore returns with
     * 9007199254740991 as the bound. An empty result gives 0. The use block closes the cursor on
     * every path, including when requireNotNull throws.
     */
    public fun getMaxHistoryId(moshi: Moshi, otherSeenMarker: Long, chatInternalId: Long): Long {
        // 9007199254740991 is 2^53 - 1
        return queryMessagesBefore(moshi, otherSeenMarker, chatInternalId, 9007199254740991L).use { cursor ->
            val moveToFirst = cursor.moveToFirst()
            // A pending first row contributes its previous history id instead of its own. If that
            // previous id is null, requireNotNull throws IllegalArgumentException rather than
            // returning a value.
            if (moveToFirst && cursor.isPending()) {
                requireNotNull(cursor.previousHistoryId()).toLong()
            } else if (moveToFirst) {
                cursor.historyId()
            } else {
                0L
            }
        }
    }

    protected abstract fun updateCountersRaw(msgInternalId: Long, viewsCount: Long, forwardsCount: Long): Int

    public abstract fun getLastInternalId(): Long?

    public fun updateCounters(chatInternalId: Long, msgInternalId: Long, viewsCount: Long, forwardsCount: Long): StorageChanges.Change {
        // Views and forwards are written in one Raw call. As with the other by-internal-id
        // updates, a replace change is returned whatever count it reports.
        updateCountersRaw(msgInternalId, viewsCount, forwardsCount)
        return StorageChanges.replace(getRowIdByInternal(chatInternalId, msgInternalId))
    }

    public abstract fun getFirstHistoryId(chatInternalId: Long): Long?

    protected abstract fun updateMessageDataRaw(msgInternalId: Long, messageData: String?, dataType: Int?): Int

    public abstract fun getMessageSummary(chatInternalId: Long, messageHistoryId: Long): MessageEntity.Info?

    public fun replaceMessageData(chatInternalId: Long, msgInternalId: Long, messageData: String?): StorageChanges.Change {
        // A null messageData stores a null type as well. msgInternalId selects the row to update,
        // while chatInternalId is used only to resolve the row id for the change.
        updateMessageDataRaw(msgInternalId, messageData, parseMessageType(messageData))
        return StorageChanges.replace(getRowIdByInternal(chatInternalId, msgInternalId))
    }
}
