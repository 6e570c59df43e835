/*
 * Stores byte arrays as text in SharedPreferences (Base64); null, and text that is not Base64,
 * give null.
 */
package unnamed

import java.util.Base64

object BytesCodec {
    fun encode(data: ByteArray?): String? = data?.let { Base64.getEncoder().encodeToString(it) }

    fun decode(text: String?): ByteArray? = try {
        text?.let { Base64.getDecoder().decode(it) }
    } catch (e: IllegalArgumentException) {
        null
    }
}
