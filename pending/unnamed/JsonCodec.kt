/*
 * Encodes values to JSON text and decodes them either from strings or from parsed trees. Each
 * instance uses one config and one serializer registry. Default supplies the default config with
 * an empty registry.
 */
package unnamed

import kotlinx.serialization.json.internal.WriteMode

abstract class JsonCodec private constructor(
    val config: JsonConfig,
    override val serializersModule: SerializerRegistry,
) : EventDescriber {

    internal val contextCache = SchemaCache()

    /**
     * The writer is released in finally, so it is given back even when encoding throws.
     */
    final override fun <T> describe(serializer: ValueSerializer<in T>, value: T): String {
        val writer = JsonTextWriter()
        try {
            JsonStreams.encodeToWriter(
                json = this,
                output = writer,
                serializer = serializer,
                value = value,
            )
            return writer.toString()
        } finally {
            writer.release()
        }
    }

    fun <T> decodeFromJsonElement(deserializer: ValueDeserializer<out T>, element: JsonNode): T {
        return JsonTreeDecoding.decode(this, element, deserializer)
    }

    /**
     * Deserializes the given [JSON string][string] into a value of type [T] using
     * the given [deserializer].
     */
    fun <T> decodeFromString(deserializer: ValueDeserializer<out T>, string: String): T {
        // Decoding starts in object mode with no polymorphic discriminator. expectEnd is called on
        // the lexer only after the value has decoded successfully.
        val lexer = JsonLexers.forString(this, string)
        return StreamingDecoder(
            json = this,
            mode = WriteMode.OBJ,
            lexer = lexer,
            descriptor = deserializer.descriptor,
            polyDiscriminator = null
        ).decodeValue(deserializer).also { lexer.expectEnd() }
    }

    companion object Default : JsonCodec(
        config = JsonConfig(),
        serializersModule = SerializerRegistries.empty()
    )
}
