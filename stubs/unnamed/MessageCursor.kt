// Stand-in for the chat SDK's MessageCursor (the rest of the maker's library): a cursor over stored
// message rows that reads a row's history ids and sequence numbers by column name; a row whose
// history id the server has not given yet (0 or less) is pending. A message given as values (no
// stored row: the timeline's rows, with their suggest buttons) is held as given, or the rows of a
// timeline, one cursor each (closed with the timeline's); a forwarded row names its original author. An image or gallery row (data
// types 1 and 10) gives back its images' file ids; a pending row has no message ref.
package unnamed

import android.database.Cursor
import android.database.CursorWrapper
import android.database.MatrixCursor
import com.squareup.moshi.Moshi
import com.yandex.messaging.internal.LocalMessageRef
import com.yandex.messaging.internal.ServerMessageRef
import com.yandex.messaging.internal.entities.GalleryMessageData
import com.yandex.messaging.internal.entities.ImageMessageData
import com.yandex.messaging.internal.entities.MessageData
import org.json.JSONObject

class MessageCursor(cursor: Cursor, val moshi: Moshi?, val otherSeenMarker: Long) : CursorWrapper(cursor) {
    /** A message given as values (no stored row). */
    private class Given(
        val chatId: String?,
        val serverRef: ServerMessageRef?,
        val messageData: MessageData?,
        val replyData: Any?,
        val isForwarded: Boolean,
        val forwardedAuthorId: String?,
        val forwardChatId: String?,
        val forwardHistoryId: Long?,
        val isEdited: Boolean,
        val isSilent: Boolean,
        val diskUrl: String?,
        val rows: List<MessageCursor>?,
        val suggestButtons: List<SuggestButton>,
    )

    private var given: Given? = null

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
        given = Given(chatId, serverRef, messageData, replyData, isForwarded, forwardedAuthorId, forwardChatId,
            forwardHistoryId, isEdited, isSilent, diskUrl, rows, suggestButtons)
    }

    /** A timeline's cursor closes its rows' cursors with its own. */
    override fun close() {
        given?.rows?.forEach { it.close() }
        super.close()
    }

    fun count() = given?.rows?.size ?: 1
    fun at(position: Int) = given?.rows?.get(position) ?: this
    fun suggestButtons() = given?.suggestButtons ?: emptyList()

    private fun string(column: String): String? = getColumnIndex(column).let { if (it < 0 || isNull(it)) null else getString(it) }

    val chatId: String? get() = given?.chatId ?: string("chat_id")
    fun serverRef() = given?.serverRef ?: chatId?.let { ServerMessageRef(it, historyId()) }
    fun messageData() = given?.messageData ?: when (string("data_type")) {
        "1" -> ImageMessageData(JSONObject(text()!!).getString("image"))
        "10" -> JSONObject(text()!!).getJSONArray("images").let { images ->
            GalleryMessageData(List(images.length()) { GalleryMessageData.Item(ImageMessageData(images.getString(it))) })
        }
        else -> MessageData(text())
    }
    fun getMessageRef() = historyId().takeIf { it > 0 }?.let(LocalMessageRef::fromTimestamp)
    fun replyData() = given?.replyData ?: string("reply_data")
    val isForwarded: Boolean get() = given?.isForwarded ?: (forwardedAuthorId() != null)
    fun forwardedAuthorId() = given?.forwardedAuthorId ?: string("forwarded_author_id")
    fun forwardChatId() = given?.forwardChatId ?: string("original_message_chat_id")
    fun forwardHistoryId() = given?.forwardHistoryId ?: string("original_message_history_id")?.toLong()
    val isEdited: Boolean get() = given?.isEdited ?: false
    val isSilent: Boolean get() = given?.isSilent ?: false
    fun diskUrl() = given?.diskUrl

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
