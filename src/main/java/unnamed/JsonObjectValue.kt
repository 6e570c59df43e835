/*
 * Wraps a JSONObject as a JsonValue whose string form is its JSON text.
 */
package unnamed

import org.json.JSONObject

class JsonObjectValue(private val value: JSONObject) : JsonValue() {
    override fun asString() = value.toString()
}
