// Stand-in for the chat SDK's MessageParser (the rest of the maker's library): a message's payload
// as a kotlinx serialization JSON object.
package unnamed

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import org.json.JSONObject

object MessageParser {
    fun toJsonObject(payload: Map<String, Any?>): JsonObject = Json.parseToJsonElement(JSONObject(payload).toString()).jsonObject
}
