/*
 * Writes an unsigned long as an inline wrapper around a signed long, reinterpreting the bits in
 * both directions. Values above Long.MAX_VALUE therefore travel as negative longs.
 */
package unnamed

internal object ULongSerializer : ValueSerializer<ULong> {
    override val descriptor: TypeDescriptor =
        inlineDescriptor("kotlin.ULong", Long.longSerializer())

    override fun serialize(encoder: ValueEncoder, value: ULong) {
        encoder.encodeInline(descriptor).encodeLong(value.toLong())
    }

    override fun deserialize(decoder: ValueDecoder): ULong {
        return decoder.decodeInline(descriptor).decodeLong().toULong()
    }
}
