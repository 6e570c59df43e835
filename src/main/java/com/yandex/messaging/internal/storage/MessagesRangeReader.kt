/*
 * Turns the cursor row at a given position into a range of message sequence numbers. It returns
 * null when the cursor cannot move there, when the row's seqNo is -1, or when its first seqNo is
 * 0. When no row follows, it returns a single-message range; otherwise it returns a range bounded
 * by the next row's seqNo or the next chunk's seqNo.
 */
package com.yandex.messaging.internal.storage

import unnamed.Assertions
import unnamed.MessageCursor

class MessagesRangeReader {
    fun getMessagesRange(cursor: MessageCursor, position: Int, anchorPosition: Int): MessagesRange? {
        if (!cursor.moveToPosition(position)) {
            return null
        }
        var chunkSeqNo = cursor.getSeqNo()
        if (chunkSeqNo == -1L) {
            return null
        }
        val messageSeqNo = cursor.getFirstSeqNo()
        if (messageSeqNo == 0L) {
            return null
        }
        if (!cursor.moveToNext()) {
            return MessagesRange.single(messageSeqNo)
        }

        chunkSeqNo = cursor.getSeqNo()
        if (cursor.hasNextChunk()) {
            // A next chunk whose seqNo is greater than the message seqNo makes the whole range
            // null.
            chunkSeqNo = cursor.getNextChunkSeqNo() ?: throw IllegalStateException()
            if (chunkSeqNo > messageSeqNo) {
                return null
            }
        }
        Assertions.assertTrue(chunkSeqNo != -1L)

        if (chunkSeqNo == messageSeqNo) {
            return null
        }

        // Loads from the oldest end only when the cursor can move to anchorPosition and that
        // position is after position; in every other case it loads from the newest end.
        return MessagesRange.between(
            messageSeqNo,
            chunkSeqNo,
            if (!cursor.moveToPosition(anchorPosition) || anchorPosition <= position) {
                MessagesRange.LoadingType.FromNewest
            } else {
                MessagesRange.LoadingType.FromOldest
            }
        )
    }
}
