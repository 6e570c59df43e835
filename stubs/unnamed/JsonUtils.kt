// Stand-in for the chat SDK's JsonUtils (the rest of the maker's library): a string member of a
// JSON object, or null when it is absent or null.
package unnamed

import org.json.JSONObject

object JsonUtils {
    fun getStringOrNull(json: JSONObject, name: String): String? = if (json.isNull(name)) null else json.optString(name)
}
