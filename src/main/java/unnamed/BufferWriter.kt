/*
 * Declares writing into a ByteBuffer, returning an Int, alongside a Long total length.
 */
package unnamed

import java.nio.ByteBuffer

interface BufferWriter {
    fun write(buffer: ByteBuffer): Int
    val length: Long
}
