/*
 * Counts the bytes that actually come back from the wrapped stream on every read path. It fails
 * with IOException once the running total passes maxSize.
 */
package unnamed

import java.io.IOException
import java.io.InputStream

/**
 * Wrapper for [InputStream] that throws [IOException] when input size
 * exceeds given [maxSize] in bytes.
 */
class LimitedInputStream(
    private val original: InputStream,
    private val maxSize: Long
) : InputStream() {

    /**
     * Running total of bytes returned so far; it is never reset.
     */
    private var bytesRead = 0L

    override fun read(): Int {
        val read = original.read()
        // A result of -1 marks end of stream and is not counted.
        if (read >= 0) {
            countBytes(1)
        }
        return read
    }

    override fun read(b: ByteArray): Int {
        // Delegates to the ranged overload so that bytes are counted in one place only.
        return read(b, 0, b.size)
    }

    override fun read(b: ByteArray, off: Int, len: Int): Int {
        val read = original.read(b, off, len)
        if (read >= 0) {
            countBytes(read)
        }
        return read
    }

    private fun countBytes(count: Int) {
        bytesRead += count
        // Reaching maxSize exactly is allowed. With maxSize 10, reads of 6 and then 5 bytes make
        // 11 and throw on the second read, after those bytes were already copied into b.
        if (bytesRead > maxSize) {
            throw IOException("InputStream exceeded maximum size $maxSize bytes")
        }
    }
}
