/*
 * Parses the receiver's response text as JSON and returns its "message" value, or "Empty message"
 * if the key is absent; a null a() fails requireNotNull.
 */
package unnamed

import java.io.IOException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

@Throws(IOException::class)
fun owc.readErrorMessage(): String {
    val responseBody = requireNotNull(a()).i()
    val json = jsonParser.decodeFromString<JsonElement>(responseBody)
    return json.jsonObject["message"]?.jsonPrimitive?.content ?: "Empty message"
}
