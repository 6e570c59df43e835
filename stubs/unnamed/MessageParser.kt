// Stand-in for the chat SDK's MessageParser (the rest of the maker's library): kotlinx
// serialization's JsonElement.jsonObject under the name SetHeightListener gives it.
package unnamed

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

object MessageParser {
    fun toJsonObject(element: JsonElement): JsonObject = element.jsonObject
}
