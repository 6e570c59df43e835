/*
 * Decodes the payload of a data line (hex digits after the mode and PID bytes) into a value.
 */
package unnamed

fun interface ResponseDecoder<out T> {
    fun decode(payload: String): T
}
