// Stand-ins for kotlinx-serialization-json's reader lexers under the maker's names (internal in its
// jar): a source of characters (JsonReader), the streaming reader over it and a buffer, the variant
// for the extended syntax (comments), and the pool that lends the buffers.
package unnamed

fun interface JsonReader {
    fun read(buffer: CharArray, offset: Int, length: Int): Int
}

open class StreamingJsonReader(val reader: JsonReader, val buffer: CharArray)

class ExtendedStreamingJsonReader(reader: JsonReader, buffer: CharArray) : StreamingJsonReader(reader, buffer)

object CharBufferPool {
    fun borrow(): CharArray = CharArray(16 * 1024)
}
