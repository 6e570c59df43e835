/*
 * A map without its null values; a string put into a JSON object.
 */
package unnamed

import org.json.JSONObject

@Suppress("UNCHECKED_CAST")
fun <K, V : Any> Map<K, V?>.filterValuesNotNull(): Map<K, V> = filterValues { it != null } as Map<K, V>

fun JSONObject.putString(key: String, value: String): JSONObject = put(key, value)
