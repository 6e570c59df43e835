/*
 * Reads a template T from JSON, over its parent template if it has one.
 */
package unnamed

import org.json.JSONObject

interface DivTemplateDeserializer<T> {
    fun deserialize(context: ParsingContext, parent: T?, data: JSONObject): T
}
