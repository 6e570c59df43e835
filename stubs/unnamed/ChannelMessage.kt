// Stand-in for the chat SDK's ChannelMessage (the rest of the maker's library): one message of a
// mini-app's JS channel, {"id", "type", "data", "error"}. The listeners read the id as messageId and
// the data as payload (its members by name).
package unnamed

import org.json.JSONObject

class ChannelMessage(json: JSONObject) {
    class Error(val message: String)

    val id: String? = json.optString("id").takeIf { json.has("id") }
    val type: String? = json.optString("type").takeIf { json.has("type") }
    val data: JSONObject? = json.optJSONObject("data")
    val error: Error? = json.opt("error")?.takeIf { it != JSONObject.NULL }?.let {
        Error((it as? JSONObject)?.optString("message") ?: it.toString())
    }

    val messageId: String? get() = id
    val payload: Map<String, Any?>? = data?.let { d -> d.keys().asSequence().associateWith { d.opt(it) } }
}
