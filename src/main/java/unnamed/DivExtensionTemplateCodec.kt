/*
 * Converts a DivExtensionTemplate to and from JSON. Deserializing reads the id and params keys,
 * offering the parent template's values to each field reader; serializing writes the same two keys
 * back.
 */
package unnamed

import com.yandex.div.internal.parser.JsonTemplateParserKt
import com.yandex.div2.DivExtensionTemplate
import com.yandex.div2.JsonParserComponent
import org.json.JSONObject

class DivExtensionTemplateCodec(private val component: JsonParserComponent) : DivTemplateDeserializer<DivExtensionTemplate>, DivTemplateSerializer<DivExtensionTemplate> {
      /**
       * parent is null for a template without one, and null is then passed as the inherited value.
       * allowOverride is read once from the incoming context and passed to both field readers.
       */
      open override fun deserialize(context: ParsingContext, parent: DivExtensionTemplate?, jsonData: JSONObject): DivExtensionTemplate {
           val logger: ParsingErrorLogger = context.getEnvironment()
           val allowOverride: Boolean = context.getAllowOverride()
           val parserContext: ParsingContext = ParserContextFactory.create(context)
           // Both fields are read with parserContext derived from the incoming context, not with
           // the incoming context itself.
           return DivExtensionTemplate(
              JsonFieldReader.readField(parserContext, logger, jsonData, "id", allowOverride, parent?.id),
              JsonFieldReader.readOptionalField(parserContext, logger, jsonData, "params", allowOverride, parent?.params)
          )
      }

      open override fun serialize(context: ParsingContext, value: DivExtensionTemplate): JSONObject {
           val json = JSONObject()
          JsonTemplateParserKt.d(json, "id", value.id)
         JsonTemplateParserKt.d(json, "params", value.params)
         return json
      }
}
