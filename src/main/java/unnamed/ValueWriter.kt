/*
 * The text sink that a JsonValueWriter writes primitives into.
 */
package unnamed

interface ValueWriter {
    fun writeInteger(value: Long)
    fun writeChar(char: Char)
    fun writeString(text: String)
    fun writeRaw(text: String)
}
