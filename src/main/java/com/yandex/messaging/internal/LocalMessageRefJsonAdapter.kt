/*
 * Converts LocalMessageRef to and from compact JSON. On reading, a bare number becomes a timestamp
 * ref, a bare string becomes a message-id ref, and an object with "timestamp" and "local" keys is
 * also accepted. On writing, the number or string form is chosen from the ref's fields. A ref with
 * both a message id and a nonzero timestamp, or with neither, is written as null.
 */
package com.yandex.messaging.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class LocalMessageRefJsonAdapter : JsonAdapter<LocalMessageRef>() {

    override fun fromJson(reader: JsonReader): LocalMessageRef? {
        // peek inspects the next token without consuming it, so each branch still reads the value
        // itself.
        return when (reader.peek()) {
            JsonReader.Token.NUMBER -> {
                LocalMessageRef.fromTimestamp(reader.nextLong())
            }
            JsonReader.Token.STRING -> {
                LocalMessageRef.fromMessageId(
                    reader.nextString()
                )
            }
            JsonReader.Token.BEGIN_OBJECT -> {
                reader.beginObject()
                var timestamp = 0L
                var occultId: String? = null
                while (reader.hasNext()) {
                    // selectName returns the index into NAME_OPTIONS: 0 for "timestamp", 1 for
                    // "local", and -1 for any other name, which fails.
                    when (reader.selectName(NAME_OPTIONS)) {
                        0 -> timestamp = reader.nextLong()
                        1 -> occultId = reader.nextString()
                        -1 -> throw JsonDataException()
                    }
                }
                reader.endObject()
                // The object is accepted only if "local" was present, but the result is built from
                // the timestamp alone. For example, {"timestamp":5,"local":"a"} gives
                // fromTimestamp(5).
                if (occultId != null) {
                    LocalMessageRef.fromTimestamp(timestamp)
                } else {
                    throw JsonDataException()
                }
            }
            else -> {
                throw JsonDataException()
            }
        }
    }

    override fun toJson(writer: JsonWriter, ref: LocalMessageRef?) {
        when {
            // For example, timestamp 1700 with no id writes 1700, and id "m1" with timestamp 0
            // writes "m1".
            ref != null && ref.messageId == null && ref.timestamp != 0L -> {
                writer.value(ref.timestamp)
            }
            ref?.messageId != null && ref.timestamp == 0L -> {
                writer.value(ref.messageId)
            }
            else -> {
                writer.nullValue()
            }
        }
    }

    companion object {
        private val NAME_OPTIONS = JsonReader.Options.of("timestamp", "local")
    }
}
