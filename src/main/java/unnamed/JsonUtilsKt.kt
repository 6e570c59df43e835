/*
 * org.json extensions for typed list extraction, nullable string lookup and pretty printing
 * through JsonPrettyPrinter.
 */
package unnamed

import org.json.JSONArray
import org.json.JSONObject

/**
 * Because R is reified, as? checks each element's real type at runtime. The result can be shorter
 * than the array.
 */
inline fun <reified R> JSONArray.toList(): List<R> {
    val length = length()
    val result = ArrayList<R>(length)
    for (i in 0 until length) {
        // Elements of other types are skipped
        (get(i) as? R)?.let { result.add(it) }
    }
    return result
}

/**
 * Gives null for a missing key and for non-string values such as numbers.
 */
inline fun JSONObject.optStringOrNull(key: String): String? = opt(key) as? String

inline fun JSONArray.toPrettyString(indentSpaces: Int = 0): String =
    JsonPrettyPrinter(indentSpaces, 1).formatArray(this)

inline fun JSONObject.toPrettyString(indentSpaces: Int = 0): String =
    JsonPrettyPrinter(indentSpaces, 1).formatObject(this)
