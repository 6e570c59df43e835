// Stand-ins for Okio's Source, Buffer, Segment and SegmentPool under the maker's names (Okio's jar
// keeps the buffer's segments internal): a source reads into a buffer; the buffer is a circular
// list of 8192-byte segments from head, size bytes in all; a segment holds data[pos until limit];
// the recycler keeps a few emptied segments for reuse.
package unnamed

import java.io.Closeable
import okio.Timeout

interface ByteSource : Closeable {
    fun read(sink: SegmentedBuffer, byteCount: Long): Long

    fun timeout(): Timeout
}

class Segment(val data: ByteArray = ByteArray(SIZE), var pos: Int = 0, var limit: Int = 0) {
    var next: Segment? = null
    var prev: Segment? = null

    /** Unlinks this segment and gives the one after it, or null if it was the only one. */
    fun pop(): Segment? {
        val result = next.takeIf { it !== this }
        prev!!.next = next
        next!!.prev = prev
        next = null
        prev = null
        return result
    }

    fun push(segment: Segment): Segment {
        segment.prev = this
        segment.next = next
        next!!.prev = segment
        next = segment
        return segment
    }

    companion object {
        const val SIZE = 8192
    }
}

class SegmentedBuffer {
    var head: Segment? = null
    var size = 0L

    /** The tail segment if it has room for minimumCapacity bytes, else a new tail. */
    fun writableSegment(minimumCapacity: Int): Segment {
        val first = head ?: SegmentRecycler.take().also { it.next = it; it.prev = it; head = it }
        val tail = first.prev!!
        return if (tail.limit + minimumCapacity > Segment.SIZE) tail.push(SegmentRecycler.take()) else tail
    }

    fun readByteArray(): ByteArray {
        val bytes = ByteArray(size.toInt())
        var offset = 0
        var segment = head
        while (segment != null && offset < bytes.size) {
            segment.data.copyInto(bytes, offset, segment.pos, segment.limit)
            offset += segment.limit - segment.pos
            segment = segment.next.takeIf { it !== head }
        }
        return bytes
    }
}

object SegmentRecycler {
    private val free = ArrayDeque<Segment>()

    @Synchronized
    fun take(): Segment = free.removeFirstOrNull() ?: Segment()

    @Synchronized
    fun recycle(segment: Segment) {
        if (free.size >= 8) return
        segment.pos = 0
        segment.limit = 0
        free.addLast(segment)
    }
}

/** Android's socket code throws this AssertionError when getsockname fails on a closed socket. */
val AssertionError.isAndroidGetsocknameError: Boolean
    get() = cause != null && message?.contains("getsockname failed") == true
