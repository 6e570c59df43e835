/*
 * Turns bytes into one hex string for the connector's log.
 */
package unnamed

object HexUtils {
    fun toHex(data: ByteArray?): String = data?.joinToString("") { "%02X".format(it) } ?: ""
}
