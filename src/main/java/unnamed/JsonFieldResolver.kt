/*
 * Resolves an object field (or a list of them) of a div from the layout's JSON and its template,
 * with the field type's template resolver and entity parser: JSON under the key is resolved over
 * the template's value when there is one and parsed alone when there is none; a key the JSON lacks
 * takes the template's value. A wrong type, or a required field that neither gives, fails; a list
 * item that fails is logged and left out.
 */
package unnamed

import com.yandex.div.json.ParsingException
import org.json.JSONArray
import org.json.JSONObject

object JsonFieldResolver {
    fun <T, V : Any> resolve(
        context: ParsingContext, logger: ParsingErrorLogger, template: T?, data: JSONObject, key: String,
        templateResolver: Lazy<TemplateResolver<JSONObject, T, V>>, parser: Lazy<(ParsingContext, JSONObject) -> V>,
    ): V = resolveOptional(context, logger, template, data, key, templateResolver, parser)
        ?: throw ParsingException("Value for key '$key' is missing")

    fun <T, V : Any> resolveOptional(
        context: ParsingContext, logger: ParsingErrorLogger, template: T?, data: JSONObject, key: String,
        templateResolver: Lazy<TemplateResolver<JSONObject, T, V>>, parser: Lazy<(ParsingContext, JSONObject) -> V>,
    ): V? {
        if (!data.has(key)) return template?.let { templateResolver.value.parse(context, it, JSONObject()) }
        val json = data.get(key) as? JSONObject ?: throw ParsingException("Value for key '$key' has a wrong type: ${data.get(key)}")
        return resolveItem(context, template, json, templateResolver, parser)
    }

    fun <T, V : Any> resolveOptionalList(
        context: ParsingContext, logger: ParsingErrorLogger, template: List<T>?, data: JSONObject, key: String,
        templateResolver: Lazy<TemplateResolver<JSONObject, T, V>>, parser: Lazy<(ParsingContext, JSONObject) -> V>,
    ): List<V>? {
        if (!data.has(key)) return template?.map { templateResolver.value.parse(context, it, JSONObject()) }
        val array = data.get(key) as? JSONArray ?: throw ParsingException("Value for key '$key' has a wrong type: ${data.get(key)}")
        return (0 until array.length()).mapNotNull { index ->
            try {
                val json = array.get(index) as? JSONObject
                    ?: throw ParsingException("Item $index for key '$key' has a wrong type: ${array.get(index)}")
                resolveItem(context, template?.getOrNull(index), json, templateResolver, parser)
            } catch (e: Exception) {
                logger.logError(e)
                null
            }
        }
    }

    private fun <T, V : Any> resolveItem(
        context: ParsingContext, template: T?, json: JSONObject,
        templateResolver: Lazy<TemplateResolver<JSONObject, T, V>>, parser: Lazy<(ParsingContext, JSONObject) -> V>,
    ): V = if (template != null) templateResolver.value.parse(context, template, json) else parser.value(context, json)
}
