/*
 * Writes a template T as JSON.
 */
package unnamed

import org.json.JSONObject

interface DivTemplateSerializer<T> {
    fun serialize(context: ParsingContext, value: T): JSONObject
}
