/*
 * A closeable source that reads into a DataBuffer for a given byte count and exposes its
 * IoTimeout. Both read and close may throw IOException.
 */
package unnamed

import okio.Buffer
import okio.Timeout

import java.io.Closeable
import java.io.IOException

interface ReadableSource : Closeable {
    @Throws(IOException::class)
    fun read(sink: Buffer, byteCount: Long): Long

    fun timeout(): Timeout

    @Throws(IOException::class)
    override fun close()
}
