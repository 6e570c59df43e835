/*
 * Picks the streaming JSON reader for the configuration: the extended-syntax variant or the plain
 * one. Both use a buffer borrowed from the pool by default.
 */
package unnamed

import kotlinx.serialization.json.Json

internal fun JsonStreamReader(
    json: Json,
    reader: JsonReader,
    buffer: CharArray = CharBufferPool.borrow()
): StreamingJsonReader =
    if (!json.configuration.allowComments) {
        StreamingJsonReader(reader, buffer)
    } else {
        ExtendedStreamingJsonReader(reader, buffer)
    }
