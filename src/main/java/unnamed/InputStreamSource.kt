/*
 * Adapts a blocking InputStream into the segmented-buffer source. Each call checks the timeout
 * deadline and then copies at most the free space of one tail segment.
 */
package unnamed

import java.io.IOException
import java.io.InputStream
import okio.Timeout

private open class InputStreamSource(
    private val input: InputStream,
    private val timeout: Timeout,
) : ByteSource {
    override fun read(sink: SegmentedBuffer, byteCount: Long): Long {
        if (byteCount == 0L) return 0
        require(byteCount >= 0L) { "byteCount < 0: $byteCount" }

        try {
            timeout.throwIfReached()
            val tail = sink.writableSegment(1)
            // A segment holds 8192 bytes. If the tail's limit is 8000 and 1000 bytes are
            // requested, at most 192 bytes are read.
            val maxToCopy = minOf(byteCount, (8192 - tail.limit).toLong()).toInt()
            val bytesRead = input.read(tail.data, tail.limit, maxToCopy)
            if (bytesRead == -1) {
                // At end of stream, a tail segment that holds no data is unlinked from the sink
                // and recycled.
                if (tail.pos == tail.limit) {
                    sink.head = tail.pop()
                    SegmentRecycler.recycle(tail)
                }
                return -1
            }
            tail.limit += bytesRead
            sink.size = sink.size + bytesRead
            return bytesRead.toLong()
        } catch (e: AssertionError) {
            // The Android getsockname AssertionError is rethrown as an IOException, and any other
            // AssertionError propagates unchanged.
            if (e.isAndroidGetsocknameError) throw IOException(e)
            throw e
        }
    }

    override fun close() = input.close()

    override fun timeout() = timeout

    override fun toString() = "source($input)"
}
