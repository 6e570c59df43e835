/*
 * Encodes one object's fields into an encoder context.
 */
package unnamed

import java.io.IOException

interface ObjectValueEncoder {
    @Throws(IOException::class)
    fun encode(value: Any, encoder: Any)
}
