/*
 * Writes org.json values as indented text: each member or element on its own line, indented by
 * indentSpaces per level, starting at the given level; indentSpaces 0 gives the compact text.
 */
package unnamed

import org.json.JSONArray
import org.json.JSONObject

class JsonPrettyPrinter(private val indentSpaces: Int, private val level: Int) {
    fun formatObject(json: JSONObject): String =
        block("{", "}", json.keys().asSequence().map { "${JSONObject.quote(it)}:${space()}${value(json.get(it))}" }.toList())

    fun formatArray(json: JSONArray): String =
        block("[", "]", (0 until json.length()).map { value(json.get(it)) })

    private fun block(open: String, close: String, items: List<String>): String {
        if (items.isEmpty() || indentSpaces == 0) return items.joinToString(",", open, close)
        val inner = " ".repeat(indentSpaces * level)
        val outer = " ".repeat(indentSpaces * (level - 1))
        return items.joinToString(",\n", "$open\n", "\n$outer$close") { inner + it }
    }

    private fun space() = if (indentSpaces == 0) "" else " "

    private fun value(value: Any?): String = when (value) {
        is JSONObject -> JsonPrettyPrinter(indentSpaces, level + 1).formatObject(value)
        is JSONArray -> JsonPrettyPrinter(indentSpaces, level + 1).formatArray(value)
        else -> JSONObject.wrap(value)?.let { if (it is String) JSONObject.quote(it) else it.toString() } ?: "null"
    }
}
