/*
 * Singleton JSON null primitive whose content is the text "null", serialized through
 * JsonNullValueSerializer.
 */
package unnamed

@SerializableWith(with = JsonNullValueSerializer::class)
object JsonNullValue : JsonPrimitiveValue() {
    private const val nullString = "null"

    override fun content(): String = nullString

    fun serializer(): ValueSerializer<JsonNullValue> = JsonNullValueSerializer
}
