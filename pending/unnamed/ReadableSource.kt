/*
 * A closeable source that reads into a DataBuffer for a given byte count and exposes its
 * IoTimeout. Both read and close may throw IOException.
 */
package unnamed

import java.io.Closeable
import java.io.IOException

interface ReadableSource : Closeable {
    @Throws(IOException::class)
    fun read(sink: DataBuffer, byteCount: Long): Long

    fun timeout(): IoTimeout

    @Throws(IOException::class)
    override fun close()
}
