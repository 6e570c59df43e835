/*
 * Android's org.json has no JSONObject.isEmpty: true when the object has no members.
 */
package unnamed

import org.json.JSONObject

fun JSONObject.isEmpty(): Boolean = length() == 0
