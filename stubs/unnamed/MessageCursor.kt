// Stand-in for the chat SDK's MessageCursor (the rest of the maker's library): a cursor over stored
// message rows that reads a row's history ids and sequence numbers by column name; a row whose
// history id the server has not given yet (0 or less) is pending. A message given as values (no
// stored row: the timeline's rows, with their suggest buttons) is held as given, or the rows of a
// timeline, one cursor each; a forwarded row names its original author.
package unnamed

import android.database.Cursor
import android.database.CursorWrapper
import android.database.MatrixCursor
import com.squareup.moshi.Moshi
import com.yandex.messaging.internal.ServerMessageRef
import com.yandex.messaging.internal.entities.MessageData

class MessageCursor(cursor: Cursor, val moshi: Moshi?, val otherSeenMarker: Long) : CursorWrapper(cursor) {
    private var given: List<Any?>? = null

    constructor(
        chatId: String?,
        serverRef: ServerMessageRef? = null,
        messageData: MessageData? = null,
        replyData: Any? = null,
        isForwarded: Boolean = false,
        forwardedAuthorId: String? = null,
        forwardChatId: String? = null,
        forwardHistoryId: Long? = null,
        isEdited: Boolean = false,
        isSilent: Boolean = false,
        diskUrl: String? = null,
        rows: List<MessageCursor>? = null,
        suggestButtons: List<SuggestButton> = emptyList(),
    ) : this(MatrixCursor(arrayOf()), null, 0) {
        given = listOf(chatId, serverRef, messageData, replyData, isForwarded, forwardedAuthorId, forwardChatId,
            forwardHistoryId, isEdited, isSilent, diskUrl, rows, suggestButtons)
    }

    @Suppress("UNCHECKED_CAST")
    private val rows: List<MessageCursor>? get() = given?.get(11) as List<MessageCursor>?

    fun count() = rows?.size ?: 1
    fun at(position: Int) = rows?.get(position) ?: this
    @Suppress("UNCHECKED_CAST")
    fun suggestButtons() = given?.get(12) as List<SuggestButton>? ?: emptyList()

    private fun string(column: String): String? = getColumnIndex(column).let { if (it < 0 || isNull(it)) null else getString(it) }

    val chatId: String? get() = given?.get(0) as String? ?: string("chat_id")
    fun serverRef() = given?.get(1) as ServerMessageRef? ?: chatId?.let { ServerMessageRef(it, historyId()) }
    fun messageData() = given?.get(2) as MessageData? ?: MessageData(text())
    fun replyData() = given?.get(3) ?: string("reply_data")
    val isForwarded: Boolean get() = given?.get(4) as Boolean? ?: (forwardedAuthorId() != null)
    fun forwardedAuthorId() = given?.get(5) as String? ?: string("forwarded_author_id")
    fun forwardChatId() = given?.get(6) as String? ?: string("original_message_chat_id")
    fun forwardHistoryId() = given?.get(7) as Long? ?: string("original_message_history_id")?.toLong()
    val isEdited: Boolean get() = given?.get(8) as Boolean? ?: false
    val isSilent: Boolean get() = given?.get(9) as Boolean? ?: false
    fun diskUrl() = given?.get(10) as String?
    private fun long(column: String): Long = getLong(getColumnIndexOrThrow(column))

    fun historyId(): Long = long("message_history_id")

    fun previousHistoryId(): Long? =
        getColumnIndexOrThrow("message_previous_history_id").let { if (isNull(it)) null else getLong(it) }

    fun isPending(): Boolean = historyId() <= 0

    fun getSeqNo(): Long = long("message_sequence_number")

    fun getFirstSeqNo(): Long = long("message_sequence_number")

    fun hasNextChunk(): Boolean = false

    fun getNextChunkSeqNo(): Long? = null

    fun text(): String? = getString(getColumnIndexOrThrow("data"))

    fun author(): String? = getString(getColumnIndexOrThrow("author"))
}
