/*
 * Hex text to bytes ("9F37" -> 9F 37); an odd length or a non-hex digit is an error.
 */
package unnamed

object HexCodec {
    fun fromHex(hex: String): ByteArray {
        require(hex.length % 2 == 0) { "odd hex length: $hex" }
        return ByteArray(hex.length / 2) { hex.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
    }
}
