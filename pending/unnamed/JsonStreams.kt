/*
 * Streams JSON in both directions. Encoding drives a streaming encoder straight into a writer.
 * Decoding builds a lexer over the reader, decodes one value, requires end of input and always
 * releases the lexer.
 */
package unnamed

import kotlinx.serialization.json.internal.WriteMode

public fun <T> encodeToWriter(json: JsonFormat, writer: JsonOutput, serializer: Serializer<in T>, value: T) {
    // The array holds one empty slot per WriteMode entry. Encoding starts in object mode.
    val encoder = StreamingEncoder(writer, json, WriteMode.OBJ, arrayOfNulls<ModeEncoder>(WriteMode.entries.size))
    encoder.encode(serializer, value)
}

public fun <T> decodeFromReader(json: JsonFormat, deserializer: Deserializer<out T>, reader: JsonInput): T {
    val decoder = createInputLexer(json, reader)
    try {
        val lazy = StreamingDecoder(json, WriteMode.OBJ, decoder, deserializer.descriptor, null)
        val result = lazy.decode(deserializer)
        // Trailing content after the value makes decoding fail instead of being ignored.
        decoder.expectEndOfFile()
        return result
    } finally {
        // Runs on success and on any exception, so the lexer is released even when decoding
        // throws.
        decoder.release()
    }
}
