/*
 * Extends Flutter's standard codec so the two token payload classes can cross the channel. Each is
 * written as a one-byte tag followed by its field list, and is read back by matching that tag and
 * rebuilding from the list.
 */
package ru.yandex.yx_antirobot.pigeon

import io.flutter.plugin.common.StandardMessageCodec
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

object ResultMessageCodec : StandardMessageCodec() {

    override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? {
        return when (type) {
            // Must match the tag writeValue writes; a value that is not a list gives null instead
            // of a payload.
            128.toByte() -> {
                (readValue(buffer) as? List<Any?>)?.let {
                    TokenResultErrorData.fromList(it)
                }
            }

            129.toByte() -> {
                (readValue(buffer) as? List<Any?>)?.let {
                    TokenResultSuccessData.fromList(it)
                }
            }

            else -> super.readValueOfType(type, buffer)
        }
    }

    override fun writeValue(stream: ByteArrayOutputStream, value: Any?) {
        when (value) {
            is TokenResultErrorData -> {
                stream.write(128)
                writeValue(stream, value.toList())
            }

            is TokenResultSuccessData -> {
                stream.write(129)
                writeValue(stream, value.toList())
            }

            else -> super.writeValue(stream, value)
        }
    }
}
