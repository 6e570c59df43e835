/*
 * Writes an unsigned long as an inline wrapper around a signed long, reinterpreting the bits in
 * both directions. Values above Long.MAX_VALUE therefore travel as negative longs.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object ULongSerializer : KSerializer<ULong> {
    override val descriptor: SerialDescriptor =
        inlineDescriptor("kotlin.ULong", Long.serializer())

    override fun serialize(encoder: Encoder, value: ULong) {
        encoder.encodeInline(descriptor).encodeLong(value.toLong())
    }

    override fun deserialize(decoder: Decoder): ULong {
        return decoder.decodeInline(descriptor).decodeLong().toULong()
    }
}
