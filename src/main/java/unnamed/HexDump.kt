/*
 * Formats bytes for the log as space-separated hex pairs.
 */
package unnamed

object HexDump {
    fun format(data: ByteArray?): String = data?.joinToString(" ") { "%02X".format(it) } ?: "null"
}
