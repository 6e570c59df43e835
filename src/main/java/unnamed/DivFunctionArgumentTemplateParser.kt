/*
 * Converts function-argument templates between JSON objects and DivFunctionArgumentTemplate
 * values, acting as both deserializer and serializer. serialize and deserialize only delegate to
 * toJson and fromJson. Reading takes the name and type fields and passes along the matching values
 * of an optional parent template; writing emits the same two keys.
 */
package unnamed

import com.yandex.div.internal.parser.c
import com.yandex.div.internal.parser.d
import com.yandex.div.json.ParsingException
import com.yandex.div2.DivEvaluableType
import com.yandex.div2.DivFunctionArgumentTemplate
import com.yandex.div2.JsonParserComponent
import org.json.JSONObject

internal class DivFunctionArgumentTemplateParser(private val component: JsonParserComponent) : DivTemplateDeserializer<DivFunctionArgumentTemplate>, DivTemplateSerializer<DivFunctionArgumentTemplate> {

    override fun serialize(context: ParsingContext, value: DivFunctionArgumentTemplate): JSONObject = toJson(context, value)

    override fun deserialize(context: ParsingContext, parent: DivFunctionArgumentTemplate?, data: JSONObject): DivFunctionArgumentTemplate = fromJson(context, parent, data)

    @Throws(ParsingException::class)
    fun fromJson(context: ParsingContext, parent: DivFunctionArgumentTemplate?, data: JSONObject): DivFunctionArgumentTemplate {
        val env = context.environment
        val allowOverride = context.topLevel
        val parentContext = ParserContextFactory.create(context)
        // Each field read receives the parent's value, or null when there is no parent, and
        // allowOverride taken from context.topLevel.
        val name = JsonFieldReader.readField(parentContext, env, data, "name", allowOverride, parent?.name)
        // The type field arrives as a string and is converted with DivEvaluableType.FROM_STRING,
        // mirrored by TO_STRING when writing.
        val type = JsonFieldReader.readFieldWithConverter(parentContext, env, data, "type", allowOverride, parent?.type, DivEvaluableType.FROM_STRING)
        return DivFunctionArgumentTemplate(name, type)
    }

    @Throws(ParsingException::class)
    fun toJson(context: ParsingContext, value: DivFunctionArgumentTemplate): JSONObject {
        val result = JSONObject()
        d(result, "name", value.name)
        c(result, "type", value.type, DivEvaluableType.TO_STRING)
        return result
    }
}
