// Stand-in for the chat SDK's MessageCursor (the rest of the maker's library): a cursor over stored
// message rows that reads a row's history ids and sequence numbers by column name; a row whose
// history id the server has not given yet (0 or less) is pending.
package unnamed

import android.database.Cursor
import android.database.CursorWrapper
import com.squareup.moshi.Moshi

class MessageCursor(cursor: Cursor, val moshi: Moshi, val otherSeenMarker: Long) : CursorWrapper(cursor) {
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
