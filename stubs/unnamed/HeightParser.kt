// Stand-in for the chat SDK's HeightParser (the rest of the maker's library): kotlinx
// serialization's jsonPrimitive and intOrNull under the names SetHeightListener gives them.
package unnamed

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive

object HeightParser {
    fun toPrimitive(element: JsonElement): JsonPrimitive? = element as? JsonPrimitive ?: runCatching { element.jsonPrimitive }.getOrNull()

    fun toIntOrNull(primitive: JsonPrimitive): Int? = primitive.intOrNull
}
